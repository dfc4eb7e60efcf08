/*
 * Assigns the five views HealthDataActivity uses, found by id under a root view, and clears them
 * in unbind. When only the activity is given, the root is its window's decor view. unbind works
 * once; after that target is null and any further call throws.
 */
package com.teltelix.aiyuehealth.activity.patient.show;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.teltelix.aiyuehealth.R;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.internal.Utils;

public class HealthDataActivity_ViewBinding implements Unbinder {
  public HealthDataActivity target;

  @UiThread
  public HealthDataActivity_ViewBinding(HealthDataActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HealthDataActivity_ViewBinding(HealthDataActivity target, View source) {
    this.target = target;

    // Each id must resolve to a view of the given class, or the lookup throws with the quoted
    // field name in its message.
    target.healthdataRecycler = Utils.findRequiredViewAsType(source, R.id.healthdata_recycler, "field 'healthdataRecycler'", RecyclerView.class);
    target.healthdataFinish = Utils.findRequiredViewAsType(source, R.id.healthdata_finish, "field 'healthdataFinish'", LinearLayout.class);
    target.healthdataRecyclerLinear = Utils.findRequiredViewAsType(source, R.id.healthdata_recycler_linear, "field 'healthdataRecyclerLinear'", LinearLayout.class);
    target.healthdataRecyclerLinearButton = Utils.findRequiredViewAsType(source, R.id.healthdata_recycler_linear_button, "field 'healthdataRecyclerLinearButton'", Button.class);
    target.healthdataRecyclerLinearLinear = Utils.findRequiredViewAsType(source, R.id.healthdata_recycler_linear_linear, "field 'healthdataRecyclerLinearLinear'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HealthDataActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields drops the binding's hold on the activity's views.
    target.healthdataRecycler = null;
    target.healthdataFinish = null;
    target.healthdataRecyclerLinear = null;
    target.healthdataRecyclerLinearButton = null;
    target.healthdataRecyclerLinearLinear = null;
  }
}
