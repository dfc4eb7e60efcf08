/*
 * Lists AddFamilyDataBean entries with name, ID card and telephone, and forwards a tap on a row to
 * OnItemClickListener with the bound position. Taps reach the listener only when
 * Configs.Utils.isFastClick() returns true. setListener must be called first, because the handler
 * calls the listener without a null check.
 */
package com.teltelix.aiyuehealth.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.teltelix.aiyuehealth.Configs;
import com.teltelix.aiyuehealth.R;
import com.teltelix.aiyuehealth.bean.AddFamilyDataBean;

import java.util.List;

public class PastHistory2Adapter extends RecyclerView.Adapter<PastHistory2Adapter.Holder> {
    public Context context;
    public List<AddFamilyDataBean> list;

    public PastHistory2Adapter(List<AddFamilyDataBean> list, Context context) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public PastHistory2Adapter.Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.pasthistory2_adapter, parent, false);
        PastHistory2Adapter.Holder holder = new PastHistory2Adapter.Holder(view);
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
    public void onBindViewHolder(@NonNull PastHistory2Adapter.Holder holder, int i) {

        holder.pasthistory2_adapter_name.setText(list.get(i).getName());
        // Concatenating with "" turns the value into a String under Java's rules, so a null field
        // shows as the text "null" instead of throwing.
        holder.pasthistory2_adapter_shenfen.setText("" + list.get(i).getIdCard());
        holder.pasthistory2_adapter_phone.setText("" + list.get(i).getTelephone());

        // The click listener is attached again on every bind so that a recycled row reports the
        // position it now shows.
        holder.pasthistory2_adapter_linear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(Configs.Utils.isFastClick()){
                    listener.onItemClick(i);
                }

            }
        });


    }

    /**
     * Holds the three text views and the clickable container. The container is a RelativeLayout,
     * as its type declares.
     */
    public class Holder extends RecyclerView.ViewHolder {
        public TextView pasthistory2_adapter_phone;
        public TextView pasthistory2_adapter_shenfen;
        public TextView pasthistory2_adapter_name;
        public RelativeLayout pasthistory2_adapter_linear;

        public Holder(@NonNull View itemView) {
            super(itemView);
            pasthistory2_adapter_phone = itemView.findViewById(R.id.pasthistory2_adapter_phone);
            pasthistory2_adapter_shenfen = itemView.findViewById(R.id.pasthistory2_adapter_shenfen);
            pasthistory2_adapter_name = itemView.findViewById(R.id.pasthistory2_adapter_name);
            pasthistory2_adapter_linear = itemView.findViewById(R.id.pasthistory2_adapter_linear);


        }
    }
}
