/*
 * Builds a shop screen in a ViewPager-style fragment: once its view exists and it becomes visible,
 * loadData creates the presenters, wires the lists and entry buttons, and fires requests whose
 * answers come back through the V* callbacks. VShow starts a two-step goods chain driven by TagID
 * (featured items, then the first hot-sale page), and onFooterRefresh asks for further hot-sale
 * pages using page and isgood. Banner images are tinted by a dominant colour found on a background
 * thread with Palette. A non-empty VNotice opens a popup that checks storage permission, downloads
 * a file on a worker thread, reports through mUpdateProgressHandler and finally launches the
 * package installer.
 */
package com.teltelix.aiyuehealth.fragment.promoterfragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.palette.graphics.Palette;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.teltelix.aiyuehealth.Configs;
import com.teltelix.aiyuehealth.R;
import com.teltelix.aiyuehealth.activity.WebActivity;
import com.teltelix.aiyuehealth.activity.patient.shop.SearchShippingActivity;
import com.teltelix.aiyuehealth.activity.patient.shop.ShippingCartActivity;
import com.teltelix.aiyuehealth.activity.patient.shop.ShopActivity;
import com.teltelix.aiyuehealth.activity.patient.shop.ShoppingClassActivity;
import com.teltelix.aiyuehealth.activity.promoter.PromoterActivity;
import com.teltelix.aiyuehealth.adapter.Fragment4GridViewAdapter;
import com.teltelix.aiyuehealth.adapter.Fragment4JingxuanReAdapter;
import com.teltelix.aiyuehealth.adapter.shangcheng.GridViewForScrollView;
import com.teltelix.aiyuehealth.bean.DictBean;
import com.teltelix.aiyuehealth.bean.GoodsBean;
import com.teltelix.aiyuehealth.bean.GoodsDataBean;
import com.teltelix.aiyuehealth.bean.HotKeyBean;
import com.teltelix.aiyuehealth.bean.MyBanner;
import com.teltelix.aiyuehealth.bean.PatientShowBanner;
import com.teltelix.aiyuehealth.bean.PatientShowBean;
import com.teltelix.aiyuehealth.bean.TabFragmentBean;
import com.teltelix.aiyuehealth.bean.TabFragmentDetailBean;
import com.teltelix.aiyuehealth.bean.XBannerBean;
import com.teltelix.aiyuehealth.contract.ContractInterface;
import com.teltelix.aiyuehealth.presenter.MyPresenter;
import com.teltelix.aiyuehealth.util.onBitmapGetColorListener;
import com.teltelix.aiyuehealth.view.GlideRoundTransform;
import com.teltelix.aiyuehealth.view.shuaxin.PullToRefreshView;
import com.stx.xhb.androidx.XBanner;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.util.AppUtils;

/**
 * 商城
 */
