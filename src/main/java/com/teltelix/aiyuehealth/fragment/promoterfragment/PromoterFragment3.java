/*
 * This fragment is the promoter's "my" page. Once its view exists and the page is visible, it
 * reads the stored identity and builds seven presenters. Five of them start requests, for the
 * profile, the order count, the income and the invite count. Their callbacks (VMe, VOrderNum,
 * VTGYIncome, VInviteUserNum, VExit) fill the bound views and cache the profile in fields. Clicks
 * later read those cached fields to build the intents that open other screens. An identity of
 * "患者推广员" picks the patient variant: its label, its gif, income code "4" and invite code "1". Any
 * other identity picks the doctor variant, with codes "3" and "2".
 */
package com.teltelix.aiyuehealth.fragment.promoterfragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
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

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.teltelix.aiyuehealth.Configs;
import com.teltelix.aiyuehealth.R;
import com.teltelix.aiyuehealth.activity.LogeActivity;
import com.teltelix.aiyuehealth.activity.ResetActivity;
import com.teltelix.aiyuehealth.activity.doctor.BankActivity;
import com.teltelix.aiyuehealth.activity.doctor.MyIncomeActivity;
import com.teltelix.aiyuehealth.activity.doctor.YQMActivity;
import com.teltelix.aiyuehealth.activity.doctor.customerservice.BindUserDataActivity;
import com.teltelix.aiyuehealth.activity.doctor.customerservice.InviteDoctorDataActivity;
import com.teltelix.aiyuehealth.activity.patient.my.EditInformationActivity;
import com.teltelix.aiyuehealth.activity.patient.my.EditPhoneActivity;
import com.teltelix.aiyuehealth.activity.patient.my.GYMEActivity;
import com.teltelix.aiyuehealth.activity.patient.my.MaseeageActivity;
import com.teltelix.aiyuehealth.activity.patient.my.MyCollectionActivity;
import com.teltelix.aiyuehealth.activity.patient.my.MyOrderActivity;
import com.teltelix.aiyuehealth.activity.patient.my.YJFKActivity;
import com.teltelix.aiyuehealth.activity.patient.shop.ZoomImageViewActivity;
import com.teltelix.aiyuehealth.activity.promoter.PromoterActivity;
import com.teltelix.aiyuehealth.bean.DictBean;
import com.teltelix.aiyuehealth.bean.DoctorMyMeBean;
import com.teltelix.aiyuehealth.contract.ContractInterface;
import com.teltelix.aiyuehealth.presenter.MyPresenter;
import com.teltelix.aiyuehealth.util.Arith;
import com.teltelix.aiyuehealth.util.DataCleanManager;
import com.teltelix.aiyuehealth.util.SharedPreferencesUtils;
import com.teltelix.aiyuehealth.view.CustomRoundAngleImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import app.util.AppUtils;

import com.bumptech.glide.Glide;

