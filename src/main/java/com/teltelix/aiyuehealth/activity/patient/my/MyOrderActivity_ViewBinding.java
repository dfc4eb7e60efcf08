/*
 * Connects twelve views of a MyOrderActivity layout, an XRecyclerView among them, to that
 * activity's fields by resource id and clears them on unbind. Typed lookups throw with the quoted
 * field description when an id is absent or the view has another type, while three views are taken
 * as plain View, so only their presence is checked. A second unbind throws, because the first one
 * nulls target.
 */
package com.teltelix.aiyuehealth.activity.patient.my;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.teltelix.aiyuehealth.R;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.internal.Utils;

public class MyOrderActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; unbind clears it, which marks this binding as used up.
   */
  public MyOrderActivity target;

  @UiThread
  public MyOrderActivity_ViewBinding(MyOrderActivity target) {
    // Searches from the window's decor view, so the activity's layout must already be set or the
    // lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyOrderActivity_ViewBinding(MyOrderActivity target, View source) {
    this.target = target;

    target.addshipaddressFinish = Utils.findRequiredViewAsType(source, R.id.addshipaddress_finish, "field 'addshipaddressFinish'", LinearLayout.class);
    target.addshipaddressText = Utils.findRequiredViewAsType(source, R.id.addshipaddress_text, "field 'addshipaddressText'", TextView.class);
    target.myorderRecler = Utils.findRequiredViewAsType(source, R.id.myorder_recler, "field 'myorderRecler'", XRecyclerView.class);
    target.myorderQb = Utils.findRequiredViewAsType(source, R.id.myorder_qb, "field 'myorderQb'", TextView.class);
    target.myorderDfk = Utils.findRequiredViewAsType(source, R.id.myorder_dfk, "field 'myorderDfk'", TextView.class);
    target.myorderYwc = Utils.findRequiredViewAsType(source, R.id.myorder_ywc, "field 'myorderYwc'", TextView.class);
    // These three fields are View-typed, so findRequiredView checks only that the id exists, not
    // the view's class.
    target.myorderQbView = Utils.findRequiredView(source, R.id.myorder_qb_view, "field 'myorderQbView'");
    target.myorderDfkView = Utils.findRequiredView(source, R.id.myorder_dfk_view, "field 'myorderDfkView'");
    target.myorderYwcView = Utils.findRequiredView(source, R.id.myorder_ywc_view, "field 'myorderYwcView'");
    target.myorderLinearImage1 = Utils.findRequiredViewAsType(source, R.id.myorder_linear_image1, "field 'myorderLinearImage1'", Button.class);
    target.myorderLinear = Utils.findRequiredViewAsType(source, R.id.myorder_linear, "field 'myorderLinear'", LinearLayout.class);
    target.myorderLinears = Utils.findRequiredViewAsType(source, R.id.myorder_linears, "field 'myorderLinears'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyOrderActivity target = this.target;
    // Fails fast on a repeated unbind instead of clearing already-cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field set in the constructor so the activity stops referring to these views.
    target.addshipaddressFinish = null;
    target.addshipaddressText = null;
    target.myorderRecler = null;
    target.myorderQb = null;
    target.myorderDfk = null;
    target.myorderYwc = null;
    target.myorderQbView = null;
    target.myorderDfkView = null;
    target.myorderYwcView = null;
    target.myorderLinearImage1 = null;
    target.myorderLinear = null;
    target.myorderLinears = null;
  }
}
