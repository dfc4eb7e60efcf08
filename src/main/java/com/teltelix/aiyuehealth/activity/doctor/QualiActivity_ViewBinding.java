/*
 * ButterKnife view binding for QualiActivity. It fills the activity's @BindView fields from the
 * inflated layout when the activity is bound, and nulls them again in unbind.
 */
package com.teltelix.aiyuehealth.activity.doctor;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.teltelix.aiyuehealth.R;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.internal.Utils;

public class QualiActivity_ViewBinding implements Unbinder {
    public QualiActivity target;

    /**
     * Uses the window's decor view as the search root, so the activity's content view must already
     * be set when this runs.
     */
    @UiThread
    public QualiActivity_ViewBinding(QualiActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup throws if its id is missing or the view has another type, naming the field in
     * the message. A layout that drops or retypes one of these ids therefore fails at bind time
     * rather than later.
     */
    @UiThread
    public QualiActivity_ViewBinding(QualiActivity target, View source) {
        this.target = target;

        target.qualifFinish = Utils.findRequiredViewAsType(source, R.id.qualif_finish, "field 'qualifFinish'", LinearLayout.class);
        target.qialifIds = Utils.findRequiredViewAsType(source, R.id.qialif_ids, "field 'qialifIds'", TextView.class);
        target.qualifIds2 = Utils.findRequiredViewAsType(source, R.id.qualif_ids2, "field 'qualifIds2'", ImageView.class);
        target.qialifDoctorzhiye1 = Utils.findRequiredViewAsType(source, R.id.qialif_doctorzhiye1, "field 'qialifDoctorzhiye1'", TextView.class);
        target.qualifDoctorzhiye2 = Utils.findRequiredViewAsType(source, R.id.qualif_doctorzhiye2, "field 'qualifDoctorzhiye2'", ImageView.class);
        target.qialifDoctorzige1 = Utils.findRequiredViewAsType(source, R.id.qialif_doctorzige1, "field 'qialifDoctorzige1'", TextView.class);
        target.qualifDoctorzige2 = Utils.findRequiredViewAsType(source, R.id.qualif_doctorzige2, "field 'qualifDoctorzige2'", ImageView.class);
        target.qialifDoctorzhuanye1 = Utils.findRequiredViewAsType(source, R.id.qialif_doctorzhuanye1, "field 'qialifDoctorzhuanye1'", TextView.class);
        target.qualifDoctorzhuanye2 = Utils.findRequiredViewAsType(source, R.id.qualif_doctorzhuanye2, "field 'qualifDoctorzhuanye2'", ImageView.class);
        target.qualifButton = Utils.findRequiredViewAsType(source, R.id.qualif_button, "field 'qualifButton'", Button.class);
        target.qualifLinear = Utils.findRequiredViewAsType(source, R.id.qualif_Linear, "field 'qualifLinear'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        QualiActivity target = this.target;
        // target is cleared before the fields are nulled, so a second unbind throws
        // IllegalStateException instead of running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.qualifFinish = null;
        target.qialifIds = null;
        target.qualifIds2 = null;
        target.qialifDoctorzhiye1 = null;
        target.qualifDoctorzhiye2 = null;
        target.qialifDoctorzige1 = null;
        target.qualifDoctorzige2 = null;
        target.qialifDoctorzhuanye1 = null;
        target.qualifDoctorzhuanye2 = null;
        target.qualifButton = null;
        target.qualifLinear = null;
    }
}
