/*
 * Lists AddFamilyDataBean entries as rows showing a name, an identity card number and a telephone
 * number. onCreateViewHolder inflates mediclexaminationreport_adapter into a Holder that caches
 * the four views. onBindViewHolder fills in the text and forwards taps on the row layout to the
 * listener given through setListener. The list passed in is kept by reference, not copied.
 */
package com.teltelix.aiyuehealth.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.teltelix.aiyuehealth.Configs;
import com.teltelix.aiyuehealth.R;
import com.teltelix.aiyuehealth.bean.AddFamilyDataBean;

import androidx.annotation.NonNull;

import java.util.List;

public class MedicalExaminationReportAdapter extends RecyclerView.Adapter<MedicalExaminationReportAdapter.Holder> {
    public OnItemClickListener listener;
    public List<AddFamilyDataBean> list;
    public Context context;
    public MedicalExaminationReportAdapter(List<AddFamilyDataBean> list, Context context){
        this.context=context;
        this.list=list;
    }
    public void setListener(OnItemClickListener listener) {
        this.listener=listener;
    }
    @Override
    public void onBindViewHolder(@NonNull Holder holder, final int i) {
        holder.mediclexamination_adapter_name.setText(list.get(i).getName());
        // Concatenating with an empty string turns the value into text whatever its type, and a
        // null value shows as the text null.
        holder.mediclexamination_adapter_shenfen.setText(""+list.get(i).getIdCard());
        holder.mediclexamination_adapter_phone.setText(""+list.get(i).getTelephone());
        // Taps report the index captured at bind time, and they go through only when
        // Configs.Utils.isFastClick() returns true.
        holder.mediclexamination_adapter_linear.setOnClickListener(new View.OnClickListener() {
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
        View view = LayoutInflater.from(context).inflate(R.layout.mediclexaminationreport_adapter,parent,false);
        return new Holder(view);
    }

    public class Holder extends RecyclerView.ViewHolder{
        public TextView mediclexamination_adapter_phone,mediclexamination_adapter_shenfen,mediclexamination_adapter_name;
        public LinearLayout mediclexamination_adapter_linear;
        public Holder(@NonNull View itemView) {
            super(itemView);
            mediclexamination_adapter_phone=(TextView)itemView.findViewById(R.id.mediclexamination_adapter_phone);
            mediclexamination_adapter_shenfen=(TextView)itemView.findViewById(R.id.mediclexamination_adapter_shenfen);
            mediclexamination_adapter_name=(TextView)itemView.findViewById(R.id.mediclexamination_adapter_name);
            mediclexamination_adapter_linear=(LinearLayout)itemView.findViewById(R.id.mediclexamination_adapter_linear);
        }
    }
    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * i is the adapter position the tapped row had when it was bound.
     */
    public interface OnItemClickListener {
        void onItemClick(int i);

    }
}
