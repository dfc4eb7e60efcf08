/*
 * ScrollView that never scrolls on its own to bring a child into view.
 */
package com.teltelix.aiyuehealth.view;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * 子View获得焦点时不自动滚动的ScrollView（只在代码里fullScroll等主动滚动）。
 */
public class NoAutoSlideScrollView extends ScrollView {

    public NoAutoSlideScrollView(Context context) {
        super(context);
    }

    public NoAutoSlideScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NoAutoSlideScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int computeScrollDeltaToGetChildRectOnScreen(Rect rect) {
        // ScrollView uses this delta when a child gains focus or asks to be shown. Returning 0
        // leaves the position unchanged, while scrolling by touch still works.
        return 0;
    }
}
