/*
 * Connects every @BindView field of RegisterActivity to its view by id and clears the fields
 * again. The one-argument constructor uses the activity's decor view as the root; the two-argument
 * one looks up each id with Utils.findRequiredViewAsType, giving the field name for its error
 * message. unbind works once: it drops target and nulls every field, and a second call throws
 * IllegalStateException.
 */
package com.teltelix.aiyuehealth.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.teltelix.aiyuehealth.R;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.internal.Utils;

public class RegisterActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  public RegisterActivity target;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // The decor view is the window's root, so every view in the activity layout can be found under
    // it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target, View source) {
    this.target = target;

    // Each lookup is by id and expected class; the quoted text names the field in the error raised
    // when the view is missing.
    target.RegisterFanhui = Utils.findRequiredViewAsType(source, R.id.Register_fanhui, "field 'RegisterFanhui'", LinearLayout.class);
    target.RegisterPhone = Utils.findRequiredViewAsType(source, R.id.Register_phone, "field 'RegisterPhone'", EditText.class);
    target.RegisterPwd = Utils.findRequiredViewAsType(source, R.id.Register_pwd, "field 'RegisterPwd'", EditText.class);
    target.RegisterTj = Utils.findRequiredViewAsType(source, R.id.Register_tj, "field 'RegisterTj'", Button.class);
    target.registerCod = Utils.findRequiredViewAsType(source, R.id.register_cod, "field 'registerCod'", EditText.class);
    target.registerFscode = Utils.findRequiredViewAsType(source, R.id.register_fscode, "field 'registerFscode'", TextView.class);
    target.registerCheck = Utils.findRequiredViewAsType(source, R.id.register_check, "field 'registerCheck'", CheckBox.class);
    target.registerFuwuxieyi = Utils.findRequiredViewAsType(source, R.id.register_fuwuxieyi, "field 'registerFuwuxieyi'", TextView.class);
    target.registerYinsizhengce = Utils.findRequiredViewAsType(source, R.id.register_yinsizhengce, "field 'registerYinsizhengce'", TextView.class);
    target.RegisterYqm = Utils.findRequiredViewAsType(source, R.id.Register_yqm, "field 'RegisterYqm'", EditText.class);
    target.RegisterLinear = Utils.findRequiredViewAsType(source, R.id.Register_linear, "field 'RegisterLinear'", ImageView.class);
    target.RegisterYonghu = Utils.findRequiredViewAsType(source, R.id.Register_yonghu, "field 'RegisterYonghu'", LinearLayout.class);
    target.RegisterYisheng = Utils.findRequiredViewAsType(source, R.id.Register_yisheng, "field 'RegisterYisheng'", LinearLayout.class);
    target.RegisterYonghuText = Utils.findRequiredViewAsType(source, R.id.Register_yonghu_text, "field 'RegisterYonghuText'", TextView.class);
    target.RegisterYishengText = Utils.findRequiredViewAsType(source, R.id.Register_yisheng_text, "field 'RegisterYishengText'", TextView.class);
    target.RegisterXiangji = Utils.findRequiredViewAsType(source, R.id.Register_xiangji, "field 'RegisterXiangji'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterActivity target = this.target;
    // Throws when unbind has already run, since target is then null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so this binding no longer refers to the activity.
    this.target = null;

    // Every field assigned in the constructor is set back to null here.
    target.RegisterFanhui = null;
    target.RegisterPhone = null;
    target.RegisterPwd = null;
    target.RegisterTj = null;
    target.registerCod = null;
    target.registerFscode = null;
    target.registerCheck = null;
    target.registerFuwuxieyi = null;
    target.registerYinsizhengce = null;
    target.RegisterYqm = null;
    target.RegisterLinear = null;
    target.RegisterYonghu = null;
    target.RegisterYisheng = null;
    target.RegisterYonghuText = null;
    target.RegisterYishengText = null;
    target.RegisterXiangji = null;
  }
}
