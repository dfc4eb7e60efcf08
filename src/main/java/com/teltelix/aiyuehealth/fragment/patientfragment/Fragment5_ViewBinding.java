/*
 * Looks up forty-four views in Fragment5's inflated layout, assigns each one to a field of that
 * fragment, and nulls every one of those fields on unbind. The constructor searches the root view
 * by resource id and checks each match against the field's declared class before storing it. Many
 * ids come in sets that share a name stem with _img and _text suffixes, plus a bare id of the same
 * stem bound as a LinearLayout, such as fragment5_yjfk_img, fragment5_yjfk_text and
 * fragment5_yjfk. The fragment stays referenced through target until unbind, which must not be
 * called twice.
 */
package com.teltelix.aiyuehealth.fragment.patientfragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.teltelix.aiyuehealth.R;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.internal.Utils;

/**
 * Lets code that keeps this binding release it through the Unbinder interface.
 */
public class Fragment5_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind. After that it is null, which is the signal that the
     * bindings are already cleared.
     */
    public Fragment5 target;

    /**
     * Must run on the main thread. source must hold every listed id, or construction stops at the
     * first missing one, leaving the earlier fields assigned and the rest untouched.
     */
    @UiThread
    public Fragment5_ViewBinding(Fragment5 target, View source) {
        this.target = target;

        // Each call throws IllegalStateException when the id is absent or the found view is not of
        // the given class. The quoted field text is only used in that message, so renaming a field
        // without updating it just makes the error text stale.
        target.fragment5Img = Utils.findRequiredViewAsType(source, R.id.fragment5_img, "field 'fragment5Img'", ImageView.class);
        target.fragment5Relative = Utils.findRequiredViewAsType(source, R.id.fragment5_relative, "field 'fragment5Relative'", RelativeLayout.class);
        target.fragment5Shebei = Utils.findRequiredViewAsType(source, R.id.fragment5_shebei, "field 'fragment5Shebei'", LinearLayout.class);
        target.fragment5WdjrImg = Utils.findRequiredViewAsType(source, R.id.fragment5_wdjr_img, "field 'fragment5WdjrImg'", ImageView.class);
        target.fragment5WdjrText = Utils.findRequiredViewAsType(source, R.id.fragment5_wdjr_text, "field 'fragment5WdjrText'", TextView.class);
        target.fragment5WdsbImg = Utils.findRequiredViewAsType(source, R.id.fragment5_wdsb_img, "field 'fragment5WdsbImg'", ImageView.class);
        target.fragment5WdsbText = Utils.findRequiredViewAsType(source, R.id.fragment5_wdsb_text, "field 'fragment5WdsbText'", TextView.class);
        target.fragment5WdddImg = Utils.findRequiredViewAsType(source, R.id.fragment5_wddd_img, "field 'fragment5WdddImg'", ImageView.class);
        target.fragment5WdddText = Utils.findRequiredViewAsType(source, R.id.fragment5_wddd_text, "field 'fragment5WdddText'", TextView.class);
        target.fragment5WdscImg = Utils.findRequiredViewAsType(source, R.id.fragment5_wdsc_img, "field 'fragment5WdscImg'", ImageView.class);
        target.fragment5WdscText = Utils.findRequiredViewAsType(source, R.id.fragment5_wdsc_text, "field 'fragment5WdscText'", TextView.class);
        target.fragment5XgmmImg = Utils.findRequiredViewAsType(source, R.id.fragment5_xgmm_img, "field 'fragment5XgmmImg'", ImageView.class);
        target.fragment5XgmmText = Utils.findRequiredViewAsType(source, R.id.fragment5_xgmm_text, "field 'fragment5XgmmText'", TextView.class);
        target.fragment5XxtzImg = Utils.findRequiredViewAsType(source, R.id.fragment5_xxtz_img, "field 'fragment5XxtzImg'", ImageView.class);
        target.fragment5XxtzText = Utils.findRequiredViewAsType(source, R.id.fragment5_xxtz_text, "field 'fragment5XxtzText'", TextView.class);
        target.fragment5CjwtImg = Utils.findRequiredViewAsType(source, R.id.fragment5_cjwt_img, "field 'fragment5CjwtImg'", ImageView.class);
        target.fragment5CjwtText = Utils.findRequiredViewAsType(source, R.id.fragment5_cjwt_text, "field 'fragment5CjwtText'", TextView.class);
        target.fragment5YjfkImg = Utils.findRequiredViewAsType(source, R.id.fragment5_yjfk_img, "field 'fragment5YjfkImg'", ImageView.class);
        target.fragment5YjfkText = Utils.findRequiredViewAsType(source, R.id.fragment5_yjfk_text, "field 'fragment5YjfkText'", TextView.class);
        target.fragment5GywmImg = Utils.findRequiredViewAsType(source, R.id.fragment5_gywm_img, "field 'fragment5GywmImg'", ImageView.class);
        target.fragment5GywmText = Utils.findRequiredViewAsType(source, R.id.fragment5_gywm_text, "field 'fragment5GywmText'", TextView.class);
        target.fragment5TcdlImg = Utils.findRequiredViewAsType(source, R.id.fragment5_tcdl_img, "field 'fragment5TcdlImg'", ImageView.class);
        target.fragment5TcdlText = Utils.findRequiredViewAsType(source, R.id.fragment5_tcdl_text, "field 'fragment5TcdlText'", TextView.class);
        target.fragment5JkfwText = Utils.findRequiredViewAsType(source, R.id.fragment5_jkfw_text, "field 'fragment5JkfwText'", TextView.class);
        target.fragment5QtText = Utils.findRequiredViewAsType(source, R.id.fragment5_qt_text, "field 'fragment5QtText'", TextView.class);
        target.fragment5Jiaren = Utils.findRequiredViewAsType(source, R.id.fragment5_jiaren, "field 'fragment5Jiaren'", LinearLayout.class);
        // These three fields take the fragment5_wdys ids rather than ids built from their own
        // names, so searching the layout for the field names will not find them.
        target.fragment5ShdzImg = Utils.findRequiredViewAsType(source, R.id.fragment5_wdys_img, "field 'fragment5ShdzImg'", ImageView.class);
        target.fragment5ShdzText = Utils.findRequiredViewAsType(source, R.id.fragment5_wdys_text, "field 'fragment5ShdzText'", TextView.class);
        target.fragment5Shdz = Utils.findRequiredViewAsType(source, R.id.fragment5_wdys, "field 'fragment5Shdz'", LinearLayout.class);
        // Each set's LinearLayout is bound separately from its image and text. A layout edit must
        // keep all three ids present for construction to succeed.
        target.fragment5Dingdan = Utils.findRequiredViewAsType(source, R.id.fragment5_dingdan, "field 'fragment5Dingdan'", LinearLayout.class);
        target.fragment5Xgmima = Utils.findRequiredViewAsType(source, R.id.fragment5_xgmima, "field 'fragment5Xgmima'", LinearLayout.class);
        target.fragment5Yjfk = Utils.findRequiredViewAsType(source, R.id.fragment5_yjfk, "field 'fragment5Yjfk'", LinearLayout.class);
        target.fragment5Wdsc = Utils.findRequiredViewAsType(source, R.id.fragment5_wdsc, "field 'fragment5Wdsc'", LinearLayout.class);
        target.fragment5Cjwt = Utils.findRequiredViewAsType(source, R.id.fragment5_cjwt, "field 'fragment5Cjwt'", LinearLayout.class);
        target.fragment5Tcdl = Utils.findRequiredViewAsType(source, R.id.fragment5_tcdl, "field 'fragment5Tcdl'", LinearLayout.class);
        // These three TextViews and the LinearLayouts further down have no _img partner, so they
        // stand alone in the layout check.
        target.fragment5Textname = Utils.findRequiredViewAsType(source, R.id.fragment5_textname, "field 'fragment5Textname'", TextView.class);
        target.fragment5Bianjizl = Utils.findRequiredViewAsType(source, R.id.fragment5_bianjizl, "field 'fragment5Bianjizl'", TextView.class);
        target.fragment5Textzh = Utils.findRequiredViewAsType(source, R.id.fragment5_textzh, "field 'fragment5Textzh'", TextView.class);
        target.fragment5Gywm = Utils.findRequiredViewAsType(source, R.id.fragment5_gywm, "field 'fragment5Gywm'", LinearLayout.class);
        target.fragment5Xxtz = Utils.findRequiredViewAsType(source, R.id.fragment5_xxtz, "field 'fragment5Xxtz'", LinearLayout.class);
        // The only id here without the fragment5_ prefix. It still has to resolve to a
        // RelativeLayout inside source.
        target.relative1 = Utils.findRequiredViewAsType(source, R.id.relative1, "field 'relative1'", RelativeLayout.class);
        target.fragment5LxkfImg = Utils.findRequiredViewAsType(source, R.id.fragment5_lxkf_img, "field 'fragment5LxkfImg'", ImageView.class);
        target.fragment5LxkfText = Utils.findRequiredViewAsType(source, R.id.fragment5_lxkf_text, "field 'fragment5LxkfText'", TextView.class);
        target.fragment5Lxkf = Utils.findRequiredViewAsType(source, R.id.fragment5_lxkf, "field 'fragment5Lxkf'", LinearLayout.class);
    }

    /**
     * CallSuper obliges overriding subclasses to call super.unbind() so these fields are still
     * cleared.
     */
    @Override
    @CallSuper
    public void unbind() {
        // Kept in a local so clearing this.target next does not cut off access to the fragment's
        // fields.
        Fragment5 target = this.target;
        // Guards against a repeated call. Without it, a second unbind would throw
        // NullPointerException on the first field write instead of giving a clear message.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the reference before touching the fields means the binding stops holding the
        // fragment even if a later line throws.
        this.target = null;

        // Every field set in the constructor is nulled here, so the fragment no longer keeps views
        // of a layout that is being dropped. Code that reads these fields after unbind must expect
        // null.
        target.fragment5Img = null;
        target.fragment5Relative = null;
        target.fragment5Shebei = null;
        target.fragment5WdjrImg = null;
        target.fragment5WdjrText = null;
        target.fragment5WdsbImg = null;
        target.fragment5WdsbText = null;
        target.fragment5WdddImg = null;
        target.fragment5WdddText = null;
        target.fragment5WdscImg = null;
        target.fragment5WdscText = null;
        target.fragment5XgmmImg = null;
        target.fragment5XgmmText = null;
        target.fragment5XxtzImg = null;
        target.fragment5XxtzText = null;
        target.fragment5CjwtImg = null;
        target.fragment5CjwtText = null;
        target.fragment5YjfkImg = null;
        target.fragment5YjfkText = null;
        target.fragment5GywmImg = null;
        target.fragment5GywmText = null;
        target.fragment5TcdlImg = null;
        target.fragment5TcdlText = null;
        target.fragment5JkfwText = null;
        target.fragment5QtText = null;
        target.fragment5Jiaren = null;
        target.fragment5ShdzImg = null;
        target.fragment5ShdzText = null;
        target.fragment5Shdz = null;
        target.fragment5Dingdan = null;
        target.fragment5Xgmima = null;
        target.fragment5Yjfk = null;
        target.fragment5Wdsc = null;
        target.fragment5Cjwt = null;
        target.fragment5Tcdl = null;
        target.fragment5Textname = null;
        target.fragment5Bianjizl = null;
        target.fragment5Textzh = null;
        target.fragment5Gywm = null;
        target.fragment5Xxtz = null;
        // Any field added to the constructor needs a matching line in this list, or the fragment
        // keeps holding that view after unbind.
        target.relative1 = null;
        target.fragment5LxkfImg = null;
        target.fragment5LxkfText = null;
        target.fragment5Lxkf = null;
    }
}
