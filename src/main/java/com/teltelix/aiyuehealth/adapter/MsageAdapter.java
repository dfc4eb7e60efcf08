/*
 * Shows a list of DoctorMassageBean messages as rows with a title, the content with HTML tags
 * removed, and a month/day plus time stamp taken from one date value. The adapter keeps the
 * caller's list and reads it directly on each bind and count. Row taps go through
 * Configs.Utils.isFastClick() and are then passed to the OnItemClickListener as a position.
 * setListener has to be called before any row is tapped, because the click handler calls the
 * listener directly.
 */
package com.teltelix.aiyuehealth.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.teltelix.aiyuehealth.Configs;
import com.teltelix.aiyuehealth.R;
import com.teltelix.aiyuehealth.bean.DoctorMassageBean;
import com.teltelix.aiyuehealth.view.GlobalInfo;

import java.util.List;

import app.util.AppUtils;

public class MsageAdapter extends RecyclerView.Adapter<MsageAdapter.Holder> {

   public List<DoctorMassageBean> list;
   public Context context;
   public OnItemClickListener listener;
/**
 * Callback that receives the adapter position of the tapped row.
 */
public  interface  OnItemClickListener{
    void  onItemClick(int i);
}
    /**
     * The list is kept by reference, so getItemCount always reports its current size, and any
     * change to the list has to be followed by a RecyclerView notify call.
     */
    public MsageAdapter(List<DoctorMassageBean> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
    public  void setListener( OnItemClickListener listener){
        this.listener=listener;

    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        holder.msage_doctortitlename.setText(list.get(position).getTitle());//标题
        holder.msage_doctortitlemsg.setText(GlobalInfo.delHTMLTag(list.get(position).getContent()));//内容

        // Both strings are formatted from the same date. If either call throws, the exception is
        // printed and the date view is not set on this bind.
        try {
            String month = AppUtils.formatMonthDay(list.get(position).getDate());
            String time = AppUtils.formatTimeNoSeconds(list.get(position).getDate());
            holder.msage_doctortitleriqi.setText(month+" "+time);
        } catch (Exception e) {
            e.printStackTrace();
        }
        holder.msage_linear.setOnClickListener(new View.OnClickListener() {//点击查看详情
            @Override
            public void onClick(View v) {

               // The listener is only called when isFastClick() returns true. The position passed
               // is the one captured when this row was bound.
               if(Configs.Utils.isFastClick()){
                   listener.onItemClick(position);
               }

            }
        });
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.msage_adapter, parent, false);
        return new Holder(view);
    }

    public class Holder extends RecyclerView.ViewHolder {

        public LinearLayout msage_linear;
        public TextView msage_doctortitlemsg;
        public TextView msage_doctortitleriqi;
        public TextView msage_doctortitlename;
        public View msage_linear_View;

        /**
         * The views are looked up once per inflated row and then reused each time the holder is
         * rebound.
         */
        public Holder(@NonNull View itemView) {
            super(itemView);
            msage_linear_View=itemView.findViewById(R.id.msage_linear_View);
            msage_doctortitleriqi=itemView.findViewById(R.id.msage_doctortitleriqi);
            msage_doctortitlemsg=itemView.findViewById(R.id.msage_doctortitlemsg);
            msage_doctortitlename=itemView.findViewById(R.id.msage_doctortitlename);
            msage_linear=itemView.findViewById(R.id.msage_linear);
        }
    }

}
