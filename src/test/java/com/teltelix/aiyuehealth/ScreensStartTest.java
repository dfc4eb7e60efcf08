/*
 * Starts every activity in the app's manifest under Robolectric, then adds each pager fragment to
 * its host activity, and reports what failed to come up. Both tests first prepare the server and a
 * signed-in user through Jobs, because screens read that state while they set themselves up.
 * Failures are collected instead of thrown, so one run lists every broken screen at once.
 * openers() supplies the Intent extras each screen reads, keyed by simple class name. Any activity
 * without an entry is started with an empty Intent.
 */
package com.teltelix.aiyuehealth;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.teltelix.aiyuehealth.activity.LunboActivity;
import com.teltelix.aiyuehealth.activity.doctor.DoctorActivity;
import com.teltelix.aiyuehealth.activity.patient.ShowActivity;
import com.teltelix.aiyuehealth.activity.promoter.PromoterActivity;
import com.teltelix.aiyuehealth.fragment.doctorfragment.DoctorFragment1;
import com.teltelix.aiyuehealth.fragment.doctorfragment.DoctorFragment2;
import com.teltelix.aiyuehealth.fragment.doctorfragment.DoctorFragment3;
import com.teltelix.aiyuehealth.fragment.doctorfragment.DoctorFragment4;
import com.teltelix.aiyuehealth.fragment.lunbo.LunboFragment1;
import com.teltelix.aiyuehealth.fragment.lunbo.LunboFragment2;
import com.teltelix.aiyuehealth.fragment.lunbo.LunboFragment3;
import com.teltelix.aiyuehealth.fragment.patientfragment.Fragment1;
import com.teltelix.aiyuehealth.fragment.patientfragment.Fragment2;
import com.teltelix.aiyuehealth.fragment.patientfragment.Fragment3;
import com.teltelix.aiyuehealth.fragment.patientfragment.Fragment4;
import com.teltelix.aiyuehealth.fragment.patientfragment.Fragment5;
import com.teltelix.aiyuehealth.fragment.promoterfragment.PromoterFragment2;
import com.teltelix.aiyuehealth.fragment.promoterfragment.PromoterFragment3;
import com.teltelix.aiyuehealth.fragment.promoterfragment.PromoterFragment4;
import com.teltelix.aiyuehealth.fragment.tabfragment.TabFragment1;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Every activity of the manifest starts: its layout inflates and binds, and its set-up runs. */
@RunWith(RobolectricTestRunner.class)
public class ScreensStartTest {

    /** The extras each screen's opener puts (file:line of the opener's Intent). */
    private static Map<String, Intent> openers() {
        // A one-element list shared by the two extras that are read as a string ArrayList: the
        // category list and the image list.
        ArrayList<String> one = new ArrayList<>(Arrays.asList("a.jpg"));
        // The map is keyed by simple class name, so two activities that share a simple name in
        // different packages would get the same extras.
        Map<String, Intent> m = new HashMap<>();
        m.put("WebActivity", new Intent().putExtra("type", "服务协议")); // SplashActivity:324
        m.put("DoctorSearchActivity", new Intent().putExtra("typeshenfen", "医生端我的患者")
                .putExtra("MeFLnkID", "1").putExtra("MessageType", "其他")); // BindUserDataActivity:212
        m.put("BindUserDataActivity", new Intent().putExtra("MeFLnkID", "1").putExtra("type", "医生端")); // DoctorFragment3:634
        m.put("CustomerServiceActivity", new Intent().putExtra("type", "患者聊天").putExtra("NickName", "张三")
                .putExtra("MeFLnkID", "1").putExtra("FLnkID", "2").putExtra("typeshenfen", "病人端")); // no opener: the types it reads
        m.put("EditPhoneActivity", new Intent().putExtra("editphone", "13900000009")); // EditInformationActivity:232
        m.put("MyOrderActivity", new Intent().putExtra("type", "患者端")); // Fragment5:469
        m.put("SettlementActivity", new Intent().putExtra("Settlename", new String[]{"血压计"})
                .putExtra("Settleyuanjia", new int[]{100}).putExtra("Settlezhekou", new int[]{90})
                .putExtra("Settlenum", new int[]{1}).putExtra("Settleimg", new String[]{"a.jpg"})
                .putExtra("SettleGoodsGuid", new String[]{"g1"}).putExtra("SettleFLnkIDGuid", new String[]{"f1"})
                .putExtra("type", "商品详情")); // ShopActivity:726
        m.put("ShoppingClassActivity", new Intent().putExtra("Shoppclass", "健康设备")
                .putStringArrayListExtra("qbshoppclass", one).putExtra("type", "1")); // Fragment4:322
        m.put("ZoomImageViewActivity", new Intent().putStringArrayListExtra("list", one).putExtra("position", "0")); // Fragment5:246
        // One Intent serves five screens. The test copies it with new Intent(opener) before each
        // start, so a screen that changes its extras leaves the next screen's extras as they were.
        Intent record = new Intent().putExtra("type", "患者端").putExtra("UserGuid", "u1").putExtra("FamilyGuid", "f1")
                .putExtra("FLnkID", "f1").putExtra("Sex", 1).putExtra("Name", "张三"); // MyFamilyRecordsActivity:111, RecordsActivity:117-157
        for (String screen : new String[]{"RecordsActivity", "AddPastHistoryActivity", "ReportActivity",
                "QueryMedicationRecordActivity", "AddQueryMedicationRecordActivity"}) {
            m.put(screen, record);
        }
        // TJPhotos is passed as the text of a JSON array, not as a string-array extra.
        m.put("ReportImageActivity", new Intent().putExtra("TJPhotos", "[\"a.jpg\"]")); // ReportActivity:138
        return m;
    }

