/*
 * Vertical index strip that draws A to Z and # in equal slots and reports which slot the finger is
 * on. A touch down or move maps the finger's y to a slot, stores it in selectIndex, calls the
 * callback and redraws with that letter highlighted. Lifting or cancelling clears the highlight
 * without a callback.
 */
package com.teltelix.aiyuehealth.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 右侧字母索引条：按下/滑动到某个字母时回调它的位置和文字。
 */
public class SideBar extends View {
    public static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};
    public Paint paint;
    public int selectIndex = -1;
    public ISideBarSelectCallBack callBack;

    public SideBar(Context context) {
        this(context, null);
    }

    public SideBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SideBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextAlign(Paint.Align.CENTER);
        // 12 sp converted with scaledDensity, so the user's font size setting applies.
        paint.setTextSize(12 * context.getResources().getDisplayMetrics().scaledDensity);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // 27 slots share the height equally. Adding a third of the text size to a slot's middle
        // puts the baseline where the letter sits roughly centered.
        float itemHeight = getHeight() * 1f / LETTERS.length;
        for (int i = 0; i < LETTERS.length; i++) {
            paint.setColor(i == selectIndex ? Color.parseColor("#3F8CFF") : Color.parseColor("#666666"));
            float y = itemHeight * i + itemHeight / 2 + paint.getTextSize() / 3;
            canvas.drawText(LETTERS[i], getWidth() / 2f, y, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // With height 540 and y 100, the index is 100 / 540 * 27 = 5, which is F. The cast
                // truncates toward zero, so a point just above the top maps to A, while points
                // below the bottom give 27 or more and are ignored.
                int index = (int) (event.getY() / getHeight() * LETTERS.length);
                // The callback fires only when the slot changes, not on every move inside one
                // slot.
                if (index >= 0 && index < LETTERS.length && index != selectIndex) {
                    selectIndex = index;
                    if (callBack != null) {
                        callBack.onSelectStr(index, LETTERS[index]);
                    }
                    invalidate();
                }
                // Consuming ACTION_DOWN is what makes the later move and up events arrive here.
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                selectIndex = -1;
                invalidate();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    public void setOnStrSelectCallBack(ISideBarSelectCallBack callBack) {
        this.callBack = callBack;
    }

    public interface ISideBarSelectCallBack {
        void onSelectStr(int index, String selectStr);
    }
}
