/*
 * Searches for a doctor, either by a number typed into the search box or by a scanned QR code, and
 * opens AddDoctorActivity for the first match. Every search goes through MyPresenter.PFindDoctor,
 * whose answer arrives in VFindDoctor. Scanning first asks for the camera permission (request 1),
 * then starts CaptureActivity (request 111). onActivityResult pulls an encrypted value out of the
 * scan text, decrypts it and searches with the result. The back button and back key both navigate
 * explicitly, to MyDoctorActivity when the "type" extra is "MyDoctor" and to ShowActivity
 * otherwise.
 */
package com.teltelix.aiyuehealth.activity.patient.my;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import app.util.AppUtils;

import butterknife.BindView;

import androidx.core.content.ContextCompat;

import com.google.gson.Gson;
import com.teltelix.aiyuehealth.Configs;
import com.teltelix.aiyuehealth.R;
import com.teltelix.aiyuehealth.activity.BaseActivity;
import com.teltelix.aiyuehealth.activity.patient.ShowActivity;
import com.teltelix.aiyuehealth.bean.FindDoctorBean;
import com.teltelix.aiyuehealth.bean.MassageBean;
import com.teltelix.aiyuehealth.contract.ContractInterface;
import com.teltelix.aiyuehealth.presenter.MyPresenter;
import com.teltelix.aiyuehealth.util.LogUtils;
import com.teltelix.aiyuehealth.zxing.android.CaptureActivity;

import androidx.core.app.ActivityCompat;

import androidx.annotation.NonNull;

/**
 * @describe :查找医生
 */
public class FindDoctorActivity extends BaseActivity implements ContractInterface.VPatient.VFindDoctor {

    /**
     * Request code shared by goScan and onActivityResult for the scanner result.
     */
    public static final int REQUEST_CODE = 111;
    @BindView(R.id.FindDoctor_finish)
    public LinearLayout FindDoctorFinish;
    @BindView(R.id.FindDoctor_edittext)
    public EditText FindDoctorEdittext;
    @BindView(R.id.FindDoctor_edittext_clear)
    public ImageView FindDoctorEdittextClear;
    @BindView(R.id.FindDoctor_sousuo)
    public TextView FindDoctorSousuo;
    @BindView(R.id.finddoctor_activity_linear)
    public LinearLayout finddoctorActivityLinear;
    /**
     * Null unless setComparePop is called; dispatchTouchEvent reads it to block touches.
     */
    public PopupWindow popupWindow;
    public ContractInterface.PPatient.PFindDoctor pFindDoctor;
    public String photo_path;
    /**
     * Origin marker from the "type" extra; the back handlers call equals on it, so it must be
     * non-null when they run, and it is passed on to AddDoctorActivity and MyDoctorActivity.
     */
    public String type;

