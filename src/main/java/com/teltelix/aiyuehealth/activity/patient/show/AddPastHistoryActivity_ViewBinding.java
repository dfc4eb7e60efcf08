/*
 * Binds the past-history screen's views: a TextView and a RelativeLayout for each of several
 * sections, three ImageViews, the edit and text fields, a RecyclerView, a button, a LinearLayout
 * for going back and the ScrollView. unbind releases all of them by setting each field back to
 * null.
 */
package com.teltelix.aiyuehealth.activity.patient.show;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.teltelix.aiyuehealth.R;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.internal.Utils;

public class AddPastHistoryActivity_ViewBinding implements Unbinder {
    /**
     * Stays non-null from construction until the first unbind, and unbind uses it as the marker
     * that bindings still exist.
     */
    public AddPastHistoryActivity target;

    @UiThread
    public AddPastHistoryActivity_ViewBinding(AddPastHistoryActivity target) {
        // Uses the decor view as the root, so every ID below must be found in the window's current
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddPastHistoryActivity_ViewBinding(AddPastHistoryActivity target, View source) {
        this.target = target;

        // Field names drop the add prefix used in the IDs; for example, addpasthistory_ywgm_text
        // fills pasthistoryYwgmText. The quoted name in each call is what a missing-view error
        // reports.
        target.pasthistoryYwgmText = Utils.findRequiredViewAsType(source, R.id.addpasthistory_ywgm_text, "field 'pasthistoryYwgmText'", TextView.class);
        target.pasthistoryYwgm = Utils.findRequiredViewAsType(source, R.id.addpasthistory_ywgm, "field 'pasthistoryYwgm'", RelativeLayout.class);
        target.pasthistoryBlsText = Utils.findRequiredViewAsType(source, R.id.addpasthistory_bls_text, "field 'pasthistoryBlsText'", TextView.class);
        target.pasthistoryBls = Utils.findRequiredViewAsType(source, R.id.addpasthistory_bls, "field 'pasthistoryBls'", RelativeLayout.class);
        target.pasthistoryCjqkText = Utils.findRequiredViewAsType(source, R.id.addpasthistory_cjqk_text, "field 'pasthistoryCjqkText'", TextView.class);
        target.pasthistoryCjqk = Utils.findRequiredViewAsType(source, R.id.addpasthistory_cjqk, "field 'pasthistoryCjqk'", RelativeLayout.class);
        target.pasthistoryJwbsText = Utils.findRequiredViewAsType(source, R.id.addpasthistory_jwbs_text, "field 'pasthistoryJwbsText'", TextView.class);
        target.pasthistoryJwbs = Utils.findRequiredViewAsType(source, R.id.addpasthistory_jwbs, "field 'pasthistoryJwbs'", RelativeLayout.class);
        target.pasthistoryQtjbText = Utils.findRequiredViewAsType(source, R.id.addpasthistory_qtjb_text, "field 'pasthistoryQtjbText'", TextView.class);
        target.pasthistoryQtjb = Utils.findRequiredViewAsType(source, R.id.addpasthistory_qtjb, "field 'pasthistoryQtjb'", RelativeLayout.class);
        // Only the ywgm, bls and cjqk sections have image bindings; jwbs and qtjb have none.
        target.pasthistoryYwgmImage = Utils.findRequiredViewAsType(source, R.id.addpasthistory_ywgm_image, "field 'pasthistoryYwgmImage'", ImageView.class);
        target.pasthistoryBlsImage = Utils.findRequiredViewAsType(source, R.id.addpasthistory_bls_image, "field 'pasthistoryBlsImage'", ImageView.class);
        target.pasthistoryCjqkImage = Utils.findRequiredViewAsType(source, R.id.addpasthistory_cjqk_image, "field 'pasthistoryCjqkImage'", ImageView.class);
        target.addpasthistoryFinish = Utils.findRequiredViewAsType(source, R.id.addpasthistory_finish, "field 'addpasthistoryFinish'", LinearLayout.class);
        target.pasthistoryBctext = Utils.findRequiredViewAsType(source, R.id.addpasthistory_bctext, "field 'pasthistoryBctext'", TextView.class);
        // addpasthistoryQtjbEdit and addpasthistoryJbzzEdit are bound as EditText, while their
        // Edit1 counterparts are bound as TextView, so a layout view whose class does not match
        // the given type fails the lookup.
        target.addpasthistoryQtjbEdit = Utils.findRequiredViewAsType(source, R.id.addpasthistory_qtjb_edit, "field 'addpasthistoryQtjbEdit'", EditText.class);
        // The RecyclerView type is the androidx class, so the layout must use that class for the
        // type check to pass.
        target.addpasthistoryJwbsXqTextRecyclerView = Utils.findRequiredViewAsType(source, R.id.addpasthistory_jwbs_xq_text_RecyclerView, "field 'addpasthistoryJwbsXqTextRecyclerView'", RecyclerView.class);
        target.addpasthistoryLinerarlayout = Utils.findRequiredViewAsType(source, R.id.addpasthistory_linerarlayout, "field 'addpasthistoryLinerarlayout'", LinearLayout.class);
        target.addpasthistoryJbzzEdit = Utils.findRequiredViewAsType(source, R.id.addpasthistory_jbzz_edit, "field 'addpasthistoryJbzzEdit'", EditText.class);
        target.addpasthistoryQtjbEdit1 = Utils.findRequiredViewAsType(source, R.id.addpasthistory_qtjb_edit1, "field 'addpasthistoryQtjbEdit1'", TextView.class);
        target.addpasthistoryJbzzEdit1 = Utils.findRequiredViewAsType(source, R.id.addpasthistory_jbzz_edit1, "field 'addpasthistoryJbzzEdit1'", TextView.class);
        target.addpasthistoryJbzzButton = Utils.findRequiredViewAsType(source, R.id.addpasthistory_jbzz_button, "field 'addpasthistoryJbzzButton'", Button.class);
        target.addpasthistoryScroll = Utils.findRequiredViewAsType(source, R.id.addpasthistory_scroll, "field 'addpasthistoryScroll'", ScrollView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AddPastHistoryActivity target = this.target;
        // A second unbind on the same binding throws here because target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field drops the activity's references to its views. This list mirrors the
        // constructor, so adding or renaming a binding means editing both.
        target.pasthistoryYwgmText = null;
        target.pasthistoryYwgm = null;
        target.pasthistoryBlsText = null;
        target.pasthistoryBls = null;
        target.pasthistoryCjqkText = null;
        target.pasthistoryCjqk = null;
        target.pasthistoryJwbsText = null;
        target.pasthistoryJwbs = null;
        target.pasthistoryQtjbText = null;
        target.pasthistoryQtjb = null;
        target.pasthistoryYwgmImage = null;
        target.pasthistoryBlsImage = null;
        target.pasthistoryCjqkImage = null;
        target.addpasthistoryFinish = null;
        target.pasthistoryBctext = null;
        target.addpasthistoryQtjbEdit = null;
        target.addpasthistoryJwbsXqTextRecyclerView = null;
        target.addpasthistoryLinerarlayout = null;
        target.addpasthistoryJbzzEdit = null;
        target.addpasthistoryQtjbEdit1 = null;
        target.addpasthistoryJbzzEdit1 = null;
        target.addpasthistoryJbzzButton = null;
        target.addpasthistoryScroll = null;
    }
}
