/*
 * Feeds an AdapterView of group members: every position but the last shows a member's avatar and
 * name, and the last position becomes an add button. getView reuses convertView through a
 * ViewHolder kept in the view tag, binds the slot, then attaches click listeners. Those listeners
 * report the position and an action text to OnItemClickListener. The listener must be set before
 * any view is requested, since getView calls it on the last position and the click handlers call
 * it without checks.
 */
package com.teltelix.aiyuehealth.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.teltelix.aiyuehealth.R;
import com.teltelix.aiyuehealth.bean.GroupUserDoctorBean;
import com.teltelix.aiyuehealth.view.CustomRoundAngleImageView;

import java.util.List;

import app.util.AppUtils;

import com.bumptech.glide.Glide;


public class DoctorEditFzAdapter extends BaseAdapter {
    public List<GroupUserDoctorBean> list;
    public int nums = 0;
    public Context context;
    public OnItemClickListener listener;


    public DoctorEditFzAdapter(List<GroupUserDoctorBean> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id follows the slot rather than the member.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View view = null;
        ViewHolder holder = null;
        // First use of a slot inflates the layout and caches its child views in a ViewHolder
        // stored as the view tag. Later calls with a recycled convertView read the holder back
        // instead of searching again.
        if (convertView == null) {
            holder = new ViewHolder();
            view = View.inflate(context, R.layout.doctorusergroup_xrecycler_adapter, null);
            holder.doctor_editfzadapter_image = (CustomRoundAngleImageView) view.findViewById(R.id.doctor_editfzadapter_image);
            holder.doctor_editfzadapter_imagejian = (CustomRoundAngleImageView) view.findViewById(R.id.doctor_editfzadapter_imagejian);
            holder.doctor_editfzadapter_relative = (RelativeLayout) view.findViewById(R.id.doctor_editfzadapter_relative);
            holder.doctor_editfzadapter_text = (TextView) view.findViewById(R.id.doctor_editfzadapter_text);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (ViewHolder) view.getTag();
        }


        // The last list element's data is not shown. Its slot hides the avatar and name, shows the
        // add image, and fires onItemClick1 every time it is drawn.
        if (position == list.size() - 1) {
            holder.doctor_editfzadapter_imagejian.setVisibility(View.VISIBLE);
            holder.doctor_editfzadapter_image.setVisibility(View.GONE);
            holder.doctor_editfzadapter_text.setVisibility(View.GONE);
            listener.onItemClick1(position);
        } else {
            holder.doctor_editfzadapter_text.setVisibility(View.VISIBLE);
            // The display name prefers a non-empty HZMark and falls back to NickName.
            if (!TextUtils.isEmpty(list.get(position).getHZMark())) {
                holder.doctor_editfzadapter_text.setText(list.get(position).getHZMark());
            } else {
                holder.doctor_editfzadapter_text.setText(list.get(position).getNickName());
            }
            // A non-empty PhotoUrl is appended to the base from AppUtils.getSettings and loaded by
            // Glide. An empty one loads the bundled launcher icon, except for the entry whose
            // NickName is 本地数据1, whose image views are left as they are.
            if (!TextUtils.isEmpty(list.get(position).getPhotoUrl())) {
                holder.doctor_editfzadapter_imagejian.setVisibility(View.GONE);
                holder.doctor_editfzadapter_image.setVisibility(View.VISIBLE);
                Glide.with(context).load(AppUtils.getSettings(context)+list.get(position).getPhotoUrl()).into(holder.doctor_editfzadapter_image);
            } else {
                if (list.get(position).getNickName().equals("本地数据1")) {
                } else {
                    holder.doctor_editfzadapter_imagejian.setVisibility(View.GONE);
                    holder.doctor_editfzadapter_image.setVisibility(View.VISIBLE);
                    Glide.with(context).load(R.mipmap.ic_launcher2).into(holder.doctor_editfzadapter_image);
                }
            }
        }

        // Listeners are replaced on each getView, so a recycled view reports the position it now
        // shows. Tapping the area sends 查看患者信息 for member rows and 添加成员 for the last slot; no
        // other position exists, so nothing else is sent.
        holder.doctor_editfzadapter_relative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (position < list.size() - 1) {
                    listener.onItemClick(position, "查看患者信息");
                } else if (position == list.size() - 1) {
                    listener.onItemClick(position, "添加成员");
                }
            }
        });
        // The add image always sends 添加成员 with its position, whichever slot it is shown on.
        holder.doctor_editfzadapter_imagejian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(position, "添加成员");
            }
        });
        return view;
    }


    /**
     * A plain holder kept in the view tag. It is static, so it holds no reference to the adapter.
     */
    public static class ViewHolder {
        public CustomRoundAngleImageView doctor_editfzadapter_image; //用户头像
        public RelativeLayout doctor_editfzadapter_relative; //用户头像与姓名整体区域
        public TextView doctor_editfzadapter_text; //用户姓名
        public CustomRoundAngleImageView doctor_editfzadapter_imagejian; //用户添加按钮
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        /**
         * 点击某条记录的回调
         *
         * @param position 当前条目所在的下标
         * @param string 描述文字
         */
        void onItemClick(int position, String string);
        void onItemClick1(int position);
    }
}
