/*
 * Robolectric tests that drive the patient side of the app against a server, seeding data through
 * direct Jobs.post calls and then tapping real screens. Before every test, logIn signs in with a
 * fresh phone number and keeps the token, which the direct server calls reuse. The helpers build
 * the common path: device binds a serial to a new family member, home opens ShowActivity,
 * dashboard takes its first page once it has loaded, and row lays out the readings list so its
 * view holders exist. Each test then checks shown texts, the intents that screens start, and the
 * server's state afterwards.
 */
package com.teltelix.aiyuehealth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.teltelix.aiyuehealth.activity.WebActivity;
import com.teltelix.aiyuehealth.activity.patient.CLMeasureActivity;
import com.teltelix.aiyuehealth.activity.patient.ShowActivity;
import com.teltelix.aiyuehealth.activity.patient.my.CommonProblemActivity;
import com.teltelix.aiyuehealth.activity.patient.my.EditInformationActivity;
import com.teltelix.aiyuehealth.activity.patient.my.GYMEActivity;
import com.teltelix.aiyuehealth.activity.patient.my.MyCollectionActivity;
import com.teltelix.aiyuehealth.activity.patient.my.MaseeageActivity;
import com.teltelix.aiyuehealth.activity.patient.my.YJFKActivity;
import com.teltelix.aiyuehealth.adapter.Fragment1JKSJAdapter;
import com.teltelix.aiyuehealth.fragment.patientfragment.Fragment1;
import com.teltelix.aiyuehealth.fragment.patientfragment.Fragment5;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

/** The patient's home, articles and Me page, as a patient. */
@RunWith(RobolectricTestRunner.class)
public class PatientJobsTest {

    /**
     * Each GUID is used only by how the tests pass it: SCALE and BP go to device() as the device
     * kind, and ARTICLE is the RelationGuid expected on article intents and queried by
     * collected().
     */
    private static final String SCALE = "90000000-0000-4000-8000-000000000003";
    private static final String BP = "90000000-0000-4000-8000-000000000001";
    private static final String ARTICLE = "70000000-0000-4000-8000-000000000001";

    /**
     * Session token from logIn, reused by every direct server call; it must be set before
     * device(), collected() or any Me? query runs.
     */
    private String token;
    /**
     * Login number, also expected as the nickname and account text a new profile shows.
     */
    private String phone;

    @Before
    public void logIn() {
        // The remainder plus 10000 makes a five-digit suffix, so each run uses a number unlikely
        // to be taken already; a remainder of 42 gives 10042 and the phone 136000010042.
        phone = "1360000" + (System.nanoTime() % 10000 + 10000);
        token = Jobs.logIn(phone, "123456");
    }

    /** Binds a device of the given kind, assigns a new family member to it and returns the serial. */
    private String device(String deviceGuid, String name, String sex) {
        // A nanoTime-based serial keeps every bound device distinct, even when one test binds two.
        String sn = "SN" + System.nanoTime();
        Jobs.post("AEDevice?", "Token", token, "DeviceSN", sn, "DeviceGuid", deviceGuid);
        Jobs.post("AEFamily?", "Token", token, "FLnkID", "00000000-0000-0000-0000-000000000000", "Name", name, "Sex", sex,
                "Relation", "2", "Birthday", "1980-01-01", "Telephone", "", "IdCard", "", "Address", "", "Height", "170");
        // The Family reply carries its list as a JSON string inside "data", so it is parsed a
        // second time.
        JsonArray family = JsonParser.parseString(Jobs.post("Family?", "Token", token).get("data").getAsString()).getAsJsonArray();
        // The last entry is taken as the member just added, so this relies on the server listing
        // new members at the end.
        String member = family.get(family.size() - 1).getAsJsonObject().get("FLnkID").getAsString();
        // Links the serial to the member as user number 1, the same UserNo every DeviceUpload
        // below sends, so readings from that serial are attributed to that member.
        Jobs.post("AEFamilyDevice?", "Token", token, "DeviceSN", sn, "UserNo", "1", "FamilyGuid", member);
        return sn;
    }

    private ShowActivity home() {
        // An empty intent is enough because the screen reads the session that logIn left behind.
        return Jobs.start(ShowActivity.class, new Intent());
    }

    private Fragment1 dashboard(ShowActivity home) {
        // Page 0 of the ViewPager's list is the home dashboard; elsewhere index 4 is the Me page.
        Fragment1 f = (Fragment1) home.list.get(0);
        // Until the adapter is set and the article list is filled, later reads of f.list or the
        // adapter would see the initial empty state.
        Jobs.waitFor(() -> f.tabFragmentReAdapter != null && !f.list.isEmpty());
        return f;
    }

