/*
 * Looks up twenty-two views in Fragment4's inflated layout and stores each one into a field of
 * that fragment, then sets those fields back to null on unbind. The constructor searches the given
 * root view by resource id and checks each result's class before assigning it. Between the two
 * calls the binding holds the fragment in target. unbind relies on that reference to reach the
 * fields, so it can run only once per binding.
 */
package com.teltelix.aiyuehealth.fragment.patientfragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.teltelix.aiyuehealth.R;
import com.teltelix.aiyuehealth.adapter.shangcheng.GridViewForScrollView;
import com.teltelix.aiyuehealth.view.shuaxin.PullToRefreshView;
import com.stx.xhb.androidx.XBanner;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.internal.Utils;

/**
 * Implementing Unbinder lets a holder release these bindings through that interface without
 * knowing the fragment type.
 */
public class Fragment4_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; a null value is how unbind detects that it
     * already ran.
     */
    public Fragment4 target;

    /**
     * Touches views, so it must run on the main thread, and source must already contain every id
     * below somewhere in its hierarchy.
     */
    @UiThread
    public Fragment4_ViewBinding(Fragment4 target, View source) {
        this.target = target;

        // Each lookup throws IllegalStateException if the id is missing from source or the view
        // found is not an instance of the requested class. The quoted field text only feeds that
        // message. A layout that drops or retypes an id therefore fails here at bind time, not
        // later as a NullPointerException.
        target.patientedittextFragment3 = Utils.findRequiredViewAsType(source, R.id.patientedittext_fragment4, "field 'patientedittextFragment3'", TextView.class);
        target.bannerFragment3 = Utils.findRequiredViewAsType(source, R.id.banner_fragment4, "field 'bannerFragment3'", XBanner.class);
        target.patient3Recylerview1 = Utils.findRequiredViewAsType(source, R.id.patient4_recylerview1, "field 'patient3Recylerview1'", RecyclerView.class);
        // GridViewForScrollView and PullToRefreshView are classes from this project, so the layout
        // must declare those classes or their subclasses at these ids to pass the cast check.
        target.patient4GridView = Utils.findRequiredViewAsType(source, R.id.patient4_GridView, "field 'patient4GridView'", GridViewForScrollView.class);
        target.fragment4JksbImg = Utils.findRequiredViewAsType(source, R.id.fragment4_jksb_img, "field 'fragment4JksbImg'", ImageView.class);
        target.fragment4JksbText = Utils.findRequiredViewAsType(source, R.id.fragment4_jksb_text, "field 'fragment4JksbText'", TextView.class);
        target.fragment4HytcImg = Utils.findRequiredViewAsType(source, R.id.fragment4_hytc_img, "field 'fragment4HytcImg'", ImageView.class);
        target.fragment4HytcText = Utils.findRequiredViewAsType(source, R.id.fragment4_hytc_text, "field 'fragment4HytcText'", TextView.class);
        target.fragment4TjtcImg = Utils.findRequiredViewAsType(source, R.id.fragment4_tjtc_img, "field 'fragment4TjtcImg'", ImageView.class);
        target.fragment4TjtcText = Utils.findRequiredViewAsType(source, R.id.fragment4_tjtc_text, "field 'fragment4TjtcText'", TextView.class);
        target.fragment4YybjImg = Utils.findRequiredViewAsType(source, R.id.fragment4_yybj_img, "field 'fragment4YybjImg'", ImageView.class);
        target.fragment4YybjText = Utils.findRequiredViewAsType(source, R.id.fragment4_yybj_text, "field 'fragment4YybjText'", TextView.class);
        target.fragment4JxhwText = Utils.findRequiredViewAsType(source, R.id.fragment4_jxhw_text, "field 'fragment4JxhwText'", TextView.class);
        target.fragment4RxdpText = Utils.findRequiredViewAsType(source, R.id.fragment4_rxdp_text, "field 'fragment4RxdpText'", TextView.class);
        target.patientgwcFragment4 = Utils.findRequiredViewAsType(source, R.id.patientgwc_fragment4, "field 'patientgwcFragment4'", ImageView.class);
        target.fragment4LinearJksb = Utils.findRequiredViewAsType(source, R.id.fragment4_linear_jksb, "field 'fragment4LinearJksb'", LinearLayout.class);
        target.fragment4LinearHytc = Utils.findRequiredViewAsType(source, R.id.fragment4_linear_hytc, "field 'fragment4LinearHytc'", LinearLayout.class);
        target.fragment4LinearTjtc = Utils.findRequiredViewAsType(source, R.id.fragment4_linear_tjtc, "field 'fragment4LinearTjtc'", LinearLayout.class);
        target.fragment4LinearYybj = Utils.findRequiredViewAsType(source, R.id.fragment4_linear_yybj, "field 'fragment4LinearYybj'", LinearLayout.class);
        target.ScrollViewFragment4 = Utils.findRequiredViewAsType(source, R.id.ScrollView_fragment4, "field 'ScrollViewFragment4'", ScrollView.class);
        target.PullToRefreshViewFragment4 = Utils.findRequiredViewAsType(source, R.id.PullToRefreshView_fragment4, "field 'PullToRefreshViewFragment4'", PullToRefreshView.class);
        target.patientedittextTitleImaghe = Utils.findRequiredViewAsType(source, R.id.patientedittext_title_imaghe, "field 'patientedittextTitleImaghe'", ImageView.class);
    }

    /**
     * CallSuper requires any subclass that overrides this to call super.unbind().
     */
    @Override
    @CallSuper
    public void unbind() {
        // The reference is copied to a local first, so the field can be cleared while the nulling
        // below still reaches the fragment.
        Fragment4 target = this.target;
        // A second call finds target already null and throws, so each binding may be unbound at
        // most once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, any fragment code that reads these fields gets null instead of a view from
        // the discarded layout.
        target.patientedittextFragment3 = null;
        target.bannerFragment3 = null;
        target.patient3Recylerview1 = null;
        target.patient4GridView = null;
        target.fragment4JksbImg = null;
        target.fragment4JksbText = null;
        target.fragment4HytcImg = null;
        target.fragment4HytcText = null;
        target.fragment4TjtcImg = null;
        target.fragment4TjtcText = null;
        target.fragment4YybjImg = null;
        target.fragment4YybjText = null;
        target.fragment4JxhwText = null;
        target.fragment4RxdpText = null;
        target.patientgwcFragment4 = null;
        target.fragment4LinearJksb = null;
        target.fragment4LinearHytc = null;
        target.fragment4LinearTjtc = null;
        target.fragment4LinearYybj = null;
        target.ScrollViewFragment4 = null;
        target.PullToRefreshViewFragment4 = null;
        target.patientedittextTitleImaghe = null;
    }
}
