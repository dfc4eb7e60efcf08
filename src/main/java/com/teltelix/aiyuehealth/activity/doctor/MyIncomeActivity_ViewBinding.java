/*
 * Binds MyIncomeActivity's view fields by resource id and later clears them. The one-argument
 * constructor searches the activity's decor view, and the two-argument one searches any given
 * root. Each lookup is cast to the field's type. unbind nulls all eight fields and drops target,
 * so a second call throws.
 */
package com.teltelix.aiyuehealth.activity.doctor;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.teltelix.aiyuehealth.R;

public class MyIncomeActivity_ViewBinding implements Unbinder {
    public MyIncomeActivity target;

    @UiThread
    public MyIncomeActivity_ViewBinding(MyIncomeActivity target) {
        // The window's decor view holds the activity's whole layout, so it is the default root for
        // every lookup.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyIncomeActivity_ViewBinding(MyIncomeActivity target, View source) {
        this.target = target;

        // Each lookup requires the view to exist with the stated type; the quoted field text names
        // the field in the error raised when it does not.
        target.myincomeIncloudText = Utils.findRequiredViewAsType(source, R.id.myincome_incloud_text, "field 'myincomeIncloudText'", TextView.class);
        target.myincomeIncloudTitle = Utils.findRequiredViewAsType(source, R.id.myincome_incloud_title, "field 'myincomeIncloudTitle'", TextView.class);
        target.myincomeIncloudFinish = Utils.findRequiredViewAsType(source, R.id.myincome_incloud_finish, "field 'myincomeIncloudFinish'", LinearLayout.class);
        target.myincomeActivityLinear = Utils.findRequiredViewAsType(source, R.id.myincome_activity_linear, "field 'myincomeActivityLinear'", LinearLayout.class);
        target.myincomeXrecycler = Utils.findRequiredViewAsType(source, R.id.myincome_xrecycler, "field 'myincomeXrecycler'", XRecyclerView.class);
        // The field named as a spinner is bound from myincome_activity_text as a plain TextView.
        target.myincomeActivityNiceSpinner = Utils.findRequiredViewAsType(source, R.id.myincome_activity_text, "field 'myincomeActivityNiceSpinner'", TextView.class);
        target.myincomeXrecyclerLinear1 = Utils.findRequiredViewAsType(source, R.id.myincome_xrecycler_linear1, "field 'myincomeXrecyclerLinear1'", LinearLayout.class);
        target.myincomeXrecyclerLinear2 = Utils.findRequiredViewAsType(source, R.id.myincome_xrecycler_linear2, "field 'myincomeXrecyclerLinear2'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyIncomeActivity target = this.target;
        // Because target is set to null just below, a repeated unbind fails here instead of
        // clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the activity's view fields are null, so MyIncomeActivity code that touches
        // them must not run after unbind.
        target.myincomeIncloudText = null;
        target.myincomeIncloudTitle = null;
        target.myincomeIncloudFinish = null;
        target.myincomeActivityLinear = null;
        target.myincomeXrecycler = null;
        target.myincomeActivityNiceSpinner = null;
        target.myincomeXrecyclerLinear1 = null;
        target.myincomeXrecyclerLinear2 = null;
    }
}
