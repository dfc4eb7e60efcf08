// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart v3), which the registry does not serve: only the members the app calls.
package com.github.mikephil.charting.components;

import android.graphics.Color;

/** What axes and the description share: on/off, text colour and size. */
public abstract class ComponentBase {
    protected boolean mEnabled = true;
    protected int mTextColor = Color.BLACK;
    protected float mTextSize = 10f;

    public void setEnabled(boolean enabled) {
        mEnabled = enabled;
    }

    public boolean isEnabled() {
        return mEnabled;
    }

    public void setTextColor(int color) {
        mTextColor = color;
    }

    public int getTextColor() {
        return mTextColor;
    }

    public void setTextSize(float size) {
        mTextSize = size;
    }

    public float getTextSize() {
        return mTextSize;
    }
}
