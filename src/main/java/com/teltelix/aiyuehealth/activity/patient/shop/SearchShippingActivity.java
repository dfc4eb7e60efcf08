/*
 * Runs a product search screen with three parts: a strip of hot keywords filled by the VHotKey
 * callback, a strip of recent searches read from DbDao, and a result list in an XRecyclerView
 * filled by VSearch. Tapping a hot chip, a recent chip or the confirm button does the same things
 * in order: it clears goodsDataBeanList and goodsStringList, sets page, stores KeyWord, calls
 * pSearch.PSearch, and saves a new keyword to DbDao, redrawing the recent strip. Load-more reuses
 * KeyWord with the next page number. setcCreate must run before any listener fires, because it
 * creates the presenters and DbDao that the listeners use.
 */
package com.teltelix.aiyuehealth.activity.patient.shop;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.teltelix.aiyuehealth.Configs;
import com.teltelix.aiyuehealth.R;
import com.teltelix.aiyuehealth.activity.BaseActivity;
import com.teltelix.aiyuehealth.adapter.SearchShippingAdapter;
import com.teltelix.aiyuehealth.bean.AddFamily;
import com.teltelix.aiyuehealth.bean.GoodsDataBean;
import com.teltelix.aiyuehealth.bean.HotKeyBean;
import com.teltelix.aiyuehealth.contract.ContractInterface;
import com.teltelix.aiyuehealth.dao.DbDao;
import com.teltelix.aiyuehealth.presenter.MyPresenter;
import com.teltelix.aiyuehealth.util.Arith;
import com.teltelix.aiyuehealth.view.LastInputEditText;
import com.teltelix.aiyuehealth.view.SearchFlowLayout;

import app.util.AppUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 搜索框
 */
