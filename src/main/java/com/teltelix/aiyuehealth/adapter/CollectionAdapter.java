/*
 * Shows saved entries in a RecyclerView from one of two lists: when `list` has entries every row
 * shows its goods section (image, name, computed total, date), otherwise rows come from `list1`
 * and show the article section (title, date, read count, optional cover). Each row sits in a
 * SwipeRevealLayout that is tied to two ViewBinderHelpers by the bean's link ID. Opening or
 * sliding it removes the content's click, long-press and touch listeners, and closing puts them
 * back. Taps, the revealed delete strip and the popup menu all report through OnItemClickListener
 * with a type string: "商品", "资讯" or "删除". Touch listeners record raw screen coordinates in
 * `downX`/`downY`, and long-press handlers pass these to showPopupWindow to place the menu near
 * the finger.
 */
package com.teltelix.aiyuehealth.adapter;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnLongClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chauthai.swipereveallayout.SwipeRevealLayout;
import com.google.gson.Gson;
import com.teltelix.aiyuehealth.Configs;
import com.teltelix.aiyuehealth.R;
import com.teltelix.aiyuehealth.bean.MyCollectionBean;
import com.teltelix.aiyuehealth.bean.MyCollectionBean1;
import com.teltelix.aiyuehealth.util.Arith;
import com.teltelix.aiyuehealth.view.CustomRoundAngleImageView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import java.util.List;

import app.util.AppUtils;

import com.bumptech.glide.Glide;

import com.chauthai.swipereveallayout.ViewBinderHelper;

public class CollectionAdapter extends RecyclerView.Adapter<CollectionAdapter.Holder> {

    /**
     * Goods entries; when non-empty they take precedence over `list1` for both the item count and
     * binding.
     */
    public List<MyCollectionBean> list;
    /**
     * Article entries, used only when `list` is empty.
     */
    public List<MyCollectionBean1> list1;
    public Context context;
    /**
     * `downX`/`downY` hold the latest raw screen coordinates written by any row's touch listener
     * and are read by the long-press handlers; all rows share them.
     */
    public int type,downX,downY;
    public CollectionAdapter.OnItemClickListener listener;
    /**
     * Every bound row is registered with both helpers under the same link ID, and both allow only
     * one open row at a time.
     */
    public final ViewBinderHelper viewBinderHelper = new ViewBinderHelper();
    public final ViewBinderHelper viewBinderHelper1 = new ViewBinderHelper();
    /**
     * Half of `screenHeight` and half of `screenWidth` decide which side of the touch point
     * showPopupWindow opens the menu on.
     */
    public int screenHeight;// 屏幕高度
    public int screenWidth;// 屏幕宽度
    /**
     * Holds the popup created by the latest long press; swipe callbacks dismiss it, and the next
     * long press replaces it.
     */
    public PopupWindow mPopupWindow;// 声明一个弹出框

    /**
     * `list` must be non-null because getItemCount and onBindViewHolder always call its size().
     * `list1` must be non-null whenever `list` is empty.
     */
    public CollectionAdapter(List<MyCollectionBean> list, Context context, List<MyCollectionBean1> list1, int type, int screenHeight, int screenWidth) {
        this.list = list;
        this.list1 = list1;
        this.context = context;
        this.type = type;
        this.screenHeight = screenHeight;
        this.screenWidth = screenWidth;
        // With open-only-one set, revealing one row's delete strip closes any other row bound to
        // the same helper.
        viewBinderHelper.setOpenOnlyOne(true);
        viewBinderHelper1.setOpenOnlyOne(true);

    }


    @Override
    public int getItemCount() {
        // Example: `list` with 3 entries and `list1` with 5 gives 3. An empty `list` falls back to
        // the size of `list1`.
        if (list.size() > 0) {
            return list.size();
        } else {
            return list1.size();
        }
    }

    /**
     * Resets the given view's background to the white color resource.
     */
    public void getscyy(View view) {
        view.setBackgroundColor(context.getResources().getColor(R.color.white));
    }