    private Fragment1JKSJAdapter.Holder row(Fragment1 f, int i) {
        // Without a measure and layout pass the RecyclerView binds no holders, and the lookup
        // below returns null; callers therefore wait on row(...) != null.
        f.fragment1WdzyRecycler.measure(0, 0);
        f.fragment1WdzyRecycler.layout(0, 0, 1080, 1920);
        return (Fragment1JKSJAdapter.Holder) f.fragment1WdzyRecycler.findViewHolderForAdapterPosition(i);
    }

    @Test
    public void mePageShowsTheProfileAndTheMenus() {
        ShowActivity home = home();
        // The fifth radio button selects the Me page.
        Jobs.tap(home.radioBtn5);
        // the tab bar sits at the bottom, the page takes the rest of the height
        assertEquals(home.viewpagerShow.getBottom(), home.radio.getTop());
        // The tab bar's bottom must equal its parent's height, which puts it flush with the bottom
        // edge.
        assertEquals(((View) home.radio.getParent()).getHeight(), home.radio.getBottom());
        Fragment5 me = (Fragment5) home.list.get(4);
        // Both the account text and the last menu label have to be bound, so the profile and the
        // menus have both arrived.
        Jobs.waitFor(() -> phone.equals(me.fragment5Textzh.getText().toString()) && "其他".equals(me.fragment5QtText.getText().toString()));
        assertEquals(phone, me.fragment5Textname.getText().toString());
        assertEquals("健康服务", me.fragment5JkfwText.getText().toString());
        assertEquals("关于我们", me.fragment5GywmText.getText().toString());
        // the avatar stays small: name, number and the first row are on the first screen
        assertTrue(onScreen(me.fragment5Textname) && onScreen(me.fragment5Textzh) && onScreen(me.fragment5Jiaren));
        // Each row holds the clickable view, the single label it must show, and the simple class
        // name of the screen a tap on it must start.
        Object[][] rows = {{me.fragment5Jiaren, "我的家人", "FamilyActivity"}, {me.fragment5Shdz, "我的医生", "MyDoctorActivity"},
                {me.fragment5Shebei, "我的设备", "AddequipmentActivity"}, {me.fragment5Wdsc, "我的收藏", "MyCollectionActivity"},
                {me.fragment5Xgmima, "修改密码", "ResetActivity"}, {me.fragment5Xxtz, "消息通知", "MaseeageActivity"},
                {me.fragment5Cjwt, "常见问题", "CommonProblemActivity"}, {me.fragment5Yjfk, "意见反馈", "YJFKActivity"},
                {me.fragment5Gywm, "关于我们", "GYMEActivity"}, {me.fragment5Dingdan, "我的订单", "MyOrderActivity"}};
        for (Object[] r : rows) {
            // Exactly one text inside the row is allowed: its label.
            assertEquals(java.util.Collections.singletonList(r[1]), Jobs.texts((View) r[0]));
            Jobs.tap((View) r[0]);
            // The leading dot stops a longer class name from matching; for example
            // ".ResetActivity" does not match PasswordResetActivity.
            assertTrue(Jobs.nextStarted(home).getComponent().getClassName().endsWith("." + r[2]));
        }
        assertEquals("联系客服", me.fragment5LxkfText.getText().toString());
        assertEquals("退出登录", me.fragment5TcdlText.getText().toString());
    }

    /** Whether a person sees the view on the first screen, without scrolling. */
    private static boolean onScreen(View v) {
        // Window coordinates are compared with the root view's height; a view at y 1800 that is
        // 200 high ends at 2000, past a 1920 root, so it counts as off screen.
        int[] at = new int[2];
        v.getLocationInWindow(at);
        return Jobs.shown(v) && at[1] + v.getHeight() <= v.getRootView().getHeight();
    }

