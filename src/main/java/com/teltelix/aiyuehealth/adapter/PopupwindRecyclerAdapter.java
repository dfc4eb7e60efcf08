/*
 * Binds a list of strings into the rows of a popup list. Each row shows its text, a circular icon
 * chosen by the first keyword found in that text, a check mark when the text contains duihou, and
 * a divider on every row but the first. The caller passes the list, a Context used for inflating
 * and for Glide loads, and duihou, then registers an OnItemClickListener through setListener. A
 * tap reports only the adapter position, so the caller looks the string up in list itself.
 */
package com.teltelix.aiyuehealth.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.teltelix.aiyuehealth.R;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;

import java.util.List;

import com.bumptech.glide.request.RequestOptions;

import com.bumptech.glide.Glide;

public class PopupwindRecyclerAdapter extends RecyclerView.Adapter<PopupwindRecyclerAdapter.Holder> {
    /**
     * Backs both getItemCount and every bind; a null or empty entry still gets a row, but
     * onBindViewHolder skips all binding for it.
     */
    public List<String> list;
    public Context context;
    /**
     * Substring searched for inside each item; any item that contains it anywhere gets the check
     * mark.
     */
    public String duihou;
    public PopupwindRecyclerAdapter.OnItemClickListener listener;
    /**
     * Receives the position of the tapped row, not its text.
     */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public PopupwindRecyclerAdapter(List<String> list, Context context, String duihou) {
        this.list = list;
        this.context = context;
        this.duihou = duihou;
    }
    @Override
    public int getItemCount() {
        return list.size();
    }

    public void setListener(PopupwindRecyclerAdapter.OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull PopupwindRecyclerAdapter.Holder holder, int position) {
        if (!TextUtils.isEmpty(list.get(position))) {
            holder.PopupwindRecyclerAdapter_text.setText(list.get(position));
            // indexOf returns -1 only when duihou is absent, so a match at any offset counts:
            // duihou "B" marks the item "ABC".
            if (list.get(position).indexOf(duihou) != -1) {
                holder.PopupwindRecyclerAdapter_duigou.setVisibility(View.VISIBLE);
            } else {
                holder.PopupwindRecyclerAdapter_duigou.setVisibility(View.GONE);
            }
            // Reads back the text just set, so s holds the same string as the item and the icon
            // choice below follows the item's text.
            String s = holder.PopupwindRecyclerAdapter_text.getText().toString();
            if (!TextUtils.isEmpty(s)){
                // The keywords are tested top-down and the first one contained in s picks the
                // drawable, so an item containing both 邮政 and 民生 gets the 邮政 image. Every load is
                // transformed with CircleCrop to a circle.
                if (s.indexOf("邮政") != -1){
                    Glide.with(context).load(R.mipmap.a_8).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(holder.PopupwindRecyclerAdapter_image);
                }else if (s.indexOf("民生") != -1){
                    Glide.with(context).load(R.mipmap.a_10).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(holder.PopupwindRecyclerAdapter_image);
                }else if (s.indexOf("中信") != -1){
                    Glide.with(context).load(R.mipmap.a_9).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(holder.PopupwindRecyclerAdapter_image);
                }else if (s.indexOf("兴业") != -1) {
                    Glide.with(context).load(R.mipmap.a_7).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(holder.PopupwindRecyclerAdapter_image);
                }else if (s.indexOf("招商") != -1) {
                    Glide.with(context).load(R.mipmap.a_6).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(holder.PopupwindRecyclerAdapter_image);
                }else if (s.indexOf("交通") != -1) {
                    Glide.with(context).load(R.mipmap.a_5).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(holder.PopupwindRecyclerAdapter_image);
                }else if (s.indexOf("中国银行") != -1) {
                    Glide.with(context).load(R.mipmap.a_1).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(holder.PopupwindRecyclerAdapter_image);
                }else if (s.indexOf("农业") != -1) {
                    Glide.with(context).load(R.mipmap.a_4).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(holder.PopupwindRecyclerAdapter_image);
                }else if (s.indexOf("建设") != -1) {
                    Glide.with(context).load(R.mipmap.a_3).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(holder.PopupwindRecyclerAdapter_image);
                }else if (s.indexOf("工商") != -1) {
                    Glide.with(context).load(R.mipmap.a_2).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(holder.PopupwindRecyclerAdapter_image);
                }else if (s.indexOf("南京") != -1) {
                    Glide.with(context).load(R.mipmap.a_11).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(holder.PopupwindRecyclerAdapter_image);
                }else {
                    // Clearing cancels any pending Glide load into this recycled ImageView and
                    // removes its image, so a row whose text matches no keyword does not keep the
                    // icon of the item last bound to that view.
                    Glide.with(context).clear(holder.PopupwindRecyclerAdapter_image);
                }
            }
            // The listener captures the position passed to this bind, and the tap forwards it
            // unchanged.
            holder.PopupwindRecyclerAdapter_LinearLayout.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            listener.onItemClick(position);
                        }
                    }
            );
            // Hiding the divider on position 0 leaves it only between rows; the else branch is
            // needed because a recycled holder may carry the GONE state from row 0.
            if (position == 0) {
                holder.PopupwindRecyclerAdapter_View.setVisibility(View.GONE);
            } else {
                holder.PopupwindRecyclerAdapter_View.setVisibility(View.VISIBLE);
            }
        }
    }

    @NonNull
    @Override
    public PopupwindRecyclerAdapter.Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; parent is passed
        // only so the layout's params resolve against it.
        View view = LayoutInflater.from(context).inflate(R.layout.popupwind_recycler_adapter, parent, false);
        return new PopupwindRecyclerAdapter.Holder(view);
    }

    /**
     * Looks up the row's views once per inflated layout so that each bind only sets values on
     * cached references.
     */
    public class Holder extends RecyclerView.ViewHolder{
        public View PopupwindRecyclerAdapter_View;
        public ImageView PopupwindRecyclerAdapter_duigou,PopupwindRecyclerAdapter_image;
        public TextView PopupwindRecyclerAdapter_text;
        public RelativeLayout PopupwindRecyclerAdapter_LinearLayout;
        public Holder(@NonNull View itemView) {
            super(itemView);
            PopupwindRecyclerAdapter_View = itemView.findViewById(R.id.PopupwindRecyclerAdapter_View);
            PopupwindRecyclerAdapter_duigou = itemView.findViewById(R.id.PopupwindRecyclerAdapter_duigou);
            PopupwindRecyclerAdapter_text = itemView.findViewById(R.id.PopupwindRecyclerAdapter_text);
            PopupwindRecyclerAdapter_image = itemView.findViewById(R.id.PopupwindRecyclerAdapter_image);
            PopupwindRecyclerAdapter_LinearLayout = itemView.findViewById(R.id.PopupwindRecyclerAdapter_LinearLayout);
        }
    }
}
