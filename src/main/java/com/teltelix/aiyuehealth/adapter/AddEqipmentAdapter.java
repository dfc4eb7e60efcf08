/*
 * Lists devices from list as swipe-to-reveal rows. Each row shows the device name, its SN, and up
 * to two slot labels built from the xiangxilist entries that share the row's DeviceSN. A tap on
 * the row, a tap on the text area, the revealed delete button and the two items of a long-press
 * popup all report through one OnItemClickListener. Each report carries the row position, an
 * action string of "jiaren" or "shanchu", and the row's FrameLayout. Every touch on a row writes
 * its raw coordinates into the shared downX and downY, which showPopupWindow uses to place the
 * menu near the finger. The swipe listener removes the row's tap, long-press and touch handlers
 * while the row slides or is open, and reinstalls them once it closes.
 */
package com.teltelix.aiyuehealth.adapter;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chauthai.swipereveallayout.SwipeRevealLayout;
import com.teltelix.aiyuehealth.Configs;
import com.teltelix.aiyuehealth.R;
import com.teltelix.aiyuehealth.bean.AddEquipmentFamily;

import androidx.annotation.NonNull;

import java.util.List;

import com.chauthai.swipereveallayout.ViewBinderHelper;

public class AddEqipmentAdapter extends RecyclerView.Adapter<AddEqipmentAdapter.Holder> {

    public List<AddEquipmentFamily> list;
    public Context context;
    /**
     * Detail entries for all devices. Each bind scans the whole list for entries whose DeviceSN
     * equals the row's, so a row with no match keeps only its cleared slot labels.
     */
    public List<AddEquipmentFamily> xiangxilist;
    /**
     * Screen size in pixels, used only to decide on which side of the finger the popup opens.
     */
    public int screenHeight;
    public int screenWidth;
    public AddEqipmentAdapter.OnItemClickListener listener;
    /**
     * Last raw touch position on any row, shared by all rows. A long press reads whatever the most
     * recent touch event wrote.
     */
    public int downX, downY;
    
    /**
     * Keeps each row's open or closed swipe state keyed by FLnkID, so a recycled view opens or
     * closes to match the device it now shows.
     */
    public final ViewBinderHelper viewBinderHelper = new ViewBinderHelper();

    /**
     * Holds only the most recent popup. A new long press replaces the reference, and a row that
     * opens or slides dismisses whatever it points to.
     */
    public PopupWindow mPopupWindow;

