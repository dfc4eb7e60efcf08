package com.teltelix.aiyuehealth.activity.patient.show;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.teltelix.aiyuehealth.R;
import com.zhy.view.flowlayout.TagFlowLayout;

import f.i_2;
import f.u0_2;

import g4.f_2;

/**
 * Assigns each bound view field of the activity from the view tree and clears them again in
 * unbind.
 */
public class AddQueryMedicationRecordActivity_ViewBinding implements Unbinder {
  public AddQueryMedicationRecordActivity target;

  @u0_2
  public AddQueryMedicationRecordActivity_ViewBinding(AddQueryMedicationRecordActivity target) {
    // Views are looked up under the window's decor view, so the activity layout must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @u0_2
  public AddQueryMedicationRecordActivity_ViewBinding(AddQueryMedicationRecordActivity target, View source) {
    this.target = target;

    target.queryAddmedicationFinish = f_2.f(source, R.id.query_addmedication_finish, "field 'queryAddmedicationFinish'", LinearLayout.class);
    target.queryAddmedicationYpflText = f_2.f(source, R.id.query_addmedication_ypfl_text, "field 'queryAddmedicationYpflText'", TextView.class);
    target.queryAddmedicationYpfl = f_2.f(source, R.id.query_addmedication_ypfl, "field 'queryAddmedicationYpfl'", RelativeLayout.class);
    target.queryAddmedicationYwmcText = f_2.f(source, R.id.query_addmedication_ywmc_text, "field 'queryAddmedicationYwmcText'", TextView.class);
    target.queryAddmedicationYwmc = f_2.f(source, R.id.query_addmedication_ywmc, "field 'queryAddmedicationYwmc'", RelativeLayout.class);
    target.queryAddmedicationFyjlJian = f_2.f(source, R.id.query_addmedication_fyjl_jian, "field 'queryAddmedicationFyjlJian'", LinearLayout.class);
    target.queryAddmedicationFyjlText = f_2.f(source, R.id.query_addmedication_fyjl_text, "field 'queryAddmedicationFyjlText'", TextView.class);
    target.queryAddmedicationFyjlJia = f_2.f(source, R.id.query_addmedication_fyjl_jia, "field 'queryAddmedicationFyjlJia'", LinearLayout.class);
    target.queryAddmedicationButton = f_2.f(source, R.id.query_addmedication_button, "field 'queryAddmedicationButton'", Button.class);
    target.queryAddmedicationYysjSearchFlowLayout = f_2.f(source, R.id.query_addmedication_yysj_SearchFlowLayout, "field 'queryAddmedicationYysjSearchFlowLayout'", TagFlowLayout.class);
  }

  @Override
  @i_2
  public void unbind() {
    AddQueryMedicationRecordActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind these fields are null, so any later access from the activity must not assume
    // the views exist.
    target.queryAddmedicationFinish = null;
    target.queryAddmedicationYpflText = null;
    target.queryAddmedicationYpfl = null;
    target.queryAddmedicationYwmcText = null;
    target.queryAddmedicationYwmc = null;
    target.queryAddmedicationFyjlJian = null;
    target.queryAddmedicationFyjlText = null;
    target.queryAddmedicationFyjlJia = null;
    target.queryAddmedicationButton = null;
    target.queryAddmedicationYysjSearchFlowLayout = null;
  }
}
