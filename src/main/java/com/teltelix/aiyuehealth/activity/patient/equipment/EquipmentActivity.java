/*
 * Lets a patient bind a device by a code that is either scanned by CaptureActivity or typed into
 * XlhActivity. For most devices the code goes straight to the presenter; for the body-fat-scale
 * name the scale is first found over Bluetooth. onActivityResult is the hub: requests 111 and 100
 * deliver the code, and request 1206 returns from BleConfigWifiActivity with the code to submit.
 * For the scale, bindingDevice builds a PPScale whose listeners switch the panels back, stop the
 * radar and, once locked data arrives, launch the Wi-Fi step. The visibility of
 * activityEquipmentLinearLayout2 doubles as the searching state, which the back key and the
 * Bluetooth listeners read and reset.
 */
package com.teltelix.aiyuehealth.activity.patient.equipment;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.norveto.ppscale.business.ble.BleOptions;
import com.norveto.ppscale.business.device.PPUnitType;
import com.norveto.ppscale.business.state.PPBleSwitchState;
import com.norveto.ppscale.business.state.PPBleWorkState;
import com.norveto.ppscale.vo.PPUserModel;
import com.teltelix.aiyuehealth.Configs;
import com.teltelix.aiyuehealth.R;
import com.teltelix.aiyuehealth.activity.BaseActivity;
import com.teltelix.aiyuehealth.blewifi.BleConfigWifiActivity;
import com.teltelix.aiyuehealth.blewifi.DataUtil;
import com.teltelix.aiyuehealth.blewifi.PPUtil;
import com.teltelix.aiyuehealth.blewifi.RadarView;
import com.teltelix.aiyuehealth.contract.ContractInterface;
import com.teltelix.aiyuehealth.presenter.MyPresenter;
import com.teltelix.aiyuehealth.util.LogUtils;
import com.teltelix.aiyuehealth.zxing.android.CaptureActivity;

import app.scale.BodyBaseModel;
import app.scale.BodyModel;
import app.scale.DeviceInfo;

import app.util.AppUtils;

import scale.PPScale;

import java.util.UUID;

import scalelistener.BleStateListener;
import scalelistener.DeviceInfoListener;
import scalelistener.LockDataListener;
import scalelistener.ProcessDataListener;
import scalelistener.ProtocolFilter;

/**
 * 设备绑定
 */
public class EquipmentActivity extends BaseActivity implements View.OnClickListener, ContractInterface.VPatient.VAEDeviceequipment {

    @BindView(R.id.addequipment_finish)
    public LinearLayout addequipmentFinish;
    @BindView(R.id.activity_equipment_img)
    public ImageView activityEquipmentImg;
    @BindView(R.id.activity_equipment_name)
    public TextView activityEquipmentName;
    @BindView(R.id.activity_equipment_icon)
    public TextView activityEquipmentIcon;
    @BindView(R.id.activity_equipment_but_erweima)
    public Button activityEquipmentButErweima;
    @BindView(R.id.activity_equipment_but_xlh)
    public Button activityEquipmentButXlh;
    /**
     * Idle panel: hidden while a scale search runs, and made visible again when locked data
     * arrives, Bluetooth fails or the back key cancels a search.
     */
    @BindView(R.id.activity_equipment_LinearLayout1)
    public LinearLayout activityEquipmentLinearLayout1;
    /**
     * Search panel around the radar; onKeyDown reads its visibility to choose between leaving the
     * screen and cancelling a search.
     */
    @BindView(R.id.activity_equipment_LinearLayout2)
    public RelativeLayout activityEquipmentLinearLayout2;
    /**
     * Started when a scale search begins, and stopped when locked data arrives or a Bluetooth
     * state is treated as a failure.
     */
    @BindView(R.id.activity_equipment_RadarView)
    public RadarView activityEquipmentRadarView;

    // 二维码扫描请求码
    public static final int REQUEST_CODE = 111;
    /**
     * Extra key under which CaptureActivity is expected to return the decoded text;
     * onActivityResult reads it for REQUEST_CODE.
     */
    public static final String DECODED_CONTENT_KEY = "qr_scan_result";  // 二维码扫描需要返回的值

