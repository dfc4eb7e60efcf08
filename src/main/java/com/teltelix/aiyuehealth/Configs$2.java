package com.teltelix.aiyuehealth;

import android.view.View;
import android.widget.TextView;

import java.util.List;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

/**
 * Same as Configs$1: only index i is used, and i1, i2 and view are ignored.
 */
public final class Configs$2 implements OnOptionsSelectListener {
    public final /* synthetic */ TextView val$textView;

    public final List val$list;

    public Configs$2(TextView textView, List list) {
      this.val$textView = textView;
      this.val$list = list;
    }

    @Override
    public void onOptionsSelect(int i, int i1, int i2, View view) {
      this.val$textView.setText((CharSequence) this.val$list.get(i));
    }
  }
