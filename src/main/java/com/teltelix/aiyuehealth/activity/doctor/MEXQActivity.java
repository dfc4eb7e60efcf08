/*
 * Shows one contact's photo, nickname and remark taken from intent extras, and sends the user from
 * there to a zoomed photo, a remark editor, a chat screen or back. setcCreate copies every extra
 * into the public String fields and then attaches the click handlers, which read those fields
 * later, so the handlers depend on it having run first. The back key and the title-bar back view
 * follow one rule. When type equals "搜素通讯录" the screen just finishes; otherwise it opens
 * DoctorActivity with PatientType 2 and finishes. MEXQActivity_ViewBinding fills the @BindView
 * fields.
 */
package com.teltelix.aiyuehealth.activity.doctor;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.teltelix.aiyuehealth.Configs;
import com.teltelix.aiyuehealth.R;
import com.teltelix.aiyuehealth.activity.BaseActivity;
import com.teltelix.aiyuehealth.activity.patient.customerservice.CustomerServiceActivity;
import com.teltelix.aiyuehealth.activity.patient.shop.ZoomImageViewActivity;
import com.teltelix.aiyuehealth.view.CustomRoundAngleImageView;

import app.util.AppUtils;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class MEXQActivity extends BaseActivity {
    @BindView(R.id.mexqactivity_title_finish)
    public LinearLayout mexqactivityTitleFinish;
    @BindView(R.id.mexqactivity_title_img)
    public CustomRoundAngleImageView mexqactivityTitleImg;
    @BindView(R.id.mexqactivity_title_name)
    public TextView mexqactivityTitleName;
    @BindView(R.id.mexqactivity_bz_text)
    public TextView mexqactivityBzText;
    @BindView(R.id.mexqactivity_button)
    public Button mexqactivityButton;
    @BindView(R.id.mexqactivity_bz_relative)
    public RelativeLayout mexqactivityBzRelative;
    @Override
    public int getLayout() {
        return R.layout.activity_m_e_x_q;
    }
    /**
     * Copies of the intent extras, with beizhu holding the HZMark extra. Each is null when its
     * extra was not sent, and they are passed on unchanged to the remark and chat screens.
     */
    public String FLnkID,NickName,PhotoUrl,BenrenPhotoUrl,MeFLnkID,beizhu,type;
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the down event of the back key is handled here. Returning true consumes it so the
        // superclass does not also act on it, while every other key goes to the superclass.
        if (keyCode== KeyEvent.KEYCODE_BACK&&event.getAction() == KeyEvent.ACTION_DOWN) {
            // The isEmpty check keeps a null type from reaching equals. Any other type value,
            // including null, takes the DoctorActivity path.
            if (!TextUtils.isEmpty(type)&&type.equals("搜素通讯录")){
                finish();
            }else {
                Intent intent = new Intent(MEXQActivity.this, DoctorActivity.class);
                intent.putExtra("PatientType", 2);
                startActivity(intent);
                finish();
                // Called right after startActivity and finish so the in and out animations replace
                // the default transition.
                overridePendingTransition(R.anim.in, R.anim.out);
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void setcCreate() {
        FLnkID=getIntent().getStringExtra("FLnkID");
        NickName=getIntent().getStringExtra("NickName");
        PhotoUrl=getIntent().getStringExtra("PhotoUrl");
        BenrenPhotoUrl=getIntent().getStringExtra("BenrenPhotoUrl");
        MeFLnkID=getIntent().getStringExtra("MeFLnkID");
        beizhu=getIntent().getStringExtra("HZMark");
        type=getIntent().getStringExtra("type");
        // With PhotoUrl "a.jpg", Glide loads AppUtils.getSettings(this) followed by "a.jpg". A
        // null or empty PhotoUrl shows the ic_launcher2 mipmap instead.
        if (!TextUtils.isEmpty(PhotoUrl)){
            Glide.with(MEXQActivity.this).load(AppUtils.getSettings(MEXQActivity.this)+PhotoUrl).into(mexqactivityTitleImg);
        }else {
            Glide.with(MEXQActivity.this).load(R.mipmap.ic_launcher2).into(mexqactivityTitleImg);

        }
        mexqactivityTitleImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no photo the tap does nothing. Otherwise the zoom screen gets a one-item
                // list holding PhotoUrl without the getSettings prefix, and position "0" as a
                // string.
                if (!TextUtils.isEmpty(PhotoUrl)){
                    ArrayList<String> list = new ArrayList<>();
                    list.add(PhotoUrl);

                    Intent intent = new Intent(MEXQActivity.this, ZoomImageViewActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("position", "0");
                    bundle.putStringArrayList("list", list);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            }
        });
        // When NickName or the remark is missing, these views keep the text the layout already
        // gives them.
        if (!TextUtils.isEmpty(NickName)){
            mexqactivityTitleName.setText(NickName);
        }
        if (!TextUtils.isEmpty(beizhu)){
            mexqactivityBzText.setText(""+beizhu);
        }
        //返回
        mexqactivityTitleFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(type)&&type.equals("搜素通讯录")){
                    finish();
                }else {
                    Intent intent = new Intent(MEXQActivity.this, DoctorActivity.class);
                    intent.putExtra("PatientType", 2);
                    startActivity(intent);
                    finish();
                    overridePendingTransition(R.anim.in, R.anim.out);
                }
            }
        });
//        用户去设置备注
        mexqactivityBzRelative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every extra, including type, is forwarded. This screen then finishes, so the old
                // remark is not left behind the editor on the back stack.
                Intent intent = new Intent(MEXQActivity.this, UpdateUserMarkActivity.class);
                intent.putExtra("FLnkID", FLnkID);
                intent.putExtra("NickName", NickName);
                intent.putExtra("PhotoUrl", PhotoUrl);
                intent.putExtra("BenrenPhotoUrl", BenrenPhotoUrl);
                intent.putExtra("MeFLnkID", MeFLnkID);
                intent.putExtra("HZMark", beizhu);
                intent.putExtra("type", type);
                startActivity(intent);
                finish();
            }
        });
        mexqactivityButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 发消息: opens the chat with this patient, as the doctor.
                if (Configs.Utils.isFastClick()) {
                    // Runs only when Configs.Utils.isFastClick() returns true. Unlike the remark
                    // editor, this screen stays open. The incoming type is not forwarded but
                    // replaced by "患者聊天", with typeshenfen set to "医生端".
                    Intent intent = new Intent(MEXQActivity.this, CustomerServiceActivity.class);
                    intent.putExtra("type", "患者聊天");
                    intent.putExtra("typeshenfen", "医生端");
                    intent.putExtra("FLnkID", FLnkID);
                    intent.putExtra("NickName", NickName);
                    intent.putExtra("PhotoUrl", PhotoUrl);
                    intent.putExtra("HZMark", beizhu);
                    intent.putExtra("MeFLnkID", MeFLnkID);
                    intent.putExtra("BenrenPhotoUrl", BenrenPhotoUrl);
                    startActivity(intent);
                }
            }
        });
    }

}
