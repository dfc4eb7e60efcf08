/*
 * Shows the doctor's patient contact list with an alphabet side bar and buttons for grouping,
 * group messaging and search, and loads its data lazily. Loading starts only when the view exists
 * and the fragment is visible: onCreateView and setUserVisibleHint each set a flag and call
 * lazyLoad, which then runs initView. initView sends two presenter requests and wires the adapter
 * and click handlers. The results return through VDoctorUser (the patient list) and VMe (the
 * doctor's own id and photo). Every intent the click handlers start forwards the id and photo
 * stored by VMe.
 */
package com.teltelix.aiyuehealth.fragment.doctorfragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.teltelix.aiyuehealth.Configs;
import com.teltelix.aiyuehealth.R;
import com.teltelix.aiyuehealth.activity.doctor.DoctorFzActivity;
import com.teltelix.aiyuehealth.activity.doctor.DoctorSearchActivity;
import com.teltelix.aiyuehealth.activity.doctor.DoctorUserGroupActivity;
import com.teltelix.aiyuehealth.activity.doctor.MEXQActivity;
import com.teltelix.aiyuehealth.adapter.FriendAdapter;
import com.teltelix.aiyuehealth.bean.DoctorMyMeBean;
import com.teltelix.aiyuehealth.bean.DoctorUserBean;
import com.teltelix.aiyuehealth.bean.MassageBean;
import com.teltelix.aiyuehealth.bean.User;
import com.teltelix.aiyuehealth.contract.ContractInterface;
import com.teltelix.aiyuehealth.presenter.MyPresenter;
import com.teltelix.aiyuehealth.view.SideBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.util.AppUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class DoctorFragment2 extends Fragment implements ContractInterface.VPatient.VDoctorUser, ContractInterface.VPatient.VDoctMe {
    public Unbinder unbinder;
    @BindView(R.id.userlist)
    public XRecyclerView userlist;
    @BindView(R.id.sidebar)
    public SideBar sidebar;
    @BindView(R.id.friend_hzfz)
    public LinearLayout friendHzfz;
    @BindView(R.id.friend_qfxx)
    public LinearLayout friendQfxx;
    @BindView(R.id.fragment2_doctor2_relatuve)
    public RelativeLayout fragment2Doctor2Relatuve;
    @BindView(R.id.fragment2_doctor2_linear)
    public LinearLayout fragment2Doctor2Linear;
    @BindView(R.id.doctor_frgment2_edit_relative)
    public RelativeLayout doctorFrgment2EditRelative;
    public FriendAdapter friendAdapter;
    /**
     * Backing list shared with friendAdapter. VDoctorUser refills it in place, and the item-click
     * and side-bar handlers index into it, so positions must match the adapter's order.
     */
    public List<User> users = new ArrayList<>();
    //lazyload
    /**
     * Fragment的View加载完毕的标记
     */
    public boolean isViewCreated;
    /**
     * Fragment对用户可见的标记
     */
    public boolean isUIVisible;
    //MyPresenter
    public ContractInterface.PPatient.PDoctorUser pDoctorUser;
    public ContractInterface.PPatient.PDoctMe pMe;
    /**
     * Holds only the latest successful VMe response; it is cleared and refilled on each one.
     */
    public List<DoctorMyMeBean> userBeanList = new ArrayList<>();
    //医生头像
    public String BenrenPhotoUrl;
    //关系属性
    public String MeFLnkID;

    public int page =1;

    /**
     * Runs on every lazy load; each run creates new presenters, sends both requests again and
     * replaces the adapter and all listeners.
     */
    private void initView() {
        //去请求网络数据
        pDoctorUser = new MyPresenter<>(this);
        pDoctorUser.PDoctorUser(Configs.vercoe + "", AppUtils.getToken(getContext()));
        pMe = new MyPresenter<>(this);
        pMe.PMes(Configs.vercoe + "", AppUtils.getToken(getContext()));
        LinearLayoutManager manager;
        manager = new LinearLayoutManager(getContext());
        userlist.setLayoutManager(manager);
        friendAdapter = new FriendAdapter(users, getContext());
        userlist.setAdapter(friendAdapter);

        friendAdapter.setListener(new FriendAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, String title) {
                Intent intent = new Intent(getContext(), MEXQActivity.class);
                intent.putExtra("FLnkID", users.get(position).getAYUserGuid());
                intent.putExtra("NickName", users.get(position).getName());
                intent.putExtra("PhotoUrl", users.get(position).getPhotoUrl());
                // BenrenPhotoUrl stays null until VMe has returned with a non-empty photo URL;
                // MeFLnkID stays null until VMe has returned successfully.
                intent.putExtra("BenrenPhotoUrl", BenrenPhotoUrl);
                intent.putExtra("MeFLnkID", MeFLnkID);
                intent.putExtra("HZMark",users.get(position).getHZMark());
                startActivity(intent);
                // The hosting activity is finished right after the detail screen starts, so going
                // back from it does not return to this list.
                getActivity().finish();
            }

            @Override
            public void onItemClick1(int position) {

            }
        });

        // Pull-to-refresh and load-more only stop their spinners at once; neither sends a new
        // request.
        userlist.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                userlist.refreshComplete();
            }

            @Override
            public void onLoadMore() {
                userlist.loadMoreComplete();
            }
        });
        sidebar.setOnStrSelectCallBack(new SideBar.ISideBarSelectCallBack() {
            @Override
            public void onSelectStr(int index, String selectStr) {
                // Scrolls to the first user whose getStart() equals the selected string, ignoring
                // case; for example, selecting "b" lands on the first entry whose start is "B". If
                // no user matches, the list does not move.
                for (int i = 0; i < users.size(); i++) {
                    if (selectStr.equalsIgnoreCase(users.get(i).getStart())) {
                        userlist.scrollToPosition(i);
                        return;
                    }
                }
            }
        });

        friendHzfz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               // The handler acts only when Configs.Utils.isFastClick() returns true; the two
               // buttons below use the same gate.
               if (Configs.Utils.isFastClick()){
                   Intent intent =new Intent(getContext(), DoctorFzActivity.class);
                   intent.putExtra("type", "患者分组");
                   intent.putExtra("BenrenPhotoUrl", BenrenPhotoUrl);
                   intent.putExtra("MeFLnkID", MeFLnkID);
                   getActivity().startActivity(intent);
               }
            }
        });


        friendQfxx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (Configs.Utils.isFastClick()){
                    Intent intent = new Intent(getContext(), DoctorUserGroupActivity.class);
                    intent.putExtra("BenrenPhotoUrl", BenrenPhotoUrl);
                    intent.putExtra("MeFLnkID", MeFLnkID);
                    startActivity(intent);
                }
            }
        });

        doctorFrgment2EditRelative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (Configs.Utils.isFastClick()){
                    Intent intent = new Intent(getActivity(), DoctorSearchActivity.class);
                    intent.putExtra("BenrenPhotoUrl", BenrenPhotoUrl);
                    intent.putExtra("typeshenfen", "医生端通讯录");
                    intent.putExtra("MeFLnkID", MeFLnkID);
                    intent.putExtra("MessageType", "其他");
                    startActivity(intent);
                }

            }
        });
    }
    //lazyload
    private void lazyLoad() {
        /**
         *这里的判段是核心
         */
        if (!isViewCreated||!isUIVisible)
            return;
        loadData();
        isViewCreated=true;
        // Clearing isUIVisible after a load makes data load once per visible spell. For example,
        // setUserVisibleHint(true) followed by onCreateView loads once, and a recreated view will
        // not load again until the next setUserVisibleHint(true).
        isUIVisible=false;

    }
    private void loadData() {
        initView();
    }


    @Override
    public void VDoctorUser(MassageBean bean) {
        // Returns early once onDestroyView has unbound the views and the fields are null. The
        // spinners are stopped before the status is checked, so a failed response also ends them.
        if (userlist == null)
            return;
        //第一步： 先收一下 空闲
        userlist.loadMoreComplete();
        userlist.refreshComplete();
        // Only status 200 changes the list; any other status leaves the current users and layout
        // visibility as they were.
        if (bean.getStatus() == 200) {
            Gson gson = new Gson();
            // The data payload is parsed as a JSON array of DoctorUserBean; an empty array
            // switches to the empty-state layout instead of the list.
            DoctorUserBean[] beans = gson.fromJson(bean.getData(), DoctorUserBean[].class);

            if (beans.length > 0) {
                fragment2Doctor2Relatuve.setVisibility(View.VISIBLE);
                fragment2Doctor2Linear.setVisibility(View.GONE);
                //第二步： 清理数据  只做一次 便是这样 网络请求 回调 重复调用 很可能造成 多次添加
                users.clear();

                for (int i = 0; i < beans.length; i++) {
                    users.add(new User(beans[i].getNickName(), beans[i].getPhotoUrl(), beans[i].getAYUserGuid(), false,beans[i].getHZMark()));
                }

//第四步 排序
                Collections.sort(users);
//第五步  刷新
                friendAdapter.notifyDataSetChanged();
            } else {
                fragment2Doctor2Relatuve.setVisibility(View.GONE);
                fragment2Doctor2Linear.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void VMe(DoctorMyMeBean user) {
        // A non-200 response leaves the stored id and photo untouched.
        if (user.getStatus() == 200) {
            userBeanList.clear();
            userBeanList.add(user);
            // The photo URL is updated only when it is non-empty; otherwise it keeps its previous
            // value. The id is always updated.
            MeFLnkID = user.getUser().getFLnkID();
            if (user.getUser().getPhotoUrl().length() > 0) {
                BenrenPhotoUrl = user.getUser().getPhotoUrl();
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflating with a null parent means the layout root's own layout_ attributes are not
        // applied.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.fragment_doctor2, null);
        // Binding must come before lazyLoad, because initView uses the bound views.
        unbinder = ButterKnife.bind(this, view);
        //lazyload  在加载完view之后将其标记为true，然后调用lazyLoad方法
        isViewCreated = true;
        lazyLoad();
        return view;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the view fields, which VDoctorUser checks for; isViewCreated is cleared
        // so lazyLoad will not touch the destroyed views.
        unbinder.unbind();
        isViewCreated = false;
    }

    //设置fragment可视状态  加载数据
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        /**
         * 判断Fragment是否对用户可见
         */
        if (isVisibleToUser) {
            // This can arrive before onCreateView; lazyLoad then returns at once, and the load
            // happens when the view is created.
            isUIVisible=true;
            /**
             * 尝试去加载数据
             */
            lazyLoad();
        } else {
            isUIVisible=false;
        }

    }
}
