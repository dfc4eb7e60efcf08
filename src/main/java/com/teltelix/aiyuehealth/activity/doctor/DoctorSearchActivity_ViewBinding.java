/*
 * Connects DoctorSearchActivity's three annotated views to the views with matching ids and sets
 * them back to null on unbind, which may run only once.
 */
package com.teltelix.aiyuehealth.activity.doctor;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teltelix.aiyuehealth.R;

public class DoctorSearchActivity_ViewBinding implements Unbinder {
  public DoctorSearchActivity target;

  @UiThread
  public DoctorSearchActivity_ViewBinding(DoctorSearchActivity target) {
    // Searches from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DoctorSearchActivity_ViewBinding(DoctorSearchActivity target, View source) {
    this.target = target;

    // Throws if an id is missing or the view is of another class; the quoted field name goes into
    // the error.
    target.doctorSearchEdit = Utils.findRequiredViewAsType(source, R.id.doctor_search_edit, "field 'doctorSearchEdit'", EditText.class);
    target.doctorSearchTextviewLinear = Utils.findRequiredViewAsType(source, R.id.doctor_search_textview_linear, "field 'doctorSearchTextviewLinear'", LinearLayout.class);
    target.doctorSearchRecyclerview = Utils.findRequiredViewAsType(source, R.id.doctor_search_recyclerview, "field 'doctorSearchRecyclerview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DoctorSearchActivity target = this.target;
    // Throws on a second call, because the first call sets target to null below.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.doctorSearchEdit = null;
    target.doctorSearchTextviewLinear = null;
    target.doctorSearchRecyclerview = null;
  }
}