public class PromoterFragment4 extends Fragment implements
        ContractInterface.VPatient.VPatientShouw, ContractInterface.VPatient.VShippGoods,
        ContractInterface.VPatient.VShowBanner, ContractInterface.VPatient.VArticleDetail,
        ContractInterface.VPatient.VDict, ContractInterface.VPatient.VHotKey,
        PullToRefreshView.OnFooterRefreshListener, PullToRefreshView.OnHeaderRefreshListener,
        ContractInterface.VDoctor.VNotice {
    @BindView(R.id.patientedittext_fragment4)
    public TextView patientedittextFragment3;
    @BindView(R.id.patientedittext_title_imaghe)
    public ImageView patientedittextTitleImaghe;
    @BindView(R.id.banner_fragment4)
    public XBanner bannerFragment3;
    @BindView(R.id.fragment4_jxhw_text)
    public TextView fragment4JxhwText;
    @BindView(R.id.fragment4_rxdp_text)
    public TextView fragment4RxdpText;
    @BindView(R.id.patient4_recylerview1)
    public RecyclerView patient3Recylerview1;
    @BindView(R.id.patient4_GridView)
    public GridViewForScrollView patient4GridView;
    @BindView(R.id.promotershop)
    public RelativeLayout promotershop;
    @BindView(R.id.fragment4_jksb_img)
    public ImageView fragment4JksbImg;
    @BindView(R.id.fragment4_jksb_text)
    public TextView fragment4JksbText;
    @BindView(R.id.fragment4_linear_jksb)
    public LinearLayout fragment4LinearJksb;
    @BindView(R.id.fragment4_hytc_img)
    public ImageView fragment4HytcImg;
    @BindView(R.id.fragment4_hytc_text)
    public TextView fragment4HytcText;
    @BindView(R.id.fragment4_linear_hytc)
    public LinearLayout fragment4LinearHytc;
    @BindView(R.id.fragment4_tjtc_img)
    public ImageView fragment4TjtcImg;
    @BindView(R.id.fragment4_tjtc_text)
    public TextView fragment4TjtcText;
    @BindView(R.id.fragment4_linear_tjtc)
    public LinearLayout fragment4LinearTjtc;
    @BindView(R.id.fragment4_yybj_img)
    public ImageView fragment4YybjImg;
    @BindView(R.id.fragment4_yybj_text)
    public TextView fragment4YybjText;
    @BindView(R.id.fragment4_linear_yybj)
    public LinearLayout fragment4LinearYybj;
    @BindView(R.id.PullToRefreshView_fragment4)
    public PullToRefreshView PullToRefreshViewFragment4;
    @BindView(R.id.ScrollView_fragment4)
    public ScrollView ScrollViewFragment4;
    @BindView(R.id.patientgwc_fragment4)
    public ImageView patientgwcFragment4;
    /**
     * The popup and its three child views are replaced each time getpopupwindow runs;
     * mUpdateProgressHandler and installAPK write to the child views, so download messages assume
     * a popup has been built.
     */
    public PopupWindow popupWindow;
    public LinearLayout successpopupwindow_linear;
    public TextView successpopupwindow_linear_text;
    public ProgressBar proBar;
    /**
     * Backing list handed to the featured adapter in loadData; VShippGoods appends to this same
     * object and calls notifyDataSetChanged, so the list must be mutated in place rather than
     * reassigned.
     */
    public List<GoodsDataBean> listjingxuan = new ArrayList<>();
    /**
     * Backing list of the hot-sale grid adapter, grown page by page and kept free of repeated
     * FLnkID values by VShippGoods.
     */
    public List<GoodsDataBean> listrexiao = new ArrayList<>();
    // 头部标签哪个样式
    public int BelongID = 4;
    //精选好物适配器
    public Fragment4JingxuanReAdapter JingxuanHaowuAdapter;
    //4格布局适配器
    public Fragment4GridViewAdapter fragment4GridViewAdapter;
    //去那个页面请求什么
    public int TagID;
    /**
     * Dictionary names in server order, rebuilt by VDict and sent to ShoppingClassActivity as
     * "qbshoppclass"; the cast to ArrayList in the click handlers holds because this field is
     * created as an ArrayList and is only cleared and appended.
     */
    public List<String> shoppclassList = new ArrayList<>();
    /**
     * Returned by ButterKnife.bind and used in onDestroy to release the bound views.
     */
    public Unbinder unbinder;
    public List<TabFragmentBean> list = new ArrayList<>();
    /**
     * lazyLoad needs both flags true, and clears both afterwards; if onCreateView runs again,
     * isViewCreated becomes true but loading waits for the next visible hint.
     */
    public boolean isViewCreated; // Is view created(是否创建视图)
    public boolean isUIVisible; // Is visible to the user is the UI(是否对用户可见)
    /**
     * Dictionary entries kept so the four category buttons can map the label they show back to a
     * DictID.
     */
    public List<DictBean.DataBean> dataBeanList = new ArrayList<>();
    /**
     * Hot-sale paging: loadData's chain fetches page 1, each pull-up increments before requesting,
     * and a non-200 reply decrements so the same page is asked again next time.
     */
    public int page = 1;//热销单品当前页
    public int pages = 1;
    //促销易购接口
    public ContractInterface.PPatient.PPatientShouw presenter;
    //滑动到底部，是否还有数据
    public boolean isgoods = true;
    /**
     * Cleared when a hot-sale page comes back with zero items; onFooterRefresh then just closes
     * the footer instead of requesting.
     */
    public boolean isgood = true;

    //商品基本动态接口
    public ContractInterface.PPatient.PShippGoods pShippGoods;

    // 获取轮播图
    public ContractInterface.PPatient.PShowBanner pShowBanner;
    //文章纯文本接口
    public ContractInterface.PPatient.PArticleDetail pArticleDetail;
    //获取详情配置Banner的图片区分
    public int listpost;
    /**
     * Value of the last article banner tapped, forwarded as "RelationGuid" when VArticleDetail
     * opens the article.
     */
    private String articleGuid;
    /**
     * Download address held while the permission dialog is open, read and cleared in
     * onRequestPermissionsResult.
     */
    private String pendingDownloadPath;
    //获取字典内容
    public ContractInterface.PPatient.PDict pDict;
    //逛一逛搜索页面提示
    public ContractInterface.PPatient.PHotKey pHotKey;
    // 推广员升级通知
    public ContractInterface.PDoctor.PdoctrNotice pNotice;


    //文章内容
    public String[] tabFragmentDetailBeanarray;
    //APP更新的下载
    public String mSavePath;
    //APP更新百分比
    public int mProgress;
    /**
     * Set to true once the unknown-sources settings screen has been opened from installAPK.
     */
    public boolean xiazaibiaoji = false;
    public Handler handler = new Handler();
    /**
     * Download gate: 0 means no download running; the popup click raises it to 1 so repeated taps
     * cannot start a second download, and message 3 sets it back to 0.
     */
    public int xzbiaoji = 0;
    //是否取消更新
    public boolean mIsCancel = false;
    /**
     * Created on the thread that constructs the fragment (the main thread), so messages sent from
     * the download thread update the popup views on the UI thread: 1 is progress, 2 is finished, 3
     * is failure.
     */
    @SuppressLint("HandlerLeak")
    public Handler mUpdateProgressHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            int what = msg.what;
            switch (what) {
                case 1:
                    // mProgress is written by the download thread just before message 1 is sent,
                    // so this shows the latest percentage.
                    proBar.setProgress(mProgress);
                    successpopupwindow_linear_text.setText("更新进度 " + mProgress + "%");
                    break;
                case 2:
                    // Both branches install; the first one also hides the progress bar, which
                    // switches the popup click handler from starting a download to calling
                    // installAPK.
                    if (!xiazaibiaoji) {
                        proBar.setVisibility(View.GONE);
                        installAPK(getContext());
                    } else {
                        installAPK(getContext());
                    }
                    break;
                case 3:
                    // Resetting the gate while the progress bar stays visible lets the next tap
                    // start the download again.
                    xzbiaoji = 0;
                    successpopupwindow_linear_text.setText("立即更新");
                    break;
            }
        }
    };

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Inflating with a null parent leaves attaching to the fragment manager, which adds the
        // returned view itself.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.fragment_layout4, null);

        // Binding must come before lazyLoad because loadData uses the bound views straight away.
        unbinder = ButterKnife.bind(this, view);

        // The flag is set first so lazyLoad can run now if the visible hint already arrived;
        // otherwise setUserVisibleHint triggers it later.
        isViewCreated = true;
        lazyLoad();

        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // This hint can arrive before onCreateView; lazyLoad then returns early and onCreateView
        // retries once the view exists.
        super.setUserVisibleHint(isVisibleToUser);

        if (isVisibleToUser) {
            isUIVisible = true;
            lazyLoad();
        } else {
            isUIVisible = false;
        }
    }

    private void lazyLoad() {
        // Both the view and visibility are needed, because loadData touches bound views and sends
        // requests.
        if (!isViewCreated || !isUIVisible) {
            return;
        }

        // Lazy loading operation(这里进行数据的懒加载操作)
        loadData();
        // Finish flag
        isViewCreated = false;
        isUIVisible = false;

    }

    private void loadData() {

        // Every presenter is given this fragment as its view, so each reply comes back through the
        // matching V* method here.
        presenter = new MyPresenter<>(this);
        pShippGoods = new MyPresenter<>(this);
        pShowBanner = new MyPresenter<>(this);
        pArticleDetail = new MyPresenter<>(this);
        pDict = new MyPresenter<>(this);
        pHotKey = new MyPresenter<>(this);
        pNotice = new MyPresenter<>(this);
        // Its reply reaches VNotice, which shows the download popup when the string is non-empty.
        pNotice.PdoctrNotice(Configs.vercoe + "", AppUtils.getToken(getContext()), Configs.vercoe + "", "2", "2");

        // The fragment listens to both pull directions; pull-down only closes the header, pull-up
        // loads the next hot-sale page.
        PullToRefreshViewFragment4.setOnFooterRefreshListener(this);
        PullToRefreshViewFragment4.setOnHeaderRefreshListener(this);

        // These four requests run independently: the hot key fills the search box, the dictionary
        // fills the category buttons, PShow's reply starts the goods chain in VShow, and the
        // banner reply feeds VShowBanner.
        pHotKey.PHotKey(Configs.vercoe + "", AppUtils.getToken(getContext()));
        pDict.PDict(Configs.vercoe + "", AppUtils.getToken(getContext()), "SCXX_SPFL");
        presenter.PShow(Configs.vercoe + "", BelongID + "", AppUtils.getToken(getActivity()));
        pShowBanner.PShowBanner(Configs.vercoe + "", "2", AppUtils.getToken(getActivity()));


        //精选好物
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        // The featured strip scrolls sideways.
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        patient3Recylerview1.setLayoutManager(linearLayoutManager);
        JingxuanHaowuAdapter = new Fragment4JingxuanReAdapter(listjingxuan, getContext());
        patient3Recylerview1.setAdapter(JingxuanHaowuAdapter);
        // Only the three-argument callback acts; onItemClick1 is left empty.
        JingxuanHaowuAdapter.setListener(new Fragment4JingxuanReAdapter.OnItemClickListener() {
            @Override
            public void onItemClick1(int position) {
            }

            @Override
            public void onItemClick(int position, String price, String div) {
                // Navigation happens only when Configs.Utils.isFastClick() returns true, which
                // gates repeated taps.
                if (Configs.Utils.isFastClick()) {
                    Intent intent = new Intent(getContext(), ShopActivity.class);
                    // Item data comes from listjingxuan at the tapped position, while price and
                    // div are supplied by the adapter.
                    intent.putExtra("GoodsGuid", listjingxuan.get(position).getFLnkID());
                    intent.putExtra("GoodsName", listjingxuan.get(position).getName());
                    intent.putExtra("GoodsPrice", price + "");
                    intent.putExtra("Goodsdiv", div + "");
                    intent.putExtra("type", "推广员");
                    intent.putExtra("Discount", listjingxuan.get(position).getDiscount() + "");
                    intent.putExtra("phones", listjingxuan.get(position).getPhoto());
                    startActivity(intent);
                }
            }
        });


        //热销单品的4格布局
        fragment4GridViewAdapter = new Fragment4GridViewAdapter(listrexiao, getActivity());
        patient4GridView.setAdapter(fragment4GridViewAdapter);
        fragment4GridViewAdapter.setListener(new Fragment4GridViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, String price, String div) {
                if (Configs.Utils.isFastClick()) {
                    Intent intent = new Intent(getContext(), ShopActivity.class);
                    intent.putExtra("GoodsGuid", listrexiao.get(position).getFLnkID());
                    intent.putExtra("GoodsName", listrexiao.get(position).getName());
                    intent.putExtra("GoodsPrice", price + "");
                    intent.putExtra("Goodsdiv", div + "");
                    intent.putExtra("type", "推广员");
                    intent.putExtra("Discount", listrexiao.get(position).getDiscount() + "");
                    intent.putExtra("phones", listrexiao.get(position).getPhoto());
                    startActivity(intent);
                }
            }
        });

        //搜索框字体
        patientedittextFragment3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Configs.Utils.isFastClick()) {
                    Intent intent = new Intent(getActivity(), SearchShippingActivity.class);
                    intent.putExtra("type", "推广员");
                    startActivity(intent);
                }
            }
        });
        //购物车
        patientgwcFragment4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Configs.Utils.isFastClick()) {
                    Intent intent = new Intent(getActivity(), ShippingCartActivity.class);
                    startActivity(intent);
                }
            }
        });
        // 第一个分类入口
        fragment4LinearJksb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Configs.Utils.isFastClick()) {
                    // The button's visible label is matched against the dictionary names; every
                    // matching entry starts ShoppingClassActivity with that entry's name and
                    // DictID, and before VDict has run the list is empty so nothing happens.
                    for (int i = 0; i < dataBeanList.size(); i++) {
                        if (dataBeanList.get(i).getDictName().equals(fragment4JksbText.getText().toString())) {
                            Intent intent = new Intent(getActivity(), ShoppingClassActivity.class);
                            intent.putExtra("Shoppclass", dataBeanList.get(i).getDictName());
                            intent.putStringArrayListExtra("qbshoppclass", (ArrayList<String>) shoppclassList);
                            intent.putExtra("type", dataBeanList.get(i).getDictID() + "");
                            startActivity(intent);
                        }
                    }

                }
            }
        });
        //第二个分类入口
        fragment4LinearHytc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Same lookup as the first button, matched against the second label.
                if (Configs.Utils.isFastClick()) {
                    for (int i = 0; i < dataBeanList.size(); i++) {
                        if (dataBeanList.get(i).getDictName().equals(fragment4HytcText.getText().toString())) {
                            Intent intent = new Intent(getActivity(), ShoppingClassActivity.class);
                            intent.putExtra("Shoppclass", dataBeanList.get(i).getDictName());
                            intent.putStringArrayListExtra("qbshoppclass", (ArrayList<String>) shoppclassList);
                            intent.putExtra("type", dataBeanList.get(i).getDictID() + "");
                            startActivity(intent);
                        }
                    }
                }
            }
        });
        //第三个分类入口
        fragment4LinearTjtc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Same lookup, matched against the third label.
                if (Configs.Utils.isFastClick()) {
                    for (int i = 0; i < dataBeanList.size(); i++) {
                        if (dataBeanList.get(i).getDictName().equals(fragment4TjtcText.getText().toString())) {
                            Intent intent = new Intent(getActivity(), ShoppingClassActivity.class);
                            intent.putExtra("Shoppclass", dataBeanList.get(i).getDictName());
                            intent.putStringArrayListExtra("qbshoppclass", (ArrayList<String>) shoppclassList);
                            intent.putExtra("type", dataBeanList.get(i).getDictID() + "");
                            startActivity(intent);
                        }
                    }
                }
            }
        });
        //第四个分类入口
        fragment4LinearYybj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Same lookup, matched against the fourth label.
                if (Configs.Utils.isFastClick()) {
                    for (int i = 0; i < dataBeanList.size(); i++) {
                        if (dataBeanList.get(i).getDictName().equals(fragment4YybjText.getText().toString())) {
                            Intent intent = new Intent(getActivity(), ShoppingClassActivity.class);
                            intent.putExtra("Shoppclass", dataBeanList.get(i).getDictName());
                            intent.putStringArrayListExtra("qbshoppclass", (ArrayList<String>) shoppclassList);
                            intent.putExtra("type", dataBeanList.get(i).getDictID() + "");
                            startActivity(intent);
                        }
                    }
                }
            }
        });

    }

    /**
     * 注销掉View
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the ButterKnife bindings made in onCreateView.
        unbinder.unbind();

    }

    @Override
    public void VShow(PatientShowBean patientShowBean) {
        // At least one menu entry is needed; with an empty list get(0) throws before the goods
        // request is sent.
        fragment4JxhwText.setText(patientShowBean.getData().get(0).getMenuName());

        // TagID must be set to 1 before the request so VShippGoods treats the reply as the
        // featured list; this call and the hot-sale call differ only in the fourth argument (2
        // here, 3 there).
        TagID = 1;
        pShippGoods.PShippGoods(Configs.vercoe + "", AppUtils.getToken(getActivity()), -1, 2, 1, 10);

        // Only the first two menu entries are used: index 0 labels the featured section and index
        // 1 the hot-sale section.
        for (int i = 0; i < patientShowBean.getData().size(); i++) {
            if (i == 0) {
                fragment4JxhwText.setText(patientShowBean.getData().get(i).getMenuName());
            } else if (i == 1) {
                fragment4RxdpText.setText(patientShowBean.getData().get(i).getMenuName());
            }
        }
    }

    @Override
    public void VShippGoods(GoodsBean goodsBean) {
        // Every goods reply closes the footer, whichever branch handles it, so a pull-up spinner
        // never stays open.
        PullToRefreshViewFragment4.onFooterRefreshComplete();
        //精选好物
        if (TagID == 1) {
            // Switched before parsing so the hot-sale reply requested below lands in the other
            // branch even if parsing throws.
            TagID = 2;
            if (goodsBean.getStatus() == 200) {
                // getData holds a JSON array string, which Gson turns into GoodsDataBean objects.
                GoodsDataBean[] lsit = new Gson().fromJson(goodsBean.getData(), GoodsDataBean[].class);
                for (int i = 0; i < lsit.length; i++) {
                    // Duplicate check by FLnkID: with A and B already listed and a reply of A and
                    // C, only C is appended.
                    boolean shifouxunhuan = false;
                    for (int k = 0; k < listjingxuan.size(); k++) {
                        if (listjingxuan.get(k).getFLnkID().equals(lsit[i].getFLnkID())) {
                            shifouxunhuan = true;
                        }
                    }
                    if (!shifouxunhuan) {
                        listjingxuan.add(lsit[i]);
                    }
                }
                JingxuanHaowuAdapter.notifyDataSetChanged();

                // Chains the first hot-sale page; page is still 1, so the first pull-up asks for
                // page 2.
                pShippGoods.PShippGoods(Configs.vercoe + "", AppUtils.getToken(getActivity()), -1, 3, 1, 10);

            }
            else {
                // After a failed featured reply the hot-sale request is never sent, although TagID
                // is already 2.
                isgoods = false;
            }
        }
        //热销单品
        else if (TagID == 2) {
            if (goodsBean.getStatus() == 200) {
                GoodsDataBean[] lsit1 = new Gson().fromJson(goodsBean.getData(), GoodsDataBean[].class);
                // An empty page means no more items, so isgood is cleared and later pull-ups stop
                // requesting.
                if (lsit1.length > 0) {

                    //热销单品
                    for (int i = 0; i < lsit1.length; i++) {
                        boolean shifouxunhuan = false;
                        for (int k = 0; k < listrexiao.size(); k++) {
                            if (listrexiao.get(k).getFLnkID().equals(lsit1[i].getFLnkID())) {
                                shifouxunhuan = true;
                            }
                        }
                        if (!shifouxunhuan) {
                            listrexiao.add(lsit1[i]);
                        }
                    }
                    fragment4GridViewAdapter.notifyDataSetChanged();
                } else {
                    isgood = false;
                }

            }
            else {
                //这一页没拿到，下次上拉再请求这一页
                page--;
            }
        }
    }


    @Override
    public void VShowBanner(PatientShowBanner patientShowBanner) {
        // Only the first banner's PhotoUrl decides the mode: non-empty uses the server banners,
        // empty falls back to the bundled image; an empty data list or a non-200 status leaves the
        // banner untouched.
        if (patientShowBanner.getStatus() == 200) {
            List<PatientShowBanner.DataBean> list = new ArrayList<>();
            if (patientShowBanner.getData().size() > 0) {
                for (int i = 0; i < patientShowBanner.getData().size(); i++) {
                    list.add(patientShowBanner.getData().get(i));
                }
                //图片地址不为空
                if (!patientShowBanner.getData().get(0).getPhotoUrl().isEmpty()) {
                    getBannerData1(list, "");
                } else {
                    getBannerData();
                }
            }
        }
    }

    /**
     * Sets the window alpha of the given activity; getpopupwindow passes 0.6 to dim the page
     * behind the popup.
     */
    public void backgroundAlpha(float bgAlpha, Activity activity) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        activity.getWindow().setAttributes(lp);
    }


    /**
     * Fallback banner with one bundled image.
     */
    public void getBannerData() {
        List<Object> list = new ArrayList<>();
        MyBanner myBanner = new MyBanner();
        myBanner.setUrkl(R.mipmap.banner);
        list.add(myBanner);
        bannerFragment3.setData(list, null);
        bannerFragment3.loadImage(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {
                ImageView imageView = (ImageView) view;

                // The model argument is ignored; the bundled resource from the single list entry
                // is loaded every time.
                Glide.with(getActivity()).load(((MyBanner) list.get(0)).getUrkl()).into(imageView);
                // Applied on every bind, setting a 3000 ms page change for the banner.
                banner.setPageChangeDuration(3000);
            }
        });

        bannerFragment3.setOnItemClickListener(new XBanner.OnItemClickListener() {
            @Override
            public void onItemClick(XBanner banner, Object model, View view, int position) {
                //点击跳转到百度
                Intent intent = new Intent(getActivity(), WebActivity.class);
                intent.putExtra("WebURL", "https://www.baidu.com/s?wd=啊");
                startActivity(intent);
            }
        });
    }

    @Override
    public void VDict(DictBean dictBeanList) {
        // Replaces the dictionary data on each 200 reply; the first four entries fill the four
        // category slots with name and icon (settings base plus Mark), later entries only reach
        // shoppclassList, and with fewer than four the remaining slots keep their old text and
        // images.
        if (dictBeanList.getStatus() == 200) {
            dataBeanList.clear();
            dataBeanList.addAll(dictBeanList.getData());
            shoppclassList.clear();
            for (int i = 0; i < dictBeanList.getData().size(); i++) {
                shoppclassList.add(dictBeanList.getData().get(i).getDictName());
                if (i == 0) {
                    fragment4JksbText.setText(dictBeanList.getData().get(i).getDictName());
                    // Only the first slot gets a placeholder while its icon loads.
                    Glide.with(getActivity()).load(AppUtils.getSettings(getContext()) + dictBeanList.getData().get(i).getMark()).placeholder(R.mipmap.fragment3_gps).into(fragment4JksbImg);
                } else if (i == 1) {
                    fragment4HytcText.setText(dictBeanList.getData().get(i).getDictName());
                    Glide.with(getActivity()).load(AppUtils.getSettings(getContext()) + dictBeanList.getData().get(i).getMark()).into(fragment4HytcImg);

                } else if (i == 2) {
                    fragment4TjtcText.setText(dictBeanList.getData().get(i).getDictName());
                    Glide.with(getActivity()).load(AppUtils.getSettings(getContext()) + dictBeanList.getData().get(i).getMark()).into(fragment4TjtcImg);

                } else if (i == 3) {
                    fragment4YybjText.setText(dictBeanList.getData().get(i).getDictName());
                    Glide.with(getActivity()).load(AppUtils.getSettings(getContext()) + dictBeanList.getData().get(i).getMark()).into(fragment4YybjImg);

                }
            }
        }
    }


    /**
     * Builds banner items whose URL is the settings base plus each PhotoUrl, then wires colour
     * tinting, image loading and click handling; the ban list stays captured so clicks can read
     * Type and Value by position.
     */
    public void getBannerData1(final List<PatientShowBanner.DataBean> ban, final String s) {

        List<XBannerBean> lis = new ArrayList<>();

        final XBannerBean[] bannerBeans = new XBannerBean[ban.size()];

        for (int i = 0; i < ban.size(); i++) {
            String str = AppUtils.getSettings(getContext()) + ban.get(i).getPhotoUrl();
            XBannerBean xBannerBean = new XBannerBean();
            xBannerBean.setXBannerTitle(ban.get(i).getTitle());
            xBannerBean.setXBannerUrl(str);
            bannerBeans[i] = xBannerBean;
        }
        // The array is filled in ban order, so banner positions match indexes in both ban and
        // finalList.
        lis.addAll(Arrays.asList(bannerBeans));
        bannerFragment3.setBannerData(lis);
        //改变标题颜色背景
        final List<XBannerBean> finalList = lis;

        // Called with the dominant colour of a banner image; colorBurn darkens it and makes it
        // translucent before it becomes the title image's background.
        final onBitmapGetColorListener listenerColor = new onBitmapGetColorListener() {
            @Override
            public void getColorlinea(int a) {
                int color = colorBurn(a);
                patientedittextTitleImaghe.setBackgroundColor(color);
            }
        };

        // The first banner's bitmap is fetched on a new thread because Android forbids network
        // access on the main thread; a failed fetch yields null and getBitmapColor then does
        // nothing.
        new Thread() {
            @Override
            public void run() {
                final Bitmap bitmap = getBitmap(((XBannerBean) finalList.get(0)).getXBannerUrl());
                PromoterFragment4.getBitmapColor(bitmap, listenerColor);
            }
        }.start();
        //加载轮播图片
        bannerFragment3.loadImage(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {
                // Rounded corners of 10 and no disk cache, so banner images are refetched rather
                // than read from Glide's disk store.
                RequestOptions requestOptions = new RequestOptions()
                        .centerCrop()
                        .priority(Priority.HIGH)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .transform(new GlideRoundTransform(10));

                Glide.with(getActivity())
                        .load((((XBannerBean) model).getXBannerUrl()))
                        .apply(requestOptions)
                        .into((ImageView) view);
            }
        });

        // Recolours the title for each selected page; position indexes finalList, whose order
        // matches the banner data.
        bannerFragment3.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(final int position) {
                new Thread() {
                    @Override
                    public void run() {
                        final Bitmap bitmap = getBitmap(((XBannerBean) finalList.get(position)).getXBannerUrl());
                        PromoterFragment4.getBitmapColor(bitmap, listenerColor);
                    }
                }.start();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        //实现点击事件
        bannerFragment3.setOnItemClickListener(new XBanner.OnItemClickListener() {
            @Override
            public void onItemClick(XBanner banner, Object model, View view, int position) {
                // Type 1 opens the goods page with Value as the goods id; any other type is
                // treated as an article whose detail is requested, with VArticleDetail opening it
                // when the reply arrives.
                if (ban.get(position).getType() == 1) {
                    Intent intent = new Intent(getContext(), ShopActivity.class);
                    intent.putExtra("GoodsGuid", ban.get(position).getValue());
                    intent.putExtra("type", "推广员");
                    intent.putExtra("phones", ban.get(position).getPhotoUrl());
                    startActivity(intent);
                } else {
                    //文章
                    listpost = position;
                    articleGuid = ban.get(position).getValue();
                    pArticleDetail.PArticleDetail(Configs.vercoe + "", AppUtils.getToken(getContext()), ban.get(position).getValue());
                }
            }
        });
    }

    /**
     * Splits the RGB channels, scales each by 0.9 rounded down and returns them with alpha 175,
     * dropping the input alpha; for 0xFF804020 red 128 becomes 115, green 64 becomes 57, blue 32
     * becomes 28, giving argb(175, 115, 57, 28).
     */
    private int colorBurn(int RGBValues) {
        int red = RGBValues >> 16 & 0xFF;
        int green = RGBValues >> 8 & 0xFF;
        int blue = RGBValues & 0xFF;
        red = (int) Math.floor(red * (1 - 0.1));
        green = (int) Math.floor(green * (1 - 0.1));
        blue = (int) Math.floor(blue * (1 - 0.1));
        return Color.argb(175, red, green, blue);
    }

    //网络获取图片bitmap
    public Bitmap getBitmap(String siteurl) {

        Bitmap bm = null;
        try {
            URL url = new URL(siteurl);
            URLConnection conn = url.openConnection();
            // Reading the content length opens the connection; when the server reports a positive
            // length the buffer is sized to it, otherwise the default buffer is used.
            int length = ((HttpURLConnection) conn).getContentLength();
            conn.connect();
            InputStream is = conn.getInputStream();
            BufferedInputStream bis = length > 0 ? new BufferedInputStream(is, length) : new BufferedInputStream(is);
            bm = BitmapFactory.decodeStream(bis);
            bis.close();
            is.close();

        } catch (Exception e) {
            e.printStackTrace();
        }
        return bm;
    }

    //获取bitmap颜色

    public static void getBitmapColor(final Bitmap bitmap, final onBitmapGetColorListener listener) {
        // 图片获取失败时不取色
        if (bitmap == null) {
            return;
        }
        Palette.from(bitmap).maximumColorCount(16).generate(new Palette.PaletteAsyncListener() {
            @Override
            public void onGenerated(@NonNull Palette palette) {
                List<Palette.Swatch> swatchs = palette.getSwatches();

                Palette.Swatch maxSwatch = null;
                int maxSwatchPopulation = 0;//最多的颜色所占的数量
                for (int i = 0; i < swatchs.size(); i++) {
                    Palette.Swatch swatch = swatchs.get(i);
                    if (swatch == null) {
                        continue;
                    }
                    if (maxSwatchPopulation < swatch.getPopulation()) {
                        maxSwatchPopulation = swatch.getPopulation();
                        maxSwatch = swatch;
                    }
                }
                if (maxSwatch != null) {
                    listener.getColorlinea(maxSwatch.getRgb());
                }
            }
        });
    }

    //获取详情html
    @Override
    public void VArticleDetail(GoodsBean goodsBeen) {
        // Each detail item's content goes into one array for WebActivity, while counts, date and
        // title are taken from the first item only; an empty result opens nothing.
        if (goodsBeen.getStatus() == 200) {
            //字符串转成数组
            GoodsBean ss = goodsBeen;
            TabFragmentDetailBean[] lsit = new Gson().fromJson(ss.getData(), TabFragmentDetailBean[].class);
            if (lsit.length > 0) {
                tabFragmentDetailBeanarray = new String[lsit.length];
                for (int i = 0; i < lsit.length; i++) {
                    tabFragmentDetailBeanarray[i] = lsit[i].getContent();
                }
                Intent intent = new Intent(getActivity(), WebActivity.class);
                intent.putExtra("tabFragmentDetailBeanarray", tabFragmentDetailBeanarray);
                intent.putExtra("CollectNum", lsit[0].getCollectNum());//收藏数量
                intent.putExtra("ReadNum", lsit[0].getReadNum());//阅读数量
                intent.putExtra("LikeUpNum", lsit[0].getLikeUpNum());//喜欢数量
                intent.putExtra("Date", lsit[0].getDate());//日期
                intent.putExtra("Title", lsit[0].getTitle());//标题
                // articleGuid was stored when the article banner was tapped, so it names the
                // article that produced this reply.
                intent.putExtra("RelationGuid", articleGuid);//标签id
                intent.putExtra("type", "头部标签");
                startActivity(intent);

            }
        }
    }

    //获取搜索提示
    @Override
    public void VHotKey(HotKeyBean hotKeyBean) {
        // The hot-key data is a bracketed, comma-separated string: the first and last characters
        // are cut off and the text before the first comma is shown, so "[a,b]" becomes "a,b" and
        // then "a".
        if (hotKeyBean.getStatus() == 200) {
            if (!TextUtils.isEmpty(hotKeyBean.getData())) {
                String slitsl = hotKeyBean.getData().substring(1, hotKeyBean.getData().length() - 1);
                String cars[] = slitsl.split(",");
                patientedittextFragment3.setText(cars[0]);
            }
        }
    }

    //推广员升级页面通知
    @Override
    public void VNotice(String test) {
        // A non-empty string is taken as the download address for the popup, which is anchored on
        // the promotershop layout.
        if (!TextUtils.isEmpty(test)) {
            //显示更新弹窗
            getpopupwindow(getActivity(), promotershop, test);
        }
    }


    //上拉加载更多
    @Override
    public void onFooterRefresh(PullToRefreshView view) {
        // Pull-up asks for the next hot-sale page; the reply only reaches the hot-sale branch once
        // TagID is 2, so a pull made before the featured reply has been handled is consumed by
        // that state instead.
        if (isgood) {
            page++;
            pShippGoods.PShippGoods(Configs.vercoe + "", AppUtils.getToken(getActivity()), -1, 3, page, 10);
        }
        else {
            // With no more items the footer is closed here, since no reply will arrive to close
            // it.
            PullToRefreshViewFragment4.onFooterRefreshComplete();
        }
    }


    //处理 下拉刷新
    @Override
    public void onHeaderRefresh(PullToRefreshView view) {
        // Pull-down reloads nothing and just closes the header.
        PullToRefreshViewFragment4.onHeaderRefreshComplete();
    }


    /**
     * Shows the update popup over a dimmed window, first dismissing any earlier one; its click
     * starts the download while the progress bar is visible and installs once message 2 has hidden
     * the bar.
     */
    public void getpopupwindow(final Activity activity, View view, final String downloadpath) {
        if (popupWindow != null) {
            popupWindow.dismiss();
            popupWindow = null;
        }
        backgroundAlpha(0.6f, activity);
        View popupWindow_view = ((LayoutInflater) activity.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE)).inflate(
                R.layout.successpopupwindow, null);
        successpopupwindow_linear = (LinearLayout) popupWindow_view.findViewById(R.id.successpopupwindow_linear);
        proBar = (ProgressBar) popupWindow_view.findViewById(R.id.proBar);
        successpopupwindow_linear_text = (TextView) popupWindow_view.findViewById(R.id.successpopupwindow_linear_text);
        popupWindow = new PopupWindow(popupWindow_view, LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        popupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
        popupWindow.setOutsideTouchable(false);
        popupWindow.setFocusable(true);

        successpopupwindow_linear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (proBar.getVisibility() == View.VISIBLE) {
                    // Only the first tap while xzbiaoji is 0 starts a download; the label switches
                    // to the in-progress text straight away.
                    if (xzbiaoji == 0) {
                        xzbiaoji++;
                        requestMyPermissions(downloadpath);
                        successpopupwindow_linear_text.setText("更新中…");
                    }
                } else {
                    installAPK(getContext());
                }
            }
        });

        // The host activity must be a PromoterActivity, or the cast throws; it is given the popup
        // reference.
        PromoterActivity demo = (PromoterActivity) getActivity();
        demo.setComparePop(popupWindow);
    }


    /**
     * Streams the file on a new thread into the app's files directory under "oil", named after
     * Configs.vercoe, the same path installAPK reads; progress, completion and failure go to
     * mUpdateProgressHandler as messages 1, 2 and 3.
     */
    private void downloadAPK(final String apk_file_url) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                HttpURLConnection conn = null;
                InputStream is = null;
                FileOutputStream fos = null;
                try {
                    if (Environment.getExternalStorageState().equals
                            (Environment.MEDIA_MOUNTED)) {
                        String sdpath = getContext().getFilesDir()
                                + "/";
                        mSavePath = sdpath + "oil";
                        File dir = new File(mSavePath);
                        if (!dir.exists()) {
                            // mkdir creates only the last directory level, which is enough because
                            // the files directory already exists.
                            dir.mkdir();
                        }
                        // 下载文件
                        conn = (HttpURLConnection) new URL(apk_file_url)
                                .openConnection();
                        conn.connect();
                        is = conn.getInputStream();
                        int length = conn.getContentLength();
                        int count = 0;
                        File apkFile = new File(mSavePath, Configs.vercoe + "");
                        fos = new FileOutputStream(apkFile);
                        byte buf[] = new byte[1024];
                        // mIsCancel is checked before each 1 KB read, so a cancel stops at the
                        // next chunk boundary.
                        while (!mIsCancel) {
                            int numread = is.read(buf);
                            count += numread;
                            // Percentage of the reported length: with 2048 bytes expected, the
                            // first 1024-byte chunk gives 50 and the second gives 100.
                            mProgress = (int) (((float) count / length) * 100);

                            // 更新进度
                            mUpdateProgressHandler.sendEmptyMessage(1);

                            // read returns -1 at end of stream; message 2 then triggers installAPK
                            // on the main thread.
                            if (numread < 0) {
                                //下载完成
                                mUpdateProgressHandler.sendEmptyMessage(2);

                                break;
                            }
                            fos.write(buf, 0, numread);
                        }
                        fos.close();
                        is.close();
                    }
                } catch (Exception e) {
                    // Any failure sends message 3, which resets the gate and label so the user can
                    // tap to retry.
                    e.printStackTrace();
                    mUpdateProgressHandler.sendEmptyMessage(3);
                } finally {
                    // Closing again here covers the exception path; the streams were already
                    // closed on success.
                    AppUtils.closeQuietly(fos);
                    AppUtils.closeQuietly(is);
                    if (conn != null) {
                        conn.disconnect();
                    }
                }
            }
        }).start();
    }

    /**
     * Does nothing when the downloaded file is missing; otherwise it relabels the popup and
     * launches the package installer, through a FileProvider content URI with read permission from
     * Android N on and through a plain file URI before that.
     */
    private void installAPK(Context context) {
        File file = new File(mSavePath, Configs.vercoe + "");
        if (!file.exists()) {
            return;
        }
        successpopupwindow_linear_text.setText("立即更新");
        successpopupwindow_linear_text.setTextColor(getResources().getColor(R.color.action_color_blue));

        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri uri;
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
                intent.setDataAndType(uri, "application/vnd.android.package-archive");

                // From Android O on the app needs the unknown-sources permission; without it the
                // settings screen opens and this call returns, and a later tap on the popup calls
                // installAPK again.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // 先判断是否有安装未知来源应用的权限
                    boolean haveInstallPermission = context.getPackageManager().canRequestPackageInstalls();
                    if (!haveInstallPermission) {
                        // 去设置页面授权
                        startInstallPermissionSettingActivity(context);
                        return;
                    }
                }
            } else {
                uri = Uri.fromFile(file);
                intent.setDataAndType(uri, "application/vnd.android.package-archive");
                // setFlags replaces earlier flags, so the pre-N intent carries only
                // FLAG_ACTIVITY_NEW_TASK.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }

            // Starting only when some activity resolves the intent avoids
            // ActivityNotFoundException; other errors are caught and printed.
            List<ResolveInfo> resInfoList = context.getPackageManager().queryIntentActivities(intent, 0);
            if (resInfoList.size() > 0) {//若有可匹配的activity，则进行安装
                context.startActivity(intent);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    // 跳转到设置-允许安装未知来源-页面
    private void startInstallPermissionSettingActivity(Context context) {
        // Opens the system screen for allowing installs from unknown sources, as a new task
        // because the context may not be an activity.
        Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        xiazaibiaoji = true;
    }


    // 请求存储权限
    private void requestMyPermissions(final String downloadpath) {
        // If either storage permission is missing both are requested with code 100 and the address
        // is parked in pendingDownloadPath; otherwise the download starts at once.
        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(getContext(), Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            pendingDownloadPath = downloadpath;
            requestPermissions(
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE}, 100);
        } else {
            downloadAPK(downloadpath);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Replies for other request codes, replies with no parked address, or arriving after the
        // fragment has detached are ignored.
        if (requestCode != 100 || pendingDownloadPath == null || getContext() == null) {
            return;
        }
        // Only the write permission is checked here; a refusal sends message 3 so the popup
        // returns to its ready state.
        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            downloadAPK(pendingDownloadPath);
        } else {
            mUpdateProgressHandler.sendEmptyMessage(3);
        }
        // Cleared so a repeated permission reply cannot start the same download twice.
        pendingDownloadPath = null;
    }

}
