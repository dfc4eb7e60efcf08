/*
 * Lets a doctor edit two texts and returns them to the calling screen with result code 2. The
 * "Neirong" extra fills doctorzxAnli and "Jianjie" fills doctorzxNeirong. The result bundle
 * carries "type", taken from the "types" extra, plus "Neirong" and "anli". The back control
 * returns empty strings, while the done control returns the typed texts only when both fields are
 * filled.
 */
package com.teltelix.aiyuehealth.activity.doctor;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.teltelix.aiyuehealth.Configs;
import com.teltelix.aiyuehealth.R;
import com.teltelix.aiyuehealth.activity.BaseActivity;

public class DoctorzxActivity extends BaseActivity {

    @BindView(R.id.addshipaddress_finish)
    public LinearLayout addshipaddressFinish;
    @BindView(R.id.addshipaddress_text)
    public TextView addshipaddressText;
    @BindView(R.id.addshipaddress_delete)
    public TextView addshipaddressDelete;
    @BindView(R.id.doctorzx_neirong)
    public EditText doctorzxNeirong;
    @BindView(R.id.doctorzx_anli)
    public EditText doctorzxAnli;

    public String Neirong;
    public String Jianjie;
    @Override
    public int getLayout() {
        return R.layout.activity_doctorzx;
    }

    @Override
    public void setcCreate() {
        // One Intent is shared by both click handlers and filled just before setResult.
        Intent intent = new Intent();
        String type = getIntent().getStringExtra("types");
        Neirong = getIntent().getStringExtra("Neirong");
        Jianjie = getIntent().getStringExtra("Jianjie");
        if (!TextUtils.isEmpty(Neirong)) {
            doctorzxAnli.setText(Neirong);


        }
        if (!TextUtils.isEmpty(Jianjie)) {
            doctorzxNeirong.setText(Jianjie);
        }



        addshipaddressText.setText("医生介绍");
        addshipaddressDelete.setText("完成");
        addshipaddressDelete.setVisibility(View.VISIBLE);
        addshipaddressFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click has effect only when isFastClick returns true.
                if (Configs.Utils.isFastClick()) {
                Bundle bundle = new Bundle();

                bundle.putString("type", type);
                // Leaving by the back control still sets result 2, but with both texts empty.
                bundle.putString("Neirong", "");
                bundle.putString("anli", "");
                intent.putExtras(bundle);
                setResult(2, intent);
                finish();
                }
            }
        });
        addshipaddressDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Configs.Utils.isFastClick()) {
                String neirong = doctorzxNeirong.getText().toString();
                String anli = doctorzxAnli.getText().toString();
                // If either field is empty, a toast appears and the screen stays open.
                if ((!TextUtils.isEmpty(neirong))&&(!TextUtils.isEmpty(anli))) {
                    Bundle bundle = new Bundle();
                    bundle.putString("type", type);
                    bundle.putString("Neirong", neirong);
                    bundle.putString("anli", anli);
                    intent.putExtras(bundle);
                    setResult(2, intent);
                    finish();
                } else {
                    Toast.makeText(DoctorzxActivity.this, "输入内容不能为空", Toast.LENGTH_SHORT).show();
                }
                }
            }
        });
    }
}
