/*
 * Looks up the seven views of InviteDoctorDataActivity by resource id, stores them in its public
 * fields, and sets them back to null on unbind.
 */
package com.teltelix.aiyuehealth.activity.doctor.customerservice;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.teltelix.aiyuehealth.R;
import com.teltelix.aiyuehealth.view.SideBar;

public class InviteDoctorDataActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; unbind sets this to null, which marks the binding as
   * cleared.
   */
  public InviteDoctorDataActivity target;

  @UiThread
  public InviteDoctorDataActivity_ViewBinding(InviteDoctorDataActivity target) {
    // Without an explicit root, the activity window's decor view is searched for every id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InviteDoctorDataActivity_ViewBinding(InviteDoctorDataActivity target, View source) {
    this.target = target;

    // Each lookup is a required lookup by id, checked against the field's type, and the quoted
    // field name identifies the field when a view cannot be bound.
    target.addshipaddressText = Utils.findRequiredViewAsType(source, R.id.addshipaddress_text, "field 'addshipaddressText'", TextView.class);
    target.addshipaddressFinish = Utils.findRequiredViewAsType(source, R.id.addshipaddress_finish, "field 'addshipaddressFinish'", LinearLayout.class);
    target.userlist = Utils.findRequiredViewAsType(source, R.id.userlist, "field 'userlist'", XRecyclerView.class);
    target.invitedoctorRelative = Utils.findRequiredViewAsType(source, R.id.invitedoctor_relative, "field 'invitedoctorRelative'", RelativeLayout.class);
    target.invitedoctorLinear = Utils.findRequiredViewAsType(source, R.id.invitedoctor_linear, "field 'invitedoctorLinear'", LinearLayout.class);
    target.invitedoctorEditRelative = Utils.findRequiredViewAsType(source, R.id.invitedoctor_edit_relative, "field 'invitedoctorEditRelative'", RelativeLayout.class);
    target.sidebar = Utils.findRequiredViewAsType(source, R.id.sidebar, "field 'sidebar'", SideBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InviteDoctorDataActivity target = this.target;
    // A second unbind throws here, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting every field to null drops the activity's references to its views, so the listeners
    // set in setcCreate must not run after this.
    target.addshipaddressText = null;
    target.addshipaddressFinish = null;
    target.userlist = null;
    target.invitedoctorRelative = null;
    target.invitedoctorLinear = null;
    target.invitedoctorEditRelative = null;
    target.sidebar = null;
  }
}
