/*
 * A checkout screen. It rebuilds the cart from parallel arrays passed in the launching Intent and
 * shows their discounted total. It also loads the default shipping address and the list of
 * delivery methods through presenters. When the user pays, it submits an order, then asks for
 * WeChat or Alipay payment according to zhifuType. VSubmitOrder chains into VweixinPayment, which
 * starts WXPayEntryActivity, or into VPayment, which runs the Alipay task on a worker thread and
 * posts the result to mHandler. On success, mHandler deletes the cart entries or updates the
 * order, depending on type. While the loading popup is showing, the screen ignores all touches.
 */
package com.teltelix.aiyuehealth.activity.patient.shop;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.teltelix.aiyuehealth.Configs;
import com.teltelix.aiyuehealth.R;
import com.teltelix.aiyuehealth.activity.BaseActivity;
import com.teltelix.aiyuehealth.adapter.SettlementAdapter;
import com.teltelix.aiyuehealth.bean.AddShippingAddressBean;
import com.teltelix.aiyuehealth.bean.DictBean;
import com.teltelix.aiyuehealth.bean.GoodsBean;
import com.teltelix.aiyuehealth.bean.ShippingCarteditBean;
import com.teltelix.aiyuehealth.bean.zhifu;
import com.teltelix.aiyuehealth.bean.zhifubao;
import com.teltelix.aiyuehealth.contract.ContractInterface;
import com.teltelix.aiyuehealth.presenter.MyPresenter;
import com.teltelix.aiyuehealth.util.Arith;
import com.teltelix.aiyuehealth.util.SharedPreferencesUtils;
import com.teltelix.aiyuehealth.wxapi.WXPayEntryActivity;
import com.teltelix.aiyuehealth.zfb.AuthResult;
import com.teltelix.aiyuehealth.zfb.PayResult;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import app.util.AppUtils;
import androidx.recyclerview.widget.SimpleItemAnimator;
import com.bumptech.glide.Glide;

/**
 * Each presenter is built with this activity as its view, so every request started here answers
 * through one of the V* callbacks below.
 */
public class SettlementActivity extends BaseActivity implements View.OnClickListener, ContractInterface.VPatient.VDefaultShoppingAddr, ContractInterface.VPatient.VSubmitOrder, ContractInterface.VPatient.VDict, ContractInterface.VPatient.VDelShoppingCart, ContractInterface.VPatient.VUpdateDelOrder, ContractInterface.VPatient.VPayment, ContractInterface.VPatient.VweixinPayment {

    /**
     * Values for Message.what, so mHandler can tell Alipay payment results from authorisation
     * results.
     */
    public static final int SDK_AUTH_FLAG = 2;
    public static final int SDK_PAY_FLAG = 1;
    @BindView(R.id.addshipaddress_finish)
    public LinearLayout addshipaddressFinish;
    @BindView(R.id.addshipaddress_text)
    public TextView addshipaddressText;
    @BindView(R.id.settlement_recycler)
    public RecyclerView settlementRecycler;
    @BindView(R.id.settlement_zongjia)
    public TextView settlementZongjia;
    @BindView(R.id.settlement_button)
    public Button settlementButton;
    @BindView(R.id.settlement_RelativeLayout)
    public RelativeLayout settlementRelativeLayout;
    /**
     * One bean per checkout item, in the order of the Intent arrays; the adapter holds this same
     * list, so any change needs notifyDataSetChanged.
     */
    public List<ShippingCarteditBean> list = new ArrayList<>();
    /**
     * Shipping addresses; only index 0 is sent with the order, and an empty list blocks
     * submitting.
     */
    public List<AddShippingAddressBean> addShippinglist = new ArrayList<>();
    public ShippingCarteditBean shippingCarteditBean;
    /**
     * Parallel arrays from the Intent: each must have at least Settlename.length entries, or the
     * build loop in setcCreate throws.
     */
    public String[] Settlename;
    public int[] Settleyuanjia;
    public int[] Settlezhekou;
    public int[] Settlenum;
    public String[] Settleimg;
    public String[] SettleGoodsGuid;
    public String[] SettleFLnkIDGuid;
    /**
     * Name of the screen that opened checkout; "购物车" and "我的订单" each pick a different action after
     * payment.
     */
    public String type;
    /**
     * Order id sent to PUpdateDelOrder when type is "我的订单".
     */
    public String FLnkID;
    /**
     * Total in yuan after discounts, summed over all items in setcCreate.
     */
    public double zongshu;
    public SettlementAdapter settlementAdapter;
    public String[] PeisongArray;
    public ContractInterface.PPatient.PDefaultShoppingAddr pDefaultShoppingAddr;
    public ContractInterface.PPatient.PSubmitOrder pSubmitOrder;
    public ContractInterface.PPatient.PDict pDict;
    public ContractInterface.PPatient.PDelShoppingCart pDelShoppingCart;
    public ContractInterface.PPatient.PUpdateDelOrder pUpdateDelOrder;
    public ContractInterface.PPatient.PPayment pPayment;
    public ContractInterface.PPatient.PPaymentweixin pPaymentweixin;
    /**
     * The loading popup; while it is showing, dispatchTouchEvent drops all touches, so every path
     * that ends a request must dismiss it.
     */
    public PopupWindow popupWindow;
    /**
     * Starts as WeChat; the adapter's zfonItemClick changes it when the user picks another payment
     * method.
     */
    public String zhifuType = "微信支付";
    /**
     * Total item count, given to the adapter as text.
     */
    public int nums = 0;
    /**
     * Left at the last item index by the order-string loop in onClick; VDelShoppingCart finishes
     * only when it equals list.size() - 1.
     */
    public int biaoji = 0;
    /**
     * Set to "去地址" before opening the address picker, so that onResume keeps the picked address
     * instead of reloading the default.
     */
    public String types = "地址";


