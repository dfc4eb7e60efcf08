/*
 * Binds SplashActivity's two view fields to views looked up by id under a root view, and unbind
 * clears them again. The one-argument constructor uses the activity's decor view as that root, so
 * the content view must already be set. Utils.findRequiredViewAsType throws if an id is missing or
 * its view has the wrong type.
 */
package com.teltelix.aiyuehealth.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teltelix.aiyuehealth.R;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

public class SplashActivity_ViewBinding implements Unbinder {
    public SplashActivity target;

    @UiThread
    public SplashActivity_ViewBinding(SplashActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SplashActivity_ViewBinding(SplashActivity target, View source) {
        this.target = target;

        target.splashActivityText = Utils.findRequiredViewAsType(source, R.id.splash_activity_text, "field 'splashActivityText'", TextView.class);
        target.splashActivityRelative = Utils.findRequiredViewAsType(source, R.id.splash_activity_Relative, "field 'splashActivityRelative'", RelativeLayout.class);
    }

    /**
     * Because target is nulled on the first call, a second unbind throws instead of clearing the
     * fields again.
     */
    @Override
    @CallSuper
    public void unbind() {
        SplashActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.splashActivityText = null;
        target.splashActivityRelative = null;
    }
}
