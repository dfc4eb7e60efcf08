/*
 * Drives the account screens under Robolectric against the server that Jobs reaches, then checks
 * each outcome twice: in the app, through toasts, started activities and stored preferences, and
 * on the server, by posting to it directly. The seeded accounts 13900000001 (doctor, invite code
 * 200001) and 13900000002 (promoter), both with password 123456, appear across tests, while new
 * users get numbers from newPhone so registrations don't clash with earlier ones. Server state
 * carries over between tests, so tests that publish release 2 rely on the After method publishing
 * 1 again. A second After method clears FileProvider's static path cache.
 */
package com.teltelix.aiyuehealth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.teltelix.aiyuehealth.activity.LogeActivity;
import com.teltelix.aiyuehealth.activity.LunboActivity;
import com.teltelix.aiyuehealth.activity.RegisterActivity;
import com.teltelix.aiyuehealth.activity.ResetActivity;
import com.teltelix.aiyuehealth.activity.SplashActivity;
import com.teltelix.aiyuehealth.activity.WebActivity;
import com.teltelix.aiyuehealth.activity.doctor.DoctorActivity;
import com.teltelix.aiyuehealth.activity.patient.ShowActivity;
import com.teltelix.aiyuehealth.activity.patient.my.EditPhoneActivity;
import com.teltelix.aiyuehealth.activity.promoter.PromoterActivity;
import com.teltelix.aiyuehealth.fragment.doctorfragment.DoctorFragment3;
import com.teltelix.aiyuehealth.fragment.patientfragment.Fragment5;
import com.teltelix.aiyuehealth.fragment.promoterfragment.PromoterFragment3;
import com.teltelix.aiyuehealth.util.SharedPreferencesUtils;
import com.teltelix.aiyuehealth.zxing.android.CaptureActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;

import app.util.AppUtils;

