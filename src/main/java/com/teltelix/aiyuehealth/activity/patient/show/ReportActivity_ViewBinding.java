/*
 * Fills ReportActivity's view fields by looking up each id under a root view, and unbind sets them
 * back to null. The one-argument constructor uses the window's decor view as that root.
 */
package com.teltelix.aiyuehealth.activity.patient.show;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.teltelix.aiyuehealth.R;

public class ReportActivity_ViewBinding implements Unbinder {
  public ReportActivity target;

  @UiThread
  public ReportActivity_ViewBinding(ReportActivity target) {
    // The decor view holds the whole window, so every id in the activity's layout can be found
    // from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReportActivity_ViewBinding(ReportActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not of the given class;
    // the quoted field name is used in that error message.
    target.ReportationFinish = Utils.findRequiredViewAsType(source, R.id.Reportation_finish, "field 'ReportationFinish'", LinearLayout.class);
    target.medicalexamintionBctext = Utils.findRequiredViewAsType(source, R.id.medicalexamintion_bctext, "field 'medicalexamintionBctext'", Button.class);
    target.ReportRecycler = Utils.findRequiredViewAsType(source, R.id.Report_recycler, "field 'ReportRecycler'", XRecyclerView.class);
    target.ReportLinear = Utils.findRequiredViewAsType(source, R.id.Report_linear, "field 'ReportLinear'", RelativeLayout.class);
    target.ReportLinearButton = Utils.findRequiredViewAsType(source, R.id.Report_linear_button, "field 'ReportLinearButton'", Button.class);
    target.ReportlinearLinear = Utils.findRequiredViewAsType(source, R.id.Reportlinear_linear, "field 'ReportlinearLinear'", RelativeLayout.class);
    target.ReportationName = Utils.findRequiredViewAsType(source, R.id.Reportation_name, "field 'ReportationName'", TextView.class);
    target.medicalexamintionBctext1 = Utils.findRequiredViewAsType(source, R.id.medicalexamintion_bctext1, "field 'medicalexamintionBctext1'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReportActivity target = this.target;
    // unbind works only once; a second call throws, since target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field leaves the activity holding no references to the views after unbind.
    target.ReportationFinish = null;
    target.medicalexamintionBctext = null;
    target.ReportRecycler = null;
    target.ReportLinear = null;
    target.ReportLinearButton = null;
    target.ReportlinearLinear = null;
    target.ReportationName = null;
    target.medicalexamintionBctext1 = null;
  }
}
