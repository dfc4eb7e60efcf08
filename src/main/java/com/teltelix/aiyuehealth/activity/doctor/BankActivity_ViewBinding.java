/*
 * Looks up four views of BankActivity by id under a root view (two LinearLayouts, a RecyclerView
 * and a PullToRefreshView), casts each to its declared type and assigns it to the matching
 * activity field. unbind() sets those fields back to null. The one-argument constructor searches
 * the window's decor view. A missing id or a view of another type makes the lookup throw. Because
 * unbind() clears target before nulling the fields, a second call throws IllegalStateException.
 */
package com.teltelix.aiyuehealth.activity.doctor;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teltelix.aiyuehealth.R;
import com.teltelix.aiyuehealth.view.shuaxin.PullToRefreshView;

/**
 * 银行管理和银行卡
 */
public class BankActivity_ViewBinding implements Unbinder {
  public BankActivity target;

  @UiThread
  public BankActivity_ViewBinding(BankActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BankActivity_ViewBinding(BankActivity target, View source) {
    this.target = target;

    target.BankFanhui = Utils.findRequiredViewAsType(source, R.id.Bank_fanhui, "field 'BankFanhui'", LinearLayout.class);
    target.bankXrecyclerview = Utils.findRequiredViewAsType(source, R.id.bank_xrecyclerview, "field 'bankXrecyclerview'", RecyclerView.class);
    target.bankAdd = Utils.findRequiredViewAsType(source, R.id.bank_add, "field 'bankAdd'", LinearLayout.class);
    target.bankPullToRefreshView = Utils.findRequiredViewAsType(source, R.id.bank_PullToRefreshView, "field 'bankPullToRefreshView'", PullToRefreshView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BankActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.BankFanhui = null;
    target.bankXrecyclerview = null;
    target.bankAdd = null;
    target.bankPullToRefreshView = null;
  }
}
