/*
 * Shows doctor user groups as swipeable rows: each row shows the group name, a swipe reveals a
 * delete button, a tap reports the row, and a long press opens a popup menu at the finger.
 * onBindViewHolder wires click, long-click and touch listeners on the row. The touch listener
 * records the latest raw touch point in the shared downX/downY fields, and the long-click reads
 * them to place the popup built by showPopupWindow. The swipe listener removes the three row
 * listeners while the row slides or is open and reinstalls them on close, so an open row only
 * answers its delete button. Every action goes to the OnItemClickListener, which must be set
 * through setListener before the first tap.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chauthai.swipereveallayout.SwipeRevealLayout;
import com.chauthai.swipereveallayout.ViewBinderHelper;
import com.teltelix.aiyuehealth.Configs;
import com.teltelix.aiyuehealth.R;
import com.teltelix.aiyuehealth.bean.DoctorUserGroupBean;

import java.util.List;

/**
 * Rows come from list. The row's RelativeLayout turns grey on touch release and while its popup is
 * shown, and goes back to white when the popup is dismissed or the row is swiped.
 */
public class DoctorFzAdapter extends RecyclerView.Adapter<DoctorFzAdapter.Holder> {
    public Context context;
    public OnItemClickListener listener;

    /**
     * Screen size in pixels, compared with the raw touch point to decide which side of the finger
     * the popup opens on.
     */
    public int screenHeight,screenWidth;
    public List<DoctorUserGroupBean> list;
    /**
     * Raw screen coordinates of the most recent touch event on any row. They are shared by all
     * rows and overwritten on every move, so a long press uses the last point the finger reached.
     */
    public int downX;
    public int downY;
    /*** 支持PopupWindow*/
    public PopupWindow mPopupWindow;
    /**
     * Keeps each row's swipe state keyed by the group's FLnkID, so a recycled holder shows the
     * open or closed state of the row it is now bound to.
     */
    public final ViewBinderHelper viewBinderHelper = new ViewBinderHelper();
    public DoctorFzAdapter(List<DoctorUserGroupBean> list, Context context, int screenHeight, int screenWidth) {
        this.list = list;
        this.context = context;
        this.screenHeight=screenHeight;
        this.screenWidth=screenWidth;

        // 同时只允许打开一个。
        viewBinderHelper.setOpenOnlyOne(true);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
    //将条目背景色还原为白色
    public void getscyy(View view){
        view.setBackgroundColor(context.getResources().getColor(R.color.white));
    }
    /**
     * onItemClick reports a tap on a row or on the popup's first item. onItemClick1 reports a
     * delete from the swipe button or the popup's second item, and its String argument carries the
     * group's FLnkID, not a name.
     */
    public interface OnItemClickListener {
        void onItemClick(int positon,View view);
        void onItemClick1(int positon,String name,View view);
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }
    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        // Position is captured by every listener below, so callbacks report the index the row had
        // when it was bound.
        DoctorUserGroupBean bean = list.get(position);

        // 绑定 With ID
        viewBinderHelper.bind(holder.doctorusergroup_adapter_SwipeReveal, bean.getFLnkID());

        holder.doctorusergroup_adapter_text.setText(list.get(position).getName());
        holder.doctorusergroup_adapter_relative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is called only when Configs.Utils.isFastClick() returns true, and
                // the same gate is used by the other click handlers here.
                if(Configs.Utils.isFastClick()){
                    listener.onItemClick(position,holder.doctorusergroup_adapter_relative);
                }
            }
        });
        //删除按钮监听
        holder.doctorusergroup_adapter_text_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(Configs.Utils.isFastClick()){
                    listener.onItemClick1(position,list.get(position).getFLnkID(),holder.doctorusergroup_adapter_relative);
                    // Close is animated (true), so the delete button slides back after the delete
                    // is reported.
                    holder.doctorusergroup_adapter_SwipeReveal.close(true);
                }
            }
        });
        //长按监听
        holder.doctorusergroup_adapter_relative.setOnLongClickListener(new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View v) {

                // The local downX and downY arguments are read from the fields at the moment of
                // the long press, which the touch listener just updated.
                showPopupWindow(position, holder.doctorusergroup_adapter_relative, downX, downY, holder.doctorusergroup_adapter_relative);
                // Returning true consumes the long press, so lifting the finger does not also
                // perform the click.
                return true;
            }
        });
        //touch监听
        holder.doctorusergroup_adapter_relative.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                // The background turns grey on release. It is reset to white by getscyy, by the
                // popup's dismiss listener, or by a swipe.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    holder.doctorusergroup_adapter_relative.setBackgroundColor(context.getResources().getColor(R.color.hui));
                }
                downX = (int) event.getRawX();
                downY = (int) event.getRawY();
                // Returning false leaves the event unconsumed, so the click and long-click
                // listeners still receive it after the coordinates are stored.
                return false;
            }
        });
        //关闭监听，监听滑动，然后将其他监听设置为空
        holder.doctorusergroup_adapter_SwipeReveal.setSwipeListener(new SwipeRevealLayout.SwipeListener() {
            // These listeners match the ones installed in onBindViewHolder. They are installed
            // again because onOpened and onSlide set them to null.
            @Override
            public void onClosed(SwipeRevealLayout v) {
                //点击
                holder.doctorusergroup_adapter_relative.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if(Configs.Utils.isFastClick()){
                            listener.onItemClick(position,holder.doctorusergroup_adapter_relative);
                        }
                    }
                });
                //长按
                holder.doctorusergroup_adapter_relative.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        showPopupWindow(position, holder.doctorusergroup_adapter_relative, downX, downY, holder.doctorusergroup_adapter_relative);
                        return true;
                    }
                });
                //touch监听
                holder.doctorusergroup_adapter_relative.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View view, MotionEvent event) {
                        if (event.getAction() == MotionEvent.ACTION_UP) {
                            holder.doctorusergroup_adapter_relative.setBackgroundColor(context.getResources().getColor(R.color.hui));
                        }
                        downX = (int) event.getRawX();
                        downY = (int) event.getRawY();
                        return false;
                    }
                });
            }

            @Override
            public void onOpened(SwipeRevealLayout v) {
                //将按钮的按下填充色还原。
                holder.doctorusergroup_adapter_relative.setBackgroundColor(context.getResources().getColor(R.color.white));
                //点击
                holder.doctorusergroup_adapter_relative.setOnClickListener(null);
                //长摁
                holder.doctorusergroup_adapter_relative.setOnLongClickListener(null);
                //touch监听
                holder.doctorusergroup_adapter_relative.setOnTouchListener(null);
                if (mPopupWindow != null) {
                    mPopupWindow.dismiss();
                }
            }

            @Override
            public void onSlide(SwipeRevealLayout v, float slideOffset) {
                //将按钮的按下填充色还原。
                holder.doctorusergroup_adapter_relative.setBackgroundColor(context.getResources().getColor(R.color.white));
                //点击
                holder.doctorusergroup_adapter_relative.setOnClickListener(null);
                //长摁
                holder.doctorusergroup_adapter_relative.setOnLongClickListener(null);
                //touch监听
                holder.doctorusergroup_adapter_relative.setOnTouchListener(null);
                if (mPopupWindow != null) {
                    mPopupWindow.dismiss();
                }
            }
        });
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated against the parent without attaching, so the layout's own width and height
        // apply to the row.
        View view = LayoutInflater.from(context).inflate(R.layout.doctorusergroup_adapter, parent, false);

        return new Holder(view);
    }
    /**
     * Caches the views of one row: the swipe container, the tappable content, the name text, the
     * delete button and a separator view.
     */
    public class Holder extends RecyclerView.ViewHolder {

        public SwipeRevealLayout doctorusergroup_adapter_SwipeReveal;
        public RelativeLayout doctorusergroup_adapter_relative;
        public TextView doctorusergroup_adapter_text;
        public TextView doctorusergroup_adapter_text_delete;
        public View doctorusergroup_adapter_View;


        public Holder(@NonNull View itemView) {
            super(itemView);

            doctorusergroup_adapter_SwipeReveal = itemView.findViewById(R.id.doctorusergroup_adapter_SwipeReveal);
            doctorusergroup_adapter_relative =itemView.findViewById(R.id.doctorusergroup_adapter_relative);
            doctorusergroup_adapter_text=itemView.findViewById(R.id.doctorusergroup_adapter_text);
            doctorusergroup_adapter_text_delete =itemView.findViewById(R.id.doctorusergroup_adapter_text_delete);
            doctorusergroup_adapter_View=itemView.findViewById(R.id.doctorusergroup_adapter_View);
        }
    }
    /***
     * 长摁显示PopupWindow
     */
    private void showPopupWindow(final int position, View mainView, int downX, int downY, final View anchorView1) {

        anchorView1.setBackgroundColor(context.getResources().getColor(R.color.hui));
        View contentView = LayoutInflater.from(context).inflate(R.layout.popup_content_layout, null);

        new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                if (null != mPopupWindow) {
                    v.setBackgroundColor(context.getResources().getColor(R.color.white));
                    anchorView1.setBackgroundColor(context.getResources().getColor(R.color.white));
                    mPopupWindow.dismiss();
                }
            }

        };
        // The first menu item resets its own background and forwards the position to onItemClick,
        // as a row tap does.
        contentView.findViewById(R.id.menu_item1).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                if(Configs.Utils.isFastClick()){
                    v.setBackgroundColor(context.getResources().getColor(R.color.white));
                    listener.onItemClick(position,anchorView1);
                }
            }

        });

        // The second menu item reports the group's FLnkID through onItemClick1, then whitens the
        // row and dismisses the popup.
        contentView.findViewById(R.id.menu_item2).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                v.setBackgroundColor(context.getResources().getColor(R.color.hui));
                listener.onItemClick1(position,list.get(position).getFLnkID(),anchorView1);
                anchorView1.setBackgroundColor(context.getResources().getColor(R.color.white));
                mPopupWindow.dismiss();

            }

        });
        // The popup is focusable (the last argument is true), so it takes input while shown.
        mPopupWindow = new PopupWindow(contentView, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);
        // 需要设置一下此参数，点击外边可消失
        mPopupWindow.setBackgroundDrawable(new ColorDrawable());

        int[] location = new int[2];

        View view = contentView;
        // A measure spec of 0 is UNSPECIFIED with size 0, so the content measures to its natural
        // size and is placed before it is shown.
        view.measure(0, 0);
        int height = view.getMeasuredHeight();
        int width = view.getMeasuredWidth();


        // 判断高度 从上往下展示还是从下往上展示。
        if (downY > (screenHeight/2)) {
            location[1] = downY - height;
        } else {
            location[1] = downY;
        }

        // 判断宽度。
        if (downX > (screenWidth/2)) {
            location[0] = downX - width;
        } else {
            location[0] = downX;
        }

        int x = 20;

        // A fixed shift of 20 px to the right is then added, so downX 200 in the left half gives x
        // = 220.
        location[0] = x + location[0];

        // With TOP | START gravity the offsets are measured from the window's top-left corner, in
        // raw screen coordinates.
        mPopupWindow.showAtLocation(mainView, Gravity.TOP | Gravity.START, location[0], location[1]);
        anchorView1.setBackgroundColor(context.getResources().getColor(R.color.hui));
        // popupWindow 消失监听
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                anchorView1.setBackgroundColor(context.getResources().getColor(R.color.white));
            }
        });
    }
}
