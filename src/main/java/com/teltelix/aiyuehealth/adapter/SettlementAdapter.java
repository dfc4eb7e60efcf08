/*
 * Fills one settlement_adapter row per checkout item and uses the first and last rows to carry
 * order-wide sections: the first row shows the head of addShippinglist or an add-address prompt,
 * and the last row shows the delivery picker and the payment choice. Every row shows the same
 * count and total, taken from the constructor values nums and zongshu. The payment choice is read
 * from the "zfb" preference on each bind, and payment and address taps go to OnItemClickListener.
 * The listener is called during binding as well as from clicks, so setListener has to run before
 * the first bind.
 */
package com.teltelix.aiyuehealth.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.teltelix.aiyuehealth.R;
import com.teltelix.aiyuehealth.bean.AddShippingAddressBean;
import com.teltelix.aiyuehealth.bean.ShippingCarteditBean;
import com.teltelix.aiyuehealth.util.Arith;
import com.teltelix.aiyuehealth.util.SharedPreferencesUtils;
import com.teltelix.aiyuehealth.view.CustomRoundAngleImageView;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.util.AppUtils;

import com.bumptech.glide.Glide;

/**
 * 产品结算页面
 */
public class SettlementAdapter extends RecyclerView.Adapter<SettlementAdapter.Holder> {
    /**
     * Checkout items, one row each; the row count follows its size, and the item at index 0 also
     * supplies the delivery options for every row's picker.
     */
    public List<ShippingCarteditBean> list;
    public Context context;
    /**
     * Saved addresses; only the element at index 0 is shown, and an empty list switches the first
     * row to the add-address prompt.
     */
    public List<AddShippingAddressBean> addShippinglist;
    /**
     * Scratch list for the delivery picker, cleared and refilled from the first item's array on
     * each tap so earlier options never pile up.
     */
    public List<String> PSList = new ArrayList<>();
    /**
     * Order total shown in every row; 0 counts as no total and leaves the text empty.
     */
    public double zongshu;
    /**
     * Shown as it stands in every row's count field; concatenating with "" turns null into the
     * text "null".
     */
    public String nums;

    public SettlementAdapter(List<ShippingCarteditBean> list, Context context, List<AddShippingAddressBean> addShippinglist, String nums, double zongshu) {
        this.list = list;
        this.context = context;
        this.addShippinglist = addShippinglist;
        this.nums = nums;
        this.zongshu = zongshu;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Called directly while binding and from row clicks, so it has to be set before the adapter
     * binds any row.
     */
    public OnItemClickListener listener;

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public SettlementAdapter.Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing parent with false gives the row its layout params without attaching it, since
        // RecyclerView attaches rows itself.
        View view = LayoutInflater.from(context).inflate(R.layout.settlement_adapter, parent, false);
        return new Holder(view);
    }


