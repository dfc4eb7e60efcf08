/*
 * Shows a tab strip over a ViewPager whose tabs come from a dictionary list, loaded lazily once
 * the view exists and the fragment is visible. The first load asks the presenter for the list;
 * VDict builds the adapter from the reply and caches the titles, ids and a flag in shared
 * preferences. Later loads read that cache instead of asking again.
 */
package com.teltelix.aiyuehealth.fragment.promoterfragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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

import app.util.AppUtils;

/**
 * @ClassName: PromoterFragment2
 */
public class PromoterFragment2 extends Fragment implements ContractInterface.VPatient.VDict{
    public ContractInterface.PPatient.PDict pDict;
    public Unbinder unbinder;
    public MyTabPageAdapter myTabPageAdapter;
    /**
     * onCreateView and setUserVisibleHint can arrive in either order, so each sets its own flag
     * and calls lazyLoad, and only the second of the two triggers loading.
     */
    public boolean isViewCreated,isUIVisible;
    @BindView(R.id.fragment2_table)
    public XTabLayout fragment2Table;
    @BindView(R.id.fragment2_viewpager)
    public ViewPager fragment2Viewpager;
    // Loads the data only once the view exists and the fragment is visible to the user.
    private void lazyLoad(){
        if (isViewCreated&&isUIVisible){
            loadData();
            // Both flags are cleared, so showing the fragment again does not reload; a new load
            // needs onCreateView to run again as well.
            isViewCreated=false;
            isUIVisible=false;
        }
    }
    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.fragment_layout2, null);
        unbinder = ButterKnife.bind(this, view);
        isViewCreated = true;
        lazyLoad();
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unbinding sets both bound view fields to null, which is what VDict checks before
        // touching the views.
        unbinder.unbind();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser){
            isUIVisible = true;
            lazyLoad();
        }else{
            isUIVisible = false;
        }
    }
    private void loadData(){
        // "TabBiaoji" is 0 until the tab list has been fetched and cached
        Integer object = (Integer) SharedPreferencesUtils.getParam(getContext(),"TabBiaoji",0);
        // The flag is 0 until VDict has cached a non-empty list, so a failed or empty reply leaves
        // it at 0 and the next load asks again.
        if (object==0){
            pDict = new MyPresenter(this);
            // The reply is delivered to VDict on this fragment.
            pDict.PDict("" + Configs.vercoe, AppUtils.getToken(getContext()), "ZXXX_WZLB");
        }else{
            String[] strings =SharedPreferencesUtils.getSharedPreference("WZLBString",getContext());
            String[] ints =SharedPreferencesUtils.getSharedPreference("WZLBint",getContext());
            // An empty cache leaves the pager without an adapter.
            if (strings.length>0){
                myTabPageAdapter = new MyTabPageAdapter(getChildFragmentManager(), strings, ints);
                fragment2Viewpager.setAdapter(myTabPageAdapter);
                fragment2Table.setupWithViewPager(fragment2Viewpager);
            }
        }
    }
    @Override
    public void VDict(DictBean bean) {
        // A reply that comes after onDestroy finds the views unbound and is dropped.
        if (fragment2Viewpager == null) return;
        if (bean.getStatus() == 200) {
            if (bean.getData().size()>0){
                String[] title = new String[bean.getData().size()];
                String[] id = new String[bean.getData().size()];
                for (int i = 0; i < bean.getData().size(); i++) {
                    title[i] = bean.getData().get(i).getDictName();
                    // Each id sits at the same index as its title, e.g. an order id of 5 becomes
                    // "5" for the tab whose title is at that index.
                    id[i] =  bean.getData().get(i).getOrderID()+"";
                }
                if (title.length>0){
                    myTabPageAdapter = new MyTabPageAdapter(getChildFragmentManager(), title, id);
                    fragment2Viewpager.setAdapter(myTabPageAdapter);
                    fragment2Table.setupWithViewPager(fragment2Viewpager);
                    // The flag and both arrays are written only after the adapter is set from a
                    // status 200, non-empty reply.
                    SharedPreferencesUtils.setParam(getContext(),"TabBiaoji",1);
                    SharedPreferencesUtils.setSharedPreference("WZLBString",title,getContext());
                    SharedPreferencesUtils.setSharedPreference("WZLBint",id,getContext());
                }
            }
        }
    }


}
