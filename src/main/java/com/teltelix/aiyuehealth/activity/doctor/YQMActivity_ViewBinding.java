/*
 * Binds YQMActivity's seven view fields, including the CustomRoundAngleImageView that the activity
 * later snapshots for the QR logo. The constructor looks up each id under the given root, which is
 * the decor view by default, and stores the cast view in the public field. findOptionalViewAsType
 * stores null for an id that is not found. unbind nulls the same seven fields after clearing
 * target, so only the first call succeeds and a second throws IllegalStateException.
 */
package com.teltelix.aiyuehealth.activity.doctor;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.teltelix.aiyuehealth.R;
import com.teltelix.aiyuehealth.view.CustomRoundAngleImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.internal.Utils;

public class YQMActivity_ViewBinding implements Unbinder {
  public YQMActivity target;

  @UiThread
  public YQMActivity_ViewBinding(YQMActivity target) {
    // Defaulting to the decor view means the layout must be set before this constructor runs, or
    // every lookup comes back null.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YQMActivity_ViewBinding(YQMActivity target, View source) {
    this.target = target;

    target.RegisterFanhui = Utils.findOptionalViewAsType(source, R.id.Register_fanhui, "field 'RegisterFanhui'", LinearLayout.class);
    target.yqmActivityImage = Utils.findOptionalViewAsType(source, R.id.yqm_activity_image, "field 'yqmActivityImage'", ImageView.class);
    target.yqmActivityText = Utils.findOptionalViewAsType(source, R.id.yqm_activity_text, "field 'yqmActivityText'", TextView.class);
    // Bound as CustomRoundAngleImageView, so the layout's view with this id must be of that type.
    target.yqmActivityTitleurl = Utils.findOptionalViewAsType(source, R.id.yqm_activity_titleurl, "field 'yqmActivityTitleurl'", CustomRoundAngleImageView.class);
    target.yqmActivityTitleName = Utils.findOptionalViewAsType(source, R.id.yqm_activity_title_name, "field 'yqmActivityTitleName'", TextView.class);
    target.yqmActivityTitleAddress = Utils.findOptionalViewAsType(source, R.id.yqm_activity_title_address, "field 'yqmActivityTitleAddress'", TextView.class);
    target.yqmActivityTitleur2 = Utils.findOptionalViewAsType(source, R.id.yqm_activity_titleur2, "field 'yqmActivityTitleur2'", ImageView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    YQMActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.RegisterFanhui = null;
    target.yqmActivityImage = null;
    target.yqmActivityText = null;
    target.yqmActivityTitleurl = null;
    target.yqmActivityTitleName = null;
    target.yqmActivityTitleAddress = null;
    target.yqmActivityTitleur2 = null;
  }
}
