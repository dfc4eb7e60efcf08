/*
 * Connects a PromoterFragment3 to the views of its inflated layout and later releases them. The
 * constructor looks up each view by id inside source and assigns it to the matching field of the
 * fragment, so source must already hold the whole layout when it runs. unbind then drops the
 * fragment reference and sets those same fields back to null. The two calls are meant to run once
 * each, constructor first, and a second unbind throws.
 */
package com.teltelix.aiyuehealth.fragment.promoterfragment;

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

public class PromoterFragment3_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields receive the views; it is null once unbind has run, which is how a
   * repeated unbind is detected.
   */
  public PromoterFragment3 target;

  /**
   * Each lookup throws an exception carrying the quoted field description if its id is absent from
   * source or the view found is not of the given class, so a layout missing any one of these ids
   * cannot be bound at all.
   */
  @UiThread
  public PromoterFragment3_ViewBinding(PromoterFragment3 target, View source) {
    this.target = target;

    // CustomRoundAngleImageView is a project view class, and the cast succeeds only if the layout
    // declares that class or a subclass at this id.
    target.promoter3Image = Utils.findRequiredViewAsType(source, R.id.promoter3_image, "field 'promoter3Image'", CustomRoundAngleImageView.class);
    target.promoter3Name = Utils.findRequiredViewAsType(source, R.id.promoter3_name, "field 'promoter3Name'", TextView.class);
    target.promoter3SrText = Utils.findRequiredViewAsType(source, R.id.promoter3_sr_text, "field 'promoter3SrText'", TextView.class);
    target.promoter3SrLinear = Utils.findRequiredViewAsType(source, R.id.promoter3_sr_linear, "field 'promoter3SrLinear'", LinearLayout.class);
    target.promoter3YsText = Utils.findRequiredViewAsType(source, R.id.promoter3_ys_text, "field 'promoter3YsText'", TextView.class);
    target.promoter3YsLinear = Utils.findRequiredViewAsType(source, R.id.promoter3_ys_linear, "field 'promoter3YsLinear'", LinearLayout.class);
    target.promoter3DdText = Utils.findRequiredViewAsType(source, R.id.promoter3_dd_text, "field 'promoter3DdText'", TextView.class);
    target.promoter3Dingdan = Utils.findRequiredViewAsType(source, R.id.promoter3_dingdan, "field 'promoter3Dingdan'", LinearLayout.class);
    target.promoter3Yqm = Utils.findRequiredViewAsType(source, R.id.promoter3_yqm, "field 'promoter3Yqm'", RelativeLayout.class);
    target.promoter3Shouchang = Utils.findRequiredViewAsType(source, R.id.promoter3_shouchang, "field 'promoter3Shouchang'", RelativeLayout.class);
    target.promoter3Msgtixing = Utils.findRequiredViewAsType(source, R.id.promoter3_msgtixing, "field 'promoter3Msgtixing'", RelativeLayout.class);
    target.promoter3Mima = Utils.findRequiredViewAsType(source, R.id.promoter3_mima, "field 'promoter3Mima'", RelativeLayout.class);
    target.promoter3Bangzhufankui = Utils.findRequiredViewAsType(source, R.id.promoter3_bangzhufankui, "field 'promoter3Bangzhufankui'", RelativeLayout.class);
    target.promoter3Huancundaixao = Utils.findRequiredViewAsType(source, R.id.promoter3_huancundaixao, "field 'promoter3Huancundaixao'", TextView.class);
    target.promoter3Qingchuhuancun = Utils.findRequiredViewAsType(source, R.id.promoter3_qingchuhuancun, "field 'promoter3Qingchuhuancun'", RelativeLayout.class);
    target.promoter3Guanyv = Utils.findRequiredViewAsType(source, R.id.promoter3_guanyv, "field 'promoter3Guanyv'", RelativeLayout.class);
    target.promoter3Tuichudneglu = Utils.findRequiredViewAsType(source, R.id.promoter3_tuichudneglu, "field 'promoter3Tuichudneglu'", RelativeLayout.class);
    target.promoter3Linearlayout2 = Utils.findRequiredViewAsType(source, R.id.promoter3_linearlayout2, "field 'promoter3Linearlayout2'", LinearLayout.class);
    target.promoter3Renzhengimg = Utils.findRequiredViewAsType(source, R.id.promoter3_renzhengimg, "field 'promoter3Renzhengimg'", ImageView.class);
    target.promoter3Phone = Utils.findRequiredViewAsType(source, R.id.promoter3_phone, "field 'promoter3Phone'", TextView.class);
    target.promoter3Linear = Utils.findRequiredViewAsType(source, R.id.promoter3_linear, "field 'promoter3Linear'", LinearLayout.class);
    target.promoter3XinxiLinear = Utils.findRequiredViewAsType(source, R.id.promoter3_xinxi_linear, "field 'promoter3XinxiLinear'", LinearLayout.class);
    target.promoter3Bangdingzhanghu = Utils.findRequiredViewAsType(source, R.id.promoter3_bangdingzhanghu, "field 'promoter3Bangdingzhanghu'", RelativeLayout.class);
    target.promoter3YsLinearText = Utils.findRequiredViewAsType(source, R.id.promoter3_ys_linear_text, "field 'promoter3YsLinearText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying to a local before clearing the field lets the rest of the method keep working with
    // the fragment after this binding has let go of it.
    PromoterFragment3 target = this.target;
    // A second call finds target already null and stops here, before touching any field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field lets the fragment outlive its view hierarchy without holding on to those
    // views; fragment code that reads these fields afterwards gets null.
    target.promoter3Image = null;
    target.promoter3Name = null;
    target.promoter3SrText = null;
    target.promoter3SrLinear = null;
    target.promoter3YsText = null;
    target.promoter3YsLinear = null;
    target.promoter3DdText = null;
    target.promoter3Dingdan = null;
    target.promoter3Yqm = null;
    target.promoter3Shouchang = null;
    target.promoter3Msgtixing = null;
    target.promoter3Mima = null;
    target.promoter3Bangzhufankui = null;
    target.promoter3Huancundaixao = null;
    target.promoter3Qingchuhuancun = null;
    target.promoter3Guanyv = null;
    target.promoter3Tuichudneglu = null;
    target.promoter3Linearlayout2 = null;
    target.promoter3Renzhengimg = null;
    target.promoter3Phone = null;
    target.promoter3Linear = null;
    target.promoter3XinxiLinear = null;
    target.promoter3Bangdingzhanghu = null;
    target.promoter3YsLinearText = null;
  }
}
