/*
 * Fills the three view fields of ReportImageActivity by id from a root view, and unbind clears
 * them.
 */
package com.teltelix.aiyuehealth.activity.patient.show;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teltelix.aiyuehealth.R;

public class ReportImageActivity_ViewBinding implements Unbinder {
  public ReportImageActivity target;

  @UiThread
  public ReportImageActivity_ViewBinding(ReportImageActivity target) {
    // With no root given, the window's decor view is searched, so every id in the activity's
    // layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReportImageActivity_ViewBinding(ReportImageActivity target, View source) {
    this.target = target;

    target.ReportImageFinish = Utils.findRequiredViewAsType(source, R.id.Report_image_finish, "field 'ReportImageFinish'", LinearLayout.class);
    target.ReportImageRecycler = Utils.findRequiredViewAsType(source, R.id.Report_image_recycler, "field 'ReportImageRecycler'", RecyclerView.class);
    target.ReportImageRecyclerLinear = Utils.findRequiredViewAsType(source, R.id.Report_image_recycler_linear, "field 'ReportImageRecyclerLinear'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReportImageActivity target = this.target;
    // Only the first unbind call succeeds; after target is cleared, any later call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ReportImageFinish = null;
    target.ReportImageRecycler = null;
    target.ReportImageRecyclerLinear = null;
  }
}
