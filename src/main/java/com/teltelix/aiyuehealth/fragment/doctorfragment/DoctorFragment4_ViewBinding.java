/*
 * Binds the views of DoctorFragment4's layout to its fields and later clears them, following the
 * ButterKnife binder pattern. The constructor finds each view by resource ID inside the inflated
 * source view, checks its type and stores it on the target. unbind drops those same fields and the
 * held target. The layout must exist before construction, and unbind may run only once per
 * instance, because a second call throws.
 */
package com.teltelix.aiyuehealth.fragment.doctorfragment;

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

public class DoctorFragment4_ViewBinding implements Unbinder {
    /**
     * The fragment whose fields are filled. unbind sets it to null, which is how a repeat unbind
     * is detected.
     */
    public DoctorFragment4 target;

    /**
     * Runs on the UI thread, with source as the root of the fragment's inflated layout. Each
     * lookup throws an IllegalStateException naming the quoted field if the ID is absent or the
     * view has another type, so a layout change that drops or retypes a view fails here rather
     * than at first use.
     */
    @UiThread
    public DoctorFragment4_ViewBinding(DoctorFragment4 target, View source) {
        this.target = target;

        // The R.id constant, not the field name, picks the view: the fields ending in 3 here are
        // bound to IDs ending in 4.
        target.patientedittextFragment3 = Utils.findRequiredViewAsType(source, R.id.patientedittext_fragment4, "field 'patientedittextFragment3'", TextView.class);
        target.bannerFragment3 = Utils.findRequiredViewAsType(source, R.id.banner_fragment4, "field 'bannerFragment3'", XBanner.class);
        target.patient3Recylerview1 = Utils.findRequiredViewAsType(source, R.id.patient4_recylerview1, "field 'patient3Recylerview1'", RecyclerView.class);
        // GridViewForScrollView and PullToRefreshView are the app's own widget classes, so the
        // layout must declare these exact types for the cast to succeed.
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
     * Clears every field set in the constructor so the fragment holds no references to a torn-down
     * view tree. Any field added to the constructor must also be nulled here.
     */
    @Override
    @CallSuper
    public void unbind() {
        DoctorFragment4 target = this.target;
        // A second unbind finds target already null and throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The field is cleared first and the local copy is used for the rest, so the binder no
        // longer references the fragment once this method returns.
        this.target = null;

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
