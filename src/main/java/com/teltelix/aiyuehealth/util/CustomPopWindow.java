/*
 * Wraps a PopupWindow built through PopupWindowBuilder. setView stores the content and create
 * builds the window around it. showAsDropDown and dissmiss act on that window only once create has
 * made it.
 */
package com.teltelix.aiyuehealth.util;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * 自定义PopupWindow，用Builder设置内容View后创建并显示。
 */
public class CustomPopWindow {
    public Activity mContext;
    public View mContentView;
    public PopupWindow mPopupWindow;

    private CustomPopWindow(Activity context) {
        this.mContext = context;
    }

    /** 在anchor下方显示 */
    public CustomPopWindow showAsDropDown(View anchor, int xOff, int yOff) {
        if (mPopupWindow != null) {
            mPopupWindow.showAsDropDown(anchor, xOff, yOff);
        }
        return this;
    }

    /** 关闭 */
    public void dissmiss() {
        // Does nothing before create or when the window is already closed.
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
    }

    public static class PopupWindowBuilder {
        public CustomPopWindow mCustomPopWindow;

        public PopupWindowBuilder(Activity context) {
            mCustomPopWindow = new CustomPopWindow(context);
        }

        public PopupWindowBuilder setView(View view) {
            mCustomPopWindow.mContentView = view;
            return this;
        }

        public CustomPopWindow create() {
            // The content view is read here, so setView must be called before create. The window
            // sizes to its content and is focusable, so it takes input focus while shown.
            PopupWindow pw = new PopupWindow(mCustomPopWindow.mContentView,
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            // 点击外部可关闭
            pw.setBackgroundDrawable(new ColorDrawable(0x00000000));
            pw.setOutsideTouchable(true);
            mCustomPopWindow.mPopupWindow = pw;
            return mCustomPopWindow;
        }
    }
}
