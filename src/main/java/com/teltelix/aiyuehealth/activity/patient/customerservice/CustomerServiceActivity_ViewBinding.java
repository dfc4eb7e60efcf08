/*
 * Wires the ten views of CustomerServiceActivity's layout, among them a RecyclerView, an EditText
 * and a Button, into the activity's public fields, and clears them again on unbind. Construction
 * resolves every view from the given root. Unbind is allowed once and then nulls each field it
 * set, so the activity must not touch these views afterwards.
 */
package com.teltelix.aiyuehealth.activity.patient.customerservice;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teltelix.aiyuehealth.R;

public class CustomerServiceActivity_ViewBinding implements Unbinder {
    public CustomerServiceActivity target;

    @UiThread
    public CustomerServiceActivity_ViewBinding(CustomerServiceActivity target) {
        // Uses the window's decor view as the search root, so the activity's content view has to
        // be in place before this constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CustomerServiceActivity_ViewBinding(CustomerServiceActivity target, View source) {
        this.target = target;

        target.customImg = Utils.findRequiredViewAsType(source, R.id.custom_img, "field 'customImg'", ImageView.class);
        target.customName = Utils.findRequiredViewAsType(source, R.id.custom_name, "field 'customName'", TextView.class);
        target.customRecycler = Utils.findRequiredViewAsType(source, R.id.custom_recycler, "field 'customRecycler'", RecyclerView.class);
        target.customEdit = Utils.findRequiredViewAsType(source, R.id.custom_edit, "field 'customEdit'", EditText.class);
        target.customButtone = Utils.findRequiredViewAsType(source, R.id.custom_buttone, "field 'customButtone'", Button.class);
        target.customKefuzhong = Utils.findRequiredViewAsType(source, R.id.custom_kefuzhong, "field 'customKefuzhong'", LinearLayout.class);
        target.customNamekefu = Utils.findRequiredViewAsType(source, R.id.custom_namekefu, "field 'customNamekefu'", TextView.class);
        // The fields addequipmentFinish and addequipmentText read the ids addequipment_finish1 and
        // addequipment_text1, not the ids whose names match the field names. Any change to these
        // layout ids must be mirrored here.
        target.addequipmentFinish = Utils.findRequiredViewAsType(source, R.id.addequipment_finish1, "field 'addequipmentFinish'", LinearLayout.class);
        target.addequipmentText = Utils.findRequiredViewAsType(source, R.id.addequipment_text1, "field 'addequipmentText'", TextView.class);
        target.customEditLinear = Utils.findRequiredViewAsType(source, R.id.custom_edit_linear, "field 'customEditLinear'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CustomerServiceActivity target = this.target;
        // Target is read into a local and the field is nulled before the views are cleared, so a
        // repeated call fails at once instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.customImg = null;
        target.customName = null;
        target.customRecycler = null;
        target.customEdit = null;
        target.customButtone = null;
        target.customKefuzhong = null;
        target.customNamekefu = null;
        target.addequipmentFinish = null;
        target.addequipmentText = null;
        target.customEditLinear = null;
    }
}
