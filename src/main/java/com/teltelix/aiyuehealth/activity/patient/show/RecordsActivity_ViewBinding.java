/*
 * Binds the six views of RecordsActivity to its public fields by resource id and clears them
 * again. The one-argument constructor searches the activity's decor view, while the two-argument
 * one searches any given root. unbind is allowed once; a second call throws.
 */
package com.teltelix.aiyuehealth.activity.patient.show;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;

import com.teltelix.aiyuehealth.R;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.internal.Utils;

public class RecordsActivity_ViewBinding implements Unbinder {
  public RecordsActivity target;

  @UiThread
  public RecordsActivity_ViewBinding(RecordsActivity target) {
    // The decor view is the root, so every id in the activity's layout is in reach.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecordsActivity_ViewBinding(RecordsActivity target, View source) {
    this.target = target;

    // Each lookup fails immediately if the id is missing or the view's class does not match the
    // field.
    target.recordsFinish = Utils.findRequiredViewAsType(source, R.id.records_finish, "field 'recordsFinish'", LinearLayout.class);
    target.recordsJbxx = Utils.findRequiredViewAsType(source, R.id.records_jbxx, "field 'recordsJbxx'", RelativeLayout.class);
    target.recordsJws = Utils.findRequiredViewAsType(source, R.id.records_jws, "field 'recordsJws'", RelativeLayout.class);
    target.recordsJksj = Utils.findRequiredViewAsType(source, R.id.records_jksj, "field 'recordsJksj'", RelativeLayout.class);
    target.recordsTjbg = Utils.findRequiredViewAsType(source, R.id.records_tjbg, "field 'recordsTjbg'", RelativeLayout.class);
    target.recordsYyjl = Utils.findRequiredViewAsType(source, R.id.records_yyjl, "field 'recordsYyjl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecordsActivity target = this.target;
    // target is nulled just below, so a repeated unbind is rejected here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the views held by the activity.
    target.recordsFinish = null;
    target.recordsJbxx = null;
    target.recordsJws = null;
    target.recordsJksj = null;
    target.recordsTjbg = null;
    target.recordsYyjl = null;
  }
}
