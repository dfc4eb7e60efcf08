/*
 * Runs a password-reset screen where the user requests an SMS verification code and then submits a
 * new password together with that code. The phone number comes from the intent extra "phones" or,
 * when a "type" extra is present, from an editable phone field. The send-code button calls SMSSDK
 * and starts a 60-second countdown; SMSSDK results arrive in the event handler, which only logs
 * them. The submit button checks the password length and that a code was entered, then hands
 * everything to the presenter, which answers through vResetPWD. The SMS handler is registered in
 * setcCreate and unregistered in onDestroy, so the two must stay paired.
 */
package com.teltelix.aiyuehealth.activity;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.smssdk.EventHandler;
import cn.smssdk.SMSSDK;

import com.teltelix.aiyuehealth.Configs;
import com.teltelix.aiyuehealth.R;
import com.teltelix.aiyuehealth.contract.ContractInterface;
import com.teltelix.aiyuehealth.presenter.MyPresenter;
import com.teltelix.aiyuehealth.util.CountDownUtil;

import app.util.AppUtils;

import java.util.HashMap;

public class ResetActivity extends BaseActivity implements View.OnClickListener, ContractInterface.VResetPWD {

    /**
     * Created in setcCreate with this activity as its view, so any call on it before setcCreate
     * runs would hit null.
     */
    public ContractInterface.PResetPWD pResetPWD;
    @BindView(R.id.reset_phone)
    public TextView resetPhone;
    @BindView(R.id.reset_pwd)
    public EditText resetPwd;
    @BindView(R.id.reset_tj)
    public Button resetTj;
    @BindView(R.id.reset_finish)
    public ImageView resetFinish;
    @BindView(R.id.reset_cod)
    public EditText resetCod;
    @BindView(R.id.reset_fscode)
    public TextView resetFscode;
    @BindView(R.id.reset_finish1)
    public LinearLayout resetFinish1;
    @BindView(R.id.reset_phone_edit)
    public EditText resetPhoneEdit;
    /**
     * Phone number that receives the verification code; starts as the intent extra and is
     * overwritten by the text watcher once the editable field holds 11 or more characters.
     */
    public String phones;
    /**
     * SMSSDK callback for code requests; on RESULT_COMPLETE the data is a map holding "country"
     * and "phone", otherwise it is a Throwable, and both branches only log.
     */
    public EventHandler eh = new EventHandler() {
        @Override
        public void afterEvent(int event, int result, Object data) {
            Log.e("---------", "afterEvent: " + result);
            if (result == SMSSDK.RESULT_COMPLETE) {
                //回调完成
                HashMap<String, Object> map = (HashMap<String, Object>) data;
                String country = (String) map.get("country");
                String phone = (String) map.get("phone");

                Log.e("---------", "afterEvent:country " + country);
                Log.e("---------", "afterEvent:country " + phone);
            } else {
                //回调失败
                Throwable throwable = (Throwable) data;
                throwable.printStackTrace();

                Log.e("----------", "afterEvent: " + throwable.toString());
            }
        }
    };
    /**
     * Any non-empty value switches the screen into typed-phone mode: the phone field is shown, and
     * submission reads the number from it instead of from phones.
     */
    public String type;
    public boolean yzmcheck = false;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Fills the @BindView fields; setcCreate dereferences those views, so binding has to
        // happen before it runs.
        ButterKnife.bind(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the handler registered in setcCreate so SMSSDK stops calling into a destroyed
        // activity.
        SMSSDK.unregisterEventHandler(eh);

    }

    @Override
    public int getLayout() {
        return R.layout.activity_reset;
    }

