/*
 * Runs a patient home screen in a pager: once its view exists and the page is visible, loadData
 * builds the presenters, fires requests for the notice, profile, measurements, articles, menus,
 * banners and goods, and wires every click listener. The V* callbacks then fill bound views or
 * refill the lists that the adapters already hold, so a refill plus notifyDataSetChanged is enough
 * to redraw. Shared fields carry state between requests and replies: BelongID orders two menu
 * requests, biaoji and postion let one goods reply serve either the grid or a banner click, and
 * listpost tells the article-detail reply whether a list row or a banner was tapped. A non-empty
 * notice path opens an update popup that runs a permission check, a background download with
 * progress sent through a Handler, a signature check and finally an install intent.
 */
package com.teltelix.aiyuehealth.fragment.patientfragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Priority;
import com.google.gson.Gson;
import com.teltelix.aiyuehealth.Configs;
import com.teltelix.aiyuehealth.R;
import com.teltelix.aiyuehealth.activity.WebActivity;
import com.teltelix.aiyuehealth.activity.patient.CLMeasureActivity;
import com.teltelix.aiyuehealth.activity.patient.ShowActivity;
import com.teltelix.aiyuehealth.activity.patient.my.MaseeageActivity;
import com.teltelix.aiyuehealth.activity.patient.shop.ShopActivity;
import com.teltelix.aiyuehealth.activity.patient.show.MyFamilyRecordsActivity;
import com.teltelix.aiyuehealth.adapter.Fragment1JKSJAdapter;
import com.teltelix.aiyuehealth.adapter.GridViewAdapter;
import com.teltelix.aiyuehealth.adapter.TabFragmentReAdapter;
import com.teltelix.aiyuehealth.adapter.shangcheng.GridViewForScrollView;
import com.teltelix.aiyuehealth.bean.GoodsBean;
import com.teltelix.aiyuehealth.bean.GoodsDataBean;
import com.teltelix.aiyuehealth.bean.MeasureBean;
import com.teltelix.aiyuehealth.bean.MeasureDataBean;
import com.teltelix.aiyuehealth.bean.MyBanner;
import com.teltelix.aiyuehealth.bean.MyMeBean;
import com.teltelix.aiyuehealth.bean.PatientShowBanner;
import com.teltelix.aiyuehealth.bean.PatientShowBean;
import com.teltelix.aiyuehealth.bean.TabFragmentBean;
import com.teltelix.aiyuehealth.bean.TabFragmentDetailBean;
import com.teltelix.aiyuehealth.bean.XBannerBean;
import com.teltelix.aiyuehealth.contract.ContractInterface;
import com.teltelix.aiyuehealth.presenter.MyPresenter;
import com.teltelix.aiyuehealth.util.Arith;
import com.teltelix.aiyuehealth.view.GlideRoundTransform;
import com.teltelix.aiyuehealth.view.HorizonSlideRecycleView;
import com.stx.xhb.androidx.XBanner;
import com.stx.xhb.androidx.transformers.Transformer;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.util.AppUtils;

import com.bumptech.glide.request.RequestOptions;

import com.bumptech.glide.Glide;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

/**
 * One instance is passed to every MyPresenter built in loadData; the V* methods below are the
 * callbacks of the view interfaces it implements, and they run the display side of each request.
 */
public class Fragment1 extends Fragment implements ContractInterface.VPatient.VPatientShouw, ContractInterface.VPatient.VShowBanner, ContractInterface.VPatient.VMeasure, ContractInterface.VPatient.VShippGoods, ContractInterface.VPatient.VArticle, ContractInterface.VPatient.VArticleDetail, ContractInterface.VPatient.VMe, ContractInterface.VDoctor.VNotice {


    @BindView(R.id.fragment1_1_img)
    public ImageView fragment1Img;
    @BindView(R.id.fragment1_1_msg)
    public LinearLayout fragment11Msg;
    @BindView(R.id.fragment111_layout)
    public LinearLayout fragment1Layout;
    @BindView(R.id.banner_fragment1)
    public XBanner xBanner;
    @BindView(R.id.fragment1_wdzy_image)
    public ImageView fragment1WdzyImage;
    @BindView(R.id.fragment1_wdzy_text)
    public TextView fragment1WdzyText;
    @BindView(R.id.fragment1_wdzy_linear)
    public LinearLayout fragment1WdzyLinear;
    @BindView(R.id.fragment1_rmtj_text)
    public TextView fragment1RmtjText;
    @BindView(R.id.patient1_rmtj_btn)
    public Button patient1RmtjBtn;
    @BindView(R.id.patient1_rmtj)
    public LinearLayout patient1Rmtj;
    @BindView(R.id.patient1_GridView)
    public GridViewForScrollView patient1GridView;
    @BindView(R.id.fragment1_jktt_text)
    public TextView fragment1JkttText;
    @BindView(R.id.patient1_recylerview)
    public RecyclerView patient1Recylerview;
    @BindView(R.id.patient1_btn)
    public LinearLayout patient1Btn;
    @BindView(R.id.fragment1_wdzy_zwsj)
    public TextView fragment1WdzyZwsj;
    @BindView(R.id.fragment1_wdzy_recycler)
    public HorizonSlideRecycleView fragment1WdzyRecycler;
    @BindView(R.id.pull_to_refresh)
    public RelativeLayout pullToRefresh;
    @BindView(R.id.patient1_btns)
    public Button patient1Btns;
    @BindView(R.id.fragment1_jkdaimg)
    public ImageView fragment1Jkdaimg;
    @BindView(R.id.fragment1_jkdatext)
    public TextView fragment1Jkdatext;
    @BindView(R.id.fragment1_jkdalinear)
    public LinearLayout fragment1Jkdalinear;
    @BindView(R.id.fragment1_jkysimg)
    public ImageView fragment1Jkysimg;
    @BindView(R.id.fragment1_jkystext)
    public TextView fragment1Jkystext;
    @BindView(R.id.fragment1_jkyslinear)
    public LinearLayout fragment1Jkyslinear;
    @BindView(R.id.fragment1_jkcpimg)
    public ImageView fragment1Jkcpimg;
    @BindView(R.id.fragment1_jkcptext)
    public TextView fragment1Jkcptext;
    @BindView(R.id.fragment1_jkcplinear)
    public LinearLayout fragment1Jkcplinear;
    @BindView(R.id.fragment1_tjyyimg)
    public ImageView fragment1Tjyyimg;
    @BindView(R.id.fragment1_tjyytext)
    public TextView fragment1Tjyytext;
    @BindView(R.id.fragment1_tjyylinear)
    public LinearLayout fragment1Tjyylinear;
    public Unbinder unbinder;


