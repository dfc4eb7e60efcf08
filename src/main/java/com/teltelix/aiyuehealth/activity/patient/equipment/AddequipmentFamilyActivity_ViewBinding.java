/*
 * Binds the activity's three annotated view fields by looking up each id in a root view, and
 * clears them again on unbind. The one-argument constructor uses the window's decor view as that
 * root. Unbind may run only once, because a second call finds target null and throws.
 */
package com.teltelix.aiyuehealth.activity.patient.equipment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teltelix.aiyuehealth.R;

public class AddequipmentFamilyActivity_ViewBinding implements Unbinder {

    @UiThread
    public AddequipmentFamilyActivity_ViewBinding(AddequipmentFamilyActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddequipmentFamilyActivity_ViewBinding(AddequipmentFamilyActivity target, View source) {
        this.target = target;
        // A required lookup throws an exception naming the field if the id is missing or the view
        // has another type.
        target.addequipmentFinish = Utils.findRequiredViewAsType(source, R.id.addequipment_finish, "field 'addequipmentFinish'", LinearLayout.class);
        target.addequipmentFamily = Utils.findRequiredViewAsType(source, R.id.addequipment_family, "field 'addequipmentFamily'", TextView.class);
        target.addequipmentfamilyRecycler = Utils.findRequiredViewAsType(source, R.id.addequipmentfamily_recycler, "field 'addequipmentfamilyRecycler'", RecyclerView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        AddequipmentFamilyActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields makes any later unbind call throw.
        this.target = null;

        target.addequipmentFinish = null;
        target.addequipmentFamily = null;
        target.addequipmentfamilyRecycler = null;
    }

    public AddequipmentFamilyActivity target;
}
