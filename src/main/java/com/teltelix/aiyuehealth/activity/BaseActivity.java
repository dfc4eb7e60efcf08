package com.teltelix.aiyuehealth.activity;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;

/**
 * Base of every screen: onCreate sets the layout from getLayout(), binds the screen's views, then
 * calls setcCreate(), where each screen does its own set-up.
 */
public abstract class BaseActivity extends FragmentActivity {

    // 布局 id
    public abstract int getLayout();

    // 布局设置并绑定后调用
    public abstract void setcCreate();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayout());
        ButterKnife.bind(this);
        setcCreate();
    }
}
