/*
 * Turns a TextView into a resend-code button. start disables the view and runs a CountDownTimer
 * that shows the whole seconds left. reset, also called when the timer finishes, re-enables the
 * view and restores its original text. setOnClickListener makes each click restart the countdown
 * and then call the caller's listener.
 */
package com.teltelix.aiyuehealth.util;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

/**
 * 获取验证码倒计时：倒计时期间按钮不可点，显示剩余秒数，结束后恢复原文字并可再次点击。
 */
public class CountDownUtil {
    public TextView mTextView;
    public long countDownMillis = 60000;
    /**
     * Colour resource ids; 0, the default, leaves the text colour unchanged.
     */
    public int countDownColor;
    public int unCountDownColor;
    /**
     * Captured once in the constructor, so any text set on the view later is overwritten by reset.
     */
    public CharSequence normalText;
    public View.OnClickListener onClickListener;
    public CountDownTimer timer;

    public CountDownUtil(TextView textView) {
        this.mTextView = textView;
        this.normalText = textView.getText();
    }

    /** 倒计时总时长（毫秒） */
    public CountDownUtil setCountDownMillis(long millis) {
        this.countDownMillis = millis;
        return this;
    }

    /** 倒计时中的文字颜色、未倒计时的文字颜色（颜色资源） */
    public CountDownUtil setCountDownColor(int countDownColor, int unCountDownColor) {
        this.countDownColor = countDownColor;
        this.unCountDownColor = unCountDownColor;
        return this;
    }

    /** 倒计时结束后再次点击：重新开始倒计时并回调 */
    public CountDownUtil setOnClickListener(View.OnClickListener listener) {
        this.onClickListener = listener;
        mTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks arrive only while the view is enabled, which is between countdowns,
                // because start disables it.
                start();
                if (onClickListener != null) {
                    onClickListener.onClick(v);
                }
            }
        });
        return this;
    }

    /** 开始倒计时 */
    public void start() {
        // Cancelling first means a repeated start never leaves two timers writing to the view.
        if (timer != null) {
            timer.cancel();
        }
        mTextView.setEnabled(false);
        if (countDownColor != 0) {
            mTextView.setTextColor(ContextCompat.getColor(mTextView.getContext(), countDownColor));
        }
        timer = new CountDownTimer(countDownMillis, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division truncates, so 59400 ms left shows "59s".
                mTextView.setText((millisUntilFinished / 1000) + "s");
            }

            @Override
            public void onFinish() {
                reset();
            }
        };
        timer.start();
    }

    /** 恢复按钮状态 */
    public void reset() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        mTextView.setEnabled(true);
        mTextView.setText(normalText);
        if (unCountDownColor != 0) {
            mTextView.setTextColor(ContextCompat.getColor(mTextView.getContext(), unCountDownColor));
        }
    }
}
