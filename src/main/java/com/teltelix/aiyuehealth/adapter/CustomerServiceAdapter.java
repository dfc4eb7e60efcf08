/*
 * Binds a list of MessageBean chat entries into RecyclerView rows, where one inflated layout holds
 * every bubble and product-card variant. onBindViewHolder hides them all, then reveals the one
 * that matches the entry's Msgtype, its Stringtype and the adapter-wide typeshenfen. Touch
 * listeners on the text bubbles store raw screen coordinates in the shared downX/downY fields, and
 * the click that follows uses them to place a report popup near the finger. A date label appears
 * on the first row, and on any later row where AppUtils.daysBetween reports a gap of more than
 * five from the previous row.
 */
package com.teltelix.aiyuehealth.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.chauthai.swipereveallayout.SwipeRevealLayout;
import com.teltelix.aiyuehealth.R;
import com.teltelix.aiyuehealth.bean.MessageBean;
import com.teltelix.aiyuehealth.view.CustomRoundAngleImageView;

import androidx.annotation.NonNull;

import app.util.AppUtils;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import com.bumptech.glide.request.RequestOptions;

import com.bumptech.glide.Glide;

import com.chauthai.swipereveallayout.ViewBinderHelper;

/**
 * All rows share one ViewBinderHelper, so swipe state survives view recycling. The listener field
 * is read only when a product card is tapped, not when the row is bound.
 */
public class CustomerServiceAdapter extends RecyclerView.Adapter<CustomerServiceAdapter.Holder> {

    /**
     * Held by reference and not copied. getItemCount and every bind read it directly, so a caller
     * that changes it must notify the adapter before the next layout pass.
     */
    public List<MessageBean> list;
    /**
     * Used to inflate rows and the popup, for every Glide request and for the report toast.
     */
    public Context context;
    public OnItemClickListener listener;
    public boolean datatype;
    public String BenrenPhotoUrl;
    /**
     * Set once from the constructor's shenfen argument and applied to every row alike.
     */
    public String typeshenfen;


    /**
     * Holds only the most recently opened popup. Each showPopupWindow call replaces it, and the
     * report handler dismisses whichever instance this field points to at click time.
     */
    public PopupWindow mPopupWindow;
    /**
     * Used only to decide on which side of the touch point the popup opens, so it must be in the
     * same units as MotionEvent raw coordinates. The constructor takes height before width, so the
     * two int arguments are easy to swap.
     */
    public int screenWidth;
    public int screenHeight;
    /**
     * Last raw screen position seen by any bubble's touch listener. One pair is shared by all
     * rows, so it reflects whichever bubble was touched most recently.
     */
    public int downX;
    public int downY;
    /**
     * Keeps each row's SwipeRevealLayout open or closed state under a per-message key, so a
     * recycled view does not carry the swipe state of another message.
     */
    public final ViewBinderHelper viewBinderHelper = new ViewBinderHelper();

    public CustomerServiceAdapter(List<MessageBean> list, Context context,
                                  boolean datatype,
                                  String shenfen,
                                  String BenrenPhotoUrl,
                                  int screenHeight,
                                  int screenWidth) {
        this.list = list;
        this.context = context;
        this.datatype = datatype;
        this.typeshenfen = shenfen;
        this.BenrenPhotoUrl = BenrenPhotoUrl;
        this.screenHeight = screenHeight;
        this.screenWidth = screenWidth;
        // With open-only-one set, opening one row's swipe layout closes any other open row.
        viewBinderHelper.setOpenOnlyOne(true);
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself. The parent is still
        // passed so the layout's root parameters are resolved against it.
        View view = LayoutInflater.from(context).inflate(R.layout.customer_service_adapter, parent, false);
        return new Holder(view);
    }

