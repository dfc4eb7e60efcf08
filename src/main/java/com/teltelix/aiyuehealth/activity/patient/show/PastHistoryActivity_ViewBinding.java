/*
 * Links the four views declared on PastHistoryActivity to their layout ids, and clears them again.
 * The one-argument constructor searches from the window's decor view. unbind may be called once:
 * it nulls the stored activity first, then every view field.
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

/**
 * PastHistoryActivity   健康档案
 */
public class PastHistoryActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which makes any later unbind call throw.
   */
  public PastHistoryActivity target;

  @UiThread
  public PastHistoryActivity_ViewBinding(PastHistoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PastHistoryActivity_ViewBinding(PastHistoryActivity target, View source) {
    this.target = target;

    // Every id must be present under source with the expected class, or the lookup throws an
    // exception naming the field.
    target.pasthistory2Finish = Utils.findRequiredViewAsType(source, R.id.pasthistory2_finish, "field 'pasthistory2Finish'", LinearLayout.class);
    target.pasthistory2Linear = Utils.findRequiredViewAsType(source, R.id.pasthistory2_linear, "field 'pasthistory2Linear'", LinearLayout.class);
    target.pasthistory2Recycler = Utils.findRequiredViewAsType(source, R.id.pasthistory2_recycler, "field 'pasthistory2Recycler'", RecyclerView.class);
    target.essentialinformationLinear2 = Utils.findRequiredViewAsType(source, R.id.essentialinformation_linear2, "field 'essentialinformationLinear2'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PastHistoryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pasthistory2Finish = null;
    target.pasthistory2Linear = null;
    target.pasthistory2Recycler = null;
    target.essentialinformationLinear2 = null;
  }
}
