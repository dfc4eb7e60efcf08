/*
 * Shows a category menu beside a list of the goods in the chosen category, loading both through
 * MyPresenter. setcCreate reads the starting category from the intent, requests the category
 * dictionary and builds the two list adapters. VDict then replaces the menu entries with the
 * dictionary names and, if the passed-in category is among them, selects it and requests its first
 * page of goods. Menu clicks clear the goods and request another category, footer pulls request
 * further pages, and every goods answer arrives in VShippGoods, which merges it into xiangxilist.
 * The adapters share listType, list and xiangxilist, so those lists are changed in place and never
 * reassigned.
 */
package com.teltelix.aiyuehealth.activity.patient.shop;

import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.teltelix.aiyuehealth.Configs;
import com.teltelix.aiyuehealth.R;
import com.teltelix.aiyuehealth.activity.BaseActivity;
import com.teltelix.aiyuehealth.adapter.shangcheng.NewHomeAdapter;
import com.teltelix.aiyuehealth.adapter.shangcheng.NewMenuAdapter;
import com.teltelix.aiyuehealth.bean.DictBean;
import com.teltelix.aiyuehealth.bean.GoodsBean;
import com.teltelix.aiyuehealth.bean.GoodsDataBean;
import com.teltelix.aiyuehealth.contract.ContractInterface;
import com.teltelix.aiyuehealth.presenter.MyPresenter;
import com.teltelix.aiyuehealth.view.MyListView;
import com.teltelix.aiyuehealth.view.shuaxin.PullToRefreshView;

import androidx.annotation.RequiresApi;

import java.util.ArrayList;
import java.util.List;

import app.util.AppUtils;

/*
 * 商城分类详情页
 * */
public class ShoppingClassActivity extends BaseActivity implements ContractInterface.VPatient.VShippGoods, ContractInterface.VPatient.VDict, PullToRefreshView.OnFooterRefreshListener, PullToRefreshView.OnHeaderRefreshListener {
    @BindView(R.id.shoppingclass_finish)
    public LinearLayout shoppingclassFinish;
    @BindView(R.id.lv_menu)
    public ListView lv_menu;
    @BindView(R.id.lv_home)
    public MyListView lv_home;
    public Handler handler = new Handler();
    /**
     * Menu entries read by menuAdapter. They are first filled from the "qbshoppclass" extra and
     * then replaced by the dictionary names in VDict.
     */
    public List<String> listType = new ArrayList<>();
    public NewMenuAdapter menuAdapter;
    public NewHomeAdapter homeAdapter;
    /**
     * Holds only the first goods item of the latest page, tagged with the selected category name.
     * It is passed to homeAdapter together with xiangxilist.
     */
    public List<GoodsDataBean> list = new ArrayList<>();
    /**
     * Every goods item loaded for the current category, with no repeated FLnkID. Item clicks index
     * into this list.
     */
    public List<GoodsDataBean> xiangxilist = new ArrayList<>();
    public ContractInterface.PPatient.PShippGoods pShippGoods;
    public String shoppclass;
    public List<String> qbshoppclass = new ArrayList<>();
    public List<DictBean.DataBean> dataBeanList = new ArrayList<>();
    public ContractInterface.PPatient.PDict pDict;
    /**
     * Page number used by footer loads. A menu click resets it to 1, and so does any scroll that
     * does not reach the last row.
     */
    public int page = 1;
    public String type;
    /**
     * Set to false when a page comes back empty, which stops footer loads until a menu click sets
     * it again.
     */
    public boolean isgoods = true;
    /**
     * Category id sent with footer loads. It starts from the "type" extra, becomes a dictionary id
     * on a menu click, and becomes -1 for "全部分类".
     */
    public int pagess = -1;
    public int currentItem;
    /**
     * Built in VDict as 0, 1, 2, … with one entry per dictionary item, so showTitle.get(i) equals
     * i. It stays null until the first dictionary answer arrives.
     */
    public List<Integer> showTitle;
    /**
     * Name of the currently selected category, copied onto the first item of each loaded page.
     */
    public String biaoji;
    public String shenfentype;
    @BindView(R.id.lv_home_image)
    public LinearLayout lvHomeImage;
    @BindView(R.id.lv_home_image_scrollview)
    public ScrollView lvHomeImageScrollview;
    //下拉刷新和上滑加载更多
    @BindView(R.id.shoppingclass_PullToRefreshView)
    public com.teltelix.aiyuehealth.view.shuaxin.PullToRefreshView shoppingclassPullToRefreshView;

    @Override
    public int getLayout() {
        return R.layout.activity_shopping_class;
    }

