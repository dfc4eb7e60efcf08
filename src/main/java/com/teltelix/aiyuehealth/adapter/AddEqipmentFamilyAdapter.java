/*
 * Builds one row per slot label in list, and each row holds its own nested RecyclerView listing
 * the family members from Familylist through AddEqipmentFamilyReclayAdapter. A member picked in a
 * nested list is checked against the slot entries in lists. The outer OnItemClickListener receives
 * the slot position, the member index and the name only when the member's UserNo is 0, some slot
 * is still unnamed and no slot holds that name yet. If the name is already held, a toast is shown
 * instead.
 */
package com.teltelix.aiyuehealth.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.teltelix.aiyuehealth.R;
import com.teltelix.aiyuehealth.bean.AddEquipmentFamily;
import com.teltelix.aiyuehealth.bean.AddFamilyDataBean;

import androidx.annotation.NonNull;

import java.util.List;

public class AddEqipmentFamilyAdapter extends RecyclerView.Adapter<AddEqipmentFamilyAdapter.Holder> {

    public Context context;
    /**
     * The device's current slot entries. Both the nested adapters and the taken-name check read
     * this list.
     */
    public List<AddEquipmentFamily> lists;
    public String DeviceSN;
    public int IsBind; //是否被绑定的状态
    /**
     * Row labels, read by position, so this list needs at least as many entries as getItemCount
     * returns.
     */
    public List<String> list;
    public List<AddFamilyDataBean> Familylist;
    public AddEqipmentFamilyAdapter.OnItemClickListener listener;
    public int UserNo;
    public int BindNum;
    public String name;
    public List<AddEquipmentFamily> AddEquipmentFamilylist;

    public AddEqipmentFamilyAdapter(List<String> list, Context context, List<AddFamilyDataBean> Familylist, int UserNo, int BindNum, String name
            , List<AddEquipmentFamily> lists, String DeviceSN, int IsBind, List<AddEquipmentFamily> AddEquipmentFamilylist) {
        this.list = list;
        this.context = context;
        this.Familylist = Familylist;
        this.UserNo = UserNo;
        this.BindNum = BindNum;
        this.name = name;
        this.lists = lists;
        this.DeviceSN = DeviceSN;
        this.IsBind = IsBind;
        this.AddEquipmentFamilylist = AddEquipmentFamilylist;
    }


    @Override
    public int getItemCount() {

        // A positive BindNum replaces the list size: BindNum 2 with three labels shows two rows,
        // while BindNum 0 shows all three.
        if (BindNum > 0) {
            return BindNum;
        }

        return list.size();
    }

    public void setListener(AddEqipmentFamilyAdapter.OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull AddEqipmentFamilyAdapter.Holder holder, final int position) {
        holder.addequipmentfamily_text.setText(list.get(position));
        // Either count can mark a row as last. With BindNum 2 and three labels, row 1 loses its
        // divider.
        if (list.size() - 1 == position || BindNum - 1 == position) {
            holder.addequipmentfamily_view.setVisibility(View.GONE);
        } else {
            holder.addequipmentfamily_view.setVisibility(View.VISIBLE);
        }

        // A new layout manager and a new nested adapter are created on every bind, so a recycled
        // row never keeps the previous row's member list. The nested adapter receives position +
        // 1, which is 1 for the first row.
        final LinearLayoutManager manager = new LinearLayoutManager(context);
        holder.addequipmentfamily_Recycler.setLayoutManager(manager);
        final AddEqipmentFamilyReclayAdapter adapter = new AddEqipmentFamilyReclayAdapter(Familylist, context, lists, position + 1);
        holder.addequipmentfamily_Recycler.setAdapter(adapter);

        adapter.setListener(new AddEqipmentFamilyReclayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int grouppostion) {
                String nanme = "";
                // The loop stops at the first slot entry with an empty name, provided the picked
                // member's UserNo is 0. If that UserNo is not 0, or every slot already has a name,
                // the pick is dropped without any message.
                for (int i = 0; i < lists.size(); i++) {
                    nanme = nanme + lists.get(i).getName();
                    if (Familylist.get(grouppostion).getUserNo() == 0 && TextUtils.isEmpty(lists.get(i).getName())) {
                        // Exact match against every slot's name: a candidate already held by any
                        // slot counts as taken and shows the toast.
                        if (!isNameTaken(Familylist.get(grouppostion).getName())) {
                            listener.onItemClick(position, grouppostion, Familylist.get(grouppostion).getName());
                            break;
                        } else {
                            Toast.makeText(context, "该用户已被其他号位占用", Toast.LENGTH_SHORT).show();
                            break;
                        }
                    }
                }
            }
        });


    }

    /**
     * TextUtils.equals accepts nulls, so a null candidate counts as taken whenever some slot name
     * is also null.
     */
    private boolean isNameTaken(String candidate) {
        for (AddEquipmentFamily family : lists) {
            if (TextUtils.equals(candidate, family.getName())) {
                return true;
            }
        }
        return false;
    }

    @NonNull
    @Override
    public AddEqipmentFamilyAdapter.Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.addequipment_family_adapter, parent, false);
        return new AddEqipmentFamilyAdapter.Holder(view);
    }


    public class Holder extends RecyclerView.ViewHolder {

        public TextView addequipmentfamily_text;
        public View addequipmentfamily_view;
        public LinearLayout addequipmentfamily_linear;
        public RecyclerView addequipmentfamily_Recycler;

        public Holder(@NonNull View itemView) {
            super(itemView);
            addequipmentfamily_text = itemView.findViewById(R.id.addequipmentfamily_text);
            addequipmentfamily_view = itemView.findViewById(R.id.addequipmentfamily_view);
            addequipmentfamily_linear = itemView.findViewById(R.id.addequipmentfamily_linear);
            addequipmentfamily_Recycler = itemView.findViewById(R.id.addequipmentfamily_Recycler);
        }
    }

    /**
     * position is the outer slot row, groupPosition is the index into Familylist, and name is that
     * member's name.
     */
    public interface OnItemClickListener {
        void onItemClick(int position, int groupPosition, String name);

    }
}
