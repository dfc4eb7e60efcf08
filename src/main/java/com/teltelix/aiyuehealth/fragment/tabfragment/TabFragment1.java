/*
 * Shows a paged list of articles for one category in a recycler view and opens a chosen article in
 * WebActivity. Loading waits until the view exists and the fragment is visible. onCreateView and
 * setUserVisibleHint each set a flag and call lazyLoad, which loads once both are set. loadData
 * wires up the presenters, the adapter and the listeners. VArticle takes GoodsBean results and
 * merges new items into list, and VArticleDetail starts the detail screen for the item whose index
 * is saved in listpost.
 */
package com.teltelix.aiyuehealth.fragment.tabfragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.teltelix.aiyuehealth.Configs;
import com.teltelix.aiyuehealth.R;
import com.teltelix.aiyuehealth.activity.WebActivity;
import com.teltelix.aiyuehealth.adapter.TabFragmentReAdapter;
import com.teltelix.aiyuehealth.bean.GoodsBean;
import com.teltelix.aiyuehealth.bean.TabFragmentBean;
import com.teltelix.aiyuehealth.bean.TabFragmentDetailBean;
import com.teltelix.aiyuehealth.contract.ContractInterface;
import com.teltelix.aiyuehealth.presenter.MyPresenter;
import com.teltelix.aiyuehealth.util.LogUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("ValidFragment")
public class TabFragment1 extends Fragment implements ContractInterface.VPatient.VArticle, ContractInterface.VPatient.VArticleDetail {


  @BindView(R.id.tabfragment1_recycler)
  public XRecyclerView tabfragment1Recycler;
  public Unbinder unbinder;
  /**
   * Items shown by the adapter; it outlives reloads and grows as pages are appended, and VArticle
   * adds at most one entry per FLnkID.
   */
  public List<TabFragmentBean> list = new ArrayList<>();
  public TabFragmentReAdapter tabFragmentReAdapter;
  public ContractInterface.PPatient.PArticle pArticle;
  /**
   * Last page requested; onLoadMore raises it before each request, so the first scroll to the end
   * asks for page 2.
   */
  public int page = 1;
  public ContractInterface.PPatient.PArticleDetail pArticleDetail;
  public String[] tabFragmentDetailBeanarray;
  public String Url;
  public boolean isViewCreated;
  public boolean isUIVisible;
  /**
   * Sent with every article request. The constructor keeps it in the arguments, and onCreateView
   * reads it back from there, so a fragment the system recreates still has it.
   */
  public String type;
  /**
   * Position of the last clicked item; VArticleDetail reads list at this index, so if a second
   * click comes before the first reply, that reply opens the later position.
   */
  public int listpost;

  /**
   * The category string is supplied through this constructor.
   */
  @SuppressLint("ValidFragment")
  public TabFragment1(String type) {
    this.type = type;
    Bundle arguments = new Bundle();
    arguments.putString("type", type);
    setArguments(arguments);
  }

