/*
 * Binds the views of ShowActivity's layout into its public fields under ButterKnife's Unbinder
 * contract. A constructor looks up each view by id and assigns it, and unbind later nulls those
 * same fields and drops the target. The one-argument constructor searches the activity's window
 * decor view, so it must run after the content view is set.
 */
package com.teltelix.aiyuehealth.activity.patient;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teltelix.aiyuehealth.R;
import com.teltelix.aiyuehealth.util.NoScrollViewPager;

public class ShowActivity_ViewBinding implements Unbinder {
    public ShowActivity target;

    @UiThread
    public ShowActivity_ViewBinding(ShowActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ShowActivity_ViewBinding(ShowActivity target, View source) {
        this.target = target;

        // Each lookup throws an exception naming the field if the id is absent or the view has
        // another type, so the layout must contain all seven views with these types.
        target.viewpagerShow = Utils.findRequiredViewAsType(source, R.id.viewpager_show, "field 'viewpagerShow'", NoScrollViewPager.class);
        target.radioBtn1 = Utils.findRequiredViewAsType(source, R.id.radio_btn1, "field 'radioBtn1'", RadioButton.class);
        target.radioBtn2 = Utils.findRequiredViewAsType(source, R.id.radio_btn2, "field 'radioBtn2'", RadioButton.class);
        target.radioBtn3 = Utils.findRequiredViewAsType(source, R.id.radio_btn3, "field 'radioBtn3'", RadioButton.class);
        target.radio = Utils.findRequiredViewAsType(source, R.id.radio, "field 'radio'", RadioGroup.class);
        target.radioBtn4 = Utils.findRequiredViewAsType(source, R.id.radio_btn4, "field 'radioBtn4'", RadioButton.class);
        target.radioBtn5 = Utils.findRequiredViewAsType(source, R.id.radio_btn5, "field 'radioBtn5'", RadioButton.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ShowActivity target = this.target;
        // A second unbind call throws here, because the first call nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewpagerShow = null;
        target.radioBtn1 = null;
        target.radioBtn2 = null;
        target.radioBtn3 = null;
        target.radio = null;
        target.radioBtn4 = null;
        target.radioBtn5 = null;
    }
}
