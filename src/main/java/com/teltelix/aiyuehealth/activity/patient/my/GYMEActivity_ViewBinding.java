/*
 * Looks up the seven views of the about screen in a root view and stores each one in the matching
 * field of the activity; unbind sets those fields back to null. The one-argument constructor uses
 * the window's decor view as the root, so the layout must already be in place. Each lookup fails
 * at once if the id is missing from the layout or the view has a different type than the field
 * expects.
 */
package com.teltelix.aiyuehealth.activity.patient.my;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teltelix.aiyuehealth.R;

public class GYMEActivity_ViewBinding implements Unbinder {
  /**
   * Stays non-null until the first unbind; unbind then treats null as a sign that the fields were
   * already cleared.
   */
  public GYMEActivity target;

  @UiThread
  public GYMEActivity_ViewBinding(GYMEActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GYMEActivity_ViewBinding(GYMEActivity target, View source) {
    this.target = target;

    target.addshipaddressFinish = Utils.findRequiredViewAsType(source, R.id.addshipaddress_finish, "field 'addshipaddressFinish'", LinearLayout.class);
    target.addshipaddressText = Utils.findRequiredViewAsType(source, R.id.addshipaddress_text, "field 'addshipaddressText'", TextView.class);
    target.addshipaddressDelete = Utils.findRequiredViewAsType(source, R.id.addshipaddress_delete, "field 'addshipaddressDelete'", TextView.class);
    target.gywmRecycler = Utils.findRequiredViewAsType(source, R.id.gywm_recycler, "field 'gywmRecycler'", RecyclerView.class);
    target.linearliayou = Utils.findRequiredViewAsType(source, R.id.linearliayou, "field 'linearliayou'", LinearLayout.class);
    target.gymeTextbanben = Utils.findRequiredViewAsType(source, R.id.gyme_textbanben, "field 'gymeTextbanben'", TextView.class);
    target.gymeLinearlayout = Utils.findRequiredViewAsType(source, R.id.gyme_linearlayout, "field 'gymeLinearlayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GYMEActivity target = this.target;
    // A second unbind call throws here, since target was set to null below on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addshipaddressFinish = null;
    target.addshipaddressText = null;
    target.addshipaddressDelete = null;
    target.gywmRecycler = null;
    target.linearliayou = null;
    target.gymeTextbanben = null;
    target.gymeLinearlayout = null;
  }
}
