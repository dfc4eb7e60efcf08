/*
 * Binds the views of ShopActivity's layout to that activity's fields and later clears them. The
 * constructor looks up each view by its resource id in a source view and assigns it to the
 * matching field of the target. By default the source view is the window's decor view. unbind then
 * nulls those same fields and drops the target. Construct the binding on the UI thread once the
 * layout is set, and call unbind at most once.
 */
package com.teltelix.aiyuehealth.activity.patient.shop;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.teltelix.aiyuehealth.R;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.internal.Utils;

public class ShopActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity whose fields were filled. unbind sets it to null, and that null is how a
   * second unbind call is detected.
   */
  public ShopActivity target;

  @UiThread
  public ShopActivity_ViewBinding(ShopActivity target) {
    // The search starts at the whole window's decor view, so the activity's content view must
    // already be set or every required lookup below fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopActivity_ViewBinding(ShopActivity target, View source) {
    this.target = target;

    // Each findRequiredViewAsType call finds a view by id and casts it to the given class. If the
    // id is absent or the view has another type, it throws an IllegalStateException that names the
    // quoted field. A layout edit that drops or retypes one of these ids therefore fails when the
    // binding is made, not at first use.
    target.goodsdetailImg = Utils.findRequiredViewAsType(source, R.id.goodsdetail_img, "field 'goodsdetailImg'", ImageView.class);
    target.goodsdetailName = Utils.findRequiredViewAsType(source, R.id.goodsdetail_name, "field 'goodsdetailName'", TextView.class);
    target.goodsdetailDiv = Utils.findRequiredViewAsType(source, R.id.goodsdetail_div, "field 'goodsdetailDiv'", TextView.class);
    target.goodsdetailPrice = Utils.findRequiredViewAsType(source, R.id.goodsdetail_price, "field 'goodsdetailPrice'", TextView.class);
    target.goodsdetailFinish = Utils.findRequiredViewAsType(source, R.id.goodsdetail_finish, "field 'goodsdetailFinish'", LinearLayout.class);
    target.goodsdetailLinear2 = Utils.findRequiredViewAsType(source, R.id.goodsdetail_linear2, "field 'goodsdetailLinear2'", LinearLayout.class);
    target.goodsdetailLinear1 = Utils.findRequiredViewAsType(source, R.id.goodsdetail_linear1, "field 'goodsdetailLinear1'", LinearLayout.class);
    target.shopGouwuche = Utils.findRequiredViewAsType(source, R.id.shop_gouwuche, "field 'shopGouwuche'", LinearLayout.class);
    target.shopShoucang = Utils.findRequiredViewAsType(source, R.id.shop_shoucang, "field 'shopShoucang'", LinearLayout.class);
    target.shopJrgwc = Utils.findRequiredViewAsType(source, R.id.shop_jrgwc, "field 'shopJrgwc'", LinearLayout.class);
    target.shopLjgm = Utils.findRequiredViewAsType(source, R.id.shop_ljgm, "field 'shopLjgm'", LinearLayout.class);
    target.gifLinear1 = Utils.findRequiredViewAsType(source, R.id.gif_linear1, "field 'gifLinear1'", LinearLayout.class);
    target.shopShoucangImage = Utils.findRequiredViewAsType(source, R.id.shop_shoucang_image, "field 'shopShoucangImage'", ImageView.class);
    target.goodsdetailRelayive = Utils.findRequiredViewAsType(source, R.id.goodsdetail_relayive, "field 'goodsdetailRelayive'", RelativeLayout.class);
    target.goodsdetailRecyclerView = Utils.findRequiredViewAsType(source, R.id.goodsdetail_RecyclerView, "field 'goodsdetailRecyclerView'", RecyclerView.class);
    target.goodsdetailImg1 = Utils.findRequiredViewAsType(source, R.id.goodsdetail_img1, "field 'goodsdetailImg1'", ImageView.class);
    target.goodsdetailFx = Utils.findRequiredViewAsType(source, R.id.goodsdetail_fx, "field 'goodsdetailFx'", LinearLayout.class);
    target.goodsdetailVideoView = Utils.findRequiredViewAsType(source, R.id.goodsdetail_VideoView, "field 'goodsdetailVideoView'", VideoView.class);
    target.goodsdetailVideoViewImageView = Utils.findRequiredViewAsType(source, R.id.goodsdetail_VideoViewImageView, "field 'goodsdetailVideoViewImageView'", ImageView.class);
    target.goodsdetailVideoViewRelativeLayout = Utils.findRequiredViewAsType(source, R.id.goodsdetail_VideoViewRelativeLayout, "field 'goodsdetailVideoViewRelativeLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopActivity target = this.target;
    // A null target means the bindings were already cleared, so a repeated unbind throws instead
    // of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first means the binding no longer keeps the activity reachable once
    // unbind returns.
    this.target = null;

    // After these assignments, any later use of these fields in ShopActivity fails with a
    // NullPointerException rather than touching a detached view.
    target.goodsdetailImg = null;
    target.goodsdetailName = null;
    target.goodsdetailDiv = null;
    target.goodsdetailPrice = null;
    target.goodsdetailFinish = null;
    target.goodsdetailLinear2 = null;
    target.goodsdetailLinear1 = null;
    target.shopGouwuche = null;
    target.shopShoucang = null;
    target.shopJrgwc = null;
    target.shopLjgm = null;
    target.gifLinear1 = null;
    target.shopShoucangImage = null;
    target.goodsdetailRelayive = null;
    target.goodsdetailRecyclerView = null;
    target.goodsdetailImg1 = null;
    target.goodsdetailFx = null;
    target.goodsdetailVideoView = null;
    target.goodsdetailVideoViewImageView = null;
    target.goodsdetailVideoViewRelativeLayout = null;
  }
}
