/*
 * Lists question titles from CommonProblemBean.DataBean entries. Tapping a row's RelativeLayout
 * reports its position to the registered OnItemClickListener, provided Configs.Utils.isFastClick()
 * allows it.
 */
package com.teltelix.aiyuehealth.adapter;

import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.teltelix.aiyuehealth.Configs;
import com.teltelix.aiyuehealth.R;
import com.teltelix.aiyuehealth.bean.CommonProblemBean;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import java.util.List;

public class CommonProblemAdapter extends RecyclerView.Adapter<CommonProblemAdapter.Holder> {
    public List<CommonProblemBean.DataBean> list;
    public Context context;
    public OnItemClickListener listener;

    /**
     * `list` must be non-null, since getItemCount and onBindViewHolder read it directly.
     */
    public CommonProblemAdapter(List<CommonProblemBean.DataBean> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        public void onItemClick(int position);
    }

    /**
     * Sets the title text and replaces the row's click listener on every bind, capturing this
     * bind's position.
     */
    @Override
    @RequiresApi(api = Build.VERSION_CODES.M)
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        holder.commonproblem_wenti.setText(list.get(position).getTitle());
        holder.commonproblem_relative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position reaches the listener only when the fast-click check returns true.
                if (Configs.Utils.isFastClick()){
                    listener.onItemClick(position);
                }
            }
        });
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating against `parent` without attaching gives the row its layout params and leaves
        // attachment to RecyclerView.
        View view = LayoutInflater.from(context).inflate(R.layout.commonproblem_adapter, parent, false);
        return new Holder(view);
    }

    public class Holder extends RecyclerView.ViewHolder {
        public ImageView commonproblem_img;
        public TextView commonproblem_wenti;
        public RelativeLayout commonproblem_relative;

        public Holder(@NonNull View itemView) {
            super(itemView);
            commonproblem_img = (ImageView)itemView.findViewById(R.id.commonproblem_img);
            commonproblem_wenti = (TextView)itemView. findViewById(R.id.commonproblem_wenti);
            commonproblem_relative = (RelativeLayout)itemView. findViewById(R.id.commonproblem_relative);
        }
    }
}
