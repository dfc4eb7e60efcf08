/*
 * Shows each DoctorUserGroupBean name in its own addoctorusergroup_adapter row and reports taps to
 * an OnItemClickListener with the entry's FLnkID and position. The leixing value given to the
 * constructor picks the tap mode: with 1 the tapped row also shows its image before the tap is
 * reported, and with any other value the tap is only reported. Binding the last row hides its
 * divider and calls onItemClick1, so setListener has to run before the RecyclerView first binds
 * rows.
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
import com.teltelix.aiyuehealth.bean.DoctorUserGroupBean;

import androidx.annotation.NonNull;

import java.util.List;

public class ADDoctorUserGroupAdapter extends RecyclerView.Adapter<ADDoctorUserGroupAdapter.Holder> {

    public Context context;
    public List<DoctorUserGroupBean> list;
    public OnItemClickListener listener;
    /**
     * Tap mode, read on every bind: 1 turns on the image-marking branch, and every other value
     * only reports the tap.
     */
    public int leixing;

    public ADDoctorUserGroupAdapter(List<DoctorUserGroupBean> list, Context context, int leixing) {
        this.list = list;
        this.context = context;
        this.leixing = leixing;
    }

    @Override
    public int getItemCount() {

        return list.size();
    }

    public void setListener(ADDoctorUserGroupAdapter.OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, final int position) {

        holder.addoctorusergroup_adapter_text.setText(list.get(position).getName());

        // Both handlers capture this bind's position, so a row that moves without being rebound
        // keeps reporting its old index.
        if (leixing == 1) {
            holder.addoctorusergroup_adapter_relative.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (Configs.Utils.isFastClick()) {
                        // The loop only touches this holder's own image. Indexes before position
                        // hide it, and the match shows it and stops. A tap on row 2 sets the image
                        // GONE twice and then VISIBLE once, and indexes after the match are never
                        // visited.
                        for (int i = 0; i < list.size(); i++) {
                            if (position == i) {
                                holder.addoctorusergroup_adapter_image.setVisibility(View.VISIBLE);
                                listener.onItemClick(list.get(i).getFLnkID(), i);
                                break;
                            } else {
                                holder.addoctorusergroup_adapter_image.setVisibility(View.GONE);
                            }

                        }
                    }
                }
            });
        } else {
            holder.addoctorusergroup_adapter_relative.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (Configs.Utils.isFastClick()) {
                        listener.onItemClick(list.get(position).getFLnkID(), position);
                    }
                }
            });
        }
        // This runs on every bind of the last row, including rebinds after scrolling, so
        // onItemClick1 can fire many times for the same position. The listener field must already
        // be set, or the call throws a NullPointerException.
        if (position == list.size() - 1) {
            holder.addoctorusergroup_adapter_View.setVisibility(View.GONE);
            listener.onItemClick1(position);
        } else {
            holder.addoctorusergroup_adapter_View.setVisibility(View.VISIBLE);
        }
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.addoctorusergroup_adapter, parent, false);
        return new Holder(view);
    }

    public class Holder extends RecyclerView.ViewHolder {

        public TextView addoctorusergroup_adapter_text;
        public View addoctorusergroup_adapter_View;
        public RelativeLayout addoctorusergroup_adapter_relative;
        public ImageView addoctorusergroup_adapter_image;

        public Holder(@NonNull View itemView) {
            super(itemView);
            addoctorusergroup_adapter_text = itemView.findViewById(R.id.addoctorusergroup_adapter_text);
            addoctorusergroup_adapter_View = itemView.findViewById(R.id.addoctorusergroup_adapter_View);
            addoctorusergroup_adapter_relative = itemView.findViewById(R.id.addoctorusergroup_adapter_relative);
            addoctorusergroup_adapter_image = itemView.findViewById(R.id.addoctorusergroup_adapter_image);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(String fLnkID, int position);

        void onItemClick1(int position);
    }
}
