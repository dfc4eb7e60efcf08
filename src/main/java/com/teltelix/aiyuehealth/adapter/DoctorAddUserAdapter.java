/*
 * Binds a list of User records to checkable rows grouped under letter headers. onBindViewHolder
 * fills each row from its User and keeps the row's checkbox and the User's chechbox flag in step
 * in both directions. It shows or hides the header and divider by comparing getStart values with
 * neighbouring rows, using getPosition to find where each group begins. The listener must be set
 * before the last row is bound, because onItemClick1 is called on it without a null check.
 */
package com.teltelix.aiyuehealth.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.teltelix.aiyuehealth.R;
import com.teltelix.aiyuehealth.bean.User;

import androidx.annotation.NonNull;

import java.util.List;


public class DoctorAddUserAdapter extends RecyclerView.Adapter<DoctorAddUserAdapter.ViewHolder> {

    /**
     * Read by index on every bind, and its order decides grouping: headers and dividers depend on
     * neighbouring rows sharing a start value.
     */
    public List<User> users;
    public Context context;
    public LayoutInflater inflater;
    public OnItemClickListener listener;


    public DoctorAddUserAdapter(List<User> users, Context context) {
        this.users = users;
        this.context = context;
        // The inflater is created once from the context and reused for every row in
        // onCreateViewHolder.
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public @NonNull ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.doctoradduser_item, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        final User user = users.get(position);

        // A non-empty HZMark becomes the main label with the real name in parentheses beside it,
        // e.g. mark M and name N give M and (N). Otherwise the name alone shows and the bracket
        // text is cleared, so a recycled row keeps no stale value.
        if (!TextUtils.isEmpty(user.getHZMark())) {
            holder.doctoradduser_adapter_name.setText(user.getHZMark());
            holder.doctoradduser_adapter_name_bz.setText("(" + user.getName()+")");
        } else {
            holder.doctoradduser_adapter_name.setText(user.getName());
            holder.doctoradduser_adapter_name_bz.setText("");
        }
        // Tapping anywhere on the row flips the checkbox. That setChecked also fires the checkbox
        // listener below, which writes the same value to the User again.
        holder.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!holder.doctoradduser_adapter_checkbox.isChecked() ) {
                    holder.doctoradduser_adapter_checkbox.setChecked(true);
                    user.setChechbox(true);
                } else {
                    holder.doctoradduser_adapter_checkbox.setChecked(false);
                    user.setChechbox(false);
                }
            }
        });
        // Installed before the setChecked at the end of onBindViewHolder. That call fires the
        // listener when the state changes, so it must update this position's User and not one
        // bound earlier to the same recycled holder. Calling setChecked with the value just
        // received triggers no further callback.
        holder.doctoradduser_adapter_checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    holder.doctoradduser_adapter_checkbox.setChecked(true);
                    user.setChechbox(true);
                } else {
                    holder.doctoradduser_adapter_checkbox.setChecked(false);
                    user.setChechbox(false);
                }
            }
        });

        // getPosition returns the first index with this start value, so only the first row of each
        // group shows the letter header; e.g. starts A, A, B put headers on rows 0 and 2.
        if (position == getPosition(user.getStart())) {
            holder.letterlayout.setVisibility(View.VISIBLE);
            holder.letter.setText(user.getStart());
        } else {
            holder.letterlayout.setVisibility(View.GONE);
        }
        if (position == getItemCount() - 1) { //下划线要在最后一条数据时不显示
            holder.underline.setVisibility(View.GONE);
        } else if (user.getStart().equalsIgnoreCase(users.get(position + 1).getStart())) {
            holder.underline.setVisibility(View.VISIBLE);
        } else {
            holder.underline.setVisibility(View.GONE);
        }

        // Fires every time the last row is bound, which can happen repeatedly as it scrolls back
        // into view.
        if (position == users.size() - 1) {
            listener.onItemClick1(position);
        }
        // The stored selection is restored last, so a recycled holder shows this User's state
        // rather than the previous row's.
        holder.doctoradduser_adapter_checkbox.setChecked(users.get(position).isChechbox());
    }

    /**
     * A linear scan that compares getStart values ignoring case. It returns the first matching
     * index, or -1 when none matches, which no bound position equals.
     */
    private int getPosition(String start) {
        for (int i = 0; i < getItemCount(); i++) {
            if (users.get(i).getStart().equalsIgnoreCase(start)) {
                return i;
            }
        }
        return -1;
    }




    /**
     * Looks up each child view once per inflated row, so binding does not repeat findViewById.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public View view;
        public View underline;
        public LinearLayout letterlayout;
        public TextView letter;
        public TextView doctoradduser_adapter_name;
        public TextView doctoradduser_adapter_name_bz;
        public CheckBox doctoradduser_adapter_checkbox;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            view = itemView;
            underline = itemView.findViewById(R.id.underline);
            letterlayout = (LinearLayout) itemView.findViewById(R.id.letterlayout);
            letter = (TextView) itemView.findViewById(R.id.letter);
            doctoradduser_adapter_name = (TextView) itemView.findViewById(R.id.doctoradduser_adapter_name);
            doctoradduser_adapter_name_bz = (TextView) itemView.findViewById(R.id.doctoradduser_adapter_name_bz);
            doctoradduser_adapter_checkbox = (CheckBox) itemView.findViewById(R.id.doctoradduser_adapter_checkbox);
        }
    }

    @Override
    public int getItemCount() {
        return users.size();
    }


    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * onItemClick1 reports that the last position was bound.
     */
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
