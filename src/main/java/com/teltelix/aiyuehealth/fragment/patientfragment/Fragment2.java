/*
 * Shows a tabbed pager whose tab titles come from a dictionary list. The list is fetched from the
 * server the first time and read from SharedPreferences after that. onCreateView and
 * setUserVisibleHint each set a flag and call lazyLoad, which loads only once both flags are set.
 * The network reply arrives in VDict, which builds the adapter, links the tabs and caches the
 * lists with TabBiaoji set to 1.
 */
package com.teltelix.aiyuehealth.fragment.patientfragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.androidkun.xtablayout.XTabLayout;
import com.teltelix.aiyuehealth.Configs;
import com.teltelix.aiyuehealth.R;
import com.teltelix.aiyuehealth.adapter.MyTabPageAdapter;
import com.teltelix.aiyuehealth.bean.DictBean;
import com.teltelix.aiyuehealth.contract.ContractInterface;
import com.teltelix.aiyuehealth.presenter.MyPresenter;
import com.teltelix.aiyuehealth.util.SharedPreferencesUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.util.AppUtils;

public class Fragment2 extends Fragment implements ContractInterface.VPatient.VDict {

    public Unbinder unbinder;
    @BindView(R.id.fragment2_viewpager)
    public ViewPager fragment2Viewpager;
    @BindView(R.id.fragment2_table)
    public XTabLayout fragment2Table;
    /**
     * Both flags must be true at once for lazyLoad to run. They are set from two callbacks whose
     * order is not fixed.
     */
    public boolean isViewCreated;
    public boolean isUIVisible;
    public MyTabPageAdapter myTabPageAdapter;

    public ContractInterface.PPatient.PDict pDict;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.fragment_layout2, null);
        // Binding comes before lazyLoad because loadData may use the pager and tab fields straight
        // away.
        unbinder = ButterKnife.bind(this, view);
        isViewCreated = true;
        lazyLoad();
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }

    //判断ui是否可见
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            isUIVisible = true;
            lazyLoad();
        } else {
            isUIVisible = false;
        }
    }

    /**
     * Example: setUserVisibleHint(true) before the view exists sets only isUIVisible, so nothing
     * loads; onCreateView then sets isViewCreated and this call loads. A later true hint alone
     * does not reload, since isViewCreated stays false until onCreateView runs again.
     */
    private void lazyLoad() {
        if (isViewCreated && isUIVisible) {
            loadData();
            //数据加载完毕,恢复标记，防止重复加载
            isViewCreated = false;
            isUIVisible = false;
        }

    }

    private void loadData() {
        final Integer tab = (Integer) SharedPreferencesUtils.getParam(getContext(), "TabBiaoji", 0);
        // TabBiaoji is 0 until a reply has been cached, so 0 means fetch and any other value means
        // use the stored arrays.
        if (tab == 0) {
            //网络请求
            pDict = new MyPresenter<>(this);
            pDict.PDict(Configs.vercoe + "", AppUtils.getToken(getContext()), "ZXXX_WZLB");
        } else {
            //读取缓存
            String[] WZLBString = SharedPreferencesUtils.getSharedPreference(
                    "WZLBString", getContext());
            String[] WZLBint = SharedPreferencesUtils.getSharedPreference("WZLBint", getContext());
            if (WZLBString.length > 0) {
                myTabPageAdapter = new MyTabPageAdapter(getChildFragmentManager(), WZLBString, WZLBint);
                //为ViewPager设置适配器
                fragment2Viewpager.setAdapter(myTabPageAdapter);
                //让tabLayout和viewPager联动
                fragment2Table.setupWithViewPager(fragment2Viewpager);
            }
        }
    }

    @Override
    public void VDict(DictBean dictBean) {
        // A reply that comes after onDestroy finds the views unbound and is dropped.
        if (fragment2Viewpager == null) return;
        // A non-200 status or an empty list leaves TabBiaoji at 0, so the next load asks the
        // server again.
        if (dictBean.getStatus() == 200 && dictBean.getData().size() > 0) {
            String[] strings = new String[dictBean.getData().size()];
            String[] intstr = new String[dictBean.getData().size()];
            // Builds parallel arrays in which index i holds the i-th entry's name and its orderID
            // as text. For example, entries A (3) and B (5) give {A, B} and {"3", "5"}.
            for (int i = 0; i < dictBean.getData().size(); i++) {
                strings[i] = dictBean.getData().get(i).getDictName();
                intstr[i] = "" + dictBean.getData().get(i).getOrderID();
            }
            if (strings.length > 0) {
                //设置Adapter
                myTabPageAdapter = new MyTabPageAdapter(getChildFragmentManager(), strings, intstr);
                //为ViewPager设置适配器
                fragment2Viewpager.setAdapter(myTabPageAdapter);
                //让tabLayout和viewPager联动
                fragment2Table.setupWithViewPager(fragment2Viewpager);
                // Caching after the adapter is set lets the next loadData take the else branch and
                // rebuild the same tabs from these arrays without a request.
                SharedPreferencesUtils.setParam(getContext(), "TabBiaoji", 1);
                SharedPreferencesUtils.setSharedPreference(
                        "WZLBString", strings, getContext());
                SharedPreferencesUtils.setSharedPreference(
                        "WZLBint", intstr, getContext());

            }
        }
    }
}
