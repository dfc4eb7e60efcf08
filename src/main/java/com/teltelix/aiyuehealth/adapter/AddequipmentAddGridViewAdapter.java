/*
 * Fills a grid with device cells. Each cell shows an icon loaded by Glide, plus the device brand
 * and name. Cell views are reused through a ViewHolder stored in the view's tag. A tap on a cell
 * is passed to the listener with its position, but only when Configs.Utils.isFastClick() returns
 * true.
 */
package com.teltelix.aiyuehealth.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.teltelix.aiyuehealth.Configs;
import com.teltelix.aiyuehealth.R;
import com.teltelix.aiyuehealth.bean.PatientequipmentBean;

import java.util.List;

import app.util.AppUtils;

import com.bumptech.glide.Glide;

public class AddequipmentAddGridViewAdapter extends BaseAdapter {
    public Context mContext;
    public List<PatientequipmentBean.DataBean> mList;
    public OnItemClickListener listener;
    public AddequipmentAddGridViewAdapter(List<PatientequipmentBean.DataBean> mList, Context mContext) {
        this.mContext = mContext;
        this.mList=mList;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The item id is simply the position, so ids are not stable when the list changes.
        return position;
    }
    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }
    @Override
    public View getView(@SuppressLint("RecyclerView") final int position, View convertView, ViewGroup parent) {
        // 加载子项布局
        ViewHolder viewHolder = null;
        // Inflates and looks up child views only for a new cell; a recycled cell reuses the holder
        // saved in its tag. With a null root, the layout's own root layout parameters are not
        // applied, and the grid supplies its own.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.addequipmentadd_grid_item, null);
            viewHolder = new ViewHolder();
            viewHolder.addequipmentadd_grid_text = (TextView) convertView.findViewById(R.id.addequipmentadd_grid_text);
            viewHolder.addequipmentadd_grid_image = (ImageView) convertView.findViewById(R.id.addequipmentadd_grid_image);
            viewHolder.addequipmentadd_grid_linear_item = (LinearLayout) convertView.findViewById(R.id.addequipmentadd_grid_linear_item);
            viewHolder.addequipmentadd_grid_shangjia = (TextView) convertView.findViewById(R.id.addequipmentadd_grid_shangjia);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // The icon path is appended directly to the string from AppUtils.getSettings, with no
        // separator added between them.
        Glide.with(mContext).load(AppUtils.getSettings(mContext)+mList.get(position).getDeviceIcon()).into(viewHolder.addequipmentadd_grid_image);
        viewHolder.addequipmentadd_grid_shangjia.setText(mList.get(position).getDeviceBrand());
        viewHolder.addequipmentadd_grid_text.setText(mList.get(position).getDeviceName());
        // A new listener is attached on every call, so a recycled cell reports its current
        // position rather than the one it had before.
        viewHolder.addequipmentadd_grid_linear_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (Configs.Utils.isFastClick()) {
                    listener.onItemClick(position);
                }
            }
        });
        return convertView;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    /**
     * Holds the cell's child views after the first lookup, so getView does not call findViewById
     * again on reuse.
     */
    public class ViewHolder {
        public TextView addequipmentadd_grid_text, addequipmentadd_grid_shangjia;
        public ImageView addequipmentadd_grid_image;
        public LinearLayout addequipmentadd_grid_linear_item;
    }
}
