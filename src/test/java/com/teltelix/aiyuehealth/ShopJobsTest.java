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

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.teltelix.aiyuehealth.activity.doctor.DoctorActivity;
import com.teltelix.aiyuehealth.activity.patient.ShowActivity;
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
import java.util.List;
import java.util.concurrent.TimeUnit;

/** The shop (jobs J38-J47): home, categories, search, product, share, cart, addresses, checkout, orders, favourites. */
@RunWith(RobolectricTestRunner.class)
public class ShopJobsTest {

    static final String G1 = "60000000-0000-4000-8000-000000000001"; // 电子血压计 19900 fen, no discount
    static final String G2 = "60000000-0000-4000-8000-000000000002"; // 智能体脂秤 12900 fen, discount 90
    static final String G4 = "60000000-0000-4000-8000-000000000004"; // 维生素C咀嚼片 3900 fen, discount 80
    static final String NO_ID = "00000000-0000-0000-0000-000000000000";

    private String token;

    @Before
    public void logIn() {
        token = Jobs.logIn("1370000" + (System.nanoTime() % 10000 + 20000), "123456");
    }

    // ---------------------------------------------------------------- helpers

    private JsonArray list(String endpoint, String... kv) {
        String[] all = Arrays.copyOf(kv, kv.length + 6);
        all[kv.length] = "Token";
        all[kv.length + 1] = token;
        all[kv.length + 2] = "PageIndex";
        all[kv.length + 3] = "1";
        all[kv.length + 4] = "PageSize";
        all[kv.length + 5] = "50";
        JsonObject r = Jobs.post(endpoint, all);
        return r.has("data") && r.get("data").isJsonPrimitive() && r.get("data").getAsString().startsWith("[")
                ? JsonParser.parseString(r.get("data").getAsString()).getAsJsonArray() : new JsonArray();
    }

    private String addAddress(String name, String isDefault) {
        Jobs.post("AEShoppingAddr?", "Token", token, "FLnkID", NO_ID, "Name", name, "TelPhone", "13712345678",
                "ProvinceCity", "浙江省杭州市西湖区", "Address", "文三路1号", "IsDefault", isDefault);
        JsonArray a = list("ShoppingAddr?");
        return a.get(a.size() - 1).getAsJsonObject().get("FLnkID").getAsString();
    }

    private String submitOrder(String addr, String goodsInfo) {
        return Jobs.post("SubmitOrder?", "Token", token, "AddrGuid", addr, "GoodsInfo", goodsInfo, "DeliverMode", "1",
                "PayType", "2").get("data").getAsString();
    }

    private JsonObject order(String guid) {
        for (com.google.gson.JsonElement e : list("Order?", "OrderState", "-1")) {
            if (e.getAsJsonObject().get("FLnkID").getAsString().equals(guid)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** Lays a list out on a phone-sized screen and returns the first view with the id in it. */
    private static View find(ViewGroup list, int id) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewById(id);
    }

    /** Lets the screen draw a frame (a pager lays out its pages only then). */
    private static void frame() {
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
    }

    private static <T extends Activity> T open(Activity from, Class<T> screen) {
        Intent next = Jobs.nextStarted(from);
        assertNotNull(next);
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return Jobs.start(screen, next);
    }

    // ---------------------------------------------------------------- jobs

    @Test
    public void j38ShopHomeOfEachRole() {
        ShowActivity show = Jobs.start(ShowActivity.class, new Intent());
        Fragment4 patient = (Fragment4) show.list.get(3);
        System.out.println("DBG0 " + patient.isUIVisible + patient.isViewCreated + patient.getUserVisibleHint() + patient.isAdded());
        frame();
        System.out.println("DBG1 " + patient.isUIVisible + patient.isViewCreated + patient.getUserVisibleHint() + patient.isAdded());
        show.radioBtn4.performClick();
        System.out.println("DBG2 " + patient.isUIVisible + patient.isViewCreated + patient.getUserVisibleHint() + patient.isAdded());
        try { java.lang.reflect.Field f = androidx.fragment.app.FragmentPagerAdapter.class.getDeclaredField("mCurrentPrimaryItem"); f.setAccessible(true);
        System.out.println("DBG3 " + f.get(show.viewpagerShow.getAdapter()) + " " + show.viewpagerShow.getAdapter()); } catch (Exception e) { e.printStackTrace(); }
        patient.setUserVisibleHint(true);
        frame();
        System.out.println("DBG " + patient.isUIVisible + patient.isViewCreated + show.viewpagerShow.getCurrentItem() + " hint=" + patient.getUserVisibleHint() + " view=" + patient.getView() + " p=" + patient.pShippGoods+ " w=" + show.viewpagerShow.getWidth());
        Jobs.waitFor(() -> patient.getView() != null && patient.listjingxuan.size() == 3 && patient.listrexiao.size() == 6
                && patient.dataBeanList.size() > 0);
        assertEquals(patient.dataBeanList.get(0).getDictName(), patient.fragment4JksbText.getText().toString());
        assertEquals("电子血压计", patient.patientedittextFragment3.getText().toString());
        patient.fragment4LinearJksb.performClick();
        Intent tile = Jobs.nextStarted(show);
        assertEquals(ShoppingClassActivity.class.getName(), tile.getComponent().getClassName());
        assertEquals(patient.dataBeanList.get(0).getDictID() + "", tile.getStringExtra("type"));

        Jobs.logIn("13900000001", "123456");
        DoctorActivity doctor = Jobs.start(DoctorActivity.class, new Intent());
        frame();
        DoctorFragment4 dshop = (DoctorFragment4) doctor.list.get(1);
        Jobs.waitFor(() -> dshop.listjingxuan.size() == 3 && dshop.listrexiao.size() == 6 && dshop.dataBeanList.size() > 0);

        Jobs.logIn("13900000002", "123456");
        PromoterActivity promoter = Jobs.start(PromoterActivity.class, new Intent());
        frame();
        PromoterFragment4 pshop = (PromoterFragment4) promoter.list.get(1);
        Jobs.waitFor(() -> pshop.listjingxuan.size() == 3 && pshop.listrexiao.size() == 6 && pshop.dataBeanList.size() > 0);
    }
}
