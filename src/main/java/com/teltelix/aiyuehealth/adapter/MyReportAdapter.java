/*
 * Binds a list of MyReportBean reports to rows titled with the formatted report date followed by
 * "的体检报告", in one of two layouts chosen by the type string. In the "患者端" layout each row sits in a
 * SwipeRevealLayout that reveals a delete button. A long press opens a PopupWindow menu at the
 * last raw touch point, which the row's touch listener keeps in downX/downY for the long-click
 * handler to read. Every user action goes through the single OnItemClickListener as the position,
 * an action string ("跳转" or "删除") and the row view, which the adapter greys first so the caller
 * can reset it. Swipe callbacks strip the row's listeners and restore them when the row closes.
 */
package com.teltelix.aiyuehealth.adapter;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chauthai.swipereveallayout.SwipeRevealLayout;
import com.chauthai.swipereveallayout.ViewBinderHelper;
import com.teltelix.aiyuehealth.Configs;
import com.teltelix.aiyuehealth.R;
import com.teltelix.aiyuehealth.bean.MyReportBean;

import java.text.ParseException;
import java.util.List;

import app.util.AppUtils;

public class MyReportAdapter extends RecyclerView.Adapter<MyReportAdapter.Holder> {
    public Context context;
    public List<MyReportBean> list;
    /**
     * Holds the most recently created popup. showPopupWindow replaces it each time, and the swipe
     * callbacks dismiss it, so only the latest popup is tracked.
     */
    public PopupWindow mPopupWindow;
    /**
     * Raw screen coordinates of the latest touch on a row. The row's touch listener writes them on
     * every event, and the long-click handler reads them to place the popup.
     */
    public int downX;
    public int downY;
    /**
     * Screen size in pixels from the caller. Half of each value is the threshold that decides on
     * which side of the touch point the popup opens.
     */
    public int screenHeight;
    public int screenWidth;
    /**
     * Chooses the row layout in onBindViewHolder: only the exact string "患者端" shows the swipeable
     * row with delete.
     */
    public String type;

    public MyReportAdapter(List<MyReportBean> list, Context context, int screenHeight, int screenWidth, String type) {
        this.context = context;
        this.list = list;
        this.screenHeight = screenHeight;
        this.screenWidth = screenWidth;
        this.type = type;
        // viewBinderHelper has a field initialiser, which Java runs before this constructor body,
        // so it is already non-null here. With this setting, opening one row closes any other open
        // row.
        viewBinderHelper.setOpenOnlyOne(true);// 设置只能打开一个Item
    }

