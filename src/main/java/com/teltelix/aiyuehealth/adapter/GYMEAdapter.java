/*
 * Shows a list of GYMEBean.DataBean entries as rows, each with a key-name label and an image.
 * onCreateViewHolder inflates guanyvwomen_adapter into a Holder that caches the three views.
 * onBindViewHolder sets the label and wires both clickable views to the listener given through
 * setListener, which must be set before any tap.
 */
package com.teltelix.aiyuehealth.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.teltelix.aiyuehealth.Configs;
import com.teltelix.aiyuehealth.R;
import com.teltelix.aiyuehealth.bean.GYMEBean;

import androidx.annotation.NonNull;

import java.util.List;

/**
 * Description: <关于我们界面Adapter><br>
 */
public class GYMEAdapter extends RecyclerView.Adapter<GYMEAdapter.Holder> {
    public OnItemClickListener listener;
    public List<GYMEBean.DataBean> list;
    public Context context;
    public GYMEAdapter(List<GYMEBean.DataBean> list, Context context){
        this.list=list;
        this.context=context;
    }
    public void setListener(OnItemClickListener listener) {
        this.listener=listener;
    }
    @Override
    public void onBindViewHolder(@NonNull Holder holder, final int i) {
        holder.guanyvwomen_text.setText(list.get(i).getKeyName());
        // Tapping either the row layout or its image reports the same index, captured at bind
        // time, and the tap is forwarded only when Configs.Utils.isFastClick() returns true.
        holder.guanyvwomen_relativel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Configs.Utils.isFastClick()) {
                    listener.onItemClick(i);
                }
            }
        });
        holder.guanyvwomen_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Configs.Utils.isFastClick()) {
                    listener.onItemClick(i);
                }
            }
        });
    }
    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The layout is inflated against parent without attaching it, so the parent's layout
        // params apply while RecyclerView adds the view itself.
        View view = LayoutInflater.from(context).inflate(R.layout.guanyvwomen_adapter,parent,false);
        return new Holder(view);
    }

    public class Holder extends RecyclerView.ViewHolder{
        public RelativeLayout guanyvwomen_relativel;
        public TextView guanyvwomen_text;
        public ImageView guanyvwomen_img;
        public Holder(@NonNull View itemView) {
            super(itemView);
            guanyvwomen_img=(ImageView)itemView.findViewById(R.id.guanyvwomen_img);
            guanyvwomen_text=(TextView)itemView.findViewById(R.id.guanyvwomen_text);
            guanyvwomen_relativel=(RelativeLayout) itemView.findViewById(R.id.guanyvwomen_relative);
        }
    }
    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Receives the adapter position the row had when it was bound, whichever of its two views was
     * tapped.
     */
    public interface OnItemClickListener {
        void onItemClick(int i);
    }
}
