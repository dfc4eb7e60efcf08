/*
 * Shows an image through a matrix that holds both zoom and position. The image starts fitted and
 * centered, and pinch zooms between that fitted scale and four times the drawable's intrinsic
 * size. Double tap switches between the fitted scale and twice it, and a zoomed image can be
 * dragged. After each change, checkBorder closes any edge gap while the image is larger than the
 * view and centers it on any axis where it is smaller.
 */
package com.teltelix.aiyuehealth.view;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * 可缩放查看的图片：双指缩放、双击放大/还原、放大后拖动，单击回调。
 */
public class ZoomImageView extends ImageView {
    public static final float MAX_SCALE = 4f;
    /**
     * Scale at which the whole drawable fits the view; it is the lower zoom limit and the
     * double-tap baseline.
     */
    public float initScale = 1f;
    /**
     * Stays true until the current drawable has been fitted; fitCenter does nothing while it is
     * false, so later layouts keep the user's zoom.
     */
    public boolean once = true;
    public final Matrix mScaleMatrix = new Matrix();
    public ScaleGestureDetector mScaleGestureDetector;
    public GestureDetector mGestureDetector;
    public IvOnClickListener shortClickListener;
    private float lastX, lastY;
    /**
     * Pointer count of the previous event, used to reset the drag origin when fingers are added or
     * lifted.
     */
    private int lastPointerCount;

    public ZoomImageView(Context context) {
        this(context, null);
    }

