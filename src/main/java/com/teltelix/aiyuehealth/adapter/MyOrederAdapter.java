/*
 * Shows a list of orders. Each row has an order number, a time, a state label, a price and up to
 * three action buttons chosen by the order state. The goods inside an order are shown by a nested
 * MyOrederRecyclerAdapter built fresh on every bind. That adapter reports back a running price
 * total, which this row formats to two decimals. Every button tap reaches the outer
 * OnItemClickListener as a position plus an action string, so setListener must be called before
 * any button is pressed.
 */
package com.teltelix.aiyuehealth.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.teltelix.aiyuehealth.R;
import com.teltelix.aiyuehealth.bean.MyOrderBean;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.util.AppUtils;

//我的订单
public class MyOrederAdapter extends RecyclerView.Adapter<MyOrederAdapter.Holder> {
    public List<MyOrderBean> list;
    public Context context;
    public OnItemClickListener listener;

    /**
     * The action string is one of "支付", "再次购买", "复制", "取消支付" or "删除", and the listener tells them
     * apart by that text.
     */
    public interface OnItemClickListener {
        void onItemClick(int i, String name);
    }

    public MyOrederAdapter(List<MyOrderBean> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;

    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        List<String> lists = null;
        // goodsInfo holds one goods entry per "|"-separated segment. The pipe is escaped because
        // split takes a regex. Empty segments, such as from "a||b" or a trailing "|", are dropped.
        // The nested list and price text are cleared first because holders are recycled.
        holder.order_adap_recycler.setAdapter(null);
        holder.order_adap_jiage.setText("");
        if (!TextUtils.isEmpty(list.get(position).getGoodsInfo())) {


            lists = new ArrayList<String>();
            String[] split = list.get(position).getGoodsInfo().split("\\|");
            for (int i = 0; i < split.length; i++) {
                if (!TextUtils.isEmpty(split[i])) {
                    // Each non-empty segment adds exactly one string. For example, "a|b|" gives
                    // ["a", "b"].
                    lists.addAll(Arrays.asList(split[i]));
                }
            }
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
            linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
            holder.order_adap_recycler.setLayoutManager(linearLayoutManager);
            // A new nested adapter over this order's goods strings replaces whatever the recycled
            // holder showed before.
            final MyOrederRecyclerAdapter myOrederRecyclerAdapter = new MyOrederRecyclerAdapter(context, lists);
            holder.order_adap_recycler.setAdapter(myOrederRecyclerAdapter);
            // The nested adapter calls back with its total once it binds its last row. The price
            // text is set only then and overwritten on each later report.
            myOrederRecyclerAdapter.setListener(new MyOrederRecyclerAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(String jiage) {
                    // The pattern always prints at least one integer digit and exactly two
                    // decimals. For example, 16.0 becomes "16.00" and 0.5 becomes "0.50".
                    DecimalFormat decimalFormat = new DecimalFormat("#####0.00");//格式化小数
                    // The incoming text is the nested adapter's double converted with string
                    // concatenation, such as "16.0", so parseDouble reads it back.
                    String s = decimalFormat.format(Double.parseDouble(jiage));//返回的是String类型
                    holder.order_adap_jiage.setText("￥" + s);
                }
            });
        }

