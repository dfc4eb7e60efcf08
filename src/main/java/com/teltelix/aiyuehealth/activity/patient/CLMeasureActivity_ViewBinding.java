/*
 * Looks up the views of CLMeasureActivity by resource id, stores them in its public fields, and
 * sets every field back to null on unbind. The views are a title text and close layout, an image,
 * several texts, a LineChart with its LinearLayout, and many TextView and layout pairs named
 * alike, such as clmeasureGyText and clmeasureGy. The two-argument constructor does all the
 * lookups. The one-argument form supplies the activity's decor view as the root, and unbind may
 * run only once.
 */
package com.teltelix.aiyuehealth.activity.patient;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.teltelix.aiyuehealth.R;

public class CLMeasureActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; unbind sets it to null, so a non-null value means the views
   * are still bound.
   */
  public CLMeasureActivity target;

  @UiThread
  public CLMeasureActivity_ViewBinding(CLMeasureActivity target) {
    // Uses the activity window's decor view as the root, so every id must be found somewhere in
    // the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CLMeasureActivity_ViewBinding(CLMeasureActivity target, View source) {
    // target is kept so that unbind knows which activity's fields to clear.
    this.target = target;

    // Every lookup is a required lookup, checked against the field's declared type; the quoted
    // field name identifies which field could not be bound.
    target.addshipaddressText = Utils.findRequiredViewAsType(source, R.id.addshipaddress_text, "field 'addshipaddressText'", TextView.class);
    target.addshipaddressFinish = Utils.findRequiredViewAsType(source, R.id.addshipaddress_finish, "field 'addshipaddressFinish'", LinearLayout.class);
    target.jksjactivityImage = Utils.findRequiredViewAsType(source, R.id.jksjactivity_image, "field 'jksjactivityImage'", ImageView.class);
    target.jksjactivityXytext = Utils.findRequiredViewAsType(source, R.id.jksjactivity_xytext, "field 'jksjactivityXytext'", TextView.class);
    target.yjfkactivityXzText = Utils.findRequiredViewAsType(source, R.id.yjfkactivity_xz_text, "field 'yjfkactivityXzText'", TextView.class);
    target.jksjactivityRelativelayout = Utils.findRequiredViewAsType(source, R.id.jksjactivity_relativelayout, "field 'jksjactivityRelativelayout'", RelativeLayout.class);
    // The chart view from the com.github.mikephil.charting library; its container is bound
    // separately, further down, as yjfkactivityXyLinechartLinear.
    target.yjfkactivityXyLinechart = Utils.findRequiredViewAsType(source, R.id.yjfkactivity_xy_linechart, "field 'yjfkactivityXyLinechart'", LineChart.class);
    target.yjfkactivityXzLinear = Utils.findRequiredViewAsType(source, R.id.yjfkactivity_xz_linear, "field 'yjfkactivityXzLinear'", LinearLayout.class);
    // From here on the fields come mostly in pairs: a TextView for a value and a LinearLayout or
    // RelativeLayout whose id has the same stem.
    target.clmeasureName = Utils.findRequiredViewAsType(source, R.id.clmeasure_name, "field 'clmeasureName'", TextView.class);
    target.clmeasureGyText = Utils.findRequiredViewAsType(source, R.id.clmeasure_gy_text, "field 'clmeasureGyText'", TextView.class);
    target.clmeasureGy = Utils.findRequiredViewAsType(source, R.id.clmeasure_gy, "field 'clmeasureGy'", LinearLayout.class);
    target.clmeasureDyText = Utils.findRequiredViewAsType(source, R.id.clmeasure_dy_text, "field 'clmeasureDyText'", TextView.class);
    target.clmeasureDy = Utils.findRequiredViewAsType(source, R.id.clmeasure_dy, "field 'clmeasureDy'", LinearLayout.class);
    target.clmeasureXlText = Utils.findRequiredViewAsType(source, R.id.clmeasure_xl_text, "field 'clmeasureXlText'", TextView.class);
    target.clmeasureXl = Utils.findRequiredViewAsType(source, R.id.clmeasure_xl, "field 'clmeasureXl'", RelativeLayout.class);
    target.clmeasureXtText = Utils.findRequiredViewAsType(source, R.id.clmeasure_xt_text, "field 'clmeasureXtText'", TextView.class);
    target.clmeasureXt = Utils.findRequiredViewAsType(source, R.id.clmeasure_xt, "field 'clmeasureXt'", RelativeLayout.class);
    // Some rows also have an extra TextView whose id ends in "zhuangtai", bound apart from the
    // value text.
    target.clmeasureXlZhuangtai = Utils.findRequiredViewAsType(source, R.id.clmeasure_xl_zhuangtai, "field 'clmeasureXlZhuangtai'", TextView.class);
    target.clmeasureXtZhuangtai = Utils.findRequiredViewAsType(source, R.id.clmeasure_xt_zhuangtai, "field 'clmeasureXtZhuangtai'", TextView.class);
    target.clmeasureRiqi = Utils.findRequiredViewAsType(source, R.id.clmeasure_riqi, "field 'clmeasureRiqi'", TextView.class);
    target.yjfkactivityXyLinechartLinear = Utils.findRequiredViewAsType(source, R.id.yjfkactivity_xy_linechart_linear, "field 'yjfkactivityXyLinechartLinear'", LinearLayout.class);
    // A second RelativeLayout whose id extends jksjactivity_relativelayout with "_type"; it is
    // bound on its own, separate from the first.
    target.jksjactivityRelativelayoutType = Utils.findRequiredViewAsType(source, R.id.jksjactivity_relativelayout_type, "field 'jksjactivityRelativelayoutType'", RelativeLayout.class);
    target.clmeasureTzText = Utils.findRequiredViewAsType(source, R.id.clmeasure_tz_text, "field 'clmeasureTzText'", TextView.class);
    target.clmeasureTz = Utils.findRequiredViewAsType(source, R.id.clmeasure_tz, "field 'clmeasureTz'", RelativeLayout.class);
    target.clmeasureMbText = Utils.findRequiredViewAsType(source, R.id.clmeasure_mb_text, "field 'clmeasureMbText'", TextView.class);
    target.clmeasureMbZhuangtai = Utils.findRequiredViewAsType(source, R.id.clmeasure_mb_zhuangtai, "field 'clmeasureMbZhuangtai'", TextView.class);
    target.clmeasureMb = Utils.findRequiredViewAsType(source, R.id.clmeasure_mb, "field 'clmeasureMb'", RelativeLayout.class);
    target.clmeasureTiziText = Utils.findRequiredViewAsType(source, R.id.clmeasure_tizi_text, "field 'clmeasureTiziText'", TextView.class);
    target.clmeasureTiziZhuangtai = Utils.findRequiredViewAsType(source, R.id.clmeasure_tizi_zhuangtai, "field 'clmeasureTiziZhuangtai'", TextView.class);
    target.clmeasureTizi = Utils.findRequiredViewAsType(source, R.id.clmeasure_tizi, "field 'clmeasureTizi'", RelativeLayout.class);
    // The last field is a single TextView with no layout paired to it.
    target.clmeasureTzyj = Utils.findRequiredViewAsType(source, R.id.clmeasure_tzyj, "field 'clmeasureTzyj'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CLMeasureActivity target = this.target;
    // Calling unbind twice throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so the binding counts as cleared even while the fields
    // are still being set to null.
    this.target = null;

    // Every field bound in the constructor is set to null here, so the activity holds no view
    // references after unbind.
    target.addshipaddressText = null;
    target.addshipaddressFinish = null;
    target.jksjactivityImage = null;
    target.jksjactivityXytext = null;
    target.yjfkactivityXzText = null;
    target.jksjactivityRelativelayout = null;
    target.yjfkactivityXyLinechart = null;
    target.yjfkactivityXzLinear = null;
    target.clmeasureName = null;
    target.clmeasureGyText = null;
    target.clmeasureGy = null;
    target.clmeasureDyText = null;
    target.clmeasureDy = null;
    target.clmeasureXlText = null;
    target.clmeasureXl = null;
    target.clmeasureXtText = null;
    target.clmeasureXt = null;
    target.clmeasureXlZhuangtai = null;
    target.clmeasureXtZhuangtai = null;
    target.clmeasureRiqi = null;
    target.yjfkactivityXyLinechartLinear = null;
    target.jksjactivityRelativelayoutType = null;
    target.clmeasureTzText = null;
    target.clmeasureTz = null;
    target.clmeasureMbText = null;
    target.clmeasureMbZhuangtai = null;
    target.clmeasureMb = null;
    target.clmeasureTiziText = null;
    target.clmeasureTiziZhuangtai = null;
    target.clmeasureTizi = null;
    // Any field added to the constructor's lookups also needs a matching null assignment here, or
    // its view stays referenced after unbind.
    target.clmeasureTzyj = null;
  }
}
