/*
 * Lists family members in swipeable rows. Swiping a row reveals edit and delete icons. Tapping the
 * row, or long-pressing it to open a popup menu, offers the same two actions. Every action reaches
 * OnItemClickListener as the position, "edit" or "delete", and the row's front frame. All rows
 * share the touch coordinates in downX/downY, which the long press uses to place the popup, and
 * one mPopupWindow, which is dismissed whenever any row opens or slides. The front frame's
 * background switches between hui and white to mark the row being acted on.
 */
package com.teltelix.aiyuehealth.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.RecyclerView;

import com.chauthai.swipereveallayout.SwipeRevealLayout;
import com.chauthai.swipereveallayout.ViewBinderHelper;
import com.teltelix.aiyuehealth.Configs;
import com.teltelix.aiyuehealth.R;
import com.teltelix.aiyuehealth.bean.AddFamilyDataBean;
import com.teltelix.aiyuehealth.bean.DictBean;

import java.util.List;
import java.util.Objects;

public class AddFamilyAdapter extends RecyclerView.Adapter<AddFamilyAdapter.Holder> {
    public List<AddFamilyDataBean> list;
    /**
     * Keeps each row's open or closed state keyed by FLnkID, so a recycled view is restored to the
     * state of the item it now shows. setOpenOnlyOne(true) in the constructor closes any other
     * open row when one opens.
     */
    public final ViewBinderHelper viewBinderHelper = new ViewBinderHelper();
    public Context context;
    public OnItemClickListener onItemClickListener;
    public List<DictBean.DataBean> GuanXiList;
    public PopupWindow mPopupWindow;
    /**
     * The screen size is used only to choose on which side of the touch point the popup appears.
     */
    public int screenHeight;
    public int screenWidth;
    /**
     * Raw screen coordinates of the most recent touch event on any row. Every row's touch listener
     * overwrites them, and showPopupWindow reads them.
     */
    public int downX,downY;
    public AddFamilyAdapter(List<AddFamilyDataBean> list, Context context, List<DictBean.DataBean> GuanXiList, int screenHeight, int screenWidth) {
        this.list = list;
        this.context = context;
        this.GuanXiList = GuanXiList;
        this.screenHeight = screenHeight;
        this.screenWidth = screenWidth;
        viewBinderHelper.setOpenOnlyOne(true);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Sets the given view's background to white. Nothing in this adapter calls it.
     */
    public void getscyy(View view) {
        view.setBackgroundColor(context.getResources().getColor(R.color.white));

    }

    public void setListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onBindViewHolder(@NonNull final Holder holder, @SuppressLint("RecyclerView") final int position) {
        AddFamilyDataBean homeListItem = list.get(position);
        // The key passed to bind must stay stable for an item, or its open state would attach to a
        // different row after recycling.
        viewBinderHelper.bind(holder.addfamilyadapter_SwipeReveal, homeListItem.getFLnkID());
        holder.addfamilyadapter_name.setText(list.get(position).getName());
        // The relation name comes from the dictionary entry whose DictID equals the member's
        // relation. If several match, the last wins; with no match the text is cleared.
        holder.addfamilyadapter_father.setText("");
        for (int i = 0; i < GuanXiList.size(); i++) {
            if (GuanXiList.get(i).getDictID() == list.get(position).getRelation()) {
                holder.addfamilyadapter_father.setText(GuanXiList.get(i).getDictName());
            }
        }
        holder.addfamilyadapter_shenfenhao.setText(Objects.toString(list.get(position).getIdCard(), ""));
        holder.addfamilyadapter_phone.setText(Objects.toString(list.get(position).getTelephone(), ""));
        holder.delete_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The delete and edit icons act only when Configs.Utils.isFastClick() returns
                // true. The row then closes with animation after the action is reported.
                if (Configs.Utils.isFastClick()){
                    onItemClickListener.onItemClick(position, "delete", holder.addfamilyadapter_Frame2);
                    holder.addfamilyadapter_SwipeReveal.close(true);
                }
            }
        });

        // The flag is read from the first item only, but when it is set, every row bound
        // afterwards is closed.
        if (list.get(0).getIsSwipeReveal()) {
            holder.addfamilyadapter_SwipeReveal.close(true);
        }
        holder.edit_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (Configs.Utils.isFastClick()){
                    onItemClickListener.onItemClick(position, "edit", holder.addfamilyadapter_Frame2);
                    holder.addfamilyadapter_SwipeReveal.close(true);
                }
            }
        });

        // A plain tap on the front frame reports "edit" with no isFastClick check, unlike the
        // icons.
        holder.addfamilyadapter_Frame2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClickListener.onItemClick(position, "edit", holder.addfamilyadapter_Frame2);
                holder.addfamilyadapter_SwipeReveal.close(true);
            }
        });

        // Returning true consumes the long press, so the release does not also deliver the
        // click above.
        holder.addfamilyadapter_Frame2.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                holder.addfamilyadapter_Frame2.setBackgroundColor(context.getResources().getColor(R.color.hui));
                showPopupWindow(position, holder.addfamilyadapter_Frame2_linear, downX, downY, holder.addfamilyadapter_Frame2);
                return true;
            }
        });

        // Rewires the front frame as the swipe state changes. While a row is sliding or open, its
        // click, long-click and touch handlers are removed, it turns white and the popup is
        // dismissed, so the revealed row ignores taps on its content. Closing reinstalls the
        // handlers. The reinstalled tap handler also turns the frame grey before reporting "edit".
        holder.addfamilyadapter_SwipeReveal.setSwipeListener(new SwipeRevealLayout.SwipeListener() {
            @Override
            public void onClosed(SwipeRevealLayout view) {
                holder.addfamilyadapter_Frame2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view1) {
                        view1.setBackgroundColor(context.getResources().getColor(R.color.hui));
                        onItemClickListener.onItemClick(position, "edit", holder.addfamilyadapter_Frame2);
                    }
                });
                holder.addfamilyadapter_Frame2.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View view) {
                        holder.addfamilyadapter_Frame2.setBackgroundColor(context.getResources().getColor(R.color.hui));
                        showPopupWindow(position, holder.addfamilyadapter_Frame2_linear, downX, downY, holder.addfamilyadapter_Frame2);
                        return true;
                    }
                });
                holder.addfamilyadapter_Frame2.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View view, MotionEvent motionEvent) {
                        // Turns the row grey on release and records coordinates for every event.
                        // Returning false lets the click and long-click handling still see the
                        // touch.
                        if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                            holder.addfamilyadapter_Frame2.setBackgroundColor(context.getResources().getColor(R.color.hui));
                        }
                        downX = (int) motionEvent.getRawX();
                        downY = (int) motionEvent.getRawY();
                        return false;
                    }
                });
            }

            @Override
            public void onOpened(SwipeRevealLayout view) {
                holder.addfamilyadapter_Frame2.setBackgroundColor(context.getResources().getColor(R.color.white));
                holder.addfamilyadapter_Frame2.setOnClickListener(null);
                holder.addfamilyadapter_Frame2.setOnLongClickListener(null);
                holder.addfamilyadapter_Frame2.setOnTouchListener(null);
                if (mPopupWindow!=null){
                    mPopupWindow.dismiss();
                }
            }

            @Override
            public void onSlide(SwipeRevealLayout view, float slideOffset) {
                holder.addfamilyadapter_Frame2.setBackgroundColor(context.getResources().getColor(R.color.white));
                holder.addfamilyadapter_Frame2.setOnClickListener(null);
                holder.addfamilyadapter_Frame2.setOnLongClickListener(null);
                holder.addfamilyadapter_Frame2.setOnTouchListener(null);
                if (mPopupWindow!=null){
                    mPopupWindow.dismiss();
                }
            }
        });
        // Installed at bind time so downX/downY already hold a position before the row has ever
        // been swiped and closed. A long press fires while the finger is still down, so the popup
        // uses the coordinates of the down or move events.
        holder.addfamilyadapter_Frame2.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    holder.addfamilyadapter_Frame2.setBackgroundColor(context.getResources().getColor(R.color.hui));

                }
                    downX = (int) motionEvent.getRawX();
                    downY = (int) motionEvent.getRawY();
                return false;
            }
        });
    }
    /**
     * Builds a new focusable popup each time and replaces mPopupWindow with it. The popup is
     * measured, then placed on the opposite side of the touch point from the nearer screen edge.
     * Example: with screenHeight 2000 and y 1500 (lower half), a popup 300 high gets top 1200,
     * which puts it above the finger. With screenWidth 1080, x 800 and width 400, left becomes
     * 400, and the shift of 20 makes it 420.
     */
    private void showPopupWindow(int poation,View view, int x, int y, FrameLayout Frame2) {
        Frame2.setBackgroundColor(context.getResources().getColor(R.color.hui));
         View popupView=  LayoutInflater.from(context).inflate(R.layout.popup_content_layout, null);
        View.OnClickListener cancelListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mPopupWindow!=null){
                    view.setBackgroundColor(context.getResources().getColor(R.color.white));
                    Frame2.setBackgroundColor(context.getResources().getColor(R.color.white));
                    mPopupWindow.dismiss();
                }
            }

        };
        //分别找到PopupWindow布局中的2个菜单项,并设置点击事件
        popupView. findViewById(R.id.menu_item1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                view.setBackgroundColor(context.getResources().getColor(R.color.hui));
                onItemClickListener.onItemClick(poation, "edit", Frame2);
                Frame2.setBackgroundColor(context.getResources().getColor(R.color.white));
                mPopupWindow.dismiss();
            }
        });
        popupView. findViewById(R.id.menu_item2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                view.setBackgroundColor(context.getResources().getColor(R.color.hui));
                onItemClickListener.onItemClick(poation, "delete", Frame2);
                Frame2.setBackgroundColor(context.getResources().getColor(R.color.white));
                mPopupWindow.dismiss();
            }
        });
        // Passing true makes the popup focusable, so a touch outside closes it. The background
        // drawable is set so that outside touches are handled.
        mPopupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable());
        int[] arr = new int[2];
        // measure(0, 0) passes an UNSPECIFIED spec in both directions, so the measured size is the
        // layout's natural content size.
        popupView.measure(0, 0);
        int h = popupView.getMeasuredHeight(); // 获取布局的宽高
        int w = popupView.getMeasuredWidth();// 获取布局的宽高
        if (y > screenHeight / 2) {
            arr[1] = y - h; //显示在上半屏
        } else {
            arr[1] = y;//显示在下半屏
        }

        if (x > screenWidth / 2) {
            arr[0] = x-w;
        } else { //显示在右半屏
            arr[0] = x;
        }
        arr[0]=arr[0]+20;
        // With TOP | START gravity, the offsets in arr are taken from the window's top-left
        // corner.
        mPopupWindow.showAtLocation(view, Gravity.TOP | Gravity.START, arr[0], arr[1]);
        Frame2.setBackgroundColor(context.getResources().getColor(R.color.hui));

        // Runs on every dismissal, including outside taps and the dismiss triggered by a swipe, so
        // the row never stays grey once the popup is gone.
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                Frame2.setBackgroundColor(context.getResources().getColor(R.color.white));
            }
        });
    }
    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.addfamily_adapter, parent, false);
        return new Holder(view);
    }

    /**
     * type is "edit" or "delete". frame2 is the row's front frame, which the receiver can use to
     * change its look.
     */
    public interface OnItemClickListener {
        void onItemClick(int position, String type, View frame2);
    }

    /**
     * Frame2 holds the front content that slides aside. The delete and edit icons sit beneath it
     * inside the SwipeRevealLayout.
     */
    public class Holder extends RecyclerView.ViewHolder {
        public LinearLayout addfamilyadapter_Frame2_linear;
        public TextView addfamilyadapter_name;
        public TextView addfamilyadapter_father;
        public TextView addfamilyadapter_shenfenhao;
        public TextView addfamilyadapter_phone;
        public ImageView delete_layout;
        public ImageView edit_layout;
        public FrameLayout addfamilyadapter_Frame1, addfamilyadapter_Frame2;
        public SwipeRevealLayout addfamilyadapter_SwipeReveal;

        public Holder(@NonNull View itemView) {
            super(itemView);
            addfamilyadapter_Frame2_linear = itemView.findViewById(R.id.addfamilyadapter_Frame2_linear);
            addfamilyadapter_name = itemView.findViewById(R.id.addfamilyadapter_name);
            addfamilyadapter_father = itemView.findViewById(R.id.addfamilyadapter_father);
            addfamilyadapter_shenfenhao = itemView.findViewById(R.id.addfamilyadapter_shenfenhao);
            addfamilyadapter_phone = itemView.findViewById(R.id.addfamilyadapter_phone);
            delete_layout = itemView.findViewById(R.id.delete_layout);
            edit_layout = itemView.findViewById(R.id.edit_layout);
            addfamilyadapter_Frame1 = itemView.findViewById(R.id.addfamilyadapter_Frame1);
            addfamilyadapter_Frame2 = itemView.findViewById(R.id.addfamilyadapter_Frame2);
            addfamilyadapter_SwipeReveal = itemView.findViewById(R.id.addfamilyadapter_SwipeReveal);
        }
    }
}
