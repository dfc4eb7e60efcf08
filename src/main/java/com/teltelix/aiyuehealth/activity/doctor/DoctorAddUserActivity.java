/*
 * Lets a doctor choose which of their users belong to one group and submit that choice; the group
 * id comes from the "DUGGuid" intent extra. setcCreate requests the first page of 20 group
 * members. VGroupUser stores the members in GroupUserlist and, on page 1 only, asks for the
 * doctor's full user list. VDoctorUser turns that list into sorted User rows in users, ticking
 * each row whose id is among the members. Loading more fetches further member pages, which only
 * tick rows. The save button posts the ticked ids, and VChooseGroupUser closes the screen on
 * success.
 */
package com.teltelix.aiyuehealth.activity.doctor;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.teltelix.aiyuehealth.Configs;
import com.teltelix.aiyuehealth.R;
import com.teltelix.aiyuehealth.activity.BaseActivity;
import com.teltelix.aiyuehealth.adapter.DoctorAddUserAdapter;
import com.teltelix.aiyuehealth.bean.DoctorUserBean;
import com.teltelix.aiyuehealth.bean.GroupUserDoctorBean;
import com.teltelix.aiyuehealth.bean.MassageBean;
import com.teltelix.aiyuehealth.bean.User;
import com.teltelix.aiyuehealth.contract.ContractInterface;
import com.teltelix.aiyuehealth.presenter.MyPresenter;
import com.teltelix.aiyuehealth.view.SideBar;

