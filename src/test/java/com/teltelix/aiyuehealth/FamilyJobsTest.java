/*
 * Drives the patient app's family, health-record and doctor screens under Robolectric against the
 * backend. Each test logs in as a new phone number and relies on that account starting with no
 * members, records or bound doctor. A test starts a screen through the Jobs helper, acts on its
 * public widgets, reads the intent a click fires with Jobs.nextStarted, then starts that intent as
 * the next screen, so a flow is checked one hop at a time. Results are confirmed on screen and by
 * querying the backend with the session token through list or Jobs.post. Screens that load in the
 * background are polled with Jobs.waitFor rather than assumed ready.
 */
package com.teltelix.aiyuehealth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.GridView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.luck.picture.lib.config.PictureConfig;
import com.teltelix.aiyuehealth.activity.patient.CLMeasureActivity;
import com.teltelix.aiyuehealth.activity.patient.ShowActivity;
import com.teltelix.aiyuehealth.activity.patient.family.AddFamilyActivity;
import com.teltelix.aiyuehealth.activity.patient.family.FamilyActivity;
import com.teltelix.aiyuehealth.activity.patient.my.AEBindDoctorActivity;
import com.teltelix.aiyuehealth.activity.patient.my.AddDoctorActivity;
import com.teltelix.aiyuehealth.activity.patient.my.FindDoctorActivity;
import com.teltelix.aiyuehealth.activity.patient.my.MyDoctorActivity;
import com.teltelix.aiyuehealth.activity.patient.show.AddMedicalExaminationReportActivity;
import com.teltelix.aiyuehealth.activity.patient.show.AddPastHistoryActivity;
import com.teltelix.aiyuehealth.activity.patient.show.AddQueryMedicationRecordActivity;
import com.teltelix.aiyuehealth.activity.patient.show.CKEssentialInformationActivity;
import com.teltelix.aiyuehealth.activity.patient.show.EssentialInformationActivity;
import com.teltelix.aiyuehealth.activity.patient.show.HealthDataActivity;
import com.teltelix.aiyuehealth.activity.patient.show.MedicalExaminationReportActivity;
import com.teltelix.aiyuehealth.activity.patient.show.MedicationRecordActivity;
import com.teltelix.aiyuehealth.activity.patient.show.MyFamilyRecordsActivity;
import com.teltelix.aiyuehealth.activity.patient.show.PastHistoryActivity;
import com.teltelix.aiyuehealth.activity.patient.show.QueryMedicationRecordActivity;
import com.teltelix.aiyuehealth.activity.patient.show.RecordsActivity;
import com.teltelix.aiyuehealth.activity.patient.show.ReportActivity;
import com.teltelix.aiyuehealth.activity.patient.show.ReportImageActivity;
import com.teltelix.aiyuehealth.fragment.patientfragment.Fragment3;

import app.util.AppUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** Family members, their health records and my doctor, as a logged-in patient. */
@RunWith(RobolectricTestRunner.class)
public class FamilyJobsTest {

    /**
     * Sent as DeviceGuid when the health-data test registers its device; only that test uses it.
     */
    private static final String BP = "90000000-0000-4000-8000-000000000001";
    /**
     * Sent as UserGuid in every list query and patient intent, and as FLnkID when addMember posts
     * a new member.
     */
    private static final String ME = "00000000-0000-0000-0000-000000000000";
    /**
     * Seed for the login phone suffix, taken from the clock modulo 100000 so separate runs tend to
     * start at different numbers; logIn increments it after each use. Values stay below 100000
     * plus the number of logins, so %08d pads them to eight digits.
     */
    private static int next = (int) (System.currentTimeMillis() % 100000);
    /**
     * Session token from the login before each test; list puts it first as the Token field, and
     * several tests pass it straight to Jobs.post.
     */
    private String token;

    /**
     * Runs before every test, so each test holds its own account: with next at 4242 the phone is
     * 13600004242, and the next login uses 13600004243.
     */
    @Before
    public void logIn() {
        token = Jobs.logIn("136" + String.format("%08d", next++), "123456");
    }

