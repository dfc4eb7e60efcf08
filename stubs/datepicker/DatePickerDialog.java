// Stand-in for the wheel date-picker dialog library the app used (seen as sg.c_2 / datepicker.DatePicker /
// picker.DatePicker; not served by the registry): only the members the app calls.
package datepicker;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

/**
 * A dialog with year and month wheels (and a day wheel when the format has 日), kept between the
 * minimum year and the maximum date; confirm reports {year, month, day} (month and day from 1).
 */
public class DatePickerDialog extends Dialog {

    public DatePickerDialog(Context context) {
        super(context);
    }

    public interface OnDateSelectedListener {
        void onDateSelected(int[] dates);

        void onCancel();
    }

    public static class Builder {
        private final Context context;
        private final String format;
        private final int minYear;
        private int maxYear;
        private int maxMonth = 12;
        private int maxDay = 31;
        private int selectYear = -1;
        private int selectMonth = 0;
        private int selectDay = 0;
        private OnDateSelectedListener onDateSelectedListener;

        /** format: "年月" or "年月日"; years run from minYear to maxYear. */
        public Builder(Context context, String format, int minYear, int maxYear) {
            this.context = context;
            this.format = format;
            this.minYear = minYear;
            this.maxYear = maxYear;
        }

        public Builder setOnDateSelectedListener(OnDateSelectedListener listener) {
            onDateSelectedListener = listener;
            return this;
        }

        /** The latest year that can be picked (replaces the one given to the constructor). */
        public Builder setMaxYear(int year) {
            maxYear = year;
            return this;
        }

        /** The latest month (from 1) of the latest year. */
        public Builder setMaxMonth(int month) {
            maxMonth = month;
            return this;
        }

        /** The latest day of the latest month. */
        public Builder setMaxDay(int day) {
            maxDay = day;
            return this;
        }

        /** The year shown first, counted from zero (the year minus one). */
        public Builder setSelectYear(int year) {
            selectYear = year + 1;
            return this;
        }

        /** The month shown first, counted from zero. */
        public Builder setSelectMonth(int month) {
            selectMonth = month;
            return this;
        }

        /** The day shown first, counted from zero. */
        public Builder setSelectDay(int day) {
            selectDay = day;
            return this;
        }

        public DatePickerDialog create() {
            final DatePickerDialog dialog = new DatePickerDialog(context);
            final boolean withDay = format != null && format.contains("日");
            LinearLayout root = new LinearLayout(context);
            root.setOrientation(LinearLayout.VERTICAL);
            LinearLayout wheels = new LinearLayout(context);
            wheels.setGravity(Gravity.CENTER);
            final NumberPicker year = wheel(wheels);
            final NumberPicker month = wheel(wheels);
            final NumberPicker day = withDay ? wheel(wheels) : null;
            int top = Math.max(maxYear, minYear);
            year.setMinValue(minYear);
            year.setMaxValue(top);
            year.setValue(selectYear < minYear ? top : Math.min(selectYear, top));
            NumberPicker.OnValueChangeListener relimit = new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    limit(year, month, day);
                }
            };
            year.setOnValueChangedListener(relimit);
            month.setOnValueChangedListener(relimit);
            month.setMinValue(1);
            month.setMaxValue(12);
            month.setValue(Math.max(1, Math.min(12, selectMonth + 1)));
            if (day != null) {
                day.setMinValue(1);
                day.setMaxValue(31);
                day.setValue(Math.max(1, Math.min(31, selectDay + 1)));
            }
            limit(year, month, day);
            root.addView(wheels);

            LinearLayout buttons = new LinearLayout(context);
            Button cancel = new Button(context);
            cancel.setText("取消");
            Button ok = new Button(context);
            ok.setText("确定");
            buttons.addView(cancel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
            buttons.addView(ok, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
            root.addView(buttons);
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    if (onDateSelectedListener != null) {
                        onDateSelectedListener.onCancel();
                    }
                }
            });
            ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    if (onDateSelectedListener != null) {
                        onDateSelectedListener.onDateSelected(new int[]{year.getValue(), month.getValue(), day == null ? 1 : day.getValue()});
                    }
                }
            });
            dialog.setContentView(root);
            return dialog;
        }

        private NumberPicker wheel(LinearLayout parent) {
            NumberPicker p = new NumberPicker(context);
            p.setWrapSelectorWheel(false);
            p.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            parent.addView(p);
            return p;
        }

        /** Keeps month and day within the chosen month and, in the latest year, the maximum date. */
        private void limit(NumberPicker year, NumberPicker month, NumberPicker day) {
            boolean lastYear = year.getValue() >= maxYear;
            month.setMaxValue(lastYear ? Math.max(1, Math.min(12, maxMonth)) : 12);
            if (day != null) {
                java.util.Calendar c = java.util.Calendar.getInstance();
                c.clear();
                c.set(year.getValue(), month.getValue() - 1, 1);
                int days = c.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
                if (lastYear && month.getValue() >= maxMonth) {
                    days = Math.max(1, Math.min(days, maxDay));
                }
                day.setMaxValue(days);
            }
        }
    }
}
