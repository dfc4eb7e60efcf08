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

import f.i_2;
import f.u0_2;

import g4.f_2;

public class RegisterActivity_ViewBinding implements Unbinder {
  public RegisterActivity target;

  @u0_2
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // When only the activity is given, its window's decor view is the root that ids are looked up
    // under.
    this(target, target.getWindow().getDecorView());
  }

  @u0_2
  public RegisterActivity_ViewBinding(RegisterActivity target, View source) {
    this.target = target;

    // Each field is matched by its R.id and view class, and the quoted name must stay equal to the
    // field's name.
    target.RegisterFanhui = f_2.f(source, R.id.Register_fanhui, "field 'RegisterFanhui'", LinearLayout.class);
    target.RegisterPhone = f_2.f(source, R.id.Register_phone, "field 'RegisterPhone'", EditText.class);
    target.RegisterPwd = f_2.f(source, R.id.Register_pwd, "field 'RegisterPwd'", EditText.class);
    target.RegisterTj = f_2.f(source, R.id.Register_tj, "field 'RegisterTj'", Button.class);
    target.registerCod = f_2.f(source, R.id.register_cod, "field 'registerCod'", EditText.class);
    target.registerFscode = f_2.f(source, R.id.register_fscode, "field 'registerFscode'", TextView.class);
    target.registerCheck = f_2.f(source, R.id.register_check, "field 'registerCheck'", CheckBox.class);
    target.registerFuwuxieyi = f_2.f(source, R.id.register_fuwuxieyi, "field 'registerFuwuxieyi'", TextView.class);
    target.registerYinsizhengce = f_2.f(source, R.id.register_yinsizhengce, "field 'registerYinsizhengce'", TextView.class);
    target.RegisterYqm = f_2.f(source, R.id.Register_yqm, "field 'RegisterYqm'", EditText.class);
    target.RegisterLinear = f_2.f(source, R.id.Register_linear, "field 'RegisterLinear'", ImageView.class);
    target.RegisterYonghu = f_2.f(source, R.id.Register_yonghu, "field 'RegisterYonghu'", LinearLayout.class);
    target.RegisterYisheng = f_2.f(source, R.id.Register_yisheng, "field 'RegisterYisheng'", LinearLayout.class);
    target.RegisterYonghuText = f_2.f(source, R.id.Register_yonghu_text, "field 'RegisterYonghuText'", TextView.class);
    target.RegisterYishengText = f_2.f(source, R.id.Register_yisheng_text, "field 'RegisterYishengText'", TextView.class);
    target.RegisterXiangji = f_2.f(source, R.id.Register_xiangji, "field 'RegisterXiangji'", LinearLayout.class);
  }

  @Override
  @i_2
  public void unbind() {
    RegisterActivity target = this.target;
    // target is nulled before the fields are cleared, so a second unbind throws instead of running
    // again. The cleared fields must stay in step with those set in the constructor.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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