    @Test
    public void editTheProfileWithANewAvatar() throws Exception {
        ShowActivity home = home();
        home.radioBtn5.performClick();
        Fragment5 me = (Fragment5) home.list.get(4);
        // A non-empty userBeanList means the profile has arrived; the edit intent takes its
        // NickName from that profile.
        Jobs.waitFor(() -> !me.userBeanList.isEmpty());
        me.fragment5Bianjizl.performClick();
        Intent open = waitNext(home, EditInformationActivity.class);
        // For a new account the nickname is still the login phone.
        assertEquals(phone, open.getStringExtra("NickName"));

        EditInformationActivity edit = Jobs.start(EditInformationActivity.class, open);
        // A non-null SexList marks that the edit screen has finished loading its data.
        Jobs.waitFor(() -> edit.SexList != null);
        Jobs.tap(edit.editinformationTiaozhuan);
        Intent pick = Jobs.nextStarted(edit);
        // Tapping the avatar area has to open a content picker.
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        // Known bytes go into a cache file, and its file Uri is returned as the picker result, so
        // the upload can be checked byte for byte later.
        java.io.File photo = java.io.File.createTempFile("avatar", ".jpeg", Jobs.context().getCacheDir());
        byte[] bytes = "avatar-bytes".getBytes("UTF-8");
        java.nio.file.Files.write(photo.toPath(), bytes);
        org.robolectric.Shadows.shadowOf(edit).receiveResult(pick, android.app.Activity.RESULT_OK,
                new Intent().setData(android.net.Uri.fromFile(photo)));
        assertEquals(1, edit.selectList.size());

        edit.editinformationNicheng.setText("小王");
        // The sex text "女" must be saved as 2 on the server, as the assertion below checks.
        edit.editinformationSex.setText("女");
        // This button saves the form; the screen finishes once the save is done, and the test
        // waits on that.
        Jobs.tap(edit.addshipaddressDelete);
        Jobs.waitFor(edit::isFinishing);
        JsonObject user = Jobs.post("Me?", "Token", token).getAsJsonObject("user");
        assertEquals("小王", user.get("NickName").getAsString());
        assertEquals(2, user.get("Sex").getAsInt());
        // PhotoUrl is relative to the server address; fetching it must return the exact bytes
        // written, which shows that the picked file itself was uploaded.
        okhttp3.Request get = new okhttp3.Request.Builder().url(Jobs.server() + user.get("PhotoUrl").getAsString()).build();
        try (okhttp3.Response r = new okhttp3.OkHttpClient().newCall(get).execute()) {
            assertEquals("avatar-bytes", r.body().string());
        }
    }

    @Test
    public void editProfileWaitsForTheProfile() {
        Jobs.signIn("gone", "患者");  // a token the server no longer knows: no profile comes
        ShowActivity home = home();
        home.radioBtn5.performClick();
        Fragment5 me = (Fragment5) home.list.get(4);
        // Only the view is awaited, because no profile is ever going to arrive.
        Jobs.waitFor(() -> me.getView() != null);
        me.fragment5Bianjizl.performClick();
        // Every started intent is drained; implicit ones without a component pass, and none may be
        // the edit screen.
        for (Intent next; (next = Jobs.nextStarted(home)) != null; ) {
            assertTrue(next.getComponent() == null || !next.getComponent().getClassName().endsWith("EditInformationActivity"));
        }
    }

    @Test
    public void dashboardShowsTheLatestReadingsBannersMenusGoodsAndArticles() {
        // Two readings are uploaded, and the later one (120/80) is expected on the row, so the row
        // shows the newest measurement, not the first one uploaded.
        String bp = device(BP, "张父", "1");
        Jobs.post("DeviceUpload?", "DeviceSN", bp, "UserNo", "1", "HBloodPressure", "150", "LBloodPressure", "95", "HeartRate", "70",
                "MeasureTime", "2026-12-01 08:00:00");
        Jobs.post("DeviceUpload?", "DeviceSN", bp, "UserNo", "1", "HBloodPressure", "120", "LBloodPressure", "80", "HeartRate", "72",
                "MeasureTime", "2026-12-02 08:00:00");
        Fragment1 f = dashboard(home());
        // One reading row for the one member, two banners, and a filled goods list are all needed
        // before the checks below.
        Jobs.waitFor(() -> f.measureDataBeanList.size() == 1 && f.Bannerlist.size() == 2 && !f.GoodLists.isEmpty());
        Fragment1JKSJAdapter.Holder h = row(f, 0);
        // The member name is shown in brackets followed by three spaces.
        assertEquals("[张父]   ", h.patient1Shenfen.getText().toString());
        assertEquals("120mmHg", h.patient1Gy.getText().toString());
        assertEquals("血压正常", h.patient1XYResult.getText().toString());
        assertEquals("健康档案", f.fragment1Jkdatext.getText().toString());
        assertEquals("电子血压计", f.GoodLists.get(0).getName());
        assertEquals("秋季养生的五个小习惯", f.list.get(0).getTitle());
        // avatar and banner keep their size: the shortcut tiles are on the first screen, each with its word
        assertTrue(onScreen(f.fragment1Img) && onScreen(f.xBanner) && onScreen(f.fragment1Tjyylinear));
        assertEquals(java.util.Collections.singletonList("健康档案"), Jobs.texts(f.fragment1Jkdalinear));
        Jobs.tap(f.fragment1Jkdalinear);
        assertTrue(Jobs.nextStarted(f.getActivity()).getComponent().getClassName().endsWith(".MyFamilyRecordsActivity"));
        Jobs.tap(f.fragment1Img);
        // Tapping the avatar switches the ViewPager to index 4, the Me page.
        assertEquals(4, ((ShowActivity) f.getActivity()).viewpagerShow.getCurrentItem());
    }

