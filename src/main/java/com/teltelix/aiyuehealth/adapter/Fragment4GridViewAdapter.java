/*
 * Feeds a grid of goods, reusing convert views through a ViewHolder kept in the view tag. For each
 * cell it loads the photo with Glide from the AppUtils settings prefix joined to the photo path.
 * It derives a list price and a discounted price from the stored price and discount percent,
 * formatted to two decimals. Tapping a cell hands the index and both formatted prices to the
 * OnItemClickListener.
 */
package com.teltelix.aiyuehealth.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.teltelix.aiyuehealth.R;
import com.teltelix.aiyuehealth.bean.GoodsDataBean;
import com.teltelix.aiyuehealth.util.Arith;

import java.text.DecimalFormat;
import java.util.List;

import app.util.AppUtils;

public class Fragment4GridViewAdapter extends BaseAdapter {
    public Context mContext;
    public List<GoodsDataBean> mList;

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Called with no null check when a cell is tapped, so it must be set before the grid is
     * clickable.
     */
    public OnItemClickListener listener;

    public interface OnItemClickListener {
        void onItemClick(int id ,String Prices,String jiage);
    }


    public Fragment4GridViewAdapter(List<GoodsDataBean> mList, Context mContext){
        this.mContext = mContext;
        this.mList = mList;
    }



    @Override
    public int getCount() {
        // A null list reports zero cells, so the grid stays empty rather than failing.
        if(mList != null){
            return mList.size();
        }else {
            return 0;
        }
    }

    @Override
    public Object getItem(int i) {
        return mList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the item id, so ids follow order rather than any goods identity.
        return i;
    }

    @Override
    public View getView( final int i, View view, ViewGroup viewGroup) {
        ViewHolder holder = null;
        // A new cell is inflated only when there is no view to reuse; otherwise its holder is
        // taken back from the tag.
        if (view == null) {
            //找到对应的布局文件
            LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(R.layout.fragment4_grid_item, null);
            holder = new ViewHolder();

            //通过找到子控件的id，绑定到viewHolder中
            holder.fragment4_grid_text = (TextView) view.findViewById(R.id.fragment4_grid_text);
            holder.fragment4_grid_image=(ImageView)view.findViewById(R.id.fragment4_grid_image);
            holder.fragment4_grid_linear_item=(LinearLayout)view.findViewById(R.id.fragment4_grid_linear_item);
            holder.Fragment4_grid_jiage= view.findViewById(R.id.Fragment4_grid_jiage);
            holder.Fragment4_grid_yuanjia= view.findViewById(R.id.Fragment4_grid_yuanjia);
            //用setTag将viewHolder和view绑定在一起
            view.setTag(holder);
        } else  {
            //复用的view，通过tag取出绑定的viewHolder
            holder = (ViewHolder)view.getTag();
        }

        //为item绑定数据
        Glide.with(mContext).load(AppUtils.getSettings(mContext) + mList.get(i).getPhoto())
                .into(holder.fragment4_grid_image);

        // A discount of 100 means full price, so the struck-through list price is hidden; any
        // other value shows it.
        if(mList.get(i).getDiscount()==100){
            holder.Fragment4_grid_yuanjia.setVisibility(View.GONE);
        }else {
            holder.Fragment4_grid_yuanjia.setVisibility(View.VISIBLE);
        }
        // The stored price is scaled by 0.01, and the discounted price scales that result by
        // discount × 0.01.
        double price = Arith.mul(0.01, mList.get(i).getPrice());
        double discount = Arith.mul(Arith.mul(0.01, mList.get(i).getDiscount()), price);

        // The pattern always keeps two decimals and a leading zero, so 5.5 prints as "5.50" and
        // 0.5 as "0.50".
        DecimalFormat decimalFormat = new DecimalFormat("#####0.00");//格式化小数
        final String jiage = decimalFormat.format(discount);
        final String  Prices= decimalFormat.format(price);
        // OR-ing the strike-through flag into the existing flags leaves it set however often a
        // reused cell is bound.
        holder.Fragment4_grid_yuanjia.getPaint().setFlags(holder.Fragment4_grid_yuanjia.getPaint().getFlags() | Paint. STRIKE_THRU_TEXT_FLAG );
        holder.Fragment4_grid_jiage.setText("￥"+jiage);
        holder.Fragment4_grid_yuanjia.setText("￥"+ Prices);
        holder.fragment4_grid_text.setText(mList.get(i).getName());//这是item控件对应的数据

        holder.fragment4_grid_linear_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener gets the same strings shown on screen, the list price first and
                // then the discounted price.
                listener.onItemClick(i,Prices,jiage);
            }
        });



        return view;
    }
    /**
     * Holds the child views found once per inflated cell, so reused cells skip findViewById.
     */
    public class ViewHolder{
        public TextView fragment4_grid_text,Fragment4_grid_jiage,Fragment4_grid_yuanjia;
        public ImageView fragment4_grid_image;
        public LinearLayout fragment4_grid_linear_item;
    }
}
