/*
 * Base for popups that slide up from the bottom. Subclasses build the content from data in
 * generateCustomView, and show wraps it in a full-width PopupWindow anchored to the bottom of the
 * activity window. The window is created on the first show and reused, so generateCustomView runs
 * once and later changes to data do not rebuild it. dismiss does nothing unless the popup is
 * showing.
 */
package com.teltelix.aiyuehealth.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * 从底部弹出的菜单，子类用generateCustomView生成内容。
 */
public abstract class BottomPushPop<T> {
    public Context context;
    public T data;
    public PopupWindow popupWindow;

    public BottomPushPop(Context context, T data) {
        this.context = context;
        this.data = data;
    }

    /** 生成弹窗内容 */
    public abstract View generateCustomView(T data);

    /** 在页面底部弹出 */
    public void show(Activity activity) {
        if (popupWindow == null) {
            View view = generateCustomView(data);
            popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            // The transparent background, together with outside touchability, lets a tap outside
            // close the popup.
            popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
            popupWindow.setOutsideTouchable(true);
        }
        popupWindow.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    public void dismiss() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }
}