    /**
     * The presenters stay null until loadData runs; onStart and the click listeners use them,
     * which relies on loadData having run first.
     */
    public ContractInterface.PPatient.PPatientShouw presenter;
    public ContractInterface.PPatient.PShowBanner presenterBanner;
    public ContractInterface.PPatient.PShippGoods pShippGoods;
    public ContractInterface.PPatient.PArticle pArticle;
    public ContractInterface.PPatient.PArticleDetail pArticleDetail;
    public ContractInterface.PPatient.PMe pMe;
    public ContractInterface.PDoctor.PdoctrNotice pNotice;

    public GridViewAdapter gridViewAdapter;
    public TabFragmentReAdapter tabFragmentReAdapter;
    /**
     * Article rows shown by tabFragmentReAdapter; VArticle refills this same object in place, and
     * the row click reads it by index.
     */
    public List<TabFragmentBean> list = new ArrayList<>();
    public Fragment1JKSJAdapter fragment1JKSJAdapter;
    /**
     * Two-step menu state: 1 means the next VShow reply fills the shortcut tiles, 2 means it fills
     * the section titles.
     */
    public int BelongID = 1;
    public List<MeasureDataBean> MeasureList = new ArrayList<>();
    /**
     * Goods shown by gridViewAdapter; VShippGoods refills it in place when biaoji is 0, and the
     * grid click reads it by index.
     */
    public List<GoodsDataBean> GoodLists = new ArrayList<>();
    /**
     * Measurements shown by fragment1JKSJAdapter, refilled in place by VMeasure and read by the
     * item click.
     */
    public List<MeasureDataBean> measureDataBeanList = new ArrayList<>();
    /**
     * Content strings of the last article-detail reply, passed whole to WebActivity.
     */
    public String[] tabFragmentDetailBeanarray;
    /**
     * Routing flag for the goods reply: 0 refills the grid, 1 looks up the goods of the banner at
     * postion.
     */
    public int biaoji = 0;
    /**
     * Copy of the last banner reply, in display order, so that a banner index can be mapped back
     * to its type, value and photo.
     */
    public List<PatientShowBanner.DataBean> Bannerlist = new ArrayList<>();
    /**
     * Index of the last banner tapped; VShippGoods and VArticleDetail read it to find the banner's
     * value.
     */
    public int postion;
    /**
     * Index of the article row tapped, or -1 when the detail request came from a banner;
     * VArticleDetail branches on its sign.
     */
    public int listpost;

    /**
     * Views of the update popup, assigned in getpopupwindow and later read by the Handler, the
     * download thread and installAPK.
     */
    public PopupWindow popupWindow;
    public TextView successpopupwindow_linear_text;
    public LinearLayout successpopupwindow_linear;
    public ProgressBar proBar;

    /**
     * Set true by installAPK and by the install-permission path; message 2 installs either way,
     * but only while it is false does it hide the progress bar first.
     */
    public boolean xiazaibiaoji = false;
    /**
     * Guard that lets only one download start from the popup; raised on the first tap and lowered
     * again when permission is denied or the download throws.
     */
    public int xzbiaoji = 0;


    /**
     * isViewCreated and isUIVisible are the two halves of the lazy-load condition; lazyLoad clears
     * both after it loads.
     */
    public boolean isViewCreated;
    public boolean isUIVisible;
    /**
     * Percentage written by the download thread and read by the Handler's message 1.
     */
    public int mProgress;
    /**
     * The download loop keeps reading only while this is false.
     */
    public boolean mIsCancel = false;
    /**
     * Folder of the downloaded file, set by the download thread; installAPK builds the same file
     * name from it.
     */
    public String mSavePath;
    /**
     * Update URL kept across the permission dialog, because onRequestPermissionsResult does not
     * receive it.
     */
    private String pendingUriPath;


