/*
 * Shows a shop home page inside a paged fragment: a hot search word, four category tiles, a banner
 * and two product lists, with taps leading to search, cart, category, product and article screens.
 * Loading starts once, when the view exists and the page is visible, by creating one presenter per
 * server call and sending requests whose answers come back through the V* callbacks. Product
 * loading is chained: the menu answer in VShow requests the first list, that answer requests the
 * second, and the shared TagID field tells VShippGoods which list each answer belongs to. Later
 * pages of the second list come from pull-up. Banner images are also downloaded on background
 * threads to tint the title bar with their dominant color.
 */
package com.teltelix.aiyuehealth.fragment.doctorfragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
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
import com.teltelix.aiyuehealth.util.Arith;
import com.teltelix.aiyuehealth.util.onBitmapGetColorListener;
import com.teltelix.aiyuehealth.view.GlideRoundTransform;
import com.teltelix.aiyuehealth.view.shuaxin.PullToRefreshView;
import com.stx.xhb.androidx.XBanner;

import java.io.BufferedInputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.util.AppUtils;

/**
 * Acts as the view side of six presenter contracts and as the pull-to-refresh listener. Each
 * presenter is a MyPresenter built with this fragment, so every server answer comes back through
 * one of the V* methods below, which update the bound views and the shared fields.
 */
public class DoctorFragment4 extends Fragment implements ContractInterface.VPatient.VPatientShouw, ContractInterface.VPatient.VShippGoods, ContractInterface.VPatient.VShowBanner, ContractInterface.VPatient.VArticleDetail, ContractInterface.VPatient.VDict, ContractInterface.VPatient.VHotKey, PullToRefreshView.OnFooterRefreshListener, PullToRefreshView.OnHeaderRefreshListener {
    @BindView(R.id.patient4_recylerview1)
    public RecyclerView patient3Recylerview1;
    @BindView(R.id.fragment4_jxhw_text)
    public TextView fragment4JxhwText;
    @BindView(R.id.fragment4_rxdp_text)
    public TextView fragment4RxdpText;
    @BindView(R.id.patient4_GridView)
    public GridViewForScrollView patient4GridView;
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
    @BindView(R.id.banner_fragment4)
    public XBanner bannerFragment3;
    @BindView(R.id.patientedittext_fragment4)
    public TextView patientedittextFragment3;
    @BindView(R.id.patientgwc_fragment4)
    public ImageView patientgwcFragment4;
    @BindView(R.id.PullToRefreshView_fragment4)
    public PullToRefreshView PullToRefreshViewFragment4;
    @BindView(R.id.ScrollView_fragment4)
    public ScrollView ScrollViewFragment4;
    @BindView(R.id.patientedittext_title_imaghe)
    public ImageView patientedittextTitleImaghe;
    /**
     * Set when the view has been inflated. Together with isUIVisible it gates lazyLoad, which
     * clears both after loading so data is requested once per created view.
     */
    public boolean isViewCreated;
    /**
     * Items of the first product list, shown in the horizontal RecyclerView. VShippGoods appends
     * to it, skipping items whose FLnkID is already present, and the adapter reads it directly.
     */
    public List<GoodsDataBean> listjingxuan = new ArrayList<>();
    /**
     * Banner position of the last tapped non-goods banner. VArticleDetail reads bannerList at this
     * index when it opens the article, so it must be set before the detail request is sent.
     */
    public int listpost;
    /**
     * Banner entries that were current when a non-goods banner was tapped; replaced on each such
     * tap together with listpost.
     */
    private List<PatientShowBanner.DataBean> bannerList = new ArrayList<>();
    public Fragment4JingxuanReAdapter JingxuanHaowuAdapter;
    public Fragment4GridViewAdapter fragment4GridViewAdapter;
    /**
     * Items of the second product list, shown in the grid and grown page by page, with duplicates
     * by FLnkID skipped.
     */
    public List<GoodsDataBean> listrexiao = new ArrayList<>();
    public boolean isUIVisible;
    public ContractInterface.PPatient.PPatientShouw presenter;
    public ContractInterface.PPatient.PShippGoods pShippGoods;
    /**
     * Constant sent, as text, with the PShow request in loadData; VShow fills the two section
     * titles from its answer.
     */
    public int BelongID = 4;
    public Unbinder unbinder;
    public ContractInterface.PPatient.PShowBanner pShowBanner;
    public ContractInterface.PPatient.PArticleDetail pArticleDetail;
    /**
     * Routes VShippGoods answers: 1 means the pending request is for the first list, 2 for the
     * second. It stays 0 until VShow sets it to 1 and becomes 2 only after the first list arrives
     * with items, so footer paging is off until then.
     */
    public int TagID;
    /**
     * Names of all categories from VDict, in server order, handed whole to ShoppingClassActivity
     * when a category tile is tapped.
     */
    public List<String> shoppclassList = new ArrayList<>();
    public List<TabFragmentBean> list = new ArrayList<>();
    /**
     * Content strings of the last article detail, built in VArticleDetail and passed to
     * WebActivity.
     */
    public String[] tabFragmentDetailBeanarray;
    public ContractInterface.PPatient.PDict pDict;
    /**
     * Category entries from VDict, searched by name when a tile is tapped to find the DictID to
     * send.
     */
    public List<DictBean.DataBean> dataBeanList = new ArrayList<>();
    public ContractInterface.PPatient.PHotKey pHotKey;
    /**
     * Current page of the second list. It starts at 1 because the first request for that list asks
     * for page 1; onFooterRefresh increments it and a failed answer steps it back.
     */
    public int page = 1, pages = 1;
    /**
     * Cleared when the first list comes back empty.
     */
    public boolean isgoods = true;
    /**
     * Cleared when a page of the second list comes back empty, which stops further footer requests
     * in onFooterRefresh.
     */
    public boolean isgood = true;