    public void setListener(CollectionAdapter.OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Receives the row position, the action string ("商品", "资讯" or "删除") and the row content view
     * whose background was changed.
     */
    public interface OnItemClickListener {
        public void onItemClick(int position, String type, View view);
    }

    /**
     * Binds one row. It first ties the swipe layout to the helpers and closes it, then fills the
     * goods or the article section, hiding the other, and installs that section's listeners. The
     * listeners capture `position` and `holder`.
     */
    @Override
    @RequiresApi(api = Build.VERSION_CODES.M)
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        if (list.size() > 0) {
            MyCollectionBean bean = list.get(position);
            viewBinderHelper.bind(holder.mycollection_adapter_SwipeRevealLayout, bean.getFLnkID());
            viewBinderHelper1.bind(holder.mycollection_adapter_SwipeRevealLayout, bean.getFLnkID());
            // Forced closed without animation after binding, so a freshly bound row starts with
            // its delete strip hidden even if the helpers had it recorded as open.
            holder.mycollection_adapter_SwipeRevealLayout.close(false);
        } else if (list1.size() > 0) {
            MyCollectionBean1 bean = list1.get(position);
            viewBinderHelper1.bind(holder.mycollection_adapter_SwipeRevealLayout, bean.getFLnkID());
            viewBinderHelper.bind(holder.mycollection_adapter_SwipeRevealLayout, bean.getFLnkID());
            holder.mycollection_adapter_SwipeRevealLayout.close(false);
        }

        if (list.size() > 0) {
            // The divider view is hidden only on the last row, so no line appears under the final
            // entry.
            if (position == list.size() - 1) {
                holder.mycollection_adapter_View.setVisibility(View.GONE);
            } else {
                holder.mycollection_adapter_View.setVisibility(View.VISIBLE);
            }
            // Both sections live in one layout, so the unused one must be hidden on every bind of
            // a recycled holder.
            holder.mycollection_adapter_zixun.setVisibility(View.GONE);
            holder.mycollection_adapter_shipping.setVisibility(View.VISIBLE);

            // The image address is the string from AppUtils.getSettings with the bean's photo path
            // appended.
            Glide.with(context).load(AppUtils.getSettings(context) + list.get(position).getPhoto()).into(holder.mycollection_adapter_shipping_image);
            holder.mycollection_adapter_shipping_name.setText(list.get(position).getName());

            // Price and discount are each scaled by 0.01 and then combined with Arith.mul. For
            // example, a price of 12345 and a discount of 80 give 123.45 × 0.8 = 98.76 as the
            // shown total.
            double price = Arith.mul(0.01, list.get(position).getPrice());
            Double discount = Arith.mul(0.01, list.get(position).getDiscount());
            double sum = Arith.mul(discount, price);
            holder.mycollection_adapter_shipping_jiage.setText("总价： ￥ " + sum);
            // If date formatting throws, the exception is printed and the time text is not
            // updated.
            try {
                String month = AppUtils.formatMonthDay(list.get(position).getDate());
                String time = AppUtils.formatTime(list.get(position).getDate());
                holder.mycollection_adapter_shipping_time.setText(month + " " + time);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // The tap goes through only when Configs.Utils.isFastClick() returns true. The row
            // turns gray before the listener is told, so the caller receives a highlighted view.
            holder.mycollection_adapter_shipping.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (Configs.Utils.isFastClick()) {
                        holder.mycollection_adapter_shipping.setBackgroundColor(context.getResources().getColor(R.color.hui));
                        listener.onItemClick(position, "商品", holder.mycollection_adapter_shipping);
                    }
                }
            });