    /**
     * Moves the current time back by amount units of the Calendar field and formats it in the
     * default time zone; for example, DATE and 3 give the time three days ago, and month
     * boundaries are crossed by Calendar itself.
     */
    private static String ago(int field, int amount) {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.add(field, -amount);
        return new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(c.getTime());
    }

    @Test
    public void historyFollowsTheChosenRange() {
        String bp = device(BP, "张父", "1");
        // Six readings at growing ages (1 minute, 3 and 20 days, 2, 5 and 8 months), so each range
        // below takes in a known count.
        String[] times = {ago(java.util.Calendar.MINUTE, 1), ago(java.util.Calendar.DATE, 3), ago(java.util.Calendar.DATE, 20),
                ago(java.util.Calendar.MONTH, 2), ago(java.util.Calendar.MONTH, 5), ago(java.util.Calendar.MONTH, 8)};
        for (String t : times) {
            Jobs.post("DeviceUpload?", "DeviceSN", bp, "UserNo", "1", "HBloodPressure", "130", "LBloodPressure", "85", "HeartRate", "70",
                    "MeasureTime", t);
        }
        Fragment1 f = dashboard(home());
        Jobs.waitFor(() -> row(f, 0) != null);
        Jobs.tap(row(f, 0).patient1_gengduos_btn);
        Intent open = waitNext(f.getActivity(), CLMeasureActivity.class);
        assertEquals("血压", open.getStringExtra("sbName"));

        CLMeasureActivity chart = Jobs.start(CLMeasureActivity.class, open);
        // The opening range takes in the 1-minute and 3-day readings only.
        Jobs.waitFor(() -> chart.measureHisBeanList.size() == 2);  // 一周, the range it opens with
        assertEquals(2, chart.listOne.size());
        // Each pair is a menu item and the reading count it must yield: 1 keeps only the 1-minute
        // reading, 3 adds the 20-day one, 4 adds 2 months, 5 adds 5 months, and the 8-month
        // reading stays outside every range.
        int[][] ranges = {{R.id.menu1, 1}, {R.id.menu5, 3}, {R.id.menu3, 4}, {R.id.menu4, 5}};
        for (int[] r : ranges) {
            // The popup has to be opened first, because its menu items are looked up in its
            // content view.
            Jobs.tap(chart.yjfkactivityXzLinear);
            Jobs.tap(chart.mCustomPopWindow.mContentView.findViewById(r[0]));
            Jobs.waitFor(() -> chart.measureHisBeanList.size() == r[1]);
            // listOne must track the fetched history in step with it.
            assertEquals(r[1], chart.listOne.size());
        }
        assertEquals("半年", chart.yjfkactivityXzText.getText().toString());
        // Label and value come from the newest reading, 130.
        assertEquals(java.util.Arrays.asList("高压", "130mmHg"), Jobs.texts(chart.clmeasureGy));
        assertTrue(Jobs.shown(chart.yjfkactivityXyLinechart));
    }

    @Test
    public void bodyFatLevelFollowsTheScaleReading() {
        String scale = device(SCALE, "李母", "2");
        // A weight of 90 with impedance 400 is expected to be rated as high body fat.
        Jobs.post("DeviceUpload?", "DeviceSN", scale, "UserNo", "1", "Weight", "90", "Impedance", "400",
                "MeasureTime", ago(java.util.Calendar.HOUR, 1));
        // an older blood-pressure reading is bound after the scale row: the level still lands on the scale row
        String bp = device(BP, "张父", "1");
        Jobs.post("DeviceUpload?", "DeviceSN", bp, "UserNo", "1", "HBloodPressure", "120", "LBloodPressure", "80", "HeartRate", "72",
                "MeasureTime", ago(java.util.Calendar.DATE, 1));
        Fragment1 f = dashboard(home());
        // The body-fat text starts with "体脂" only after the level has been set, so waiting on it
        // waits for that result.
        Jobs.waitFor(() -> f.measureDataBeanList.size() == 2 && row(f, 0) != null
                && row(f, 0).patient1_tizhis.getText().toString().startsWith("体脂"));
        assertEquals("李母", f.measureDataBeanList.get(0).getName());
        assertEquals("体脂偏高", row(f, 0).patient1_tizhis.getText().toString());
        assertEquals("90kg", row(f, 0).patient1_xuetang_text.getText().toString());

        // no impedance: no body-data request, the row asks for a proper measurement
        Jobs.post("DeviceUpload?", "DeviceSN", scale, "UserNo", "1", "Weight", "60", "Impedance", "0");
        // A fresh home screen makes the dashboard load the new upload.
        Fragment1 again = dashboard(home());
        Jobs.waitFor(() -> row(again, 0) != null && "请正确测量".equals(row(again, 0).patient1_tizhis.getText().toString()));
        assertEquals("0%", row(again, 0).patient1_tizhi_text.getText().toString());
    }