    @Override
    public int getLayout() {
        return R.layout.activity_settlement;
    }


    /**
     * Builds the item list and total from the Intent, then starts the address and delivery-method
     * requests. Example: price 1999, discount 80 and quantity 2 give 19.99, then 15.992, then
     * 31.984, shown as "¥31.98".
     */
    @Override
    public void setcCreate() {
        addshipaddressFinish.setOnClickListener(this);
        addshipaddressText.setText("确认订单");
        Settlename = getIntent().getStringArrayExtra("Settlename");
        Settleyuanjia = getIntent().getIntArrayExtra("Settleyuanjia");
        Settlezhekou = getIntent().getIntArrayExtra("Settlezhekou");
        Settlenum = getIntent().getIntArrayExtra("Settlenum");
        Settleimg = getIntent().getStringArrayExtra("Settleimg");
        SettleGoodsGuid = getIntent().getStringArrayExtra("SettleGoodsGuid");
        SettleFLnkIDGuid = getIntent().getStringArrayExtra("SettleFLnkIDGuid");
        type = getIntent().getStringExtra("type");
        FLnkID = getIntent().getStringExtra("FLnkID");
        settlementButton.setOnClickListener(this);
        zongshu = 0;
        // Presenters for the payment-stage callbacks.
        pDelShoppingCart = new MyPresenter<>(this);
        pUpdateDelOrder = new MyPresenter<>(this);
        pPayment = new MyPresenter<>(this);
        pPaymentweixin = new MyPresenter<>(this);
        for (int a = 0; a < Settlename.length; a++) {
            shippingCarteditBean = new ShippingCarteditBean();
            shippingCarteditBean.setName(Settlename[a]);
            shippingCarteditBean.setDiscount(Settlezhekou[a]);
            shippingCarteditBean.setPrice(Settleyuanjia[a]);
            shippingCarteditBean.setGoodNum(Settlenum[a]);
            shippingCarteditBean.setPhoto(Settleimg[a]);
            shippingCarteditBean.setGoodsGuid(SettleGoodsGuid[a]);
            shippingCarteditBean.setFLnkID(SettleFLnkIDGuid[a]);
            list.add(shippingCarteditBean);
            // The price is scaled by 0.01 and the discount is used as a percentage; the Arith.mul
            // products are taken step by step before they are summed.
            double yuan = Arith.mul(0.01, Settleyuanjia[a]);
            double la = Arith.mul(Arith.mul(0.01, Settlezhekou[a]), yuan);
            double num = Arith.mul(Settlenum[a], la);
            zongshu = zongshu + num;
            nums = nums + Settlenum[a];
        }
        // A zero total shows an empty label rather than "¥0.00".
        if (zongshu != 0) {
            BigDecimal b = new BigDecimal(zongshu);
            // HALF_UP to two places, then the format pads to two decimals, e.g. 5.5 becomes
            // "5.50".
            double keepTwoDecimal = b.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
            String totalText = new DecimalFormat("#####0.00").format(keepTwoDecimal);
            settlementZongjia.setText("\uffe5" + totalText);
        } else {
            settlementZongjia.setText("");
        }
        pDefaultShoppingAddr = new MyPresenter<>(this);
        pSubmitOrder = new MyPresenter<>(this);
        pDict = new MyPresenter<>(this);
        // The result arrives in VDefaultShoppingAddr, and the delivery-method dictionary arrives
        // in VDict.
        pDefaultShoppingAddr.PDefaultShoppingAddr(Configs.vercoe + "", AppUtils.getToken(this));
        pDict.PDict(Configs.vercoe + "",AppUtils.getToken(this), "SCXX_PSFS");
        ((SimpleItemAnimator) settlementRecycler.getItemAnimator()).setSupportsChangeAnimations(false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        settlementRecycler.setLayoutManager(layoutManager);
        // The adapter shares list and addShippinglist by reference; nums and zongshu are passed as
        // they stand now.
        settlementAdapter = new SettlementAdapter(list, this, addShippinglist, nums + "", zongshu);
        settlementRecycler.setAdapter(settlementAdapter);
        settlementAdapter.setListener(new SettlementAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
            }

            @Override
            public void dzonItemClick(String dz) {
                // Makes the next onResume skip its address reload, so the choice made in the
                // picker is kept.
                types = "去地址";
                Intent intent = new Intent(SettlementActivity.this, ShippingAddressActivity.class);
                intent.putExtra("type", "确认订单");
                // Request code 2 is matched in onActivityResult.
                startActivityForResult(intent, 2);
            }

            @Override
            public void zfonItemClick(String zfType) {
                zhifuType = zfType;
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request 2 with result code 1 counts as a picked address; any other result leaves
        // the current address unchanged.
        if (requestCode == 2 && resultCode == 1) {
            String addressname = data.getStringExtra("addressname");
            String addressphone = data.getStringExtra("addressphone");
            String addressAddress = data.getStringExtra("addressAddress");
            String FLnkID = data.getStringExtra("FLnkID");
            AddShippingAddressBean aa = new AddShippingAddressBean();
            aa.setName(addressname);
            aa.setTelPhone(addressphone);
            aa.setAddress(addressAddress);
            aa.setFLnkID(FLnkID);
            // Replaces any earlier address, so the picked one becomes index 0, which onClick
            // submits.
            addShippinglist.clear();
            addShippinglist.addAll(Arrays.asList(aa));
            settlementAdapter.notifyDataSetChanged();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * Built with the no-argument constructor during activity construction, so it is tied to the
     * main thread and can update the UI with results posted from the pay thread.
     */
    @SuppressLint("HandlerLeak")
    public Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // msg.obj is the map that payV2 returned in VPayment.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Toast.makeText(SettlementActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                        if (!TextUtils.isEmpty(type) && type.equals("购物车")) {
                            // Joins the cart-entry ids, each followed by "_": for ids a and b it
                            // sends "a_b_".
                            String zhanneiid = "";
                            for (int a = 0; a < list.size(); a++) {
                                zhanneiid = zhanneiid + list.get(a).getFLnkID() + "_";
                            }
                            // The reply arrives in VDelShoppingCart.
                            pDelShoppingCart.PDelShoppingCart(Configs.vercoe + "", AppUtils.getToken(SettlementActivity.this), zhanneiid);
                        } else if (!TextUtils.isEmpty(type) && type.equals("我的订单")) {
                            // The reply arrives in VUpdateDelOrder, which finishes the screen on
                            // success.
                            pUpdateDelOrder.PUpdateDelOrder(Configs.vercoe + "", AppUtils.getToken(SettlementActivity.this), FLnkID, "2");
                        } else if (!TextUtils.isEmpty(type) && type.equals("商品详情")) {

                        }

                    } else if (TextUtils.equals(resultStatus, "8000")) {
                        // "支付结果确认中"
                        Toast.makeText(SettlementActivity.this, "支付结果确认中", Toast.LENGTH_SHORT).show();
                        settlementButton.setOnClickListener(SettlementActivity.this);
                    } else {
                        // 其他值视为支付失败
                        Toast.makeText(SettlementActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
                        settlementButton.setOnClickListener(SettlementActivity.this);
                        if (!TextUtils.isEmpty(type) && type.equals("购物车")) {

                        } else if (!TextUtils.isEmpty(type) && type.equals("我的订单")) {
                            // For "我的订单", a failed payment sends the same order update as a
                            // successful one.
                            pUpdateDelOrder.PUpdateDelOrder(Configs.vercoe + "", AppUtils.getToken(SettlementActivity.this), FLnkID, "2");
                        } else if (!TextUtils.isEmpty(type) && type.equals("商品详情")) {

                        }
                    }
                    break;
                }
                // Authorisation results are only shown in a dialog; no order state changes.
                case SDK_AUTH_FLAG: {
                    @SuppressWarnings("unchecked")
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus = authResult.getResultStatus();

                    // 判断resultStatus 为“9000”且result_code
                    // 为“200”则代表授权成功
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                        showAlert(SettlementActivity.this, getString(R.string.auth_success) + authResult);
                    } else {
                        // 其他状态值则为授权失败
                        showAlert(SettlementActivity.this, getString(R.string.auth_failed) + authResult);

                    }

                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * Same dialog, with no dismiss listener.
     */
    public static void showAlert(Context ctx, String info) {
        showAlert(ctx, info, null);
    }

    /**
     * A message dialog whose confirm button only closes it.
     */
    public static void showAlert(Context ctx, String info, DialogInterface.OnDismissListener onDismiss) {
        new AlertDialog.Builder(ctx)
                .setMessage(info)
                .setPositiveButton(R.string.confirm, null)
                .setOnDismissListener(onDismiss)
                .show();
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.settlement_button:
                // A shipping address is required before any order is sent.
                if (addShippinglist.size() > 0) {
                    if (zhifuType.equals("支付宝支付")) {
                        // Stores the chosen method in preferences under "zfb".
                        SharedPreferencesUtils.setParam(this, "zfb", "支付宝支付");
                        // Blocks touches until VSubmitOrder or VPayment dismisses the popup.
                        getpopupwindow(this, settlementRelativeLayout, "支付中");
                        if (addShippinglist.size() > 0) {
                            String goodsGuid = "";
                            for (int a = 0; a < list.size(); a++) {
                                biaoji = a;
                                // Builds "_guid,count" for each item; the substring below drops
                                // the leading "_". Items (g1,2) and (g2,1) give "g1,2_g2,1". The
                                // list must hold at least one item for substring(1).
                                goodsGuid = goodsGuid + "_" + list.get(a).getGoodsGuid() + "," + list.get(a).getGoodNum();
                            }
                            String goodsGuid1 = goodsGuid.substring(1);
                            // The Alipay path ends with "2", and the WeChat path below ends with
                            // "1"; VSubmitOrder sends the same codes to the payment request.
                            pSubmitOrder.PSubmitOrder(Configs.vercoe + "", AppUtils.getToken(this), addShippinglist.get(0).getFLnkID(), goodsGuid1, "1", "2");

                        } else {
                            Toast.makeText(SettlementActivity.this, "请选择收货地址", Toast.LENGTH_SHORT).show();
                        }

                    } else if (zhifuType.equals("微信支付")) {
                        SharedPreferencesUtils.setParam(this, "zfb", "微信支付");
                        getpopupwindow(this, settlementRelativeLayout, "支付中");
                        String goodsGuid = "";
                        for (int a = 0; a < list.size(); a++) {
                            biaoji = a;
                            goodsGuid = goodsGuid + "_" + list.get(a).getGoodsGuid() + "," + list.get(a).getGoodNum();
                        }
                        String goodsGuid1 = goodsGuid.substring(1);
                        pSubmitOrder.PSubmitOrder(Configs.vercoe + "", AppUtils.getToken(this), addShippinglist.get(0).getFLnkID(), goodsGuid1, "1", "1");

                    }

                } else {
                    Toast.makeText(SettlementActivity.this, "请添加收货地址", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.addshipaddress_finish:
                // The back control in the title bar closes checkout.
                finish();
                break;
        }
    }


    /**
     * Shows a 300x300 popup in the middle of parent, with an animated GIF and the given text; the
     * new popup replaces the reference held in popupWindow.
     */
    public void getpopupwindow(Activity mContext, View parent, String name) {
        if (null != popupWindow) {
            popupWindow = null;
        }
        LayoutInflater mLayoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View popView = mLayoutInflater.inflate(R.layout.successpopupwindow1, null);
        TextView successpopupwindow1Text = popView.findViewById(R.id.successpopupwindow1_text);
        ImageView successpopupwindow1Image = popView.findViewById(R.id.successpopupwindow1_image);
        Glide.with(this).asGif().load(R.drawable.lodings).into(successpopupwindow1Image);
        successpopupwindow1Text.setText(name);
        popupWindow = new PopupWindow(popView, 300, 300);
        popupWindow.showAtLocation(parent, Gravity.CENTER, 0, 0);
        popupWindow.setOutsideTouchable(false);
        popupWindow.setFocusable(true);
        setComparePop(popupWindow);
    }

    public void setComparePop(PopupWindow popupWindow) {
        this.popupWindow = popupWindow;
    }

    /**
     * The data field holds a JSON array of addresses. They are appended to the list, so the first
     * one becomes the address that onClick submits.
     */
    @Override
    public void VDefaultShoppingAddr(GoodsBean goodsBean) {
        if (goodsBean.getStatus() == 200) {
            Gson gson = new Gson();
            AddShippingAddressBean[] userinformation = gson.fromJson(goodsBean.getData(), AddShippingAddressBean[].class);
            if (userinformation.length > 0) {
                addShippinglist.addAll(Arrays.asList(userinformation));
                settlementAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * A null result means the order failed. Any other result is passed as the order argument to
     * the payment request for zhifuType, and the Alipay path also requires it to be non-empty.
     */
    @Override
    public void VSubmitOrder(String get) {
        if (get == null) {
            // The order could not be sent: the popup goes, so the user can try again.
            popupWindow.dismiss();
        } else if (zhifuType.equals("微信支付")) {
            pPaymentweixin.PPaymentweixin(Configs.vercoe + "", AppUtils.getToken(this), get, "1");
        } else if (!TextUtils.isEmpty(get)) {
            if (zhifuType.equals("支付宝支付")) {
                pPayment.PPayment(Configs.vercoe + "", AppUtils.getToken(this), get, "2");
            }
        }
    }

    @Override
    public void VweixinPayment(zhifu weixinBean) {
        // The popup is dismissed before the null check, so a failed request does not leave touches
        // blocked.
        popupWindow.dismiss();
        if (weixinBean == null) {
            return;
        }
        // Passes the prepay fields to WXPayEntryActivity, tagged "settlement" as the type.
        Intent intent = new Intent(SettlementActivity.this, WXPayEntryActivity.class);
        intent.putExtra("app_id", weixinBean.getData().getAppid());
        intent.putExtra("partnerid", weixinBean.getData().getPartnerid());
        intent.putExtra("prepayid", weixinBean.getData().getPrepayid());
        intent.putExtra("nonceStr", weixinBean.getData().getNoncestr());
        intent.putExtra("timestamp", weixinBean.getData().getTimestamp());
        intent.putExtra("sign", weixinBean.getData().getSign());
        intent.putExtra("type", "settlement");
        startActivity(intent);
    }

    @Override
    public void VPayment(zhifubao alipayBean) {
        // Dismissing first frees the screen whether or not pay data came back.
        popupWindow.dismiss();
        if (alipayBean == null) {
            return;
        }
        final String orderInfo = alipayBean.getData();   // 订单信息
        // payV2 waits for the payment to end, so it runs on a new thread, and its result goes back
        // to mHandler as SDK_PAY_FLAG.
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(SettlementActivity.this);
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    @Override
    public void VUpdateDelOrder(String message) {
        // Only this exact success text closes the screen; any other message leaves it open.
        if (message.equals("操作成功！")) {
            finish();
        }
    }

    @Override
    public void VDelShoppingCart(String message) {
        if (message.equals("操作成功！")) {
            // Checks that the order loop left biaoji at the last index before the screen closes.
            if (biaoji == list.size() - 1) {
                finish();
            }
        }
    }

    @Override
    public void VDict(DictBean dictBean) {
        // Copies the dictionary names into every item, so each row can offer the same delivery
        // choices.
        if (dictBean.getStatus() == 200) {
            if (dictBean.getData().size() > 0) {
                PeisongArray = new String[dictBean.getData().size()];
                for (int a = 0; a < dictBean.getData().size(); a++) {
                    PeisongArray[a] = dictBean.getData().get(a).getDictName();
                }
                for (int a = 0; a < list.size(); a++) {
                    list.get(a).setPeisongArray(PeisongArray);
                }
                settlementAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (types.equals("去地址")) {
            types = "地址";
        } else {
            addShippinglist.clear();
            pDefaultShoppingAddr.PDefaultShoppingAddr(Configs.vercoe + "", AppUtils.getToken(this));
        }

    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Returning false drops every touch while the popup shows, which stops a second tap from
        // submitting again.
        if (popupWindow != null && popupWindow.isShowing()) {
            return false;
        }
        return super.dispatchTouchEvent(ev);
    }
}
