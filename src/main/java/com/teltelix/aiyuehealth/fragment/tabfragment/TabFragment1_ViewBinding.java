/*
 * Connects TabFragment1 to its one recycler view by id and later releases it. The constructor
 * fails if tabfragment1_recycler is absent or not an XRecyclerView. unbind nulls the field, which
 * VArticle checks so it can drop late replies, and a second unbind throws.
 */
package com.teltelix.aiyuehealth.fragment.tabfragment;

import android.view.View;

import butterknife.Unbinder;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.teltelix.aiyuehealth.R;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.internal.Utils;

public class TabFragment1_ViewBinding implements Unbinder {
  public TabFragment1 target;

  @UiThread
  public TabFragment1_ViewBinding(TabFragment1 target, View source) {
    this.target = target;

    target.tabfragment1Recycler = Utils.findRequiredViewAsType(source, R.id.tabfragment1_recycler, "field 'tabfragment1Recycler'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TabFragment1 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabfragment1Recycler = null;
  }
}
