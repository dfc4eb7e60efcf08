// Stand-in for SwipeRevealLayout (com.chauthai.swipereveallayout:swipe-reveal-layout), which the
// registry does not serve: only the members the app calls.
package com.chauthai.swipereveallayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * A row with two children: the first (the menu) lies at the right edge behind the second (the main
 * view). Dragging the main view left reveals the menu; on release it snaps open or closed.
 */
public class SwipeRevealLayout extends FrameLayout {
    private SwipeListener mSwipeListener;
    /** Told by ViewBinderHelper's binding when this layout opens or closes. */
    OnStateChangeListener mStateChangeListener;
    private boolean mIsOpen = false;
    private float mDownX;
    private float mDownY;
    private float mStartTranslation;
    private boolean mDragging = false;
    private final int mTouchSlop;

    public SwipeRevealLayout(Context context) {
        this(context, null);
    }

    public SwipeRevealLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The AttributeSet goes only to FrameLayout, so the library's own attributes, such as dragEdge
     * and mode, are ignored and the menu always opens from the right edge; the real layout reads
     * these attributes.
     */
    public SwipeRevealLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setSwipeListener(SwipeListener listener) {
        mSwipeListener = listener;
    }

    public boolean isOpened() {
        return mIsOpen;
    }

    /** Shows the menu. */
    public void open(boolean animation) {
        moveTo(-menuWidth(), animation);
    }

    /** Hides the menu. */
    public void close(boolean animation) {
        moveTo(0, animation);
    }

    private View mainView() {
        return getChildCount() > 1 ? getChildAt(1) : null;
    }

    private int menuWidth() {
        return getChildCount() > 1 ? getChildAt(0).getWidth() : 0;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (getChildCount() > 1) {
            View menu = getChildAt(0);
            int w = menu.getMeasuredWidth();
            int r = right - left - getPaddingRight();
            menu.layout(r - w, menu.getTop(), r, menu.getBottom());
            View main = mainView();
            main.setTranslationX(mIsOpen ? -w : 0);
        }
    }

    private void moveTo(float x, boolean animation) {
        View main = mainView();
        if (main == null) {
            setOpenState(x != 0);
            return;
        }
        final boolean open = x != 0;
        if (animation) {
            main.animate().translationX(x).setDuration(200).start();
        } else {
            main.animate().cancel();
            main.setTranslationX(x);
        }
        // The open state and the onOpened or onClosed callback change at once, even when an
        // animated move has only just started; the library reports them once the view has settled
        // in place.
        setOpenState(open);
    }

    private void setOpenState(boolean open) {
        boolean changed = open != mIsOpen;
        mIsOpen = open;
        if (!changed) {
            return;
        }
        if (mStateChangeListener != null) {
            mStateChangeListener.onStateChanged(this, open);
        }
        if (mSwipeListener != null) {
            if (open) {
                mSwipeListener.onOpened(this);
            } else {
                mSwipeListener.onClosed(this);
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                mDragging = false;
                View main = mainView();
                mStartTranslation = main == null ? 0 : main.getTranslationX();
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - mDownX;
                float dy = ev.getY() - mDownY;
                if (Math.abs(dx) > mTouchSlop && Math.abs(dx) > Math.abs(dy)) {
                    mDragging = true;
                    getParent().requestDisallowInterceptTouchEvent(true);
                    return true;
                }
                break;
            default:
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        View main = mainView();
        if (main == null) {
            return super.onTouchEvent(ev);
        }
        int width = menuWidth();
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                mStartTranslation = main.getTranslationX();
                return true;
            case MotionEvent.ACTION_MOVE:
                mDragging = true;
                float x = Math.max(-width, Math.min(0, mStartTranslation + ev.getX() - mDownX));
                main.setTranslationX(x);
                if (mSwipeListener != null && width > 0) {
                    mSwipeListener.onSlide(this, -x / width);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragging) {
                    // Only the dragged distance decides here: past half the menu width opens,
                    // otherwise it closes. The library also opens or closes on a fast fling, which
                    // this stub ignores.
                    if (-main.getTranslationX() > width / 2f) {
                        open(true);
                    } else {
                        close(true);
                    }
                }
                mDragging = false;
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }

    /** Open/close callbacks and the slide offset (0 closed to 1 open). */
    public interface SwipeListener {
        void onClosed(SwipeRevealLayout view);

        void onOpened(SwipeRevealLayout view);

        void onSlide(SwipeRevealLayout view, float slideOffset);
    }

    interface OnStateChangeListener {
        void onStateChanged(SwipeRevealLayout layout, boolean open);
    }
}
