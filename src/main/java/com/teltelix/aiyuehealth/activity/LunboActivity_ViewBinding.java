/*
 * Binds LunboActivity's ViewPager, its three RadioButtons and their RadioGroup to the matching
 * layout ids on construction, and nulls those five fields in unbind(), following ButterKnife's
 * Unbinder contract.
 */
package com.teltelix.aiyuehealth.activity;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teltelix.aiyuehealth.R;

public class LunboActivity_ViewBinding implements Unbinder {
  public LunboActivity target;

  @UiThread
  public LunboActivity_ViewBinding(LunboActivity target) {
    // Uses the window decor view as the lookup root, so the activity's content must be set before
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LunboActivity_ViewBinding(LunboActivity target, View source) {
    this.target = target;

    // An id missing from source, or bound to a view of another class, makes this lookup throw
    // IllegalStateException naming the quoted field.
    target.viewpagerId = Utils.findRequiredViewAsType(source, R.id.viewpager_id, "field 'viewpagerId'", ViewPager.class);
    target.lunboRadio1 = Utils.findRequiredViewAsType(source, R.id.lunbo_radio1, "field 'lunboRadio1'", RadioButton.class);
    target.lunboRadio2 = Utils.findRequiredViewAsType(source, R.id.lunbo_radio2, "field 'lunboRadio2'", RadioButton.class);
    target.lunboRadio3 = Utils.findRequiredViewAsType(source, R.id.lunbo_radio3, "field 'lunboRadio3'", RadioButton.class);
    target.lunboRadio = Utils.findRequiredViewAsType(source, R.id.lunbo_radio, "field 'lunboRadio'", RadioGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LunboActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared first so that a second unbind() throws rather than repeating the nulling.
    this.target = null;

    target.viewpagerId = null;
    target.lunboRadio1 = null;
    target.lunboRadio2 = null;
    target.lunboRadio3 = null;
    target.lunboRadio = null;
  }
}
