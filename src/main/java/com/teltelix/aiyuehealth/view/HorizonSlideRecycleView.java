/*
 * RecyclerView with an optional PagerSnapHelper, so that a fling or drag settles on one whole
 * item.
 */
package com.teltelix.aiyuehealth.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 横向滑动的RecyclerView，可开启按页吸附（滑动后停在整项上）。
 */
public class HorizonSlideRecycleView extends RecyclerView {
    public PagerSnapHelper snapHelper;

    public HorizonSlideRecycleView(Context context) {
        super(context);
    }

    public HorizonSlideRecycleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public HorizonSlideRecycleView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /** 是否按项吸附 */
    public void setSnapEnabled(boolean enabled) {
        // Enabling twice keeps the existing helper, because attaching a second helper would fail
        // while the view already has a fling listener. Disabling detaches the helper by attaching
        // null, then drops it so that a later enable creates a fresh one.
        if (enabled) {
            if (snapHelper == null) {
                snapHelper = new PagerSnapHelper();
                snapHelper.attachToRecyclerView(this);
            }
        } else if (snapHelper != null) {
            snapHelper.attachToRecyclerView(null);
            snapHelper = null;
        }
    }
}
