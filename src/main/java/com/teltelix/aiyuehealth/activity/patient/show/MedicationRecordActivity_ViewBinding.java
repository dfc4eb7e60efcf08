/*
 * Connects the four views that MedicationRecordActivity declares with @BindView to their layout
 * ids, and releases them. The one-argument constructor uses the window's decor view as the search
 * root. unbind checks that binding is still active, clears the back-reference, and nulls each view
 * field.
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
 *  MedicationRecordActivity  用药管理
 */
public class MedicationRecordActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, so a second unbind throws IllegalStateException.
   */
  public MedicationRecordActivity target;

  @UiThread
  public MedicationRecordActivity_ViewBinding(MedicationRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MedicationRecordActivity_ViewBinding(MedicationRecordActivity target, View source) {
    this.target = target;

    // Each id must exist under source with the stated class, or the lookup throws an exception
    // naming the field.
    target.medicationYyjlFinish = Utils.findRequiredViewAsType(source, R.id.medication_yyjl_finish, "field 'medicationYyjlFinish'", LinearLayout.class);
    target.medicationRecycler = Utils.findRequiredViewAsType(source, R.id.medication_recycler, "field 'medicationRecycler'", RecyclerView.class);
    target.MedicationRecordLinear1 = Utils.findRequiredViewAsType(source, R.id.MedicationRecord_linear1, "field 'MedicationRecordLinear1'", LinearLayout.class);
    target.MedicationRecordLinear2 = Utils.findRequiredViewAsType(source, R.id.MedicationRecord_linear2, "field 'MedicationRecordLinear2'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MedicationRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.medicationYyjlFinish = null;
    target.medicationRecycler = null;
    target.MedicationRecordLinear1 = null;
    target.MedicationRecordLinear2 = null;
  }
}
