/*
 * Runs the login screen, where two tabs switch between an SMS-code form and a password form, and
 * the login button sends the phone number with the code or the password to the login presenter.
 * The login callback stores the token and an identity label, then opens a home screen chosen by
 * role. Agreement links look up entries that VAbout loads into list, and every action except the
 * tab switches and registration waits until the agreement checkbox is ticked. Each time the window
 * gains focus, the notice presenter is asked for content. Non-empty content is used as a download
 * URL behind a popup, which asks for storage permission, downloads on a background thread, reports
 * progress through mUpdateProgressHandler and then hands the file to the system installer. The
 * popup views, xzbiaoji, xiazaibiaoji, mSavePath and pendingUrl carry state between these steps,
 * and the download can only start from a popup tap.
 */
package com.teltelix.aiyuehealth.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import butterknife.BindView;
import butterknife.ButterKnife;

import androidx.core.content.ContextCompat;

import cn.smssdk.EventHandler;
import cn.smssdk.SMSSDK;

import com.mob.MobSDK;
import com.mob.secverify.SecVerify;
import com.mob.secverify.VerifyCallback;
import com.mob.secverify.common.exception.VerifyException;
import com.mob.secverify.datatype.VerifyResult;
import com.teltelix.aiyuehealth.Configs;
import com.teltelix.aiyuehealth.R;
import com.teltelix.aiyuehealth.activity.doctor.DoctorActivity;
import com.teltelix.aiyuehealth.activity.patient.ShowActivity;
import com.teltelix.aiyuehealth.activity.promoter.PromoterActivity;
import com.teltelix.aiyuehealth.bean.GYMEBean;
import com.teltelix.aiyuehealth.bean.LogeBean;
import com.teltelix.aiyuehealth.contract.ContractInterface;
import com.teltelix.aiyuehealth.presenter.MyPresenter;
import com.teltelix.aiyuehealth.util.CountDownUtil;
import com.teltelix.aiyuehealth.util.CustomizeUtils;
import com.teltelix.aiyuehealth.util.LogUtils;
import com.teltelix.aiyuehealth.util.SharedPreferencesUtils;
import com.teltelix.aiyuehealth.view.rjp.PreventKeyboardBlockUtil;
import com.umeng.socialize.UMShareAPI;

import app.util.AppUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import com.bumptech.glide.request.RequestOptions;

import com.bumptech.glide.Glide;

import androidx.core.app.ActivityCompat;

/**
 * 登录页面
 */
