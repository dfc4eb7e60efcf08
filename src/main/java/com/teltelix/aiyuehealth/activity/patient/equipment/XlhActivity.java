/*
 * Lets the user type a code and hands it back to the caller with RESULT_OK as the "xlhaddEdit"
 * extra; EquipmentActivity receives it as request 100. setcCreate wires the back link, the submit
 * button and the delete icon to onClick, and a text watcher shows the delete icon only while the
 * field has text. Submitting with an empty field does nothing, so the caller only gets a non-empty
 * code from this button.
 */
package com.teltelix.aiyuehealth.activity.patient.equipment;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.teltelix.aiyuehealth.Configs;
import com.teltelix.aiyuehealth.R;
import com.teltelix.aiyuehealth.activity.BaseActivity;

public class XlhActivity extends BaseActivity implements View.OnClickListener {


    @BindView(R.id.addequipment_finish)
    public LinearLayout addequipmentFinish;
    @BindView(R.id.addequipment_family)
    public TextView addequipmentFamily;
    @BindView(R.id.xlhadd_edit)
    public EditText xlhaddEdit;
    @BindView(R.id.xlhadd_deleter)
    public ImageView xlhaddDeleter;
    @BindView(R.id.xlhadd_button)
    public Button xlhaddButton;


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.addequipment_finish:
                if (Configs.Utils.isFastClick()) {
                    finish();
                }
                break;
            case R.id.xlhadd_button:
                if (Configs.Utils.isFastClick()) {
                    // Empty input leaves the screen open with no feedback.
                    if (!xlhaddEdit.getText().toString().isEmpty()) {
                        // Reuses the launching intent as the result carrier, adding the typed text
                        // to it.
                        Intent intent = getIntent();
                        intent.putExtra("xlhaddEdit", xlhaddEdit.getText().toString());
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                }
                break;
            case R.id.xlhadd_deleter:
                if (Configs.Utils.isFastClick()) {
                    // Clearing the field also hides this icon through the text watcher.
                    xlhaddEdit.setText("");
                }
                break;
        }
    }

    @Override
    public void setcCreate() {
        addequipmentFamily.setText("添加设备");
        addequipmentFinish.setOnClickListener(this);
        xlhaddButton.setOnClickListener(this);
        xlhaddDeleter.setOnClickListener(this);

        xlhaddEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Visibility follows the current text on every change, so the delete icon shows
                // only when there is something to delete.
                if (!s.toString().isEmpty()) {
                    xlhaddDeleter.setVisibility(View.VISIBLE);
                } else {
                    xlhaddDeleter.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public int getLayout() {
        return R.layout.activity_xlh;
    }
}
