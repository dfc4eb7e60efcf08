/*
 * Looks up fifteen views of IncomeActivity by resource id and assigns them to the activity's
 * public fields, then sets them back to null in unbind. All lookups happen in the constructor, so
 * a layout that lacks any of these ids, or holds a view of another type under one, fails at bind
 * time rather than later inside the activity. unbind can run only once, because it clears target
 * before nulling the fields.
 */
package com.teltelix.aiyuehealth.activity.doctor;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teltelix.aiyuehealth.R;

public class IncomeActivity_ViewBinding implements Unbinder {
  public IncomeActivity target;

  @UiThread
  public IncomeActivity_ViewBinding(IncomeActivity target) {
    // Uses the activity's decor view as the search root, so IncomeActivity's layout must already
    // be in place when this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IncomeActivity_ViewBinding(IncomeActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view is not of the
    // stated class, and names the quoted field in its error message.
    target.incomeEdittext = Utils.findRequiredViewAsType(source, R.id.income_edittext, "field 'incomeEdittext'", EditText.class);
    target.incomeJine = Utils.findRequiredViewAsType(source, R.id.income_jine, "field 'incomeJine'", TextView.class);
    target.incomeButton = Utils.findRequiredViewAsType(source, R.id.income_button, "field 'incomeButton'", Button.class);
    target.incomeQbtx = Utils.findRequiredViewAsType(source, R.id.income_qbtx, "field 'incomeQbtx'", TextView.class);
    target.incomeEdittextClear = Utils.findRequiredViewAsType(source, R.id.income_edittext_clear, "field 'incomeEdittextClear'", ImageView.class);
    target.myincomeIncloudText = Utils.findRequiredViewAsType(source, R.id.myincome_incloud_text, "field 'myincomeIncloudText'", TextView.class);
    target.myincomeIncloudTitle = Utils.findRequiredViewAsType(source, R.id.myincome_incloud_title, "field 'myincomeIncloudTitle'", TextView.class);
    target.myincomeIncloudFinish = Utils.findRequiredViewAsType(source, R.id.myincome_incloud_finish, "field 'myincomeIncloudFinish'", LinearLayout.class);
    // This TextView holds the selected card name, which IncomeActivity compares with its card
    // lists when a withdrawal is submitted.
    target.incomeXzbank = Utils.findRequiredViewAsType(source, R.id.income_xzbank, "field 'incomeXzbank'", TextView.class);
    target.incomeLinear = Utils.findRequiredViewAsType(source, R.id.income_linear, "field 'incomeLinear'", LinearLayout.class);
    target.incomeXzbankLinea = Utils.findRequiredViewAsType(source, R.id.income_xzbank_linea, "field 'incomeXzbankLinea'", RelativeLayout.class);
    target.incomeShuilu = Utils.findRequiredViewAsType(source, R.id.income_shuilu, "field 'incomeShuilu'", TextView.class);
    target.incomeXzbankImage = Utils.findRequiredViewAsType(source, R.id.income_xzbank_image, "field 'incomeXzbankImage'", ImageView.class);
    target.incomeXzbankKahao = Utils.findRequiredViewAsType(source, R.id.income_xzbank_kahao, "field 'incomeXzbankKahao'", TextView.class);
    // The id income_xzbank_, with its trailing underscore, is bound to the field incomeXzbanks,
    // the row IncomeActivity shows when no card is bound.
    target.incomeXzbanks = Utils.findRequiredViewAsType(source, R.id.income_xzbank_, "field 'incomeXzbanks'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IncomeActivity target = this.target;
    // A second call lands here, because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field releases the activity's references to its views.
    target.incomeEdittext = null;
    target.incomeJine = null;
    target.incomeButton = null;
    target.incomeQbtx = null;
    target.incomeEdittextClear = null;
    target.myincomeIncloudText = null;
    target.myincomeIncloudTitle = null;
    target.myincomeIncloudFinish = null;
    target.incomeXzbank = null;
    target.incomeLinear = null;
    target.incomeXzbankLinea = null;
    target.incomeShuilu = null;
    target.incomeXzbankImage = null;
    target.incomeXzbankKahao = null;
    target.incomeXzbanks = null;
  }
}
