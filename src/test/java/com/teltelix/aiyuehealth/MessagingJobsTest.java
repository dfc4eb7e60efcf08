/*
 * Drives the doctor and patient screens under Robolectric against the backend that Jobs starts,
 * and checks each step three ways: what the screens show, what the server returns, and what the
 * app keeps in its local SQLite message cache (read through cached). Each test first calls
 * doctorWithPatient, which fills the id and token fields that me, row and patientOpensChat read,
 * so it must run before them. Server state is read through Jobs.post. A Message? query for a
 * receiver's token and a sender's id empties once the receiver's chat has shown the messages, so
 * the tests use it both as "delivered" and as "marked read".
 */
package com.teltelix.aiyuehealth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.EditText;

import android.app.AlertDialog;

import androidx.recyclerview.widget.RecyclerView;

import com.chauthai.swipereveallayout.SwipeRevealLayout;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.teltelix.aiyuehealth.activity.doctor.ADDoctorUserGroupActivity;
import com.teltelix.aiyuehealth.activity.doctor.DoctorActivity;
import com.teltelix.aiyuehealth.activity.doctor.DoctorAddUserActivity;
import com.teltelix.aiyuehealth.activity.doctor.DoctorFzActivity;
import com.teltelix.aiyuehealth.activity.doctor.EditFzActivity;
import com.teltelix.aiyuehealth.activity.doctor.XZFZActivity;
import com.teltelix.aiyuehealth.activity.doctor.DoctorUserGroupActivity;
import com.teltelix.aiyuehealth.activity.doctor.MEXQActivity;
import com.teltelix.aiyuehealth.activity.doctor.UpdateUserMarkActivity;
import com.teltelix.aiyuehealth.activity.doctor.customerservice.DoctorCustomerServiceActivity;
import com.teltelix.aiyuehealth.activity.patient.ShowActivity;
import com.teltelix.aiyuehealth.activity.patient.customerservice.CustomerServiceActivity;
import com.teltelix.aiyuehealth.activity.patient.share.MyPatientsActivity;
import com.teltelix.aiyuehealth.activity.patient.shop.ShopActivity;
import com.teltelix.aiyuehealth.bean.MessageListBean;
import com.teltelix.aiyuehealth.bean.MessageBean;
import com.teltelix.aiyuehealth.dao.DatabaseHelper;
import com.teltelix.aiyuehealth.fragment.doctorfragment.DoctorFragment1;
import com.teltelix.aiyuehealth.fragment.doctorfragment.DoctorFragment2;
import com.teltelix.aiyuehealth.fragment.patientfragment.Fragment3;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** The doctor's messages, 1:1 chat, patient address book, remarks and groups. */
@RunWith(RobolectricTestRunner.class)
public class MessagingJobsTest {
    /**
     * The seeded doctor's phone. Every test logs in as this doctor with password 123456, so
     * patients bound in earlier tests can also show up in its lists.
     */
    static final String DOCTOR = "13900000001";

    /**
     * Set by doctorWithPatient. A second call replaces the patient pair, so tests that need two
     * patients copy the first pair into locals before calling it again.
     */
    String doctorId, doctorToken, patientId, patientToken;

    /** A new patient bound to the seeded doctor; leaves the doctor signed in. */
    private void doctorWithPatient(String phone) {
        // The patient logs in before the doctor, so the doctor's token and identity are the ones
        // left in the preferences that the screens read.
        patientToken = Jobs.logIn(phone, "123456");
        patientId = me(patientToken);
        doctorToken = Jobs.logIn(DOCTOR, "123456");
        doctorId = me(doctorToken);
        // Binds the patient to the doctor with Flag 1. After this the patient appears in the
        // doctor's address book and patient lists, and the patient's doctor tab shows this doctor.
        Jobs.post("AEBindDoctor?", "Token", patientToken, "YSGuid", doctorId, "Flag", "1");
    }

    /**
     * The user's FLnkID is the id that messages carry as SendGuid and ToGuid and that chat cache
     * names are built from.
     */
    private static String me(String token) {
        return Jobs.post("Me?", "Token", token).getAsJsonObject("user").get("FLnkID").getAsString();
    }

