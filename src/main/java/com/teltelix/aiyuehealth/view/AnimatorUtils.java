/*
 * Plays the fly-to-cart effect: an image travels from the centre of the goods image to the centre
 * of the cart view while shrinking to a fifth of its size over 600 ms. The window positions of all
 * three views are converted into coordinates within the parent. The moving image is either the
 * caller's flyImg or a 100×100 copy added to the parent. At the end, a copy is removed, while a
 * supplied flyImg is hidden and reset so it can be reused. The caller's listener is attached after
 * this cleanup listener.
 */
package com.teltelix.aiyuehealth.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

/**
 * 加入购物车动画：商品图片从原位置飞到购物车图标处。
 */
public class AnimatorUtils {

    /**
     * @param activity   当前页面
     * @param goodsImg   商品图片（起点）
     * @param cartView   购物车（终点）
     * @param parent     动画所在的父布局
     * @param listener   动画结束回调，可为null
     * @param flyImg     用来飞的图片，可为null（为null时新建一个复制goodsImg的图片）
     */
    public static void doCartAnimator(Activity activity, ImageView goodsImg, LinearLayout cartView, RelativeLayout parent,
                                      Animator.AnimatorListener listener, ImageView flyImg) {
        // If any of the three anchor views is missing, the call does nothing.
        if (goodsImg == null || cartView == null || parent == null) {
            return;
        }
        int[] parentLoc = new int[2];
        parent.getLocationInWindow(parentLoc);
        int[] startLoc = new int[2];
        goodsImg.getLocationInWindow(startLoc);
        int[] endLoc = new int[2];
        cartView.getLocationInWindow(endLoc);

        final ImageView view;
        final boolean added;
        if (flyImg != null) {
            view = flyImg;
            added = false;
        } else {
            view = new ImageView(activity);
            view.setImageDrawable(goodsImg.getDrawable());
            parent.addView(view, new RelativeLayout.LayoutParams(100, 100));
            added = true;
        }
        // A supplied flyImg with no picture takes the goods image's drawable.
        if (view.getDrawable() == null && goodsImg.getDrawable() != null) {
            view.setImageDrawable(goodsImg.getDrawable());
        }
        view.setVisibility(View.VISIBLE);
        // Example: goods at window (100, 400) sized 200×200, with the parent at (0, 100), give a
        // start centre of (100 + 100, 400 − 100 + 100) = (200, 400) in parent coordinates.
        float startX = startLoc[0] - parentLoc[0] + goodsImg.getWidth() / 2f;
        float startY = startLoc[1] - parentLoc[1] + goodsImg.getHeight() / 2f;
        float endX = endLoc[0] - parentLoc[0] + cartView.getWidth() / 2f;
        float endY = endLoc[1] - parentLoc[1] + cartView.getHeight() / 2f;

        // A view that was just added has not been laid out yet, so getWidth would return 0; its
        // 100×100 layout params give the size instead.
        int viewW = added ? view.getLayoutParams().width : view.getWidth();
        int viewH = added ? view.getLayoutParams().height : view.getHeight();
        // Translations are offsets from the view's laid-out position. Subtracting half its size
        // puts its centre, not its corner, on each point; for example, start x is 200 − 50 = 150.
        ObjectAnimator tx = ObjectAnimator.ofFloat(view, "translationX", startX - viewW / 2f, endX - viewW / 2f);
        ObjectAnimator ty = ObjectAnimator.ofFloat(view, "translationY", startY - viewH / 2f, endY - viewH / 2f);
        ObjectAnimator sx = ObjectAnimator.ofFloat(view, "scaleX", 1f, 0.2f);
        ObjectAnimator sy = ObjectAnimator.ofFloat(view, "scaleY", 1f, 0.2f);
        AnimatorSet set = new AnimatorSet();
        set.playTogether(tx, ty, sx, sy);
        set.setDuration(600);
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (added) {
                    ViewGroup p = (ViewGroup) view.getParent();
                    if (p != null) {
                        p.removeView(view);
                    }
                } else {
                    view.setVisibility(View.GONE);
                    view.setTranslationX(0);
                    view.setTranslationY(0);
                    view.setScaleX(1f);
                    view.setScaleY(1f);
                }
            }
        });
        if (listener != null) {
            set.addListener(listener);
        }
        set.start();
    }
}
