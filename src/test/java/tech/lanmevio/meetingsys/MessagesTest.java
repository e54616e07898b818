/*
 * Tests the home screen's Messages tab: meeting and activity reminders with their details, marking
 * them read in the app or through the server, leave requests that an organizer approves or
 * rejects, the requester's resulting messages, and a tap on a push notification. messages logs a
 * user in, opens the tab and waits for the meeting list; row and tap find a row by its text and
 * click a view in it. askLeave files leave requests straight to the server as another user, so the
 * organizer's list holds them when it loads. Assertions check both what is shown and the server's
 * store.
 */
package tech.lanmevio.meetingsys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.google.gson.JsonParser;

import cn.jpush.android.api.JPushInterface;

import java.io.IOException;
import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import tech.lanmevio.meetingsys.activity.LeaveActivity;
import tech.lanmevio.meetingsys.activity.LeaveRejectActivity;
import tech.lanmevio.meetingsys.adapter.HeadGridAdapter;
import tech.lanmevio.meetingsys.server.Store;

public class MessagesTest extends AppTestBase {

    /**
     * Reminder texts from the server's store; rows are found by these texts.
     */
    private static final String INVITE = "陳志明邀請您參加會議「季度業績檢討會」";
    private static final String ACT_INVITE = "陳志明邀請您參加活動「客戶答謝晚宴」";
    private static final String CAROL_ASKS = "黃美玲申請不參加會議「新產品培訓」";

    /**
     * Set by messages, or directly in the push test.
     */
    private MainActivity main;

    /** Opens the home screen as the user, then the Messages tab, and waits for its meeting list. */
    private void messages(String name, String pwd) {
        main = openMain(name, pwd);
        clickText(main, main.getString(R.string.message));
        // Either a meeting time label or the empty-list text means the list has loaded.
        await("會議時間：", "您還没有會議消息");
    }

    /** Waits until one of the texts shows. */
    private void await(String... texts) {
        // The first text names the wait, so at least one text must be given.
        waitUntil(texts[0], () -> {
            for (String text : texts) {
                if (findText(root(main), text) != null) {
                    return true;
                }
            }
            return false;
        });
    }

    /** The list row showing the text. */
    private View row(String text) {
        return listRow(root(main), text);
    }

    /** Taps a view of the row showing the text. */
    private void tap(String rowText, int id) {
        // performClick returns true only if a click listener ran, so a view with no listener fails
        // here.
        assertTrue(row(rowText).findViewById(id).performClick());
    }

    /** Asks leave from a meeting as another user, as the leave form sends it; answers the leave. */
    private static Store.Leave askLeave(String name, String pwd, int meetingId) throws IOException {
        // Logs in through the API for a token, leaving the app's stored user unchanged.
        String token = new JsonParser().parse(post("/api/user/login", "username=" + name + "&password=" + pwd))
                .getAsJsonObject().get("token").getAsString();
        RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("token", token).addFormDataPart("leaveType", "1")
                .addFormDataPart("meetingId", "" + meetingId)
                .addFormDataPart("picFile", "proof.png", RequestBody.create(null, new byte[]{1, 2, 3}))
                .build();
        new OkHttpClient().newCall(new Request.Builder().url(server.getBaseUrl() + "/api/leave/save")
                .post(body).build()).execute().close();
        List<Store.Leave> leaves = server.getStore().getLeaves();
        // The newest leave is the last in the store's list.
        return leaves.get(leaves.size() - 1);
    }

