/*
 * Attaches the six views declared on MyFamilyRecordsActivity to their layout ids, and detaches
 * them. The one-argument constructor starts the lookups at the window's decor view and delegates
 * to the two-argument constructor. That constructor fills each field through
 * Utils.findRequiredViewAsType. unbind must follow a binding exactly once: it clears the stored
 * activity first, then nulls every view field, so the activity no longer points at the views.
 */
package com.teltelix.aiyuehealth.activity.patient.show;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teltelix.aiyuehealth.R;

/**
 *   我的家庭成员
 */
public class MyFamilyRecordsActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind. A second unbind detects this and throws IllegalStateException.
   */
  public MyFamilyRecordsActivity target;

  @UiThread
  public MyFamilyRecordsActivity_ViewBinding(MyFamilyRecordsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyFamilyRecordsActivity_ViewBinding(MyFamilyRecordsActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception carrying the quoted field description if the id is missing
    // under source or has another view class. The layout must therefore provide all six ids with
    // matching types.
    target.MyFamilyRecordsFinish = Utils.findRequiredViewAsType(source, R.id.MyFamilyRecords_finish, "field 'MyFamilyRecordsFinish'", LinearLayout.class);
    target.MyFamilyRecordsRelativeFinish = Utils.findRequiredViewAsType(source, R.id.MyFamilyRecords_relative_finish, "field 'MyFamilyRecordsRelativeFinish'", RelativeLayout.class);
    target.MyFamilyRecordsRecycler = Utils.findRequiredViewAsType(source, R.id.MyFamilyRecords_recycler, "field 'MyFamilyRecordsRecycler'", RecyclerView.class);
    target.MyFamilyRecordsLinear1 = Utils.findRequiredViewAsType(source, R.id.MyFamilyRecords_linear1, "field 'MyFamilyRecordsLinear1'", LinearLayout.class);
    target.MyFamilyRecordsLinearButton = Utils.findRequiredViewAsType(source, R.id.MyFamilyRecords_linear_button, "field 'MyFamilyRecordsLinearButton'", Button.class);
    target.MyFamilyRecordsLinear2 = Utils.findRequiredViewAsType(source, R.id.MyFamilyRecords_linear2, "field 'MyFamilyRecordsLinear2'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyFamilyRecordsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.MyFamilyRecordsFinish = null;
    target.MyFamilyRecordsRelativeFinish = null;
    target.MyFamilyRecordsRecycler = null;
    target.MyFamilyRecordsLinear1 = null;
    target.MyFamilyRecordsLinearButton = null;
    target.MyFamilyRecordsLinear2 = null;
  }
}