    @Override
    public void setcCreate() {

        // Registered here and removed in onDestroy; results of getVerificationCode arrive through
        // eh.
        SMSSDK.registerEventHandler(eh);


        pResetPWD = new MyPresenter<>(this);
        resetFinish.setOnClickListener(this);
        resetFinish1.setOnClickListener(this);
        resetTj.setOnClickListener(this);
        resetFscode.setOnClickListener(this);
        phones = getIntent().getStringExtra("phones");
        type = getIntent().getStringExtra("type");
        if (!TextUtils.isEmpty(type)) {

            resetPhoneEdit.setVisibility(View.VISIBLE);
        } else {
            resetPhoneEdit.setVisibility(View.GONE);
        }
        // Masks the middle of the number: "12345678901" keeps its first 3 and last 4 characters
        // and shows "123****8901".
        if (!TextUtils.isEmpty(phones)) {
            resetPhone.setVisibility(View.VISIBLE);
            String s = phones.substring(0, 3);
            String s1 = phones.substring(phones.length() - 4);

            resetPhone.setText(s + "****" + s1);
        } else {
            resetPhone.setVisibility(View.GONE);

        }
        // Returning false from these touch listeners lets the EditText still process the touch
        // normally after focus is set and the keyboard logic runs.
        resetCod.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int what = event.getAction();
                switch (what) {
                    case MotionEvent.ACTION_DOWN:
                        resetCod.setFocusableInTouchMode(true);
                        resetCod.setFocusable(true);
                        resetCod.requestFocus();
                        showInputManager(resetTj);
                        break;
                }
                return false;
            }
        });
        resetPwd.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int what = event.getAction();
                switch (what) {
                    case MotionEvent.ACTION_DOWN:
                        resetPwd.setFocusableInTouchMode(true);
                        resetPwd.setFocusable(true);
                        resetPwd.requestFocus();
                        showInputManager(resetTj);
                        break;
                }
                return false;
            }
        });
        resetPhoneEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only lengths of 11 or more update phones, so a partly typed number leaves the
                // previous value in place.
                if (s.length() >= 11) {
                    phones = s.toString();

                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Runs the same checks and presenter call as the reset_tj case in onClick; returning false
        // means the click listener still receives the gesture.
        resetTj.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int what = event.getAction();

                switch (what) {
                    case MotionEvent.ACTION_DOWN:
                        // Submission goes ahead only when Configs.Utils.isFastClick() returns
                        // true; an empty password falls through with no message.
                        if (Configs.Utils.isFastClick()) {

                            String pwd = resetPwd.getText().toString();
                            String yzm = resetCod.getText().toString();
                            if (!pwd.isEmpty()) {

                                // Accepts 6 to 15 characters: "abc12" (5) is rejected with a
                                // toast, "abc123" (6) is accepted.
                                if (pwd.length() > 5 && pwd.length() <= 15) {
                                    if (yzm.length() > 0) {

                                        // In typed-phone mode the number is read straight from the
                                        // field, so a number shorter than 11 characters is still
                                        // sent here.
                                        if (!TextUtils.isEmpty(type)) {

                                            pResetPWD.pResetPWD(Configs.vercoe + "", resetPhoneEdit.getText().toString(), pwd, yzm, AppUtils.getToken(ResetActivity.this), "86");

                                        } else {
                                            pResetPWD.pResetPWD(Configs.vercoe + "", phones, pwd, yzm, AppUtils.getToken(ResetActivity.this), "86");

                                        }
                                    } else {
                                        Toast.makeText(ResetActivity.this, "验证码不能为空", Toast.LENGTH_SHORT).show();

                                    }
                                } else {
                                    Toast.makeText(ResetActivity.this, "密码长度不符合要求", Toast.LENGTH_SHORT).show();

                                }
                            }
                        }
                        break;
                }
                return false;
            }
        });
    }

    @Override
    public void vResetPWD(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();

        // The screen closes only when the message equals this exact text; any other wording leaves
        // it open for another attempt.
        if (msg.equals("密码重置成功！")) {

            finish();
        } else {
            Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
        }
    }


    private void showInputManager(Button resetTj) {
// 设置可获得焦点
        resetTj.setFocusable(true);
        resetTj.setFocusableInTouchMode(true);
// 请求获得焦点
        resetTj.requestFocus();
// 调用系统输入法
        View decorView = this.getWindow().getDecorView();
        View contentView = findViewById(android.R.id.content);
        // Adjust-resize lets the window shrink when the soft keyboard opens, which the layout
        // listener below then measures.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        ViewTreeObserver.OnGlobalLayoutListener listener = getGlobalLayoutListener(decorView, contentView);
        // The listener fires on every layout pass of the decor view and keeps the content padding
        // in step with the keyboard.
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(listener);
        InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.showSoftInput(resetTj, InputMethodManager.SHOW_IMPLICIT);
    }

    private ViewTreeObserver.OnGlobalLayoutListener getGlobalLayoutListener(final View decorView, final View contentView) {
        return new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                //获取当前界面可视部分
                decorView.getWindowVisibleDisplayFrame(r);
                //获取屏幕的高度
                int screenHeight = decorView.getContext().getResources().getDisplayMetrics().heightPixels;
                //此处就是用来获取键盘高度的， 在键盘没有弹出的时候 此高度为0 键盘弹出的时候为一个正数

                int height = resetTj.getHeight();
                // The visible frame ends where the keyboard begins: with a 1920 px screen and
                // r.bottom of 1200, keyboardHeight is 720 and becomes the bottom padding; with the
                // keyboard closed r.bottom reaches the screen height and the result is 0.
                int keyboardHeight = screenHeight - r.bottom;

                int c = (height / 3);

                if (keyboardHeight != 0) {
                    // setPadding requests a new layout, which fires this listener again, so
                    // padding is only changed when it actually differs.
                    if (contentView.getPaddingBottom() != keyboardHeight) {
                        //设置当前界面区域高度
                        contentView.setPadding(0, 0, 0, keyboardHeight);
                    }
                } else {
                    if (contentView.getPaddingBottom() != 0) {
                        contentView.setPadding(0, 0, 0, 0);
                    }

                }
            }
        };
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.reset_finish:
                this.finish();
                break;
            case R.id.reset_finish1:
                this.finish();
                break;
            case R.id.reset_fscode:
                //发送验证码
                if (!TextUtils.isEmpty(phones)) {
                    if (yzmcheck) {
                        showDialog();
                    } else {

                        // Requests an SMS code with country code "86"; the outcome is reported
                        // asynchronously to eh.
                        SMSSDK.getVerificationCode("14373846", "86", phones);
                        // CountDownUtil takes over resetFscode, counting 60000 ms and switching
                        // its text colour between the two given colours; its own click listener
                        // sends a new code.
                        new CountDownUtil(resetFscode)
                                //设置倒计时总时长，60s
                                .setCountDownMillis(60000L)
                                //设置倒计时开始和倒计时完成时文字颜色
                                .setCountDownColor(R.color.action_color_blue_alpha, android.R.color.darker_gray)
                                //设置点击监听
                                .setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        SMSSDK.getVerificationCode("14373846", "86", phones);
                                    }
                                })
                                .start();
                    }
                } else {
                    Toast.makeText(this, "手机号不能为空", Toast.LENGTH_SHORT).show();
                }

                break;
            case R.id.reset_tj:
                // Same validation as the touch handler on this button: non-empty password of 6 to
                // 15 characters and a non-empty code, then the presenter call.
                if (Configs.Utils.isFastClick()) {

                    String pwd = resetPwd.getText().toString();
                    AppUtils.getToken(this);
                    String yzm = resetCod.getText().toString();
                    if (!pwd.isEmpty()) {

                        if (pwd.length() > 5 && pwd.length() <= 15) {
                            if (yzm.length() > 0) {
                                if (!TextUtils.isEmpty(type)) {

                                    pResetPWD.pResetPWD(Configs.vercoe + "", resetPhoneEdit.getText().toString(), pwd, yzm, AppUtils.getToken(this), "86");

                                } else {
                                    pResetPWD.pResetPWD(Configs.vercoe + "", phones, pwd, yzm, AppUtils.getToken(this), "86");

                                }
                            } else {
                                Toast.makeText(this, "验证码不能为空", Toast.LENGTH_SHORT).show();

                            }
                        } else {
                            Toast.makeText(this, "密码长度不符合要求", Toast.LENGTH_SHORT).show();

                        }
                    }
                }
                break;
        }
    }

    public void showDialog() {
    }
}