    @Test
    public void messagesListMeetingAndActivityRemindersWithTheirDetails() {
        messages("alice", "123456");
        View row = row(INVITE);
        assertEquals("會議邀請", text(row, R.id.title));
        // The reminder was just made, so its time reads as now or a few minutes ago.
        assertTrue(text(row, R.id.msg_time).matches("剛剛|[1-9]分鐘前"));
        assertEquals(R.drawable.ic_msg_invite,
                shadowOf(((ImageView) row.findViewById(R.id.notice_icon)).getDrawable()).getCreatedFromResId());
        // Details are hidden until the row is unfolded.
        assertNull(findText(root(main), "請帶備個人業績報告"));

        tap(INVITE, R.id.head_layout);
        idle();
        List<String> texts = visibleTexts(main);
        assertTrue(texts.toString(), texts.containsAll(List.of("A座801會議室", "季度業績檢討會",
                "請帶備個人業績報告", "李嘉欣", "張偉倫", "agenda.txt...", "我知道了")));
        waitUntil("the avatars", () -> {
            RecyclerView grid = row(INVITE).findViewById(R.id.gridview);
            // The second attendee's avatar URL is filled in later, so the test waits for it.
            String avatar = ((HeadGridAdapter) grid.getAdapter()).getData().get(1).getAvater();
            return avatar != null && avatar.contains("/upload/avatar/3");
        });

        clickText(main, "活動消息");
        await(ACT_INVITE);
        row = row(ACT_INVITE);
        assertEquals("活動邀請", text(row, R.id.title));
        tap(ACT_INVITE, R.id.head_layout);
        texts = visibleTexts(main);
        assertTrue(texts.toString(), texts.containsAll(List.of("香港中環皇后大道中99號", "300元/人",
                "dinner-rundown.txt")));
    }

    @Test
    public void theOrganizerToldOfACancelledActivitySeesNoRegistrations() {
        // alice entered admin's dinner for him, so she may cancel it, and he is told.
        server.getStore().activity(1).inputUser = 2;
        post("/api/activity/cancel", "token=" + storeUser("alice", "123456").getToken() + "&actId=1");
        messages("admin", "admin123");
        clickText(main, "活動消息");
        await("活動「客戶答謝晚宴」已取消");
        tap("活動「客戶答謝晚宴」已取消", R.id.head_layout);
        assertEquals("活動取消", text(row("活動「客戶答謝晚宴」已取消"), R.id.title));
        // A cancelled activity's row hides its registration section.
        assertEquals(View.GONE, row("活動「客戶答謝晚宴」已取消").findViewById(R.id.create_layout).getVisibility());
    }

    @Test
    public void iKnowMarksTheReminderReadAndItStaysGone() {
        messages("alice", "123456");
        tap(INVITE, R.id.head_layout);
        tap(INVITE, R.id.sure);
        assertEquals("已讀", waitForToast());
        assertNull(findText(root(main), INVITE));

        clickText(main, "活動消息");
        await(ACT_INVITE);
        tap(ACT_INVITE, R.id.head_layout);
        tap(ACT_INVITE, R.id.sure);
        assertEquals("已讀", waitForToast());
        int alice = preferences().getUser().getId();
        // Every reminder of alice must now be read, and no other user's.
        for (Store.Reminder r : server.getStore().getReminders()) {
            assertEquals(r.userId == alice, r.read);
        }

        // Leaving the tab and coming back reloads both lists.
        clickText(main, main.getString(R.string.index));
        clickText(main, main.getString(R.string.message));
        await("您還没有活动消息");
        clickText(main, "會議消息");
        await("您還没有會議消息");
    }

    @Test
    public void reminderReadElsewhereLeavesTheListsOnReload() {
        messages("alice", "123456");
        clickText(main, "活動消息");
        await(ACT_INVITE);
        String token = preferences().getUser().getToken();
        for (Store.Reminder r : server.getStore().getReminders()) {
            if (r.userId == preferences().getUser().getId()) {
                // A code of 0 in the reply means the server accepted the request.
                assertTrue(post("/api/remind/setread", "token=" + token + "&id=" + r.id).contains("\"code\":0"));
            }
        }

        clickText(main, main.getString(R.string.index));
        clickText(main, main.getString(R.string.message));
        await("您還没有活动消息");
        assertNull(findText(root(main), ACT_INVITE));
        clickText(main, "會議消息");
        await("您還没有會議消息");
        assertNull(findText(root(main), INVITE));
    }

