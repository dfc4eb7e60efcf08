/*
 * Binds the views of SearchShippingActivity to its fields and later clears them. The constructors
 * look up each view by id under a root view, which is the window's decor view by default, and
 * assign it to the activity field of the same name; a missing view or wrong type fails with the
 * quoted field name. unbind nulls the same fields and may be called only once.
 */
package com.teltelix.aiyuehealth.activity.patient.shop;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.teltelix.aiyuehealth.R;
import com.teltelix.aiyuehealth.view.LastInputEditText;
import com.teltelix.aiyuehealth.view.SearchFlowLayout;

public class SearchShippingActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind; null marks the bindings as cleared.
     */
    public SearchShippingActivity target;

    @UiThread
    public SearchShippingActivity_ViewBinding(SearchShippingActivity target) {
        // Uses the decor view as root, so ids are searched across the whole window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SearchShippingActivity_ViewBinding(SearchShippingActivity target, View source) {
        this.target = target;

        // The quoted text names the field in the error raised when the id is absent or the view
        // has another type.
        target.searchShippactivityZjsousuo = Utils.findRequiredViewAsType(source, R.id.search_shippactivity_zjsousuo, "field 'searchShippactivityZjsousuo'", SearchFlowLayout.class);
        target.searchShippactivitySousuofx = Utils.findRequiredViewAsType(source, R.id.search_shippactivity_sousuofx, "field 'searchShippactivitySousuofx'", SearchFlowLayout.class);
        target.searchShippactivityEdittext = Utils.findRequiredViewAsType(source, R.id.search_shippactivity_edittext, "field 'searchShippactivityEdittext'", LastInputEditText.class);
        target.searchShippactivitySousuo = Utils.findRequiredViewAsType(source, R.id.search_shippactivity_sousuo, "field 'searchShippactivitySousuo'", TextView.class);
        target.searchShippactivityFinish = Utils.findRequiredViewAsType(source, R.id.search_shippactivity_finish, "field 'searchShippactivityFinish'", LinearLayout.class);
        target.searchShippactivityEdittextClear = Utils.findRequiredViewAsType(source, R.id.search_shippactivity_edittext_clear, "field 'searchShippactivityEdittextClear'", ImageView.class);
        target.searchShippactivityXreccler = Utils.findRequiredViewAsType(source, R.id.searchShippactivity_xreccler, "field 'searchShippactivityXreccler'", XRecyclerView.class);
        target.searchShippactivityDelete = Utils.findRequiredViewAsType(source, R.id.search_shippactivity_delete, "field 'searchShippactivityDelete'", ImageView.class);
        target.searchShippactivityLinear = Utils.findRequiredViewAsType(source, R.id.searchShippactivity_linear, "field 'searchShippactivityLinear'", LinearLayout.class);
        target.searchShippactivityLinears = Utils.findRequiredViewAsType(source, R.id.searchShippactivity_linears, "field 'searchShippactivityLinears'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchShippingActivity target = this.target;
        // A second call to unbind finds target already null and throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields are nulled, so the binding no longer refers to the activity.
        this.target = null;

        // Nulling each bound field stops the activity from holding references to its views after
        // unbinding.
        target.searchShippactivityZjsousuo = null;
        target.searchShippactivitySousuofx = null;
        target.searchShippactivityEdittext = null;
        target.searchShippactivitySousuo = null;
        target.searchShippactivityFinish = null;
        target.searchShippactivityEdittextClear = null;
        target.searchShippactivityXreccler = null;
        target.searchShippactivityDelete = null;
        target.searchShippactivityLinear = null;
        target.searchShippactivityLinears = null;
    }
}
