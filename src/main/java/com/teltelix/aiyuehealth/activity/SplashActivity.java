/*
 * Startup screen that decides where the app opens: on a first run it shows an agreement popup over
 * a dimmed window, otherwise it counts down and then routes by the saved login state. setcCreate
 * sends two presenter requests, whose answers fill list (VAbout) and the stored base address
 * (VSetting). It then reads isFirst and token from SharedPreferences. It either starts the handler
 * countdown or leaves biaoji false, so onWindowFocusChanged opens the popup through ZDYDoce. The
 * same routing runs from a tap on the countdown text, from the countdown reaching zero and from
 * the popup button that stores isFirst as false, and each of these finishes this activity after
 * starting the next one.
 */
package com.teltelix.aiyuehealth.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.teltelix.aiyuehealth.Configs;
import com.teltelix.aiyuehealth.R;
import com.teltelix.aiyuehealth.activity.doctor.DoctorActivity;
import com.teltelix.aiyuehealth.activity.patient.ShowActivity;
import com.teltelix.aiyuehealth.activity.promoter.PromoterActivity;
import com.teltelix.aiyuehealth.bean.GYMEBean;
import com.teltelix.aiyuehealth.contract.ContractInterface;
import com.teltelix.aiyuehealth.presenter.MyPresenter;
import com.teltelix.aiyuehealth.util.MyClickableSpan;
import com.teltelix.aiyuehealth.util.SharedPreferencesUtils;

