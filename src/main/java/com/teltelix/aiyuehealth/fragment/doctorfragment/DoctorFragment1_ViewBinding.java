/*
 * ButterKnife binding for DoctorFragment1. The constructor looks up four views in the inflated
 * source view and assigns them to the fragment's fields. unbind nulls those same fields so the
 * fragment stops holding the views. One binding covers one bind/unbind cycle.
 */
package com.teltelix.aiyuehealth.fragment.doctorfragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.teltelix.aiyuehealth.R;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.internal.Utils;

public class DoctorFragment1_ViewBinding implements Unbinder {
  public DoctorFragment1 target;

  @UiThread
  public DoctorFragment1_ViewBinding(DoctorFragment1 target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view has another type; the quoted
    // text names the field in that error.
    target.doctorFrgment1Xrecycler = Utils.findRequiredViewAsType(source, R.id.doctor_frgment1_xrecycler, "field 'doctorFrgment1Xrecycler'", XRecyclerView.class);
    target.huanzhe = Utils.findRequiredViewAsType(source, R.id.huanzhe1, "field 'huanzhe'", TextView.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", LinearLayout.class);
    target.doctorFrgment1EditRelative = Utils.findRequiredViewAsType(source, R.id.doctor_frgment1_edit_relative, "field 'doctorFrgment1EditRelative'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DoctorFragment1 target = this.target;
    // A second unbind on the same binding throws here instead of repeating the clearing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.doctorFrgment1Xrecycler = null;
    target.huanzhe = null;
    target.drawerLayout = null;
    target.doctorFrgment1EditRelative = null;
  }
}
