/*
 * Binds the views of MedicalExaminationReportActivity's layout to the activity's public fields,
 * and clears them again. The one-argument constructor uses the activity window's decor view as the
 * root for the lookups and passes it to the two-argument constructor. That constructor resolves
 * each id with Utils.findRequiredViewAsType. unbind may run only once per binding: it drops the
 * back-reference first and then nulls every view field.
 */
package com.teltelix.aiyuehealth.activity.patient.show;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teltelix.aiyuehealth.R;

/**
 * 就诊报告
 */
public class MedicalExaminationReportActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields get filled. unbind sets this to null, which is how a second unbind
   * call is detected and rejected.
   */
  public MedicalExaminationReportActivity target;

  @UiThread
  public MedicalExaminationReportActivity_ViewBinding(MedicalExaminationReportActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MedicalExaminationReportActivity_ViewBinding(MedicalExaminationReportActivity target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is absent under source or the
    // view is not of the given class. The layout must therefore contain all five ids.
    target.medicalexaminationFinish = Utils.findRequiredViewAsType(source, R.id.medicalexamination_finish, "field 'medicalexaminationFinish'", LinearLayout.class);
    target.medicalexamintionBctext = Utils.findRequiredViewAsType(source, R.id.medicalexamintion_bctext, "field 'medicalexamintionBctext'", TextView.class);
    target.medicalexaminationRecycler = Utils.findRequiredViewAsType(source, R.id.medicalexamination_recycler, "field 'medicalexaminationRecycler'", RecyclerView.class);
    target.medicalExaminationLinear = Utils.findRequiredViewAsType(source, R.id.medical_examination_linear, "field 'medicalExaminationLinear'", LinearLayout.class);
    target.medicalExaminationLinearLinear = Utils.findRequiredViewAsType(source, R.id.medical_examination_linear_linear, "field 'medicalExaminationLinearLinear'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MedicalExaminationReportActivity target = this.target;
    // Reading and clearing the reference before nulling the fields means a repeated call fails
    // fast instead of touching the activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.medicalexaminationFinish = null;
    target.medicalexamintionBctext = null;
    target.medicalexaminationRecycler = null;
    target.medicalExaminationLinear = null;
    target.medicalExaminationLinearLinear = null;
  }
}