    @Test
    public void theBloodPressureChartOfTheSecondPersonShowsTheirOwnReading() {
        String father = device(BP, "张父", "1");
        // The first member's reading (150/95/80) is newer than the second member's (118/76/66).
        Jobs.post("DeviceUpload?", "DeviceSN", father, "UserNo", "1", "HBloodPressure", "150", "LBloodPressure", "95", "HeartRate", "80",
                "MeasureTime", ago(java.util.Calendar.MINUTE, 5));
        String mother = device(BP, "李母", "2");
        Jobs.post("DeviceUpload?", "DeviceSN", mother, "UserNo", "1", "HBloodPressure", "118", "LBloodPressure", "76", "HeartRate", "66",
                "MeasureTime", ago(java.util.Calendar.HOUR, 2));
        Fragment1 f = dashboard(home());
        Jobs.waitFor(() -> f.measureDataBeanList.size() == 2);
        // The second row has to be scrolled into place before its holder exists.
        f.fragment1WdzyRecycler.scrollToPosition(1);
        Jobs.waitFor(() -> row(f, 1) != null);
        assertEquals("李母", f.measureDataBeanList.get(1).getName());
        Jobs.tap(row(f, 1).patient1_gengduos_btn);
        CLMeasureActivity chart = Jobs.start(CLMeasureActivity.class, waitNext(f.getActivity(), CLMeasureActivity.class));
        // A filled date text marks that the chart's reading has loaded.
        Jobs.waitFor(() -> chart.clmeasureRiqi.getText().length() > 0);
        // The values must be the second member's, not the newer ones of the first member, which
        // shows the chart follows the tapped row's member.
        assertEquals(java.util.Arrays.asList("高压", "118mmHg"), Jobs.texts(chart.clmeasureGy));
        assertEquals("76mmHg", chart.clmeasureDyText.getText().toString());
        assertEquals("66bpm", chart.clmeasureXlText.getText().toString());
    }

    @Test
    public void readAnArticleAndFavouriteIt() {
        Fragment1 f = dashboard(home());
        Jobs.waitFor(() -> f.patient1Recylerview.findViewHolderForAdapterPosition(0) != null);
        // tabfragment_adap1 is the clickable area of the article row.
        View article = f.patient1Recylerview.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tabfragment_adap1);
        assertTrue(Jobs.texts(article).contains("秋季养生的五个小习惯"));
        Jobs.tap(article);
        Intent detail = waitNext(f.getActivity(), WebActivity.class);
        assertEquals(WebActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(ARTICLE, detail.getStringExtra("RelationGuid"));

        WebActivity web = Jobs.start(WebActivity.class, detail);
        Jobs.waitFor(() -> !web.biaoji);  // the favourite state has arrived: not a favourite yet
        Jobs.tap(web.webviewTextshoucang);
        Jobs.waitFor(() -> web.biaoji);
        // Each toggle is checked against the server's stored state as well as the screen's flag.
        assertTrue(collected());
        Jobs.tap(web.webviewTextshoucang);
        Jobs.waitFor(() -> !web.biaoji);
        assertTrue(!collected());
    }

