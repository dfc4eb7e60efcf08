/*
 * A text span that draws in a fixed blue without an underline. When tapped, it passes the string
 * given at construction to the listener set with setListener. If no listener is set, a tap does
 * nothing.
 */
package com.teltelix.aiyuehealth.util;

import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

/**
 * 可点击文字（协议链接），点击时把构造时的文字回调出去。
 */
public class MyClickableSpan extends ClickableSpan {
    public String string;
    public OnItemClickListener listener;

    public MyClickableSpan(String string) {
        super();
        this.string = string;
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // These settings replace ClickableSpan's default link color and underline, since
        // super.updateDrawState is not called.
        ds.setColor(Color.parseColor("#3F8CFF"));
        ds.setUnderlineText(false);
    }

    @Override
    public void onClick(View widget) {
        if (listener != null) {
            listener.onItemClick(string);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(String s);
    }
}
