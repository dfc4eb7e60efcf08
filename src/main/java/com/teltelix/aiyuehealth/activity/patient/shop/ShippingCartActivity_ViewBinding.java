/*
 * Fills each @BindView field of ShippingCartActivity with its view, looked up by id under a source
 * view, and sets them back to null in unbind. With only the activity given, the whole window's
 * decor view is searched. Utils.findRequiredViewAsType fails with an exception naming the field
 * when a view is missing or of the wrong type.
 */
package com.teltelix.aiyuehealth.activity.patient.shop;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.teltelix.aiyuehealth.R;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.internal.Utils;

public class ShippingCartActivity_ViewBinding implements Unbinder {
  public ShippingCartActivity target;

  /**
   * Searches the whole window, so it must run after the activity's content view has been set.
   * Otherwise no view is found.
   */
  @UiThread
  public ShippingCartActivity_ViewBinding(ShippingCartActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShippingCartActivity_ViewBinding(ShippingCartActivity target, View source) {
    this.target = target;

    target.addshipaddressFinish = Utils.findRequiredViewAsType(source, R.id.addshipaddress_finish, "field 'addshipaddressFinish'", LinearLayout.class);
    target.addshipaddressText = Utils.findRequiredViewAsType(source, R.id.addshipaddress_text, "field 'addshipaddressText'", TextView.class);
    target.addshipaddressDelete = Utils.findRequiredViewAsType(source, R.id.addshipaddress_delete, "field 'addshipaddressDelete'", TextView.class);
    target.cartshippingQxcheck = Utils.findRequiredViewAsType(source, R.id.cartshipping_qxcheck, "field 'cartshippingQxcheck'", CheckBox.class);
    target.cartshippingHeji = Utils.findRequiredViewAsType(source, R.id.cartshipping_heji, "field 'cartshippingHeji'", TextView.class);
    target.cartshippingZongjia = Utils.findRequiredViewAsType(source, R.id.cartshipping_zongjia, "field 'cartshippingZongjia'", TextView.class);
    target.cartshippingButton = Utils.findRequiredViewAsType(source, R.id.cartshipping_button, "field 'cartshippingButton'", Button.class);
    target.cartshippingRecycler = Utils.findRequiredViewAsType(source, R.id.cartshipping_recycler, "field 'cartshippingRecycler'", XRecyclerView.class);
    target.addshipaddressReadive = Utils.findRequiredViewAsType(source, R.id.addshipaddress_Readive, "field 'addshipaddressReadive'", RelativeLayout.class);
    target.cartshippingImage1 = Utils.findRequiredViewAsType(source, R.id.cartshipping_image1, "field 'cartshippingImage1'", Button.class);
    target.cartshippingLinear = Utils.findRequiredViewAsType(source, R.id.cartshipping_linear, "field 'cartshippingLinear'", LinearLayout.class);
    target.cartshippingRelayive = Utils.findRequiredViewAsType(source, R.id.cartshipping_relayive, "field 'cartshippingRelayive'", RelativeLayout.class);
  }

  /**
   * Can run once per binding: it clears target first, so a second call throws. Nulling each field
   * lets the views be released with the window.
   */
  @Override
  @CallSuper
  public void unbind() {
    ShippingCartActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addshipaddressFinish = null;
    target.addshipaddressText = null;
    target.addshipaddressDelete = null;
    target.cartshippingQxcheck = null;
    target.cartshippingHeji = null;
    target.cartshippingZongjia = null;
    target.cartshippingButton = null;
    target.cartshippingRecycler = null;
    target.addshipaddressReadive = null;
    target.cartshippingImage1 = null;
    target.cartshippingLinear = null;
    target.cartshippingRelayive = null;
  }
}
