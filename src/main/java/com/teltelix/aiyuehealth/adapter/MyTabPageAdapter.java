/*
 * Supplies one new TabFragment1 per tab, built from the type string at the same index, and takes
 * page titles from the titles array. The tab count follows titles, so types must be at least as
 * long as titles.
 */
package com.teltelix.aiyuehealth.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.teltelix.aiyuehealth.fragment.tabfragment.TabFragment1;

public class MyTabPageAdapter extends FragmentPagerAdapter {
    public final String[] mTitlees;//设置标题
    public String [] types;

    public MyTabPageAdapter(FragmentManager fm, String[] titles, String[] types) {
        super(fm);
        this.mTitlees = titles;
        this.types = types;
    }

    @Override
    public int getCount() {
        return mTitlees.length;
    }

    @Override
    public Fragment getItem(int i) {

        // FragmentPagerAdapter calls this only when no fragment for the position exists yet in the
        // FragmentManager.
        Fragment fragment = new TabFragment1(types[i]);
        return fragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {//获取内容标题
        return mTitlees[position];
    }
}
