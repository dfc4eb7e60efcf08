/*
 * Opens each test screen with Jobs.start, presses its buttons through Jobs.tap and checks what the
 * screen produced: chart data, notifications, a repeating alarm, started intents, database rows,
 * result text and toasts. Assertions read the activities' own fields directly. Robolectric shadows
 * of NotificationManager, AlarmManager, Dialog and Toast expose what the code posted. Tests that
 * wait on background work poll with Jobs.waitFor instead of asserting at once.
 */
package com.teltelix.aiyuehealth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.provider.Settings;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.teltelix.aiyuehealth.activity.ChatActivity;
import com.teltelix.aiyuehealth.activity.LogeActivity;
import com.teltelix.aiyuehealth.activity.MeiwangActivity;
import com.teltelix.aiyuehealth.activity.ZFActivity;
import com.teltelix.aiyuehealth.activity.doctor.DoctorActivity;
import com.teltelix.aiyuehealth.activity.patient.ShowActivity;
import com.teltelix.aiyuehealth.dao.DatabaseHelper;
import com.teltelix.aiyuehealth.wxapi.WXPayEntryActivity;
import com.teltelix.aiyuehealth.zfb.PayDemoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNotificationManager;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** The test screens MainActivity, ChatActivity, PayDemoActivity, ZFActivity, MeiwangActivity and the alarm receiver. */
@RunWith(RobolectricTestRunner.class)
public class TestScreensTest {

    /**
     * ILineDataSet has no getValues, so the cast to LineDataSet is needed; a chart holding another
     * data-set type would fail here with ClassCastException.
     */
    private static List<Entry> entries(ILineDataSet set) {
        return ((LineDataSet) set).getValues();
    }

