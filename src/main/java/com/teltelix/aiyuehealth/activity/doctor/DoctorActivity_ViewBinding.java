/*
 * Looks up the seven views of DoctorActivity by id under a root view, casts each to its declared
 * type and stores it in the activity's public field, then clears those fields in unbind(). The
 * one-argument constructor uses the window's decor view as root, so it can find the views only
 * once the content view is in place. unbind() works once per instance: it clears the target
 * reference first, so a second call throws IllegalStateException.
 */
package com.teltelix.aiyuehealth.activity.doctor;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teltelix.aiyuehealth.R;
import com.teltelix.aiyuehealth.util.NoScrollViewPager;

/**
 * 首页(医生标识)
 */
public class DoctorActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind(); the guard in unbind() tests for that null.
   */
  public DoctorActivity target;

  @UiThread
  public DoctorActivity_ViewBinding(DoctorActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DoctorActivity_ViewBinding(DoctorActivity target, View source) {
    this.target = target;

    // Throws if the layout has no view with this id or the view is not this type. The activity's
    // layout must keep all seven ids.
    target.doctorViewpagerShow = Utils.findRequiredViewAsType(source, R.id.doctor_viewpager_show, "field 'doctorViewpagerShow'", NoScrollViewPager.class);
    target.doctorBtn5 = Utils.findRequiredViewAsType(source, R.id.doctor_btn5, "field 'doctorBtn5'", RadioButton.class);
    target.radioDoctor = Utils.findRequiredViewAsType(source, R.id.radio_doctor, "field 'radioDoctor'", RadioGroup.class);
    target.doctorBtn2 = Utils.findRequiredViewAsType(source, R.id.doctor_btn2, "field 'doctorBtn2'", RadioButton.class);
    target.doctorBtn4 = Utils.findRequiredViewAsType(source, R.id.doctor_btn4, "field 'doctorBtn4'", RadioButton.class);
    target.doctorBtn1 = Utils.findRequiredViewAsType(source, R.id.doctor_btn1, "field 'doctorBtn1'", RadioButton.class);
    target.doctorBtn3 = Utils.findRequiredViewAsType(source, R.id.doctor_btn3, "field 'doctorBtn3'", RadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DoctorActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the activity's fields are cleared; the views themselves are left untouched.
    target.doctorViewpagerShow = null;
    target.doctorBtn5 = null;
    target.radioDoctor = null;
    target.doctorBtn2 = null;
    target.doctorBtn4 = null;
    target.doctorBtn1 = null;
    target.doctorBtn3 = null;
  }
}
