/*
 * Shows the doctor the patient is bound to. On every resume pBindDoctor is asked for the binding,
 * and VBindDoctor parses the MyDoctorBean array. It shows the first doctor's circle-cropped photo,
 * name, department and title, or an empty panel when none is bound. VBindDoctor stores the array
 * in myDoctorBeans and makes the "换绑" action visible only when the array has entries; onClick
 * reads index 0 of that array to start the rebind screen. The empty panel's button opens
 * FindDoctorActivity instead. Both navigations are throttled by isFastClick and close this screen.
 */
package com.teltelix.aiyuehealth.activity.patient.my;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.teltelix.aiyuehealth.Configs;
import com.teltelix.aiyuehealth.R;
import com.teltelix.aiyuehealth.activity.BaseActivity;
import com.teltelix.aiyuehealth.bean.MassageBean;
import com.teltelix.aiyuehealth.bean.MyDoctorBean;
import com.teltelix.aiyuehealth.contract.ContractInterface;
import com.teltelix.aiyuehealth.presenter.MyPresenter;

import app.util.AppUtils;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;

import com.bumptech.glide.request.RequestOptions;

import com.bumptech.glide.Glide;

/**
 * 我的医生
 */

public class MyDoctorActivity extends BaseActivity implements ContractInterface.VPatient.VBindDoctor, View.OnClickListener {

    @BindView(R.id.addshipaddress_text)
    public TextView addshipaddressText;
    @BindView(R.id.addshipaddress_delete)
    public TextView addshipaddressDelete;
    @BindView(R.id.addshipaddress_finish)
    public LinearLayout addshipaddressFinish;
    @BindView(R.id.mydoctor_titleimage)
    public ImageView mydoctorTitleimage;
    @BindView(R.id.mydoctor_titlename)
    public TextView mydoctorTitlename;
    @BindView(R.id.mydoctor_zhicheng)
    public TextView mydoctorZhicheng;
    @BindView(R.id.mydoctor_keshi)
    public TextView mydoctorKeshi;
    @BindView(R.id.mydoctor_zanwulinear)
    public LinearLayout mydoctorZanwulinear;
    @BindView(R.id.mydoctor_zanwuibut)
    public Button mydoctorZanwuibut;
    @BindView(R.id.mydoctor_linear)
    public LinearLayout mydoctorLinear;

    /**
     * Presenter whose reply arrives in VBindDoctor.
     */
    public ContractInterface.PPatient.PBindDoctor pBindDoctor;
    /**
     * Copy of the last non-empty reply; it is null until VBindDoctor has filled it.
     */
    public MyDoctorBean[] myDoctorBeans;
    /**
     * The "type" extra, passed on unchanged to AEBindDoctorActivity.
     */
    public String type;
    @Override
    public int getLayout() {

        return R.layout.activity_my_doctor;
    }

    @Override
    public void setcCreate() {
        addshipaddressText.setText("我的医生");
        addshipaddressDelete.setText("换绑");
        type=getIntent().getStringExtra("type");

        addshipaddressFinish.setOnClickListener(this);
        mydoctorZanwuibut.setOnClickListener(this);
        addshipaddressDelete.setOnClickListener(this);
        pBindDoctor = new MyPresenter<>(this);
    }
    /**
     * 判断Activity是否Destroy
     */
    public static boolean isDestroy(Activity mActivity) {
        // isDestroyed exists only from API 17, so older devices rely on the null and isFinishing
        // checks. It is used to skip Glide loads once the activity is gone, since Glide rejects
        // destroyed activities.
        if (mActivity == null || mActivity.isFinishing() || (Build.VERSION.SDK_INT >= 17 && mActivity.isDestroyed()))
            return true;
        else
            return false;
    }

    @Override
    public void VBindDoctor(MassageBean mg) {
        // Replies without a 200 status are ignored.
        if (mg.getStatus() == 200) {
            MyDoctorBean[] myDoctorBeans = new Gson().fromJson(mg.getData(), MyDoctorBean[].class);
            if (myDoctorBeans.length > 0) {
                mydoctorLinear.setVisibility(View.VISIBLE);
                mydoctorZanwulinear.setVisibility(View.GONE);
                addshipaddressDelete.setVisibility(View.VISIBLE);
                // The elements are copied one by one into a new array stored in the field; the
                // local of the same name hides the field inside this method.
                this.myDoctorBeans = new MyDoctorBean[myDoctorBeans.length];
                for (int i = 0; i < myDoctorBeans.length; i++) {
                    MyDoctorBean myDoctorBean = myDoctorBeans[i];
                    this.myDoctorBeans[i] = myDoctorBean;
                }

                if (!isDestroy(this)) {
                    // The photo URL is the prefix from AppUtils.getSettings joined to PhotoUrl.
                    Glide.with(this).load(AppUtils.getSettings(this) + myDoctorBeans[0].getPhotoUrl()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(mydoctorTitleimage);
                }


                // Only the first doctor is shown, even when several are returned.
                mydoctorTitlename.setText(myDoctorBeans[0].getNickName());
                mydoctorKeshi.setText(myDoctorBeans[0].getKSName());
                mydoctorZhicheng.setText(myDoctorBeans[0].getZCName());
            } else {
                // With no doctor, the empty panel and its button show and the rebind action is
                // hidden.
                mydoctorZanwulinear.setVisibility(View.VISIBLE);
                mydoctorLinear.setVisibility(View.GONE);
                addshipaddressDelete.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.addshipaddress_finish:

                finish();
                break;

            case R.id.mydoctor_zanwuibut:
                // isFastClick drops rapid repeat taps so that one screen is started; this screen
                // then closes.
                if (Configs.Utils.isFastClick()) {
                    Intent intent = new Intent(this, FindDoctorActivity.class);
                    intent.putExtra("type", "MyDoctor");
                    startActivity(intent);
                    finish();
                }
                break;

            case R.id.addshipaddress_delete:
                if (Configs.Utils.isFastClick()) {
                    Intent intent = new Intent(this, AEBindDoctorActivity.class);
                    // The shown doctor's ids and display fields are passed to the rebind screen.
                    intent.putExtra("AYBGuid", myDoctorBeans[0].getAYBGuid());
                    intent.putExtra("FLnkID", myDoctorBeans[0].getFLnkID());
                    intent.putExtra("PhotoUrl", myDoctorBeans[0].getPhotoUrl());
                    intent.putExtra("NickName", myDoctorBeans[0].getNickName());
                    intent.putExtra("KSName", myDoctorBeans[0].getKSName());
                    intent.putExtra("ZCName", myDoctorBeans[0].getZCName());
                    intent.putExtra("type", type);
                    startActivity(intent);
                    finish();
                }

                break;
        }
    }

    //判断回退键
    @Override
    public boolean onKeyDown(int i, KeyEvent keyEvent) {
        // A back key press closes the screen and is consumed.
        if (keyEvent.getAction() == keyEvent.ACTION_DOWN && i == keyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        return super.onKeyDown(i, keyEvent);
    }
    @Override
    public void onResume() {
        super.onResume();
        // The binding is fetched again on each resume, including the first show.
        pBindDoctor.PBindDoctor(Configs.vercoe + "", AppUtils.getToken(this));
    }
}
