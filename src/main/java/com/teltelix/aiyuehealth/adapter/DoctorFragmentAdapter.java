/*
 * Binds message summaries to rows showing an avatar, display name, last content, a time label and
 * an unread marker. onBindViewHolder picks a time-only label for messages dated today and a
 * month-day label for others, and loads the avatar with Glide. Row taps go to OnItemClickListener
 * with the text meist. All binding runs inside one try block, so an exception in any step stops
 * the rest of that row's binding and only prints the trace.
 */
package com.teltelix.aiyuehealth.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.teltelix.aiyuehealth.Configs;
import com.teltelix.aiyuehealth.R;
import com.teltelix.aiyuehealth.bean.MessageListBean;
import com.teltelix.aiyuehealth.view.CustomRoundAngleImageView;

import androidx.annotation.NonNull;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import app.util.AppUtils;

import com.bumptech.glide.Glide;

public class DoctorFragmentAdapter extends RecyclerView.Adapter<DoctorFragmentAdapter.Holder> {
    public Context context;
    /**
     * Read by index on each bind; getItemCount follows its size.
     */
    public List<MessageListBean> messageListBeanslist;
    public OnItemClickListener listener;

    public DoctorFragmentAdapter(Context context, List<MessageListBean> messageListBeanslist) {
        this.context = context;
        this.messageListBeanslist = messageListBeanslist;
    }

    public class Holder extends RecyclerView.ViewHolder {
        public CustomRoundAngleImageView doctor1_fragment_adapimg;
        public TextView doctor1_fragment_adapname;
        public TextView doctor1_fragment_adapmsg;
        public TextView doctor1_fragment_adapdata;
        public LinearLayout doctor1_fragment_adaplinear;
        public ImageView doctor1_fragment_resde;
        public View doctor1_fragment_view;

        public Holder(@NonNull View itemView) {
            super(itemView);
            doctor1_fragment_adapimg = (CustomRoundAngleImageView) itemView.findViewById(R.id.doctor1_fragment_adapimg); //用户头像
            doctor1_fragment_adapname = (TextView) itemView.findViewById(R.id.doctor1_fragment_adapname); //用户名
            doctor1_fragment_adapmsg = (TextView) itemView.findViewById(R.id.doctor1_fragment_adapmsg); //聊天内容
            doctor1_fragment_adapdata = (TextView) itemView.findViewById(R.id.doctor1_fragment_adapdata); //时间
            doctor1_fragment_adaplinear = (LinearLayout) itemView.findViewById(R.id.doctor1_fragment_adaplinear);
            doctor1_fragment_resde = (ImageView) itemView.findViewById(R.id.doctor1_fragment_resde);
            doctor1_fragment_view = itemView.findViewById(R.id.doctor1_fragment_view); //分割线
        }
    }

    @Override
    public @NonNull Holder onCreateViewHolder(@NonNull final ViewGroup parent, int viewType) {
        // Each holder looks up its child views once here, and binding reuses them.
        View view = LayoutInflater.from(context).inflate(R.layout.doctor_fragment1_adapter, parent, false);
        final Holder holder = new Holder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, final int position) {
        try {
            // Reset on every bind because holders are recycled.
            holder.doctor1_fragment_view.setVisibility(View.VISIBLE);

            // Today is formatted as yyyy-MM-dd and compared as text with AppUtils.formatDate of
            // the message date, so a match needs both to produce the same pattern. A message from
            // today shows only its time; one from any other day shows month and day.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
            Date date = new Date(System.currentTimeMillis()); //系统当前时间
            if (!TextUtils.isEmpty(messageListBeanslist.get(position).getDate())) {
                if (AppUtils.formatDate(messageListBeanslist.get(position).getDate()).equals(simpleDateFormat.format(date))) {
                    String time = AppUtils.formatTime(messageListBeanslist.get(position).getDate());
                    holder.doctor1_fragment_adapdata.setText(time);
                } else {
                    String time = AppUtils.formatMonthDay(messageListBeanslist.get(position).getDate());
                    holder.doctor1_fragment_adapdata.setText(time);
                }
            } else {
                // A row without a date shows no time; the rest of the row is still bound.
                holder.doctor1_fragment_adapdata.setText("");
            }


            // HZMark takes precedence over NickName when it is non-empty.
            if (!TextUtils.isEmpty(messageListBeanslist.get(position).getHZMark())) {
                holder.doctor1_fragment_adapname.setText(messageListBeanslist.get(position).getHZMark());
            } else {
                holder.doctor1_fragment_adapname.setText(messageListBeanslist.get(position).getNickName());
            }
            // The content is set for every row regardless of its date.
            holder.doctor1_fragment_adapmsg.setText(messageListBeanslist.get(position).getContent());
            // A non-empty PhotoUrl is joined to the base address from AppUtils.getSettings; an
            // empty one loads the bundled launcher icon instead.
            if (messageListBeanslist.get(position).getPhotoUrl().length() > 0) {
                Glide.with(context).load(AppUtils.getSettings(context) + messageListBeanslist.get(position).getPhotoUrl()).into(holder.doctor1_fragment_adapimg);
            } else {
                Glide.with(context).load(R.mipmap.ic_launcher2).into(holder.doctor1_fragment_adapimg);
            }

            // The tap is forwarded only when Configs.Utils.isFastClick returns true. The if has no
            // braces, so it guards just the listener call, which passes the position captured in
            // this bind.
            holder.doctor1_fragment_adaplinear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (Configs.Utils.isFastClick())
                    listener.onItemClick(position, "meist");
                }
            });
            // The unread marker shows when isIsRead is false and is hidden otherwise. It is set
            // both ways because the holder may be reused.
            if (!(messageListBeanslist.get(position).isIsRead())) {
                holder.doctor1_fragment_resde.setVisibility(View.VISIBLE);
            } else {
                holder.doctor1_fragment_resde.setVisibility(View.GONE);
            }


        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public int getItemCount() {
        return messageListBeanslist.size();
    }


    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        /**
         * 点击某条记录的回调
         *
         * @param position 当前条目所在的下标
         * @param string   描述文字
         */
        void onItemClick(int position, String string);
    }
}
