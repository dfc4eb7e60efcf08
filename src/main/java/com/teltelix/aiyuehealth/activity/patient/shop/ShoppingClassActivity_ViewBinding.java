/*
 * Fills ShoppingClassActivity's six bound view fields from its layout and clears them on unbind.
 * Lookups start at the window's decor view unless a source view is given. Each lookup is required,
 * so a missing id or wrong view type throws when the binding is made. unbind may run once; a
 * second call throws because target is already null.
 */
package com.teltelix.aiyuehealth.activity.patient.shop;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;

import butterknife.Unbinder;

import com.teltelix.aiyuehealth.R;
import com.teltelix.aiyuehealth.view.MyListView;
import com.teltelix.aiyuehealth.view.shuaxin.PullToRefreshView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.internal.Utils;

public class ShoppingClassActivity_ViewBinding implements Unbinder {
  public ShoppingClassActivity target;

  @UiThread
  public ShoppingClassActivity_ViewBinding(ShoppingClassActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShoppingClassActivity_ViewBinding(ShoppingClassActivity target, View source) {
    this.target = target;

    target.shoppingclassFinish = Utils.findRequiredViewAsType(source, R.id.shoppingclass_finish, "field 'shoppingclassFinish'", LinearLayout.class);
    target.lv_menu = Utils.findRequiredViewAsType(source, R.id.lv_menu, "field 'lv_menu'", ListView.class);
    // The view with this id must be a MyListView, or the cast fails here.
    target.lv_home = Utils.findRequiredViewAsType(source, R.id.lv_home, "field 'lv_home'", MyListView.class);
    target.lvHomeImage = Utils.findRequiredViewAsType(source, R.id.lv_home_image, "field 'lvHomeImage'", LinearLayout.class);
    target.lvHomeImageScrollview = Utils.findRequiredViewAsType(source, R.id.lv_home_image_scrollview, "field 'lvHomeImageScrollview'", ScrollView.class);
    // The activity later registers itself on this view as both header and footer listener.
    target.shoppingclassPullToRefreshView = Utils.findRequiredViewAsType(source, R.id.shoppingclass_PullToRefreshView, "field 'shoppingclassPullToRefreshView'", PullToRefreshView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShoppingClassActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target first makes any repeated unbind hit the check above.
    this.target = null;

    target.shoppingclassFinish = null;
    target.lv_menu = null;
    target.lv_home = null;
    target.lvHomeImage = null;
    target.lvHomeImageScrollview = null;
    target.shoppingclassPullToRefreshView = null;
  }
}
