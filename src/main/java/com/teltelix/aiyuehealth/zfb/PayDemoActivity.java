/*
 * Takes the server-signed order string from the "orderInfo" extra. Pressing the pay button runs
 * PayTask.payV2 on a new thread and posts the result map to mHandler on the main looper. There
 * PayResult reads the status, and the screen shows success, pending or failure. The other button
 * just finishes.
 */
package com.teltelix.aiyuehealth.zfb;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.teltelix.aiyuehealth.R;
import com.teltelix.aiyuehealth.activity.BaseActivity;

import java.util.Map;

/**
 * 支付宝支付页：把intent里"orderInfo"（服务器签好的订单串）交给支付宝PayTask，显示支付结果。
 */
public class PayDemoActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Message code for pay results; handleMessage ignores any other code.
     */
    public static final int SDK_PAY_FLAG = 1;

    public Button paydemoPay;
    public TextView paydemoResult;
    public Button paydemoFanhui;
    public String orderInfo;

    @SuppressLint("HandlerLeak")
    public Handler mHandler = new Handler(Looper.getMainLooper()) {
        @SuppressWarnings("unchecked")
        public void handleMessage(Message msg) {
            if (msg.what == SDK_PAY_FLAG) {
                // The cast holds because this code is posted only by payV2's thread, carrying
                // payV2's result map.
                PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                String resultStatus = payResult.getResultStatus();
                String text;
                // resultStatus 为9000则代表支付成功
                if (TextUtils.equals(resultStatus, "9000")) {
                    text = "支付成功";
                } else if (TextUtils.equals(resultStatus, "8000")) {
                    text = "支付结果确认中";
                } else {
                    text = "支付失败";
                }
                paydemoResult.setText(text);
                Toast.makeText(PayDemoActivity.this, text, Toast.LENGTH_SHORT).show();
            }
        }
    };

    @Override
    public int getLayout() {
        return R.layout.activity_pay_demo;
    }

    @Override
    public void setcCreate() {
        paydemoPay = findViewById(R.id.paydemo_pay);
        paydemoResult = findViewById(R.id.paydemo_result);
        paydemoFanhui = findViewById(R.id.paydemo_fanhui);
        paydemoPay.setOnClickListener(this);
        paydemoFanhui.setOnClickListener(this);
        orderInfo = getIntent().getStringExtra("orderInfo");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.paydemo_pay:
                payV2();
                break;
            case R.id.paydemo_fanhui:
                finish();
                break;
            default:
                break;
        }
    }

    /** 支付宝支付：payV2会阻塞，放在子线程 */
    public void payV2() {
        // A missing extra is sent as an empty string rather than null.
        final String info = orderInfo == null ? "" : orderInfo;
        new Thread(new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(PayDemoActivity.this);
                // The second argument asks the SDK to show its loading indicator; the call blocks
                // this thread until the payment flow ends.
                Map<String, String> result = alipay.payV2(info, true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        }).start();
    }
}