    @Test
    @SuppressWarnings("unchecked")
    public void everyActivityOfTheManifestStarts() throws Exception {
        // The server and the sign-in come before the loop because screens read the signed-in user
        // during setup().
        Jobs.server();
        Jobs.signIn("none", "患者");
        // GET_ACTIVITIES fills info.activities with the activities declared in the manifest.
        PackageInfo info = Jobs.context().getPackageManager()
                .getPackageInfo(Jobs.context().getPackageName(), PackageManager.GET_ACTIVITIES);
        Map<String, Intent> openers = openers();
        List<String> failed = new ArrayList<>();
        for (ActivityInfo activity : info.activities) {
            try {
                // ActivityInfo gives only a class name, so the class is loaded by name and cast
                // without a check.
                Class<? extends Activity> screen = (Class<? extends Activity>) Class.forName(activity.name);
                Intent opener = openers.get(screen.getSimpleName());
                // setup() drives the activity through create, start, resume and becoming visible,
                // so layout inflation and set-up code both run inside the try.
                Robolectric.buildActivity(screen, opener == null ? new Intent() : new Intent(opener)).setup();
            } catch (Throwable e) {
                failed.add(activity.name + ": " + e);
            }
        }
        // The message joins the failures one per line, so a single failed assertion shows every
        // screen that did not start.
        assertTrue(String.join("\n", failed), failed.isEmpty());
        // The first assertion would also pass on an empty activities array, so this one requires
        // that more than 80 activities were actually tried.
        assertTrue(info.activities.length > 80);
    }

    /** Each fragment shows in its real host activity (the pagers of ShowActivity, DoctorActivity, PromoterActivity, LunboActivity). */
    @Test
    public void everyFragmentShowsInItsHost() {
        Jobs.logIn("13900000031", "123456");
        // Each row holds the host activity class first, then the fragments to add to it. The loop
        // below therefore starts its index at 1.
        Object[][] hosted = {
                {ShowActivity.class, new Fragment1(), new Fragment2(), new Fragment3(), new Fragment4(), new Fragment5(),
                        new TabFragment1("1")},
                {DoctorActivity.class, new DoctorFragment1(), new DoctorFragment2(), new DoctorFragment3(), new DoctorFragment4()},
                {PromoterActivity.class, new PromoterFragment2(), new PromoterFragment3(), new PromoterFragment4()},
                {LunboActivity.class, new LunboFragment1(), new LunboFragment2(), new LunboFragment3()}};
        List<String> failed = new ArrayList<>();
        for (Object[] row : hosted) {
            @SuppressWarnings("unchecked")
            FragmentActivity host = Robolectric.buildActivity((Class<? extends FragmentActivity>) row[0]).setup().get();
            for (int i = 1; i < row.length; i++) {
                try {
                    // commitNow runs the transaction synchronously, so an error in the fragment's
                    // view creation is thrown here and caught for that fragment alone. The
                    // fragment goes into android.R.id.content, the activity's root content view.
                    host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, (Fragment) row[i]).commitNow();
                    Jobs.waitFor(() -> true);
                } catch (Throwable e) {
                    failed.add(row[i].getClass().getSimpleName() + ": " + e);
                }
            }
        }
        assertTrue(String.join("\n", failed), failed.isEmpty());
    }
}
