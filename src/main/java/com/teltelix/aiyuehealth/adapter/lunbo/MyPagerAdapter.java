/*
 * Adds no behaviour of its own: it passes the manager and fragment list to MyFragmentPagerAdapter
 * and pages through them unchanged.
 */
package com.teltelix.aiyuehealth.adapter.lunbo;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.teltelix.aiyuehealth.adapter.MyFragmentPagerAdapter;

import java.util.List;

/**
 * 引导页轮播的Fragment适配器，与主页tab的适配器相同。
 */
public class MyPagerAdapter extends MyFragmentPagerAdapter {

    public MyPagerAdapter(FragmentManager fm, List<Fragment> list) {
        super(fm, list);
    }
}
