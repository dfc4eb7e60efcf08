/*
 * Binds the 30 views of Fragment1's layout to its fields and clears them again, following the
 * ButterKnife binder pattern. The constructor resolves each view by resource ID under the inflated
 * source view, checks it against the stated class and assigns it to the target. unbind nulls those
 * same fields and releases the target. The constructor needs the layout already inflated, and
 * unbind works only once per binder.
 */
package com.teltelix.aiyuehealth.fragment.patientfragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.teltelix.aiyuehealth.R;
import com.teltelix.aiyuehealth.adapter.shangcheng.GridViewForScrollView;
import com.teltelix.aiyuehealth.view.HorizonSlideRecycleView;
import com.stx.xhb.androidx.XBanner;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.internal.Utils;

public class Fragment1_ViewBinding implements Unbinder {
    /**
     * Fragment being bound. It is null after unbind, which turns a second unbind into an
     * exception.
     */
    public Fragment1 target;

    /**
     * Runs on the UI thread. Any ID missing from source, or bound to a view not of the given
     * class, makes the lookup throw an IllegalStateException whose message includes the quoted
     * field description, so layout edits surface here at bind time.
     */
    @UiThread
    public Fragment1_ViewBinding(Fragment1 target, View source) {
        this.target = target;

        // The field xBanner takes the view with ID banner_fragment1; the ID, not the field name,
        // decides which view is found.
        target.xBanner = Utils.findRequiredViewAsType(source, R.id.banner_fragment1, "field 'xBanner'", XBanner.class);
        target.patient1GridView = Utils.findRequiredViewAsType(source, R.id.patient1_GridView, "field 'patient1GridView'", GridViewForScrollView.class);
        target.patient1Recylerview = Utils.findRequiredViewAsType(source, R.id.patient1_recylerview, "field 'patient1Recylerview'", RecyclerView.class);
        // The class argument fixes each field's type regardless of its name: patient1Btn and
        // patient1Rmtj are LinearLayouts, while the Button widgets are patient1RmtjBtn and
        // patient1Btns at the end.
        target.patient1Btn = Utils.findRequiredViewAsType(source, R.id.patient1_btn, "field 'patient1Btn'", LinearLayout.class);
        target.patient1Rmtj = Utils.findRequiredViewAsType(source, R.id.patient1_rmtj, "field 'patient1Rmtj'", LinearLayout.class);
        // fragment1Layout is filled from the fragment111_layout ID.
        target.fragment1Layout = Utils.findRequiredViewAsType(source, R.id.fragment111_layout, "field 'fragment1Layout'", LinearLayout.class);
        target.fragment1Img = Utils.findRequiredViewAsType(source, R.id.fragment1_1_img, "field 'fragment1Img'", ImageView.class);
        target.fragment1Jkdaimg = Utils.findRequiredViewAsType(source, R.id.fragment1_jkdaimg, "field 'fragment1Jkdaimg'", ImageView.class);
        target.fragment1Jkdatext = Utils.findRequiredViewAsType(source, R.id.fragment1_jkdatext, "field 'fragment1Jkdatext'", TextView.class);
        target.fragment1Jkysimg = Utils.findRequiredViewAsType(source, R.id.fragment1_jkysimg, "field 'fragment1Jkysimg'", ImageView.class);
        target.fragment1Jkystext = Utils.findRequiredViewAsType(source, R.id.fragment1_jkystext, "field 'fragment1Jkystext'", TextView.class);
        target.fragment1Jkcpimg = Utils.findRequiredViewAsType(source, R.id.fragment1_jkcpimg, "field 'fragment1Jkcpimg'", ImageView.class);
        target.fragment1Jkcptext = Utils.findRequiredViewAsType(source, R.id.fragment1_jkcptext, "field 'fragment1Jkcptext'", TextView.class);
        target.fragment1Tjyyimg = Utils.findRequiredViewAsType(source, R.id.fragment1_tjyyimg, "field 'fragment1Tjyyimg'", ImageView.class);
        target.fragment1Tjyytext = Utils.findRequiredViewAsType(source, R.id.fragment1_tjyytext, "field 'fragment1Tjyytext'", TextView.class);
        target.fragment1WdzyText = Utils.findRequiredViewAsType(source, R.id.fragment1_wdzy_text, "field 'fragment1WdzyText'", TextView.class);
        target.fragment1RmtjText = Utils.findRequiredViewAsType(source, R.id.fragment1_rmtj_text, "field 'fragment1RmtjText'", TextView.class);
        target.fragment1JkttText = Utils.findRequiredViewAsType(source, R.id.fragment1_jktt_text, "field 'fragment1JkttText'", TextView.class);
        target.fragment11Msg = Utils.findRequiredViewAsType(source, R.id.fragment1_1_msg, "field 'fragment11Msg'", LinearLayout.class);
        target.fragment1WdzyLinear = Utils.findRequiredViewAsType(source, R.id.fragment1_wdzy_linear, "field 'fragment1WdzyLinear'", LinearLayout.class);
        target.fragment1WdzyZwsj = Utils.findRequiredViewAsType(source, R.id.fragment1_wdzy_zwsj, "field 'fragment1WdzyZwsj'", TextView.class);
        // pullToRefresh is looked up only as a RelativeLayout, so a subclass in the layout is
        // accepted but only RelativeLayout members are reachable through this field.
        target.pullToRefresh = Utils.findRequiredViewAsType(source, R.id.pull_to_refresh, "field 'pullToRefresh'", RelativeLayout.class);
        // HorizonSlideRecycleView and GridViewForScrollView are the app's own widget classes and
        // must appear in the layout under those exact types.
        target.fragment1WdzyRecycler = Utils.findRequiredViewAsType(source, R.id.fragment1_wdzy_recycler, "field 'fragment1WdzyRecycler'", HorizonSlideRecycleView.class);
        target.fragment1Jkdalinear = Utils.findRequiredViewAsType(source, R.id.fragment1_jkdalinear, "field 'fragment1Jkdalinear'", LinearLayout.class);
        target.fragment1Jkyslinear = Utils.findRequiredViewAsType(source, R.id.fragment1_jkyslinear, "field 'fragment1Jkyslinear'", LinearLayout.class);
        target.fragment1Tjyylinear = Utils.findRequiredViewAsType(source, R.id.fragment1_tjyylinear, "field 'fragment1Tjyylinear'", LinearLayout.class);
        target.fragment1Jkcplinear = Utils.findRequiredViewAsType(source, R.id.fragment1_jkcplinear, "field 'fragment1Jkcplinear'", LinearLayout.class);
        target.fragment1WdzyImage = Utils.findRequiredViewAsType(source, R.id.fragment1_wdzy_image, "field 'fragment1WdzyImage'", ImageView.class);
        target.patient1RmtjBtn = Utils.findRequiredViewAsType(source, R.id.patient1_rmtj_btn, "field 'patient1RmtjBtn'", Button.class);
        target.patient1Btns = Utils.findRequiredViewAsType(source, R.id.patient1_btns, "field 'patient1Btns'", Button.class);

    }

