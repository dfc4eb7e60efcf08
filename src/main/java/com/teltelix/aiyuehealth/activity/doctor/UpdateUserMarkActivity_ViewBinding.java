/*
 * ButterKnife binding for UpdateUserMarkActivity. It finds the activity's three @BindView fields
 * in the decor view or a given root, throwing if an id is missing or has the wrong type, and nulls
 * them on unbind.
 */
package com.teltelix.aiyuehealth.activity.doctor;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.teltelix.aiyuehealth.R;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.internal.Utils;

public class UpdateUserMarkActivity_ViewBinding implements Unbinder {
    public UpdateUserMarkActivity target;

    @UiThread
    public UpdateUserMarkActivity_ViewBinding(UpdateUserMarkActivity target) {
        // The decor view is the search root, so the content view must already be set before this
        // runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UpdateUserMarkActivity_ViewBinding(UpdateUserMarkActivity target, View source) {
        this.target = target;

        target.UpdateUserMarkFinish = Utils.findRequiredViewAsType(source, R.id.UpdateUserMark_finish, "field 'UpdateUserMarkFinish'", LinearLayout.class);
        target.UpdateUserMarkWctext = Utils.findRequiredViewAsType(source, R.id.UpdateUserMark_wctext, "field 'UpdateUserMarkWctext'", TextView.class);
        target.UpdateUserMarkBzEdittext = Utils.findRequiredViewAsType(source, R.id.UpdateUserMark_bz_edittext, "field 'UpdateUserMarkBzEdittext'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        UpdateUserMarkActivity target = this.target;
        // target is cleared before the fields are nulled, so a repeated unbind throws instead of
        // running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.UpdateUserMarkFinish = null;
        target.UpdateUserMarkWctext = null;
        target.UpdateUserMarkBzEdittext = null;
    }
}
