/*
 * Binds XZFZActivity's four view fields. The constructor looks up each id under the given root,
 * which is the decor view by default, and stores the cast view in the activity;
 * findOptionalViewAsType leaves a field null when the id is not found. unbind nulls the same four
 * fields and clears target, so it works only once and a second call throws IllegalStateException.
 */
package com.teltelix.aiyuehealth.activity.doctor;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.teltelix.aiyuehealth.R;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.internal.Utils;

public class XZFZActivity_ViewBinding implements Unbinder {
  public XZFZActivity target;

  @UiThread
  public XZFZActivity_ViewBinding(XZFZActivity target) {
    // Using the decor view as root means the layout must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public XZFZActivity_ViewBinding(XZFZActivity target, View source) {
    this.target = target;

    target.xzfzactivityFinisha = Utils.findOptionalViewAsType(source, R.id.xzfzactivity_finisha, "field 'xzfzactivityFinisha'", ImageView.class);
    target.xzfzactivityBianji = Utils.findOptionalViewAsType(source, R.id.xzfzactivity_bianji, "field 'xzfzactivityBianji'", Button.class);
    target.xzfzactivityAddfenzhu = Utils.findOptionalViewAsType(source, R.id.xzfzactivity_addfenzhu, "field 'xzfzactivityAddfenzhu'", LinearLayout.class);
    target.xzfzactivityXrecyclerview = Utils.findOptionalViewAsType(source, R.id.xzfzactivity_xrecyclerview, "field 'xzfzactivityXrecyclerview'", XRecyclerView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    XZFZActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xzfzactivityFinisha = null;
    target.xzfzactivityBianji = null;
    target.xzfzactivityAddfenzhu = null;
    target.xzfzactivityXrecyclerview = null;
  }
}
