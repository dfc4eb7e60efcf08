/*
 * ButterKnife binding for DoctorFragment2. The constructor assigns the fragment's seven @BindView
 * fields from the inflated view, and unbind clears them. DoctorFragment2 calls unbind from
 * onDestroyView, after which its null userlist makes VDoctorUser return early.
 */
package com.teltelix.aiyuehealth.fragment.doctorfragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.teltelix.aiyuehealth.R;
import com.teltelix.aiyuehealth.view.SideBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.internal.Utils;

public class DoctorFragment2_ViewBinding implements Unbinder {
  public DoctorFragment2 target;

  @UiThread
  public DoctorFragment2_ViewBinding(DoctorFragment2 target, View source) {
    this.target = target;

    // A missing id or mismatched view type makes the lookup throw during binding, so the
    // fragment's layout must contain all seven ids.
    target.userlist = Utils.findRequiredViewAsType(source, R.id.userlist, "field 'userlist'", XRecyclerView.class);
    target.sidebar = Utils.findRequiredViewAsType(source, R.id.sidebar, "field 'sidebar'", SideBar.class);
    target.friendHzfz = Utils.findRequiredViewAsType(source, R.id.friend_hzfz, "field 'friendHzfz'", LinearLayout.class);
    target.friendQfxx = Utils.findRequiredViewAsType(source, R.id.friend_qfxx, "field 'friendQfxx'", LinearLayout.class);
    target.fragment2Doctor2Relatuve = Utils.findRequiredViewAsType(source, R.id.fragment2_doctor2_relatuve, "field 'fragment2Doctor2Relatuve'", RelativeLayout.class);
    target.fragment2Doctor2Linear = Utils.findRequiredViewAsType(source, R.id.fragment2_doctor2_linear, "field 'fragment2Doctor2Linear'", LinearLayout.class);
    target.doctorFrgment2EditRelative = Utils.findRequiredViewAsType(source, R.id.doctor_frgment2_edit_relative, "field 'doctorFrgment2EditRelative'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DoctorFragment2 target = this.target;
    // Each binding may be unbound once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields releases the views from the fragment after its view is destroyed.
    target.userlist = null;
    target.sidebar = null;
    target.friendHzfz = null;
    target.friendQfxx = null;
    target.fragment2Doctor2Relatuve = null;
    target.fragment2Doctor2Linear = null;
    target.doctorFrgment2EditRelative = null;
  }
}
