/*
 * Shows the patient-side shop tab: a banner carousel, four category tiles, a horizontal row of
 * featured goods and a paged grid of more goods, each opening a shop, category, search, cart or
 * web screen. The data loads once, lazily, when the view exists and the tab is visible. loadData
 * creates the presenters, sends the hot-key, dictionary, menu and banner requests and wires the
 * click listeners. Replies come back through the V* callbacks: VShow starts the first goods
 * request, and VShippGoods uses TagID to send the first reply to the featured row and later
 * replies to the grid, with page and isgood driving footer paging. Banner images are also
 * downloaded on a background thread to tint the title image with a darkened dominant color.
 */
package com.teltelix.aiyuehealth.fragment.patientfragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Priority;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.teltelix.aiyuehealth.Configs;
import com.teltelix.aiyuehealth.R;
import com.teltelix.aiyuehealth.activity.WebActivity;
import com.teltelix.aiyuehealth.activity.patient.shop.SearchShippingActivity;
import com.teltelix.aiyuehealth.activity.patient.shop.ShippingCartActivity;
import com.teltelix.aiyuehealth.activity.patient.shop.ShopActivity;
import com.teltelix.aiyuehealth.activity.patient.shop.ShoppingClassActivity;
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
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.util.AppUtils;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import androidx.palette.graphics.Palette;

import com.bumptech.glide.request.RequestOptions;

/**
 * Serves as the view for six presenter contracts and as both pull-to-refresh listeners. Each
 * presenter is built with this fragment, so its reply arrives in the matching V* method of this
 * class.
 */
