/*
 * Runs the sign-up screen. The user picks one of two roles and enters a phone number, a password,
 * an SMS code and an optional yqm value, and these are sent through a presenter. initView sets up
 * all listeners, registers the SMSSDK handler eh (removed in onDestroy), asks for the phone-state
 * permission to fill IMEI, and starts a PAbout request whose reply fills list, which the two
 * agreement links later search by key name. The register button checks the input and calls
 * Pregister, and Vregister handles the server's text reply. A camera scan puts the part of the
 * decrypted result after "&TOKENS=" into the yqm field, and the keyboard helpers pad the content
 * view by the keyboard's height.
 */
package com.teltelix.aiyuehealth.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.util.AppUtils;

import androidx.core.app.ActivityCompat;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import butterknife.BindView;

import androidx.core.content.ContextCompat;

import cn.smssdk.EventHandler;
import cn.smssdk.SMSSDK;

import com.mob.MobSDK;
import com.teltelix.aiyuehealth.Configs;
import com.teltelix.aiyuehealth.R;
import com.teltelix.aiyuehealth.bean.GYMEBean;
import com.teltelix.aiyuehealth.contract.ContractInterface;
import com.teltelix.aiyuehealth.presenter.MyPresenter;
import com.teltelix.aiyuehealth.util.CountDownUtil;
import com.teltelix.aiyuehealth.util.DeviceIdUtil;
import com.teltelix.aiyuehealth.zxing.android.CaptureActivity;
import com.umeng.socialize.UMShareAPI;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import com.bumptech.glide.request.RequestOptions;

import com.bumptech.glide.Glide;

/**
 * One onClick handles every clickable view by id; Vregister and VAbout receive presenter results
 * for the register and PAbout requests.
 */
public class RegisterActivity extends BaseActivity implements View.OnClickListener, ContractInterface.VRegister, ContractInterface.VDoctor.VAbout {

    @BindView(R.id.Register_fanhui)
    public LinearLayout RegisterFanhui;
    @BindView(R.id.Register_phone)
    public EditText RegisterPhone;
    @BindView(R.id.Register_pwd)
    public EditText RegisterPwd;
    @BindView(R.id.Register_tj)
    public Button RegisterTj;
    @BindView(R.id.register_cod)
    public EditText registerCod;
    @BindView(R.id.register_fscode)
    public TextView registerFscode;
    @BindView(R.id.register_check)
    public CheckBox registerCheck;
    @BindView(R.id.register_fuwuxieyi)
    public TextView registerFuwuxieyi;
    @BindView(R.id.register_yinsizhengce)
    public TextView registerYinsizhengce;
    /**
     * Stays "" unless READ_PHONE_STATE is granted, and is passed to Pregister as it stands, so a
     * refused permission sends an empty value.
     */
    public String IMEI = "";
    /**
     * Matched in onRequestPermissionsResult; the camera request uses the literal 1020 instead.
     */
    public static final int REQUEST_READ_PHONE_STATE = 1;
    @BindView(R.id.Register_yqm)
    public EditText RegisterYqm;
    /**
     * Role chosen by the two tabs; the default "patient" matches the tab styling set in initView,
     * and it decides whether Pregister gets "1" or "2".
     */
    public String bishi = "patient";
    @BindView(R.id.Register_linear)
    public ImageView RegisterLinear;
    @BindView(R.id.Register_yonghu)
    public LinearLayout RegisterYonghu;
    @BindView(R.id.Register_yisheng)
    public LinearLayout RegisterYisheng;
    @BindView(R.id.Register_yonghu_text)
    public TextView RegisterYonghuText;
    @BindView(R.id.Register_yisheng_text)
    public TextView RegisterYishengText;
    @BindView(R.id.Register_xiangji)
    public LinearLayout RegisterXiangji;
    /**
     * Request code for CaptureActivity; onActivityResult only reads results carrying this code.
     */
    public static final int REQUEST_CODE = 111;
    //接收用户点击按钮时EditText里面输入的电话号码

    public String phone;
    /**
     * phone and code are saved at submit time because Vregister later passes them to
     * SMSSDK.submitVerificationCode.
     */
    public String pwd = "";
    public String code;
    public String yqm;
    public ContractInterface.PRegister pRegister;

    /**
     * Starts the scanner with a prompt text extra; the result comes back through onActivityResult
     * with REQUEST_CODE.
     */
    private void goScan() {
        //先打开二维码/条形码扫描
        Intent openCameraIntent = new Intent(this, CaptureActivity.class);
        openCameraIntent.putExtra("type", "请将医生二维码放入取景框内");
        startActivityForResult(openCameraIntent, REQUEST_CODE);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_register;
    }

