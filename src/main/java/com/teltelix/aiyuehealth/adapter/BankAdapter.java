/*
 * Turns a list of linked bank cards into RecyclerView rows. Each row shows a shortened bank name,
 * the card's last four digits, a logo picked by keywords in the name, and a background tinted from
 * that logo's dominant colour. The colour comes from an asynchronous Palette pass, and a per-bind
 * token on the row drops a late result meant for a row that has since been rebound. A touch
 * listener stores the raw press position in shared fields, and the long-press handler then uses it
 * to place an unbind popup whose option forwards the row position to the listener given through
 * setListener.
 */
package com.teltelix.aiyuehealth.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.palette.graphics.Palette;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.teltelix.aiyuehealth.R;
import com.teltelix.aiyuehealth.bean.BindBankBean;
import com.teltelix.aiyuehealth.util.onBitmapGetColorListener;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;

import java.util.List;

public class BankAdapter extends RecyclerView.Adapter<BankAdapter.Holder> {

    public Context context;
    public List<BindBankBean> list;
    public List<String> dictlist;

    /**
     * Raw screen coordinates of the latest touch on any row. All rows share them: the touch
     * listener writes them and the long-press handler reads them.
     */
    public int downX,downY;
    /**
     * Screen size passed in by the caller, used only to decide which way the popup opens.
     */
    public int screenHeight;
    public int screenWidth;

    public BankAdapter(Context context, List<BindBankBean> list, List<String> dictlist,  int screen_height, int screen_width) {
        this.list = list;
        this.context = context;
        this.dictlist = dictlist;
        this.screenHeight = screen_height;
        this.screenWidth = screen_width;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.bank_adapter, parent, false);