    /**
     * Posts to endpoint with Token first and the caller's key, value pairs after it, and returns
     * the data field parsed as a JSON array. The data is read as a string that holds JSON, so data
     * "[{...},{...}]" yields two elements, while a missing, non-primitive or non-array data yields
     * an empty array instead of an exception.
     */
    private JsonArray list(String endpoint, String... keysAndValues) {
        // Two slots more than the caller's pairs, for the token pair placed in front.
        String[] all = new String[keysAndValues.length + 2];
        all[0] = "Token";
        all[1] = token;
        System.arraycopy(keysAndValues, 0, all, 2, keysAndValues.length);
        JsonObject r = Jobs.post(endpoint, all);
        // getAsString throws on a JSON null or object, hence the isJsonPrimitive guard before it.
        String data = r.has("data") && r.get("data").isJsonPrimitive() ? r.get("data").getAsString() : "";
        return data.startsWith("[") ? JsonParser.parseString(data).getAsJsonArray() : new JsonArray();
    }

    /**
     * All members of the logged-in account; tests read get(0) assuming the new account holds only
     * the members the test added.
     */
    private JsonArray family() {
        return list("Family?", "UserGuid", ME);
    }

    /** Adds a member through the backend, as AddFamilyActivity does, and returns its FLnkID. */
    private String addMember(String name) {
        // Sex 1 and Relation 2 are the codes the form test sees stored for 男 and 父亲, so a member
        // added here reads back the same as one entered on the form.
        Jobs.post("AEFamily?", "Token", token, "FLnkID", ME, "Name", name, "Sex", "1", "Relation", "2",
                "Birthday", "1960-05-01", "Telephone", "13711112222", "IdCard", "110101196005010011", "Address", "北京市", "Height", "170");
        // The new member's id is taken from the last row, so this relies on the backend listing
        // members in the order they were added.
        JsonArray all = family();
        return all.get(all.size() - 1).getAsJsonObject().get("FLnkID").getAsString();
    }

    /** Lays the screen out so its list rows exist, then clicks the first view with the id. */
    private static void click(Activity screen, int id) {
        // Measuring from the decor view covers the whole window, so rows an adapter added after
        // the first layout pass get real views.
        View root = screen.getWindow().getDecorView();
        // Without the flag, a view measured before with the same specs can skip onMeasure, and a
        // list that received new data might not lay out its rows.
        forceLayout(root);
        // A fixed 1080 by 1920 pixel window, exact in both directions, gives list rows a real size
        // whatever the Robolectric display is.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        // findViewById returns the first match in tree order, which for a list is the first row;
        // performClick returns false when no click listener ran, so the assert also catches a row
        // not yet wired.
        assertTrue(root.findViewById(id).performClick());
    }

