/*
 * Drives the patient's device screens under Robolectric and checks each outcome both on screen and
 * in what the server answers afterwards. Each test logs a patient in first, walks the screens with
 * Jobs.start and Jobs.tap, and hands results back between screens with receiveResult as the system
 * would on return. It then reads the patient's rows through DeviceManage, or the screen's own
 * lists. The helpers pick a catalogue tile, type a serial, set up a Wi-Fi connection and write a
 * QR picture, so the tests share the same routes into EquipmentActivity. The scale tests set the
 * scale.weight property, and the @After step clears it again.
 */
package com.teltelix.aiyuehealth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.view.View;
import android.widget.GridView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.teltelix.aiyuehealth.activity.patient.equipment.AddequipmentActivity;
import com.teltelix.aiyuehealth.activity.patient.equipment.AddequipmentAddActivity;
import com.teltelix.aiyuehealth.activity.patient.equipment.AddequipmentFamilyActivity;
import com.teltelix.aiyuehealth.activity.patient.equipment.EquipmentActivity;
import com.teltelix.aiyuehealth.activity.patient.equipment.XlhActivity;
import com.teltelix.aiyuehealth.adapter.AddEqipmentAdapter;
import com.teltelix.aiyuehealth.adapter.AddEqipmentFamilyAdapter;
import com.teltelix.aiyuehealth.adapter.AddEqipmentFamilyReclayAdapter;
import com.teltelix.aiyuehealth.blewifi.BleConfigWifiActivity;
import com.teltelix.aiyuehealth.blewifi.WifiUtil;
import com.teltelix.aiyuehealth.zxing.android.CaptureActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWifiInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

/** Devices, as a patient: bind by QR, by serial and the body-fat scale with Wi-Fi; list, delete; assign a member. */
@RunWith(RobolectricTestRunner.class)
public class DeviceJobsTest {

    /**
     * DeviceGuid the tests pass to AEDevice when they bind a serial without the screens; the rows
     * made this way list as 血压计.
     */
    private static final String BP = "90000000-0000-4000-8000-000000000001";

    /**
     * Set anew before every test by logIn, and used to read that test's rows back from the server.
     */
    private String token;

    @Before
    public void logIn() {
        // The number is the seven-character prefix plus a suffix from 10000 to 19999 for a
        // non-negative nanoTime: a nanoTime ending in 4321 gives 4321 + 10000, so 136000014321.
        // Tests started at different moments therefore usually log in different patients.
        token = Jobs.logIn("1360000" + (System.nanoTime() % 10000 + 10000), "123456");
    }

    @After
    public void scaleReadsItsDefaultAgain() {
        // Removes the weight set by the scale test so a later test in the same JVM does not see
        // it.
        System.clearProperty("scale.weight");
    }

    /** The device rows the server answers this patient (one per device and slot). */
    private JsonArray devices(String who) {
        // Jobs.post takes the path and then flat key/value pairs, here just the token.
        JsonObject r = Jobs.post("DeviceManage?", "Token", who);
        // The reply's data field is itself a JSON string, so it is parsed a second time into the
        // array of rows.
        return JsonParser.parseString(r.get("data").getAsString()).getAsJsonArray();
    }

    private static String sn(String kind) {
        // The suffix is nanoTime modulo one million and is not padded: kind BP with a nanoTime
        // ending in 012345 gives BP12345. Serials therefore vary in length and only usually differ
        // between calls.
        return kind + System.nanoTime() % 1000000;
    }

    private static void layout(View v) {
        // Measures at exactly 1080 wide and at most 4000 high, then lays out at the measured
        // height. A RecyclerView creates its row holders only during layout, so without this
        // findViewHolderForAdapterPosition finds nothing.
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        v.layout(0, 0, 1080, v.getMeasuredHeight());
    }

    /** Picks a device kind in the catalogue and opens EquipmentActivity with what the tile passes. */
    private EquipmentActivity pick(String kind) {
        AddequipmentAddActivity add = Jobs.start(AddequipmentAddActivity.class, new Intent());
        GridView grid = add.addequipmentaddGridView;
        // The tiles fill in after start. The scan below walks child indexes, so it needs all three
        // attached first.
        Jobs.waitFor(() -> grid.getChildCount() == 3);
        int at = 0;
        while (!Jobs.texts(grid.getChildAt(at)).contains(kind)) at++;
        Jobs.tap(grid.getChildAt(at).findViewById(R.id.addequipmentadd_grid_linear_item));
        // The tap closes the catalogue and starts EquipmentActivity. Its recorded intent is
        // replayed with Jobs.start, so the new screen gets exactly what the tile passed.
        assertTrue(add.isFinishing());
        Intent next = Jobs.nextStarted(add);
        assertEquals(EquipmentActivity.class.getName(), next.getComponent().getClassName());
        return Jobs.start(EquipmentActivity.class, next);
    }

