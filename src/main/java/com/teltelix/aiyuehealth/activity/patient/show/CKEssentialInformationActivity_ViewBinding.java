/*
 * Copies the eight views of CKEssentialInformationActivity's layout into the activity's public
 * fields, and clears them again in unbind. The one-argument constructor searches the activity's
 * window, and the two-argument one searches a given root view. unbind releases the views and may
 * run only once per binding.
 */
package com.teltelix.aiyuehealth.activity.patient.show;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.teltelix.aiyuehealth.R;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.internal.Utils;

public class CKEssentialInformationActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; unbind sets it to null, which is how a repeated unbind
   * is detected.
   */
  public CKEssentialInformationActivity target;

  @UiThread
  public CKEssentialInformationActivity_ViewBinding(CKEssentialInformationActivity target) {
    // Uses the window's decor view as the search root, so each id must be somewhere in the
    // activity's current content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CKEssentialInformationActivity_ViewBinding(CKEssentialInformationActivity target,
      View source) {
    this.target = target;

    // Each lookup finds the id under source and casts it to the field's class; a missing view or a
    // wrong class throws, and the quoted field name appears in that error. The layout must already
    // be in place when this constructor runs.
    target.ckessentialinformationRelativeFinish = Utils.findRequiredViewAsType(source, R.id.ckessentialinformation_relative_finish, "field 'ckessentialinformationRelativeFinish'", RelativeLayout.class);
    target.ckessentialinformationName = Utils.findRequiredViewAsType(source, R.id.ckessentialinformation_name, "field 'ckessentialinformationName'", TextView.class);
    target.ckessentialinformationXingbie = Utils.findRequiredViewAsType(source, R.id.ckessentialinformation_xingbie, "field 'ckessentialinformationXingbie'", TextView.class);
    target.ckessentialinformationGuanxi = Utils.findRequiredViewAsType(source, R.id.ckessentialinformation_guanxi, "field 'ckessentialinformationGuanxi'", TextView.class);
    target.ckessentialinformationRiqi = Utils.findRequiredViewAsType(source, R.id.ckessentialinformation_riqi, "field 'ckessentialinformationRiqi'", TextView.class);
    target.ckessentialinformationPhone = Utils.findRequiredViewAsType(source, R.id.ckessentialinformation_phone, "field 'ckessentialinformationPhone'", TextView.class);
    target.ckessentialinformationShenfenzhenghao = Utils.findRequiredViewAsType(source, R.id.ckessentialinformation_shenfenzhenghao, "field 'ckessentialinformationShenfenzhenghao'", TextView.class);
    target.ckessentialinformationAddres = Utils.findRequiredViewAsType(source, R.id.ckessentialinformation_addres, "field 'ckessentialinformationAddres'", TextView.class);

  }

  @Override
  @CallSuper
  public void unbind() {
    CKEssentialInformationActivity target = this.target;
    // target is nulled before the fields, so a second call fails here instead of repeating the
    // work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references means the binding no longer keeps the activity's views reachable.
    target.ckessentialinformationRelativeFinish = null;
    target.ckessentialinformationName = null;
    target.ckessentialinformationXingbie = null;
    target.ckessentialinformationGuanxi = null;
    target.ckessentialinformationRiqi = null;
    target.ckessentialinformationPhone = null;
    target.ckessentialinformationShenfenzhenghao = null;
    target.ckessentialinformationAddres = null;

  }
}
