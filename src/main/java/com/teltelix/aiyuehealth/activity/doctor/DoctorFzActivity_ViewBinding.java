/*
 * Connects DoctorFzActivity's five annotated view fields to the views with matching ids, and sets
 * them back to null on unbind. The one-argument constructor searches the activity's whole window,
 * and unbind may run only once.
 */
package com.teltelix.aiyuehealth.activity.doctor;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.teltelix.aiyuehealth.R;

public class DoctorFzActivity_ViewBinding implements Unbinder {
  public DoctorFzActivity target;

  @UiThread
  public DoctorFzActivity_ViewBinding(DoctorFzActivity target) {
    // Uses the window's decor view as the root for every id lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DoctorFzActivity_ViewBinding(DoctorFzActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing under source or the view is not of the given class;
    // the quoted field name goes into that error.
    target.doctorfzActivityXrecycler = Utils.findRequiredViewAsType(source, R.id.doctorfz_activity_xrecycler, "field 'doctorfzActivityXrecycler'", XRecyclerView.class);
    target.addshipaddressText = Utils.findRequiredViewAsType(source, R.id.addshipaddress_text, "field 'addshipaddressText'", TextView.class);
    target.addshipaddressDelete = Utils.findRequiredViewAsType(source, R.id.addshipaddress_delete, "field 'addshipaddressDelete'", TextView.class);
    target.addshipaddressFinish = Utils.findRequiredViewAsType(source, R.id.addshipaddress_finish, "field 'addshipaddressFinish'", LinearLayout.class);
    target.doctorfzActivityLinear = Utils.findRequiredViewAsType(source, R.id.doctorfz_activity_Linear, "field 'doctorfzActivityLinear'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DoctorFzActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // target is cleared before the fields are nulled, so any later unbind call fails at the check
    // above.
    this.target = null;

    target.doctorfzActivityXrecycler = null;
    target.addshipaddressText = null;
    target.addshipaddressDelete = null;
    target.addshipaddressFinish = null;
    target.doctorfzActivityLinear = null;
  }
}