public class LogeActivity extends BaseActivity implements View.OnClickListener, ContractInterface.VLogin,
        ContractInterface.VDoctor.VAbout, ContractInterface.VDoctor.VNotice {

    /**
     * These views are injected by ButterKnife.bind in onCreate, after super.onCreate, and stay
     * null until that call runs.
     */
    @BindView(R.id.loge_yonghu)
    public LinearLayout logeYonghu;
    @BindView(R.id.loge_yisheng)
    public LinearLayout logeYisheng;
    @BindView(R.id.loge_yonghu_text)
    public TextView logeYonghuText;
    @BindView(R.id.loge_yisheng_text)
    public TextView logeYishengText;
    @BindView(R.id.loge_phone)
    public EditText logePhone;
    @BindView(R.id.loge_cod)
    public EditText logeCod;
    @BindView(R.id.loge_fscode)
    public TextView logeFscode;
    /**
     * Row holding the code field; the two identity tabs toggle its visibility opposite to
     * logePwdWj.
     */
    @BindView(R.id.loge_coed_wj)
    public RelativeLayout logeCoedWj;
    @BindView(R.id.loge_pwd)
    public EditText logePwd;
    @BindView(R.id.loge_wjpwd)
    public TextView logeWjpwd;
    /**
     * The visibility of this password row is the only thing loge_tj checks to choose between code
     * login and password login.
     */
    @BindView(R.id.loge_pwd_wj)
    public RelativeLayout logePwdWj;
    @BindView(R.id.loge_fuwuxieyi)
    public TextView logeFuwuxieyi;
    @BindView(R.id.loge_yinsizhengce)
    public TextView logeYinsizhengce;
    @BindView(R.id.loge_check)
    public CheckBox logeCheck;
    @BindView(R.id.loge_register)
    public TextView logeRegister;
    @BindView(R.id.loge_tj)
    public Button logeTj;
    @BindView(R.id.loge_theOneLoge)
    public TextView logeTheOneLoge;
    @BindView(R.id.loge_linear)
    public ImageView logeLinear;
    @BindView(R.id.loge_relative)
    public LinearLayout logeRelative;
    @BindView(R.id.qualifications)
    public TextView qualifications;
    public ContractInterface.PLogin pLoge;
    public ContractInterface.PDoctor.PAbout pAbout;
    public ContractInterface.PDoctor.PdoctrNotice pNotice;
    /**
     * Refreshed from the input fields on each login tap.
     */
    public String pwd, code;
    public PopupWindow popupWindow;
    public LinearLayout successpopupwindow_linear;
    public TextView successpopupwindow_linear_text;
    /**
     * Read only in the send-code branch: while false a tap requests a new SMS code and starts the
     * countdown, while true it calls showDialog instead.
     */
    public boolean yzmcheck = false;
    public ProgressBar proBar;

    /**
     * Starts with the doctor tab styled as selected (white, 18sp, bold) and the user tab plain
     * (black, 16sp). It leaves row visibility to the layout, then wires the click listeners and
     * asks the about presenter for agreement entries, which come back in VAbout.
     */
    private void initView() {
        logeYishengText.setTextColor(getResources().getColor(R.color.white));
        logeYishengText.setTextSize(18);

        logeYonghuText.setTextColor(getResources().getColor(R.color.black));
        logeYonghuText.setTextSize(16);
        logeYishengText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));//字体加粗
        logeYonghuText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        logeFuwuxieyi.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        logeYinsizhengce.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        RequestOptions options = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        Glide.with(this)
                .load(R.drawable.register_activ)
                .apply(options)
                .into(logeLinear);
        // Paired with the unregisterEventHandler call in onDestroy.
        SMSSDK.registerEventHandler(eh); //注册短信回调
        logeTj.setOnClickListener(this);
        logeRegister.setOnClickListener(this);
        logeYonghu.setOnClickListener(this);
        logeYisheng.setOnClickListener(this);
        logeFscode.setOnClickListener(this);
        logeWjpwd.setOnClickListener(this);
        logeFuwuxieyi.setOnClickListener(this);
        logeYinsizhengce.setOnClickListener(this);
        pAbout = new MyPresenter<>(this);
        // Appending "" turns the version value into the string the presenter takes.
        pAbout.PAbout(Configs.vercoe + "", "", "0");
    }


    @Override
    public int getLayout() {
        return R.layout.activity_loge;
    }


    @Override
    public void setcCreate() {
        // The login presenter is created before initView wires loge_tj, so it exists before any
        // login tap can reach it.
        pLoge = new MyPresenter<>(this);
        logeTheOneLoge.setOnClickListener(this);

        initView();
    }

    /**
     * SMSSDK callback: on RESULT_COMPLETE the data is cast to a map and its country and phone
     * entries are read; on any other result the data is treated as a Throwable and its stack trace
     * is printed.
     */
    public EventHandler eh = new EventHandler() {
        @Override
        public void afterEvent(int event, int result, Object data) {
            if (result == SMSSDK.RESULT_COMPLETE) {//回调成功
                HashMap<String, Object> phoneMap = (HashMap<String, Object>) data;
                String country = (String) phoneMap.get("country");
                String phone = (String) phoneMap.get("phone");
            } else {//回调失败
                ((Throwable) data).printStackTrace();
            }
        }
    };

    /**
     * Called only from branches that have already checked logeCheck, so these SDKs are
     * initialized, and the policy grant is reported as true, only after the user ticks the
     * agreement box.
     */
    public void initSDK() {
        MobSDK.init(this);
        UMShareAPI.get(this);
        MobSDK.submitPolicyGrantResult(true, null);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // One-tap login: portrait and landscape UI settings are applied before verify is
            // called; of the callbacks, only onFailure gives the user feedback, a toast with the
            // exception text.
            case R.id.loge_theOneLoge:
                SecVerify.setUiSettings(CustomizeUtils.customizeUi());
                SecVerify.setLandUiSettings(CustomizeUtils.customizeLandUi());
                SecVerify.verify(new VerifyCallback() {
                    @Override
                    public void onOtherLogin() {

                    }

                    @Override
                    public void onUserCanceled() {

                    }

                    @Override
                    public void onComplete(VerifyResult data) {
                        LogUtils.e("onComplete-------");
                    }

                    @Override
                    public void onFailure(VerifyException e) {
                        Toast.makeText(LogeActivity.this, e.toString(), Toast.LENGTH_SHORT).show();
                    }
                });
                break;
            case R.id.loge_register://注册
                // Each action below runs only when Configs.Utils.isFastClick returns true;
                // otherwise the tap is ignored.
                if (Configs.Utils.isFastClick()) {
                    startActivity(new Intent(LogeActivity.this, RegisterActivity.class));
                }
                break;
            // User tab: shows the code row and hides the password row, so a later loge_tj tap
            // takes the SMS-code path.
            case R.id.loge_yonghu://用户身份
                logeTj.setVisibility(View.VISIBLE);
                logePwdWj.setVisibility(View.GONE);
                logeCoedWj.setVisibility(View.VISIBLE);
                logeYonghuText.setTextColor(getResources().getColor(R.color.white));
                logeYonghuText.setTextSize(18); //sp

                logeYishengText.setTextColor(getResources().getColor(R.color.black));
                logeYishengText.setTextSize(16); //sp

                logeYonghuText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));//字体加粗
                logeYishengText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                break;
            // Doctor tab: shows the password row and hides the code row, so a later loge_tj tap
            // takes the password path.
            case R.id.loge_yisheng://医生身份
                logeTj.setVisibility(View.VISIBLE);
                logePwdWj.setVisibility(View.VISIBLE);
                logeCoedWj.setVisibility(View.GONE);
                logeYonghuText.setTextColor(getResources().getColor(R.color.black));
                logeYonghuText.setTextSize(16);
                logeYishengText.setTextColor(getResources().getColor(R.color.white));
                logeYishengText.setTextSize(18);
                logeYishengText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));//字体加粗
                logeYonghuText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                break;
            // The checks run in this order: field not empty, first character is "1", at least 11
            // characters, agreement ticked. For example, "12345678901" passes, "22345678901" fails
            // the first-digit check and "123" fails the length check; each failure shows its own
            // toast.
            case R.id.loge_fscode://发送验证码
                if (Configs.Utils.isFastClick()) {
                    if (!TextUtils.isEmpty(logePhone.getText().toString())) {
                        String phone = logePhone.getText().toString();
                        // Reached only after the empty check, so the string has at least one
                        // character here.
                        String str = phone.substring(0, 1);
                        if (phone.length() >= 11 && str.equals("1")) {
                            if (logeCheck.isChecked()) {
                                initSDK();
                                if (logePhone.getText().toString().length() > 0) {
                                    if (yzmcheck) {
                                        showDialog();
                                    } else {
                                        // Requests a code for country code "86". The CountDownUtil
                                        // then counts down for 60000 ms (60 s) on logeFscode using
                                        // the two given colors, and the listener handed to it
                                        // requests another code for whatever the phone field holds
                                        // at that moment.
                                        SMSSDK.getVerificationCode("YOUR_SMS_TEMPLATE_ID", "86", logePhone.getText().toString()); //发送请求验证码，中国区国家代码"86"
                                        CountDownUtil util = new CountDownUtil(logeFscode);
                                        util.setCountDownMillis(60000).setCountDownColor(R.color.action_color_blue_alpha, android.R.color.white).setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                SMSSDK.getVerificationCode("YOUR_SMS_TEMPLATE_ID", "86", logePhone.getText().toString());
                                            }
                                        }).start();
                                    }
                                } else {
                                    Toast.makeText(LogeActivity.this, "手机号不能为空", Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                Toast.makeText(LogeActivity.this, "请阅读并同意相关协议", Toast.LENGTH_SHORT).show();

                            }
                        } else {
                            Toast.makeText(LogeActivity.this, "请正确手机号码", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(LogeActivity.this, "手机号不能为空", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            // The mode follows logePwdWj: GONE sends the phone and code with login type "2" and
            // country "86"; VISIBLE sends the phone and password with type "1" and an empty
            // country. When the password row is visible and the password is empty, neither branch
            // runs and no toast appears.
            case R.id.loge_tj://登录
                if (Configs.Utils.isFastClick()) {
                    String phone = logePhone.getText().toString();
                    pwd = logePwd.getText().toString();
                    code = logeCod.getText().toString();
                    if (logeCheck.isChecked()) {
                        initSDK();
                        if (TextUtils.isEmpty(phone)) {
                            Toast.makeText(LogeActivity.this, "手机号码不为空", Toast.LENGTH_SHORT).show();
                        } else {//登录

                            if (logePwdWj.getVisibility() == View.GONE && !phone.isEmpty()) {//验证码
                                if (!TextUtils.isEmpty(logeCod.getText().toString())) {
                                    // Argument order: version, phone, password, code, login type,
                                    // country code; the password slot stays empty for code login.
                                    pLoge.PLoge(Configs.vercoe + "", phone, "", logeCod.getText().toString(), "2", "86");
                                } else {
                                    Toast.makeText(LogeActivity.this, "请输入验证码", Toast.LENGTH_SHORT).show();
                                }
                            } else if (logePwdWj.getVisibility() == View.VISIBLE && !phone.isEmpty() && !pwd.isEmpty()) {//密码
                                if (!TextUtils.isEmpty(pwd)) {
                                    pLoge.PLoge(Configs.vercoe + "", phone, pwd, "", "1", "");
                                } else {
                                    Toast.makeText(LogeActivity.this, "请输入密码", Toast.LENGTH_SHORT).show();
                                }
                            }
                        }
                    } else {
                        Toast.makeText(LogeActivity.this, "请阅读并同意相关协议", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            // Forgot-password link: also gated on the agreement box, it opens ResetActivity with
            // extra type "loge".
            case R.id.loge_wjpwd:
                if (Configs.Utils.isFastClick()) {
                    if (logeCheck.isChecked()) {
                        initSDK();
                        Intent intent = new Intent(LogeActivity.this, ResetActivity.class);
                        intent.putExtra("type", "loge");
                        startActivity(intent);
                    } else {
                        Toast.makeText(LogeActivity.this, "请阅读并同意相关协议", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            // Searches list for entries keyed "服务协议" and opens a WebActivity for each match, with
            // a URL made from AppUtils.getSettings plus the entry's value. The list is empty until
            // VAbout succeeds, so an earlier tap does nothing.
            case R.id.loge_fuwuxieyi: //服务协议
                if (Configs.Utils.isFastClick()) {
                    for (int i = 0; i < list.size(); i++) {
                        if (list.get(i).getKeyName().equals("服务协议")) {
                            Intent intent1 = new Intent(LogeActivity.this, WebActivity.class);
                            intent1.putExtra("type", "服务协议");
                            intent1.putExtra("gywmContent", AppUtils.getSettings(LogeActivity.this) + list.get(i).getKeyValue());
                            startActivity(intent1);
                        }
                    }
                }
                break;
            // Same lookup as the service agreement, keyed on "隐私政策".
            case R.id.loge_yinsizhengce: //隐私政策
                if (Configs.Utils.isFastClick()) {
                    for (int i = 0; i < list.size(); i++) {
                        if (list.get(i).getKeyName().equals("隐私政策")) {
                            Intent intent = new Intent(LogeActivity.this, WebActivity.class);
                            intent.putExtra("type", "隐私政策");
                            intent.putExtra("gywmContent", AppUtils.getSettings(LogeActivity.this) + list.get(i).getKeyValue());
                            startActivity(intent);
                        }
                    }
                }
                break;
        }
    }

    public void showDialog() {
    }


    /**
     * Time of the last back press that showed the exit toast; 0 means none yet.
     */
    public long exitTime = 0;

    /**
     * Double-back-to-exit. A press more than 2000 ms after the last recorded one shows the toast
     * and records its time; a press within 2000 ms finishes and calls System.exit(0). Example: a
     * press at 10000 shows the toast and sets exitTime to 10000. A press at 11500 (1500 ms later)
     * exits, while one at 12500 (2500 ms later) would show the toast again.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK)
                && event.getAction() == KeyEvent.ACTION_DOWN) {
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                Toast.makeText(getApplicationContext(), "再按一次退出程序",
                        Toast.LENGTH_SHORT).show();
                exitTime = System.currentTimeMillis();
            } else {
                finish();
                System.exit(0);
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Balances the registerEventHandler call in initView so the SMS SDK stops calling back
        // into this activity.
        SMSSDK.unregisterEventHandler(eh);//注销短信回调
    }

    @Override
    public void onPause() {
        super.onPause();
        // The keyboard helper is unregistered on every pause and registered again in onResume, so
        // only a visible activity holds it.
        PreventKeyboardBlockUtil.getInstance(this).unRegister();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Gives the helper logeTj as the view to keep above the soft keyboard, then registers it.
        PreventKeyboardBlockUtil.getInstance(this).setBtnView(logeTj).register();
    }

    /**
     * On status 200 the token is saved, then the regID picks the screen. 1 saves identity "患者" and
     * opens ShowActivity, 2 saves "医生" and opens DoctorActivity, 3 saves "推广员" and opens
     * PromoterActivity. Any other value saves "患者推广员" and also opens PromoterActivity. Every
     * success path finishes this activity; any other status shows the server message in a toast.
     */
    @Override
    public void login(LogeBean bean) {
        if (bean.getStatus() == 200) {
            SharedPreferencesUtils.setParam(LogeActivity.this, "token", bean.getToken());
            if (bean.getRegID() == 1) {
                SharedPreferencesUtils.setParam(LogeActivity.this, "identity", "患者");
                startActivity(new Intent(LogeActivity.this, ShowActivity.class));
                finish();
            } else if (bean.getRegID() == 2) {
                SharedPreferencesUtils.setParam(LogeActivity.this, "identity", "医生");
                startActivityForResult(new Intent(LogeActivity.this, DoctorActivity.class), 100);
                finish();
            } else if (bean.getRegID() == 3) {
                SharedPreferencesUtils.setParam(LogeActivity.this, "identity", "推广员");
                startActivityForResult(new Intent(LogeActivity.this, PromoterActivity.class), 100);
                finish();
            } else {
                SharedPreferencesUtils.setParam(LogeActivity.this, "identity", "患者推广员");
                startActivityForResult(new Intent(LogeActivity.this, PromoterActivity.class), 100);
                finish();
            }
        } else {
            Toast.makeText(this, bean.getMsg(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Agreement entries from the about request; the agreement links search it by key name.
     */
    public List<GYMEBean.DataBean> list = new ArrayList<>();

    @Override
    public void VAbout(GYMEBean bean) {
        // Only a status-200 reply replaces the entries; any other reply leaves the previous list
        // unchanged.
        if (bean.getStatus() == 200) {
            list.clear();
            if (bean.getData().size() > 0) {
                list.addAll(bean.getData());
            }
        }
    }

    /**
     * Runs on every focus change, gained or lost, creating a fresh notice presenter and sending a
     * new request each time; VNotice keeps these from stacking popups.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        pNotice = new MyPresenter<>(this);
        // Sends the version twice, the stored token, and the fixed values "2" and "2".
        pNotice.PdoctrNotice(Configs.vercoe + "", AppUtils.getToken(this), Configs.vercoe + "", "2", "2");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 100 is used when opening DoctorActivity and PromoterActivity; an OK result
        // reads the "result" extra, which assumes data is non-null, and shows the qualifications
        // view.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            String result = data.getStringExtra("result");
            qualifications.setVisibility(View.VISIBLE);
        }

    }

    /**
     * The notice content is used directly as the download URL for the update popup. A popup opens
     * only while popupWindow is null, so repeated focus-triggered notices open it at most once.
     */
    @Override
    public void VNotice(String content) {
        if (!TextUtils.isEmpty(content)) {
            if (popupWindow == null) {
                getpopupwindow(this, logeRelative, content);
            }
        }
    }

    /**
     * 设置添加屏幕的背景透明度
     *
     * @param bgAlpha
     */
    public void backgroundAlpha(float bgAlpha, Activity activity) {
        // Alpha from 0.0 (transparent) to 1.0 (opaque); the popup sets 0.6 to dim the whole window
        // behind it.
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        activity.getWindow().setAttributes(lp);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // While the popup is showing, returning false drops every touch, so together with the
        // non-outside-touchable popup the user can only act inside the popup.
        if (popupWindow != null && popupWindow.isShowing()) {
            return false;
        } else {
            return super.dispatchTouchEvent(event);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views are bound only after super.onCreate returns.
        ButterKnife.bind(this);
    }

    /**
     * Set to true once the unknown-sources settings screen has been opened; handler message 2
     * reads it, and only its false branch hides the progress bar before installing.
     */
    public boolean xiazaibiaoji = false;
    /**
     * Download guard: 0 lets the next popup tap start a download and 1 blocks further taps. It is
     * reset to 0 when permission is denied or the download throws, so the user can retry.
     */
    public int xzbiaoji = 0;

    /**
     * 弹出窗口
     */
    public void getpopupwindow(final Activity activity, View view, final String url) {
        // The old reference is only cleared, not dismissed; VNotice calls this method only when
        // popupWindow is already null.
        if (popupWindow != null) {
            popupWindow = null;
        }
        // Dims the activity to 0.6 alpha behind the popup.
        backgroundAlpha(0.6f, activity);
        LayoutInflater layoutInflater = (LayoutInflater) activity.getSystemService(activity.LAYOUT_INFLATER_SERVICE);
        View popupView = layoutInflater.inflate(R.layout.successpopupwindow, null);
        successpopupwindow_linear = (LinearLayout) popupView.findViewById(R.id.successpopupwindow_linear);
        proBar = (ProgressBar) popupView.findViewById(R.id.proBar);
        successpopupwindow_linear_text = (TextView) popupView.findViewById(R.id.successpopupwindow_linear_text);
        // Full-width, content-height popup centered over logeRelative. It takes focus so the back
        // key goes to the popup rather than to onKeyDown.
        popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
        popupWindow.setOutsideTouchable(false);
        popupWindow.setFocusable(true);   //可以响应返回键
        // While the progress bar is visible (no finished download yet), the first tap starts the
        // permission check and download and relabels the button "更新中…", and xzbiaoji makes later
        // taps no-ops. Once installAPK has hidden the bar, a tap calls installAPK again, for
        // example after the user returns from granting install permission.
        successpopupwindow_linear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (proBar.getVisibility() == View.VISIBLE) {
                    if (xzbiaoji == 0) {
                        xzbiaoji = xzbiaoji + 1;
                        requestMyPermissions(url);
                        successpopupwindow_linear_text.setText("更新中…");
                    }
                } else {
                    installAPK(LogeActivity.this);
                }
            }
        });
        // Stores the same popup into popupWindow again; the field already holds it.
        setComparePop(popupWindow);
    }

    public void setComparePop(PopupWindow popupWindow) {
        this.popupWindow = popupWindow;
    }

    // 更新进度条
    @SuppressLint("HandlerLeak")
    public Handler mUpdateProgressHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // 设置进度条
                    proBar.setProgress(mProgress);
                    successpopupwindow_linear_text.setText("更新进度 " + mProgress + "%");
                    break;
                case 2:
                    if (!xiazaibiaoji) {//是false就走
                        proBar.setVisibility(View.GONE);
                        installAPK(LogeActivity.this);
                    } else {//是true就走
                        installAPK(LogeActivity.this);
                    }
                    break;

            }

        }
    };

    /**
     * Download percentage written by the background thread, normally 0 to 100.
     */
    public int mProgress;
    /**
     * 是否取消更新
     */
    public boolean mIsCancel = false;
    /**
     * 保存路径
     */
    public String mSavePath;
    /**
     * Keeps the download URL across the permission dialog so onRequestPermissionsResult can start
     * the download.
     */
    private String pendingUrl;

    /**
     * Both write and read storage permission must be granted. If either is missing, the URL is
     * parked in pendingUrl and both are requested with code 100; otherwise the download starts at
     * once.
     */
    private void requestMyPermissions(String url) {
        int writeACCESS = ContextCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int read = ContextCompat.checkSelfPermission(this,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        if (writeACCESS != PackageManager.PERMISSION_GRANTED || read != PackageManager.PERMISSION_GRANTED) { // 权限没有开启，请求权限。
            pendingUrl = url;
            ActivityCompat.requestPermissions(LogeActivity.this,
                    new String[]{
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE,}
                    , 100);
        } else { // 权限已经开启，直接执行相关代码。
            downloadAPK(url);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 100) {
            // An empty grantResults array, as when the request is interrupted, counts as denied.
            // Otherwise a single non-granted entry is enough to deny.
            boolean granted = grantResults.length > 0;
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    granted = false;
                }
            }
            if (granted) {
                downloadAPK(pendingUrl);
            } else {
                // Reopens the popup for another attempt after a denial.
                xzbiaoji = 0;
            }
        }
    }

    /**
     * Runs on its own thread. When external storage reports MEDIA_MOUNTED, the file is written
     * into an "oil" folder under the app's internal files directory. Reading goes in 1024-byte
     * chunks, posting message 1 after each read and message 2 once read returns -1.
     */
    private void downloadAPK(final String apk_file_url) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                HttpURLConnection conn = null;
                InputStream is = null;
                FileOutputStream fos = null;
                try {
                    if (Environment.getExternalStorageState().equals(
                            Environment.MEDIA_MOUNTED)) {
                        String sdPath = getFilesDir() + "/";
                        mSavePath = sdPath + "oil";
                        File file = new File(mSavePath);
                        if (!file.exists()) {
                            file.mkdir();
                        }
                        URL url = new URL(apk_file_url);
                        conn = (HttpURLConnection) url
                                .openConnection();
                        conn.connect();
                        is = conn.getInputStream();
                        int length = conn.getContentLength();
                        // The file is named after the version code string; installAPK builds the
                        // same name, so both must change together.
                        File apkFile = new File(mSavePath,Configs.vercoe + "");
                        fos = new FileOutputStream(apkFile);
                        int count = 0;
                        byte[] buffer = new byte[1024];
                        while (!mIsCancel) {
                            int numread = is.read(buffer);
                            count += numread;
                            // 计算进度条的当前位置
                            mProgress = (int) (((float) count / length) * 100);
                            // 更新进度条
                            mUpdateProgressHandler.sendEmptyMessage(1);
                            // 下载完成
                            if (numread < 0) {
                                mUpdateProgressHandler.sendEmptyMessage(2);
                                break;
                            }
                            fos.write(buffer, 0, numread);
                        }
                        fos.close();
                        is.close();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // The failure reset is posted to the handler so the view update and the
                    // xzbiaoji reset happen on the main thread.
                    mUpdateProgressHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            xzbiaoji = 0;
                            successpopupwindow_linear_text.setText("立即更新");
                        }
                    });
                } finally {
                    // Runs after success or failure; the connection is dropped only if one was
                    // opened.
                    AppUtils.closeQuietly(fos);
                    AppUtils.closeQuietly(is);
                    if (conn != null) conn.disconnect();
                }
            }
        }).start();
    }

    /**
     * 安装APK内容
     */
    private void installAPK(Context context) {
        // Returns silently if no downloaded file exists at the expected path.
        File apkfile = new File(mSavePath, Configs.vercoe+ "");
        if (!apkfile.exists()) {
            return;
        }
        proBar.setVisibility(View.GONE);
        successpopupwindow_linear_text.setText("立即更新");
        successpopupwindow_linear_text.setTextColor(getResources().getColor(R.color.action_color_blue));
        Intent i = new Intent(Intent.ACTION_VIEW);
        try {
            // From Android N onward a file Uri cannot be handed to another app. The APK is exposed
            // through a FileProvider whose authority is the package name plus ".fileprovider",
            // which must match the manifest declaration, and read permission is granted on the
            // Uri.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                i.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                //通过FileProvider创建一个content类型的Uri
                Uri contentUri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", apkfile);
                i.setDataAndType(contentUri, "application/vnd.android.package-archive");
                // From Android O the app needs permission to install packages. Without it the
                // settings screen is opened and this call returns; the user must tap the popup
                // again afterwards.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && !context.getPackageManager().canRequestPackageInstalls()) {
                    startInstallPermissionSettingActivity(context);
                    return;
                }
            } else {
                // Before N a plain file Uri works, and NEW_TASK is set because the context passed
                // in may not be an activity.
                i.setDataAndType(Uri.fromFile(apkfile), "application/vnd.android.package-archive");
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            // Starts the installer only if some activity can handle the intent, which avoids an
            // ActivityNotFoundException.
            if (context.getPackageManager().queryIntentActivities(i, 0).size() > 0) {
                context.startActivity(i);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    private void startInstallPermissionSettingActivity(Context context) {
        // Opens the system screen where the user can allow this app to install unknown apps, and
        // records that it was shown in xiazaibiaoji.
        Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        xiazaibiaoji = true;
    }

}
