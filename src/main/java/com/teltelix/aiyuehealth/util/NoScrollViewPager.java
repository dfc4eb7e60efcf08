/*
 * A ViewPager whose swipe paging can be switched off through the noScroll flag. When the flag is
 * set, both touch hooks return false, so the pager neither intercepts nor consumes touches and
 * child views still receive them. setCurrentItem still changes pages from code.
 */
package com.teltelix.aiyuehealth.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * 可禁止左右滑动的ViewPager（setNoScroll(true)后只能通过setCurrentItem切换）。
 */
public class NoScrollViewPager extends ViewPager {
    public boolean noScroll = false;

    public NoScrollViewPager(Context context) {
        super(context);
    }

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNoScroll(boolean noScroll) {
        this.noScroll = noScroll;
    }

    @Override
    public boolean onTouchEvent(MotionEvent arg0) {
        if (noScroll) {
            // Because the event is not consumed, no drag starts, so the page cannot be swiped.
            return false;
        }
        return super.onTouchEvent(arg0);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent arg0) {
        if (noScroll) {
            return false;
        }
        return super.onInterceptTouchEvent(arg0);
    }

    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        super.setCurrentItem(item, smoothScroll);
    }

    @Override
    public void setCurrentItem(int item) {
        super.setCurrentItem(item);
    }
}