    /**
     * The no-argument Handler binds to the looper of the thread that constructs the fragment; the
     * download thread sends messages here so that popup views change only on that thread.
     */
    @SuppressLint("HandlerLeak")
    public Handler mUpdateProgressHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Message 1 reports progress after each read; message 2 is sent once the stream
            // reports its end.
            switch (msg.what) {
                case 1:
                    // 设置进度条
                    proBar.setProgress(mProgress);
                    proBar.setBackgroundColor(getResources().getColor(R.color.action_color_blue_alpha));
                    successpopupwindow_linear_text.setText("更新进度 " + mProgress + "%");
                    break;
                case 2:
                    // 下载完成,安装APK
                    if (xiazaibiaoji) {
                        installAPK(getContext());
                    } else {
                        proBar.setVisibility(View.GONE);
                        installAPK(getContext());
                    }
                    break;
            }
        }
    };


    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflating with a null parent means the root's layout_ attributes are not applied against
        // the container; the pager sizes the returned view.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.fragment_layout1, null);
        // Binding has to come before lazyLoad, since loadData uses the bound views at once.
        unbinder = ButterKnife.bind(this, view);
        // Marks the view as ready; if the page is already visible, the lazyLoad call below loads
        // now, otherwise the next visible hint will.
        isViewCreated = true;
        lazyLoad();

        return view;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }


    /**
     * Loads only when both the view exists and the page is visible, whichever of onCreateView and
     * setUserVisibleHint arrives second.
     */
    private void lazyLoad() {
        // 这里进行双重标记判断,是因为setUserVisibleHint会多次回调,并且会在onCreateView执行前回调,必须确保onCreateView加载完毕且页面可见,才加载数据
        if (isViewCreated && isUIVisible) {
            // Clearing both flags after loading means a later visible hint alone will not reload;
            // only a new onCreateView sets isViewCreated again.
            loadData();
            // 数据加载完毕,恢复标记,防止重复加载
            isViewCreated = false;
            isUIVisible = false;
        }
    }

    /**
     * Every call builds fresh presenters, starts all home-screen requests and attaches the
     * listeners; the replies come back later through the V* callbacks.
     */
    private void loadData() {
        presenter = new MyPresenter<>(this);
        presenterBanner = new MyPresenter<>(this);
        pShippGoods = new MyPresenter<>(this);
        pArticle = new MyPresenter<>(this);
        pArticleDetail = new MyPresenter<>(this);
        pMe = new MyPresenter<>(this);
        pNotice = new MyPresenter<>(this);
        // The notice reply reaches VNotice, which opens the update popup only for a non-empty
        // path.
        pNotice.PdoctrNotice(Configs.vercoe + "", AppUtils.getToken(getContext()), Configs.vercoe + "", "2", "1");
        pMe.PMe(Configs.vercoe + "", AppUtils.getToken(getContext()));

        // The measurement request goes out on presenterBanner; VMeasure turns its reply into the
        // horizontal card list.
        presenterBanner.PMeasure(Configs.vercoe + "", AppUtils.getToken(getActivity()), "00000000-0000-0000-0000-000000000000");
        pArticle.PArticle(Configs.vercoe + "", AppUtils.getToken(getContext()), "1", "5", "-1");
        // A reload starts again from the shortcut menus (BelongID 1).
        BelongID = 1;
        // First of two menu requests; VShow raises BelongID to 2 and sends the second one itself.
        presenter.PShow(Configs.vercoe + "", BelongID + "", AppUtils.getToken(getActivity()));
        presenterBanner.PShowBanner(Configs.vercoe + "", "1", AppUtils.getToken(getActivity()));



        // Adapters are created around the shared lists, so each reply only needs to refill the
        // list and notify.
        gridViewAdapter = new GridViewAdapter(GoodLists, getActivity());
        patient1GridView.setAdapter(gridViewAdapter);
        gridViewAdapter.setListener(new GridViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The two amounts are formatted with "#####0.00", which keeps at least one integer
                // digit and exactly two decimals, e.g. 108.8 becomes "108.80" and 0.5 becomes
                // "0.50".
                Double h = 0.01;
                double deduct = Arith.mul(h, GoodLists.get(position).getPrice());
                double discountPrice = Arith.mul(Arith.mul(h, GoodLists.get(position).getDiscount()), deduct);

                DecimalFormat df = new DecimalFormat("#####0.00");
                String price = df.format(discountPrice);
                String deductMoney = df.format(deduct);

                Intent intent = new Intent(getContext(), ShopActivity.class);
                intent.putExtra("GoodsGuid", GoodLists.get(position).getFLnkID());
                intent.putExtra("GoodsName", GoodLists.get(position).getName());
                // GoodsPrice carries the amount from the price alone, Goodsdiv the amount with the
                // discount applied as well.
                intent.putExtra("GoodsPrice", "" + deductMoney);
                intent.putExtra("Goodsdiv", "" + price);
                intent.putExtra("Discount", GoodLists.get(position).getDiscount() + "");
                intent.putExtra("phones", GoodLists.get(position).getPhoto());
                startActivity(intent);
            }
        });

        // With biaoji at 0, this reply refills the goods grid; the banner path sends a request
        // with other arguments and biaoji set to 1.
        pShippGoods.PShippGoods(Configs.vercoe + "", AppUtils.getToken(getActivity()), -1, 1, 1, 10);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        patient1Recylerview.setLayoutManager(linearLayoutManager);
        tabFragmentReAdapter = new TabFragmentReAdapter(list, getContext(), "首页");
        patient1Recylerview.setAdapter(tabFragmentReAdapter);
        tabFragmentReAdapter.setListener(new TabFragmentReAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The row click acts only when Configs.Utils.isFastClick() returns true; listpost
                // is stored before the request so that VArticleDetail takes the list branch.
                if (Configs.Utils.isFastClick()) {
                    listpost = position;
                    pArticleDetail.PArticleDetail(Configs.vercoe + "", AppUtils.getToken(getContext()), list.get(position).getFLnkID());
                }
            }
        });


        patient1Btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The cast requires the host activity to be ShowActivity; any other host throws
                // ClassCastException here and in every other setTabSelection call.
                if (Configs.Utils.isFastClick()) {
                    ((ShowActivity) getActivity()).setTabSelection(1);
                }
            }
        });

        // This button and the health-care tile both switch to tab 1, without the click guard used
        // above.
        patient1Btns.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((ShowActivity) getActivity()).setTabSelection(1);
            }
        });

        // The recommendation header, its button and two tiles all switch to tab 3.
        patient1Rmtj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((ShowActivity) getActivity()).setTabSelection(3);
            }
        });

        patient1RmtjBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((ShowActivity) getActivity()).setTabSelection(3);
            }
        });

        // Horizontal list of measurement cards with snapping, fed from measureDataBeanList.
        LinearLayoutManager horizonManager = new LinearLayoutManager(getContext());
        horizonManager.setOrientation(RecyclerView.HORIZONTAL);
        fragment1WdzyRecycler.setLayoutManager(horizonManager);
        fragment1JKSJAdapter = new Fragment1JKSJAdapter(measureDataBeanList, getContext());
        fragment1WdzyRecycler.setAdapter(fragment1JKSJAdapter);
        fragment1WdzyRecycler.setSnapEnabled(true);
        fragment1JKSJAdapter.setListener(new Fragment1JKSJAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // DeviceType picks the extras: "1" sends blood pressure values, "2" blood glucose
                // values, any other value the weight; all three send name, type, user number and
                // time.
                if (measureDataBeanList.get(position).getDeviceType().equals("1")) {
                    Intent intent = new Intent(getActivity(), CLMeasureActivity.class);
                    intent.putExtra("Name", measureDataBeanList.get(position).getName());
                    intent.putExtra("DeviceType", measureDataBeanList.get(position).getDeviceType() + "");
                    intent.putExtra("UserNo", measureDataBeanList.get(position).getUserNo() + "");
                    intent.putExtra("gy", measureDataBeanList.get(position).getHBloodPressure());
                    // Low pressure, high pressure and heart rate are passed as given.
                    intent.putExtra("dy", measureDataBeanList.get(position).getLBloodPressure());
                    intent.putExtra("xl", measureDataBeanList.get(position).getHeartRate());
                    intent.putExtra("xyzhuangtai", measureDataBeanList.get(position).getXYResult());
                    intent.putExtra("riqi", measureDataBeanList.get(position).getMeasureTime());
                    intent.putExtra("sbName", "血压");
                    intent.putExtra("UserGuid", "00000000-0000-0000-0000-000000000000");
                    getActivity().startActivity(intent);

                } else if (measureDataBeanList.get(position).getDeviceType().equals("2")) {
                    // The blood glucose card sends its value and result in place of the pressure
                    // and heart-rate extras.
                    Intent intent = new Intent(getActivity(), CLMeasureActivity.class);
                    intent.putExtra("Name", measureDataBeanList.get(position).getName());
                    intent.putExtra("DeviceType", measureDataBeanList.get(position).getDeviceType() + "");
                    intent.putExtra("UserNo", measureDataBeanList.get(position).getUserNo() + "");
                    intent.putExtra("xt", measureDataBeanList.get(position).getBloodGlucose());
                    intent.putExtra("xtzhuangtai", measureDataBeanList.get(position).getXTResult());
                    intent.putExtra("riqi", measureDataBeanList.get(position).getMeasureTime());
                    intent.putExtra("sbName", "血糖");
                    intent.putExtra("UserGuid", "00000000-0000-0000-0000-000000000000");
                    getActivity().startActivity(intent);
                } else {
                    // Every other device type is shown as body fat and sends only the weight
                    // besides the common extras.
                    Intent intent = new Intent(getActivity(), CLMeasureActivity.class);
                    intent.putExtra("Name", measureDataBeanList.get(position).getName());
                    intent.putExtra("DeviceType", measureDataBeanList.get(position).getDeviceType() + "");
                    intent.putExtra("UserNo", measureDataBeanList.get(position).getUserNo() + "");
                    intent.putExtra("riqi", measureDataBeanList.get(position).getMeasureTime());
                    intent.putExtra("Weight", measureDataBeanList.get(position).getWeight());
                    intent.putExtra("sbName", "体脂");
                    intent.putExtra("UserGuid", "00000000-0000-0000-0000-000000000000");
                    getActivity().startActivity(intent);
                }


            }
        });

        // Opens the message screen when the click guard allows it.
        fragment11Msg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (Configs.Utils.isFastClick()) {
                    Intent intent = new Intent(getContext(), MaseeageActivity.class);
                    getContext().startActivity(intent);
                }
            }
        });

        // Opens the family records screen with type "患者端" and the same UserGuid value the
        // measurement request uses.
        fragment1Jkdalinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (Configs.Utils.isFastClick()) {
                    Intent intent = new Intent(getActivity(), MyFamilyRecordsActivity.class);
                    intent.putExtra("type", "患者端");
                    intent.putExtra("UserGuid", "00000000-0000-0000-0000-000000000000");
                    startActivity(intent);
                }
            }
        });

        // The health-care tile opens tab 1, the same target as the header button above.
        fragment1Jkyslinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((ShowActivity) getActivity()).setTabSelection(1);
            }
        });

        // The check-up and evaluation tiles both open tab 3.
        fragment1Tjyylinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((ShowActivity) getActivity()).setTabSelection(3);
            }
        });

        fragment1Jkcplinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((ShowActivity) getActivity()).setTabSelection(3);
            }
        });


        // Tapping the image shows an animated GIF while the measurements reload; a status-200
        // reply in VMeasure puts the static image back.
        fragment1WdzyImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Glide.with(getContext())
                        .asGif()
                        .load(R.drawable.fragment1_jksugif)
                        .into(fragment1WdzyImage);
                presenterBanner.PMeasure(Configs.vercoe + "", AppUtils.getToken(getActivity()), "00000000-0000-0000-0000-000000000000");
            }
        });

        //点击头像进入我的页面
        fragment1Img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((ShowActivity) getActivity()).setTabSelection(4);
            }
        });
    }

    /**
     * Handles both menu replies: the first (BelongID 1, status 200) fills the four shortcut tiles
     * by matching menu names and sends the second request; any other reply names the section
     * headers by position.
     */
    @Override
    public void VShow(PatientShowBean patientShowBean) {
        // A reply that is not status 200 while BelongID is still 1 also falls to the header branch
        // and the second request is never sent.
        if (patientShowBean.getStatus() == 200 && BelongID == 1) {
            // Raised before the second request so that its reply takes the else branch instead of
            // repeating this one.
            BelongID = 2;
            //获取首页图标
            presenter.PShow(Configs.vercoe + "", BelongID + "", AppUtils.getToken(getActivity()));

            for (int i = 0; i < patientShowBean.getData().size(); i++) {
                if (patientShowBean.getData().get(i).getMenuName().equals("健康档案")) {

                    fragment1Jkdatext.setText(patientShowBean.getData().get(i).getMenuName());
                    // Icon URLs are AppUtils.getSettings plus the relative MenuIcon path; only
                    // this tile has a placeholder.
                    Glide.with(getActivity())
                            .load(AppUtils.getSettings(getContext()) + patientShowBean.getData().get(i).getMenuIcon())
                            .placeholder(R.mipmap.fragment3_gps).into(fragment1Jkdaimg);

                } else if (patientShowBean.getData().get(i).getMenuName().equals("健康养生") || patientShowBean.getData().get(i).getMenuName().equals("健康养身")) {
                    fragment1Jkystext.setText(patientShowBean.getData().get(i).getMenuName());
                    Glide.with(getActivity())
                            .load(AppUtils.getSettings(getContext()) + patientShowBean.getData().get(i).getMenuIcon())
                            .into(fragment1Jkysimg);
                } else if (patientShowBean.getData().get(i).getMenuName().equals("健康评测")) {
                    // The tile is labelled "健康商城" whatever name the evaluation menu carries.
                    fragment1Jkcptext.setText("健康商城");
                    Glide.with(getActivity())
                            .load(AppUtils.getSettings(getContext()) + patientShowBean.getData().get(i).getMenuIcon())
                            .into(fragment1Jkcpimg);
                } else if (patientShowBean.getData().get(i).getMenuName().equals("体检预约")) {
                    fragment1Tjyytext.setText(patientShowBean.getData().get(i).getMenuName());
                    Glide.with(getActivity())
                            .load(AppUtils.getSettings(getContext()) + patientShowBean.getData().get(i).getMenuIcon())
                            .into(fragment1Tjyyimg);
                }
            }

        } else {
            // Position decides the title, e.g. data [A, B, C, D] sets the three headers to A, B
            // and C, and D is not shown.
            for (int i = 0; i < patientShowBean.getData().size(); i++) {
                if (i == 0) fragment1WdzyText.setText(patientShowBean.getData().get(i).getMenuName());
                else if (i == 1)
                    fragment1RmtjText.setText(patientShowBean.getData().get(i).getMenuName());
                else if (i == 2)
                    fragment1JkttText.setText(patientShowBean.getData().get(i).getMenuName());
            }
        }
    }

    /**
     * A status-200 reply with at least one banner replaces the banner strip; an empty or failed
     * reply leaves the current banners as they are.
     */
    @Override
    public void VShowBanner(PatientShowBanner patientShowBanner) {
        if (patientShowBanner.getStatus() == 200) {
            if (patientShowBanner.getData().size() > 0) {
                // Bannerlist is rebuilt in reply order because the click handlers read it with the
                // banner's position.
                Bannerlist.clear();
                for (int i = 0; i < patientShowBanner.getData().size(); i++) {
                    Bannerlist.add(patientShowBanner.getData().get(i));
                }
                if (Bannerlist.size() > 0) {
                    getBannerData1(Bannerlist, "");
                } else {
                    getBannerData();
                }

            }
        }
    }

    /**
     * On status 200 the card list is replaced by the reply; an empty array hides the list and
     * shows the no-data text instead.
     */
    @Override
    public void VMeasure(MeasureBean measureBean) {
        if (measureBean.getStatus() == 200) {
            // The data field is a JSON string, so it is parsed here into an array with Gson.
            MeasureDataBean[] bean = new Gson().fromJson(measureBean.getData(), MeasureDataBean[].class);
            fragment1WdzyLinear.setVisibility(View.VISIBLE);
            fragment1WdzyZwsj.setVisibility(View.GONE);
            // Puts back the static image, ending the GIF shown after a refresh tap.
            Glide
                    .with(getContext())
                    .load(R.drawable.fragment1jksj)
                    .into(fragment1WdzyImage);
            if (bean.length > 0) {
                measureDataBeanList.clear();
                measureDataBeanList.addAll(Arrays.asList(bean));
                fragment1JKSJAdapter.notifyDataSetChanged();
            } else {
                fragment1WdzyLinear.setVisibility(View.GONE);
                fragment1WdzyZwsj.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * While biaoji is 0, the reply replaces the goods grid. When biaoji is 1, it searches the
     * reply for the goods behind the clicked banner. The banner branch sets biaoji back to 0.
     */
    @Override
    public void VShippGoods(GoodsBean goodsBean) {
        if (goodsBean.getStatus() == 200) {
            GoodsDataBean[] goodsDataBeans = new Gson().fromJson(goodsBean.getData(), GoodsDataBean[].class);
            if (biaoji == 0) {
                GoodLists.clear();
                GoodLists.addAll(Arrays.asList(goodsDataBeans));
                gridViewAdapter.notifyDataSetChanged();
            } else {
                biaoji = 0;
                //轮播图跳商品
                for (int i = 0; i < goodsDataBeans.length; i++) {
                    if (goodsDataBeans[i].getFLnkID().equals(Bannerlist.get(postion).getValue())) {


                        double deduct = Arith.mul(0.01, goodsDataBeans[i].getPrice());
                        double discountPrice = Arith.mul(Arith.mul(0.01, goodsDataBeans[i].getDiscount()), deduct);

                        DecimalFormat df = new DecimalFormat("#####0.00");
                        String price = df.format(discountPrice);
                        String deductMoney = df.format(deduct);

                        Intent intent = new Intent(getContext(), ShopActivity.class);
                        intent.putExtra("GoodsGuid", goodsDataBeans[i].getFLnkID());
                        intent.putExtra("GoodsName", goodsDataBeans[i].getName());
                        intent.putExtra("GoodsPrice", "" + deductMoney);
                        intent.putExtra("Goodsdiv", "" + price);
                        intent.putExtra("Discount", goodsDataBeans[i].getDiscount() + "");
                        intent.putExtra("phones", goodsDataBeans[i].getPhoto());
                        startActivity(intent);
                    }
                }
            }
        }
    }

    /**
     * A non-empty article reply replaces the list; an empty one keeps the rows already shown.
     */
    @Override
    public void VArticle(GoodsBean goodsBean) {
        if (goodsBean.getStatus() == 200) {
            TabFragmentBean[] bean = new Gson().fromJson(goodsBean.getData(), TabFragmentBean[].class);
            if (bean.length > 0) {
                list.clear();
                list.addAll(Arrays.asList(bean));
                tabFragmentReAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Opens WebActivity with every content string of the reply; counts, date and title come from
     * the first entry only.
     */
    @Override
    public void VArticleDetail(GoodsBean goodsBean) {
        if (goodsBean.getStatus() == 200) {
            TabFragmentDetailBean[] bean = new Gson().fromJson(goodsBean.getData(), TabFragmentDetailBean[].class);
            if (bean.length > 0) {
                // Each entry contributes one content string, in reply order, e.g. three entries
                // give an array of length 3.
                tabFragmentDetailBeanarray = new String[bean.length];
                for (int i = 0; i < bean.length; i++) {
                    tabFragmentDetailBeanarray[i] = bean[i].getContent();
                }
                Intent intent = new Intent(getActivity(), WebActivity.class);
                intent.putExtra("tabFragmentDetailBeanarray", tabFragmentDetailBeanarray);
                intent.putExtra("CollectNum", bean[0].getCollectNum());
                intent.putExtra("ReadNum", bean[0].getReadNum());
                intent.putExtra("LikeUpNum", bean[0].getLikeUpNum());
                intent.putExtra("Date", bean[0].getDate());
                intent.putExtra("Title", bean[0].getTitle());
                // A row click set listpost to its index and uses that row's id and image; a banner
                // click set it to -1 and uses the banner at postion.
                if (listpost >= 0) {
                    // FMRes holds a JSON array of strings, and its first element becomes the
                    // header image.
                    String[] split = new Gson().fromJson(list.get(listpost).getFMRes(), String[].class);
                    intent.putExtra("RelationGuid", list.get(listpost).getFLnkID());
                    intent.putExtra("bitmapImage", split[0]);
                } else {
                    intent.putExtra("RelationGuid", Bannerlist.get(postion).getValue());
                    intent.putExtra("bitmapImage", Bannerlist.get(postion).getPhotoUrl());
                }
                intent.putExtra("type", "头部标签");
                startActivity(intent);
            }
        }
    }

    /**
     * Shows the profile photo cropped to a circle, or the launcher icon when the photo path is
     * empty.
     */
    @Override
    public void VMe(MyMeBean myMeBean) {
        if (myMeBean.getUser().getPhotoUrl().length() > 0) {
            RequestOptions baseRequestOptions = RequestOptions.bitmapTransform(new CircleCrop());
            Glide
                    .with(getContext())
                    .load(AppUtils.getSettings(getContext()) + myMeBean.getUser().getPhotoUrl())
                    .apply(baseRequestOptions)
                    .into(fragment1Img);
        } else {
            RequestOptions baseRequestOptions = RequestOptions.bitmapTransform(new CircleCrop());

            Glide
                    .with(getContext())
                    .load(R.mipmap.ic_launcher2)
                    .apply(baseRequestOptions)
                    .into(fragment1Img);
        }
    }

    /**
     * Only a non-empty update path opens the popup, which is anchored on pullToRefresh.
     */
    @Override
    public void VNotice(String uriPath) {
        if (!TextUtils.isEmpty(uriPath)) {
            getpopupwindow(getActivity(), pullToRefresh, uriPath);
        }
    }


    /**
     * Changes the alpha of the whole activity window, e.g. 0.6 while the update popup is open.
     */
    public void backgroundAlpha(float bgAlpha, Activity context) {
        WindowManager.LayoutParams backAttrlbutes = context.getWindow().getAttributes();
        backAttrlbutes.alpha = bgAlpha;
        context.getWindow().setAttributes(backAttrlbutes);
    }


    /**
     * Fallback strip with one local image; a tap only shows the network hint toast.
     */
    public void getBannerData() {
        List<MyBanner> list = new ArrayList<>();
        MyBanner myBanner = new MyBanner();
        myBanner.setUrkl(R.mipmap.banner);
        list.add(myBanner);

        xBanner.setData(list, null);
        //加载广告图片
        xBanner.loadImage(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {
                //加载网络图片
                Glide
                        .with(getActivity())
                        .load(AppUtils.getSettings(getContext()) + list.get(0).getUrkl())
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into((ImageView) view);
                // Sets three seconds between pages each time a page loads.
                banner.setPageChangeDuration(3000);
            }
        });

        //设置广告图片点击事件
        xBanner.setOnItemClickListener(new XBanner.OnItemClickListener() {
            @Override
            public void onItemClick(XBanner banner, Object model, View view, int position) {
                Toast.makeText(getContext(), "请检查网络", Toast.LENGTH_SHORT).show();
            }
        });
    }


    /**
     * Builds one XBannerBean per banner, with the full photo URL, in the same order as Bannerlist.
     */
    public void getBannerData1(List<PatientShowBanner.DataBean> ban, String banValue) {
        List<XBannerBean> bannerList = new ArrayList<>();
        XBannerBean[] beans = new XBannerBean[ban.size()];
        for (int i = 0; i < ban.size(); i++) {
            String url1 = AppUtils.getSettings(getContext()) + ban.get(i).getPhotoUrl();
            XBannerBean bannerBean = new XBannerBean();
            bannerBean.setXBannerTitle(ban.get(i).getTitle());
            bannerBean.setXBannerUrl(url1);
            beans[i] = bannerBean;
        }
        bannerList.addAll(Arrays.asList(beans));
        xBanner.setBannerData(bannerList);

        xBanner.loadImage(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {
                ImageView imageView = (ImageView) view;
                // Pictures are center-cropped, rounded with GlideRoundTransform(10) and not cached
                // on disk, so they are fetched again each time they load.
                RequestOptions baseRequestOptions = new RequestOptions()
                        .centerCrop()
                        .priority(Priority.HIGH)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .transform(new GlideRoundTransform(10));
                Glide.with(getActivity())
                        .load(((XBannerBean) model).getXBannerUrl())
                        .apply(baseRequestOptions)
                        .into(imageView);

            }

        });

        // A banner of type 1 opens goods through a goods request; every other type opens an
        // article through a detail request, using the banner value as the id.
        xBanner.setOnItemClickListener(new XBanner.OnItemClickListener() {
            @Override
            public void onItemClick(XBanner banner, Object model, View view, int position) {
                postion = position;
                if (ban.get(position).getType() == 1) {
                    // Set before the request so that VShippGoods takes its banner branch and then
                    // resets the flag.
                    biaoji = 1;
                    ((ShowActivity) getActivity()).setTabSelection(3);
                    pShippGoods.PShippGoods(Configs.vercoe + "", AppUtils.getToken(getActivity()), -1, -1, 1, 20);
                } else {
                    // Tells VArticleDetail to take its id and image from the banner, not from the
                    // article list.
                    listpost = -1;
                    pArticleDetail.PArticleDetail(Configs.vercoe + "", AppUtils.getToken(getContext()), ban.get(position).getValue());
                }
            }
        });
        xBanner.setPageTransformer(Transformer.Default);  //设置轮播动画
    }


    /**
     * Only one update popup exists at a time; the previous one is dismissed first, the window is
     * dimmed to 0.6, and the new popup is shown centred over the given view.
     */
    public void getpopupwindow(Activity context, View view, final String uriPath) {
        if (popupWindow != null) {
            popupWindow.dismiss();
            popupWindow = null;
        }
        backgroundAlpha(0.6f, context);

        LayoutInflater layoutInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View contentView = layoutInflater.inflate(R.layout.successpopupwindow, null);
        // These views are kept in fields because the Handler, the download thread and installAPK
        // update them after this method returns.
        successpopupwindow_linear = contentView.findViewById(R.id.successpopupwindow_linear);
        proBar = contentView.findViewById(R.id.proBar);
        successpopupwindow_linear_text = contentView.findViewById(R.id.successpopupwindow_linear_text);
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
        popupWindow.setOutsideTouchable(false);
        popupWindow.setFocusable(true);
        successpopupwindow_linear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // While the bar is visible, only the first tap starts the permission check and
                // download, because xzbiaoji is raised to 1; a denied permission or a failed
                // download lowers it again. Once the bar is hidden, every tap retries the install.
                if (proBar.getVisibility() == View.VISIBLE) {
                    if (xzbiaoji == 0) {
                        xzbiaoji++;
                        requestMyPermissions(uriPath);
                        successpopupwindow_linear_text.setText("更新中…");
                    }
                } else {
                    installAPK(getContext());
                }
            }
        });
        ((ShowActivity) getActivity()).setComparePop(popupWindow);
    }

    /**
     * Runs on a new thread. The file is saved in the "oil" folder of the app's own files, and it is
     * named after Configs.vercoe with no extension, the same path installAPK reads.
     */
    private void downloadAPK(final String apk_file_url) {

        new Thread(new Runnable() {
            @Override
            public void run() {
                HttpURLConnection conn = null;
                InputStream is = null;
                FileOutputStream fos = null;
                try {
                    // The download runs only when external storage reports MEDIA_MOUNTED;
                    // otherwise the thread ends without sending any message.
                    if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                        String sdpath = getContext().getFilesDir() + "/";
                        mSavePath = sdpath + "oil";
                        File dir = new File(mSavePath);
                        if (!dir.exists()) {
                            // mkdir creates only the last folder of the path.
                            dir.mkdir();
                        }
                        // 下载APK
                        URL url = new URL(apk_file_url);//url地址
                        conn = (HttpURLConnection) url.openConnection();
                        conn.connect();
                        //获取输入流
                        is = conn.getInputStream();
                        //获取文件大小
                        int length = conn.getContentLength();
                        // 输出流
                        File apkFile = new File(mSavePath, "" + Configs.vercoe);
                        fos = new FileOutputStream(apkFile);
                        byte buf[] = new byte[1024];
                        int count = 0;
                        // 下载中...
                        while (!mIsCancel) {
                            int read = is.read(buf);
                            // count is the number of bytes received, e.g. with length 4096 two
                            // reads of 1024 make 2048 and a progress of 50.
                            count += read;
                            // 当前进度
                            mProgress = (int) (((float) count / length) * 100);
                            // 更新进度
                            mUpdateProgressHandler.sendEmptyMessage(1);
                            // read returns -1 at the end of the stream; only then is message 2
                            // sent and the loop left.
                            if (read < 0) {
                                // 下载完成
                                mUpdateProgressHandler.sendEmptyMessage(2);
                                break;
                            }
                            fos.write(buf, 0, read);
                        }
                        fos.close();
                        is.close();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    mUpdateProgressHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            xzbiaoji = 0;
                            successpopupwindow_linear_text.setText("立即更新");
                        }
                    });
                } finally {
                    // The streams are closed again here so that they are also released when an
                    // exception skipped the closes above.
                    AppUtils.closeQuietly(fos);
                    AppUtils.closeQuietly(is);
                    if (conn != null) conn.disconnect();
                }

            }
        }).start();
    }


    /**
     * Installs the downloaded file only if it exists and passes the signature check; on Android O
     * and above it first needs the install-unknown-apps permission.
     */
    private void installAPK(Context context) {
        xiazaibiaoji = true;
        File apkFile = new File(mSavePath, "" + Configs.vercoe);
        if (!apkFile.exists()) {
            return;
        }
        if (!hasSameSignature(context, apkFile)) {
            // A file whose package name or signatures do not match the installed app is deleted
            // and nothing is installed.
            apkFile.delete();
            return;
        }

        // 通过Intent安装APK文件
        Intent installIntent = new Intent(Intent.ACTION_VIEW);

        // Text and colour change before the permission check, so the popup reads "立即更新" even when
        // the settings screen opens instead.
        successpopupwindow_linear_text.setText("立即更新");
        successpopupwindow_linear_text.setTextColor(getResources().getColor(R.color.action_color_blue));

        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                //添加这一句表示对目标应用临时授权该Uri所代表的文件
                installIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                //参数1 上下文, 参数2 Provider主机地 和配置文件中的保持一致,参数3  共享的文件
                Uri apkUri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", apkFile);
                installIntent.setDataAndType(apkUri, "application/vnd.android.package-archive");
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    boolean haveInstallPermission = context.getPackageManager().canRequestPackageInstalls();
                    // Without the permission the settings screen opens and this method returns;
                    // since the bar is already hidden, a later tap on the popup calls installAPK
                    // again.
                    if (!haveInstallPermission) {
                        startInstallPermissionSettingActivity(context);
                        return;
                    }
                }
            } else {
                // Below Android N a plain file URI is used together with FLAG_ACTIVITY_NEW_TASK.
                installIntent.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive");
                installIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            // The intent starts only if some activity can handle it, which avoids
            // ActivityNotFoundException when no installer is found.
            List<ResolveInfo> list = context.getPackageManager().queryIntentActivities(installIntent, 0);
            boolean isIntentSafe = list.size() > 0;
            if (isIntentSafe) {
                context.startActivity(installIntent);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * True only when the file parses as a package, has this app's package name, carries at least
     * one signature, and its signature array equals the installed app's array in both order and
     * content.
     */
    private boolean hasSameSignature(Context context, File apkFile) {
        PackageManager pm = context.getPackageManager();
        PackageInfo archive = pm.getPackageArchiveInfo(apkFile.getAbsolutePath(), PackageManager.GET_SIGNATURES);
        if (archive == null || !context.getPackageName().equals(archive.packageName)) {
            return false;
        }
        try {
            PackageInfo installed = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            return archive.signatures != null && archive.signatures.length > 0
                    && Arrays.equals(archive.signatures, installed.signatures);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Opens the system list for installing unknown apps; FLAG_ACTIVITY_NEW_TASK is added because
     * the context passed in may not be an activity.
     */
    private void startInstallPermissionSettingActivity(Context context) {
        //注意这个是8.0新API
        Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        xiazaibiaoji = true;
    }


    /**
     * Downloads at once when both storage permissions are held; otherwise the URL is stored and
     * the fragment asks for them with request code 100.
     */
    private void requestMyPermissions(String uriPath) {
        String[] permissions = new String[]{
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE};
        // The else branch, or a granted result for request code 100, starts the download.
        if (ContextCompat.checkSelfPermission(getContext(), permissions[0]) != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(getContext(), permissions[1]) != PackageManager.PERMISSION_GRANTED) {
            // 权限没有被授予, 进行申请
            pendingUriPath = uriPath;
            requestPermissions(permissions, 100);
        } else {
            // 权限已经被授予, 直接下载
            downloadAPK(uriPath);
        }
    }

    /**
     * Starts the stored download only when the request with code 100 comes back with every
     * permission granted.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 100) {
            // An empty result, as when the dialog is dismissed, counts as denied.
            boolean granted = grantResults.length > 0;
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    granted = false;
                }
            }
            if (granted) {
                downloadAPK(pendingUriPath);
            } else {
                // Lowering the guard lets the next tap on the popup ask again.
                xzbiaoji = 0;
            }
        }
    }

    /**
     * lazyLoad clears isUIVisible whenever it loads, so it is still true here only after a visible
     * hint that found isViewCreated already cleared; the banners then refresh on each start.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (isUIVisible) {
            presenterBanner.PShowBanner(Configs.vercoe + "", "1", AppUtils.getToken(getActivity()));
        }
    }

    /**
     * The pager may call this before onCreateView; the flag records visibility and lazyLoad loads
     * only once the view also exists.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // 在这个方法中,比如viewpager+fragment,setUserVisibleHint会优先生命周期函数于执行,所以这里有可能会出现控件还未初始化完成,就开始加载数据的情况导致程序出错
        // 所以这里定义一个标记,当视图已经准备完毕且可见的时候才真正执行数据加载
        if (isVisibleToUser) {
            isUIVisible = true;
            lazyLoad();
        } else {
            isUIVisible = false;
        }
    }
}