    /**
     * Taken from the launching intent's "DeviceGuid" extra and passed unchanged to each presenter
     * call.
     */
    public String DeviceGuid;
    /**
     * Chooses the path in onActivityResult: only the body-fat-scale name goes through a Bluetooth
     * search, and any other name submits the code directly.
     */
    public String deviceName;

    /**
     * Presenter created in setcCreate; its reply comes back through VAEDeviceequipment.
     */
    public ContractInterface.PPatient.PAEDeviceequipment paeDeviceequipment;

    /**
     * 体脂秤-----------------------------------------------------------------------
     */
    public PPScale ppScale;
    /**
     * Holds the last locked reading whose heart-rate phase had ended.
     */
    public BodyModel mbodyDataModel;
    /**
     * Set to the first PPUnitType constant in bindingDevice and read by getBleOptions.
     */
    public PPUnitType unitType;
    public PPUserModel userModel;
    public PPUnitType unit = PPUnitType.Unit_KG;


    /**
     * 体脂秤 绑定
     *
     * @param qrContent
     */
    private void bindingDevice(String qrContent) {
        // Must be set before the builder chain below calls getBleOptions, which reads unitType;
        // values()[0] is the first constant in declaration order.
        unitType = PPUnitType.values()[0];
        userModel = DataUtil.util().getUserModel();
        // A new PPScale is built for each bind attempt, and the protocol filter captures the
        // scanned or typed code so it can travel on to the Wi-Fi step.
        ppScale =
                new PPScale.Builder(this)
                        .setProtocolFilter(getProtocalFilter(qrContent))
                        .setBleOptions(getBleOptions())
                        .setUserModel(userModel)
                        .setBleStateListener(bleStateInterface)
                        .build();
        // 60 * 1000 = 60000 is passed as the search limit.
        ppScale.startSearch(60 * 1000);// 开始扫描
    }

    /**
     * Stops searching and drops any connection, and does nothing while ppScale is still null
     * before the first bindingDevice. Called from the failure paths, the back-key cancel and
     * onDestroy.
     */
    private void disConnect() {
        if (ppScale != null) {
            ppScale.stopSearch();
            ppScale.disconnect();
        }
    }

    /**
     * Builds the listeners for one bind attempt; blewifiScale is the scanned or typed code,
     * forwarded to BleConfigWifiActivity once the scale locks a reading.
     */
    private ProtocolFilter getProtocalFilter(String blewifiScale) {
        ProtocolFilter protocolFilter = new ProtocolFilter();
        // Intermediate readings are ignored; only locked data moves the flow on.
        protocolFilter.setProcessDataListener(new ProcessDataListener() {
            @Override
            public void monitorProcessData(BodyBaseModel bodyModel, DeviceInfo deviceInfo) {
            }
        });
        protocolFilter.setLockDataListener(new LockDataListener() {
            @Override
            public void monitorLockData(BodyModel bodyFatModel, DeviceInfo deviceInfo) {
                // Any locked reading ends the search UI, even one still measuring heart rate.
                activityEquipmentLinearLayout1.setVisibility(View.VISIBLE);
                activityEquipmentLinearLayout2.setVisibility(View.GONE);
                activityEquipmentRadarView.stop();
                // Binding continues only after the heart-rate phase has ended; until then each
                // lock only logs.
                if (bodyFatModel.isHeartRateEnd()) {
                    if (bodyFatModel != null) {
                        LogUtils.d("monitorLockData  bodyFatModel weightKg = " + bodyFatModel.getWeightKg());
                    } else {
                        LogUtils.d("monitorLockData  bodyFatModel heartRate = " + bodyFatModel.getHeartRate());
                    }
                    mbodyDataModel = bodyFatModel;
                    PPUtil.getWeight(bodyFatModel.getUnit(), bodyFatModel.getWeightKg());
                    //体脂秤锁定成功
                    if (PPScale.isBluetoothEnabled()) {
                        // Request 1206 brings the user back to onActivityResult, which submits the
                        // "blewifiScale" value from the returned intent.
                        Intent intentShuttle = new Intent(EquipmentActivity.this, BleConfigWifiActivity.class);
                        // The device name reported by the scale is sent as the "address" extra.
                        intentShuttle.putExtra("address", deviceInfo.getDeviceName());
                        intentShuttle.putExtra("blewifiScale", blewifiScale);
                        startActivityForResult(intentShuttle, 1206);
                    } else {
                        // With Bluetooth off, the Wi-Fi step is not started for this reading.
                        PPScale.enableBluetooth();
                    }
                } else {
                    LogUtils.d("正在测量心率");
                }
            }
        });
        // Battery and version callbacks only log.
        protocolFilter.setDeviceInfoListener(new DeviceInfoListener() {
            @Override
            public void batteryPower(DeviceInfo deviceInfo) {
                LogUtils.d("电量：" + deviceInfo.getDeviceType());
            }

            @Override
            public void softwareRevision(DeviceInfo deviceInfo) {
                LogUtils.d("版本号：" + deviceInfo.getLabel());
            }
        });
        return protocolFilter;
    }

