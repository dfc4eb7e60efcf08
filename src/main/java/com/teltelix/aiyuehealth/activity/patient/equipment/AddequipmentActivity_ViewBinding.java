/*
 * Binds AddequipmentActivity's recycler, add button, title text and finish button from the layout
 * into the activity's fields, and nulls them on unbind. The binding keeps the target until unbind,
 * which may be called only once.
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

public class AddequipmentActivity_ViewBinding implements Unbinder {
    public AddequipmentActivity target;

    @UiThread
    public AddequipmentActivity_ViewBinding(AddequipmentActivity target) {
        // Searches the activity's decor view, so setContentView must already have run.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddequipmentActivity_ViewBinding(AddequipmentActivity target, View source) {
        this.target = target;

        // A missing id or a view of another type makes the lookup throw an exception naming the
        // field, so the layout must supply all four views with these types.
        target.addequipmentRecycler = Utils.findRequiredViewAsType(source, R.id.addequipment_recycler, "field 'addequipmentRecycler'", RecyclerView.class);
        target.addequipmentAdd = Utils.findRequiredViewAsType(source, R.id.addequipment_add, "field 'addequipmentAdd'", LinearLayout.class);
        target.addequipmentFamily = Utils.findRequiredViewAsType(source, R.id.addequipment_family, "field 'addequipmentFamily'", TextView.class);
        target.addequipmentFinish = Utils.findRequiredViewAsType(source, R.id.addequipment_finish, "field 'addequipmentFinish'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AddequipmentActivity target = this.target;
        // A repeated unbind throws here, because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.addequipmentRecycler = null;
        target.addequipmentAdd = null;
        target.addequipmentFamily = null;
        target.addequipmentFinish = null;
    }
}