import app.util.AppUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class DoctorAddUserActivity extends BaseActivity implements ContractInterface.VPatient.VDoctorUser, ContractInterface.VPatient.VChooseGroupUser, ContractInterface.VPatient.VGroupUser {
    @BindView(R.id.doctoruseradd_recycler)

    public XRecyclerView doctoruseraddRecycler;
    @BindView(R.id.doctoruseradd_sidebar)

    public SideBar doctoruseraddSidebar;
    @BindView(R.id.doctor_adduser_finisha)

    public ImageView doctorAdduserFinisha;
    @BindView(R.id.doctor_adduser_bianji)

    public Button doctorAdduserBianji;

    /**
     * Rows shown by friendAdapter; each row's checkbox flag decides whether its id is sent on
     * save.
     */
    public List<User> users = new ArrayList<>();
    public DoctorAddUserAdapter friendAdapter;
    public String guid="";
    public ContractInterface.PPatient.PDoctorUser pDoctorUser;
    public ContractInterface.PPatient.PGroupUser pGroupUser;
    public ContractInterface.PPatient.PChooseGroupUser pChooseGroupUser;

    /**
     * Group members received so far, used only to tick matching rows.
     */
    public List<GroupUserDoctorBean> GroupUserlist = new ArrayList<>();

    /**
     * Next member page to request. It starts at 1 to match the first request in setcCreate and is
     * raised before each load-more request.
     */
    public int page = 1;

    public String DUGGuid;
    @Override
    public int getLayout() {
        return R.layout.activity_doctor_add_user;
    }
    @Override

    public void VDoctorUser(MassageBean massageBean) {
        // Both indicators stop before the status check, so they end even when the request fails.
        doctoruseraddRecycler.loadMoreComplete();
        doctoruseraddRecycler.refreshComplete();
        // A status other than 200, or an empty array, leaves the current rows untouched.
        if (massageBean.getStatus() == 200) {
            DoctorUserBean[] friends = new Gson().fromJson(massageBean.getData(), DoctorUserBean[].class);
            if (friends.length > 0) {
                if (GroupUserlist.size()>0){
                    User[] friendlist = new User[friends.length];
                    // users already in the group start out checked
                    for (int i = 0; i < friends.length; i++) {
                        // Every friendlist slot gets filled because GroupUserlist is non-empty. A
                        // match writes the row checked and stops the inner scan; a miss writes it
                        // unchecked, and a later match can still overwrite that. Example: users A
                        // and B with members [B] give A unchecked and B checked.
                        for (int j = 0; j < GroupUserlist.size(); j++) {
                            if (friends[i].getAYUserGuid().equals(GroupUserlist.get(j).getAYUserGuid())) {
                                friendlist[i]  =new User(friends[i].getNickName(), friends[i].getPhotoUrl(), friends[i].getAYUserGuid(), true, friends[i].getHZMark());
                                break;
                            } else {
                                friendlist[i] =new User(friends[i].getNickName(), friends[i].getPhotoUrl(), friends[i].getAYUserGuid(), false, friends[i].getHZMark());
                            }
                        }
                    }
                    // New rows replace the contents of `users`. Sorting after each
                    // load keeps the whole list ordered, which the sidebar scan relies on.
                    users.clear();
                    users.addAll(Arrays.asList(friendlist));
                    Collections.sort(users);
                    friendAdapter.notifyDataSetChanged();
                }else {
                    User[] friendlist = new User[friends.length];
                    for (int i = 0; i < friends.length; i++) {
                        friendlist[i] =new User(friends[i].getNickName(), friends[i].getPhotoUrl(), friends[i].getAYUserGuid(), false, friends[i].getHZMark());
                    }
                    users.clear();
                    users.addAll(Arrays.asList(friendlist));
                    Collections.sort(users);
                    friendAdapter.notifyDataSetChanged();
                }

            }
        }
    }

    @Override
    public void VChooseGroupUser(String massageBean) {
        // Only that exact response text closes the screen; any other message keeps it open with
        // the choices intact.
        if (massageBean.equals("操作成功！")) {
            finish();
        }
    }

    @Override
    public void VGroupUser(MassageBean massageBean) {
        // A non-200 status ends the load-more indicator without changing members or rows.
        if (massageBean.getStatus()==200){
             GroupUserDoctorBean[] GroupUserlist1 = new Gson().fromJson(massageBean.getData(), GroupUserDoctorBean[].class);
            // `GroupUserlist` holds every page of members received so far.
            if (page == 1) {
                GroupUserlist.clear();
            }
            GroupUserlist.addAll(Arrays.asList(GroupUserlist1));
            // Only the first page loads the doctor's user list, so rows are built once the first
            // members are known; later pages just add ticks.
            if (page == 1) {
                pDoctorUser.PDoctorUser(String.valueOf(Configs.vercoe), AppUtils.getToken(this));
            } else {
                // A later page of members only ticks the users already listed, so the choices
                // made so far stay.
                for (int i = 0; i < users.size(); i++) {
                    // Ticks are only added, never cleared, so a row the user has checked stays
                    // checked.
                    for (int j = 0; j < GroupUserlist1.length; j++) {
                        if (users.get(i).getAYUserGuid().equals(GroupUserlist1[j].getAYUserGuid())) {
                            users.get(i).setChechbox(true);
                        }
                    }
                }
                friendAdapter.notifyDataSetChanged();
                doctoruseraddRecycler.loadMoreComplete();
            }
        } else {
            doctoruseraddRecycler.loadMoreComplete();
        }
    }

    @Override
    public void setcCreate() {
        // Group id sent with every member request and with the save request; getStringExtra gives
        // null when the extra is absent.
        DUGGuid = getIntent().getStringExtra("DUGGuid");
        doctorAdduserFinisha.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        pChooseGroupUser = new MyPresenter(this);
        pDoctorUser = new MyPresenter(this);
        pGroupUser = new MyPresenter(this);
        // Page and size are passed as strings; "1" matches the initial page value.
        pGroupUser.PGroupUser(String.valueOf(Configs.vercoe), AppUtils.getToken(this), "1", "20", DUGGuid);
        LinearLayoutManager linearLayoutManager= new LinearLayoutManager(this);
        doctoruseraddRecycler.setLayoutManager(linearLayoutManager);
        // The adapter receives users; the handlers change users in place and then call
        // notifyDataSetChanged.
        friendAdapter = new DoctorAddUserAdapter(users, this);
        doctoruseraddRecycler.setAdapter(friendAdapter);
        friendAdapter.setListener(new DoctorAddUserAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, String id) {

            }

            @Override
            public void onItemClick1(int position) {
            }
        });
        doctoruseraddRecycler.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh only ends the indicator; nothing is reloaded.
                doctoruseraddRecycler.refreshComplete();
            }

            @Override
            public void onLoadMore() {
                // Raised before the request so that VGroupUser's page check sees the page being
                // loaded.
                page++;
                pGroupUser.PGroupUser(String.valueOf(Configs.vercoe), AppUtils.getToken(DoctorAddUserActivity.this), page + "", "20", DUGGuid);
            }
        });

        doctoruseraddSidebar.setOnStrSelectCallBack(new SideBar.ISideBarSelectCallBack() {
            @Override
            public void onSelectStr(int index, String selectStr) {
                // Scrolls to the first row whose getStart value equals the picked letter, ignoring
                // case; with no match the list stays where it is.
                for (int i = 0; i < users.size(); i++) {
                    if (selectStr.equalsIgnoreCase(users.get(i).getStart())) {
                        doctoruseraddRecycler.scrollToPosition(i);
                        return;
                    }
                }
            }
        });
        doctorAdduserBianji.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                guid = "";
                // join the checked user ids with "_"
                for (int i = 0; i < users.size(); i++) {
                    if (users.get(i).isChechbox()) {
                        guid = guid+"_" + users.get(i).getAYUserGuid()+""   ;
                    }
                }
                // Each id is added with a leading "_", so the first character is dropped: ticked
                // ids a and b give "_a_b", then "a_b". With nothing ticked, a single space is sent
                // instead of an empty string.
                if (!TextUtils.isEmpty(guid)){
                    guid=guid.substring(1);
                }else {
                    guid=" ";
                }
                // Sends the group id and the joined ids; the reply is handled in VChooseGroupUser.
                pChooseGroupUser.PChooseGroupUser(String.valueOf(Configs.vercoe), AppUtils.getToken(DoctorAddUserActivity.this), DUGGuid, guid);
            }
        });
    }

}
