/*
 * Binds AddequipmentAddActivity's finish button and MyGridView from the layout into its fields and
 * clears them on unbind, following ButterKnife's Unbinder contract.
 */
package com.teltelix.aiyuehealth.activity.patient.equipment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teltelix.aiyuehealth.R;
import com.teltelix.aiyuehealth.view.MyGridView;

public class AddequipmentAddActivity_ViewBinding implements Unbinder {
    public AddequipmentAddActivity target;

    @UiThread
    public AddequipmentAddActivity_ViewBinding(AddequipmentAddActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddequipmentAddActivity_ViewBinding(AddequipmentAddActivity target, View source) {
        this.target = target;

        // Each required lookup throws an exception naming the field if the id is missing or the
        // view is not of the requested type.
        target.addequipmentFinish = Utils.findRequiredViewAsType(source, R.id.addequipment_finish, "field 'addequipmentFinish'", LinearLayout.class);
        target.addequipmentaddGridView = Utils.findRequiredViewAsType(source, R.id.addequipmentadd_GridView, "field 'addequipmentaddGridView'", MyGridView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AddequipmentAddActivity target = this.target;
        // Throws on a second call because the first call nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.addequipmentFinish = null;
        target.addequipmentaddGridView = null;
    }
}
