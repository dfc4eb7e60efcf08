/*
 * Screen for when there is no network. Its two buttons share one click handler, which either opens
 * the system wireless settings or closes the screen.
 */
package com.teltelix.aiyuehealth.activity;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.widget.Button;

import com.teltelix.aiyuehealth.R;

/**
 * 没有网络时的提示页：可去系统设置打开网络，或返回。
 */
public class MeiwangActivity extends BaseActivity implements View.OnClickListener {
    public Button btnShezhiwnagluo;//设置网络
    public Button btnFanhui;//返回

    @Override
    public int getLayout() {
        return R.layout.activity_meiwang;
    }

    @Override
    public void setcCreate() {
        btnShezhiwnagluo.setOnClickListener(this);
        btnFanhui.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_shezhiwnagluo:
                // The screen is not finished here, so pressing back from the system settings
                // returns to this screen.
                startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS));
                break;
            case R.id.btn_fanhui:
                finish();
                break;
            default:
                break;
        }
    }
}