    @Test
    public void organizerApprovesTheLeaveOfTheRowAndTheRequesterIsTold() throws IOException {
        Store.Leave carol = askLeave("carol", "123456", 2);
        // A second leave for the same meeting checks that approving one row leaves the other
        // pending.
        Store.Leave admin = askLeave("admin", "admin123", 2);
        messages("alice", "123456");
        tap(CAROL_ASKS, R.id.head_layout);
        View row = row(CAROL_ASKS);
        assertEquals("請假申請", text(row, R.id.title));
        assertEquals("黃美玲", text(row, R.id.leave_name));
        assertEquals("事假", text(row, R.id.leave_text));
        assertEquals("通過", text(row, R.id.sure));
        tap(CAROL_ASKS, R.id.sure);
        assertEquals("已通過", waitForToast());
        assertEquals(1, server.getStore().leave(carol.id).status);
        assertEquals(0, server.getStore().leave(admin.id).status);
        for (Store.Reminder r : server.getStore().getReminders()) {
            // Reminders of type 5 must be read exactly when they belong to carol's leave; the line
            // holds for every other type.
            assertEquals(r.remindType == 5 && r.leaveId == carol.id, r.remindType == 5 && r.read);
        }
        // The second tap is refused because the leave was already approved.
        tap(CAROL_ASKS, R.id.sure);
        assertEquals("該請假申請已處理", waitForToast());

        messages("carol", "123456");
        assertEquals("請假已通過", text(row("您的請假申請（會議「新產品培訓」）已通過"), R.id.title));
    }

    @Test
    public void organizerRejectsTheLeaveOfTheRowWithAReasonAndTheRequesterMayAskAgain() throws IOException {
        Store.Leave carol = askLeave("carol", "123456", 2);
        Store.Leave admin = askLeave("admin", "admin123", 2);
        messages("alice", "123456");
        tap(CAROL_ASKS, R.id.head_layout);
        assertEquals("駁回", text(row(CAROL_ASKS), R.id.cancel));
        tap(CAROL_ASKS, R.id.cancel);
        LeaveRejectActivity reject = startedActivity(main, LeaveRejectActivity.class);
        reject.findViewById(R.id.sure).performClick();
        // An empty reason is refused before anything is sent.
        assertEquals("請輸入駁回理由", ShadowToast.getTextOfLatestToast());
        type(reject, R.id.reject, "會議需要您出席");
        reject.findViewById(R.id.sure).performClick();
        assertEquals("已駁回", waitForToast());
        assertTrue(reject.isFinishing());
        assertEquals(2, server.getStore().leave(carol.id).status);
        assertEquals("會議需要您出席", server.getStore().leave(carol.id).cause);
        assertEquals(0, server.getStore().leave(admin.id).status);

        messages("carol", "123456");
        String told = "您的請假申請（會議「新產品培訓」）已被駁回";
        tap(told, R.id.head_layout);
        assertEquals("請假已駁回", text(row(told), R.id.title));
        assertEquals("會議需要您出席", text(row(told), R.id.leave_rejet));
        assertEquals("重新申請", text(row(told), R.id.cancel));
        tap(told, R.id.cancel);
        Intent again = shadowOf(main).getNextStartedActivity();
        assertEquals(LeaveActivity.class.getName(), again.getComponent().getClassName());
        // Asking again reopens the leave form for meeting 2.
        assertEquals(2, again.getIntExtra("id", 0));
        String meetings = post("/api/meeting/listMeetingsFeature", "page=1&token=" + preferences().getUser().getToken());
        // The server's list for carol reports the rejected leave status.
        assertTrue(meetings, meetings.contains("\"userLeaveStatus\":\"2\""));
    }

    @Test
    public void aPushTapOpensTheMessagesTabAndClearsTheNotifications() {
        int alice = storeUser("alice", "123456").getId();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        waitUntil("the device registered", () ->
                Integer.valueOf(alice).equals(server.getStore().getPushDevices().get(JPushInterface.getUdid(app()))));
        NotificationManager manager = app().getSystemService(NotificationManager.class);
        // A notification is posted so that clearing it can be checked.
        manager.notify(1, new Notification.Builder(app()).setSmallIcon(R.drawable.ic_launcher).build());

        // The screen opens on the home tab, so the Messages tab's label is not shown yet.
        assertNull(findText(root(main), "會議消息"));

        // The push service's broadcast on a tap; Android hands the started intent to the running
        // singleTask MainActivity.
        app().sendBroadcast(new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED)
                .addCategory(app().getPackageName()).putExtra("cn.jpush.android.EXTRA", "{}"));
        idle();
        Intent started = shadowOf(app()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        // newIntent delivers the started intent to the activity that is already running instead of
        // building a new one.
        controller.newIntent(started);
        await("會議消息");
        // Handling the tap must also clear the posted notification.
        assertTrue(shadowOf(manager).getAllNotifications().isEmpty());
    }
}
