/*
 * Drives the doctor and promoter screens under Robolectric and checks each outcome on screen and
 * in what the server then answers. Each test logs in before starting any screen: the seeded
 * doctor, the seeded promoter, or a doctor just registered by newDoctor. When a later login
 * belongs to someone else, Jobs.signIn switches back. The helpers open each role's Me tab and wait
 * for its data, answer a picture picker, and pick rows in an option dialog. Me?, DoctorCashRecord?
 * and BindBank? are read directly to see what was stored, and tests that add cards to the seeded
 * promoter remove them in finally.
 */
package com.teltelix.aiyuehealth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.NumberPicker;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.teltelix.aiyuehealth.activity.doctor.DoctorActivity;
import com.teltelix.aiyuehealth.activity.doctor.DoctorzxActivity;
import com.teltelix.aiyuehealth.activity.doctor.MEDocrtorFGActivity;
import com.teltelix.aiyuehealth.activity.doctor.QualiActivity;
import com.teltelix.aiyuehealth.activity.doctor.AddBankActivity;
import com.teltelix.aiyuehealth.activity.doctor.BankActivity;
import com.teltelix.aiyuehealth.activity.doctor.DoctorCashRecordActivity;
import com.teltelix.aiyuehealth.activity.doctor.DoctorSearchActivity;
import com.teltelix.aiyuehealth.activity.doctor.IncomeActivity;
import com.teltelix.aiyuehealth.activity.doctor.MyIncomeActivity;
import com.teltelix.aiyuehealth.activity.doctor.customerservice.BindUserDataActivity;
import com.teltelix.aiyuehealth.activity.doctor.customerservice.InviteDoctorDataActivity;
import com.teltelix.aiyuehealth.activity.patient.show.MyFamilyRecordsActivity;
import com.teltelix.aiyuehealth.fragment.promoterfragment.PromoterFragment2;
import com.teltelix.aiyuehealth.fragment.tabfragment.TabFragment1;
import com.teltelix.aiyuehealth.activity.doctor.YQMActivity;
import com.teltelix.aiyuehealth.activity.WebActivity;
import com.teltelix.aiyuehealth.activity.patient.my.AddDoctorActivity;
import com.teltelix.aiyuehealth.activity.patient.my.FindDoctorActivity;
import app.util.AppUtils;
import com.teltelix.aiyuehealth.activity.promoter.PromoterActivity;
import com.teltelix.aiyuehealth.fragment.doctorfragment.DoctorFragment3;
import com.teltelix.aiyuehealth.fragment.promoterfragment.PromoterFragment3;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Doctor and promoter jobs, as the seeded doctor 13900000001 and promoter 13900000002. */
@RunWith(RobolectricTestRunner.class)
public class DoctorJobsTest {

    /**
     * One GUID sent as FLnkID or AYBGuid in the create requests below.
     */
    private static final String ZERO = "00000000-0000-0000-0000-000000000000";
    /**
     * Phone numbers of the seeded accounts, shared by every test that logs them in. Tests that add
     * data for them therefore clean up or compare against a count taken first.
     */
    private static final String DOCTOR = "13900000001", PROMOTER = "13900000002";

    /** The doctor's Me page, its tab shown. */
    private DoctorFragment3 doctorMe() {
        DoctorActivity host = Jobs.start(DoctorActivity.class, new Intent());
        // doctorBtn5 shows the Me tab, held at index 4 of the host's page list. The wait needs
        // both the user list and the income text filled.
        Jobs.tap(host.doctorBtn5);
        DoctorFragment3 me = (DoctorFragment3) host.list.get(4);
        Jobs.waitFor(() -> me.userBeanList.size() > 0 && me.doctor3SrText.getText().length() > 0);
        return me;
    }

    private PromoterFragment3 promoterMe() {
        PromoterActivity host = Jobs.start(PromoterActivity.class, new Intent());
        // On the promoter host the Me page sits at index 2. The name 推广员 and the income text show
        // that its data is in.
        Jobs.tap(host.promoterBtn5);
        PromoterFragment3 me = (PromoterFragment3) host.list.get(2);
        Jobs.waitFor(() -> me.promoter3Name.getText().toString().equals("推广员") && me.promoter3SrText.getText().length() > 0);
        return me;
    }

    /** Registers and logs in a new doctor; returns the token. */
    private String newDoctor() {
        String phone = "1380000" + (System.nanoTime() % 10000 + 10000);
        // RegID 2 is what this file sends for doctors, and 1 for patients; the password matches
        // the one logIn then uses.
        Jobs.post("UserReg?", "MobileNo", phone, "PassWord", "123456", "RegID", "2");
        return Jobs.logIn(phone, "123456");
    }

    private JsonObject me(String token) {
        return Jobs.post("Me?", "Token", token);
    }

