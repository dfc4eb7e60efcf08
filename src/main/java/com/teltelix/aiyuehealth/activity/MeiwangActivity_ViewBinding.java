/*
 * Binds MeiwangActivity's two Button fields from its layout when constructed and clears them again
 * in unbind(), which may run only once per binding instance.
 */
package com.teltelix.aiyuehealth.activity;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teltelix.aiyuehealth.R;

public class MeiwangActivity_ViewBinding implements Unbinder {
  public MeiwangActivity target;

  @UiThread
  public MeiwangActivity_ViewBinding(MeiwangActivity target) {
    // The decor view covers the whole window, so both ids resolve only after the activity's
    // content is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MeiwangActivity_ViewBinding(MeiwangActivity target, View source) {
    this.target = target;

    target.btnShezhiwnagluo = Utils.findRequiredViewAsType(source, R.id.btn_shezhiwnagluo, "field 'btnShezhiwnagluo'", Button.class);
    target.btnFanhui = Utils.findRequiredViewAsType(source, R.id.btn_fanhui, "field 'btnFanhui'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MeiwangActivity target = this.target;
    // A null target means unbind() already ran; this case is reported as an IllegalStateException.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.btnShezhiwnagluo = null;
    target.btnFanhui = null;
  }
}
