/*
 * Lets a patient rebind their account to a new mobile number. The current number arrives as an
 * intent extra and is shown masked. The send button requests an SMS code for the new number and
 * starts a 60 s countdown. The confirm button opens a centred popup that dims the window. Its OK
 * button sends the new number and code to MyPresenter, whose answer comes back in VUpdateMobileNo.
 * That method closes the popup and, on success, clears the stored token and opens the login
 * screen. While the popup is shown, touches on the activity's own window are dropped.
 */
package com.teltelix.aiyuehealth.activity.patient.my;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import app.util.AppUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.smssdk.EventHandler;
import cn.smssdk.SMSSDK;

import com.teltelix.aiyuehealth.Configs;
import com.teltelix.aiyuehealth.R;
import com.teltelix.aiyuehealth.activity.BaseActivity;
import com.teltelix.aiyuehealth.activity.LogeActivity;
import com.teltelix.aiyuehealth.contract.ContractInterface;
import com.teltelix.aiyuehealth.presenter.MyPresenter;
import com.teltelix.aiyuehealth.util.CountDownUtil;
import com.teltelix.aiyuehealth.util.LogUtils;
import com.teltelix.aiyuehealth.util.SharedPreferencesUtils;

import java.util.HashMap;

public class EditPhoneActivity extends BaseActivity implements ContractInterface.VPatient.VUpdateMobileNo {

    @BindView(R.id.addshipaddress_finish)
    public LinearLayout addshipaddressFinish;
    @BindView(R.id.addshipaddress_text)
    public TextView addshipaddressText;
    @BindView(R.id.editphone_shoujihao)
    public EditText editphoneShoujihao;
    @BindView(R.id.editphone_newPhone)
    public EditText editphoneNewPhone;
    @BindView(R.id.editphone_button)
    public Button editphoneButton;
    @BindView(R.id.editphone_cod)
    public EditText editphoneCod;
    @BindView(R.id.editphone_fscode)
    public TextView editphoneFscode;
    @BindView(R.id.editphone_linear)
    public LinearLayout editphoneLinear;
    public PopupWindow popupWindow;
    /**
     * Presenter for the rebind request; created in setcCreate, so it is null before that runs.
     */
    public ContractInterface.PPatient.PUpdateMobileNo pUpdateMobileNo;
    /**
     * Current number from the "editphone" extra; both buttons compare the new input against it.
     */
    public String editphone;
    public boolean yzmcheck=false;

    @Override
    public int getLayout() {
        return R.layout.activity_edit_phone;
    }

    /**
     * 设置弹出窗口
     *
     * @param popupWindow
     */
    public void setComparePop(PopupWindow popupWindow) {
        this.popupWindow = popupWindow;
    }

