/*
 * Lets the user edit a remark for the person identified by the FLnkID extra, then returns to
 * MEXQActivity. setcCreate copies the incoming extras, fills the text field with the existing
 * remark (or the nickname when the remark is empty) and wires the finish and done controls. Done
 * sends the remark through the presenter, which answers in VUpdateUserMark. On the success text
 * the screen reopens MEXQActivity with the new remark, while the finish control and the back key
 * reopen it with the old one. Every exit forwards the same seven extras so MEXQActivity can
 * rebuild its view.
 */
package com.teltelix.aiyuehealth.activity.doctor;

import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.teltelix.aiyuehealth.Configs;
import com.teltelix.aiyuehealth.R;
import com.teltelix.aiyuehealth.activity.BaseActivity;
import com.teltelix.aiyuehealth.contract.ContractInterface;
import com.teltelix.aiyuehealth.presenter.MyPresenter;

import app.util.AppUtils;

public class UpdateUserMarkActivity extends BaseActivity implements ContractInterface.VPatient.VUpdateUserMark {
    @BindView(R.id.UpdateUserMark_finish)
    public LinearLayout UpdateUserMarkFinish;
    @BindView(R.id.UpdateUserMark_wctext)
    public TextView UpdateUserMarkWctext;
    @BindView(R.id.UpdateUserMark_bz_edittext)
    public EditText UpdateUserMarkBzEdittext;

    @Override
    public int getLayout() {
        return R.layout.activity_update_user_mark;
    }

    /**
     * Presenter that sends the remark; its reply arrives in VUpdateUserMark.
     */
    public ContractInterface.PPatient.PUpdateUserMark pUpdateUserMark;
    /**
     * These fields keep the incoming extras so each exit path can forward them unchanged.
     */
    public String FLnkID;
    public String NickName;
    public String PhotoUrl;
    public String BenrenPhotoUrl;
    public String MeFLnkID;
    /**
     * Remark received on entry, which the finish control and the back key pass on unchanged.
     */
    public String beizhu;
    public String type;
    @Override
    public void setcCreate() {
        FLnkID = getIntent().getStringExtra("FLnkID");
        NickName = getIntent().getStringExtra("NickName");
        PhotoUrl = getIntent().getStringExtra("PhotoUrl");
        BenrenPhotoUrl = getIntent().getStringExtra("BenrenPhotoUrl");
        MeFLnkID = getIntent().getStringExtra("MeFLnkID");
        beizhu = getIntent().getStringExtra("HZMark");
        type = getIntent().getStringExtra("type");
        if (!TextUtils.isEmpty(beizhu)){
            UpdateUserMarkBzEdittext.setText(""+beizhu);
        }else {
            UpdateUserMarkBzEdittext.setText(""+NickName);
        }
        pUpdateUserMark = new MyPresenter<>(this);
        // Rather than just closing, the finish control starts a new MEXQActivity with the original
        // extras, finishes this screen and plays the R.anim.in and R.anim.out transition.
        UpdateUserMarkFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(UpdateUserMarkActivity.this, MEXQActivity.class);
                intent.putExtra("FLnkID",FLnkID);
                intent.putExtra("NickName",NickName);
                intent.putExtra("PhotoUrl",PhotoUrl);
                intent.putExtra("BenrenPhotoUrl",BenrenPhotoUrl);
                intent.putExtra("MeFLnkID",MeFLnkID);
                intent.putExtra("HZMark",beizhu);
                intent.putExtra("type",type);
                startActivity(intent);
                finish();
                UpdateUserMarkActivity.this.overridePendingTransition(R.anim.in,R.anim.out);
            }
        });
        UpdateUserMarkWctext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A remark longer than 10 characters is cut to its first 10; for example, a
                // 12-character entry sends characters 0 to 9. An empty field sends an empty
                // string.
                String string = UpdateUserMarkBzEdittext.getText().toString();
                if (!TextUtils.isEmpty(string)){
                    if (string.length()<=10){
                        pUpdateUserMark.PUpdateUserMark(""+Configs.vercoe, AppUtils.getToken(UpdateUserMarkActivity.this),FLnkID,string);
                    }else {
                        // 备注最多10个字
                        String substring = string.substring(0, 10);
                        pUpdateUserMark.PUpdateUserMark(""+Configs.vercoe, AppUtils.getToken(UpdateUserMarkActivity.this),FLnkID,substring);
                    }
                }else {
                    pUpdateUserMark.PUpdateUserMark(""+Configs.vercoe, AppUtils.getToken(UpdateUserMarkActivity.this),FLnkID,"");
                }
            }
        });
    }

    @Override
    public void VUpdateUserMark(String msg) {
        // Any message other than the exact success text is ignored, which leaves the user on this
        // screen.
        if (msg.equals("操作成功！")){
            Intent intent = new Intent(this, MEXQActivity.class);
            intent.putExtra("FLnkID",FLnkID);
            intent.putExtra("NickName",NickName);
            intent.putExtra("PhotoUrl",PhotoUrl);
            intent.putExtra("BenrenPhotoUrl",BenrenPhotoUrl);
            intent.putExtra("MeFLnkID",MeFLnkID);
            String mark = UpdateUserMarkBzEdittext.getText().toString();
            // Reads the field again and applies the same 10-character cut as the request, so the
            // remark passed on matches what was sent, provided the text was not edited in the
            // meantime.
            intent.putExtra("HZMark",mark.length()<=10 ? mark : mark.substring(0, 10));
            intent.putExtra("type",type);
            startActivity(intent);
            finish();
            UpdateUserMarkActivity.this.overridePendingTransition(R.anim.in,R.anim.out);

        }
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes the BACK press and leaves the same way as the finish control, with the original
        // remark; every other key gets the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {// 按下的如果是BACK
            Intent intent = new Intent(this, MEXQActivity.class);
            intent.putExtra("FLnkID",FLnkID);
            intent.putExtra("NickName",NickName);
            intent.putExtra("PhotoUrl",PhotoUrl);
            intent.putExtra("BenrenPhotoUrl",BenrenPhotoUrl);
            intent.putExtra("MeFLnkID",MeFLnkID);
            intent.putExtra("HZMark",beizhu);
            intent.putExtra("type",type);
            startActivity(intent);
            finish();
            UpdateUserMarkActivity.this.overridePendingTransition(R.anim.in,R.anim.out);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
