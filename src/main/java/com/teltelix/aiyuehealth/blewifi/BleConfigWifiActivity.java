/*
 * Sends the phone's current Wi-Fi network name and a typed password to one Bluetooth scale, then
 * returns to the caller with RESULT_OK once the scale reports the config. Each resume schedules a
 * check 800 ms later. That check fills the name field, records whether the network is outside 2.4
 * GHz in isNot2_4G, and starts a blinking hint driven by the static PreviewHandler. While
 * isNot2_4G is true, Next does nothing and the password field is locked. Tapping Next swaps the
 * form for a radar animation and builds a PPScale limited to the address from the intent. Pausing
 * the screen releases the scale and restores the form; a disconnect or search timeout restores the
 * form.
 */
package com.teltelix.aiyuehealth.blewifi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.norveto.ppscale.business.ble.BleOptions;
import com.norveto.ppscale.business.state.PPBleSwitchState;
import com.norveto.ppscale.business.state.PPBleWorkState;
import com.teltelix.aiyuehealth.R;
import com.teltelix.aiyuehealth.activity.BaseActivity;
import com.teltelix.aiyuehealth.util.LogUtils;

import androidx.annotation.NonNull;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import logging.DebugLog;

import app.scale.DeviceInfo;
import scale.PPScale;

import scalelistener.BleStateListener;
import scalelistener.ProtocolFilter;
import callback.ConfigStateListener;

public class BleConfigWifiActivity extends BaseActivity {


    public EditText etWifiName;
    public EditText etWifiKey;
    public TextView tvNext;
    public String ssid;
    public String address;
    public String blewifiScale;
    public WifiUtil mWifiUtil;
    /**
     * Request code for the system Wi-Fi settings screen, compared against in onActivityResult.
     */
    public int RET_CODE_SYSTEM_WIFI_SETTINGS = 0x1FE1;
    public TextView tvHint;
    public Timer spHintTimer;
    /**
     * Written by checkWifiIsNot2_4G and re-read by the handler on every hint tick; it gates the
     * Next button, startConfigWifi, the password lock and whether the hint blinks.
     */
    public boolean isNot2_4G = false;
    public TimerTask spHintTimerTask;
    public static final int MSG_START_HINT = 1;
    /**
     * Replaced on each setcCreate and nulled in onDestroy; the timer task checks it for null
     * before posting.
     */
    public static PreviewHandler mHandler;
    public TextView tvOthers;
    public RadarView bv_RadarView;
    public TextView bv_RadarView_TextView;
    public LinearLayout ble_linear;

    public TextView addequipment_title;
    public LinearLayout addequipment_finish;

    /**
     * Holds the session for the current attempt and is null when none runs, so stopPPScale does
     * nothing on a second call.
     */
    public PPScale ppScale;


    @Override
    public void setcCreate() {
        // blewifiScale is handed back unchanged on success; address is the only device the scan
        // looks for.
        blewifiScale = getIntent().getStringExtra("blewifiScale");
        mHandler = new PreviewHandler(this);
        address = getIntent().getStringExtra("address");
        bv_RadarView = (RadarView) findViewById(R.id.bv_RadarView);
        bv_RadarView_TextView = (TextView) findViewById(R.id.bv_RadarView_TextView);
        ble_linear = (LinearLayout) findViewById(R.id.ble_linear);
        addequipment_title = (TextView) findViewById(R.id.addequipment_title);
        addequipment_finish = (LinearLayout) findViewById(R.id.addequipment_finish);
        initView();
    }

    @Override
    public int getLayout() {
        return R.layout.activity_ble_config_wifi;
    }

