/*
 * Drives the shop screens end to end under Robolectric against the server that Jobs talks to, and
 * checks both what the screens show and what the server stores. Before each test, a new account is
 * logged in, and its token is kept for direct API calls. A test seeds data with Jobs.post, opens
 * screens with Jobs.start or via open(), taps views, and waits for the screen's public lists to
 * fill before it asserts. list() adds the token and paging to a query and parses the returned data
 * text as a JSON array. addAddress, submitOrder and order() build on it. find() and scrollToEnd()
 * lay a list out so its rows exist, and frame() lets posted work run.
 */
package com.teltelix.aiyuehealth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;


import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.teltelix.aiyuehealth.activity.doctor.DoctorActivity;
import com.teltelix.aiyuehealth.activity.patient.my.MyCollectionActivity;
import com.teltelix.aiyuehealth.activity.patient.my.MyOrderActivity;
import com.teltelix.aiyuehealth.activity.patient.share.MyPatientsActivity;
import com.teltelix.aiyuehealth.activity.patient.shop.AddShippingaddressActivity;
import com.teltelix.aiyuehealth.activity.patient.shop.SearchShippingActivity;
import com.teltelix.aiyuehealth.activity.patient.shop.SettlementActivity;
import com.teltelix.aiyuehealth.activity.patient.shop.ShippingAddressActivity;
import com.teltelix.aiyuehealth.activity.patient.shop.ShippingCartActivity;
import com.teltelix.aiyuehealth.activity.patient.shop.ShopActivity;
import com.teltelix.aiyuehealth.activity.patient.shop.ShoppingClassActivity;
import com.teltelix.aiyuehealth.activity.promoter.PromoterActivity;
import com.teltelix.aiyuehealth.dao.DbDao;
import com.teltelix.aiyuehealth.activity.patient.ShowActivity;
import com.teltelix.aiyuehealth.fragment.doctorfragment.DoctorFragment4;
import com.teltelix.aiyuehealth.fragment.patientfragment.Fragment4;
import com.teltelix.aiyuehealth.fragment.promoterfragment.PromoterFragment4;
import com.teltelix.aiyuehealth.wxapi.WXPayEntryActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

/** The shop: home, categories, search, product, share, cart, addresses, checkout, orders, favourites. */
@RunWith(RobolectricTestRunner.class)
public class ShopJobsTest {

    /**
     * The prices and discounts in these comments are what the price assertions below are built on.
     * For example, G2 at 12900 fen with discount 90 gives 129.00 × 0.90 = ¥116.10.
     */
    static final String G1 = "60000000-0000-4000-8000-000000000001"; // 电子血压计 19900 fen, no discount
    static final String G2 = "60000000-0000-4000-8000-000000000002"; // 智能体脂秤 12900 fen, discount 90
    static final String G4 = "60000000-0000-4000-8000-000000000004"; // 维生素C咀嚼片 3900 fen, discount 80
    static final String NO_ID = "00000000-0000-0000-0000-000000000000";

    /**
     * Token of the account logged in before each test. list() and the direct posts act as this
     * account.
     */
    private String token;

    @Before
    public void logIn() {
        // The phone suffix comes from the clock, so each test most likely gets a fresh account
        // with an empty cart, no addresses and no orders. For example, a nanoTime ending in 4567
        // gives the suffix 24567.
        token = Jobs.logIn("1370000" + (System.nanoTime() % 10000 + 20000), "123456");
    }

    // ---------------------------------------------------------------- helpers

    private JsonArray list(String endpoint, String... kv) {
        // Arrays.copyOf pads the array with six nulls, which are filled next. The caller's pairs
        // stay first, followed by Token, PageIndex 1 and PageSize 50, so at most 50 records come
        // back.
        String[] all = Arrays.copyOf(kv, kv.length + 6);
        all[kv.length] = "Token";
        all[kv.length + 1] = token;
        all[kv.length + 2] = "PageIndex";
        all[kv.length + 3] = "1";
        all[kv.length + 4] = "PageSize";
        all[kv.length + 5] = "50";
        JsonObject r = Jobs.post(endpoint, all);
        // The server returns data as a string holding a JSON array. If data is missing, is not a
        // primitive, or does not start with "[", such as a message text, an empty array is
        // returned instead, so size assertions see 0 rather than throwing.
        return r.has("data") && r.get("data").isJsonPrimitive() && r.get("data").getAsString().startsWith("[")
                ? JsonParser.parseString(r.get("data").getAsString()).getAsJsonArray() : new JsonArray();
    }