public class SearchShippingActivity extends BaseActivity implements ContractInterface.VPatient.VSearch,
        ContractInterface.VPatient.VHotKey {

    @BindView(R.id.search_shippactivity_zjsousuo)
    public SearchFlowLayout searchShippactivityZjsousuo;//最近搜索
    @BindView(R.id.search_shippactivity_sousuofx)
    public SearchFlowLayout searchShippactivitySousuofx;//热门头文件
    @BindView(R.id.search_shippactivity_edittext)
    public LastInputEditText searchShippactivityEdittext;//搜索头文件
    @BindView(R.id.search_shippactivity_sousuo)
    public TextView searchShippactivitySousuo;//确认
    @BindView(R.id.search_shippactivity_finish)
    public LinearLayout searchShippactivityFinish;//返回
    @BindView(R.id.search_shippactivity_edittext_clear)
    public ImageView searchShippactivityEdittextClear;//删除叉叉
    @BindView(R.id.searchShippactivity_xreccler)
    public XRecyclerView searchShippactivityXreccler;//搜索
    @BindView(R.id.search_shippactivity_delete)
    public ImageView searchShippactivityDelete;//删除清空历史记录
    /**
     * Placeholder panel shown whenever the result list is hidden, either by the clear icon or by
     * showListView with an empty list.
     */
    @BindView(R.id.searchShippactivity_linear)
    public LinearLayout searchShippactivityLinear;
    /**
     * No-result panel, shown only when a search returns no goods and no rows are listed yet.
     */
    @BindView(R.id.searchShippactivity_linears)
    public LinearLayout searchShippactivityLinears;

    /**
     * Hot keywords. VHotKey appends to this list without clearing it, then redraws the hot strip
     * from the whole list.
     */
    public List<String> list = new ArrayList<>();
    /**
     * Parallel to goodsStringList: element i here is the product whose name is element i there.
     * Both are cleared together before a new keyword and filled together in VSearch.
     */
    public List<GoodsDataBean> goodsDataBeanList = new ArrayList<GoodsDataBean>();
    public List<String> goodsStringList = new ArrayList<>();

    public ContractInterface.PPatient.PHotKey pHotKey;
    public ContractInterface.PPatient.PSearch pSearch;
    public DbDao mDbDao;
    public int delebiaoji;
    /**
     * Page number last requested. After a confirm-button search it is 2, because that request
     * fetched 20 items at page size 10.
     */
    public int page = 1;
    /**
     * Keyword that load-more repeats, so paging continues the search last started.
     */
    public String KeyWord = "";
    /**
     * Taken from the launching Intent and passed on unchanged to ShopActivity.
     */
    public String type = "";

    public SearchShippingAdapter searchShippingAdapter;

    /**
     * Rebuilds the hot strip with one white, single-line chip per keyword. The first keyword
     * becomes the edit box hint, which the confirm button searches when the box is empty. Each
     * chip starts a first-page search of 10 for its keyword and records that keyword in history.
     */
    private void RemenSetSearchFlowLayout(SearchFlowLayout searchFlowLayout, final List<String> list) {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Margins here are raw pixels (left 10, top 5, right 15, bottom 5), not dp.
        layoutParams.setMargins(10, 5, 15, 5);
        if (searchFlowLayout != null) {
            searchFlowLayout.removeAllViews();
        }
        for (int i = 0; i < list.size(); i++) {
            if (i == 0) {
                searchShippactivityEdittext.setHint(list.get(i));
            }
            final TextView textView = new TextView(SearchShippingActivity.this);
            textView.setPadding(28, 10, 28, 10);
            textView.setText(list.get(i));
            textView.setMaxEms(10);
            textView.setSingleLine();
            textView.setTextColor(Color.WHITE);
            textView.setBackgroundResource(R.drawable.shipping_searchflowlayout);
            textView.setLayoutParams(layoutParams);
            // The click handler needs an effectively final copy of the loop index to pick its own
            // keyword.
            final int finalI = i;
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    searchShippactivityEdittext.setText(list.get(finalI));//确定搜索

                    // Reset before the new keyword, so VSearch appends to empty lists and the
                    // first load-more asks for page 2.
                    goodsDataBeanList.clear();
                    goodsStringList.clear();
                    page = 1;
                    KeyWord = list.get(finalI);

                    pSearch.PSearch("" + Configs.vercoe, AppUtils.getToken(SearchShippingActivity.this), list.get(finalI),
                            1, 10);


                    // The box now holds this keyword, so the trimmed text is what gets checked and
                    // stored. The recent strip is redrawn only when the keyword was new.
                    if (!mDbDao.hasData(searchShippactivityEdittext.getText().toString().trim())) {
                        mDbDao.insertData(searchShippactivityEdittext.getText().toString().trim());//写进数据库
                        SetSearchFlowLayout(searchShippactivityZjsousuo, mDbDao.queryData(""), 1);
                    }

                }
            });
            searchFlowLayout.addView(textView, layoutParams);
        }

    }

    /**
     * 添加SearchFlow内容
     *
     * @param searchFlowLayout
     * @param list
     */
    private void SetSearchFlowLayout(SearchFlowLayout searchFlowLayout, final List<String> list, int type) {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(15, 5, 15, 5);

        LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams2.setMargins(0, 0, 0, 0);


        if (searchFlowLayout != null) {
            searchFlowLayout.removeAllViews();
        }
        if (type == 1) {


            for (int i = 0; i < list.size(); i++) {


                // Each chip is a LinearLayout wrapping the text, so the wrapper supplies the
                // background and receives the click.
                LinearLayout linearLayout = new LinearLayout(SearchShippingActivity.this);
                linearLayout.setBackgroundResource(R.drawable.searchshippinglinear);


                final TextView textView = new TextView(SearchShippingActivity.this);
                textView.setPadding(28, 10, 28, 10);
                textView.setText(list.get(i));
                textView.setMaxEms(10);
                textView.setTextColor(Color.BLACK);
                textView.setSingleLine();
                textView.setLayoutParams(layoutParams);
                linearLayout.addView(textView, layoutParams);

                final int finalI = i;
                linearLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        searchShippactivityEdittext.setText(list.get(finalI));

                        goodsDataBeanList.clear();
                        goodsStringList.clear();
                        page = 1;
                        // Falls back to the hint when the box is empty. For example, an empty
                        // history entry leaves the text empty, so the hint keyword is searched
                        // instead.
                        KeyWord = TextUtils.isEmpty(searchShippactivityEdittext.getText().toString())
                                ? searchShippactivityEdittext.getHint().toString() : searchShippactivityEdittext.getText().toString();
                        if (!TextUtils.isEmpty(searchShippactivityEdittext.getText().toString())) {
                            pSearch.PSearch("" + Configs.vercoe, AppUtils.getToken(SearchShippingActivity.this),
                                    searchShippactivityEdittext.getText().toString(), 1, 10);
                        } else {
                            pSearch.PSearch("" + Configs.vercoe, AppUtils.getToken(SearchShippingActivity.this),
                                    searchShippactivityEdittext.getHint().toString(), 1, 10);
                        }


                        // Trimmed text is checked; an entry whose text equals a stored one causes
                        // no insert and no redraw.
                        if (!mDbDao.hasData(searchShippactivityEdittext.getText().toString().trim())) {
                            mDbDao.insertData(searchShippactivityEdittext.getText().toString().trim());//写进数据库
                            SetSearchFlowLayout(searchShippactivityZjsousuo, mDbDao.queryData(""), 1);
                        }


                    }
                });
                searchFlowLayout.addView(linearLayout, layoutParams);
            }
        } else {
            for (int i = 0; i < list.size(); i++) {
                RelativeLayout linearLayout = new RelativeLayout(SearchShippingActivity.this);


                final TextView textView = new TextView(SearchShippingActivity.this);
                textView.setMaxEms(100);
                textView.setSingleLine();
                textView.setLayoutParams(layoutParams);
                linearLayout.addView(textView, layoutParams);

                linearLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                    }
                });
                // Runs once per entry, so with an empty list the edit box keeps its text.
                searchShippactivityEdittext.setText("");
                searchFlowLayout.addView(linearLayout, layoutParams2);
            }
        }
    }


    /**
     * 展示商品
     *
     * @param adapterList
     * @param context
     */
    private void showListView(List<String> adapterList, final Context context, final List<GoodsDataBean> goodsList) {
        if (adapterList.size() > 0) {
            searchShippactivityXreccler.setVisibility(View.VISIBLE);
            searchShippactivityLinear.setVisibility(View.GONE);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
            searchShippactivityXreccler.setLayoutManager(linearLayoutManager);


            searchShippingAdapter = new SearchShippingAdapter(adapterList, context, goodsList);
            searchShippactivityXreccler.setAdapter(searchShippingAdapter);


            // Stops any pull-to-refresh indicator left running when results arrive.
            searchShippactivityXreccler.refreshComplete();
            //设置刷新监听
            searchShippactivityXreccler.setLoadingListener(new XRecyclerView.LoadingListener() {
                @Override
                public void onRefresh() {
                    // Pull-to-refresh only stops the indicator and sends no new request.
                    searchShippactivityXreccler.refreshComplete();
                }

                @Override
                public void onLoadMore() {
                    // Each load-more requests the next page of 10 for the keyword last searched.
                    page++;
                    // After a confirm search, page is 2 and the first request already covered
                    // items 1–20, so the first load-more asks for page 3, items 21–30. After a
                    // chip search, page is 1, so it asks for page 2.
                    pSearch.PSearch("" + Configs.vercoe, AppUtils.getToken(SearchShippingActivity.this),
                            KeyWord, page, 10);
                }
            });


            searchShippingAdapter.setListener(new SearchShippingAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int position) {

                    // Cost comes from the price and 0.01, and sale from the discount times 0.01
                    // applied to that cost. Both are formatted with "#####0.00", so they always
                    // carry two decimals and at least one integer digit; for example, 5 becomes
                    // "5.00".
                    double divs = Arith.mul(0.01, goodsList.get(position).getPrice());
                    double price = Arith.mul(Arith.mul(0.01, goodsList.get(position).getDiscount()), divs);
                    DecimalFormat df = new DecimalFormat("#####0.00");
                    String sale = df.format(price);
                    String cost = df.format(divs);


                    Intent intent = new Intent(SearchShippingActivity.this, ShopActivity.class);
                    // goodsList is the same goodsDataBeanList passed in by VSearch, so position
                    // indexes the same product in both.
                    intent.putExtra("GoodsGuid", goodsDataBeanList.get(position).getFLnkID());
                    intent.putExtra("GoodsName", goodsDataBeanList.get(position).getName());
                    intent.putExtra("GoodsPrice", "" + cost);
                    intent.putExtra("Goodsdiv", "" + sale);
                    intent.putExtra("type", type);
                    intent.putExtra("Discount", "" + goodsDataBeanList.get(position).getDiscount());
                    intent.putExtra("phones", goodsDataBeanList.get(position).getPhoto());
                    startActivity(intent);

                }
            });


        } else {
            if (adapterList.size() > 0) {
                searchShippactivityXreccler.setVisibility(View.VISIBLE);
                searchShippactivityLinear.setVisibility(View.GONE);
            } else {
                // Empty list: show the placeholder panel and hide the results.
                searchShippactivityLinear.setVisibility(View.VISIBLE);
                searchShippactivityXreccler.setVisibility(View.GONE);
            }
        }
    }


    @Override
    public int getLayout() {
        return R.layout.activity_search_shipping;
    }

    @Override
    public void setcCreate() {

        // This is null when the launching Intent has no "type" extra.
        type = getIntent().getStringExtra("type");

        // Two presenter instances both report to this activity, so search results arrive in
        // VSearch and hot keywords arrive in VHotKey.
        pSearch = new MyPresenter<>(this);
        pHotKey = new MyPresenter<>(this);


        // Must exist before the recent strip is drawn below and before any chip or button can be
        // clicked.
        mDbDao = new DbDao(this);//数据库连接

        //热门搜索
        pHotKey.PHotKey("" + Configs.vercoe, AppUtils.getToken(this));


        //最近搜索
        SetSearchFlowLayout(searchShippactivityZjsousuo, mDbDao.queryData(""), 1);


        // Both branches finish the activity, whatever the value of type.
        searchShippactivityFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (type.equals("患者端")) {
                    finish();
                } else {

                    finish();
                }
            }
        });


        searchShippactivitySousuo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click is acted on only when Configs.Utils.isFastClick() returns true.
                if (Configs.Utils.isFastClick()) {
                    String s = searchShippactivityEdittext.getText().toString();
                    if (!s.isEmpty()) {
                        KeyWord = s;

                        goodsDataBeanList.clear();
                        goodsStringList.clear();

                        // The adapter is created in showListView together with making the list
                        // visible. Notifying it here makes stale rows disappear before the new
                        // response arrives.
                        if (searchShippactivityXreccler.getVisibility() == View.VISIBLE) {
                            searchShippingAdapter.notifyDataSetChanged();
                        }

                        // The first request covers two pages of 10.
                        page = 2;
                        // Always requests page 1 with size 20; load-more then resumes at page 3
                        // with size 10.
                        pSearch.PSearch("" + Configs.vercoe, AppUtils.getToken(SearchShippingActivity.this), KeyWord, 1, 20);
                        if (!mDbDao.hasData(searchShippactivityEdittext.getText().toString().trim())) {
                            mDbDao.insertData(searchShippactivityEdittext.getText().toString().trim());//写进数据库
                            SetSearchFlowLayout(searchShippactivityZjsousuo, mDbDao.queryData(""), 1);
                        }

                    } else {

                        // An empty box searches the hint, which is the first hot keyword once
                        // VHotKey has run.
                        KeyWord = searchShippactivityEdittext.getHint().toString();

                        goodsDataBeanList.clear();
                        goodsStringList.clear();

                        if (searchShippactivityXreccler.getVisibility() == View.VISIBLE) {
                            searchShippingAdapter.notifyDataSetChanged();
                        }

                        page = 2;
                        pSearch.PSearch("" + Configs.vercoe, AppUtils.getToken(SearchShippingActivity.this), KeyWord, 1, 20);
                        // The hint, not the empty text, is what gets recorded in history.
                        if (!mDbDao.hasData(searchShippactivityEdittext.getHint().toString().trim())) {
                            mDbDao.insertData(searchShippactivityEdittext.getHint().toString().trim());//写进数据库
                            SetSearchFlowLayout(searchShippactivityZjsousuo, mDbDao.queryData(""), 1);
                        }
                    }
                }
            }
        });


        searchShippactivityEdittext.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                // The clear icon is shown only while the box has text.
                if (charSequence.length() > 0) {
                    searchShippactivityEdittextClear.setVisibility(View.VISIBLE);
                } else {
                    searchShippactivityEdittextClear.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        searchShippactivityEdittextClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (Configs.Utils.isFastClick()) {
                    // Clearing hides the results but keeps the lists, KeyWord and page unchanged.
                    searchShippactivityEdittext.setText("");
                    searchShippactivityXreccler.setVisibility(View.GONE);
                    searchShippactivityLinear.setVisibility(View.VISIBLE);
                    searchShippactivityEdittextClear.setVisibility(View.GONE);
                }
            }
        });


        // Deletes each stored history entry, then redraws the recent strip as empty.
        searchShippactivityDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // query once, so deleting does not shift the indices being walked
                List<String> history = mDbDao.queryData("");
                for (int i = 0; i < history.size(); i++) {
                    mDbDao.delete(history.get(i));
                }
                List<String> adapterListdelect = new ArrayList<>();
                SetSearchFlowLayout(searchShippactivityZjsousuo, adapterListdelect, 0);
            }
        });
    }

    @Override
    public void VHotKey(HotKeyBean str) {
        // Responses with any status other than 200, or with empty data, leave the hot strip
        // unchanged.
        if (str.getStatus() == 200) {
            if (!TextUtils.isEmpty(str.getData())) {
                // data is a bracketed, comma-separated list of keywords
                String strings = str.getData();
                // Drops the first and last characters, then splits on commas: "[a,b]" gives "a"
                // and "b". Spaces are kept, so "[a, b]" gives " b".
                String string = strings.substring(1, strings.length() - 1);
                List<String> hotKeys = Arrays.asList(string.split(","));
                list.addAll(hotKeys);
                RemenSetSearchFlowLayout(searchShippactivitySousuofx, list);
            }
        }
    }

    @Override
    public void VSearch(AddFamily addFamily) {

        // Both indicators stop whatever the response status.
        searchShippactivityXreccler.loadMoreComplete();
        searchShippactivityXreccler.refreshComplete();

        if (addFamily.getStatus() == 200) {
            // Data is parsed as a JSON array of GoodsDataBean; each element adds one row.
            GoodsDataBean[] goodsDataBeans = new Gson().fromJson(addFamily.getData(), GoodsDataBean[].class);
            // A non-empty page is appended. An empty page shows the no-result panel only when
            // nothing is listed yet, so an empty load-more page leaves existing rows in place.
            if (goodsDataBeans.length > 0) {

                searchShippactivityLinears.setVisibility(View.GONE);

                goodsDataBeanList.addAll(Arrays.asList(goodsDataBeans));
                for (int i = 0; i < goodsDataBeans.length; i++) {
                    goodsStringList.add(goodsDataBeans[i].getName());
                }
                showListView(goodsStringList, this, goodsDataBeanList);
            } else if (goodsStringList.size() == 0) {
                searchShippactivityLinears.setVisibility(View.VISIBLE);
                searchShippactivityXreccler.setVisibility(View.GONE);
                searchShippactivityLinear.setVisibility(View.GONE);
            }
        }

    }
}
