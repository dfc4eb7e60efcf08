/*
 * Looks up six views in a root view by resource id, casts each to its expected widget type and
 * stores it in a field of the target EditFzActivity, and unbind later sets those fields back to
 * null. The binding holds the target until unbind, which can run only once.
 */
package com.teltelix.aiyuehealth.activity.doctor;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teltelix.aiyuehealth.R;

public class EditFzActivity_ViewBinding implements Unbinder {
  public EditFzActivity target;

  @UiThread
  public EditFzActivity_ViewBinding(EditFzActivity target) {
    // With no root given, the views are searched in the activity window's decor view, so the
    // activity's layout must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditFzActivity_ViewBinding(EditFzActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view found is not of
    // the given class; the quoted field name is used in that error message.
    target.doctorActivityeditfzEdittext = Utils.findRequiredViewAsType(source, R.id.doctor_activityeditfz_edittext, "field 'doctorActivityeditfzEdittext'", EditText.class);
    target.doctorActivityeditfzClear = Utils.findRequiredViewAsType(source, R.id.doctor_activityeditfz_clear, "field 'doctorActivityeditfzClear'", ImageView.class);
    target.doctorActivityeditfzRecyclerview = Utils.findRequiredViewAsType(source, R.id.doctor_activityeditfz_recyclerview, "field 'doctorActivityeditfzRecyclerview'", GridView.class);
    target.doctorActivityeditfzFinisha = Utils.findRequiredViewAsType(source, R.id.doctor_activityeditfz_finisha, "field 'doctorActivityeditfzFinisha'", ImageView.class);
    target.doctorActivityeditfzBianji = Utils.findRequiredViewAsType(source, R.id.doctor_activityeditfz_bianji, "field 'doctorActivityeditfzBianji'", Button.class);
    target.doctorActivityeditfzFinisha1 = Utils.findRequiredViewAsType(source, R.id.doctor_activityeditfz_finisha1, "field 'doctorActivityeditfzFinisha1'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditFzActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields are, so a second unbind stops at the check above instead
    // of touching the activity again.
    this.target = null;

    target.doctorActivityeditfzEdittext = null;
    target.doctorActivityeditfzClear = null;
    target.doctorActivityeditfzRecyclerview = null;
    target.doctorActivityeditfzFinisha = null;
    target.doctorActivityeditfzBianji = null;
    target.doctorActivityeditfzFinisha1 = null;
  }
}
