/*
 * Connects AddQueryMedicationRecordActivity's view fields to the views found by ID in the inflated
 * layout, and clears them again on unbind. One constructor searches the window's decor view. The
 * other searches a given view, assigns each field and holds the target until unbind releases it.
 */
package com.teltelix.aiyuehealth.activity.patient.show;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.teltelix.aiyuehealth.R;
import com.zhy.view.flowlayout.TagFlowLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.internal.Utils;

public class AddQueryMedicationRecordActivity_ViewBinding implements Unbinder {
  public AddQueryMedicationRecordActivity target;

  @UiThread
  public AddQueryMedicationRecordActivity_ViewBinding(AddQueryMedicationRecordActivity target) {
    // Uses the window's decor view as the root to search, so every bound ID must be somewhere in
    // the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddQueryMedicationRecordActivity_ViewBinding(AddQueryMedicationRecordActivity target, View source) {
    this.target = target;

    // Butter Knife's findRequiredViewAsType throws if the ID is missing or the view is not of the
    // expected class. The quoted field name only appears in that error message.
    target.queryAddmedicationFinish = Utils.findRequiredViewAsType(source, R.id.query_addmedication_finish, "field 'queryAddmedicationFinish'", LinearLayout.class);
    target.queryAddmedicationYpflText = Utils.findRequiredViewAsType(source, R.id.query_addmedication_ypfl_text, "field 'queryAddmedicationYpflText'", TextView.class);
    target.queryAddmedicationYpfl = Utils.findRequiredViewAsType(source, R.id.query_addmedication_ypfl, "field 'queryAddmedicationYpfl'", RelativeLayout.class);
    target.queryAddmedicationYwmcText = Utils.findRequiredViewAsType(source, R.id.query_addmedication_ywmc_text, "field 'queryAddmedicationYwmcText'", TextView.class);
    target.queryAddmedicationYwmc = Utils.findRequiredViewAsType(source, R.id.query_addmedication_ywmc, "field 'queryAddmedicationYwmc'", RelativeLayout.class);
    target.queryAddmedicationFyjlJian = Utils.findRequiredViewAsType(source, R.id.query_addmedication_fyjl_jian, "field 'queryAddmedicationFyjlJian'", LinearLayout.class);
    target.queryAddmedicationFyjlText = Utils.findRequiredViewAsType(source, R.id.query_addmedication_fyjl_text, "field 'queryAddmedicationFyjlText'", TextView.class);
    target.queryAddmedicationFyjlJia = Utils.findRequiredViewAsType(source, R.id.query_addmedication_fyjl_jia, "field 'queryAddmedicationFyjlJia'", LinearLayout.class);
    target.queryAddmedicationButton = Utils.findRequiredViewAsType(source, R.id.query_addmedication_button, "field 'queryAddmedicationButton'", Button.class);
    target.queryAddmedicationYysjSearchFlowLayout = Utils.findRequiredViewAsType(source, R.id.query_addmedication_yysj_SearchFlowLayout, "field 'queryAddmedicationYysjSearchFlowLayout'", TagFlowLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddQueryMedicationRecordActivity target = this.target;
    // Once target has been nulled, a second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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