    public ZoomImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
        mScaleGestureDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float scale = getScale();
                float factor = detector.getScaleFactor();
                if (getDrawable() == null) {
                    return true;
                }
                // Zooming proceeds only in a direction that still has room, and the factor is
                // clamped to keep the result within the limits. At scale 3.5, a factor of 1.5
                // would give 5.25, so it becomes 4 / 3.5, about 1.14.
                if ((scale < MAX_SCALE && factor > 1f) || (scale > initScale && factor < 1f)) {
                    if (scale * factor < initScale) {
                        factor = initScale / scale;
                    }
                    if (scale * factor > MAX_SCALE) {
                        factor = MAX_SCALE / scale;
                    }
                    // Scaling around the pinch focus keeps the point between the fingers still
                    // before checkBorder corrects the edges.
                    mScaleMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                    checkBorder();
                    setImageMatrix(mScaleMatrix);
                }
                return true;
            }
        });
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                // This fires only once a double tap has been ruled out, so a double tap never
                // triggers the click callback.
                if (shortClickListener != null) {
                    shortClickListener.onClick();
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // Below twice the fit scale it zooms to twice, otherwise back to the fit scale,
                // around the tapped point. With initScale 0.5 and the image at 0.5, the target is
                // 1.0 and the factor is 2.
                float target = getScale() < initScale * 2 ? initScale * 2 : initScale;
                float factor = target / getScale();
                mScaleMatrix.postScale(factor, factor, e.getX(), e.getY());
                checkBorder();
                setImageMatrix(mScaleMatrix);
                return true;
            }
        });
    }

    public void setShortClickListener(IvOnClickListener listener) {
        this.shortClickListener = listener;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Runs on every layout, but the once flag makes it act only on the first layout with a
        // size after a drawable is set.
        fitCenter();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // A new drawable must be fitted again, so once is reset before fitCenter; if the view has
        // no size yet, the fit waits for onLayout.
        once = true;
        fitCenter();
    }

    /** 图片居中并缩放到适应控件 */
    private void fitCenter() {
        Drawable d = getDrawable();
        int width = getWidth();
        int height = getHeight();
        if (!once || d == null || width == 0 || height == 0) {
            return;
        }
        int dw = d.getIntrinsicWidth();
        int dh = d.getIntrinsicHeight();
        if (dw <= 0 || dh <= 0) {
            return;
        }
        // A 2160 by 1440 drawable in a 1080 by 1920 view gives min(0.5, 1.33) = 0.5, so the image
        // shows at 1080 by 720.
        float scale = Math.min(width * 1f / dw, height * 1f / dh);
        initScale = scale;
        mScaleMatrix.reset();
        // Translating first puts the drawable's center on the view's center, so scaling around the
        // view's center keeps it centered.
        mScaleMatrix.postTranslate((width - dw) / 2f, (height - dh) / 2f);
        mScaleMatrix.postScale(scale, scale, width / 2f, height / 2f);
        setImageMatrix(mScaleMatrix);
        once = false;
    }

    public float getScale() {
        // Only uniform scaling and translation are applied, so the x scale entry is the whole zoom
        // level.
        float[] values = new float[9];
        mScaleMatrix.getValues(values);
        return values[Matrix.MSCALE_X];
    }

    /**
     * Maps the drawable's bounds through the matrix to find where the image now sits in the view;
     * with no drawable it returns an empty rectangle at 0.
     */
    private RectF getMatrixRectF() {
        RectF rect = new RectF();
        Drawable d = getDrawable();
        if (d != null) {
            rect.set(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
            mScaleMatrix.mapRect(rect);
        }
        return rect;
    }

    /** 缩放、移动后不留白边，小于控件时居中 */
    private void checkBorder() {
        RectF rect = getMatrixRectF();
        float dx = 0, dy = 0;
        int width = getWidth();
        int height = getHeight();
        // When the image is at least as wide as the view, a gap on the left is closed by shifting
        // left and a gap on the right by shifting right. When it is narrower, dx moves its center
        // to the view's center: width 1080 with the image spanning 100 to 700 gives 540 - 700 +
        // 300 = 140, so it then spans 240 to 840.
        if (rect.width() >= width) {
            if (rect.left > 0) dx = -rect.left;
            if (rect.right < width) dx = width - rect.right;
        } else {
            dx = width / 2f - rect.right + rect.width() / 2f;
        }
        // The same rules apply vertically.
        if (rect.height() >= height) {
            if (rect.top > 0) dy = -rect.top;
            if (rect.bottom < height) dy = height - rect.bottom;
        } else {
            dy = height / 2f - rect.bottom + rect.height() / 2f;
        }
        mScaleMatrix.postTranslate(dx, dy);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Both detectors see every event before the drag logic below runs.
        mGestureDetector.onTouchEvent(event);
        mScaleGestureDetector.onTouchEvent(event);
        float x = 0, y = 0;
        int pointerCount = event.getPointerCount();
        // The drag point is the average of all pointers, so a two-finger move also pans.
        for (int i = 0; i < pointerCount; i++) {
            x += event.getX(i);
            y += event.getY(i);
        }
        x /= pointerCount;
        y /= pointerCount;
        // When the pointer count changes the average jumps, so the origin is reset to keep the
        // image from moving by that jump.
        if (pointerCount != lastPointerCount) {
            lastX = x;
            lastY = y;
        }
        lastPointerCount = pointerCount;
        RectF rect = getMatrixRectF();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // 放大后拖动时不让ViewPager翻页
                if (rect.width() > getWidth() + 0.01 && getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // Dragging applies when the image is larger in either direction, and the move is
                // the change in the average point since the last event.
                if (rect.width() > getWidth() + 0.01 || rect.height() > getHeight() + 0.01) {
                    mScaleMatrix.postTranslate(x - lastX, y - lastY);
                    checkBorder();
                    setImageMatrix(mScaleMatrix);
                    RectF now = getMatrixRectF();
                    // Once an edge reaches the view's side, the parent may intercept again, so a
                    // further swipe goes to the parent.
                    if (getParent() != null && (now.left >= 0 || now.right <= getWidth())) {
                        getParent().requestDisallowInterceptTouchEvent(false);
                    }
                }
                lastX = x;
                lastY = y;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // The reset makes the next gesture start from a fresh drag origin.
                lastPointerCount = 0;
                break;
            default:
                break;
        }
        // Always consuming keeps the rest of each gesture's events coming to this view.
        return true;
    }

    public interface IvOnClickListener {
        void onClick();
    }
}
