/*
 * Fills the six view fields of an AddDoctorActivity and later clears them. The one-argument
 * constructor passes the activity window's decor view to the two-argument one as the search root.
 * The two-argument constructor finds each view by its resource ID and casts it to the type of its
 * field. unbind clears the same six fields.
 */
package com.teltelix.aiyuehealth.activity.patient.my;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teltelix.aiyuehealth.R;

public class AddDoctorActivity_ViewBinding implements Unbinder {
  public AddDoctorActivity target;

  @UiThread
  public AddDoctorActivity_ViewBinding(AddDoctorActivity target) {
    // The decor view is the root of the window, so every view in the activity's layout can be
    // found from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddDoctorActivity_ViewBinding(AddDoctorActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the ID is not in the layout or the view has another type,
    // so a layout change that drops one of these views fails here.
    target.adddoctorFinish = Utils.findRequiredViewAsType(source, R.id.adddoctor_finish, "field 'adddoctorFinish'", ImageView.class);
    target.adddoctorImage = Utils.findRequiredViewAsType(source, R.id.adddoctor_image, "field 'adddoctorImage'", ImageView.class);
    target.adddoctorName = Utils.findRequiredViewAsType(source, R.id.adddoctor_name, "field 'adddoctorName'", TextView.class);
    target.adddoctorKeshi = Utils.findRequiredViewAsType(source, R.id.adddoctor_keshi, "field 'adddoctorKeshi'", TextView.class);
    target.adddoctorZhicheng = Utils.findRequiredViewAsType(source, R.id.adddoctor_zhicheng, "field 'adddoctorZhicheng'", TextView.class);
    target.adddoctorButton = Utils.findRequiredViewAsType(source, R.id.adddoctor_button, "field 'adddoctorButton'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddDoctorActivity target = this.target;
    // A second unbind call finds target already null and throws, so each binding can be released
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.adddoctorFinish = null;
    target.adddoctorImage = null;
    target.adddoctorName = null;
    target.adddoctorKeshi = null;
    target.adddoctorZhicheng = null;
    target.adddoctorButton = null;
  }
}
