/*
 * Fills the seven view fields of a MyPatientsActivity from its layout and clears them again,
 * through Butter Knife's Unbinder contract. The one-argument constructor searches the window's
 * decor view, so the content view must already be set. Each required lookup fails immediately if
 * an id is missing or its view has another class. unbind may run only once; a second call throws.
 */
package com.teltelix.aiyuehealth.activity.patient.share;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.teltelix.aiyuehealth.R;
import com.teltelix.aiyuehealth.view.SideBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.internal.Utils;

public class MyPatientsActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; the null value marks bindings already cleared.
   */
  public MyPatientsActivity target;

  @UiThread
  public MyPatientsActivity_ViewBinding(MyPatientsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyPatientsActivity_ViewBinding(MyPatientsActivity target, View source) {
    this.target = target;

    // setcCreate uses these fields right away for listeners and the adapter, so binding must
    // finish before it runs.
    target.MyPatientsFinish = Utils.findRequiredViewAsType(source, R.id.MyPatients_finish, "field 'MyPatientsFinish'", LinearLayout.class);
    target.MyPatientsEditRelative = Utils.findRequiredViewAsType(source, R.id.MyPatients_edit_relative, "field 'MyPatientsEditRelative'", RelativeLayout.class);
    // The list must be an XRecyclerView in the layout, since the activity relies on its refresh
    // and load-more calls.
    target.MyPatientsUserlist = Utils.findRequiredViewAsType(source, R.id.MyPatients_userlist, "field 'MyPatientsUserlist'", XRecyclerView.class);
    target.MyPatientsSidebar = Utils.findRequiredViewAsType(source, R.id.MyPatients_sidebar, "field 'MyPatientsSidebar'", SideBar.class);
    target.MyPatientsRelatuve = Utils.findRequiredViewAsType(source, R.id.MyPatients_relatuve, "field 'MyPatientsRelatuve'", RelativeLayout.class);
    target.MyPatientsButton = Utils.findRequiredViewAsType(source, R.id.MyPatients_button, "field 'MyPatientsButton'", Button.class);
    target.MyPatientsLinear = Utils.findRequiredViewAsType(source, R.id.MyPatients_linear, "field 'MyPatientsLinear'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyPatientsActivity target = this.target;
    // A second unbind stops here with an exception rather than touching the activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null, so any later callback such as VDoctorUser
    // that touches them must not run.
    target.MyPatientsFinish = null;
    target.MyPatientsEditRelative = null;
    target.MyPatientsUserlist = null;
    target.MyPatientsSidebar = null;
    target.MyPatientsRelatuve = null;
    target.MyPatientsButton = null;
    target.MyPatientsLinear = null;
  }
}
