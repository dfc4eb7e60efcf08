/*
 * Lists users found by a search, each row showing an avatar loaded with Glide, a name and a second
 * text chosen by type. When type is "患者推广员" the row shows the name and the mobile number.
 * Otherwise it shows the HZMark remark, if there is one, with the real name in parentheses. Taps
 * go to OnItemClickListener, which must be set through setListener first.
 */
package com.teltelix.aiyuehealth.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.teltelix.aiyuehealth.Configs;
import com.teltelix.aiyuehealth.R;
import com.teltelix.aiyuehealth.bean.User;
import com.teltelix.aiyuehealth.view.CustomRoundAngleImageView;

import java.util.ArrayList;
import java.util.List;

import app.util.AppUtils;

public class DoctorSearchAdapter extends RecyclerView.Adapter<DoctorSearchAdapter.ViewHolder>{
    /**
     * The empty default is replaced by the list given to the constructor, and that list is what
     * getItemCount and onBindViewHolder read.
     */
    public List<User> users = new ArrayList<>();
    public LayoutInflater inflater;
    public Context context;
    public OnItemClickListener listener;
    /**
     * Chooses the row format. Null, empty, or any value other than "患者推广员" selects the remark
     * format.
     */
    public String type;
    public interface OnItemClickListener {
        /**
         * onItemClick receives the position and a fixed label string. onItemClick1 is never called
         * by this adapter.
         */
        void onItemClick(int positon,String name);
        void onItemClick1(int positon);
    }
    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public DoctorSearchAdapter(List<User> users, Context context,String type){
        this.users=users;
        this.context=context;
        this.inflater = LayoutInflater.from(context);
        this.type=type;
    }
    @Override
    public int getItemCount() {
        return users.size();
    }
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The parent is passed without attaching, so the root's layout_width and layout_height
        // apply to the row.
        View view = inflater.inflate(R.layout.doctor_search_adapter,parent,false);
        return new ViewHolder(view);
    }
    /**
     * Holds the row's views. view is the whole row and is the tap target.
     */
    public class ViewHolder extends RecyclerView.ViewHolder{
        public View view;
        public View underline;
        public TextView name;
        public TextView name_phone;
        public TextView name_bz;
        public CustomRoundAngleImageView image;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            view =itemView;
            underline=itemView.findViewById(R.id.underline);
            name=itemView.findViewById(R.id.name);
            image=itemView.findViewById(R.id.image);
            name_bz=itemView.findViewById(R.id.name_bz);
            name_phone=itemView.findViewById(R.id.name_phone);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        User user =users.get(position);
        holder.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(Configs.Utils.isFastClick()){
                    // The label string is always "条目点击", so the listener can only tell rows apart
                    // by position.
                    listener.onItemClick(position,"条目点击");
                }
            }
        });
        if(!TextUtils.isEmpty(users.get(position).getPhotoUrl())){
            // A non-empty PhotoUrl is appended to AppUtils.getSettings(context) to build the load
            // address. An empty or null PhotoUrl loads the launcher icon.
            Glide.with(context).load(AppUtils.getSettings(context)+users.get(position).getPhotoUrl()).into(holder.image);
        }else{
            Glide.with(context).load(R.mipmap.ic_launcher2).into(holder.image);
        }

        // The separator is hidden only on the last row. For example, with 5 users, position 4
        // hides it. Visibility is set in both branches because holders are reused.
        if(position==users.size()-1){
            holder.underline.setVisibility(View.GONE);
        }else{
            holder.underline.setVisibility(View.VISIBLE);
        }

        if(!TextUtils.isEmpty(type)&&type.equals("患者推广员")){
            if(!TextUtils.isEmpty(users.get(position).getMobileNo())){
                holder.name.setText(user.getName());
                // Two spaces separate the number from the name. When there is no number, the else
                // branch clears the text so a reused holder does not keep an old number.
                holder.name_phone.setText("  "+users.get(position).getMobileNo());
            }else{
                holder.name.setText(user.getName());
                holder.name_phone.setText("");
            }

        }else{
            if(!TextUtils.isEmpty(users.get(position).getHZMark())){
                // For example, a remark "R" and the name "N" show as "R" with "(N)" beside it.
                // When there is no remark, name_bz is cleared.
                holder.name.setText(users.get(position).getHZMark());
                holder.name_bz.setText("("+users.get(position).getName()+")");
            }else{
                holder.name.setText(user.getName());
                holder.name_bz.setText("");
            }
        }
    }
}