            // The delete strip passes the goods content view, not the strip itself, so the caller
            // can reset that row's background, and then animates the row closed.
            holder.mycollection_adapter_delite_linear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onItemClick(position, "删除", holder.mycollection_adapter_shipping);
                    holder.mycollection_adapter_SwipeRevealLayout.close(true);
                }
            });

            // Returning true consumes the long press, so the click listener does not also fire on
            // release.
            holder.mycollection_adapter_shipping.setOnLongClickListener(new OnLongClickListener() {
                // Shows the delete popup at the last recorded touch point.
                @Override
                public boolean onLongClick(View view) {
                    holder.mycollection_adapter_shipping.setBackgroundColor(context.getResources().getColor(R.color.hui));
                    showPopupWindow(position, holder.mycollection_adapter_shipping, downX, downY, holder.mycollection_adapter_shipping);
                    return true;
                }
            });

            // Records coordinates on every event and returns false, so the view's own click and
            // long-press detection still receives the events. ACTION_UP also grays the row.
            holder.mycollection_adapter_shipping.setOnTouchListener(new OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    if (motionEvent.getAction() == MotionEvent.ACTION_UP)
                        holder.mycollection_adapter_shipping.setBackgroundColor(context.getResources().getColor(R.color.hui));
                    downX = (int) motionEvent.getRawX();
                    downY = (int) motionEvent.getRawY();
                    return false;
                }
            });
            // onOpened and onSlide strip the content's listeners so a drag or an open row does not
            // trigger taps or popups. onClosed installs the same four listeners again, so these
            // bodies must stay in step with the ones set above.
            holder.mycollection_adapter_SwipeRevealLayout.setSwipeListener(new SwipeRevealLayout.SwipeListener() {
                @Override
                public void onClosed(SwipeRevealLayout swipeRevealLayout) {
                    holder.mycollection_adapter_shipping.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (Configs.Utils.isFastClick()) {
                                view.setBackgroundColor(context.getResources().getColor(R.color.hui));
                                listener.onItemClick(position, "商品", holder.mycollection_adapter_shipping);
                            }
                        }
                    });

                    holder.mycollection_adapter_delite_linear.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            listener.onItemClick(position, "删除", holder.mycollection_adapter_shipping);
                            holder.mycollection_adapter_SwipeRevealLayout.close(true);
                        }
                    });

                    holder.mycollection_adapter_shipping.setOnLongClickListener(new OnLongClickListener() {
                        @Override
                        public boolean onLongClick(View view) {
                            holder.mycollection_adapter_shipping.setBackgroundColor(context.getResources().getColor(R.color.hui));
                            showPopupWindow(position, holder.mycollection_adapter_shipping, downX, downY, holder.mycollection_adapter_shipping);
                            return true;
                        }
                    });

                    holder.mycollection_adapter_shipping.setOnTouchListener(new OnTouchListener() {
                        @Override
                        public boolean onTouch(View view, MotionEvent motionEvent) {
                            if (motionEvent.getAction() == MotionEvent.ACTION_UP)
                                holder.mycollection_adapter_shipping.setBackgroundColor(context.getResources().getColor(R.color.hui));
                            downX = (int) motionEvent.getRawX();
                            downY = (int) motionEvent.getRawY();
                            return false;
                        }
                    });
                }

                // Once the delete strip is fully revealed, the content is whitened, made inert and
                // any open popup is closed.
                @Override
                public void onOpened(SwipeRevealLayout swipeRevealLayout) {
                    holder.mycollection_adapter_shipping.setBackgroundColor(context.getResources().getColor(R.color.white));
                    holder.mycollection_adapter_shipping.setOnClickListener(null);
                    holder.mycollection_adapter_shipping.setOnLongClickListener(null);
                    holder.mycollection_adapter_shipping.setOnTouchListener(null);
                    if (mPopupWindow != null) {
                        mPopupWindow.dismiss();
                    }
                }

                // Runs on each drag step, so press highlighting and a popup from a long press are
                // cancelled as soon as the row starts to slide.
                @Override
                public void onSlide(SwipeRevealLayout swipeRevealLayout, float v) {
                    holder.mycollection_adapter_shipping.setBackgroundColor(context.getResources().getColor(R.color.white));
                    holder.mycollection_adapter_shipping.setOnClickListener(null);
                    holder.mycollection_adapter_shipping.setOnLongClickListener(null);
                    holder.mycollection_adapter_shipping.setOnTouchListener(null);
                    if (mPopupWindow != null) {
                        mPopupWindow.dismiss();
                    }
                }

            });

        } else {
            // Article rows: same divider rule, applied against the size of `list1`.
            if (position == list1.size() - 1) {
                holder.mycollection_adapter_View.setVisibility(View.GONE);
            } else {
                holder.mycollection_adapter_View.setVisibility(View.VISIBLE);
            }

            // The delete strip reports with the article content view and then animates the row
            // closed.
            holder.mycollection_adapter_delite_linear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onItemClick(position, "删除", holder.mycollection_adapter_zixun);
                    holder.mycollection_adapter_SwipeRevealLayout.close(true);
                }
            });

            // Shows the article section and hides the goods section left over from a recycled
            // holder.
            holder.mycollection_adapter_zixun.setVisibility(View.VISIBLE);
            holder.mycollection_adapter_shipping.setVisibility(View.GONE);
            holder.mycollection_adapter_zixun_name.setText(list1.get(position).getTitle());
            // An empty or null date leaves the time text blank.
            holder.mycollection_adapter_zixun_time.setText("");
            if (!TextUtils.isEmpty(list1.get(position).getDate())) {
                try {
                    String month = AppUtils.formatMonthDay(list1.get(position).getDate());
                    String time = AppUtils.formatTime(list1.get(position).getDate());
                    holder.mycollection_adapter_zixun_time.setText(month + " " + time);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Counts below 9999 are shown as plain numbers. Larger counts are shown in units of
            // 10000 with the 万 suffix. For example, 30000 divides evenly and shows 3万, while 12345
            // shows the result of Arith.div(12345, 10000, 2) followed by 万.
            if (list1.get(position).getReadNum() < 9999) {
                holder.mycollection_adapter_zixun_yeuduliang.setText(list1.get(position).getReadNum() + "");
            } else {
                int wan = 10000;
                int dayreadNum = list1.get(position).getReadNum();
                try {
                    if (dayreadNum % wan != 0) {
                        double div = Arith.div(dayreadNum, wan, 2);
                        holder.mycollection_adapter_zixun_yeuduliang.setText(div + "万");
                    } else {
                        int dashu = (dayreadNum / wan);
                        holder.mycollection_adapter_zixun_yeuduliang.setText(dashu + "万");
                    }
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
            // When getFMType() is 1, getFMRes() is parsed with Gson as a JSON string array and its
            // first element is loaded after the settings prefix. Any other value clears the image
            // so a recycled holder does not keep an earlier picture.
            if (list1.get(position).getFMType() == 1) {
                String fmRes = list1.get(position).getFMRes();
                Gson gson = new Gson();
                String[] fromJson = gson.fromJson(fmRes, String[].class);
                Glide.with(context).load(AppUtils.getSettings(context) + fromJson[0]).into(holder.mycollection_adapter_zixun_image);
            } else {
                Glide.with(context).clear(holder.mycollection_adapter_zixun_image);
            }

            // Same fast-click guard and gray highlight as goods rows, but with the "资讯" type and
            // the article view.
            holder.mycollection_adapter_zixun.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (Configs.Utils.isFastClick()) {
                        view.setBackgroundColor(context.getResources().getColor(R.color.hui));
                        listener.onItemClick(position, "资讯", holder.mycollection_adapter_zixun);
                    }
                }
            });

            holder.mycollection_adapter_zixun.setOnLongClickListener(new OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    holder.mycollection_adapter_zixun.setBackgroundColor(context.getResources().getColor(R.color.hui));
                    showPopupWindow(position, holder.mycollection_adapter_zixun, downX, downY, holder.mycollection_adapter_zixun);
                    return true;
                }
            });

            // Stores raw coordinates for the long press and returns false so normal click handling
            // continues.
            holder.mycollection_adapter_zixun.setOnTouchListener(new OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    if (motionEvent.getAction() == MotionEvent.ACTION_UP)
                        holder.mycollection_adapter_zixun.setBackgroundColor(context.getResources().getColor(R.color.hui));
                    downX = (int) motionEvent.getRawX();
                    downY = (int) motionEvent.getRawY();
                    return false;
                }
            });

            // Same strip-and-restore swipe handling as goods rows, applied to the article content
            // view.
            holder.mycollection_adapter_SwipeRevealLayout.setSwipeListener(new SwipeRevealLayout.SwipeListener() {
                @Override
                public void onClosed(SwipeRevealLayout swipeRevealLayout) {

                    holder.mycollection_adapter_zixun.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (Configs.Utils.isFastClick()) {
                                view.setBackgroundColor(context.getResources().getColor(R.color.hui));
                                listener.onItemClick(position, "资讯", holder.mycollection_adapter_zixun);
                            }
                        }
                    });

                    holder.mycollection_adapter_zixun.setOnLongClickListener(new OnLongClickListener() {
                        @Override
                        public boolean onLongClick(View view) {
                            holder.mycollection_adapter_zixun.setBackgroundColor(context.getResources().getColor(R.color.hui));
                            showPopupWindow(position, holder.mycollection_adapter_zixun, downX, downY, holder.mycollection_adapter_zixun);
                            return true;
                        }
                    });

                    holder.mycollection_adapter_zixun.setOnTouchListener(new OnTouchListener() {
                        @Override
                        public boolean onTouch(View view, MotionEvent motionEvent) {
                            if (motionEvent.getAction() == MotionEvent.ACTION_UP)
                                holder.mycollection_adapter_zixun.setBackgroundColor(context.getResources().getColor(R.color.hui));
                            downX = (int) motionEvent.getRawX();
                            downY = (int) motionEvent.getRawY();
                            return false;
                        }
                    });
                }

                @Override
                public void onOpened(SwipeRevealLayout swipeRevealLayout) {
                    holder.mycollection_adapter_zixun.setBackgroundColor(context.getResources().getColor(R.color.white));
                    holder.mycollection_adapter_zixun.setOnClickListener(null);
                    holder.mycollection_adapter_zixun.setOnLongClickListener(null);
                    holder.mycollection_adapter_zixun.setOnTouchListener(null);
                    if (mPopupWindow != null) {
                        mPopupWindow.dismiss();
                    }
                }

                @Override
                public void onSlide(SwipeRevealLayout swipeRevealLayout, float v) {
                    holder.mycollection_adapter_zixun.setBackgroundColor(context.getResources().getColor(R.color.white));
                    holder.mycollection_adapter_zixun.setOnClickListener(null);
                    holder.mycollection_adapter_zixun.setOnLongClickListener(null);
                    holder.mycollection_adapter_zixun.setOnTouchListener(null);
                    if (mPopupWindow != null) {
                        mPopupWindow.dismiss();
                    }
                }
            });

        }


    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating against `parent` without attaching gives the row correct layout params and
        // leaves attachment to RecyclerView.
        View view = LayoutInflater.from(context).inflate(R.layout.mycollection_adapter, parent, false);
        return new Holder(view);
    }

    /**
     * One holder serves both row kinds; onBindViewHolder decides which section is visible.
     */
    public class Holder extends RecyclerView.ViewHolder {
        public SwipeRevealLayout mycollection_adapter_SwipeRevealLayout;
        public LinearLayout mycollection_adapter_shipping;
        public LinearLayout mycollection_adapter_delite_linear;
        public LinearLayout mycollection_adapter_zixun;
        public CustomRoundAngleImageView mycollection_adapter_shipping_image;
        public CustomRoundAngleImageView mycollection_adapter_zixun_image;
        public TextView mycollection_adapter_shipping_name;
        public TextView mycollection_adapter_shipping_jiage;
        public TextView mycollection_adapter_shipping_time;
        public TextView mycollection_adapter_zixun_name;
        public TextView mycollection_adapter_zixun_time;
        public TextView mycollection_adapter_zixun_yeuduliang;
        public View mycollection_adapter_View;

        public Holder(@NonNull View itemView) {
            super(itemView);
            mycollection_adapter_View = itemView.findViewById(R.id.mycollection_adapter_View);
            mycollection_adapter_SwipeRevealLayout = (SwipeRevealLayout)itemView. findViewById(R.id.mycollection_adapter_SwipeRevealLayout);
            mycollection_adapter_delite_linear = (LinearLayout)itemView. findViewById(R.id.mycollection_adapter_delite_linear);
            mycollection_adapter_zixun = (LinearLayout)itemView.findViewById(R.id.mycollection_adapter_zixun);
            mycollection_adapter_shipping = (LinearLayout)itemView. findViewById(R.id.mycollection_adapter_shipping);
            mycollection_adapter_shipping_image = (CustomRoundAngleImageView)itemView.findViewById(R.id.mycollection_adapter_shipping_image);
            mycollection_adapter_zixun_image = (CustomRoundAngleImageView)itemView. findViewById(R.id.mycollection_adapter_zixun_image);
            mycollection_adapter_shipping_name = (TextView)itemView.findViewById(R.id.mycollection_adapter_shipping_name);
            mycollection_adapter_shipping_jiage = (TextView)itemView. findViewById(R.id.mycollection_adapter_shipping_jiage);
            mycollection_adapter_shipping_time = (TextView)itemView. findViewById(R.id.mycollection_adapter_shipping_time);
            mycollection_adapter_zixun_name = (TextView)itemView. findViewById(R.id.mycollection_adapter_zixun_name);
            mycollection_adapter_zixun_time = (TextView)itemView. findViewById(R.id.mycollection_adapter_zixun_time);
            mycollection_adapter_zixun_yeuduliang = (TextView)itemView. findViewById(R.id.mycollection_adapter_zixun_yeuduliang);
        }
    }

    /**
     * Builds and shows the delete menu for row `positin`. `parent` only serves as the window
     * anchor for showAtLocation, `x`/`y` are raw screen coordinates, and `viewaa` is the row kept
     * gray while the menu is open.
     */
    private void showPopupWindow(final int positin, final View parent, int x, int y, View viewaa) {
        viewaa.setBackgroundColor(context.getResources().getColor(R.color.hui));
        View popupWindow_view = LayoutInflater.from(context).inflate(R.layout.popup_content_layout, null, false);
        View.OnClickListener onClickListener = new View.OnClickListener() {
            public void onClick(View v) {
                // Handle clicks for popupWindow here
                if (mPopupWindow != null) {
                    v.setBackgroundColor(context.getResources().getColor(R.color.white));
                    viewaa.setBackgroundColor(context.getResources().getColor(R.color.white));
                    mPopupWindow.dismiss();
                }
            }
        };
        // menu_item1
        popupWindow_view.findViewById(R.id.menu_item1).setVisibility(View.GONE);
        //menu_item2
        popupWindow_view.findViewById(R.id.menu_item2).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Handle clicks for popupWindow here
                v.setBackgroundColor(context.getResources().getColor(R.color.hui));
                listener.onItemClick(positin, "删除", viewaa);
                viewaa.setBackgroundColor(context.getResources().getColor(R.color.white));
                mPopupWindow.dismiss();
            }
        });
        // Passing true as focusable lets the popup take focus, so the back key closes it. The
        // background drawable lets outside touches dismiss it.
        mPopupWindow = new PopupWindow(popupWindow_view, LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT, true);
        // 设置PopupWindow后点击消失
        mPopupWindow.setBackgroundDrawable(new ColorDrawable());
        int[] location = new int[2];
        //强制popupWindow 去测量
        popupWindow_view.measure(0, 0);
        // 获取popupWindow的高度
        int popupWindow_height = popupWindow_view.getMeasuredHeight();
        // measure(0, 0) measures the content with unspecified sizes, so its width and height are
        // known before it is placed.
        int popupWindow_width = popupWindow_view.getMeasuredWidth();
        // The menu flips to stay on screen. With `screenHeight` 2000, a touch at y 1500 puts the
        // menu's top at 1500 minus its height, so it sits above the finger, while y 600 puts it
        // below. Width works the same way with `screenWidth`.
        if (y > screenHeight / 2) {
            location[1] = y - popupWindow_height;
        } else {
            location[1] = y;
        }
        if (x > screenWidth / 2) {
            location[0] = x - popupWindow_width;
        } else {
            location[0] = x;
        }
        // Every position is nudged 20 pixels right of the computed x.
        location[0] = location[0] + 20;
        // 将PopupWindow显示在指定位置
        mPopupWindow.showAtLocation(parent, Gravity.TOP | Gravity.START, location[0], location[1]);
        viewaa.setBackgroundColor(context.getResources().getColor(R.color.hui));
        // Resets the row to white on every dismissal, whether from the menu item, an outside tap
        // or a swipe callback.
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                viewaa.setBackgroundColor(context.getResources().getColor(R.color.white));
            }
        });
    }
}
