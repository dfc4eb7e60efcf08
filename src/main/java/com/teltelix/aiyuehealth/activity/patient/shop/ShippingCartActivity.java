/*
 * Shows the user's shopping cart as a paged list, keeps a price total for the checked rows, and
 * passes the checked rows to the settlement screen. onResume clears the list and requests page 1.
 * VShoppingCart appends each returned page and switches between the list and the empty view.
 * Scrolling to the bottom requests the next page. Row callbacks from the adapter either recompute
 * the total locally or send quantity and delete requests, whose replies arrive in VShoppingCartNum
 * and VDelShoppingCart. The fields list, num and GoodsGuid are shared by these callbacks and by
 * the checkout button, which goes ahead only when num is above zero.
 */
package com.teltelix.aiyuehealth.activity.patient.shop;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.teltelix.aiyuehealth.Configs;
import com.teltelix.aiyuehealth.R;
import com.teltelix.aiyuehealth.activity.BaseActivity;
import com.teltelix.aiyuehealth.adapter.ShippingCartAdapter;
import com.teltelix.aiyuehealth.bean.GoodsBean;
import com.teltelix.aiyuehealth.bean.ShippingCarteditBean;
import com.teltelix.aiyuehealth.contract.ContractInterface;
import com.teltelix.aiyuehealth.presenter.MyPresenter;
import com.teltelix.aiyuehealth.util.Arith;

