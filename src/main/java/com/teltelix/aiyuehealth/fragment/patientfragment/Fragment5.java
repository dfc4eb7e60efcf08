/*
 * Patient "my account" screen: it shows the user's profile and a server-driven menu, and routes
 * each menu row to its activity. Views are bound with ButterKnife. Data loads lazily, only once
 * the view exists and the page has been made visible. loadData creates presenters whose callbacks
 * VMe and VShow fill the views. VShow chains a second menu request by switching BelongID from 5 to
 * 6, then back to 5. Popup-confirmed rows dim the window and hand the popup to the host
 * ShowActivity; the logout row ends in VExit, which clears the stored token and opens
 * LogeActivity.
 */
package com.teltelix.aiyuehealth.fragment.patientfragment;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.teltelix.aiyuehealth.Configs;
import com.teltelix.aiyuehealth.R;
import com.teltelix.aiyuehealth.activity.LogeActivity;
import com.teltelix.aiyuehealth.activity.ResetActivity;
import com.teltelix.aiyuehealth.activity.patient.ShowActivity;
import com.teltelix.aiyuehealth.activity.patient.equipment.AddequipmentActivity;
import com.teltelix.aiyuehealth.activity.patient.family.FamilyActivity;
import com.teltelix.aiyuehealth.activity.patient.my.CommonProblemActivity;
import com.teltelix.aiyuehealth.activity.patient.my.EditInformationActivity;
import com.teltelix.aiyuehealth.activity.patient.my.GYMEActivity;
import com.teltelix.aiyuehealth.activity.patient.my.MaseeageActivity;
import com.teltelix.aiyuehealth.activity.patient.my.MyCollectionActivity;
import com.teltelix.aiyuehealth.activity.patient.my.MyDoctorActivity;
import com.teltelix.aiyuehealth.activity.patient.my.MyOrderActivity;
import com.teltelix.aiyuehealth.activity.patient.my.YJFKActivity;
import com.teltelix.aiyuehealth.activity.patient.shop.ZoomImageViewActivity;
import com.teltelix.aiyuehealth.bean.MyMeBean;
import com.teltelix.aiyuehealth.bean.PatientShowBean;
import com.teltelix.aiyuehealth.contract.ContractInterface;
import com.teltelix.aiyuehealth.presenter.MyPresenter;
import com.teltelix.aiyuehealth.util.SharedPreferencesUtils;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;

import java.util.ArrayList;
import java.util.List;

import app.util.AppUtils;

/**
 * 我的
 */
public class Fragment5 extends Fragment implements View.OnClickListener, ContractInterface.VPatient.VPatientShouw, ContractInterface.VPatient.VExit, ContractInterface.VPatient.VMe {

