/*
 * Binds the seven views of AddBankActivity to its public fields and nulls them again in unbind.
 * The views are looked up either in the window's decor view or in a given root view.
 */
package com.teltelix.aiyuehealth.activity.doctor;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.teltelix.aiyuehealth.R;
import com.teltelix.aiyuehealth.view.LastInputEditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.internal.Utils;

public class AddBankActivity_ViewBinding implements Unbinder {
  public AddBankActivity target;

  @UiThread
  public AddBankActivity_ViewBinding(AddBankActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddBankActivity_ViewBinding(AddBankActivity target, View source) {
    this.target = target;

    target.BankFanhui = Utils.findRequiredViewAsType(source, R.id.AddBank_fanhui, "field 'BankFanhui'", LinearLayout.class);
    target.avatarImg = Utils.findRequiredViewAsType(source, R.id.avatar_img, "field 'avatarImg'", LinearLayout.class);
    // Both the card-number and holder-name ids must resolve to LastInputEditText.
    // findRequiredViewAsType fails with a message naming the field if an id is missing or the
    // class does not match.
    target.showResult = Utils.findRequiredViewAsType(source, R.id.show_result, "field 'showResult'", LastInputEditText.class);
    target.addBankName = Utils.findRequiredViewAsType(source, R.id.addBank_name, "field 'addBankName'", LastInputEditText.class);
    target.addbankBc = Utils.findRequiredViewAsType(source, R.id.addbank_bc, "field 'addbankBc'", Button.class);
    target.addBankYh = Utils.findRequiredViewAsType(source, R.id.addBank_yh, "field 'addBankYh'", TextView.class);
    target.addBankYhLinear = Utils.findRequiredViewAsType(source, R.id.addBank_yh_linear, "field 'addBankYhLinear'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddBankActivity target = this.target;
    // unbind may run only once: the first call nulls target, so a second call throws before any
    // field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.BankFanhui = null;
    target.avatarImg = null;
    target.showResult = null;
    target.addBankName = null;
    target.addbankBc = null;
    target.addBankYh = null;
    target.addBankYhLinear = null;
  }
}