    /**
     * Darkens a color by 10 percent per channel and gives it alpha 175 so the title image shows a
     * translucent shade. Example: 0xFF8040 gives red floor(255*0.9)=229, green floor(128*0.9)=115,
     * blue floor(64*0.9)=57, so argb(175,229,115,57). The input alpha is dropped by the masks.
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


    /**
     * Finds the dominant color of a bitmap with the Palette library, using at most 16 colors, and
     * reports the RGB of the swatch covering the most pixels to the listener. Generation is
     * asynchronous, so the listener fires later from Palette's callback; a null bitmap returns at
     * once without calling it.
     */
    public static void getBitmapColor(Bitmap bitmap, final onBitmapGetColorListener listenerss) {
        if (bitmap == null) {
            return;
        }

        //获取调色板数据
        Palette.from(bitmap)
                .maximumColorCount(16)
                .generate(new Palette.PaletteAsyncListener() {
                    @Override
                    public void onGenerated(@NonNull Palette palette) {
                        List<Palette.Swatch> swatches = palette.getSwatches();
                        Palette.Swatch maxSwatch = null;
                        // Populations are compared with a strict greater-than starting from 0, so
                        // on a tie the earlier swatch wins, and with no swatches maxSwatch stays
                        // null and the listener is not called.
                        int lastNum = 0;
                        for (int i = 0; i < swatches.size(); i++) {
                            Palette.Swatch temp = swatches.get(i);
                            if (temp != null) {
                                //数值返回时同一个位置有两个值，分别为RGB 和对应的像素点
                                int hhh = temp.getPopulation();
                                if (lastNum < hhh) {
                                    lastNum = hhh;
                                    maxSwatch = temp;
                                }
                            }
                        }
                        if (maxSwatch != null) {
                            //颜色色值的32位有符号整数
                            listenerss.getColorlinea(maxSwatch.getRgb());


                        }
                    }
                });
    }

    /**
     * Runs loadData only when the view exists and the page is visible, which can become true in
     * either order because onCreateView and setUserVisibleHint both call this. Resetting both
     * flags afterwards stops a later visibility change from loading again on the same view.
     */
    private void lazyLoad() {
        if (isViewCreated && isUIVisible) {
            loadData();
            isViewCreated = false;
            isUIVisible = false;

        }
    }