    @BindView(R.id.fragment5_img)
    public ImageView fragment5Img;
    @BindView(R.id.fragment5_textname)
    public TextView fragment5Textname;
    @BindView(R.id.fragment5_textzh)
    public TextView fragment5Textzh;
    @BindView(R.id.fragment5_wdjr_text)
    public TextView fragment5WdjrText;
    @BindView(R.id.fragment5_jiaren)
    public LinearLayout fragment5Jiaren;
    @BindView(R.id.fragment5_wdjr_img)
    public ImageView fragment5WdjrImg;
    @BindView(R.id.fragment5_wdys_text)
    public TextView fragment5ShdzText;
    @BindView(R.id.fragment5_wdys)
    public LinearLayout fragment5Shdz;
    @BindView(R.id.fragment5_wdsb_text)
    public TextView fragment5WdsbText;
    @BindView(R.id.fragment5_shebei)
    public LinearLayout fragment5Shebei;
    @BindView(R.id.fragment5_wddd_text)
    public TextView fragment5WdddText;
    @BindView(R.id.fragment5_dingdan)
    public LinearLayout fragment5Dingdan;
    @BindView(R.id.fragment5_wdsc_text)
    public TextView fragment5WdscText;
    @BindView(R.id.fragment5_wdsc)
    public LinearLayout fragment5Wdsc;
    @BindView(R.id.fragment5_xgmm_text)
    public TextView fragment5XgmmText;
    @BindView(R.id.fragment5_xgmima)
    public LinearLayout fragment5Xgmima;
    @BindView(R.id.fragment5_xxtz_text)
    public TextView fragment5XxtzText;
    @BindView(R.id.fragment5_xxtz)
    public LinearLayout fragment5Xxtz;
    @BindView(R.id.fragment5_yjfk_text)
    public TextView fragment5YjfkText;
    @BindView(R.id.fragment5_yjfk)
    public LinearLayout fragment5Yjfk;
    @BindView(R.id.fragment5_cjwt_text)
    public TextView fragment5CjwtText;
    @BindView(R.id.fragment5_cjwt)
    public LinearLayout fragment5Cjwt;
    @BindView(R.id.fragment5_tcdl_text)
    public TextView fragment5TcdlText;
    @BindView(R.id.fragment5_tcdl)
    public LinearLayout fragment5Tcdl;
    @BindView(R.id.fragment5_wdys_img)
    public ImageView fragment5ShdzImg;
    @BindView(R.id.fragment5_wdsb_img)
    public ImageView fragment5WdsbImg;
    @BindView(R.id.fragment5_wddd_img)
    public ImageView fragment5WdddImg;
    @BindView(R.id.fragment5_wdsc_img)
    public ImageView fragment5WdscImg;
    @BindView(R.id.fragment5_xgmm_img)
    public ImageView fragment5XgmmImg;
    @BindView(R.id.fragment5_xxtz_img)
    public ImageView fragment5XxtzImg;
    @BindView(R.id.fragment5_yjfk_img)
    public ImageView fragment5YjfkImg;
    @BindView(R.id.fragment5_cjwt_img)
    public ImageView fragment5CjwtImg;
    @BindView(R.id.fragment5_bianjizl)
    public TextView fragment5Bianjizl;
    @BindView(R.id.fragment5_tcdl_img)
    public ImageView fragment5TcdlImg;
    @BindView(R.id.fragment5_jkfw_text)
    public TextView fragment5JkfwText;
    @BindView(R.id.fragment5_relative)
    public RelativeLayout fragment5Relative;
    @BindView(R.id.fragment5_qt_text)
    public TextView fragment5QtText;
    @BindView(R.id.fragment5_gywm)
    public LinearLayout fragment5Gywm;
    @BindView(R.id.fragment5_gywm_img)
    public ImageView fragment5GywmImg;
    @BindView(R.id.fragment5_gywm_text)
    public TextView fragment5GywmText;
    @BindView(R.id.fragment5_lxkf)
    public LinearLayout fragment5Lxkf;
    @BindView(R.id.fragment5_lxkf_img)
    public ImageView fragment5LxkfImg;
    @BindView(R.id.fragment5_lxkf_text)
    public TextView fragment5LxkfText;


