/*
 * Shows a list of withdrawal records, each row with a status label and colour, a formatted date
 * and time, and the amount scaled for display. onCreateViewHolder inflates one row layout, and
 * onBindViewHolder reads the record at the given position. The stored listener is not called
 * anywhere in the binding code.
 */
package com.teltelix.aiyuehealth.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.teltelix.aiyuehealth.R;
import com.teltelix.aiyuehealth.bean.DoctorCashRecordActivityBean;
import com.teltelix.aiyuehealth.util.Arith;

import androidx.annotation.NonNull;

import java.text.ParseException;
import java.util.List;

import app.util.AppUtils;


public class DoctorCashRecordAdapter extends RecyclerView.Adapter<DoctorCashRecordAdapter.Holder> {
    public Context context;
    /**
     * Read by index on each bind; getItemCount follows its size.
     */
    public List<DoctorCashRecordActivityBean> list;
    public OnItemClickListener listener;

    public DoctorCashRecordAdapter(Context context, List<DoctorCashRecordActivityBean> list) {
        this.context = context;
        this.list = list;
    }


    /**
     * Holds the three text views, found once when the row is inflated.
     */
    public class Holder extends RecyclerView.ViewHolder {
        public TextView doctorcashrecord_adapter_relativelayout_text;
        public TextView doctorcashrecord_adapter_relativelayout_pice;
        public TextView doctorcashrecord_adapter_relativelayout_datatime;

        public Holder(@NonNull View itemView) {
            super(itemView);
            doctorcashrecord_adapter_relativelayout_text = (TextView) itemView.findViewById(R.id.doctorcashrecord_adapter_relativelayout_text);
            doctorcashrecord_adapter_relativelayout_datatime = (TextView) itemView.findViewById(R.id.doctorcashrecord_adapter_relativelayout_datatime);
            doctorcashrecord_adapter_relativelayout_pice = (TextView) itemView.findViewById(R.id.doctorcashrecord_adapter_relativelayout_pice);
        }
    }

    @Override
    public @NonNull Holder onCreateViewHolder(@NonNull final ViewGroup parent, int viewType) {
        // The context supplies both the inflater here and the colour resources used during
        // binding.
        View view = LayoutInflater.from(context).inflate(R.layout.doctorcashrecord_adapter, parent, false);
        Holder holder = new Holder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        // getState picks the label and colour: 1 shows under review and 2 shows received. Any
        // other value, including 0 or a negative, falls through to cancelled.
        if (list.get(position).getState() == 1) {
            holder.doctorcashrecord_adapter_relativelayout_text.setText("审核中");
            holder.doctorcashrecord_adapter_relativelayout_text.setTextColor(context.getResources().getColor(R.color.doctorcashrecord_dz));
        } else if (list.get(position).getState() == 2) {
            holder.doctorcashrecord_adapter_relativelayout_text.setText("已到账");
            holder.doctorcashrecord_adapter_relativelayout_text.setTextColor(context.getResources().getColor(R.color.action_text_color));
        } else {
            holder.doctorcashrecord_adapter_relativelayout_text.setText("已取消");
            holder.doctorcashrecord_adapter_relativelayout_text.setTextColor(context.getResources().getColor(R.color.popuwindowtext));

        }
        String datas = null;
        String times = null;
        // Date and time are formatted separately from the same getDate value and joined with a
        // space. If AppUtils throws ParseException, the trace is printed, the datetime view is
        // left untouched for this bind, and binding continues with the amount.
        try {
            datas = AppUtils.formatDate(list.get(position).getDate());
            times = AppUtils.formatTime(list.get(position).getDate());
            holder.doctorcashrecord_adapter_relativelayout_datatime.setText(datas + " " + times);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // The stored amount is multiplied by 0.01 through Arith.mul, so a TXAmount of 12345 is
        // displayed as 123.45 yuan in the received text.
        double aDouble = Arith.mul(0.01, list.get(position).getTXAmount());
        holder.doctorcashrecord_adapter_relativelayout_pice.setText("提现到账" + aDouble + "元");

    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public interface OnItemClickListener {
        /**
         * 点击某条记录的回调
         *
         * @param position 当前条目所在的下标
         * @param string 描述文字
         */
        void onItemClick(int position, String string);
    }
}