    /**
     * Creates the presenters, sends four independent requests (hot word, categories, menu titles,
     * banner) and wires the lists and click handlers. The answers arrive later in the V*
     * callbacks; both product lists start empty and are filled by VShippGoods, which is started
     * from VShow.
     */
    private void loadData() {

        // One MyPresenter per contract, all bound to this fragment as their view. They must exist
        // before any tap or callback uses them, since banner taps call pArticleDetail and VShow
        // and paging call pShippGoods.
        presenter = new MyPresenter<>(this);
        pShippGoods = new MyPresenter<>(this);
        pShowBanner = new MyPresenter<>(this);
        pArticleDetail = new MyPresenter<>(this);
        pDict = new MyPresenter<>(this);
        pHotKey = new MyPresenter<>(this);
        //下拉刷新，上拉加载的Vicw
        PullToRefreshViewFragment4.setOnFooterRefreshListener(this);
        PullToRefreshViewFragment4.setOnHeaderRefreshListener(this);
        /********************热词*************************/
        pHotKey.PHotKey(Configs.vercoe + "", AppUtils.getToken(getContext()));

        /********************分类*************************/
        pDict.PDict(Configs.vercoe + "", AppUtils.getToken(getContext()), "SCXX_SPFL");


        // The answer to PShow lands in VShow, which sets the section titles and starts the product
        // request chain; the banner answer lands in VShowBanner.
        presenter.PShow(Configs.vercoe + "", BelongID + "", AppUtils.getToken(getActivity()));
        pShowBanner.PShowBanner(Configs.vercoe + "", "2", AppUtils.getToken(getActivity()));
        // The first list scrolls horizontally. Its adapter shares listjingxuan, so later appends
        // in VShippGoods only need notifyDataSetChanged.
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext());
        mLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        patient3Recylerview1.setLayoutManager(mLayoutManager);
        JingxuanHaowuAdapter = new Fragment4JingxuanReAdapter(listjingxuan, getContext());
        patient3Recylerview1.setAdapter(JingxuanHaowuAdapter);
        JingxuanHaowuAdapter.setListener(new Fragment4JingxuanReAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, String Price, String div) {
                double price = Arith.mul(0.01, listjingxuan.get(position).getPrice()).doubleValue();
                double per = Arith.mul(0.01, listjingxuan.get(position).getDiscount()).doubleValue();
                // isFastClick guards against repeated taps opening the product screen twice. Price
                // and div come from the adapter's shown values, while id, name, discount and photo
                // are read from the list item at the tapped position.
                if (Configs.Utils.isFastClick()) {
                    Intent intent = new Intent(getContext(), ShopActivity.class);
                    intent.putExtra("GoodsGuid", listjingxuan.get(position).getFLnkID());
                    intent.putExtra("GoodsName", listjingxuan.get(position).getName());
                    intent.putExtra("GoodsPrice", "" + Price);
                    intent.putExtra("Goodsdiv", "" + div);
                    intent.putExtra("type", "医生端");
                    intent.putExtra("Discount", "" + listjingxuan.get(position).getDiscount());
                    intent.putExtra("phones", listjingxuan.get(position).getPhoto());
                    startActivity(intent);
                }

            }