    /** The serial typed on XlhActivity, handed back to EquipmentActivity. */
    private void typeSerial(EquipmentActivity bind, String serial) {
        Jobs.tap(bind.activityEquipmentButXlh);
        // The serial button starts XlhActivity for a result. The recorded intent both opens that
        // screen and identifies the request when its result is handed back.
        ShadowActivity.IntentForResult xlh = shadowOf(bind).getNextStartedActivityForResult();
        assertEquals(XlhActivity.class.getName(), xlh.intent.getComponent().getClassName());
        XlhActivity typed = Jobs.start(XlhActivity.class, xlh.intent);
        typed.xlhaddEdit.setText(serial);
        Jobs.tap(typed.xlhaddButton);
        assertTrue(typed.isFinishing());
        // Delivers XlhActivity's result intent to bind with RESULT_OK, as the system would when
        // the typed screen closes.
        shadowOf(bind).receiveResult(xlh.intent, Activity.RESULT_OK, shadowOf(typed).getResultIntent());
    }

    private static void connectWifi(String ssid, int frequency) {
        Context app = RuntimeEnvironment.getApplication();
        WifiUtil.wifiUtil = null; // it holds the managers of the application it met first; each test has a new one
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID(ssid);
        // Frequencies are in MHz: 2437 lies in the 2.4 GHz band and 5180 in the 5 GHz band, the
        // two cases the scale's Wi-Fi setup tells apart.
        shadowOf(info).setFrequency(frequency);
        shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(info);
        // The connectivity manager is also made to report a connected Wi-Fi network. Code that
        // checks either the connection type or the SSID then sees the same network.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setNetworkInfo(ConnectivityManager.TYPE_WIFI,
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
    }

    @Test
    public void bindsABloodPressureMeterByItsQrCode() throws Exception {
        String serial = sn("BP");
        EquipmentActivity bind = pick("血压计");
        assertEquals("血压计", bind.activityEquipmentName.getText().toString());
        // CAMERA is granted first; the tap is then expected to start CaptureActivity for
        // REQUEST_CODE.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Jobs.tap(bind.activityEquipmentButErweima);
        ShadowActivity.IntentForResult scan = shadowOf(bind).getNextStartedActivityForResult();
        assertEquals(CaptureActivity.class.getName(), scan.intent.getComponent().getClassName());
        assertEquals(EquipmentActivity.REQUEST_CODE, scan.requestCode);
        // The scan intent gets the path of a PNG holding the serial as a QR code. CaptureActivity
        // started with it returns the result that bind then receives.
        scan.intent.putExtra(CaptureActivity.IMAGE_PATH_KEY, qrImage(serial));
        CaptureActivity capture = Jobs.start(CaptureActivity.class, scan.intent);
        shadowOf(bind).receiveResult(scan.intent, Activity.RESULT_OK, shadowOf(capture).getResultIntent());
        // Binding ends with bind finishing; only after that is the server's first row checked for
        // the serial and the 血压计 name.
        Jobs.waitFor(bind::isFinishing);
        JsonObject row = devices(token).get(0).getAsJsonObject();
        assertEquals(serial, row.get("DeviceSN").getAsString());
        assertEquals("血压计", row.get("DeviceName").getAsString());
    }

