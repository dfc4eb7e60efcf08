/*
 * Lists the user's collected goods (type 1, rows in list) and collected articles (type 2, rows in
 * list1) through one CollectionAdapter that is given both lists. onResume, the two tab headers,
 * pull-to-refresh and load-more each ask pCollect for a page of 10 rows of the current type.
 * VCollect parses the reply, merges it into that type's list and switches between the recycler and
 * the empty panel collectionLinear. A tapped row either starts a delete through pDelCollect,
 * answered in VDelCollect, or opens a detail screen: ShopActivity at once for goods, or
 * WebActivity once pArticleDetail answers in VArticleDetail.
 */
package com.teltelix.aiyuehealth.activity.patient.my;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.teltelix.aiyuehealth.Configs;
import com.teltelix.aiyuehealth.R;
import com.teltelix.aiyuehealth.activity.BaseActivity;
import com.teltelix.aiyuehealth.activity.WebActivity;
import com.teltelix.aiyuehealth.activity.patient.shop.ShopActivity;
import com.teltelix.aiyuehealth.adapter.CollectionAdapter;
import com.teltelix.aiyuehealth.bean.GoodsBean;
import com.teltelix.aiyuehealth.bean.MyCollectionBean;
import com.teltelix.aiyuehealth.bean.MyCollectionBean1;
import com.teltelix.aiyuehealth.bean.TabFragmentDetailBean;
import com.teltelix.aiyuehealth.contract.ContractInterface;
import com.teltelix.aiyuehealth.presenter.MyPresenter;
import com.teltelix.aiyuehealth.util.Arith;

import app.util.AppUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 我的收藏
 */

public class MyCollectionActivity extends BaseActivity implements View.OnClickListener, ContractInterface.VPatient.VCollect, ContractInterface.VPatient.VDelCollect, ContractInterface.VPatient.VArticleDetail {

    /**
     * Goods tab header; tapping it sets type 1 and reloads page 1.
     */
    @BindView(R.id.collection_shangpin)
    public TextView collectionShangpin;

    /**
     * Articles tab header; tapping it sets type 2 and reloads page 1.
     */
    @BindView(R.id.collection_zixun)
    public TextView collectionZixun;

    /**
     * Recycler with pull-to-refresh and load-more; it is hidden when the current tab has no rows.
     */
    @BindView(R.id.collection_recyclerview)
    public XRecyclerView collectionRecyclerview;

    @BindView(R.id.addshipaddress_text)
    public TextView addshipaddressText;
    @BindView(R.id.addshipaddress_delete)
    public TextView addshipaddressDelete;
    @BindView(R.id.addshipaddress_finish)
    public LinearLayout addshipaddressFinish;
    /**
     * Empty-state panel shown in place of the recycler.
     */
    @BindView(R.id.collection_linear)
    public LinearLayout collectionLinear;
    /**
     * Button inside the empty panel; it closes the screen.
     */
    @BindView(R.id.collection_linear_image1)
    public Button collectionLinearImage1;

    /**
     * Each presenter is its own MyPresenter bound to this view, and their results come back
     * through VCollect, VDelCollect and VArticleDetail.
     */
    public ContractInterface.PPatient.PCollect pCollect;
    public ContractInterface.PPatient.PDelCollect pDelCollect;
    public ContractInterface.PPatient.PArticleDetail pArticleDetail;
    /**
     * Goods rows for type 1; emptied whenever an article page arrives.
     */
    public List<MyCollectionBean> list = new ArrayList<>();
    /**
     * Article rows for type 2; emptied whenever a goods page arrives.
     */
    public List<MyCollectionBean1> list1 = new ArrayList<>();
    /**
     * Page number sent with PCollect; tab switches, refresh and onResume set it to 1, and
     * load-more raises it.
     */
    public int page = 1;
    /**
     * 1 selects goods and 2 selects articles; it chooses which list the callbacks read and write
     * and is sent as the collect type.
     */
    public int type = 1;
    public CollectionAdapter collectionAdapter;
    public int shuaxinbiaoji = 0;  //0表示加载，大于0表示刷新
    /**
     * Content strings of the last article detail, handed to WebActivity.
     */
    public String[] tabFragmentDetailBeanarray;
    public String typsdeleter = "";//判断是否是执行刷新数据的
    /**
     * Index of the last opened row; VArticleDetail reads list1 at this index, so it must still
     * point to the tapped article when the reply arrives.
     */
    public int post;
    /**
     * Value of the "type" extra; it is forwarded to ShopActivity and compared with "患者端" when
     * leaving.
     */
    public String leixingtype = "";
    /**
     * Index of the row whose delete was last tapped.
     */
    public int postion = 0;
    // Rows whose delete requests are in flight, in the order they were sent.
    private final List<Object> pendingDeletes = new ArrayList<>();