    private String addAddress(String name, String isDefault) {
        Jobs.post("AEShoppingAddr?", "Token", token, "FLnkID", NO_ID, "Name", name, "TelPhone", "13712345678",
                "ProvinceCity", "浙江省杭州市西湖区", "Address", "文三路1号", "IsDefault", isDefault);
        // The last listed address is taken to be the one just added, which holds only if the
        // server lists addresses in the order they were created.
        JsonArray a = list("ShoppingAddr?");
        return a.get(a.size() - 1).getAsJsonObject().get("FLnkID").getAsString();
    }

    /**
     * GoodsInfo is written as "guid,count", with items joined by "_". For example, G1 + ",1_" + G2
     * + ",2" orders one G1 and two G2. The returned data string is the order's FLnkID, which
     * order() looks up.
     */
    private String submitOrder(String addr, String goodsInfo) {
        return Jobs.post("SubmitOrder?", "Token", token, "AddrGuid", addr, "GoodsInfo", goodsInfo, "DeliverMode", "1",
                "PayType", "2").get("data").getAsString();
    }

    private JsonObject order(String guid) {
        // Only the first 50 orders of the OrderState -1 query are searched. It returns null when
        // the guid is absent, for example after the order was deleted.
        for (com.google.gson.JsonElement e : list("Order?", "OrderState", "-1")) {
            if (e.getAsJsonObject().get("FLnkID").getAsString().equals(guid)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** Lays a list out on a phone-sized screen and returns the first view with the id in it. */
    private static View find(ViewGroup list, int id) {
        // Measuring at an exact 1080×1920 and then laying out makes a RecyclerView bind the rows
        // that fit on screen. findViewById then returns the first match depth-first, which is a
        // view in the first bound row.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewById(id);
    }

    /** Lets the screen draw a frame (a pager lays out its pages only then). */
    private static void frame() {
        // Runs the main-looper tasks that fall due within the next 100 ms.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
    }

    private static <T extends Activity> T open(Activity from, Class<T> screen) {
        // Reads the Intent that the last tap on from started and checks that it names screen. That
        // same Intent then starts screen, so the new screen gets the extras the app really passed.
        Intent next = Jobs.nextStarted(from);
        assertNotNull(next);
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return Jobs.start(screen, next);
    }

    // ---------------------------------------------------------------- jobs

    /** The four category tiles of a shop tab name the four categories, and the fourth opens its own. */
    private static void fourTiles(Activity home, TextView jksb, TextView hytc, TextView tjtc, TextView yybj, View fourth) {
        // The tiles must show these four names, in this order.
        assertEquals(Arrays.asList("健康设备", "营养保健", "家庭护理", "康复辅具"), Arrays.asList(jksb.getText().toString(),
                hytc.getText().toString(), tjtc.getText().toString(), yybj.getText().toString()));
        Jobs.tap(fourth);
        ShoppingClassActivity screen = open(home, ShoppingClassActivity.class);
        // The fourth category is expected to hold exactly one goods item, and frame() lets the
        // list lay out before its texts are read.
        Jobs.waitFor(() -> screen.xiangxilist.size() == 1);
        frame();
        assertTrue(Jobs.texts(screen.lv_home).contains("折叠助行器"));
    }

    @Test
    public void shopHomeOfEachRole() {
        Jobs.logIn("13900000001", "123456");
        DoctorActivity doctor = Jobs.start(DoctorActivity.class, new Intent());
        frame();
        // Each role's shop fragment sits at a different index of its host's list: 3 for the
        // doctor, 1 for the promoter, and 3 for the patient.
        DoctorFragment4 dshop = (DoctorFragment4) doctor.list.get(3);
        // Waits until the featured list has 3 items, the hot-sellers list has 7, and the
        // categories have loaded. The tile texts come from the categories.
        Jobs.waitFor(() -> dshop.listjingxuan.size() == 3 && dshop.listrexiao.size() == 7 && dshop.dataBeanList.size() > 0);
        assertEquals(dshop.dataBeanList.get(0).getDictName(), dshop.fragment4JksbText.getText().toString());
        Jobs.tap(dshop.fragment4LinearJksb);
        Intent tile = Jobs.nextStarted(doctor);
        assertEquals(ShoppingClassActivity.class.getName(), tile.getComponent().getClassName());
        // The tile passes the category's DictID as text. For example, a DictID of 5 becomes the
        // extra "5".
        assertEquals(dshop.dataBeanList.get(0).getDictID() + "", tile.getStringExtra("type"));
        fourTiles(doctor, dshop.fragment4JksbText, dshop.fragment4HytcText, dshop.fragment4TjtcText, dshop.fragment4YybjText, dshop.fragment4LinearYybj);

        Jobs.logIn("13900000002", "123456");
        PromoterActivity promoter = Jobs.start(PromoterActivity.class, new Intent());
        frame();
        PromoterFragment4 pshop = (PromoterFragment4) promoter.list.get(1);
        Jobs.waitFor(() -> pshop.listjingxuan.size() == 3 && pshop.listrexiao.size() == 7 && pshop.dataBeanList.size() > 0);
        fourTiles(promoter, pshop.fragment4JksbText, pshop.fragment4HytcText, pshop.fragment4TjtcText, pshop.fragment4YybjText, pshop.fragment4LinearYybj);

        Jobs.logIn("13800000038", "abc123");
        ShowActivity patient = Jobs.start(ShowActivity.class, new Intent());
        frame();
        // The patient's shop fragment is selected through the fourth radio button before its data
        // is awaited.
        patient.radioBtn4.performClick();
        frame();
        Fragment4 shop = (Fragment4) patient.list.get(3);
        Jobs.waitFor(() -> shop.listjingxuan.size() == 3 && shop.listrexiao.size() == 7 && shop.dataBeanList.size() > 0);
        fourTiles(patient, shop.fragment4JksbText, shop.fragment4HytcText, shop.fragment4TjtcText, shop.fragment4YybjText, shop.fragment4LinearYybj);
    }

    @Test
    public void goodsOfOneCategory() {
        // The SCXX_SPFL dictionary lists the shop categories. The first one drives the category
        // screen, just as a tile tap would.
        JsonArray dict = Jobs.post("Dict?", "Token", token, "TypeID", "SCXX_SPFL").getAsJsonArray("data");
        JsonObject first = dict.get(0).getAsJsonObject();
        Intent intent = new Intent().putExtra("Shoppclass", first.get("DictName").getAsString())
                .putStringArrayListExtra("qbshoppclass", new java.util.ArrayList<>(Arrays.asList(first.get("DictName").getAsString())))
                .putExtra("type", first.get("DictID").getAsString());
        ShoppingClassActivity screen = Jobs.start(ShoppingClassActivity.class, intent);
        Jobs.waitFor(() -> screen.xiangxilist.size() == 3);
        frame();
        assertTrue(Jobs.shown(screen.lv_home));
        assertTrue(Jobs.texts(screen.lv_home).containsAll(Arrays.asList("电子血压计", "智能体脂秤", "血糖仪套装")));
        // Every goods item shown must be one of the three, not merely include them.
        for (com.teltelix.aiyuehealth.bean.GoodsDataBean g : screen.xiangxilist) {
            assertTrue(g.getName(), Arrays.asList("电子血压计", "智能体脂秤", "血糖仪套装").contains(g.getName()));
        }
    }

    @Test
    public void searchWithHotWordsAndHistory() {
        // Deletes every stored search word first, so the history counts below start from zero.
        new DbDao(Jobs.context()).queryData("").forEach(new DbDao(Jobs.context())::delete);
        SearchShippingActivity search = Jobs.start(SearchShippingActivity.class, new Intent().putExtra("type", "患者端"));
        Jobs.waitFor(() -> search.list.size() == 3);
        assertEquals("血压计", search.searchShippactivityEdittext.getHint().toString());
        search.searchShippactivityEdittext.setText("体脂秤");
        Jobs.tap(search.searchShippactivitySousuo); // the first search
        Jobs.waitFor(() -> search.goodsDataBeanList.size() == 1);
        frame();
        assertTrue(Jobs.shown(search.searchShippactivityXreccler));
        assertTrue(Jobs.texts(search.searchShippactivityXreccler).contains("智能体脂秤"));
        // The first search is saved to the history.
        assertEquals(Arrays.asList("体脂秤"), new DbDao(Jobs.context()).queryData(""));

        Jobs.tap(search.searchShippactivityEdittextClear); // back to history and hot words
        // The hint showed 血压计, and the first hot word searches for it and finds one item.
        Jobs.tap(search.searchShippactivitySousuofx.getChildAt(0)); // hot word 血压计
        Jobs.waitFor(() -> search.goodsDataBeanList.size() == 1 && search.goodsDataBeanList.get(0).getName().equals("电子血压计"));
        search.searchShippactivityEdittext.setText("不存在的商品");
        Jobs.tap(search.searchShippactivitySousuo);
        Jobs.waitFor(() -> search.searchShippactivityLinears.getVisibility() == View.VISIBLE);
        assertTrue(search.goodsDataBeanList.isEmpty());
        // Three history entries: 体脂秤, the hot word 血压计, and the search that found nothing. A
        // search with no results is still stored.
        assertEquals(3, new DbDao(Jobs.context()).queryData("").size());

        Jobs.tap(search.searchShippactivityEdittextClear);
        // Clears the whole history at once.
        Jobs.tap(search.searchShippactivityDelete);
        assertTrue(new DbDao(Jobs.context()).queryData("").isEmpty());
    }

    @Test
    public void productDetailAndFavourite() {
        ShopActivity shop = Jobs.start(ShopActivity.class, new Intent().putExtra("GoodsGuid", G2).putExtra("Discount", "90"));
        Jobs.waitFor(() -> "未收藏".equals(shop.shopShoucangText) && !shop.list.isEmpty());
        assertEquals("智能体脂秤", shop.goodsdetailName.getText().toString());
        // 12900 fen is shown as ￥ 129.00, and the discount of 90 from the Intent gives 129.00 ×
        // 0.90 = ￥ 116.10.
        assertEquals("￥ 129.00", shop.goodsdetailPrice.getText().toString());
        assertEquals("￥ 116.10", shop.goodsdetailDiv.getText().toString());

        Jobs.tap(shop.shopShoucang);
        Jobs.waitFor(() -> "已收藏".equals(shop.shopShoucangText));
        // Type 1 favourites are goods; articles use Type 2 further down.
        assertEquals(1, list("Collect?", "Type", "1").size());
        // The popup left by the first tap is dismissed before the second click, which turns the
        // favourite back off both on screen and on the server.
        shop.popupWindow.dismiss();
        shop.shopShoucang.performClick();
        Jobs.waitFor(() -> "未收藏".equals(shop.shopShoucangText));
        assertEquals(0, list("Collect?", "Type", "1").size());
    }

    @Test
    public void shareAndPosterAndDoctorToPatient() {
        ShopActivity shop = Jobs.start(ShopActivity.class, new Intent().putExtra("GoodsGuid", G1));
        Jobs.waitFor(() -> !shop.list.isEmpty());
        Jobs.tap(shop.goodsdetailFx);
        // On a patient's share sheet, the send-to-patient button is hidden. The doctor's sheet
        // below uses it.
        assertEquals(View.GONE, shop.mPop.popupWindow.getContentView().findViewById(R.id.btmBtnpatiebt).getVisibility());
        Jobs.tap(shop.mPop.popupWindow.getContentView().findViewById(R.id.btmBtnWeixin));
        Jobs.waitFor(() -> "您还未安装微信客户端".equals(ShadowToast.getTextOfLatestToast()));

        Jobs.tap(shop.goodsdetailFx);
        Jobs.tap(shop.mPop.popupWindow.getContentView().findViewById(R.id.btmBtnBaocunImage));
        // Waits until the QR bitmap exists and the saving popup has closed. The QR image is 200 px
        // wide.
        Jobs.waitFor(() -> shop.qrcode_bitmap != null && !shop.popupWindow.isShowing()); // ScreenshotUtil closes "保存中"
        assertEquals(200, shop.qrcode_bitmap.getWidth());

        // Binds this account to a doctor, so the doctor's patient list opened below is expected to
        // have at least one user.
        Jobs.post("AEBindDoctor?", "Token", token, "AYBGuid", NO_ID, "YSGuid", "e0000000-0000-4000-8000-000000000001", "Flag", "1");
        Jobs.logIn("13900000001", "123456");
        ShopActivity doctorShop = Jobs.start(ShopActivity.class, new Intent().putExtra("GoodsGuid", G1).putExtra("type", "医生端"));
        Jobs.waitFor(() -> !doctorShop.list.isEmpty());
        Jobs.tap(doctorShop.goodsdetailFx);
        Jobs.tap(doctorShop.mPop.popupWindow.getContentView().findViewById(R.id.btmBtnpatiebt));
        Intent next = Jobs.nextStarted(doctorShop);
        assertEquals(MyPatientsActivity.class.getName(), next.getComponent().getClassName());
        // The goods id is handed on to the patients screen.
        assertEquals(G1, next.getStringExtra("GoodsGuid"));
        MyPatientsActivity patients = Jobs.start(MyPatientsActivity.class, next);
        Jobs.waitFor(() -> !patients.users.isEmpty());
        frame();
        assertTrue(Jobs.shown(patients.MyPatientsUserlist));
        assertTrue(Jobs.texts(patients.MyPatientsUserlist).toString().contains(patients.users.get(0).getName()));
    }

    @Test
    public void cartAddQuantityRemoveSettle() {
        ShopActivity shop = Jobs.start(ShopActivity.class, new Intent().putExtra("GoodsGuid", G2));
        Jobs.waitFor(() -> !shop.list.isEmpty());
        Jobs.tap(shop.shopJrgwc);
        // The in-app button puts G2 in the cart. G4 is added straight through the API, so the cart
        // holds two lines.
        Jobs.waitFor(() -> list("ShoppingCart?").size() == 1);
        Jobs.post("AEShoppingCart?", "Token", token, "GoodsGuid", G4);
        Jobs.tap(shop.shopGouwuche);
        ShippingCartActivity cart = open(shop, ShippingCartActivity.class);
        Jobs.waitFor(() -> cart.list.size() == 2);

        android.widget.CheckBox check = (android.widget.CheckBox) find(cart.cartshippingRecycler, R.id.cartshipping_adap_checkbox);
        // find() returns the first row's checkbox. Checking it totals that row alone: 129.00 ×
        // 0.90 = 116.10.
        check.performClick(); // 智能体脂秤 129.00 × 0.90
        assertEquals("￥116.10", cart.cartshippingZongjia.getText().toString());
        ((com.teltelix.aiyuehealth.view.CountView) find(cart.cartshippingRecycler, R.id.countview)).tvAdd.performClick();
        // The plus button raises the quantity to 2, making the total 2 × 116.10 = 232.20, and the
        // server's GoodNum follows.
        Jobs.waitFor(() -> "￥232.20".equals(cart.cartshippingZongjia.getText().toString()));
        assertEquals(2, list("ShoppingCart?").get(0).getAsJsonObject().get("GoodNum").getAsInt());

        Jobs.tap(cart.cartshippingButton);
        Intent settle = Jobs.nextStarted(cart);
        assertEquals(SettlementActivity.class.getName(), settle.getComponent().getClassName());
        // Checkout from the cart marks its type as 购物车 and carries only the checked line, with its
        // new count of 2.
        assertEquals("购物车", settle.getStringExtra("type"));
        assertEquals(Arrays.asList(G2), Arrays.asList(settle.getStringArrayExtra("SettleGoodsGuid")));
        assertEquals(2, settle.getIntArrayExtra("Settlenum")[0]);

        // Deleting the first row removes G2, so only the G4 line stays in the cart and on the
        // server.
        find(cart.cartshippingRecycler, R.id.cartshipping_adap_dele).performClick();
        Jobs.waitFor(() -> cart.list.size() == 1);
        assertEquals(G4, list("ShoppingCart?").get(0).getAsJsonObject().get("GoodsGuid").getAsString());
    }

    @Test
    public void addressesListAddEditDefaultDelete() {
        ShippingAddressActivity addresses = Jobs.start(ShippingAddressActivity.class, new Intent());
        Jobs.tap(addresses.shopingaddressButton);
        AddShippingaddressActivity add = open(addresses, AddShippingaddressActivity.class);
        add.addshippingaddressName.setText("王五");
        add.addshippingaddressPhone.setText("1371234");
        add.addshippingaddressSave.performClick();
        // A phone number that is too short is rejected with a toast before anything is saved.
        assertEquals("请输入正确手机号码", ShadowToast.getTextOfLatestToast());
        add.addshippingaddressPhone.setText("13712345678");
        add.addshippingaddressProvincecity.setText("浙江省杭州市西湖区");
        add.addshippingaddressAddress.setText("文三路1号");
        add.addshippingaddressSave.performClick();
        Jobs.waitFor(add::isFinishing);
        // The second address goes in through the API and is not marked as default.
        addAddress("赵六", "false");

        // onResume is called directly to make the screen reload its list.
        addresses.onResume();
        Jobs.waitFor(() -> addresses.list.size() == 2);
        // The first address became the default even though its default box was never checked.
        assertTrue(addresses.list.get(0).isIsDefault()); // the first address becomes the default
        // The first row's edit icon opens the editor already filled with that address.
        find(addresses.shopingaddressRecycler, R.id.shippaddress_image).performClick();
        AddShippingaddressActivity edit = open(addresses, AddShippingaddressActivity.class);
        assertEquals("王五", edit.addshippingaddressName.getText().toString());
        edit.addshippingaddressName.setText("王小五");
        edit.addshippingaddressSave.performClick();
        Jobs.waitFor(edit::isFinishing);
        assertEquals("王小五", list("ShoppingAddr?").get(0).getAsJsonObject().get("Name").getAsString());

        String second = list("ShoppingAddr?").get(1).getAsJsonObject().get("FLnkID").getAsString();
        // These extras, including the second address's FLnkID, open the editor on that existing
        // address. Saving with the box checked makes it the default.
        AddShippingaddressActivity makeDefault = Jobs.start(AddShippingaddressActivity.class, new Intent()
                .putExtra("FLnkID", second).putExtra("name", "赵六").putExtra("TelPhone", "13712345678")
                .putExtra("ProvinceCity", "浙江省杭州市西湖区").putExtra("Address", "文三路1号"));
        makeDefault.addshippingaddressDefault.setChecked(true);
        makeDefault.addshippingaddressSave.performClick();
        Jobs.waitFor(makeDefault::isFinishing);
        assertTrue(Jobs.post("DefaultShoppingAddr?", "Token", token).get("data").getAsString().contains("赵六"));

        addresses.onResume();
        Jobs.waitFor(() -> addresses.list.size() == 2);
        // Deletes the first row's address; the list and the server both drop to one.
        find(addresses.shopingaddressRecycler, R.id.shippaddress_delite_linear).performClick();
        Jobs.waitFor(() -> addresses.list.size() == 1);
        assertEquals(1, list("ShoppingAddr?").size());
    }

    @Test
    public void checkoutAlipayAndWechatLeaveTheOrderUnpaid() {
        // Checkout needs a saved address, which the screen loads into addShippinglist.
        addAddress("王五", "true");
        Intent intent = new Intent()
                .putExtra("Settlename", new String[]{"电子血压计", "智能体脂秤"})
                .putExtra("Settleyuanjia", new int[]{19900, 12900})
                .putExtra("Settlezhekou", new int[]{100, 90})
                .putExtra("Settlenum", new int[]{2, 1})
                .putExtra("Settleimg", new String[]{"a.png", "b.png"})
                .putExtra("SettleGoodsGuid", new String[]{G1, G2})
                .putExtra("SettleFLnkIDGuid", new String[]{"c1", "c2"})
                .putExtra("type", "商品详情");
        SettlementActivity settle = Jobs.start(SettlementActivity.class, intent);
        // 2 × 199.00 at discount 100, plus 1 × 129.00 × 0.90, is 398.00 + 116.10 = 514.10.
        assertEquals("￥514.10", settle.settlementZongjia.getText().toString()); // 398.00 + 116.10
        Jobs.waitFor(() -> !settle.addShippinglist.isEmpty());
        find(settle.settlementRecycler, R.id.settlement_zfb_relative).performClick();
        Jobs.tap(settle.settlementButton);
        // Alipay cannot complete here, so the flow ends with the 支付失败 toast while the order stays
        // on the server.
        Jobs.waitFor(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        JsonArray orders = list("Order?", "OrderState", "-1");
        assertEquals(1, orders.size());
        JsonObject order = orders.get(0).getAsJsonObject();
        assertEquals(1, order.get("OrderState").getAsInt());
        String[] recs = order.get("GoodsInfo").getAsString().split("\\|");
        // G1.length() + 7 covers the guid, a comma, the five-character name and another comma.
        assertEquals(G1 + ",电子血压计,", recs[0].substring(0, G1.length() + 7));
        assertTrue(recs[0].endsWith(",19900,2,100,0"));
        assertTrue(recs[1].endsWith(",12900,1,100,90"));

        // The same Intent starts a second checkout, which places a second order.
        SettlementActivity wechat = Jobs.start(SettlementActivity.class, intent);
        Jobs.waitFor(() -> !wechat.addShippinglist.isEmpty());
        find(wechat.settlementRecycler, R.id.settlement_weixin_relative).performClick();
        wechat.settlementButton.performClick();
        Intent[] pay = new Intent[1];
        // The one-slot array lets the lambda hand back the Intent it polls for, until the pay
        // screen has been started.
        Jobs.waitFor(() -> (pay[0] = Jobs.nextStarted(wechat)) != null);
        assertEquals(WXPayEntryActivity.class.getName(), pay[0].getComponent().getClassName());
        WXPayEntryActivity wx = Jobs.start(WXPayEntryActivity.class, pay[0]);
        assertFalse(wx.paySuccess);
        // Neither payment went through, so both orders are listed in state 1.
        assertEquals(2, list("Order?", "OrderState", "1").size());
    }

    @Test
    public void myOrdersFilterPayCancelDeleteBuyAgainCopy() {
        String addr = addAddress("王五", "true");
        // One order buys three of G4 and is marked paid below. The other buys one G1 and two G2
        // and stays open.
        String paid = submitOrder(addr, G4 + ",3");
        String open = submitOrder(addr, G1 + ",1_" + G2 + ",2");
        server.PaidOrders.markPaid(paid); // the paid path is only ever set by a test
        MyOrderActivity orders = Jobs.start(MyOrderActivity.class, new Intent().putExtra("type", "患者"));
        Jobs.waitFor(() -> orders.list.size() == 2);
        // The newest order is listed first.
        assertEquals(open, orders.list.get(0).getFLnkID());
        frame();
        assertTrue(Jobs.shown(orders.myorderRecler));
        assertTrue(Jobs.texts(orders.myorderRecler).contains("￥431.20")); // 199 + 2 × 129 × 0.9

        Jobs.tap(orders.myorderDfk);
        // This filter leaves only the open order.
        Jobs.waitFor(() -> orders.list.size() == 1);
        // The copy button puts the order number on the clipboard.
        find(orders.myorderRecler, R.id.order_adap_fuzhi).performClick();
        assertEquals(orders.list.get(0).getOrderNo(), ((ClipboardManager) Jobs.context().getSystemService(Context.CLIPBOARD_SERVICE))
                .getPrimaryClip().getItemAt(0).getText().toString());

        find(orders.myorderRecler, R.id.order_adap_zhifu).performClick(); // 去支付
        // Paying with Alipay from the popup fails, and the order stays in state 1.
        Jobs.tap(orders.popupWindow.getContentView().findViewById(R.id.myoder_popuwindo_zhifubao));
        Jobs.waitFor(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, order(open).get("OrderState").getAsInt());

        // Cancelling empties this filtered list, shows the empty view, and moves the order to
        // state 6.
        find(orders.myorderRecler, R.id.order_adap_qvxiaozhifu).performClick();
        Jobs.waitFor(() -> orders.list.isEmpty() && orders.myorderLinear.getVisibility() == View.VISIBLE);
        assertEquals(6, order(open).get("OrderState").getAsInt());

        // Switches back to the full list, which shows both orders again.
        Jobs.tap(orders.myorderQb);
        Jobs.waitFor(() -> orders.list.size() == 2);
        find(orders.myorderRecler, R.id.order_adap_shanchuzhifu).performClick(); // the cancelled order
        // The delete waits for a confirm tap in its popup. Once confirmed, the order disappears
        // from the server as well.
        orders.popupWindow.getContentView().findViewById(R.id.popupwind_queding).performClick();
        Jobs.waitFor(() -> orders.list.size() == 1);
        assertEquals(null, order(open));

        // The only row left is the paid order, whose pay button now reads 再次购买.
        TextView again = (TextView) find(orders.myorderRecler, R.id.order_adap_zhifu);
        assertEquals("再次购买", again.getText().toString());
        again.performClick(); // on the paid order
        // Buying again closes the orders screen, opens the cart, and puts the order's line back in
        // the cart with the same count of 3.
        Jobs.waitFor(orders::isFinishing);
        assertEquals(ShippingCartActivity.class.getName(), Jobs.nextStarted(orders).getComponent().getClassName());
        JsonObject line = list("ShoppingCart?").get(0).getAsJsonObject();
        assertEquals(G4, line.get("GoodsGuid").getAsString());
        assertEquals(3, line.get("GoodNum").getAsInt());
    }

    @Test
    public void favouriteGoodsAndArticles() {
        // One goods favourite (Type 1) and one article favourite (Type 2) are seeded through the
        // API.
        Jobs.post("AECollect?", "Token", token, "RelationGuid", G1, "Type", "1");
        JsonArray articles = list("Article?", "Type", "-1");
        String article = articles.get(0).getAsJsonObject().get("FLnkID").getAsString();
        Jobs.post("AECollect?", "Token", token, "RelationGuid", article, "Type", "2");

        MyCollectionActivity favourites = Jobs.start(MyCollectionActivity.class, new Intent().putExtra("type", "患者端"));
        // The screen opens on goods favourites, so only the one goods item is listed.
        Jobs.waitFor(() -> favourites.list.size() == 1);
        assertEquals("电子血压计", favourites.list.get(0).getName());
        find(favourites.collectionRecyclerview, R.id.mycollection_adapter_shipping).performClick();
        Intent goods = Jobs.nextStarted(favourites);
        assertEquals(ShopActivity.class.getName(), goods.getComponent().getClassName());
        assertEquals(G1, goods.getStringExtra("GoodsGuid"));
        // G1 has no discount, so the price passed on is its full 199.00.
        assertEquals("199.00", goods.getStringExtra("Goodsdiv"));

        // Switches to the article favourites, which fill list1 instead of list.
        Jobs.tap(favourites.collectionZixun);
        Jobs.waitFor(() -> favourites.list1.size() == 1);
        assertEquals(article, favourites.list1.get(0).getArticleGuid());
        find(favourites.collectionRecyclerview, R.id.mycollection_adapter_delite_linear).performClick();
        Jobs.waitFor(() -> favourites.list1.isEmpty());
        assertEquals(0, list("Collect?", "Type", "2").size());
        // Removing the article leaves the goods favourite in place.
        assertEquals(1, list("Collect?", "Type", "1").size());
    }

    /** Lays the list out tall enough to show every row and lets it settle at the end, as a scroll to the bottom does. */
    private static void scrollToEnd(android.view.ViewGroup list) {
        // A 40000 px height binds every row at once. onScrollStateChanged(0) then reports
        // SCROLL_STATE_IDLE to the list's scroll listeners.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(40000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 40000);
        ((androidx.recyclerview.widget.RecyclerView) list).onScrollStateChanged(0);
    }

    @Test
    public void loadMoreAddsTheSecondPageOfAddressesBelowTheFirst() {
        // Eleven addresses: ten fill the first page and the eleventh is left for page two.
        for (int i = 0; i < 11; i++) {
            addAddress("地址" + i, "false");
        }
        ShippingAddressActivity addresses = Jobs.start(ShippingAddressActivity.class, new Intent());
        Jobs.waitFor(() -> addresses.list.size() == 10);
        long settled = System.currentTimeMillis() + 500;
        Jobs.waitFor(() -> System.currentTimeMillis() > settled); // page 1 is asked for at create and at resume
        scrollToEnd(addresses.shopingaddressRecycler);
        // The wait ends once page 2 has been fetched and a new last row replaced 地址9. The next
        // checks show that page two was appended after page one rather than replacing it.
        Jobs.waitFor(() -> addresses.page == 2 && !addresses.list.get(addresses.list.size() - 1).getName().equals("地址9"));
        assertEquals(11, addresses.list.size());
        assertEquals("地址0", addresses.list.get(0).getName());
    }

    @Test
    public void afterReturningToTheOrdersLoadMoreAsksForPageTwoAgain() {
        String addr = addAddress("王五", "true");
        // Twelve orders: ten on page one and two more on page two.
        for (int i = 0; i < 12; i++) {
            submitOrder(addr, G4 + ",1");
        }
        MyOrderActivity orders = Jobs.start(MyOrderActivity.class, new Intent().putExtra("type", "患者"));
        Jobs.waitFor(() -> orders.list.size() == 10);
        scrollToEnd(orders.myorderRecler);
        Jobs.waitFor(() -> orders.list.size() == 12);
        orders.onResume(); // back from another screen: page 1 again
        Jobs.waitFor(() -> orders.list.size() == 10);
        scrollToEnd(orders.myorderRecler);
        Jobs.waitFor(() -> orders.list.size() == 12);
        // After the reload, loading more again asks for page 2, not page 3.
        assertEquals(2, orders.page);
    }

    @Test
    public void buyNowBeforeTheGoodsArriveOpensNothing() {
        ShopActivity shop = Jobs.start(ShopActivity.class, new Intent().putExtra("GoodsGuid", NO_ID));
        // The tap comes right after start, before any goods detail has loaded, so it starts no
        // screen and the shop stays open.
        Jobs.tap(shop.shopLjgm);
        assertEquals(null, Jobs.nextStarted(shop));
        assertFalse(shop.isFinishing());
    }

    @Test
    public void thePostersQrCodeLinksToTheGoodsPageOnTheServer() {
        com.teltelix.aiyuehealth.util.SharedPreferencesUtils.clearAll(Jobs.context(), "Settrings"); // only the app's start stores it
        // Starting SplashActivity stores the settings, and the wait holds until they are stored.
        Jobs.start(com.teltelix.aiyuehealth.activity.SplashActivity.class, new Intent());
        Jobs.waitFor(() -> !app.util.AppUtils.getSettings(Jobs.context()).isEmpty());
        ShopActivity shop = Jobs.start(ShopActivity.class, new Intent().putExtra("GoodsGuid", G1));
        Jobs.waitFor(() -> !shop.list.isEmpty());
        shop.goodsdetailFx.performClick();
        shop.mPop.popupWindow.getContentView().findViewById(R.id.btmBtnBaocunImage).performClick();
        Jobs.waitFor(() -> shop.qrcode_bitmap != null && !shop.popupWindow.isShowing());
        // The poster's QR code is decoded back into text, and that link must point at the server's
        // goods page for G1 with a code parameter.
        String link = com.teltelix.aiyuehealth.zxing.android.CaptureActivity.decode(shop.qrcode_bitmap);
        assertTrue(link, link.startsWith(Jobs.server() + "h5/goods.html?version=1&goodsGuid=" + G1 + "&code="));
    }
}