    private BleOptions getBleOptions() {
        BleOptions bleOptions =
                new BleOptions.BleOptionsBuilder()
                        .setFeatures(BleOptions.ScaleFeatures.FEATURES_NORMAL)
                        .setUnit(unitType)
                        .build();
        return bleOptions;
    }

    /**
     * Shared by every PPScale built in bindingDevice. Any switch state other than On counts as a
     * failure: toast, return to the idle panel, stop the radar and disconnect.
     */
    public BleStateListener bleStateInterface = new BleStateListener() {
        @Override
        public void monitorBluetoothSwitchState(PPBleSwitchState blueState) {
            if (blueState == PPBleSwitchState.PPBleSwitchStateOff) {// 系统蓝牙断开,请检查连接后重新绑定~
                LogUtils.d("系统蓝牙断开");
                Toast.makeText(EquipmentActivity.this, "系统蓝牙断开,请检查连接后重新绑定", Toast.LENGTH_LONG).show();
                activityEquipmentLinearLayout1.setVisibility(View.VISIBLE);
                activityEquipmentLinearLayout2.setVisibility(View.GONE);
                activityEquipmentRadarView.stop();
                disConnect();
            } else if (blueState == PPBleSwitchState.PPBleSwitchStateOn) {
                LogUtils.d("系统蓝牙打开");
            } else {
                LogUtils.e("系统蓝牙异常");
                Toast.makeText(EquipmentActivity.this, "系统蓝牙断开,请检查连接后重新绑定", Toast.LENGTH_LONG).show();
                activityEquipmentLinearLayout1.setVisibility(View.VISIBLE);
                activityEquipmentLinearLayout2.setVisibility(View.GONE);
                activityEquipmentRadarView.stop();
                disConnect();
            }
        }

        @Override
        public void monitorBluetoothWorkState(PPBleWorkState bleWorkState) {

            // Connected, connecting, disconnected and searching states only log.
            if (bleWorkState == PPBleWorkState.PPBleWorkStateConnected) {
                LogUtils.d("设备已连接");
            } else if (bleWorkState == PPBleWorkState.PPBleWorkStateConnecting) {
                LogUtils.d("设备连接中");
            } else if (bleWorkState == PPBleWorkState.PPBleWorkStateDisconnected) {
                LogUtils.d("设备已断开");
            } else if (bleWorkState == PPBleWorkState.PPBleStateSearchCanceled) {
                LogUtils.d("停止扫描");
                Toast.makeText(EquipmentActivity.this, "请检查wifi密码后重新绑定", Toast.LENGTH_LONG).show();
            } else if (bleWorkState == PPBleWorkState.PPBleWorkSearchTimeOut) {
                LogUtils.d("停止扫描");
                Toast.makeText(EquipmentActivity.this, "请检查wifi密码后重新绑定", Toast.LENGTH_LONG).show();
            } else if (bleWorkState == PPBleWorkState.PPBleWorkStateSearching) {
                LogUtils.d("扫描中");
            } else {// 蓝牙状态异常
                LogUtils.d("蓝牙状态异常");
                Toast.makeText(EquipmentActivity.this, "蓝牙状态异常,请检查连接后重新绑定", Toast.LENGTH_LONG).show();
                activityEquipmentLinearLayout1.setVisibility(View.VISIBLE);
                activityEquipmentLinearLayout2.setVisibility(View.GONE);
                activityEquipmentRadarView.stop();
                disConnect();
            }
        }
    };


