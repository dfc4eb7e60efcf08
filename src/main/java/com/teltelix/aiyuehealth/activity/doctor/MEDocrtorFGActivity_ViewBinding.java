/*
 * Finds the views of a MEDocrtorFGActivity layout by resource id and stores each one in the
 * matching public field of that activity, then sets the same twenty-three fields back to null on
 * unbind. Construction does every lookup at once, so the layout must already be in the view tree.
 * The one-argument constructor searches the activity's window decor view, and the two-argument one
 * searches any given source view. The fields stay set until unbind, which may run only once per
 * binding.
 */
package com.teltelix.aiyuehealth.activity.doctor;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.teltelix.aiyuehealth.R;
import com.teltelix.aiyuehealth.view.CustomRoundAngleImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.internal.Utils;

public class MEDocrtorFGActivity_ViewBinding implements Unbinder {
    /**
     * Activity that receives the views. It is set on construction and cleared by unbind, and a
     * null here is how unbind detects a second call.
     */
    public MEDocrtorFGActivity target;

    /**
     * Binds against the decor view of the activity's window, so the content view must be set
     * before this runs or the required lookups below fail.
     */
    @UiThread
    public MEDocrtorFGActivity_ViewBinding(MEDocrtorFGActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup below needs a view under source that has the given id and is an instance of the
     * given class. Butter Knife's Utils.findRequiredViewAsType throws otherwise, and the quoted
     * field string names the field in that error.
     */
    @UiThread
    public MEDocrtorFGActivity_ViewBinding(MEDocrtorFGActivity target, View source) {
        this.target = target;

        target.addshipaddressFinish = Utils.findRequiredViewAsType(source, R.id.addshipaddress_finish, "field 'addshipaddressFinish'", LinearLayout.class);
        target.addshipaddressText = Utils.findRequiredViewAsType(source, R.id.addshipaddress_text, "field 'addshipaddressText'", TextView.class);
        // The class argument must match the view type in the layout, so this view must be a
        // CustomRoundAngleImageView, not just any ImageView, or the lookup fails.
        target.medoctoractivityImage = Utils.findRequiredViewAsType(source, R.id.medoctoractivity_image, "field 'medoctoractivityImage'", CustomRoundAngleImageView.class);
        target.medoctoractivityTiaozhuan = Utils.findRequiredViewAsType(source, R.id.medoctoractivity_tiaozhuan, "field 'medoctoractivityTiaozhuan'", RelativeLayout.class);
        target.medoctoractivityNicheng = Utils.findRequiredViewAsType(source, R.id.medoctoractivity_nicheng, "field 'medoctoractivityNicheng'", EditText.class);
        target.medoctoractivityNichengtiaozhuan1 = Utils.findRequiredViewAsType(source, R.id.medoctoractivity_nichengtiaozhuan1, "field 'medoctoractivityNichengtiaozhuan1'", ImageView.class);
        target.medoctoractivityNichengtiaozhuan = Utils.findRequiredViewAsType(source, R.id.medoctoractivity_nichengtiaozhuan, "field 'medoctoractivityNichengtiaozhuan'", RelativeLayout.class);
        target.medoctoractivityKeshi = Utils.findRequiredViewAsType(source, R.id.medoctoractivity_keshi, "field 'medoctoractivityKeshi'", TextView.class);
        target.medoctoractivityZhicheng = Utils.findRequiredViewAsType(source, R.id.medoctoractivity_zhicheng, "field 'medoctoractivityZhicheng'", TextView.class);
        target.medoctoractivitySex = Utils.findRequiredViewAsType(source, R.id.medoctoractivity_sex, "field 'medoctoractivitySex'", TextView.class);
        target.medoctoractivitySextiaozhuan1 = Utils.findRequiredViewAsType(source, R.id.medoctoractivity_sextiaozhuan1, "field 'medoctoractivitySextiaozhuan1'", ImageView.class);
        target.medoctoractivitySextiaozhuan = Utils.findRequiredViewAsType(source, R.id.medoctoractivity_sextiaozhuan, "field 'medoctoractivitySextiaozhuan'", RelativeLayout.class);
        target.medoctoractivityShoujihaotiaozhuan1 = Utils.findRequiredViewAsType(source, R.id.medoctoractivity_shoujihaotiaozhuan1, "field 'medoctoractivityShoujihaotiaozhuan1'", ImageView.class);
        target.medoctoractivityShoujihaotiaozhuan = Utils.findRequiredViewAsType(source, R.id.medoctoractivity_shoujihaotiaozhuan, "field 'medoctoractivityShoujihaotiaozhuan'", RelativeLayout.class);
        // This id carries the addshipaddress prefix rather than medoctoractivity, yet it is
        // required all the same, so it must exist in this activity's layout.
        target.addshipaddressDelete = Utils.findRequiredViewAsType(source, R.id.addshipaddress_delete, "field 'addshipaddressDelete'", TextView.class);
        target.medoctoractivityZhichengrela = Utils.findRequiredViewAsType(source, R.id.medoctoractivity_zhichengrela, "field 'medoctoractivityZhichengrela'", RelativeLayout.class);
        target.medoctoractivityKeshirelayive = Utils.findRequiredViewAsType(source, R.id.medoctoractivity_keshirelayive, "field 'medoctoractivityKeshirelayive'", RelativeLayout.class);
        target.medoctoractivityImage1 = Utils.findRequiredViewAsType(source, R.id.medoctoractivity_image1, "field 'medoctoractivityImage1'", ImageView.class);
        target.linearliayou = Utils.findRequiredViewAsType(source, R.id.linearliayou, "field 'linearliayou'", LinearLayout.class);
        target.medoctoractivityKeshi1 = Utils.findRequiredViewAsType(source, R.id.medoctoractivity_keshi1, "field 'medoctoractivityKeshi1'", ImageView.class);
        target.medoctoractivityZhicheng1 = Utils.findRequiredViewAsType(source, R.id.medoctoractivity_zhicheng1, "field 'medoctoractivityZhicheng1'", ImageView.class);
        target.medoctoractivityDizhitext1 = Utils.findRequiredViewAsType(source, R.id.medoctoractivity_dizhitext1, "field 'medoctoractivityDizhitext1'", TextView.class);
        target.medoctoractivityDizhi = Utils.findRequiredViewAsType(source, R.id.medoctoractivity_dizhi, "field 'medoctoractivityDizhi'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The activity is kept in a local because this.target is cleared before the fields are,
        // and the fields still need a reference to be nulled through.
        MEDocrtorFGActivity target = this.target;
        // A second call to unbind fails here instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the reference first marks the binding as spent, so the check above catches any
        // later call.
        this.target = null;

        // Nulling every view field drops the activity's hold on its views. Code in the activity
        // that touches these fields after unbind will see null.
        target.addshipaddressFinish = null;
        target.addshipaddressText = null;
        target.medoctoractivityImage = null;
        target.medoctoractivityTiaozhuan = null;
        target.medoctoractivityNicheng = null;
        target.medoctoractivityNichengtiaozhuan1 = null;
        target.medoctoractivityNichengtiaozhuan = null;
        target.medoctoractivityKeshi = null;
        target.medoctoractivityZhicheng = null;
        target.medoctoractivitySex = null;
        target.medoctoractivitySextiaozhuan1 = null;
        target.medoctoractivitySextiaozhuan = null;
        target.medoctoractivityShoujihaotiaozhuan1 = null;
        target.medoctoractivityShoujihaotiaozhuan = null;
        target.addshipaddressDelete = null;
        target.medoctoractivityZhichengrela = null;
        target.medoctoractivityKeshirelayive = null;
        target.medoctoractivityImage1 = null;
        target.linearliayou = null;
        target.medoctoractivityKeshi1 = null;
        target.medoctoractivityZhicheng1 = null;
        target.medoctoractivityDizhitext1 = null;
        target.medoctoractivityDizhi = null;
    }
}
