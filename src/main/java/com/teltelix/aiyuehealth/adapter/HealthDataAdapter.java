/*
 * Lists measurement records, showing for each one a name and either a blood pressure block or a
 * blood glucose block, chosen by its device type. onBindViewHolder picks the block, fills in the
 * values with their units, and colours the values and the status text by the record's result code.
 * Holder caches the views inflated from healthdata_adapter. Row taps go to the listener given
 * through setListener, which has to be set before the first tap.
 */
package com.teltelix.aiyuehealth.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.teltelix.aiyuehealth.Configs;
import com.teltelix.aiyuehealth.R;
import com.teltelix.aiyuehealth.bean.DictBean;
import com.teltelix.aiyuehealth.bean.MeasureDataBean;

import androidx.annotation.NonNull;

import java.util.List;

public class HealthDataAdapter extends RecyclerView.Adapter<HealthDataAdapter.Holder> {
    public OnItemClickListener listener;
    public List<MeasureDataBean> list;
    public List<DictBean.DataBean> GuanXiList;
    public Context context;
    public HealthDataAdapter(List<MeasureDataBean> list, Context context,List<DictBean.DataBean> GuanXiList){
        this.context=context;
        this.list=list;
        this.GuanXiList=GuanXiList;
    }
    public void setListener(OnItemClickListener listener) {
        this.listener=listener;
    }
    @Override
    public void onBindViewHolder(@NonNull Holder holder, final int i) {
        // The tap reports the index captured at bind time, and it is forwarded only when
        // Configs.Utils.isFastClick() returns true.
        holder.healthdata_adapter_linear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Configs.Utils.isFastClick()) {
                    listener.onItemClick(i);
                }
            }
        });
        holder.healthdata_adapter_name.setText(list.get(i).getName());
        // Device type "1" is blood pressure: the pressure and heart-rate block is shown and the
        // glucose block is hidden, so a recycled row that last showed glucose switches over. Only
        // types "1" and "2" change the blocks and the status. For other types, only the name and
        // the click handler are set here.
        if(list.get(i).getDeviceType().equals("1")){
            holder.healthdata_adapter_gy_dy_xl_linear.setVisibility(View.VISIBLE);
            holder.healthdata_adapter_xt_linear.setVisibility(View.GONE);
            // LBloodPressure, HBloodPressure and HeartRate are shown as the raw strings without
            // parsing.
            String lBloodPressure = list.get(i).getLBloodPressure();
            String heartRate = list.get(i).getHeartRate();
            // lBloodPressure goes to the dytext view and HBloodPressure goes to gytext. With 80,
            // 120 and 72, the row reads 80mmHg, 120mmHg and 72bpm.
            holder.healthdata_adapter_dytext.setText(lBloodPressure+"mmHg");
            holder.healthdata_adapter_gytext.setText(list.get(i).getHBloodPressure()+"mmHg");
            holder.healthdata_adapter_xltext.setText(heartRate+"bpm");
            // XYResult "0" shows the normal label in the blue resource colour. "1" shows the
            // too-high label, and any other value shows the too-low label, both in red. Every
            // branch sets the status and all three value colours, so a recycled row never keeps
            // the colours of an earlier record.
            if(list.get(i).getXYResult().equals("0")){
                holder.healthdata_adapter_zt.setText("血压正常");
                holder.healthdata_adapter_zt.setTextColor(context.getResources().getColor(R.color.action_color_blue_alpha4));
                holder.healthdata_adapter_dytext.setTextColor(context.getResources().getColor(R.color.action_color_blue_alpha4));
                holder.healthdata_adapter_gytext.setTextColor(context.getResources().getColor(R.color.action_color_blue_alpha4));
                holder.healthdata_adapter_xltext.setTextColor(context.getResources().getColor(R.color.action_color_blue_alpha4));
            }else if(list.get(i).getXYResult().equals("1")){
                holder.healthdata_adapter_zt.setText("血压过高");
                holder.healthdata_adapter_zt.setTextColor(Color.RED);
                holder.healthdata_adapter_dytext.setTextColor(Color.RED);
                holder.healthdata_adapter_gytext.setTextColor(Color.RED);
                holder.healthdata_adapter_xltext.setTextColor(Color.RED);
            }else{
                holder.healthdata_adapter_zt.setText("血压过低");
                holder.healthdata_adapter_zt.setTextColor(Color.RED);
                holder.healthdata_adapter_dytext.setTextColor(Color.RED);
                holder.healthdata_adapter_gytext.setTextColor(Color.RED);
                holder.healthdata_adapter_xltext.setTextColor(Color.RED);
            }
        }else if(list.get(i).getDeviceType().equals("2")){
            holder.healthdata_adapter_gy_dy_xl_linear.setVisibility(View.GONE);
            holder.healthdata_adapter_xt_linear.setVisibility(View.VISIBLE);
            holder.healthdata_adapter_xttext.setText(list.get(i).getBloodGlucose()+"mmol/L");
            // XTResult uses the same codes as XYResult: "0" is normal in blue, "1" is high in red,
            // and anything else is low in red. Only the status and glucose text are recoloured
            // here, because the pressure block is hidden.
            if(list.get(i).getXTResult().equals("0")){
                holder.healthdata_adapter_zt.setText("血糖正常");
                holder.healthdata_adapter_zt.setTextColor(context.getResources().getColor(R.color.action_color_blue_alpha4));
                holder.healthdata_adapter_xttext.setTextColor(context.getResources().getColor(R.color.action_color_blue_alpha4));
            }else if(list.get(i).getXTResult().equals("1")){
                holder.healthdata_adapter_zt.setText("血糖过高");
                holder.healthdata_adapter_zt.setTextColor(Color.RED);
                holder.healthdata_adapter_xttext.setTextColor(Color.RED);
            }else{
                holder.healthdata_adapter_zt.setText("血糖过低");
                holder.healthdata_adapter_zt.setTextColor(Color.RED);
                holder.healthdata_adapter_xttext.setTextColor(Color.RED);
            }
        }

    }
    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.healthdata_adapter,parent,false);
        return new Holder(view);
    }

    public class Holder extends RecyclerView.ViewHolder{
        public LinearLayout healthdata_adapter_linear,healthdata_adapter_xt_linear,healthdata_adapter_gy_dy_xl_linear;
        public TextView healthdata_adapter_name,healthdata_adapter_gytext,healthdata_adapter_dytext,healthdata_adapter_xltext,healthdata_adapter_zt,healthdata_adapter_xttext;
        public Holder(@NonNull View itemView) {
            super(itemView);
            healthdata_adapter_linear=(LinearLayout) itemView.findViewById(R.id.healthdata_adapter_linear);
            healthdata_adapter_name=(TextView) itemView.findViewById(R.id.healthdata_adapter_name);
            healthdata_adapter_gytext=(TextView) itemView.findViewById(R.id.healthdata_adapter_gytext);
            healthdata_adapter_dytext=(TextView) itemView.findViewById(R.id.healthdata_adapter_dytext);
            healthdata_adapter_xltext=(TextView) itemView.findViewById(R.id.healthdata_adapter_xltext);
            healthdata_adapter_zt=(TextView) itemView.findViewById(R.id.healthdata_adapter_zt);
            healthdata_adapter_xttext=(TextView) itemView.findViewById(R.id.healthdata_adapter_xttext);
            healthdata_adapter_xt_linear=(LinearLayout) itemView.findViewById(R.id.healthdata_adapter_xt_linear);
            healthdata_adapter_gy_dy_xl_linear=(LinearLayout) itemView.findViewById(R.id.healthdata_adapter_gy_dy_xl_linear);
        }
    }
    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Receives the adapter position the row had when it was bound.
     */
    public interface OnItemClickListener {
        void onItemClick(int i);
    }
}
