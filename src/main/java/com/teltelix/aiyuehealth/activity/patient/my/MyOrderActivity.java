/*
 * Shows the user's orders in a paged XRecyclerView filtered by one of three tabs, and lets the
 * user pay for, cancel, delete, rebuy or copy the number of an order. setcCreate builds one
 * MyPresenter per contract, picks the starting tab from the "type" and "zhuangtai" extras, and
 * wires refresh, load-more and row actions, while onResume reloads page 1. Presenter replies come
 * back through the V* callbacks: VOrder fills list, VUpdateDelOrder applies a cancel or delete,
 * VPayment runs an Alipay PayTask on a worker thread whose result reaches mHandler, and
 * VweixinPayment forwards signing fields to WXPayEntryActivity. The callbacks share list, page,
 * zhuangtai and popupWindow, and while popupWindow shows, the activity ignores touches. Back
 * navigation returns to one of three home screens chosen by the "type" extra.
 */
package com.teltelix.aiyuehealth.activity.patient.my;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.teltelix.aiyuehealth.Configs;
import com.teltelix.aiyuehealth.R;
import com.teltelix.aiyuehealth.activity.BaseActivity;
import com.teltelix.aiyuehealth.activity.doctor.DoctorActivity;
import com.teltelix.aiyuehealth.activity.patient.ShowActivity;
import com.teltelix.aiyuehealth.activity.patient.shop.ShippingCartActivity;
import com.teltelix.aiyuehealth.activity.promoter.PromoterActivity;
import com.teltelix.aiyuehealth.adapter.MyOrederAdapter;
import com.teltelix.aiyuehealth.bean.GoodsBean;
import com.teltelix.aiyuehealth.bean.MyOrderBean;
import com.teltelix.aiyuehealth.bean.zhifu;
import com.teltelix.aiyuehealth.bean.zhifubao;
import com.teltelix.aiyuehealth.contract.ContractInterface;
import com.teltelix.aiyuehealth.presenter.MyPresenter;
import com.teltelix.aiyuehealth.wxapi.WXPayEntryActivity;
import com.teltelix.aiyuehealth.zfb.AuthResult;
import com.teltelix.aiyuehealth.zfb.PayResult;

import app.util.AppUtils;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * Implements the view side of five presenter contracts; every presenter field below holds a
 * MyPresenter built with this activity as its view, and each reply arrives through the matching V*
 * method.
 */