    /*
     * 商品分类数据回调
     * */
    @Override
    public void VDict(DictBean bean) {
        // Only a 200 status is handled. Any other status leaves the menu as the intent extras
        // filled it.
        if (bean.getStatus() == 200) {
            dataBeanList.clear();
            dataBeanList.addAll(bean.getData());
            listType.clear();
            showTitle = new ArrayList<>();
            String[] s = new String[bean.getData().size()];
            for (int i = 0; i < bean.getData().size(); i++) {
                s[i] = bean.getData().get(i).getDictName();
                showTitle.add(i);

            }
            for (int i = 0; i < s.length; i++) {
                listType.add(s[i]);
            }
            // menuAdapter reads this same listType object, so it is notified after the list is
            // refilled.
            menuAdapter.notifyDataSetChanged();
            // With no category passed in, nothing is selected or loaded here, and goods appear
            // only after a menu click.
            if (!TextUtils.isEmpty(shoppclass)) {
//                单个转递过来的参数一致显示默认选中
                for (int i = 0; i < listType.size(); i++) {
                    // For a match, e.g. shoppclass equal to the third dictionary name, item 2 is
                    // highlighted, the goods list jumps to row 2, and that entry's dictionary id
                    // is requested as page 1 of 20.
                    if (shoppclass.equals(listType.get(i))) {
                        menuAdapter.setSelectItem(i);
                        menuAdapter.notifyDataSetInvalidated();
                        lv_home.setSelection(i);
                        biaoji = listType.get(i);
                        if (!listType.get(i).equals("全部分类")) {
                            for (int j = 0; j < dataBeanList.size(); j++) {
                                if (listType.get(i).equals(dataBeanList.get(j).getDictName())) {
                                    pShippGoods.PShippGoods(Configs.vercoe + "", AppUtils.getToken(ShoppingClassActivity.this), dataBeanList.get(j).getDictID(), -1, 1, 20);
                                }
                            }
                        } else {
                            // "全部分类" is requested with -1 in the category slot.
                            pShippGoods.PShippGoods(Configs.vercoe + "", AppUtils.getToken(ShoppingClassActivity.this), -1, -1, 1, 20);
                        }
                    }
                }
            }
        }


    }

