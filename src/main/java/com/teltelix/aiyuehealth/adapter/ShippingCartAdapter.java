/*
 * Binds a list of cart entries to swipeable RecyclerView rows and reports row actions to one
 * OnItemClickListener. Each row shows an image, a name, a discounted price, a check box and a
 * quantity counter. onBindViewHolder wires each row: check and quantity changes call callBack, and
 * both the swipe-revealed delete button and the long-press popup call onItemClick3. Touch
 * listeners store the finger's raw screen position in downX/downY, and a long press passes it to
 * showPopupWindow to place the popup. Opening or sliding a row turns its long press off and
 * closing turns it back on, while mPopupWindow keeps the latest popup so swipes can dismiss it.
 */
package com.teltelix.aiyuehealth.adapter;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chauthai.swipereveallayout.SwipeRevealLayout;
import com.teltelix.aiyuehealth.R;
import com.teltelix.aiyuehealth.bean.ShippingCarteditBean;
import com.teltelix.aiyuehealth.util.Arith;
import com.teltelix.aiyuehealth.view.CountView;
import com.teltelix.aiyuehealth.view.CustomRoundAngleImageView;

import androidx.annotation.NonNull;

import java.text.DecimalFormat;
import java.util.List;

import app.util.AppUtils;

import com.bumptech.glide.Glide;

import com.chauthai.swipereveallayout.ViewBinderHelper;

public class ShippingCartAdapter extends RecyclerView.Adapter<ShippingCartAdapter.Holder> {
    /**
     * The caller's list reference is kept as is, so rows reflect later changes to it only after a
     * notify call.
     */
    public List<ShippingCarteditBean> list;
    public Context context;
    /**
     * Must be set before a delete button or popup item is tapped, since those paths call it
     * without a null check; the check and quantity paths skip it when null.
     */
    public OnItemClickListener listener;
    public int screenHeight;
    public int screenWidth;
    /**
     * Holds only the most recent popup; each long press replaces it, and swipe callbacks dismiss
     * whichever one it holds.
     */
    public PopupWindow mPopupWindow;
    /**
     * Raw screen coordinates of the latest touch on any row's content, written by the touch
     * listeners and read when a long press opens the popup; one pair is shared by all rows.
     */
    public int downX, downY;
    public final ViewBinderHelper viewBinderHelper = new ViewBinderHelper();

    public ShippingCartAdapter(List<ShippingCarteditBean> list, Context context, int screenHeight, int screenWidth) {
        this.list = list;
        this.context = context;
        this.screenHeight = screenHeight;
        this.screenWidth = screenWidth;
        // The helper lets at most one row stay swiped open, closing the previous one when another
        // opens.
        viewBinderHelper.setOpenOnlyOne(true);
    }

