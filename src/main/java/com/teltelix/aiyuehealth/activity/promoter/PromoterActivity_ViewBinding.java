package com.teltelix.aiyuehealth.activity.promoter;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;

import com.teltelix.aiyuehealth.R;
import com.teltelix.aiyuehealth.util.NoScrollViewPager;

import f.i_2;
import f.u0_2;

import g4.f_2;

/**
 * Looks up the five views by id when created and clears them on unbind.
 */
public class PromoterActivity_ViewBinding implements Unbinder {
  public PromoterActivity target;

  @u0_2
  public PromoterActivity_ViewBinding(PromoterActivity target) {
    // With the decor view as root, the ids are searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @u0_2
  public PromoterActivity_ViewBinding(PromoterActivity target, View source) {
    this.target = target;

    target.promoterShow = f_2.f(source, R.id.promoter_show, "field 'promoterShow'", NoScrollViewPager.class);
    target.promoterBtn2 = f_2.f(source, R.id.promoter_btn2, "field 'promoterBtn2'", RadioButton.class);
    target.promoterBtn4 = f_2.f(source, R.id.promoter_btn4, "field 'promoterBtn4'", RadioButton.class);
    target.promoterBtn5 = f_2.f(source, R.id.promoter_btn5, "field 'promoterBtn5'", RadioButton.class);
    target.promoterRadio = f_2.f(source, R.id.promoter_radio, "field 'promoterRadio'", RadioGroup.class);
  }

  @Override
  @i_2
  public void unbind() {
    PromoterActivity target = this.target;
    // Unbinding is allowed once, and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so a repeat call reaches the throw above.
    this.target = null;

    target.promoterShow = null;
    target.promoterBtn2 = null;
    target.promoterBtn4 = null;
    target.promoterBtn5 = null;
    target.promoterRadio = null;
  }
}
