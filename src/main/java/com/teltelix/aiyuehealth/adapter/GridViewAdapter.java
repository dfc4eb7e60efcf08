/*
 * Feeds a grid of GoodsDataBean items, each showing a name, a photo, a discounted price and the
 * original price struck through. getView inflates fruit_item only when no recycled view is passed
 * in, and it stores a ViewHolder in the view's tag so that recycled views skip the findViewById
 * lookups. Taps on an item go to the OnItemClickListener given through setListener. The list
 * passed in is kept by reference, so the caller's changes show after notifyDataSetChanged.
 */
package com.teltelix.aiyuehealth.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.util.AppUtils;

import com.teltelix.aiyuehealth.Configs;
import com.teltelix.aiyuehealth.R;
import com.teltelix.aiyuehealth.bean.GoodsDataBean;
import com.teltelix.aiyuehealth.util.Arith;
import com.teltelix.aiyuehealth.view.CustomRoundAngleImageView;

import java.text.DecimalFormat;
import java.util.List;

import com.bumptech.glide.Glide;

public class GridViewAdapter extends BaseAdapter {
    public Context mContext;
    public List<GoodsDataBean> mList;
    public OnItemClickListener listener;
    public GridViewAdapter(List<GoodsDataBean> mList, Context mContext){
        this.mContext = mContext;
        this.mList = mList;
    }
    public void setListener(OnItemClickListener listener) {
        this.listener=listener;
    }
    @Override
    public int getCount() {
        // A null list counts as empty, so the grid shows no items.
        if (mList != null) {
            return mList.size();
        }
        return 0;

    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Positions double as ids, so an id follows the slot rather than the item when the list
        // changes.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.fruit_item, null);
            holder = new ViewHolder();
            holder.title = (TextView) convertView.findViewById(R.id.textview_item);
            holder.image=(CustomRoundAngleImageView)convertView.findViewById(R.id.fruit_image);
            holder.linear_item=(LinearLayout)convertView.findViewById(R.id.linear_item);
            holder.textview_item_jiage=(TextView)convertView.findViewById(R.id.textview_item_jiage);
            holder.textview_item_yuanjia=(TextView)convertView.findViewById(R.id.textview_item_yuanjia);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.title.setText(mList.get(position).getName());
        // Price and discount are both scaled by 0.01. If Arith.mul returns the product, a price of
        // 12345 and a discount of 80 give an original of 123.45 and a current price of 98.76.
        double aDouble = Arith.mul(0.01,mList.get(position).getPrice());
        double aDouble2 =Arith.mul(Arith.mul(0.01,mList.get(position).getDiscount()),aDouble);
        // The pattern always prints two decimals and at least one integer digit, so 0.5 becomes
        // 0.50. DecimalFormat rounds half-even by default.
        DecimalFormat df = new DecimalFormat("#####0.00");
        String jiage = df.format(aDouble2);
        String yuanjia = df.format(aDouble);
        holder.textview_item_jiage.setText("￥"+jiage);
        // The strike-through flag is ORed into the paint's existing flags, so its other paint
        // flags stay as they were.
        holder.textview_item_yuanjia.getPaint().setFlags(holder.textview_item_yuanjia.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //中划线
        holder.textview_item_yuanjia.setText("￥"+yuanjia);
        holder.textview_item_jiage.setVisibility(View.VISIBLE);
        Glide.with(mContext).load(AppUtils.getSettings(mContext)+mList.get(position).getPhoto()).into(holder.image);
        // Reports the position passed to this getView call, and only when
        // Configs.Utils.isFastClick() returns true.
        holder.linear_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Configs.Utils.isFastClick()) {
                    listener.onItemClick(position);
                }
            }
        });
        return convertView;

    }
     //缓存条目控件的ViewHolder
    public class ViewHolder {
        public TextView title;
        public CustomRoundAngleImageView image;
        public TextView textview_item_jiage,textview_item_yuanjia;
        public LinearLayout linear_item;
    }
    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