  /**
   * Used by the system when it recreates the fragment from saved state.
   */
  public TabFragment1() {
  }

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    // requireArguments throws IllegalStateException if no arguments were set, as with a fragment
    // made through the no-argument constructor and given none.
    type = requireArguments().getString("type");
    View view = LayoutInflater.from(getContext()).inflate(R.layout.tab_fragment1, null);
    // Binding has to come before lazyLoad because loadData uses tabfragment1Recycler.
    unbinder = ButterKnife.bind(this, view);
    isViewCreated = true;
    lazyLoad();
    return view;
  }

  private void lazyLoad() {
    // The order of the two calls doesn't matter: if setUserVisibleHint(true) arrives first,
    // nothing happens until onCreateView sets the other flag and calls here again, and the reverse
    // order works the same way.
    if (isViewCreated && isUIVisible) {
      loadData();
      //数据加载完毕,恢复标记,防止重复加载
      isViewCreated = false;
      isUIVisible = false;
    }
  }

  private void loadData() {
    pArticle = new MyPresenter<>(this);
    pArticleDetail = new MyPresenter<>(this);
    // The first request asks for page 1 with 10 items, whatever the value of page.
    pArticle.PArticle(Configs.vercoe + "", AppUtils.getToken(getContext()), "1", "10", type);
    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
    linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
    tabfragment1Recycler.setLayoutManager(linearLayoutManager);
    tabFragmentReAdapter = new TabFragmentReAdapter(list, getContext(), "资讯");
    tabfragment1Recycler.setAdapter(tabFragmentReAdapter);
    tabfragment1Recycler.setLoadingListener(new XRecyclerView.LoadingListener() {
      @Override
      public void onRefresh() {
        // Pulling to refresh only ends the refresh animation; no request is sent.
        tabfragment1Recycler.refreshComplete();
      }

      @Override
      public void onLoadMore() {
        page++;
        pArticle.PArticle(Configs.vercoe + "", AppUtils.getToken(getContext()), page + "", "10", type + "");
      }
    });
    tabFragmentReAdapter.setListener(new TabFragmentReAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(int position) {
        TabFragment1.this.listpost = position;
        pArticleDetail.PArticleDetail(Configs.vercoe + "", AppUtils.getToken(getContext()), list.get(position).getFLnkID());
      }
    });
  }

  @Override
  public void VArticle(GoodsBean goodsBean) {
    // A reply that comes after onDestroy finds the views unbound and is dropped.
    if (tabfragment1Recycler == null) return;
    // Both loading states end before the status check, so a reply with a non-200 status still
    // stops the spinners.
    tabfragment1Recycler.loadMoreComplete();
    tabfragment1Recycler.refreshComplete();
    if (goodsBean.getStatus() == 200) {
      TabFragmentBean[] tabFragmentBeans = new Gson().fromJson(goodsBean.getData(), TabFragmentBean[].class);
      if (tabFragmentBeans.length > 0) {
        // An incoming item is skipped if any entry in list has an equal FLnkID, including entries
        // added earlier in this same loop; for example, list [A,B] and reply [B,C,C] leave
        // [A,B,C].
        for (int i = 0; i < tabFragmentBeans.length; i++) {
          boolean b = false;
          for (int j = 0; j < list.size(); j++) {
            if (list.get(j).getFLnkID().equals(tabFragmentBeans[i].getFLnkID())) {
              b = true;
            }
          }
          if (!b) {
            list.add(tabFragmentBeans[i]);
          }
        }
        tabFragmentReAdapter.notifyDataSetChanged();
      } else {
        // An empty page adds nothing and scrolls to the adapter's item count minus two; for
        // example, a count of 12 gives position 10.
        tabfragment1Recycler.scrollToPosition(tabFragmentReAdapter.getItemCount() - 2);
      }
    }

  }

  @Override
  public void VArticleDetail(GoodsBean goodsBean) {
    // A reply that arrives after the fragment is detached has no activity to start from and is
    // dropped.
    if (getActivity() == null) return;
    if (goodsBean.getStatus() == 200) {
      TabFragmentDetailBean[] tabFragmentDetailBeans = new Gson().fromJson(goodsBean.getData(), TabFragmentDetailBean[].class);
      if (tabFragmentDetailBeans.length > 0) {
        // The content of every detail record goes into the array, while the counts, date and title
        // come from the first record only.
        tabFragmentDetailBeanarray = new String[tabFragmentDetailBeans.length];
        for (int i = 0; i < tabFragmentDetailBeans.length; i++) {

          this.tabFragmentDetailBeanarray[i] = tabFragmentDetailBeans[i].getContent();
        }
        LogUtils.e("VArticleDetail: " + tabFragmentDetailBeanarray[0]);
        // FMRes of the clicked item is parsed as a JSON string array, and its first element
        // becomes bitmapImage.
        String[] stringBitmap = new Gson().fromJson(list.get(listpost).getFMRes(), String[].class);
        Intent intent = new Intent(getActivity(), WebActivity.class);
        intent.putExtra("tabFragmentDetailBeanarray", tabFragmentDetailBeanarray);
        intent.putExtra("CollectNum", tabFragmentDetailBeans[0].getCollectNum());
        intent.putExtra("ReadNum", tabFragmentDetailBeans[0].getReadNum());
        intent.putExtra("LikeUpNum", tabFragmentDetailBeans[0].getLikeUpNum());
        intent.putExtra("Date", tabFragmentDetailBeans[0].getDate());
        intent.putExtra("Title", tabFragmentDetailBeans[0].getTitle());
        intent.putExtra("RelationGuid", this.list.get(listpost).getFLnkID());
        intent.putExtra("bitmapImage", stringBitmap[0]);
        intent.putExtra("type", "资讯详情");
        startActivity(intent);
      }
    }
  }


  @Override
  public void onDestroy() {
    super.onDestroy();
    // Unbinding here nulls tabfragment1Recycler; VArticle drops responses that arrive after it.
    unbinder.unbind();
  }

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