    /*
     * 该分类下的商品数据回调
     * */
    @Override
    public void VShippGoods(GoodsBean bean) {
        // The footer refresh is completed before the status check, so the loading footer also
        // stops on a failed answer.
        shoppingclassPullToRefreshView.onFooterRefreshComplete();
        if (bean.getStatus() == 200) {
            Gson gson = new Gson();
            GoodsDataBean[] json = gson.fromJson(bean.getData(), GoodsDataBean[].class);
            // A non-empty page shows the goods scroll view and hides the lvHomeImage placeholder.
            if (json.length >= 1) {
                lvHomeImage.setVisibility(View.GONE);
                lvHomeImageScrollview.setVisibility(View.VISIBLE);
                for (int i = 0; i < json.length; i++) {
                    boolean is = false;
                    // Each new item is compared with every held item, so an item whose FLnkID is
                    // already present is dropped and repeated pages do not double the rows.
                    for (int j = 0; j < xiangxilist.size(); j++) {
//                去重
                        if (xiangxilist.get(j).getFLnkID().equals(json[i].getFLnkID())) {
                            is = true;
                        }
                    }
                    if (!is) {
                        xiangxilist.add(json[i]);
                    }
                }
                // When json[0] was newly added, it is the same object as the one in xiangxilist,
                // so setType also changes that row.
                list.clear();
                list.add(json[0]);
                list.get(0).setType(biaoji);
            } else {
                // An empty page stops footer loads. The placeholder is shown only if nothing at
                // all has been loaded for this category.
                isgoods = false;
                if (xiangxilist.size() > 0) {
                    lvHomeImage.setVisibility(View.GONE);
                    lvHomeImageScrollview.setVisibility(View.VISIBLE);
                } else {
                    lvHomeImage.setVisibility(View.VISIBLE);
                    lvHomeImageScrollview.setVisibility(View.GONE);
                }
            }
            homeAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onFooterRefresh(PullToRefreshView view) {
        // Each footer pull asks for the next page of 10 for pagess. For example, after a menu
        // click page is 1, so the first pull requests page 2.
        if (isgoods) {
            page++;
            pShippGoods.PShippGoods(Configs.vercoe + "", AppUtils.getToken(ShoppingClassActivity.this), pagess, -1, page, 10);
        } else {
            // When loading has stopped, the footer is completed at once so it does not keep
            // spinning.
            shoppingclassPullToRefreshView.onFooterRefreshComplete();
        }
    }

    @Override
    public void onHeaderRefresh(PullToRefreshView view) {
        // Header pulls only close the refresh indicator and reload nothing.
        shoppingclassPullToRefreshView.onHeaderRefreshComplete();
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void setcCreate() {
//      初始化数据
        shoppclass = getIntent().getStringExtra("Shoppclass");
        qbshoppclass = getIntent().getStringArrayListExtra("qbshoppclass");
        type = getIntent().getStringExtra("type");
        // The "type" extra must hold an integer string, or parseInt throws NumberFormatException.
        // It becomes the first category id used by footer loads.
        pagess = Integer.parseInt(type);
        pShippGoods = new MyPresenter<>(this);
        pDict = new MyPresenter<>(this);
//        下拉刷新和上滑加载更多
        shoppingclassPullToRefreshView.setOnFooterRefreshListener(this);
        shoppingclassPullToRefreshView.setOnHeaderRefreshListener(this);
        shenfentype = getIntent().getStringExtra("shenfentype");
        // The answer to this dictionary request for "SCXX_SPFL" comes back through VDict.
        pDict.PDict(Configs.vercoe + "", AppUtils.getToken(this), "SCXX_SPFL");
        // The passed-in names fill the menu until VDict replaces them.
        if (qbshoppclass.size() >= 1) {
            listType.addAll(qbshoppclass);
        }
        shoppingclassFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        menuAdapter = new NewMenuAdapter(ShoppingClassActivity.this, listType);
        lv_menu.setAdapter(menuAdapter);
        // homeAdapter receives both lists, and its click callback reports a position that indexes
        // xiangxilist.
        homeAdapter = new NewHomeAdapter(ShoppingClassActivity.this, list, xiangxilist);
        lv_home.setAdapter(homeAdapter);
        lv_menu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View view, int i,
                                    long arg3) {
                menuAdapter.setSelectItem(i);
                menuAdapter.notifyDataSetInvalidated();
                // showTitle is null before the first dictionary answer, so the jump is skipped
                // then.
                if (showTitle != null) {
                    lv_home.setSelection(showTitle.get(i));
                }
                biaoji = listType.get(i);
                // A menu click starts the category over: loading is re-enabled and paging restarts
                // at 1.
                isgoods = true;
                page = 1;
                // A clicked "全部分类" takes the else branch on the first pass and breaks. So that
                // request is sent at most once, and only after dataBeanList holds entries.
                for (int j = 0; j < dataBeanList.size(); j++) {
                    if (!listType.get(i).equals("全部分类")) {
                        if (dataBeanList.get(j).getDictName().equals(listType.get(i))) {
                            if (dataBeanList.get(j).getDictName().equals("全部分类")) {
                                xiangxilist.clear();
                                list.clear();
                                pShippGoods.PShippGoods(Configs.vercoe + "", AppUtils.getToken(ShoppingClassActivity.this), -1, -1, 1, 20);
                            } else {
                                xiangxilist.clear();
                                list.clear();
                                // Footer loads for this category use its dictionary id from now
                                // on.
                                pagess = dataBeanList.get(j).getDictID();
                                pShippGoods.PShippGoods(Configs.vercoe + "", AppUtils.getToken(ShoppingClassActivity.this), dataBeanList.get(j).getDictID(), -1, 1, 20);
                            }

                        }
                    } else {
                        xiangxilist.clear();
                        list.clear();
                        pagess = -1;
                        pShippGoods.PShippGoods(Configs.vercoe + "", AppUtils.getToken(ShoppingClassActivity.this), -1, -1, 1, 20);
                        break;
                    }
                }
            }

        });

        homeAdapter.setListener(new NewHomeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int i, String div, String price) {
                // The detail screen opens only when Configs.Utils.isFastClick returns true.
                if (Configs.Utils.isFastClick()) {
                    Intent intent = new Intent(ShoppingClassActivity.this, ShopActivity.class);
                    // Passes the goods id, name, discount and photo from xiangxilist, plus the
                    // price and div strings from the adapter. "type" carries shenfentype on to
                    // ShopActivity.
                    intent.putExtra("GoodsGuid", xiangxilist.get(i).getFLnkID());
                    intent.putExtra("GoodsName", xiangxilist.get(i).getName());
                    intent.putExtra("GoodsPrice", price + "");
                    intent.putExtra("Goodsdiv", div + "");
                    intent.putExtra("Discount", xiangxilist.get(i).getDiscount() + "");
                    intent.putExtra("phones", xiangxilist.get(i).getPhoto() + "");
                    intent.putExtra("type", shenfentype);
                    startActivity(intent);
                }
            }
        });
        lv_home.setOnScrollListener(new AbsListView.OnScrollListener() {

            // Starts at 0, which equals SCROLL_STATE_IDLE, so onScroll does nothing until a scroll
            // gesture begins.
            public int scrollState;

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                this.scrollState = scrollState;
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem,
                                 int visibleItemCount, int totalItemCount) {
                if (scrollState == SCROLL_STATE_IDLE) {
                    return;
                }
                // indexOf returns -1 when firstVisibleItem has no entry in showTitle.
                int i = showTitle.indexOf((firstVisibleItem));
                // Reaching the last row records that index in currentItem and redraws the menu.
                // Any other scroll position resets page to 1, so the next footer pull asks for
                // page 2.
                if (view.getLastVisiblePosition() == view.getCount() - 1) {
                    currentItem = i;
                    menuAdapter.notifyDataSetInvalidated();
                } else {
                    page = 1;
                }
            }
        });
    }
}
