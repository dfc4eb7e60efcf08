/*
 * Binds BindUserDataActivity's six view fields by looking up their ids under a root view, and
 * clears those fields again in unbind.
 */
package com.teltelix.aiyuehealth.activity.doctor.customerservice;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.teltelix.aiyuehealth.R;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

public class BindUserDataActivity_ViewBinding implements Unbinder {
    public BindUserDataActivity target;

    @UiThread
    public BindUserDataActivity_ViewBinding(BindUserDataActivity target) {
        // Uses the window's decor view as the root, so the activity's layout has to be set before
        // this runs or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BindUserDataActivity_ViewBinding(BindUserDataActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has another type, and the quoted
        // field name appears in that error.
        target.addshipaddressText = Utils.findRequiredViewAsType(source, R.id.addshipaddress_text, "field 'addshipaddressText'", TextView.class);
        target.addshipaddressFinish = Utils.findRequiredViewAsType(source, R.id.addshipaddress_finish, "field 'addshipaddressFinish'", LinearLayout.class);
        target.userlist = Utils.findRequiredViewAsType(source, R.id.userlist, "field 'userlist'", XRecyclerView.class);
        target.binduserRelative = Utils.findRequiredViewAsType(source, R.id.binduser_relative, "field 'binduserRelative'", RelativeLayout.class);
        target.binduserLinear = Utils.findRequiredViewAsType(source, R.id.binduser_linear, "field 'binduserLinear'", LinearLayout.class);
        target.binduserEditRelative = Utils.findRequiredViewAsType(source, R.id.binduser_edit_relative, "field 'binduserEditRelative'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BindUserDataActivity target = this.target;
        // A second unbind fails with this exception rather than silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target reference is dropped first, then each field is nulled so the views are no
        // longer held through the activity.
        this.target = null;

        target.addshipaddressText = null;
        target.addshipaddressFinish = null;
        target.userlist = null;
        target.binduserRelative = null;
        target.binduserLinear = null;
        target.binduserEditRelative = null;
    }
}
