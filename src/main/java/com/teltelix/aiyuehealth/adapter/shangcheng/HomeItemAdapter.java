/*
 * Binds a list of GoodsDataBean goods to grid cells. Each cell shows a rounded image loaded with
 * Glide, a name, a discounted price and a struck-through original price. getView reuses a ViewHold
 * cached in the view tag, derives both prices from the bean's scaled price and discount values,
 * and formats them to two decimals. It then wires a click on the cell to the registered
 * OnItemClickListener, passing the position and both formatted strings. setListener is expected to
 * have been called before any cell is clicked.
 */
package com.teltelix.aiyuehealth.adapter.shangcheng;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.teltelix.aiyuehealth.R;
import com.teltelix.aiyuehealth.bean.GoodsDataBean;
import com.teltelix.aiyuehealth.util.Arith;
import com.teltelix.aiyuehealth.view.CustomRoundAngleImageView;

import java.text.DecimalFormat;
import java.util.List;

import app.util.AppUtils;

import com.bumptech.glide.Glide;

public class HomeItemAdapter extends BaseAdapter {
    public Context context;
    public List<GoodsDataBean> subList;

    public HomeItemAdapter(Context context, List<GoodsDataBean> subList) {
        this.context = context;
        this.subList = subList;
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows, so the grid shows nothing.
        if (subList != null) {
            return subList.size();
        } else {
            return 0;
        }
    }

    @Override
    public Object getItem(int i) {
        return subList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so ids change when items are inserted or removed.
        return i;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        ViewHold viewHold;
        // The first use of a cell inflates it and caches its child views in a ViewHold stored as
        // the tag; recycled views read the tag back and skip findViewById.
        if (view == null) {
            view = View.inflate(context, R.layout.item_home_category, null);
            viewHold = new ViewHold();
            viewHold.item_home_image = (CustomRoundAngleImageView) view.findViewById(R.id.item_home_image);
            viewHold.item_home_text = (TextView) view.findViewById(R.id.item_home_text);
            viewHold.item_home__jiage = (TextView) view.findViewById(R.id.item_home__jiage);
            viewHold.item_home__yuanjia = (TextView) view.findViewById(R.id.item_home__yuanjia);
            viewHold.ll_grid = (LinearLayout) view.findViewById(R.id.ll_grid);
            view.setTag(viewHold);
        } else {
            viewHold = (ViewHold) view.getTag();
        }
        // The image address is the string from AppUtils.getSettings(context) concatenated with the
        // bean's photo path.
        Glide.with(context).load(AppUtils.getSettings(context) + subList.get(i).getPhoto()).into(viewHold.item_home_image);

        // The price is scaled by 100, so multiplying by 0.01 through Arith gives the display
        // amount: 1999 becomes 19.99.
        double Prices = Arith.mul(0.01, subList.get(i).getPrice());
        // The discount is also scaled by 100 and applied as a fraction of the price: a discount of
        // 80 on 19.99 gives 0.8 × 19.99 = 15.992.
        double discountPrices = Arith.mul(Arith.mul(0.01, subList.get(i).getDiscount()), Prices);

        // The pattern keeps at least one integer digit and exactly two decimals, so 15.992 prints
        // as "15.99" and 0.5 as "0.50".
        DecimalFormat decimalFormat = new DecimalFormat("#####0.00");
        String discountPrice = decimalFormat.format(discountPrices);
        String Price = decimalFormat.format(Prices);

        // Adds strike-through to the paint's existing flag set rather than replacing it.
        viewHold.item_home__yuanjia.getPaint().setFlags(viewHold.item_home__yuanjia.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);   //加删除线

        // The plain price view gets the discounted amount, and the struck-through view gets the
        // original.
        viewHold.item_home__jiage.setText("￥" + discountPrice);
        viewHold.item_home__yuanjia.setText("￥" + Price);
        viewHold.item_home_text.setText(subList.get(i).getName());

        // The listener goes on the inner ll_grid layout, not the whole cell. It captures this
        // position and the two strings computed above, and it is rebuilt on each bind, so a
        // recycled cell reports its current item.
        viewHold.ll_grid.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(i, discountPrice, Price);
            }
        });
        return view;
    }

    /**
     * Receives the clicked position plus the discounted and original prices as formatted strings.
     */
    public interface OnItemClickListener {
        void onItemClick(int num, String discountPrice, String Price);
    }

    /**
     * Stays null until setListener is called; the click handler reads it at click time, so a
     * listener set after binding still receives clicks.
     */
    public OnItemClickListener listener;

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Holds the child view references of one inflated cell; the private constructor limits
     * creation to code inside HomeItemAdapter.
     */
    public static class ViewHold {
        public TextView item_home_text;            // 名字
        public TextView item_home__jiage;          // 价格
        public TextView item_home__yuanjia;        // 原价
        public LinearLayout ll_grid;
        public CustomRoundAngleImageView item_home_image;

        private ViewHold() {
        }
    }
}