    /**
     * Nulls all 30 fields in the constructor's order so the fragment keeps no references to views
     * of a destroyed layout. Any field added to the constructor also needs a line here.
     */
    @Override
    @CallSuper
    public void unbind() {
        Fragment1 target = this.target;
        // Throws on a repeat call, because the first call left target null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields are touched, with the local copy serving the rest of the
        // method, so the binder is spent once this line runs.
        this.target = null;

        target.xBanner = null;
        target.patient1GridView = null;
        target.patient1Recylerview = null;
        target.patient1Btn = null;
        target.patient1Rmtj = null;
        target.fragment1Layout = null;
        target.fragment1Img = null;
        target.fragment1Jkdaimg = null;
        target.fragment1Jkdatext = null;
        target.fragment1Jkysimg = null;
        target.fragment1Jkystext = null;
        target.fragment1Jkcpimg = null;
        target.fragment1Jkcptext = null;
        target.fragment1Tjyyimg = null;
        target.fragment1Tjyytext = null;
        target.fragment1WdzyText = null;
        target.fragment1RmtjText = null;
        target.fragment1JkttText = null;
        target.fragment11Msg = null;
        target.fragment1WdzyLinear = null;
        target.fragment1WdzyZwsj = null;
        target.pullToRefresh = null;
        target.fragment1WdzyRecycler = null;
        target.fragment1Jkdalinear = null;
        target.fragment1Jkyslinear = null;
        target.fragment1Tjyylinear = null;
        target.fragment1Jkcplinear = null;
        target.fragment1WdzyImage = null;
        target.patient1RmtjBtn = null;
        target.patient1Btns = null;
    }
}
