/*
 * Renders a vertical menu of category name strings in which one row, the one at selectItem, is
 * highlighted. A caller changes the highlight with setSelectItem and must then refresh the list
 * for getView to redraw. getView only compares each position against selectItem.
 */
package com.teltelix.aiyuehealth.adapter.shangcheng;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.teltelix.aiyuehealth.R;

import java.util.List;

public class NewMenuAdapter extends BaseAdapter {
    public Context context;

    public List<String> newCateGoryList;

    /**
     * Index of the highlighted row, starting at the first entry; no range check exists, so a value
     * outside the list highlights nothing.
     */
    public int selectItem = 0;

    @Override
    public int getCount() {
        return newCateGoryList.size();
    }

    @Override
    public Object getItem(int position) {
        return newCateGoryList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    public NewMenuAdapter(Context context, List<String> newCateGoryList) {
        this.newCateGoryList = newCateGoryList;
        this.context = context;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        ViewHolder holder = null;
        // Inflates the row once and caches its name text, marker view and layout in a ViewHolder
        // tag for reuse.
        if (view == null) {
            holder = new ViewHolder();
            view = View.inflate(context, R.layout.new_item_menu, null);
            holder.tv_name = (TextView) view.findViewById(R.id.item_name);
            holder.view_red = view.findViewById(R.id.view_red);
            holder.ll_menu = (LinearLayout) view.findViewById(R.id.ll_menu);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // Both branches set background, text colour and marker visibility, because a recycled view
        // keeps the previous row's styling. The selected row shows view_red, and the others hide
        // it with GONE so it takes no space.
        if (position == selectItem) {
            holder.ll_menu.setBackgroundColor(context.getResources().getColor(R.color.white));
            holder.ll_menu.setBackgroundColor(context.getResources().getColor(R.color.white_found));
            holder.tv_name.setTextColor(context.getResources().getColor(R.color.action_color_blue_alpha));
            holder.view_red.setVisibility(View.VISIBLE);
        } else {
            holder.ll_menu.setBackgroundColor(context.getResources().getColor(R.color.action_bg_gray));
            holder.tv_name.setTextColor(context.getResources().getColor(R.color.semitransparent));
            holder.view_red.setVisibility(View.GONE);
        }
        holder.tv_name.setText(newCateGoryList.get(position));
        return view;
    }

    /**
     * Only stores the index; nothing redraws until the list is refreshed.
     */
    public void setSelectItem(int selectItem) {
        this.selectItem = selectItem;
    }

    public int getSelectItem() {
        return this.selectItem;
    }

    /**
     * Has a public no-argument constructor and holds the row's name text, marker and container
     * layout.
     */
    public static class ViewHolder {
        public TextView tv_name;
        public View view_red;
        public LinearLayout ll_menu;
    }
}
