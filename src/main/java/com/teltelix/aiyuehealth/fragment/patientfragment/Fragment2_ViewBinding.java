/*
 * Binds Fragment2's tab layout and view pager to its fields by resource ID and clears them on
 * unbind, following the ButterKnife binder pattern.
 */
package com.teltelix.aiyuehealth.fragment.patientfragment;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.androidkun.xtablayout.XTabLayout;
import com.teltelix.aiyuehealth.R;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.internal.Utils;

public class Fragment2_ViewBinding implements Unbinder {
    public Fragment2 target;

    @UiThread
    public Fragment2_ViewBinding(Fragment2 target, View source) {
        this.target = target;

        target.fragment2Table = Utils.findRequiredViewAsType(source, R.id.fragment2_table, "field 'fragment2Table'", XTabLayout.class);
        target.fragment2Viewpager = Utils.findRequiredViewAsType(source, R.id.fragment2_viewpager, "field 'fragment2Viewpager'", ViewPager.class);

    }

    /**
     * Nulling both fields lets Fragment2.VDict detect an unbound view. A second call throws
     * because target is already null.
     */
    @Override
    @CallSuper
    public void unbind() {
        Fragment2 target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.fragment2Table = null;
        target.fragment2Viewpager = null;
    }
}