    /**
     * The reply's "data" field holds a JSON array encoded as a string, so it is parsed a second
     * time here.
     */
    private static JsonArray data(JsonObject reply) {
        return JsonParser.parseString(reply.get("data").getAsString()).getAsJsonArray();
    }

    /**
     * Keeps the reply's order and drops every field except Content, so callers can match on
     * message text alone.
     */
    private static List<String> contents(JsonArray rows) {
        List<String> out = new ArrayList<>();
        for (JsonElement e : rows) out.add(e.getAsJsonObject().get("Content").getAsString());
        return out;
    }

    /**
     * Jobs.tap fails the test if the button is hidden, zero-sized or has no text.
     */
    private static void send(EditText edit, View button, String text) {
        edit.setText(text);
        Jobs.tap(button);
    }

    /** The row a person sees at this position of a list. */
    private static View rowAt(RecyclerView list, int position) {
        // RecyclerView only binds holders near the visible area. Scrolling and idling first gives
        // the position a holder; otherwise findViewHolderForAdapterPosition returns null and
        // .itemView throws.
        list.scrollToPosition(position);
        ShadowLooper.idleMainLooper();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The doctor's home, as after signing in: five tabs, 商城 shown. */
    private static DoctorActivity doctorHome() {
        // Started with an empty intent, as after signing in; the app's clients use whatever token
        // the preferences hold at this point.
        DoctorActivity host = Jobs.start(DoctorActivity.class, new Intent());
        // Jobs.texts skips views that are not VISIBLE, so this exact five-item list also proves
        // that no tab is hidden.
        assertEquals(List.of("消息", "资讯", "通讯录", "商城", "我的"), Jobs.texts(host.radioDoctor));
        return host;
    }

    /** The patient's doctor tab; tapping the doctor card opens the chat with that doctor. */
    private CustomerServiceActivity patientOpensChat() {
        // The patient must be signed in before ShowActivity starts, or its requests carry the
        // doctor's token.
        Jobs.signIn(patientToken, "患者");
        ShowActivity show = Jobs.start(ShowActivity.class, new Intent());
        // Tab 2 is the one that holds Fragment3, the doctor card.
        show.setTabSelection(2);
        // Both parts are needed. The fragment only exists once the tab has been created, and a
        // non-null MeFLnkID shows that its reply has arrived and the card is filled.
        Jobs.waitFor(() -> doctorTab(show) != null && doctorTab(show).MeFLnkID != null);
        Jobs.tap(doctorTab(show).fragment3Doctortitlelinear);
        Intent open = Jobs.nextStarted(show);
        // The chat is keyed by the peer's id, passed as the FLnkID extra.
        assertEquals(doctorId, open.getStringExtra("FLnkID"));
        return Jobs.start(CustomerServiceActivity.class, open);
    }

    private static Fragment3 doctorTab(ShowActivity show) {
        // Returns the first Fragment3 that has a view, or null before the tab has been built, so
        // callers can poll it.
        for (androidx.fragment.app.Fragment f : show.getSupportFragmentManager().getFragments()) {
            if (f instanceof Fragment3 && f.getView() != null) return (Fragment3) f;
        }
        return null;
    }

    @Test
    public void patientAndDoctorChatBothWaysAndTheDoctorListsTheConversation() {
        // After this the doctor is signed in and the patient is bound.
        doctorWithPatient("13800003601");
        // the patient opens the chat from the doctor tab and writes to the doctor
        CustomerServiceActivity patientChat = patientOpensChat();
        send(patientChat.customEdit, patientChat.customButtone, "头疼怎么办");
        // The polling lambda asks the server for messages from the patient to the doctor until the
        // text is there, which proves the tap reached the backend.
        Jobs.waitFor(() -> contents(data(Jobs.post("Message?", "Token", doctorToken, "SendGuid", patientId, "Type", "true"))).contains("头疼怎么办"));

        // the doctor's 消息 tab lists the conversation unread
        Jobs.signIn(doctorToken, "医生");
        // Signs the doctor in again, because patientOpensChat switched the preferences to the
        // patient.
        DoctorActivity host = doctorHome();
        Jobs.tap(host.doctorBtn1);
        // host.list holds the tab fragments in tab order, so index 0 is the 消息 tab.
        DoctorFragment1 list = (DoctorFragment1) host.list.get(0);
        Jobs.waitFor(() -> row(list) != null);
        assertEquals("头疼怎么办", row(list).getContent());
        // The patient's new message has not been opened yet, so the row must be unread.
        assertFalse(row(list).isIsRead());

        // the doctor opens the chat from the list: the message is shown, cached and marked read; the doctor answers
        Jobs.waitFor(() -> list.MeFLnkID != null);
        // indexOf turns the bean into an adapter position, which relies on the adapter showing
        // messageListBeanslist in order. Only the inner linear layout carries the row's click.
        Jobs.tap(rowAt(list.doctorFrgment1Xrecycler, list.messageListBeanslist.indexOf(row(list))).findViewById(R.id.doctor1_fragment_adaplinear));
        Intent open = Jobs.nextStarted(host);
        assertEquals("消息列表", open.getStringExtra("MessageType"));
        CustomerServiceActivity doctorChat = Jobs.start(CustomerServiceActivity.class, open);
        Jobs.waitFor(() -> Jobs.texts(doctorChat.customRecycler).contains("头疼怎么办"));
        // The doctor's chat reading the message must empty the server's unread query for this
        // pair.
        Jobs.waitFor(() -> data(Jobs.post("Message?", "Token", doctorToken, "SendGuid", patientId, "Type", "true")).size() == 0);
        send(doctorChat.customEdit, doctorChat.customButtone, "多喝水");
        // the peer's bubble on the left, one's own on the right; the messages take the height above the input row
        int middle = doctorChat.customRecycler.getWidth() / 2;
        assertTrue(centre(bubble(doctorChat.customRecycler, "头疼怎么办")) < middle);
        assertTrue(centre(bubble(doctorChat.customRecycler, "多喝水")) > middle);
        int[] messages = new int[2], button = new int[2];
        doctorChat.customRecycler.getLocationInWindow(messages);
        doctorChat.customButtone.getLocationInWindow(button);
        // The list must take more than half the window, and the send button's top must sit at or
        // below the list's bottom edge, so the input row lies below the messages.
        assertTrue(doctorChat.customRecycler.getHeight() > doctorChat.getWindow().getDecorView().getHeight() / 2);
        assertTrue(button[1] >= messages[1] + doctorChat.customRecycler.getHeight());
        Jobs.waitFor(() -> contents(data(Jobs.post("Message?", "Token", patientToken, "SendGuid", doctorId, "Type", "true"))).contains("多喝水"));
        // The doctor's cache database is named by the owner's id followed by the peer's id. Its
        // rows come back in id order, so the two texts show both directions in the order they were
        // sent.
        assertEquals(List.of("头疼怎么办", "多喝水"), cached(doctorId + patientId));

        // the list polls every minute; a read conversation shows its last cached message
        ShadowLooper.idleMainLooper(60, TimeUnit.SECONDS);
        Jobs.waitFor(() -> "多喝水".equals(row(list).getContent()) && row(list).isIsRead());
        // a row without a date still shows its name and its last message
        row(list).setContent("没有日期");
        row(list).setDate("");
        list.doctorFragmentAdapter.notifyDataSetChanged();
        Jobs.waitFor(() -> Jobs.texts(list.doctorFrgment1Xrecycler).contains("没有日期"));

        // meanwhile the patient's open chat polled (every 5 s) and stored the answer; reopening rebuilds both sides from the cache
        Jobs.signIn(patientToken, "患者");
        // Reopening builds the list from the patient's cache, named by the patient's id followed
        // by the doctor's id.
        CustomerServiceActivity again = patientOpensChat();
        // Exactly two entries: a duplicate cached row would keep the size from ever settling at 2.
        Jobs.waitFor(() -> again.messagelist.size() == 2);
        assertEquals("头疼怎么办", again.messagelist.get(0).getMesg());
        // 发送者 marks one's own message and 接收者 the peer's; here the patient wrote the first message
        // and the doctor the second.
        assertEquals("发送者", again.messagelist.get(0).getStringtype());
        assertEquals("多喝水", again.messagelist.get(1).getMesg());
        assertEquals("接收者", again.messagelist.get(1).getStringtype());
        assertEquals(List.of("头疼怎么办", "多喝水"), cached(patientId + doctorId));
    }

    @Test
    public void aMessageWithACommaComesBackWhole() {
        doctorWithPatient("13800003606");
        CustomerServiceActivity chat = patientOpensChat();
        // A comma inside the text must survive the send, the server and the cache round trip.
        send(chat.customEdit, chat.customButtone, "头疼,发烧");
        Jobs.waitFor(() -> contents(data(Jobs.post("Message?", "Token", doctorToken, "SendGuid", patientId, "Type", "true"))).contains("头疼,发烧"));
        CustomerServiceActivity again = patientOpensChat();
        // One entry, not two: the cached text must not come back split at the comma.
        Jobs.waitFor(() -> again.messagelist.size() == 1);
        assertEquals("头疼,发烧", again.messagelist.get(0).getMesg());
    }

    @Test
    public void doctorFindsThePatientInTheAddressBookAndSetsARemark() {
        doctorWithPatient("13800003602");
        DoctorActivity host = doctorHome();
        Jobs.tap(host.doctorBtn3);
        // Index 2 is the 通讯录 fragment, in tab order.
        DoctorFragment2 book = (DoctorFragment2) host.list.get(2);
        Jobs.waitFor(() -> book.users.stream().anyMatch(u -> patientId.equals(u.getAYUserGuid())));
        int row = 0;
        while (!patientId.equals(book.users.get(row).getAYUserGuid())) row++;
        View patientRow = rowAt(book.userlist, row);
        // The address-book row shows the patient's phone.
        assertTrue(Jobs.texts(patientRow).contains("13800003602"));
        Jobs.tap(patientRow);

        // Tapping the row started the patient's detail page, and its button then starts the chat
        // with that patient.
        MEXQActivity detail = Jobs.start(MEXQActivity.class, Jobs.nextStarted(host));
        Jobs.tap(detail.mexqactivityButton);
        CustomerServiceActivity chat = Jobs.start(CustomerServiceActivity.class, Jobs.nextStarted(detail));
        send(chat.customEdit, chat.customButtone, "记得复查");
        Jobs.waitFor(() -> contents(data(Jobs.post("Message?", "Token", patientToken, "SendGuid", doctorId, "Type", "true"))).contains("记得复查"));
        // Before a remark exists, the remark area shows only the 设置备注 prompt.
        assertEquals(List.of("设置备注"), Jobs.texts(detail.mexqactivityBzRelative));
        Jobs.tap(detail.mexqactivityBzRelative);
        UpdateUserMarkActivity remark = Jobs.start(UpdateUserMarkActivity.class, Jobs.nextStarted(detail));
        remark.UpdateUserMarkBzEdittext.setText("老王腰椎间盘突出复查中");
        Jobs.tap(remark.UpdateUserMarkWctext);
        Jobs.waitFor(remark::isFinishing);
        // remarks are cut to 10 characters; the detail screen shows the saved one
        assertEquals("老王腰椎间盘突出复查", Jobs.nextStarted(remark).getStringExtra("HZMark"));
        JsonArray patients = data(Jobs.post("DoctorUser?", "Token", doctorToken));
        boolean marked = false;
        for (JsonElement e : patients) {
            JsonObject p = e.getAsJsonObject();
            // The flag reflects the matching patient's row in DoctorUser?, so the server must hold
            // the same shortened remark.
            if (patientId.equals(p.get("AYUserGuid").getAsString())) marked = "老王腰椎间盘突出复查".equals(p.get("HZMark").getAsString());
        }
        assertTrue(marked);
        // back from the patient's page lands on 通讯录
        Jobs.tap(detail.mexqactivityTitleFinish);
        DoctorActivity back = Jobs.start(DoctorActivity.class, Jobs.nextStarted(detail));
        // Item 2 of the pager and the third radio button are both 通讯录.
        assertEquals(2, back.doctorViewpagerShow.getCurrentItem());
        assertTrue(back.doctorBtn3.isChecked());
    }

    @Test
    public void doctorMakesAGroupPutsPatientsInItAndMessagesTheGroup() {
        doctorWithPatient("13800003603");
        // Keeps the first patient's pair before the second doctorWithPatient call overwrites the
        // fields.
        String first = patientId, firstToken = patientToken;
        doctorWithPatient("13800003604");

        // 通讯录 → 患者分组 → 新建分组
        DoctorActivity host = doctorHome();
        Jobs.tap(host.doctorBtn3);
        DoctorFragment2 book = (DoctorFragment2) host.list.get(2);
        Jobs.tap(book.friendHzfz);
        DoctorFzActivity groups = Jobs.start(DoctorFzActivity.class, Jobs.nextStarted(host));
        Jobs.tap(groups.addshipaddressDelete);
        // The new-group button opens an AlertDialog; its field and confirm button are found
        // through the dialog.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.popupwind_doctorfz_edittext)).setText("高血压组");
        Jobs.tap(dialog.findViewById(R.id.popupwind_doctorfz_queding));
        Jobs.waitFor(() -> groups.list.stream().anyMatch(g -> "高血压组".equals(g.getName())));
        int row = 0;
        while (!"高血压组".equals(groups.list.get(row).getName())) row++;
        // The group's FLnkID is the DUGGuid the server uses, and later the SendGuid of group
        // messages.
        String groupId = groups.list.get(row).getFLnkID();

        // the group's page → 添加成员 → tick both patients
        Jobs.tap(rowAt(groups.doctorfzActivityXrecycler, row).findViewById(R.id.doctorusergroup_adapter_relative));
        EditFzActivity members = Jobs.start(EditFzActivity.class, Jobs.nextStarted(groups));
        Jobs.waitFor(() -> !members.Recyclerlist.isEmpty());
        ShadowLooper.idleMainLooper();
        // The last item of the members list is taken as the plus tile that opens the patient
        // chooser. It is read with getChildAt, which relies on every tile being laid out.
        View plus = members.doctorActivityeditfzRecyclerview.getChildAt(members.Recyclerlist.size() - 1);
        Jobs.tap(plus.findViewById(R.id.doctor_editfzadapter_relative));
        DoctorAddUserActivity choose = Jobs.start(DoctorAddUserActivity.class, Jobs.nextStarted(members));
        Jobs.waitFor(() -> choose.users.stream().filter(u -> u.getAYUserGuid().equals(first) || u.getAYUserGuid().equals(patientId)).count() == 2);
        // Ticks only these two patients by setting the beans' flags directly. Every other bound
        // patient is set unticked, so earlier tests' patients do not join the group.
        choose.users.forEach(u -> u.setChechbox(u.getAYUserGuid().equals(first) || u.getAYUserGuid().equals(patientId)));
        Jobs.tap(choose.doctorAdduserBianji);
        Jobs.waitFor(choose::isFinishing);
        // Both members are on the server's first page of the group.
        assertEquals(2, data(Jobs.post("GroupUser?", "Token", doctorToken, "DUGGuid", groupId, "PageIndex", "1", "PageSize", "20")).size());

        // 通讯录 → 群发消息: tapping the group joins its members as "g1_g2_"
        Jobs.waitFor(() -> book.MeFLnkID != null);
        Jobs.tap(book.friendQfxx);
        DoctorUserGroupActivity pick = Jobs.start(DoctorUserGroupActivity.class, Jobs.nextStarted(host));
        Jobs.waitFor(() -> pick.list.stream().anyMatch(g -> g.getFLnkID().equals(groupId)));
        int at = 0;
        while (!pick.list.get(at).getFLnkID().equals(groupId)) at++;
        Jobs.tap(rowAt(pick.doctorusergroupActivityXrecycler, at).findViewById(R.id.doctorusergroup_adapter_relative));
        // chengyuanFLnkID is filled once the group's members have loaded. Each id is followed by
        // "_", for example "a_b_" for two members.
        Jobs.waitFor(() -> !pick.chengyuanFLnkID.isEmpty());
        Intent open = Jobs.nextStarted(pick);
        assertEquals(first + "_" + patientId + "_", open.getStringExtra("chengyuanFLnkID"));
        DoctorCustomerServiceActivity broadcast = Jobs.start(DoctorCustomerServiceActivity.class, open);
        // The broadcast chat's MeFLnkID also names its cache database, as cached below uses it.
        Jobs.waitFor(() -> broadcast.MeFLnkID != null && !broadcast.MeFLnkID.isEmpty()); // set by the first poll's reply
        send(broadcast.customEdit, broadcast.customButtone, "明天复诊");
        Jobs.waitFor(() -> Jobs.texts(broadcast.customRecycler).contains("明天复诊"));
        // Both members must receive the group message as a normal message from the doctor.
        Jobs.waitFor(() -> contents(data(Jobs.post("Message?", "Token", firstToken, "SendGuid", doctorId, "Type", "true"))).contains("明天复诊")
                && contents(data(Jobs.post("Message?", "Token", patientToken, "SendGuid", doctorId, "Type", "true"))).contains("明天复诊"));
        // one group message is kept once, not once per member
        assertEquals(List.of("明天复诊"), cached(broadcast.MeFLnkID));
        // a poll that brings a message for the group shows and keeps it
        JsonArray reply = new JsonArray();
        JsonObject message = new JsonObject();
        message.addProperty("FLnkID", "m1");
        message.addProperty("SendGuid", groupId);
        message.addProperty("ToGuid", doctorId);
        message.addProperty("Type", 1);
        message.addProperty("Content", "收到");
        message.addProperty("Date", "2026-12-18 09:00:00");
        reply.add(message);
        JsonObject poll = new JsonObject();
        poll.addProperty("status", 200);
        poll.addProperty("data", reply.toString());
        // The reply is handed straight to VMessage, in the same bean type a real poll delivers.
        broadcast.VMessage(new com.google.gson.Gson().fromJson(poll, com.teltelix.aiyuehealth.bean.MassageBean.class));
        Jobs.waitFor(() -> Jobs.texts(broadcast.customRecycler).contains("收到"));
        // The incoming message is stored after the sent one, in the same single database.
        assertEquals(List.of("明天复诊", "收到"), cached(broadcast.MeFLnkID));
    }

    @Test
    public void groupRulesEmptyNamesEmptyGroupsAndDeleting() {
        doctorWithPatient("13800003605");
        ADDoctorUserGroupActivity add = Jobs.start(ADDoctorUserGroupActivity.class, new Intent());
        Jobs.tap(add.addoctorusergroupBianji);
        // An empty name is refused with a toast, and the screen stays open.
        assertEquals("分组名不能为空", ShadowToast.getTextOfLatestToast());
        add.addoctorusergroupEdittext.setText("临时组");
        Jobs.tap(add.addoctorusergroupBianji);
        Jobs.waitFor(add::isFinishing);

        // a page that fails (here a token the server no longer knows) leaves loading more possible
        DoctorUserGroupActivity pick = Jobs.start(DoctorUserGroupActivity.class, new Intent());
        Jobs.waitFor(() -> pick.list.stream().anyMatch(g -> "临时组".equals(g.getName())));
        Jobs.signIn("gone", "医生");
        // With a token the server rejects, a scroll that settles (state 0) still moves page on to
        // 2, so a failed page does not stop further loads.
        pick.doctorusergroupActivityXrecycler.onScrollStateChanged(0);
        assertEquals(2, pick.page);
        Jobs.signIn(doctorToken, "医生");
        // Retried on every pass until the next load goes through with the valid token again and
        // page reaches 3.
        Jobs.waitFor(() -> {
            pick.doctorusergroupActivityXrecycler.onScrollStateChanged(0);
            return pick.page == 3;
        });

        // choosing a group for a patient needs a group picked first
        XZFZActivity chooseFor = Jobs.start(XZFZActivity.class, new Intent().putExtra("FLnkID", patientId));
        Jobs.waitFor(() -> chooseFor.list.stream().anyMatch(g -> "临时组".equals(g.getName())));
        // Confirming with no group chosen is refused with a toast.
        Jobs.tap(chooseFor.xzfzactivityBianji);
        assertEquals("请选择分组", ShadowToast.getTextOfLatestToast());

        // a group without members sends nothing
        DoctorCustomerServiceActivity empty = Jobs.start(DoctorCustomerServiceActivity.class,
                new Intent().putExtra("chengyuan", "").putExtra("chengyuanFLnkID", ""));
        send(empty.customEdit, empty.customButtone, "有人吗");
        assertEquals("该分组暂无成员", ShadowToast.getTextOfLatestToast());

        DoctorFzActivity groups = Jobs.start(DoctorFzActivity.class, new Intent());
        Jobs.waitFor(() -> groups.list.stream().anyMatch(g -> "临时组".equals(g.getName())));
        long settled = System.currentTimeMillis() + 500; // onCreate and onResume both load page 1; let both answer
        // The condition is only a deadline; waitFor idles the main looper on every pass, so both
        // replies are delivered before rows are read.
        Jobs.waitFor(() -> System.currentTimeMillis() > settled);
        int row = 0;
        while (!"临时组".equals(groups.list.get(row).getName())) row++;
        View swiped = rowAt(groups.doctorfzActivityXrecycler, row);
        ((SwipeRevealLayout) swiped.findViewById(R.id.doctorusergroup_adapter_SwipeReveal)).open(false);
        Jobs.tap(swiped.findViewById(R.id.doctorusergroup_adapter_text_delete));
        Jobs.waitFor(() -> groups.list.stream().noneMatch(g -> "临时组".equals(g.getName())));
        // Checks the raw data string from the server, so the group is gone there too, not only
        // from the screen's list.
        assertTrue(Jobs.post("DoctorUserGroup?", "Token", doctorToken, "PageIndex", "1", "PageSize", "100").get("data").getAsString().indexOf("临时组") < 0);
    }

    @Test
    public void theDoctorSharesAProductToAPatientAndTheCardReachesThePatientsChat() {
        doctorWithPatient("13800003606");
        // the doctor's product page → share → 我的患者 → the patient
        String goods = "60000000-0000-4000-8000-000000000001";
        // Opens the product page the way the doctor side does, with the product's fields passed as
        // extras.
        ShopActivity shop = Jobs.start(ShopActivity.class, new Intent().putExtra("GoodsGuid", goods).putExtra("type", "医生端")
                .putExtra("GoodsName", "电子血压计").putExtra("GoodsPrice", "199.00").putExtra("Goodsdiv", "179.10")
                .putExtra("Discount", "90").putExtra("phones", "p.png"));
        Jobs.waitFor(() -> !shop.list.isEmpty());
        shop.goodsdetailFx.performClick();
        // Share opens a popup, whose 我的患者 button starts the patient picker.
        shop.mPop.popupWindow.getContentView().findViewById(R.id.btmBtnpatiebt).performClick();
        MyPatientsActivity patients = Jobs.start(MyPatientsActivity.class, Jobs.nextStarted(shop));
        Jobs.waitFor(() -> patients.MeFLnkID != null && patients.users.stream().anyMatch(u -> patientId.equals(u.getAYUserGuid())));
        int row = 0;
        while (!patientId.equals(patients.users.get(row).getAYUserGuid())) row++;
        // Calls the list adapter's item listener directly with the row position, as a row tap
        // would.
        patients.friendAdapter.listener.onItemClick(row, "条目点击");
        // The started chat sends the product card on creation.
        Jobs.start(CustomerServiceActivity.class, Jobs.nextStarted(patients));
        Jobs.waitFor(() -> data(Jobs.post("Message?", "Token", patientToken, "SendGuid", doctorId, "Type", "true")).size() == 1);
        JsonObject sent = data(Jobs.post("Message?", "Token", patientToken, "SendGuid", doctorId, "Type", "true")).get(0).getAsJsonObject();
        // A product card is message Type 5, and its Content is the product guid, not its name.
        assertEquals(5, sent.get("Type").getAsInt());
        assertEquals(goods, sent.get("Content").getAsString());

        // the patient's chat shows the card on the other party's side
        CustomerServiceActivity patientChat = patientOpensChat();
        // The patient's chat turns the guid into a card of type 商品 that shows the product's name.
        Jobs.waitFor(() -> patientChat.messagelist.stream().anyMatch(m -> "商品".equals(m.getMsgtype()) && "电子血压计".equals(m.getMesg())));
        assertTrue(patientChat.messagelist.stream().anyMatch(m -> "电子血压计".equals(m.getMesg()) && "接收者".equals(m.getStringtype())));
        // Showing the card marks it read, so the unread query empties.
        Jobs.waitFor(() -> data(Jobs.post("Message?", "Token", patientToken, "SendGuid", doctorId, "Type", "true")).size() == 0);
    }

    @Test
    public void twoProductCardsEachKeepTheirOwnProduct() {
        doctorWithPatient("13800003607");
        String first = patientId, firstToken = patientToken;
        doctorWithPatient("13800003608");
        String one = "60000000-0000-4000-8000-000000000001", two = "60000000-0000-4000-8000-000000000002";
        // each patient sends the doctor another product: each row of the doctor's 消息 tab names its own
        Jobs.post("SendMessage?", "Token", firstToken, "ToGuids", doctorId, "Content", one, "type", "5");
        Jobs.post("SendMessage?", "Token", patientToken, "ToGuids", doctorId, "Content", two, "type", "5");
        DoctorActivity host = doctorHome();
        Jobs.tap(host.doctorBtn1);
        DoctorFragment1 list = (DoctorFragment1) host.list.get(0);
        Jobs.waitFor(() -> {
            List<String> rows = Jobs.texts(list.doctorFrgment1Xrecycler); // name, time, last message of each row
            // Each row's texts are name, time, then last message, so each row's product name must
            // sit two places after that patient's phone.
            return rows.indexOf("电子血压计") == rows.indexOf("13800003607") + 2 && rows.indexOf("智能体脂秤") == rows.indexOf("13800003608") + 2;
        });

        // the doctor sends the patient two products in one go: each card keeps its own product
        Jobs.post("SendMessage?", "Token", doctorToken, "ToGuids", patientId, "Content", one, "type", "5");
        Jobs.post("SendMessage?", "Token", doctorToken, "ToGuids", patientId, "Content", two, "type", "5");
        CustomerServiceActivity chat = patientOpensChat();
        Jobs.waitFor(() -> chat.messagelist.stream().filter(m -> "商品".equals(m.getMsgtype())).count() == 2);
        for (MessageBean card : chat.messagelist) {
            // Pairs each card's name with its guid, so two cards arriving together must not share
            // one product. The card's name is the failure message.
            if ("商品".equals(card.getMsgtype())) assertEquals(card.getMesg(), "电子血压计".equals(card.getMesg()) ? one : two, card.getGoodsGuid());
        }
    }

    /**
     * Depth-first search for the first shown TextView whose text is exactly the given one; returns
     * null when none matches.
     */
    private static View bubble(View view, String text) {
        if (view instanceof android.widget.TextView && Jobs.shown(view) && text.equals(((android.widget.TextView) view).getText().toString())) return view;
        for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            View found = bubble(((android.view.ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /**
     * The horizontal centre of the view in window coordinates.
     */
    private static int centre(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return at[0] + view.getWidth() / 2;
    }

    private MessageListBean row(DoctorFragment1 list) {
        // The first list entry for the current patient, or null before the list has loaded it.
        return list.messageListBeanslist.stream().filter(m -> patientId.equals(m.getAYUserGuid())).findFirst().orElse(null);
    }

    private static List<String> cached(String database) {
        // Opens the cache database with the given name and version 2.
        SQLiteDatabase db = new DatabaseHelper(Jobs.context(), database, 2).getReadableDatabase();
        List<String> out = new ArrayList<>();
        // Reads the msag column of the Msage table ordered by id, so texts come back in the order
        // they were stored.
        try (Cursor c = db.query("Msage", new String[]{"msag"}, null, null, null, null, "id")) {
            while (c.moveToNext()) out.add(c.getString(0));
        }
        return out;
    }
}
