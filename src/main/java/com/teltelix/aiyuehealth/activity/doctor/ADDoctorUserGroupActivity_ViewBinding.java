/*
 * Binds the four views of ADDoctorUserGroupActivity to its public fields, and nulls them again in
 * unbind. The one-argument constructor looks the views up in the window's decor view. The
 * two-argument one searches any given root view.
 */
package com.teltelix.aiyuehealth.activity.doctor;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;

import com.teltelix.aiyuehealth.R;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.internal.Utils;

public class ADDoctorUserGroupActivity_ViewBinding implements Unbinder {
  public ADDoctorUserGroupActivity target;

  @UiThread
  public ADDoctorUserGroupActivity_ViewBinding(ADDoctorUserGroupActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ADDoctorUserGroupActivity_ViewBinding(ADDoctorUserGroupActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with a message naming the quoted field when the id is missing
    // or the view is not of the given class. So the layout must contain all four ids with these
    // types.
    target.addoctorusergroupFinisha1 = Utils.findRequiredViewAsType(source, R.id.addoctorusergroup_finisha1, "field 'addoctorusergroupFinisha1'", LinearLayout.class);
    target.addoctorusergroupBianji = Utils.findRequiredViewAsType(source, R.id.addoctorusergroup_bianji, "field 'addoctorusergroupBianji'", Button.class);
    target.addoctorusergroupEdittext = Utils.findRequiredViewAsType(source, R.id.addoctorusergroup_edittext, "field 'addoctorusergroupEdittext'", EditText.class);
    target.addoctorusergroupClear = Utils.findRequiredViewAsType(source, R.id.addoctorusergroup_clear, "field 'addoctorusergroupClear'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ADDoctorUserGroupActivity target = this.target;
    // Only one unbind is allowed: the first call nulls target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addoctorusergroupFinisha1 = null;
    target.addoctorusergroupBianji = null;
    target.addoctorusergroupEdittext = null;
    target.addoctorusergroupClear = null;
  }
}
