/*
 * EditText that keeps the cursor at the end of its text. A cursor or selection placed anywhere
 * else, by typing, a tap or setText, is moved straight back to the end.
 */
package com.teltelix.aiyuehealth.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * 光标始终在文字末尾的EditText（setText后、点击时光标移到最后）。
 */
public class LastInputEditText extends EditText {

    public LastInputEditText(Context context) {
        super(context);
    }

    public LastInputEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LastInputEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
        // 光标放到最后
        if (getText() != null && (selStart != getText().length() || selEnd != getText().length())) {
            // setSelection calls onSelectionChanged again, but both ends then equal the length, so
            // the check ends the recursion. A range selection is also collapsed to the end.
            setSelection(getText().length());
        }
    }
}
