/*
 * Assigns each view field of the medical report activity from the view with its resource ID,
 * checking the view's type. unbind sets every field back to null so the activity no longer
 * references its views after teardown.
 */
package com.teltelix.aiyuehealth.activity.patient.show;

import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.teltelix.aiyuehealth.R;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.internal.Utils;

public class AddMedicalExaminationReportActivity_ViewBinding implements Unbinder {
    public AddMedicalExaminationReportActivity target;

    @UiThread
    public AddMedicalExaminationReportActivity_ViewBinding(AddMedicalExaminationReportActivity target) {
        // The one-argument form searches the whole window through its decor view, so the layout
        // must already be set or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddMedicalExaminationReportActivity_ViewBinding(AddMedicalExaminationReportActivity target, View source) {
        this.target = target;

        // Each lookup throws if the ID is missing from the layout or the view is not of the given
        // class, and the quoted field name appears in that error.
        target.addmedicalexaminationName = Utils.findRequiredViewAsType(source, R.id.addmedicalexamination_name, "field 'addmedicalexaminationName'", TextView.class);
        target.addmedicalexaminationTjsjText = Utils.findRequiredViewAsType(source, R.id.addmedicalexamination_tjsjText, "field 'addmedicalexaminationTjsjText'", TextView.class);
        target.addmedicalexaminationTjsj = Utils.findRequiredViewAsType(source, R.id.addmedicalexamination_tjsj, "field 'addmedicalexaminationTjsj'", RelativeLayout.class);
        target.addmedicalexaminationGridLayout = Utils.findRequiredViewAsType(source, R.id.addmedicalexamination_GridLayout, "field 'addmedicalexaminationGridLayout'", GridView.class);
        target.addmedicalexaminationButton = Utils.findRequiredViewAsType(source, R.id.addmedicalexamination_button, "field 'addmedicalexaminationButton'", Button.class);
        target.addmedicalexaminationFinish = Utils.findRequiredViewAsType(source, R.id.addmedicalexamination_finish, "field 'addmedicalexaminationFinish'", LinearLayout.class);
        target.addmedicalexaminationSex = Utils.findRequiredViewAsType(source, R.id.addmedicalexamination_sex, "field 'addmedicalexaminationSex'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AddMedicalExaminationReportActivity target = this.target;
        // Clearing target first makes a repeated unbind throw here rather than null the fields a
        // second time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field assigned in the constructor is nulled here, so a new binding needs an entry
        // in both places.
        target.addmedicalexaminationName = null;
        target.addmedicalexaminationTjsjText = null;
        target.addmedicalexaminationTjsj = null;
        target.addmedicalexaminationGridLayout = null;
        target.addmedicalexaminationButton = null;
        target.addmedicalexaminationFinish = null;
        target.addmedicalexaminationSex = null;
    }
}
