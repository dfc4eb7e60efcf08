// Stand-in for Android-PickerView (com.contrarywind:Android-PickerView), which the registry does not serve: only the members the app calls.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.contrarywind.interfaces.IPickerViewData;

import java.util.ArrayList;
import java.util.List;

/**
 * A dialog with up to three linked wheels (the second lists the children of the first's choice,
 * the third of the second's), a title, and cancel / confirm buttons; confirm reports the chosen
 * positions to the OnOptionsSelectListener.
 */
public class OptionsPickerView<T> {
    private final OptionsPickerBuilder mBuilder;
    private List<T> mOptions1Items = new ArrayList<>();
    private List<List<T>> mOptions2Items;
    private List<List<List<T>>> mOptions3Items;
    private Dialog mDialog;
    private NumberPicker mWheel1, mWheel2, mWheel3;

    public OptionsPickerView(OptionsPickerBuilder builder) {
        mBuilder = builder;
    }

    public void setPicker(List<T> optionsItems) {
        setPicker(optionsItems, null, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        mOptions1Items = options1Items == null ? new ArrayList<T>() : options1Items;
        mOptions2Items = options2Items;
        mOptions3Items = options3Items;
    }

    /**
     * Only the title, the background colour and the button colours are applied here, in a plain
     * Dialog with NumberPicker wheels; Android-PickerView instead draws its own wheel views, by
     * default inside the activity's window rather than a Dialog, and applies the builder's content
     * text size, centre text colour and divider colour to them.
     */
    public void show() {
        LinearLayout root = new LinearLayout(mBuilder.context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(mBuilder.bgColorWheel);

        LinearLayout bar = new LinearLayout(mBuilder.context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        Button cancel = new Button(mBuilder.context);
        cancel.setText("取消");
        cancel.setTextColor(mBuilder.textColorCancel);
        TextView title = new TextView(mBuilder.context);
        title.setText(mBuilder.textContentTitle);
        title.setGravity(Gravity.CENTER);
        final Button submit = new Button(mBuilder.context);
        submit.setText("确定");
        submit.setTextColor(mBuilder.textColorConfirm);
        bar.addView(cancel);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        bar.addView(submit);
        root.addView(bar);

        LinearLayout wheels = new LinearLayout(mBuilder.context);
        mWheel1 = newWheel(wheels);
        fill(mWheel1, mOptions1Items);
        if (mOptions2Items != null) {
            mWheel2 = newWheel(wheels);
            mWheel1.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    linkWheels();
                }
            });
        }
        if (mOptions3Items != null) {
            mWheel3 = newWheel(wheels);
            if (mWheel2 != null) {
                mWheel2.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                    @Override
                    public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                        linkWheels();
                    }
                });
            }
        }
        linkWheels();
        root.addView(wheels);

        mDialog = new Dialog(mBuilder.context);
        mDialog.setContentView(root);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mBuilder.optionsSelectListener != null && !mOptions1Items.isEmpty()) {
                    mBuilder.optionsSelectListener.onOptionsSelect(value(mWheel1), value(mWheel2), value(mWheel3), v);
                }
                dismiss();
            }
        });
        mDialog.show();
    }

    public void dismiss() {
        if (mDialog != null) {
            mDialog.dismiss();
        }
    }

    public boolean isShowing() {
        return mDialog != null && mDialog.isShowing();
    }

    private NumberPicker newWheel(LinearLayout parent) {
        NumberPicker wheel = new NumberPicker(mBuilder.context);
        wheel.setWrapSelectorWheel(false);
        wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        parent.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        return wheel;
    }

    private static int value(NumberPicker wheel) {
        return wheel == null ? 0 : wheel.getValue();
    }

    private void linkWheels() {
        int o1 = value(mWheel1);
        if (mWheel2 != null) {
            fill(mWheel2, o1 < mOptions2Items.size() ? mOptions2Items.get(o1) : null);
        }
        if (mWheel3 != null) {
            int o2 = value(mWheel2);
            List<List<T>> third = o1 < mOptions3Items.size() ? mOptions3Items.get(o1) : null;
            fill(mWheel3, third != null && o2 < third.size() ? third.get(o2) : null);
        }
    }

    /** Shows the items' texts on the wheel (IPickerViewData gives its own text). */
    private void fill(NumberPicker wheel, List<T> items) {
        int n = items == null ? 0 : items.size();
        String[] texts = new String[Math.max(n, 1)];
        texts[0] = "";
        for (int i = 0; i < n; i++) {
            T item = items.get(i);
            texts[i] = item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item);
        }
        int keep = Math.min(wheel.getValue(), texts.length - 1);
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(texts.length - 1);
        wheel.setDisplayedValues(texts);
        wheel.setValue(Math.max(keep, 0));
    }
}
