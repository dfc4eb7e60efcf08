/*
 * Binds FamilyActivity's three view fields to the views with matching ids under a root view, and
 * unbind sets them back to null.
 */
package com.teltelix.aiyuehealth.activity.patient.family;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.teltelix.aiyuehealth.R;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.internal.Utils;

public class FamilyActivity_ViewBinding implements Unbinder {
  public FamilyActivity target;

  @UiThread
  public FamilyActivity_ViewBinding(FamilyActivity target) {
    // Uses the activity's decor view as the root, so the whole window is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FamilyActivity_ViewBinding(FamilyActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, naming the
    // field in the message.
    target.addequipmentFinish = Utils.findRequiredViewAsType(source, R.id.addequipment_finish, "field 'addequipmentFinish'", LinearLayout.class);
    target.familyRecycler = Utils.findRequiredViewAsType(source, R.id.family_recycler, "field 'familyRecycler'", RecyclerView.class);
    target.addfamilyButton = Utils.findRequiredViewAsType(source, R.id.addfamily_button, "field 'addfamilyButton'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FamilyActivity target = this.target;
    // unbind may run only once; a second call throws because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addequipmentFinish = null;
    target.familyRecycler = null;
    target.addfamilyButton = null;
  }
}
