/*
 * Connects ten views of a MyDoctorActivity layout to that activity's fields by resource id and
 * clears them again on unbind. Each lookup goes through ButterKnife's Utils, which throws with the
 * quoted field description when an id is absent or the view has the wrong type. The binding can be
 * undone only once, since unbind nulls target and a second call throws.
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

public class MyDoctorActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; unbind sets it to null, which is how a repeated unbind
   * is detected.
   */
  public MyDoctorActivity target;

  @UiThread
  public MyDoctorActivity_ViewBinding(MyDoctorActivity target) {
    // Searches from the window's decor view, so the activity's layout must already be in the
    // window or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyDoctorActivity_ViewBinding(MyDoctorActivity target, View source) {
    this.target = target;

    target.addshipaddressFinish = Utils.findRequiredViewAsType(source, R.id.addshipaddress_finish, "field 'addshipaddressFinish'", LinearLayout.class);
    target.addshipaddressText = Utils.findRequiredViewAsType(source, R.id.addshipaddress_text, "field 'addshipaddressText'", TextView.class);
    target.addshipaddressDelete = Utils.findRequiredViewAsType(source, R.id.addshipaddress_delete, "field 'addshipaddressDelete'", TextView.class);
    target.mydoctorZanwuibut = Utils.findRequiredViewAsType(source, R.id.mydoctor_zanwuibut, "field 'mydoctorZanwuibut'", Button.class);
    target.mydoctorZanwulinear = Utils.findRequiredViewAsType(source, R.id.mydoctor_zanwulinear, "field 'mydoctorZanwulinear'", LinearLayout.class);
    target.mydoctorTitleimage = Utils.findRequiredViewAsType(source, R.id.mydoctor_titleimage, "field 'mydoctorTitleimage'", ImageView.class);
    target.mydoctorTitlename = Utils.findRequiredViewAsType(source, R.id.mydoctor_titlename, "field 'mydoctorTitlename'", TextView.class);
    target.mydoctorKeshi = Utils.findRequiredViewAsType(source, R.id.mydoctor_keshi, "field 'mydoctorKeshi'", TextView.class);
    target.mydoctorZhicheng = Utils.findRequiredViewAsType(source, R.id.mydoctor_zhicheng, "field 'mydoctorZhicheng'", TextView.class);
    target.mydoctorLinear = Utils.findRequiredViewAsType(source, R.id.mydoctor_linear, "field 'mydoctorLinear'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyDoctorActivity target = this.target;
    // A second unbind finds target already null and throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to the views it was given, the same ten set in the
    // constructor.
    target.addshipaddressFinish = null;
    target.addshipaddressText = null;
    target.addshipaddressDelete = null;
    target.mydoctorZanwuibut = null;
    target.mydoctorZanwulinear = null;
    target.mydoctorTitleimage = null;
    target.mydoctorTitlename = null;
    target.mydoctorKeshi = null;
    target.mydoctorZhicheng = null;
    target.mydoctorLinear = null;
  }
}
