/*
 * Shows medication records as rows with the drug name, dose and time labels, turning each record's
 * comma-separated time IDs into names from a dictionary list. The type string selects one of two
 * copies of the row: for 患者端 the SwipeRevealLayout copy, whose revealed delete button reports 删除
 * through OnItemClickListener, otherwise the linear copy. A long press on the frame layout opens a
 * popup whose item also reports 删除. That popup depends on shared state: downX and downY hold the
 * raw coordinates of the latest touch on any row, and mPopupWindow holds the last popup built so
 * that swiping can dismiss it. Swiping a row open removes its long-press and touch listeners, and
 * closing it installs them again.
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
import com.teltelix.aiyuehealth.R;
import com.teltelix.aiyuehealth.bean.DictBean;
import com.teltelix.aiyuehealth.bean.QueryMedicationRecordBean;

import androidx.annotation.NonNull;

import java.util.Arrays;
import java.util.List;

import com.chauthai.swipereveallayout.ViewBinderHelper;

public class QueryMedicationRecordAdapter extends RecyclerView.Adapter<QueryMedicationRecordAdapter.Holder> {
    public List<QueryMedicationRecordBean> list;
    public List<DictBean.DataBean> dataBeanList;
    public Context context;
    public String type;
    /**
     * Keeps the open or closed swipe state per record key, so a recycled view shows the state of
     * the record now bound to it; setOpenOnlyOne in the constructor closes the other rows when one
     * opens.
     */
    public final ViewBinderHelper viewBinderHelper = new ViewBinderHelper();
    /**
     * Raw screen coordinates of the most recent touch event, shared by every row and read by the
     * long-press handlers to place the popup.
     */
    public int downX,downY;
    /**
     * Holds the last popup created by showPopupWindow; the swipe callbacks dismiss it whichever
     * row opened it.
     */
    public PopupWindow mPopupWindow;
    /**
     * Screen size passed in by the caller; showPopupWindow compares the touch point with half of
     * each dimension.
     */
    public int screenHeight,screenWidth;
    public QueryMedicationRecordAdapter(List<QueryMedicationRecordBean> list, Context context, String type, List<DictBean.DataBean> dataBeanList, int screenHeight, int screenWidth) {
        this.context = context;
        this.list = list;
        this.type = type;
        this.dataBeanList = dataBeanList;
        this.screenHeight = screenHeight;
        this.screenWidth = screenWidth;
        viewBinderHelper.setOpenOnlyOne(true);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Paints the given view white, the colour used everywhere here to clear the grey highlight.
     */
    public void getscyy(View view){
        view.setBackgroundColor(context.getResources().getColor(R.color.white));
    }

    public OnItemClickListener listener;
    public interface OnItemClickListener {
        /**
         * type names the action (only 删除 is sent here) and view is the row's frame layout, so the
         * caller can reset its highlight.
         */
        void onItemClick(int position,String type,View view);
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull QueryMedicationRecordAdapter.Holder holder,int position) {
        QueryMedicationRecordBean queryMedicationRecordBean = list.get(position);
        // The binding is keyed by FLnkID, so each record needs a distinct ID or two rows would
        // share one swipe state.
        viewBinderHelper.bind(holder.query_medication_record_adapter_SwipeReveal,queryMedicationRecordBean.getFLnkID());
        // type must be non-null; any value other than 患者端 selects the linear copy.
        if (type.equals("患者端")){
            holder.my_report_adapter_linear1.setVisibility(View.GONE);
            holder.query_medication_record_adapter_SwipeReveal.setVisibility(View.VISIBLE);
        }else {
            holder.my_report_adapter_linear1.setVisibility(View.VISIBLE);
            holder.query_medication_record_adapter_SwipeReveal.setVisibility(View.GONE);
        }
        holder.query_medication_record_adapter_delete_layout.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Reports the deletion first, then closes the swipe layout with animation
                        // so the row does not stay open.
                        listener.onItemClick(position,"删除",holder.my_report_adapter_FrameLayout);
                        holder.query_medication_record_adapter_SwipeReveal.close(true);
                    }
                }
        );
        // Highlights the frame grey and opens the popup at the coordinates the touch listener
        // below stored from the press that started this long click.
        holder.my_report_adapter_FrameLayout.setOnLongClickListener(
                new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        holder.my_report_adapter_FrameLayout.setBackgroundColor(context.getResources().getColor(R.color.hui));
                        showPopupWindow(position, holder.my_report_adapter_FrameLayout, downX, downY,holder.my_report_adapter_FrameLayout);
                        return false;
                    }
                }
        );
        // Stores the raw coordinates of every event, including ACTION_DOWN before a long press
        // fires. Returning false leaves the event to the view itself, which still detects the long
        // press.
        holder.my_report_adapter_FrameLayout.setOnTouchListener(
                new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        downX = (int) event.getRawX();
                        downY = (int) event.getRawY();
                        return false;
                    }
                }
        );
        holder.query_medication_record_adapter_SwipeReveal.setSwipeListener(new SwipeRevealLayout.SwipeListener() {
            @Override
            public void onClosed(SwipeRevealLayout view) {
                // Installs the same long-press and touch handlers as onBindViewHolder, restoring
                // what onOpened and onSlide removed.
                holder.my_report_adapter_FrameLayout.setOnLongClickListener(
                        new View.OnLongClickListener() {
                            @Override
                            public boolean onLongClick(View v) {
                                holder.my_report_adapter_FrameLayout.setBackgroundColor(context.getResources().getColor(R.color.hui));
                                showPopupWindow(position, holder.my_report_adapter_FrameLayout, downX, downY,holder.my_report_adapter_FrameLayout);
                                return false;
                            }
                        }
                );
                holder.my_report_adapter_FrameLayout.setOnTouchListener(
                        new View.OnTouchListener() {
                            @Override
                            public boolean onTouch(View v, MotionEvent event) {
                                downX = (int) event.getRawX();
                                downY = (int) event.getRawY();
                                return false;
                            }
                        }
                );
            }

            @Override
            public void onOpened(SwipeRevealLayout view) {
                // Clears the highlight and detaches both handlers so an open row cannot pop the
                // menu. It also dismisses the shared popup, which may belong to another row.
                holder.my_report_adapter_FrameLayout.setBackgroundColor(context.getResources().getColor(R.color.white));
                holder.my_report_adapter_FrameLayout.setOnLongClickListener(null);
                holder.my_report_adapter_FrameLayout.setOnTouchListener(null);
                if (mPopupWindow != null) {
                    mPopupWindow.dismiss();
                }
            }

            @Override
            public void onSlide(SwipeRevealLayout view, float slideOffset) {
                // onSlide fires during any drag, including a closing one, so the handlers stay
                // detached until onClosed puts them back.
                holder.my_report_adapter_FrameLayout.setBackgroundColor(context.getResources().getColor(R.color.white));
                holder.my_report_adapter_FrameLayout.setOnLongClickListener(null);
                holder.my_report_adapter_FrameLayout.setOnTouchListener(null);
                if (mPopupWindow != null) {
                    mPopupWindow.dismiss();
                }
            }
        });
        holder.query_medication_record_adapter_ywname.setText(list.get(position).getDrugName());
        holder.query_medication_record_adapter_ywname1.setText(list.get(position).getDrugName());
        // Whole-number doses drop the decimal: 2.0 shows as "2 片/粒", while 1.5 falls to the else
        // branch and shows as "1.5 片/粒".
        if (isInt(list.get(position).getYYNum())){
            int s = (int)list.get(position).getYYNum();
            holder.query_medication_record_adapter_ywjl.setText(s +" "+"片/粒");
            holder.query_medication_record_adapter_ywjl1.setText(s +" "+"片/粒");
        }else {
            holder.query_medication_record_adapter_ywjl.setText(list.get(position).getYYNum() + " "+"片/粒");
            holder.query_medication_record_adapter_ywjl1.setText(list.get(position).getYYNum() + " "+"片/粒");
        }
        // Each comma-separated token is compared with every DictID as text. For YYDate "1,3", with
        // dictionary entries 1→A and 3→B, sj becomes " A B". Names follow the token order, and a
        // token matching no ID adds nothing.
        List<String> sjarray = Arrays.asList(list.get(position).getYYDate().split(","));
        String sj = "";
        for (int i = 0; i < sjarray.size(); i++) {
            for (int j = 0; j < dataBeanList.size(); j++) {
                int id = dataBeanList.get(j).getDictID();
                if (sjarray.get(i).equals(id+"")) {
                    sj = sj + " " + dataBeanList.get(j).getDictName();
                }
            }
        }
        // substring(1) drops the leading space added before the first name; with no match the
        // labels are set to empty text so a recycled row loses its old times.
        if (!TextUtils.isEmpty(sj)) {
            sj = sj.substring(1);
            holder.query_medication_record_adapter_ywsj.setText(sj);
            holder.query_medication_record_adapter_ywsj1.setText(sj);
        } else {
            holder.query_medication_record_adapter_ywsj.setText("");
            holder.query_medication_record_adapter_ywsj1.setText("");
        }
    }

    /**
     * Compares d with its truncated int value: 2.0 gives i = 2 and remainder 0, so it returns
     * true; 1.5 leaves 0.5, so false. For values below 1, i is 0 and d % 0 is NaN, so the result
     * is false and the decimal is kept.
     */
    public static boolean isInt(double d) {
        int i = (int) d;
        if (d % i == 0.0) {
            return true;
        } else {
            return false;
        }
    }

    @NonNull
    @Override
    public QueryMedicationRecordAdapter.Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.query_medication_record_adapter, parent, false);
        return new QueryMedicationRecordAdapter.Holder(view);
    }

    /**
     * Builds a new PopupWindow on each call and overwrites mPopupWindow. Both callers pass the
     * same frame layout as view and anchorView.
     */
    private void showPopupWindow(final int position,View view, int x, int y,FrameLayout anchorView){
        anchorView.setBackgroundColor(context.getResources().getColor(R.color.hui));
        // Resets the anchor to white on every dismissal path, including a touch outside the popup.
        PopupWindow.OnDismissListener onDismissListener = new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                anchorView.setBackgroundColor(context.getResources().getColor(R.color.white));
            }
        };
        View contentView = LayoutInflater.from(context).inflate(R.layout.popup_content_layout, null);
        View.OnClickListener menuItemListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPopupWindow != null) {
                    v.setBackgroundColor(context.getResources().getColor(R.color.white));
                    anchorView.setBackgroundColor(context.getResources().getColor(R.color.white));
                    mPopupWindow.dismiss();
                }
            }
        };
        // Only the second menu item is shown; it reports 删除 for the captured position before
        // closing the popup.
        contentView.findViewById(R.id.menu_item1).setVisibility(View.GONE);
        contentView.findViewById(R.id.menu_item2).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        v.setBackgroundColor(context.getResources().getColor(R.color.hui));
                        listener.onItemClick(position,"删除",anchorView);
                        anchorView.setBackgroundColor(context.getResources().getColor(R.color.white));
                        mPopupWindow.dismiss();
                    }
                }
        );

        // The window is focusable, and a non-null background is set so a touch outside can dismiss
        // it.
        mPopupWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable());

        int[] location = new int[2];
        int popupHeight, popupWidth;
        // 获取popup的宽高。测量
        contentView.measure(0, 0);
        popupHeight = contentView.getMeasuredHeight();
        popupWidth = contentView.getMeasuredWidth();
        // The popup opens toward the screen centre. With screenHeight 1920 and a press at y 1500,
        // it sits above the finger at 1500 − popupHeight. With screenWidth 1080, x 800 and
        // popupWidth 300, it starts at 500, and the 20 px shift makes that 520.
        if (y > screenHeight / 2) {
            location[1] = y - popupHeight;
        } else {
            location[1] = y;
        }
        if (x > screenWidth / 2) {
            location[0] = x - popupWidth;
        } else {
            location[0] = x;
        }
        location[0] = location[0] + 20;
        // TOP | START makes the offsets absolute window coordinates, matching the raw coordinates
        // stored by the touch listeners.
        mPopupWindow.showAtLocation(view, Gravity.TOP | Gravity.START,
                location[0], location[1]);
        anchorView.setBackgroundColor(context.getResources().getColor(R.color.hui));
        // The dismiss listener is attached only after showing; from then on any dismissal resets
        // the anchor background.
        mPopupWindow.setOnDismissListener(onDismissListener);
    }
    /**
     * Holds both copies of each label; the bind fills each pair identically, so whichever copy
     * type shows has the same content.
     */
    public class Holder extends RecyclerView.ViewHolder{
        public TextView query_medication_record_adapter_ywname,query_medication_record_adapter_ywname1,query_medication_record_adapter_ywjl1,query_medication_record_adapter_ywsj1, query_medication_record_adapter_ywjl, query_medication_record_adapter_ywsj;
        public LinearLayout query_medication_record_adapter_delete_layout;
        public SwipeRevealLayout query_medication_record_adapter_SwipeReveal;
        public FrameLayout my_report_adapter_FrameLayout;
        public LinearLayout my_report_adapter_linear1;
        public Holder(@NonNull View itemView) {
            super(itemView);
            my_report_adapter_FrameLayout = itemView.findViewById(R.id.my_report_adapter_FrameLayout);
            query_medication_record_adapter_ywname = itemView.findViewById(R.id.query_medication_record_adapter_ywname);
            query_medication_record_adapter_ywjl = itemView.findViewById(R.id.query_medication_record_adapter_ywjl);
            query_medication_record_adapter_ywsj = itemView.findViewById(R.id.query_medication_record_adapter_ywsj);
            query_medication_record_adapter_SwipeReveal = itemView.findViewById(R.id.query_medication_record_adapter_SwipeReveal);
            query_medication_record_adapter_delete_layout = itemView.findViewById(R.id.query_medication_record_adapter_delete_layout);
            my_report_adapter_linear1 = itemView.findViewById(R.id.my_report_adapter_linear1);
            query_medication_record_adapter_ywname1 = itemView.findViewById(R.id.query_medication_record_adapter_ywname1);
            query_medication_record_adapter_ywjl1 = itemView.findViewById(R.id.query_medication_record_adapter_ywjl1);
            query_medication_record_adapter_ywsj1 = itemView.findViewById(R.id.query_medication_record_adapter_ywsj1);
        }
    }
}
