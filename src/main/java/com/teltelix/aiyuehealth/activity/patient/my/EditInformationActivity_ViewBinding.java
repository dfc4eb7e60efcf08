/*
 * Binds the views of EditInformationActivity's layout into its public fields and later clears
 * them. The constructor looks up each view id under a root view and casts it to the field's type;
 * ButterKnife's lookup throws if a view is missing or is of another type. unbind nulls every field
 * and refuses a second call. The binding must be built before the activity reads these fields, and
 * unbind must come after their last use.
 */
package com.teltelix.aiyuehealth.activity.patient.my;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teltelix.aiyuehealth.R;

public class EditInformationActivity_ViewBinding implements Unbinder {
    /**
     * Activity that receives the views; unbind sets it to null, which marks the binding as spent.
     */
    public EditInformationActivity target;

    /**
     * Uses the window's decor view as the root, so each id is searched across the whole activity
     * content rather than a sub-tree.
     */
    @UiThread
    public EditInformationActivity_ViewBinding(EditInformationActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EditInformationActivity_ViewBinding(EditInformationActivity target, View source) {
        // Each lookup passes a description string that ButterKnife puts in its exception message,
        // so a failure names the field whose view is missing or has the wrong class.
        this.target = target;

        target.addshipaddressFinish = Utils.findRequiredViewAsType(source, R.id.addshipaddress_finish, "field 'addshipaddressFinish'", LinearLayout.class);
        target.addshipaddressText = Utils.findRequiredViewAsType(source, R.id.addshipaddress_text, "field 'addshipaddressText'", TextView.class);
        target.editinformationImage = Utils.findRequiredViewAsType(source, R.id.editinformation_image, "field 'editinformationImage'", ImageView.class);
        target.editinformationTiaozhuan = Utils.findRequiredViewAsType(source, R.id.editinformation_tiaozhuan, "field 'editinformationTiaozhuan'", RelativeLayout.class);
        target.editinformationNicheng = Utils.findRequiredViewAsType(source, R.id.editinformation_nicheng, "field 'editinformationNicheng'", EditText.class);
        target.editinformationNichengtiaozhuan = Utils.findRequiredViewAsType(source, R.id.editinformation_nichengtiaozhuan, "field 'editinformationNichengtiaozhuan'", RelativeLayout.class);
        target.editinformationSex = Utils.findRequiredViewAsType(source, R.id.editinformation_sex, "field 'editinformationSex'", TextView.class);
        target.editinformationSextiaozhuan = Utils.findRequiredViewAsType(source, R.id.editinformation_sextiaozhuan, "field 'editinformationSextiaozhuan'", RelativeLayout.class);
        target.editinformationShoujihao = Utils.findRequiredViewAsType(source, R.id.editinformation_shoujihao, "field 'editinformationShoujihao'", TextView.class);
        target.editinformationShoujihaotiaozhuan = Utils.findRequiredViewAsType(source, R.id.editinformation_shoujihaotiaozhuan, "field 'editinformationShoujihaotiaozhuan'", RelativeLayout.class);
        target.editinformationAddresstiaozhuan = Utils.findRequiredViewAsType(source, R.id.editinformation_addresstiaozhuan, "field 'editinformationAddresstiaozhuan'", RelativeLayout.class);
        target.addshipaddressDelete = Utils.findRequiredViewAsType(source, R.id.addshipaddress_delete, "field 'addshipaddressDelete'", TextView.class);
        target.editinformationImagess = Utils.findRequiredViewAsType(source, R.id.editinformation_imagess, "field 'editinformationImagess'", ImageView.class);
        target.linearliayou = Utils.findRequiredViewAsType(source, R.id.linearliayou, "field 'linearliayou'", LinearLayout.class);
    }

    /**
     * Copies target into a local before clearing the field, so the nulling below still reaches the
     * activity; a second call finds target null and throws instead of passing silently.
     */
    @Override
    @CallSuper
    public void unbind() {
        EditInformationActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing every reference stops the activity from holding its views after unbinding; any
        // later read of these fields gives null.
        target.addshipaddressFinish = null;
        target.addshipaddressText = null;
        target.editinformationImage = null;
        target.editinformationTiaozhuan = null;
        target.editinformationNicheng = null;
        target.editinformationNichengtiaozhuan = null;
        target.editinformationSex = null;
        target.editinformationSextiaozhuan = null;
        target.editinformationShoujihao = null;
        target.editinformationShoujihaotiaozhuan = null;
        target.editinformationAddresstiaozhuan = null;
        target.addshipaddressDelete = null;
        target.editinformationImagess = null;
        target.linearliayou = null;
    }
}
