/*
 * Generated view binding that fills DoctorAddUserActivity's four view fields from its layout and
 * clears them again on unbind.
 */
package com.teltelix.aiyuehealth.activity.doctor;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.teltelix.aiyuehealth.R;
import com.teltelix.aiyuehealth.view.SideBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

public class DoctorAddUserActivity_ViewBinding implements Unbinder {
  public DoctorAddUserActivity target;

  @UiThread
  public DoctorAddUserActivity_ViewBinding(DoctorAddUserActivity target) {
    // The activity window's decor view serves as the root searched for each id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DoctorAddUserActivity_ViewBinding(DoctorAddUserActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an error naming the quoted field when the id is missing or
    // the view is of another type.
    target.doctoruseraddRecycler = Utils.findRequiredViewAsType(source, R.id.doctoruseradd_recycler, "field 'doctoruseraddRecycler'", XRecyclerView.class);
    target.doctoruseraddSidebar = Utils.findRequiredViewAsType(source, R.id.doctoruseradd_sidebar, "field 'doctoruseraddSidebar'", SideBar.class);
    target.doctorAdduserFinisha = Utils.findRequiredViewAsType(source, R.id.doctor_adduser_finisha, "field 'doctorAdduserFinisha'", ImageView.class);
    target.doctorAdduserBianji = Utils.findRequiredViewAsType(source, R.id.doctor_adduser_bianji, "field 'doctorAdduserBianji'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DoctorAddUserActivity target = this.target;
    // A second unbind throws, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.doctoruseraddRecycler = null;
    target.doctoruseraddSidebar = null;
    target.doctorAdduserFinisha = null;
    target.doctorAdduserBianji = null;
  }
}
