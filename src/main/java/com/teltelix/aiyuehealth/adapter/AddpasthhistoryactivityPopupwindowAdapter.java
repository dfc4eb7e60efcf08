/*
 * Binds a list of PastHistoryPopupwindowBean items to checkbox rows, each showing the bean's name
 * and its check flag. A recycled row view carries its ViewHolder as a tag, so the child views are
 * looked up only when a row is first inflated. Tapping a checkbox writes the new state back into
 * the bean at that position and then reports the position to the listener given through
 * setListener, which must be set before any tap.
 */
package com.teltelix.aiyuehealth.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.teltelix.aiyuehealth.R;
import com.teltelix.aiyuehealth.bean.PastHistoryPopupwindowBean;

import java.util.List;

public class AddpasthhistoryactivityPopupwindowAdapter extends BaseAdapter {
    public Context context;
    /**
     * The adapter changes the check flags of these beans in place, so the caller sees each
     * selection through the same list it passed in.
     */
    public List<PastHistoryPopupwindowBean> list;
    public AddpasthhistoryactivityPopupwindowAdapter.OnItemClickListener listener;

    public AddpasthhistoryactivityPopupwindowAdapter(List<PastHistoryPopupwindowBean> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id follows the position rather than the bean if
        // the list is reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        AddpasthhistoryactivityPopupwindowAdapter.ViewHolder holder;
        // A null convertView means there is no row to recycle, so a new one is inflated and its
        // holder is stored as the tag for the else branch to read back.
        if (convertView == null) {
            holder = new AddpasthhistoryactivityPopupwindowAdapter.ViewHolder();
            convertView = View.inflate(context, R.layout.addpasthhistoryactivity_popupwindow_adapter, null);

            //findviewid

            holder.addpasthhistoryactivity_popupwindow_adapter_linear = (LinearLayout) convertView.findViewById(R.id.addpasthhistoryactivity_popupwindow_adapter_linear);
            holder.addpasthhistoryactivity_popupwindow_adapter_checkbox = (CheckBox) convertView.findViewById(R.id.addpasthhistoryactivity_popupwindow_adapter_checkbox);
            holder.addpasthhistoryactivity_popupwindow_adapter_text = (TextView) convertView.findViewById(R.id.addpasthhistoryactivity_popupwindow_adapter_text);

            convertView.setTag(holder);

        } else {
            holder = (AddpasthhistoryactivityPopupwindowAdapter.ViewHolder) convertView.getTag();
        }
        //给FindViewId设置值

        holder.addpasthhistoryactivity_popupwindow_adapter_checkbox.setChecked(list.get(position).isCheck());
        holder.addpasthhistoryactivity_popupwindow_adapter_text.setText(list.get(position).getName());
        ViewHolder finalHolder = holder;
        // The listener is replaced on every bind, so the captured position always matches the row
        // now shown. It runs after the checkbox has toggled, so isChecked already returns the new
        // state.
        finalHolder.addpasthhistoryactivity_popupwindow_adapter_checkbox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (finalHolder.addpasthhistoryactivity_popupwindow_adapter_checkbox.isChecked()) {
                    list.get(position).setCheck(true);
                    // The same message is sent for check and uncheck, so the receiver must read
                    // isCheck from the bean to tell them apart.
                    listener.onItemClick(position, "点击");

                } else {
                    list.get(position).setCheck(false);

                    listener.onItemClick(position, "点击");

                }

            }
        });

        return convertView;
    }

    public static class ViewHolder {


        public LinearLayout addpasthhistoryactivity_popupwindow_adapter_linear;
        public CheckBox addpasthhistoryactivity_popupwindow_adapter_checkbox;
        public TextView addpasthhistoryactivity_popupwindow_adapter_text;

    }

    public void setListener(AddpasthhistoryactivityPopupwindowAdapter.OnItemClickListener listener) {

        this.listener = listener;
    }

    public interface OnItemClickListener {

        void onItemClick(int posistion, String name);


    }


}
