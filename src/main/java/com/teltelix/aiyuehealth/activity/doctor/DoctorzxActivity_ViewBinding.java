/*
 * Finds the five views of DoctorzxActivity by id and assigns them to its public fields, searching
 * the window's decor view when no source is given. unbind sets those fields back to null.
 * findRequiredViewAsType fails if an id is missing or its view has another type.
 */
package com.teltelix.aiyuehealth.activity.doctor;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teltelix.aiyuehealth.R;

public class DoctorzxActivity_ViewBinding implements Unbinder {
  public DoctorzxActivity target;

  @UiThread
  public DoctorzxActivity_ViewBinding(DoctorzxActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DoctorzxActivity_ViewBinding(DoctorzxActivity target, View source) {
    // Kept so unbind knows which activity to clear; it is null after unbind.
    this.target = target;

    target.addshipaddressFinish = Utils.findRequiredViewAsType(source, R.id.addshipaddress_finish, "field 'addshipaddressFinish'", LinearLayout.class);
    target.addshipaddressText = Utils.findRequiredViewAsType(source, R.id.addshipaddress_text, "field 'addshipaddressText'", TextView.class);
    target.addshipaddressDelete = Utils.findRequiredViewAsType(source, R.id.addshipaddress_delete, "field 'addshipaddressDelete'", TextView.class);
    target.doctorzxNeirong = Utils.findRequiredViewAsType(source, R.id.doctorzx_neirong, "field 'doctorzxNeirong'", EditText.class);
    target.doctorzxAnli = Utils.findRequiredViewAsType(source, R.id.doctorzx_anli, "field 'doctorzxAnli'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DoctorzxActivity target = this.target;
    // Calling unbind a second time throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addshipaddressFinish = null;
    target.addshipaddressText = null;
    target.addshipaddressDelete = null;
    target.doctorzxNeirong = null;
    target.doctorzxAnli = null;
  }
}