import app.util.AppUtils;
import com.bumptech.glide.Glide;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class ShippingCartActivity extends BaseActivity implements View.OnClickListener, ContractInterface.VPatient.VShoppingCart, ContractInterface.VPatient.VShoppingCartNum, ContractInterface.VPatient.VDelShoppingCart {
    @BindView(R.id.addshipaddress_finish)
    public LinearLayout addshipaddressFinish;
    @BindView(R.id.addshipaddress_text)
    public TextView addshipaddressText;
    @BindView(R.id.addshipaddress_delete)
    public TextView addshipaddressDelete;
    @BindView(R.id.cartshipping_qxcheck)
    public CheckBox cartshippingQxcheck;
    @BindView(R.id.cartshipping_heji)
    public TextView cartshippingHeji;
    @BindView(R.id.cartshipping_zongjia)
    public TextView cartshippingZongjia;
    @BindView(R.id.cartshipping_button)
    public Button cartshippingButton;
    @BindView(R.id.cartshipping_recycler)
    public XRecyclerView cartshippingRecycler;
    @BindView(R.id.addshipaddress_Readive)
    public RelativeLayout addshipaddressReadive;
    @BindView(R.id.cartshipping_image1)
    public Button cartshippingImage1;
    @BindView(R.id.cartshipping_linear)
    public LinearLayout cartshippingLinear;
    @BindView(R.id.cartshipping_relayive)
    public RelativeLayout cartshippingRelayive;
    /**
     * Every row loaded since the last onResume, in arrival order, and the list handed to the
     * adapter. It is never reassigned, only cleared, appended to, or has single rows removed.
     */
    public List<ShippingCarteditBean> list = new ArrayList<>();
    /**
     * Rebuilt from the checked rows on each checkout click, just before its contents are copied
     * into the settlement intent.
     */
    public List<ShippingCarteditBean> Settlementlist = new ArrayList<>();
    public int screenHeight;//当前屏幕的高度
    public int screenWidth;//当前屏幕的宽度
    public ShippingCartAdapter shippingCartAdapter;
    public ContractInterface.PPatient.PShoppingCart pShoppingCart;
    public double aDouble = 0;
    /**
     * Goods count of the last checked row found by the latest total computation, or 0 when no row
     * is checked. The checkout button treats num > 0 as "something is selected".
     */
    public int num = 0;
    /**
     * Goods id of the same last checked row that num comes from; onItemClick sends it together
     * with num.
     */
    public String GoodsGuid;
    /**
     * Last page number requested. onLoadMore increments it before asking, and onResume and
     * checkout set it back to 1.
     */
    public int page = 1;
    public ContractInterface.PPatient.PDelShoppingCart pDelShoppingCart;
    /**
     * Row index of the delete last requested.
     */
    public int postion;
    // Rows whose delete requests are in flight, in the order they were sent.
    private final List<ShippingCarteditBean> pendingDeletes = new ArrayList<>();
    public ContractInterface.PPatient.PShoppingCartNum pShoppingCartNum;
    public PopupWindow popupWindow;

    /**
     * Returning false while the popup is showing drops every touch, so rows cannot be tapped while
     * a quantity update is pending. VShoppingCartNum dismisses the popup, and input works again.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        //弹窗显示时拦截触摸事件，不再继续传递
        if (popupWindow != null && popupWindow.isShowing()) {
            return false;
        }
        return super.dispatchTouchEvent(ev);
    }

    //成功的弹窗
    public void getpopupwindow(Activity activity, View v, String name) {
        if (popupWindow != null) {
            popupWindow = null;
        }
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.successpopupwindow1, null);
        TextView text = view.findViewById(R.id.successpopupwindow1_text);
        ImageView imageView = view.findViewById(R.id.successpopupwindow1_image);
        Glide.with(this).asGif().load(R.drawable.lodings).into(imageView);
        text.setText(name);
        popupWindow = new PopupWindow(view, 300, 300);
        popupWindow.showAtLocation(v, Gravity.CENTER, 0, 0);//设置加载的位置
        popupWindow.setOutsideTouchable(false);
        popupWindow.setFocusable(true);
        setComparePop(popupWindow);
    }

    public void setComparePop(PopupWindow popupWindow) {
        this.popupWindow = popupWindow;
    }

    @Override
    public int getLayout() {
        return R.layout.activity_shipping_cart;
    }

    /**
     * Wires the bound views, the three presenters, the adapter and the listeners. It reads fields
     * filled by ButterKnife, so those views must already be bound when it runs.
     */
    @Override
    public void setcCreate() {
        DisplayMetrics dm2 = getResources().getDisplayMetrics();
        screenHeight = dm2.heightPixels;
        screenWidth = dm2.widthPixels;
        addshipaddressText.setText("购物车");
        addshipaddressFinish.setOnClickListener(this);
        cartshippingButton.setOnClickListener(this);
        // Each presenter wraps this activity as its view; their replies come back through
        // VShoppingCart, VDelShoppingCart and VShoppingCartNum.
        pShoppingCart = new MyPresenter<>(this);
        pDelShoppingCart=new MyPresenter<>(this);
        pShoppingCartNum=new MyPresenter<>(this);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        cartshippingRecycler.setLayoutManager(manager);
        shippingCartAdapter = new ShippingCartAdapter(list, this, screenHeight, screenWidth);
        cartshippingRecycler.setAdapter(shippingCartAdapter);
        // Pull-to-refresh only ends the spinner and reloads nothing; fresh data is fetched in
        // onResume.
        cartshippingRecycler.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                cartshippingRecycler.refreshComplete();
            }

            @Override
            public void onLoadMore() {
                // Incrementing first means the first load-more after onResume asks for page 2. Its
                // rows are appended in VShoppingCart.
                page++;
                pShoppingCart.PShoppingCart("" + Configs.vercoe, AppUtils.getToken(ShippingCartActivity.this), page + "", "10");
            }
        });
        shippingCartAdapter.setListener(new ShippingCartAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(boolean b, double price, int num) {
                //改变数量
                pShoppingCartNum.PShoppingCartNum("" + Configs.vercoe,AppUtils.getToken(ShippingCartActivity.this), GoodsGuid, "" + ShippingCartActivity.this.num);
            }

            @Override
            public void onItemClick2(int position) {

            }

            // pos indexes list. The row object itself is queued so that the reply removes that
            // object, even if earlier removals have shifted the indices.
            @Override
            public void onItemClick3(int pos, String id, View view) {
                shippingCartAdapter.getscyy(view);
                // The row is queued before the request so VDelShoppingCart removes that row.
                postion = pos;
                pendingDeletes.add(list.get(pos));
                pDelShoppingCart.PDelShoppingCart("" + Configs.vercoe, AppUtils.getToken(ShippingCartActivity.this), list.get(pos).getFLnkID());
            }

            // The string "选中" marks a checkbox change, and the total is recomputed locally. Any
            // other string is a quantity change for the row at position: the waiting popup is
            // shown and that row's current count is sent.
            @Override
            public void callBack(int position, String s) {
                //如果是选择按钮执行金额的计算
                if (s.equals("选中")) {
                    double total = 0;
                    num = 0;
                    GoodsGuid = "";
                    boolean b = true;
                    // Worked example: price 1999 and discount 80 give 19.99 × 0.80 = 15.992 per
                    // unit. With goodNum 2 the row adds 31.984, shown as ￥31.98.
                    for (int i = 0; i < list.size(); i++) {
                        //只统计选中的商品
                        if (list.get(i).getCheck() == true) {
                            //单位转化 （分-->元）
                            double danwei = Arith.mul(0.01, list.get(i).getPrice());
                            //获取实际折扣
                            double shijizhekou = Arith.mul(0.01, list.get(i).getDiscount());
                            //得出当前商品的单价
                            double yuanjia = Arith.mul(shijizhekou, danwei);
                            //累加总价
                            total += Arith.mul(list.get(i).getGoodNum(), yuanjia);
                            num = list.get(i).getGoodNum();
                            GoodsGuid = list.get(i).getGoodsGuid();
                        }

                    }
                    // The select-all box ends up ticked only when no row is unchecked. An empty
                    // list leaves b true and ticks it.
                    for (ShippingCarteditBean scb : list) {
                        if (scb.getCheck() == false) {
                            //表示当前没有全部被选中
                            b = false;
                            cartshippingQxcheck.setChecked(false);
                            break;
                        }
                    }
                    cartshippingQxcheck.setChecked(b);
                    // "#####0.00" always prints two decimals and at least one integer digit: 0
                    // becomes "0.00", and 1234.5 becomes "1234.50".
                    DecimalFormat df = new DecimalFormat("#####0.00");
                    String numm = df.format(total);
                    cartshippingZongjia.setText("￥" + numm);
                } else {
                    // The popup blocks further touches until VShoppingCartNum dismisses it.
                    getpopupwindow(ShippingCartActivity.this,cartshippingRelayive,"");
                    pShoppingCartNum.PShoppingCartNum("" + Configs.vercoe, AppUtils.getToken(ShippingCartActivity.this), list.get(position).getGoodsGuid(), "" + list.get(position).getGoodNum());
                }

            }
        });
        //全选按钮
        cartshippingQxcheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                num = 0;
                GoodsGuid = "";
                double total = 0;
                // The total sums every row whatever its state, but it is shown only when
                // select-all is now checked. num and GoodsGuid end as the last row's values, or 0
                // and "" when unchecked.
                for (int i = 0; i < list.size(); i++) {
                    //遍历集合，拿到集合中每一个bean---》与全选按钮的状态统一
                    list.get(i).setCheck(cartshippingQxcheck.isChecked());
                    //单位转化 （分-->元）
                    double danwei = Arith.mul(0.01, list.get(i).getPrice());
                    //获取实际折扣
                    double shijizhekou = Arith.mul(0.01, list.get(i).getDiscount());
                    //得出当前商品的单价
                    double yuanjia = Arith.mul(shijizhekou, danwei);
                    num = cartshippingQxcheck.isChecked() ? list.get(i).getGoodNum() : 0;
                    GoodsGuid = cartshippingQxcheck.isChecked() ? list.get(i).getGoodsGuid() : "";
                    //累加总价
                    total += Arith.mul(list.get(i).getGoodNum(), yuanjia);
                }
                //当全选按钮选中的时候
                if (cartshippingQxcheck.isChecked()) {
                    //显示总金额
                    DecimalFormat df = new DecimalFormat("#####0.00");
                    String num = df.format(total);
                    cartshippingZongjia.setText("￥" + num);
                } else {
                    //取消选择时总金额变为0.0
                    cartshippingZongjia.setText("￥0.0");
                }
                // Redraws the rows so their checkboxes match the states just copied onto the
                // beans.
                shippingCartAdapter.notifyDataSetChanged();
            }
        });
        cartshippingImage1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    /**
     * Handles the title-bar back area and the checkout button, the two views registered with this
     * listener in setcCreate.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.addshipaddress_finish:
                finish();
                break;
            case R.id.cartshipping_button:
                //num大于0表示已有选中的商品
                if (num > 0) {
                    Settlementlist.clear();
                    //判断集合中的多选框是否被选中
                    for (int i = 0; i < list.size(); i++) {
                        //判断每一个item中是否含有点击的按钮
                        if (list.get(i).getCheck() == true) {
                            //表示点击此按钮，吧此时的bean添加到结算集合中
                            Settlementlist.add(list.get(i));
                        }
                    }
                    if (Settlementlist.size() > 0) {
                        //当前有需要结算的商品，点击结算，跳转到结算页面
                        String[] strings = new String[Settlementlist.size()];
                        int[] ints = new int[Settlementlist.size()];
                        int[] ints1 = new int[Settlementlist.size()];
                        int[] ints2 = new int[Settlementlist.size()];
                        String[] imgs = new String[Settlementlist.size()];
                        String[] SettleGoodsGuids = new String[Settlementlist.size()];
                        String[] SettleFLnkIDGuids = new String[Settlementlist.size()];
                        for (int i = 0; i < Settlementlist.size(); i++) {
                            String name = Settlementlist.get(i).getName();
                            strings[i] = name;
                            int price = Settlementlist.get(i).getPrice();//单价
                            ints[i] = price;
                            int discount = Settlementlist.get(i).getDiscount();//折扣
                            ints1[i] = discount;
                            int goodNum = Settlementlist.get(i).getGoodNum();//个数
                            ints2[i] = goodNum;
                            String photo = Settlementlist.get(i).getPhoto();//图片
                            imgs[i] = photo;
                            String goodsGuid = Settlementlist.get(i).getGoodsGuid();
                            SettleGoodsGuids[i] = goodsGuid;
                            String fLnkID = Settlementlist.get(i).getFLnkID();
                            SettleFLnkIDGuids[i] = fLnkID;
                        }
                        Intent intent = new Intent(this, SettlementActivity.class);
                        intent.putExtra("Settlename", strings);
                        intent.putExtra("Settleyuanjia", ints);
                        intent.putExtra("Settlezhekou", ints1);
                        intent.putExtra("Settlenum", ints2);
                        intent.putExtra("Settleimg", imgs);
                        intent.putExtra("SettleGoodsGuid", SettleGoodsGuids);
                        intent.putExtra("SettleFLnkIDGuid", SettleFLnkIDGuids);
                        intent.putExtra("type", "购物车");
                        startActivity(intent);//跳转到结算页面
                        //点击结算按钮之后，还原到初始状态
                        for (int i = 0; i < list.size(); i++) {
                            list.get(i).setCheck(false);
                        }
                        shippingCartAdapter.notifyDataSetChanged();
                        cartshippingZongjia.setText("￥0.0");
                        page = 1;
                    }
                } else {
                    Toast.makeText(this, "请选择商品", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        finish();
    }

    /**
     * Runs each time the screen becomes visible, including on return from settlement. It drops all
     * rows and reloads from page 1, so stale rows do not linger.
     */
    @Override
    public void onResume() {
        super.onResume();
        list.clear();
        page = 1;
        shippingCartAdapter.notifyDataSetChanged();
        // The page is sent as a literal 1; the page field is reset to match.
        pShoppingCart.PShoppingCart("" + Configs.vercoe, AppUtils.getToken(this), "" + 1, "10");
        // Clears select-all and the total, because the reloaded rows arrive from the server
        // without the local checks.
        cartshippingQxcheck.setChecked(false);
        cartshippingZongjia.setText("￥0.0");
    }

    /**
     * Both spinners are stopped before the status check, so they end even on a non-200 reply,
     * which leaves the list unchanged.
     */
    @Override
    public void VShoppingCart(GoodsBean bean) {
        cartshippingRecycler.loadMoreComplete();
        cartshippingRecycler.refreshComplete();
        if (bean.getStatus() == 200) {
            String data = bean.getData();
            Gson gson = new Gson();
            ShippingCarteditBean[] shippingCarteditBeans = gson.fromJson(data, ShippingCarteditBean[].class);
            // A non-empty page is appended and the list view shown. An empty page with rows
            // already loaded keeps the list, while an empty first page shows the empty view.
            if (shippingCarteditBeans.length > 0) {
                addshipaddressReadive.setVisibility(View.VISIBLE);
                cartshippingLinear.setVisibility(View.GONE);
                //直接遍历数组添加到集合中
                for (int i = 0; i < shippingCarteditBeans.length; i++) {
                    list.add(shippingCarteditBeans[i]);
                }
                shippingCartAdapter.notifyDataSetChanged();
            } else {
                if (list.size() > 0) {
                    addshipaddressReadive.setVisibility(View.VISIBLE);
                    cartshippingLinear.setVisibility(View.GONE);
                } else {
                    addshipaddressReadive.setVisibility(View.GONE);
                    cartshippingLinear.setVisibility(View.VISIBLE);
                }

            }
        }
    }

    /**
     * Replies are matched to requests first in, first out, on the assumption that they arrive in
     * the order sent. The queue entry is taken before the message check, so a failed delete also
     * uses up its entry.
     */
    @Override
    public void VDelShoppingCart(String message) {
        ShippingCarteditBean done = pendingDeletes.isEmpty() ? null : pendingDeletes.remove(0);
        if (message.equals("操作成功！")) {
            for (int i = 0; i < list.size(); i++) {
                if (done != null && done.getCheck()) {
                    //单位转化 （分-->元）
                    double danwei = Arith.mul(0.01, list.get(i).getPrice());
                    //获取实际折扣
                    double shijizhekou = Arith.mul(0.01, list.get(i).getDiscount());
                    //得出当前商品的单价
                    double yuanjia = Arith.mul(shijizhekou, danwei);
                    Arith.mul(yuanjia, list.get(i).getGoodNum());
                    //将数字四舍五入
                    BigDecimal aDouble1 = new BigDecimal(aDouble).setScale(2, BigDecimal.ROUND_HALF_UP);
                    DecimalFormat df = new DecimalFormat("#####0.00");
                    String num = df.format(aDouble1.doubleValue());
                    cartshippingZongjia.setText("￥" + num);
                }
                // On success every row is unchecked, not only the deleted one, which is why the
                // total and select-all are reset below.
                list.get(i).setCheck(false);
            }
            // Removes the row queued in onItemClick3, then resets the whole selection and the total
            // to zero.
            list.remove(done);
            cartshippingZongjia.setText("￥0.0");
            cartshippingQxcheck.setChecked(false);
            shippingCartAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Dismisses the popup on any reply, successful or not, so that dispatchTouchEvent lets touches
     * through again.
     */
    @Override
    public void VShoppingCartNum(String message) {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
        // On success, recomputes the total, num, GoodsGuid and select-all the same way as the "选中"
        // path in callBack, using the new counts. On failure the shown total is left as it was.
        if (message.equals("操作成功！")) {
            double total = 0;
            num = 0;
            GoodsGuid = "";
            boolean b = true;
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getCheck()) {
                    //单位转化 （分-->元）
                    double danwei = Arith.mul(0.01, list.get(i).getPrice());
                    //获取实际折扣
                    double shijizhekou = Arith.mul(0.01, list.get(i).getDiscount());
                    //得出当前商品的单价
                    double yuanjia = Arith.mul(shijizhekou, danwei);
                    //累加总价
                    total += Arith.mul(list.get(i).getGoodNum(), yuanjia);
                    num = list.get(i).getGoodNum();
                    GoodsGuid = list.get(i).getGoodsGuid();
                }
            }
            for (ShippingCarteditBean scb : list) {
                if (scb.getCheck() == false) {
                    //表示当前没有全部被选中
                    b = false;
                    cartshippingQxcheck.setChecked(false);
                    break;
                }
            }
            cartshippingQxcheck.setChecked(b);
            DecimalFormat df = new DecimalFormat("#####0.00");
            String num = df.format(total);
            cartshippingZongjia.setText("￥" + num);
        }else {
            Toast.makeText(this, "数量添加失败", Toast.LENGTH_SHORT).show();
        }
    }
}
