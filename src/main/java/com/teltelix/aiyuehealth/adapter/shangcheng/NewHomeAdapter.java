/*
 * Builds a list in which each row is a GridViewForScrollView filled by its own HomeItemAdapter.
 * The row count comes from newCateGoryList, and every row's grid is given the same xiangxiList.
 * Item clicks inside any grid pass unchanged through this adapter's own OnItemClickListener, so a
 * caller registers one listener here rather than on each inner adapter.
 */
package com.teltelix.aiyuehealth.adapter.shangcheng;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.teltelix.aiyuehealth.R;
import com.teltelix.aiyuehealth.bean.GoodsDataBean;

import java.util.List;

public class NewHomeAdapter extends BaseAdapter {
    public Context context;
    public List<GoodsDataBean> newCateGoryList;
    public List<GoodsDataBean> xiangxiList;


    public NewHomeAdapter(Context context, List<GoodsDataBean> newCateGoryList,List<GoodsDataBean> xiangxiList) {
        this.context = context;
        this.newCateGoryList = newCateGoryList;
        this.xiangxiList = xiangxiList;

    }

    @Override
    public int getCount() {
        // The row count follows newCateGoryList; its elements are only returned by getItem and are
        // not drawn.
        return newCateGoryList.size();
    }

    @Override
    public Object getItem(int i) {
        return newCateGoryList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        ViewHold viewHold;
        // Inflates the row once and keeps its grid in a ViewHold tag, so recycled rows skip the
        // lookup.
        if (view == null) {
            view = View.inflate(context, R.layout.new_item_home, null);
            viewHold = new ViewHold();
            viewHold.gridView = (GridViewForScrollView) view.findViewById(R.id.gridView);
            view.setTag(viewHold);
        } else {
            viewHold = (ViewHold) view.getTag();
        }
        // A new HomeItemAdapter is created on every bind, recycled rows included. Any exception
        // while attaching it is printed, and the row is returned as it stands.
        try {
            final HomeItemAdapter adapter = new HomeItemAdapter(context, xiangxiList);
            viewHold.gridView.setAdapter(adapter);
            // Relays num, discountPrice and Price to this adapter's listener, which must have been
            // set with setListener before a grid cell is clicked.
            adapter.setListener(new HomeItemAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int num, String discountPrice, String Price) {
                    listener.onItemClick(num, discountPrice, Price);
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
        return view;
    }

    public interface OnItemClickListener {
        void onItemClick(int num,String discountPrice,String Price);
    }

    /**
     * Stays null until setListener; the inner click handler reads it at click time.
     */
    public OnItemClickListener listener;

    public void setListener(OnItemClickListener l) {
        this.listener = l;
    }

    /**
     * Caches the row's grid view in the view tag.
     */
    public static class ViewHold {
        public GridViewForScrollView gridView;

        private ViewHold() {
        }
    }
}
