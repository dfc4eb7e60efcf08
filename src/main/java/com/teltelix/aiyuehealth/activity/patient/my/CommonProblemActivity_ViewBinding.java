/*
 * Fills the header layout, title text and RecyclerView fields of a CommonProblemActivity and
 * clears them again on unbind. When no root view is given, the search starts from the activity
 * window's decor view. Each view is looked up by resource ID and cast to its field's type, and the
 * lookup fails if the view is missing.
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

public class CommonProblemActivity_ViewBinding implements Unbinder {
  public CommonProblemActivity target;

  @UiThread
  public CommonProblemActivity_ViewBinding(CommonProblemActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommonProblemActivity_ViewBinding(CommonProblemActivity target, View source) {
    this.target = target;

    target.addshipaddressFinish = Utils.findRequiredViewAsType(source, R.id.addshipaddress_finish, "field 'addshipaddressFinish'", LinearLayout.class);
    target.addshipaddressText = Utils.findRequiredViewAsType(source, R.id.addshipaddress_text, "field 'addshipaddressText'", TextView.class);
    target.commonProblemRecycler = Utils.findRequiredViewAsType(source, R.id.common_problem_recycler, "field 'commonProblemRecycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommonProblemActivity target = this.target;
    // Calling unbind a second time finds target already null and throws, so each binding is
    // released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addshipaddressFinish = null;
    target.addshipaddressText = null;
    target.commonProblemRecycler = null;
  }
}