            @Override
            public void onItemClick1(int position) {

            }
        });

        // The grid adapter holds listrexiao in the same shared way for the second list, and taps
        // open the product screen with the same extras.
        fragment4GridViewAdapter = new Fragment4GridViewAdapter(listrexiao, getActivity());
        patient4GridView.setAdapter(fragment4GridViewAdapter);
        fragment4GridViewAdapter.setListener(new Fragment4GridViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, String Price, String div) {
                if (Configs.Utils.isFastClick()) {
                    Intent intent = new Intent(getContext(), ShopActivity.class);
                    intent.putExtra("GoodsGuid", listrexiao.get(position).getFLnkID());
                    intent.putExtra("GoodsName", listrexiao.get(position).getName());
                    intent.putExtra("GoodsPrice", "" + Price);
                    intent.putExtra("Goodsdiv", "" + div);
                    intent.putExtra("type", "医生端");
                    intent.putExtra("Discount", "" + listrexiao.get(position).getDiscount());
                    intent.putExtra("phones", listrexiao.get(position).getPhoto());
                    startActivity(intent);
                }
            }
        });
        // The search field is a TextView that only opens the search screen; its text is the hot
        // word set in VHotKey.
        patientedittextFragment3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (Configs.Utils.isFastClick()) {
                    Intent intent = new Intent(getActivity(), SearchShippingActivity.class);
                    intent.putExtra("type", "医生端");
                    startActivity(intent);
                }
            }
        });

        patientgwcFragment4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (Configs.Utils.isFastClick()) {
                    Intent intent = new Intent(getActivity(), ShippingCartActivity.class);
                    startActivity(intent);
                }
            }
        });

        // Each category tile is matched by its label: the loop looks for entries in dataBeanList
        // whose DictName equals the text VDict put on the tile, and opens the class screen with
        // that name, the full name list and the entry's DictID as text. Before VDict has answered
        // the list is empty and a tap does nothing.
        fragment4LinearJksb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (Configs.Utils.isFastClick()) {
                    for (int i = 0; i < dataBeanList.size(); i++) {
                        if (dataBeanList.get(i).getDictName().equals(fragment4JksbText.getText().toString())) {
                            Intent intent = new Intent(getActivity(), ShoppingClassActivity.class);
                            intent.putExtra("Shoppclass", dataBeanList.get(i).getDictName());
                            intent.putStringArrayListExtra("qbshoppclass", (ArrayList<String>) shoppclassList);
                            intent.putExtra("type", dataBeanList.get(i).getDictID() + "");
                            intent.putExtra("shenfentype", "医生端");
                            startActivity(intent);
                        }
                    }
                }
            }
        });

        // Same lookup as the first tile, using the label VDict set from the entry at index 1.
        fragment4LinearHytc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (Configs.Utils.isFastClick()) {
                    for (int i = 0; i < dataBeanList.size(); i++) {
                        if (dataBeanList.get(i).getDictName().equals(fragment4HytcText.getText().toString())) {
                            Intent intent = new Intent(getActivity(), ShoppingClassActivity.class);
                            intent.putExtra("Shoppclass", dataBeanList.get(i).getDictName());
                            intent.putStringArrayListExtra("qbshoppclass", (ArrayList<String>) shoppclassList);
                            intent.putExtra("type", dataBeanList.get(i).getDictID() + "");
                            intent.putExtra("shenfentype", "医生端");
                            startActivity(intent);
                        }
                    }
                }
            }
        });

        // Same lookup, using the label VDict set from the entry at index 2.
        fragment4LinearTjtc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (Configs.Utils.isFastClick()) {
                    for (int i = 0; i < dataBeanList.size(); i++) {
                        if (dataBeanList.get(i).getDictName().equals(fragment4TjtcText.getText().toString())) {
                            Intent intent = new Intent(getActivity(), ShoppingClassActivity.class);
                            intent.putExtra("Shoppclass", dataBeanList.get(i).getDictName());
                            intent.putStringArrayListExtra("qbshoppclass", (ArrayList<String>) shoppclassList);
                            intent.putExtra("type", dataBeanList.get(i).getDictID() + "");
                            intent.putExtra("shenfentype", "医生端");
                            startActivity(intent);
                        }
                    }
                }
            }
        });


        // Same lookup, using the label VDict set from the entry at index 3.
        fragment4LinearYybj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (Configs.Utils.isFastClick()) {
                    for (int i = 0; i < dataBeanList.size(); i++) {
                        if (dataBeanList.get(i).getDictName().equals(fragment4YybjText.getText().toString())) {
                            Intent intent = new Intent(getActivity(), ShoppingClassActivity.class);
                            intent.putExtra("Shoppclass", dataBeanList.get(i).getDictName());
                            intent.putStringArrayListExtra("qbshoppclass", (ArrayList<String>) shoppclassList);
                            intent.putExtra("type", dataBeanList.get(i).getDictID() + "");
                            intent.putExtra("shenfentype", "医生端");
                            startActivity(intent);
                        }
                    }
                }
            }
        });
    }

    /**
     * Answer to the article request sent on a banner tap. The data JSON is parsed into an array;
     * the Content of every entry goes into one string array, while counts, date and title come
     * from the first entry. RelationGuid comes from bannerList at listpost, which the tap stored
     * just before the request. An empty array or a non-200 status opens nothing.
     */
    @Override
    public void VArticleDetail(GoodsBean banner) {
        if (banner.getStatus() == 200) {
            TabFragmentDetailBean[] tabFragmentDetailBeans = new Gson().fromJson(banner.getData(), TabFragmentDetailBean[].class);
            if (tabFragmentDetailBeans.length > 0) {
                tabFragmentDetailBeanarray = new String[tabFragmentDetailBeans.length];
                for (int i = 0; i < tabFragmentDetailBeans.length; i++) {
                    tabFragmentDetailBeanarray[i] = tabFragmentDetailBeans[i].getContent();
                }
                Intent intent = new Intent(getActivity(), WebActivity.class);
                intent.putExtra("tabFragmentDetailBeanarray", tabFragmentDetailBeanarray);
                intent.putExtra("CollectNum", tabFragmentDetailBeans[0].getCollectNum());
                intent.putExtra("ReadNum", tabFragmentDetailBeans[0].getReadNum());
                intent.putExtra("LikeUpNum", tabFragmentDetailBeans[0].getLikeUpNum());
                intent.putExtra("Date", tabFragmentDetailBeans[0].getDate());
                intent.putExtra("Title", tabFragmentDetailBeans[0].getTitle());
                intent.putExtra("RelationGuid", bannerList.get(listpost).getValue());
                intent.putExtra("type", "头部标签");
                startActivity(intent);
            }
        }
    }

    /**
     * Replaces the category entries and names with the server's list and fills the four tiles from
     * entries 0 to 3 in order; entries after the fourth appear only in shoppclassList. Icon
     * addresses are the AppUtils.getSettings prefix plus each entry's Mark, and only the first
     * tile has a placeholder image. With fewer than four entries the remaining tiles keep their
     * previous text.
     */
    @Override
    public void VDict(DictBean dictBean) {
        if (dictBean.getStatus() == 200) {
            dataBeanList.clear();
            dataBeanList.addAll(dictBean.getData());
            shoppclassList.clear();
            for (int i = 0; i < dictBean.getData().size(); i++) {
                shoppclassList.add(dictBean.getData().get(i).getDictName());
                if (i == 0) {
                    fragment4JksbText.setText(dictBean.getData().get(i).getDictName());
                    Glide.with(getActivity())
                            .load(AppUtils.getSettings( getContext()) + dictBean.getData().get(i).getMark())
                            .placeholder(R.mipmap.fragment3_gps)
                            .into(fragment4JksbImg);

                } else if (i == 1) {
                    fragment4HytcText.setText(dictBean.getData().get(i).getDictName());
                    Glide.with(getActivity())
                            .load(AppUtils.getSettings( getContext()) + dictBean.getData().get(i).getMark())
                            .into(fragment4HytcImg);
                } else if (i == 2) {
                    fragment4TjtcText.setText(dictBean.getData().get(i).getDictName());
                    Glide.with(getActivity())
                            .load(AppUtils.getSettings( getContext()) + dictBean.getData().get(i).getMark())
                            .into(fragment4TjtcImg);
                } else if (i == 3) {
                    fragment4YybjText.setText(dictBean.getData().get(i).getDictName());
                    Glide.with(getActivity())
                            .load(AppUtils.getSettings( getContext()) + dictBean.getData().get(i).getMark())
                            .into(fragment4YybjImg);
                }
            }
        }
    }

    /**
     * Drops the first and last characters of the data string, splits the rest on commas and shows
     * the first piece as the search hint. For data "[a,b]" the inner text is "a,b" and "a" is
     * shown. Empty data or a non-200 status leaves the hint unchanged.
     */
    @Override
    public void VHotKey(HotKeyBean hotKeyBean) {
        if (hotKeyBean.getStatus() == 200) {
            if (!TextUtils.isEmpty(hotKeyBean.getData())) {
                String data = hotKeyBean.getData().substring(1, hotKeyBean.getData().length()-1);
                String[] arry = data.split(",");
                patientedittextFragment3.setText(arry[0]);
            }
        }
    }

    /**
     * Handles both product lists in one callback, telling them apart by TagID, and stops the
     * footer spinner first in every case. With TagID 1 the first list is merged, then TagID
     * becomes 2 and page 1 of category 3 is requested, so the second list is fetched only after
     * the first one arrives with items. With TagID 2 the page is merged into listrexiao.
     */
    @Override
    public void VShippGoods(GoodsBean banner) {
        PullToRefreshViewFragment4.onFooterRefreshComplete();
        if (TagID == 1) {
            if (banner.getStatus() == 200) {
                GoodsDataBean[] dataBeans = new Gson().fromJson(banner.getData(), GoodsDataBean[].class);
                if (dataBeans.length > 0) {
                    // Merging is by FLnkID: an incoming item is added only if no item already in
                    // the list has the same id, so a page the server sends twice does not
                    // duplicate rows. The check scans the whole list for each incoming item.
                    for (int i = 0; i < dataBeans.length; i++) {
                        boolean isflag = false;
                        for (int g = 0; g < listjingxuan.size(); g++) {
                            if (listjingxuan.get(g).getFLnkID().equals(dataBeans[i].getFLnkID())) {
                                isflag = true;
                            }
                        }
                        if (!isflag) {
                            listjingxuan.add(dataBeans[i]);
                        }
                    }
                    JingxuanHaowuAdapter.notifyDataSetChanged();
                    // TagID must switch to 2 before the next request is sent, because its answer
                    // comes back through this same method and has to be routed to the second list.
                    TagID = 2;
                    pShippGoods.PShippGoods(Configs.vercoe + "", AppUtils.getToken(getActivity()), -1, 3, 1, 10);


                } else {
                    // With an empty first list TagID stays 1, so the second list is never
                    // requested and onFooterRefresh keeps paging off.
                    isgoods = false;
                }
            }
        } else if (TagID == 2) {
            if (banner.getStatus() == 200) {
                GoodsDataBean[] dataBeans = new Gson().fromJson(banner.getData(), GoodsDataBean[].class);
                if (dataBeans.length > 0) {
                    for (int i = 0; i < dataBeans.length; i++) {
                        boolean isflag = false;
                        for (int g = 0; g < listrexiao.size(); g++) {
                            if (listrexiao.get(g).getFLnkID().equals(dataBeans[i].getFLnkID())) {
                                isflag = true;
                            }
                        }
                        if (!isflag) {
                            listrexiao.add(dataBeans[i]);
                        }
                    }
                    fragment4GridViewAdapter.notifyDataSetChanged();
                    TagID = 2;
                } else {
                    // An empty page ends paging because onFooterRefresh checks isgood; page keeps
                    // the number of the empty page.
                    isgood = false;
                }
            } else {
                // The page that did not arrive is asked for again on the next pull-up.
                page = page - 1;
            }
        }
    }

    /**
     * Uses the first two menu entries as the titles of the two sections and, independently of the
     * titles, starts the product chain by setting TagID to 1 and requesting page 1 of category 2.
     * The status of this answer is not checked.
     */
    @Override
    public void VShow(PatientShowBean banner) {
        fragment4JxhwText.setText(banner.getData().get(0).getMenuName());
        TagID = 1;
        pShippGoods.PShippGoods(Configs.vercoe + "", AppUtils.getToken(getActivity()), -1, 2, 1, 10);
        for (int i = 0; i < banner.getData().size(); i++) {
            if (i == 0) {
                fragment4JxhwText.setText(banner.getData().get(i).getMenuName());
            } else if (i == 1) {
                fragment4RxdpText.setText(banner.getData().get(i).getMenuName());
            }
        }
    }

    /**
     * Copies the banner entries into a new list. If the first entry has a photo address the server
     * banner is built by getBannerData1, otherwise the local fallback image from getBannerData is
     * shown. An empty list or a non-200 status leaves the banner as it is.
     */
    @Override
    public void VShowBanner(PatientShowBanner patientShouBanner) {
        if (patientShouBanner.getStatus() == 200) {
            List<PatientShowBanner.DataBean> list = new ArrayList<>();
            if (patientShouBanner.getData().size() > 0) {
                for (int i = 0; i < patientShouBanner.getData().size(); i++) {
                    list.add(patientShouBanner.getData().get(i));
                }

                if (!patientShouBanner.getData().get(0).getPhotoUrl().isEmpty()){
                    getBannerData1(list,"");
                }else{
                    getBannerData();
                }
            }
        }

    }



    /**
     * Shows a single local mipmap image in the banner. The adapter loads list.get(0) whatever the
     * position, and a tap opens WebActivity at a fixed web address.
     */
    public void getBannerData(){
        final List<MyBanner> list = new ArrayList<>();
        MyBanner myBanner = new MyBanner();
        myBanner.setUrkl(R.mipmap.banner);
        list.add(myBanner);
        bannerFragment3.setData(list, null);
        bannerFragment3.loadImage(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {
                Glide.with(getActivity())
                        .load(list.get(0).getUrkl())
                        .into((ImageView) view);
                banner.setPageChangeDuration(3000);
            }
        });
        bannerFragment3.setOnItemClickListener(new XBanner.OnItemClickListener() {
            @Override
            public void onItemClick(XBanner banner, Object model, View view, int position) {
                Intent intent = new Intent(getActivity(), WebActivity.class);
                intent.putExtra("WebURL","https://www.baidu.com/s?wd=啊");
                startActivity(intent);
            }
        });

    }

    // onBitmapGetColorListener 是自定义获取颜色的接口
    public void getBannerData1(final List<PatientShowBanner.DataBean> ban,String title) {
        // Builds one XBannerBean per server entry, with its title and a full image address made
        // from the AppUtils.getSettings prefix plus the entry's PhotoUrl; list therefore has the
        // same order and size as ban.
        final List<XBannerBean> list = new ArrayList<>();
        final XBannerBean[] brbs = new XBannerBean[ban.size()];
        for (int i = 0; i < ban.size(); i++) {
            String Url = AppUtils.getSettings( getContext()) + ban.get(i).getPhotoUrl();
            XBannerBean bean = new XBannerBean();
            bean.setXBannerTitle(ban.get(i).getTitle());
            bean.setXBannerUrl(Url);
            brbs[i] = bean;
        }
        list.addAll(Arrays.asList(brbs));
        bannerFragment3.setBannerData(list);

        // Tints the title image with a darkened, translucent form of the banner's dominant color.
        // The null check covers the case where the views were unbound in onDestroy while a
        // download or palette run was still in progress.
        final onBitmapGetColorListener listenerColor = new onBitmapGetColorListener() {
            @Override
            public void getColorlinea(int color) {

                if (patientedittextTitleImaghe == null) {
                    return;
                }
                color = colorBurn(color);
                patientedittextTitleImaghe.setBackgroundColor(color);
            }
        };


        // The first banner image is downloaded on a plain background thread because getBitmap
        // blocks on the network; its color sets the initial tint before any page change happens.
        Thread thread = new Thread() {
            public void run() {
                Bitmap bitmap = getBitmap(list.get(0).getXBannerUrl());
                getBitmapColor(bitmap, listenerColor);
            }
        };
        thread.start();

        // Each page image is loaded by Glide into the page view, center-cropped with rounded
        // corners of radius 10, at high priority and without being written to the disk cache.
        bannerFragment3.loadImage(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {
                //这里 model是传过来的集合里面的对象 model。getXBannerUrl()...资源类型通过xbanner设置
                RequestOptions options = new RequestOptions()
                        .centerCrop()
                        .priority(Priority.HIGH)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .transform(new GlideRoundTransform(10));
                Glide.with(getActivity())
                        .load(((XBannerBean) model).getXBannerUrl())
                        .apply(options)
                        .into((ImageView) view);
            }
        });
        bannerFragment3.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(final int position) {

                // On each page selection the page's image is downloaded again on a new thread to
                // retint the title; position indexes list, which has one entry per banner item.
                Thread thread = new Thread() {
                    public void run() {
                        Bitmap bitmap = getBitmap(list.get(position).getXBannerUrl());
                        getBitmapColor(bitmap, listenerColor);
                    }
                };
                thread.start();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Type 1 banners open the product screen with the entry's Value as the goods id. Other
        // types store the position and entries for VArticleDetail and request the article whose id
        // is the entry's Value.
        bannerFragment3.setOnItemClickListener(new XBanner.OnItemClickListener() {
            @Override
            public void onItemClick(XBanner banner, Object model, View view, int position) {
                if (ban.get(position).getType() == 1) {
                    Intent intent = new Intent(getContext(), ShopActivity.class);
                    intent.putExtra("GoodsGuid",ban.get(position).getValue());
                    intent.putExtra("type", "医生端");
                    intent.putExtra("phones", ban.get(position).getPhotoUrl());
                    startActivity(intent);
                } else {
                    listpost = position;
                    bannerList = ban;
                    pArticleDetail.PArticleDetail(Configs.vercoe + "", AppUtils.getToken(getContext()), ban.get(position).getValue());
                }
            }
        });


    }

    /**
     * Downloads an image synchronously and decodes it, returning null if the address is malformed,
     * the connection fails or the data cannot be decoded; errors are printed, not thrown. It
     * blocks on the network, so callers run it off the main thread.
     */
    public Bitmap getBitmap(String url) {
        Bitmap bm = null;
        HttpURLConnection http = null;
        InputStream is = null;
        try {
            URL iconUrl = new URL(url);
            URLConnection conn = iconUrl.openConnection();
            http = (HttpURLConnection) conn;

            // Reading the content length makes the connection if needed, so the later connect call
            // adds no further work.
            int length = http.getContentLength();

            conn.connect();
            // 获得图像的字符流
            is = conn.getInputStream();
            // The buffer size is the reported content length. When that is unknown (-1) or zero,
            // the default buffer size is used.
            BufferedInputStream bis = length > 0 ? new BufferedInputStream(is, length) : new BufferedInputStream(is);
            bm = BitmapFactory.decodeStream(bis);
            bis.close();
            is.close();// 关闭流
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The finally block closes the stream again quietly and disconnects, so the connection
            // is released even when decoding throws before the explicit closes.
            AppUtils.closeQuietly(is);
            if (http != null) {
                http.disconnect();
            }
        }
        return bm;
    }


    /**
     * Inflates the layout without a parent, binds the views and marks the view as created.
     * lazyLoad then loads data only if the page is already visible; otherwise setUserVisibleHint
     * triggers it later.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.fragment_layout4, null);
        unbinder = ButterKnife.bind(this, view);
        isViewCreated = true;

        lazyLoad();
        return view;
    }

    /**
     * Views are unbound here, after which the bound fields are null; callbacks that arrive later
     * must not touch them, which is why listenerColor checks for null.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }


    @Override
    public void onFooterRefresh(PullToRefreshView view) {
        // Each pull asks for the next page of the second list (category 3). The response is routed
        // by TagID, so pages are requested only once TagID is 2.
        if (isgood && TagID == 2) {
            page = page + 1;
            pShippGoods.PShippGoods(Configs.vercoe + "", AppUtils.getToken(getActivity()), -1, 3, page, 10);
        } else {
            // With no request to wait for, the footer spinner is stopped at once; otherwise
            // VShippGoods stops it when the page arrives.
            PullToRefreshViewFragment4.onFooterRefreshComplete();

        }
    }

    /**
     * Pull-down only closes the header; it sends no request, so nothing is reloaded.
     */
    @Override
    public void onHeaderRefresh(PullToRefreshView view) {
        PullToRefreshViewFragment4.onHeaderRefreshComplete();
    }

    /**
     * The pager calls this when the page is shown or hidden. Only the shown case may start
     * lazyLoad, since loading also needs the view to exist.
     */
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
}
