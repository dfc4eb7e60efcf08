/*
 * Binds Fragment3's view fields to the views in its layout and releases them again. The
 * constructor looks up each id under the given root view and stores it, cast to the expected
 * class, in the matching field of the target. unbind sets the same fields to null and drops the
 * target, so each binding can be released only once. The quoted field names are there only for
 * error messages when a lookup fails.
 */
package com.teltelix.aiyuehealth.fragment.patientfragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.teltelix.aiyuehealth.R;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.internal.Utils;

public class Fragment3_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null marks a binding that has already been released.
   */
  public Fragment3 target;

  /**
   * Must run on the UI thread after the layout holding all these ids is inflated; a missing id or
   * a view of another class makes findRequiredViewAsType throw, naming the field given in the
   * string.
   */
  @UiThread
  public Fragment3_ViewBinding(Fragment3 target, View source) {
    this.target = target;

    // Each lookup pairs a layout id with its field and expected class. A new bound field in
    // Fragment3 needs a matching lookup here and a matching nulling line in unbind.
    target.fragment3Doctorimg = Utils.findRequiredViewAsType(
        source, R.id.fragment3_doctorimg, "field 'fragment3Doctorimg'", ImageView.class);
    target.fragment3Doctorname = Utils.findRequiredViewAsType(
        source, R.id.fragment3_doctorname, "field 'fragment3Doctorname'", TextView.class);
    target.fragment3Doctorzhiwu = Utils.findRequiredViewAsType(
        source, R.id.fragment3_doctorzhiwu, "field 'fragment3Doctorzhiwu'", TextView.class);
    target.fragment3Dihzi = Utils.findRequiredViewAsType(
        source, R.id.fragment3_dihzi, "field 'fragment3Dihzi'", TextView.class);
    target.fragment3Doctorkeshi = Utils.findRequiredViewAsType(
        source, R.id.fragment3_doctorkeshi, "field 'fragment3Doctorkeshi'", TextView.class);
    target.fragment3Doctorzhuanxiang1 = Utils.findRequiredViewAsType(
        source, R.id.fragment3_doctorzhuanxiang1, "field 'fragment3Doctorzhuanxiang1'", TextView.class);
    target.fragment3Doctorzhuanxiangxianshi = Utils.findRequiredViewAsType(
        source, R.id.fragment3_doctorzhuanxiangxianshi, "field 'fragment3Doctorzhuanxiangxianshi'", LinearLayout.class);
    target.fragment3Doctorjieshaoxianshi = Utils.findRequiredViewAsType(
        source, R.id.fragment3_doctorjieshaoxianshi, "field 'fragment3Doctorjieshaoxianshi'", LinearLayout.class);
    target.fragment3Doctortitleimg = Utils.findRequiredViewAsType(
        source, R.id.fragment3_doctortitleimg, "field 'fragment3Doctortitleimg'", ImageView.class);
    target.fragment3Doctortitlename = Utils.findRequiredViewAsType(
        source, R.id.fragment3_doctortitlename, "field 'fragment3Doctortitlename'", TextView.class);
    target.fragment3Doctortitlemsg = Utils.findRequiredViewAsType(
        source, R.id.fragment3_doctortitlemsg, "field 'fragment3Doctortitlemsg'", TextView.class);
    target.fragment3Doctortitleriqi = Utils.findRequiredViewAsType(
        source, R.id.fragment3_doctortitleriqi, "field 'fragment3Doctortitleriqi'", TextView.class);
    target.fragment3Doctorzhuanxiang2 = Utils.findRequiredViewAsType(
        source, R.id.fragment3_doctorzhuanxiang2, "field 'fragment3Doctorzhuanxiang2'", TextView.class);
    target.fragment3Doctorjieshao1 = Utils.findRequiredViewAsType(
        source, R.id.fragment3_doctorjieshao1, "field 'fragment3Doctorjieshao1'", TextView.class);
    target.fragment3Doctorjieshao2 = Utils.findRequiredViewAsType(
        source, R.id.fragment3_doctorjieshao2, "field 'fragment3Doctorjieshao2'", TextView.class);
    target.fragment3Doctortitlelinear = Utils.findRequiredViewAsType(
        source, R.id.fragment3_doctortitlelinear, "field 'fragment3Doctortitlelinear'", LinearLayout.class);
    target.fragment3Zanwuibut = Utils.findRequiredViewAsType(
        source, R.id.fragment3_zanwuibut, "field 'fragment3Zanwuibut'", Button.class);
    target.fragment3Zanwulinear = Utils.findRequiredViewAsType(
        source, R.id.fragment3_zanwulinear, "field 'fragment3Zanwulinear'", LinearLayout.class);
    target.fragment3Shujv = Utils.findRequiredViewAsType(
        source, R.id.fragment3_shujv, "field 'fragment3Shujv'", ScrollView.class);
    target.fragment3DoctorzhuanxiangxianshiImg = Utils.findRequiredViewAsType(
        source, R.id.fragment3_doctorzhuanxiangxianshi_img, "field 'fragment3DoctorzhuanxiangxianshiImg'", ImageView.class);
    target.fragment3DoctorjieshaoxianshiIma = Utils.findRequiredViewAsType(
        source, R.id.fragment3_doctorjieshaoxianshi_ima, "field 'fragment3DoctorjieshaoxianshiIma'", ImageView.class);
    target.fragment3Renzhengimg = Utils.findRequiredViewAsType(
        source, R.id.fragment3_renzhengimg, "field 'fragment3Renzhengimg'", ImageView.class);
  }

  /**
   * Clears every field that the constructor set, so the fragment stops holding views that no
   * longer exist.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Reads the target into a local before clearing it, so the lines below can still reach the
    // fragment's fields.
    Fragment3 target = this.target;
    // A second call finds the target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Sets to null the same fields the constructor assigned, one line per field.
    target.fragment3Doctorimg = null;
    target.fragment3Doctorname = null;
    target.fragment3Doctorzhiwu = null;
    target.fragment3Dihzi = null;
    target.fragment3Doctorkeshi = null;
    target.fragment3Doctorzhuanxiang1 = null;
    target.fragment3Doctorzhuanxiangxianshi = null;
    target.fragment3Doctorjieshaoxianshi = null;
    target.fragment3Doctortitleimg = null;
    target.fragment3Doctortitlename = null;
    target.fragment3Doctortitlemsg = null;
    target.fragment3Doctortitleriqi = null;
    target.fragment3Doctorzhuanxiang2 = null;
    target.fragment3Doctorjieshao1 = null;
    target.fragment3Doctorjieshao2 = null;
    target.fragment3Doctortitlelinear = null;
    target.fragment3Zanwuibut = null;
    target.fragment3Zanwulinear = null;
    target.fragment3Shujv = null;
    target.fragment3DoctorzhuanxiangxianshiImg = null;
    target.fragment3DoctorjieshaoxianshiIma = null;
    target.fragment3Renzhengimg = null;
  }
}
