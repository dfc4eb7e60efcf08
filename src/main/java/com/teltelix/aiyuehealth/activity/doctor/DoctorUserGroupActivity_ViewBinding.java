/*
 * Finds the three views of DoctorUserGroupActivity by id and assigns them to its public fields,
 * then clears them again in unbind. The one-argument constructor searches the window's decor view.
 * findRequiredViewAsType fails when an id is missing or its view has another type.
 */
package com.teltelix.aiyuehealth.activity.doctor;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.teltelix.aiyuehealth.R;

public class DoctorUserGroupActivity_ViewBinding implements Unbinder {
  public DoctorUserGroupActivity target;

  @UiThread
  public DoctorUserGroupActivity_ViewBinding(DoctorUserGroupActivity target) {
    // Delegates with the whole decor view as the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DoctorUserGroupActivity_ViewBinding(DoctorUserGroupActivity target, View source) {
    this.target = target;

    target.addshipaddressText = Utils.findRequiredViewAsType(source, R.id.addshipaddress_text, "field 'addshipaddressText'", TextView.class);
    target.addshipaddressFinish = Utils.findRequiredViewAsType(source, R.id.addshipaddress_finish, "field 'addshipaddressFinish'", LinearLayout.class);
    target.doctorusergroupActivityXrecycler = Utils.findRequiredViewAsType(source, R.id.doctorusergroup_activity_xrecycler, "field 'doctorusergroupActivityXrecycler'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DoctorUserGroupActivity target = this.target;
    // A second unbind throws, because target was already set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the fields so the activity no longer refers to the views.
    target.addshipaddressText = null;
    target.addshipaddressFinish = null;
    target.doctorusergroupActivityXrecycler = null;
  }
}
