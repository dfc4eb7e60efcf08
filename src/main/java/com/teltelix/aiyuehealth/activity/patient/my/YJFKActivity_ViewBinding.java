/*
 * Fills the view fields of a YJFKActivity from its layout and later clears them, through Butter
 * Knife's Unbinder contract. A binding is made by one of the constructors and then released by one
 * call to unbind; a second call throws. Each lookup goes through findRequiredViewAsType, so a
 * missing id or a view of another class fails binding at once rather than leaving a null field.
 * The error text names the field that failed.
 */
package com.teltelix.aiyuehealth.activity.patient.my;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.teltelix.aiyuehealth.R;
import com.teltelix.aiyuehealth.view.NoAutoSlideScrollView;
import com.zhy.view.flowlayout.TagFlowLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.internal.Utils;

public class YJFKActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind sets it to null; that null doubles as the marker that
   * bindings were already cleared.
   */
  public YJFKActivity target;

  @UiThread
  public YJFKActivity_ViewBinding(YJFKActivity target) {
    // Looks views up under the window's decor view, so the activity must have set its content view
    // before this runs, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YJFKActivity_ViewBinding(YJFKActivity target, View source) {
    this.target = target;

    // Every required field is assigned in turn. The string argument is only used in the error
    // message when the id is absent or the view is not assignable to the given class.
    target.addequipmentFinish = Utils.findRequiredViewAsType(source, R.id.addequipment_finish, "field 'addequipmentFinish'", LinearLayout.class);
    target.addequipmentFamily = Utils.findRequiredViewAsType(source, R.id.addequipment_family, "field 'addequipmentFamily'", TextView.class);
    target.yjfkSearchFlowLayout = Utils.findRequiredViewAsType(source, R.id.yjfk_SearchFlowLayout, "field 'yjfkSearchFlowLayout'", TagFlowLayout.class);
    target.yjfkEdittext = Utils.findRequiredViewAsType(source, R.id.yjfk_edittext, "field 'yjfkEdittext'", EditText.class);
    target.yjfkEditname = Utils.findRequiredViewAsType(source, R.id.yjfk_editname, "field 'yjfkEditname'", EditText.class);
    target.yjfkEditphone = Utils.findRequiredViewAsType(source, R.id.yjfk_editphone, "field 'yjfkEditphone'", EditText.class);
    target.yjfkButton = Utils.findRequiredViewAsType(source, R.id.yjfk_button, "field 'yjfkButton'", Button.class);
    target.yjfkTextwenti = Utils.findRequiredViewAsType(source, R.id.yjfk_textwenti, "field 'yjfkTextwenti'", TextView.class);
    target.yjfkGridLayout = Utils.findRequiredViewAsType(source, R.id.yjfk_GridLayout, "field 'yjfkGridLayout'", GridView.class);
    target.yjfkChenggongBtn = Utils.findRequiredViewAsType(source, R.id.yjfk_chenggong_btn, "field 'yjfkChenggongBtn'", Button.class);
    target.yjfkChenggongLinear = Utils.findRequiredViewAsType(source, R.id.yjfk_chenggong_linear, "field 'yjfkChenggongLinear'", LinearLayout.class);
    // The scroll container is bound as the app's own NoAutoSlideScrollView, so the layout must
    // declare that class for this id, not a plain ScrollView.
    target.yjfkLinear = Utils.findRequiredViewAsType(source, R.id.yjfk_linear, "field 'yjfkLinear'", NoAutoSlideScrollView.class);
    target.yjfkEditLinear = Utils.findRequiredViewAsType(source, R.id.yjfk_edit_linear, "field 'yjfkEditLinear'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YJFKActivity target = this.target;
    // Guards against double unbinding: after the first call target is null, so a repeat call ends
    // here with an exception instead of touching the activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the binding no longer references the activity.
    this.target = null;

    // Nulls each bound field so the views can be released with the activity; code that uses these
    // fields after unbind sees null.
    target.addequipmentFinish = null;
    target.addequipmentFamily = null;
    target.yjfkSearchFlowLayout = null;
    target.yjfkEdittext = null;
    target.yjfkEditname = null;
    target.yjfkEditphone = null;
    target.yjfkButton = null;
    target.yjfkTextwenti = null;
    target.yjfkGridLayout = null;
    target.yjfkChenggongBtn = null;
    target.yjfkChenggongLinear = null;
    target.yjfkLinear = null;
    target.yjfkEditLinear = null;
  }
}
