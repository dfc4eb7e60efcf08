/*
 * Lists saved shipping addresses in swipe-to-reveal rows, marks the default one, and forwards
 * three kinds of tap to an OnItemClickListener. The image area and the row body pass the row
 * position with the address's FLnkID, while the revealed delete strip passes the position with the
 * label "删除" and then closes the swipe. The listener is only read inside click handlers, so it
 * must be set through setListener before the user taps a row.
 */
package com.teltelix.aiyuehealth.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chauthai.swipereveallayout.SwipeRevealLayout;
import com.teltelix.aiyuehealth.Configs;
import com.teltelix.aiyuehealth.R;
import com.teltelix.aiyuehealth.bean.AddShippingAddressBean;

import java.util.List;

/**
 * 收货地址
 */
public class ShippAddressAdapter extends RecyclerView.Adapter<ShippAddressAdapter.Holder> {

    /**
     * Addresses shown one per row; the row count follows its size.
     */
    public List<AddShippingAddressBean> list;
    public Context context;

    public ShippAddressAdapter(List<AddShippingAddressBean> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Called from every tap handler in each row.
     */
    public OnItemClickListener onItemClickListener;

    public void setListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public ShippAddressAdapter.Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.shippaddress_adapter, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ShippAddressAdapter.Holder holder, final int position) {

        // Both branches are needed because a recycled holder keeps the default label's visibility
        // from its previous address.
        if (list.get(position).isIsDefault()) {
            holder.shippaddress_moren.setVisibility(View.VISIBLE);
        } else {
            holder.shippaddress_moren.setVisibility(View.GONE);
        }

        holder.shippaddress_name.setText(list.get(position).getName());
        // Province/city and street are joined with no separator.
        holder.shippaddress_address.setText(list.get(position).getProvinceCity() + list.get(position).getAddress());
        holder.shippaddress_phone.setText(list.get(position).getTelPhone());

        holder.shippaddress_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The image tap is forwarded only when Configs.Utils.isFastClick() returns true;
                // the body and delete taps have no such check.
                if (Configs.Utils.isFastClick()) {
                    // The position is the one captured at this bind, paired with that row's
                    // FLnkID.
                    onItemClickListener.onItemClick(position, list.get(position).getFLnkID());
                }
            }
        });

        holder.shippaddress_relative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener.onItemClick1(position, list.get(position).getFLnkID());
            }
        });


        holder.shippaddress_delite_linear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is told first, and the swipe layout is then closed with animation
                // so the row does not stay open after the delete request.
                onItemClickListener.onItemClick2(position, "删除");
                //关闭布局
                holder.addfamilyadapter_SwipeRevealLayout.close(true);
            }
        });
    }

    /**
     * Caches the row views, including the SwipeRevealLayout the delete handler closes.
     */
    public class Holder extends RecyclerView.ViewHolder {
        public LinearLayout shippaddress_delite_linear;
        public TextView shippaddress_moren;
        public TextView shippaddress_name;
        public TextView shippaddress_address;
        public TextView shippaddress_phone;
        public RelativeLayout shippaddress_image;
        public RelativeLayout shippaddress_relative;
        public SwipeRevealLayout addfamilyadapter_SwipeRevealLayout;
        public View shippaddress_view;

        public Holder(@NonNull View itemView) {
            super(itemView);
            addfamilyadapter_SwipeRevealLayout = itemView.findViewById(R.id.addfamilyadapter_SwipeRevealLayout);
            shippaddress_view = itemView.findViewById(R.id.shippaddress_view);
            shippaddress_delite_linear = itemView.findViewById(R.id.shippaddress_delite_linear);
            shippaddress_moren = itemView.findViewById(R.id.shippaddress_moren);
            shippaddress_phone = itemView.findViewById(R.id.shippaddress_phone);
            shippaddress_name = itemView.findViewById(R.id.shippaddress_name);
            shippaddress_address = itemView.findViewById(R.id.shippaddress_address);
            shippaddress_image = itemView.findViewById(R.id.shippaddress_image);
            shippaddress_relative = itemView.findViewById(R.id.shippaddress_relative);
        }
    }

    /**
     * onItemClick and onItemClick1 receive the position with an FLnkID; onItemClick2 receives the
     * position with the "删除" label.
     */
    public interface OnItemClickListener {
        void onItemClick(int i, String MemberID);

        void onItemClick1(int position, String id);

        void onItemClick2(int position, String s);
    }
}
