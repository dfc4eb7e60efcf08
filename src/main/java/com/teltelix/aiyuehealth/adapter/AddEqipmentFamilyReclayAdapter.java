/*
 * Shows family members as list rows, each with name, getShenfen text, ID card and phone. For each
 * row it scans the second list for a matching bound entry. A matched row shows the
 * addequipmentrecycler_xuanze view and gets no click handler. An unmatched row hides that view and
 * forwards taps on its check layout to the listener with the row position. setListener must be
 * called before an unmatched row can be tapped.
 */
package com.teltelix.aiyuehealth.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.teltelix.aiyuehealth.R;
import com.teltelix.aiyuehealth.bean.AddEquipmentFamily;
import com.teltelix.aiyuehealth.bean.AddFamilyDataBean;

import java.util.List;
import java.util.Objects;

public class AddEqipmentFamilyReclayAdapter extends RecyclerView.Adapter<AddEqipmentFamilyReclayAdapter.Holder> {
    public List<AddFamilyDataBean> list;
    public Context context;
    public OnItemClickListener listener;
    public List<AddEquipmentFamily> lists;
    public int UserNo;
    /**
     * list decides the row count and what each row shows; lists is scanned again on every bind;
     * UserNo is compared with each entry's user number when an entry is tested for a match.
     */
    public AddEqipmentFamilyReclayAdapter(List<AddFamilyDataBean> list, Context context, List<AddEquipmentFamily> lists, int UserNo) {
        this.list = list;
        this.context = context;
        this.lists = lists;
        this.UserNo=UserNo;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }
    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull Holder holder, @SuppressLint("RecyclerView") final int position) {
        // Holders are recycled, so a holder last used for an unmatched row would otherwise keep
        // its old click listener after it is bound to a matched row.
        holder.addequipmentrecycler_check.setOnClickListener(null);
        // An entry matches only if getIsBind() > 0 and its name equals the row's name. If the
        // entry's user number is 0, the name alone is enough. Example: with UserNo 5, a same-named
        // bound entry with userNo 7 does not match, but one with userNo 0 or 5 does. The first
        // matching entry ends the scan.
        for (int i = 0; i < lists.size(); i++) {
            if (lists.get(i).getIsBind() > 0){
                if (lists.get(i).getUserNo()==0){
                    if (lists.get(i).getName().equals(list.get(position).getName())) {
                        holder.addequipmentrecycler_xuanze.setVisibility(View.VISIBLE);
                        holder.addequipmentrecycler_name.setText(list.get(position).getName());
                        holder.addequipmentrecycler_father.setText(list.get(position).getShenfen());
                        // Each value is turned into text, and a null shows as an empty field.
                        holder.addequipmentrecycler_shenfenhao.setText(Objects.toString(list.get(position).getIdCard(), ""));
                        holder.addequipmentrecycler_phone.setText(Objects.toString(list.get(position).getTelephone(), ""));
                        // Returning here skips hiding the marker and attaching the click listener,
                        // so matched rows stay visible but do nothing when tapped.
                        return;
                    }
                }else if (lists.get(i).getIsBind() > 0&&lists.get(i).getName().equals(list.get(position).getName())&&UserNo==lists.get(i).getUserNo()){
                    holder.addequipmentrecycler_xuanze.setVisibility(View.VISIBLE);
                    holder.addequipmentrecycler_name.setText(list.get(position).getName());
                    holder.addequipmentrecycler_father.setText(list.get(position).getShenfen());
                    holder.addequipmentrecycler_shenfenhao.setText(Objects.toString(list.get(position).getIdCard(), ""));
                    holder.addequipmentrecycler_phone.setText(Objects.toString(list.get(position).getTelephone(), ""));
                    return;
                }
            }
        }
        // Reached only when no entry matched. The marker is hidden explicitly because a recycled
        // view may still have it visible from an earlier row.
        holder.addequipmentrecycler_xuanze.setVisibility(View.GONE);
        holder.addequipmentrecycler_name.setText(list.get(position).getName());
        holder.addequipmentrecycler_father.setText(list.get(position).getShenfen());
        holder.addequipmentrecycler_shenfenhao.setText(Objects.toString(list.get(position).getIdCard(), ""));
        holder.addequipmentrecycler_phone.setText(Objects.toString(list.get(position).getTelephone(), ""));
         // Only unmatched rows get this handler, and it reports the position captured at bind
         // time.
         holder.addequipmentrecycler_check.setOnClickListener(new View.OnClickListener() {
             @Override
             public void onClick(View view) {
                 listener.onItemClick(position);
             }
         });
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.addequipment_family_reca_adapter, parent, false);
        return new Holder(view);
    }

    /**
     * Looks up each row's views once when the row is inflated, so onBindViewHolder only sets their
     * contents.
     */
    public class Holder extends RecyclerView.ViewHolder {
        public TextView addequipmentrecycler_phone, addequipmentrecycler_shenfenhao, addequipmentrecycler_father,addequipmentrecycler_name,addequipmentrecycler_xuanze;
        public LinearLayout addequipmentrecycler_check;
        public Holder(@NonNull View itemView) {
            super(itemView);
            addequipmentrecycler_phone = itemView.findViewById(R.id.addequipmentrecycler_phone);
            addequipmentrecycler_shenfenhao = itemView.findViewById(R.id.addequipmentrecycler_shenfenhao);
            addequipmentrecycler_father = itemView.findViewById(R.id.addequipmentrecycler_father);
            addequipmentrecycler_name = itemView.findViewById(R.id.addequipmentrecycler_name);
            addequipmentrecycler_check = itemView.findViewById(R.id.addequipmentrecycler_check);
            addequipmentrecycler_xuanze= itemView.findViewById(R.id.addequipmentrecycler_xuanze);
        }
    }
}
