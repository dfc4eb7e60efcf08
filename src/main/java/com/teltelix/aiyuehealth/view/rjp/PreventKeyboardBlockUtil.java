/*
 * Keeps one shared instance tied to the current Activity. register attaches a global-layout
 * listener to the first child of the content frame. On each layout pass the listener compares the
 * visible window frame with the root height to tell whether the keyboard is up. If it is, the
 * listener shifts that child upward just enough for the chosen button's bottom to clear the
 * keyboard. Call setBtnView before the keyboard appears, and unRegister to drop the listener and
 * undo the shift.
 */
package com.teltelix.aiyuehealth.view.rjp;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;

/**
 * 防止软键盘遮挡按钮：键盘弹出时把页面内容上移，使按钮露出；键盘收起时还原。
 */
public class PreventKeyboardBlockUtil {
    private static PreventKeyboardBlockUtil mInstance;
    public Activity mActivity;
    public ViewGroup rootView;
    public View btnView;
    public boolean isRegister = false;
    public ViewTreeObserver.OnGlobalLayoutListener layoutListener;

    private PreventKeyboardBlockUtil(Activity activity) {
        mActivity = activity;
        // The content frame's first child is the screen's own layout; if it is null (no content
        // set yet), register and unRegister both do nothing.
        rootView = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        if (rootView != null) {
            rootView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                    // Clears the shared instance only if it is still this one, so a newer instance
                    // made for another Activity survives the old screen's view detaching.
                    if (mInstance == PreventKeyboardBlockUtil.this) {
                        mInstance = null;
                    }
                }
            });
        }
    }

    public static PreventKeyboardBlockUtil getInstance(Activity activity) {
        // A different Activity replaces the instance, and the old one is unregistered first so its
        // listener stops moving the old layout.
        if (mInstance == null || mInstance.mActivity != activity) {
            if (mInstance != null) {
                mInstance.unRegister();
            }
            mInstance = new PreventKeyboardBlockUtil(activity);
        }
        return mInstance;
    }

    /** 需要露出来的按钮 */
    public PreventKeyboardBlockUtil setBtnView(Button btnView) {
        this.btnView = btnView;
        return this;
    }

    /** 开始监听键盘 */
    public void register() {
        if (isRegister || rootView == null) {
            return;
        }
        isRegister = true;
        layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (btnView == null) {
                    return;
                }
                Rect visible = new Rect();
                mActivity.getWindow().getDecorView().getWindowVisibleDisplayFrame(visible);
                int screenHeight = mActivity.getWindow().getDecorView().getRootView().getHeight();
                // The keyboard counts as shown when more than a quarter of the root height lies
                // below the visible frame; e.g. root 2000 and visible bottom 1200 give 800 > 500.
                boolean keyboardShown = screenHeight - visible.bottom > screenHeight / 4;
                if (keyboardShown) {
                    int[] loc = new int[2];
                    btnView.getLocationOnScreen(loc);
                    // Subtracting the current translation gives the button's unshifted position,
                    // so repeated layout passes don't stack offsets; e.g. on-screen top 1300 at
                    // translation -200 is 1500 unshifted, plus height 100 gives 1600, and visible
                    // bottom 1200 yields an offset of 400.
                    int btnBottom = (int) (loc[1] - rootView.getTranslationY()) + btnView.getHeight();
                    int offset = btnBottom - visible.bottom;
                    rootView.setTranslationY(offset > 0 ? -offset : 0);
                } else {
                    rootView.setTranslationY(0);
                }
            }
        };
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
    }

    /** 停止监听并还原 */
    public void unRegister() {
        if (!isRegister || rootView == null) {
            return;
        }
        isRegister = false;
        rootView.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
        rootView.setTranslationY(0);
    }
}
