/*
 * This screen has two roles. Started by the app with the order's payment fields as extras, it
 * builds a PayReq and hands it to WeChat. Given an intent carrying WeChat's reply, handleIntent
 * routes it to onResp. Either way payFinished shows the outcome as text and a toast. goBack,
 * reached from the button or the back key, reopens MyOrderActivity for type "MyOrder" before
 * finishing.
 */
package com.teltelix.aiyuehealth.wxapi;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.teltelix.aiyuehealth.R;
import com.teltelix.aiyuehealth.activity.BaseActivity;
import com.teltelix.aiyuehealth.activity.patient.my.MyOrderActivity;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信支付：把下单接口返回的参数（app_id、partnerid、prepayid、nonceStr、timestamp、sign）交给微信，
 * 微信的支付结果回到onResp。没有安装微信时直接显示未支付。
 * type："MyOrder" 结束后回到我的订单（带回 finishtype、zhuangtai）；"settlement" 结束后返回结算页。
 */
public class WXPayEntryActivity extends BaseActivity implements IWXAPIEventHandler, View.OnClickListener {
    public IWXAPI api;
    public TextView wxpayResult;
    public Button wxpayFanhui;
    public String appId;
    public String type;
    public String finishtype;
    public String zhuangtai;
    /**
     * Written by payFinished with the latest outcome; false on cancel or failure.
     */
    public boolean paySuccess = false;//是否已支付

    @Override
    public int getLayout() {
        return R.layout.activity_wxpay_entry;
    }

    @Override
    public void setcCreate() {
        wxpayResult = findViewById(R.id.wxpay_result);
        wxpayFanhui = findViewById(R.id.wxpay_fanhui);
        wxpayFanhui.setOnClickListener(this);
        Intent intent = getIntent();
        appId = intent.getStringExtra("app_id");
        type = intent.getStringExtra("type");
        finishtype = intent.getStringExtra("finishtype");
        zhuangtai = intent.getStringExtra("zhuangtai");

        api = WXAPIFactory.createWXAPI(this, appId);
        // 从微信回来时带的是支付结果
        if (api.handleIntent(intent, this)) {
            // The reply was already passed to onResp, so no new pay request is sent.
            return;
        }
        // A missing app id or prepay id stops here, before WeChat is contacted.
        if (TextUtils.isEmpty(appId) || TextUtils.isEmpty(intent.getStringExtra("prepayid"))) {
            payFinished(false, "支付失败：订单信息不完整");
            return;
        }
        if (!api.isWXAppInstalled()) {
            payFinished(false, "支付失败：您还未安装微信客户端");
            return;
        }
        api.registerApp(appId);
        PayReq req = new PayReq();
        req.appId = appId;
        req.partnerId = intent.getStringExtra("partnerid");
        req.prepayId = intent.getStringExtra("prepayid");
        req.nonceStr = intent.getStringExtra("nonceStr");
        req.timeStamp = intent.getStringExtra("timestamp");
        // Fixed package value for app payment; the other fields are copied unchanged from the
        // intent extras.
        req.packageValue = "Sign=WXPay";
        req.sign = intent.getStringExtra("sign");
        // A false return means WeChat never opened, so the failure is shown at once; otherwise the
        // outcome arrives later in onResp.
        if (!api.sendReq(req)) {
            payFinished(false, "支付失败：无法打开微信");
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent current, and the reply reaches onResp only once api exists.
        setIntent(intent);
        if (api != null) {
            api.handleIntent(intent, this);
        }
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Only pay responses are handled; other response types leave the screen unchanged.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                payFinished(true, "支付成功");
            } else if (resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
                payFinished(false, "支付已取消");
            } else {
                payFinished(false, "支付失败");
            }
        }
    }

    /** 显示支付结果 */
    public void payFinished(boolean paid, String message) {
        paySuccess = paid;
        wxpayResult.setText(message);
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    /** 返回发起支付的页面 */
    public void goBack() {
        // Any other type, including "settlement", just finishes and returns to the previous screen
        // in the stack.
        if (TextUtils.equals(type, "MyOrder")) {
            // 我的订单在发起支付时已关闭，这里按原来的类型和状态重新打开
            Intent intent = new Intent(this, MyOrderActivity.class);
            intent.putExtra("type", finishtype);
            intent.putExtra("zhuangtai", zhuangtai);
            startActivity(intent);
        }
        finish();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.wxpay_fanhui) {
            goBack();
        }
    }

    @Override
    public void onBackPressed() {
        // The back key takes the same route as the button, so the order list is reopened for
        // "MyOrder".
        goBack();
    }
}