import app.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class SplashActivity extends BaseActivity implements ContractInterface.VDoctor.VAbout, ContractInterface.VSetting {


    @BindView(R.id.splash_activity_text)
    public TextView splashActivityText;

    /**
     * True only when isFirst was stored as false; it picks between the LunboActivity route and the
     * login-based route, and while it is false the focus callback keeps offering the popup. It is
     * set only in setcCreate.
     */
    public boolean biaoji;
    @BindView(R.id.splash_activity_Relative)
    public RelativeLayout splashActivityRelative;
    /**
     * The agreement popup, or null before ZDYDoce builds one or after onDestroy;
     * dispatchTouchEvent and onWindowFocusChanged test isShowing on it.
     */
    public PopupWindow popupWindow;


    /**
     * Each presenter is given this activity, which implements the matching view interface; results
     * are expected back in VAbout and VSetting.
     */
    public ContractInterface.PDoctor.PAbout pAbout;
    public ContractInterface.PSetting pSetting;

    /**
     * The server's base address (the "Settrings" setting). AppUtils.getSettings puts it in front of
     * every image, video and H5 path the server sends; an empty answer keeps the stored one.
     */
    @Override
    public void VSetting(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            SharedPreferencesUtils.setParam(this, "Settrings", msg);
        }
    }

    /**
     * Fills the list that the popup's two links search by key name. The list is replaced only when
     * the status is 200, so a failed answer keeps the earlier contents, and a 200 with empty data
     * leaves it cleared.
     */
    @Override
    public void VAbout(GYMEBean gymeBean) {
        if (gymeBean.getStatus() == 200) {
            list.clear();

            if (gymeBean.getData().size() > 0) {
                list.addAll(gymeBean.getData());
            }
        }
    }

    /**
     * Starts empty, so a link tapped before VAbout has answered opens nothing.
     */
    public List<GYMEBean.DataBean> list = new ArrayList<>();

    @Override
    public int getLayout() {
        return R.layout.activity_splash;
    }

    @Override
    public void setcCreate() {
        pAbout = new MyPresenter<>(this);
        pAbout.PAbout(Configs.vercoe + "", "", "0");
        // Asks for the server's base address on every start (VSetting stores it).
        pSetting = new MyPresenter<>(this);
        pSetting.PSetting(Configs.vercoe + "", "Settrings");

        // isFirst defaults to true, so an install with nothing stored counts as a first run; token
        // defaults to an empty string, which the routing treats as not logged in.
        boolean isFirst = (boolean) SharedPreferencesUtils.getParam(this, "isFirst", true);
        token = (String) SharedPreferencesUtils.getParam(this, "token", "");

        //第一次进来，显示用户协议
        if (isFirst) {
            // No countdown on a first run: the popup appears once the window gains focus, and its
            // buttons decide what happens next.
            biaoji = false;
        } else {
            // The first tick comes after one second; the handler keeps the count from there.
            handler.sendEmptyMessageDelayed(100, 1000);
            biaoji = true;
        }

        // A tap skips the wait and routes at once by the same rules as the countdown's end. While
        // the popup is showing, dispatchTouchEvent keeps this tap from arriving.
        splashActivityText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!biaoji) {
                    Intent intent = new Intent(SplashActivity.this, LunboActivity.class);
                    startActivity(intent);
                    finish();
                } else {
                    if (TextUtils.isEmpty(token)) {
                        Intent intent = new Intent(SplashActivity.this, LogeActivity.class);
                        startActivity(intent);
                        finish();

                    } else {

                        // The stored identity picks the home screen: one value opens
                        // DoctorActivity, a second opens ShowActivity, and any other non-empty
                        // value opens PromoterActivity. An empty value falls back to LogeActivity.
                        String loginType = (String) SharedPreferencesUtils.getParam(SplashActivity.this, "identity", "");
                        if (!TextUtils.isEmpty(loginType)) {

                            if (loginType.equals("医生")) {
                                Intent intent = new Intent(SplashActivity.this, DoctorActivity.class);
                                startActivity(intent);
                                finish();
                            } else if (loginType.equals("患者")) {
                                Intent intent = new Intent(SplashActivity.this, ShowActivity.class);
                                startActivity(intent);
                                finish();
                            } else {
                                Intent intent = new Intent(SplashActivity.this, PromoterActivity.class);
                                startActivity(intent);
                                finish();
                            }

                        } else {
                            Intent intent = new Intent(SplashActivity.this, LogeActivity.class);
                            startActivity(intent);
                            finish();
                        }
                    }

                }
            }
        });
    }


    /**
     * Drives the countdown with message 100. With count at 3, the ticks at one, two and three
     * seconds show 3s, 2s and 1s, and the fourth tick, about four seconds after the start, finds
     * count at 0 and routes. Each tick schedules the next one, so the chain stops only by routing
     * or by onDestroy clearing the queue.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 100:

                    if (count > 0) {
                        splashActivityText.setText(count + "s");
                        count--;
                        handler.sendEmptyMessageDelayed(100, 1000);
                    } else {

                        // Same routing as the text tap: with biaoji false it opens LunboActivity;
                        // otherwise token and identity choose between the login screen and a home
                        // screen.
                        if (!biaoji) {
                            Intent intent = new Intent(SplashActivity.this, LunboActivity.class);
                            startActivity(intent);
                            finish();
                        } else {
                            if (TextUtils.isEmpty(token)) {
                                Intent intent = new Intent(SplashActivity.this, LogeActivity.class);
                                startActivity(intent);
                                finish();

                            } else {

                                String loginType = (String) SharedPreferencesUtils.getParam(SplashActivity.this, "identity", "");
                                if (!TextUtils.isEmpty(loginType)) {

                                    if (loginType.equals("医生")) {
                                        Intent intent = new Intent(SplashActivity.this, DoctorActivity.class);
                                        startActivity(intent);
                                        finish();
                                    } else if (loginType.equals("患者")) {
                                        Intent intent = new Intent(SplashActivity.this, ShowActivity.class);
                                        startActivity(intent);
                                        finish();
                                    } else {
                                        Intent intent = new Intent(SplashActivity.this, PromoterActivity.class);
                                        startActivity(intent);
                                        finish();
                                    }

                                } else {
                                    Intent intent = new Intent(SplashActivity.this, LogeActivity.class);
                                    startActivity(intent);
                                    finish();
                                }
                            }

                        }
                    }
                    break;
            }
        }
    };


    /**
     * Seconds still to show; it drops by one per tick and is never reset, so a second countdown
     * chain would share it.
     */
    public int count = 3;
    /**
     * Read once in setcCreate, before any listener or tick can route; an empty token sends the
     * user to LogeActivity.
     */
    public String token;

    /**
     * Builds and shows the agreement popup. It is called only while no earlier popup is showing,
     * so setting popupWindow to null only drops the reference to a dismissed one.
     */
    public void ZDYDoce() {
        if (popupWindow != null) {
            popupWindow = null;
        }
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.popupwindow_activity_splash, null);
        TextView textView1 = view.findViewById(R.id.popupwindow_activity_splash_qvxiao);
        LinearLayout textView2 = view.findViewById(R.id.popupwindow_activity_splash_tongyi);
        TextView textView3 = view.findViewById(R.id.popupwindow_activity_splash_text1);
        // Dims the activity window behind the popup; only the button that keeps isFirst true
        // restores full opacity before finishing.
        backgroundAlpha(0.6f);

        // Full width and as tall as its content, centred over splashActivityRelative.
        // showAtLocation needs that view attached, which is why this runs from the focus callback.
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.showAtLocation(splashActivityRelative, Gravity.CENTER, 0, 0);
        popupWindow.setOutsideTouchable(false);
        popupWindow.setFocusable(true);
        setComparePop(popupWindow);

        // Declining keeps isFirst true, so the popup returns on the next launch, and then closes
        // the splash screen without routing anywhere.
        textView1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                backgroundAlpha(1f);
                popupWindow.dismiss();
                SharedPreferencesUtils.setParam(SplashActivity.this, "isFirst", true);
                finish();
            }
        });
        // Accepting stores isFirst as false, so later launches skip the popup and use the
        // countdown. biaoji is still false at this point, so the routing below opens
        // LunboActivity.
        textView2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
                SharedPreferencesUtils.setParam(SplashActivity.this, "isFirst", false);

                handler.sendEmptyMessageDelayed(100, 1000);
                if (!biaoji) {
                    Intent intent = new Intent(SplashActivity.this, LunboActivity.class);
                    startActivity(intent);
                    finish();
                } else {
                    if (TextUtils.isEmpty(token)) {
                        Intent intent = new Intent(SplashActivity.this, LogeActivity.class);
                        startActivity(intent);
                        finish();

                    } else {

                        String loginType = (String) SharedPreferencesUtils.getParam(SplashActivity.this, "identity", "");
                        if (!TextUtils.isEmpty(loginType)) {

                            if (loginType.equals("医生")) {
                                Intent intent = new Intent(SplashActivity.this, DoctorActivity.class);
                                startActivity(intent);
                                finish();
                            } else if (loginType.equals("患者")) {
                                Intent intent = new Intent(SplashActivity.this, ShowActivity.class);
                                startActivity(intent);
                                finish();
                            } else {
                                Intent intent = new Intent(SplashActivity.this, PromoterActivity.class);
                                startActivity(intent);
                                finish();
                            }

                        } else {
                            Intent intent = new Intent(SplashActivity.this, LogeActivity.class);
                            startActivity(intent);
                            finish();
                        }

                    }

                }
            }
        });


        // The links sit at fixed character offsets into the layout's text, [18, 24) and [25, 31)
        // with an exclusive end, so any change to that text must move these offsets with it.
        SpannableString spannableString = new SpannableString(textView3.getText());
        MyClickableSpan clickableSpan = new MyClickableSpan("《用户协议》");
        spannableString.setSpan(clickableSpan, 18, 24, Spannable.SPAN_INCLUSIVE_INCLUSIVE);

        // Runs only when Configs.Utils.isFastClick() returns true. It joins the base address from
        // AppUtils.getSettings to the value of the list entry with the matching key name. Nothing
        // opens if no entry matches, and each matching entry starts its own WebActivity.
        clickableSpan.setListener(new MyClickableSpan.OnItemClickListener() {
            @Override
            public void onItemClick(String s) {

                if (Configs.Utils.isFastClick()) {
                    for (int i = 0; i < list.size(); i++) {
                        if (list.get(i).getKeyName().equals("服务协议")) {
                            Intent intent = new Intent(SplashActivity.this, WebActivity.class);
                            intent.putExtra("type", "服务协议");

                            intent.putExtra("gywmContent", AppUtils.getSettings(SplashActivity.this) + list.get(i).getKeyValue());
                            startActivity(intent);

                        }
                    }
                }
            }
        });
        // Passes the same label text as the first span but searches list for a different key name;
        // neither listener reads the string it receives.
        MyClickableSpan clickableSpan1 = new MyClickableSpan("《用户协议》");
        clickableSpan1.setListener(new MyClickableSpan.OnItemClickListener() {
            @Override
            public void onItemClick(String s) {
                if (Configs.Utils.isFastClick()) {
                    for (int i = 0; i < list.size(); i++) {
                        if (list.get(i).getKeyName().equals("隐私政策")) {
                            Intent intent = new Intent(SplashActivity.this, WebActivity.class);
                            intent.putExtra("type", "隐私政策");
                            intent.putExtra("gywmContent", AppUtils.getSettings(SplashActivity.this) + list.get(i).getKeyValue());
                            startActivity(intent);

                        }
                    }
                }
            }
        });
        spannableString.setSpan(clickableSpan1, 25, 31, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        //设置文本
        textView3.setText(spannableString);
        //开始响应点击事件
        textView3.setMovementMethod(LinkMovementMethod.getInstance());

    }

    /**
     * From ZDYDoce the argument is already the field's value, so this assignment leaves it
     * unchanged.
     */
    public void setComparePop(PopupWindow popupWindow) {
        SplashActivity.this.popupWindow = popupWindow;
    }

    /**
     * Sets the alpha of the whole activity window: 0.6 dims it behind the popup and 1 restores it.
     */
    public void backgroundAlpha(float f) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = f;
        getWindow().setAttributes(lp);
    }

    /**
     * While the popup is showing, returning false drops every touch on the activity's own views,
     * so the countdown text can't route around the popup. The popup lives in its own window and
     * still receives its touches.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (popupWindow != null && popupWindow.isShowing()) {
            return false;
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Runs each time the window gains focus while biaoji is false and no popup is showing. The popup is shown here rather
     * than in setcCreate because showAtLocation needs the window to be attached.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus && !biaoji && (popupWindow == null || !popupWindow.isShowing())) {
            ZDYDoce();
        }
    }

    /**
     * Clearing all queued messages stops a pending tick from starting an activity after this one
     * is gone. Dismissing the popup keeps its window from staying attached after destroy.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        handler.removeCallbacksAndMessages(null);
        if (popupWindow != null) {
            popupWindow.dismiss();
            popupWindow = null;
        }
        finish();
    }
}