    /**
     * Gives the settings a random uid on first use; once one is stored it is no longer empty, so
     * later visits keep it.
     */
    private void initData() {

        if (TextUtils.isEmpty(Configs.SettingManager.get().getUid())) {
            Configs.SettingManager.get().setUid(UUID.randomUUID().toString());
        }
    }

    /**
     * Presenter reply: only the exact success text closes the screen, and any other text is shown
     * as a toast.
     */
    @Override
    public void VAEDeviceequipment(String msg) {
        if (msg.equals("操作成功！")) {
            finish();
        } else {
            Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Handles three results: 111 from the scanner, 100 from XlhActivity and 1206 from
     * BleConfigWifiActivity. Any other code, or a result other than OK, does nothing here.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            if (null != intent) {// 获取二维码扫描信息
                String SEquipmentcode = intent.getStringExtra(DECODED_CONTENT_KEY);
                LogUtils.e(SEquipmentcode);
                // Scale path: show the search panel and start a Bluetooth bind. If Bluetooth is
                // off, the only action is asking to enable it, so the code has to be entered
                // again.
                if (deviceName.equals("体脂秤")) {
                    if (PPScale.isBluetoothEnabled()) {
                        // Alpha is reset because the back-key cancel fades this panel to 0 and
                        // only hides it; without this, a second search would show an invisible
                        // panel.
                        activityEquipmentLinearLayout2.setAlpha(1f);
                        activityEquipmentLinearLayout1.setVisibility(View.GONE);
                        activityEquipmentLinearLayout2.setVisibility(View.VISIBLE);
                        activityEquipmentRadarView.start();
                        bindingDevice(SEquipmentcode);
                    } else {
                        PPScale.enableBluetooth();
                    }
                } else {
                    // Other devices: submit the code at once with Configs.vercoe as a string, the
                    // stored token and DeviceGuid.
                    paeDeviceequipment.PAEDeviceequipment(Configs.vercoe + "", AppUtils.getToken(this), SEquipmentcode, DeviceGuid);
                }
            }

        } else if (requestCode == 100 && resultCode == Activity.RESULT_OK) {//序列号
            // XlhActivity returns the typed text under "xlhaddEdit"; from here on the path matches
            // the scan branch.
            String SEquipmentcode = intent.getStringExtra("xlhaddEdit");
            if (deviceName.equals("体脂秤")) {
                if (PPScale.isBluetoothEnabled()) {
                    activityEquipmentLinearLayout2.setAlpha(1f);
                    activityEquipmentLinearLayout1.setVisibility(View.GONE);
                    activityEquipmentLinearLayout2.setVisibility(View.VISIBLE);
                    activityEquipmentRadarView.start();
                    bindingDevice(SEquipmentcode);
                } else {
                    PPScale.enableBluetooth();
                }
            } else {
                paeDeviceequipment.PAEDeviceequipment(Configs.vercoe + "", AppUtils.getToken(this), SEquipmentcode, DeviceGuid);
            }

        } else if (requestCode == 1206 && resultCode == Activity.RESULT_OK) {//体脂秤扫描 跳回来
            // The code that was carried through the Wi-Fi step is what gets submitted here.
            String blewifiScale = intent.getStringExtra("blewifiScale");
            paeDeviceequipment.PAEDeviceequipment(Configs.vercoe + "", AppUtils.getToken(this), blewifiScale, DeviceGuid);
        }
    }

