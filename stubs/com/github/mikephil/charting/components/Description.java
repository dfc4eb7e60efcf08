// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart v3), which the registry does not serve: only the members the app calls.
package com.github.mikephil.charting.components;

import android.graphics.Paint;

/** The caption text drawn in a corner of the chart. */
public class Description extends ComponentBase {
    private String text = "Description Label";
    private Paint.Align mTextAlign = Paint.Align.RIGHT;
    private boolean mHasPosition = false;
    private float mX;
    private float mY;

    public Description() {
        super();
        mTextSize = 8f;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }

    public void setTextAlign(Paint.Align align) {
        mTextAlign = align;
    }

    public Paint.Align getTextAlign() {
        return mTextAlign;
    }

    /** Where to draw the text, in pixels. */
    public void setPosition(float x, float y) {
        mHasPosition = true;
        mX = x;
        mY = y;
    }

    public boolean hasPosition() {
        return mHasPosition;
    }

    public float getX() {
        return mX;
    }

    public float getY() {
        return mY;
    }
}
