/*
 * Shows a list of image paths as images, each loaded with Glide from the string returned by
 * AppUtils.getSettings(context) followed by the path. Taps are reported by position through
 * OnItemClickListener. setListener must be called before any tap, because the click handler calls
 * the listener without a null check.
 */
package com.teltelix.aiyuehealth.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.Target;
import com.teltelix.aiyuehealth.R;

import java.util.List;

import app.util.AppUtils;

public class MyReportImageAdapter extends RecyclerView.Adapter<MyReportImageAdapter.Holder> {
    public Context context;
    public List<String> list;

    public MyReportImageAdapter(List<String> list, Context context) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public MyReportImageAdapter.Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.my_report_image_adapter, parent, false);
        Holder holder = new Holder(view);
        return holder;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public OnItemClickListener listener;
    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }
    @Override
    public void onBindViewHolder(@NonNull Holder holder, int i) {
        // Loads a bitmap at the image's original pixel size in ARGB_8888. It bypasses Glide's
        // memory cache but keeps the decoded resource on disk, and shows the same drawable as the
        // placeholder and on error. dontAnimate prevents a crossfade when a recycled view swaps
        // images.
        Glide.with(context).asBitmap()
                .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                .format(DecodeFormat.PREFER_ARGB_8888).load(AppUtils.getSettings(context) + list.get(i)).skipMemoryCache(true)
                .dontAnimate().diskCacheStrategy(DiskCacheStrategy.RESOURCE).placeholder(R.drawable.lodingss).error(R.drawable.lodingss)
                .into(holder.my_report_image_adapter_image);
        holder.my_report_image_adapter_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reports the position captured when this row was bound.
                listener.onItemClick(i);
            }
        });
    }

    public class Holder extends RecyclerView.ViewHolder {
        public ImageView my_report_image_adapter_image;

        public Holder(@NonNull View itemView) {
            super(itemView);
            my_report_image_adapter_image = itemView.findViewById(R.id.my_report_image_adapter_image);
        }
    }
}