    /**
     * Depth first over the tree, marking each view before its children; a view that is not a
     * ViewGroup ends the recursion.
     */
    private static void forceLayout(View view) {
        view.forceLayout();
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                forceLayout(((android.view.ViewGroup) view).getChildAt(i));
            }
        }
    }

    /**
     * Extras for a patient-side screen: type 患者端, the account's UserGuid and a member's
     * FamilyGuid, which is null for the list screens that show every member.
     */
    private static Intent patient(String familyGuid) {
        return new Intent().putExtra("type", "患者端").putExtra("UserGuid", ME).putExtra("FamilyGuid", familyGuid);
    }

    /**
     * Class of the screen an intent targets; getComponent is null for an implicit intent, so this
     * expects an explicit one.
     */
    private static String screen(Intent intent) {
        return intent.getComponent().getClassName();
    }

    /**
     * Full member lifecycle on one FamilyActivity: add through the form, edit from the row, delete
     * from the row, checking the backend after each step. The family screen stays open throughout,
     * so its list is reloaded by calling onResume directly.
     */
    @Test
    public void addEditAndDeleteAFamilyMember() {
        FamilyActivity family = Jobs.start(FamilyActivity.class, new Intent());
        // The new account has no members, so the screen shows its empty prompt as a toast once
        // loading ends.
        Jobs.waitFor(() -> "请添加家庭成员".equals(ShadowToast.getTextOfLatestToast()));
        Jobs.tap(family.addfamilyButton);
        Intent add = Jobs.nextStarted(family);
        assertEquals(AddFamilyActivity.class.getName(), screen(add));

        AddFamilyActivity form = Jobs.start(AddFamilyActivity.class, add);
        Jobs.waitFor(() -> form.SexList != null);
        form.familyaddName.setText("张父");
        form.familyaddXingbie.setText("男");
        form.familyaddGuanxi.setText("父亲");
        form.familyaddRiqi.setText("1960-05-01");
        // Entered as 170厘米, the height is read back from the backend as 170 after the edit below.
        form.familyaddShengao.setText("170厘米");
        Jobs.tap(form.familyaddButton);
        Jobs.waitFor(form::isFinishing);
        JsonObject stored = family().get(0).getAsJsonObject();
        assertEquals("张父", stored.get("Name").getAsString());
        assertEquals(1, stored.get("Sex").getAsInt());
        assertEquals(2, stored.get("Relation").getAsInt());

        // Called directly so the screen reloads its list now that the backend holds one member.
        family.onResume();
        // Waits for both the members and GuanXiList, so the row is built with both loaded before
        // it is clicked.
        Jobs.waitFor(() -> family.list.size() == 1 && family.GuanXiList.size() > 0);
        // The edit target of the first row; the intent it fires carries that member's FLnkID.
        click(family, R.id.addfamilyadapter_Frame2);
        Intent edit = Jobs.nextStarted(family);
        assertEquals(stored.get("FLnkID").getAsString(), edit.getStringExtra("FLnkID"));

        AddFamilyActivity editor = Jobs.start(AddFamilyActivity.class, edit);
        Jobs.waitFor(() -> editor.SexList != null);
        // The editor turns the stored codes back into labels: relation 2 shows 父亲 and sex 1 shows
        // 男.
        assertEquals("父亲", editor.familyaddGuanxi.getText().toString());
        assertEquals("男", editor.familyaddXingbie.getText().toString());
        assertEquals("1960-05-01", editor.familyaddRiqi.getText().toString());
        editor.familyaddName.setText("张老父");
        Jobs.tap(editor.familyaddButton);
        Jobs.waitFor(editor::isFinishing);
        stored = family().get(0).getAsJsonObject();
        assertEquals("张老父", stored.get("Name").getAsString());
        // Only the name changed, so the height saved earlier must survive the edit.
        assertEquals("170", stored.get("Height").getAsString());

        // Clicked on the family screen, whose row is still laid out from the earlier click.
        click(family, R.id.delete_layout);
        Jobs.waitFor(() -> family.list.isEmpty());
        assertEquals(0, family().size());
    }

    /**
     * Checks the form's required fields in order: each press with the next field unset shows that
     * field's toast. The toast is read straight after performClick, so each refusal happens
     * synchronously, and the backend is then confirmed empty.
     */
    @Test
    public void aMemberNeedsANameASexARelationAndABirthday() {
        AddFamilyActivity form = Jobs.start(AddFamilyActivity.class, new Intent().putExtra("type", "添加家人"));
        Jobs.waitFor(() -> form.SexList != null);
        form.familyaddButton.performClick();
        assertEquals("请填写成员姓名", ShadowToast.getTextOfLatestToast());
        form.familyaddName.setText("李四");
        form.familyaddButton.performClick();
        assertEquals("请选择性别", ShadowToast.getTextOfLatestToast());
        form.familyaddXingbie.setText("女");
        form.familyaddButton.performClick();
        assertEquals("请选择成员关系", ShadowToast.getTextOfLatestToast());
        form.familyaddGuanxi.setText("母亲");
        form.familyaddButton.performClick();
        assertEquals("请选择出生日期", ShadowToast.getTextOfLatestToast());
        assertEquals(0, family().size());

        // No height chosen: the member is stored without one, and editing shows an empty height.
        form.familyaddRiqi.setText("1962-03-04");
        // With all four required fields set and no height, the save goes through.
        form.familyaddButton.performClick();
        Jobs.waitFor(form::isFinishing);
        JsonObject stored = family().get(0).getAsJsonObject();
        // 女 is stored as sex 2.
        assertEquals(2, stored.get("Sex").getAsInt());
        // An intent holding only an FLnkID opens the form on that member for editing.
        AddFamilyActivity editor = Jobs.start(AddFamilyActivity.class, new Intent().putExtra("FLnkID", stored.get("FLnkID").getAsString()));
        Jobs.waitFor(() -> editor.SexList != null);
        assertEquals("", editor.familyaddShengao.getText().toString());
        assertEquals("母亲", editor.familyaddGuanxi.getText().toString());
    }

    /**
     * Reads one member's records from the member list and from each record page, checking which
     * screen each tap opens and which id it carries. addMember puts one member in place through
     * the backend, so each list is expected to hold exactly one row.
     */
    @Test
    public void readAMembersRecords() {
        String father = addMember("张父");
        MyFamilyRecordsActivity records = Jobs.start(MyFamilyRecordsActivity.class, new Intent().putExtra("type", "患者端").putExtra("UserGuid", ME));
        Jobs.waitFor(() -> records.list.size() == 1 && records.GuanXiList.size() > 0);
        assertTrue(Jobs.texts(records.MyFamilyRecordsRecycler).contains("张父"));
        click(records, R.id.essentialinformation_LinearLayout);
        Intent open = Jobs.nextStarted(records);
        assertEquals(RecordsActivity.class.getName(), screen(open));
        assertEquals(father, open.getStringExtra("FLnkID"));

        RecordsActivity record = Jobs.start(RecordsActivity.class, open);
        // Opened from the member list, this page hides its basic-information entry.
        assertEquals(View.GONE, record.recordsJbxx.getVisibility());
        Jobs.tap(record.recordsJws);
        assertEquals(AddPastHistoryActivity.class.getName(), screen(Jobs.nextStarted(record)));
        Jobs.tap(record.recordsTjbg);
        Intent reports = Jobs.nextStarted(record);
        assertEquals(ReportActivity.class.getName(), screen(reports));
        // The report page receives the member's id as FamilyGuid, while RecordsActivity itself
        // received it as FLnkID.
        assertEquals(father, reports.getStringExtra("FamilyGuid"));
        Jobs.tap(record.recordsYyjl);
        assertEquals(QueryMedicationRecordActivity.class.getName(), screen(Jobs.nextStarted(record)));
        Jobs.tap(record.recordsJksj);
        // No device data exists for this member, so tapping health data shows the no-data toast.
        Jobs.waitFor(() -> "暂无数据，测量后再查看".equals(ShadowToast.getTextOfLatestToast()));

        // The basic-information page (what a doctor's records screen opens) shows the stored member.
        CKEssentialInformationActivity info = Jobs.start(CKEssentialInformationActivity.class,
                new Intent().putExtra("type", "医生端").putExtra("FLnkID", father).putExtra("UserGuid", ME));
        // Waiting for the sex text marks the page as loaded before the other fields are read.
        Jobs.waitFor(() -> info.ckessentialinformationXingbie.getText().length() > 0);
        assertEquals("张父", info.ckessentialinformationName.getText().toString());
        assertEquals("父亲", info.ckessentialinformationGuanxi.getText().toString());
        assertEquals("男", info.ckessentialinformationXingbie.getText().toString());
        assertEquals("1960-05-01", info.ckessentialinformationRiqi.getText().toString());
        assertEquals("110101196005010011", info.ckessentialinformationShenfenzhenghao.getText().toString());

        // The screens no other screen opens list the members and open the same pages.
        EssentialInformationActivity essential = Jobs.start(EssentialInformationActivity.class, patient(null));
        Jobs.waitFor(() -> essential.list.size() == 1);
        click(essential, R.id.essentialinformation_LinearLayout);
        assertEquals(CKEssentialInformationActivity.class.getName(), screen(Jobs.nextStarted(essential)));
        PastHistoryActivity past = Jobs.start(PastHistoryActivity.class, patient(null));
        Jobs.waitFor(() -> past.list.size() == 1);
        click(past, R.id.pasthistory2_adapter_linear);
        // The past-history list hands the member's id on as FamilyGuid.
        assertEquals(father, Jobs.nextStarted(past).getStringExtra("FamilyGuid"));
        MedicalExaminationReportActivity exams = Jobs.start(MedicalExaminationReportActivity.class, patient(null));
        Jobs.waitFor(() -> exams.list.size() == 1);
        click(exams, R.id.mediclexamination_adapter_linear);
        assertEquals(ReportActivity.class.getName(), screen(Jobs.nextStarted(exams)));
        MedicationRecordActivity medication = Jobs.start(MedicationRecordActivity.class, patient(null));
        Jobs.waitFor(() -> medication.list.size() == 1);
        click(medication, R.id.pasthistory2_adapter_linear);
        assertEquals(QueryMedicationRecordActivity.class.getName(), screen(Jobs.nextStarted(medication)));
    }

    /**
     * Feeds one blood-pressure reading into the backend as a device would, then checks the
     * health-data list opens it. The serial includes the token's hash, so each login registers its
     * own device; the device is bound to the member on user slot 0, and the upload carries that
     * slot with no token.
     */
    @Test
    public void healthDataOpensAMembersMeasurements() {
        String father = addMember("张父");
        String serial = "SN-F-" + token.hashCode();
        Jobs.post("AEDevice?", "Token", token, "DeviceSN", serial, "DeviceGuid", BP);
        Jobs.post("AEFamilyDevice?", "Token", token, "DeviceSN", serial, "UserNo", "0", "FamilyGuid", father);
        Jobs.post("DeviceUpload?", "DeviceSN", serial, "UserNo", "0", "HBloodPressure", "128", "LBloodPressure", "82", "HeartRate", "70");
        HealthDataActivity data = Jobs.start(HealthDataActivity.class, patient(null));
        Jobs.waitFor(() -> data.list.size() > 0);
        click(data, R.id.healthdata_adapter_linear);
        Intent open = Jobs.nextStarted(data);
        assertEquals(CLMeasureActivity.class.getName(), screen(open));
        // The measurement screen receives the member's name and the systolic value, 128 from
        // HBloodPressure, as gy.
        assertEquals("张父", open.getStringExtra("Name"));
        assertEquals("128", open.getStringExtra("gy"));
    }

    /**
     * Saves a past history with one drug allergy and one other illness, checks the stored codes,
     * then reopens the page to see them loaded back.
     */
    @Test
    public void recordPastHistory() {
        String father = addMember("张父");
        AddPastHistoryActivity past = Jobs.start(AddPastHistoryActivity.class, patient(father));
        // The allergy choices must load before the popup can list them.
        Jobs.waitFor(() -> past.JWBSlist.size() > 0);
        Jobs.tap(past.pasthistoryYwgm);
        GridView grid = past.popupWindow.getContentView().findViewById(R.id.addpasthhistoryactivity_popupwindow);
        // getView builds the second grid row directly, without a layout pass, and its checkbox is
        // clicked to tick that choice.
        grid.getAdapter().getView(1, null, grid).findViewById(R.id.addpasthhistoryactivity_popupwindow_adapter_checkbox).performClick();
        Jobs.tap(past.popupWindow.getContentView().findViewById(R.id.addpasthhistoryactivity_popupwindow_queding));
        assertEquals("青霉素", past.pasthistoryYwgmText.getText().toString());
        past.addpasthistoryQtjbEdit.setText("高血压");
        Jobs.tap(past.pasthistoryBctext);
        Jobs.waitFor(past::isFinishing);
        JsonObject stored = Jobs.post("PastCaseHis?", "Token", token, "UserGuid", ME, "FamilyGuid", father);
        JsonObject data = stored.get("data").getAsJsonObject();
        // The second choice, shown as 青霉素, is stored as code 2.
        assertEquals("2", data.get("YWGMS").getAsString());
        assertEquals("高血压", data.get("QTJB").getAsString());
        // BLS was left untouched and is stored as a single space rather than empty.
        assertEquals(" ", data.get("BLS").getAsString());

        // Opened again, the page shows what was saved.
        AddPastHistoryActivity again = Jobs.start(AddPastHistoryActivity.class, patient(father));
        // Waits for the saved allergy text, since the page fills its fields only after loading
        // them.
        Jobs.waitFor(() -> "青霉素".equals(again.pasthistoryYwgmText.getText().toString()));
    }

    /**
     * Adds an exam report with one photo, opens its images and deletes it. The form refuses to
     * save without a photo, so a small file is written to the cache and handed to the form as if
     * the picture picker had returned it.
     */
    @Test
    public void addViewAndDeleteAnExamReportWithPhotos() throws IOException {
        String father = addMember("张父");
        ReportActivity reports = Jobs.start(ReportActivity.class, patient(father).putExtra("Name", "张父").putExtra("Sex", 1));
        Jobs.waitFor(() -> reports.ReportlinearLinear.getVisibility() == View.VISIBLE);
        Jobs.tap(reports.medicalexamintionBctext);
        Intent add = Jobs.nextStarted(reports);
        assertEquals(AddMedicalExaminationReportActivity.class.getName(), screen(add));

        AddMedicalExaminationReportActivity form = Jobs.start(AddMedicalExaminationReportActivity.class, add);
        // Sex 1 from the report page's extras shows as 男 on the form, which marks the form as set
        // up.
        Jobs.waitFor(() -> "男".equals(form.addmedicalexaminationSex.getText().toString()));
        form.addmedicalexaminationTjsjText.setText("2026-12-01");
        Jobs.tap(form.addmedicalexaminationButton);
        assertEquals("请上传体检报告", ShadowToast.getTextOfLatestToast());
        File photo = new File(Jobs.context().getCacheDir(), "report.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // The first two bytes are the JPEG start-of-image marker, so the file begins like a
            // JPEG; the rest is not image data.
            out.write(new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3});
        }
        // Calls onActivityResult directly with the picker's request code and the file's URI, in
        // place of starting the picker.
        form.onActivityResult(PictureConfig.CHOOSE_REQUEST, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        assertEquals(1, form.selectList.size());
        form.addmedicalexaminationButton.performClick();
        Jobs.waitFor(form::isFinishing);

        // Reloads the report list as returning to this screen would.
        reports.onResume();
        Jobs.waitFor(() -> reports.list.size() == 1);
        assertEquals("张父", reports.ReportationName.getText().toString());
        click(reports, R.id.my_report_adapter_linear);
        Intent view = Jobs.nextStarted(reports);
        assertEquals(ReportImageActivity.class.getName(), screen(view));
        ReportImageActivity images = Jobs.start(ReportImageActivity.class, view);
        assertEquals(1, images.list.size());
        // The image entry for the saved photo is a non-empty string.
        assertTrue(images.list.get(0).length() > 0);

        click(reports, R.id.my_report_adapter_delete_layout);
        Jobs.waitFor(() -> reports.list.isEmpty());
        // The backend's first page of ten reports for the member is empty after the row's delete.
        assertEquals(0, list("Report?", "UserGuid", ME, "PageIndex", "1", "PageSize", "10", "FamilyGuid", father).size());
    }

    /**
     * Adds a medication for one of two members, checks it is listed for that member only, then
     * deletes it by swiping the row. Validation toasts are read right after a press, so the form
     * refuses before any request.
     */
    @Test
    public void addAndDeleteAMedicationRecord() {
        String father = addMember("张父");
        String mother = addMember("张母");
        QueryMedicationRecordActivity records = Jobs.start(QueryMedicationRecordActivity.class, patient(father));
        Jobs.tap(records.queryMedicationXztext);
        Intent add = Jobs.nextStarted(records);
        assertEquals(AddQueryMedicationRecordActivity.class.getName(), screen(add));

        AddQueryMedicationRecordActivity form = Jobs.start(AddQueryMedicationRecordActivity.class, add);
        // Waits for the drug categories and dataBeanList before the first press, so the form is
        // loaded.
        Jobs.waitFor(() -> form.YYFLBList.size() > 0 && form.dataBeanList.size() > 0);
        Jobs.tap(form.queryAddmedicationButton);
        assertEquals("请选择药物分类", ShadowToast.getTextOfLatestToast());
        form.queryAddmedicationYpflText.setText("西药");
        // Tapping the drug-name field loads YPMCList, the drug names.
        Jobs.tap(form.queryAddmedicationYwmc);
        Jobs.waitFor(() -> form.YPMCList.size() > 0);
        form.queryAddmedicationYwmcText.setText("二甲双胍片");
        // One tap on the plus control raises the dose to 1, shown later on the row as 1 片/粒.
        Jobs.tap(form.queryAddmedicationFyjlJia);
        form.queryAddmedicationButton.performClick();
        assertEquals("请选择服药时间", ShadowToast.getTextOfLatestToast());
        // The second time chip, which the row later shows as 早餐后.
        form.queryAddmedicationYysjSearchFlowLayout.getChildAt(1).performClick();
        form.queryAddmedicationButton.performClick();
        Jobs.waitFor(form::isFinishing);

        // Listed for the member it was added to, and only for that one.
        records.onResume();
        Jobs.waitFor(() -> records.list.size() == 1);
        assertEquals("二甲双胍片", records.list.get(0).getDrugName());
        // The patient's row shows the drug, its dose and its times.
        View rows = records.queryMedicationXrecycler;
        Jobs.waitFor(() -> Jobs.texts(rows).contains("二甲双胍片"));
        assertTrue(Jobs.texts(rows).containsAll(java.util.Arrays.asList("1 片/粒", "早餐后")));
        assertTrue(Jobs.shown(rows.findViewById(R.id.query_medication_record_adapter_ywname)));
        QueryMedicationRecordActivity others = Jobs.start(QueryMedicationRecordActivity.class, patient(mother));
        // dataBeanList filling up marks the mother's screen as loaded, so its empty list is a real
        // result and not one still loading.
        Jobs.waitFor(() -> others.dataBeanList.size() > 0);
        assertEquals(0, others.list.size());

        // Swiped open, the row's delete action deletes it.
        ((com.chauthai.swipereveallayout.SwipeRevealLayout) rows.findViewById(R.id.query_medication_record_adapter_SwipeReveal)).open(false);
        Jobs.tap(rows.findViewById(R.id.query_medication_record_adapter_delete_layout));
        Jobs.waitFor(() -> records.list.isEmpty());
        assertEquals(0, list("MedicationRecord?", "UserGuid", ME, "PageIndex", "1", "PageSize", "10", "FamilyGuid", father).size());
    }

    /**
     * Binds a doctor found by phone number and unbinds it. The backend must already hold a doctor
     * with phone 13900000001 whose nickname is 王医生, and none with 13900000009.
     */
    @Test
    public void findBindAndUnbindMyDoctor() {
        MyDoctorActivity mine = Jobs.start(MyDoctorActivity.class, new Intent().putExtra("type", "MyDoctor"));
        // The new account has no doctor, so the empty-state layout and its button show.
        Jobs.waitFor(() -> mine.mydoctorZanwulinear.getVisibility() == View.VISIBLE);
        Jobs.tap(mine.mydoctorZanwuibut);
        Intent find = Jobs.nextStarted(mine);
        assertEquals(FindDoctorActivity.class.getName(), screen(find));

        FindDoctorActivity search = Jobs.start(FindDoctorActivity.class, find);
        Jobs.tap(search.FindDoctorSousuo);
        assertEquals("请输入医生手机号码", ShadowToast.getTextOfLatestToast());
        search.FindDoctorEdittext.setText("13900000009");
        Jobs.tap(search.FindDoctorSousuo);
        Jobs.waitFor(() -> "该医生不存在".equals(ShadowToast.getTextOfLatestToast()));
        search.FindDoctorEdittext.setText("13900000001");
        Jobs.tap(search.FindDoctorSousuo);
        // A found doctor closes the search screen and opens the bind screen with the doctor's
        // details.
        Jobs.waitFor(() -> search.isFinishing());
        Intent found = Jobs.nextStarted(search);
        assertEquals(AddDoctorActivity.class.getName(), screen(found));
        assertEquals("王医生", found.getStringExtra("NickName"));

        AddDoctorActivity bind = Jobs.start(AddDoctorActivity.class, found);
        Jobs.tap(bind.adddoctorButton);
        Jobs.waitFor(bind::isFinishing);
        // Bound from the my-doctor path, the bind screen goes on to MyDoctorActivity.
        assertEquals(MyDoctorActivity.class.getName(), screen(Jobs.nextStarted(bind)));
        // BindDoctor is queried with only the token and lists the account's bound doctors.
        assertEquals(1, list("BindDoctor?").size());

        MyDoctorActivity bound = Jobs.start(MyDoctorActivity.class, new Intent().putExtra("type", "MyDoctor"));
        Jobs.waitFor(() -> "王医生".equals(bound.mydoctorTitlename.getText().toString()));
        Jobs.tap(bound.addshipaddressDelete);
        Intent unbindOpen = Jobs.nextStarted(bound);
        assertEquals(AEBindDoctorActivity.class.getName(), screen(unbindOpen));

        AEBindDoctorActivity unbind = Jobs.start(AEBindDoctorActivity.class, unbindOpen);
        Jobs.tap(unbind.aebinddoctorButton);
        // The unbind asks for confirmation in a popup; its confirm button carries out the unbind.
        unbind.popupWindow.getContentView().findViewById(R.id.popupwind_queding).performClick();
        Jobs.waitFor(unbind::isFinishing);
        assertEquals(ShowActivity.class.getName(), screen(Jobs.nextStarted(unbind)));
        assertEquals(0, list("BindDoctor?").size());
    }

    /**
     * Finds the same doctor through a scanned QR code instead of a typed number, binds it, and
     * checks the doctor tab of the main screen. The camera permission is granted first so the scan
     * control can start the scanner.
     */
    @Test
    public void aDoctorsQrFindsTheDoctorAndTheDoctorTabShowsTheBinding() {
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        FindDoctorActivity search = Jobs.start(FindDoctorActivity.class, new Intent().putExtra("type", "患者端"));
        Jobs.tap(search.FindDoctorEdittextClear);
        Intent scan = Jobs.nextStarted(search);
        // The QR text carries the doctor's phone encrypted with AppUtils.encryptDes in its code
        // parameter; the search screen reads it from the qr_scan_result extra.
        String qr = "http://127.0.0.1/invite?code=" + AppUtils.encryptDes("13900000001") + "&TOKENS=200001";
        // Delivers the scan result to the search screen as if the scanner had returned it.
        shadowOf(search).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("qr_scan_result", qr));
        Jobs.waitFor(search::isFinishing);
        Intent found = Jobs.nextStarted(search);
        assertEquals(AddDoctorActivity.class.getName(), screen(found));

        AddDoctorActivity bind = Jobs.start(AddDoctorActivity.class, found);
        Jobs.tap(bind.adddoctorButton);
        Jobs.waitFor(bind::isFinishing);
        // Opened with type 患者端, the bind screen goes on to ShowActivity instead of
        // MyDoctorActivity.
        assertEquals(ShowActivity.class.getName(), screen(Jobs.nextStarted(bind)));

        ShowActivity show = Jobs.start(ShowActivity.class, new Intent());
        // Index 2 selects the tab whose fragment the fragment3 helper finds.
        show.setTabSelection(2);
        Jobs.waitFor(() -> fragment3(show) != null && "王医生".equals(fragment3(show).fragment3Doctorname.getText().toString()));
        assertEquals(View.VISIBLE, fragment3(show).fragment3Shujv.getVisibility());

        // A second bind of the same doctor is refused with the server's message.
        AddDoctorActivity again = Jobs.start(AddDoctorActivity.class, found);
        again.adddoctorButton.performClick();
        Jobs.waitFor(() -> "已绑定该医生！".equals(ShadowToast.getTextOfLatestToast()));
        // The refused bind leaves the screen open.
        assertFalse(again.isFinishing());
    }

    /**
     * Returns the Fragment3 among the activity's fragments whose view exists, or null while none
     * does, so waitFor keeps polling until the tab is built.
     */
    private static Fragment3 fragment3(ShowActivity show) {
        for (androidx.fragment.app.Fragment f : show.getSupportFragmentManager().getFragments()) {
            if (f instanceof Fragment3 && f.getView() != null) {
                return (Fragment3) f;
            }
        }
        return null;
    }
}