    /**
     * SMSSDK callback; on RESULT_COMPLETE, data is cast to a map and its "country" and "phone"
     * entries are read, otherwise data is treated as a Throwable and its stack trace is printed.
     */
    public EventHandler eh = new EventHandler() {
        public void afterEvent(int event, int result, Object data) {
            if (result == SMSSDK.RESULT_COMPLETE) {
                //回调完成
                HashMap<String, Object> map = (HashMap<String, Object>) data;
                String country = (String) map.get("country");
                String phone = (String) map.get("phone");

            } else {
                ((Throwable) data).printStackTrace();
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters the SMS handler so SMSSDK holds no reference to this finished activity.
        SMSSDK.unregisterEventHandler(eh);
    }

    @Override
    public void setcCreate() {
        pUpdateMobileNo = new MyPresenter(this);
        addshipaddressFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Configs.Utils.isFastClick()){
                    finish();
                }
            }
        });
        addshipaddressText.setText("重新绑定");
        // The extra must be at least four characters long, or one of the substring calls throws;
        // for example "13812345678" is displayed as "138****5678".
        editphone = getIntent().getStringExtra("editphone");
        String substring = editphone.substring(0, 3);
        String substring2 = editphone.substring(editphone.length() - 4);
        editphoneShoujihao.setText(substring+"****"+substring2);
        //确定换绑
        editphoneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Configs.Utils.isFastClick()){
                    String s = editphoneNewPhone.getText().toString();
                    String s1 = editphoneCod.getText().toString();
                    // An input equal to the current number gets a toast; a different input goes on
                    // only when both number and code are non-empty, otherwise the click does
                    // nothing.
                    if(!s.equals(editphone)){
                        if (!TextUtils.isEmpty(s) && !TextUtils.isEmpty(s1)) {
                            getpopuwindow(s, s1);
                        }
                    }else{
                        Toast.makeText(EditPhoneActivity.this,"手机号码不能一致",Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
        //发送验证码
        editphoneFscode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is read before the fast-click check, so it reflects the field at the
                // moment of the click.
                String s = editphoneNewPhone.getText().toString();
                if (Configs.Utils.isFastClick()) {
                    if (!TextUtils.isEmpty(s)) {
                        if(!s.equals(editphone)){
                            // When yzmcheck is true the SMS request is skipped and only showDialog
                            // runs; otherwise a code is requested with country code "86".
                            if(yzmcheck){
                                showDialog();
                            }else{
                                SMSSDK.getVerificationCode("14373847","86",s);//发送验证码
                                //60s计时
                                new CountDownUtil(editphoneFscode)
                                        .setCountDownMillis(60000)
                                        .setCountDownColor(R.color.action_color_blue_alpha, android.R.color.darker_gray)
                                        .setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                showDialog();
                                            }
                                        })
                                        .start();
                            }
                        }else{
                            Toast.makeText(EditPhoneActivity.this,"手机号码不能一致",Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(EditPhoneActivity.this, "新的手机号不能为空", Toast.LENGTH_SHORT).show();
                    }
                }
                }
        });
    }

    public void showDialog(){

    }

    /**
     * 换绑
     * @param newphone 新手机号
     * @param s1 验证码
     */
    private void getpopuwindow(String newphone, String s1) {
        if (popupWindow != null) {
            popupWindow = null;
        }
            LogUtils.e("getpopuwindow: "+newphone);
        // Dims the activity window to 60% alpha behind the popup; both the cancel handler and
        // VUpdateMobileNo set it back to 1.
        backgroundAlpha(0.6f);
        LayoutInflater layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View inflate = layoutInflater.inflate(R.layout.popupwindow_layout, null);
        TextView popupwind_qvxiao = inflate.findViewById(R.id.popupwind_qvxiao);
        TextView popupwind_queding = inflate.findViewById(R.id.popupwind_queding);
        TextView popupwind_text = inflate.findViewById(R.id.popupwind_text);
        popupwind_text.setText("是否重新绑定手机号?");
        popupWindow = new PopupWindow(inflate, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable and outside-touch are set after showAtLocation, on a popup that is already
        // showing.
        popupWindow.showAtLocation(editphoneLinear, Gravity.CENTER, 0, 0);
        popupWindow.setOutsideTouchable(false);
        popupWindow.setFocusable(true);
        // Stores the popup in the field that dispatchTouchEvent and VUpdateMobileNo check.
        setComparePop(popupWindow);
        //窗口关闭监听
        popupwind_qvxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                backgroundAlpha(1f);
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
            }
        });
        //确认换绑监听
        popupwind_queding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //换绑
                pUpdateMobileNo.PUpdateMobileNo("" + Configs.vercoe, AppUtils.getToken(EditPhoneActivity.this),
                        newphone,s1,"86");
            }
        });
    }

    @Override
    public void VUpdateMobileNo(String data) {
        if (popupWindow != null) {
            backgroundAlpha(1f);
            popupWindow.dismiss();
        }
        if (data.equals("操作成功！")) {
            // Removes the stored token, so the login screen opened next starts without the old
            // session.
            SharedPreferencesUtils.clearAll(EditPhoneActivity.this, "token");
            startActivity(new Intent(EditPhoneActivity.this,LogeActivity.class));
            finish();
        } else {
            Toast.makeText(EditPhoneActivity.this, data, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 屏幕遮罩
     *
     * @param bgAlpha
     */
    public void backgroundAlpha(float bgAlpha) {
        // Changes the alpha of this activity's own window: 0.6 dims it, 1 restores full opacity.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        //点击阻止
        if (popupWindow != null && popupWindow.isShowing()) {
            return false;
        } else {
            return super.dispatchTouchEvent(ev);
        }
    }
}