    /**
     * Menu group sent with the PShow request: it starts at 5, VShow switches it to 6 before the
     * follow-up request and back to 5 on the second response.
     */
    public int BelongID = 5;
    /**
     * These three fields each hold a MyPresenter bound to this fragment; all are created in
     * loadData, so they stay null until the lazy load has run.
     */
    public ContractInterface.PPatient.PPatientShouw presenter;
    public Unbinder unbinder;
    public PopupWindow popupWindow;
    public ContractInterface.PPatient.PExit pExit;
    public ContractInterface.PPatient.PMe pMe;
    /**
     * Holds at most one entry, the latest profile from VMe; the edit-profile row reads index 0 and
     * does nothing while the list is empty.
     */
    public List<MyMeBean.UserBean> userBeanList = new ArrayList<>();
    /**
     * Relative photo path exactly as the server sent it, with no settings prefix; the avatar click
     * passes it on as is, and it stays null until a non-empty path arrives.
     */
    public String PhotoUrl;
    /**
     * Mobile number from the latest profile, forwarded to ResetActivity; it is null until VMe
     * succeeds.
     */
    public String phones;
    /**
     * relative1 is the anchor view used to centre both confirmation popups on screen.
     */
    @BindView(R.id.relative1)
    public RelativeLayout relative1;
    //是否对用户可见
    public boolean isUIVisible = false;
    // 是否调用了初始化方法
    public boolean isViewCreated = false;
    //页面是否在前台可见
    public boolean isGetData = false;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with a null parent, so the root's layout params come from the container that
        // the fragment manager adds it to.
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.fragment_layout5, null);


        // The Unbinder is kept so onDestroyView can release the bindings; the bound fields must
        // not be touched after that.
        unbinder = ButterKnife.bind(this, inflate);
        isViewCreated = true;
        // setUserVisibleHint can arrive before the view exists, so the load is retried here once
        // the view has been created.
        lazyLoad();

        return inflate;
    }

    //懒加载
    private void lazyLoad() {
        // Both flags are required: a visible hint without a view, or a view that is not yet
        // visible, defers loading to whichever of the two events comes second.
        if (isViewCreated && isUIVisible) {
            loadData();
            //重置可见状态，防止重复加载
            isViewCreated = true;
            // Clearing the visible flag means another lazyLoad call will not request data again
            // until a new visible hint arrives.
            isUIVisible = false;
        }
    }

    private void loadData() {
        // The same fragment serves as the view for all three presenters, so responses come back
        // through VShow, VExit and VMe on this instance.
        presenter = new MyPresenter<>(this);
        pExit = new MyPresenter<>(this);
        pMe = new MyPresenter<>(this);
        // The profile request and the first menu request (BelongID 5) are sent one after the
        // other; their callbacks can arrive in either order.
        pMe.PMe("" + Configs.vercoe, AppUtils.getToken(getContext()));
        presenter.PShow("" + Configs.vercoe, "" + BelongID, AppUtils.getToken(getActivity()));
        // Row listeners are attached only here, so until the first load every menu row ignores
        // taps.
        setclick();

    }

    //点击事件
    private void setclick() {
        fragment5Shebei.setOnClickListener(this);
        fragment5Jiaren.setOnClickListener(this);
        fragment5Shdz.setOnClickListener(this);
        fragment5Dingdan.setOnClickListener(this);
        fragment5Xgmima.setOnClickListener(this);
        fragment5Yjfk.setOnClickListener(this);
        fragment5Wdsc.setOnClickListener(this);
        fragment5Cjwt.setOnClickListener(this);
        fragment5Tcdl.setOnClickListener(this);
        fragment5Bianjizl.setOnClickListener(this);
        fragment5Gywm.setOnClickListener(this);
        fragment5Xxtz.setOnClickListener(this);
        fragment5Lxkf.setOnClickListener(this);
        // Tapping the avatar opens the zoom viewer with a one-item list holding the raw PhotoUrl
        // at position "0"; with no photo path the tap does nothing.
        fragment5Img.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!TextUtils.isEmpty(PhotoUrl)) {
                            ArrayList<String> list = new ArrayList<>();
                            list.add(PhotoUrl);
                            Intent intent = new Intent(getContext(), ZoomImageViewActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putString("position", "0");
                            bundle.putStringArrayList("list", list);
                            intent.putExtras(bundle);
                            startActivity(intent);
                        }
                    }
                });
    }

    @Override
    public void setMenuVisibility(boolean menuVisible) {
        super.setMenuVisibility(menuVisible);
        if (menuVisible) {
            // isGetData mirrors menu visibility so that onResume only refreshes the profile for
            // the page that is currently shown.
            isGetData = true;//当前Fragment是可见的
        } else {
            isGetData = false;//当前Fragment是不可见的
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            isUIVisible = true;
            // Visibility alone is not enough: lazyLoad also needs isViewCreated, so an early hint
            // is recorded and used later by onCreateView.
            lazyLoad();
        } else {
            isUIVisible = false;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // An open confirmation popup is dismissed so it does not outlive the view it was anchored
        // to.
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
        // Resetting this flag makes lazyLoad wait for a fresh onCreateView before it touches any
        // bound view again.
        isViewCreated = false;
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Re-fetches the profile, for example after returning from EditInformationActivity; it
        // relies on loadData having already assigned pMe.
        if (isGetData) {
            pMe.PMe("" + Configs.vercoe, AppUtils.getToken(getContext()));
        }
    }

    @Override
    public void VExit(String msg) {
        // Success is detected only by an exact match with this server message; any other text,
        // including an error, is shown as a toast and the user stays logged in.
        if (msg.equals("Token成功注销！")) {
            // The stored token is cleared before LogeActivity starts, and the host activity is
            // finished so that Back cannot return to the logged-in screen.
            SharedPreferencesUtils.clearAll(getContext(), "token");
            Intent intent = new Intent(getActivity(), LogeActivity.class);
            startActivity(intent);
            getActivity().finish();

        } else {

            Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void VMe(MyMeBean myMeBean) {
        // Non-200 responses are ignored and leave the previous name, number and avatar in place.
        if (myMeBean.getStatus() == 200) {
            userBeanList.clear();
            // The list is cleared first, so it never holds more than the newest user.
            userBeanList.add(myMeBean.getUser());
            fragment5Textname.setText(myMeBean.getUser().getNickName());
            fragment5Textzh.setText(myMeBean.getUser().getMobileNo());
            phones = myMeBean.getUser().getMobileNo();
            // The photo path is assumed non-null here; only a non-empty path is stored and loaded,
            // prefixed with AppUtils.getSettings, while an empty path falls back to the launcher
            // icon, both cropped to a circle.
            if (myMeBean.getUser().getPhotoUrl().length() > 0) {
                PhotoUrl = myMeBean.getUser().getPhotoUrl();
                Glide.with(getContext()).load(AppUtils.getSettings(getContext()) + myMeBean.getUser().getPhotoUrl()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(fragment5Img);
            } else {
                Glide.with(getContext()).load(R.mipmap.ic_launcher2).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(fragment5Img);
            }
        }
    }

    @Override
    public void VShow(PatientShowBean patientShowBean) {

        // The if branch runs only for a 200 response while BelongID is 5; every other response,
        // including the reply to the follow-up request, takes the else branch.
        if (patientShowBean.getStatus() == 200 && BelongID == 5) {
            // Switched before the follow-up request below, so that request asks for group "6" and
            // its reply is routed to the else branch.
            BelongID = 6;
            for (int i = 0; i < patientShowBean.getData().size(); i++) {
                // Rows are matched by exact menu-name text; items with names not listed here are
                // skipped, and rows that receive no match keep their layout defaults.
                if (patientShowBean.getData().get(i).getMenuName().equals("我的家人")) {

                    fragment5WdjrText.setText(patientShowBean.getData().get(i).getMenuName());

                    // Only this icon has a placeholder; each icon URL is the settings prefix plus
                    // the relative menuIcon path.
                    Glide.with(getActivity()).load(AppUtils.getSettings(getContext()) + patientShowBean.getData().get(i).getMenuIcon()).placeholder(R.mipmap.fragment3_gps).into(fragment5WdjrImg);
                } else if (patientShowBean.getData().get(i).getMenuName().equals("我的医生")) {
                    fragment5ShdzText.setText(patientShowBean.getData().get(i).getMenuName());

                    Glide.with(getActivity()).load(AppUtils.getSettings(getContext()) + patientShowBean.getData().get(i).getMenuIcon()).into(fragment5ShdzImg);
                } else if (patientShowBean.getData().get(i).getMenuName().equals("我的设备")) {
                    fragment5WdsbText.setText(patientShowBean.getData().get(i).getMenuName());

                    Glide.with(getActivity()).load(AppUtils.getSettings(getContext()) + patientShowBean.getData().get(i).getMenuIcon()).into(fragment5WdsbImg);
                } else if (patientShowBean.getData().get(i).getMenuName().equals("我的订单")) {
                    fragment5WdddText.setText(patientShowBean.getData().get(i).getMenuName());

                    Glide.with(getActivity()).load(AppUtils.getSettings(getContext()) + patientShowBean.getData().get(i).getMenuIcon()).into(fragment5WdddImg);
                } else if (patientShowBean.getData().get(i).getMenuName().equals("我的收藏")) {
                    fragment5WdscText.setText(patientShowBean.getData().get(i).getMenuName());

                    Glide.with(getActivity()).load(AppUtils.getSettings(getContext()) + patientShowBean.getData().get(i).getMenuIcon()).into(fragment5WdscImg);
                } else if (patientShowBean.getData().get(i).getMenuName().equals("修改密码")) {
                    fragment5XgmmText.setText(patientShowBean.getData().get(i).getMenuName());

                    Glide.with(getActivity()).load(AppUtils.getSettings(getContext()) + patientShowBean.getData().get(i).getMenuIcon()).into(fragment5XgmmImg);
                } else if (patientShowBean.getData().get(i).getMenuName().equals("消息通知")) {
                    fragment5XxtzText.setText(patientShowBean.getData().get(i).getMenuName());

                    Glide.with(getActivity()).load(AppUtils.getSettings(getContext()) + patientShowBean.getData().get(i).getMenuIcon()).into(fragment5XxtzImg);
                } else if (patientShowBean.getData().get(i).getMenuName().equals("常见问题")) {
                    fragment5CjwtText.setText(patientShowBean.getData().get(i).getMenuName());

                    Glide.with(getActivity()).load(AppUtils.getSettings(getContext()) + patientShowBean.getData().get(i).getMenuIcon()).into(fragment5CjwtImg);
                } else if (patientShowBean.getData().get(i).getMenuName().equals("意见反馈")) {
                    fragment5YjfkText.setText(patientShowBean.getData().get(i).getMenuName());

                    Glide.with(getActivity()).load(AppUtils.getSettings(getContext()) + patientShowBean.getData().get(i).getMenuIcon()).into(fragment5YjfkImg);
                } else if (patientShowBean.getData().get(i).getMenuName().equals("关于我们")) {
                    fragment5GywmText.setText(patientShowBean.getData().get(i).getMenuName());

                    Glide.with(getActivity()).load(AppUtils.getSettings(getContext()) + patientShowBean.getData().get(i).getMenuIcon()).into(fragment5GywmImg);
                } else if (patientShowBean.getData().get(i).getMenuName().equals("退出登录")) {
                    fragment5TcdlText.setText(patientShowBean.getData().get(i).getMenuName());

                    Glide.with(getActivity()).load(AppUtils.getSettings(getContext()) + patientShowBean.getData().get(i).getMenuIcon()).into(fragment5TcdlImg);
                } else if (patientShowBean.getData().get(i).getMenuName().equals("联系客服")) {
                    fragment5LxkfText.setText(patientShowBean.getData().get(i).getMenuName());

                    Glide.with(getActivity()).load(AppUtils.getSettings(getContext()) + patientShowBean.getData().get(i).getMenuIcon()).into(fragment5LxkfImg);
                }
            }

            // Chained request: the reply to this call arrives back in VShow with BelongID now 6.
            presenter.PShow("" + Configs.vercoe, "" + BelongID, AppUtils.getToken(getActivity()));
        } else {
            // Resetting to 5 lets a later loadData start the two-step sequence again.
            BelongID = 5;
            for (int i = 0; i < patientShowBean.getData().size(); i++) {

                // Only the first two items are used, as the two section titles; for example, a
                // reply with three items sets the titles from items 0 and 1 and ignores item 2.
                if (i == 0) {
                    fragment5JkfwText.setText(patientShowBean.getData().get(i).getMenuName());
                } else if (i == 1) {
                    fragment5QtText.setText(patientShowBean.getData().get(i).getMenuName());
                }
            }
        }
    }


    //设置窗口背景透明度
    public void backgroundAlpha(float bgAlpha) {
        // Alpha applies to the whole host window: 0.6 dims it behind a popup and 1 restores it.
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getActivity().getWindow().setAttributes(lp);
    }

    //点击事件
    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.fragment5_shebei:
                // Every navigation case goes through Configs.Utils.isFastClick and only acts when
                // that returns true.
                if(Configs.Utils.isFastClick()){
                Intent intent2 = new Intent(getActivity(), AddequipmentActivity.class);
                startActivity(intent2);}
                break;
            case R.id.fragment5_jiaren:
                if(Configs.Utils.isFastClick()){
                Intent intent11 = new Intent(getActivity(), FamilyActivity.class);
                startActivity(intent11);}
             break;
            case R.id.fragment5_wdys:
                if(Configs.Utils.isFastClick()){
                Intent intent3 = new Intent(getActivity(), MyDoctorActivity.class);
                intent3.putExtra("type","MyDoctor");
                startActivity(intent3);}
                break;
            case R.id.fragment5_dingdan:
                if(Configs.Utils.isFastClick()){
                Intent intent4 = new Intent(getActivity(), MyOrderActivity.class);
                // Tells MyOrderActivity that it was opened from the patient side; the host
                // activity is also finished after the start, unlike the other rows.
                intent4.putExtra("type", "患者端");
                startActivity(intent4);
                getActivity().finish();}
                break;
            case R.id.fragment5_xgmima:
                if(Configs.Utils.isFastClick()){
                Intent intent5 = new Intent(getActivity(), ResetActivity.class);
                // phones may still be null if VMe has not yet succeeded.
                intent5.putExtra("phones", phones);
                startActivity(intent5);}
                break;
            case R.id.fragment5_wdsc:
                if(Configs.Utils.isFastClick()){
                Intent intent6 = new Intent(getActivity(), MyCollectionActivity.class);
                intent6.putExtra("type", "患者端");
                startActivity(intent6);}
                break;
            case R.id.fragment5_gywm://关于我们

                if(Configs.Utils.isFastClick()){
                    Intent intent12 = new Intent(getActivity(), GYMEActivity.class);
                    // Fixed identifier "1" passed to GYMEActivity.
                    intent12.putExtra("RegID", "1");
                    startActivity(intent12);
                }
                break;
            case R.id.fragment5_yjfk://意见反馈
                if(Configs.Utils.isFastClick()){
                Intent intent7 = new Intent(getActivity(), YJFKActivity.class);
                startActivity(intent7);}
                break;
            case R.id.fragment5_cjwt://问题
                if(Configs.Utils.isFastClick()){
                Intent intent8 = new Intent(getActivity(), CommonProblemActivity.class);
                startActivity(intent8);}
                break;
            case R.id.fragment5_bianjizl://编辑资料
                // Does nothing until VMe has stored the profile in userBeanList.
                if(Configs.Utils.isFastClick() && !userBeanList.isEmpty()){
                Intent intent9 = new Intent(getActivity(), EditInformationActivity.class);
                // The edit screen receives the cached name, number, sex and raw photo path, so it
                // shows whatever VMe last stored.
                intent9.putExtra("NickName", userBeanList.get(0).getNickName());
                intent9.putExtra("MobileNo", userBeanList.get(0).getMobileNo());
                intent9.putExtra("Sex", userBeanList.get(0).getSex());
                intent9.putExtra("img", userBeanList.get(0).getPhotoUrl());
                startActivity(intent9);}
                break;
            case R.id.fragment5_xxtz://消息通知

                if(Configs.Utils.isFastClick()){
                    // This row starts its activity through getContext() rather than getActivity(),
                    // unlike the other navigation cases.
                    Intent intent1 = new Intent(getContext(), MaseeageActivity.class);

                    getContext().startActivity(intent1);
                }
                break;
            case R.id.fragment5_lxkf://联系客服

                // Any earlier popup is closed and dropped first, so only one confirmation popup
                // exists at a time.
                if (popupWindow != null) {
                    popupWindow.dismiss();
                    popupWindow = null;
                }
                //设置背景半透明
                backgroundAlpha(0.6f);
                LayoutInflater inflater3 = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                // Both confirmation rows reuse popupwindow_layout and differ only in the prompt
                // text and in what the confirm button does.
                View customView3 = inflater3.inflate(R.layout.popupwindow_layout, null, false);
                TextView popupwindTextQX = customView3.findViewById(R.id.popupwind_qvxiao);
                TextView popupwindTextQD = customView3.findViewById(R.id.popupwind_queding);
                TextView popupwindText = customView3.findViewById(R.id.popupwind_text);

                popupwindText.setText("是否联系客服?");
                popupWindow = new PopupWindow(customView3, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                //显示PopupWindow
                popupWindow.showAtLocation(relative1, Gravity.CENTER, 0, 0);
                popupWindow.setOutsideTouchable(false);
                popupWindow.setFocusable(true);

                ((ShowActivity) getActivity()).setComparePop(popupWindow);
                //设置点击事件
                popupwindTextQX.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //恢复亮度
                        backgroundAlpha(1f);
                        if (popupWindow != null) {
                            popupWindow.dismiss();
                            // The cancel button restores brightness, dismisses the popup and
                            // re-attaches all row listeners through setclick.
                            setclick();
                        }
                    }
                });
                popupwindTextQD.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        backgroundAlpha(1f);
                        if (popupWindow != null) {
                            popupWindow.dismiss();
                            // The confirm button restores brightness, dismisses the popup and
                            // opens the dialer pre-filled with the support number; ACTION_DIAL
                            // does not place the call itself.
                            Intent intent = new Intent(Intent.ACTION_DIAL); //启动拨号器
                            intent.setData(Uri.parse("tel:00000000000")); //  数据创建URI
                            startActivity(intent);
                        }
                    }
                });


                break;
            case R.id.fragment5_tcdl://退出登陆

                if (popupWindow != null) {
                    popupWindow.dismiss();
                    popupWindow = null;
                }
                //设置背景半透明
                backgroundAlpha(0.6f);
                LayoutInflater inflater1 = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                View customView1 = inflater1.inflate(R.layout.popupwindow_layout, null, false);
                TextView popupwindTextQX1 = customView1.findViewById(R.id.popupwind_qvxiao);
                TextView popupwindTextQD1 = customView1.findViewById(R.id.popupwind_queding);
                TextView popupwindText1 = customView1.findViewById(R.id.popupwind_text);

                // Same popup pattern as the support row; only this prompt and the confirm action
                // differ.
                popupwindText1.setText("是否退出登录?");
                popupWindow = new PopupWindow(customView1, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                //显示PopupWindow
                popupWindow.showAtLocation(relative1, Gravity.CENTER, 0, 0);
                popupWindow.setOutsideTouchable(false);
                popupWindow.setFocusable(true);

                ((ShowActivity) getActivity()).setComparePop(popupWindow);
                //设置点击事件
                popupwindTextQX1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //恢复亮度
                        backgroundAlpha(1f);
                        if (popupWindow != null) {
                            popupWindow.dismiss();
                            // Cancelling logout leaves the session untouched and only closes the
                            // dialog and restores the listeners.
                            setclick();
                        }
                    }
                });
                popupwindTextQD1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Confirm neither dims back nor dismisses the popup; the outcome arrives
                        // in VExit, which either opens login and finishes the host or shows the
                        // message in a toast.
                        pExit.PExit("" + Configs.vercoe, AppUtils.getToken(getContext()));
                    }
                });


                break;
            default:
                break;
        }
    }
}