    /**
     * 显示长按后的弹出框
     *
     * @param view           被长按的view
     * @param rawX           手指按下的X
     * @param rawY           手指按下的Y
     * @param anchorView
     */
    private void showPopupWindow(int poation, View view, int rawX, int rawY, LinearLayout anchorView) {
        // The row stays highlighted while the popup is shown; the delete item and the dismiss
        // listener both set it back to white.
        anchorView.setBackgroundColor(context.getResources().getColor(R.color.hui));
        //加载弹出框的布局
        View contentView = LayoutInflater.from(context).inflate(R.layout.popup_content_layout, null);

        /* 布局中的点击事件 */
        View.OnClickListener menuItemOnClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPopupWindow != null) {
                    v.setBackgroundColor(context.getResources().getColor(R.color.white));
                    anchorView.setBackgroundColor(context.getResources().getColor(R.color.white));
                    mPopupWindow.dismiss();
                }
            }
        };

        /* 设置布局中控件的点击事件 */
        contentView.findViewById(R.id.menu_item1).setVisibility(View.GONE);
        contentView.findViewById(R.id.menu_item2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v.setBackgroundColor(context.getResources().getColor(R.color.hui));
                // Sends the same delete request as the swipe button, with the row layout as
                // anchor, then clears the highlight and closes the popup.
                listener.onItemClick3(poation, "删除", anchorView);
                anchorView.setBackgroundColor(context.getResources().getColor(R.color.white));
                mPopupWindow.dismiss();
            }
        });

        /* 创建弹出框 */
        mPopupWindow = new PopupWindow(contentView,
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT,
                true);

        // The popup is created focusable and given an empty background drawable, so touching
        // outside it dismisses it and fires the dismiss listener below.
        mPopupWindow.setBackgroundDrawable(new ColorDrawable());// 设置空的背景

        int[] location = new int[2];
        contentView.measure(0, 0); // 主要是测量一下它的宽高 不然宽高获取不到
        int popupHeight = contentView.getMeasuredHeight(); // 高
        int popupWidth = contentView.getMeasuredWidth(); // 宽

        // Example with screenHeight 2000, rawY 1500 and popupHeight 300: 1500 is past the middle,
        // so y becomes 1200 and the popup ends at the finger.
        if (rawY > screenHeight / 2) { // 如果手指按下的屏幕Y值 大于了屏幕一半，那么就将弹窗弹出在手指的上方
            location[1] = rawY - popupHeight;
        } else {
            location[1] = rawY; // 否则 头像在屏幕的上半部，那么弹窗就在手指的下方
        }
        // Example with screenWidth 1080, rawX 900 and popupWidth 400: x becomes 500, and the shift
        // below makes it 520.
        if (rawX > screenWidth / 2) { // 同上，如果手指的X值大于了屏幕的一半，就在手指的左方
            location[0] = rawX - popupWidth;
        } else {
            location[0] = rawX;    // 否则 在右方。
        }
        location[0] = location[0] + 20;
        // showAsDropDown(view) :弹出框将在view的下方弹出
        // showAsDropDown(view, xoff,yoff) :弹出框将在view的下方弹出,并且向x轴正向偏移xoff个位置，并且向y轴正向偏移yoff个位置
        // showAtLocation(View parent, int gravity, int x, int y) : 相对于父控件的位置（例如正中央Gravity.CENTER，下方Gravity.BOTTOM等），可以设置偏移或无偏移
        mPopupWindow.showAtLocation(view, Gravity.TOP | Gravity.START, location[0], location[1]);  // 这个 location 自己计算出来传进去
        anchorView.setBackgroundColor(context.getResources().getColor(R.color.hui));
        // However the popup closes, including outside touches or a swipe, the row's white
        // background comes back.
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                /**PopupWindow关闭时回调 */
                anchorView.setBackgroundColor(context.getResources().getColor(R.color.white));
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void getscyy(View view) {
        view.setBackgroundColor(context.getResources().getColor(R.color.white))
        ;

    }

    /**
     * Overwrites every item's check flag, then notifyDataSetChanged rebinds all rows so the check
     * boxes show the new state.
     */
    public void setAllCheck(boolean bool) {
        for (ShippingCarteditBean shippingCarteditBean : list) {
            shippingCarteditBean.setCheck(bool);
        }
        notifyDataSetChanged();
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, final int i) {
        // Binding by the item's FLnkID lets the helper track swipe state per item rather than per
        // recycled view; the row is still forced closed further down.
        ShippingCarteditBean bean = list.get(i);
        // Save/restore the open/close state.
        // You need to provide a String id which uniquely defines the data object.
        viewBinderHelper.bind(holder.cartshipping_adap_SwipeRevealLayout, bean.getFLnkID());

        holder.cartshipping_adap_shippname.setText(list.get(i).getName());
        Glide.with(context)
                .load(AppUtils.getSettings(context) + list.get(i).getPhoto())
                .into(holder.cartshipping_adap_img);
        Double mul = Arith.mul(0.01, list.get(i).getPrice());
        Double mul1 = Arith.mul(0.01, list.get(i).getDiscount());
        Double mul2 = Arith.mul(mul1, mul);
        // The pattern always prints two decimals and at least one integer digit, so 0.5 shows as
        // 0.50 and 98.756 as 98.76.
        DecimalFormat df = new DecimalFormat("#####0.00");
        String format = df.format(mul2);
        holder.cartshipping_adap_shipjiage.setText("￥" + format);

        // The check box is set from the item first, and its listener then writes user changes back
        // to that same item by index i.
        holder.cartshipping_adap_checkbox.setChecked(list.get(i).getCheck());
        //查看多选框是否选中
        holder.cartshipping_adap_checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                list.get(i).setCheck(isChecked);
                if (listener != null) {
                    listener.callBack(i, "选中");
                }
            }
        });
        //点击删除按钮
        holder.cartshipping_adap_dele.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick3(i, "删除", holder.cartshipping_adap_LinearLayout);
            }
        });
        // Each bind ends with the row closed, animated, whatever state the helper restored.
        holder.cartshipping_adap_SwipeRevealLayout.close(true);
        /**加减数量 */
        holder.countview.setData(this, list, i);
        // The count view receives this adapter, the shared list and the row index, and its
        // callback is forwarded as callBack with 加减.
        holder.countview.setCallBackListener(new CountView.callBackListener() {
            @Override
            public void callBack() {
                if (listener != null) {
                    listener.callBack(i, "加减");
                }
            }
        });

        /**条目长按 */
        holder.cartshipping_adap_LinearLayout.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Returns false, so the long press is not consumed; the popup is placed at the
                // last position stored by the touch listener.
                holder.cartshipping_adap_LinearLayout.setBackgroundColor(context.getResources().getColor(R.color.hui));
                showPopupWindow(i, holder.cartshipping_adap_LinearLayout, downX, downY, holder.cartshipping_adap_LinearLayout);
                return false;
            }
        });
        // 打开关闭事件
        holder.cartshipping_adap_SwipeRevealLayout.setSwipeListener(new SwipeRevealLayout.SwipeListener() {
            /**侧滑关闭 */
            @Override
            public void onClosed(SwipeRevealLayout view) {
                // Once the row closes, the long press and the touch tracking that the open and
                // slide callbacks removed are installed again.
                holder.cartshipping_adap_LinearLayout.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        holder.cartshipping_adap_LinearLayout.setBackgroundColor(context.getResources().getColor(R.color.hui));
                        showPopupWindow(i, holder.cartshipping_adap_LinearLayout, downX, downY, holder.cartshipping_adap_LinearLayout);
                        return false;
                    }
                });
                //条目关闭，手指按住的位置
                holder.cartshipping_adap_LinearLayout.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        downX = (int) event.getRawX();
                        downY = (int) event.getRawY();
                        return false;
                    }
                });
            }

            /**侧滑打开 */
            @Override
            public void onOpened(SwipeRevealLayout view) {
                // While a row is open or moving, long press and touch tracking are removed and any
                // visible popup is closed, so the popup cannot appear over a swiped row.
                holder.cartshipping_adap_LinearLayout.setBackgroundColor(context.getResources().getColor(R.color.white));
                holder.cartshipping_adap_LinearLayout.setOnLongClickListener(null);
                holder.cartshipping_adap_LinearLayout.setOnTouchListener(null);
                if (mPopupWindow != null) {
                    mPopupWindow.dismiss();
                }
            }

            /**侧滑滚动 */
            @Override
            public void onSlide(SwipeRevealLayout view, float v) {
                holder.cartshipping_adap_LinearLayout.setBackgroundColor(context.getResources().getColor(R.color.white));
                holder.cartshipping_adap_LinearLayout.setOnLongClickListener(null);
                holder.cartshipping_adap_LinearLayout.setOnTouchListener(null);
                if (mPopupWindow != null) {
                    mPopupWindow.dismiss();
                }
            }
        });

        // Returning false only records the position and lets the touch go on to the long-press and
        // swipe handling.
        holder.cartshipping_adap_LinearLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                downX = (int) event.getRawX();
                downY = (int) event.getRawY();
                return false;
            }
        });
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row layout is inflated against the parent without attaching it, which RecyclerView
        // does itself.
        View inflate = LayoutInflater.from(context).inflate(R.layout.cartshipping_adapter, parent, false);
        return new Holder(inflate);
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so the recycled view pool hands a holder back only
        // to the same position.
        return position;
    }

    /**
     * Looks up each child view of the cartshipping_adapter layout once, so binding does not search
     * the tree again.
     */
    public class Holder extends RecyclerView.ViewHolder {
        public CustomRoundAngleImageView cartshipping_adap_img;
        public TextView cartshipping_adap_shippname;
        public TextView cartshipping_adap_shipjiage;
        public CheckBox cartshipping_adap_checkbox;
        public TextView cartshipping_adap_dele;
        public CountView countview;
        public LinearLayout cartshipping_adap_LinearLayout;
        public SwipeRevealLayout cartshipping_adap_SwipeRevealLayout;

        public Holder(@NonNull View itemView) {
            super(itemView);
            cartshipping_adap_LinearLayout = itemView.findViewById(R.id.cartshipping_adap_LinearLayout);
            cartshipping_adap_SwipeRevealLayout = itemView.findViewById(R.id.cartshipping_adap_SwipeRevealLayout);
            cartshipping_adap_checkbox = itemView.findViewById(R.id.cartshipping_adap_checkbox);
            cartshipping_adap_img = itemView.findViewById(R.id.cartshipping_adap_img);
            cartshipping_adap_shippname = itemView.findViewById(R.id.cartshipping_adap_shippname);
            cartshipping_adap_shipjiage = itemView.findViewById(R.id.cartshipping_adap_shipjiage);
            cartshipping_adap_dele = itemView.findViewById(R.id.cartshipping_adap_dele);
            countview = itemView.findViewById(R.id.countview);
        }
    }


    /**
     * onItemClick3 receives delete requests with the row position, the text 删除 and the row layout;
     * callBack receives the position with 选中 for check changes or 加减 for quantity changes.
     */
    public interface OnItemClickListener {
        void onItemClick(boolean b, double v, int a);

        void onItemClick2(int a);

        void onItemClick3(int a, String b, View anchorView);

        void callBack(int position, String b);

    }

}
