/*
 * Looks up the fragment's tab layout and pager by id when constructed and assigns them to its
 * fields, then clears those fields on unbind. The target reference is dropped on unbind, so a
 * second unbind call throws instead of clearing again.
 */
package com.teltelix.aiyuehealth.fragment.promoterfragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.teltelix.aiyuehealth.R;

public class PromoterFragment2_ViewBinding implements Unbinder {
  public PromoterFragment2 target;

  @UiThread
  public PromoterFragment2_ViewBinding(PromoterFragment2 target, View source) {
    this.target = target;

    // The description string names the field in the error raised if the view is missing or of the
    // wrong type.
    target.fragment2Table = Utils.findRequiredViewAsType(source, R.id.fragment2_table, "field 'fragment2Table'", XTabLayout.class);
    target.fragment2Viewpager = Utils.findRequiredViewAsType(source, R.id.fragment2_viewpager, "field 'fragment2Viewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PromoterFragment2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fragment2Table = null;
    target.fragment2Viewpager = null;
  }
}