    @Override
    public void setcCreate() {
        type = getIntent().getStringExtra("type");
        pFindDoctor = new MyPresenter(this);

        FindDoctorFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returning from "MyDoctor" reopens MyDoctorActivity with PatientType 4; any other
                // type opens ShowActivity with PatientType 2.
                if (type.equals("MyDoctor")) {
                    Intent intent = new Intent(FindDoctorActivity.this, MyDoctorActivity.class);
                    intent.putExtra("PatientType", 4);
                    intent.putExtra("type", type);
                    startActivity(intent);
                    finish();
                    overridePendingTransition(R.anim.in, R.anim.out);
                } else {
                    Intent intent = new Intent(FindDoctorActivity.this, ShowActivity.class);
                    intent.putExtra("PatientType", 2);
                    startActivity(intent);
                    finish();
                    overridePendingTransition(R.anim.in, R.anim.out);
                }
            }
        });

        // 搜索框输入
        FindDoctorEdittext.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Send, Done, or an Enter key-down triggers the search with the raw text, with no
                // empty check, unlike the search button.
                if (actionId == EditorInfo.IME_ACTION_SEND || actionId == EditorInfo.IME_ACTION_DONE
                        || (event != null && KeyEvent.KEYCODE_ENTER == event.getKeyCode() && event.getAction() == KeyEvent.ACTION_DOWN)) {
                    pFindDoctor.PFindDoctor("" + Configs.vercoe, AppUtils.getToken(FindDoctorActivity.this),
                            v.getText().toString());
                }
                // Returning false leaves the IME's default handling for the action in place.
                return false;
            }
        });

        // 搜索框右侧二维码
        FindDoctorEdittextClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Although the field is named "clear", this icon starts QR scanning; without the
                // camera permission it requests it under code 1, and onRequestPermissionsResult
                // then calls goScan.
                if (ContextCompat.checkSelfPermission(FindDoctorActivity.this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    // 申请权限
                    ActivityCompat.requestPermissions(FindDoctorActivity.this, new String[]{Manifest.permission.CAMERA}, 1);
                } else {
                    goScan();
                }
            }

        });

        // 搜索
        FindDoctorSousuo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(FindDoctorEdittext.getText().toString())) {
                    pFindDoctor.PFindDoctor("" + Configs.vercoe, AppUtils.getToken(FindDoctorActivity.this),
                            FindDoctorEdittext.getText().toString());
                } else {
                    Toast.makeText(FindDoctorActivity.this, "请输入医生手机号码", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    public int getLayout() {
        return R.layout.activity_find_doctor;
    }

    /**
     * 跳转扫码页面
     */
    private void goScan() {    // 跳转到扫码页面
        Intent intent = new Intent(FindDoctorActivity.this, CaptureActivity.class);
        // The "type" extra here carries the prompt text for CaptureActivity, not the origin
        // marker.
        intent.putExtra("type", "请将医生二维码放入取景框内");
        startActivityForResult(intent, REQUEST_CODE);
    }

    @Override
    public void VFindDoctor(MassageBean data) {
        // Only status 200 is handled; any other status does nothing. The data string is parsed as
        // a JSON array, and only the first doctor is used.
        if (data.getStatus() == 200) {
            FindDoctorBean[] findDoctorBeans = new Gson().fromJson(data.getData(), FindDoctorBean[].class);
            if (findDoctorBeans.length > 0) {
                Intent intent1 = new Intent(FindDoctorActivity.this, AddDoctorActivity.class);
                intent1.putExtra("FLnkID", findDoctorBeans[0].getFLnkID());
                intent1.putExtra("PhotoUrl", findDoctorBeans[0].getPhotoUrl());
                intent1.putExtra("NickName", findDoctorBeans[0].getNickName());
                intent1.putExtra("KSName", findDoctorBeans[0].getKSName());
                intent1.putExtra("ZCName", findDoctorBeans[0].getZCName());
                intent1.putExtra("type", type);
                startActivity(intent1);
                finish();
                overridePendingTransition(R.anim.in, R.anim.out);
            } else {
                Toast.makeText(FindDoctorActivity.this, "该医生不存在", Toast.LENGTH_SHORT).show();
            }
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE) {
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    Bundle bundle = data.getExtras();
                    // Finds the value between "?code=" and "&TOKENS=". For "x?code=ABC&TOKENS=y",
                    // start is 1 and end is 10, so substring(7, 10) gives "ABC".
                    String content = bundle.getString("qr_scan_result");
                    LogUtils.e("onActivityResult: " + content);
                    // 截取字符串
                    int start = content.indexOf("?code=");
                    int end = content.indexOf("&TOKENS=");
                    // Rejects the scan when "?code=" is missing or "&TOKENS=" is missing or sits
                    // before the value; end equal to start + 6 passes and yields an empty string.
                    if (start < 0 || end < start + 6) {
                        Toast.makeText(FindDoctorActivity.this, "无效的二维码", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    String substring = content.substring(start + 6, end);
                    // The extracted value is decrypted with AppUtils.decryptDes, and the result is
                    // used as the search term, just like a typed number.
                    String s = AppUtils.decryptDes(substring);
                    LogUtils.e("onActivityResult: " + s);
                    pFindDoctor.PFindDoctor("" + Configs.vercoe, AppUtils.getToken(FindDoctorActivity.this), s);
                }
            }
        }
    }


    /**
     * 设置弹出窗口
     *
     * @param popupWindow
     */
    public void setComparePop(PopupWindow popupWindow) {
        this.popupWindow = popupWindow;
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case 1:
                // A denied or cancelled request (an empty grantResults) shows a toast instead of
                // opening the scanner.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    goScan();
                } else {
                    Toast.makeText(FindDoctorActivity.this, "你拒绝了权限申请，可能无法打开相机扫码哟！", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        //点击阻止
        if (popupWindow != null && popupWindow.isShowing()) {
            // While a popup is shown, returning false drops touches on this activity's window.
            return false;
        } else {
            return super.dispatchTouchEvent(ev);
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is handled on ACTION_DOWN and consumed by returning true, so the default
        // back action never runs; all other keys go to super.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (type.equals("MyDoctor")) {
                        Intent intent = new Intent(FindDoctorActivity.this, MyDoctorActivity.class);
                        intent.putExtra("PatientType", 4);
                        intent.putExtra("type", type);
                        startActivity(intent);
                        finish();
                        overridePendingTransition(R.anim.in, R.anim.out);
                    } else {
                        // Unlike the finish button, this path also passes "type" to ShowActivity.
                        Intent intent = new Intent(FindDoctorActivity.this, ShowActivity.class);
                        intent.putExtra("PatientType", 2);
                        intent.putExtra("type", type);
                        startActivity(intent);
                        finish();
                        overridePendingTransition(R.anim.in, R.anim.out);
                    }
                    return true;
                }
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 屏幕遮罩
     *
     * @param bgAlpha
     */
    public void backgroundAlpha(float bgAlpha, Activity context) {
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        context.getWindow().setAttributes(lp);
    }

}