/** Agreement, intro, register, log in, version check, reset password, change phone, log out. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    /**
     * Prefixes "136" to the last eight decimal digits of nanoTime, zero-padded, to make an
     * 11-digit number. For example, a nanoTime ending in 00012345 gives 13600012345.
     */
    private static String newPhone() {
        return String.format("136%08d", System.nanoTime() % 100000000L);
    }

    private static String pref(String key) {
        // String.valueOf over a default of "" turns a missing key into "", which is what the
        // logout checks compare against.
        return String.valueOf(SharedPreferencesUtils.getParam(Jobs.context(), key, ""));
    }

    private static String toast() {
        // Gives the text of the most recent toast, or null when none has been shown, which the
        // waits at 461 guard against.
        return ShadowToast.getTextOfLatestToast();
    }

    private static String started(Activity activity) {
        // Yields the class name of the next activity the given one started, or null when it
        // started none.
        Intent next = Jobs.nextStarted(activity);
        return next == null ? null : next.getComponent().getClassName();
    }

    private static JsonObject login(String phone, String password) {
        // Logs in by posting straight to the server, bypassing the UI, and returns the JSON body;
        // tests read token, regID, status or msg from it.
        return Jobs.post("UserLogin?", "MobileNo", phone, "PassWord", password, "Type", "1");
    }

    private static LogeActivity loginScreen() {
        LogeActivity loge = Jobs.start(LogeActivity.class, new Intent());
        // Waits until the screen's list is filled and logeLinear has a drawable, so the form is
        // loaded before any field is touched.
        Jobs.waitFor(() -> !loge.list.isEmpty() && loge.logeLinear.getDrawable() != null);
        assertTrue(Jobs.shown(loge.logePhone));
        return loge;
    }

    @Test
    public void agreementLinksOfTheFirstRunPopupOpenTheAgreementPages() {
        // Called before the splash is built; the same call later gives the base URL that each
        // loaded page is compared against.
        Jobs.server();
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
        // Focus is given to the window before the test reads the splash's popupWindow.
        controller.windowFocusChanged(true);
        SplashActivity splash = controller.get();
        // Waits until both the splash list and the stored settings are filled, after which the
        // popup text is read.
        Jobs.waitFor(() -> !splash.list.isEmpty() && !AppUtils.getSettings(splash).isEmpty());
        TextView text = splash.popupWindow.getContentView().findViewById(R.id.popupwindow_activity_splash_text1);
        Spanned spanned = (Spanned) text.getText();
        ClickableSpan[] links = spanned.getSpans(0, spanned.length(), ClickableSpan.class);
        // Spans come back in no set order, so they are sorted by start offset to line links[0] and
        // links[1] up with the two entries of pages.
        Arrays.sort(links, (a, b) -> spanned.getSpanStart(a) - spanned.getSpanStart(b));
        String[][] pages = {{"服务协议", "h5/agreement.html"}, {"隐私政策", "h5/privacy.html"}};
        for (int i = 0; i < pages.length; i++) {
            // Each link covers exactly the page title wrapped in 《》, so the clickable text is
            // checked along with its target.
            assertEquals("《" + pages[i][0] + "》", spanned.subSequence(spanned.getSpanStart(links[i]), spanned.getSpanEnd(links[i])).toString());
            links[i].onClick(text);
            Intent page = Jobs.nextStarted(splash);
            assertEquals(WebActivity.class.getName(), page.getComponent().getClassName());
            // The title travels as the "type" extra, and WebActivity shows it in its header and
            // loads the server base plus the page path.
            assertEquals(pages[i][0], page.getStringExtra("type"));
            WebActivity web = Jobs.start(WebActivity.class, page);
            assertEquals(pages[i][0], web.webviewTexttoubu.getText().toString());
            assertEquals(Jobs.server() + pages[i][1], shadowOf(web.webView).getLastLoadedUrl());
        }
        // Following both links leaves the first-run popup open.
        assertTrue(splash.popupWindow.isShowing());
    }

    @Test
    public void introPagesLeadToLoginFromTheThirdPage() {
        LunboActivity lunbo = Jobs.start(LunboActivity.class, new Intent());
        // Moving to page index 1 checks the second radio button, so the indicator follows the
        // pager.
        assertEquals(3, lunbo.viewpagerId.getAdapter().getCount());
        lunbo.viewpagerId.setCurrentItem(1);
        assertEquals(R.id.lunbo_radio2, lunbo.lunboRadio.getCheckedRadioButtonId());
        for (int i = 0; i < 3; i++) {  // each intro page shows its picture
            android.widget.ImageView page = (android.widget.ImageView) lunbo.list.get(i).getView();
            assertTrue(Jobs.shown(page) && page.getDrawable() != null);
        }
        // Earlier pages start nothing; only reaching index 2 opens LogeActivity and finishes the
        // intro.
        assertNull(Jobs.nextStarted(lunbo));
        lunbo.viewpagerId.setCurrentItem(2);
        assertEquals(LogeActivity.class.getName(), started(lunbo));
        assertTrue(lunbo.isFinishing());
    }

    /**
     * Fills and submits the registration form. RegisterYisheng is tapped first for a doctor, the
     * check box is ticked, and Fscode is tapped before the code 1234 is typed. RegisterYqm gets
     * the invite code, and RegisterTj is tapped last. It returns without waiting, so each caller
     * waits for its own outcome.
     */
    private RegisterActivity register(String phone, String password, boolean doctor, String inviteCode) {
        RegisterActivity reg = Jobs.start(RegisterActivity.class, new Intent());
        Jobs.waitFor(() -> reg.RegisterLinear.getDrawable() != null);
        if (doctor) {
            Jobs.tap(reg.RegisterYisheng);
        }
        assertTrue(Jobs.shown(reg.RegisterPhone));
        reg.RegisterPhone.setText(phone);
        reg.RegisterPwd.setText(password);
        reg.registerCheck.setChecked(true);
        Jobs.tap(reg.registerFscode);
        reg.registerCod.setText("1234");
        reg.RegisterYqm.setText(inviteCode);
        Jobs.tap(reg.RegisterTj);
        return reg;
    }

    @Test
    public void registerAPatientAndADoctorWithTypedAndScannedInviteCodes() throws Exception {
        // Invite counts are read before registering so each registration can be shown to add
        // exactly one: regID 1 for patients, 2 for doctors.
        int patients = invited("1");
        int doctors = invited("2");
        String patient = newPhone();
        RegisterActivity reg = register(patient, "abc123", false, "200001");
        Jobs.waitFor(reg::isFinishing);
        assertEquals("注册成功！", toast());
        // The regID that login returns confirms the role the patient was registered with.
        assertEquals(1, login(patient, "abc123").get("regID").getAsInt());
        assertEquals(patients + 1, invited("1"));

        // the doctor scans the QR code of the doctor who invites him
        RegisterActivity doc = Jobs.start(RegisterActivity.class, new Intent());
        // The camera permission is granted before the tap, so RegisterXiangji starts
        // CaptureActivity for a result.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Jobs.tap(doc.RegisterXiangji);
        Intent scan = shadowOf(doc).getNextStartedActivityForResult().intent;
        assertEquals(CaptureActivity.class.getName(), scan.getComponent().getClassName());
        // The QR text is an invite page URL whose code parameter is encryptDes of the seeded
        // doctor's phone, with TOKENS=200001. The assertion at 379 shows that the TOKENS value
        // ends up in the invite field.
        String qr = Jobs.server() + "h5/invite.html?code=" + AppUtils.encryptDes("13900000001") + "&TOKENS=200001";
        // The capture screen gets the saved PNG's path under IMAGE_PATH_KEY, and the next line
        // expects it to finish at once with a result.
        scan.putExtra(CaptureActivity.IMAGE_PATH_KEY, qrImage(qr));
        CaptureActivity capture = Jobs.start(CaptureActivity.class, scan);
        assertTrue(capture.isFinishing());
        // The capture result is handed back to the register screen by hand with receiveResult.
        shadowOf(doc).receiveResult(scan, Activity.RESULT_OK, shadowOf(capture).getResultIntent());
        assertEquals("200001", doc.RegisterYqm.getText().toString());

        String doctor = newPhone();
        Jobs.tap(doc.RegisterYisheng);
        doc.RegisterPhone.setText(doctor);
        doc.RegisterPwd.setText("abc123");
        doc.registerCheck.setChecked(true);
        Jobs.tap(doc.registerFscode);
        doc.registerCod.setText("1234");
        Jobs.tap(doc.RegisterTj);
        Jobs.waitFor(doc::isFinishing);
        // This doctor used no code, only the scanned invite, and is still counted under regID 2
        // for the seeded doctor.
        assertEquals(2, login(doctor, "abc123").get("regID").getAsInt());
        assertEquals(doctors + 1, invited("2"));
    }

    @Test
    public void scanningAQrCodeThatIsNoInviteLeavesTheInviteCodeEmpty() throws Exception {
        // QR text that is no invite URL, such as "12345", gives a result that leaves the invite
        // field as "".
        RegisterActivity reg = Jobs.start(RegisterActivity.class, new Intent());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Jobs.tap(reg.RegisterXiangji);
        Intent scan = shadowOf(reg).getNextStartedActivityForResult().intent;
        scan.putExtra(CaptureActivity.IMAGE_PATH_KEY, qrImage("12345"));
        CaptureActivity capture = Jobs.start(CaptureActivity.class, scan);
        shadowOf(reg).receiveResult(scan, Activity.RESULT_OK, shadowOf(capture).getResultIntent());
        assertEquals("", reg.RegisterYqm.getText().toString());
    }

    /** How many users of this role the seeded doctor (invite code 200001) has invited, as the server counts them. */
    private static int invited(String regID) {
        // Logs in as the seeded doctor on each call, so the count always uses a fresh token.
        String doctor = login("13900000001", "123456").get("token").getAsString();
        return Jobs.post("InviteUserNum?", "Token", doctor, "RegID", regID).get("data").getAsInt();
    }

    private static String qrImage(String text) throws Exception {
        // Encodes the text as a 300 × 300 QR matrix, and each module becomes one pixel.
        BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300);
        int[] pixels = new int[300 * 300];
        for (int y = 0; y < 300; y++) {
            for (int x = 0; x < 300; x++) {
                // Pixels are stored row by row, so (x = 5, y = 2) lands at index 2 × 300 + 5 =
                // 605. Set modules are opaque black and the rest opaque white.
                pixels[y * 300 + x] = m.get(x, y) ? 0xff000000 : 0xffffffff;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(pixels, 300, 300, Bitmap.Config.ARGB_8888);
        // The PNG goes to a temporary file in the app's cache directory, and its absolute path is
        // what CaptureActivity is given.
        File file = File.createTempFile("invite", ".png", Jobs.context().getCacheDir());
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getAbsolutePath();
    }

    @Test
    public void logInByPasswordAndByCodeLandsOnTheHomeOfTheRole() {
        // Each case holds a seeded phone, the identity that should be stored and the home activity
        // that should open after a password login.
        String[][] cases = {{"13900000001", "医生", DoctorActivity.class.getName()},
                {"13900000002", "推广员", PromoterActivity.class.getName()}};
        for (String[] c : cases) {
            LogeActivity loge = loginScreen();
            loge.logeCheck.setChecked(true);
            loge.logePhone.setText(c[0]);
            loge.logePwd.setText("123456");
            Jobs.tap(loge.logeTj);
            Jobs.waitFor(loge::isFinishing);
            assertEquals(c[2], started(loge));
            assertEquals(c[1], pref("identity"));
            assertFalse(pref("token").isEmpty());
        }

        String patient = newPhone();
        // The patient is registered straight on the server with RegID 1, so only the code login is
        // driven through the UI.
        Jobs.post("UserReg?", "MobileNo", patient, "PassWord", "abc123", "RegID", "1");
        LogeActivity loge = loginScreen();
        loge.logeCheck.setChecked(true);
        // After logeYonghu is tapped, the form is filled with the Fscode and Cod fields instead of
        // a password.
        Jobs.tap(loge.logeYonghu);
        loge.logePhone.setText(patient);
        Jobs.tap(loge.logeFscode);
        loge.logeCod.setText("1234");
        Jobs.tap(loge.logeTj);
        Jobs.waitFor(loge::isFinishing);
        assertEquals(ShowActivity.class.getName(), started(loge));
        assertEquals("患者", pref("identity"));
        // The stored token must belong to this patient, as the Me endpoint returns the same phone
        // number.
        assertEquals(patient, Jobs.post("Me?", "Token", pref("token")).getAsJsonObject("user").get("MobileNo").getAsString());

        // one-click login: the stand-in answers a failure, which the screen shows; nobody is logged in
        LogeActivity one = loginScreen();
        // One-click login must end in an error toast, with no activity started and the login
        // screen left open.
        Jobs.tap(one.logeTheOneLoge);
        Jobs.waitFor(() -> toast() != null && toast().contains("一键登录不可用"));
        assertNull(Jobs.nextStarted(one));
        assertFalse(one.isFinishing());
    }

    @Test
    public void versionCheckOnTheLoginScreenOffersTheUpdate() {
        Jobs.server();
        // The other tests rely on publish(1) in the After method to undo this.
        server.Releases.publish(2); // newer than the app's 1
        ActivityController<LogeActivity> controller = Robolectric.buildActivity(LogeActivity.class).setup();
        controller.windowFocusChanged(true);
        LogeActivity loge = controller.get();
        Jobs.waitFor(() -> loge.popupWindow != null);
        assertTrue(loge.popupWindow.isShowing());
        assertTrue(Jobs.texts(loge.popupWindow.getContentView()).contains("发现新版本"));
        Jobs.tap(loge.successpopupwindow_linear);  // 立即更新: without the storage permission it asks for it
        // The button's label changes to the in-progress text, showing the tap was taken.
        assertEquals("更新中…", loge.successpopupwindow_linear_text.getText().toString());
    }

    @Test
    public void theUpdateDownloadsOnceTheAskedStoragePermissionIsGranted() {
        Jobs.server();
        server.Releases.publish(2);
        // External storage is reported as mounted before the activity is built.
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
        ActivityController<LogeActivity> controller = Robolectric.buildActivity(LogeActivity.class).setup();
        controller.windowFocusChanged(true);
        LogeActivity loge = controller.get();
        Jobs.waitFor(() -> loge.popupWindow != null);
        Jobs.tap(loge.successpopupwindow_linear);  // asks for the storage permission
        String[] storage = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(storage);
        // Request code 100 with results of 0, PERMISSION_GRANTED, for both permissions. Storage
        // permissions are granted on the shadow application first.
        loge.onRequestPermissionsResult(100, storage, new int[]{0, 0});  // both granted
        Jobs.waitFor(() -> "立即更新".equals(loge.successpopupwindow_linear_text.getText().toString()));
        // The download is done once the label is back, and the saved file "1" must be 4096 bytes
        // long.
        assertEquals(4096, new File(loge.mSavePath, "1").length());
    }

    /**
     * Asks for a code, types 1234 and the new password, submits, then waits for the screen to
     * finish and expects the success toast.
     */
    private static void reset(ResetActivity reset, String password) {
        Jobs.tap(reset.resetFscode);
        reset.resetCod.setText("1234");
        reset.resetPwd.setText(password);
        Jobs.tap(reset.resetTj);
        Jobs.waitFor(reset::isFinishing);
        assertEquals("密码重置成功！", toast());
    }

    @Test
    public void resetThePasswordFromLoginAndFromTheMePage() {
        String phone = newPhone();
        Jobs.post("UserReg?", "MobileNo", phone, "PassWord", "abc123", "RegID", "1");
        LogeActivity loge = loginScreen();
        loge.logeCheck.setChecked(true);
        // Reset is opened from the login screen through logeWjpwd, where the phone is typed into
        // resetPhoneEdit.
        Jobs.tap(loge.logeWjpwd);
        Intent fromLogin = Jobs.nextStarted(loge);
        ResetActivity reset = Jobs.start(ResetActivity.class, fromLogin);
        assertTrue(Jobs.shown(reset.resetPhoneEdit));
        reset.resetPhoneEdit.setText(phone);
        reset(reset, "new456");
        assertEquals(200, login(phone, "new456").get("status").getAsInt());

        // Jobs.logIn returns the token (see 554), so the Me page below loads for this user.
        Jobs.logIn(phone, "new456");
        ShowActivity show = Jobs.start(ShowActivity.class, new Intent());
        show.radioBtn5.performClick();
        Fragment5 me = (Fragment5) show.list.get(4);
        // Waits until Fragment5 has loaded this user's phone before opening its reset link.
        Jobs.waitFor(() -> phone.equals(me.phones));
        me.getView().findViewById(R.id.fragment5_xgmima).performClick();
        ResetActivity fromMe = Jobs.start(ResetActivity.class, Jobs.nextStarted(show));
        // Opened from the Me page, the phone is shown masked, keeping the first three digits and
        // those from index 7. For example, 13612345678 shows as 136****5678.
        assertEquals(phone.substring(0, 3) + "****" + phone.substring(7), fromMe.resetPhone.getText().toString());
        reset(fromMe, "new789");
        assertEquals(200, login(phone, "new789").get("status").getAsInt());
        // After the second reset, the first new password is refused.
        assertEquals("账号或密码错误！", login(phone, "new456").get("msg").getAsString());
    }

    @Test
    public void changeTheBoundPhoneNumber() {
        String phone = newPhone();
        Jobs.logIn(phone, "abc123");
        String other = newPhone();
        EditPhoneActivity edit = Jobs.start(EditPhoneActivity.class, new Intent().putExtra("editphone", phone));
        edit.editphoneNewPhone.setText(other);
        Jobs.tap(edit.editphoneFscode);
        edit.editphoneCod.setText("1234");
        Jobs.tap(edit.editphoneButton);
        // The change only goes ahead after the confirm button in the popup is pressed.
        Jobs.tap(edit.popupWindow.getContentView().findViewById(R.id.popupwind_queding));
        Jobs.waitFor(edit::isFinishing);
        assertEquals(LogeActivity.class.getName(), started(edit));
        // After the change the user is logged out: the token is cleared and login opens.
        assertEquals("", pref("token"));
        assertEquals(200, login(other, "abc123").get("status").getAsInt());
        // The old number is no longer registered, while the new one logs in with the same
        // password.
        assertEquals("该手机号未注册！", login(phone, "abc123").get("msg").getAsString());
    }

    @Test
    public void logOutFromTheMePageOfEachRole() {
        String patient = newPhone();
        String token = Jobs.logIn(patient, "abc123");
        ShowActivity show = Jobs.start(ShowActivity.class, new Intent());
        show.radioBtn5.performClick();
        Fragment5 f5 = (Fragment5) show.list.get(4);
        Jobs.waitFor(() -> f5.phones != null);
        f5.getView().findViewById(R.id.fragment5_tcdl).performClick();
        f5.popupWindow.getContentView().findViewById(R.id.popupwind_queding).performClick();
        loggedOut(show, token);

        token = Jobs.logIn("13900000001", "123456");
        DoctorActivity doctor = Jobs.start(DoctorActivity.class, new Intent());
        doctor.doctorBtn5.performClick();
        // The Me page sits at list index 4 for patients and doctors, but at index 2 for promoters
        // (575).
        DoctorFragment3 d3 = (DoctorFragment3) doctor.list.get(4);
        Jobs.waitFor(() -> d3.phones != null);
        d3.getView().findViewById(R.id.doctor3_tuichudneglu).performClick();
        d3.popupWindow.getContentView().findViewById(R.id.popupwind_queding).performClick();
        loggedOut(doctor, token);

        token = Jobs.logIn("13900000002", "123456");
        PromoterActivity promoter = Jobs.start(PromoterActivity.class, new Intent());
        promoter.promoterBtn5.performClick();
        PromoterFragment3 p3 = (PromoterFragment3) promoter.list.get(2);
        Jobs.waitFor(() -> p3.phones != null);
        p3.getView().findViewById(R.id.promoter3_tuichudneglu).performClick();
        p3.popupWindow.getContentView().findViewById(R.id.popupwind_queding).performClick();
        loggedOut(promoter, token);
    }

    private static void loggedOut(Activity home, String token) {
        // Shared ending of every logout. The home screen finishes and opens login, the stored
        // token becomes "", and the server answers 401 to the old token.
        Jobs.waitFor(home::isFinishing);
        assertEquals(LogeActivity.class.getName(), started(home));
        assertEquals("", pref("token"));
        assertEquals(401, Jobs.post("Me?", "Token", token).get("status").getAsInt());
    }

    @Test
    public void loginScreenChecksTheAgreementThePhoneTheCodeAndThePassword() {
        LogeActivity loge = loginScreen();
        loge.logePhone.setText("13900000001");
        loge.logePwd.setText("123456");
        // Agreement consent is checked first, so even valid credentials are refused until
        // logeCheck is ticked.
        loge.logeTj.performClick();
        assertEquals("请阅读并同意相关协议", toast());

        loge.logeCheck.setChecked(true);
        loge.logePhone.setText("");
        loge.logeTj.performClick();
        assertEquals("手机号码不为空", toast());

        loge.logePhone.setText("13900000001");
        loge.logePwd.setText("654321");
        loge.logeTj.performClick();
        // Wrong passwords and unknown numbers are only caught by the server, so their toasts are
        // awaited rather than read at once.
        Jobs.waitFor(() -> "账号或密码错误！".equals(toast()));
        loge.logePhone.setText(newPhone());
        loge.logeTj.performClick();
        Jobs.waitFor(() -> "该手机号未注册！".equals(toast()));
        assertFalse(loge.isFinishing());

        loge.logeYonghu.performClick();
        // Code mode checks the phone's format before sending a code: a number not starting with 1,
        // or one of only 10 digits, gives the same toast.
        loge.logePhone.setText("23900000001");
        loge.logeFscode.performClick();
        assertEquals("请正确手机号码", toast());
        loge.logePhone.setText("1390000000");
        loge.logeFscode.performClick();
        assertEquals("请正确手机号码", toast());
        loge.logePhone.setText("13900000001");
        loge.logeTj.performClick();
        assertEquals("请输入验证码", toast());
        // None of the failed attempts above started another screen.
        assertNull(Jobs.nextStarted(loge));
    }

    @Test
    public void registrationChecksTheFormAndRefusesADuplicateOrUnknownInviteCode() {
        RegisterActivity reg = Jobs.start(RegisterActivity.class, new Intent());
        reg.RegisterPhone.setText(newPhone());
        reg.RegisterPwd.setText("abc123");
        reg.RegisterTj.performClick();
        assertEquals("请同意条款事项", toast());
        reg.registerCheck.setChecked(true);
        // The password must be 6 to 15 characters: "abc12" (5) and "abcdefghij123456" (16) both
        // fail.
        reg.RegisterPwd.setText("abc12");
        reg.RegisterTj.performClick();
        assertEquals("密码长度仅支持6-15位", toast());
        reg.RegisterPwd.setText("abcdefghij123456");
        reg.RegisterTj.performClick();
        assertEquals("密码长度仅支持6-15位", toast());
        reg.RegisterPhone.setText("");
        reg.RegisterTj.performClick();
        assertEquals("手机号不能为空", toast());
        // Fscode checks the phone on its own: first for empty, then for a 10-digit number.
        reg.registerFscode.performClick();
        assertEquals("手机号码不能为空", toast());
        reg.RegisterPhone.setText("1390000000");
        reg.registerFscode.performClick();
        assertEquals("请输入正确手机号码", toast());

        RegisterActivity dup = register("13900000001", "abc123", false, "");
        Jobs.waitFor(() -> "该手机号已注册！".equals(toast()));
        assertFalse(dup.isFinishing());
        String phone = newPhone();
        // An unknown invite code 999999 for a doctor is refused by the server and leaves the
        // number unregistered, as the login check below shows.
        RegisterActivity bad = register(phone, "abc123", true, "999999");
        Jobs.waitFor(() -> "邀请码不存在！".equals(toast()));
        assertFalse(bad.isFinishing());
        assertEquals("该手机号未注册！", login(phone, "abc123").get("msg").getAsString());
    }

    @Test
    public void resetAndPhoneChangeCheckTheirFields() {
        // The "type" extra of "loge" opens the reset screen the way login does, with an editable
        // phone field.
        ResetActivity reset = Jobs.start(ResetActivity.class, new Intent().putExtra("type", "loge"));
        reset.resetFscode.performClick();
        assertEquals("手机号不能为空", toast());
        reset.resetPhoneEdit.setText("13900000001");
        reset.resetPwd.setText("12345");
        reset.resetCod.setText("1234");
        reset.resetTj.performClick();
        // A 5-character password is refused before the server is asked.
        assertEquals("密码长度不符合要求", toast());
        reset.resetPwd.setText("123456");
        reset.resetCod.setText("");
        reset.resetTj.performClick();
        assertEquals("验证码不能为空", toast());
        reset.resetPhoneEdit.setText(newPhone());
        reset.resetCod.setText("1234");
        reset.resetTj.performClick();
        Jobs.waitFor(() -> "该手机号未注册！".equals(toast()));
        assertFalse(reset.isFinishing());

        String phone = newPhone();
        Jobs.logIn(phone, "abc123");
        EditPhoneActivity edit = Jobs.start(EditPhoneActivity.class, new Intent().putExtra("editphone", phone));
        edit.editphoneFscode.performClick();
        assertEquals("新的手机号不能为空", toast());
        // The new number must differ from the current one, and the seeded promoter's number is
        // refused by the server as already registered.
        edit.editphoneNewPhone.setText(phone);
        edit.editphoneButton.performClick();
        assertEquals("手机号码不能一致", toast());
        edit.editphoneNewPhone.setText("13900000002");
        edit.editphoneCod.setText("1234");
        edit.editphoneButton.performClick();
        edit.popupWindow.getContentView().findViewById(R.id.popupwind_queding).performClick();
        Jobs.waitFor(() -> "该手机号已注册！".equals(toast()));
        assertFalse(edit.isFinishing());
    }

    @org.junit.After
    public void theAppsOwnVersionIsTheLatestAgain() {
        // Putting release 1 back keeps the later tests from seeing an update they didn't publish.
        server.Releases.publish(1);
    }

    /** FileProvider keeps the storage paths of the first test that used it; each test has its own. */
    @org.junit.After
    public void fileProviderForgetsThisTestsPaths() throws Exception {
        // sCache is a private static map inside FileProvider, so reflection is the only way to
        // empty it between tests.
        java.lang.reflect.Field cache = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((java.util.Map<?, ?>) cache.get(null)).clear();
    }

    @Test
    public void noUpdateForTheCurrentVersionAndANewerOneDownloadsToTheInstallStep() {
        Jobs.server();
        ActivityController<LogeActivity> controller = Robolectric.buildActivity(LogeActivity.class).setup();
        controller.windowFocusChanged(true);
        LogeActivity loge = controller.get();
        // With only release 1 published, the test waits a fixed 1.5 s and expects no update popup.
        long end = System.currentTimeMillis() + 1500;
        Jobs.waitFor(() -> System.currentTimeMillis() > end);
        assertNull(loge.popupWindow); // the app's version (manifest, BuildConfig) is the latest

        server.Releases.publish(2);
        // Storage permissions and a mounted state are set before the second check, so the tap
        // downloads at once without asking.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
        // Refocusing the window makes the login screen check for a new version again, now finding
        // release 2.
        controller.windowFocusChanged(true);
        Jobs.waitFor(() -> loge.popupWindow != null);
        Jobs.tap(loge.successpopupwindow_linear);
        Jobs.waitFor(() -> "立即更新".equals(loge.successpopupwindow_linear_text.getText().toString()));
        assertEquals(4096, new File(loge.mSavePath, "1").length());
        assertEquals(new File(loge.getFilesDir(), "oil").getPath(), loge.mSavePath); // the app's own files, which other apps can't change
        // Once downloaded, the next screen is the system setting for installing from unknown
        // sources.
        assertEquals(android.provider.Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, Jobs.nextStarted(loge).getAction());
    }
}
