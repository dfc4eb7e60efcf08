/*
 * Finds the six views of a MEXQActivity layout by resource id and stores each in the matching
 * public field, then sets those fields back to null on unbind. The one-argument constructor
 * searches the activity's window decor view, so the content view must be set first. Every lookup
 * is required and fails if the id is absent or the view has another class. unbind may run only
 * once.
 */
package com.teltelix.aiyuehealth.activity.doctor;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.teltelix.aiyuehealth.R;
import com.teltelix.aiyuehealth.view.CustomRoundAngleImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.internal.Utils;

public class MEXQActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null here makes any later unbind throw.
     */
    public MEXQActivity target;

    @UiThread
    public MEXQActivity_ViewBinding(MEXQActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MEXQActivity_ViewBinding(MEXQActivity target, View source) {
        this.target = target;

        // The title image must be a CustomRoundAngleImageView in the layout, because MEXQActivity
        // declares the field with that type.
        target.mexqactivityTitleImg = Utils.findRequiredViewAsType(source, R.id.mexqactivity_title_img, "field 'mexqactivityTitleImg'", CustomRoundAngleImageView.class);
        target.mexqactivityTitleName = Utils.findRequiredViewAsType(source, R.id.mexqactivity_title_name, "field 'mexqactivityTitleName'", TextView.class);
        target.mexqactivityBzText = Utils.findRequiredViewAsType(source, R.id.mexqactivity_bz_text, "field 'mexqactivityBzText'", TextView.class);
        target.mexqactivityButton = Utils.findRequiredViewAsType(source, R.id.mexqactivity_button, "field 'mexqactivityButton'", Button.class);
        target.mexqactivityBzRelative = Utils.findRequiredViewAsType(source, R.id.mexqactivity_bz_relative, "field 'mexqactivityBzRelative'", RelativeLayout.class);
        target.mexqactivityTitleFinish = Utils.findRequiredViewAsType(source, R.id.mexqactivity_title_finish, "field 'mexqactivityTitleFinish'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MEXQActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mexqactivityTitleImg = null;
        target.mexqactivityTitleName = null;
        target.mexqactivityBzText = null;
        target.mexqactivityButton = null;
        target.mexqactivityBzRelative = null;
        target.mexqactivityTitleFinish = null;
    }
}
