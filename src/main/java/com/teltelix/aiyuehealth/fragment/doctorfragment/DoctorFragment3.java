/*
 * Shows the signed-in doctor's "me" page: name, avatar, certification state, title and department
 * names, income, bound-patient and invited-doctor counts, cache size, and a menu that starts other
 * activities. Loading is lazy: loadData runs only after both onCreateView has built the view and
 * setUserVisibleHint has reported the page visible. loadData wires the click handlers, creates one
 * MyPresenter per contract and sends four requests, whose replies come back through the V*
 * callbacks. VMe stores the profile in fields and starts a two-step dictionary lookup in VDict,
 * kept in step by biaoji. onStart sends the four requests again while the menu is visible and a
 * token exists. The logout and customer-service rows open a dimmed confirmation PopupWindow, and a
 * confirmed logout ends in VExit.
 */
package com.teltelix.aiyuehealth.fragment.doctorfragment;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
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
import com.teltelix.aiyuehealth.activity.doctor.DoctorActivity;
import com.teltelix.aiyuehealth.activity.doctor.MEDocrtorFGActivity;
import com.teltelix.aiyuehealth.activity.doctor.MyIncomeActivity;
import com.teltelix.aiyuehealth.activity.doctor.QualiActivity;
import com.teltelix.aiyuehealth.activity.doctor.YQMActivity;
import com.teltelix.aiyuehealth.activity.doctor.customerservice.BindUserDataActivity;
import com.teltelix.aiyuehealth.activity.doctor.customerservice.InviteDoctorDataActivity;
import com.teltelix.aiyuehealth.activity.patient.my.EditPhoneActivity;
import com.teltelix.aiyuehealth.activity.patient.my.GYMEActivity;
import com.teltelix.aiyuehealth.activity.patient.my.MaseeageActivity;
import com.teltelix.aiyuehealth.activity.patient.my.MyCollectionActivity;
import com.teltelix.aiyuehealth.activity.patient.my.MyOrderActivity;
import com.teltelix.aiyuehealth.activity.patient.my.YJFKActivity;
import com.teltelix.aiyuehealth.activity.patient.shop.ZoomImageViewActivity;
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

