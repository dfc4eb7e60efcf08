/*
 * Binds a list of TabFragmentBean rows into a RecyclerView in which every item inflates one layout
 * holding three alternative blocks, and onBindViewHolder shows exactly one of them per row. The
 * block is chosen from FMRes, a JSON array of image paths, together with FMType. Rows with no
 * paths, a single-path FMType 1 row, or an FMType other than 1 and 2 use block 1. Several FMType 1
 * paths use block 2, and FMType 2 uses block 3. Each block gets the title, a month-day plus time
 * string from getDate, and a read count abbreviated in units of 万. The top marker appears only
 * when the adapter's type is "资讯" and the row is flagged top, and clicks on any block are
 * forwarded by position to the listener given through setListener.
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

import com.google.gson.Gson;
import com.teltelix.aiyuehealth.Configs;
import com.teltelix.aiyuehealth.R;
import com.teltelix.aiyuehealth.bean.TabFragmentBean;
import com.teltelix.aiyuehealth.util.Arith;
import com.teltelix.aiyuehealth.view.CustomRoundAngleImageView;

import androidx.annotation.NonNull;

import java.util.List;

import app.util.AppUtils;

import com.bumptech.glide.Glide;

public class TabFragmentReAdapter extends RecyclerView.Adapter<TabFragmentReAdapter.Holder> {
    /**
     * Compared with "资讯" on every bind; only that value lets a row's top marker show, and any
     * other value hides all three markers for every row.
     */
    public String type;
    public Context context;
    /**
     * Backing rows, read directly by position. It must be non-null because getItemCount calls
     * size() on it, and setData swaps the reference rather than copying the contents.
     */
    public List<TabFragmentBean> list;
    public double div;
    /**
     * Receives clicks from all three blocks. It stays null until setListener is called, and a
     * click before that throws NullPointerException inside the click handlers.
     */
    public OnItemClickListener listener;

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    //初始化内部监听器,并给外部使用者提供方法接口
    public void setListener(OnItemClickListener mlistener) {
        this.listener = mlistener;

    }

    public TabFragmentReAdapter(List<TabFragmentBean> list, Context context,String type) {
        this.list = list;
        this.context = context;
        this.type=type;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Replaces the list reference and rebinds every visible row, which also refreshes the click
     * positions captured in onBindViewHolder.
     */
    public void setData(List<TabFragmentBean> list1) {
        list = list1;
        notifyDataSetChanged();
    }


    @Override
    public void onBindViewHolder(@NonNull Holder holder, final int position) {

        // A non-empty FMRes is parsed as a JSON string array, and a value Gson cannot read as one
        // throws out of this bind. Block 1's image is made visible first and hidden again below
        // when the row does not end up with a single image.
        if (!TextUtils.isEmpty(list.get(position).getFMRes())) {
            holder.tabfragment_adap1_image.setVisibility(View.VISIBLE);
            String[] value = new Gson().fromJson(list.get(position).getFMRes(), String[].class);
            // FMType 1 with exactly one path uses block 1 with its single image. Rows that no
            // other branch handles also use block 1, as text only with the image hidden.
            if (list.get(position).getFMType() == 1 ? value.length <= 1 : list.get(position).getFMType() != 2) {
                // Every bind sets all three blocks and all three top markers explicitly, because
                // holders are recycled and a view left visible by a previous row would otherwise
                // show through.
                holder.tabfragment_adap1.setVisibility(View.VISIBLE);
                holder.tabfragment_adap2.setVisibility(View.GONE);
                holder.tabfragment_adap3.setVisibility(View.GONE);

                // The marker of the visible block is shown only for type "资讯" with isIsTop true;
                // every other case hides all three markers.
                if(type.equals("资讯")){
                    if(list.get(position).isIsTop()){
                        holder.tabfragment_adap1_zd.setVisibility(View.VISIBLE);
                        holder.tabfragment_adap2_zd.setVisibility(View.GONE);
                        holder.tabfragment_adap3_zd.setVisibility(View.GONE);
                    }else{
                        holder.tabfragment_adap1_zd.setVisibility(View.GONE);
                        holder.tabfragment_adap2_zd.setVisibility(View.GONE);
                        holder.tabfragment_adap3_zd.setVisibility(View.GONE);
                    }
                }else{
                    holder.tabfragment_adap1_zd.setVisibility(View.GONE);
                    holder.tabfragment_adap2_zd.setVisibility(View.GONE);
                    holder.tabfragment_adap3_zd.setVisibility(View.GONE);
                }
                // Only a single-path FMType 1 row loads an image, from its path prefixed by
                // AppUtils.getSettings(context). The other rows reaching this block, such as an
                // FMType 1 row with an empty array or an FMType other than 1 and 2, hide the
                // image.
                if (list.get(position).getFMType() == 1 && value.length == 1) {
                    Glide.with(context).load(AppUtils.getSettings(context) + value[0]).into(holder.tabfragment_adap1_image);
                } else {
                    holder.tabfragment_adap1_image.setVisibility(View.GONE);
                }


                // An empty or null title clears the text, so a recycled view does not keep the
                // previous row's title.
                if (!TextUtils.isEmpty(list.get(position).getTitle())) {
                    holder.tabfragment_adap1_title.setText(list.get(position).getTitle() + "");
                } else {
                    holder.tabfragment_adap1_title.setText("");
                }
                // The same getDate value is formatted twice, as month-day and as hours-minutes,
                // and the two are joined by a space. If either formatter throws, the exception is
                // only printed and the time view keeps whatever text it had before.
                try {
                    String date = AppUtils.formatMonthDay(list.get(position).getDate());
                    String time = AppUtils.formatTimeNoSeconds(list.get(position).getDate());
                    holder.tabfragment_adap1_time.setText(date + " " + time);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Counts below 9999 are shown as they are, and 9999 itself already goes to the
                // abbreviated branch. A multiple of 10000 shows as a whole number, so 20000
                // becomes "2万". Any other count, such as 12345, is passed to Arith.div with
                // divisor 10000 and 2, and the returned double is printed before "万".
                if (list.get(position).getReadNum() < 9999) {
                    holder.tabfragment_adap1_yueduliang.setText(list.get(position).getReadNum() + "");
                } else {
                    int acount = list.get(position).getReadNum();

                    try {
                        if (acount % 10000 != 0) {
                            //除不尽
                            double num = (Arith.div(acount, 10000, 2));
                            holder.tabfragment_adap1_yueduliang.setText(num + "万");

                        } else {
                            //除的尽
                            acount = acount / 10000;
                            holder.tabfragment_adap1_yueduliang.setText(acount + "万");
                        }
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                    }


                }

            } else if (list.get(position).getFMType() == 1 && value.length > 1) {

                // FMType 1 with more than one path uses block 2, which loads up to the first three
                // paths into its three image views.
                holder.tabfragment_adap1.setVisibility(View.GONE);
                holder.tabfragment_adap2.setVisibility(View.VISIBLE);
                holder.tabfragment_adap3.setVisibility(View.GONE);

                if(type.equals("资讯")){
                    if(list.get(position).isIsTop()){
                        holder.tabfragment_adap1_zd.setVisibility(View.GONE);
                        holder.tabfragment_adap2_zd.setVisibility(View.VISIBLE);
                        holder.tabfragment_adap3_zd.setVisibility(View.GONE);
                    }else{
                        holder.tabfragment_adap1_zd.setVisibility(View.GONE);
                        holder.tabfragment_adap2_zd.setVisibility(View.GONE);
                        holder.tabfragment_adap3_zd.setVisibility(View.GONE);
                    }
                }else{
                    holder.tabfragment_adap1_zd.setVisibility(View.GONE);
                    holder.tabfragment_adap2_zd.setVisibility(View.GONE);
                    holder.tabfragment_adap3_zd.setVisibility(View.GONE);
                }

                // value has at least two entries here, so the first two indexes are in range. A
                // third image loads only when present; otherwise null is passed, which makes Glide
                // clear the third view instead of leaving a recycled row's picture there.
                Glide.with(context).load(AppUtils.getSettings(context) + value[0]).into(holder.tabfragment_adap2_image1);
                Glide.with(context).load(AppUtils.getSettings(context) + value[1]).into(holder.tabfragment_adap2_image2);
                Glide.with(context).load(value.length > 2 ? AppUtils.getSettings(context) + value[2] : null).into(holder.tabfragment_adap2_image3);

                // Unlike block 1, the title goes to setText without an empty check.
                holder.tabfragment_adap2_title.setText(list.get(position).getTitle());

                try {
                    String date = AppUtils.formatMonthDay(list.get(position).getDate());
                    String time = AppUtils.formatTimeNoSeconds(list.get(position).getDate());
                    holder.tabfragment_adap2_time.setText(date + " " + time);

                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Same read-count abbreviation as block 1: below 9999 shown plainly, multiples of
                // 10000 as whole 万, anything else through Arith.div, all written to block 2's
                // count view.
                if (list.get(position).getReadNum() < 9999) {
                    holder.tabfragment_adap2_yueduliang.setText(list.get(position).getReadNum() + "");
                } else {
                    int acount = list.get(position).getReadNum();

                    try {
                        if (acount % 10000 != 0) {
                            //除不尽
                            double num = (Arith.div(acount, 10000, 2));
                            holder.tabfragment_adap2_yueduliang.setText(num + "万");

                        } else {
                            //除的尽
                            acount = acount / 10000;
                            holder.tabfragment_adap2_yueduliang.setText(acount + "万");
                        }
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                    }

                }

            } else if (list.get(position).getFMType() == 2) {
                holder.tabfragment_adap1.setVisibility(View.GONE);
                holder.tabfragment_adap2.setVisibility(View.GONE);
                holder.tabfragment_adap3.setVisibility(View.VISIBLE);

                if(type.equals("资讯")){
                    if(list.get(position).isIsTop()){
                        holder.tabfragment_adap1_zd.setVisibility(View.GONE);
                        holder.tabfragment_adap2_zd.setVisibility(View.GONE);
                        holder.tabfragment_adap3_zd.setVisibility(View.VISIBLE);
                    }else{
                        holder.tabfragment_adap1_zd.setVisibility(View.GONE);
                        holder.tabfragment_adap2_zd.setVisibility(View.GONE);
                        holder.tabfragment_adap3_zd.setVisibility(View.GONE);
                    }
                }else{
                    holder.tabfragment_adap1_zd.setVisibility(View.GONE);
                    holder.tabfragment_adap2_zd.setVisibility(View.GONE);
                    holder.tabfragment_adap3_zd.setVisibility(View.GONE);
                }

                holder.tabfragment_adap3_title.setText(list.get(position).getTitle());
                try {
                    String date = AppUtils.formatMonthDay(list.get(position).getDate());
                    String time = AppUtils.formatTimeNoSeconds(list.get(position).getDate());
                    holder.tabfragment_adap3_time.setText(date + " " + time);

                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (list.get(position).getReadNum() < 9999) {
                    holder.tabfragment_adap3_yueduliang.setText(list.get(position).getReadNum() + "");
                } else {
                    int acount = list.get(position).getReadNum();

                    try {
                        if (acount % 10000 != 0) {
                            //除不尽
                            double num = (Arith.div(acount, 10000, 2));
                            holder.tabfragment_adap3_yueduliang.setText(num + "万");

                        } else {
                            //除的尽
                            acount = acount / 10000;
                            holder.tabfragment_adap3_yueduliang.setText(acount + "万");
                        }
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                    }

                }
            }

        } else {
            // An empty or null FMRes falls back to block 1 as text only, with the same marker,
            // title, time and count handling as the block 1 branch above.
            holder.tabfragment_adap1.setVisibility(View.VISIBLE);
            holder.tabfragment_adap2.setVisibility(View.GONE);
            holder.tabfragment_adap3.setVisibility(View.GONE);

            if(type.equals("资讯")){
                if(list.get(position).isIsTop()){
                    holder.tabfragment_adap1_zd.setVisibility(View.VISIBLE);
                    holder.tabfragment_adap2_zd.setVisibility(View.GONE);
                    holder.tabfragment_adap3_zd.setVisibility(View.GONE);
                }else{
                    holder.tabfragment_adap1_zd.setVisibility(View.GONE);
                    holder.tabfragment_adap2_zd.setVisibility(View.GONE);
                    holder.tabfragment_adap3_zd.setVisibility(View.GONE);
                }
            }else{
                holder.tabfragment_adap1_zd.setVisibility(View.GONE);
                holder.tabfragment_adap2_zd.setVisibility(View.GONE);
                holder.tabfragment_adap3_zd.setVisibility(View.GONE);
            }

            // Hidden here because the view may still be visible from a recycled row that showed a
            // single image.
            holder.tabfragment_adap1_image.setVisibility(View.GONE);

            if (!TextUtils.isEmpty(list.get(position).getTitle())) {
                holder.tabfragment_adap1_title.setText(list.get(position).getTitle() + "");
            } else {
                holder.tabfragment_adap1_title.setText("");
            }
            try {
                String date = AppUtils.formatMonthDay(list.get(position).getDate());
                String time = AppUtils.formatTimeNoSeconds(list.get(position).getDate());

                holder.tabfragment_adap1_time.setText(date + " " + time);

            } catch (Exception e) {
                e.printStackTrace();
            }

            if (list.get(position).getReadNum() < 9999) {
                holder.tabfragment_adap1_yueduliang.setText(list.get(position).getReadNum() + "");
            } else {
                int acount = list.get(position).getReadNum();

                try {
                    if (acount % 10000 != 0) {
                        //除不尽
                        double num = (Arith.div(acount, 10000, 2));
                        holder.tabfragment_adap1_yueduliang.setText(num + "万");

                    } else {
                        //除的尽
                        acount = acount / 10000;
                        holder.tabfragment_adap1_yueduliang.setText(acount + "万");
                    }
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }

            }

        }

        // position is the final bind-time index captured by each handler. Each block forwards it
        // to the listener only when Configs.Utils.isFastClick() returns true, and all three blocks
        // get a handler even though only one is visible.
        holder.tabfragment_adap1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Configs.Utils.isFastClick()) {
                    listener.onItemClick(position);
                }
            }
        });

        holder.tabfragment_adap2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Configs.Utils.isFastClick()) {
                    listener.onItemClick(position);
                }
            }
        });
        holder.tabfragment_adap3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Configs.Utils.isFastClick()) {
                    listener.onItemClick(position);
                }
            }
        });

    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.tabfragment_adapter, parent, false);
        Holder holder = new Holder(view);
        return holder;
    }

    /**
     * Looks up every view of the three blocks once per inflated item, so binding only toggles
     * visibility and sets content.
     */
    public class Holder extends RecyclerView.ViewHolder {

        public CustomRoundAngleImageView tabfragment_adap1_image;

        public CustomRoundAngleImageView tabfragment_adap2_image1;

        public CustomRoundAngleImageView tabfragment_adap2_image2;

        public CustomRoundAngleImageView tabfragment_adap2_image3;

        public CustomRoundAngleImageView tabfragment_adap3_image;

        public TextView tabfragment_adap1_title, tabfragment_adap1_time, tabfragment_adap1_yueduliang;

        public TextView tabfragment_adap2_title, tabfragment_adap2_time,
                tabfragment_adap2_yueduliang;

        public TextView tabfragment_adap3_title, tabfragment_adap3_time, tabfragment_adap3_yueduliang;

        public LinearLayout tabfragment_adap1;
        public LinearLayout tabfragment_adap2;
        public LinearLayout tabfragment_adap3;
        /**
         * Top markers, one per block; a bind shows at most the one belonging to the visible block.
         */
        public ImageView tabfragment_adap1_zd;
        public ImageView tabfragment_adap2_zd;
        public ImageView tabfragment_adap3_zd;

        public Holder(@NonNull View itemView) {
            super(itemView);

            tabfragment_adap1_image = itemView.findViewById(R.id.tabfragment_adap1_image);
            tabfragment_adap2_image1 = itemView.findViewById(R.id.tabfragment_adap2_image1);
            tabfragment_adap2_image2 = itemView.findViewById(R.id.tabfragment_adap2_image2);
            tabfragment_adap2_image3 = itemView.findViewById(R.id.tabfragment_adap2_image3);
            tabfragment_adap3_image = itemView.findViewById(R.id.tabfragment_adap3_image);
            tabfragment_adap1_title = itemView.findViewById(R.id.tabfragment_adap1_title);
            tabfragment_adap1_time = itemView.findViewById(R.id.tabfragment_adap1_time);
            tabfragment_adap1_yueduliang = itemView.findViewById(R.id.tabfragment_adap1_yueduliang);
            tabfragment_adap2_title = itemView.findViewById(R.id.tabfragment_adap2_title);
            tabfragment_adap2_time = itemView.findViewById(R.id.tabfragment_adap2_time);
            tabfragment_adap2_yueduliang = itemView.findViewById(R.id.tabfragment_adap2_yueduliang);
            tabfragment_adap3_title = itemView.findViewById(R.id.tabfragment_adap3_title);
            tabfragment_adap3_time = itemView.findViewById(R.id.tabfragment_adap3_time);
            tabfragment_adap3_yueduliang = itemView.findViewById(R.id.tabfragment_adap3_yueduliang);
            tabfragment_adap1 = itemView.findViewById(R.id.tabfragment_adap1);
            tabfragment_adap2 = itemView.findViewById(R.id.tabfragment_adap2);
            tabfragment_adap3 = itemView.findViewById(R.id.tabfragment_adap3);
            tabfragment_adap1_zd = itemView.findViewById(R.id.tabfragment_adap1_zd);
            tabfragment_adap2_zd = itemView.findViewById(R.id.tabfragment_adap2_zd);
            tabfragment_adap3_zd = itemView.findViewById(R.id.tabfragment_adap3_zd);

        }
    }
}
