/*
 * Binds the AddFamilyActivity view fields to the views with matching ids and clears them again on
 * unbind, following the ButterKnife Unbinder contract. The one-argument constructor searches the
 * activity's decor view, and unbind may run only once.
 */
package com.teltelix.aiyuehealth.activity.patient.family;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.teltelix.aiyuehealth.R;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.internal.Utils;

public class AddFamilyActivity_ViewBinding implements Unbinder {
  public AddFamilyActivity target;

  @UiThread
  public AddFamilyActivity_ViewBinding(AddFamilyActivity target) {
    // The window's decor view is the root, so each id is looked up across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddFamilyActivity_ViewBinding(AddFamilyActivity target, View source) {
    this.target = target;

    // Each lookup uses Utils.findRequiredViewAsType, which fails with the quoted field name when
    // the id is missing or the view has another type, so a layout change shows up at bind time.
    target.addequipmentFinish = Utils.findRequiredViewAsType(source, R.id.addequipment_finish, "field 'addequipmentFinish'", LinearLayout.class);
    target.addequipmentFamily = Utils.findRequiredViewAsType(source, R.id.addequipment_family, "field 'addequipmentFamily'", TextView.class);
    target.familyaddName = Utils.findRequiredViewAsType(source, R.id.familyadd_name, "field 'familyaddName'", EditText.class);
    target.familyaddGuanxi = Utils.findRequiredViewAsType(source, R.id.familyadd_guanxi, "field 'familyaddGuanxi'", TextView.class);
    target.familyaddRiqi = Utils.findRequiredViewAsType(source, R.id.familyadd_riqi, "field 'familyaddRiqi'", TextView.class);
    target.familyaddPhone = Utils.findRequiredViewAsType(source, R.id.familyadd_phone, "field 'familyaddPhone'", EditText.class);
    target.familyaddShenfenzhenghao = Utils.findRequiredViewAsType(source, R.id.familyadd_shenfenzhenghao, "field 'familyaddShenfenzhenghao'", EditText.class);
    target.familyaddAddres = Utils.findRequiredViewAsType(source, R.id.familyadd_addres, "field 'familyaddAddres'", TextView.class);
    target.familyaddButton = Utils.findRequiredViewAsType(source, R.id.familyadd_button, "field 'familyaddButton'", Button.class);
    target.familyaddXingbie = Utils.findRequiredViewAsType(source, R.id.familyadd_xingbie, "field 'familyaddXingbie'", TextView.class);
    target.familyaddShengao = Utils.findRequiredViewAsType(source, R.id.familyadd_shengao, "field 'familyaddShengao'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddFamilyActivity target = this.target;
    // target is cleared before the fields, so a second unbind call throws IllegalStateException
    // instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting each field to null drops the activity's references to its views.
    target.addequipmentFinish = null;
    target.addequipmentFamily = null;
    target.familyaddName = null;
    target.familyaddGuanxi = null;
    target.familyaddRiqi = null;
    target.familyaddPhone = null;
    target.familyaddShenfenzhenghao = null;
    target.familyaddAddres = null;
    target.familyaddButton = null;
    target.familyaddXingbie = null;
    target.familyaddShengao = null;
  }
}
