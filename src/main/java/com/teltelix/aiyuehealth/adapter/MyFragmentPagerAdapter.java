/*
 * Pager adapter that serves fragments, position for position, from a list supplied by the caller.
 */
package com.teltelix.aiyuehealth.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 主页底部各个tab的Fragment适配器。
 */
public class MyFragmentPagerAdapter extends FragmentPagerAdapter {
    public List<Fragment> list;

    public MyFragmentPagerAdapter(FragmentManager fm, List<Fragment> list) {
        // This behaviour flag makes the pager call setUserVisibleHint on fragments as the current
        // page changes.
        super(fm, BEHAVIOR_SET_USER_VISIBLE_HINT);
        this.list = list;
    }

    @Override
    public Fragment getItem(int position) {
        return list.get(position);
    }

    @Override
    public int getCount() {
        // A null list counts as no pages.
        return list == null ? 0 : list.size();
    }
}
