/*
 * Binds DoctorCustomerServiceActivity's seven annotated view fields to views in its layout. The
 * one-argument constructor searches the window's decor view, and the two-argument constructor
 * searches any given view. ButterKnife's findRequiredViewAsType throws with the field description
 * when an id is missing or has the wrong type. unbind nulls every bound field and clears the
 * target.
 */
package com.teltelix.aiyuehealth.activity.doctor.customerservice;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teltelix.aiyuehealth.R;

public class DoctorCustomerServiceActivity_ViewBinding implements Unbinder {
  public DoctorCustomerServiceActivity target;

  @UiThread
  public DoctorCustomerServiceActivity_ViewBinding(DoctorCustomerServiceActivity target) {
    // The activity's window decor view is the root searched for every id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DoctorCustomerServiceActivity_ViewBinding(DoctorCustomerServiceActivity target,
      View source) {
    this.target = target;

    target.addshipaddressFinish = Utils.findRequiredViewAsType(source, R.id.addshipaddress_finish, "field 'addshipaddressFinish'", LinearLayout.class);
    target.addshipaddressText = Utils.findRequiredViewAsType(source, R.id.addshipaddress_text, "field 'addshipaddressText'", TextView.class);
    target.customRecycler = Utils.findRequiredViewAsType(source, R.id.custom_recycler, "field 'customRecycler'", RecyclerView.class);
    target.customEdit = Utils.findRequiredViewAsType(source, R.id.custom_edit, "field 'customEdit'", EditText.class);
    target.customButtone = Utils.findRequiredViewAsType(source, R.id.custom_buttone, "field 'customButtone'", Button.class);
    target.doctorfzChengyuan = Utils.findRequiredViewAsType(source, R.id.doctorfz_chengyuan, "field 'doctorfzChengyuan'", TextView.class);
    target.doctorCustomEdit = Utils.findRequiredViewAsType(source, R.id.doctor_custom_edit, "field 'doctorCustomEdit'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DoctorCustomerServiceActivity target = this.target;
    // Clearing target first makes a second unbind call throw instead of silently nulling fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addshipaddressFinish = null;
    target.addshipaddressText = null;
    target.customRecycler = null;
    target.customEdit = null;
    target.customButtone = null;
    target.doctorfzChengyuan = null;
    target.doctorCustomEdit = null;
  }
}
