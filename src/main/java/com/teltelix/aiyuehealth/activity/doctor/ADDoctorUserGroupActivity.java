/*
 * Lets the user create a new group by typing its name. setcCreate creates the presenter and wires
 * the back row, submit button, clear icon and text watcher. A submit tap checks the field and
 * passes the name to the presenter. The presenter's reply comes back through VADDoctorUserGroup,
 * which closes the screen on success or shows a toast otherwise. The clear icon is visible only
 * while the field holds text.
 */
package com.teltelix.aiyuehealth.activity.doctor;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;

import com.teltelix.aiyuehealth.Configs;
import com.teltelix.aiyuehealth.R;
import com.teltelix.aiyuehealth.activity.BaseActivity;
import com.teltelix.aiyuehealth.contract.ContractInterface;
import com.teltelix.aiyuehealth.presenter.MyPresenter;

import app.util.AppUtils;

public class ADDoctorUserGroupActivity extends BaseActivity implements ContractInterface.VPatient.VADDoctorUserGroup {
    @BindView(R.id.addoctorusergroup_finisha1)
    public LinearLayout addoctorusergroupFinisha1;
    @BindView(R.id.addoctorusergroup_bianji)
    public Button addoctorusergroupBianji;
    @BindView(R.id.addoctorusergroup_edittext)
    public EditText addoctorusergroupEdittext;
    @BindView(R.id.addoctorusergroup_clear)
    public ImageView addoctorusergroupClear;
    public ContractInterface.PPatient.PADDoctorUserGroup padDoctorUserGroup;

    @Override
    public int getLayout() {
        return R.layout.activity_a_d_doctor_user_group;
    }

    @Override
    public void setcCreate() {
        // The presenter is created before any listener is set, so a submit tap always has a
        // presenter to call.
        padDoctorUserGroup = new MyPresenter<>(this);
        addoctorusergroupFinisha1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // 提交
        addoctorusergroupBianji.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String names1 = addoctorusergroupEdittext.getText().toString();
                // TextUtils.isEmpty rejects only a zero-length string, so a name made only of
                // spaces, such as "  ", passes and is sent.
                if (TextUtils.isEmpty(names1)) {
                    Toast.makeText(ADDoctorUserGroupActivity.this, "分组名不能为空", Toast.LENGTH_SHORT).show();
                } else {
                    // The typed name is the last argument. The version code becomes a string by
                    // concatenating it with an empty string, and the token is read again on each
                    // tap.
                    padDoctorUserGroup.PADDoctorUserGroup("" + Configs.vercoe, AppUtils.getToken(ADDoctorUserGroupActivity.this), "00000000-0000-0000-0000-000000000000", "1", names1);
                }
            }
        });

        //清除
        addoctorusergroupClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addoctorusergroupEdittext.setText("");
            }
        });

        addoctorusergroupEdittext.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // This runs on every edit, including the setText("") from the clear icon, which
                // drops the length to 0 and hides the icon again.
                if(charSequence.length()>0){
                    addoctorusergroupClear.setVisibility(View.VISIBLE);
                }else{
                    addoctorusergroupClear.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

    }

    @Override
    public void VADDoctorUserGroup(String data) {
        // Success needs an exact match with this one reply text, fullwidth exclamation mark
        // included. Any other reply keeps the screen open with a toast asking the user to check
        // the group name.
        if (data.equals("操作成功！")) {
            finish();
        } else {
            Toast.makeText(this, "请检查分组名称", Toast.LENGTH_SHORT).show();

        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A back key press is consumed on ACTION_DOWN and just finishes, like the back row. Other
        // keys and actions go to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_DOWN) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