//我的
public class PromoterFragment3 extends Fragment implements View.OnClickListener,
        ContractInterface.VPatient.VExit,
        ContractInterface.VDoctor.VNotice,
        ContractInterface.VPatient.VDoctMe,
        ContractInterface.VPatient.VDict,
        ContractInterface.VPatient.VInviteUserNum,
        ContractInterface.VPatient.VTGYIncome,
        ContractInterface.VPatient.VOrderNum {

    /**
     * ButterKnife fills these view fields in onCreateView and releases them in onDestroyView, so
     * they are usable only while the view exists.
     */
    @BindView(R.id.promoter3_image)
    public CustomRoundAngleImageView promoter3Image;
    @BindView(R.id.promoter3_name)
    public TextView promoter3Name;
    @BindView(R.id.promoter3_phone)
    public TextView promoter3Phone;
    @BindView(R.id.promoter3_renzhengimg)
    public ImageView promoter3Renzhengimg;
    @BindView(R.id.promoter3_xinxi_linear)
    public LinearLayout promoter3XinxiLinear;
    @BindView(R.id.promoter3_ys_linear)
    public LinearLayout promoter3YsLinear;
    @BindView(R.id.promoter3_sr_linear)
    public LinearLayout promoter3SrLinear;
    @BindView(R.id.promoter3_ys_text)
    public TextView promoter3YsText;
    @BindView(R.id.promoter3_ys_linear_text)
    public TextView promoter3YsLinearText;
    @BindView(R.id.promoter3_sr_text)
    public TextView promoter3SrText;
    @BindView(R.id.promoter3_mima)
    public RelativeLayout promoter3Mima;
    @BindView(R.id.promoter3_msgtixing)
    public RelativeLayout promoter3Msgtixing;
    @BindView(R.id.promoter3_yqm)
    public RelativeLayout promoter3Yqm;
    @BindView(R.id.promoter3_bangdingzhanghu)
    public RelativeLayout promoter3Bangdingzhanghu;
    @BindView(R.id.promoter3_dingdan)
    public LinearLayout promoter3Dingdan;
    @BindView(R.id.promoter3_shouchang)
    public RelativeLayout promoter3Shouchang;
    /**
     * Tapping this row clears the cache, then re-reads the size into promoter3Huancundaixao.
     */
    @BindView(R.id.promoter3_qingchuhuancun)
    public RelativeLayout promoter3Qingchuhuancun;
    @BindView(R.id.promoter3_bangzhufankui)
    public RelativeLayout promoter3Bangzhufankui;
    @BindView(R.id.promoter3_guanyv)
    public RelativeLayout promoter3Guanyv;
    @BindView(R.id.promoter3_tuichudneglu)
    public RelativeLayout promoter3Tuichudneglu;
    /**
     * The cache size is written here, with "0K" shown as "0KB".
     */
    @BindView(R.id.promoter3_huancundaixao)
    public TextView promoter3Huancundaixao;
    @BindView(R.id.promoter3_dd_text)
    public TextView promoter3DdText;
    /**
     * This layout is the anchor for the logout popup, which is shown centred over it.
     */
    @BindView(R.id.promoter3_linearlayout2)
    public LinearLayout promoter3Linearlayout2;
    /**
     * Both this row and promoter3XinxiLinear open the same profile edit screen.
     */
    @BindView(R.id.promoter3_linear)
    public LinearLayout promoter3Linear;

    /**
     * Set in onCreateView and cleared in onDestroyView; lazyLoad requires it, so data is only
     * loaded into a live view.
     */
    public boolean isViewCreated;
    /**
     * Set by setUserVisibleHint(true) and cleared after each lazyLoad run, so each visibility
     * event triggers at most one loadData.
     */
    public boolean isUIVisible;
    public Unbinder unbinder;
    /**
     * Holds at most one profile, because VMe clears the list before adding; the edit-profile
     * clicks do nothing while it is empty.
     */
    public List<DoctorMyMeBean> userBeanList = new ArrayList<>();
    public ContractInterface.PPatient.PExit pExit;
    public ContractInterface.PDoctor.PdoctrNotice pNotice;
    public ContractInterface.PPatient.PDoctMe pMe;
    public ContractInterface.PPatient.PDict pDict;
    public ContractInterface.PPatient.POrderNum pOrderNum;
    public ContractInterface.PPatient.PInviteUserNum pInviteUserNum;
    /**
     * The profile's FLnkID from VMe, passed to the income and promoted-data screens; it stays ""
     * until a status-200 profile arrives.
     */
    public String MeFLnkID = "";
    public PopupWindow popupWindow;
    public ContractInterface.PPatient.PTGYIncome ptgyIncome;
    /**
     * The raw mobile number, set only when it is non-empty, and passed to the password reset
     * screen.
     */
    public String phones;
    /**
     * The relative photo path; it stays null unless the profile has a non-empty path, which keeps
     * the zoom click inert.
     */
    public String PhotoUrl;
    public String type;
    /**
     * The full photo URL (settings prefix plus path), passed to the income and promoted-data
     * screens.
     */
    public String BenrenPhotoUrl = "";
    /**
     * Mirrors menu visibility; onResume refreshes data only while it is true.
     */
    public boolean isGetData = false;
    /**
     * The income shown in promoter3SrText, kept as a double so MyIncomeActivity receives the same
     * value.
     */
    public double Price = 0.00;
    /**
     * Built as "" plus the mobile number, so the phone-edit click needs a loaded profile before
     * its length check passes.
     */
    public String phone = "";
    /**
     * The invite code; it is replaced only by a non-empty code, and while it is empty the invite
     * row shows a toast instead of opening.
     */
    public String yqm = "";
    /**
     * The full photo URL handed to the invite screen; it is set even when the path is empty.
     */
    public String Phootourl;
    public Handler handler = new Handler();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout is inflated with no parent, so its root layout params are not resolved
        // against the container.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.fragment_promoter3, null);
        // Binding must come before lazyLoad, because loadData writes to the bound views at once.
        unbinder = ButterKnife.bind(this, view);
        isViewCreated = true;
        // The page may already have been marked visible before the view existed; this call catches
        // that case.
        lazyLoad();
        return view;
    }

    /**
     * Example: if setUserVisibleHint(true) arrives first, only isUIVisible is set and nothing
     * loads; onCreateView then sets isViewCreated and the load runs here. A later hide and show
     * runs it again.
     */
    private void lazyLoad() {
        if (isViewCreated && isUIVisible) {
            loadData();
            isViewCreated = true;
            // Clearing isUIVisible stops a second lazyLoad call from reloading until visibility is
            // set again.
            isUIVisible = false;
        }
    }

    private void loadData() {
        // The identity saved in SharedPreferences under "identity"; it defaults to "" and then
        // takes the doctor branch.
        type = (String) SharedPreferencesUtils.getParam(getContext(), "identity", "");
        if (!TextUtils.isEmpty(type) && type.equals("患者推广员")) {
            promoter3YsLinearText.setText("患者");
            // Patient promoters get the patient label and the yaodai gif; every other identity
            // gets the doctor label and the tuiguangyuan gif.
            Glide.with(getActivity()).asGif().load(R.drawable.yaodai).into(promoter3Renzhengimg);
        } else {
            promoter3YsLinearText.setText("医生");
            Glide.with(getActivity()).asGif().load(R.drawable.tuiguangyuan).into(promoter3Renzhengimg);
        }
        // All presenters take this fragment as their view, so their results come back through the
        // V* callbacks below; onResume reuses these instances.
        pExit = new MyPresenter<>(this);
        pNotice = new MyPresenter<>(this);
        pMe = new MyPresenter<>(this);
        pDict = new MyPresenter<>(this);
        pOrderNum = new MyPresenter<>(this);
        pInviteUserNum = new MyPresenter<>(this);
        ptgyIncome = new MyPresenter<>(this);

        //获取用户信息
        pMe.PMes(Configs.vercoe + "", AppUtils.getToken(getContext()));
        // Order count, request code "7"; the result arrives in VOrderNum.
        pOrderNum.POrderNum(Configs.vercoe + "", AppUtils.getToken(getContext()), "7");
        if (!TextUtils.isEmpty(type) && type.equals("患者推广员")) {
            // The codes follow the identity: a patient promoter asks for income "4" and invites
            // "1", any other identity for "3" and "2". Results arrive in VTGYIncome and
            // VInviteUserNum.
            ptgyIncome.PTGYIncome(Configs.vercoe + "", AppUtils.getToken(getContext()), "4");
            pInviteUserNum.PInviteUserNum(Configs.vercoe + "", AppUtils.getToken(getContext()), "1");
        } else {
            ptgyIncome.PTGYIncome(Configs.vercoe + "", AppUtils.getToken(getContext()), "3");
            pInviteUserNum.PInviteUserNum(Configs.vercoe + "", AppUtils.getToken(getContext()), "2");
        }

        // Every row routes to the shared onClick switch, which dispatches on the view id.
        promoter3Tuichudneglu.setOnClickListener(this);
        promoter3Mima.setOnClickListener(this);
        promoter3Guanyv.setOnClickListener(this);
        promoter3Bangzhufankui.setOnClickListener(this);
        promoter3Msgtixing.setOnClickListener(this);
        promoter3Qingchuhuancun.setOnClickListener(this);
        promoter3Dingdan.setOnClickListener(this);
        promoter3Shouchang.setOnClickListener(this);
        promoter3SrLinear.setOnClickListener(this);
        promoter3YsLinear.setOnClickListener(this);
        promoter3Yqm.setOnClickListener(this);
        promoter3Linear.setOnClickListener(this);
        promoter3XinxiLinear.setOnClickListener(this);
        promoter3Bangdingzhanghu.setOnClickListener(this);
        promoter3Image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The avatar opens the zoom viewer only once VMe has stored a non-empty photo
                // path; it passes a one-item list and the position as the string "0".
                if (!TextUtils.isEmpty(PhotoUrl)) {
                    ArrayList<String> list = new ArrayList<>();
                    list.add(PhotoUrl);
                    Intent intent = new Intent(getActivity(), ZoomImageViewActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("position", "0");
                    bundle.putStringArrayList("list", list);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            }
        });

        try {
            // Any exception from the size lookup is caught and printed, and the label keeps its
            // layout text.
            String totalCacheSize = DataCleanManager.getTotalCacheSize(getContext());
            // The zero case is normalised from "0K" to "0KB"; any other value is shown as
            // returned.
            if (totalCacheSize.equals("0K")) {
                promoter3Huancundaixao.setText("0KB");
            } else {
                promoter3Huancundaixao.setText(totalCacheSize);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This stops lazyLoad from running loadData after the bound views are released by unbind.
        isViewCreated = false;
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
        // A resume refreshes only while the menu is visible and a token is stored; the first load
        // is left to lazyLoad.
        if (isGetData) {
            if (!TextUtils.isEmpty(AppUtils.getToken(getContext()))) {
                //获取用户信息
                pMe.PMes(Configs.vercoe + "", AppUtils.getToken(getContext()));
                pOrderNum.POrderNum(Configs.vercoe + "", AppUtils.getToken(getContext()), "7");

                // The identity is read again so the income and invite codes match the current
                // stored value.
                type = (String) SharedPreferencesUtils.getParam(getContext(), "identity", "");
                if (!TextUtils.isEmpty(type) && type.equals("患者推广员")) {
                    ptgyIncome.PTGYIncome(Configs.vercoe + "", AppUtils.getToken(getContext()), "4");
                    pInviteUserNum.PInviteUserNum(Configs.vercoe + "", AppUtils.getToken(getContext()), "1");
                } else {
                    ptgyIncome.PTGYIncome(Configs.vercoe + "", AppUtils.getToken(getContext()), "3");
                    pInviteUserNum.PInviteUserNum(Configs.vercoe + "", AppUtils.getToken(getContext()), "2");
                }
            }
        }

    }

    @Override
    public void setMenuVisibility(boolean menuVisible) {
        super.setMenuVisibility(menuVisible);
        // isGetData simply follows the flag passed in, so onResume refreshes only while this
        // page's menu is shown.
        if (menuVisible) {
            isGetData = true;
        } else {
            isGetData = false;
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Becoming visible marks the UI flag and tries lazyLoad; hiding only clears the flag.
        if (isVisibleToUser) {
            isUIVisible = true;
            lazyLoad();
        } else {
            isUIVisible = false;
        }
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            //退出登录
            case R.id.promoter3_tuichudneglu:
                // An earlier popup is dismissed before a new window is built below.
                if (popupWindow != null) {
                    popupWindow.dismiss();
                    popupWindow = null;
                }
                // The popup is inflated through the host activity's inflater service with no
                // parent.
                LayoutInflater layoutInflater = (LayoutInflater)
                        getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                View popupView = layoutInflater.inflate(R.layout.popupwindow_layout, null);
                TextView qvxiao = (TextView) popupView.findViewById(R.id.popupwind_qvxiao);
                TextView queding = (TextView) popupView.findViewById(R.id.popupwind_queding);
                TextView textView = (TextView) popupView.findViewById(R.id.popupwind_text);
                // The confirm popup reuses popupwindow_layout; only its message text is set here.
                textView.setText("是否退出登录?");
                //修改背景色
                backgroundAlpha(0.6f);
                //设置弹出窗体的宽
                int width = ViewGroup.LayoutParams.MATCH_PARENT;
                //设置弹出窗体的高
                int height = ViewGroup.LayoutParams.WRAP_CONTENT;
                // The popup fills the width and wraps its height; the window behind it is dimmed
                // to 0.6 just before.
                popupWindow = new PopupWindow(popupView, width, height);
                //显示PopupWindow
                popupWindow.showAtLocation(promoter3Linearlayout2, Gravity.CENTER, 0, 0);
                // Outside taps are ignored and the popup is focusable, so it is closed only
                // through its own buttons; the popup is also handed to PromoterActivity.
                popupWindow.setOutsideTouchable(false);
                popupWindow.setFocusable(true);
                ((PromoterActivity) getActivity()).setComparePop(popupWindow);
                // 取消按钮监听
                qvxiao.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Cancelling restores full opacity before dismissing, undoing the 0.6 dim.
                        backgroundAlpha(1.0f);
                        popupWindow.dismiss();
                    }
                });
                queding.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Confirming sends the logout request with the stored token; navigation or
                        // a toast follows in VExit.
                        pExit.PExit(Configs.vercoe + "", AppUtils.getToken(getContext()));
                    }
                });

                break;
                //修改密码
            case R.id.promoter3_mima:
                //在设置里面 修改密码
                if (Configs.Utils.isFastClick()) {
                    //在设置里面 修改密码
                    intent = new Intent(getActivity(), ResetActivity.class);
                    // The reset screen gets phones, which holds a number only once VMe has
                    // returned a non-empty mobile number.
                    intent.putExtra("phones", phones);
                    startActivity(intent);
                }
                break;
                //关于我们
            case R.id.promoter3_guanyv:
                if (Configs.Utils.isFastClick()) {
                    intent = new Intent(getActivity(), GYMEActivity.class);
                    // The about screen receives RegID "2".
                    intent.putExtra("RegID", "2");
                    startActivity(intent);
                }
                break;
                //帮助反馈
            case R.id.promoter3_bangzhufankui:
                if (Configs.Utils.isFastClick()) {
                    intent = new Intent(getActivity(), YJFKActivity.class);
                    startActivity(intent);
                }
                break;
                //消息提醒
            case R.id.promoter3_msgtixing:
                if (Configs.Utils.isFastClick()) {
                    intent = new Intent(getContext(), MaseeageActivity.class);
                    // The message screen is started through the fragment's context, not through
                    // the activity.
                    getContext().startActivity(intent);
                }
                break;
                //清楚缓存
            case R.id.promoter3_qingchuhuancun:
                if (Configs.Utils.isFastClick()) {
                    // The cache is cleared first, then the size is read again, so the label shows
                    // what is left after clearing.
                    DataCleanManager.clearAllCache(getContext());
                    try {
                        String totalCacheSize = DataCleanManager.getTotalCacheSize(getContext());
                        if (totalCacheSize.equals("0K")) {
                            promoter3Huancundaixao.setText("0KB");
                        } else {
                            promoter3Huancundaixao.setText(totalCacheSize);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
                //订单
            case R.id.promoter3_dingdan:
                if (Configs.Utils.isFastClick()) {
                    intent = new Intent(getActivity(), MyOrderActivity.class);
                    intent.putExtra("type", "推广员");
                    startActivity(intent);
                    // The host activity is finished after the order screen starts, so going back
                    // does not return to this page.
                    getActivity().finish();
                }
                break;
                //收藏
            case R.id.promoter3_shouchang:
                if (Configs.Utils.isFastClick()) {
                    intent = new Intent(getActivity(), MyCollectionActivity.class);
                    intent.putExtra("type", "推广员");
                    startActivity(intent);
                }
                break;
                //收入详情
            case R.id.promoter3_sr_linear:
                if (Configs.Utils.isFastClick()) {
                    intent = new Intent(getActivity(), MyIncomeActivity.class);
                    intent.putExtra("MeFLnkID", MeFLnkID);
                    intent.putExtra("RevenueDetails", "收入详情");
                    // Price is the value VTGYIncome last computed, or 0.0 before any income
                    // result.
                    intent.putExtra("Price", Price);
                    intent.putExtra("type", type);
                    // The name is read from the label, so it is whatever VMe last displayed.
                    intent.putExtra("names", promoter3Name.getText().toString());
                    intent.putExtra("BenrenPhotoUrl", BenrenPhotoUrl);
                    startActivity(intent);
                }
                break;

                //邀请邀请
            case R.id.promoter3_yqm:
                if (Configs.Utils.isFastClick()) {
                    // Without an invite code from VMe, a toast asking the user to contact an
                    // administrator is shown instead.
                    if (!TextUtils.isEmpty(yqm)) {
                        intent = new Intent(getActivity(), YQMActivity.class);
                        intent.putExtra("yqm", yqm);
                        intent.putExtra("Phootourl", Phootourl);
                        intent.putExtra("name", promoter3Name.getText().toString());
                        intent.putExtra("phone", phone);
                        intent.putExtra("type", "推广员");
                        startActivity(intent);
                    } else {
                        Toast.makeText(getContext(), "请联系管理人员", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
                //已推广数据
            case R.id.promoter3_ys_linear:
                if (Configs.Utils.isFastClick()) {
                    // Patient promoters open the bound-user data screen and also receive type;
                    // every other identity opens the invited-doctor screen.
                    if (!TextUtils.isEmpty(type) && type.equals("患者推广员")) {
                        intent = new Intent(getActivity(), BindUserDataActivity.class);
                        intent.putExtra("MeFLnkID", MeFLnkID);
                        intent.putExtra("BenrenPhotoUrl", BenrenPhotoUrl);
                        intent.putExtra("type", type);
                        startActivity(intent);
                    } else {
                        intent = new Intent(getActivity(), InviteDoctorDataActivity.class);
                        intent.putExtra("MeFLnkID", MeFLnkID);
                        intent.putExtra("BenrenPhotoUrl", BenrenPhotoUrl);
                        startActivity(intent);
                    }
                }
                break;
                //编辑资料
            case R.id.promoter3_linear:
                if (Configs.Utils.isFastClick() && !userBeanList.isEmpty()) {
                    intent = new Intent(getActivity(), EditInformationActivity.class);
                    // This requires a profile from VMe with status 200. With an empty list the
                    // edit screen is not opened.
                    intent.putExtra("NickName", userBeanList.get(0).getUser().getNickName());
                    intent.putExtra("MobileNo", userBeanList.get(0).getUser().getMobileNo());
                    intent.putExtra("Sex", userBeanList.get(0).getUser().getSex());
                    intent.putExtra("img", userBeanList.get(0).getUser().getPhotoUrl());
                    startActivity(intent);
                }
                break;
                //编辑资料
            case R.id.promoter3_xinxi_linear:
                // This is the same edit flow as promoter3_linear, guarded in the same way by a
                // non-empty profile list.
                if (Configs.Utils.isFastClick() && !userBeanList.isEmpty()) {
                    intent = new Intent(getActivity(), EditInformationActivity.class);
                    intent.putExtra("NickName", userBeanList.get(0).getUser().getNickName());
                    intent.putExtra("MobileNo", userBeanList.get(0).getUser().getMobileNo());
                    intent.putExtra("Sex", userBeanList.get(0).getUser().getSex());
                    intent.putExtra("img", userBeanList.get(0).getUser().getPhotoUrl());
                    startActivity(intent);
                }
                break;
                //绑定账号
            case R.id.promoter3_bangdingzhanghu:
                // Unlike most rows, the bank row has no isFastClick guard.
                intent = new Intent(getActivity(), BankActivity.class);
                intent.putExtra("type", "推广员");
                intent.putExtra("names", promoter3Name.getText().toString());
                startActivity(intent);
                break;
            case R.id.promoter3_shoujihao:
                if (Configs.Utils.isFastClick()) {
                    // The phone-edit screen opens only after phone has been filled from a loaded
                    // profile.
                    if (phone.length() > 0) {
                        intent = new Intent(getContext(), EditPhoneActivity.class);
                        intent.putExtra("editphone", phone);
                        startActivity(intent);
                    }
                }
                break;
        }
    }

    //当前页面背景色
    public void backgroundAlpha(float bgAlpha) {
        // The host window's alpha is changed, so every part of the activity is dimmed (0.6 for the
        // popup) or restored (1.0).
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = bgAlpha;//透明度
        getActivity().getWindow().setAttributes(lp);
    }

    @Override
    public void VExit(String msg) {
        // Success is detected by exact match with the server message; any other text is shown as a
        // toast and the user stays logged in.
        if (msg.equals("Token成功注销！")) {
            //清除token
            SharedPreferencesUtils.clearAll(getContext(), "token");
            Intent intent = new Intent(getActivity(), LogeActivity.class);
            startActivity(intent);
            getActivity().finish();
        } else {
            Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void VDict(DictBean bean) {

    }

    @Override
    public void VMe(DoctorMyMeBean bean) {
        // Only a status-200 profile updates state; any other status leaves the earlier fields and
        // views unchanged.
        if (bean.getStatus() == 200) {
            userBeanList.clear();
            userBeanList.add(bean);
            promoter3Name.setText("" + bean.getUser().getNickName());
            phone = "" + bean.getUser().getMobileNo();
            // The invite code and phones are replaced only by non-empty values, so an earlier
            // value survives a profile that lacks them.
            if (!TextUtils.isEmpty(bean.getUser().getMyCode())) {
                yqm = "" + bean.getUser().getMyCode();
            }
            if (!TextUtils.isEmpty(bean.getUser().getMobileNo())) {
                phones = bean.getUser().getMobileNo();
                promoter3Phone.setText("" + phones);
            }
            // Phootourl is always prefixed with the settings URL, even when the path is empty,
            // unlike PhotoUrl.
            Phootourl = AppUtils.getSettings(getContext()) + bean.getUser().getPhotoUrl();
            // A non-empty path loads the remote avatar and enables zoom; an empty one shows the
            // bundled ic_launcher2 image.
            if (bean.getUser().getPhotoUrl().length() > 0) {
                PhotoUrl = bean.getUser().getPhotoUrl();
                Glide.with(PromoterFragment3.this)
                        .load(AppUtils.getSettings(getContext()) + bean.getUser().getPhotoUrl())
                        .into(promoter3Image);
            } else {
                Glide.with(PromoterFragment3.this)
                        .load(R.mipmap.ic_launcher2)
                        .into(promoter3Image);
            }
            MeFLnkID = bean.getUser().getFLnkID();

            BenrenPhotoUrl = AppUtils.getSettings(getContext()) + bean.getUser().getPhotoUrl();
        }
    }

    @Override
    public void VNotice(String msg) {
        // A "200" reply shows a toast saying the app is already the latest version; any other
        // reply is ignored.
        if (msg.equals("200"))
            Toast.makeText(getContext(), "当前为最新版本", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void VInviteUserNum(int msg) {
        // The invite count is shown as a plain number; which count it is depends on code "1" or
        // "2" from the request.
        promoter3YsText.setText("" + msg);
    }

    @Override
    public void VTGYIncome(int amount) {
        // Price comes from Arith.mul with 0.01 and the amount, and is stored for the income
        // screen. The label uses the double's default string, so 12.5 shows as ￥12.5, not ￥12.50.
        Price = Arith.mul(0.01, amount);
        promoter3SrText.setText("￥" + Price);
    }

    @Override
    public void VOrderNum(int msg) {
        // The order count from request code "7" is shown as a plain number.
        promoter3DdText.setText(""+msg);
    }
}
