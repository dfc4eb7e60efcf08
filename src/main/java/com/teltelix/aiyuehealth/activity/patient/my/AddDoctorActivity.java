/*
 * Shows a doctor's photo, name, department and title from the intent extras, and lets the user
 * bind that doctor. The bind button sends PAEBindDoctor with a constant GUID string, the doctor's
 * FLnkID and the code "1". VAEBindDoctor treats the text "操作成功！" as success. The type extra
 * chooses the exit for the back arrow, the back key and a successful bind alike. When it is
 * "MyDoctor", the exit is MyDoctorActivity with PatientType 4 and the type passed on; otherwise it
 * is ShowActivity with PatientType 2.
 */
package com.teltelix.aiyuehealth.activity.patient.my;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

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

public class AddDoctorActivity extends BaseActivity implements ContractInterface.VPatient.VAEBindDoctor {

    @BindView(R.id.adddoctor_finish)
    public ImageView adddoctorFinish;
    @BindView(R.id.adddoctor_image)
    public ImageView adddoctorImage;
    @BindView(R.id.adddoctor_name)
    public TextView adddoctorName;
    @BindView(R.id.adddoctor_keshi)
    public TextView adddoctorKeshi;
    @BindView(R.id.adddoctor_zhicheng)
    public TextView adddoctorZhicheng;
    @BindView(R.id.adddoctor_button)
    public Button adddoctorButton;
    /**
     * Caller-supplied extra, compared with "MyDoctor" on every exit; in that branch it is
     * forwarded unchanged to MyDoctorActivity.
     */
    public String type;
    public ContractInterface.PPatient.PAEBindDoctor paeBindDoctor;
    /**
     * Doctor details from the intent; only FLnkID is sent in the request, and the rest fill the
     * views.
     */
    public String FLnkID,PhotoUrl,NickName,KSName,ZCName;
    @Override
    public int getLayout() {
        return R.layout.activity_add_doctor;
    }

    @Override
    public void setcCreate() {
        Intent intent = getIntent();
        FLnkID = intent.getStringExtra("FLnkID");
        PhotoUrl = intent.getStringExtra("PhotoUrl");
        NickName = intent.getStringExtra("NickName");
        KSName = intent.getStringExtra("KSName");
        ZCName = intent.getStringExtra("ZCName");
        type = intent.getStringExtra("type");
        // The image URL is AppUtils.getSettings(this) plus PhotoUrl, loaded with a circular crop.
        Glide.with(this).load(AppUtils.getSettings(this)+PhotoUrl).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(adddoctorImage);
        adddoctorName.setText(NickName);
        adddoctorKeshi.setText(KSName);
        adddoctorZhicheng.setText(ZCName);
        paeBindDoctor = new MyPresenter<>(this);
        // The back arrow exits only when isFastClick returns true. It finishes after starting the
        // next screen, so this one is removed from the back stack.
        adddoctorFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(Configs.Utils.isFastClick()){
                    if(type.equals("MyDoctor")){
                        Intent intent = new Intent(AddDoctorActivity.this,MyDoctorActivity.class);
                        intent.putExtra("PatientType",4);
                        intent.putExtra("type",type);
                        startActivity(intent);
                        AddDoctorActivity.this.finish();
                        overridePendingTransition(R.anim.in,R.anim.out);
                    }else{
                        Intent intent = new Intent(AddDoctorActivity.this,ShowActivity.class);
                        intent.putExtra("PatientType",2);
                        startActivity(intent);
                        AddDoctorActivity.this.finish();
                        overridePendingTransition(R.anim.in,R.anim.out);
                    }
                }
            }
        });
        adddoctorButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A bind request is sent only when Configs.Utils.isFastClick() returns true.
                if(Configs.Utils.isFastClick()){
                    // This call passes the constant GUID where AEBindDoctorActivity passes
                    // AYBGuid, and "1" where that screen passes "2".
                    paeBindDoctor.PAEBindDoctor(Configs.vercoe+"",AppUtils.getToken(AddDoctorActivity.this),"00000000-0000-0000-0000-000000000000",FLnkID,"1");
                }
            }
        });
    }

    @Override
    public void VAEBindDoctor(String msg) {
        // Only the exact message text counts as success; on any other reply the message is toasted
        // and the screen stays open.
        if(msg.equals("操作成功！")){
            if(type.equals("MyDoctor")){
                Intent intent = new Intent(this, MyDoctorActivity.class);
                intent.putExtra("PatientType",4);
                intent.putExtra("type",type);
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
        // Consumes the back press on ACTION_DOWN by returning true and routes it like the back
        // arrow, without the isFastClick check. Other keys fall through to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if(type.equals("MyDoctor")){
                Intent intent = new Intent(this,MyDoctorActivity.class);
                intent.putExtra("PatientType",4);
                intent.putExtra("type",type);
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
