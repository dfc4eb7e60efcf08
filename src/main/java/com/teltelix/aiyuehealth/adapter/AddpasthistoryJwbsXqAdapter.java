/*
 * Shows past-history rows, each pairing a disease chosen from JWBSlist with a date, and gathers
 * each row's value as an "orderID,date" string in addpasthistoryJwbsXqBeanList. Binding a row
 * whose data already holds such a string adds it to that collection. When type is "患者端", tapping
 * the name opens an options picker and tapping the date opens a date dialog, and both of these
 * rewrite or append entries. rowEntries ties a row position to its entry, while biaoji and
 * biaojipontion carry the last picked disease and row from the picker to the date dialog.
 * setIsSelect or setaddSelect hands the collection to the listener.
 */
package com.teltelix.aiyuehealth.adapter;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.teltelix.aiyuehealth.R;
import com.teltelix.aiyuehealth.bean.AddpasthistoryJwbsXqBean;
import com.teltelix.aiyuehealth.bean.PastHistoryPopupwindowBean;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import com.bigkoo.pickerview.view.OptionsPickerView;

import datepicker.DatePickerDialog;
import datepicker.DateUtil;

public class AddpasthistoryJwbsXqAdapter extends RecyclerView.Adapter<AddpasthistoryJwbsXqAdapter.Holder> {
    public OnItemClickListener listener;
    public Context context;
    public List<PastHistoryPopupwindowBean> list;