public class DoctorFragment3 extends Fragment implements View.OnClickListener, ContractInterface.VPatient.VExit, ContractInterface.VDoctor.VNotice,
        ContractInterface.VPatient.VDoctMe, ContractInterface.VPatient.VDict, ContractInterface.VPatient.VBindUserNum,
        ContractInterface.VPatient.VInviteUserNum, ContractInterface.VPatient.VDoctorIncome {

    @BindView(R.id.doctor3_image)
    public CustomRoundAngleImageView doctor3Image;
    @BindView(R.id.doctor3_renzhengimg)
    public ImageView doctor3Renzhengimg;
    @BindView(R.id.doctor3_renzheng)
    public TextView doctor3Renzheng;
    @BindView(R.id.linearlayout2)
    public LinearLayout linearlayout2;
    /**
     * All seven presenters are created in loadData, so they stay null until the first lazy load
     * has run.
     */
    public ContractInterface.PPatient.PExit pExit;
    public ContractInterface.PDoctor.PdoctrNotice pNotice;
    public ContractInterface.PPatient.PDoctMe pMe;
    public ContractInterface.PPatient.PDict pDict;
    public ContractInterface.PPatient.PBindUserNum pBindUserNum;
    public ContractInterface.PPatient.PInviteUserNum pInviteUserNum;
    public ContractInterface.PPatient.PDoctorIncome pDoctorIncome;
    @BindView(R.id.doctor3_name)
    public TextView doctor3Name;
    @BindView(R.id.doctor3_shoujihao)
    public RelativeLayout doctor3Shoujihao;
    @BindView(R.id.doctor3_dingdan)
    public RelativeLayout doctor3Dingdan;
    @BindView(R.id.doctor3_shouchang)
    public RelativeLayout doctor3Shouchang;
    @BindView(R.id.doctor3_mima)
    public RelativeLayout doctor3Mima;
    @BindView(R.id.doctor3_lxkf)
    public RelativeLayout doctor3Lxkf;
    @BindView(R.id.doctor3_guanyv)
    public RelativeLayout doctor3Guanyv;
    @BindView(R.id.doctor3_msgtixing)
    public RelativeLayout doctor3Msgtixing;
    @BindView(R.id.doctor3_qingchuhuancun)
    public RelativeLayout doctor3Qingchuhuancun;
    @BindView(R.id.doctor3_huancundaixao)
    public TextView doctor3Huancundaixao;
    @BindView(R.id.doctor3_bangzhufankui)
    public RelativeLayout doctor3Bangzhufankui;
    @BindView(R.id.doctor3_tuichudneglu)
    public RelativeLayout doctor3Tuichudneglu;
    @BindView(R.id.doctor3_zhiwei)
    public TextView doctor3Zhiwei;
    @BindView(R.id.doctor3_zhiwu)
    public TextView doctor3Zhiwu;
    @BindView(R.id.doctor3_xinxi)
    public ImageView doctor3Xinxi;
    @BindView(R.id.doctor3_linear)
    public LinearLayout doctor3Linear;
    @BindView(R.id.doctor3_xinxi_linear)
    public LinearLayout doctor3XinxiLinear;
    @BindView(R.id.doctor3_sr_text)
    public TextView doctor3SrText;
    @BindView(R.id.doctor3_hz_text)
    public TextView doctor3HzText;
    @BindView(R.id.doctor3_ys_text)
    public TextView doctor3YsText;
    @BindView(R.id.doctor3_sr_linear)
    public LinearLayout doctor3SrLinear;
    @BindView(R.id.doctor3_hz_linear)
    public LinearLayout doctor3HzLinear;
    @BindView(R.id.doctor3_ys_linear)
    public LinearLayout doctor3YsLinear;
    @BindView(R.id.doctor3_yqm)
    public RelativeLayout doctor3Yqm;
    /**
     * Mobile number, set only when the profile has a non-empty one; passed to ResetActivity for
     * the password change.
     */
    public String phones;
    /**
     * ZYCH value from the profile, compared by int against each DictID of the YSXX_ZC list in
     * VDict.
     */
    public int zhicheng;
    /**
     * ZYKS value from the profile, compared as a string with DictID + "" in VDict, so "12" matches
     * an ID of 12.
     */
    public String ZYKS;
    public int keshi;
    /**
     * Holds at most one bean, the latest profile whose status was 200; the profile rows read index
     * 0 and do nothing while the list is empty.
     */
    public List<DoctorMyMeBean> userBeanList = new ArrayList<>();
    /**
     * The one confirmation dialog this page may show; each new dialog first dismisses and drops
     * the previous one.
     */
    public PopupWindow popupWindow;
    /**
     * Invite code; it stays empty until a profile arrives with a non-empty code, and while empty
     * the invite row only shows a toast.
     */
    public String yqm = "";
    /**
     * Settings prefix joined with the photo path, forwarded to YQMActivity; it is built even when
     * the path is empty.
     */
    public String Phootourl;
    /**
     * State of the dictionary chain; the VDict comment gives its values.
     */
    public int biaoji = 0;
    /**
     * Account link ID from the profile, forwarded to the income, patient and invite screens.
     */
    public String MeFLnkID = "";
    /**
     * Relative photo path, set only when non-empty; the avatar click does nothing until it is set.
     */
    public String PhotoUrl;
    /**
     * Full avatar address (settings prefix plus path), forwarded to the income, patient and invite
     * screens.
     */
    public String BenrenPhotoUrl = "";
    /**
     * Mirrors setMenuVisibility and gates the refresh in onStart.
     */
    public boolean isGetData = false;
    /**
     * Income after scaling by 0.01 in VDoctorIncome; also sent as a double extra to
     * MyIncomeActivity.
     */
    public double Price = 0;
    /**
     * Mobile number from the profile; while it is empty, the phone-change row does nothing.
     */
    public String phone = "";
    /**
     * Sent as the string "2" in the third argument of every PInviteUserNum call.
     */
    public int bj = 2;
    @BindView(R.id.doctor3_yinhang)
    public RelativeLayout doctor3Yinhang;
    /**
     * Set true in onCreateView and false in onDestroyView; lazyLoad needs it together with
     * isUIVisible.
     */
    public boolean isViewCreated;
    /**
     * Set from setUserVisibleHint; lazyLoad clears it after loading.
     */
    public boolean isUIVisible;
    public Unbinder unbinder;
    public Handler handler = new Handler();

    //允许懒加载
    private void lazyLoad() {
        // Both flags must hold, because the view hint can arrive before or after onCreateView, and
        // loadData touches the bound views.
        if (isViewCreated && isUIVisible) {
            loadData();
            //数据加载完毕,恢复标记,防止重复加载
            isViewCreated = true;
            // Clearing isUIVisible means the next load needs another setUserVisibleHint(true);
            // isViewCreated stays true, so each later visible hint while the view lives runs
            // loadData again.
            isUIVisible = false;
        }
    }


    /**
     * Registers this fragment as the click handler for every row, creates the presenters, sends
     * the first round of requests, sets up the avatar zoom and shows the current cache size.
     */
    private void loadData() {
        doctor3Shoujihao.setOnClickListener(this);
        doctor3Tuichudneglu.setOnClickListener(this);
        doctor3Mima.setOnClickListener(this);
        doctor3Guanyv.setOnClickListener(this);
        doctor3Bangzhufankui.setOnClickListener(this);
        doctor3Msgtixing.setOnClickListener(this);
        doctor3Qingchuhuancun.setOnClickListener(this);
        doctor3Xinxi.setOnClickListener(this);
        doctor3Linear.setOnClickListener(this);
        doctor3XinxiLinear.setOnClickListener(this);
        doctor3Renzheng.setOnClickListener(this);
        doctor3Dingdan.setOnClickListener(this);
        doctor3Shouchang.setOnClickListener(this);
        doctor3SrLinear.setOnClickListener(this);
        doctor3HzLinear.setOnClickListener(this);
        doctor3YsLinear.setOnClickListener(this);
        doctor3Yqm.setOnClickListener(this);
        doctor3Yinhang.setOnClickListener(this);
        doctor3Lxkf.setOnClickListener(this);

        // Each presenter gets this fragment as its view, so its reply arrives in the matching V*
        // method below.
        pExit = new MyPresenter<>(this);
        pNotice = new MyPresenter<>(this);
        pMe = new MyPresenter<>(this);
        pDict = new MyPresenter<>(this);
        pBindUserNum = new MyPresenter<>(this);
        pInviteUserNum = new MyPresenter<>(this);
        pDoctorIncome = new MyPresenter<>(this);

        // The four requests carry the version and token; their replies go to VMe, VBindUserNum,
        // VInviteUserNum and VDoctorIncome, and only VMe goes on to the dictionary requests.
        pMe.PMes(Configs.vercoe + "", AppUtils.getToken(getContext()));
        pBindUserNum.PBindUserNum(Configs.vercoe + "", AppUtils.getToken(getContext()));
        pInviteUserNum.PInviteUserNum(Configs.vercoe + "", AppUtils.getToken(getContext()), bj + "");
        pDoctorIncome.PDoctorIncome(Configs.vercoe + "", AppUtils.getToken(getContext()));
        // Opens the zoom viewer with a one-item list at position "0"; the list holds the relative
        // path as stored in PhotoUrl.
        doctor3Image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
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
        // If the size lookup throws, the stack trace is printed and the label keeps its layout
        // text.
        try {
            //进去页面查询缓存大小
            String totalCacheSize = DataCleanManager.getTotalCacheSize(getContext());
            // The helper's "0K" result is shown as "0KB"; any other result is shown exactly as
            // returned.
            if (totalCacheSize.equals("0K")) {
                doctor3Huancundaixao.setText("0KB");
            } else {
                doctor3Huancundaixao.setText(totalCacheSize);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void VBindUserNum(int VBindUserNum) {
        // The int is turned into text with + "", so 0 shows as "0".
        doctor3HzText.setText(VBindUserNum + "");
    }

    /**
     * biaoji records which dictionary this response belongs to. 1 means the YSXX_ZC list, matched
     * by int ID against zhicheng; it then requests YSXX_KS and moves to 2. 2 means that second
     * list, matched against ZYKS. A reply of the other list (Me? is sent twice when the page shows,
     * so two chains can cross) or any other value is ignored.
     */
    @Override
    public void VDict(DictBean dictBean) {
        // A reply is handled only when its list is non-empty and the DictTypeID of the first entry
        // names the list that biaoji expects; every other reply is dropped.
        if (biaoji == 1 && !dictBean.getData().isEmpty() && "YSXX_ZC".equals(dictBean.getData().get(0).getDictTypeID())) {
            for (int i = 0; i < dictBean.getData().size(); i++) {
                // The loop does not stop at a hit, so with duplicate IDs the last match wins; with
                // no match the title keeps its old text.
                if (zhicheng == dictBean.getData().get(i).getDictID()) {
                    doctor3Zhiwei.setText(dictBean.getData().get(i).getDictName());
                }
            }
            // biaoji moves to 2 before the department list is requested, so the reply to that
            // request passes the second branch.
            biaoji = 2;
            pDict.PDict(Configs.vercoe + "", AppUtils.getToken(getContext()), "YSXX_KS");
        } else if (biaoji == 2 && !dictBean.getData().isEmpty() && "YSXX_KS".equals(dictBean.getData().get(0).getDictTypeID())) {

            //科室
            Log.e("----------------", "VDict: " + ZYKS);
            for (int i = 0; i < dictBean.getData().size(); i++) {
                // Same scan as for the title: last match wins, and no match leaves the department
                // text unchanged.
                if (ZYKS.equals(dictBean.getData().get(i).getDictID() + "")) {
                    doctor3Zhiwu.setText(dictBean.getData().get(i).getDictName());
                }
            }
        }
    }

    @Override
    public void VDoctorIncome(int VDoctorIncome) {
        // The service reports an int that is scaled by 0.01, e.g. 12345 becomes 123.45 and shows
        // as "￥123.45"; 100 becomes 1.0 and shows as "￥1.0".
        Price = Arith.mul(0.01, VDoctorIncome);
        doctor3SrText.setText("￥" + Price);
    }

    @Override
    public void VExit(String VExit) {
        //VExit请求返回信息
        if (VExit.equals("Token成功注销！")) {
            SharedPreferencesUtils.clearAll(getContext(), "token");
            Intent intent = new Intent(getActivity(), LogeActivity.class);
            startActivity(intent);
            getActivity().finish();
        } else {
            Toast.makeText(getContext(), VExit, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void VInviteUserNum(int VInviteUserNum) {
        // Invited-doctor count, requested with bj as its third argument.
        doctor3YsText.setText(VInviteUserNum + "");
    }

    @Override
    public void VMe(DoctorMyMeBean doctorMyMeBean) {

        // A reply with any status other than 200 leaves every field and view unchanged.
        if (doctorMyMeBean.getStatus() == 200) {
            // Clearing before adding keeps exactly one profile in the list, which the profile rows
            // read at index 0.
            userBeanList.clear();
            userBeanList.add(doctorMyMeBean);
            doctor3Name.setText(doctorMyMeBean.getUser().getNickName() + "");
            phone = doctorMyMeBean.getUser().getMobileNo() + "";
            // An empty code keeps the earlier yqm, so a code already loaded is not wiped.
            if (!TextUtils.isEmpty(doctorMyMeBean.getUser().getMyCode())) {
                yqm = doctorMyMeBean.getUser().getMyCode() + "";
            }
            zhicheng = doctorMyMeBean.getDetail().getZYCH();
            keshi = doctorMyMeBean.getDetail().getHospitalID();
            ZYKS = doctorMyMeBean.getDetail().getZYKS();
            if (!TextUtils.isEmpty(doctorMyMeBean.getUser().getMobileNo())) {
                phones = doctorMyMeBean.getUser().getMobileNo();
            }
            // Starts the dictionary chain with the title list; VDict then asks for the department
            // list.
            pDict.PDict(Configs.vercoe + "", AppUtils.getToken(getContext()), "YSXX_ZC");
            biaoji = 1;
            Phootourl = AppUtils.getSettings(getContext()) + doctorMyMeBean.getUser().getPhotoUrl();
            // An empty path shows the launcher icon and leaves PhotoUrl as it was, so an earlier
            // photo can still be zoomed.
            if (doctorMyMeBean.getUser().getPhotoUrl().length() > 0) {
                PhotoUrl = doctorMyMeBean.getUser().getPhotoUrl();
                Glide.with(this).load(AppUtils.getSettings(getContext()) + doctorMyMeBean.getUser().getPhotoUrl()).into(doctor3Image);
            } else {
                Glide.with(this).load(R.mipmap.ic_launcher2).into(doctor3Image);
            }

            // State 0 shows the certify link and its icon; 1 shows a toast and hides the link; 2
            // hides the link and plays an animated GIF; any other value leaves both views as they
            // were.
            if (doctorMyMeBean.getDetail().getState() == 0) {
                doctor3Renzheng.setVisibility(View.VISIBLE);
                Glide.with(getActivity()).load(R.mipmap.doctor3_renzhengimg_weirenzheng).into(doctor3Renzhengimg);
            } else if (doctorMyMeBean.getDetail().getState() == 1) {
                Toast.makeText(getContext(), "审核中", Toast.LENGTH_SHORT).show();
                doctor3Renzheng.setVisibility(View.GONE);
                Glide.with(getActivity()).load(R.mipmap.doctor3_renzhengimg_shenhezhong).into(doctor3Renzhengimg);
            } else if (doctorMyMeBean.getDetail().getState() == 2) {
                doctor3Renzheng.setVisibility(View.GONE);
                Glide.with(getActivity()).asGif().load(R.drawable.renzheng).into(doctor3Renzhengimg);
            }
            MeFLnkID = doctorMyMeBean.getUser().getFLnkID();
            // Built the same way as Phootourl and forwarded to the income, patient and invite
            // screens.
            BenrenPhotoUrl = AppUtils.getSettings(getContext()) + doctorMyMeBean.getUser().getPhotoUrl();
        }

    }

    @Override
    public void VNotice(String Notice) {
        // Only the exact reply "200" gives the up-to-date toast; any other reply is ignored.
        if (Notice.equals("200")) {
            Toast.makeText(getContext(), "当前为最新版本", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Sets the host window's alpha, where 0.0 is clear and 1.0 is opaque; the dialogs pass 0.6
     * when they open and 1 when one of their buttons is pressed.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getActivity().getWindow().setAttributes(lp);
    }

    @Override
    public void onClick(View view) {
        // Most branches pass through Configs.Utils.isFastClick before acting; the
        // customer-service, logout and bank-card branches do not.
        switch (view.getId()) {
            case R.id.doctor3_shoujihao:
                //换绑手机号
                if (Configs.Utils.isFastClick()) {
                    // With no number loaded yet there is nothing to edit, so the click is dropped.
                    if (phone.length() > 0) {
                        Intent intent = new Intent(getContext(), EditPhoneActivity.class);
                        intent.putExtra("editphone", phone);
                        startActivity(intent);
                    }
                }
                break;
            case R.id.doctor3_dingdan:
                //我的订单
                if (Configs.Utils.isFastClick()) {
                    Intent intent = new Intent(getActivity(), MyOrderActivity.class);
                    intent.putExtra("type", "医生端");
                    startActivity(intent);
                    // Unlike the other rows, this one also finishes the host activity after
                    // starting the order list.
                    getActivity().finish();
                }
                break;
            case R.id.doctor3_shouchang:
                //收藏
                if (Configs.Utils.isFastClick()) {
                    Intent intent = new Intent(getActivity(), MyCollectionActivity.class);
                    intent.putExtra("type", "医生端");
                    startActivity(intent);
                }
                break;
            case R.id.doctor3_mima:

                //密码
                if (Configs.Utils.isFastClick()) {
                    Intent intent = new Intent(getActivity(), ResetActivity.class);
                    intent.putExtra("phones", phones);
                    startActivity(intent);
                }

                break;
            case R.id.doctor3_lxkf:
                //联系客服  需要屏幕变暗
                //获取PopupWindow布局
                if (popupWindow != null) {
                    popupWindow.dismiss();
                    popupWindow = null;
                }
                // The window is dimmed before the dialog appears and restored by either dialog
                // button.
                backgroundAlpha(0.6f);
                LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                View view2 = inflater.inflate(R.layout.popupwindow_layout, null);
                TextView quxiao = view2.findViewById(R.id.popupwind_qvxiao);
                TextView queding1 = view2.findViewById(R.id.popupwind_queding);
                TextView textView = view2.findViewById(R.id.popupwind_text);
                textView.setText("是否联系客服?");
                // Full-width, content-height dialog centred over linearlayout2; focusable, and
                // touches outside it do not close it.
                popupWindow = new PopupWindow(view2, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                popupWindow.showAtLocation(linearlayout2, Gravity.CENTER, 0, 0);
                popupWindow.setOutsideTouchable(false);
                popupWindow.setFocusable(true);
                ((DoctorActivity) getActivity()).setComparePop(popupWindow);

                //取消
                quxiao.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        backgroundAlpha(1f);
                        if (popupWindow != null) {
                            popupWindow.dismiss();
                        }
                    }
                });

                //联系客服
                queding1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        backgroundAlpha(1f);
                        popupWindow.dismiss();
                        // ACTION_DIAL only opens the dialer with the number filled in; the user
                        // still has to place the call.
                        Intent intent = new Intent(Intent.ACTION_DIAL);
                        Uri data = Uri.parse("tel:" + "02500000000");
                        intent.setData(data);
                        startActivity(intent);
                    }
                });
                break;
            case R.id.doctor3_guanyv:
                //关于我们
                if (Configs.Utils.isFastClick()) {
                    Intent intent = new Intent(getActivity(), GYMEActivity.class);
                    intent.putExtra("RegID", "2");
                    startActivity(intent);
                }
                break;
            case R.id.doctor3_bangzhufankui:
                //帮助和反馈
                if (Configs.Utils.isFastClick()) {
                    Intent intent = new Intent(getActivity(), YJFKActivity.class);
                    startActivity(intent);
                }

                break;
            case R.id.doctor3_msgtixing:
                //消息提醒
                if (Configs.Utils.isFastClick()) {
                    Intent intent = new Intent(getContext(), MaseeageActivity.class);
                    getContext().startActivity(intent);
                }

                break;
            case R.id.doctor3_qingchuhuancun:
                //清除缓存
                if (Configs.Utils.isFastClick()) {
                    // Clears the cache and then measures it again, so the label shows what
                    // remains, with the same "0K" to "0KB" rule as loadData.
                    DataCleanManager.clearAllCache(getContext());
                    try {
                        //查询缓存大小
                        String totalCacheSize = DataCleanManager.getTotalCacheSize(getContext());
                        if (totalCacheSize.equals("0K")) {
                            doctor3Huancundaixao.setText("0KB");
                        } else {
                            doctor3Huancundaixao.setText(totalCacheSize);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                break;
            case R.id.doctor3_tuichudneglu:
                //退出登录    需要屏幕变暗
                //获取PopupWindow布局
                if (popupWindow != null) {
                    popupWindow.dismiss();
                    popupWindow = null;
                }
                // Same popup layout and placement as the customer-service dialog, with its own
                // prompt text.
                LayoutInflater inflater2 = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                View view3 = inflater2.inflate(R.layout.popupwindow_layout, null);
                TextView quxiao1 = view3.findViewById(R.id.popupwind_qvxiao);
                TextView queding2 = view3.findViewById(R.id.popupwind_queding);
                TextView text = view3.findViewById(R.id.popupwind_text);
                text.setText("是否退出登录?");
                backgroundAlpha(0.6f);
                popupWindow = new PopupWindow(view3, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                popupWindow.showAtLocation(linearlayout2, Gravity.CENTER, 0, 0);
                popupWindow.setOutsideTouchable(false);
                popupWindow.setFocusable(true);
                ((DoctorActivity) getActivity()).setComparePop(popupWindow);

                //取消
                quxiao1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        backgroundAlpha(1f);
                        // Cancel only restores the dim and closes the dialog; nothing is sent.
                        popupWindow.dismiss();
                    }
                });

                //确定退出
                queding2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        backgroundAlpha(1f);
                        popupWindow.dismiss();
                        // Confirm sends the logout request; what happens next depends on the
                        // message VExit receives.
                        pExit.PExit(Configs.vercoe + "", AppUtils.getToken(getContext()));
                    }
                });

                break;
            case R.id.doctor3_linear:
                //跳转到我的
                if (Configs.Utils.isFastClick()) {
                    // The three profile rows send the same extras; note that "keshi" carries ZYCH,
                    // "dizhi" carries ZYKS and "address" carries HospitalID, so the receiving
                    // screen must use those keys as they stand.
                    if (userBeanList.size() > 0) {
                        Intent intent = new Intent(getContext(), MEDocrtorFGActivity.class);
                        intent.putExtra("NickName", userBeanList.get(0).getUser().getNickName());
                        intent.putExtra("Sex", userBeanList.get(0).getUser().getSex());
                        intent.putExtra("img", userBeanList.get(0).getUser().getPhotoUrl());
                        intent.putExtra("keshi", userBeanList.get(0).getDetail().getZYCH() + "");
                        intent.putExtra("dizhi", userBeanList.get(0).getDetail().getZYKS() + "");
                        intent.putExtra("address", userBeanList.get(0).getDetail().getHospitalID() + "");
                        intent.putExtra("YSZX", userBeanList.get(0).getDetail().getYSZX() + "");
                        intent.putExtra("YSJS", userBeanList.get(0).getDetail().getYSJS() + "");
                        startActivity(intent);
                    }
                }
                break;
            case R.id.doctor3_xinxi:
                //点击个人信息 跳转到我的
                if (Configs.Utils.isFastClick()) {
                    if (userBeanList.size() > 0) {
                        Intent intent = new Intent(getContext(), MEDocrtorFGActivity.class);
                        intent.putExtra("NickName", userBeanList.get(0).getUser().getNickName());
                        intent.putExtra("Sex", userBeanList.get(0).getUser().getSex());
                        intent.putExtra("img", userBeanList.get(0).getUser().getPhotoUrl());
                        intent.putExtra("keshi", userBeanList.get(0).getDetail().getZYCH() + "");
                        intent.putExtra("dizhi", userBeanList.get(0).getDetail().getZYKS() + "");
                        intent.putExtra("address", userBeanList.get(0).getDetail().getHospitalID() + "");
                        intent.putExtra("YSZX", userBeanList.get(0).getDetail().getYSZX() + "");
                        intent.putExtra("YSJS", userBeanList.get(0).getDetail().getYSJS() + "");
                        startActivity(intent);
                    }
                }
                break;
            case R.id.doctor3_xinxi_linear:
                if (Configs.Utils.isFastClick()) {
                    if (userBeanList.size() > 0) {
                        Intent intent = new Intent(getContext(), MEDocrtorFGActivity.class);
                        intent.putExtra("NickName", userBeanList.get(0).getUser().getNickName());
                        intent.putExtra("Sex", userBeanList.get(0).getUser().getSex());
                        intent.putExtra("img", userBeanList.get(0).getUser().getPhotoUrl());
                        intent.putExtra("keshi", userBeanList.get(0).getDetail().getZYCH() + "");
                        intent.putExtra("dizhi", userBeanList.get(0).getDetail().getZYKS() + "");
                        intent.putExtra("address", userBeanList.get(0).getDetail().getHospitalID() + "");
                        intent.putExtra("YSZX", userBeanList.get(0).getDetail().getYSZX() + "");
                        intent.putExtra("YSJS", userBeanList.get(0).getDetail().getYSJS() + "");
                        startActivity(intent);
                    }
                }
                break;
            case R.id.doctor3_sr_linear:
                //收入
                if (Configs.Utils.isFastClick()) {
                    Intent intent = new Intent(getActivity(), MyIncomeActivity.class);
                    intent.putExtra("MeFLnkID", MeFLnkID);
                    intent.putExtra("RevenueDetails", "收入详情");
                    // Sent as a double, the already scaled value from VDoctorIncome.
                    intent.putExtra("Price", Price);
                    intent.putExtra("names", doctor3Name.getText().toString());
                    intent.putExtra("BenrenPhotoUrl", BenrenPhotoUrl);
                    startActivity(intent);
                }
                break;
            case R.id.doctor3_hz_linear:
                //绑定患者
                if (Configs.Utils.isFastClick()) {
                    Intent intent = new Intent(getActivity(), BindUserDataActivity.class);
                    intent.putExtra("MeFLnkID", MeFLnkID);
                    intent.putExtra("BenrenPhotoUrl", BenrenPhotoUrl);
                    intent.putExtra("type", "医生端");
                    startActivity(intent);
                }
                break;
            case R.id.doctor3_ys_linear:
                //邀请医生
                if (Configs.Utils.isFastClick()) {
                    Intent intent = new Intent(getActivity(), InviteDoctorDataActivity.class);
                    intent.putExtra("MeFLnkID", MeFLnkID);
                    intent.putExtra("BenrenPhotoUrl", BenrenPhotoUrl);
                    startActivity(intent);
                }
                break;
            case R.id.doctor3_yqm:
                //我的医生邀请码
                if (Configs.Utils.isFastClick()) {
                    // With no invite code loaded, a toast is shown instead of the code screen.
                    if (TextUtils.isEmpty(yqm)) {
                        Toast.makeText(getContext(), "请联系管理人员", Toast.LENGTH_SHORT).show();
                    } else {
                        Intent intent = new Intent(getActivity(), YQMActivity.class);
                        intent.putExtra("yqm", yqm);
                        intent.putExtra("Phootourl", Phootourl);
                        intent.putExtra("name", doctor3Name.getText().toString());
                        // Title text filled in by the dictionary chain; it is the layout text if
                        // the chain has not finished.
                        intent.putExtra("Zhiwei", doctor3Zhiwei.getText().toString());
                        intent.putExtra("phone", phone);
                        intent.putExtra("type", "医生端");
                        startActivity(intent);
                    }
                }
                break;
            case R.id.doctor3_yinhang:
                //银行卡
                Intent intent = new Intent(getActivity(), BankActivity.class);
                intent.putExtra("type", "医生端");
                intent.putExtra("names", doctor3Name.getText().toString());
                startActivity(intent);

                break;
            case R.id.doctor3_renzheng:
                //认证
                if (Configs.Utils.isFastClick()) {
                    // Certification screen; the link is visible only while the profile state is 0.
                    Intent intent1 = new Intent(getContext(), QualiActivity.class);
                    startActivity(intent1);
                }

                break;
        }
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates with no parent, binds the views, marks the view as created, and then loads at
        // once only if the page was already marked visible.
        View view = View.inflate(getContext(), R.layout.fragment_doctor3, null);
        unbinder = ButterKnife.bind(this, view);
        isViewCreated = true;
        lazyLoad();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Closes any open dialog before the view goes away; the unbind runs last, so the bound
        // views stay valid until then.
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
        // Cleared so that a visible hint arriving while no view exists does not call loadData.
        isViewCreated = false;
        unbinder.unbind();
    }


    @Override
    public void onStart() {
        super.onStart();
        // Refreshes every time the page starts while its menu is visible and a token exists;
        // biaoji is reset to 1 so the title reply from the new chain is accepted.
        if (isGetData && !TextUtils.isEmpty(AppUtils.getToken(getContext()))) {
            biaoji = 1;
            pMe.PMes(Configs.vercoe + "", AppUtils.getToken(getContext()));
            pBindUserNum.PBindUserNum(Configs.vercoe + "", AppUtils.getToken(getContext()));
            pInviteUserNum.PInviteUserNum(Configs.vercoe + "", AppUtils.getToken(getContext()), bj + "");
            pDoctorIncome.PDoctorIncome(Configs.vercoe + "", AppUtils.getToken(getContext()));
        }

    }

    @Override
    public void setMenuVisibility(boolean menuVisible) {
        super.setMenuVisibility(menuVisible);
        // isGetData simply follows the menu visibility, true or false.
        if (menuVisible) {
            isGetData = true;
        } else {
            isGetData = false;
        }
    }

    //视图是否可见
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // A visible hint tries the lazy load; a hidden hint only clears the flag, so nothing is
        // loaded while the page is hidden.
        if (isVisibleToUser) {
            isUIVisible = true;
            lazyLoad();
        } else {
            isUIVisible = false;
        }
    }
}