public class Fragment4 extends Fragment implements ContractInterface.VPatient.VPatientShouw, ContractInterface.VPatient.VShippGoods,
        ContractInterface.VPatient.VShowBanner, ContractInterface.VPatient.VArticleDetail,
        ContractInterface.VPatient.VDict, ContractInterface.VPatient.VHotKey, PullToRefreshView.OnFooterRefreshListener, PullToRefreshView.OnHeaderRefreshListener {

    @BindView(R.id.patient4_recylerview1)
    public RecyclerView patient3Recylerview1;
    /**
     * Set by ButterKnife.bind in onCreateView and released in onDestroy.
     */
    public Unbinder unbinder;

    @BindView(R.id.patient4_GridView)
    public GridViewForScrollView patient4GridView;

    @BindView(R.id.PullToRefreshView_fragment4)
    public PullToRefreshView PullToRefreshViewFragment4;

    @BindView(R.id.ScrollView_fragment4)
    public ScrollView ScrollViewFragment4;

    @BindView(R.id.fragment4_linear_jksb)
    public LinearLayout fragment4LinearJksb;

    @BindView(R.id.fragment4_linear_hytc)
    public LinearLayout fragment4LinearHytc;

    @BindView(R.id.fragment4_linear_tjtc)
    public LinearLayout fragment4LinearTjtc;

    @BindView(R.id.fragment4_linear_yybj)
    public LinearLayout fragment4LinearYybj;

    @BindView(R.id.fragment4_jksb_img)
    public ImageView fragment4JksbImg;

    @BindView(R.id.fragment4_hytc_img)
    public ImageView fragment4HytcImg;

    @BindView(R.id.fragment4_tjtc_img)
    public ImageView fragment4TjtcImg;

    @BindView(R.id.fragment4_yybj_img)
    public ImageView fragment4YybjImg;

    @BindView(R.id.fragment4_jksb_text)
    public TextView fragment4JksbText;

    @BindView(R.id.fragment4_hytc_text)
    public TextView fragment4HytcText;

    @BindView(R.id.fragment4_tjtc_text)
    public TextView fragment4TjtcText;

    @BindView(R.id.fragment4_yybj_text)
    public TextView fragment4YybjText;

    @BindView(R.id.patientedittext_title_imaghe)
    public ImageView patientedittextTitleImaghe;

    @BindView(R.id.patientedittext_fragment4)
    public TextView patientedittextFragment3;

    @BindView(R.id.patientgwc_fragment4)
    public ImageView patientgwcFragment4;

    @BindView(R.id.fragment4_jxhw_text)
    public TextView fragment4JxhwText;

    @BindView(R.id.fragment4_rxdp_text)
    public TextView fragment4RxdpText;

    @BindView(R.id.banner_fragment4)
    public XBanner bannerFragment3;

    /**
     * Backs the horizontal RecyclerView (featured goods). VShippGoods only appends to it, skipping
     * goods whose FLnkID is already present.
     */
    public List<GoodsDataBean> listjingxuan = new ArrayList<>();
    /**
     * Backs the grid. VShippGoods appends each page to it with the same FLnkID duplicate check.
     */
    public List<GoodsDataBean> listrexiao = new ArrayList<>();

    /**
     * Sent as a string to presenter.PShow to pick the menus this tab shows.
     */
    public int BelongID = 4;

    /**
     * Names of all dictionary entries in reply order, passed to ShoppingClassActivity as
     * "qbshoppclass". The cast to ArrayList in the tile listeners holds because this field is
     * created as an ArrayList and is only cleared and refilled.
     */
    public List<String> shoppclassList = new ArrayList<>();
    public Fragment4JingxuanReAdapter JingxuanHaowuAdapter;
    public Fragment4GridViewAdapter fragment4GridViewAdapter;

    public List<TabFragmentBean> list = new ArrayList<>();

    public ContractInterface.PPatient.PPatientShouw presenter;
    public ContractInterface.PPatient.PShippGoods pShippGoods;
    public ContractInterface.PPatient.PShowBanner pShowBanner;
    public ContractInterface.PPatient.PArticleDetail pArticleDetail;
    public ContractInterface.PPatient.PDict pDict;
    public ContractInterface.PPatient.PHotKey pHotKey;
    /**
     * Content strings of the most recent article-detail reply, one per element, handed to
     * WebActivity.
     */
    public String[] tabFragmentDetailBeanarray;
    /**
     * Routes goods replies in VShippGoods: 1 while the featured request from VShow is pending,
     * then 2 for every later reply, which goes to the grid.
     */
    public int TagID;
    /**
     * Position of the last tapped non-goods banner, stored before its article request is sent.
     */
    public int listpost;
    /**
     * Value of the last tapped non-goods banner, read by VArticleDetail as the RelationGuid extra
     * when the reply arrives.
     */
    private String bannerRelationGuid;

    /**
     * Dictionary entries from VDict; the tile listeners search it by the name shown on each tile.
     */
    public List<DictBean.DataBean> dataBeanList = new ArrayList<>();

    /**
     * Last grid page asked for. onFooterRefresh raises it before each request, and a failed grid
     * reply lowers it again.
     */
    public int page = 1;
    public int pages = 1;
    /**
     * Set to false when the featured-goods reply has a non-200 status.
     */
    public boolean isgoods = true;
    /**
     * While true, each pull-up requests the next grid page; an empty page sets it to false, after
     * which pull-ups only close the footer.
     */
    public boolean isgood = true;
    /**
     * Set by setUserVisibleHint; together with isViewCreated it gates lazyLoad.
     */
    public boolean isUIVisible;
    public boolean isViewCreated;
    public Handler handler = new Handler();

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // The layout is inflated with no parent, and the root view is returned as this fragment's
        // view.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.fragment_layout4, null);

        // Binding must happen before lazyLoad, because loadData uses the bound views straight
        // away.
        unbinder = ButterKnife.bind(this, view);
        // If the tab was already visible, this flag completes the pair and the lazyLoad below runs
        // loadData now.
        isViewCreated = true;
        lazyLoad();
        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // This can be called before onCreateView. lazyLoad then does nothing until the view
        // exists, and the call in onCreateView loads the data instead.
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            isUIVisible = true;
            lazyLoad();
        } else {
            isUIVisible = false;
        }
    }

    /**
     * Whichever of onCreateView or setUserVisibleHint sets the second needed flag triggers the
     * load. The reset below keeps later visibility changes from loading again.
     */
    private void lazyLoad() {
        if (isViewCreated && isUIVisible) {
            loadData();
            // load only once: reset the flags after the first load
            isViewCreated = false;
            isUIVisible = false;
        }
    }

    private void loadData() {

        // One presenter per contract, each bound to this fragment so its reply reaches the
        // matching V* callback here.
        presenter = new MyPresenter<>(this);
        pShippGoods = new MyPresenter<>(this);
        pShowBanner = new MyPresenter<>(this);
        pArticleDetail = new MyPresenter<>(this);
        pDict = new MyPresenter<>(this);
        pHotKey = new MyPresenter<>(this);

        PullToRefreshViewFragment4.setOnFooterRefreshListener(this);
        PullToRefreshViewFragment4.setOnHeaderRefreshListener(this);

        // Configs.vercoe is turned into a string by concatenation. The hot-key reply fills the
        // search box text, and the dictionary request, with the key in its third argument, fills
        // the category tiles in VDict.
        pHotKey.PHotKey(Configs.vercoe + "", AppUtils.getToken(this.getContext()));
        pDict.PDict(Configs.vercoe + "", AppUtils.getToken(this.getContext()), "SCXX_SPFL");

        // Goods are not requested here; the VShow reply sets TagID and sends the first goods
        // request.
        presenter.PShow(Configs.vercoe + "", BelongID + "", AppUtils.getToken(this.getActivity()));

        // Its reply goes to VShowBanner, which builds the carousel.
        pShowBanner.PShowBanner(Configs.vercoe + "", "2", AppUtils.getToken(this.getActivity()));

        // Lays out the featured row horizontally.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this.getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        patient3Recylerview1.setLayoutManager(layoutManager);
        JingxuanHaowuAdapter = new Fragment4JingxuanReAdapter(listjingxuan, this.getContext());
        patient3Recylerview1.setAdapter(JingxuanHaowuAdapter);

        JingxuanHaowuAdapter.setListener(new Fragment4JingxuanReAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(int position, String price, String div) {
                // Acts only when Configs.Utils.isFastClick returns true, so quick repeat taps do
                // not open the screen twice.
                if (Configs.Utils.isFastClick()) {

                    Intent intent = new Intent(Fragment4.this.getContext(), ShopActivity.class);
                    // Name, ID, discount and photo come from the list item at the tapped position,
                    // while price and div come from the adapter's callback arguments.
                    intent.putExtra("GoodsGuid", listjingxuan.get(position).getFLnkID());
                    intent.putExtra("GoodsName", listjingxuan.get(position).getName());
                    intent.putExtra("GoodsPrice", price + "");
                    intent.putExtra("Goodsdiv", div + "");
                    intent.putExtra("Discount", listjingxuan.get(position).getDiscount() + "");
                    intent.putExtra("phones", listjingxuan.get(position).getPhoto());
                    startActivity(intent);
                }
            }

            @Override
            public void onItemClick1(int position) {
            }
        });

        // The grid adapter reads listrexiao, so appending to that list and calling
        // notifyDataSetChanged in VShippGoods refreshes the grid.
        fragment4GridViewAdapter = new Fragment4GridViewAdapter(listrexiao, getActivity());
        patient4GridView.setAdapter(fragment4GridViewAdapter);

        fragment4GridViewAdapter.setListener(new Fragment4GridViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, String price, String div) {
                if (Configs.Utils.isFastClick()) {
                    Intent intent = new Intent(Fragment4.this.getContext(), ShopActivity.class);
                    intent.putExtra("GoodsGuid", listrexiao.get(position).getFLnkID());
                    intent.putExtra("GoodsName", listrexiao.get(position).getName());
                    intent.putExtra("GoodsPrice", price + "");
                    intent.putExtra("Goodsdiv", div + "");
                    intent.putExtra("Discount", listrexiao.get(position).getDiscount() + "");
                    intent.putExtra("phones", listrexiao.get(position).getPhoto());
                    startActivity(intent);
                }
            }
        });

        patientedittextFragment3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Configs.Utils.isFastClick()) {

                    Intent intent = new Intent(Fragment4.this.getActivity(), SearchShippingActivity.class);
                    // The "type" extra is a fixed string literal passed to the search screen.
                    intent.putExtra("type", "\u60a3\u8005\u7aef");
                    startActivity(intent);
                }
            }
        });

        patientgwcFragment4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Configs.Utils.isFastClick()) {

                    // Opens the shopping cart with no extras.
                    Intent intent = new Intent(Fragment4.this.getActivity(), ShippingCartActivity.class);
                    startActivity(intent);
                }
            }
        });


        // Finds the dictionary entry whose name equals this tile's current text and opens its
        // category screen with that name, the full name list and its DictID as "type". If nothing
        // matches, as before VDict has replied, the tap does nothing.
        fragment4LinearJksb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Configs.Utils.isFastClick()) {
                    for (int i = 0; i < dataBeanList.size(); i++) {
                        if (dataBeanList.get(i).getDictName().equals(fragment4JksbText.getText().toString())) {
                            Intent intent = new Intent(Fragment4.this.getActivity(), ShoppingClassActivity.class);
                            intent.putExtra("Shoppclass", dataBeanList.get(i).getDictName());
                            intent.putStringArrayListExtra("qbshoppclass", (ArrayList<String>) shoppclassList);
                            intent.putExtra("type", dataBeanList.get(i).getDictID() + "");
                            startActivity(intent);
                        }
                    }
                }
            }
        });

        // Same lookup as the first tile, matched against this tile's text.
        fragment4LinearHytc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Configs.Utils.isFastClick()) {
                    for (int i = 0; i < dataBeanList.size(); i++) {
                        if (dataBeanList.get(i).getDictName().equals(fragment4HytcText.getText().toString())) {
                            Intent intent = new Intent(Fragment4.this.getActivity(), ShoppingClassActivity.class);
                            intent.putExtra("Shoppclass", dataBeanList.get(i).getDictName());
                            intent.putStringArrayListExtra("qbshoppclass", (ArrayList<String>) shoppclassList);

                            intent.putExtra("type", dataBeanList.get(i).getDictID() + "");
                            startActivity(intent);
                        }
                    }
                }
            }
        });

        // Same lookup as the first tile, matched against this tile's text.
        fragment4LinearTjtc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Configs.Utils.isFastClick()) {
                    for (int i = 0; i < dataBeanList.size(); i++) {
                        if (dataBeanList.get(i).getDictName().equals(fragment4TjtcText.getText().toString())) {
                            Intent intent = new Intent(Fragment4.this.getActivity(), ShoppingClassActivity.class);
                            intent.putExtra("Shoppclass", dataBeanList.get(i).getDictName());
                            intent.putStringArrayListExtra("qbshoppclass", (ArrayList<String>) shoppclassList);

                            intent.putExtra("type", dataBeanList.get(i).getDictID() + "");
                            startActivity(intent);
                        }
                    }
                }
            }
        });
        // Same lookup as the first tile, matched against this tile's text.
        fragment4LinearYybj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Configs.Utils.isFastClick()) {
                    for (int i = 0; i < dataBeanList.size(); i++) {
                        if (dataBeanList.get(i).getDictName().equals(fragment4YybjText.getText().toString())) {
                            Intent intent = new Intent(Fragment4.this.getActivity(), ShoppingClassActivity.class);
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
     * Parses the reply data as a JSON array of detail beans. It gathers every element's content
     * into tabFragmentDetailBeanarray and takes counts, date and title from the first element
     * only. A non-200 status or an empty array opens nothing.
     */
    @Override
    public void VArticleDetail(GoodsBean data) {
        if (data.getStatus() == 200) {
            TabFragmentDetailBean[] bean = new Gson().fromJson(data.getData(), TabFragmentDetailBean[].class);
            if (bean.length > 0) {

                tabFragmentDetailBeanarray = new String[bean.length];
                for (int k = 0; k < bean.length; k++) {
                    tabFragmentDetailBeanarray[k] = bean[k].getContent();
                }

                Intent intent = new Intent(getActivity(), WebActivity.class);
                intent.putExtra("tabFragmentDetailBeanarray", tabFragmentDetailBeanarray);
                intent.putExtra("CollectNum", bean[0].getCollectNum());
                intent.putExtra("ReadNum", bean[0].getReadNum());
                intent.putExtra("LikeUpNum", bean[0].getLikeUpNum());
                intent.putExtra("Date", bean[0].getDate());
                intent.putExtra("Title", bean[0].getTitle());
                // bannerRelationGuid was set in the banner click listener just before the request
                // that led to this reply.
                intent.putExtra("RelationGuid", bannerRelationGuid);
                // The "type" extra is a fixed string literal.
                intent.putExtra("type", "\u5934\u90e8\u6807\u7b7e");
                startActivity(intent);


            }
        }

    }

    /**
     * Replaces dataBeanList and shoppclassList with the reply. Entries 0 to 3 fill the four tiles
     * in order (jksb, hytc, tjtc, yybj), and later entries only join the lists. With fewer than
     * four entries, the remaining tiles keep their earlier text and image.
     */
    @Override
    public void VDict(DictBean dictdata) {

        if (dictdata.getStatus() == 200) {

            dataBeanList.clear();
            dataBeanList.addAll(dictdata.getData());

            shoppclassList.clear();

            for (int l = 0; l < dictdata.getData().size(); l++) {
                shoppclassList.add(dictdata.getData().get(l).getDictName());

                if (l == 0) {
                    fragment4JksbText.setText(dictdata.getData().get(l).getDictName());
                    // Each image URL is the AppUtils.getSettings prefix plus the entry's mark;
                    // only this first tile has a placeholder.
                    Glide.with(getActivity()).load(AppUtils.getSettings(this.getContext()) + dictdata.getData().get(l).getMark()).placeholder(R.mipmap.fragment3_gps).into(fragment4JksbImg);
                } else if (l == 1) {
                    fragment4HytcText.setText(dictdata.getData().get(l).getDictName());
                    Glide.with(getActivity()).load(AppUtils.getSettings(this.getContext()) + dictdata.getData().get(l).getMark()).into(fragment4HytcImg);
                } else if (l == 2) {
                    fragment4TjtcText.setText(dictdata.getData().get(l).getDictName());
                    Glide.with(getActivity()).load(AppUtils.getSettings(this.getContext()) + dictdata.getData().get(l).getMark()).into(fragment4TjtcImg);
                } else if (l == 3) {
                    fragment4YybjText.setText(dictdata.getData().get(l).getDictName());
                    Glide.with(getActivity()).load(AppUtils.getSettings(this.getContext()) + dictdata.getData().get(l).getMark()).into(fragment4YybjImg);
                }

            }
        }

    }

    /**
     * Reads the first hot key as the search box text. The first and last characters of the data
     * are dropped and the rest is split on commas, so "[x,y]" gives "x,y", then ["x","y"], then
     * shows "x".
     */
    @Override
    public void VHotKey(HotKeyBean hotKeyBean) {
        if (hotKeyBean.getStatus() == 200) {

            if (!TextUtils.isEmpty(hotKeyBean.getData())) {

                String data = hotKeyBean.getData().substring(1, hotKeyBean.getData().length() - 1);

                String[] datalist = data.split(",");

                patientedittextFragment3.setText(datalist[0]);
            }

        }
    }

    /**
     * Releases the ButterKnife bindings made in onCreateView.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }


    /**
     * Closes the footer spinner before branching, so it stops for every reply, including a failed
     * page.
     */
    @Override
    public void VShippGoods(GoodsBean goodsBean) {

        PullToRefreshViewFragment4.onFooterRefreshComplete();

        // First reply, for the featured row. TagID moves to 2 before the status check, so any
        // later reply goes to the grid branch.
        if (TagID == 1) {

            TagID = 2;
            if (goodsBean.getStatus() == 200) {

                GoodsDataBean[] goodsDataBeanarray = new Gson().fromJson(goodsBean.getData(), GoodsDataBean[].class);

                for (int l = 0; l < goodsDataBeanarray.length; l++) {

                    // Becomes 1 when a good with the same FLnkID is already listed. For example,
                    // with A and B listed and a reply of A and C, only C is added.
                    int position = 0;
                    for (int k = 0; k < listjingxuan.size(); k++) {
                        if (listjingxuan.get(k).getFLnkID().equals(goodsDataBeanarray[l].getFLnkID())) {
                            position = 1;
                        }
                    }
                    if (position == 0) {
                        listjingxuan.add(goodsDataBeanarray[l]);
                    }
                }
                JingxuanHaowuAdapter.notifyDataSetChanged();


                // The grid's first page is requested only from here, and only after the featured
                // reply succeeds; its reply arrives with TagID 2.
                pShippGoods.PShippGoods(Configs.vercoe + "", AppUtils.getToken(this.getActivity()), -1, 3, 1, 10);

            } else {
                isgoods = false;
            }

        } else if (TagID == 2) {

            // Grid page: new goods are appended with the same FLnkID check, and an empty page ends
            // paging by clearing isgood.
            if (goodsBean.getStatus() == 200) {
                GoodsDataBean[] goodsDataBeanarray = new Gson().fromJson(goodsBean.getData(), GoodsDataBean[].class);
                if (goodsDataBeanarray.length > 0) {

                    for (int l = 0; l < goodsDataBeanarray.length; l++) {

                        int position = 0;

                        for (int k = 0; k < listrexiao.size(); k++) {
                            if (listrexiao.get(k).getFLnkID().equals(goodsDataBeanarray[l].getFLnkID())) {
                                position = 1;
                            }
                        }
                        if (position == 0) {
                            listrexiao.add(goodsDataBeanarray[l]);
                        }
                    }
                    fragment4GridViewAdapter.notifyDataSetChanged();
                } else {
                    isgood = false;
                }

            } else {
                // The page that did not arrive is asked for again on the next pull-up.
                page = page - 1;
            }

        }
    }

    /**
     * Titles the two sections from the first two menu entries and starts the goods chain. TagID is
     * set to 1 before the request so that VShippGoods sends the reply to the featured row.
     */
    @Override
    public void VShow(PatientShowBean showBean) {

        fragment4JxhwText.setText(showBean.getData().get(0).getMenuName());

        TagID = 1;
        pShippGoods.PShippGoods(Configs.vercoe + "", AppUtils.getToken(this.getActivity()), -1, 2, 1, 10);

        // Only indexes 0 and 1 are used; further menu entries are ignored.
        for (int l = 0; l < showBean.getData().size(); l++) {
            if (l == 0) {

                fragment4JxhwText.setText(showBean.getData().get(l).getMenuName());

            } else if (l == 1) {
                fragment4RxdpText.setText(showBean.getData().get(l).getMenuName());

            }
        }

    }

    /**
     * Copies the banner entries and picks a source: if the first entry has a non-empty photo URL,
     * the server banners are shown; otherwise the single local default is used. A non-200 status
     * or an empty list leaves the carousel as it was.
     */
    @Override
    public void VShowBanner(PatientShowBanner patientShowBanner) {
        if (patientShowBanner.getStatus() == 200) {

            List<PatientShowBanner.DataBean> adapterList = new ArrayList<>();
            if (patientShowBanner.getData().size() > 0) {

                for (int h = 0; h < patientShowBanner.getData().size(); h++) {
                    adapterList.add(patientShowBanner.getData().get(h));
                }

                if (!patientShowBanner.getData().get(0).getPhotoUrl().isEmpty()) {
                    getBannerData1(adapterList, "");
                } else {
                    getBannerData();
                }

            }
        }
    }

    /**
     * Shows one local image from resources. Since there is only one item, loadBanner always loads
     * list.get(0), and a tap opens WebActivity with a fixed URL.
     */
    public void getBannerData() {
        List<MyBanner> list = new ArrayList<>();

        MyBanner mybanner = new MyBanner();

        mybanner.setUrkl(R.mipmap.banner);

        list.add(mybanner);


        bannerFragment3.setData(list, null);

        bannerFragment3.loadImage(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {
                ImageView imageView = (ImageView) view;
                Glide.with(getActivity()).load(((MyBanner) list.get(0)).getUrkl()).into(imageView);

                // Set on every bind; the value is passed in the library's duration unit.
                banner.setPageChangeDuration(3000);

            }
        });
        bannerFragment3.setOnItemClickListener(new XBanner.OnItemClickListener() {
            @Override
            public void onItemClick(XBanner banner, Object model, View view, int position) {
                Intent intent = new Intent(getActivity(), WebActivity.class);
                intent.putExtra("WebURL", "https://www.baidu.com/s?wd=\u554a");
                startActivity(intent);

            }
        });

    }

    /**
     * Builds one XBannerBean per entry, with its title and a URL made of the AppUtils.getSettings
     * prefix plus the photo path. Then it sets up the title tint from the first image and from
     * each selected page, the image loading, and taps by entry type.
     */
    public void getBannerData1(List<PatientShowBanner.DataBean> ban, String FLnkIDBANNER) {
        List<XBannerBean> bannerList = new ArrayList<>();

        XBannerBean[] bannerBeans = new XBannerBean[ban.size()];

        for (int m = 0; m < bannerBeans.length; m++) {

            String url = AppUtils.getSettings(this.getContext()) + ban.get(m).getPhotoUrl();
            XBannerBean xBannerBean = new XBannerBean();
            xBannerBean.setXBannerTitle(ban.get(m).getTitle());
            xBannerBean.setXBannerUrl(url);
            bannerBeans[m] = xBannerBean;

        }

        bannerList.addAll(Arrays.asList(bannerBeans));

        bannerFragment3.setBannerData(bannerList);

        // tints the title bar with a darkened dominant color of the current banner image
        onBitmapGetColorListener listenerColor = new onBitmapGetColorListener() {
            @Override
            public void getColorlinea(int color) {

                // Darkens the picked color before it is used as the title image background.
                int i = colorBurn(color);

                patientedittextTitleImaghe.setBackgroundColor(i);

            }
        };


        // getBitmap does a blocking HTTP download, so it runs on a separate thread; Android does
        // not allow network access on the main thread.
        Thread thread = new Thread() {
            @Override
            public void run() {
                getBitmapColor(getBitmap((bannerList.get(0)).getXBannerUrl()), listenerColor);
            }
        };
        thread.start();


        bannerFragment3.loadImage(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {

                // Each banner is center-cropped with rounded corners of radius 10 and loaded at
                // high priority, with no disk cache.
                RequestOptions options = new RequestOptions().centerCrop()
                        .priority(Priority.HIGH)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .transform(new GlideRoundTransform(10));


                // model is the XBannerBean given to setBannerData, so the cast matches the list
                // built above.
                Glide.with(getActivity()).load(((XBannerBean) model).getXBannerUrl()).apply(options).into((ImageView) view);

            }
        });
        bannerFragment3.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

                // Each page change starts a fresh download-and-palette pass for that page's image,
                // so the title tint follows the visible banner.
                Thread pageThread = new Thread() {
                    @Override
                    public void run() {
                        getBitmapColor(getBitmap((bannerList.get(position)).getXBannerUrl()), listenerColor);
                    }
                };
                pageThread.start();


            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });


        bannerFragment3.setOnItemClickListener(new XBanner.OnItemClickListener() {
            @Override
            public void onItemClick(XBanner banner, Object model, View view, int position) {


                // Type 1 opens the goods page, with value used as the goods ID. Any other type
                // requests article detail with the same value. listpost records the tapped
                // position and bannerRelationGuid its value before the request so that
                // VArticleDetail can read it when the reply arrives.
                if (ban.get(position).getType() == 1) {
                    Intent intent = new Intent(Fragment4.this.getContext(), ShopActivity.class);
                    intent.putExtra("GoodsGuid", ban.get(position).getValue());
                    intent.putExtra("phones", ban.get(position).getPhotoUrl());
                    startActivity(intent);

                } else {

                    listpost = position;
                    bannerRelationGuid = ban.get(position).getValue() + "";
                    pArticleDetail.PArticleDetail(Configs.vercoe + "", AppUtils.getToken(Fragment4.this.getContext()), ban.get(position).getValue());

                }


            }
        });
    }

    // darkens each RGB channel by 10% and applies a fixed alpha
    private int colorBurn(int RGBValues) {
        // For 0xFF8040 the result is red floor(255*0.9)=229, green floor(128*0.9)=115 and blue
        // floor(64*0.9)=57, with alpha 175. The input's own alpha bits are ignored.
        int alpha = 175;
        int red = (RGBValues >> 16) & 0xFF;
        int green = (RGBValues >> 8) & 0xFF;
        int blue = RGBValues & 0xFF;
        red = (int) Math.floor(red * (1 - 0.1));
        green = (int) Math.floor(green * (1 - 0.1));
        blue = (int) Math.floor(blue * (1 - 0.1));
        return Color.argb(alpha, red, green, blue);
    }

    // reports the color of the most populous swatch of the bitmap
    public static void getBitmapColor(Bitmap bitmap, onBitmapGetColorListener onBitmapGetColorListener) {

        // A failed download gives null here, so the listener is not called and the title keeps its
        // previous color.
        if (bitmap == null) {
            return;
        }

        // The entry with the largest getPopulation() wins, and on a tie the earlier one stays. Because size
        // starts at 0, entries whose getPopulation() is 0 or less are never chosen, and then the listener is
        // not called at all.
        Palette.from(bitmap).maximumColorCount(16).generate(new Palette.PaletteAsyncListener() {
            @Override
            public void onGenerated(@NonNull Palette palette) {
                // Palette builds at most 16 colors, and this loop picks the one that covers the
                // most pixels.
                int size = 0;
                Palette.Swatch swatch = null;

                List<Palette.Swatch> swatches = palette.getSwatches();

                for (int p = 0; p < swatches.size(); p++) {
                    Palette.Swatch swatch1 = swatches.get(p);
                    if (swatch1 != null) {
                        int s = swatch1.getPopulation();
                        if (size < s) {
                            swatch = swatch1;
                            size = s;
                        }
                    }
                }

                if (swatch != null) {
                    onBitmapGetColorListener.getColorlinea(swatch.getRgb());

                }
            }
        });
    }


    /**
     * Downloads the image at the given URL and decodes it.
     *
     * @param path image URL
     * @return the decoded bitmap, or null on failure
     */
    public Bitmap getBitmap(String path) {
        Bitmap bitmap = null;
        HttpURLConnection conn = null;
        InputStream is = null;
        try {
            URL url = new URL(path);
            conn = (HttpURLConnection) url.openConnection();
            // This is -1 when the server sends no length, and then the default buffer size is
            // used. The catch below turns any I/O or URL failure into a null return, and the
            // stream and connection are closed either way.
            int length = conn.getContentLength();

            conn.connect();
            is = conn.getInputStream();
            // When the length is known, the buffer covers the whole body; a 20000-byte image, for
            // example, gets a 20000-byte buffer.
            BufferedInputStream bis = length > 0 ? new BufferedInputStream(is, length) : new BufferedInputStream(is);

            // Returns null if the bytes cannot be decoded as an image.
            bitmap = BitmapFactory.decodeStream(bis);

            bis.close();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            AppUtils.closeQuietly(is);
            if (conn != null) {
                conn.disconnect();
            }
        }
        return bitmap;
    }

    /**
     * From page 1, a pull-up asks for page 2. If that reply fails, page goes back to 1 and the
     * next pull retries page 2; if it is empty, isgood turns false and later pulls only close the
     * footer.
     */
    @Override
    public void onFooterRefresh(PullToRefreshView view) {
        if (isgood) {
            page = page + 1;
            // Uses the same fixed arguments as the first grid request in VShippGoods, changing
            // only the page.
            pShippGoods.PShippGoods(Configs.vercoe + "", AppUtils.getToken(this.getActivity()), -1, 3, page, 10);

        } else {
            PullToRefreshViewFragment4.onFooterRefreshComplete();
        }
    }

    /**
     * Closes the header spinner straight away without sending any new request.
     */
    @Override
    public void onHeaderRefresh(PullToRefreshView view) {

        PullToRefreshViewFragment4.onHeaderRefreshComplete();
    }
}