    @Override
    public void onClick(View v) {
        // Each button acts only when Configs.Utils.isFastClick() returns true.
        switch (v.getId()) {
            case R.id.addequipment_finish:
                if (Configs.Utils.isFastClick()) {
                    finish();
                }
                break;
            case R.id.activity_equipment_but_erweima:
                if (Configs.Utils.isFastClick()) {
                    // Camera permission is requested with code 1, and onRequestPermissionsResult
                    // opens the scanner once it is granted.
                    if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 1);
                    } else {
                        goScan();
                    }
                }
                break;
            case R.id.activity_equipment_but_xlh:
                if (Configs.Utils.isFastClick()) {
                    startActivityForResult(new Intent(this, XlhActivity.class), 100);
                }
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the scale connection when the screen goes away.
        disConnect();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Back while searching cancels the search instead of leaving, by cross-fading from the
        // search panel to the idle panel.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_DOWN)) {

            if (activityEquipmentLinearLayout2.getVisibility() == View.GONE) {
                finish();
            } else {
                int mShortAnimationDuration = getResources().getInteger(
                        android.R.integer.config_shortAnimTime);
                activityEquipmentLinearLayout2.animate()
                        .alpha(0f)
                        .setDuration(mShortAnimationDuration)
                        .setListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                // The disconnect waits for the fade to end. The panel is hidden
                                // but left at alpha 0, which is why the bind paths reset its
                                // alpha.
                                activityEquipmentLinearLayout2.setVisibility(View.GONE);
                                disConnect();
                            }
                        });
                // The idle panel starts transparent so it can fade in over the same short
                // duration.
                activityEquipmentLinearLayout1.setAlpha(0f);
                activityEquipmentLinearLayout1.setVisibility(View.VISIBLE);
                activityEquipmentLinearLayout1.animate()
                        .alpha(1f)
                        .setDuration(mShortAnimationDuration)
                        .setListener(null);
            }

            // Back key-down events are consumed here, whether the screen finished or a search was
            // cancelled.
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * Only stops searching; an existing connection is kept until onDestroy or a reset path calls
     * disConnect.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (ppScale != null) {
            ppScale.stopSearch();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only request code 1, the camera request, is handled.
        if (requestCode == 1) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                goScan();
            } else {
                Toast.makeText(this, "你拒绝了权限申请，可能无法打开相机扫码哟！", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Asks for fine location with request code 2, but only when the permission is missing and no
     * rationale is due; in the rationale case no request is made.
     */
    public void requestPower() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            if (!ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 2);
            }
        }
    }

    /**
     * Setup order: ensure a uid, ask for location, read the intent extras, create the presenter,
     * wire the clicks, then fill in the name, the brand text and the image.
     */
    @Override
    public void setcCreate() {
        initData();
        requestPower();
        deviceName = getIntent().getStringExtra("deviceName");
        String DeviceGender = getIntent().getStringExtra("deviceBrand");
        String deviceUrl = getIntent().getStringExtra("deviceIcon");
        DeviceGuid = getIntent().getStringExtra("DeviceGuid");
        paeDeviceequipment = new MyPresenter<ContractInterface.VPatient.VAEDeviceequipment>(this);
        addequipmentFinish.setOnClickListener(this);
        activityEquipmentButErweima.setOnClickListener(this);
        activityEquipmentButXlh.setOnClickListener(this);
        activityEquipmentName.setText(deviceName);
        activityEquipmentIcon.setText(DeviceGender);
        // The image URL is AppUtils.getSettings joined by plain string concatenation with the
        // deviceIcon extra.
        Glide.with(this).load(AppUtils.getSettings(this) + deviceUrl).into(activityEquipmentImg);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_equipment;
    }


    /**
     * 打开二维码扫描界面
     */
    private void goScan() {
        // The "type" extra carries the prompt text for the scanner, and the result returns to
        // onActivityResult under REQUEST_CODE.
        Intent intent = new Intent(this, CaptureActivity.class);
        intent.putExtra("type", "将设备二维码放入取景框内");
        startActivityForResult(intent, REQUEST_CODE);
    }

}