    @NonNull
    @Override
    public MyReportAdapter.Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.my_report_adapter, parent, false);
        Holder holder = new Holder(view);
        return holder;
    }

    /**
     * Builds and shows the long-press menu at screen point (x, y) and reports a tap on its delete
     * entry as "删除" for poation. finalHolder stays grey while the menu is up, and the dismiss
     * listener turns it white again however the popup closes.
     */
    private void showPopupWindow(final int poation, View anchorView, int x, int y, View finalHolder) {
        finalHolder.setBackgroundColor(context.getResources().getColor(R.color.hui));

        // 加载弹出框的布局
        View contentView = LayoutInflater.from(context).inflate(R.layout.popup_content_layout, null);

        View.OnClickListener menuItemClickListener = new View.OnClickListener() {
            public void onClick(View v) {
                // 关闭窗口
                if (mPopupWindow != null) {

                    v.setBackgroundColor(context.getResources().getColor(R.color.white));
                    finalHolder.setBackgroundColor(context.getResources().getColor(R.color.white));

                    mPopupWindow.dismiss();

                }
            }
        };
        // The first menu entry is hidden, so the menu shows only the delete entry.
        contentView.findViewById(R.id.menu_item1).setVisibility(View.GONE);
        contentView.findViewById(R.id.menu_item2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v.setBackgroundColor(context.getResources().getColor(R.color.hui));
                // The callback runs before the dismiss, so the caller receives the row while it is
                // still grey and the popup is still showing.
                listener.onItemClick(poation, "删除", finalHolder);
                finalHolder.setBackgroundColor(context.getResources().getColor(R.color.white));
                mPopupWindow.dismiss();

            }
        });


        // 创建 PopupWindow 对象
        mPopupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);

        // 设置 PopupWindow 的背景
        mPopupWindow.setBackgroundDrawable(new ColorDrawable());


        int location[] = new int[2];
        // A MeasureSpec of 0 is UNSPECIFIED, so the detached layout reports its natural
        // wrap-content size. That size is needed to offset the popup from the touch point.
        contentView.measure(0, 0);
        int mContentHeight = contentView.getMeasuredHeight(); //获取测量后的高度
        int mContentWidth = contentView.getMeasuredWidth(); //获取测量后的宽度

        // The menu flips to stay on screen. With screenHeight 1920 and a menu 200 px tall, a touch
        // at y 1500 (below 960) puts the top at 1300, so the menu ends at the finger. A touch at y
        // 400 puts the top at 400 and the menu opens downwards. x is handled the same way against
        // screenWidth / 2.
        if (y > screenHeight / 2) {
            location[1] = y - mContentHeight;
        } else {
            location[1] = y;
        }
        if (x > screenWidth / 2) {
            location[0] = x - mContentWidth;
        } else {
            location[0] = x ;
        }

        // A 20 px shift to the right is added in both horizontal cases. For example, x 300 on a
        // 1080-wide screen gives a left edge of 320.
        location[0] = location[0]+20;
        // TOP|START gravity makes showAtLocation treat the raw coordinates as offsets from the
        // window's top-left corner.
        mPopupWindow.showAtLocation(anchorView, Gravity.TOP | Gravity.START, location[0], location[1]);
        finalHolder.setBackgroundColor(context.getResources().getColor(R.color.hui));

        // Whether the popup closes through a menu tap, a swipe callback or another dismissal, the
        // row ends up white.
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                finalHolder.setBackgroundColor(context.getResources().getColor(R.color.white));
            }
        });

    }

    @Override
    public int getItemCount() {
        // The count reads the caller's list directly, so the caller must call a notify method
        // after changing that list.
        return list.size();
    }
    public interface OnItemClickListener {
        void onItemClick(int pasition, String type, View linear);
    }

    /**
     * Sets the given view's background to white, undoing the grey that the click handlers apply.
     */
    public void getscyy(View view){
            view.setBackgroundColor(context.getResources().getColor(R.color.white));
    }

    public OnItemClickListener listener;
    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Keeps each swipe row's open or closed state keyed by report FLnkID, so a recycled holder
     * shows the state of the report it now displays.
     */
    public final ViewBinderHelper viewBinderHelper = new ViewBinderHelper();

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int i) {
        MyReportBean myReportBean = list.get(i);
        // Binding on every call lets the helper restore this report's open state onto the reused
        // layout. It relies on each report having its own FLnkID.
        viewBinderHelper.bind(holder.my_report_adapter_SwipeReveal , myReportBean.getFLnkID());

        // Both branches set both views, so a recycled holder never keeps the layout it had for its
        // previous item.
        if (type.equals("患者端")) {
            holder.my_report_adapter_SwipeReveal.setVisibility(View.VISIBLE);
            holder.my_report_adapter_linear1.setVisibility(View.GONE);
        } else {
            holder.my_report_adapter_SwipeReveal.setVisibility(View.GONE);
            holder.my_report_adapter_linear1.setVisibility(View.VISIBLE);
        }

        // A ParseException from formatting the date skips everything after it in this block,
        // including all listener wiring for the row.
        try {
            // The same text goes into both layouts because either one may be the visible one.
            holder.my_report_adapter_datatime.setText(AppUtils.formatChineseDate(list.get(i).getDate()) + "的体检报告");
            holder.my_report_adapter_datatime1.setText(AppUtils.formatChineseDate(list.get(i).getDate()) + "的体检报告");
            holder.my_report_adapter_linear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Taps are forwarded only when Configs.Utils.isFastClick() returns true. The
                    // row is greyed before the callback so the caller can reset it through the
                    // passed view.
                    if (Configs.Utils.isFastClick()) {
                        holder.my_report_adapter_linear.setBackgroundColor(context.getResources().getColor(R.color.hui));
                        listener.onItemClick(i, "跳转", holder.my_report_adapter_linear);
                    }

                }
            });
            holder.my_report_adapter_linear1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (Configs.Utils.isFastClick()) {
                        holder.my_report_adapter_linear1.setBackgroundColor(context.getResources().getColor(R.color.hui));
                        listener.onItemClick(i, "跳转", holder.my_report_adapter_linear1);
                    }

                }
            });
            holder.my_report_adapter_linear.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    holder.my_report_adapter_linear.setBackgroundColor(context.getResources().getColor(R.color.hui));
                    showPopupWindow(i, view, downX, downY, holder.my_report_adapter_linear);
                    // Returning true consumes the long press, so no ordinary click fires when the
                    // finger lifts.
                    return true;
                }
            });
            holder.my_report_adapter_linear.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // This listener returns false, so the events still reach the click and
                    // long-click handling after it has recorded them.
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        holder.my_report_adapter_linear.setBackgroundColor(context.getResources().getColor(R.color.hui));

                    }
                    // The coordinates are stored on every action, so when a long press fires,
                    // downX and downY hold the latest point of that gesture.
                    downX = (int) event.getRawX();
                    downY = (int) event.getRawY();
                    return false;
                }
            });

            // The delete button reports the main row view and then animates the swipe shut.
            // Closing triggers onClosed, which puts the row's listeners back.
            holder.my_report_adapter_delete_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (Configs.Utils.isFastClick()) {
                        listener.onItemClick(i, "删除", holder.my_report_adapter_linear);
                        holder.my_report_adapter_SwipeReveal.close(true);
                    }
                }
            });




            // While a row is sliding or open, its row click, long-click and touch listeners are
            // removed (the delete button is active once open) and any popup is dismissed, so a
            // swipe is not also taken as a tap. onClosed
            // installs the same listeners as the initial bind.
            holder.my_report_adapter_SwipeReveal.setSwipeListener(new SwipeRevealLayout.SwipeListener() {
                @Override
                public void onClosed(SwipeRevealLayout view) {
                    holder.my_report_adapter_linear.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (Configs.Utils.isFastClick()) {
                                holder.my_report_adapter_linear.setBackgroundColor(context.getResources().getColor(R.color.hui));
                                listener.onItemClick(i, "跳转", holder.my_report_adapter_linear);
                            }

                        }
                    });


                    // The delete listener is reinstalled because onSlide cleared it while the row
                    // was moving.
                    holder.my_report_adapter_delete_layout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (Configs.Utils.isFastClick()) {
                                listener.onItemClick(i, "删除", holder.my_report_adapter_linear);
                                holder.my_report_adapter_SwipeReveal.close(true);
                            }

                        }
                    });


                    holder.my_report_adapter_linear.setOnLongClickListener(new View.OnLongClickListener() {
                        @Override
                        public boolean onLongClick(View view) {
                            holder.my_report_adapter_linear.setBackgroundColor(context.getResources().getColor(R.color.hui));
                            showPopupWindow(i, view, downX, downY, holder.my_report_adapter_linear);
                            return true;
                        }
                    });
                    holder.my_report_adapter_linear.setOnTouchListener(new View.OnTouchListener() {
                        @Override
                        public boolean onTouch(View v, MotionEvent event) {
                            if (event.getAction() == MotionEvent.ACTION_UP) {
                                holder.my_report_adapter_linear.setBackgroundColor(context.getResources().getColor(R.color.hui));

                            }
                            downX = (int) event.getRawX();
                            downY = (int) event.getRawY();
                            return false;
                        }
                    });


                }

                @Override
                public void onOpened(SwipeRevealLayout view) {
                    // The white reset undoes any grey that ACTION_UP applied during the swipe
                    // gesture.
                    holder.my_report_adapter_linear.setBackgroundColor(context.getResources().getColor(R.color.white));
                    holder.my_report_adapter_linear.setOnClickListener(null);
                    holder.my_report_adapter_delete_layout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (Configs.Utils.isFastClick()) {
                                listener.onItemClick(i, "删除", holder.my_report_adapter_linear);
                                holder.my_report_adapter_SwipeReveal.close(true);
                            }
                        }
                    });
                    holder.my_report_adapter_linear.setOnLongClickListener(null);
                    holder.my_report_adapter_linear.setOnTouchListener(null);
                    if (mPopupWindow != null) {
                        mPopupWindow.dismiss();
                    }
                }

                @Override
                public void onSlide(SwipeRevealLayout view, float slideOffset) {
                    // This fires repeatedly while the row is dragged. Clearing the delete listener
                    // here keeps delete inert mid-slide until onOpened or onClosed sets it again.
                    holder.my_report_adapter_linear.setBackgroundColor(context.getResources().getColor(R.color.white));
                    holder.my_report_adapter_linear.setOnClickListener(null);
                    holder.my_report_adapter_delete_layout.setOnClickListener(null);
                    holder.my_report_adapter_linear.setOnLongClickListener(null);
                    holder.my_report_adapter_linear.setOnTouchListener(null);
                    if (mPopupWindow != null) {
                        mPopupWindow.dismiss();
                    }
                }
            });

        } catch (ParseException e) {
            e.printStackTrace();
        }


    }

    /**
     * Caches the six child views of the inflated row so that binding does not repeat findViewById.
     */
    public class Holder extends RecyclerView.ViewHolder {
        public TextView my_report_adapter_datatime;
        public TextView my_report_adapter_datatime1;
        public LinearLayout my_report_adapter_linear;
        public LinearLayout my_report_adapter_linear1;
        public SwipeRevealLayout my_report_adapter_SwipeReveal;
        public LinearLayout my_report_adapter_delete_layout;

        public Holder(@NonNull View itemView) {
            super(itemView);
            my_report_adapter_datatime1 = itemView.findViewById(R.id.my_report_adapter_datatime1);
            my_report_adapter_linear1 = itemView.findViewById(R.id.my_report_adapter_linear1);
            my_report_adapter_datatime = itemView.findViewById(R.id.my_report_adapter_datatime);
            my_report_adapter_linear = itemView.findViewById(R.id.my_report_adapter_linear);
            my_report_adapter_SwipeReveal = itemView.findViewById(R.id.my_report_adapter_SwipeReveal);
            my_report_adapter_delete_layout = itemView.findViewById(R.id.my_report_adapter_delete_layout);
        }
    }
}