    @Override
    public int getLayout() {
        // Layout resource for this screen.
        return R.layout.activity_my_collection;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields through MyCollectionActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    /**
     * Display size in pixels, handed to CollectionAdapter.
     */
    public int screenHeight;
    public int screenWidth;

    @Override
    public void setcCreate() {
        screenHeight = getResources().getDisplayMetrics().heightPixels;
        screenWidth = getResources().getDisplayMetrics().widthPixels;
        leixingtype = getIntent().getStringExtra("type");
        addshipaddressText.setText("我的收藏");
        pCollect = new MyPresenter<>(this);
        pDelCollect = new MyPresenter<>(this);
        pArticleDetail = new MyPresenter<>(this);

        addshipaddressFinish.setOnClickListener(this);
        collectionShangpin.setOnClickListener(this);
        collectionZixun.setOnClickListener(this);
        collectionLinearImage1.setOnClickListener(this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        collectionRecyclerview.setLayoutManager(layoutManager);
        // The adapter gets both lists and a type of 1; list and list1 are changed in place, and
        // notifyDataSetChanged follows each change.
        collectionAdapter = new CollectionAdapter(list, this, list1, type,screenHeight,screenWidth);
        collectionRecyclerview.setAdapter(collectionAdapter);
        collectionAdapter.setListener(new CollectionAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int postion, String tepy, View view) {
                collectionAdapter.getscyy(view);
                // The label "删除" marks the delete action; any other label opens the row.
                if (tepy.equals("删除")) {
                    // The row is queued because the delete result arrives later in VDelCollect,
                    // which gets no row of its own.
                    MyCollectionActivity.this.postion = postion;
                    pendingDeletes.add(type == 1 ? list.get(postion) : list1.get(postion));
                    // Goods are deleted by GoodsGuid with kind "1", articles by ArticleGuid with
                    // kind "2".
                    if (type == 1) {
                        pDelCollect.PDelCollect(Configs.vercoe + "", AppUtils.getToken(MyCollectionActivity.this), list.get(postion).getGoodsGuid(), "1");
                    } else {
                        pDelCollect.PDelCollect(Configs.vercoe + "", AppUtils.getToken(MyCollectionActivity.this), list1.get(postion).getArticleGuid(), "2");
                    }
                } else {
                    if (type == 1) {
                        post = postion;
                        // Price and discount are both scaled by 0.01. For example, a price of 1990
                        // and a discount of 80 give GoodsPrice "19.90" and Goodsdiv 0.8 × 19.90 =
                        // "15.92", formatted to two decimals by "#####0.00".
                        double a = 0.01;

                        Double b = Arith.mul(a, list.get(postion).getPrice());
                        Double price = Arith.mul(Arith.mul(a, list.get(postion).getDiscount()), b);
                        DecimalFormat decimalFormat = new DecimalFormat("#####0.00");
                        String Goodsdiv = decimalFormat.format(price);
                        String GoodsPrice = decimalFormat.format(b);

                        Intent intent = new Intent(MyCollectionActivity.this, ShopActivity.class);
                        intent.putExtra("GoodsGuid", list.get(postion).getGoodsGuid());
                        intent.putExtra("GoodsName", list.get(postion).getName());
                        intent.putExtra("GoodsPrice", GoodsPrice + "");
                        intent.putExtra("Goodsdiv", Goodsdiv + "");
                        intent.putExtra("Discount", list.get(postion).getDiscount() + "");
                        intent.putExtra("phones", list.get(postion).getPhoto());
                        intent.putExtra("type", leixingtype);
                        startActivity(intent);
                    } else {
                        post = postion;
                        // The article detail is fetched first, and post keeps the row for
                        // VArticleDetail.
                        pArticleDetail.PArticleDetail(Configs.vercoe + "", AppUtils.getToken(MyCollectionActivity.this), list1.get(postion).getArticleGuid());

                    }
                }
            }
        });
        collectionRecyclerview.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // A refresh raises the counter and goes back to page 1, so VCollect takes the
                // branch that keeps existing check flags.
                shuaxinbiaoji++;
                page = 1;
                pCollect.PCollect(Configs.vercoe + "", AppUtils.getToken(MyCollectionActivity.this), page + "", "10", type + "");
            }

