// Stand-in for FlowLayout (com.hyman:flowlayout-lib, package com.zhy.view.flowlayout), which the registry does not serve: only the members the app calls.
package com.zhy.view.flowlayout;

import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Makes one view per tag and hears when a tag is selected or unselected. */
public abstract class TagAdapter<T> {
    private List<T> mTagDatas;

    public TagAdapter(List<T> datas) {
        mTagDatas = datas == null ? new ArrayList<T>() : datas;
    }

    public TagAdapter(T[] datas) {
        mTagDatas = new ArrayList<>(Arrays.asList(datas));
    }

    public int getCount() {
        return mTagDatas.size();
    }

    public T getItem(int position) {
        return mTagDatas.get(position);
    }

    public void onSelected(int position, View view) {
    }

    public void unSelected(int position, View view) {
    }

    public abstract View getView(FlowLayout parent, int position, T t);
}
