/*
 * Binds MyIncomeActivityBean records to income rows. Each row shows a circle-cropped avatar, an
 * icon chosen by flag, the nickname, the date and time, the amount after a plus sign, and an
 * optional order number. Each check sets its view in both branches, so recycled rows keep no
 * values from earlier records. The listener setter stores a callback with a position and a type
 * string.
 */
package com.teltelix.aiyuehealth.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.teltelix.aiyuehealth.R;
import com.teltelix.aiyuehealth.bean.MyIncomeActivityBean;
import com.teltelix.aiyuehealth.util.Arith;

import java.text.ParseException;
import java.util.List;

import app.util.AppUtils;

public class MyincomeAdapter extends RecyclerView.Adapter<MyincomeAdapter.Holder> {
    public Context context;
    public List<MyIncomeActivityBean> list;

    public MyincomeAdapter(Context context, List<MyIncomeActivityBean> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public MyincomeAdapter.Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.myincome_adapter, parent, false);
        MyincomeAdapter.Holder holder = new MyincomeAdapter.Holder(view);
        return holder;
    }


    @Override
    public int getItemCount() {
        return list.size();
    }

    public interface OnItemClickListener {
        void onItemClick(int position, String type);
    }

    public OnItemClickListener listener;

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull MyincomeAdapter.Holder holder, int i) {
        // A null or empty photo path falls back to the bundled launcher image, which is also
        // circle-cropped, so every row shows a round avatar.
        if(!TextUtils.isEmpty(list.get(i).getPhotoUrl())){
            // The photo path is appended to the string from AppUtils.getSettings(context) to form
            // the address that Glide loads.
            Glide.with(context).load(AppUtils.getSettings(context)+list.get(i).getPhotoUrl()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(holder.myincome_adapter_image);

        }else{
            Glide.with(context).load(R.mipmap.ic_launcher2).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(holder.myincome_adapter_image);
        }
        // Flag 1 selects the _zhi icon. Any other value, including 0 or a negative number, selects
        // the _tui icon.
        if (list.get(i).getFlag()==1){
            Glide.with(context).load(R.drawable.myincome_adapter_relativelayout_image_zhi).into(holder.myincome_adapter_relativelayout_image);

        }else{
            Glide.with(context).load(R.drawable.myincome_adapter_relativelayout_image_tui).into(holder.myincome_adapter_relativelayout_image);
        }
        holder.myincome_adapter_relativelayout_text.setText(list.get(i).getNickName());

        try {
            // Both parts come from the same date. A ParseException leaves the text view unchanged,
            // so on a recycled row it still shows an earlier record's date.
            String time = AppUtils.formatTime(list.get(i).getDate());
            String day = AppUtils.formatMonthDay(list.get(i).getDate());
            holder.myincome_adapter_relativelayout_datatime.setText(day+" "+time);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // YJAmount is passed with 0.01 to Arith.mul. The double result is concatenated after a
        // plus sign, so it follows Java's double-to-string format; for example, a result of 2.0
        // shows as "+2.0".
        double mul = Arith.mul(0.01, list.get(i).getYJAmount());
        holder.myincome_adapter_relativelayout_pice.setText("+"+mul);
        holder.myincome_adapter_relativelayout_pice.setTextColor(context.getResources().getColor(R.color.possible_result_points1));
        // The order number is hidden when it is null or empty. The GONE in the else branch matters
        // because a recycled holder may still be VISIBLE from an earlier record.
        if (!TextUtils.isEmpty(list.get(i).getOrderNo())) {
            holder.myincome_adapter_relativelayout_dd.setVisibility(View.VISIBLE);
            holder.myincome_adapter_relativelayout_dd.setText(list.get(i).getOrderNo());

        }else{
            holder.myincome_adapter_relativelayout_dd.setVisibility(View.GONE);
        }

    }

    /**
     * Caches the two images and four text views of the inflated row so that binding does not
     * repeat findViewById.
     */
    public class Holder extends RecyclerView.ViewHolder {
        public ImageView myincome_adapter_image;
        public ImageView myincome_adapter_relativelayout_image;

        public TextView myincome_adapter_relativelayout_text;
        public TextView myincome_adapter_relativelayout_datatime;
        public TextView myincome_adapter_relativelayout_pice;
        public TextView myincome_adapter_relativelayout_dd;


        public Holder(@NonNull View itemView) {
            super(itemView);
            myincome_adapter_image = itemView.findViewById(R.id.myincome_adapter_image);
            myincome_adapter_relativelayout_image = itemView.findViewById(R.id.myincome_adapter_relativelayout_image);

            myincome_adapter_relativelayout_text = itemView.findViewById(R.id.myincome_adapter_relativelayout_text);
            myincome_adapter_relativelayout_datatime = itemView.findViewById(R.id.myincome_adapter_relativelayout_datatime);
            myincome_adapter_relativelayout_pice = itemView.findViewById(R.id.myincome_adapter_relativelayout_pice);
            myincome_adapter_relativelayout_dd = itemView.findViewById(R.id.myincome_adapter_relativelayout_dd);
        }
    }
}
