/*
 * Fills SettlementActivity's six view fields by looking up each id under a root view and casting
 * it to the field's type, then clears them on unbind. The one-argument constructor uses the
 * activity window's decor view as the root, and unbind may be called only once.
 */
package com.teltelix.aiyuehealth.activity.patient.shop;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.teltelix.aiyuehealth.R;

import butterknife.internal.Utils;

public class SettlementActivity_ViewBinding implements Unbinder {
  public SettlementActivity target;

  /**
   * Uses the whole window as the root for the lookups.
   */
  @UiThread
  public SettlementActivity_ViewBinding(SettlementActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettlementActivity_ViewBinding(SettlementActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field if the id is missing or the view
    // has a different type.
    target.addshipaddressFinish = Utils.findRequiredViewAsType(source, R.id.addshipaddress_finish, "field 'addshipaddressFinish'", LinearLayout.class);
    target.addshipaddressText = Utils.findRequiredViewAsType(source, R.id.addshipaddress_text, "field 'addshipaddressText'", TextView.class);
    target.settlementRecycler = Utils.findRequiredViewAsType(source, R.id.settlement_recycler, "field 'settlementRecycler'", RecyclerView.class);
    target.settlementZongjia = Utils.findRequiredViewAsType(source, R.id.settlement_zongjia, "field 'settlementZongjia'", TextView.class);
    target.settlementButton = Utils.findRequiredViewAsType(source, R.id.settlement_button, "field 'settlementButton'", Button.class);
    target.settlementRelativeLayout = Utils.findRequiredViewAsType(source, R.id.settlement_RelativeLayout, "field 'settlementRelativeLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettlementActivity target = this.target;
    // A second unbind throws, because the target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to these views.
    target.addshipaddressFinish = null;
    target.addshipaddressText = null;
    target.settlementRecycler = null;
    target.settlementZongjia = null;
    target.settlementButton = null;
    target.settlementRelativeLayout = null;
  }
}
