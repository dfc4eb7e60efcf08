/*
 * Looks up ten views in a MainActivity's layout (seven buttons and three line charts), assigns
 * them to the activity's public fields, and clears them again. The one-argument constructor takes
 * the window's decor view as the search root and passes it to the two-argument constructor, which
 * does the lookups. unbind works only once per binding object because it nulls the stored target
 * before it clears the fields.
 */
package com.teltelix.aiyuehealth;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;

public class MainActivity_ViewBinding implements Unbinder {
  public MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // The decor view is the root of the whole window, so any id inside the activity's content
    // layout can be found under it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // string names the field in that error.
    target.btn_click_showbottomdialog = Utils.findRequiredViewAsType(source, R.id.btn_click_showbottomdialog, "field 'btn_click_showbottomdialog'", Button.class);
    target.zcIm = Utils.findRequiredViewAsType(source, R.id.zc_im, "field 'zcIm'", Button.class);
    target.zcLoge = Utils.findRequiredViewAsType(source, R.id.zc_loge, "field 'zcLoge'", Button.class);
    target.zfBtn = Utils.findRequiredViewAsType(source, R.id.zf_btn, "field 'zfBtn'", Button.class);
    target.zfLiaotian = Utils.findRequiredViewAsType(source, R.id.zf_liaotian, "field 'zfLiaotian'", Button.class);
    // The three chart fields are bound as LineChart, so the layout must declare these ids with
    // that chart type.
    target.mvDetailLineChart = Utils.findRequiredViewAsType(source, R.id.mvDetailLineChart, "field 'mvDetailLineChart'", LineChart.class);
    target.mvDetailLin = Utils.findRequiredViewAsType(source, R.id.mvDetailLin, "field 'mvDetailLin'", LineChart.class);
    target.mvDetailLintang = Utils.findRequiredViewAsType(source, R.id.mvDetailLintang, "field 'mvDetailLintang'", LineChart.class);
    target.chat = Utils.findRequiredViewAsType(source, R.id.chat, "field 'chat'", Button.class);
    target.chat1 = Utils.findRequiredViewAsType(source, R.id.chat1, "field 'chat1'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // A second call finds the target already null and throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn_click_showbottomdialog = null;
    target.zcIm = null;
    target.zcLoge = null;
    target.zfBtn = null;
    target.zfLiaotian = null;
    target.mvDetailLineChart = null;
    target.mvDetailLin = null;
    target.mvDetailLintang = null;
    target.chat = null;
    target.chat1 = null;
  }
}
