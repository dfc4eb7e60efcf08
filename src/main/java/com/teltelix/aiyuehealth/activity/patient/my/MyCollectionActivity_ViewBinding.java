/*
 * Finds each view that MyCollectionActivity declares with @BindView in its layout and assigns it
 * to the matching public field; unbind sets those fields back to null.
 */
package com.teltelix.aiyuehealth.activity.patient.my;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.teltelix.aiyuehealth.R;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.internal.Utils;

public class MyCollectionActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound; unbind sets it to null to mark the bindings as cleared.
     */
    public MyCollectionActivity target;

    @UiThread
    public MyCollectionActivity_ViewBinding(MyCollectionActivity target) {
        // The activity's decor view is the root searched for the ids.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyCollectionActivity_ViewBinding(MyCollectionActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from the layout or the view is of another class,
        // and the quoted field name goes into that message.
        target.collectionShangpin = Utils.findRequiredViewAsType(source, R.id.collection_shangpin, "field 'collectionShangpin'", TextView.class);
        target.collectionZixun = Utils.findRequiredViewAsType(source, R.id.collection_zixun, "field 'collectionZixun'", TextView.class);
        target.collectionRecyclerview = Utils.findRequiredViewAsType(source, R.id.collection_recyclerview, "field 'collectionRecyclerview'", XRecyclerView.class);
        target.addshipaddressText = Utils.findRequiredViewAsType(source, R.id.addshipaddress_text, "field 'addshipaddressText'", TextView.class);
        target.addshipaddressDelete = Utils.findRequiredViewAsType(source, R.id.addshipaddress_delete, "field 'addshipaddressDelete'", TextView.class);
        target.addshipaddressFinish = Utils.findRequiredViewAsType(source, R.id.addshipaddress_finish, "field 'addshipaddressFinish'", LinearLayout.class);
        target.collectionLinear = Utils.findRequiredViewAsType(source, R.id.collection_linear, "field 'collectionLinear'", LinearLayout.class);
        target.collectionLinearImage1 = Utils.findRequiredViewAsType(source, R.id.collection_linear_image1, "field 'collectionLinearImage1'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyCollectionActivity target = this.target;
        // A second unbind throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the activity's view fields are null, so nothing may use them once unbound.
        target.collectionShangpin = null;
        target.collectionZixun = null;
        target.collectionRecyclerview = null;
        target.addshipaddressText = null;
        target.addshipaddressDelete = null;
        target.addshipaddressFinish = null;
        target.collectionLinear = null;
        target.collectionLinearImage1 = null;
    }
}
