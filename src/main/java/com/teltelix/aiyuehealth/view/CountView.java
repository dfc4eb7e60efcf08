/*
 * Builds a horizontal "-, count, +" stepper in code and binds it to one item of a cart list.
 * setData must run before the buttons do anything, because change returns early while the list is
 * null. Each tap adds or subtracts one from the bound item's goodNum, writes the new value into
 * that item and into the count label, then calls the listener so the owner can refresh.
 */
package com.teltelix.aiyuehealth.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.teltelix.aiyuehealth.adapter.ShippingCartAdapter;
import com.teltelix.aiyuehealth.bean.ShippingCarteditBean;

import java.util.List;

/**
 * 购物车数量加减控件：“-  数量  +”，数量最少为1，改变后回调。
 */
public class CountView extends LinearLayout {
    public TextView tvReduce;
    public TextView tvCount;
    public TextView tvAdd;
    public ShippingCartAdapter adapter;
    public List<ShippingCarteditBean> list;
    public int position;
    public callBackListener mListener;

    public CountView(Context context) {
        this(context, null);
    }

    public CountView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // The three labels are added in this order, so the children read minus, count, plus from
        // left to right; the count shows "1" until setData replaces it.
        tvReduce = newText(context, "-");
        tvCount = newText(context, "1");
        tvAdd = newText(context, "+");
        addView(tvReduce);
        addView(tvCount);
        addView(tvAdd);
        tvReduce.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                change(-1);
            }
        });
        tvAdd.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                change(1);
            }
        });
    }

    private TextView newText(Context context, String text) {
        TextView tv = new TextView(context);
        tv.setText(text);
        tv.setGravity(Gravity.CENTER);
        // 8 dp of side padding converted to pixels, for example 24 px at density 3.
        int pad = (int) (8 * context.getResources().getDisplayMetrics().density);
        tv.setPadding(pad, 0, pad, 0);
        return tv;
    }

    /** 绑定数据 */
    public void setData(ShippingCartAdapter adapter, List<ShippingCarteditBean> list, int position) {
        // position must be a valid index: list.get throws when it is out of range, while change
        // checks the upper bound itself.
        this.adapter = adapter;
        this.list = list;
        this.position = position;
        tvCount.setText(String.valueOf(list.get(position).getGoodNum()));
    }

    /**
     * Returns without a callback when nothing is bound or when the step would go below 1. With
     * goodNum 1, pressing minus gives 0, so the item and the label stay at 1.
     */
    private void change(int delta) {
        if (list == null || position >= list.size()) {
            return;
        }
        ShippingCarteditBean bean = list.get(position);
        int num = bean.getGoodNum() + delta;
        if (num < 1) {
            return;
        }
        // The bean is changed in place, so the same list object passed to setData holds the new
        // number.
        bean.setGoodNum(num);
        tvCount.setText(String.valueOf(num));
        if (mListener != null) {
            mListener.callBack();
        }
    }

    public void setCallBackListener(callBackListener listener) {
        this.mListener = listener;
    }

    public interface callBackListener {
        void callBack();
    }
}