        // If date formatting throws, the exception is printed and the time view keeps any text
        // from a previous bind.
        try {
            String month = AppUtils.formatMonthDay(list.get(position).getOrderDate());
            String time = AppUtils.formatTime(list.get(position).getOrderDate());
            holder.order_adap_time.setText(month + " " + time);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Concatenating with "" turns the order number into text whatever its type.
        holder.order_adap_dt.setText(list.get(position).getOrderNo() + "");
        // All three buttons are reset to visible and the pay button to "再次购买" before the state
        // checks, because a recycled holder may still carry the settings of another order's state.
        holder.order_adap_qvxiaozhifu.setVisibility(View.VISIBLE);
        holder.order_adap_shanchuzhifu.setVisibility(View.VISIBLE);
        holder.order_adap_zhifu.setVisibility(View.VISIBLE);
        holder.order_adap_zhifu.setText("再次购买");
        // State 1 only relabels the pay button. States 2 to 5, and any value outside 1 to 7, keep
        // all three buttons visible and only set the label (or none).
        if (list.get(position).getOrderState() == 1) {//待付款
            holder.order_adap_zhuangtai.setText("待付款");
            holder.order_adap_zhifu.setText("去支付");
        } else if (list.get(position).getOrderState() == 2) {//待发货

            holder.order_adap_zhuangtai.setText("待发货");
        } else if (list.get(position).getOrderState() == 3) {//待收货
            holder.order_adap_zhuangtai.setText("待收货");
        } else if (list.get(position).getOrderState() == 4) {//待评价
            holder.order_adap_zhuangtai.setText("待评价");
        } else if (list.get(position).getOrderState() == 5) {//退款/售后
            holder.order_adap_zhuangtai.setText("退款/售后");
        } else if (list.get(position).getOrderState() == 6) {//已取消
            holder.order_adap_zhuangtai.setText("已取消");
            // A cancelled order keeps only the delete button.
            holder.order_adap_qvxiaozhifu.setVisibility(View.GONE);
            holder.order_adap_shanchuzhifu.setVisibility(View.VISIBLE);
            holder.order_adap_zhifu.setVisibility(View.GONE);
        } else if (list.get(position).getOrderState() == 7) {//已完成
            // A completed order hides all three buttons.
            holder.order_adap_zhuangtai.setText("已完成");
            holder.order_adap_qvxiaozhifu.setVisibility(View.GONE);
            holder.order_adap_shanchuzhifu.setVisibility(View.GONE);
            holder.order_adap_zhifu.setVisibility(View.GONE);
        }
        holder.order_adap_zhifu.setOnClickListener(new View.OnClickListener() {//点击支付
            @Override
            public void onClick(View v) {
                // The action is chosen from the button's current label, so the text set by the
                // state checks above decides between paying and buying again.
                if (holder.order_adap_zhifu.getText().equals("去支付")) {
                    listener.onItemClick(position, "支付");
                } else {
                    listener.onItemClick(position, "再次购买");
                }
            }
        });
        holder.order_adap_fuzhi.setOnClickListener(new View.OnClickListener() {//点击复制
            @Override
            public void onClick(View v) {
                listener.onItemClick(position, "复制");
            }
        });
        holder.order_adap_qvxiaozhifu.setOnClickListener(new View.OnClickListener() {//点击取消订单
            @Override
            public void onClick(View v) {
                listener.onItemClick(position, "取消支付");
            }
        });
        holder.order_adap_shanchuzhifu.setOnClickListener(new View.OnClickListener() {//点击删除订单
            @Override
            public void onClick(View v) {

                listener.onItemClick(position, "删除");
            }
        });

    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.myorder_adapter, parent, false);
        return new Holder(view);
    }

    /**
     * Holds the row's views, found once when the row is inflated. order_adap_dt is the order
     * number view.
     */
    public class Holder extends RecyclerView.ViewHolder {

        public TextView order_adap_dt;
        public TextView order_adap_fuzhi;
        public RecyclerView order_adap_recycler;
        public TextView order_adap_time;
        public TextView order_adap_zhuangtai;
        public TextView order_adap_jiage;
        public Button order_adap_zhifu;
        public Button order_adap_qvxiaozhifu;
        public Button order_adap_shanchuzhifu;

        public Holder(@NonNull View itemView) {
            super(itemView);
            order_adap_dt = itemView.findViewById(R.id.order_adap_dd);
            order_adap_fuzhi = itemView.findViewById(R.id.order_adap_fuzhi);
            order_adap_recycler = itemView.findViewById(R.id.order_adap_recycler);
            order_adap_time = itemView.findViewById(R.id.order_adap_time);
            order_adap_zhuangtai = itemView.findViewById(R.id.order_adap_zhuangtai);
            order_adap_jiage = itemView.findViewById(R.id.order_adap_jiage);
            order_adap_zhifu = itemView.findViewById(R.id.order_adap_zhifu);
            order_adap_qvxiaozhifu = itemView.findViewById(R.id.order_adap_qvxiaozhifu);
            order_adap_shanchuzhifu = itemView.findViewById(R.id.order_adap_shanchuzhifu);
        }

    }

}
