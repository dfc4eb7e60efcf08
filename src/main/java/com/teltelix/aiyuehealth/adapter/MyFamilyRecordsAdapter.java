/*
 * Lists family records as rows showing name, relation, ID card number and telephone, and reports
 * row taps by position. The relation is stored on each record as a code, so each bind looks it up
 * in a separate dictionary list (GuanXiList) and shows the matching entry's name. Both lists come
 * from the caller and are kept by reference. setListener must be called before a row is tapped,
 * since the click handler calls onItemClickListener without checking it.
 */
package com.teltelix.aiyuehealth.adapter;

import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.RecyclerView;

import com.teltelix.aiyuehealth.R;
import com.teltelix.aiyuehealth.bean.AddFamilyDataBean;
import com.teltelix.aiyuehealth.bean.DictBean;

import java.util.List;
import java.util.Objects;

//家庭档案
public class MyFamilyRecordsAdapter extends RecyclerView.Adapter<MyFamilyRecordsAdapter.Holder> {
    /**
     * Family records, one row each. The adapter reads this list directly, so its size at any
     * moment is the row count.
     */
    public List<AddFamilyDataBean> list;
    /**
     * Dictionary entries used to turn a record's relation code into display text. A record's
     * getRelation() is matched against each entry's getDictID().
     */
    public List<DictBean.DataBean> GuanXiList;
    public Context context;
    /**
     * Set through setListener. It receives the bound position of a tapped row.
     */
    public OnItemClickListener onItemClickListener;
    /**
     * Note the argument order: the records, then the context, then the relation dictionary.
     */
    public MyFamilyRecordsAdapter(List<AddFamilyDataBean> list, Context context,List<DictBean.DataBean> GuanXiList) {
        this.list = list;
        this.context = context;
        this.GuanXiList=GuanXiList;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public interface OnItemClickListener {
        void onItemClick( int position);
    }

    public void setListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.M)
    public void onBindViewHolder(@NonNull Holder holder, final int position) {
        holder.essentialinformation_name.setText(list.get(position).getName());
        // The whole dictionary is scanned on every bind. If nothing matches, the relation view is
        // left empty. If IDs repeat, the last match wins.
        holder.essentialinformation_father.setText("");
        for (int i = 0; i <GuanXiList.size() ; i++) {
            // For example, a record with relation 3 shows the name of the dictionary entry whose
            // ID is 3. An empty dictionary leaves the cleared text in place.
            if(GuanXiList.get(i).getDictID() == list.get(position).getRelation()){
                holder.essentialinformation_father.setText(GuanXiList.get(i).getDictName());
            }
        }
        // Each value is turned into text, and a null shows as an empty field.
        holder.essentialinformation_shenfenhao.setText(Objects.toString(list.get(position).getIdCard(), ""));
        holder.essentialinformation_phone.setText(Objects.toString(list.get(position).getTelephone(), ""));
        // The whole row container is the tap target. The position passed is the one captured at
        // bind time, not re-read when the tap happens.
        holder.essentialinformation_LinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              onItemClickListener.onItemClick(position);
            }
        });


    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row layout is inflated without attaching it to the parent. The RecyclerView attaches
        // it itself.
        View view = LayoutInflater.from(context).inflate(R.layout.essentialinformation_adapter, parent, false);
        return new Holder(view);
    }

    public class Holder extends RecyclerView.ViewHolder {
        public TextView essentialinformation_name;
        public TextView essentialinformation_father;
        public TextView essentialinformation_shenfenhao;
        public TextView essentialinformation_phone;
        public LinearLayout essentialinformation_LinearLayout;


        /**
         * Looks up the five row views once. Each later bind only sets their text and the click
         * listener.
         */
        public Holder(@NonNull View itemView) {
            super(itemView);

            essentialinformation_name = itemView.findViewById(R.id.essentialinformation_name);
            essentialinformation_father = itemView.findViewById(R.id.essentialinformation_father);
            essentialinformation_shenfenhao = itemView.findViewById(R.id.essentialinformation_shenfenhao);
            essentialinformation_phone = itemView.findViewById(R.id.essentialinformation_phone);
            essentialinformation_LinearLayout=itemView.findViewById(R.id.essentialinformation_LinearLayout);
        }
    }

}
