/*
 * Generated view binding for DoctorCashRecordActivity. The constructor looks up seven views by id
 * under the given root and stores them in the activity's fields. unbind sets those fields back to
 * null and drops the activity.
 */
package com.teltelix.aiyuehealth.activity.doctor;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.teltelix.aiyuehealth.R;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

public class DoctorCashRecordActivity_ViewBinding implements Unbinder {
  public DoctorCashRecordActivity target;

  @UiThread
  public DoctorCashRecordActivity_ViewBinding(DoctorCashRecordActivity target) {
    // Searches from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DoctorCashRecordActivity_ViewBinding(DoctorCashRecordActivity target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the quoted field if the id is absent or the view is
    // not of the expected class.
    target.myincomeIncloudText = Utils.findRequiredViewAsType(source, R.id.myincome_incloud_text, "field 'myincomeIncloudText'", TextView.class);
    target.myincomeIncloudTitle = Utils.findRequiredViewAsType(source, R.id.myincome_incloud_title, "field 'myincomeIncloudTitle'", TextView.class);
    target.myincomeIncloudFinish = Utils.findRequiredViewAsType(source, R.id.myincome_incloud_finish, "field 'myincomeIncloudFinish'", LinearLayout.class);
    target.DoctorCashRecordXrecycler = Utils.findRequiredViewAsType(source, R.id.DoctorCashRecord_xrecycler, "field 'DoctorCashRecordXrecycler'", XRecyclerView.class);
    // The field named DoctorCashRecordNiceSpinner receives the TextView with id
    // myincome_activity_text.
    target.DoctorCashRecordNiceSpinner = Utils.findRequiredViewAsType(source, R.id.myincome_activity_text, "field 'DoctorCashRecordNiceSpinner'", TextView.class);
    target.myincomeXrecyclerLinear1 = Utils.findRequiredViewAsType(source, R.id.myincome_xrecycler_linear1, "field 'myincomeXrecyclerLinear1'", LinearLayout.class);
    target.myincomeXrecyclerLinear2 = Utils.findRequiredViewAsType(source, R.id.myincome_xrecycler_linear2, "field 'myincomeXrecyclerLinear2'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DoctorCashRecordActivity target = this.target;
    // Calling unbind twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myincomeIncloudText = null;
    target.myincomeIncloudTitle = null;
    target.myincomeIncloudFinish = null;
    target.DoctorCashRecordXrecycler = null;
    target.DoctorCashRecordNiceSpinner = null;
    target.myincomeXrecyclerLinear1 = null;
    target.myincomeXrecyclerLinear2 = null;
  }
}
