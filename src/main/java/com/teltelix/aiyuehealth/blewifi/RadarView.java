/*
 * Radar animation: three concentric rings, plus a gradient sweep that a self-rescheduling runnable
 * turns while isScanning is true. stop clears the flag and removes the pending runnable, and
 * detaching from the window calls stop, so nothing keeps running.
 */
package com.teltelix.aiyuehealth.blewifi;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.View;

/**
 * 搜索设备时的雷达扫描动画：start()开始转动，stop()停止。
 */
public class RadarView extends View {
    public Paint circlePaint;
    public Paint sweepPaint;
    /**
     * Current sweep angle in degrees, kept between 0 and 357 by the modulo. At 3 degrees per 16 ms
     * frame, a full turn takes about 1.9 s.
     */
    public float degree = 0;
    public boolean isScanning = false;

    private final Runnable runnable = new Runnable() {
        @Override
        public void run() {
            degree = (degree + 3) % 360;
            invalidate();
            if (isScanning) {
                postDelayed(this, 16);
            }
        }
    };

    public RadarView(Context context) {
        this(context, null);
    }

    public RadarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RadarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        circlePaint.setStyle(Paint.Style.STROKE);
        circlePaint.setStrokeWidth(2);
        circlePaint.setColor(Color.parseColor("#803F8CFF"));
        sweepPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // Subtracting 2 keeps the 2-pixel ring stroke inside the view; a view too small for that
        // draws nothing.
        float radius = Math.min(cx, cy) - 2;
        if (radius <= 0) {
            return;
        }
        for (int i = 1; i <= 3; i++) {
            canvas.drawCircle(cx, cy, radius * i / 3f, circlePaint);
        }
        if (isScanning) {
            // A new shader is made each frame from the current centre, so size changes are picked
            // up; rotating the canvas by degree turns the gradient.
            sweepPaint.setShader(new SweepGradient(cx, cy, Color.TRANSPARENT, Color.parseColor("#883F8CFF")));
            canvas.save();
            canvas.rotate(degree, cx, cy);
            canvas.drawCircle(cx, cy, radius, sweepPaint);
            canvas.restore();
        }
    }

    /** 开始扫描 */
    public void start() {
        // Prevents posting a second runnable, which would double the rotation speed.
        if (isScanning) {
            return;
        }
        isScanning = true;
        post(runnable);
    }

    /** 停止扫描 */
    public void stop() {
        isScanning = false;
        removeCallbacks(runnable);
        invalidate();
    }

    @Override
    protected void onDetachedFromWindow() {
        stop();
        super.onDetachedFromWindow();
    }
}
