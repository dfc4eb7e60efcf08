/*
 * Shows a doctor's photo, name, department and title taken from the intent extras, and lets the
 * user cancel the binding after a confirmation popup. Confirm sends PAEBindDoctor with AYBGuid,
 * FLnkID and the code "2". VAEBindDoctor treats the exact text "操作成功！" as success, dismisses the
 * popup and returns to ShowActivity. The type extra picks the return screen on every exit:
 * PatientType 4 when it is "MyDoctor", otherwise 2. This holds whether the user leaves by the back
 * arrow, the back key or a successful reply.
 */
package com.teltelix.aiyuehealth.activity.patient.my;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.teltelix.aiyuehealth.Configs;
import com.teltelix.aiyuehealth.R;
import com.teltelix.aiyuehealth.activity.BaseActivity;
import com.teltelix.aiyuehealth.activity.patient.ShowActivity;
import com.teltelix.aiyuehealth.contract.ContractInterface;
import com.teltelix.aiyuehealth.presenter.MyPresenter;

import app.util.AppUtils;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;

public class AEBindDoctorActivity extends BaseActivity implements View.OnClickListener,ContractInterface.VPatient.VAEBindDoctor {

    @BindView(R.id.aebinddoctor_finish)
    public LinearLayout aebinddoctorFinish;
    @BindView(R.id.aebinddoctor_image)
    public ImageView aebinddoctorImage;
    @BindView(R.id.aebinddoctor_name)
    public TextView aebinddoctorName;
    @BindView(R.id.aebinddoctor_keshi)
    public TextView aebinddoctorKeshi;
    @BindView(R.id.aebinddoctor_zhicheng)
    public TextView aebinddoctorZhicheng;
    @BindView(R.id.aebinddoctor_button)
    public Button aebinddoctorButton;
    @BindView(R.id.linearlayout1)
    public LinearLayout linearlayout1;
    /**
     * Caller-supplied extra, compared with "MyDoctor" on each exit to pick the PatientType sent to
     * ShowActivity.
     */
    public String type;
    public String AYBGuid,FLnkID,PhotoUrl,NickName,KSName,ZCName;
    /**
     * Kept as a field so VAEBindDoctor can dismiss it; each tap of the button builds and shows a
     * new one.
     */
    public PopupWindow popupWindow;
    public ContractInterface.PPatient.PAEBindDoctor paeBindDoctor;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ButterKnife.bind(this);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_a_e_bind_doctor;
    }

    @Override
    public void setcCreate() {
        Intent intent = getIntent();
        AYBGuid = intent.getStringExtra("AYBGuid");
        FLnkID = intent.getStringExtra("FLnkID");
        PhotoUrl = intent.getStringExtra("PhotoUrl");
        NickName = intent.getStringExtra("NickName");
        KSName = intent.getStringExtra("KSName");
        ZCName = intent.getStringExtra("ZCName");
        type = intent.getStringExtra("type");
        paeBindDoctor = new MyPresenter<>(this);
        aebinddoctorFinish.setOnClickListener(this);
        // The photo URL is AppUtils.getSettings(this) followed by the PhotoUrl extra, and
        // CircleCrop draws it as a circle.
        Glide.with(this).load(AppUtils.getSettings(this)+PhotoUrl).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(aebinddoctorImage);
        aebinddoctorName.setText(NickName);
        aebinddoctorKeshi.setText(KSName);
        aebinddoctorZhicheng.setText(ZCName);
        aebinddoctorButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.aebinddoctor_finish:
                // The back arrow acts only when Configs.Utils.isFastClick() returns true. finish
                // follows startActivity, so ShowActivity replaces this screen with the in/out
                // animation.
                if(Configs.Utils.isFastClick()){
                    if(type.equals("MyDoctor")){
                        Intent intent = new Intent(this,ShowActivity.class);
                        intent.putExtra("PatientType",4);
                        startActivity(intent);
                        this.finish();
                        overridePendingTransition(R.anim.in,R.anim.out);
                    }else{
                        Intent intent = new Intent(this,ShowActivity.class);
                        intent.putExtra("PatientType",2);
                        startActivity(intent);
                        this.finish();
                        overridePendingTransition(R.anim.in,R.anim.out);
                    }
                }
                break;
            // Unlike the back arrow, this button is not gated by isFastClick, so every tap shows a
            // new popup.
            case R.id.aebinddoctor_button:
                LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                View popupView = inflater.inflate(R.layout.popupwindow_layout, null);
                TextView qvxiao = popupView.findViewById(R.id.popupwind_qvxiao);
                TextView queding = popupView.findViewById(R.id.popupwind_queding);
                TextView mText = popupView.findViewById(R.id.popupwind_text);
                mText.setText("是否取消绑定?");
                // Full width and wrapped height, centred on linearlayout1.
                popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                popupWindow.setOutsideTouchable(false);
                // Focusable, so the popup receives input while it is shown.
                popupWindow.setFocusable(true);
               popupWindow.showAtLocation(linearlayout1, Gravity.CENTER, 0, 0);
                qvxiao.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        popupWindow.dismiss();
                    }
                });
                // Cancel dismisses the popup; confirm just sends the request, and the popup is
                // dismissed in VAEBindDoctor on success.
                queding.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Sends AYBGuid and FLnkID with the code "2" and the token from
                        // AppUtils.getToken; AddDoctorActivity sends "1" through the same
                        // presenter call.
                        paeBindDoctor.PAEBindDoctor(Configs.vercoe+"",AppUtils.getToken(AEBindDoctorActivity.this),AYBGuid,FLnkID,"2");
                    }
                });
                break;
        }
    }

    @Override
    public void VAEBindDoctor(String msg) {
        // Success is judged only by the exact message text, not by a status code. Any other text
        // is shown as a toast and the screen stays.
        if(msg.equals("操作成功！")){
            // popupWindow is null if a reply arrives before the button was ever tapped.
            if(popupWindow != null){
                popupWindow.dismiss();
            }
            // Same navigation as the back arrow, so a successful cancel leaves this screen.
            if(type.equals("MyDoctor")){
                Intent intent = new Intent(this,ShowActivity.class);
                intent.putExtra("PatientType",4);
                startActivity(intent);
                this.finish();
                overridePendingTransition(R.anim.in,R.anim.out);
            }else{
                Intent intent = new Intent(this,ShowActivity.class);
                intent.putExtra("PatientType",2);
                startActivity(intent);
                this.finish();
                overridePendingTransition(R.anim.in,R.anim.out);
            }
        }else{
            Toast.makeText(this,msg,Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back press is handled on ACTION_DOWN and consumed by returning true. The default
        // back handling therefore does not run, and the same ShowActivity return as the back arrow
        // happens instead. Other keys go to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if(type.equals("MyDoctor")){
                Intent intent = new Intent(this,ShowActivity.class);
                intent.putExtra("PatientType",4);
                startActivity(intent);
                this.finish();
                overridePendingTransition(R.anim.in,R.anim.out);
            }else{
                Intent intent = new Intent(this,ShowActivity.class);
                intent.putExtra("PatientType",2);
                startActivity(intent);
                this.finish();
                overridePendingTransition(R.anim.in,R.anim.out);
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
