/*
 * Binds the five views of QueryMedicationRecordActivity to its public fields by resource id and
 * clears them again. The one-argument constructor searches the activity's decor view, while the
 * two-argument one searches any given root. unbind is allowed once per binding; a second call
 * throws.
 */
package com.teltelix.aiyuehealth.activity.patient.show;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.teltelix.aiyuehealth.R;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.internal.Utils;

public class QueryMedicationRecordActivity_ViewBinding implements Unbinder {
  public QueryMedicationRecordActivity target;

  @UiThread
  public QueryMedicationRecordActivity_ViewBinding(QueryMedicationRecordActivity target) {
    // The window decor view is the root, so every id in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QueryMedicationRecordActivity_ViewBinding(QueryMedicationRecordActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails at bind time if the id is missing or the view has a different
    // class, and names the field in the message.
    target.queryMedicationFinish = Utils.findRequiredViewAsType(source, R.id.query_medication_finish, "field 'queryMedicationFinish'", LinearLayout.class);
    target.queryMedicationXztext = Utils.findRequiredViewAsType(source, R.id.query_medication_xztext, "field 'queryMedicationXztext'", TextView.class);
    target.queryMedicationXrecycler = Utils.findRequiredViewAsType(source, R.id.query_medication_xrecycler, "field 'queryMedicationXrecycler'", XRecyclerView.class);
    target.queryMedicationLinear1 = Utils.findRequiredViewAsType(source, R.id.query_medication_linear1, "field 'queryMedicationLinear1'", LinearLayout.class);
    target.queryMedicationLinear2 = Utils.findRequiredViewAsType(source, R.id.query_medication_linear2, "field 'queryMedicationLinear2'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QueryMedicationRecordActivity target = this.target;
    // target is cleared below, so this check turns a second unbind into an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding views after unbinding.
    target.queryMedicationFinish = null;
    target.queryMedicationXztext = null;
    target.queryMedicationXrecycler = null;
    target.queryMedicationLinear1 = null;
    target.queryMedicationLinear2 = null;
  }
}
