/*
 * Displays a list of image paths as images, loading each one through Glide with the path prefixed
 * by the string from AppUtils.getSettings(context). Tapping a loaded image reports its index to
 * the listener set with setListener. Rows whose path is empty get no image and no click handler.
 */
package com.teltelix.aiyuehealth.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.util.AppUtils;

import com.bumptech.glide.load.DecodeFormat;
import com.teltelix.aiyuehealth.R;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import androidx.annotation.NonNull;

import java.util.List;

import com.bumptech.glide.Glide;

public class GoodsdetailAdapter extends RecyclerView.Adapter<GoodsdetailAdapter.Holder> {
    public OnItemClickListener listener;
    public List<String> list;
    public Context context;
    public int screenWidth;
    public GoodsdetailAdapter(List<String> list, Context context,int screenWidth){
        this.list=list;
        this.context=context;
        this.screenWidth=screenWidth;
    }
    public void setListener(OnItemClickListener listener) {
        this.listener=listener;
    }
    @Override
    public void onBindViewHolder(@NonNull Holder holder, final int i) {
        if(!TextUtils.isEmpty(list.get(i))){
            // Integer.MIN_VALUE is Glide's original-size value, so the bitmap is decoded at full
            // size in ARGB_8888 and then center-cropped. Memory caching is skipped, and only the
            // decoded resource is kept on disk. The same drawable serves as both the placeholder
            // and the error image.
            Glide.with(context).asBitmap().override(Integer.MIN_VALUE, Integer.MIN_VALUE).format(DecodeFormat.PREFER_ARGB_8888)
                    .load(AppUtils.getSettings(context)+list.get(i)).skipMemoryCache(true).centerCrop()
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE).
                    placeholder(R.drawable.lodingss).error(R.drawable.lodingss).into(holder.goodsdetail_adapter_image);
            holder.goodsdetail_adapter_image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemClick(i);
                }
            });
        }else{
            // Clearing the request stops a load started for an earlier item from landing in this
            // recycled view. Removing the listener keeps a blank row from reporting taps.
            Glide.with(context).clear(holder.goodsdetail_adapter_image);
            holder.goodsdetail_adapter_image.setImageDrawable(null);
            holder.goodsdetail_adapter_image.setOnClickListener(null);
        }
    }
    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.goodsdetail_adapter,parent,false);
        return new Holder(view);
    }

    public class Holder extends RecyclerView.ViewHolder{
        public android.widget.ImageView goodsdetail_adapter_image;
        public Holder(@NonNull View itemView) {
            super(itemView);
            goodsdetail_adapter_image=(android.widget.ImageView)itemView.findViewById(R.id.ftlib_item_goodsdetailsview_img);
        }
    }
    @Override
    public int getItemCount() {
        return list.size();
    }
    public interface OnItemClickListener {
        void onItemClick(int i);
    }
}
