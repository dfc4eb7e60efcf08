/*
 * Connects DoctorFragment3's twenty-nine view fields to views inside its inflated layout and later
 * disconnects them. The constructor stores the fragment, then finds each id in source and casts it
 * to the field's type. unbind takes the fragment back out of this.target, clears that reference,
 * and sets the same twenty-nine fields to null. The fields assigned in the constructor and those
 * cleared in unbind are the same set, and must stay so when a field is added or removed.
 */
package com.teltelix.aiyuehealth.fragment.doctorfragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.teltelix.aiyuehealth.R;
import com.teltelix.aiyuehealth.view.CustomRoundAngleImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.internal.Utils;

public class DoctorFragment3_ViewBinding implements Unbinder {
  public DoctorFragment3 target;

  @UiThread
  public DoctorFragment3_ViewBinding(DoctorFragment3 target, View source) {
    // target is stored before any lookup, so if one lookup throws partway, the fields assigned
    // before it stay set on the fragment.
    this.target = target;

    // The class argument casts the found view. The element with this id must be a
    // CustomRoundAngleImageView or a subclass, or the lookup throws and names doctor3Image through
    // the quoted text.
    target.doctor3Image = Utils.findRequiredViewAsType(source, R.id.doctor3_image, "field 'doctor3Image'", CustomRoundAngleImageView.class);
    target.doctor3Name = Utils.findRequiredViewAsType(source, R.id.doctor3_name, "field 'doctor3Name'", TextView.class);
    target.doctor3Zhiwei = Utils.findRequiredViewAsType(source, R.id.doctor3_zhiwei, "field 'doctor3Zhiwei'", TextView.class);
    target.doctor3Zhiwu = Utils.findRequiredViewAsType(source, R.id.doctor3_zhiwu, "field 'doctor3Zhiwu'", TextView.class);
    // doctor3Xinxi and, further down, doctor3Renzhengimg are bound as plain ImageView, so only
    // ImageView members are reachable through them.
    target.doctor3Xinxi = Utils.findRequiredViewAsType(source, R.id.doctor3_xinxi, "field 'doctor3Xinxi'", ImageView.class);
    // Several rows from here are bound as RelativeLayout. If one becomes another layout type in
    // the XML, the matching field type and class argument must change too, or binding throws.
    target.doctor3Shoujihao = Utils.findRequiredViewAsType(source, R.id.doctor3_shoujihao, "field 'doctor3Shoujihao'", RelativeLayout.class);
    target.doctor3Mima = Utils.findRequiredViewAsType(source, R.id.doctor3_mima, "field 'doctor3Mima'", RelativeLayout.class);
    target.doctor3Msgtixing = Utils.findRequiredViewAsType(source, R.id.doctor3_msgtixing, "field 'doctor3Msgtixing'", RelativeLayout.class);
    target.doctor3Qingchuhuancun = Utils.findRequiredViewAsType(source, R.id.doctor3_qingchuhuancun, "field 'doctor3Qingchuhuancun'", RelativeLayout.class);
    target.doctor3Guanyv = Utils.findRequiredViewAsType(source, R.id.doctor3_guanyv, "field 'doctor3Guanyv'", RelativeLayout.class);
    target.doctor3Bangzhufankui = Utils.findRequiredViewAsType(source, R.id.doctor3_bangzhufankui, "field 'doctor3Bangzhufankui'", RelativeLayout.class);
    target.doctor3Tuichudneglu = Utils.findRequiredViewAsType(source, R.id.doctor3_tuichudneglu, "field 'doctor3Tuichudneglu'", RelativeLayout.class);
    target.linearlayout2 = Utils.findRequiredViewAsType(source, R.id.linearlayout2, "field 'linearlayout2'", LinearLayout.class);
    target.doctor3Huancundaixao = Utils.findRequiredViewAsType(source, R.id.doctor3_huancundaixao, "field 'doctor3Huancundaixao'", TextView.class);
    target.doctor3Renzheng = Utils.findRequiredViewAsType(source, R.id.doctor3_renzheng, "field 'doctor3Renzheng'", TextView.class);
    target.doctor3Renzhengimg = Utils.findRequiredViewAsType(source, R.id.doctor3_renzhengimg, "field 'doctor3Renzhengimg'", ImageView.class);
    target.doctor3XinxiLinear = Utils.findRequiredViewAsType(source, R.id.doctor3_xinxi_linear, "field 'doctor3XinxiLinear'", LinearLayout.class);
    target.doctor3Dingdan = Utils.findRequiredViewAsType(source, R.id.doctor3_dingdan, "field 'doctor3Dingdan'", RelativeLayout.class);
    target.doctor3Shouchang = Utils.findRequiredViewAsType(source, R.id.doctor3_shouchang, "field 'doctor3Shouchang'", RelativeLayout.class);
    // The Sr, Hz and Ys entries are each bound as one TextView here and one LinearLayout below.
    target.doctor3SrText = Utils.findRequiredViewAsType(source, R.id.doctor3_sr_text, "field 'doctor3SrText'", TextView.class);
    target.doctor3HzText = Utils.findRequiredViewAsType(source, R.id.doctor3_hz_text, "field 'doctor3HzText'", TextView.class);
    target.doctor3YsText = Utils.findRequiredViewAsType(source, R.id.doctor3_ys_text, "field 'doctor3YsText'", TextView.class);
    target.doctor3SrLinear = Utils.findRequiredViewAsType(source, R.id.doctor3_sr_linear, "field 'doctor3SrLinear'", LinearLayout.class);
    target.doctor3HzLinear = Utils.findRequiredViewAsType(source, R.id.doctor3_hz_linear, "field 'doctor3HzLinear'", LinearLayout.class);
    target.doctor3YsLinear = Utils.findRequiredViewAsType(source, R.id.doctor3_ys_linear, "field 'doctor3YsLinear'", LinearLayout.class);
    target.doctor3Yqm = Utils.findRequiredViewAsType(source, R.id.doctor3_yqm, "field 'doctor3Yqm'", RelativeLayout.class);
    target.doctor3Linear = Utils.findRequiredViewAsType(source, R.id.doctor3_linear, "field 'doctor3Linear'", LinearLayout.class);
    target.doctor3Yinhang = Utils.findRequiredViewAsType(source, R.id.doctor3_yinhang, "field 'doctor3Yinhang'", RelativeLayout.class);
    target.doctor3Lxkf = Utils.findRequiredViewAsType(source, R.id.doctor3_lxkf, "field 'doctor3Lxkf'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading target into a local first lets this.target be cleared before the fields are nulled,
    // so a second unbind sees null and throws.
    DoctorFragment3 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the fragment's references to the destroyed view tree; after this,
    // any use of these fields on the fragment finds null.
    target.doctor3Image = null;
    target.doctor3Name = null;
    target.doctor3Zhiwei = null;
    target.doctor3Zhiwu = null;
    target.doctor3Xinxi = null;
    target.doctor3Shoujihao = null;
    target.doctor3Mima = null;
    target.doctor3Msgtixing = null;
    target.doctor3Qingchuhuancun = null;
    target.doctor3Guanyv = null;
    target.doctor3Bangzhufankui = null;
    target.doctor3Tuichudneglu = null;
    target.linearlayout2 = null;
    target.doctor3Huancundaixao = null;
    target.doctor3Renzheng = null;
    target.doctor3Renzhengimg = null;
    target.doctor3XinxiLinear = null;
    target.doctor3Dingdan = null;
    target.doctor3Shouchang = null;
    target.doctor3SrText = null;
    target.doctor3HzText = null;
    target.doctor3YsText = null;
    target.doctor3SrLinear = null;
    target.doctor3HzLinear = null;
    target.doctor3YsLinear = null;
    target.doctor3Yqm = null;
    target.doctor3Linear = null;
    target.doctor3Yinhang = null;
    target.doctor3Lxkf = null;
  }
}