    /**
     * Holds the disease options. The picker's labels are built in the same order, so a picker
     * index also indexes this list.
     */
    public List<PastHistoryPopupwindowBean> JWBSlist;
    public String type;
    /**
     * Holds the entries handed to the listener. Each content string is a disease OrderID and a
     * date joined by a comma.
     */
    public List<AddpasthistoryJwbsXqBean> addpasthistoryJwbsXqBeanList=new ArrayList<>();
    /**
     * Maps a row position to its entry. The beans are the same objects held in
     * addpasthistoryJwbsXqBeanList, so calling setContentString through this map changes the
     * collected entry in place.
     */
    private final Map<Integer, AddpasthistoryJwbsXqBean> rowEntries = new HashMap<>();
  //既往史疾病标记
    public int biaoji=-1;
    /**
     * Holds the row whose date was last tapped or whose name was last picked. showDateDialog reads
     * it to find the entry to update.
     */
    public int biaojipontion;
    /**
     * Holds the most recent date dialog; a new one is built on every date tap.
     */
    public Dialog dateDialog;
    public AddpasthistoryJwbsXqAdapter(List<PastHistoryPopupwindowBean> list, Context context, List<PastHistoryPopupwindowBean> JWBSlist, String type) {
        this.list = list;
        this.context = context;

        this.JWBSlist = JWBSlist;
        this.type=type;

    }
/**
 * On selection the date is formatted with zero-padded month and day, so {2020, 5, 7} gives
 * "2020-05-07". An entry is written only when nametext is non-empty and not "请选择". It updates the
 * entry of the row whose date was tapped, whose position is held in biaojipontion.
 */
private void showDateDialog(final List<Integer> defaultListYMD, final TextView timetextview, final TextView nametext){
    // The builder is given the years 1900 to 2021; the max year, month and day set below come from
    // today's date.
    DatePickerDialog.Builder datePickBuilder = new DatePickerDialog.Builder( context, "年月日", 1900, 2021);

    datePickBuilder.setOnDateSelectedListener(new DatePickerDialog.OnDateSelectedListener() {
        @Override
        public void onDateSelected(int[] dateArray) {
            String usa =String.format("%d-%s-%s",dateArray[0],
                    dateArray[1] > 9 ? dateArray[1] : "0"+dateArray[1],
                    dateArray[2] > 9 ? dateArray[2]: "0"+ dateArray[2]);
if ((!TextUtils.isEmpty(nametext.getText().toString())&!nametext.getText().toString().equals("请选择"))) {

    // When the tapped row is the last row and there is more than one row, that row's entry
    // is overwritten if it exists and appended otherwise.
    if ((list.size() != 1 & biaojipontion == list.size() - 1)) {
        if (rowEntries.containsKey(biaojipontion)) {
            // Keeps the OrderID part and swaps in the new date, so "5,2019-03-01" with a pick of
            // 2020-05-07 becomes "5,2020-05-07".
            rowEntries.get(biaojipontion).setContentString(rowEntries.get(biaojipontion).getContentString().split(",")[0]+","+ usa);
        } else {
            AddpasthistoryJwbsXqBean addpasthistoryJwbsXqBean = new AddpasthistoryJwbsXqBean();
            addpasthistoryJwbsXqBean.setCheck(true);
            addpasthistoryJwbsXqBean.setContentString(biaoji+","+ usa);
            addpasthistoryJwbsXqBeanList.add(addpasthistoryJwbsXqBean);
        }
    } else if (rowEntries.containsKey(biaojipontion)){
        rowEntries.get(biaojipontion).setContentString(rowEntries.get(biaojipontion).getContentString().split(",")[0]+","+ usa);

    }else if (addpasthistoryJwbsXqBeanList.size() > 0) {
        // With no entry for this row, one is appended only if no existing entry starts with the
        // biaoji code. For example, if biaoji is 3 and "3,2020-05-07" is already present, nothing
        // is added.
        boolean isbiaoji = false;
        for (int i = 0; i < addpasthistoryJwbsXqBeanList.size(); i++) {
            List<String> str = Arrays.asList(addpasthistoryJwbsXqBeanList.get(i).getContentString().split(","));
            if (str.get(0).equals(biaoji + "")) {
                isbiaoji = true;
                break;
            }
        }
        if (!isbiaoji) {
            AddpasthistoryJwbsXqBean addpasthistoryJwbsXqBean = new AddpasthistoryJwbsXqBean();
            addpasthistoryJwbsXqBean.setCheck(true);
            addpasthistoryJwbsXqBean.setContentString(biaoji+","+ usa);
            addpasthistoryJwbsXqBeanList.add(addpasthistoryJwbsXqBean);

        }

    } else {
        // When the collection is empty, the first entry is appended with no duplicate check.
        AddpasthistoryJwbsXqBean addpasthistoryJwbsXqBean = new AddpasthistoryJwbsXqBean();
        addpasthistoryJwbsXqBean.setCheck(true);
        addpasthistoryJwbsXqBean.setContentString(biaoji+","+ usa);
        addpasthistoryJwbsXqBeanList.add(addpasthistoryJwbsXqBean);
    }


}
            // The shown date changes even when the name check above skipped writing an entry.
            timetextview.setText(String.format("%d-%s-%s",dateArray[0],
                    dateArray[1] > 9 ? dateArray[1] : "0"+dateArray[1],
                    dateArray[2] > 9 ? dateArray[2]: "0"+ dateArray[2]));

        }

        @Override
        public void onCancel() {
        }

    }).setSelectYear(defaultListYMD.get(0)-1).setSelectMonth(defaultListYMD.get(1)-1).setSelectDay(defaultListYMD.get(2)-1);

    // Today's date is parsed with the same "年月日" pattern used for the default, and its year, month
    // and day become the upper limits.
    datePickBuilder.setMaxYear(DateUtil.getYear());
    datePickBuilder.setMaxMonth(DateUtil.getDateForString(DateUtil.getToday(),"年月日").get(1));
    datePickBuilder.setMaxDay(DateUtil.getDateForString(DateUtil.getToday(),"年月日").get(2));

    // The dialog is kept in dateDialog and shown at once.
    dateDialog = datePickBuilder.create();
    dateDialog.show();
}
    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to its parent itself.
        View view = LayoutInflater.from(context).inflate(R.layout.addpasthistoryjwbsxq_adapter, parent, false);
        Holder holder = new Holder(view);
        return holder;
    }


    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        // A bound row that holds a saved value adds it to the collection once, kept in rowEntries
        // by position. A row that already has an entry shows that entry instead.
        if (list.size()>0){
            // The row's own entry is read before its source name, so a value changed through a
            // picker is still shown after the row is rebound. For example, the name "5,2019-03-01"
            // splits into "5" and "2019-03-01".
            List<String> str = Arrays.asList((rowEntries.containsKey(position) ? rowEntries.get(position).getContentString() : list.get(position).getName()).split(","));
// A row with a code and a date shows the matching disease and that date; anything else shows "请选择"
// and today's date.
if (str.size()>=2&!str.get(0).equals("请选择")) {
    if (!rowEntries.containsKey(position)) {
    AddpasthistoryJwbsXqBean addpasthistoryJwbsXqBean = new AddpasthistoryJwbsXqBean();
    addpasthistoryJwbsXqBean.setCheck(true);
    addpasthistoryJwbsXqBean.setContentString(list.get(position).getName());
    addpasthistoryJwbsXqBeanList.add(addpasthistoryJwbsXqBean);
    rowEntries.put(position, addpasthistoryJwbsXqBean);
    }
    // The code is compared as a string with each OrderID. The loop does not stop at a match, so
    // the last matching option supplies the name.
    for (int i = 0; i < JWBSlist.size(); i++) {
        if (str.get(0).equals("" + JWBSlist.get(i).getOrderID())) {
            holder.addpasthistory_jwbs_xq_adapter_text.setText(JWBSlist.get(i).getName());
        }
    }

    // Only the second part is shown as the date, so any text after a second comma is dropped.
    holder.addpasthistory_jwbs_xq_adapter_datetime.setText(str.get(1));

}else {
    holder.addpasthistory_jwbs_xq_adapter_text.setText("请选择");

    //获取当前时间 新增时，默认当前日期
    holder.addpasthistory_jwbs_xq_adapter_datetime.setText(DateUtil.getToday());


}



        }


        // The picker gets its names in JWBSlist order, so its selected index options1 maps
        // straight back to JWBSlist.get(options1).
        String dataSources [] = new String[JWBSlist.size()];
        final List<String> JWBStringList = new ArrayList<String>();
                /**
                 * 数据源
                 */
        for (int i=0;i<JWBSlist.size();i++){
            dataSources[i]= JWBSlist.get(i).getName();  //数据

        }
        JWBStringList.addAll(Arrays.asList(dataSources));
        // Only in this mode are the two images shown and the two click targets given listeners;
        // other modes only hide the images.
        if (type.equals("患者端")) {
            holder. addpasthistory_jwbs_xq_adapter_image.setVisibility(View.VISIBLE);
            holder. addpasthistory_jwbs_xq_adapter_datetime_image.setVisibility(View.VISIBLE);
            holder.addpasthistory_jwbs_xq_adapter_text_Relative.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showPickerView1(holder.addpasthistory_jwbs_xq_adapter_text, JWBStringList, "请选择", context,holder.addpasthistory_jwbs_xq_adapter_datetime,position);


                }
            });
            holder.addpasthistory_jwbs_xq_adapter_datetime_Relative.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //设置默认日期
                    biaojipontion=position;
                    showDateDialog(DateUtil.getDateForString(DateUtil.getToday(), "年月日"),holder.addpasthistory_jwbs_xq_adapter_datetime,holder.addpasthistory_jwbs_xq_adapter_text);


                }
            });
        } else {

            holder. addpasthistory_jwbs_xq_adapter_image.setVisibility(View.GONE);
            holder. addpasthistory_jwbs_xq_adapter_datetime_image.setVisibility(View.GONE);


        }






    }


    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Looks up the six row views once for each created holder, so binding does not search the
     * layout again.
     */
    public class Holder extends RecyclerView.ViewHolder {
        public RelativeLayout addpasthistory_jwbs_xq_adapter_text_Relative;
        public RelativeLayout addpasthistory_jwbs_xq_adapter_datetime_Relative;
        public TextView addpasthistory_jwbs_xq_adapter_text;
        public TextView addpasthistory_jwbs_xq_adapter_datetime;
        public ImageView addpasthistory_jwbs_xq_adapter_image;
        public ImageView addpasthistory_jwbs_xq_adapter_datetime_image;

        public Holder(@NonNull View itemView) {
            super(itemView);
            addpasthistory_jwbs_xq_adapter_text_Relative = (RelativeLayout) itemView.findViewById(R.id.addpasthistory_jwbs_xq_adapter_text_Relative);
            addpasthistory_jwbs_xq_adapter_datetime_Relative = (RelativeLayout) itemView.findViewById(R.id.addpasthistory_jwbs_xq_adapter_datetime_Relative);
            addpasthistory_jwbs_xq_adapter_text = (TextView) itemView.findViewById(R.id.addpasthistory_jwbs_xq_adapter_text);
            addpasthistory_jwbs_xq_adapter_datetime = (TextView) itemView.findViewById(R.id.addpasthistory_jwbs_xq_adapter_datetime);
            addpasthistory_jwbs_xq_adapter_image = (ImageView) itemView.findViewById(R.id.addpasthistory_jwbs_xq_adapter_image);
            addpasthistory_jwbs_xq_adapter_datetime_image = (ImageView) itemView.findViewById(R.id.addpasthistory_jwbs_xq_adapter_datetime_image);


        }


    }
    public void setListener(OnItemClickListener listener) {

        this.listener = listener;
    }

    /**
     * onItemClick receives the entries together with the row list, while onItemClick1 receives the
     * entries with a type string.
     */
    public interface OnItemClickListener {

        void onItemClick(List<AddpasthistoryJwbsXqBean>data, List<PastHistoryPopupwindowBean> list);
        void onItemClick1(List<AddpasthistoryJwbsXqBean>data,String type);

    }
    /*
      确认 isSelectfromMainactivity
     */
    public void setIsSelect(boolean isSelectfromMainactivity) {

        // Only a true flag sends the collected entries, with an empty type string, to
        // onItemClick1. setListener must have been called first.
        if (isSelectfromMainactivity) {
            listener.onItemClick1( addpasthistoryJwbsXqBeanList,"");


        }

    }
    /*
        添加 addSelectfromMainactivity
     */
    public void setaddSelect(boolean addSelectfromMainactivity) {

        if(addSelectfromMainactivity){

            // Sends the entries together with the adapter's own row list, again through the
            // listener set by setListener.
            listener.onItemClick(addpasthistoryJwbsXqBeanList,list);



        }


    }
    /**
     * The list parameter holds the picker labels and shadows the field, so the row list is reached
     * through AddpasthistoryJwbsXqAdapter.this.list. pontion is the row the picker was opened
     * from.
     */
    public void showPickerView1(final TextView name, final List<String> list, String title, final Context context,final TextView timeText,final int pontion) {// 弹出条件选择器


        OptionsPickerView pvOptions = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                if ((!TextUtils.isEmpty(timeText.getText().toString())&!name.equals("请选择"))) {

                    // For the last row, the row's own entry is overwritten if it has one,
                    // otherwise a new one is appended. Other rows follow the same
                    // overwrite-or-append rule.
                    if (pontion==AddpasthistoryJwbsXqAdapter.this.list.size()-1) {
                        if (rowEntries.containsKey(pontion)) {
                            // The entry becomes the chosen option's OrderID and the date now shown
                            // in the row. For example, an option with OrderID 7 and the date
                            // "2021-01-01" gives "7,2021-01-01".
                            rowEntries.get(pontion).setContentString(JWBSlist.get(options1).getOrderID()+","+timeText.getText().toString());
                        } else {
                            AddpasthistoryJwbsXqBean addpasthistoryJwbsXqBean = new AddpasthistoryJwbsXqBean();
                            addpasthistoryJwbsXqBean.setCheck(true);
                            addpasthistoryJwbsXqBean.setContentString(JWBSlist.get(options1).getOrderID()+","+timeText.getText().toString());
                            addpasthistoryJwbsXqBeanList.add(addpasthistoryJwbsXqBean);
                            rowEntries.put(pontion, addpasthistoryJwbsXqBean);
                        }
                    } else if (rowEntries.containsKey(pontion)) {
                        rowEntries.get(pontion).setContentString(JWBSlist.get(options1).getOrderID()+","+timeText.getText().toString());
                    } else {
                        AddpasthistoryJwbsXqBean addpasthistoryJwbsXqBean = new AddpasthistoryJwbsXqBean();
                        addpasthistoryJwbsXqBean.setCheck(true);
                        addpasthistoryJwbsXqBean.setContentString(JWBSlist.get(options1).getOrderID()+","+timeText.getText().toString());
                        addpasthistoryJwbsXqBeanList.add(addpasthistoryJwbsXqBean);
                        rowEntries.put(pontion, addpasthistoryJwbsXqBean);
                    }
                }
                // The shown name is updated whether or not an entry was written.
                name.setText(list.get(options1));

                // These are remembered for showDateDialog; a date tap sets biaojipontion to its
                // own row.
                biaoji=JWBSlist.get(options1).getOrderID();
                biaojipontion=pontion;


            }
        })


.setTitleText(title)//设置标题
                .setDividerColor(context.getResources().getColor(R.color.gray_bg))//设置分割线的颜色
                .setTextColorCenter(Color.BLACK)//设置选中项的颜色
                .setContentTextSize(20)//滚轮文字大小

                .build();
        // The picker shows a single wheel of option names; the callback reads only options1.
        pvOptions.setPicker(list);
        pvOptions.show();
    }

}