    public AddEqipmentAdapter(List<AddEquipmentFamily> list, Context context, List<AddEquipmentFamily> xiangxilist, int screenHeight, int screenWidth) {
        this.list = list;
        this.context = context;
        this.xiangxilist = xiangxilist;
        this.screenHeight = screenHeight;
        this.screenWidth = screenWidth;

        // With this on, opening one row closes any other row that is open.
        viewBinderHelper.setOpenOnlyOne(true);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void getscyy(View v) {
        v.setBackgroundColor(context.getResources().getColor(R.color.white));
    }

    public void setListener(AddEqipmentAdapter.OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull AddEqipmentAdapter.Holder holder, final int position) {
        AddEquipmentFamily data = list.get(position);

        // FLnkID must be unique per device, because two rows with the same key would share one
        // stored swipe state.
        viewBinderHelper.bind(holder.addequipment_swipo, data.getFLnkID());
        holder.addequipment_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Guarded taps report only when Configs.Utils.isFastClick() returns true. The row
                // tap installed further down has no such guard.
                if (Configs.Utils.isFastClick()) {
                    listener.onItemClick(position, "jiaren", holder.addequipment_FrameLayout1);
                    holder.addequipment_swipo.close(true);
                }
            }
        });

        // Rows flagged isSwipeReveal are closed, with animation, every time they are bound.
        if (list.get(position).isSwipeReveal()) {
            holder.addequipment_swipo.close(true);
        }

        holder.addequipment_chengyuan.setText(list.get(position).getDeviceName());

        holder.addequipment_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Configs.Utils.isFastClick()) {
                    listener.onItemClick(position, "shanchu", holder.addequipment_FrameLayout1);
                    holder.addequipment_swipo.close(true);
                }
            }
        });

        // Returning true consumes the long press, so lifting the finger does not also deliver
        // the row click after the popup opens.
        holder.addequipment_LinearLayout1.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                holder.addequipment_FrameLayout1.setBackgroundColor(context.getResources().getColor(R.color.hui));
                showPopupWindow(position, holder.addequipment_LinearLayout1, downX, downY, holder.addequipment_FrameLayout1);
                return true;
            }
        });
        // onOpened and onSlide clear the row's click, long-press and touch handlers and whiten the
        // frame. This stops a drag that partly reveals the delete button from also opening the
        // popup or reporting a tap. onClosed puts back handlers that match the ones installed
        // further down in this bind.
        holder.addequipment_swipo.setSwipeListener(new SwipeRevealLayout.SwipeListener() {
            @Override
            public void onClosed(SwipeRevealLayout view) {
                holder.addequipment_LinearLayout1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onItemClick(position, "jiaren", holder.addequipment_FrameLayout1);
                    }
                });
                holder.addequipment_LinearLayout1.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        holder.addequipment_FrameLayout1.setBackgroundColor(context.getResources().getColor(R.color.hui));
                        showPopupWindow(position, holder.addequipment_LinearLayout1, downX, downY, holder.addequipment_FrameLayout1);
                        return true;
                    }
                });
                // Returning false leaves the event to the click and long-press handlers. The
                // coordinates are stored on every action, not only on down, so they follow the
                // finger until the long press fires.
                holder.addequipment_LinearLayout1.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        if (event.getAction() == MotionEvent.ACTION_UP) {
                            holder.addequipment_FrameLayout1.setBackgroundColor(context.getResources().getColor(R.color.hui));
                        }
                        // Raw coordinates are in screen pixels, the same space as the screenWidth
                        // and screenHeight they are later compared with.
                        downX = (int) event.getRawX();
                        downY = (int) event.getRawY();
                        return false;
                    }
                });
            }

            @Override
            public void onOpened(SwipeRevealLayout view) {
                holder.addequipment_FrameLayout1.setBackgroundColor(context.getResources().getColor(R.color.white));
                holder.addequipment_LinearLayout1.setOnClickListener(null);
                holder.addequipment_LinearLayout1.setOnLongClickListener(null);
                holder.addequipment_LinearLayout1.setOnTouchListener(null);
                if (mPopupWindow != null) {
                    mPopupWindow.dismiss();
                }
            }

            @Override
            public void onSlide(SwipeRevealLayout view, float slideOffset) {
                holder.addequipment_FrameLayout1.setBackgroundColor(context.getResources().getColor(R.color.white));
                holder.addequipment_LinearLayout1.setOnClickListener(null);
                holder.addequipment_LinearLayout1.setOnLongClickListener(null);
                holder.addequipment_LinearLayout1.setOnTouchListener(null);
                if (mPopupWindow != null) {
                    mPopupWindow.dismiss();
                }
            }
        });

        // This is the first install of the touch, click and long-press handlers for this bind. The
        // swipe listener replaces them only after the row has opened and closed.
        holder.addequipment_LinearLayout1.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    holder.addequipment_FrameLayout1.setBackgroundColor(context.getResources().getColor(R.color.hui));
                }
                downX = (int) event.getRawX();
                downY = (int) event.getRawY();
                return false;
            }
        });
        holder.addequipment_LinearLayout1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(position, "jiaren", holder.addequipment_FrameLayout1);
            }
        });

        holder.addequipment_SN.setText("SN:" + list.get(position).getDeviceSN());
        // Any exception in the scan, such as a null DeviceSN on a detail entry, is printed and
        // ends the scan, so slots filled before it keep their text.
        try {
            // Each matching entry fills one slot by UserNo. The slot views are cleared first so a
            // recycled row shows nothing from its previous device.
            holder.addequipment_name1.setText("");
            holder.addequipment_name2.setText("");
            holder.addequipment_name2.setVisibility(View.GONE);
            for (int i = 0; i < xiangxilist.size(); i++) {
                if (xiangxilist.get(i).getDeviceSN().equals(list.get(position).getDeviceSN())) {
                    // For bound entries, UserNo 1 fills name1 and UserNo 2 fills and shows name2,
                    // but only when BindNum is not 1. UserNo 0 with BindNum 1 is shown as slot 1
                    // by adding one: an entry named A gives "1号位:A", and name2 is hidden. An empty
                    // name matches no branch and leaves its slot blank. A later matching entry
                    // overwrites an earlier one for the same slot.
                    if (xiangxilist.get(i).getIsBind() == 1) {
                        if (xiangxilist.get(i).getUserNo() == 1 && !TextUtils.isEmpty(xiangxilist.get(i).getName()) && xiangxilist.get(i).getBindNum() != 1) {
                            holder.addequipment_name1.setText(xiangxilist.get(i).getUserNo() + "号位:" + xiangxilist.get(i).getName());
                        } else if (xiangxilist.get(i).getUserNo() == 2 && !TextUtils.isEmpty(xiangxilist.get(i).getName()) && xiangxilist.get(i).getBindNum() != 1) {
                            holder.addequipment_name2.setText(xiangxilist.get(i).getUserNo() + "号位:" + xiangxilist.get(i).getName());
                            holder.addequipment_name2.setVisibility(View.VISIBLE);
                        } else if (xiangxilist.get(i).getUserNo() == 0 && !TextUtils.isEmpty(xiangxilist.get(i).getName()) && xiangxilist.get(i).getBindNum() == 1) {
                            holder.addequipment_name1.setText((xiangxilist.get(i).getUserNo() + 1) + "号位:" + xiangxilist.get(i).getName());
                            holder.addequipment_name2.setVisibility(View.GONE);
                        }
                    } else {
                        // Unbound entries follow the same slot rules, with the fixed unbound text
                        // in place of a name. The one exception is a single-slot entry, which
                        // still shows its name if it has one. For example, BindNum 2 with UserNo 2
                        // unbound sets name2 to "2号位:未绑定" and makes it visible.
                        if (xiangxilist.get(i).getUserNo() == 1 && xiangxilist.get(i).getBindNum() != 1) {
                            holder.addequipment_name1.setText(xiangxilist.get(i).getUserNo() + "号位:未绑定");
                        } else if (xiangxilist.get(i).getUserNo() == 2 && xiangxilist.get(i).getBindNum() != 1) {
                            holder.addequipment_name2.setText(xiangxilist.get(i).getUserNo() + "号位:未绑定");
                            holder.addequipment_name2.setVisibility(View.VISIBLE);
                        } else if (xiangxilist.get(i).getUserNo() == 0 && xiangxilist.get(i).getBindNum() == 1) {
                            if (!TextUtils.isEmpty(xiangxilist.get(i).getName())) {
                                holder.addequipment_name1.setText((xiangxilist.get(i).getUserNo() + 1) + "号位:" + xiangxilist.get(i).getName());
                            } else {
                                holder.addequipment_name1.setText((xiangxilist.get(i).getUserNo() + 1) + "号位:未绑定");
                                holder.addequipment_name2.setVisibility(View.GONE);
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @NonNull
    @Override
    public AddEqipmentAdapter.Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.addequipment_adapter, parent, false);
        return new AddEqipmentAdapter.Holder(view);
    }

    public class Holder extends RecyclerView.ViewHolder {

        public TextView addequipment_chengyuan;
        public LinearLayout addequipment_text;
        public TextView addequipment_name1;
        public TextView addequipment_name2;
        public LinearLayout addequipment_delete;
        public TextView addequipment_SN;
        public SwipeRevealLayout addequipment_swipo;
        public FrameLayout addequipment_FrameLayout1;
        public LinearLayout addequipment_LinearLayout1;
        public FrameLayout addequipment_FrameLayout2;

        public Holder(@NonNull View itemView) {
            super(itemView);
            addequipment_chengyuan = itemView.findViewById(R.id.addequipment_chengyuan);
            addequipment_text = itemView.findViewById(R.id.addequipment_text);
            addequipment_name1 = itemView.findViewById(R.id.addequipment_name1);
            addequipment_name2 = itemView.findViewById(R.id.addequipment_name2);
            addequipment_delete = itemView.findViewById(R.id.addequipment_delete);
            addequipment_SN = itemView.findViewById(R.id.addequipment_SN);
            addequipment_swipo = itemView.findViewById(R.id.addequipment_swipo);
            addequipment_FrameLayout1 = itemView.findViewById(R.id.addequipment_FrameLayout1);
            addequipment_LinearLayout1 = itemView.findViewById(R.id.addequipment_LinearLayout1);
            addequipment_FrameLayout2 = itemView.findViewById(R.id.addequipment_FrameLayout2);
        }
    }

    /**
     * This adapter sends "jiaren" for row taps, text taps and the first popup item, and "shanchu"
     * for the delete button and the second popup item. mview is always the row's
     * addequipment_FrameLayout1.
     */
    public interface OnItemClickListener {
        void onItemClick(int position, String leixing, View mview);

    }

    /**
     * Shows a two-item menu at the stored touch point and keeps the row's frame grey while the
     * menu is up. The dismiss listener set at the end turns the frame white, whether the menu
     * closes through an item or in any other way.
     */
    private void showPopupWindow(final int poation, final View view, int mdownx, int mdowny, final FrameLayout mframeview) {
        mframeview.setBackgroundColor(context.getResources().getColor(R.color.hui));
        View contentView = LayoutInflater.from(context).inflate(R.layout.popup_content_layout, null);

        // this listener is created but never attached to a view
        new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPopupWindow != null) {
                    v.setBackgroundColor(context.getResources().getColor(R.color.white));
                    mframeview.setBackgroundColor(context.getResources().getColor(R.color.white));
                    mPopupWindow.dismiss();
                }
            }
        };
        // Each item reports its action, whitens the frame and dismisses the popup. The listener is
        // called with no null check, so it must be set before any long press.
        contentView.findViewById(R.id.menu_item1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v.setBackgroundColor(context.getResources().getColor(R.color.hui));
                listener.onItemClick(poation, "jiaren", mframeview);
                mframeview.setBackgroundColor(context.getResources().getColor(R.color.white));
                mPopupWindow.dismiss();
            }
        });
        contentView.findViewById(R.id.menu_item2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v.setBackgroundColor(context.getResources().getColor(R.color.hui));
                listener.onItemClick(poation, "shanchu", mframeview);
                mframeview.setBackgroundColor(context.getResources().getColor(R.color.white));
                mPopupWindow.dismiss();
            }
        });

        // Being focusable, together with the non-null background drawable set next, lets a touch
        // outside the popup or the Back key dismiss it.
        mPopupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable());

        //这里要先测量一下
        int[] loc = new int[2];
        // Measuring with zero, meaning UNSPECIFIED, specs gives the content's natural size before
        // it is shown, and the placement below needs that size.
        contentView.measure(0, 0);
        int mHeight = contentView.getMeasuredHeight();
        int mWidth = contentView.getMeasuredWidth();
        // A touch in the lower half opens the menu above the finger, and one in the upper half
        // opens it below. With screenHeight 2000 and a 300 px menu, a touch at y 1500 gives y
        // 1200, while a touch at y 600 gives y 600.
        if (mdowny > screenHeight / 2) { //根据坐标设置弹窗位置 放在手指头上方
            loc[1] = mdowny - mHeight;
        } else {  //放在手指头下方
            loc[1] = mdowny;
        }
        // A touch in the right half shifts the menu left by its width. With screenWidth 1080 and a
        // 400 px menu, a touch at x 900 gives 500, and the 20 px nudge makes it 520. A touch at x
        // 300 ends at 320.
        if (mdownx > screenWidth / 2) { //左移
            loc[0] = mdownx - mWidth;
        } else {
            loc[0] = mdownx;
        }
        loc[0] = loc[0] + 20;
        // With START|TOP gravity the offsets count from the window's top-left corner, and the
        // anchor view only supplies the window to attach to.
        mPopupWindow.showAtLocation(view, Gravity.START | Gravity.TOP, loc[0], loc[1]);
        mframeview.setBackgroundColor(context.getResources().getColor(R.color.hui));
        // This covers every way the popup closes: a menu item, a touch outside, Back, or a row
        // opening or sliding.
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                mframeview.setBackgroundColor(context.getResources().getColor(R.color.white));
            }
        });
    }
}