    @Test
    public void aBannerArticleOpensWithItsOwnArticleAfterAnotherWasRead() {
        Fragment1 f = dashboard(home());
        Jobs.waitFor(() -> f.Bannerlist.size() == 2 && f.patient1Recylerview.findViewHolderForAdapterPosition(1) != null);
        // The second article is read first, so the banner tap below must not reuse that article's
        // id.
        Jobs.tap(f.patient1Recylerview.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tabfragment_adap1));
        waitNext(f.getActivity(), WebActivity.class);
        // the first banner is an article: its detail opens for that article, not the one read before
        Jobs.tap(((android.view.ViewGroup) f.xBanner.getChildAt(0)).getChildAt(0));
        assertEquals(ARTICLE, waitNext(f.getActivity(), WebActivity.class).getStringExtra("RelationGuid"));
    }

    private boolean collected() {
        // Type "2" is the same type the favourites tests use for articles; the reply's "data" is a
        // plain boolean.
        return Jobs.post("CollectState?", "Token", token, "RelationGuid", ARTICLE, "Type", "2").get("data").getAsBoolean();
    }

    /** The next screen of the given class that the activity started. */
    private Intent waitNext(android.app.Activity a, Class<?> screen) {
        // A one-slot array lets the lambda keep the matching intent; intents read that are not for
        // the given screen, or that have no component, are overwritten and not returned.
        Intent[] next = new Intent[1];
        Jobs.waitFor(() -> (next[0] = Jobs.nextStarted(a)) != null && next[0].getComponent() != null
                && screen.getName().equals(next[0].getComponent().getClassName()));
        return next[0];
    }

    @Test
    public void shareWithoutWeChatSaysSo() {
        Fragment1 f = dashboard(home());
        // The item listener is called directly for article 0, with no tap or layout needed.
        f.tabFragmentReAdapter.listener.onItemClick(0);
        WebActivity web = Jobs.start(WebActivity.class, waitNext(f.getActivity(), WebActivity.class));
        web.webviewFxLinear.performClick();
        // The share popup must list its heading and both share targets.
        assertEquals(java.util.Arrays.asList("分享到", "微信好友", "微信朋友圈"), Jobs.texts(web.mPop.popupWindow.getContentView()));
        Jobs.tap(web.mPop.popupWindow.getContentView().findViewById(R.id.btmBtnWeixin));
        // With no such client on the device, the latest toast must say so.
        Jobs.waitFor(() -> "您还未安装微信客户端".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void noticesFaqAndAbout() {
        MaseeageActivity notices = Jobs.start(MaseeageActivity.class, new Intent());
        // The server is expected to hold two notices.
        Jobs.waitFor(() -> notices.massage_xrecycler.getChildCount() == 2);
        assertTrue(Jobs.texts(notices.massage_xrecycler).containsAll(java.util.Arrays.asList("系统维护通知", "新功能上线")));
        Jobs.tap(notices.massage_xrecycler.getChildAt(1).findViewById(R.id.msage_linear));
        Intent n = Jobs.nextStarted(notices);
        // The notice's title has to travel in the XxtzTitle extra, and the page header then reads
        // 消息通知.
        assertEquals("新功能上线", n.getStringExtra("XxtzTitle"));
        WebActivity page = Jobs.start(WebActivity.class, n);
        assertEquals("消息通知", page.webviewTexttoubu.getText().toString());

        CommonProblemActivity faq = Jobs.start(CommonProblemActivity.class, new Intent());
        // Three FAQ entries; the first one's title is passed as CommonProblemtitle and shown as
        // the page header.
        Jobs.waitFor(() -> faq.commonProblemRecycler.getChildCount() == 3);
        assertEquals("如何绑定设备？", Jobs.texts(faq.commonProblemRecycler).get(0));
        Jobs.tap(faq.commonProblemRecycler.getChildAt(0).findViewById(R.id.commonproblem_relative));
        Intent q = Jobs.nextStarted(faq);
        assertEquals("如何绑定设备？", q.getStringExtra("CommonProblemtitle"));
        assertEquals("如何绑定设备？", Jobs.start(WebActivity.class, q).webviewTexttoubu.getText().toString());

        // The about screen is opened with RegID "1"; its fourth row must pass its type and a
        // content URL ending in h5/about.html.
        GYMEActivity about = Jobs.start(GYMEActivity.class, new Intent().putExtra("RegID", "1"));
        Jobs.waitFor(() -> about.gywmRecycler.getChildCount() == 4);
        assertEquals("关于我们", Jobs.texts(about.gywmRecycler).get(3));
        Jobs.tap(about.gywmRecycler.getChildAt(3).findViewById(R.id.guanyvwomen_relative));
        Intent a = Jobs.nextStarted(about);
        assertEquals("关于我们", a.getStringExtra("type"));
        assertTrue(a.getStringExtra("gywmContent").endsWith("h5/about.html"));
    }

    @Test
    public void noticesLoadMoreOnlyPastSevenRows() {
        MaseeageActivity notices = Jobs.start(MaseeageActivity.class, new Intent());
        // Two notices are fewer than a full page, so going idle at the end must not ask for more.
        Jobs.waitFor(() -> notices.list.size() == 2);
        notices.massage_xrecycler.measure(0, 0);
        notices.massage_xrecycler.layout(0, 0, 1080, 1920);
        // State 0 is RecyclerView's idle scroll state; page staying at 1 shows no next page was
        // requested.
        notices.massage_xrecycler.onScrollStateChanged(0);
        assertEquals(1, notices.page);
    }

    @Test
    public void feedbackChecksItsFieldsThenSendsWithAScreenshot() throws Exception {
        // An ActivityController is kept so the screen can be paused, stopped and destroyed at the
        // end.
        org.robolectric.android.controller.ActivityController<YJFKActivity> screen =
                org.robolectric.Robolectric.buildActivity(YJFKActivity.class, new Intent()).setup();
        YJFKActivity form = screen.get();
        // Three feedback types must load before the form is used.
        Jobs.waitFor(() -> form.dataBeanList.size() == 3);
        // The checks run in a fixed order (type, content, name, phone); each tap fills one more
        // field, so each toast names the next missing one.
        Jobs.tap(form.yjfkButton);
        assertEquals("请选择反馈类型", ShadowToast.getTextOfLatestToast());
        // Tapping the second type records its label as the first selected entry.
        Jobs.tap(form.yjfkSearchFlowLayout.getChildAt(1));
        assertEquals("使用问题", form.yjfklist2.get(0));
        Jobs.tap(form.yjfkButton);
        assertEquals("反馈内容不能为空", ShadowToast.getTextOfLatestToast());
        form.yjfkEdittext.setText("页面打不开");
        Jobs.tap(form.yjfkButton);
        assertEquals("请输入反馈人姓名", ShadowToast.getTextOfLatestToast());
        form.yjfkEditname.setText("张三");
        Jobs.tap(form.yjfkButton);
        assertEquals("请输入反馈人手机号", ShadowToast.getTextOfLatestToast());
        form.yjfkEditphone.setText(phone);
        form.yjfkGridLayout.measure(0, 0);
        form.yjfkGridLayout.layout(0, 0, 1080, 400);
        // The last grid child is the add tile, which opens the image picker.
        form.yjfkGridLayout.performItemClick(null, form.yjfkGridLayout.getChildCount() - 1, 0);  // the add tile
        Intent pick = Jobs.nextStarted(form);
        java.io.File shot = java.io.File.createTempFile("shot", ".jpeg", Jobs.context().getCacheDir());
        java.nio.file.Files.write(shot.toPath(), new byte[]{1, 2, 3});
        org.robolectric.Shadows.shadowOf(form).receiveResult(pick, android.app.Activity.RESULT_OK,
                new Intent().setData(android.net.Uri.fromFile(shot)));
        assertEquals(1, form.selectList.size());
        // a reply other than success (here a token the server no longer knows) gives the form back
        String token = app.util.AppUtils.getToken(form);
        Jobs.signIn("gone", "患者");
        form.yjfkButton.performClick();
        // The button stays disabled while the request is out and is enabled again after the failed
        // reply, with the success panel still hidden.
        assertFalse(form.yjfkButton.isEnabled());
        Jobs.waitFor(() -> form.yjfkButton.isEnabled());
        assertEquals(View.GONE, form.yjfkChenggongLinear.getVisibility());
        Jobs.signIn(token, "患者");
        form.yjfkButton.performClick();
        // With the real token restored, the same send must succeed and show the success panel.
        Jobs.waitFor(() -> Jobs.shown(form.yjfkChenggongLinear));
        Jobs.tap(form.yjfkChenggongBtn);
        assertTrue(form.isFinishing());
        // the upload's thread ends with the screen
        Thread upload = Thread.getAllStackTraces().keySet().stream().filter(t -> t instanceof YJFKActivity.MyThread).findFirst().get();
        screen.pause().stop().destroy();
        // Up to five seconds are allowed for the thread to end after destroy.
        upload.join(5000);
        assertFalse(upload.isAlive());
    }

    @Test
    public void theMeTabAndTheHomeTilesComeBackAfterLeavingThem() {
        ShowActivity home = home();
        // Each page's view is recreated after switching away and back, so both pages have to bind
        // their texts again.
        Jobs.waitFor(() -> "健康档案".equals(dashboard(home).fragment1Jkdatext.getText().toString()));
        home.radioBtn5.performClick();
        home.radioBtn1.performClick();
        home.radioBtn5.performClick();
        Fragment5 me = (Fragment5) home.list.get(4);
        Jobs.waitFor(() -> me.getView() != null && phone.equals(me.fragment5Textzh.getText().toString()));
        home.radioBtn1.performClick();
        Fragment1 f = (Fragment1) home.list.get(0);
        Jobs.waitFor(() -> "健康档案".equals(f.fragment1Jkdatext.getText().toString()));
    }

    @Test
    public void aFavouriteArticleOpensAsAnArticle() {
        // The Article list comes as a JSON string in "data"; the first of up to five entries of
        // type -1 is taken.
        JsonObject article = JsonParser.parseString(Jobs.post("Article?", "Token", token, "PageIndex", "1", "PageSize", "5", "Type", "-1")
                .get("data").getAsString()).getAsJsonArray().get(0).getAsJsonObject();
        // It is collected with type "2", so it appears under the article favourites.
        Jobs.post("AECollect?", "Token", token, "RelationGuid", article.get("FLnkID").getAsString(), "Type", "2");
        // The type extra picks the patient's favourites, and collectionZixun shows their article
        // tab.
        MyCollectionActivity favourites = Jobs.start(MyCollectionActivity.class, new Intent().putExtra("type", "患者端"));
        favourites.collectionZixun.performClick();
        Jobs.waitFor(() -> favourites.list1.size() == 1);
        // Exact specs give the list a real size, so its children are laid out and the row can be
        // found by id.
        favourites.collectionRecyclerview.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        favourites.collectionRecyclerview.layout(0, 0, 1080, 1920);
        favourites.collectionRecyclerview.findViewById(R.id.mycollection_adapter_zixun).performClick();
        // Peeking leaves the intent in place for Jobs.nextStarted to read.
        Jobs.waitFor(() -> Shadows.shadowOf(favourites).peekNextStartedActivity() != null);
        WebActivity page = Jobs.start(WebActivity.class, Jobs.nextStarted(favourites));
        // The header reads 资讯详情, the article detail title.
        assertEquals("资讯详情", page.webviewTexttoubu.getText().toString());
    }

    /** The app's start as a person goes: SplashActivity asks the server for its base address ("Settrings"). */
    private static void appStart() {
        com.teltelix.aiyuehealth.activity.SplashActivity splash = Jobs.start(com.teltelix.aiyuehealth.activity.SplashActivity.class, new Intent());
        // The test proceeds once the stored settings are non-empty.
        Jobs.waitFor(() -> !app.util.AppUtils.getSettings(splash).isEmpty());
    }

    @Test
    public void savingTheProfileAgainWithoutANewAvatarKeepsTheAvatar() throws Exception {
        // The settings are saved first, so both passes below start with them in place.
        appStart();
        // The first pass picks a new avatar and saves; the second changes only the name, so the
        // avatar it sends is the one it loaded.
        for (String name : new String[]{"小王", "小李"}) {
            ShowActivity home = home();
            home.radioBtn5.performClick();
            Fragment5 me = (Fragment5) home.list.get(4);
            Jobs.waitFor(() -> !me.userBeanList.isEmpty());
            me.fragment5Bianjizl.performClick();
            EditInformationActivity edit = Jobs.start(EditInformationActivity.class, waitNext(home, EditInformationActivity.class));
            Jobs.waitFor(() -> edit.SexList != null);
            if (name.equals("小王")) {
                edit.editinformationTiaozhuan.performClick();
                java.io.File photo = java.io.File.createTempFile("avatar", ".jpeg", Jobs.context().getCacheDir());
                java.nio.file.Files.write(photo.toPath(), "avatar-bytes".getBytes("UTF-8"));
                org.robolectric.Shadows.shadowOf(edit).receiveResult(Jobs.nextStarted(edit), android.app.Activity.RESULT_OK,
                        new Intent().setData(android.net.Uri.fromFile(photo)));
                edit.editinformationSex.setText("女");
            } else { // the avatar the screen loaded is the file sent again
                // Saving before the loaded image is shown would leave no image to send.
                Jobs.waitFor(() -> edit.editinformationImagess.getDrawable() != null);
            }
            edit.editinformationNicheng.setText(name);
            edit.addshipaddressDelete.performClick();
            Jobs.waitFor(edit::isFinishing);
        }
        // After both saves the name is the latest one, while the photo must still hold the first
        // pass's bytes.
        JsonObject user = Jobs.post("Me?", "Token", token).getAsJsonObject("user");
        assertEquals("小李", user.get("NickName").getAsString());
        okhttp3.Request get = new okhttp3.Request.Builder().url(Jobs.server() + user.get("PhotoUrl").getAsString()).build();
        try (okhttp3.Response r = new okhttp3.OkHttpClient().newCall(get).execute()) {
            assertEquals("avatar-bytes", r.body().string());
        }
    }
}
