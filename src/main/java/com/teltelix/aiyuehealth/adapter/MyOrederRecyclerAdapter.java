/*
 * Lists the goods of a single order. Each item is a comma-separated record: field 1 is the name, 2
 * is an image path, 3 is a price, 4 is a count, and 5 and 6 are factors, with fields 3, 5 and 6
 * scaled by 0.01. Each bind works out the row's amount from these fields and stores it by
 * position. When the last position binds, the sum of all stored amounts is passed to the listener
 * as text. The parent adapter uses that text to show the order total, so setListener must be
 * called before the list is laid out.
 */
package com.teltelix.aiyuehealth.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.teltelix.aiyuehealth.R;
import com.teltelix.aiyuehealth.util.Arith;
import com.teltelix.aiyuehealth.view.CustomRoundAngleImageView;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.util.AppUtils;

public class MyOrederRecyclerAdapter extends RecyclerView.Adapter<MyOrederRecyclerAdapter.Holder> {

    public List<String> lists;
    public Context context;
    public OnItemClickListener listener;
    /**
     * Running total across bound rows. Each row's amount counts once, however often it binds.
     */
    public double jiage = 0;
    /**
     * Row amounts keyed by adapter position. Rebinding a position replaces its entry instead of
     * adding it again.
     */
    private final Map<Integer, Double> rowAmounts = new HashMap<>();

    /**
     * The total is rebuilt from the map each time, so it covers only rows that have been bound so
     * far.
     */
    private void setRowAmount(int position, double amount) {
        rowAmounts.put(position, amount);
        jiage = 0;
        for (double v : rowAmounts.values()) {
            jiage = jiage + v;
        }
    }


    public interface OnItemClickListener {
        void onItemClick(String jiage);
    }

    public MyOrederRecyclerAdapter(Context context, List<String> lists) {
        this.context = context;
        this.lists = lists;
    }

    @Override
    public int getItemCount() {
        return lists.size();
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;

    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        // Field 0 is never read. Fields after index 6 are ignored. A record with fewer than 7
        // fields shows what it has, but records no amount and never triggers the total report.
        List<String> list = Arrays.asList(lists.get(position).split(","));
        double jiage1 = 0.0;
        double jiage2 = 0.0;
        double jiage3 = 0.0;
        String price2 = "";
        for (int i = 0; i < list.size(); i++) {
            if (i == 1) {
                holder.order_adap_recycler_name.setText(list.get(i));
            } else if (i == 2) {
                // The image URL is the path from AppUtils.getSettings(context) with field 2
                // appended to it.
                Glide.with(context).load(AppUtils.getSettings(context) + list.get(i)).into(holder.order_adap_recycler_image);
            } else if (i == 3) {
                jiage1 = Arith.mul(0.01, Double.valueOf(list.get(i)));
                // The price is printed as a plain double. For example, field 1000 becomes 10.0 and
                // shows "￥10.0", without two-decimal formatting.
                holder.order_adap_recycler_jiage.setText("￥" + jiage1);
            } else if (i == 4) {
                // Field 4 is also kept as text so the amount step below can multiply by it.
                price2 = list.get(4);
                holder.order_adap_recycler_num.setText("X" + list.get(i));
            } else if (i == 5) {
                jiage3 = Arith.mul(0.01, Double.valueOf(list.get(i)));
            } else if (i == 6) {
                double jiage4 = Arith.mul(0.01, Double.valueOf(list.get(i)));
                // For example, with price 1000 (10.0), count 2 and field 5 = 100 (1.0): if field 6
                // is 80, then 10.0 × 1.0 × 0.8 × 2 = 16.0; if field 6 is 0, then 10.0 × 1.0 × 2 =
                // 20.0.
                if (Double.valueOf(list.get(i)) > 0) {//有活动折扣优先活动折扣
                    double jiage5 = Arith.mul(jiage3, jiage1);
                    jiage2 = Arith.mul(jiage4, jiage5);
                    double jiage7 = Arith.mul(Double.valueOf(price2), jiage2);
                    setRowAmount(position, jiage7);
                } else {
                    double jiage6 = Arith.mul(jiage3, jiage1);
                    jiage2 = Arith.mul(Double.valueOf(price2), jiage6);
                    setRowAmount(position, jiage2);
                }
                // The total is reported each time the last position binds, including rebinds. Rows
                // that rebind after that do not report again.
                if (position == lists.size() - 1) {//最后
                    listener.onItemClick(jiage + "");
                }
            }

        }


    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.myorder_recycler_adapter, parent, false);

        return new Holder(view);
    }

    public class Holder extends RecyclerView.ViewHolder {

        public CustomRoundAngleImageView order_adap_recycler_image;
        public TextView order_adap_recycler_name;
        public TextView order_adap_recycler_jiage;
        public TextView order_adap_recycler_num;

        /**
         * Finds the image, name, price and count views once for each inflated row.
         */
        public Holder(@NonNull View itemView) {
            super(itemView);
            order_adap_recycler_image = itemView.findViewById(R.id.order_adap_recycler_image);
            order_adap_recycler_name = itemView.findViewById(R.id.order_adap_recycler_name);
            order_adap_recycler_jiage = itemView.findViewById(R.id.order_adap_recycler_jiage);
            order_adap_recycler_num = itemView.findViewById(R.id.order_adap_recycler_num);
            order_adap_recycler_image=itemView.findViewById(R.id.order_adap_recycler_image);
        }
    }
}
