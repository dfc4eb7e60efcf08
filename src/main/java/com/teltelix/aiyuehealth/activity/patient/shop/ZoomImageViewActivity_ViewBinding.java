/*
 * Looks up the zoom screen's pager and caption views by resource ID and stores them in the
 * activity's fields, then sets both fields back to null in unbind so the activity stops
 * referencing its views.
 */
package com.teltelix.aiyuehealth.activity.patient.shop;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.teltelix.aiyuehealth.R;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.internal.Utils;

public class ZoomImageViewActivity_ViewBinding implements Unbinder {
    public ZoomImageViewActivity target;

    @UiThread
    public ZoomImageViewActivity_ViewBinding(ZoomImageViewActivity target) {
        // Uses the window's decor view as the search root, so the layout must already be set on
        // the window before this constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ZoomImageViewActivity_ViewBinding(ZoomImageViewActivity target, View source) {
        this.target = target;

        target.mZoomViewPager = Utils.findRequiredViewAsType(source, R.id.mZoomViewPager, "field 'mZoomViewPager'", ViewPager.class);
        target.mZoomTv = Utils.findRequiredViewAsType(source, R.id.mZoomTv, "field 'mZoomTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ZoomImageViewActivity target = this.target;
        // A null target means unbind has already run, so a second call throws instead of silently
        // doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mZoomViewPager = null;
        target.mZoomTv = null;
    }
}
