/*
 * Binds EditPhoneActivity's eight layout views into its public fields and clears them again. The
 * constructor looks up each id under a root view and casts it to the field's type; ButterKnife
 * throws if a view is missing or of another class. unbind nulls every field and throws on a second
 * call, so it must run exactly once, after the last use of the views.
 */
package com.teltelix.aiyuehealth.activity.patient.my;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teltelix.aiyuehealth.R;

public class EditPhoneActivity_ViewBinding implements Unbinder {
    public EditPhoneActivity target;

    @UiThread
    public EditPhoneActivity_ViewBinding(EditPhoneActivity target) {
        // Searches the whole window through its decor view, so every id in the activity content
        // can be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EditPhoneActivity_ViewBinding(EditPhoneActivity target, View source) {
        // Each description string names the field in the exception ButterKnife raises when a
        // lookup fails.
        this.target = target;

        target.addshipaddressFinish = Utils.findRequiredViewAsType(source, R.id.addshipaddress_finish, "field 'addshipaddressFinish'", LinearLayout.class);
        target.addshipaddressText = Utils.findRequiredViewAsType(source, R.id.addshipaddress_text, "field 'addshipaddressText'", TextView.class);
        target.editphoneShoujihao = Utils.findRequiredViewAsType(source, R.id.editphone_shoujihao, "field 'editphoneShoujihao'", EditText.class);
        target.editphoneNewPhone = Utils.findRequiredViewAsType(source, R.id.editphone_newPhone, "field 'editphoneNewPhone'", EditText.class);
        target.editphoneButton = Utils.findRequiredViewAsType(source, R.id.editphone_button, "field 'editphoneButton'", Button.class);
        target.editphoneCod = Utils.findRequiredViewAsType(source, R.id.editphone_cod, "field 'editphoneCod'", EditText.class);
        target.editphoneFscode = Utils.findRequiredViewAsType(source, R.id.editphone_fscode, "field 'editphoneFscode'", TextView.class);
        target.editphoneLinear = Utils.findRequiredViewAsType(source, R.id.editphone_linear, "field 'editphoneLinear'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Reads target into a local before clearing it, so the fields below can still be nulled
        // while a repeat call finds null and throws.
        EditPhoneActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, every view field of the activity reads as null.
        target.addshipaddressFinish = null;
        target.addshipaddressText = null;
        target.editphoneShoujihao = null;
        target.editphoneNewPhone = null;
        target.editphoneButton = null;
        target.editphoneCod = null;
        target.editphoneFscode = null;
        target.editphoneLinear = null;
    }
}
