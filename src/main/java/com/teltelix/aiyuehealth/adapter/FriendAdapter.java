/*
 * Binds a list of User contacts into a RecyclerView and groups the rows under a letter header
 * taken from each user's getStart() value. onCreateViewHolder inflates friend_item, and ViewHolder
 * caches its views. onBindViewHolder fills in the name, avatar, header and divider, and calls
 * getPosition to find the first row of each group. Row taps and the binding of the last row both
 * go out through the OnItemClickListener, so setListener must be called before the list is shown.
 * The constructor keeps the caller's list as is rather than copying it, so changes the caller
 * makes appear after a notify.
 */
package com.teltelix.aiyuehealth.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.util.AppUtils;

import com.teltelix.aiyuehealth.Configs;
import com.teltelix.aiyuehealth.R;
import com.teltelix.aiyuehealth.bean.User;
import com.teltelix.aiyuehealth.view.CustomRoundAngleImageView;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

import com.bumptech.glide.Glide;

public class FriendAdapter extends RecyclerView.Adapter<FriendAdapter.ViewHolder> {
    // LayoutInflater负责将布局Xml文件实例化为View对象
    public LayoutInflater inflater;
    public OnItemClickListener listener;
    public List<User> users = new ArrayList<User>();
    public Context context;
    public FriendAdapter(List<User> users, Context context){
        this.users=users;
        this.context=context;
        inflater = LayoutInflater.from(context);
    }
    public void setListener(OnItemClickListener listener) {
        this.listener=listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View convertView = inflater.inflate(R.layout.friend_item, parent, false);
        return new ViewHolder(convertView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
         // Captured so that the click handler reports the position this row had when it was bound.
         final int temPosition = position;
         final User user = users.get(position);
         // When a remark name is set, it becomes the main label and the real name follows in
         // brackets. Otherwise the name stands alone, and the bracket text is cleared so a
         // recycled row shows no old remark.
         if(!TextUtils.isEmpty(user.getHZMark())){
             holder.name.setText(user.getHZMark());
             holder.name_bz.setText("("+user.getName()+")");
         }else{
             holder.name.setText(user.getName());
             holder.name_bz.setText("");
         }
        holder.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Configs.Utils.isFastClick()) {
                    listener.onItemClick(temPosition,"条目点击");
                }
            }
        });
        // A non-empty photo path is appended to the string from AppUtils.getSettings(context).
        // With no path, the launcher icon is loaded instead, so a recycled image view never keeps
        // the previous user's photo.
        if (!TextUtils.isEmpty(users.get(position).getPhotoUrl())){
            Glide.with(context).load(AppUtils.getSettings(context)+users.get(position).getPhotoUrl()).into(holder.image);
        }else {
            Glide.with(context).load(R.mipmap.ic_launcher2).into(holder.image);
        }
        //若是该条目为首封信组内的第一条，则在线条上显示letter,并显示该分组信息
        if (position == getPosition(user.getStart())) {
            holder.letterlayout.setVisibility(View.VISIBLE);
            holder.letter.setText(user.getStart());
        } else {
            holder.letterlayout.setVisibility(View.GONE);
        }
        //若该条目不是最后一条且下一条属于同一分组，则显示分割线
        if (position != getItemCount() - 1 && user.getStart().equalsIgnoreCase(users.get(position + 1).getStart())) {
            holder.underline.setVisibility(View.VISIBLE);
        } else {
            holder.underline.setVisibility(View.GONE);
        }
        // This runs on every bind of the last row, including a rebind after scrolling back, so
        // onItemClick1 can fire more than once for the same position.
        if(position==users.size()-1){
            listener.onItemClick1(position);
        }
      }
    public class ViewHolder extends RecyclerView.ViewHolder{
        public View view;
        public View underline;
        public LinearLayout letterlayout;
        public TextView letter;
        public CustomRoundAngleImageView image;
        public TextView name;
        public TextView name_bz;
        public LinearLayout friend_sfjh;
        public LinearLayout friend_tjhz;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            view = itemView;
            underline = itemView.findViewById(R.id.underline);
            letterlayout = (LinearLayout) itemView.findViewById(R.id.letterlayout);
            letter = (TextView) itemView.findViewById(R.id.letter);
            name=(TextView)itemView.findViewById(R.id.name);
            name_bz =(TextView)itemView.findViewById(R.id.name_bz);
            image=(CustomRoundAngleImageView)itemView.findViewById(R.id.image);
        }
    }
        // 返回首字母为first的分组中第一个条目的位置，找不到时返回-1
        private int getPosition(String first) {
            // Scans from the top on every call, so each bind costs a pass over the list. Because
            // the bound user is itself in the list, the scan from onBindViewHolder always finds an
            // index. With starts A, A, B, headers show on rows 0 and 2, and the divider shows only
            // below row 0. A group split into two separate runs gets a header only above its first
            // run.
            for (int i = 0; i < getItemCount(); i++) {
                // users是一个集合，User是一个实体类，getStart()方法获得分组，equalsIgnoreCase（）方法忽略字符串的大小写
                if (users.get(i).getStart().equalsIgnoreCase(first)) {
                    return i;
                }
            }
            return -1;
        }
    @Override
    public int getItemCount() {
        return  users.size();
    }
    /**
     * onItemClick receives the tapped row and a fixed message, and onItemClick1 receives the index
     * of the last row each time that row is bound.
     */
    public interface OnItemClickListener {
        void onItemClick(int position,String Message);
        void onItemClick1(int position);
    }
}
