/*
 * Clips an ImageView's drawing to a rounded rectangle the size of the view, using a corner radius
 * of 10 dp set in the constructor.
 */
package com.teltelix.aiyuehealth.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import android.widget.ImageView;

/**
 * 圆角ImageView（四角圆角裁剪）。
 */
public class CustomRoundAngleImageView extends ImageView {
    public float radius;
    private final Path path = new Path();
    private final RectF rect = new RectF();

    public CustomRoundAngleImageView(Context context) {
        this(context, null);
    }

    public CustomRoundAngleImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomRoundAngleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Radius in pixels is 10 dp times density, for example 30 px at density 3; the public
        // field can be changed later.
        radius = 10 * context.getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Clipping is skipped while the view is no larger than the radius in either direction, so
        // very small views draw square. The clip must be set before super.onDraw so that the image
        // itself is cut.
        if (getWidth() > radius && getHeight() > radius) {
            path.reset();
            rect.set(0, 0, getWidth(), getHeight());
            path.addRoundRect(rect, radius, radius, Path.Direction.CW);
            canvas.clipPath(path);
        }
        super.onDraw(canvas);
    }
}