    private void initView() {
        addequipment_title.setText("设备配网");
        addequipment_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        tvHint = (TextView) findViewById(R.id.tvHint);
        if (tvHint != null) {
            tvHint.setVisibility(View.INVISIBLE);
        }

        tvNext = findViewById(R.id.tvNext);
        etWifiName = findViewById(R.id.etWifiName);
        etWifiKey = findViewById(R.id.etWifiKey);
        if (etWifiName != null) {
            etWifiName.setText("");
            // With a null key listener the field cannot be typed into; checkWifiIsNot2_4G fills it
            // from the current SSID.
            etWifiName.setKeyListener(null);//设置输入内容不可修改
        }

        // Order matters for the user: the radar replaces the form and the keyboard is dismissed
        // before the Bluetooth search begins.
        findViewById(R.id.tvNext).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isNot2_4G) return;
                bv_RadarView.setVisibility(View.VISIBLE);
                bv_RadarView_TextView.setVisibility(View.VISIBLE);
                hideInput();
                ble_linear.setVisibility(View.GONE);
                bv_RadarView.start();
                startConfigWifi();
            }
        });

        tvOthers = (TextView) findViewById(R.id.tvOthers);
        if (tvOthers != null) {
            tvOthers.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent i = new Intent(Settings.ACTION_WIFI_SETTINGS);
                    // On return, onPostResume runs checkWifiIsNot2_4G again, so the name field and
                    // hint follow whatever network the user picked.
                    startActivityForResult(i, RET_CODE_SYSTEM_WIFI_SETTINGS);
                }
            });
        }
        tvNext.setEnabled(true);
    }

    public void hideInput() {
        InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // peekDecorView returns null when the window has no decor yet; then no keyboard is hidden.
        View v = getWindow().peekDecorView();
        if (null != v) {
            inputManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }

    @Override
    public void onPostResume() {
        super.onPostResume();
        DebugLog.info("liyp_  onPostResume");
        checkWifiTimer();
    }

    private void checkWifiTimer() {
        // A new one-shot Timer each resume; its thread cannot touch views, so the check is posted
        // to the UI thread after 800 ms.
        Timer timer = new Timer();
        TimerTask timerTask = new TimerTask() {
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        checkWifiIsNot2_4G();
                    }
                });
            }
        };
        timer.schedule(timerTask, 800);
    }


    /**
     * Returns true only when connected to a network outside 2.4 GHz. For example, on a 5 GHz
     * network it sets isNot2_4G to true, starts the hint and disables the password field. It
     * returns false when connected on 2.4 GHz or when disconnected.
     */
    private boolean checkWifiIsNot2_4G() {
        if (mWifiUtil == null) mWifiUtil = WifiUtil.getInstance(this);
        DebugLog.info("liyp_ isWifiConnect = " + mWifiUtil.isWifiConnect());
        // When Wi-Fi is disconnected, isNot2_4G, the hint and the password field keep their previous
        // state.
        if (!mWifiUtil.isWifiConnect()) {
            Toast.makeText(this, "网络已断开", Toast.LENGTH_SHORT).show();
            return false;
        }

        String currSSID = mWifiUtil.getCurrentSSID();

        if (null != currSSID && null != etWifiName) etWifiName.setText(currSSID);

        if (mWifiUtil.is2_4GFrequency()) {
            isNot2_4G = false;
        } else {
            isNot2_4G = true;
        }

        // Restarted on every successful check whatever the band; on 2.4 GHz each tick just keeps
        // the hint invisible.
        showSplashHint();
        // A true argument locks the password field, so the lock follows the band, not any password
        // check.
        verifyPwdStatus(isNot2_4G);

        return isNot2_4G;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Finishes without setResult, so the caller receives the default RESULT_CANCELED and no
        // extras.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            finish();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @NonNull Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (RET_CODE_SYSTEM_WIFI_SETTINGS == requestCode) {
            if (0 != resultCode) return;
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        // Leaving the screen ends the attempt: the scale is released, the form comes back,
        // blinking stops and the password field is re-enabled.
        stopPPScale();
        resetConfigView();
        stopSplashHint();
    }

    @Override
    public void onDestroy() {

        // The timer is cancelled before the queue is cleared, so no new MSG_START_HINT can be
        // posted after the cleanup.
        if (spHintTimer != null) {
            spHintTimer.cancel();
            spHintTimer = null;
        }

        if (mHandler != null) {
            mHandler.removeMessages(MSG_START_HINT);
            mHandler.removeCallbacks(null);
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
        super.onDestroy();
    }

    /**
     * Static with a WeakReference so queued messages do not keep the activity alive; a message
     * that arrives after the activity is gone is dropped.
     */
    public static class PreviewHandler extends Handler {
        public final WeakReference<BleConfigWifiActivity> mActivity;

        public PreviewHandler(BleConfigWifiActivity activity) {
            mActivity = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            BleConfigWifiActivity activity = mActivity.get();
            if (activity != null) {
                switch (msg.what) {
                    case MSG_START_HINT:
                        if (activity.tvHint == null) return;
                        if (!activity.isNot2_4G) {
                            activity.tvHint.setVisibility(View.INVISIBLE);
                        } else {
                            // Re-reads the frequency on every tick. mWifiUtil is non-null here
                            // because isNot2_4G only becomes true inside checkWifiIsNot2_4G. Once the
                            // phone moves to 2.4 GHz, the next tick hides the hint.
                            activity.isNot2_4G = !activity.mWifiUtil.is2_4GFrequency();
                            // Flips on each one-second tick, so the hint shows for one second and
                            // hides for the next.
                            if (activity.tvHint.getVisibility() == View.INVISIBLE) {
                                activity.tvHint.setVisibility(View.VISIBLE);
                            } else {
                                activity.tvHint.setVisibility(View.INVISIBLE);
                            }
                        }
                        break;
                }
            }
        }
    }

    /**
     * stopTimer runs first so only one timer ever posts ticks; the first tick comes after 100 ms,
     * then one every 1000 ms.
     */
    private void showSplashHint() {
        stopTimer();

        initTimer();
        spHintTimer.schedule(spHintTimerTask, 100, 1000);
    }

    /**
     * A TimerTask can be scheduled only once, so a fresh task is built together with each new
     * Timer.
     */
    private void initTimer() {
        spHintTimer = new Timer();
        spHintTimerTask = new TimerTask() {
            @Override
            public void run() {
                if (mHandler != null) {
                    Message message = mHandler.obtainMessage();
                    message.what = MSG_START_HINT;
                    mHandler.sendMessage(message);
                }
            }
        };
    }

    private void stopTimer() {
        if (spHintTimer != null) {
            spHintTimer.cancel();
            spHintTimer = null;
        }

        if (spHintTimerTask != null) {
            spHintTimerTask.cancel();
            spHintTimerTask = null;
        }
    }

    /**
     * Unlike stopTimer it leaves spHintTimerTask set. It re-enables the password field even on a
     * non-2.4 GHz network until the next check locks it again.
     */
    private void stopSplashHint() {
        if (spHintTimer != null) {
            spHintTimer.cancel();
            spHintTimer = null;
        }
        tvHint.setVisibility(View.INVISIBLE);
        etWifiKey.setEnabled(true);
    }

    /**
     * Repeats the band check from the Next button before starting the scale session.
     */
    private void startConfigWifi() {
        if (isNot2_4G) return;

        startNextStep();
    }

    private void startNextStep() {
        // Disabled so a second tap cannot start a parallel attempt; the success, disconnect and
        // timeout callbacks, or leaving the screen, enable it again.
        tvNext.setEnabled(false);
        //配网
        ProtocolFilter wifiConfigTask = new ProtocolFilter();//设置wifi配置
        // On success it re-enables Next, releases the scale, restores the form and returns
        // blewifiScale to the caller before closing.
        wifiConfigTask.setConfigStateListener(new ConfigStateListener() {
            @Override
            public void monitorConfigState(String userIndex, DeviceInfo deviceInfo) {
                tvNext.setEnabled(true);
                LogUtils.e("xxxxxxxxxxxx-" + userIndex);
                LogUtils.e("xxxxxxxxxxxx-deviceName = " + deviceInfo.getDeviceName() + " mac = " + deviceInfo.getMacAddress());
                stopPPScale();
                bv_RadarView.setVisibility(View.GONE);
                bv_RadarView_TextView.setVisibility(View.GONE);
                ble_linear.setVisibility(View.VISIBLE);
                bv_RadarView.stop();
                Intent intent = new Intent();
                Bundle mBundle = new Bundle();
                mBundle.putString("blewifiScale", blewifiScale);
                intent.putExtras(mBundle);
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });
        // A one-element list, so the search matches only the address passed in the intent.
        List<String> deviceAddresses = new ArrayList<>();
        deviceAddresses.add(address);
        ppScale =
                new PPScale
                        .Builder(this)
                        .setProtocolFilter(wifiConfigTask)//蓝牙+配网
                        .setBleOptions(getBleOptions())
                        .setDeviceList(deviceAddresses)
                        .setBleStateListener(bleStateInterface)
                        .build();
        // Progress after this point arrives through bleStateInterface.
        ppScale.startSearch();
    }

    private BleOptions getBleOptions() {
        //蓝牙配置
        ssid = etWifiName.getText().toString();
        BleOptions bleOptions = new BleOptions.BleOptionsBuilder()
                .setFeatures(BleOptions.ScaleFeatures.FEATURES_CONFIG_WIFI)
                .setAddress(etWifiKey.getText().toString())
                .setName(ssid)
                .build();
        return bleOptions;
    }

    /**
     * Only the disconnected and search-timeout states change the screen, by restoring the form;
     * the switch-state callback only logs and shows toasts.
     */
    public BleStateListener bleStateInterface = new BleStateListener() {
        @Override
        public void monitorBluetoothSwitchState(PPBleSwitchState state) {//系统蓝牙监听
            if (state == PPBleSwitchState.PPBleSwitchStateOff) {
                DebugLog.warn("系统蓝牙断开");
                Toast.makeText(BleConfigWifiActivity.this, "系统蓝牙断开", Toast.LENGTH_SHORT).show();
            } else if (state == PPBleSwitchState.PPBleSwitchStateOn) {
                DebugLog.info("系统蓝牙打开");
                Toast.makeText(BleConfigWifiActivity.this, "系统蓝牙打开", Toast.LENGTH_SHORT).show();
            } else {
                DebugLog.warn("系统蓝牙异常");
            }
        }

        @Override
        public void monitorBluetoothWorkState(PPBleWorkState state) {//蓝牙连接监听
            if (state == PPBleWorkState.PPBleWorkStateConnected) {
                DebugLog.info("设备已连接");
            } else if (state == PPBleWorkState.PPBleWorkStateConnecting) {
                DebugLog.info("设备连接中");
            } else if (state == PPBleWorkState.PPBleWorkStateDisconnected) {
                DebugLog.info("设备已断开");
                resetConfigView();
            } else if (state == PPBleWorkState.PPBleStateSearchCanceled) {
                DebugLog.info("停止扫描");
            } else if (state == PPBleWorkState.PPBleWorkSearchTimeOut) {
                DebugLog.info("停止扫描");
                resetConfigView();
            } else if (state == PPBleWorkState.PPBleWorkStateSearching) {
                DebugLog.info("扫描中");
            } else {
                DebugLog.warn("蓝牙状态异常");
            }
        }
    };
    /**
     * Stops the search, disconnects and releases in that order, then nulls the field so later
     * calls skip it.
     */
    private void stopPPScale() {
        if (ppScale != null) {
            ppScale.stopSearch();
            ppScale.disconnect();
            ppScale.release();
            ppScale = null;
        }
    }

    /**
     * Called from onPause and from the disconnect and timeout callbacks; it does not touch
     * ppScale.
     */
    private void resetConfigView() {
        tvNext.setEnabled(true);
        bv_RadarView.stop();
        bv_RadarView.setVisibility(View.GONE);
        bv_RadarView_TextView.setVisibility(View.GONE);
        ble_linear.setVisibility(View.VISIBLE);
    }

    /**
     * False restores focus, the cursor and a web-password input type, which masks the typed text.
     */
    private void verifyPwdStatus(boolean verifyPwdSuccess) {
        if (null != etWifiKey) {
            if (verifyPwdSuccess) {
                etWifiKey.setInputType(InputType.TYPE_NULL);
                etWifiKey.setEnabled(false);
                etWifiKey.setFocusable(false);
                etWifiKey.setCursorVisible(false);//隐藏光标
                etWifiKey.setFocusableInTouchMode(false);
            } else {
                etWifiKey.setFocusableInTouchMode(true);//设置可能获得焦点
                etWifiKey.setCursorVisible(true);//显示光标
                etWifiKey.setFocusable(true);
                etWifiKey.setEnabled(true);
                etWifiKey.setInputType(
                        InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_WEB_PASSWORD);
            }
        }
    }
}