    @Test
    public void bindsTheScaleAfterItsReadingAndTheWifiSetup() {
        // The weight the test expects back in mbodyDataModel; scaleReadsItsDefaultAgain clears it
        // afterwards.
        System.setProperty("scale.weight", "71.5");
        // Bluetooth on and a 2.4 GHz network are both set before the serial is typed; the next
        // test covers each one missing.
        BluetoothAdapter.getDefaultAdapter().enable();
        connectWifi("Home-2G", 2437);
        String serial = sn("SC");
        EquipmentActivity bind = pick("体脂秤");
        typeSerial(bind, serial);
        // the search runs with the radar showing until the scale locks a reading
        assertEquals(View.VISIBLE, bind.activityEquipmentLinearLayout2.getVisibility());
        // One second of main-looper time lets the search lock the 71.5 kg reading, hide the radar
        // and start BleConfigWifiActivity for a result, with the serial as blewifiScale.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(71.5, bind.mbodyDataModel.getWeightKg(), 0.001);
        assertEquals(View.GONE, bind.activityEquipmentLinearLayout2.getVisibility());
        ShadowActivity.IntentForResult wifi = shadowOf(bind).getNextStartedActivityForResult();
        assertEquals(BleConfigWifiActivity.class.getName(), wifi.intent.getComponent().getClassName());
        assertEquals(serial, wifi.intent.getStringExtra("blewifiScale"));

        BleConfigWifiActivity config = Jobs.start(BleConfigWifiActivity.class, wifi.intent);
        // The Wi-Fi name is filled in from the connected network after start, so the test waits
        // for Home-2G before typing the password.
        Jobs.waitFor(() -> "Home-2G".equals(config.etWifiName.getText().toString()));
        config.etWifiKey.setText("pa55word");
        Jobs.tap(config.tvNext);
        // what goes to the scale: the phone's network and the typed password
        assertEquals("Home-2G", config.ppScale.bleOptions.getName());
        assertEquals("pa55word", config.ppScale.bleOptions.getAddress());
        // One more second lets the configuration finish its screen. Its result code and intent
        // then go back to bind, which completes the binding.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(config.isFinishing());
        shadowOf(bind).receiveResult(wifi.intent, shadowOf(config).getResultCode(), shadowOf(config).getResultIntent());
        Jobs.waitFor(bind::isFinishing);
        JsonObject row = devices(token).get(0).getAsJsonObject();
        assertEquals(serial, row.get("DeviceSN").getAsString());
        assertEquals("体脂秤", row.get("DeviceName").getAsString());
    }

    @Test
    public void scaleBindNeedsBluetoothAndA24GhzNetwork() {
        // Bluetooth off: no search, the phone is asked to turn it on
        BluetoothAdapter.getDefaultAdapter().disable();
        EquipmentActivity bind = pick("体脂秤");
        typeSerial(bind, sn("SC"));
        // No scale object is made and the radar stays hidden. The adapter reads enabled
        // afterwards, which the test takes as the outcome of that request.
        assertNull(bind.ppScale);
        assertEquals(View.GONE, bind.activityEquipmentLinearLayout2.getVisibility());
        assertTrue(BluetoothAdapter.getDefaultAdapter().isEnabled());

        // a 5 GHz network locks the password and nothing is sent to the scale
        connectWifi("Home-5G", 5180);
        // Opens the Wi-Fi screen directly with its two extras, without a bind, so only the 5 GHz
        // check runs.
        Intent open = new Intent().putExtra("address", "Health Scale").putExtra("blewifiScale", "SC1");
        BleConfigWifiActivity config = Jobs.start(BleConfigWifiActivity.class, open);
        Jobs.waitFor(() -> "Home-5G".equals(config.etWifiName.getText().toString()));
        // At 5180 MHz the password field is disabled once the SSID shows.
        assertFalse(config.etWifiKey.isEnabled());
        // the blinking hint tells the person why
        Jobs.waitFor(() -> Jobs.shown(config.tvHint) && Jobs.texts(config.ble_linear).contains("设备不支持5G网络，请连接2.4G Wi-Fi"));
        Jobs.tap(config.tvNext);
        // The tap sends nothing: no scale object exists and the screen does not finish.
        assertNull(config.ppScale);
        assertFalse(config.isFinishing());
        // the form stays, so the person can move to a 2.4 GHz network and try again
        assertTrue(Jobs.shown(config.ble_linear));
    }