    /** Answers the picture picker the screen opened with one picture file. */
    private void pickPicture(Activity screen) throws IOException {
        // The screen must have started a GET_CONTENT picker. It is answered with RESULT_OK and a
        // small file with a .jpeg name, passed as a file Uri.
        Intent picker = Jobs.nextStarted(screen);
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        File f = File.createTempFile("pic", ".jpeg", Jobs.context().getCacheDir());
        Files.write(f.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        Shadows.shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(f)));
    }

    /** Picks the given row in the option picker that is showing and confirms it. */
    private void pickOption(int row) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        List<View> all = new ArrayList<>();
        all.add(dialog.getWindow().getDecorView());
        // Walks the dialog's whole view tree breadth-first by indexing a list that grows as
        // children are appended, so each parent is handled before its children. A for-each loop
        // would throw ConcurrentModificationException here. Every NumberPicker found is set to the
        // same row.
        for (int i = 0; i < all.size(); i++) {
            View v = all.get(i);
            if (v instanceof NumberPicker) ((NumberPicker) v).setValue(row);
            if (v instanceof ViewGroup) for (int c = 0; c < ((ViewGroup) v).getChildCount(); c++) all.add(((ViewGroup) v).getChildAt(c));
        }
        // Then clicks each button labelled 确定, after the row is already set.
        for (View v : all) if (v instanceof Button && "确定".contentEquals(((Button) v).getText())) v.performClick();
    }

    @Test
    public void doctorEditsProfileWithDictionariesAndAvatar() throws IOException {
        String token = newDoctor();
        DoctorFragment3 page = doctorMe();
        Jobs.tap(page.doctor3XinxiLinear);
        MEDocrtorFGActivity profile = Jobs.start(MEDocrtorFGActivity.class, Jobs.nextStarted(page.getActivity()));
        Jobs.waitFor(() -> profile.addressBeanList.size() > 0);
        profile.medoctoractivityNicheng.setText("李医生");
        Jobs.tap(profile.medoctoractivitySextiaozhuan);
        // Picker rows are stored one higher: sex row 1 becomes Sex 2, title row 2 becomes ZYCH 3,
        // department row 3 becomes ZYKS "4" (心血管科), and address row 1 becomes HospitalID 2. The
        // detail checks at the end show this.
        pickOption(1);
        Jobs.tap(profile.medoctoractivityZhichengrela);
        pickOption(2);
        Jobs.tap(profile.medoctoractivityKeshirelayive);
        pickOption(3);
        Jobs.tap(profile.medoctoractivityDizhi);
        pickOption(1);
        assertEquals("心血管科", profile.medoctoractivityKeshi.getText().toString());

        Jobs.tap(profile.medoctoractivityShoujihaotiaozhuan);
        DoctorzxActivity intro = Jobs.start(DoctorzxActivity.class, Jobs.nextStarted(profile));
        intro.doctorzxAnli.setText("糖尿病");
        intro.doctorzxNeirong.setText("十年内科经验。");
        Jobs.tap(intro.addshipaddressDelete);
        assertTrue(intro.isFinishing());
        // The intro screen finished on its button; its result intent reaches the profile under
        // request code 2.
        Shadows.shadowOf(profile).receiveResult(new Intent(profile, DoctorzxActivity.class), 2,
                Shadows.shadowOf(intro).getResultIntent());

        Jobs.tap(profile.medoctoractivityTiaozhuan);
        // The picked picture arrives before the save, which is why PhotoUrl ends up non-empty.
        pickPicture(profile);
        Jobs.tap(profile.addshipaddressDelete);
        // The save is done once the profile finishes, and only then is Me? read for the stored
        // detail.
        Jobs.waitFor(profile::isFinishing);

        JsonObject detail = me(token).getAsJsonObject("detail");
        assertEquals("李医生", detail.get("NickName").getAsString());
        assertEquals(2, detail.get("Sex").getAsInt());
        assertEquals(3, detail.get("ZYCH").getAsInt());
        assertEquals("4", detail.get("ZYKS").getAsString());
        assertEquals(2, detail.get("HospitalID").getAsInt());
        assertEquals("糖尿病", detail.get("YSZX").getAsString());
        assertEquals("十年内科经验。", detail.get("YSJS").getAsString());
        assertTrue(detail.get("PhotoUrl").getAsString().length() > 0);
    }

    @Test
    public void doctorSubmitsQualificationPhotos() throws IOException {
        String token = newDoctor();
        DoctorFragment3 page = doctorMe();
        assertEquals(View.VISIBLE, page.doctor3Renzheng.getVisibility());
        Jobs.tap(page.doctor3Renzheng);
        QualiActivity quali = Jobs.start(QualiActivity.class, Jobs.nextStarted(page.getActivity()));
        // Submitting before any picture is refused with a toast asking for the ID photo.
        Jobs.tap(quali.qualifButton);
        assertEquals("请上传身份证照片", ShadowToast.getTextOfLatestToast());
        // Each of the four slots opens its own picker, answered in turn, so the submission carries
        // four photos.
        for (View slot : new View[]{quali.qualifIds2, quali.qualifDoctorzhiye2, quali.qualifDoctorzige2, quali.qualifDoctorzhuanye2}) {
            Jobs.tap(slot);
            pickPicture(quali);
        }
        Jobs.tap(quali.qualifButton);
        Jobs.waitFor(quali::isFinishing);
        // State 1 and a ZZPhotos JSON string with four entries show the submission was stored.
        assertEquals(1, me(token).getAsJsonObject("detail").get("State").getAsInt());
        assertEquals(4, JsonParser.parseString(me(token).getAsJsonObject("detail").get("ZZPhotos").getAsString()).getAsJsonArray().size());
    }

    @Test
    public void inviteQrIsReadBackByFindDoctor() {
        Jobs.logIn(DOCTOR, "123456");
        DoctorFragment3 page = doctorMe();
        Jobs.tap(page.doctor3Yqm);
        YQMActivity invite = Jobs.start(YQMActivity.class, Jobs.nextStarted(page.getActivity()));
        // The QR bitmap is built after start; once it exists, the text and the link can be
        // checked.
        Jobs.waitFor(() -> invite.qrcode_bitmap != null);
        assertEquals("我的推广邀请码：200001", invite.yqmActivityText.getText().toString());
        // The link the QR holds is made of the server base, the invite page, the DES-encrypted
        // doctor phone as code, and 200001 as TOKENS.
        String link = Jobs.server() + "h5/invite.html?code=" + AppUtils.encryptDes(DOCTOR) + "&TOKENS=200001";
        assertEquals(link, invite.phone);

        // RegisterActivity reads the same link back in AccountJobsTest; a patient scans it here
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Intent scanned = new Intent().putExtra("qr_scan_result", link);
        Jobs.logIn("1370000" + (System.nanoTime() % 10000 + 10000), "123456");
        FindDoctorActivity find = Jobs.start(FindDoctorActivity.class, new Intent().putExtra("type", "MyDoctor"));
        // A patient has logged in, and this click on FindDoctorEdittextClear starts the scanner.
        // That start is answered with qr_scan_result holding the invite link.
        find.FindDoctorEdittextClear.performClick();
        Shadows.shadowOf(find).receiveResult(Jobs.nextStarted(find), Activity.RESULT_OK, scanned);
        // Reading the link closes the search and opens AddDoctorActivity for the seeded doctor,
        // 王医生.
        Jobs.waitFor(find::isFinishing);
        Intent doctor = Jobs.nextStarted(find);
        assertEquals(AddDoctorActivity.class.getName(), doctor.getComponent().getClassName());
        assertEquals("王医生", doctor.getStringExtra("NickName"));
    }

    @Test
    public void inviteCodeSurvivesTheDesRoundTrip() {
        for (String phone : new String[]{DOCTOR, "18612345678", "200001"}) {
            // For each input, the code differs from the plain text even after trim. It decrypts
            // back both as is and trimmed, so surrounding whitespace in a code does not matter.
            String code = AppUtils.encryptDes(phone);
            assertTrue(!code.trim().equals(phone));
            assertEquals(phone, AppUtils.decryptDes(code));
            assertEquals(phone, AppUtils.decryptDes(code.trim()));
        }
        // An empty code gives null, and text that does not decrypt comes back unchanged.
        assertNull(AppUtils.decryptDes(""));
        assertEquals("not-des", AppUtils.decryptDes("not-des"));
    }


    @Test
    public void doctorSeesBoundPatientsAndInvitedDoctors() {
        String doctorToken = newDoctor();
        // The new doctor's invite code and FLnkID come from Me?. The FLnkID binds a patient to the
        // doctor, and the code registers a doctor invited by this one.
        String code = me(doctorToken).getAsJsonObject("user").get("MyCode").getAsString();
        String doctorGuid = me(doctorToken).getAsJsonObject("user").get("FLnkID").getAsString();
        String patient = "1360000" + (System.nanoTime() % 10000 + 10000);
        String patientToken = Jobs.logIn(patient, "123456");
        // Flag 1 with the doctor's FLnkID as YSGuid binds the patient to this doctor.
        Jobs.post("AEBindDoctor?", "Token", patientToken, "AYBGuid", ZERO, "YSGuid", doctorGuid, "Flag", "1");
        String invited = "1350000" + (System.nanoTime() % 10000 + 10000);
        Jobs.post("UserReg?", "MobileNo", invited, "PassWord", "123456", "RegID", "2", "ToCode", code);
        // The patient's logIn came last, so signIn puts the doctor back as 医生 before the Me page
        // opens.
        Jobs.signIn(doctorToken, "医生");

        DoctorFragment3 page = doctorMe();
        // Both Me-page counters, patients and invited doctors, must read 1.
        Jobs.waitFor(() -> "1".contentEquals(page.doctor3HzText.getText()) && "1".contentEquals(page.doctor3YsText.getText()));
        Jobs.tap(page.doctor3HzLinear);
        BindUserDataActivity mine = Jobs.start(BindUserDataActivity.class, Jobs.nextStarted(page.getActivity()));
        Jobs.waitFor(() -> mine.users.size() == 1);
        assertEquals("我的患者", mine.addshipaddressText.getText().toString());
        Jobs.tap(mine.binduserEditRelative);
        DoctorSearchActivity search = Jobs.start(DoctorSearchActivity.class, Jobs.nextStarted(mine));
        Jobs.waitFor(() -> search.users.size() == 1);
        // A middle slice of the number: for 136000014321, substring(3, 8) is 00001. The filtered
        // list must hold one row right after the text is set.
        search.doctorSearchEdit.setText(patient.substring(3, 8));
        assertEquals(1, search.doctocrsearchlist.size());
        // measure(0, 0) passes UNSPECIFIED specs, and a fixed 1080×1920 layout then makes the rows
        // exist as children.
        search.doctorSearchRecyclerview.measure(0, 0);
        search.doctorSearchRecyclerview.layout(0, 0, 1080, 1920);
        search.doctorSearchRecyclerview.getChildAt(0).performClick();
        Intent records = Jobs.nextStarted(search);
        assertEquals(MyFamilyRecordsActivity.class.getName(), records.getComponent().getClassName());
        // The records screen gets the patient's own FLnkID as UserGuid.
        assertEquals(me(patientToken).getAsJsonObject("user").get("FLnkID").getAsString(), records.getStringExtra("UserGuid"));

        Jobs.tap(page.doctor3YsLinear);
        InviteDoctorDataActivity doctors = Jobs.start(InviteDoctorDataActivity.class, Jobs.nextStarted(page.getActivity()));
        Jobs.waitFor(() -> doctors.users.size() == 1);
        // The invited doctor, registered with no nickname, is listed under the phone number.
        assertEquals(invited, doctors.users.get(0).getNickName());
    }

    @Test
    public void patientPromoterSeesInvitedPatients() {
        String token = Jobs.logIn(PROMOTER, "123456");
        String patient = "1340000" + (System.nanoTime() % 10000 + 10000);
        // The patient registers with RegID 1 and 300001 as ToCode.
        Jobs.post("UserReg?", "MobileNo", patient, "PassWord", "123456", "RegID", "1", "ToCode", "300001");
        // signIn sets the promoter's token with the 患者推广员 role before the Me page opens.
        Jobs.signIn(token, "患者推广员");
        PromoterFragment3 page = promoterMe();
        Jobs.tap(page.promoter3YsLinear);
        BindUserDataActivity invited = Jobs.start(BindUserDataActivity.class, Jobs.nextStarted(page.getActivity()));
        assertEquals("推广患者", invited.addshipaddressText.getText().toString());
        // The check uses anyMatch rather than a count, since every run of this test adds another
        // patient under the same seeded promoter.
        Jobs.waitFor(() -> invited.users.stream().anyMatch(u -> patient.equals(u.getNickName())));
    }

    @Test
    public void doctorSeesIncomeAndWithdrawsWithinTheBounds() {
        String token = Jobs.logIn(DOCTOR, "123456");
        // Gives the seeded doctor a bound card, so the withdrawal screen has a bank to preselect.
        Jobs.post("AEBindBank?", "Token", token, "FLnkID", ZERO, "Cardholder", "王医生", "BankCardNumber", "6222020200112233445", "BankName", "工商银行");
        DoctorFragment3 page = doctorMe();
        // The balance as the Me page holds it; the withdrawal screen must show the same value.
        double balance = page.Price;
        Jobs.tap(page.doctor3SrLinear);
        MyIncomeActivity income = Jobs.start(MyIncomeActivity.class, Jobs.nextStarted(page.getActivity()));
        Jobs.waitFor(() -> income.myincomeXrecyclerLinear2.getVisibility() == View.VISIBLE);
        // The month label has the form yyyy年MM月.
        assertTrue(income.myincomeActivityNiceSpinner.getText().toString().matches("\\d{4}年\\d{2}月"));

        Jobs.tap(income.myincomeIncloudText);
        IncomeActivity withdraw = Jobs.start(IncomeActivity.class, Jobs.nextStarted(income));
        // The balance is shown as Java's text for the double, so a balance of 250.0 reads 250.0.
        assertEquals("" + balance, withdraw.incomeJine.getText().toString());
        Jobs.waitFor(() -> "工商银行".contentEquals(withdraw.incomeXzbank.getText()));
        // Two refusals follow. 99 is below the 100 minimum, and (int) balance + 1 exceeds the
        // balance (251 for 250.0). Neither creates a cash record.
        withdraw.incomeEdittext.setText("99");
        Jobs.tap(withdraw.incomeButton);
        Jobs.waitFor(() -> "提现金额大于100".equals(ShadowToast.getTextOfLatestToast()));
        withdraw.incomeEdittext.setText("" + ((int) balance + 1));
        Jobs.tap(withdraw.incomeButton);
        Jobs.waitFor(() -> "提现金额小于余额".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, records(token).size());
        // Drains the starts recorded so far, so the later nextStarted reads the one the withdrawal
        // makes.
        while (Jobs.nextStarted(withdraw) != null) {
            // earlier screens' starts
        }
        Jobs.tap(withdraw.incomeXzbankLinea);
        // Choosing a card opens a dialog whose recycler is laid out by hand, so that its first row
        // exists and can be clicked.
        RecyclerView cardList = ShadowDialog.getLatestDialog().findViewById(R.id.popuwindow_recycler);
        cardList.measure(0, 0);
        cardList.layout(0, 0, 1080, 1920);
        cardList.getChildAt(0).findViewById(R.id.PopupwindRecyclerAdapter_LinearLayout).performClick();
        // The chosen card shows as its bank name plus the last four digits of 6222020200112233445.
        assertEquals("工商银行(3445)", withdraw.incomeXzbank.getText().toString());
        withdraw.incomeEdittext.setText("100");
        Jobs.tap(withdraw.incomeButton);
        // A successful withdrawal clears the amount field and lowers the shown balance by exactly
        // 100.
        Jobs.waitFor(() -> withdraw.incomeEdittext.length() == 0);
        assertEquals("" + (balance - 100), withdraw.incomeJine.getText().toString());
        assertEquals(DoctorCashRecordActivity.class.getName(), Jobs.nextStarted(withdraw).getComponent().getClassName());

        DoctorCashRecordActivity record = Jobs.start(DoctorCashRecordActivity.class, new Intent());
        Jobs.waitFor(() -> record.list.size() == 1);
        assertEquals(1, records(token).size());
        // The record stores the amount in hundredths: 100 is saved as TXAmount 10000.
        assertEquals(10000, records(token).get(0).getAsJsonObject().get("TXAmount").getAsInt());
    }

    private JsonArray records(String token) {
        // The data field is a JSON string, parsed again into the array of records (first page, up
        // to 20).
        JsonObject r = Jobs.post("DoctorCashRecord?", "Token", token, "PageIndex", "1", "PageSize", "20", "ChooseDate", "");
        return JsonParser.parseString(r.get("data").getAsString()).getAsJsonArray();
    }

    private JsonArray cards(String token) {
        // First page of up to 10 bound cards, with data parsed the same way.
        JsonObject r = Jobs.post("BindBank?", "Token", token, "PageIndex", "1", "PageSize", "10");
        return JsonParser.parseString(r.get("data").getAsString()).getAsJsonArray();
    }

    @Test
    public void promoterAddsACardAfterAFailedScanAndUnbindsIt() {
        String token = Jobs.logIn(PROMOTER, "123456");
        PromoterFragment3 page = promoterMe();
        Jobs.tap(page.promoter3Bangdingzhanghu);
        BankActivity bank = Jobs.start(BankActivity.class, Jobs.nextStarted(page.getActivity()));
        Jobs.tap(bank.bankAdd);
        AddBankActivity add = Jobs.start(AddBankActivity.class, Jobs.nextStarted(bank));
        assertEquals("推广员", add.addBankName.getText().toString());
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Jobs.tap(add.avatarImg);
        Jobs.waitFor(() -> "扫描失败,请重新扫描".contentEquals(add.showResult.getText()));
        add.showResult.setText("6222020200112233445");
        Jobs.waitFor(() -> add.dictlist.size() > 0);
        Jobs.tap(add.addBankYhLinear);
        pickOption(1);
        assertEquals("建设银行", add.addBankYh.getText().toString());
        Jobs.tap(add.addbankBc);
        Jobs.waitFor(add::isFinishing);
        assertEquals("6222020200112233445", cards(token).get(0).getAsJsonObject().get("BankCardNumber").getAsString());

        bank.onResume();
        Jobs.waitFor(() -> bank.list.size() == 1);
        bank.bankXrecyclerview.measure(0, 0);
        bank.bankXrecyclerview.layout(0, 0, 1080, 1920);
        bank.bankXrecyclerview.getChildAt(0).findViewById(R.id.bank_relative).performLongClick();
        bank.bankAdapter.mPopupWindow.getContentView().findViewById(R.id.menu_item2).performClick();
        Jobs.waitFor(() -> bank.list.isEmpty());
        assertEquals(0, cards(token).size());
    }

    @Test
    public void twoCardsOfOneBankGiveOneWithdrawal() throws InterruptedException {
        String token = Jobs.logIn(PROMOTER, "123456");
        // Two cards under the same bank name, so either could be the one the withdrawal screen
        // preselects.
        Jobs.post("AEBindBank?", "Token", token, "FLnkID", ZERO, "Cardholder", "推广员", "BankCardNumber", "6222020200110001111", "BankName", "工商银行");
        Jobs.post("AEBindBank?", "Token", token, "FLnkID", ZERO, "Cardholder", "推广员", "BankCardNumber", "6222020200110002222", "BankName", "工商银行");
        int before = records(token).size();
        try {
            IncomeActivity withdraw = Jobs.start(IncomeActivity.class, new Intent());
            Jobs.waitFor(() -> "工商银行".contentEquals(withdraw.incomeXzbank.getText()));
            withdraw.incomeEdittext.setText("100");
            Jobs.tap(withdraw.incomeButton);
            Jobs.waitFor(() -> withdraw.incomeEdittext.length() == 0);
            // Half a second lets any second request from the one tap reach the server before the
            // records are counted.
            Thread.sleep(500);
            // Counting against before keeps the seeded promoter's earlier records out of the
            // check.
            assertEquals(before + 1, records(token).size());
        } finally {
            // Removes every card whatever happens, because
            // cardNumberNeedsAHolderSixteenDigitsAndABank expects the promoter to hold none.
            for (JsonElement card : cards(token)) {
                Jobs.post("DelBindBank?", "Token", token, "BindBankGuid", card.getAsJsonObject().get("FLnkID").getAsString());
            }
        }
    }

    @Test
    public void twoCardsUnboundBeforeTheRepliesBothGo() {
        String token = newDoctor();
        Jobs.post("AEBindBank?", "Token", token, "FLnkID", ZERO, "Cardholder", "医生", "BankCardNumber", "6222020200110003333", "BankName", "工商银行");
        Jobs.post("AEBindBank?", "Token", token, "FLnkID", ZERO, "Cardholder", "医生", "BankCardNumber", "6222020200110004444", "BankName", "建设银行");
        BankActivity bank = Jobs.start(BankActivity.class, new Intent());
        Jobs.waitFor(() -> bank.list.size() == 2);
        bank.bankXrecyclerview.measure(0, 0);
        bank.bankXrecyclerview.layout(0, 0, 1080, 1920);
        // Both rows are unbound back to back, without waiting for a reply in between. Both
        // deletions must reach the server and empty the list.
        for (int row = 0; row < 2; row++) {
            bank.bankXrecyclerview.getChildAt(row).findViewById(R.id.bank_relative).performLongClick();
            bank.bankAdapter.mPopupWindow.getContentView().findViewById(R.id.menu_item2).performClick();
        }
        Jobs.waitFor(() -> cards(token).size() == 0);
        Jobs.waitFor(() -> bank.list.isEmpty());
    }

    @Test
    public void thePromotersUpdateIsSavedInTheAppsOwnFiles() {
        Jobs.logIn(PROMOTER, "123456");
        // Publishes release 2 for this test; finally restores release 1 whatever happens.
        server.Releases.publish(2);
        try {
            // Storage permissions and mounted external storage are set before the host starts.
            Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE);
            org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
            PromoterActivity host = Jobs.start(PromoterActivity.class, new Intent());
            Jobs.tap(host.promoterBtn4);
            com.teltelix.aiyuehealth.fragment.promoterfragment.PromoterFragment4 shop =
                    (com.teltelix.aiyuehealth.fragment.promoterfragment.PromoterFragment4) host.list.get(1);
            // Waits for the update popup on the shop tab, which is page index 1 of the host.
            Jobs.waitFor(() -> shop.popupWindow != null);
            Jobs.tap(shop.successpopupwindow_linear);
            // The button reads 立即更新 once the download ends; the file named 1 must then hold 4096
            // bytes.
            Jobs.waitFor(() -> "立即更新".equals(shop.successpopupwindow_linear_text.getText().toString()));
            assertEquals(4096, new File(shop.mSavePath, "1").length());
            assertEquals(new File(host.getFilesDir(), "oil").getPath(), shop.mSavePath); // other apps can't change it there
        } finally {
            server.Releases.publish(1);
        }
    }

    @Test
    public void cardNumberNeedsAHolderSixteenDigitsAndABank() {
        String token = Jobs.logIn(PROMOTER, "123456");
        // Opened with FLnkID alone, so each save tap meets the next empty field in turn.
        AddBankActivity add = Jobs.start(AddBankActivity.class, new Intent().putExtra("FLnkID", ZERO));
        add.addbankBc.performClick();
        assertEquals("请输入持卡人姓名", ShadowToast.getTextOfLatestToast());
        add.addBankName.setText("推广员");
        add.addbankBc.performClick();
        assertEquals("请输入持卡人银行卡号", ShadowToast.getTextOfLatestToast());
        // 15 digits (622202020011223) are refused as incomplete. 16 digits pass on to the bank
        // check, the last rule.
        add.showResult.setText("622202020011223");
        add.addbankBc.performClick();
        assertEquals("请输入完整银行卡号", ShadowToast.getTextOfLatestToast());
        add.showResult.setText("6222020200112233");
        add.addbankBc.performClick();
        assertEquals("请输入开户银行", ShadowToast.getTextOfLatestToast());
        // No refusal finishes the screen or stores a card.
        assertTrue(!add.isFinishing());
        assertEquals(0, cards(token).size());
    }

    @Test
    public void promoterReadsArticlesAndSeesTheOrderCount() {
        String token = Jobs.logIn(PROMOTER, "123456");
        PromoterActivity host = Jobs.start(PromoterActivity.class, new Intent());
        Jobs.tap(host.promoterBtn2);
        PromoterFragment2 articles = (PromoterFragment2) host.list.get(0);
        // Waits for the tab adapter and for some TabFragment1 whose list has items; the first such
        // tab is the one used below.
        Jobs.waitFor(() -> articles.myTabPageAdapter != null && articles.getChildFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof TabFragment1 && !((TabFragment1) f).list.isEmpty()));
        TabFragment1 tab = (TabFragment1) articles.getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof TabFragment1 && !((TabFragment1) f).list.isEmpty()).findFirst().get();
        while (Jobs.nextStarted(host) != null) {
            // earlier screens' starts
        }
        tab.tabfragment1Recycler.measure(0, 0);
        tab.tabfragment1Recycler.layout(0, 0, 1080, 1920);
        // Clicks the first visible item with a click listener, over each row and its three item
        // layouts. The labelled break leaves both loops at once.
        rows:
        for (int i = 0; i < tab.tabfragment1Recycler.getChildCount(); i++) {
            for (int id : new int[]{R.id.tabfragment_adap1, R.id.tabfragment_adap2, R.id.tabfragment_adap3}) {
                View item = tab.tabfragment1Recycler.getChildAt(i).findViewById(id);
                if (item != null && item.getVisibility() == View.VISIBLE && item.hasOnClickListeners()) {
                    item.performClick();
                    break rows;
                }
            }
        }
        // Once the detail arrives, WebActivity is started as 资讯详情 for the clicked article, whose
        // index the tab keeps in listpost.
        Jobs.waitFor(() -> tab.tabFragmentDetailBeanarray != null);
        Intent web = Jobs.nextStarted(host);
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("资讯详情", web.getStringExtra("type"));
        assertEquals(tab.list.get(tab.listpost).getFLnkID(), web.getStringExtra("RelationGuid"));

        Jobs.tap(host.promoterBtn5);
        // The pager's bottom meets the tab bar's top, so pages and tabs do not overlap.
        assertEquals(host.promoterShow.getBottom(), host.promoterRadio.getTop());
        PromoterFragment3 me = (PromoterFragment3) host.list.get(2);
        // The 我的订单 count must equal what OrderNum answers for OrderState 7.
        String count = Jobs.post("OrderNum?", "Token", token, "OrderState", "7").get("data").getAsString();
        Jobs.waitFor(() -> count.contentEquals(me.promoter3DdText.getText()));
    }

    @Test
    public void articleTabsComeBackAfterRecreationAndLateRepliesAreDropped() {
        Jobs.logIn(PROMOTER, "123456");
        // The controller is built here rather than with Jobs.start, so the test can recreate and
        // then destroy the activity.
        org.robolectric.android.controller.ActivityController<PromoterActivity> screen =
                org.robolectric.Robolectric.buildActivity(PromoterActivity.class, new Intent()).setup();
        Jobs.tap(screen.get().promoterBtn2);
        // Looks the tab up afresh on each call through the current activity's fragments, since
        // recreate replaces the activity and its fragments.
        java.util.function.Supplier<TabFragment1> shownTab = () -> screen.get().getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof PromoterFragment2).flatMap(f -> f.getChildFragmentManager().getFragments().stream())
                .filter(f -> f instanceof TabFragment1 && !((TabFragment1) f).list.isEmpty()).map(f -> (TabFragment1) f).findFirst().orElse(null);
        Jobs.waitFor(() -> shownTab.get() != null);
        // The tab's type is kept to compare with the page rebuilt after recreation.
        String type = shownTab.get().type;
        // rotation: the system makes the tab pages again through their empty constructor
        screen.recreate();
        Jobs.tap(screen.get().promoterBtn2);
        Jobs.waitFor(() -> shownTab.get() != null);
        assertEquals(type, shownTab.get().type);
        // replies that come after the screen is gone are dropped
        TabFragment1 tab = shownTab.get();
        PromoterFragment2 articles = (PromoterFragment2) tab.getParentFragment();
        // After destroy, the dictionary and article replies are delivered directly. They must not
        // throw, and the tab's recycler field stays null.
        screen.pause().stop().destroy();
        articles.VDict(new com.google.gson.Gson().fromJson("{status:200,data:[{DictName:'健康',OrderID:1}]}", com.teltelix.aiyuehealth.bean.DictBean.class));
        tab.VArticle(new com.google.gson.Gson().fromJson("{status:200,data:'[]'}", com.teltelix.aiyuehealth.bean.GoodsBean.class));
        assertNull(tab.tabfragment1Recycler);
    }

    @Test
    public void doctorAndPromoterMePages() throws Exception {
        Jobs.logIn(DOCTOR, "123456");
        DoctorActivity host = Jobs.start(DoctorActivity.class, new Intent());
        Jobs.tap(host.doctorBtn2);
        Jobs.tap(host.doctorBtn5);
        DoctorFragment3 doctor = (DoctorFragment3) host.list.get(4);
        // The department text is waited for as the sign that the doctor's profile has loaded.
        Jobs.waitFor(() -> doctor.doctor3Zhiwu.getText().toString().equals("心血管科"));
        assertEquals("王医生", doctor.doctor3Name.getText().toString());
        assertEquals("主任医师", doctor.doctor3Zhiwei.getText().toString());
        assertTrue(doctor.doctor3SrText.getText().toString().startsWith("￥"));
        // a small avatar, every row with its word, the tabs under the pages
        assertTrue(doctor.doctor3Image.getHeight() * 4 < doctor.getView().getHeight());
        rowsRead(doctor.doctor3XinxiLinear, doctor.doctor3SrLinear, doctor.doctor3HzLinear, doctor.doctor3YsLinear, doctor.doctor3Yqm,
                doctor.doctor3Yinhang, doctor.doctor3Dingdan, doctor.doctor3Shouchang, doctor.doctor3Shoujihao, doctor.doctor3Mima,
                doctor.doctor3Msgtixing, doctor.doctor3Qingchuhuancun, doctor.doctor3Lxkf, doctor.doctor3Bangzhufankui, doctor.doctor3Guanyv, doctor.doctor3Tuichudneglu);
        assertTrue(Jobs.texts(doctor.getView()).containsAll(java.util.Arrays.asList("我的订单", "修改密码", "联系客服", "关于我们", "退出登录")));
        // The pager ends where the tab bar starts, and the tab bar ends at the bottom of its
        // parent.
        assertEquals(host.doctorViewpagerShow.getBottom(), host.radioDoctor.getTop());
        assertEquals(((View) host.radioDoctor.getParent()).getHeight(), host.radioDoctor.getBottom());

        // clear cache: the label shows what the cache holds, and nothing once cleared
        java.io.File cached = new java.io.File(Jobs.context().getCacheDir(), "page.bin");
        // A file of 5 × 1024 bytes goes into the cache directory. Switching tabs away and back
        // refreshes the label to 5120 / 1024 = 5.00KB.
        java.nio.file.Files.write(cached.toPath(), new byte[5 * 1024]);
        Jobs.tap(host.doctorBtn2);
        Jobs.tap(host.doctorBtn5);
        assertEquals("5.00KB", doctor.doctor3Huancundaixao.getText().toString());
        // Clearing resets the label to 0KB and deletes the file.
        Jobs.tap(doctor.doctor3Qingchuhuancun);
        assertEquals("0KB", doctor.doctor3Huancundaixao.getText().toString());
        assertFalse(cached.exists());

        // Logging in as the promoter replaces the doctor for the screens opened next.
        Jobs.logIn(PROMOTER, "123456");
        PromoterFragment3 promoter = promoterMe();
        assertEquals("推广员", promoter.promoter3Name.getText().toString());
        assertTrue(promoter.promoter3SrText.getText().toString().startsWith("￥"));
        assertTrue(promoter.promoter3Image.getHeight() * 4 < promoter.getView().getHeight());
        rowsRead(promoter.promoter3XinxiLinear, promoter.promoter3SrLinear, promoter.promoter3YsLinear, promoter.promoter3Dingdan,
                promoter.promoter3Yqm, promoter.promoter3Bangdingzhanghu, promoter.promoter3Shouchang, promoter.promoter3Mima,
                promoter.promoter3Msgtixing, promoter.promoter3Qingchuhuancun, promoter.promoter3Bangzhufankui, promoter.promoter3Guanyv, promoter.promoter3Tuichudneglu);
        assertTrue(Jobs.texts(promoter.getView()).containsAll(java.util.Arrays.asList("已推广", "我的订单", "修改密码", "退出登录")));
    }

    /** Each row is shown and says what it is. */
    private static void rowsRead(View... rows) {
        for (View row : rows) {
            assertTrue(Jobs.shown(row) && !Jobs.texts(row).isEmpty());
        }
    }

    @Test
    public void doctorSavesTheProfileAgainWithoutANewAvatar() throws IOException {
        String token = newDoctor();
        Jobs.start(com.teltelix.aiyuehealth.activity.SplashActivity.class, new Intent()); // the app's start asks "Settrings"
        Jobs.waitFor(() -> !AppUtils.getSettings(Jobs.context()).isEmpty());
        // Saves the profile twice: the first pass picks a new picture, the second keeps the one
        // the screen loaded.
        for (String name : new String[]{"李医生", "赵医生"}) {
            DoctorFragment3 page = doctorMe();
            page.doctor3XinxiLinear.performClick();
            MEDocrtorFGActivity profile = Jobs.start(MEDocrtorFGActivity.class, Jobs.nextStarted(page.getActivity()));
            Jobs.waitFor(() -> profile.addressBeanList.size() > 0);
            if (name.equals("李医生")) {
                profile.medoctoractivityTiaozhuan.performClick();
                File photo = File.createTempFile("pic", ".jpeg", Jobs.context().getCacheDir());
                // The picture's bytes are the text doctor-photo, so the server's copy can be
                // recognised afterwards.
                Files.write(photo.toPath(), "doctor-photo".getBytes("UTF-8"));
                Shadows.shadowOf(profile).receiveResult(Jobs.nextStarted(profile), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
            } else { // the avatar the screen loaded is the file sent again
                Jobs.waitFor(() -> profile.medoctoractivityImage1.getDrawable() != null);
            }
            profile.medoctoractivityNicheng.setText(name);
            profile.addshipaddressDelete.performClick();
            Jobs.waitFor(profile::isFinishing);
        }
        JsonObject detail = me(token).getAsJsonObject("detail");
        assertEquals("赵医生", detail.get("NickName").getAsString());
        // The stored photo is fetched over HTTP from the server base plus PhotoUrl;
        // try-with-resources closes the response.
        okhttp3.Request get = new okhttp3.Request.Builder().url(Jobs.server() + detail.get("PhotoUrl").getAsString()).build();
        try (okhttp3.Response r = new okhttp3.OkHttpClient().newCall(get).execute()) {
            assertEquals("doctor-photo", r.body().string()); // the picture picked the first time
        }
    }
}