public class MyOrderActivity extends BaseActivity implements View.OnClickListener, ContractInterface.VPatient.VOrder,
        ContractInterface.VPatient.VweixinPayment,ContractInterface.VPatient.VUpdateDelOrder,
        ContractInterface.VPatient.VPayment,ContractInterface.VPatient.VAddShoppingCart{
    /**
     * Message what value for a payV2 result posted from the pay thread to mHandler.
     */
    public static final int SDK_PAY_FLAG = 1;
    /**
     * Message what value for an auth result, which mHandler shows in an alert dialog.
     */
    public static final int SDK_AUTH_FLAG = 2;
    @BindView(R.id.myorder_recler)
    public XRecyclerView myorderRecler;
    @BindView(R.id.myorder_linear_image1)
    public Button myorderLinearImage1;
    @BindView(R.id.myorder_linear)
    public LinearLayout myorderLinear;
    /**
     * Rows shown by MyOrederAdapter, which receives this list in setcCreate; each clear, add or
     * remove here is followed by notifyDataSetChanged.
     */
    public List<MyOrderBean> list = new ArrayList<>();
    public MyOrederAdapter myOrederAdapter;
    public ContractInterface.PPatient.POrder pOrder;
    public ContractInterface.PPatient.PPayment pPayment;
    public ContractInterface.PPatient.PAddShoppingCart pAddShoppingCart;
    public ContractInterface.PPatient.PPaymentweixin pPaymentweixin;
    public ClipboardManager cm; // 获取系统剪贴板
    public ClipData mClipData;//定义好了剪贴数据
    /**
     * The popup currently on screen, if any: the payment chooser, the "支付中" progress popup or the
     * delete confirmation. While it shows, dispatchTouchEvent refuses touches to the activity, so
     * a popup left showing blocks the screen until it is dismissed.
     */
    public PopupWindow popupWindow;
    /**
     * 1-based page number sent to POrder with a page size of "10"; onLoadMore increments it, and a
     * tab switch, refresh, resume or successful payment resets it to 1.
     */
    public int page = 1;
    @BindView(R.id.myorder_linears)
    public LinearLayout myorderLinears;
    /**
     * Set to "取消" or "删除" when a cancel or delete is sent; VUpdateDelOrder reads it to decide how
     * to apply a successful reply, and a successful VOrder resets it to empty.
     */
    public String types = "";
    public ContractInterface.PPatient.PUpdateDelOrder pUpdateDelOrder;
    /**
     * Set to "下拉刷新" by onRefresh so that VOrder merges that reply while skipping orders whose
     * FLnkID is already in list; VOrder clears it afterwards.
     */
    public String leixing = "";
    /**
     * Filter value passed as the last POrder argument: "-1" for the myorder_qb tab, "1" for
     * myorder_dfk and "7" for myorder_ywc. It is also forwarded to WXPayEntryActivity.
     */
    public String zhuangtai = "-1";
    /**
     * Raw "zhuangtai" extra; when it is non-empty it overrides zhuangtai and picks the highlighted
     * tab.
     */
    public String zhuangtais;
    /**
     * The "type" extra: "推广员" opens on the "7" tab, and "患者端", "医生端" or any other value picks the
     * home screen that back navigation returns to.
     */
    public String leixingtype = "";
    @BindView(R.id.addshipaddress_finish)
    public LinearLayout addshipaddressFinish;
    @BindView(R.id.addshipaddress_text)
    public TextView addshipaddressText;
    @BindView(R.id.myorder_qb)
    public TextView myorderQb;
    @BindView(R.id.myorder_qb_view)
    public View myorderQbView;
    @BindView(R.id.myorder_dfk)
    public TextView myorderDfk;
    @BindView(R.id.myorder_dfk_view)
    public View myorderDfkView;
    @BindView(R.id.myorder_ywc)
    public TextView myorderYwc;
    @BindView(R.id.myorder_ywc_view)
    public View myorderYwcView;
    /**
     * List index of the order last sent for cancel or delete.
     */
    public int postions = 0;
    // Orders whose delete requests are in flight, in the order they were sent; a cancel queues
    // null, since it shares the reply.
    private final List<MyOrderBean> pendingDeletes = new ArrayList<>();
    /**
     * Set to "支付宝支付" when the second payment option in getpopupwindow is chosen.
     */
    public String typezhifu = "";

    /**
     * Order matters here: the "推广员" branch first sets zhuangtai to "7", then a non-empty
     * "zhuangtai" extra overrides both the tab highlight and zhuangtai.
     */
    @Override
    public void setcCreate() {
        myorderQb.setTextColor(this.getResources().getColor(R.color.action_color_blue_alpha));
        // Precondition: the launching Intent supplies "type", because the value is compared with
        // equals below and in every back-navigation path.
        leixingtype = getIntent().getStringExtra("type");
        zhuangtais = getIntent().getStringExtra("zhuangtai");
        addshipaddressFinish.setOnClickListener(this);
        addshipaddressText.setText("我的订单");
        // Five separate MyPresenter instances, each bound to this activity; every one of them
        // reports back through the V* method of its own contract.
        pOrder = new MyPresenter(this);
        pUpdateDelOrder = new MyPresenter(this);
        pPayment = new MyPresenter(this);
        pAddShoppingCart = new MyPresenter(this);
        pPaymentweixin = new MyPresenter(this);
        myorderQb.setOnClickListener(this);
        myorderDfk.setOnClickListener(this);
        myorderYwc.setOnClickListener(this);
        myorderLinearImage1.setOnClickListener(this);
        // Promoter entry shows the myorder_ywc tab underline and colour and filters with "7".
        if (leixingtype.equals("推广员")) {
            myorderQbView.setVisibility(View.GONE);
            myorderDfkView.setVisibility(View.GONE);
            myorderYwcView.setVisibility(View.VISIBLE);
            myorderQb.setTextColor(this.getResources().getColor(R.color.black));
            myorderDfk.setTextColor(this.getResources().getColor(R.color.black));
            myorderYwc.setTextColor(this.getResources().getColor(R.color.action_color_blue_alpha));
            zhuangtai = "7";
            page = 1;
        }
        // Example: the extra "1" takes the final else branch, so myorder_dfk is highlighted and
        // zhuangtai becomes "1"; any value other than "7" or "-1" lands in that branch too.
        if (!TextUtils.isEmpty(zhuangtais)) {
            if (zhuangtais.equals("7")) {
                myorderQbView.setVisibility(View.GONE);
                myorderDfkView.setVisibility(View.GONE);
                myorderYwcView.setVisibility(View.VISIBLE);
                myorderQb.setTextColor(this.getResources().getColor(R.color.black));
                myorderDfk.setTextColor(this.getResources().getColor(R.color.black));
                myorderYwc.setTextColor(this.getResources().getColor(R.color.action_color_blue_alpha));
            } else if (zhuangtais.equals("-1")) {
                myorderQbView.setVisibility(View.VISIBLE);
                myorderDfkView.setVisibility(View.GONE);
                myorderYwcView.setVisibility(View.GONE);
                myorderQb.setTextColor(this.getResources().getColor(R.color.action_color_blue_alpha));
                myorderDfk.setTextColor(this.getResources().getColor(R.color.black));
                myorderYwc.setTextColor(this.getResources().getColor(R.color.black));
            } else {
                myorderQbView.setVisibility(View.GONE);
                myorderDfkView.setVisibility(View.VISIBLE);
                myorderYwcView.setVisibility(View.GONE);
                myorderQb.setTextColor(this.getResources().getColor(R.color.black));
                myorderDfk.setTextColor(this.getResources().getColor(R.color.action_color_blue_alpha));
                myorderYwc.setTextColor(this.getResources().getColor(R.color.black));
            }
            zhuangtai = zhuangtais;
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        myorderRecler.setLayoutManager(linearLayoutManager);
        myOrederAdapter = new MyOrederAdapter(list, this);
        myorderRecler.setAdapter(myOrederAdapter);
        //上拉加载,下拉刷新
        myorderRecler.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                leixing = "下拉刷新";
                page = 1;
                list.clear();
                myOrederAdapter.notifyDataSetChanged();
                pOrder.POrder("" + Configs.vercoe, AppUtils.getToken(MyOrderActivity.this), "" + page, "10", zhuangtai);
            }

            @Override
            public void onLoadMore() {
                // Example: once pages 1 and 2 have loaded, page becomes 3 and VOrder appends the
                // reply; an empty reply for a page above 1 leaves the existing rows showing.
                page++;
                pOrder.POrder("" + Configs.vercoe, AppUtils.getToken(MyOrderActivity.this), "" + page, "10", zhuangtai);
            }
        });
        myOrederAdapter.setListener(new MyOrederAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int postion, String obj) {
                // The adapter passes the row position and a label; the label picks the action, and
                // any label other than the four compared here opens the delete confirmation.
                if (obj.equals("支付")) {
                    getpopupwindow(MyOrderActivity.this, myorderLinears, postion);
                } else if (obj.equals("取消支付")) {
                    // A cancel sends "1" to PUpdateDelOrder and queues null in pendingDeletes, so
                    // the queue keeps one entry per request even though a cancel reloads instead
                    // of removing a row.
                    types = "取消";
                    postions = postion;
                    pendingDeletes.add(null);
                    pUpdateDelOrder.PUpdateDelOrder("" + Configs.vercoe, AppUtils.getToken(MyOrderActivity.this), list.get(postion).getFLnkID(), "1");
                } else if (obj.equals("再次购买")) {
                    // VAddShoppingCart opens the cart when this request returns a non-empty reply.
                    pAddShoppingCart.PAddShoppingCart("" + Configs.vercoe, AppUtils.getToken(MyOrderActivity.this), list.get(postion).getFLnkID());
                } else if (obj.equals("复制")) {
                    // Puts the order number on the system clipboard as plain text and confirms
                    // with a toast.
                    cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    //创建一个剪贴数据集，包含一个普通文本数据条目（需要复制的数据）
                    mClipData = ClipData.newPlainText("Label", list.get(postion).getOrderNo() + "");    //复制订单号
                    //把数据集设置（复制）到剪贴板
                    cm.setPrimaryClip(mClipData);
                    Toast.makeText(MyOrderActivity.this, "复制成功", Toast.LENGTH_SHORT).show();
                }
                else{
                    // Replaces the popupWindow reference, then dims the window to 0.6 while the
                    // confirmation shows.
                    if (popupWindow != null) {
                        popupWindow = null;
                    }
                    backgroundAlpha(0.6f,MyOrderActivity.this);
                    LayoutInflater layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    View inflate = layoutInflater.inflate(R.layout.popupwindow_layout, null);
                    TextView qvxiao  = inflate.findViewById(R.id.popupwind_qvxiao);
                    TextView queding  = inflate.findViewById(R.id.popupwind_queding);
                    TextView text  = inflate.findViewById(R.id.popupwind_text);
                    text.setText("确认删除该订单吗？");
                    popupWindow = new PopupWindow(inflate, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    popupWindow.showAtLocation(myorderLinears, Gravity.CENTER, 0, 0);
                    popupWindow.setOutsideTouchable(false);
                    popupWindow.setFocusable(true);
                    // setComparePop stores the same instance in popupWindow again; VUpdateDelOrder
                    // later dismisses it through that field and restores alpha 1.
                    setComparePop(popupWindow);
                    qvxiao.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Cancelling the confirmation restores full alpha and closes it
                            // without sending anything.
                            backgroundAlpha(1f,MyOrderActivity.this);
                            if (popupWindow != null) {
                                popupWindow.dismiss();
                            }
                        }
                    });
                    queding.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Queues the row object itself and not only its position, so
                            // VUpdateDelOrder removes that exact order even if rows shift before
                            // the reply; the confirmation stays open until the reply arrives.
                            types = "删除";
                            postions = postion;
                            pendingDeletes.add(list.get(postion));
                            pUpdateDelOrder.PUpdateDelOrder("" + Configs.vercoe, AppUtils.getToken(MyOrderActivity.this), list.get(postion).getFLnkID(), "2");
                        }
                    });
                }
            }
        });

    }

    @Override
    public int getLayout() {
        return R.layout.activity_my_order;
    }

    /**
     * Assigns the given popup to the popupWindow field that dispatchTouchEvent and the reply
     * callbacks read.
     */
    public void setComparePop(PopupWindow popupWindow){
        this.popupWindow = popupWindow;
    }
    /**
     * Shows a fixed 300x300 pixel popup holding the animated GIF R.drawable.lodings, loaded
     * through Glide, and the given text; as the "支付中" indicator it is dismissed by VPayment or
     * VweixinPayment.
     */
    public void getpopupwindow1(Activity activity, View view, String name) {
        if (popupWindow != null) {
            popupWindow = null;
        }
        LayoutInflater layoutInflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View inflate = layoutInflater.inflate(R.layout.successpopupwindow1, null);
        TextView text = (TextView) inflate.findViewById(R.id.successpopupwindow1_text);
        ImageView image = (ImageView) inflate.findViewById(R.id.successpopupwindow1_image);
        Glide
                .with(this).asGif()
                .load(R.drawable.lodings).into(image);
        text.setText(name);
        popupWindow = new PopupWindow(inflate, 300, 300);
        popupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
        popupWindow.setOutsideTouchable(false);
        popupWindow.setFocusable(true);
        setComparePop(popupWindow);
    }

    /**
     * 点击popuwindow
     *
     * @param activity
     * @param view
     */
    public void getpopupwindow(Activity activity, View view, int postion) {
        // Opens the bottom payment chooser for the order at postion: the first option requests
        // parameters through PPaymentweixin with "1", the second through PPayment with "2", and
        // the third only closes the chooser.
        if (popupWindow != null) {
            popupWindow = null;
        }
        backgroundAlpha(0.6f,activity);
        LayoutInflater layoutInflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View inflate = layoutInflater.inflate(R.layout.myorder_activity_popuwinow, null);
        RelativeLayout myoder_popuwindo_weixin = (RelativeLayout) inflate.findViewById(R.id.myoder_popuwindo_weixin);
        RelativeLayout myoder_popuwindo_zhifubao = (RelativeLayout) inflate.findViewById(R.id.myoder_popuwindo_zhifubao);
        TextView myoder_popuwindo_qvxiao = (TextView) inflate.findViewById(R.id.myoder_popuwindo_qvxiao);
        popupWindow = new PopupWindow(inflate, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        popupWindow.setOutsideTouchable(false);
        popupWindow.setFocusable(true);
        setComparePop(popupWindow);
        myoder_popuwindo_weixin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismissing first and then calling getpopupwindow1 leaves popupWindow pointing at
                // the progress popup, which the payment reply dismisses.
                popupWindow.dismiss();
                getpopupwindow1(MyOrderActivity.this,myorderLinears,"支付中");
                backgroundAlpha(1f,MyOrderActivity.this);
                pPaymentweixin.PPaymentweixin("" + Configs.vercoe, AppUtils.getToken(MyOrderActivity.this), list.get(postion).getFLnkID(), "1");
            }
        });
        myoder_popuwindo_zhifubao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
                getpopupwindow1(MyOrderActivity.this,myorderLinears,"支付中");
                backgroundAlpha(1f,MyOrderActivity.this);
                pPayment.PPayment("" + Configs.vercoe, AppUtils.getToken(MyOrderActivity.this),
                        list.get(postion).getFLnkID(), "2");
                typezhifu = "支付宝支付";
            }
        });
        myoder_popuwindo_qvxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
                backgroundAlpha(1f,MyOrderActivity.this);
            }
        });
    }

    /**
     * Shows a message with a single confirm button and a null dismiss listener.
     */
    public static void showAlert(Context ctx, String msg) {
        showAlert(ctx, msg, null);
    }

    public static void showAlert(Context ctx, String msg, DialogInterface.OnDismissListener onDismiss) {
        new AlertDialog.Builder(ctx)
                .setMessage(msg)
                .setPositiveButton(R.string.confirm, null)
                .setOnDismissListener(onDismiss)
                .show();
    }
    /**
     * Sets the alpha of the whole activity window; 0.6 dims it behind a popup and 1 restores it,
     * and it stays dimmed until a path calls it with 1f.
     */
    public void backgroundAlpha(float bgAlpha, Activity activity) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        activity.getWindow().setAttributes(lp);
    }
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (popupWindow != null && popupWindow.isShowing()) {
            return false;//拦截事件传递
        }
        return super.dispatchTouchEvent(ev);   // 事件正常传递
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (leixingtype.equals("患者端")) {
                Intent intent = new Intent(MyOrderActivity.this, ShowActivity.class);
                intent.putExtra("PatientType", 4);
                startActivity(intent);
                finish();
                overridePendingTransition(R.anim.in,R.anim.out);

            } else if (leixingtype.equals("医生端")) {
                Intent intent = new Intent(MyOrderActivity.this, DoctorActivity.class);
                intent.putExtra("PatientType", 4);
                startActivity(intent);
                finish();
                overridePendingTransition(R.anim.in,R.anim.out);
            } else {
                Intent intent = new Intent(MyOrderActivity.this, PromoterActivity.class);
                intent.putExtra("PatientType", 2);
                startActivity(intent);
                finish();
                overridePendingTransition(R.anim.in,R.anim.out);
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.addshipaddress_finish: {
                if (leixingtype.equals("患者端")) {
                    Intent intent = new Intent(MyOrderActivity.this, ShowActivity.class);
                    intent.putExtra("PatientType", 4);
                    startActivity(intent);
                    finish();
                    overridePendingTransition(R.anim.in,R.anim.out);

                } else if (leixingtype.equals("医生端")) {
                    Intent intent = new Intent(MyOrderActivity.this, DoctorActivity.class);
                    intent.putExtra("PatientType", 4);
                    startActivity(intent);
                    finish();
                    overridePendingTransition(R.anim.in,R.anim.out);
                } else {
                    Intent intent = new Intent(MyOrderActivity.this, PromoterActivity.class);
                    intent.putExtra("PatientType", 2);
                    startActivity(intent);
                    finish();
                    overridePendingTransition(R.anim.in,R.anim.out);
                }
                break;
            }
            // The myorder_qb tab uses "-1", which is also the default filter.
            case R.id.myorder_qb:
                myorderQbView.setVisibility(View.VISIBLE);
                myorderDfkView.setVisibility(View.GONE);
                myorderYwcView.setVisibility(View.GONE);
                myorderQb.setTextColor(this.getResources().getColor(R.color.action_color_blue_alpha));
                myorderDfk.setTextColor(this.getResources().getColor(R.color.black));
                myorderYwc.setTextColor(this.getResources().getColor(R.color.black));
                zhuangtai = "-1";
                page = 1;
                list.clear();
                myOrederAdapter.notifyDataSetChanged();
                pOrder.POrder("" + Configs.vercoe, AppUtils.getToken(MyOrderActivity.this), "1", "10", zhuangtai);
                break;
            case R.id.myorder_dfk:
                myorderQbView.setVisibility(View.GONE);
                myorderDfkView.setVisibility(View.VISIBLE);
                myorderYwcView.setVisibility(View.GONE);
                myorderQb.setTextColor(this.getResources().getColor(R.color.black));
                myorderDfk.setTextColor(this.getResources().getColor(R.color.action_color_blue_alpha));
                myorderYwc.setTextColor(this.getResources().getColor(R.color.black));
                zhuangtai = "1";
                page = 1;
                list.clear();
                myOrederAdapter.notifyDataSetChanged();
                pOrder.POrder("" + Configs.vercoe, AppUtils.getToken(MyOrderActivity.this), "1", "10", zhuangtai);
                break;
            case R.id.myorder_ywc:
                myorderQbView.setVisibility(View.GONE);
                myorderDfkView.setVisibility(View.GONE);
                myorderYwcView.setVisibility(View.VISIBLE);
                myorderQb.setTextColor(this.getResources().getColor(R.color.black));
                myorderDfk.setTextColor(this.getResources().getColor(R.color.black));
                myorderYwc.setTextColor(this.getResources().getColor(R.color.action_color_blue_alpha));
                zhuangtai = "7";
                page = 1;
                list.clear();
                myOrederAdapter.notifyDataSetChanged();
                pOrder.POrder("" + Configs.vercoe, AppUtils.getToken(MyOrderActivity.this), "1", "10", zhuangtai);
                break;
            // myorder_linear_image1 navigates like back but passes PatientType 3, or 1 for
            // PromoterActivity.
            case R.id.myorder_linear_image1: {
                if (leixingtype.equals("患者端")) {
                    Intent intent = new Intent(MyOrderActivity.this, ShowActivity.class);
                    intent.putExtra("PatientType", 3);
                    startActivity(intent);
                    finish();
                    overridePendingTransition(R.anim.in,R.anim.out);
                }
                else if (leixingtype.equals("医生端")) {
                    Intent intent = new Intent(MyOrderActivity.this, DoctorActivity.class);
                    intent.putExtra("PatientType", 3);
                    startActivity(intent);
                    finish();
                    overridePendingTransition(R.anim.in,R.anim.out);
                }
                else{
                    Intent intent = new Intent(MyOrderActivity.this, PromoterActivity.class);
                    intent.putExtra("PatientType", 1);
                    startActivity(intent);
                    finish();
                    overridePendingTransition(R.anim.in,R.anim.out);
                }
                break;
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!TextUtils.isEmpty(AppUtils.getToken(this))) {
            page = 1;
            list.clear();
            myOrederAdapter.notifyDataSetChanged();
            pOrder.POrder("" + Configs.vercoe, AppUtils.getToken(this), "1", "10", zhuangtai);
        }
    }

    @Override
    public void VAddShoppingCart(String bean) {
        if (!bean.isEmpty()) {
            Intent intent = new Intent(MyOrderActivity.this, ShippingCartActivity.class);
            startActivity(intent);
            finish();
        }
    }

    @Override
    public void VweixinPayment(zhifu weixinPay) {
        popupWindow.dismiss();
        if (weixinPay == null) {
            return;
        }
        Intent intent = new Intent(MyOrderActivity.this, WXPayEntryActivity.class);
        intent.putExtra("app_id", weixinPay.getData().getAppid());
        intent.putExtra("partnerid", weixinPay.getData().getPartnerid());
        intent.putExtra("prepayid", weixinPay.getData().getPrepayid());
        intent.putExtra("nonceStr", weixinPay.getData().getNoncestr());
        intent.putExtra("timestamp", weixinPay.getData().getTimestamp());
        intent.putExtra("sign", weixinPay.getData().getSign());
        intent.putExtra("type", "MyOrder");
        intent.putExtra("finishtype", leixingtype);
        intent.putExtra("zhuangtai", zhuangtai);
        startActivity(intent);
        finish();
    }

    @Override
    public void VUpdateDelOrder(String aLong) {
        if(popupWindow!=null){
            popupWindow.dismiss();
            backgroundAlpha(1f,MyOrderActivity.this);
        }

        // The head of pendingDeletes is taken as the request this reply answers, and it is removed
        // even on failure, so the queue keeps one entry per outstanding request; an empty queue
        // yields null.
        MyOrderBean done = pendingDeletes.isEmpty() ? null : pendingDeletes.remove(0);
        // Only the exact text "操作成功！" counts as success; any other text is shown as a toast.
        if (aLong.equals("操作成功！")) {
            // types holds the last action sent, and a successful cancel reloads page 1 rather than
            // editing rows.
            if (types.equals("取消")) {
                page = 1;
                list.clear();
                myOrederAdapter.notifyDataSetChanged();
                pOrder.POrder("" + Configs.vercoe, AppUtils.getToken(this), "" + page, "10", zhuangtai);
            } else {

                // A delete removes the order sent for this reply, then switches between the list
                // and the empty layout.
                list.remove(done);
                // If done is null, no row matches and the list is unchanged. Example: deleting the
                // only row leaves size 0, so myorderLinear shows instead of the list.
                myOrederAdapter.notifyDataSetChanged();
                if (list.size() > 0) {
                    myorderRecler.setVisibility(View.VISIBLE);
                    myorderLinear.setVisibility(View.GONE);
                } else {
                    myorderRecler.setVisibility(View.GONE);
                    myorderLinear.setVisibility(View.VISIBLE);
                }
            }
        } else {
            Toast.makeText(this, aLong, Toast.LENGTH_SHORT).show();
        }

    }
    @SuppressLint("HandlerLeak")
    public Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    payResult.getResult();
                    // Status "9000" reloads the list and toasts success, "8000" only toasts, and
                    // any other value, null included, toasts failure.
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // On success the list reloads page 1 with the filter of the selected tab.
                        page = 1;
                        list.clear();
                        myOrederAdapter.notifyDataSetChanged();
                        pOrder.POrder(""+ Configs.vercoe,AppUtils.getToken(MyOrderActivity.this),"1","10",zhuangtai);
                        Toast.makeText(MyOrderActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                    } else if (TextUtils.equals(resultStatus, "8000")) {
                        Toast.makeText(MyOrderActivity.this, "支付结果确认中", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(MyOrderActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
                    }
                    break;
                }
                case SDK_AUTH_FLAG: {
                    @SuppressWarnings("unchecked")
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus = authResult.getResultStatus();
                    // 判断resultStatus 为“9000”且result_code 为“200”则代表授权成功
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                        // The alert text appends the string form of authResult after the localized
                        // label.
                        showAlert(MyOrderActivity.this, getString(R.string.auth_success) + authResult);
                    } else {
                        // 其他状态值则为授权失败
                        showAlert(MyOrderActivity.this, getString(R.string.auth_failed) + authResult);
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };


    @Override
    public void VPayment(zhifubao bean) {
        // Closes the "支付中" popup. When the request failed or the status is not 200, nothing else happens.
        popupWindow.dismiss();
        // payV2 must not run on the main thread, so it runs on a new Thread, and its result map
        // reaches mHandler as SDK_PAY_FLAG.
        if (bean != null && bean.getStatus() == 200) {
            final   String orderInfo = bean.getData();
            Runnable payRunnable = new Runnable() {

                @Override
                public void run() {
                    PayTask alipay = new PayTask(MyOrderActivity.this);
                    Map<String, String> result = alipay.payV2(orderInfo, true);
                    // A fresh Message carries the result map; handleMessage casts msg.obj back to
                    // Map<String, String>.
                    Message msg = new Message();
                    msg.what = SDK_PAY_FLAG;
                    msg.obj = result;
                    mHandler.sendMessage(msg);
                }
            };

            Thread payThread = new Thread(payRunnable);
            payThread.start();


        }
    }

    @Override
    public void VOrder(GoodsBean bean) {
        // Both loading indicators stop first, so refresh and load-more end even when the reply is
        // an error.
        myorderRecler.loadMoreComplete();
        myorderRecler.refreshComplete();
        if (bean.getStatus() == 200) {
            // The data string is parsed as a JSON array of MyOrderBean.
            MyOrderBean[] fromJsons = new Gson().fromJson(bean.getData(), MyOrderBean[].class);
            if (!TextUtils.isEmpty(types)) {
                types = "";
            }
            if (fromJsons.length > 0) {
                myorderRecler.setVisibility(View.VISIBLE);
                myorderLinear.setVisibility(View.GONE);
                // Example: if rows A and B are present and the refresh reply holds B and C, only C
                // is added; each reply row is compared with every list row by FLnkID.
                if (leixing.equals("下拉刷新")) {
                    for (int i = 0; i < fromJsons.length; i++) {
                        int aBoolean =0;
                        for(int a = 0;a <list.size();a ++){
                            if(list.get(a).getFLnkID().equals(fromJsons[i].getFLnkID())){
                                aBoolean = 1;
                            }
                        }
                        if (aBoolean == 0) {
                            list.add(fromJsons[i]);
                        }
                    }
                    leixing = "";
                    myOrederAdapter.notifyDataSetChanged();
                } else {
                    // Load-more, tab and resume loads append the whole page without
                    // de-duplication.
                    list.addAll(Arrays.asList(fromJsons));
                    myOrederAdapter.notifyDataSetChanged();
                }
            } else {
                // An empty page above 1 means no more rows, so the existing rows stay visible; an
                // empty page 1 clears list and shows the empty layout.
                if (page > 1) {
                    myorderRecler.setVisibility(View.VISIBLE);
                    myorderLinear.setVisibility(View.GONE);
                } else {
                    list.clear();
                    myorderRecler.setVisibility(View.GONE);
                    myorderLinear.setVisibility(View.VISIBLE);
                }
            }
        } else {
            // A status other than 200 only toasts the message and leaves the rows untouched.
            Toast.makeText(this, bean.getMsg(), Toast.LENGTH_SHORT).show();
        }

    }
}
