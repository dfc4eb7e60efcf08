/*
 * Binds goods rows in a RecyclerView, each showing a Glide-loaded photo, a name, a discounted
 * price and a struck-through list price. The prices are computed the same way as in the grid
 * adapter, formatted to two decimals. Tapping a row's image_linear hands the position and both
 * prices to the listener. Binding the last position also calls onItemClick1 with that position.
 */
package com.teltelix.aiyuehealth.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.teltelix.aiyuehealth.R;
import com.teltelix.aiyuehealth.bean.GoodsDataBean;
import com.teltelix.aiyuehealth.util.Arith;

import java.text.DecimalFormat;
import java.util.List;

import app.util.AppUtils;

public class Fragment4JingxuanReAdapter extends RecyclerView.Adapter<Fragment4JingxuanReAdapter.Holder> {
    public List<GoodsDataBean> list;
    public  Context context;
    /**
     * Overwritten on every bind, so it only ever holds the discounted price of the row bound most
     * recently.
     */
    public double div;


    public Fragment4JingxuanReAdapter(List<GoodsDataBean> list, Context context) {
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

    /**
     * Both callbacks are called without a check, and onItemClick1 fires during binding, so it must
     * be set before the last row is first bound.
     */
    public OnItemClickListener listener;

    public interface OnItemClickListener {
        void onItemClick(int position,String Prices,String jiage);

        void onItemClick1(int position);
    }

    @Override
    public void onBindViewHolder(@NonNull final Holder holder, final int position) {
        Glide.with(context).load(AppUtils.getSettings(context) + list.get(position).getPhoto()).into(holder.fragment4_jingxuan_image);
        holder.fragment4_jingxuan_wupin.setText(list.get(position).getName());
        // Strike-through is applied on every bind; OR-ing keeps any flags the view already has.
        holder.fragment4_jingxuan_jiage2.setPaintFlags(holder.fragment4_jingxuan_jiage2.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        // Discount 100 hides the list price; any other discount shows it struck through.
        if(list.get(position).getDiscount()==100){
            holder.fragment4_jingxuan_jiage2.setVisibility(View.GONE);
        }else {
            holder.fragment4_jingxuan_jiage2.setVisibility(View.VISIBLE);
        }

        double price = Arith.mul(0.01, list.get(position).getPrice());
        // The list price is scaled by discount × 0.01 to get the discounted price shown in
        // fragment4_jingxuan_jiage1.
        div = Arith.mul(Arith.mul(0.01, list.get(position).getDiscount()), price);


        DecimalFormat decimalFormat = new DecimalFormat("#####0.00");//格式化小数
        final String jiage = decimalFormat.format(div);
        final String Prices = decimalFormat.format(price);

        holder.fragment4_jingxuan_jiage1.setText("￥"+ jiage);
        holder.fragment4_jingxuan_jiage2.setText("￥"+ Prices);

        holder.image_linear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the position captured at bind time with the same formatted strings shown
                // on the row.
                listener.onItemClick(position,Prices,jiage);
            }
        });

        // 绑定到最后一项时通知监听者
        if(position==list.size()-1){
            // With five items, binding position 4 calls onItemClick1(4); it runs on every bind of
            // that position, not only the first.
            listener.onItemClick1(position);
        }

    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // The parent supplies layout params; RecyclerView attaches the inflated view itself.
        View view = LayoutInflater.from(context).inflate(R.layout.fragment4_jingxuanhaowu, viewGroup, false);
        Holder holder = new Holder(view);
        return holder;
    }

    public class Holder extends RecyclerView.ViewHolder {
        public LinearLayout image_linear;
        public ImageView fragment4_jingxuan_image;
        public TextView fragment4_jingxuan_wupin,fragment4_jingxuan_jiage1,fragment4_jingxuan_jiage2;
        public Holder(@NonNull View itemView) {
            super(itemView);
            fragment4_jingxuan_image=itemView.findViewById(R.id.fragment4_jingxuan_image);
            fragment4_jingxuan_wupin=itemView.findViewById(R.id.fragment4_jingxuan_wupin);
            fragment4_jingxuan_jiage1=itemView.findViewById(R.id.fragment4_jingxuan_jiage1);
            fragment4_jingxuan_jiage2=itemView.findViewById(R.id.fragment4_jingxuan_jiage2);
            image_linear=itemView.findViewById(R.id.image_linear);
        }
    }
}
