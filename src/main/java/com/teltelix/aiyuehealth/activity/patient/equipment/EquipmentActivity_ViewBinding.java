/*
 * Connects EquipmentActivity's annotated view fields to views under a root view, and clears them
 * again. The one-argument constructor uses the activity window's decor view as the root; the
 * two-argument one looks up each of the nine ids with Utils.findRequiredViewAsType, which throws
 * if a view is missing or has another type. unbind nulls the same nine fields and the stored
 * target, so a second unbind throws instead of running twice. Binding has to happen before
 * setcCreate touches these fields, or they are still null.
 */
package com.teltelix.aiyuehealth.activity.patient.equipment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teltelix.aiyuehealth.R;
import com.teltelix.aiyuehealth.blewifi.RadarView;

public class EquipmentActivity_ViewBinding implements Unbinder {
    /**
     * Non-null only between binding and unbind, and it is the value unbind checks to detect a
     * repeated call.
     */
    public EquipmentActivity target;

    @UiThread
    public EquipmentActivity_ViewBinding(EquipmentActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EquipmentActivity_ViewBinding(EquipmentActivity target, View source) {
        this.target = target;

        // The quoted field name is used in the exception message if this lookup fails.
        target.addequipmentFinish = Utils.findRequiredViewAsType(source, R.id.addequipment_finish, "field 'addequipmentFinish'", LinearLayout.class);
        target.activityEquipmentImg = Utils.findRequiredViewAsType(source, R.id.activity_equipment_img, "field 'activityEquipmentImg'", ImageView.class);
        target.activityEquipmentName = Utils.findRequiredViewAsType(source, R.id.activity_equipment_name, "field 'activityEquipmentName'", TextView.class);
        target.activityEquipmentIcon = Utils.findRequiredViewAsType(source, R.id.activity_equipment_icon, "field 'activityEquipmentIcon'", TextView.class);
        target.activityEquipmentButErweima = Utils.findRequiredViewAsType(source, R.id.activity_equipment_but_erweima, "field 'activityEquipmentButErweima'", Button.class);
        target.activityEquipmentButXlh = Utils.findRequiredViewAsType(source, R.id.activity_equipment_but_xlh, "field 'activityEquipmentButXlh'", Button.class);
        target.activityEquipmentLinearLayout1 = Utils.findRequiredViewAsType(source, R.id.activity_equipment_LinearLayout1, "field 'activityEquipmentLinearLayout1'", LinearLayout.class);
        target.activityEquipmentLinearLayout2 = Utils.findRequiredViewAsType(source, R.id.activity_equipment_LinearLayout2, "field 'activityEquipmentLinearLayout2'", RelativeLayout.class);
        target.activityEquipmentRadarView = Utils.findRequiredViewAsType(source, R.id.activity_equipment_RadarView, "field 'activityEquipmentRadarView'", RadarView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        EquipmentActivity target = this.target;
        // A second unbind fails loudly rather than repeating silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so this object no longer holds the activity.
        this.target = null;

        target.addequipmentFinish = null;
        target.activityEquipmentImg = null;
        target.activityEquipmentName = null;
        target.activityEquipmentIcon = null;
        target.activityEquipmentButErweima = null;
        target.activityEquipmentButXlh = null;
        target.activityEquipmentLinearLayout1 = null;
        target.activityEquipmentLinearLayout2 = null;
        target.activityEquipmentRadarView = null;
    }
}
