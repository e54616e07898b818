/*
 * Exercises the meeting screens against the test server's store: the meeting list with today's
 * cards, day sections and paging, the booking form's per-type checks and saved fields, the room
 * preview request, cancelling, the sign-in QR code, and a leave request with a picture. Most tests
 * store a login with storeUser, open the list or the form, then wait on waitText, waitUntil or
 * settle before acting, since answers from the server arrive later. Rows are found from a visible
 * title and looked up again after each change, because rebinding can replace their views. Results
 * are checked on screen and in the server's store.
 */
package tech.lanmevio.meetingsys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Locale;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import tech.lanmevio.meetingsys.activity.LeaveActivity;
import tech.lanmevio.meetingsys.activity.MeetingAddActivity;
import tech.lanmevio.meetingsys.activity.MeetingPeopleActivity;
import tech.lanmevio.meetingsys.activity.MettingManagerActivity;
import tech.lanmevio.meetingsys.activity.RoomDetailActivity;
import tech.lanmevio.meetingsys.activity.ShowImageTouchActivity;
import tech.lanmevio.meetingsys.config.AppConfig;
import tech.lanmevio.meetingsys.config.InterfaceConfig;
import tech.lanmevio.meetingsys.server.Store;

/** A tall screen, so that every row of the lists is laid out. */
@Config(qualifiers = "w400dp-h4000dp")
public class MeetingTest extends AppTestBase {

    /**
     * Matches the minute-precision text the booking form shows and formats times sent to the
     * server; Locale.CHINA fixes the digits regardless of the host's locale.
     */
    static final SimpleDateFormat TIME = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
    /**
     * Set by openList; tests that open the booking form directly leave it null.
     */
    MettingManagerActivity manager;

    /**
     * Stores the login, opens the list and waits for a meeting title the store already holds, so
     * the first page has loaded before the test acts.
     */
    void openList(String name, String pwd) {
        storeUser(name, pwd);
        manager = open(MettingManagerActivity.class, null);
        waitText(manager, "新產品培訓");
    }

    SmartRefreshLayout upcoming() {
        return manager.findViewById(R.id.refreshLayout);
    }

    /** The row of the meeting with the title, as it is bound now. */
    View row(String title) {
        // findText gives the title's text view; the loop climbs to the head layout and the row is
        // its parent. A title that is not shown makes getId throw on null.
        View view = findText(root(manager), title);
        while (view.getId() != R.id.head_layout) {
            view = (View) view.getParent();
        }
        return (View) view.getParent();
    }

    /** Unfolds the row and waits for its attendees' avatars. */
    View expand(final String title) {
        // The row is fetched again inside the wait, because the click can rebind it.
        row(title).findViewById(R.id.head_layout).performClick();
        waitUntil("the avatars", () -> {
            RecyclerView faces = row(title).findViewById(R.id.gridview);
            // A hidden grid counts as done; a visible one needs at least one child, and every
            // avatar in it must be loaded.
            boolean loaded = faces.getVisibility() != View.VISIBLE || faces.getChildCount() > 0;
            for (int i = 0; i < faces.getChildCount(); i++) {
                loaded &= loaded((ImageView) faces.getChildAt(i).findViewById(R.id.face));
            }
            return loaded;
        });
        return row(title);
    }

    static boolean loaded(ImageView image) {
        // A drawable made from a resource reports that resource's id; -1 means it was not, so a
        // placeholder resource does not count as loaded.
        return image.getDrawable() != null && shadowOf(image.getDrawable()).getCreatedFromResId() == -1;
    }

