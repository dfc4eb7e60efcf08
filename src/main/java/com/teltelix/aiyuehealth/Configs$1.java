package com.teltelix.aiyuehealth;

import android.view.View;
import android.widget.TextView;

import java.util.List;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

/**
 * Picker callback that shows the list item at the first index i. Out-of-range indexes and
 * non-CharSequence elements throw.
 */
public final class Configs$1 implements OnOptionsSelectListener {
    public final /* synthetic */ TextView val$textView;

    public final List val$list;

    public Configs$1(TextView textView, List list) {
      this.val$textView = textView;
      this.val$list = list;
    }

    @Override
    public void onOptionsSelect(int i, int i1, int i2, View view) {
      this.val$textView.setText((CharSequence) this.val$list.get(i));
    }
  }
