/*
 * Connects the activity's five view fields to the views with the matching layout ids, and
 * disconnects them again. The one-argument constructor searches the window's decor view, while the
 * two-argument one searches any given root. Each lookup throws if the id is not found or the view
 * has a different type. unbind nulls the fields so the activity no longer holds the views, and it
 * can succeed only once.
 */
package com.teltelix.aiyuehealth.activity.patient.shop;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.teltelix.aiyuehealth.R;

public class ShippingAddressActivity_ViewBinding implements Unbinder {
  public ShippingAddressActivity target;

  @UiThread
  public ShippingAddressActivity_ViewBinding(ShippingAddressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShippingAddressActivity_ViewBinding(ShippingAddressActivity target, View source) {
    this.target = target;

    target.addequipmentFinish = Utils.findRequiredViewAsType(source, R.id.addequipment_finish, "field 'addequipmentFinish'", LinearLayout.class);
    target.addequipmentFamily = Utils.findRequiredViewAsType(source, R.id.addequipment_family, "field 'addequipmentFamily'", TextView.class);
    target.shopingaddressText = Utils.findRequiredViewAsType(source, R.id.shopingaddress_text, "field 'shopingaddressText'", TextView.class);
    target.shopingaddressRecycler = Utils.findRequiredViewAsType(source, R.id.shopingaddress_Recycler, "field 'shopingaddressRecycler'", XRecyclerView.class);
    target.shopingaddressButton = Utils.findRequiredViewAsType(source, R.id.shopingaddress_button, "field 'shopingaddressButton'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShippingAddressActivity target = this.target;
    // A second call finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields marks this binding as used, which is what makes any later
    // unbind call fail.
    this.target = null;

    target.addequipmentFinish = null;
    target.addequipmentFamily = null;
    target.shopingaddressText = null;
    target.shopingaddressRecycler = null;
    target.shopingaddressButton = null;
  }
}
