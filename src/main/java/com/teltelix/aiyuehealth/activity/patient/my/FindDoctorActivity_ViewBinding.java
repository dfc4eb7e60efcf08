/*
 * Looks up the five views of the find-doctor screen in a root view and stores each one in the
 * matching field of the activity, then clears those fields again in unbind. The one-argument
 * constructor uses the window's decor view as the root, so it needs the layout to be set already.
 * Each lookup fails at once if the id is absent from the layout or the view has another type.
 */
package com.teltelix.aiyuehealth.activity.patient.my;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teltelix.aiyuehealth.R;

public class FindDoctorActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind; unbind uses null to tell that the bindings
   * are already gone.
   */
  public FindDoctorActivity target;

  @UiThread
  public FindDoctorActivity_ViewBinding(FindDoctorActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FindDoctorActivity_ViewBinding(FindDoctorActivity target, View source) {
    this.target = target;

    target.FindDoctorFinish = Utils.findRequiredViewAsType(source, R.id.FindDoctor_finish, "field 'FindDoctorFinish'", LinearLayout.class);
    target.FindDoctorEdittext = Utils.findRequiredViewAsType(source, R.id.FindDoctor_edittext, "field 'FindDoctorEdittext'", EditText.class);
    target.FindDoctorEdittextClear = Utils.findRequiredViewAsType(source, R.id.FindDoctor_edittext_clear, "field 'FindDoctorEdittextClear'", ImageView.class);
    target.FindDoctorSousuo = Utils.findRequiredViewAsType(source, R.id.FindDoctor_sousuo, "field 'FindDoctorSousuo'", TextView.class);
    target.finddoctorActivityLinear = Utils.findRequiredViewAsType(source, R.id.finddoctor_activity_linear, "field 'finddoctorActivityLinear'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FindDoctorActivity target = this.target;
    // A second unbind call throws here, because the line below has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.FindDoctorFinish = null;
    target.FindDoctorEdittext = null;
    target.FindDoctorEdittextClear = null;
    target.FindDoctorSousuo = null;
    target.finddoctorActivityLinear = null;
  }
}
