/*
 * Connects LogeActivity's view fields to the widgets in its layout and later disconnects them,
 * implementing ButterKnife's Unbinder. The constructor looks up each widget by resource id, checks
 * its class and stores it in the matching public field of the activity, so those fields are usable
 * as soon as construction returns. unbind() reverses this by nulling the same fields, and it may
 * run only once per binding instance.
 */
package com.teltelix.aiyuehealth.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teltelix.aiyuehealth.R;

public class LogeActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind() runs and is null afterwards, which is how a second
   * unbind() call is detected.
   */
  public LogeActivity target;

  /**
   * Binds against the window's decor view, so every id is searched across the whole activity
   * window; the activity's content must already be set or the lookups below fail.
   */
  @UiThread
  public LogeActivity_ViewBinding(LogeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LogeActivity_ViewBinding(LogeActivity target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException if the id is absent from source or the view found
    // is not of the stated class, and the quoted field name only labels that error message.
    // Binding stops at the first failure, leaving the fields assigned before it set and the rest
    // untouched.
    target.logePhone = Utils.findRequiredViewAsType(source, R.id.loge_phone, "field 'logePhone'", EditText.class);
    target.logePwd = Utils.findRequiredViewAsType(source, R.id.loge_pwd, "field 'logePwd'", EditText.class);
    target.logeWjpwd = Utils.findRequiredViewAsType(source, R.id.loge_wjpwd, "field 'logeWjpwd'", TextView.class);
    target.logeCheck = Utils.findRequiredViewAsType(source, R.id.loge_check, "field 'logeCheck'", CheckBox.class);
    target.logeTj = Utils.findRequiredViewAsType(source, R.id.loge_tj, "field 'logeTj'", Button.class);
    target.logeRegister = Utils.findRequiredViewAsType(source, R.id.loge_register, "field 'logeRegister'", TextView.class);
    target.logePwdWj = Utils.findRequiredViewAsType(source, R.id.loge_pwd_wj, "field 'logePwdWj'", RelativeLayout.class);
    target.logeCod = Utils.findRequiredViewAsType(source, R.id.loge_cod, "field 'logeCod'", EditText.class);
    target.logeFscode = Utils.findRequiredViewAsType(source, R.id.loge_fscode, "field 'logeFscode'", TextView.class);
    target.logeCoedWj = Utils.findRequiredViewAsType(source, R.id.loge_coed_wj, "field 'logeCoedWj'", RelativeLayout.class);
    target.qualifications = Utils.findRequiredViewAsType(source, R.id.qualifications, "field 'qualifications'", TextView.class);
    target.logeFuwuxieyi = Utils.findRequiredViewAsType(source, R.id.loge_fuwuxieyi, "field 'logeFuwuxieyi'", TextView.class);
    target.logeYinsizhengce = Utils.findRequiredViewAsType(source, R.id.loge_yinsizhengce, "field 'logeYinsizhengce'", TextView.class);
    target.logeLinear = Utils.findRequiredViewAsType(source, R.id.loge_linear, "field 'logeLinear'", ImageView.class);
    target.logeYonghuText = Utils.findRequiredViewAsType(source, R.id.loge_yonghu_text, "field 'logeYonghuText'", TextView.class);
    target.logeYonghu = Utils.findRequiredViewAsType(source, R.id.loge_yonghu, "field 'logeYonghu'", LinearLayout.class);
    target.logeYishengText = Utils.findRequiredViewAsType(source, R.id.loge_yisheng_text, "field 'logeYishengText'", TextView.class);
    target.logeYisheng = Utils.findRequiredViewAsType(source, R.id.loge_yisheng, "field 'logeYisheng'", LinearLayout.class);
    target.logeRelative = Utils.findRequiredViewAsType(source, R.id.loge_relative, "field 'logeRelative'", LinearLayout.class);
    target.logeTheOneLoge = Utils.findRequiredViewAsType(source, R.id.loge_theOneLoge, "field 'logeTheOneLoge'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The reference is cleared before any field is nulled, so a repeated call reaches the
    // exception instead of running the nulling twice.
    LogeActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // After these assignments the activity no longer references the widget tree through these
    // fields, and any later use of them in the activity sees null.
    target.logePhone = null;
    target.logePwd = null;
    target.logeWjpwd = null;
    target.logeCheck = null;
    target.logeTj = null;
    target.logeRegister = null;
    target.logePwdWj = null;
    target.logeCod = null;
    target.logeFscode = null;
    target.logeCoedWj = null;
    target.qualifications = null;
    target.logeFuwuxieyi = null;
    target.logeYinsizhengce = null;
    target.logeLinear = null;
    target.logeYonghuText = null;
    target.logeYonghu = null;
    target.logeYishengText = null;
    target.logeYisheng = null;
    target.logeRelative = null;
    target.logeTheOneLoge = null;
  }
}