    /**
     * The listeners created here capture i, so they act on the position this row had when it was
     * bound. A list change needs a rebind to refresh them.
     */
    @Override
    public void onBindViewHolder(@NonNull final Holder holder, final int i) {
        // Content binding sits in one try block. If anything throws, the stack trace is printed
        // and the row keeps whatever visibility it had reached, while the date block below still
        // runs in its own try.
        try {
            // Every section starts hidden; the branches below show only the one this message uses.
            holder.customer_service_adap_kefu.setVisibility(View.GONE);
            holder.customer_service_adap_guke.setVisibility(View.GONE);
            holder.customer_service_adap_kefu_doctor.setVisibility(View.GONE);
            holder.customer_service_adap_guke_doctor.setVisibility(View.GONE);
            holder.customer_service_adap_shangpin.setVisibility(View.GONE);
            holder.customer_service_adap_shangpin1.setVisibility(View.GONE);

            // Binding by getFLnkID restores this message's swipe state on the reused view. The key
            // must be unique per message, otherwise two rows share one open or closed state.
            viewBinderHelper.bind(holder.customer_service_adap_Linerar, list.get(i).getFLnkID());


            // Msgtype chooses the body: "消息" leads to a text bubble and "商品" to a product card. An
            // empty value or any other value leaves every section hidden by the reset above.
            if (!TextUtils.isEmpty(list.get(i).getMsgtype()) && list.get(i).getMsgtype().equals("消息")) {
                holder.customer_service_adap_shangpin.setVisibility(View.GONE);
                holder.customer_service_adap_shangpin1.setVisibility(View.GONE);

                // Failures in the text branch are caught here rather than by the outer handler,
                // and both handlers simply print the stack trace.
                try {
                    // With an empty Stringtype no side is known, so nothing is shown. Any value
                    // other than the two handled below also ends with every bubble hidden.
                    if (TextUtils.isEmpty(list.get(i).getStringtype())) {
                        holder.customer_service_adap_kefu.setVisibility(View.GONE);
                        holder.customer_service_adap_guke.setVisibility(View.GONE);
                        holder.customer_service_adap_kefudata.setVisibility(View.GONE);
                        holder.customer_service_adap_kefu_doctor.setVisibility(View.GONE);
                        holder.customer_service_adap_guke_doctor.setVisibility(View.GONE);
                    } else if (!TextUtils.isEmpty(list.get(i).getStringtype()) && list.get(i).getStringtype().equals("接收者")) {
                        // Listeners go on both the default and the doctor receiver text views on
                        // every bind, whichever one is visible, so a recycled view always has
                        // handlers bound to the current i.
                        holder.customer_service_adap_kefutext.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                showPopupWindow(i, holder.customer_service_adap_kefutext, downX, downY, holder.customer_service_adap_kefutext);

                            }
                        });
                        // Returning false leaves the event unconsumed, so the click listener above
                        // still fires. Every touch event, the release included, overwrites
                        // downX/downY, so the click reads the finger's last position.
                        holder.customer_service_adap_kefutext.setOnTouchListener(new View.OnTouchListener() {
                            @Override
                            public boolean onTouch(View v, MotionEvent event) {
                                downX = (int) event.getRawX();
                                downY = (int) event.getRawY();
                                return false;
                            }
                        });
                        holder.customer_service_adap_kefutext_doctor.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                showPopupWindow(i, holder.customer_service_adap_kefutext_doctor, downX, downY, holder.customer_service_adap_kefutext_doctor);
                            }
                        });
                        holder.customer_service_adap_kefutext_doctor.setOnTouchListener(new View.OnTouchListener() {
                            @Override
                            public boolean onTouch(View v, MotionEvent event) {
                                downX = (int) event.getRawX();
                                downY = (int) event.getRawY();
                                return false;
                            }
                        });
                        // typeshenfen must be non-null here. "医生端" switches to the separate doctor
                        // bubbles and loads the avatar without CircleCrop, while any
                        // other value uses the default bubbles with the transformation.
                        if (typeshenfen.equals("医生端")) {
                            // Doctor-style receiver bubble: text and avatar go to the _doctor
                            // views, and the avatar image is loaded without a transformation.
                            holder.customer_service_adap_kefu.setVisibility(View.GONE);
                            holder.customer_service_adap_guke.setVisibility(View.GONE);
                            holder.customer_service_adap_kefu_doctor.setVisibility(View.VISIBLE);
                            holder.customer_service_adap_guke_doctor.setVisibility(View.GONE);
                            holder.customer_service_adap_kefutext_doctor.setText(list.get(i).getMesg());
                            Glide.with(context).load(list.get(i).getBenrenPhotoUrl()).into(holder.customer_service_adap_kefuimage_doctor);
                        } else {
                            holder.customer_service_adap_kefu.setVisibility(View.VISIBLE);
                            holder.customer_service_adap_guke.setVisibility(View.GONE);
                            holder.customer_service_adap_kefu_doctor.setVisibility(View.GONE);
                            holder.customer_service_adap_guke_doctor.setVisibility(View.GONE);
                            holder.customer_service_adap_kefutext.setText(list.get(i).getMesg());
                            // CircleCrop is applied as a bitmap transform, so the avatar is
                            // cropped to a circle before Glide puts it in the ImageView.
                            Glide.with(context).load(list.get(i).getBenrenPhotoUrl()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(holder.customer_service_adap_kefuimage);
                        }
                    } else if (!TextUtils.isEmpty(list.get(i).getStringtype()) && list.get(i).getStringtype().equals("发送者")) {
                        // The sender side mirrors the receiver side. Both the doctor and the
                        // default sender text views get a click that opens the report popup and a
                        // touch listener that records its position.
                        holder.customer_service_adap_guketext_doctor.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                showPopupWindow(i, holder.customer_service_adap_guketext_doctor, downX, downY, holder.customer_service_adap_guketext_doctor);
                            }
                        });
                        holder.customer_service_adap_guketext_doctor.setOnTouchListener(new View.OnTouchListener() {
                            @Override
                            public boolean onTouch(View v, MotionEvent event) {
                                downX = (int) event.getRawX();
                                downY = (int) event.getRawY();
                                return false;
                            }
                        });
                        holder.customer_service_adap_guketext.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                showPopupWindow(i, holder.customer_service_adap_guketext, downX, downY, holder.customer_service_adap_guketext);
                            }
                        });
                        holder.customer_service_adap_guketext.setOnTouchListener(new View.OnTouchListener() {
                            @Override
                            public boolean onTouch(View v, MotionEvent event) {
                                downX = (int) event.getRawX();
                                downY = (int) event.getRawY();
                                return false;
                            }
                        });
                        // Same choice as for the receiver, but this branch reveals the guke views,
                        // which bind treats as the sender bubbles.
                        if (typeshenfen.equals("医生端")) {
                            holder.customer_service_adap_kefu.setVisibility(View.GONE);
                            holder.customer_service_adap_guke.setVisibility(View.GONE);
                            holder.customer_service_adap_kefu_doctor.setVisibility(View.GONE);
                            holder.customer_service_adap_guke_doctor.setVisibility(View.VISIBLE);
                            holder.customer_service_adap_guketext_doctor.setText(list.get(i).getMesg());
                            Glide.with(context).load(list.get(i).getBenrenPhotoUrl()).into(holder.customer_service_adap_gukeimage_doctor);
                        } else {
                            holder.customer_service_adap_kefu.setVisibility(View.GONE);
                            holder.customer_service_adap_guke.setVisibility(View.VISIBLE);
                            holder.customer_service_adap_kefu_doctor.setVisibility(View.GONE);
                            holder.customer_service_adap_guke_doctor.setVisibility(View.GONE);
                            holder.customer_service_adap_guketext.setText(list.get(i).getMesg());
                            Glide.with(context).load(list.get(i).getBenrenPhotoUrl()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(holder.customer_service_adap_gukeimage);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (!TextUtils.isEmpty(list.get(i).getMsgtype()) && list.get(i).getMsgtype().equals("商品")) {
                // Receiver product cards fill the shangpin1 set of views and sender cards fill the
                // shangpin set. Both read the same MessageBean fields in the same way.
                if (!TextUtils.isEmpty(list.get(i).getStringtype()) && list.get(i).getStringtype().equals("接收者")) {
                    holder.customer_service_adap_kefu.setVisibility(View.GONE);
                    holder.customer_service_adap_guke.setVisibility(View.GONE);
                    holder.customer_service_adap_kefu_doctor.setVisibility(View.GONE);
                    holder.customer_service_adap_guke_doctor.setVisibility(View.GONE);
                    holder.customer_service_adap_shangpin1.setVisibility(View.VISIBLE);
                    holder.customer_service_adap_shangpin.setVisibility(View.GONE);
                    // The placeholder shows until the avatar loads. Only the non-doctor style
                    // crops the avatar to a circle.
                    if (typeshenfen.equals("医生端")) {
                        Glide.with(context).load(list.get(i).getBenrenPhotoUrl()).placeholder(R.mipmap.ic_launcher2).into(holder.customer_service_adap_shangpin_imeg1);
                    } else {
                        Glide.with(context).load(list.get(i).getBenrenPhotoUrl()).placeholder(R.mipmap.ic_launcher2).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(holder.customer_service_adap_shangpin_imeg1);
                    }
                    // getPhones is used as an image path appended to the string from
                    // AppUtils.getSettings. When it is empty the launcher icon loads instead,
                    // which also replaces an image left behind by a recycled row.
                    if (!TextUtils.isEmpty(list.get(i).getPhones())) {
                        Glide.with(context).load(AppUtils.getSettings(context) + list.get(i).getPhones()).into(holder.customer_service_adap_shangpin_nameimage1);
                    } else {
                        Glide.with(context).load(R.mipmap.ic_launcher2).into(holder.customer_service_adap_shangpin_nameimage1);
                    }
                    // Every text field is written in both branches, an empty string included, so a
                    // recycled row never shows the previous card's values.
                    if (!TextUtils.isEmpty(list.get(i).getMesg())) {
                        holder.customer_service_adap_shangpin_name1.setText("" + list.get(i).getMesg());
                    } else {
                        holder.customer_service_adap_shangpin_name1.setText("");
                    }
                    // getIsboolaneal fills the zhekou view and getPrices fills the yuanjia view,
                    // each prefixed with the yuan sign, so "99" is shown as "￥99".
                    if (!TextUtils.isEmpty(list.get(i).getIsboolaneal())) {
                        holder.customer_service_adap_shangpin_zhekou1.setText("￥" + list.get(i).getIsboolaneal());
                    } else {
                        holder.customer_service_adap_shangpin_zhekou1.setText("");
                    }
                    if (!TextUtils.isEmpty(list.get(i).getPrices())) {
                        holder.customer_service_adap_shangpin_yuanjia1.setText("￥" + list.get(i).getPrices());
                    } else {
                        holder.customer_service_adap_shangpin_yuanjia1.setText("");
                    }
                    // The yuanjia price is struck through. Because the flag is OR-ed in, applying
                    // it again on a rebind changes nothing.
                    setStrikethroughSpan(holder.customer_service_adap_shangpin_yuanjia1);
                    // Passes the bind-time position i to onItemClick3. The listener field is read
                    // at tap time, so setListener must have been called by then.
                    holder.customer_service_adap_shangpin1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            listener.onItemClick3(i);
                        }
                    });
                } else if (!TextUtils.isEmpty(list.get(i).getStringtype()) && list.get(i).getStringtype().equals("发送者")) {
                    // Sender card: the same steps as the receiver card, written to the shangpin
                    // views instead.
                    holder.customer_service_adap_kefu.setVisibility(View.GONE);
                    holder.customer_service_adap_guke.setVisibility(View.GONE);
                    holder.customer_service_adap_kefu_doctor.setVisibility(View.GONE);
                    holder.customer_service_adap_guke_doctor.setVisibility(View.GONE);
                    holder.customer_service_adap_shangpin1.setVisibility(View.GONE);
                    holder.customer_service_adap_shangpin.setVisibility(View.VISIBLE);
                    if (typeshenfen.equals("医生端")) {
                        Glide.with(context).load(list.get(i).getBenrenPhotoUrl()).placeholder(R.mipmap.ic_launcher2).into(holder.customer_service_adap_shangpin_imeg);
                    } else {
                        Glide.with(context).load(list.get(i).getBenrenPhotoUrl()).placeholder(R.mipmap.ic_launcher2).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(holder.customer_service_adap_shangpin_imeg);
                    }
                    if (!TextUtils.isEmpty(list.get(i).getPhones())) {
                        Glide.with(context).load(AppUtils.getSettings(context) + list.get(i).getPhones()).into(holder.customer_service_adap_shangpin_nameimage);
                    } else {
                        Glide.with(context).load(R.mipmap.ic_launcher2).into(holder.customer_service_adap_shangpin_nameimage);
                    }
                    if (!TextUtils.isEmpty(list.get(i).getMesg())) {
                        holder.customer_service_adap_shangpin_name.setText("" + list.get(i).getMesg());
                    } else {
                        holder.customer_service_adap_shangpin_name.setText("");
                    }
                    if (!TextUtils.isEmpty(list.get(i).getIsboolaneal())) {
                        holder.customer_service_adap_shangpin_zhekou.setText("￥" + list.get(i).getIsboolaneal());
                    } else {
                        holder.customer_service_adap_shangpin_zhekou.setText("");
                    }
                    if (!TextUtils.isEmpty(list.get(i).getPrices())) {
                        holder.customer_service_adap_shangpin_yuanjia.setText("￥" + list.get(i).getPrices());
                    } else {
                        holder.customer_service_adap_shangpin_yuanjia.setText("");
                    }
                    setStrikethroughSpan(holder.customer_service_adap_shangpin_yuanjia);
                    holder.customer_service_adap_shangpin.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            listener.onItemClick3(i);
                        }
                    });
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Hidden before every date decision, so a recycled row does not keep a label that was
        // shown for another position.
        holder.customer_service_adap_kefudata.setVisibility(View.GONE);

        // Date binding has its own try block, so a bad date costs only this label and not the
        // content bound above.
        try {
            // The first row always gets a date label.
            if (i == 0) {
                // Today's date is formatted as yyyy-MM-dd. The label uses AppUtils.formatTime when
                // AppUtils.formatDate of the message date equals today's string, and
                // AppUtils.formatMonthDay otherwise.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                holder.customer_service_adap_kefudata.setVisibility(View.VISIBLE);
                Date curDate = new Date(System.currentTimeMillis());//获取当前时间
                // Both branches make the same calls, so an empty getDataes value goes to the same
                // AppUtils helpers, and anything they throw is caught below.
                if (!TextUtils.isEmpty(list.get(i).getDataes())) {
                    if (AppUtils.formatDate(list.get(i).getDataes()).equals(sdf.format(curDate))) {
                        String timex = AppUtils.formatTime(list.get(i).getDataes());
                        holder.customer_service_adap_kefudata.setText(timex);
                    } else {
                        String timex = AppUtils.formatMonthDay(list.get(i).getDataes());
                        holder.customer_service_adap_kefudata.setText(timex);
                    }
                } else {
                    if (AppUtils.formatDate(list.get(i).getDataes()).equals(sdf.format(curDate))) {
                        String timex = AppUtils.formatTime(list.get(i).getDataes());
                        holder.customer_service_adap_kefudata.setText(timex);
                    } else {
                        String timex = AppUtils.formatMonthDay(list.get(i).getDataes());
                        holder.customer_service_adap_kefudata.setText(timex);
                    }
                }
            } else {
                // A later row gets a label only when AppUtils.daysBetween from the previous row's
                // date to this one, minus 5, is positive. A result of 6 gives 1 and shows the
                // label, while 5 gives 0 and keeps it hidden, as does any negative result.
                if (AppUtils.daysBetween(list.get(i - 1).getDataes(), list.get(i).getDataes()) - 5 > 0) {
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                    holder.customer_service_adap_kefudata.setVisibility(View.VISIBLE);
                    Date curDate = new Date(System.currentTimeMillis());//获取当前时间
                    if (!TextUtils.isEmpty(list.get(i).getDataes())) {
                        if (AppUtils.formatDate(list.get(i).getDataes()).equals(sdf.format(curDate))) {
                            String timex = AppUtils.formatTime(list.get(i).getDataes());
                            holder.customer_service_adap_kefudata.setText(timex);
                        } else {
                            String timex = AppUtils.formatMonthDay(list.get(i).getDataes());
                            holder.customer_service_adap_kefudata.setText(timex);
                        }
                    } else {
                        if (AppUtils.formatDate(list.get(i).getDataes()).equals(sdf.format(curDate))) {
                            String timex = AppUtils.formatTime(list.get(i).getDataes());
                            holder.customer_service_adap_kefudata.setText(timex);
                        } else {
                            String timex = AppUtils.formatMonthDay(list.get(i).getDataes());
                            holder.customer_service_adap_kefudata.setText(timex);
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads the list's size on every call, so the row count follows the list once the adapter is
     * notified.
     */
    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Replaces the single callback that the product-card clicks use.
     */
    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Looks up every view of both bubble styles and both product cards once per inflated row.
     * Binding then only toggles their visibility and content.
     */
    public class Holder extends RecyclerView.ViewHolder {

        /**
         * Root swipe container that is passed to viewBinderHelper.bind.
         */
        public SwipeRevealLayout customer_service_adap_Linerar;
        /**
         * Sender product card. The shangpin1 views below make up the receiver card, which has the
         * same child views.
         */
        public RelativeLayout customer_service_adap_shangpin;
        public ImageView customer_service_adap_kefuimage, customer_service_adap_gukeimage, customer_service_adap_shangpin_nameimage;
        public TextView customer_service_adap_kefutext, customer_service_adap_guketext,
                customer_service_adap_shangpin_name, customer_service_adap_shangpin_zhekou, customer_service_adap_shangpin_yuanjia,
                customer_service_adap_kefudata;
        public RelativeLayout customer_service_adap_guke;
        public LinearLayout customer_service_adap_kefu;

        /**
         * Avatar image on the sender product card.
         */
        public CustomRoundAngleImageView customer_service_adap_shangpin_imeg;


        public ImageView customer_service_adap_shangpin_nameimage1;
        public TextView customer_service_adap_shangpin_name1, customer_service_adap_shangpin_zhekou1,
                customer_service_adap_shangpin_yuanjia1;
        public LinearLayout customer_service_adap_shangpin1;
        public CustomRoundAngleImageView customer_service_adap_shangpin_imeg1;

//医生的id
        public CustomRoundAngleImageView customer_service_adap_kefuimage_doctor, customer_service_adap_gukeimage_doctor;
        public TextView customer_service_adap_kefutext_doctor, customer_service_adap_guketext_doctor;
        public RelativeLayout customer_service_adap_guke_doctor;
        public LinearLayout customer_service_adap_kefu_doctor;

        public Holder(@NonNull View itemView) {
            super(itemView);

            customer_service_adap_Linerar = itemView.findViewById(R.id.customer_service_adap_Linerar);

            customer_service_adap_shangpin = itemView.findViewById(R.id.customer_service_adap_shangpin);
            customer_service_adap_shangpin_imeg = itemView.findViewById(R.id.customer_service_adap_shangpin_imeg);
            customer_service_adap_shangpin_nameimage = itemView.findViewById(R.id.customer_service_adap_shangpin_nameimage);
            customer_service_adap_shangpin_name = itemView.findViewById(R.id.customer_service_adap_shangpin_name);
            customer_service_adap_shangpin_zhekou = itemView.findViewById(R.id.customer_service_adap_shangpin_zhekou);
            customer_service_adap_shangpin_yuanjia = itemView.findViewById(R.id.customer_service_adap_shangpin_yuanjia);

            customer_service_adap_shangpin1 = itemView.findViewById(R.id.customer_service_adap_shangpin1);
            customer_service_adap_shangpin_imeg1 = itemView.findViewById(R.id.customer_service_adap_shangpin_imeg1);
            customer_service_adap_shangpin_nameimage1 = itemView.findViewById(R.id.customer_service_adap_shangpin_nameimage1);
            customer_service_adap_shangpin_name1 = itemView.findViewById(R.id.customer_service_adap_shangpin_name1);
            customer_service_adap_shangpin_zhekou1 = itemView.findViewById(R.id.customer_service_adap_shangpin_zhekou1);
            customer_service_adap_shangpin_yuanjia1 = itemView.findViewById(R.id.customer_service_adap_shangpin_yuanjia1);

            customer_service_adap_kefuimage = itemView.findViewById(R.id.customer_service_adap_kefuimage);
            customer_service_adap_gukeimage = itemView.findViewById(R.id.customer_service_adap_gukeimage);
            customer_service_adap_kefutext = itemView.findViewById(R.id.customer_service_adap_kefutext);
            customer_service_adap_guketext = itemView.findViewById(R.id.customer_service_adap_guketext);
            customer_service_adap_guke = itemView.findViewById(R.id.customer_service_adap_guke);
            customer_service_adap_kefu = itemView.findViewById(R.id.customer_service_adap_kefu);
            customer_service_adap_kefudata = itemView.findViewById(R.id.customer_service_adap_kefudata);

            //-------------------------------------------------------------------------------------------------------------
            //医生的id
            customer_service_adap_kefuimage_doctor = itemView.findViewById(R.id.customer_service_adap_kefuimage_doctor);
            customer_service_adap_gukeimage_doctor = itemView.findViewById(R.id.customer_service_adap_gukeimage_doctor);
            customer_service_adap_kefutext_doctor = itemView.findViewById(R.id.customer_service_adap_kefutext_doctor);
            customer_service_adap_guketext_doctor = itemView.findViewById(R.id.customer_service_adap_guketext_doctor);
            customer_service_adap_guke_doctor = itemView.findViewById(R.id.customer_service_adap_guke_doctor);
            customer_service_adap_kefu_doctor = itemView.findViewById(R.id.customer_service_adap_kefu_doctor);
        }
    }


    /**
     * Callbacks for the screen hosting the list. In this adapter only onItemClick3 is invoked,
     * with the tapped product card's position.
     */
    public interface OnItemClickListener {
        void onItemClick(boolean delete, double id, int type);

        void onItemClick2(int type, String seller, int sellerId, double code);

        void onItemClick3(int position);

        void onItemClick4(int position);

    }

    /**
     * Adds the strikethrough paint flag and keeps the other flags already set on the view.
     */
    private void setStrikethroughSpan(TextView textView) {
        textView.setPaintFlags(textView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
    }


    /**
     * Builds a new popup on every call and shows it at the given raw screen coordinates rather
     * than relative to the anchor. The anchor only supplies the window token for showAtLocation.
     * The downX/downY parameters shadow the fields of the same name.
     */
    private void showPopupWindow(final int position, View anchorView, int downX, int downY, final View view) {
        // Inflated with a null parent because the popup window becomes its container.
        final View contentView = LayoutInflater.from(context).inflate(R.layout.popup_content_layout, null);

        View.OnClickListener itemClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPopupWindow != null) {
                    mPopupWindow.dismiss();
                }
            }
        };

        // The first menu entry is hidden, so the popup shows only the report entry.
        contentView.findViewById(R.id.menu_item1).setVisibility(View.GONE);

        TextView menuItem = (TextView) contentView.findViewById(R.id.menu_item2);
        menuItem.setText("举报");


        contentView.findViewById(R.id.menu_item2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shows a fixed confirmation toast and then closes the popup.
                Toast.makeText(context, "您的举报已受理，平台正在核查处理，将第一时间与您联系，请耐心等待！", Toast.LENGTH_SHORT).show();
                mPopupWindow.dismiss();
            }
        });


        int popupWidth = ViewGroup.LayoutParams.WRAP_CONTENT;
        int popupHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
        // Both sizes wrap the content, and the last argument makes the popup focusable, so it
        // takes input while it is open.
        mPopupWindow = new PopupWindow(contentView, popupWidth, popupHeight, true);
        // The new ColorDrawable is transparent. Together with the focusable flag it lets a tap
        // outside the popup, or Back, close it.
        mPopupWindow.setBackgroundDrawable(new ColorDrawable());

        // location holds x at index 0 and y at index 1, measured from the top-left of the screen.
        int[] location = new int[2];

        // 计算弹出窗口的位置
        contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        // The content is measured before the popup is shown because a view that is not yet
        // attached has no size. UNSPECIFIED lets it report its natural size, which is used to
        // shift the popup away from the screen edges.
        int contentHeight = contentView.getMeasuredHeight();
        int contentWidth = contentView.getMeasuredWidth();

        // 判断手指操作的是屏幕上半部分还是下半部分
        if (downY > screenHeight / 2) {
            // 手指操作在屏幕下半部分，弹出窗口应该显示在手指的上方
            location[1] = downY - contentHeight;
        } else {
            // In the top half of the screen, the popup's top edge starts at the finger and the
            // popup opens downward.
            location[1] = downY;
        }

        // Horizontally the same rule applies: right of centre, the popup's right edge ends at the
        // finger; otherwise its left edge starts there.
        if (downX > screenWidth / 2) {
            location[0] = downX - contentWidth;
        } else {
            location[0] = downX;
        }

        // An offset of 20 is added in both cases. With screenWidth 1080, screenHeight 2000 and
        // content 300 by 200, a touch at (800, 1500) gives x = 800 − 300 + 20 = 520 and y = 1500 −
        // 200 = 1300. A touch at (200, 400) gives x 220 and y 400.
        location[0] = location[0] + 20;

        // 显示弹出窗口
        mPopupWindow.showAtLocation(anchorView, Gravity.TOP | Gravity.START, location[0], location[1]);
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {

            }
        });
    }
}
