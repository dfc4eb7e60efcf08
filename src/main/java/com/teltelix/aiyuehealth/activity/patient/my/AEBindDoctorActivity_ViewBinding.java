/*
 * Binds AEBindDoctorActivity's seven view fields by id under a root view, and nulls them all again
 * in unbind.
 */
package com.teltelix.aiyuehealth.activity.patient.my;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.teltelix.aiyuehealth.R;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.internal.Utils;

public class AEBindDoctorActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; unbind sets this to null, which marks the binding as
   * cleared.
   */
  public AEBindDoctorActivity target;

  @UiThread
  public AEBindDoctorActivity_ViewBinding(AEBindDoctorActivity target) {
    // Without an explicit root, the activity window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AEBindDoctorActivity_ViewBinding(AEBindDoctorActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the layout or the view is not of the given
    // class; the field name string goes into that message.
    target.aebinddoctorFinish = Utils.findRequiredViewAsType(source, R.id.aebinddoctor_finish, "field 'aebinddoctorFinish'", LinearLayout.class);
    target.aebinddoctorImage = Utils.findRequiredViewAsType(source, R.id.aebinddoctor_image, "field 'aebinddoctorImage'", ImageView.class);
    target.aebinddoctorName = Utils.findRequiredViewAsType(source, R.id.aebinddoctor_name, "field 'aebinddoctorName'", TextView.class);
    target.aebinddoctorKeshi = Utils.findRequiredViewAsType(source, R.id.aebinddoctor_keshi, "field 'aebinddoctorKeshi'", TextView.class);
    target.aebinddoctorZhicheng = Utils.findRequiredViewAsType(source, R.id.aebinddoctor_zhicheng, "field 'aebinddoctorZhicheng'", TextView.class);
    target.aebinddoctorButton = Utils.findRequiredViewAsType(source, R.id.aebinddoctor_button, "field 'aebinddoctorButton'", Button.class);
    // linearlayout1 is the anchor on which the activity centres its confirmation popup.
    target.linearlayout1 = Utils.findRequiredViewAsType(source, R.id.linearlayout1, "field 'linearlayout1'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AEBindDoctorActivity target = this.target;
    // A second unbind throws rather than nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to the views once unbinding is done.
    target.aebinddoctorFinish = null;
    target.aebinddoctorImage = null;
    target.aebinddoctorName = null;
    target.aebinddoctorKeshi = null;
    target.aebinddoctorZhicheng = null;
    target.aebinddoctorButton = null;
    target.linearlayout1 = null;
  }
}