            @Override
            public void onLoadMore() {
                // Load-more sets the counter back to 0, so VCollect clears the check flags after
                // appending the new rows.
                shuaxinbiaoji = 0;
                page++;
                pCollect.PCollect(Configs.vercoe + "", AppUtils.getToken(MyCollectionActivity.this), page + "", "10", type + "");
            }
        });
    }

    @Override
    public void VArticleDetail(GoodsBean mg) {
        // Only a 200 status is handled; other replies leave the screen as it is.
        if (mg.getStatus() == 200) {
            TabFragmentDetailBean[] tabFragmentDetailBeans = new Gson().fromJson(mg.getData(), TabFragmentDetailBean[].class);
            // An empty detail array opens nothing.
            if (tabFragmentDetailBeans.length > 0) {
                tabFragmentDetailBeanarray = new String[tabFragmentDetailBeans.length];
                for (int i = 0; i < tabFragmentDetailBeans.length; i++) {
                    tabFragmentDetailBeanarray[i] = tabFragmentDetailBeans[i].getContent();
                }

                // FMRes of the opened article is itself a JSON string array; its first element is
                // sent as "bitmapImage", so it needs at least one element.
                String[] tabFragmentDetailBeanbyte = new Gson().fromJson(list1.get(post).getFMRes(), String[].class);

                Intent intent = new Intent(this, WebActivity.class);
                intent.putExtra("tabFragmentDetailBeanarray", tabFragmentDetailBeanarray);
                // Counts, date and title come from the first detail entry only, while the content
                // of every entry goes into the array.
                intent.putExtra("CollectNum", tabFragmentDetailBeans[0].getCollectNum());
                intent.putExtra("ReadNum", tabFragmentDetailBeans[0].getReadNum());
                intent.putExtra("LikeUpNum", tabFragmentDetailBeans[0].getLikeUpNum());
                intent.putExtra("Date", tabFragmentDetailBeans[0].getDate());
                intent.putExtra("Title", tabFragmentDetailBeans[0].getTitle());
                intent.putExtra("RelationGuid", list1.get(post).getArticleGuid());
                intent.putExtra("bitmapImage", tabFragmentDetailBeanbyte[0]);
                intent.putExtra("type", "资讯详情");
                startActivity(intent);
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.collection_shangpin:
                collectionShangpin.setBackgroundResource(R.drawable.my_collection_textview1);
                collectionShangpin.setTextColor(getResources().getColor(R.color.white));
                collectionZixun.setTextColor(getResources().getColor(R.color.gray_content));
                collectionZixun.setBackgroundResource(R.drawable.my_collection_textview);
                // Switching tabs sets the type, returns to page 1 and empties both lists before
                // requesting page 1, so the previous tab's rows never mix with the new reply.
                type = 1;
                page = 1;
                list.clear();
                list1.clear();
                collectionAdapter.notifyDataSetChanged();
                pCollect.PCollect(Configs.vercoe + "", AppUtils.getToken(this), 1 + "", "10", type + "");

                break;

            case R.id.collection_zixun:
                collectionZixun.setBackgroundResource(R.drawable.my_collection_textview1);
                collectionZixun.setTextColor(getResources().getColor(R.color.white));
                collectionShangpin.setTextColor(getResources().getColor(R.color.gray_content));
                collectionShangpin.setBackgroundResource(R.drawable.my_collection_textview);
                type = 2;
                page = 1;
                list.clear();
                list1.clear();
               collectionAdapter.notifyDataSetChanged();
                pCollect.PCollect(Configs.vercoe + "", AppUtils.getToken(this), 1 + "", "10", type + "");
                break;
            case R.id.collection_linear_image1:
                // Both the empty-state button and the title back area close the screen, whatever
                // type or leixingtype holds.
                if (type==1) {

                    finish();
                }else {
                    finish();
                }
                break;
            case R.id.addshipaddress_finish:

                if (leixingtype.equals("患者端")) {
                    finish();
                } else {
                    finish();
                }
                break;
        }
    }

    @Override
    public void VCollect(GoodsBean mg) {
        // Both loading indicators stop before the status check, so they end even when the request
        // fails.
        collectionRecyclerview.loadMoreComplete();
        collectionRecyclerview.refreshComplete();
        if (mg.getStatus() == 200) {
            // When typsdeleter holds any text, the current tab's list is emptied so that this
            // reply replaces it, and the flag is reset so that it acts once.
            if (!TextUtils.isEmpty(typsdeleter)) {
                if (type == 1) {
                    list.clear();
                } else {
                    list1.clear();
                }
                typsdeleter = "";
                collectionAdapter.notifyDataSetChanged();
            }
            if (type == 1) {
                MyCollectionBean[] myCollectionBeans = new Gson().fromJson(mg.getData(), MyCollectionBean[].class);
                if (myCollectionBeans.length > 0) {
                    collectionRecyclerview.setVisibility(View.VISIBLE);
                    collectionLinear.setVisibility(View.GONE);
                    if (shuaxinbiaoji == 0) {
                        // A goods reply empties the article list.
                        if (list1.size() > 0)
                            list1.clear();
                        // Rows whose FLnkID is already listed are skipped. For example, with A and
                        // B listed and a reply of A and C, only C is appended.
                        for (int j = 0; j < myCollectionBeans.length; j++) {
                            boolean is = false;
                            for (int i = 0; i < list.size(); i++) {
                                if (list.get(i).getFLnkID().equals(myCollectionBeans[j].getFLnkID())) {
                                    is = true;
                                }
                            }
                            if (!is) {
                                list.add(myCollectionBeans[j]);
                            }
                        }

                        // On this path every row's chec1 flag is cleared after the merge.
                        for (int i=0;i<list.size();i++){
                            list.get(i).setChec1(false);
                        }
                        collectionAdapter.notifyDataSetChanged();
                    } else {
                        // On a refresh the reply is merged the same way, but the rows already
                        // listed stay and keep their chec1 flags.
                        MyCollectionBean[] myCollectionBeans1 = new Gson().fromJson(mg.getData(), MyCollectionBean[].class);
                        if (list1.size() > 0)
                            list1.clear();
                        for (int j = 0; j < myCollectionBeans1.length; j++) {
                            boolean is = false;
                            for (int i = 0; i < list.size(); i++) {
                                if (list.get(i).getFLnkID().equals(myCollectionBeans1[j].getFLnkID())) {
                                    is = true;
                                }
                            }
                            if (!is) {
                                list.add(myCollectionBeans1[j]);
                            }
                        }

                        collectionAdapter.notifyDataSetChanged();
                    }

                } else {
                    // For an empty reply the recycler stays visible while earlier rows remain, as
                    // after a load-more past the last page; otherwise the empty panel shows.
                    if (list.size() > 0) {
                        collectionRecyclerview.setVisibility(View.VISIBLE);
                        collectionLinear.setVisibility(View.GONE);
                    } else {
                        collectionRecyclerview.setVisibility(View.GONE);
                        collectionLinear.setVisibility(View.VISIBLE);
                    }
                }
            } else {
                MyCollectionBean1[] myCollectionBean1s = new Gson().fromJson(mg.getData(), MyCollectionBean1[].class);
                if (myCollectionBean1s.length > 0) {
                    collectionRecyclerview.setVisibility(View.VISIBLE);
                    collectionLinear.setVisibility(View.GONE);
                    // A refresh replaces the article tab with this response; other loads add only
                    // rows whose ArticleGuid is not already listed. The goods list is emptied.
                    list.clear();
                    if (shuaxinbiaoji > 0 && list1.size() > 0 && myCollectionBean1s.length > 0) {
                        list1.clear();
                    }

                    // Articles are de-duplicated by ArticleGuid in the same way as goods.
                    for (int j = 0; j < myCollectionBean1s.length; j++) {
                        boolean is = false;
                        for (int i = 0; i < list1.size(); i++) {
                            if (list1.get(i).getArticleGuid().equals(myCollectionBean1s[j].getArticleGuid())) {
                                is = true;
                            }
                        }
                        if (!is) {
                            list1.add(myCollectionBean1s[j]);
                        }
                    }
                    // Every article row's chec1 flag is cleared, on refresh and load-more alike.
                    for (int i=0;i<list1.size();i++){
                        list1.get(i).setChec1(false);
                    }
                    collectionAdapter.notifyDataSetChanged();
                } else {
                    // An empty article reply shows the empty panel only when no article rows
                    // remain.
                    if (list1.size() > 0) {
                        collectionRecyclerview.setVisibility(View.VISIBLE);
                        collectionLinear.setVisibility(View.GONE);
                    } else {
                        collectionRecyclerview.setVisibility(View.GONE);
                        collectionLinear.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
    }

    //判断回退键
    @Override
    public boolean onKeyDown(int i, KeyEvent keyEvent) {
        // A back key press closes the screen and is consumed; other keys go to the base class.
        if (keyEvent.getAction() == keyEvent.ACTION_DOWN && i == keyEvent.KEYCODE_BACK) {
            if (leixingtype.equals("患者端")) {
                finish();
            } else {

                finish();
            }
            return true;
        }
        return super.onKeyDown(i, keyEvent);
    }

    @Override
    public void onResume() {
        // Each time the screen shows, including the first time, both lists are emptied and page 1
        // of the current tab is fetched again, so the list is reloaded after other screens close.
        super.onResume();
        list1.clear();
        list.clear();
        page = 1;
        collectionAdapter.notifyDataSetChanged();
        pCollect.PCollect(Configs.vercoe + "", AppUtils.getToken(this), 1 + "", "10", type + "");
    }

    @Override
    public void VDelCollect(String mg) {
        // Replies are paired with requests in send order. The oldest pending row is removed from
        // the queue whether or not the delete succeeded, which keeps later replies aligned; with
        // nothing queued, done is null and the remove below does nothing.
        Object done = pendingDeletes.isEmpty() ? null : pendingDeletes.remove(0);
        // Success is recognised only by the exact message "操作成功！".
        if (mg.equals("操作成功！")) {
            if (type == 1) {
                list.remove(done);
            } else {
                list1.remove(done);
            }

            // Page 1 is then requested again without resetting the page field, and VCollect merges
            // the reply by id into the rows that remain.
            pCollect.PCollect(Configs.vercoe + "", AppUtils.getToken(this), 1 + "", "10", type + "");
            collectionAdapter.notifyDataSetChanged();
        }
    }
}