    @Override
    public void onBindViewHolder(@NonNull SettlementAdapter.Holder holder, final int position) {

        holder.settlementadapter_num.setText("" + nums);
        // Rounds half-up to two places through BigDecimal, then DecimalFormat pads to two decimals
        // with at least one integer digit: 0.125 becomes 0.13 and shows "￥ 0.13", and 25.5 shows
        // "￥ 25.50".
        if (zongshu != 0) {
            BigDecimal b = new BigDecimal(zongshu);
            double f1 = b.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
            String totalText = new DecimalFormat("#####0.00").format(f1);//保留两位小数
            holder.settlementadapter_zongjia.setText("￥ " + totalText);
        } else {
            holder.settlementadapter_zongjia.setText("");
        }

        holder.settlement_adap_num.setText("X " + list.get(position).getGoodNum());
        holder.settlement_adap_shippname.setText(list.get(position).getName());

        // The image URL is the value from AppUtils.getSettings with the item's photo path appended
        // directly, with no separator added.
        Glide.with(context).load(AppUtils.getSettings(context) + list.get(position).getPhoto()).into(holder.settlement_adap_img);

        // Price and discount are both scaled by 0.01; with Arith.mul taking the product, price
        // 1999 and discount 80 give 19.99 × 0.80 = 15.992.
        double zsum_price = Arith.mul(0.01, list.get(position).getPrice());
        zsum_price = Arith.mul(Arith.mul(0.01, list.get(position).getDiscount()), zsum_price);

        // DecimalFormat rounds half-even by default, so 15.992 shows "￥15.99" and 0.5 shows
        // "￥0.50".
        String priceText = new DecimalFormat("#####0.00").format(zsum_price);    //保留两位小数
        holder.settlement_adap_shipjiage.setText("￥" + priceText);


        holder.settlement_adap_peisong.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Options always come from list.get(0), whichever row was tapped; an empty array
                // makes the tap do nothing, and the picker is anchored on the tapped TextView.
                if (list.get(0).getPeisongArray().length > 0) {
                    PSList.clear();
                    PSList.addAll(Arrays.asList(list.get(0).getPeisongArray()));
                    AppUtils.showOptionPicker(holder.settlement_adap_peisong, PSList, "", context);
                }
            }
        });


        // Only the last row shows the payment and delivery sections; every branch sets each view
        // explicitly because recycled holders keep their old visibility. A one-item list makes
        // position 0 both first and last, so that row shows the address, delivery and payment
        // sections together.
        if (position == list.size() - 1) {
            holder.settlement_weixinzf_liner.setVisibility(View.VISIBLE);
            holder.settlement_adap_peisonglinear.setVisibility(View.VISIBLE);
            holder.settlement_adap_peisonglinear_view1.setVisibility(View.VISIBLE);
            holder.settlement_adap_peisonglinear1_Linear.setVisibility(View.VISIBLE);
            holder.settlement_adap_peisonglinear1_view.setVisibility(View.VISIBLE);
        } else {
            holder.settlement_weixinzf_liner.setVisibility(View.GONE);
            holder.settlement_adap_peisonglinear.setVisibility(View.GONE);
            holder.settlement_adap_peisonglinear_view1.setVisibility(View.GONE);
            holder.settlement_adap_peisonglinear1_Linear.setVisibility(View.GONE);
            holder.settlement_adap_peisonglinear1_view.setVisibility(View.GONE);
        }

        // The first row carries the address block and hides settlement_adap_img_view, which the
        // other rows show instead.
        if (position == 0) {
            holder.settlement_relativesss.setVisibility(View.VISIBLE);
            holder.settlement_adap_peisonglinear_view2.setVisibility(View.VISIBLE);
            holder.settlement_adap_img_view.setVisibility(View.GONE);

            // A saved address fills the details panel and hides the prompt; with none, the prompt
            // shows and the panel is hidden.
            if (addShippinglist.size() > 0) {
                holder.settlement_name.setText(addShippinglist.get(0).getName());
                holder.settlement_phone.setText(addShippinglist.get(0).getTelPhone());
                // The province/city part is followed by a space only when present; otherwise only
                // the street address is shown.
                if (!TextUtils.isEmpty(addShippinglist.get(0).getProvinceCity())) {
                    holder.settlement_address.setText(addShippinglist.get(0).getProvinceCity() + " " + addShippinglist.get(0).getAddress());
                } else {
                    holder.settlement_address.setText(addShippinglist.get(0).getAddress());
                }
                holder.settlement_linearss_address.setVisibility(View.GONE);
                holder.settlement_relative.setVisibility(View.VISIBLE);
            } else {
                holder.settlement_linearss_address.setVisibility(View.VISIBLE);
                holder.settlement_relative.setVisibility(View.GONE);
            }

        } else {
            holder.settlement_adap_peisonglinear_view2.setVisibility(View.GONE);
            holder.settlement_relativesss.setVisibility(View.GONE);
            holder.settlement_adap_img_view.setVisibility(View.VISIBLE);
        }


        // Icons follow the stored "zfb" value: "微信支付" and any other value, including the empty
        // default, mark the first option; "支付宝支付" marks the second.
        if (SharedPreferencesUtils.getParam(context, "zfb", "").toString().equals("微信支付")) {
            holder.settlement_weixindianji.setImageResource(R.mipmap.xuanzhong);
            holder.settlement_zfbndianji.setImageResource(R.mipmap.weizhifu);
            holder.settlement_weixindianji.setScaleType(ImageView.ScaleType.FIT_XY);
        } else if (SharedPreferencesUtils.getParam(context, "zfb", "").toString().equals("支付宝支付")) {
            holder.settlement_weixindianji.setImageResource(R.mipmap.weizhifu);
            holder.settlement_zfbndianji.setImageResource(R.mipmap.xuanzhong);
            holder.settlement_zfbndianji.setScaleType(ImageView.ScaleType.FIT_XY);
            // This call runs on each bind of every row while the stored value is "支付宝支付". The
            // other branches do not call the listener, so it hears of that choice only from a tap.
            listener.zfonItemClick("支付宝支付");
        } else {
            holder.settlement_weixindianji.setImageResource(R.mipmap.xuanzhong);
            holder.settlement_zfbndianji.setImageResource(R.mipmap.weizhifu);
            holder.settlement_weixindianji.setScaleType(ImageView.ScaleType.FIT_XY);
        }

        // Taps swap icons only in this holder and inform the listener; nothing here writes the
        // "zfb" preference, so a later rebind shows whatever the preference holds.
        holder.settlement_weixin_relative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.zfonItemClick("微信支付");
                holder.settlement_weixindianji.setImageResource(R.mipmap.xuanzhong);
                holder.settlement_zfbndianji.setImageResource(R.mipmap.weizhifu);
                holder.settlement_weixindianji.setScaleType(ImageView.ScaleType.FIT_XY);
            }
        });
        holder.settlement_zfb_relative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                holder.settlement_weixindianji.setImageResource(R.mipmap.weizhifu);
                holder.settlement_zfbndianji.setImageResource(R.mipmap.xuanzhong);
                holder.settlement_zfbndianji.setScaleType(ImageView.ScaleType.FIT_XY);
                listener.zfonItemClick("支付宝支付");
            }
        });

        // The details panel and the prompt report the same "收货地址" label, so the listener cannot
        // tell which one was tapped.
        holder.settlement_relative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.dzonItemClick("收货地址");
            }
        });
        holder.settlement_linearss_address.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.dzonItemClick("收货地址");
            }
        });
    }

    /**
     * Looks up each row view once per holder so binding only sets content and visibility.
     */
    public class Holder extends RecyclerView.ViewHolder {
        public CustomRoundAngleImageView settlement_adap_img;
        public TextView settlement_adap_shippname;
        public TextView settlement_adap_shipjiage;
        public TextView settlement_adap_num;
        public TextView settlement_adap_peisong;
        public LinearLayout settlement_adap_peisonglinear;
        public View settlement_adap_peisonglinear_view1;
        public View settlement_adap_peisonglinear_view2;
        public View settlement_adap_img_view;
        public LinearLayout settlement_adap_peisonglinear1_Linear;
        public View settlement_adap_peisonglinear1_view;
        public LinearLayout settlement_weixinzf_liner;
        public RelativeLayout settlement_weixin_relative;
        public RelativeLayout settlement_zfb_relative;
        public ImageView settlement_weixindianji;
        public ImageView settlement_zfbndianji;
        public TextView settlement_name;
        public TextView settlement_phone;
        public TextView settlement_address;
        public LinearLayout settlement_linearss_address;
        public RelativeLayout settlement_relative;
        public LinearLayout settlement_relativesss;
        public TextView settlementadapter_num;
        public TextView settlementadapter_zongjia;

        public Holder(@NonNull View itemView) {
            super(itemView);
            settlement_adap_peisonglinear1_view = itemView.findViewById(R.id.settlement_adap_peisonglinear1_view);
            settlement_adap_peisonglinear1_Linear = itemView.findViewById(R.id.settlement_adap_peisonglinear1_Linear);
            settlement_adap_peisonglinear_view2 = itemView.findViewById(R.id.settlement_adap_peisonglinear_view2);
            settlement_adap_peisonglinear_view1 = itemView.findViewById(R.id.settlement_adap_peisonglinear_view1);
            settlement_adap_img_view = itemView.findViewById(R.id.settlement_adap_img_view);
            settlementadapter_num = itemView.findViewById(R.id.settlementadapter_num);
            settlementadapter_zongjia = itemView.findViewById(R.id.settlementadapter_zongjia);
            settlement_adap_img = itemView.findViewById(R.id.settlement_adap_img);
            settlement_adap_shippname = itemView.findViewById(R.id.settlement_adap_shippname);
            settlement_adap_shipjiage = itemView.findViewById(R.id.settlement_adap_shipjiage);
            settlement_adap_num = itemView.findViewById(R.id.settlement_adap_num);

            settlement_adap_peisong = itemView.findViewById(R.id.settlement_adap_peisong);
            settlement_adap_peisonglinear = itemView.findViewById(R.id.settlement_adap_peisonglinear);
            settlement_weixinzf_liner = itemView.findViewById(R.id.settlement_weixinzf_liner);
            settlement_weixin_relative = itemView.findViewById(R.id.settlement_weixin_relative);
            settlement_zfb_relative = itemView.findViewById(R.id.settlement_zfb_relative);
            settlement_weixindianji = itemView.findViewById(R.id.settlement_weixindianji);
            settlement_zfbndianji = itemView.findViewById(R.id.settlement_zfbndianji);

            settlement_name = itemView.findViewById(R.id.settlement_name);
            settlement_phone = itemView.findViewById(R.id.settlement_phone);
            settlement_address = itemView.findViewById(R.id.settlement_address);
            settlement_linearss_address = itemView.findViewById(R.id.settlement_linearss_address);

            settlement_relative = itemView.findViewById(R.id.settlement_relative);
            settlement_relativesss = itemView.findViewById(R.id.settlement_relativesss);
        }
    }


    /**
     * zfonItemClick receives the payment label and dzonItemClick the address label, both as the
     * literal strings used in onBindViewHolder.
     */
    public interface OnItemClickListener {
        void zfonItemClick(String zfb);

        void dzonItemClick(String dizi);

        void onItemClick(int i);

    }
}
