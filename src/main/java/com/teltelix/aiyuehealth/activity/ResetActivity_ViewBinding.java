/*
 * Binds the eight views of ResetActivity to its @BindView fields by resource id and clears them
 * again on unbind. The one-argument constructor looks them up under the activity's decor view; the
 * two-argument one searches any given root view. unbind can be called only once, because it drops
 * the target reference before nulling the fields.
 */
package com.teltelix.aiyuehealth.activity;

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

public class ResetActivity_ViewBinding implements Unbinder {
  public ResetActivity target;

  @UiThread
  public ResetActivity_ViewBinding(ResetActivity target) {
    // Uses the whole window's decor view as the root, so every id must exist somewhere in the
    // activity's current view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ResetActivity_ViewBinding(ResetActivity target, View source) {
    this.target = target;

    // Each lookup is required, so a layout that lacks one of these ids or gives it a different
    // view type makes construction fail.
    target.resetPhone = Utils.findRequiredViewAsType(source, R.id.reset_phone, "field 'resetPhone'", TextView.class);
    target.resetPwd = Utils.findRequiredViewAsType(source, R.id.reset_pwd, "field 'resetPwd'", EditText.class);
    target.resetTj = Utils.findRequiredViewAsType(source, R.id.reset_tj, "field 'resetTj'", Button.class);
    target.resetFinish = Utils.findRequiredViewAsType(source, R.id.reset_finish, "field 'resetFinish'", ImageView.class);
    target.resetCod = Utils.findRequiredViewAsType(source, R.id.reset_cod, "field 'resetCod'", EditText.class);
    target.resetFscode = Utils.findRequiredViewAsType(source, R.id.reset_fscode, "field 'resetFscode'", TextView.class);
    target.resetFinish1 = Utils.findRequiredViewAsType(source, R.id.reset_finish1, "field 'resetFinish1'", LinearLayout.class);
    target.resetPhoneEdit = Utils.findRequiredViewAsType(source, R.id.reset_phone_edit, "field 'resetPhoneEdit'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ResetActivity target = this.target;
    // target is set to null below, so a second unbind throws here instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.resetPhone = null;
    target.resetPwd = null;
    target.resetTj = null;
    target.resetFinish = null;
    target.resetCod = null;
    target.resetFscode = null;
    target.resetFinish1 = null;
    target.resetPhoneEdit = null;
  }
}