    @Test
    public void mainShowsChartsPostsNotificationsSetsTheAlarmAndOpensItsScreens() throws Exception {
        MainActivity main = Jobs.start(MainActivity.class, new Intent());
        // The charts hold the entries initData made: 高压 + 低压 on the first, 血脂, 血糖.
        List<ILineDataSet> pressure = main.mvDetailLineChart.getData().getDataSets();
        // The pressure chart carries two data sets, high and low pressure, in that order.
        assertEquals(2, pressure.size());
        assertEquals(main.listOne, entries(pressure.get(0)));
        assertEquals(main.listtwo, entries(pressure.get(1)));
        assertEquals(main.listthree, entries(main.mvDetailLin.getData().getDataSets().get(0)));
        assertEquals(main.listfour, entries(main.mvDetailLintang.getData().getDataSets().get(0)));
        // The counts pin how many entries initData builds: one for the first pressure list and ten
        // for the blood-sugar list.
        assertEquals(1, main.listOne.size());
        assertEquals(10, main.listfour.size());

        ShadowNotificationManager notifications = shadowOf((NotificationManager) main.getSystemService(Context.NOTIFICATION_SERVICE));
        Jobs.tap(main.chat);
        // The chat button posts under id 1; getNotification returns the most recent notification
        // with that id.
        Notification posted = notifications.getNotification(1);
        assertEquals("今天不打烊", shadowOf(posted).getContentText().toString());
        // A channel id is needed on Android 8 and later; the chat notification uses the "chat"
        // channel.
        assertEquals("chat", posted.getChannelId());

        ShadowAlarmManager alarms = shadowOf((AlarmManager) main.getSystemService(Context.ALARM_SERVICE));
        Jobs.tap(main.chat1);
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
        // The alarm repeats every 10 000 ms.
        assertEquals(10_000, alarm.interval);
        // The alarm goes off: AutoReceiver posts its notification and cancels the alarm.
        alarm.operation.send();
        // The receiver reuses id 1, so its notification replaces the chat one and only the title
        // tells them apart. The receiver runs asynchronously, so the check polls.
        Jobs.waitFor(() -> "收到聊天消息".equals(String.valueOf(shadowOf(notifications.getNotification(1)).getContentTitle())));
        // Null means no alarm remains scheduled, so the receiver cancelled the repeating alarm.
        assertNull(alarms.peekNextScheduledAlarm());

        Jobs.tap(main.zfLiaotian);
        assertEquals(ChatActivity.class.getName(), Jobs.nextStarted(main).getComponent().getClassName());
        Jobs.tap(main.zfBtn);
        // The pay button opens a dialog whose two buttons choose the payment screen.
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btnPickBySelect).performClick();
        assertEquals(PayDemoActivity.class.getName(), Jobs.nextStarted(main).getComponent().getClassName());
        // The pay button is tapped again so the second dialog button can be checked on a newly
        // shown dialog.
        Jobs.tap(main.zfBtn);
        ShadowDialog.getLatestDialog().findViewById(R.id.btnPickByTake).performClick();
        assertEquals(WXPayEntryActivity.class.getName(), Jobs.nextStarted(main).getComponent().getClassName());
        // The other buttons open a home or the login and close the test screen.
        Class<?>[] opened = {DoctorActivity.class, ShowActivity.class, LogeActivity.class};
        // A fresh MainActivity is started for each button because every one of these taps finishes
        // the screen. The button at index i must open opened[i].
        for (int i = 0; i < opened.length; i++) {
            MainActivity screen = Jobs.start(MainActivity.class, new Intent());
            Jobs.tap(new android.widget.Button[]{screen.btn_click_showbottomdialog, screen.zcIm, screen.zcLoge}[i]);
            assertEquals(opened[i].getName(), Jobs.nextStarted(screen).getComponent().getClassName());
            assertTrue(screen.isFinishing());
        }
    }

    @Test
    public void payDemoReportsUnpaid() {
        PayDemoActivity pay = Jobs.start(PayDemoActivity.class, new Intent().putExtra("orderInfo", "app_id=1&biz_content=x"));
        Jobs.tap(pay.paydemoPay);
        // The result text is set after the payment call returns, so the test polls until it is
        // non-empty before reading it.
        Jobs.waitFor(() -> pay.paydemoResult.getText().length() > 0);
        assertEquals("支付失败", pay.paydemoResult.getText().toString());
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void chatStoresAndReadsARow() {
        DatabaseHelper.VERSION = 1; // as in a fresh process: other tests' upgrades raise this static default
        ChatActivity chat = Jobs.start(ChatActivity.class, new Intent());
        Jobs.tap(chat.createDatabase);
        Jobs.tap(chat.insert);
        Jobs.tap(chat.update);
        Jobs.tap(chat.query);
        // Upgrading the database after the query must keep the stored row.
        Jobs.tap(chat.updateDatabase);
        // One row remains, id 1 with its updated name, formatted as "id name".
        assertEquals(List.of("1 三"), users(chat));
        Jobs.tap(chat.delete);
        assertEquals(List.of(), users(chat));
    }

    /**
     * Opens its own helper on "test_db" and lists the user table ordered by id, so the result does
     * not depend on insertion order. It returns an empty list when the table has no rows.
     */
    private static List<String> users(Context context) {
        List<String> rows = new ArrayList<>();
        // try-with-resources closes the cursor even when a read throws.
        try (Cursor cursor = new DatabaseHelper(context, "test_db").getReadableDatabase()
                .query("user", new String[]{"id", "name"}, null, null, null, null, "id")) {
            while (cursor.moveToNext()) {
                rows.add(cursor.getInt(0) + " " + cursor.getString(1));
            }
        }
        return rows;
    }

    @Test
    public void zfStarts() {
        ZFActivity zf = Jobs.start(ZFActivity.class, new Intent());
        // ZFActivity has no buttons under test; the check only proves it starts without closing
        // itself.
        assertFalse(zf.isFinishing());
    }

    @Test
    public void meiwangOpensNetworkSettingsOrGoesBack() {
        MeiwangActivity meiwang = Jobs.start(MeiwangActivity.class, new Intent());
        Jobs.tap(meiwang.btnShezhiwnagluo);
        // The settings button starts the system wireless-settings screen by action, not by
        // component.
        assertEquals(Settings.ACTION_WIRELESS_SETTINGS, Jobs.nextStarted(meiwang).getAction());
        Jobs.tap(meiwang.btnFanhui);
        assertTrue(meiwang.isFinishing());
    }
}