    /** Waits until no request dialog is showing. */
    static void settle() {
        // Passes when no dialog was ever shown or the latest one has closed.
        waitUntil("the server", () -> ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void myMeetingsShowTodayCardsDaySectionsDetailsAndMore() {
        String token = storeUser("alice", "123456").getToken();
        // Books eleven more meetings, one on each day from 5 to 15, from 9 to 10, so the latest
        // day lies beyond the first page.
        for (int day = 5; day < 16; day++) {
            post("/api/meeting/saveorupdate2", "token=" + token + "&meetingType=2&roomId=3&stTime="
                    + encode(TIME.format(at(day, 9))) + "&endTime="
                    + encode(TIME.format(at(day, 10))));
        }
        openList("alice", "123456");
        // Today's card unfolds the panel with its details.
        clickText(manager, "季度業績檢討會");
        assertNotNull(findText(upcoming(), "請帶備個人業績報告"));
        // substring(0, 10) keeps only the yyyy-MM-dd part of the formatted time.
        assertNotNull(findText(upcoming(), TIME.format(at(1, 9)).substring(0, 10)));

        View row = expand("新產品培訓");
        assertTrue(visibleTexts(row).containsAll(Arrays.asList("A座802會議室", "陳志明", "黃美玲",
                "介紹新推出的儲蓄及醫療產品", "取消預約")));
        // Confirming folds the row, so its description is no longer found.
        clickText(row, "確定");
        assertNull(findText(row("新產品培訓"), "介紹新推出的儲蓄及醫療產品"));
        assertTrue(visibleTexts(expand("驗證-驗證室一")).contains(
                "客戶姓名：何先生\n客戶數量：1\n保單數量：2\n投保類別：儲蓄保\n是否即時繳費：是\n聯絡電話：95551234"));

        // Ten meetings a page: the last ones come with load more.
        String lastDay = TIME.format(at(15, 9)).substring(0, 10);
        // Before loading more, the latest day must be absent, which shows that paging applies.
        assertNull(findText(upcoming(), lastDay));
        upcoming().autoLoadMore();
        waitText(manager, lastDay);

        clickText(manager, "已結束");
        waitText(manager, "月度例會");
    }

    @Test
    public void bookingAMeetingWithPeopleAndFilesAddsItToTheList() throws Exception {
        // The file written to the configured folder is what the file picker later offers as
        // plan.txt.
        write(AppConfig.WEIXIN_PATH, "plan.txt", "plan");
        openList("alice", "123456");
        clickText(manager, "新增預約");
        MeetingAddActivity add = startedActivity(manager, MeetingAddActivity.class);
        // The form asks the server for data on opening; choosing before the request dialog closes
        // could act on empty choices.
        settle();
        choose(add, R.id.metting_type, "會議");
        pickTime(add, R.id.stime, at(1, 14));
        pickTime(add, R.id.etime, at(1, 15));
        choose(add, R.id.metting_address, "A座801會議室");
        // The address text carries the room's booking limit as the server sends it.
        assertEquals("A座801會議室(最長可預訂240分鐘)", text(root(add), R.id.metting_address));
        // Each confirm before all required fields are filled toasts the first missing one, so the
        // test fills them in the order it is asked for them.
        assertEquals("请選擇參與人员", toast(button(root(add), "確認")));

        // The organizer picker's result is handed straight back to the form.
        answer(add, search(add, R.id.metting_create, "陳", "陳志明"));
        // The attendee picker needs its own confirm before its result is handed back.
        MeetingPeopleActivity people = search(add, R.id.metting_joins, "張", "張偉倫");
        clickText(people, "確認");
        answer(add, people);
        assertEquals("張偉倫", text(root(add), R.id.metting_joins));
        assertEquals("請填寫會議主題", toast(button(root(add), "確認")));

        add.findViewById(R.id.meeting_file).performClick();
        pickFiles(add, null, "plan.txt");
        type(add, R.id.metting_title, "客戶研討會");
        assertEquals("預約成功", toast(button(root(add), "確認")));
        assertTrue(add.isFinishing());
        answer(manager, add);
        waitText(manager, "客戶研討會");

        // The booking is the seventh meeting in the store. organizer, inputUser and others hold
        // user ids: the chosen organizer, the logged-in user and the one attendee.
        Store.Meeting saved = server.getStore().meeting(7);
        assertEquals(1, saved.organizer);
        assertEquals(2, saved.inputUser);
        assertEquals("3", saved.others);
        assertEquals(1, saved.roomId);
        // The one-minute delta allows for the form keeping only minutes.
        assertEquals(at(1, 14), saved.stTime, 60000);
        assertEquals("plan.txt", saved.files.get(0).name);
    }

    @Test
    public void bookingFormAsksForEachTypesFieldsAndKeepsTheTimeRules() {
        storeUser("alice", "123456");
        MeetingAddActivity add = open(MeetingAddActivity.class, null);
        settle();
        View sure = button(root(add), "確認");
        assertEquals("請選擇預約類型", toast(sure));
        assertEquals("請先選擇預約類型", toast(add.findViewById(R.id.room_detail)));
        choose(add, R.id.metting_type, "會議");
        assertEquals("請選擇時間", toast(add.findViewById(R.id.metting_address)));
        // A start 22 days out is refused for a user without admin rights; the toast comes from the
        // picker itself, so the latest toast is read directly.
        pickTime(add, R.id.stime, at(22, 10));
        assertEquals("非管理员只能预约21天内的會議", ShadowToast.getTextOfLatestToast());
        // With the end at 10, a start at 11 is later than the end and a start at 10 is equal to
        // it; each is refused, and after the equal case the start field is emptied.
        pickTime(add, R.id.etime, at(1, 10));
        pickTime(add, R.id.stime, at(1, 11));
        assertEquals("會議開始時間不能大于結束時間", ShadowToast.getTextOfLatestToast());
        pickTime(add, R.id.stime, at(1, 10));
        assertEquals("會議開始時間不能等于結束時間", ShadowToast.getTextOfLatestToast());
        assertEquals("", text(root(add), R.id.stime));
        pickTime(add, R.id.stime, at(1, 9));
        assertEquals("請選擇地点", toast(sure));

        choose(add, R.id.metting_type, "驗證");
        // For this type the start picker gives only the day, and the end field offers half-hour
        // slots within it.
        pickTime(add, R.id.stime, at(1, 0));
        choose(add, R.id.etime, "09:00-09:30");
        // In the 09:00 slot no room is free, so the address cannot be chosen until a later slot is
        // picked.
        assertEquals("沒有可用的會議室", toast(add.findViewById(R.id.metting_address)));
        choose(add, R.id.etime, "10:00-10:30");
        choose(add, R.id.metting_address, "驗證室一");
        assertEquals("请输入客户姓名", toast(sure));
        type(add, R.id.type_3_name, "何先生");
        assertEquals("请選擇客戶數量", toast(sure));
        choose(add, R.id.type_3_number, "2");
        assertEquals("请選擇是否既時繳費", toast(sure));
        choose(add, R.id.type_3_is_money, "否");
        assertEquals("请選擇保單數量", toast(sure));
        choose(add, R.id.type_3_insurance, "1");
        assertEquals("请输入投保類別", toast(sure));
        type(add, R.id.type_3_cater, "醫療保");
        assertEquals("請輸入聯絡電話", toast(sure));
        type(add, R.id.type_3_phone, "96660000");
        assertEquals("預約成功", toast(sure));
        Store.Meeting saved = server.getStore().meeting(7);
        assertEquals(at(1, 10), saved.stTime, 60000);
        // 1800000 ms is 30 minutes, the length of the chosen slot.
        assertEquals(at(1, 10) + 1800000, saved.endTime, 60000);
        assertEquals(2, saved.customeNum);
        // The choice of "否" is saved as customePay 1.
        assertEquals(1, saved.customePay);
    }

    @Test
    public void adminBooksBeyondThreeWeeksAndAConsultantMeetingWithItsPolicy() {
        storeUser("admin", "admin123");
        MeetingAddActivity add = open(MeetingAddActivity.class, null);
        settle();
        choose(add, R.id.metting_type, "會議");
        pickTime(add, R.id.stime, at(22, 10));
        // For admin the same 22-day start is kept, not refused.
        assertEquals(TIME.format(at(22, 10)), text(root(add), R.id.stime));

        choose(add, R.id.metting_type, "顧問會議");
        pickTime(add, R.id.stime, at(1, 0));
        choose(add, R.id.etime, "10:00-11:00");
        choose(add, R.id.metting_address, "顧問室");
        View sure = button(root(add), "確認");
        // The two arrays pair by index: each confirm must ask for field i before it is filled with
        // "v" + i, so changing the form's check order breaks this loop.
        int[] fields = {R.id.type_4_area, R.id.type_4_aread, R.id.type_4_name, R.id.type_4_sn, R.id.type_4_introduction};
        String[] asks = {"请输入營業區", "请输入分區D", "请输入顧問姓名", "请输入顧問編號", "请输入情況簡述"};
        for (int i = 0; i < fields.length; i++) {
            assertEquals(asks[i], toast(sure));
            type(add, fields[i], "v" + i);
        }
        type(add, R.id.type_4_in_sn, "P-1");
        assertEquals("預約成功", toast(sure));
        Store.Meeting saved = server.getStore().meeting(7);
        // office holds the first field's value.
        assertEquals("v0", saved.office);
        assertEquals("P-1", saved.policyCode);
    }

    @Test
    @Config(shadows = PostShadow.class)
    public void roomPreviewPostsTheTypeAndShowsItsRooms() {
        String token = storeUser("alice", "123456").getToken();
        MeetingAddActivity add = open(MeetingAddActivity.class, null);
        settle();
        choose(add, R.id.metting_type, "見客");
        add.findViewById(R.id.room_detail).performClick();
        RoomDetailActivity rooms = startedActivity(add, RoomDetailActivity.class);
        assertTrue(visibleTexts(rooms).contains("會議室詳情"));
        // The shadow caught the web view's POST, so the target URL and form body can be checked
        // exactly.
        assertEquals(InterfaceConfig.ROOM_DETAIL, PostShadow.url);
        assertEquals("meetingType=2&token=" + token, PostShadow.body);
        // The captured body is sent again to the server to check which rooms that type lists.
        String page = post("/api/meeting/preview", PostShadow.body);
        assertTrue(page.contains("A座802會議室") && page.contains("B座會客室"));
        assertFalse(page.contains("驗證室一"));
    }

    @Test
    public void organizerCancelsAMeetingAndARefusalKeepsTheRow() {
        String token = storeUser("alice", "123456").getToken();
        openList("alice", "123456");
        // Meeting 5 is cancelled on the server while the list still shows it, so the app's own
        // cancel fails.
        post("/api/meeting/cancel", "token=" + token + "&id=5");
        assertEquals("會議不存在或已取消", toast(button(expand("驗證-驗證室一"), "取消預約")));
        assertNotNull(findText(root(manager), "驗證-驗證室一"));
        assertEquals("取消成功", toast(button(expand("新產品培訓"), "取消預約")));
        assertNull(findText(root(manager), "新產品培訓"));
        assertNotNull(findText(root(manager), "驗證-驗證室一"));
        // Meeting 2 is the one titled 新產品培訓 in the store.
        assertTrue(server.getStore().meeting(2).cancelled);
    }

    @Test
    public void cancellingTheTodayCardShownLeavesThePanelOnTheCardInItsPlace() {
        // Two of alice's meetings move to the last moments of today, after the one running now.
        int[] ids = {2, 5};
        for (int i = 0; i < ids.length; i++) {
            Store.Meeting m = server.getStore().meeting(ids[i]);
            // Meeting 2 starts 2 ms and meeting 5 starts 1 ms before at(1, 0), so meeting 2's card
            // comes first; both end at at(1, 1).
            m.stTime = at(1, 0) - 2 + i;
            m.endTime = at(1, 1);
        }
        openList("alice", "123456");
        ViewPager cards = manager.findViewById(R.id.view_pager);
        // Card 1 is meeting 2; once it is cancelled, the pager must stay at position 1 and the
        // panel must show meeting 5, which moves into that place.
        cards.setCurrentItem(1);
        View panel = manager.findViewById(R.id.expand);
        assertEquals("新產品培訓", text(panel, R.id.sub_title));
        assertEquals("取消成功", toast(panel.findViewById(R.id.cancel)));
        assertEquals(2, cards.getAdapter().getCount());
        assertEquals(1, cards.getCurrentItem());
        assertEquals("驗證-驗證室一", text(panel, R.id.sub_title));
    }

    @Test
    public void organizerSeesTheSignInQrCodeAndSavesIt() throws Exception {
        openList("alice", "123456");
        View row = expand("新產品培訓");
        Bitmap qr = ((BitmapDrawable) ((ImageView) row.findViewById(R.id.qrcode)).getDrawable()).getBitmap();
        int w = qr.getWidth();
        int h = qr.getHeight();
        int[] pixels = new int[w * h];
        // The bitmap's ARGB pixels go into ZXing's reader, which must decode the meeting's sign-in
        // text.
        qr.getPixels(pixels, 0, w, 0, 0, w, h);
        assertEquals("meeting#2", new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(w, h, pixels)))).getText());
        File dir = new File(AppConfig.QR);
        // The folder may already hold files from earlier saves, so only the increase of one is
        // checked.
        int saved = dir.exists() ? dir.list().length : 0;
        assertEquals("保存成功", toast(button(row, "保存二維碼")));
        assertEquals(saved + 1, dir.list().length);
    }

    @Test
    public void attendeeAsksForLeaveWithAPictureAndSeesIt() throws Exception {
        // A picture in the phone's gallery.
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // An 8 by 6 black PNG; its bytes are later compared with what the server returns.
        ImageIO.write(new BufferedImage(8, 6, BufferedImage.TYPE_INT_RGB), "png", png);
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, "proof.png");
        Uri picked = app().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        try (OutputStream out = app().getContentResolver().openOutputStream(picked)) {
            out.write(png.toByteArray());
        }
        openList("carol", "123456");
        // carol may not book, so the toast appears and no activity is started.
        assertEquals("您沒有權限使用該功能", toast(button(root(manager), "新增預約")));
        assertNull(shadowOf(manager).peekNextStartedActivity());
        clickText(expand("新產品培訓"), "請假");
        LeaveActivity leave = startedActivity(manager, LeaveActivity.class);
        View commit = leave.findViewById(R.id.commit);
        assertEquals("请選擇請假類型", toast(commit));
        choose(leave, R.id.layout, "病假");
        assertEquals("請上傳請假圖片", toast(commit));
        leave.findViewById(R.id.layout2).performClick();
        // A picked URI that resolves to no file path leaves the form still asking for a picture.
        answer(leave, Activity.RESULT_OK, new Intent().setData(pictureWithoutPath(leave)));
        assertEquals("請上傳請假圖片", toast(commit));
        leave.findViewById(R.id.layout2).performClick();
        // The second tap must start the system's ACTION_PICK chooser.
        assertEquals(Intent.ACTION_PICK, shadowOf(leave).getNextStartedActivity().getAction());
        answer(leave, Activity.RESULT_OK, new Intent().setData(picked));
        assertEquals("請假申請已提交", toast(commit));
        assertTrue(leave.isFinishing());
        Store.Leave stored = server.getStore().getLeaves().get(0);
        // leaveType 2 is what the chosen leave type is saved as; meetingId 2 is the meeting of the
        // row.
        assertEquals(2, stored.leaveType);
        assertEquals(2, stored.meetingId);

        // Pulled down, the list comes again with the rows folded, and the row tells of the leave.
        upcoming().autoRefresh();
        // Waits until no leave button is shown, which means the refreshed rows are folded.
        waitUntil("the refresh", () -> findText(root(manager), "請假") == null);
        assertTrue(visibleTexts(expand("新產品培訓")).containsAll(Arrays.asList("病假", "請假審核中")));
        row("新產品培訓").findViewById(R.id.leave_img).performClick();
        ShowImageTouchActivity image = startedActivity(manager, ShowImageTouchActivity.class);
        assertTrue(visibleTexts(image).contains("查看图片"));
        String url = image.getIntent().getStringExtra("img");
        assertTrue(url.startsWith(server.getBaseUrl()));
        // The server must return exactly the uploaded bytes at the picture's URL.
        assertTrue(Arrays.equals(png.toByteArray(), get(url)));
        waitUntil("the picture", () -> loaded(image.findViewById(R.id.img)));
    }

    /** The web view's POST, which the host's web view shadow does not keep. */
    @Implements(WebView.class)
    public static class PostShadow extends ShadowWebView {
        /**
         * Static, so the test reads the last call without a handle on the shadow instance; each
         * postUrl call overwrites both fields.
         */
        static String url;
        static String body;

        @Implementation
        protected void postUrl(String url, byte[] body) {
            PostShadow.url = url;
            // The form body is decoded with the platform's default charset.
            PostShadow.body = new String(body);
        }
    }
}