    @Override
    public void setcCreate() {
        // All screen setup happens in initView.
        initView();
    }

    /**
     * The first six lines style the role tabs to match the default bishi "patient": the selected
     * tab gets white, 18, bold; the other black, 16, normal.
     */
    private void initView() {
        RegisterYonghuText.setTextColor(getResources().getColor(R.color.white));
        RegisterYonghuText.setTextSize(18);
        RegisterYishengText.setTextColor(getResources().getColor(R.color.black));
        RegisterYishengText.setTextSize(16);
        RegisterYonghuText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        RegisterYishengText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        // Glide loads the banner drawable into RegisterLinear with an automatic disk-cache
        // strategy.
        RequestOptions imageRequestOptions = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
        Glide.with(this).load(R.drawable.register_activ).apply(imageRequestOptions).into(RegisterLinear);
        // Registered here and unregistered in onDestroy, so SMS results reach eh only while this
        // screen exists.
        SMSSDK.registerEventHandler(eh); //注册短信回调
        //校验是否已经获得了权限
        int checkPermission = ContextCompat.checkSelfPermission(
                this, Manifest.permission.READ_PHONE_STATE);
        // If not yet granted, IMEI stays "" until onRequestPermissionsResult reports a grant.
        if (checkPermission != PackageManager.PERMISSION_GRANTED) {
            //申请权限
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.READ_PHONE_STATE}, REQUEST_READ_PHONE_STATE);
        } else {
            IMEI = DeviceIdUtil.getIMEI(this);
        }
        RegisterFanhui.setOnClickListener(this);
        RegisterTj.setOnClickListener(this);

        // Only the look of the register button follows the phone field: non-empty text gives
        // register_btn_background, empty text register_btn_background1; the button stays clickable
        // either way.
        RegisterPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!s.toString().isEmpty()) {
                    Drawable drawable = getResources().getDrawable(R.drawable.register_btn_background);
                    RegisterTj.setBackgroundDrawable(drawable);
                } else {
                    Drawable drawable = getResources().getDrawable(R.drawable.register_btn_background1);
                    RegisterTj.setBackgroundDrawable(drawable);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Two presenters are bound to this view. PAbout is sent the version code, "" and "0", and
        // its reply lands in VAbout; until then list is empty and the agreement links open
        // nothing.
        pAbout = new MyPresenter<>(this);
        pAbout.PAbout(Configs.vercoe + "", "", "0");
        pRegister = new MyPresenter<>(this);
        /*接口服务协议，隐私政策，邀请码*/
        registerFscode.setOnClickListener(this);
        registerFuwuxieyi.setOnClickListener(this);
        registerYinsizhengce.setOnClickListener(this);
        RegisterYisheng.setOnClickListener(this);
        RegisterYonghu.setOnClickListener(this);
        /*相机扫码*/
        RegisterXiangji.setOnClickListener(this);

        /*软键盘触发弹起*/
        /*输入框可以触发软键盘事件*/
        registerCod.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // On touch-down the field is made focusable and focused, then showInputManager
                // runs with the register button. Returning false lets the EditText still handle
                // the touch itself, such as cursor placement.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    registerCod.setFocusableInTouchMode(true);
                    registerCod.setFocusable(true);
                    registerCod.requestFocus();
                    showInputManager(RegisterTj);
                }
                return false;
            }
        });
        // Same touch-down focus and keyboard handling as the code field.
        RegisterYqm.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    RegisterYqm.setFocusableInTouchMode(true);
                    RegisterYqm.setFocusable(true);
                    RegisterYqm.requestFocus();
                    showInputManager(RegisterTj);
                }
                return false;
            }
        });
        // Same touch-down focus and keyboard handling as the code field.
        RegisterPhone.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    RegisterPhone.setFocusableInTouchMode(true);
                    RegisterPhone.setFocusable(true);
                    RegisterPhone.requestFocus();
                    showInputManager(RegisterTj);
                }
                return false;
            }
        });
        // Same touch-down focus and keyboard handling as the code field.
        RegisterPwd.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    RegisterPwd.setFocusableInTouchMode(true);
                    RegisterPwd.setFocusable(true);
                    RegisterPwd.requestFocus();
                    showInputManager(RegisterTj);
                }
                return false;
            }
        });

    }

    /**
     * Created on the first showInputManager call and then reused, so repeated touches add only one
     * layout listener.
     */
    private ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener;

    /**
     * Switches the window to SOFT_INPUT_ADJUST_RESIZE, installs the layout listener once, then
     * asks InputMethodManager to show the keyboard for the given view with SHOW_IMPLICIT.
     */
    private void showInputManager(Button editText) {
        editText.setFocusable(true);// 设置注册控件获取焦点
        editText.setFocusableInTouchMode(true);// 设置注册控件获取焦点显示软键盘
        editText.requestFocus();
        View decorView = getWindow().getDecorView();
        View contentView = findViewById(android.R.id.content);

        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        ViewTreeObserver viewTreeObserver = decorView.getViewTreeObserver();
        if (globalLayoutListener == null) {
            globalLayoutListener = getGlobalLayoutListener(decorView, contentView);
            viewTreeObserver.addOnGlobalLayoutListener(globalLayoutListener);
        }
        InputMethodManager manager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        manager.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * 键盘弹出时给内容区域加上与键盘等高的底部内边距
     *
     * @param decorView
     * @param contentView
     * @return
     */
    private ViewTreeObserver.OnGlobalLayoutListener getGlobalLayoutListener(final View decorView, final View contentView) {
        return new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {
                // Keyboard height is the screen height minus the bottom of the visible frame.
                // Example: a 2000 px screen with the frame ending at 1200 gives padding 800; once
                // the keyboard hides, the bottom is back at 2000 and the padding resets to 0.
                Rect r = new Rect();
                //获取当前界面可视部分
                decorView.getWindowVisibleDisplayFrame(r);
                //获取屏幕的高度
                int screenHeight = decorView.getContext().getResources().getDisplayMetrics().heightPixels;
                //此处就是用来获取键盘的高度的， 在键盘没有弹出的时候 此高度为0 键盘弹出的时候为一个正数
                int heightDifference = screenHeight - r.bottom;
                if (heightDifference != 0) {
                    // Padding is set only when it changes, so a relayout caused by setPadding does
                    // not set it again; setPadding also zeroes the left, top and right padding.
                    if (contentView.getPaddingBottom() != heightDifference) {
                        contentView.setPadding(0, 0, 0, heightDifference);
                    }
                } else {
                    if (contentView.getPaddingBottom() != 0) {
                        contentView.setPadding(0, 0, 0, 0);
                    }
                }

            }
        };
    }

    /**
     * 短信验证(注册/登录)
     */
    //注意别导错包
    public EventHandler eh = new EventHandler() {

        @Override
        public void afterEvent(int event, int result, Object data) {
            // On success data is a map holding country and phone; on any other result it is cast
            // to a Throwable and the user sees a toast.
            if (result == SMSSDK.RESULT_COMPLETE) {
                HashMap<String, Object> map = (HashMap<String, Object>) data;
                String country = (String) map.get("country");
                String phone = (String) map.get("phone");
                Log.e("---------", "afterEvent:country " + country);
                Log.e("---------", "afterEvent:country " + phone);
                // Only a successful code submission closes the screen; a successful code request
                // is just logged.
                if (event == SMSSDK.EVENT_SUBMIT_VERIFICATION_CODE) {
                    finish();
                }

            } else {
                Throwable throwable = (Throwable) data;
                throwable.printStackTrace();
                Toast.makeText(RegisterActivity.this, "验证码出错，请核实", Toast.LENGTH_SHORT).show();
                Log.e("----------", "afterEvent: " + throwable.toString());
            }
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView.
        SMSSDK.unregisterEventHandler(eh); //销毁回调监听接口
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.Register_fanhui:
                // Like the other guarded cases, the action runs only when
                // Configs.Utils.isFastClick() returns true.
                if (Configs.Utils.isFastClick()) {
                    finish();
                }
                break;
            case R.id.Register_yonghu:
                // Patient tab: sets bishi and swaps the tab styling; the yqm field is shown for
                // both roles.
                bishi = "patient";
                RegisterYqm.setVisibility(View.VISIBLE);
                RegisterYonghuText.setTextColor(getResources().getColor(R.color.white));
                RegisterYonghuText.setTextSize(18);
                RegisterYishengText.setTextColor(getResources().getColor(R.color.black));
                RegisterYishengText.setTextSize(16);
                RegisterYonghuText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                RegisterYishengText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                break;
            case R.id.Register_yisheng:
                RegisterYqm.setVisibility(View.VISIBLE);
                bishi = "doctor";
                RegisterYonghuText.setTextColor(getResources().getColor(R.color.black));
                RegisterYonghuText.setTextSize(16);
                RegisterYishengText.setTextColor(getResources().getColor(R.color.white));
                RegisterYishengText.setTextSize(18);
                RegisterYishengText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                RegisterYonghuText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                break;
            case R.id.Register_xiangji:
                // Without the camera permission it is requested with code 1020, and scanning then
                // starts from onRequestPermissionsResult on a grant.
                if (Configs.Utils.isFastClick()) {
                    //校验是否已经获得了权限
                    int checkPermission = ContextCompat.checkSelfPermission(
                            this, Manifest.permission.CAMERA);
                    if (checkPermission != PackageManager.PERMISSION_GRANTED) {
                        //申请权限
                        ActivityCompat.requestPermissions(RegisterActivity.this,
                                new String[]{Manifest.permission.CAMERA}, 1020);
                    } else {
                        //先打开二维码/条形码扫描
                        goScan();
                    }
                }
                break;
            case R.id.Register_tj:
                if (Configs.Utils.isFastClick()) {
                    // The fields are read only at submit time, so later edits are not seen until
                    // the next tap.
                    phone = RegisterPhone.getText().toString();
                    pwd = RegisterPwd.getText().toString();
                    code = registerCod.getText().toString();
                    String yqm1 = RegisterYqm.getText().toString();
                    // An empty yqm field is sent as "".
                    if (!TextUtils.isEmpty(yqm1)) {
                        yqm = yqm1;
                    } else {
                        yqm = "";
                    }
                    // Checks run in order, and the first one that fails shows its toast: agreement
                    // box ticked, phone non-empty, password 6 to 15 characters inclusive. Example:
                    // a 5-character password is refused, 15 passes, 16 is refused. The SMS code is
                    // not checked here.
                    if (registerCheck.isChecked()) {
                        if (!phone.isEmpty()) {
                            if (pwd.length() >= 6 && pwd.length() <= 15) {
                                // The two calls differ only in the eleventh argument: "1" for
                                // patient, "2" otherwise; "86" is the same zone passed to SMSSDK.
                                if (bishi == "patient") {
                                    pRegister.Pregister(phone, pwd, Configs.vercoe + "", Configs.SERIAL, Configs.BRAND, Configs.MODEL, Configs.DISPLAY, Configs.PACKAGENAME, IMEI, "2", "1", AppUtils.getChannel(RegisterActivity.this), "86", code, yqm);
                                } else {
                                    pRegister.Pregister(phone, pwd, Configs.vercoe + "", Configs.SERIAL, Configs.BRAND, Configs.MODEL, Configs.DISPLAY, Configs.PACKAGENAME, IMEI, "2", "2", AppUtils.getChannel(RegisterActivity.this), "86", code, yqm);
                                }
                            } else {
                                Toast.makeText(RegisterActivity.this, "密码长度仅支持6-15位", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(RegisterActivity.this, "手机号不能为空", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(RegisterActivity.this, "请同意条款事项", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            case R.id.register_fscode:
                if (Configs.Utils.isFastClick()) {
                    // The phone must be non-empty, at least 11 characters and start with "1";
                    // longer input still passes. Example: a 10-digit number starting with 1 gets
                    // the "enter a correct number" toast.
                    if (!TextUtils.isEmpty(RegisterPhone.getText().toString())) {
                        String phoneNumberAfter = RegisterPhone.getText().toString();
                        String str = phoneNumberAfter.substring(0, 1);
                        if (!(phoneNumberAfter.length() < 11) && str.equals("1")) {
                            // yzmcheck starts false, so the code request path below runs unless it
                            // has been set to true.
                            if (yzmcheck) {
                                showDialog();
                            } else {
                                if (registerCheck.isChecked()) {
                                    // initSDK runs before each first request. Then SMSSDK asks for
                                    // a code for the current phone text, and CountDownUtil counts
                                    // registerFscode down over 60000 ms; the listener given to it
                                    // requests a new code for the phone text current at that
                                    // click.
                                    initSDK();
                                    SMSSDK.getVerificationCode("12757699", "86", RegisterPhone.getText().toString());
                                    new CountDownUtil(registerFscode).setCountDownMillis(60000).setCountDownColor(
                                            R.color.action_color_blue_alpha
                                            , android.R.color.white
                                    ).setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            SMSSDK.getVerificationCode("12757699", "86", RegisterPhone.getText().toString());
                                        }
                                    }).start();
                                } else {
                                    Toast.makeText(this, "请阅读并同意相关协议", Toast.LENGTH_SHORT).show();
                                }
                            }
                        } else {
                            Toast.makeText(this, "请输入正确手机号码", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(RegisterActivity.this, "手机号码不能为空", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            case R.id.register_fuwuxieyi:
                // Opens WebActivity for each list entry named "服务协议", with AppUtils.getSettings
                // prefixed to the entry's value. An empty list does nothing, and this case has no
                // isFastClick guard.
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).getKeyName().equals("服务协议")) {
                        Intent intent = new Intent(RegisterActivity.this, WebActivity.class);
                        intent.putExtra("type", "服务协议");
                        intent.putExtra("gywmContent", AppUtils.getSettings(this) + list.get(i).getKeyValue());
                        startActivity(intent);
                    }
                }
                break;
            case R.id.register_yinsizhengce:
                if (Configs.Utils.isFastClick()) {
                    // Same lookup for the entry named "隐私政策".
                    for (int i = 0; i < list.size(); i++) {
                        if (list.get(i).getKeyName().equals("隐私政策")) {
                            Intent intent = new Intent(RegisterActivity.this, WebActivity.class);
                            intent.putExtra("type", "隐私政策");
                            intent.putExtra("gywmContent", AppUtils.getSettings(this) + list.get(i).getKeyValue());
                            startActivity(intent);
                        }
                    }
                }
                break;
        }
    }

    public void showDialog() {
    }

    public boolean yzmcheck = false;


    @Override
    public void Vregister(String body) {
        // Only this exact success text counts as success; it submits the saved phone and code to
        // SMSSDK, shows a toast and closes the screen. Any other body is shown to the user as a
        // toast.
        if (body.equals("恭喜您，注册成功！")) {
            SMSSDK.submitVerificationCode("86", phone, code);
            Toast.makeText(RegisterActivity.this, "注册成功！", Toast.LENGTH_SHORT).show();
            finish();
        } else {
            Toast.makeText(RegisterActivity.this, body, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Builds a map with two empty nested maps under customLanguage and customStyle, and language
     * "cn".
     */
    public HashMap<String, Object> getConfig() {
        HashMap<String, Object> customPopLayout = new HashMap<>();
        HashMap<String, Object> customStyle = new HashMap<>();
        HashMap<String, Object> config = new HashMap<>();
        config.put("customLanguage", customPopLayout);
        config.put("customStyle", customStyle);
        config.put("language", "cn");
        return config;
    }

    /**
     * Initialises MobSDK, gets the UMShareAPI instance and reports a granted privacy policy to
     * MobSDK; it runs on every code request.
     */
    public void initSDK() {
        MobSDK.init(this);
        UMShareAPI.get(this);
        MobSDK.submitPolicyGrantResult(true, null);
    }

    /**
     * Entries from the latest PAbout reply, searched by key name in the agreement cases of
     * onClick.
     */
    public List<GYMEBean.DataBean> list = new ArrayList<>();
    public ContractInterface.PDoctor.PAbout pAbout;

    @Override
    public void VAbout(GYMEBean body) {
        // Only status 200 replaces the list, by clearing it first; other statuses keep the earlier
        // entries, and an empty data list leaves it empty.
        if (body.getStatus() == 200) {
            list.clear();
            if (body.getData().size() > 0) {
                list.addAll(body.getData());
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //处理扫描结果（在界面上显示）
        if (requestCode == REQUEST_CODE && resultCode == RESULT_OK) {
            if (data != null) {
                Bundle bundle = data.getExtras();
                String text = bundle.getString("qr_scan_result");
                text = AppUtils.decryptDes(text);
                int index = text.indexOf("&TOKENS=");
                if (index >= 0) {
                    // Adding 8 skips the "&TOKENS=" marker itself. Example: "x&TOKENS=abc" has
                    // index 1, so the substring starts at 9 and gives "abc".
                    String token = text.substring(index + 8, text.length());
                    RegisterYqm.setText(token);
                }
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_READ_PHONE_STATE:
                // A grant fills IMEI; a denial leaves it "".
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    IMEI = DeviceIdUtil.getIMEI(this);
                }
                break;
            case 1020:
                // A grant opens the scanner at once; a denial only shows a toast.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    //先打开二维码/条形码扫描
                    goScan();
                } else {
                    Toast.makeText(this, "你拒绝了权限申请，可能无法打开相机扫码哟！", Toast.LENGTH_SHORT).show();
                }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back key-down closes the screen directly and is consumed; other keys go to the default
        // handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
