/*
 * Fills XlhActivity's five view fields from a root view and nulls them again on unbind, using the
 * same pattern as the equipment screen's binding. The root defaults to the decor view, each lookup
 * is required and throws on a missing or wrongly typed view, and a second unbind throws.
 */
package com.teltelix.aiyuehealth.activity.patient.equipment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teltelix.aiyuehealth.R;

public class XlhActivity_ViewBinding implements Unbinder {
    public XlhActivity target;

    @UiThread
    public XlhActivity_ViewBinding(XlhActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public XlhActivity_ViewBinding(XlhActivity target, View source) {
        this.target = target;

        target.addequipmentFinish = Utils.findRequiredViewAsType(source, R.id.addequipment_finish, "field 'addequipmentFinish'", LinearLayout.class);
        target.xlhaddEdit = Utils.findRequiredViewAsType(source, R.id.xlhadd_edit, "field 'xlhaddEdit'", EditText.class);
        target.xlhaddDeleter = Utils.findRequiredViewAsType(source, R.id.xlhadd_deleter, "field 'xlhaddDeleter'", ImageView.class);
        target.xlhaddButton = Utils.findRequiredViewAsType(source, R.id.xlhadd_button, "field 'xlhaddButton'", Button.class);
        target.addequipmentFamily = Utils.findRequiredViewAsType(source, R.id.addequipment_family, "field 'addequipmentFamily'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        XlhActivity target = this.target;
        // A repeated unbind throws instead of clearing fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is dropped before the fields are nulled, so this object stops holding the
        // activity.
        this.target = null;

        target.addequipmentFinish = null;
        target.xlhaddEdit = null;
        target.xlhaddDeleter = null;
        target.xlhaddButton = null;
        target.addequipmentFamily = null;
    }
}
