/*
 * Binds views for PromoterActivity in the ButterKnife style. Construction looks up each bound id
 * inside the given view (by default the window's decor view) and stores it, typed, into the
 * activity's fields. unbind nulls those fields again.
 */
package com.teltelix.aiyuehealth.activity.promoter;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;

import com.teltelix.aiyuehealth.R;
import com.teltelix.aiyuehealth.util.NoScrollViewPager;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.internal.Utils;

public class PromoterActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, which marks this binding as used up.
   */
  public PromoterActivity target;

  @UiThread
  public PromoterActivity_ViewBinding(PromoterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PromoterActivity_ViewBinding(PromoterActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing or the view is of another type. The string
    // names the field in that error.
    target.promoterShow = Utils.findRequiredViewAsType(source, R.id.promoter_show, "field 'promoterShow'", NoScrollViewPager.class);
    target.promoterBtn2 = Utils.findRequiredViewAsType(source, R.id.promoter_btn2, "field 'promoterBtn2'", RadioButton.class);
    target.promoterBtn4 = Utils.findRequiredViewAsType(source, R.id.promoter_btn4, "field 'promoterBtn4'", RadioButton.class);
    target.promoterBtn5 = Utils.findRequiredViewAsType(source, R.id.promoter_btn5, "field 'promoterBtn5'", RadioButton.class);
    target.promoterRadio = Utils.findRequiredViewAsType(source, R.id.promoter_radio, "field 'promoterRadio'", RadioGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PromoterActivity target = this.target;
    // A second unbind call throws here, since the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.promoterShow = null;
    target.promoterBtn2 = null;
    target.promoterBtn4 = null;
    target.promoterBtn5 = null;
    target.promoterRadio = null;
  }
}