        return new Holder(view);
    }

    /**
     * Darkens each RGB channel to 90 percent (rounded down) and sets alpha to 175. For example,
     * red 100, green 200, blue 250 become 90, 180, 225.
     */
    private int colorBurn(int RGBValues) {
        int red = RGBValues >> 16 & 0xFF;
        int green = RGBValues >> 8 & 0xFF;
        int blue = RGBValues & 0xFF;
        red = (int) Math.floor(red * (1 - 0.1));
        green = (int) Math.floor(green * (1 - 0.1));
        blue = (int) Math.floor(blue * (1 - 0.1));
        return Color.argb(175, red, green, blue);
    }

    /**
     * Runs Palette asynchronously with at most ten colours and reports the RGB of the swatch
     * covering the most pixels. The listener is called later, not before this method returns.
     */
    public static void getBitmapColor(Bitmap bitmap, final onBitmapGetColorListener listenerss){
        Palette.from(bitmap).maximumColorCount(10).generate(new Palette.PaletteAsyncListener() {
            @Override
            public void onGenerated(@NonNull Palette palette) {
                //拿到颜色最多的那个。
                List<Palette.Swatch> list = palette.getSwatches();
                Palette.Swatch swatch = null;
                int MA = 0;
                for (int i = 0; i < list.size(); i++) {
                    Palette.Swatch sth = list.get(i);
                    if (sth != null) {
                        int population = sth.getPopulation();
                        // The comparison is strict, so on a tie the earlier swatch stays. Because
                        // MA starts at 0, a swatch with zero population is never chosen.
                        if (MA < population) {
                            MA = population;
                            swatch = sth;
                        }
                    }
                }
                // If no swatch qualifies, the listener is never called and the row keeps its
                // previous background.
                if (null != swatch) {
                    int color = swatch.getRgb();
                    listenerss.getColorlinea(color);
                }
            }
        });
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {

        // Names without the two-character marker are shown whole. Otherwise the text is cut just
        // after the marker, so "AB银行CD" (marker at index 2) becomes "AB银行".
        if(list.get(position).getBankName().indexOf("银行")==-1){
            holder.bank_name.setText(list.get(position).getBankName());
        }else {
            if(list.get(position).getBankName().length()>=(list.get(position).getBankName().indexOf("银行")+2))
            {
                holder.bank_name.setText(list.get(position).getBankName().substring(0,list.get(position).getBankName().indexOf("银行")+2));
            }else {
                holder.bank_name.setText(list.get(position).getBankName());
            }
        }
        // Shows only the last four characters of the card number; for example "1234567890123456"
        // gives "3456".
        String accnum = list.get(position).getBankCardNumber().substring(list.get(position).getBankCardNumber().length()-4,list.get(position).getBankCardNumber().length());
        holder.bank_num.setText(""+accnum);
        holder.bank_type.setText("储蓄卡");

        /**
         * 长按 解绑卡
         */
        holder.bank_relative.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // The position comes from the coordinates the touch listener saved at the start of
                // this gesture.
                showPopupWindow(position, holder.bank_relative, downX, downY,holder.bank_relative);

                // Returning false leaves the long click unconsumed.
                return false;
            }
        });

        holder.bank_relative.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // The touch listener fires before the long press is recognised, so these fields
                // already hold the press point when the popup opens.
                downX = (int) event.getRawX();
                downY = (int) event.getRawY();
                // Returning false lets the event reach the normal click and long-click handling.
                return false;
            }
        });

        // A fresh object is set as the tag on every bind, including the fallback and empty-name
        // paths. An earlier bind's colour callback that arrives late sees a different tag and is
        // ignored instead of tinting a reused row.
        final Object bindToken = new Object();
        holder.bank_relative.setTag(R.id.bank_relative, bindToken);
        onBitmapGetColorListener listener = new onBitmapGetColorListener() {
            @Override
            public void getColorlinea(int color) {
                if (holder.bank_relative.getTag(R.id.bank_relative) != bindToken) {
                    return;
                }
                int integer = colorBurn(color);
                holder.bank_relative.setBackgroundColor(integer);
            }
        };

        // Keyword matching runs on the shortened name just written to the view, not on the raw
        // bean value.
        String prjName = holder.bank_name.getText().toString();
        if(!TextUtils.isEmpty(prjName)) {
            // The checks run in order and the first match wins. A name containing two keywords
            // gets the logo of whichever check comes first.
            if (prjName.indexOf("邮政") != -1) {
                Glide.with(context).load(R.mipmap.a_8).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(holder.bank_loge);
                // Glide loads the circular logo into the view. The same resource is decoded again
                // here because Palette needs its own Bitmap to pick the tint.
                final Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.a_8);
                getBitmapColor(bitmap,listener);
            } else if (prjName.indexOf("民生") != -1) {
                Glide.with(context).load(R.mipmap.a_10).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(holder.bank_loge);
                final Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.a_10);
                getBitmapColor(bitmap,listener);
            } else if (prjName.indexOf("中信") != -1) {
                Glide.with(context).load(R.mipmap.a_9).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(holder.bank_loge);
                final Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.a_9);
                getBitmapColor(bitmap,listener);
            } else if (prjName.indexOf("兴业") != -1) {
                Glide.with(context).load(R.mipmap.a_7).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(holder.bank_loge);
                final Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.a_7);
                getBitmapColor(bitmap,listener);
            } else if (prjName.indexOf("招商") != -1) {
                Glide.with(context).load(R.mipmap.a_6).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(holder.bank_loge);
                final Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.a_6);
                getBitmapColor(bitmap,listener);
            } else if (prjName.indexOf("交通") != -1) {
                Glide.with(context).load(R.mipmap.a_5).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(holder.bank_loge);
                final Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.a_5);
                getBitmapColor(bitmap,listener);
            } else if (prjName.indexOf("中国银行") != -1) {
                Glide.with(context).load(R.mipmap.a_1).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(holder.bank_loge);
                final Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.a_1);
                getBitmapColor(bitmap,listener);
            } else if (prjName.indexOf("农业") != -1) {
                Glide.with(context).load(R.mipmap.a_4).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(holder.bank_loge);
                final Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.a_4);
                getBitmapColor(bitmap,listener);
            } else if (prjName.indexOf("建设") != -1) {
                Glide.with(context).load(R.mipmap.a_3).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(holder.bank_loge);
                final Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.a_3);
                getBitmapColor(bitmap,listener);
            } else if (prjName.indexOf("工商") != -1) {
                Glide.with(context).load(R.mipmap.a_2).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(holder.bank_loge);
                final Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.a_2);
                getBitmapColor(bitmap,listener);
            } else if (prjName.indexOf("南京") != -1) {
                Glide.with(context).load(R.mipmap.a_11).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(holder.bank_loge);
                final Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.a_11);
                getBitmapColor(bitmap,listener);
            } else {
                // For an unknown bank, the fallback icon and a fixed colour are used and no
                // Palette pass is started.
                Glide.with(context).load(R.mipmap.ic_launcher2).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(holder.bank_loge);
                holder.bank_relative.setBackgroundColor(context.getResources().getColor(R.color.action_color_blue_alpha));
            }
        }else {
            // With an empty name no logo is loaded; the logo view and the row both get the fixed
            // colour.
            holder.bank_loge.setBackgroundColor(context.getResources().getColor(R.color.action_color_blue_alpha));
            holder.bank_relative.setBackgroundColor(context.getResources().getColor(R.color.action_color_blue_alpha));
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    /**
     * Receives the position chosen in the unbind popup; it is assigned through setListener.
     */
    public OnItemClickListener listener;

    /**
     * Holds the most recently shown popup, so the popup's own click handler can dismiss it.
     */
    public PopupWindow mPopupWindow;

    /**
     * @param poation  点击长按条目的下标
     * @param targetView  在该控件的位置弹出随窗口
     */
    private void showPopupWindow(int poation, View targetView,int x,int y,View view) {
        // Inflated without a parent because the popup window, not the list, hosts this view.
        View popupContentView = LayoutInflater.from(context).inflate(R.layout.popup_content_layout, null);
        new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                if (mPopupWindow != null) {
                    view.setBackgroundColor(context.getResources().getColor(R.color.white));
                    mPopupWindow.dismiss();
                }
            }
        };
        // Only the second menu entry is kept, and it is relabelled as the unbind action.
        popupContentView.findViewById(R.id.menu_item1).setVisibility(View.GONE);
        TextView view2 = popupContentView.findViewById(R.id.menu_item2);
        view2.setText("解绑");
        
        view2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the position captured when the row was bound, then closes the popup.
                listener.onItemClick(poation);
                mPopupWindow.dismiss();
            }
        });


        // 创建PopupWindow对象
        mPopupWindow = new PopupWindow(popupContentView,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,true);
        // 设置点击外部关闭
        mPopupWindow.setBackgroundDrawable(new ColorDrawable());

        int[] location = new int[2];

        // 获取弹窗的宽度和高度
        popupContentView.measure(0, 0);
        // The size is read after measure(0, 0), i.e. with unspecified bounds, because the popup
        // has not been laid out yet.
        int popupHeight = popupContentView.getMeasuredHeight();
        int popupWidth = popupContentView.getMeasuredWidth();

        // 判断需要向上弹出还是向下弹出显示
        if (y > screenHeight / 2) {// 如果y坐标大于控件所在屏幕高度的一半，则向上弹出，否则向下显示全部显示
            // A press below mid-screen opens the popup upward. For example, with screenHeight
            // 2000, y 1500 and popupHeight 300, the top is at 1200.
            location[1] = y - popupHeight;
        } else {
            location[1] = y;
        }

        // 判断需要向左弹出还是向右弹出显示
        if (x > screenWidth / 2) {
            // A press right of mid-screen ends the popup at the touch point. Otherwise it starts
            // there; for example x 300 on a 1080-wide screen gives 300.
            location[0] = x - popupWidth;
        } else {
            location[0] = x;
        }
        // Shifts every popup 20 pixels right, so the earlier example ends at 320.
        location[0] = location[0] + 20;
        // START|TOP gravity makes the offsets count from the top-left of the window containing
        // targetView.
        mPopupWindow.showAtLocation(targetView, Gravity.START | Gravity.TOP, location[0],location[1]);
    }

    @Override
    public int getItemCount() {
        // The count follows the list this adapter was given, so changes to that list show up once
        // the adapter is notified.
        return list.size();
    }

    /**
     * Looks up the row's child views once per inflated row, so rebinding does not search the view
     * tree again.
     */
    public class Holder extends RecyclerView.ViewHolder {

        public RelativeLayout bank_relative;

        public ImageView bank_loge;
        public TextView bank_name;
        public TextView bank_type;
        public TextView bank_num;

        public Holder(@NonNull View itemView) {
            super(itemView);
            bank_relative = itemView.findViewById(R.id.bank_relative);
            bank_loge = itemView.findViewById(R.id.bank_loge);
            bank_name = itemView.findViewById(R.id.bank_name);
            bank_type = itemView.findViewById(R.id.bank_type);
            bank_num = itemView.findViewById(R.id.bank_num);
        }
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }
}
