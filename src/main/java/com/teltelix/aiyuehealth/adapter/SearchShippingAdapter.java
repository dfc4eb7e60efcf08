/*
 * Binds goods records from goList into rows with the name, a photo, a struck-through base price
 * and a computed price prefixed with ￥. The photo URL is the string from AppUtils.getSettings
 * followed directly by the item's photo path, loaded with Glide. Row taps report the position
 * through OnItemClickListener set via setListener. The row count and every bound value come from
 * goList.
 */
package com.teltelix.aiyuehealth.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.teltelix.aiyuehealth.R;
import com.teltelix.aiyuehealth.bean.GoodsDataBean;
import com.teltelix.aiyuehealth.util.Arith;
import com.teltelix.aiyuehealth.view.CustomRoundAngleImageView;

import androidx.annotation.NonNull;

import java.util.List;

import app.util.AppUtils;

import com.bumptech.glide.Glide;

public class SearchShippingAdapter extends RecyclerView.Adapter<SearchShippingAdapter.Holder> {
    public List<String> goosList;
    public Context context;
    public SearchShippingAdapter.OnItemClickListener listener;
    public List<GoodsDataBean> goList;
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public SearchShippingAdapter(List<String> goosList, Context context, List<GoodsDataBean> goList) {
        this.goosList = goosList;
        this.context = context;
        this.goList = goList;
    }

    @Override
    public int getItemCount() {
        // The row count follows goList only; goosList plays no part in counting or binding.
        return goList.size();
    }


    public void setListener(SearchShippingAdapter.OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        // Any exception thrown while binding is printed, and the remaining steps for that row are
        // skipped, so a failing item can leave a row partly filled.
        try {
            holder.tvName.setText(goList.get(position).getName());
            holder.shoppclass_linear.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            listener.onItemClick(position);
                        }
                    }
            );
            // The prefix and photo path are joined with plain concatenation, with no separator
            // added between them.
            Glide.with(context).load(AppUtils.getSettings(context)+ goList.get(position).getPhoto()).into(holder.shoppclass_image);
            setStrikethroughSpan(holder.shoppclass_yuanjia);
            // c is Arith.mul of 0.01 and the price, d is Arith.mul of 0.01 and the discount, and f
            // is Arith.mul of d and c. The struck-through label shows c and the price label shows
            // f.
            double a = 0.01;
            double b = goList.get(position).getPrice();
            double c = Arith.mul(a,b);
            double e = goList.get(position).getDiscount();
            double d = Arith.mul(a,e);
            double f = Arith.mul(d,c);
            holder.shoppclass_jiage.setText("￥"+f);
            // Concatenating with "" turns the double into its default string form, with no
            // currency sign.
            holder.shoppclass_yuanjia.setText(""+c);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * ORs the strike-through flag into the existing paint flags, so other flags are kept and
     * repeating it on a recycled row changes nothing.
     */
    private void setStrikethroughSpan(TextView textView) {
        textView.setPaintFlags(textView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
    }

    @NonNull
    @Override
    public SearchShippingAdapter.Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.shoppclass_type_goods, parent, false);
        return new SearchShippingAdapter.Holder(view);
    }

    /**
     * Looks up the row's views once per inflated layout; tvName is bound to the view with id
     * shoppclass_Name.
     */
    public class Holder extends RecyclerView.ViewHolder{
        public CustomRoundAngleImageView shoppclass_image;
        public TextView shoppclass_jiage,shoppclass_yuanjia,tvName;
        public LinearLayout shoppclass_linear;
        public Holder(@NonNull View itemView) {
            super(itemView);
            shoppclass_jiage = itemView.findViewById(R.id.shoppclass_jiage);
            shoppclass_yuanjia = itemView.findViewById(R.id.shoppclass_yuanjia);
            tvName = itemView.findViewById(R.id.shoppclass_Name);
            shoppclass_image = itemView.findViewById(R.id.shoppclass_image);
            shoppclass_linear = itemView.findViewById(R.id.shoppclass_linear);
        }
    }
}
