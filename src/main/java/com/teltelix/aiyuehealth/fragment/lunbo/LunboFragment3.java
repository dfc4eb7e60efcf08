/*
 * Supplies one static carousel page: lunbo_fragment3 is inflated against the container for its
 * layout params but not attached, since the fragment manager adds the returned view.
 */
package com.teltelix.aiyuehealth.fragment.lunbo;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.teltelix.aiyuehealth.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class LunboFragment3 extends Fragment {
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.lunbo_fragment3, container, false);
    }
}