    @Test
    public void aDeviceBoundByAnotherPatientIsRefused() {
        String serial = sn("BP");
        // A second patient with the +20000 offset, 20000–29999 for a non-negative nanoTime, stays
        // apart from logIn's 10000–19999 range. This patient binds the serial first, through
        // AEDevice.
        String other = Jobs.logIn("1360000" + (System.nanoTime() % 10000 + 20000), "123456");
        assertEquals("操作成功！", Jobs.post("AEDevice?", "Token", other, "DeviceSN", serial, "DeviceGuid", BP).get("msg").getAsString());
        // The other patient's logIn came last, so signIn puts the first patient back as the 患者 the
        // screens act for.
        Jobs.signIn(token, "患者");
        EquipmentActivity bind = pick("血压计");
        typeSerial(bind, serial);
        // The refusal shows only as a toast: bind stays open and the first patient has no rows.
        Jobs.waitFor(() -> "该设备已被绑定！".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(bind.isFinishing());
        assertEquals(0, devices(token).size());
    }

    @Test
    public void listsMyDevicesAndDeletesOne() {
        String serial = sn("BP");
        Jobs.post("AEDevice?", "Token", token, "DeviceSN", serial, "DeviceGuid", BP);
        AddequipmentActivity mine = Jobs.start(AddequipmentActivity.class, new Intent());
        // The list loads after start, hence the wait before laying the recycler out.
        Jobs.waitFor(() -> mine.lists.size() == 1);
        layout(mine.addequipmentRecycler);
        AddEqipmentAdapter.Holder row = (AddEqipmentAdapter.Holder) mine.addequipmentRecycler.findViewHolderForAdapterPosition(0);
        // A row reads, in order, the delete action, the device name, the member link, the serial
        // and both slots. A fresh binding shows both slots as 未绑定.
        assertEquals(java.util.List.of("删除", "血压计", "绑定成员", "SN:" + serial, "1号位:未绑定", "2号位:未绑定"), Jobs.texts(row.itemView));

        // The delete button sits under a swipe layout, so the row is opened without animation
        // before the tap.
        row.addequipment_swipo.open(false);
        Jobs.tap(row.addequipment_delete);
        // Deletion counts as done only when both the server and the screen's own list are empty.
        Jobs.waitFor(() -> devices(token).size() == 0 && mine.lists.isEmpty());
    }

    @Test
    public void assignsAFamilyMemberToADeviceSlot() {
        String serial = sn("BP");
        Jobs.post("AEDevice?", "Token", token, "DeviceSN", serial, "DeviceGuid", BP);
        // Adds the member 张父, who is then offered on each slot.
        Jobs.post("AEFamily?", "Token", token, "FLnkID", "00000000-0000-0000-0000-000000000000", "Name", "张父", "Sex", "1",
                "Relation", "2", "Birthday", "1960-05-01", "Telephone", "13711112222", "IdCard", "", "Address", "", "Height", "170");
        AddequipmentActivity mine = Jobs.start(AddequipmentActivity.class, new Intent());
        Jobs.waitFor(() -> mine.lists.size() == 1);
        layout(mine.addequipmentRecycler);
        // Tapping the 绑定成员 text on row 0 starts AddequipmentFamilyActivity.
        Jobs.tap(((AddEqipmentAdapter.Holder) mine.addequipmentRecycler.findViewHolderForAdapterPosition(0)).addequipment_text);
        Intent open = Jobs.nextStarted(mine);
        assertEquals(AddequipmentFamilyActivity.class.getName(), open.getComponent().getClassName());

        AddequipmentFamilyActivity members = Jobs.start(AddequipmentFamilyActivity.class, open);
        // Waits for one member, two slots and the member's getShenfen, so the slot rows can render
        // the member.
        Jobs.waitFor(() -> members.Familylist.size() == 1 && members.AddEquipmentFamilylist.size() == 2
                && members.Familylist.get(0).getShenfen() != null);
        layout(members.addequipmentfamilyRecycler);
        AddEqipmentFamilyAdapter.Holder slot1 = (AddEqipmentFamilyAdapter.Holder) members.addequipmentfamilyRecycler.findViewHolderForAdapterPosition(0);
        assertEquals("1号位", slot1.addequipmentfamily_text.getText().toString());
        // Each slot row holds its own recycler of members, which needs its own layout pass before
        // its holders exist.
        layout(slot1.addequipmentfamily_Recycler);
        AddEqipmentFamilyReclayAdapter.Holder father = (AddEqipmentFamilyReclayAdapter.Holder) slot1.addequipmentfamily_Recycler.findViewHolderForAdapterPosition(0);
        assertEquals("张父", father.addequipmentrecycler_name.getText().toString());
        // Checking the member in slot 1 saves the assignment and closes the screen.
        Jobs.tap(father.addequipmentrecycler_check);
        Jobs.waitFor(members::isFinishing);

        JsonObject row = devices(token).get(0).getAsJsonObject();
        assertEquals("张父", row.get("Name").getAsString());
        // UserNo 1 on the server row matches the 1号位 slot the check was in.
        assertEquals(1, row.get("UserNo").getAsInt());
        // onResume is called directly so the list screen reloads; nothing in this test pauses and
        // resumes it.
        mine.onResume();
        // Reloaded details hold both slots, the first now bound.
        Jobs.waitFor(() -> mine.xiangxilist.size() == 2 && mine.xiangxilist.get(0).getIsBind() == 1);
        layout(mine.addequipmentRecycler);
        AddEqipmentAdapter.Holder listed = (AddEqipmentAdapter.Holder) mine.addequipmentRecycler.findViewHolderForAdapterPosition(0);
        assertEquals("1号位:张父", listed.addequipment_name1.getText().toString());
    }

    private static String qrImage(String text) throws Exception {
        // The 300×300 matrix is copied row by row into ARGB pixels, black for set modules and
        // white otherwise. Pixel x=5, y=2 lands at index 2*300+5 = 605.
        BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300);
        int[] pixels = new int[300 * 300];
        for (int y = 0; y < 300; y++) {
            for (int x = 0; x < 300; x++) {
                pixels[y * 300 + x] = m.get(x, y) ? 0xff000000 : 0xffffffff;
            }
        }
        // The PNG goes into the app's cache directory at full quality. The returned path is what
        // CaptureActivity gets under IMAGE_PATH_KEY.
        File f = File.createTempFile("device", ".png", Jobs.context().getCacheDir());
        try (FileOutputStream out = new FileOutputStream(f)) {
            Bitmap.createBitmap(pixels, 300, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return f.getPath();
    }

    /** A new scale bound to the account, with a new member (a woman of 160 cm, born 1960) on the given slot. */
    private String scaleOfMother(String userNo) {
        String scale = sn("SC");
        // Binds the scale with its own DeviceGuid, different from BP.
        Jobs.post("AEDevice?", "Token", token, "DeviceSN", scale, "DeviceGuid", "90000000-0000-4000-8000-000000000003");
        Jobs.post("AEFamily?", "Token", token, "FLnkID", "00000000-0000-0000-0000-000000000000", "Name", "李母", "Sex", "2",
                "Relation", "3", "Birthday", "1960-05-01", "Telephone", "", "IdCard", "", "Address", "", "Height", "160");
        // The Family data is a JSON string inside the reply. Its last row is taken as the member
        // just added, and that member's FLnkID goes on the given slot of the scale.
        JsonArray family = JsonParser.parseString(Jobs.post("Family?", "Token", token).get("data").getAsString()).getAsJsonArray();
        Jobs.post("AEFamilyDevice?", "Token", token, "DeviceSN", scale, "UserNo", userNo,
                "FamilyGuid", family.get(family.size() - 1).getAsJsonObject().get("FLnkID").getAsString());
        return scale;
    }

    @Test
    public void scaleHistoryOfAMonthHoldsTheMonthsReadingsOfTheMember() {
        String scale = scaleOfMother("2");
        for (int days : new int[]{0, 3, 20, 45}) {
            java.util.Calendar c = java.util.Calendar.getInstance();
            // Readings are placed one hour plus 0, 3, 20 and 45 days before now, weighing 60, 63,
            // 80 and 105. For 45 days the offset is -1 - 1080 = -1081 hours, outside a month, so
            // the month view should hold three.
            c.add(java.util.Calendar.HOUR, -1 - 24 * days);
            Jobs.post("DeviceUpload?", "DeviceSN", scale, "UserNo", "2", "Weight", String.valueOf(60 + days), "Impedance", "500",
                    "MeasureTime", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(c.getTime()));
        }
        com.teltelix.aiyuehealth.activity.patient.ShowActivity home = Jobs.start(com.teltelix.aiyuehealth.activity.patient.ShowActivity.class, new Intent());
        com.teltelix.aiyuehealth.fragment.patientfragment.Fragment1 f = (com.teltelix.aiyuehealth.fragment.patientfragment.Fragment1) home.list.get(0);
        // Waits for the one health-data entry on the home screen's first page before laying it
        // out.
        Jobs.waitFor(() -> f.measureDataBeanList.size() == 1);
        layout(f.fragment1WdzyRecycler);
        ((com.teltelix.aiyuehealth.adapter.Fragment1JKSJAdapter.Holder) f.fragment1WdzyRecycler.findViewHolderForAdapterPosition(0))
                .patient1_gengduos_btn.performClick();
        // A one-element array lets the lambda keep the intent it polled, since a lambda can only
        // read effectively final locals.
        Intent[] open = new Intent[1];
        // Other starts may be queued ahead, so each poll takes the next one until a
        // CLMeasureActivity intent appears.
        Jobs.waitFor(() -> (open[0] = Jobs.nextStarted(home)) != null && open[0].getComponent().getClassName().endsWith("CLMeasureActivity"));
        com.teltelix.aiyuehealth.activity.patient.CLMeasureActivity chart = Jobs.start(com.teltelix.aiyuehealth.activity.patient.CLMeasureActivity.class, open[0]);
        Jobs.waitFor(() -> chart.clmeasureRiqi.getText().length() > 0); // the latest reading's panel
        chart.yjfkactivityXzLinear.performClick();
        // menu5 in the period popup picks the month view. Three readings and the label 一月 confirm
        // the 45-day one is left out.
        chart.mCustomPopWindow.mContentView.findViewById(R.id.menu5).performClick();
        Jobs.waitFor(() -> chart.listfive.size() == 3);
        assertEquals("一月", chart.yjfkactivityXzText.getText().toString());
    }

    @Test
    public void aHighBodyFatReadsHighOnHomeAndAtItsPointInTheScaleHistory() {
        String scale = scaleOfMother("1");
        // No MeasureTime is sent; this single reading is what both the home row and the chart
        // show.
        Jobs.post("DeviceUpload?", "DeviceSN", scale, "UserNo", "1", "Weight", "66.2", "Impedance", "540");
        com.teltelix.aiyuehealth.activity.patient.ShowActivity home = Jobs.start(com.teltelix.aiyuehealth.activity.patient.ShowActivity.class, new Intent());
        com.teltelix.aiyuehealth.fragment.patientfragment.Fragment1 f = (com.teltelix.aiyuehealth.fragment.patientfragment.Fragment1) home.list.get(0);
        com.teltelix.aiyuehealth.adapter.Fragment1JKSJAdapter.Holder[] row = new com.teltelix.aiyuehealth.adapter.Fragment1JKSJAdapter.Holder[1];
        // The home row exists only once data arrives, so each poll lays the recycler out again and
        // takes holder 0 afresh, until its body-fat label is filled in.
        Jobs.waitFor(() -> {
            layout(f.fragment1WdzyRecycler);
            row[0] = (com.teltelix.aiyuehealth.adapter.Fragment1JKSJAdapter.Holder) f.fragment1WdzyRecycler.findViewHolderForAdapterPosition(0);
            return row[0] != null && row[0].patient1_tizhis.getText().toString().startsWith("体脂");
        });
        assertEquals("体脂偏高", row[0].patient1_tizhis.getText().toString());

        Jobs.tap(row[0].patient1_gengduos_btn);
        Intent[] open = new Intent[1];
        Jobs.waitFor(() -> (open[0] = Jobs.nextStarted(home)) != null && open[0].getComponent().getClassName().endsWith("CLMeasureActivity"));
        com.teltelix.aiyuehealth.activity.patient.CLMeasureActivity chart = Jobs.start(com.teltelix.aiyuehealth.activity.patient.CLMeasureActivity.class, open[0]);
        Jobs.waitFor(() -> chart.listfive.size() == 1 && chart.clmeasureRiqi.getText().length() > 0); // the history and the latest reading's panel
        layout(chart.yjfkactivityXyLinechart);
        // the person touches the reading's point in the chart
        chart.yjfkactivityXyLinechart.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_UP, 540, 100, 0));
        Jobs.waitFor(() -> !"体脂正常".equals(chart.clmeasureTiziZhuangtai.getText().toString())); // it opens saying 正常 whatever the reading
        // The chart's body-fat value must equal the home row's value, and its status must equal
        // the home row's 体脂偏高.
        assertEquals(row[0].patient1_tizhi_text.getText().toString(), chart.clmeasureTiziText.getText().toString());
        assertEquals("体脂偏高", chart.clmeasureTiziZhuangtai.getText().toString());
    }
}
