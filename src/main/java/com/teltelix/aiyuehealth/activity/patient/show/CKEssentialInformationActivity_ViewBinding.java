package com.teltelix.aiyuehealth.activity.patient.show;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.teltelix.aiyuehealth.R;

import f.i_2;
import f.u0_2;

import g4.f_2;

/**
 * Holds the activity whose eight view fields it fills. unbind clears them and can run only once.
 */
public class CKEssentialInformationActivity_ViewBinding implements Unbinder {
  public CKEssentialInformationActivity target;

  @u0_2
  public CKEssentialInformationActivity_ViewBinding(CKEssentialInformationActivity target) {
    // Binds against the window's decor view, so the activity's content must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @u0_2
  public CKEssentialInformationActivity_ViewBinding(CKEssentialInformationActivity target,
      View source) {
    this.target = target;

    target.ckessentialinformationRelativeFinish = f_2.f(source, R.id.ckessentialinformation_relative_finish, "field 'ckessentialinformationRelativeFinish'", RelativeLayout.class);
    target.ckessentialinformationName = f_2.f(source, R.id.ckessentialinformation_name, "field 'ckessentialinformationName'", TextView.class);
    target.ckessentialinformationXingbie = f_2.f(source, R.id.ckessentialinformation_xingbie, "field 'ckessentialinformationXingbie'", TextView.class);
    target.ckessentialinformationGuanxi = f_2.f(source, R.id.ckessentialinformation_guanxi, "field 'ckessentialinformationGuanxi'", TextView.class);
    target.ckessentialinformationRiqi = f_2.f(source, R.id.ckessentialinformation_riqi, "field 'ckessentialinformationRiqi'", TextView.class);
    target.ckessentialinformationPhone = f_2.f(source, R.id.ckessentialinformation_phone, "field 'ckessentialinformationPhone'", TextView.class);
    target.ckessentialinformationShenfenzhenghao = f_2.f(source, R.id.ckessentialinformation_shenfenzhenghao, "field 'ckessentialinformationShenfenzhenghao'", TextView.class);
    target.ckessentialinformationAddres = f_2.f(source, R.id.ckessentialinformation_addres, "field 'ckessentialinformationAddres'", TextView.class);

  }

  @Override
  @i_2
  public void unbind() {
    CKEssentialInformationActivity target = this.target;
    // A second unbind finds target null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // This is cleared before the fields, so the binding drops its hold on the activity.
    this.target = null;

    // Nulling the fields lets the views be collected once the activity is gone.
    target.ckessentialinformationRelativeFinish = null;
    target.ckessentialinformationName = null;
    target.ckessentialinformationXingbie = null;
    target.ckessentialinformationGuanxi = null;
    target.ckessentialinformationRiqi = null;
    target.ckessentialinformationPhone = null;
    target.ckessentialinformationShenfenzhenghao = null;
    target.ckessentialinformationAddres = null;

  }
}
