/*
 * Fills the four view fields of EssentialInformationActivity from its layout and clears them in
 * unbind. The one-argument constructor searches the window's decor view, and the two-argument one
 * searches a given root. The RecyclerView and the two LinearLayouts bound here are the views the
 * activity fills and toggles.
 */
package com.teltelix.aiyuehealth.activity.patient.show;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.teltelix.aiyuehealth.R;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.internal.Utils;

public class EssentialInformationActivity_ViewBinding implements Unbinder {
  public EssentialInformationActivity target;

  @UiThread
  public EssentialInformationActivity_ViewBinding(EssentialInformationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EssentialInformationActivity_ViewBinding(EssentialInformationActivity target,
      View source) {
    this.target = target;

    // Each id must be present under source with the stated class, or the lookup throws and names
    // the field.
    target.essentialinformationRelativeFinish = Utils.findRequiredViewAsType(source, R.id.essentialinformation_relative_finish, "field 'essentialinformationRelativeFinish'", RelativeLayout.class);
    target.essentialinformationRecycler = Utils.findRequiredViewAsType(source, R.id.essentialinformation_recycler, "field 'essentialinformationRecycler'", RecyclerView.class);
    target.essentialinformationLinear1 = Utils.findRequiredViewAsType(source, R.id.essentialinformation_linear1, "field 'essentialinformationLinear1'", LinearLayout.class);
    target.essentialinformationLinear2 = Utils.findRequiredViewAsType(source, R.id.essentialinformation_linear2, "field 'essentialinformationLinear2'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EssentialInformationActivity target = this.target;
    // target also serves as the bound flag: null means unbind already ran, so a second call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.essentialinformationRelativeFinish = null;
    target.essentialinformationRecycler = null;
    target.essentialinformationLinear1 = null;
    target.essentialinformationLinear2 = null;
  }
}
