/*
 * Feeds a grid with one cell per selected LocalMedia plus a trailing extra cell. Each media cell
 * loads its compressed file through Glide, the extra cell gets a fixed background, and every cell
 * is inflated fresh on each getView call.
 */
package com.teltelix.aiyuehealth.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.luck.picture.lib.entity.LocalMedia;
import com.teltelix.aiyuehealth.R;

import java.io.File;
import java.util.List;

import com.bumptech.glide.Glide;

public class YJFKAdapter extends BaseAdapter {
    public Context context;
    public List<LocalMedia> list;
    public LayoutInflater layoutInflater;

    public YJFKAdapter(Context context, List<LocalMedia> list) {
        this.context = context;
        this.list = list;
        layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // One more than the list size for the trailing cell, so an empty list still shows that
        // single cell.
        return list.size()+1;
    }

    @Override
    public Object getItem(int position) {
        // Only positions below list.size() have a backing item; the trailing cell's position
        // throws IndexOutOfBoundsException here.
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // convertView is replaced by a freshly inflated view with no parent, so a cell never
        // carries an image from an earlier position.
        convertView = layoutInflater.inflate(R.layout.yjfk_grid_item, null);

        ImageView imageView = convertView.findViewById(R.id.yjfk_adapter_img_item);

        // the extra last cell shows the "add" placeholder
        if(position < list.size()){
            // Reads getCompressPath, so each entry needs a compressed path; a null path makes new
            // File throw NullPointerException.
            Glide.with(context).load(Uri.fromFile(new File(list.get(position).getCompressPath()))).into(imageView);
        }else{
            imageView.setBackgroundResource(R.mipmap.doctorzhiye);
        }

        return convertView;
    }

    public interface OnItemClickListener {
        void onItemClick(int position, String which);
    }

    public OnItemClickListener listener;

    public void setListener(OnItemClickListener mlistener) {
        this.listener = mlistener;

    }
}
