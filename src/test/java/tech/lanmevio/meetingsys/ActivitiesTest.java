/*
 * Robolectric tests that drive the activity screens against the test server, which AppTestBase
 * starts freshly for each test. Each test logs a user in, taps visible texts, and polls the main
 * looper until network answers land. It then checks both what the screen shows or toasts and what
 * the server's store now holds. openList sets the shared manager field that tab and tabShowing
 * read, so it must run before either of them. The seeded activities are reached by id: 1 is the
 * dinner and 2 is the team day. The tall screen in @Config gives lists room to lay out more rows
 * at once.
 */
package tech.lanmevio.meetingsys;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.google.android.gms.location.places.ui.PlacePicker;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.xuexiang.xqrcode.ui.CaptureFragment;
import com.xuexiang.xqrcode.util.QRCodeAnalyzeUtils;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboCursor;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import tech.lanmevio.meetingsys.activity.ActInviteActivity;
import tech.lanmevio.meetingsys.activity.ActivityAddActivity;
import tech.lanmevio.meetingsys.activity.GoogleMapActivity;
import tech.lanmevio.meetingsys.activity.MeetingPeopleActivity;
import tech.lanmevio.meetingsys.activity.MettingManagerActivity;
import tech.lanmevio.meetingsys.config.AppConfig;
import tech.lanmevio.meetingsys.fragment.ActivityFragment;
import tech.lanmevio.meetingsys.server.Store;

/** Activities: the lists, creating, editing, cancelling, attachments, registration and the map. */
@Config(qualifiers = "w400dp-h1500dp")
public class ActivitiesTest extends AppTestBase {

    /**
     * Set by openList; tab reads it, so tab lookups always refer to the screen opened last.
     */
    private MettingManagerActivity manager;

    /** The activity screen as the home screen's shortcut opens it (with "flag"), tab 0 loaded. */
    private View openList(String name) {
        storeUser(name, "admin".equals(name) ? "admin123" : "123456");
        Bundle flag = new Bundle();
        // The "flag" extra set to "2" opens the activity screen, as the home shortcut does.
        // Waiting for the dinner on tab 0 means the list has loaded from the server.
        flag.putString("flag", "2");
        manager = open(MettingManagerActivity.class, flag);
        return tabShowing(0, "客戶答謝晚宴");
    }

    private View tabShowing(int index, String text) {
        // Tabs load their lists from the server asynchronously. This polls until the tab exists,
        // has a view, and shows the text.
        waitUntil("the list", () -> tab(index) != null && tab(index).getView() != null
                && findText(tab(index).getView(), text) != null);
        return tab(index).getView();
    }

    private ActivityFragment tab(int index) {
        for (Fragment f : manager.getSupportFragmentManager().getFragments()) {
            // Tabs are told apart by their "index" argument, not by their order in the fragment
            // manager.
            if (f instanceof ActivityFragment && f.getArguments().getInt("index") == index) {
                return (ActivityFragment) f;
            }
        }
        return null;
    }

    private static String submit(Activity form) {
        // The registration screen labels its submit button differently from the add and edit form.
        // The latest toast is returned without waiting, so this suits checks the form makes before
        // any request.
        clickText(form, form instanceof ActInviteActivity ? "確定" : "確認");
        return ShadowToast.getTextOfLatestToast();
    }

    /** A phone with Google Play services of the version (signed as the library checks) and its store. */
    private static void installPlayServices(int versionCode) throws Exception {
        // Reads by reflection the first certificate the Play services library holds and signs both
        // packages with it, so that the library's signature check accepts them.
        Field certs = Class.forName("com.google.android.gms.common.zzd").getDeclaredField("zzbg");
        certs.setAccessible(true);
        Method bytes = Class.forName("com.google.android.gms.common.GoogleCertificates$CertData").getDeclaredMethod("getBytes");
        bytes.setAccessible(true);
        Signature google = new Signature((byte[]) bytes.invoke(((Object[]) certs.get(null))[0]));
        // Both the services package and the store package are installed with the given
        // versionCode.
        for (String name : new String[] {"com.google.android.gms", "com.android.vending"}) {
            PackageInfo info = new PackageInfo();
            info.packageName = name;
            info.versionCode = versionCode;
            info.signatures = new Signature[] {google};
            info.applicationInfo = new ApplicationInfo();
            info.applicationInfo.packageName = name;
            info.applicationInfo.enabled = true;
            shadowOf(app().getPackageManager()).installPackage(info);
        }
    }

    @Test
    public void listShowsTodaysCardsDaySectionsAndARowsDetailsWithItsQrCode() throws Exception {
        View list = openList("alice");
        Store.Activity dinner = server.getStore().activity(1);
        // Formats the dinner's start day the way the day section header is expected to show it.
        String day = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(dinner.startTime);
        assertTrue(visibleTexts(list).containsAll(Arrays.asList(
                "今日活動", "李嘉欣", "代理人活動", "新人團隊建設日", day, "客戶答謝晚宴")));
        // The address is part of the row's details, which stay hidden until the row is tapped.
        assertNull(findText(list, "香港中環皇后大道中99號"));

        clickText(list, "客戶答謝晚宴");
        waitText(list, "黃美玲");
        List<String> texts = visibleTexts(list);
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("香港中環皇后大道中99號", "50", "3",
                "300元/人", "請穿著正式服裝", "dinner-rundown.txt", "李嘉欣", "張偉倫", "黃美玲", "保存二維碼")));
        // alice does not organize the dinner, so the cancel button stays hidden.
        assertNull("only the organizer may cancel", findText(list, "取消活動"));

        View row = findText(list, "保存二維碼");
        // Climbs from the save button to the first ancestor that holds the QR image.
        while (row.findViewById(R.id.qrcode) == null) {
            row = (View) row.getParent();
        }
        Bitmap qr = ((BitmapDrawable) ((ImageView) row.findViewById(R.id.qrcode)).getDrawable()).getBitmap();
        final String[] scanned = new String[1];
        // Decodes the shown bitmap through the scanner library. The test reads the result right
        // after analyzeFrame returns, so it expects the callback to have run by then.
        CaptureFragment camera = new CaptureFragment();
        camera.setAnalyzeCallback(new QRCodeAnalyzeUtils.AnalyzeCallback() {
            public void onAnalyzeSuccess(Bitmap bitmap, String result) {
                scanned[0] = result;
            }

            public void onAnalyzeFailed() {
            }
        });
        camera.analyzeFrame(qr);
        assertEquals("activity#1", scanned[0]);

        File qrDir = new File(AppConfig.QR);
        // Counts the existing files first, so the check is that exactly one file was added.
        int saved = qrDir.exists() ? qrDir.list().length : 0;
        clickText(list, "保存二維碼");
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        assertEquals(saved + 1, qrDir.list().length);

        // Once over, it is listed on the second tab under its day.
        dinner.startTime -= 6 * 86400000L;
        dinner.endTime -= 6 * 86400000L;
        ((ViewPager) manager.findViewById(R.id.viewpager)).setCurrentItem(1);
        View ended = tabShowing(1, "客戶答謝晚宴");
        assertTrue(visibleTexts(ended).contains(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(dinner.startTime)));
        assertNull(findText(ended, "新人團隊建設日"));
    }

    @Test
    public void createActivityNamingEachMissingFieldOnTheWay() throws Exception {
        View refused = openList("bob");
        // bob lacks the right to create an activity; the refusal must start no screen.
        assertEquals("您沒有權限使用該功能", toastAfter(() -> clickText(refused, "創建活動")));
        assertNull(shadowOf(manager).getNextStartedActivity());

        View list = openList("alice");
        clickText(list, "創建活動");
        ActivityAddActivity add = startedActivity(manager, ActivityAddActivity.class);
        assertTrue(visibleTexts(add).contains("李嘉欣"));

        // Each empty required field is refused in form order: type, place, time, the four text
        // fields, participants and poster. The test fills one field at a time and expects the next
        // message.
        assertEquals("請選擇活動類型", submit(add));
        choose(add, R.id.metting_type, "內部活動");

        assertEquals("請選擇活動地点", submit(add));
        // With Google Play services too old, the address offers their update; coming back from it
        // picks no one.
        installPlayServices(11000000);
        add.findViewById(R.id.metting_address).performClick();
        idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("com.android.vending", shadowOf(add).getNextStartedActivity().getPackage());
        answer(add, Activity.RESULT_OK, null);
        assertEquals("請選擇活動地点", submit(add));
        // With the newer version the tap starts the place picker directly. Its answer carries the
        // address, latitude and longitude as extras.
        installPlayServices(15000000);
        add.findViewById(R.id.metting_address).performClick();
        assertEquals(PlacePicker.ACTION_PICK_PLACE, shadowOf(add).getNextStartedActivity().getAction());
        answer(add, Activity.RESULT_OK, new Intent().putExtra(PlacePicker.EXTRA_ADDRESS, "九龍灣展貿徑1號")
                .putExtra(PlacePicker.EXTRA_LAT, 22.3203).putExtra(PlacePicker.EXTRA_LNG, 114.2128));

        assertEquals("請選擇時間", submit(add));
        pickTime(add, R.id.stime, at(1, 14));
        // at(1, h) is tomorrow at h o'clock. An end before the start is refused as soon as it is
        // picked, and an equal end is refused too.
        pickTime(add, R.id.etime, at(1, 13));
        assertEquals("活動開始時間不能大于結束時間", ShadowToast.getTextOfLatestToast());
        pickTime(add, R.id.etime, at(1, 14));
        assertEquals("活動開始時間不能等于結束時間", ShadowToast.getTextOfLatestToast());
        pickTime(add, R.id.etime, at(1, 17));
        // Moving the start past the end already picked is refused as well, so the kept range stays
        // 14:00 to 17:00, as checked after saving.
        pickTime(add, R.id.stime, at(1, 18));
        assertEquals("活動開始時間不能大于結束時間", ShadowToast.getTextOfLatestToast());

        String[][] fields = {{"請填寫活動主題", "週年客戶講座"}, {"請填寫報名人數上限", "30"},
                {"請填寫邀請人數上限", "2"}, {"請填寫活動費用", "100"}};
        int[] ids = {R.id.ac_title, R.id.enter_num, R.id.invite_num, R.id.ac_money};
        // Each submit names the first field still empty, and the test then fills that field. The
        // loop therefore checks the order of the four messages.
        for (int i = 0; i < ids.length; i++) {
            assertEquals(fields[i][0], submit(add));
            type(add, ids[i], fields[i][1]);
        }
        // The agenda draws no refusal of its own; the next refusal is about participants.
        type(add, R.id.ac_agenda, "14:00 講座");

        assertEquals("请選擇參與人员", submit(add));
        // Searches "張" in the people picker, ticks 張偉倫, and hands back the picker's result after
        // confirming.
        MeetingPeopleActivity people = search(add, R.id.metting_joins, "張", "張偉倫");
        clickText(people, "確認");
        answer(add, people);

        // Puts the attachment in the folder the file picker lists, and then ticks it there with no
        // subfolder.
        write(AppConfig.WEIXIN_PATH, "rundown.txt", "講座流程");
        add.findViewById(R.id.meeting_file).performClick();
        pickFiles(add, null, "rundown.txt");

        assertEquals("请選擇活動海報", submit(add));
        add.findViewById(R.id.pic_file).performClick();
        // This picture's answer has no DATA column and so gives no file path, which leaves the
        // poster still missing.
        answer(add, Activity.RESULT_OK, new Intent().setData(pictureWithoutPath(add)));
        assertEquals("请選擇活動海報", submit(add));
        File poster = new File(app().getCacheDir(), "poster.jpg");
        Files.write(poster.toPath(), new byte[] {(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        // A gallery app answers the picked picture's path in its DATA column.
        Uri picked = Uri.parse("content://com.android.gallery3d.provider/picasa/item/7");
        RoboCursor cursor = new RoboCursor();
        cursor.setColumnNames(Arrays.asList(MediaStore.Images.Media.DATA));
        cursor.setResults(new Object[][] {{poster.getPath()}});
        // The content resolver answers this URI with the cursor, whose DATA column points at the
        // file just written.
        shadowOf(add.getContentResolver()).setCursor(picked, cursor);
        add.findViewById(R.id.pic_file).performClick();
        assertEquals(Intent.ACTION_PICK, shadowOf(add).getNextStartedActivity().getAction());
        answer(add, Activity.RESULT_OK, new Intent().setData(picked));

        // The save goes to the server and the form closes on success, hence the wait on
        // isFinishing.
        submit(add);
        waitUntil("the save", add::isFinishing);
        assertEquals("活動創建成功", ShadowToast.getTextOfLatestToast());
        // Index 2 is the third stored activity, the one created after the two seeded ones.
        Store.Activity saved = server.getStore().getActivities().get(2);
        // The expected fields include actType 1 for 內部活動, alice as organizer 2, and others 3 for
        // 張偉倫, followed by the limits 30 and 2 and the cost 100.
        assertEquals("週年客戶講座 1 2 九龍灣展貿徑1號 22.3203 3 30 2 100 14:00 講座 rundown.txt", saved.theme + " "
                + saved.actType + " " + saved.organizer + " " + saved.addr + " " + saved.lat + " " + saved.others + " "
                + saved.signLimit + " " + saved.inviLimit + " " + saved.cost + " " + saved.actProcess + " " + saved.file.name);
        assertEquals(at(1, 14) + "-" + at(1, 17), saved.startTime + "-" + saved.endTime);
        assertNotNull(saved.poster);

        // The list is expected to show the new theme once it gets the form's result.
        answer(manager, add);
        waitText(list, "週年客戶講座");
    }

    @Test
    public void organizerEditsTheActivityFromItsFilledForm() {
        View list = openList("admin");
        clickText(list, "客戶答謝晚宴");
        clickText(list, "編輯活動");
        // The activity travels in the Bundle, written to a parcel as Android does.
        Parcel parcel = Parcel.obtain();
        // Round-tripping the intent through a parcel checks that the activity extra survives
        // parceling, not just an in-memory reference.
        shadowOf(manager).getNextStartedActivity().writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        ActivityAddActivity edit = Robolectric.buildActivity(ActivityAddActivity.class,
                Intent.CREATOR.createFromParcel(parcel)).setup().get();
        assertTrue(visibleTexts(edit).containsAll(Arrays.asList("修改活動", "內部活動", "客戶答謝晚宴",
                "香港中環皇后大道中99號", "陳志明", "李嘉欣,張偉倫,黃美玲", "dinner-rundown.txt", "300")));

        // Clearing the theme shows that editing applies the same checks as creating.
        type(edit, R.id.ac_title, "");
        assertEquals("請填寫活動主題", submit(edit));
        type(edit, R.id.ac_title, "客戶答謝晚宴（新場地）");
        type(edit, R.id.ac_money, "350");
        submit(edit);
        waitUntil("the save", edit::isFinishing);
        assertEquals("活動修改成功", ShadowToast.getTextOfLatestToast());
        Store.Activity a = server.getStore().activity(1);
        // Only the theme and cost change; the others, the organizer, the address and the
        // attachment are kept.
        assertEquals("客戶答謝晚宴（新場地） 350 2,3,4 1 香港中環皇后大道中99號 dinner-rundown.txt", a.theme + " " + a.cost
                + " " + a.others + " " + a.organizer + " " + a.addr + " " + a.file.name);
        // There are still two activities, so the edit updated activity 1 rather than adding a new
        // one.
        assertEquals(2, server.getStore().getActivities().size());
    }

    @Test
    public void organizerCancelsAndAStartedActivityIsRefused() {
        View list = openList("alice");
        clickText(list, "新人團隊建設日");
        // alice may see the cancel button for the team day, but it has started. The refusal leaves
        // its cancelled flag false.
        assertEquals("活動已開始，不能取消", toastAfter(() -> clickText(list, "取消活動")));
        assertFalse(server.getStore().activity(2).cancelled);

        View mine = openList("admin");
        clickText(mine, "客戶答謝晚宴");
        // admin organizes the dinner. Cancelling removes it from the list and marks it cancelled
        // in the store.
        assertEquals("活動已取消", toastAfter(() -> clickText(mine, "取消活動")));
        assertNull(findText(mine, "客戶答謝晚宴"));
        assertTrue(server.getStore().activity(1).cancelled);
    }

    @Test
    public void cancellingTheTodayCardShownLeavesThePanelOnTheCardInItsPlace() throws Exception {
        // The dinner and two more of admin's activities take the last moments of today.
        Store.Activity dinner = server.getStore().activity(1);
        // at(1, 0) is tomorrow's midnight. The dinner, 年終聚餐 and 新春團拜 start 3, 2 and 1 ms before
        // it, so all three fall on today, and card 1 is expected to be 年終聚餐.
        dinner.startTime = at(1, 0) - 3;
        dinner.endTime = at(1, 1);
        List<Store.Activity> stored = storeList("activities");
        String[] themes = {"年終聚餐", "新春團拜"};
        for (int i = 0; i < themes.length; i++) {
            Store.Activity a = new Store.Activity();
            // Ids continue after the stored activities; admin (1) organizes each one and 李嘉欣 (2)
            // is invited.
            a.id = stored.size() + 1;
            a.theme = themes[i];
            a.organizer = a.inputUser = 1;
            a.organizerName = "陳志明";
            a.others = "2";
            a.othersName = "李嘉欣";
            a.startTime = at(1, 0) - 2 + i;
            a.endTime = at(1, 1);
            stored.add(a);
        }
        openList("admin");
        ViewPager cards = manager.findViewById(R.id.view_pager);
        cards.setCurrentItem(1);
        View panel = manager.findViewById(R.id.expand);
        assertEquals("年終聚餐", text(panel, R.id.qrtitle));
        panel.findViewById(R.id.cancel).performClick();
        // Three cards become two. The pager must stay on index 1, which now holds 新春團拜, and the
        // panel must show that card.
        waitUntil("the cancel", () -> cards.getAdapter().getCount() == 2);
        assertEquals(1, cards.getCurrentItem());
        assertEquals("新春團拜", text(panel, R.id.qrtitle));
    }

    @Test
    public void attachmentDownloadsIntoTheFolderAndOpensAndANameLeavingItIsRefused() throws Exception {
        // Gives activity 2 an attachment whose name climbs out of the download folder.
        server.getStore().activity(2).file = new Store.StoredFile("../escape.txt", "text/plain", new byte[] {1});
        File got = new File(AppConfig.ACF, "dinner-rundown.txt");
        // Removes any earlier download, so the byte comparison reads the file from this run.
        got.delete();
        View list = openList("alice");
        clickText(list, "客戶答謝晚宴");
        assertEquals("下載成功", toastAfter(() -> clickText(list, "dinner-rundown.txt")));
        assertArrayEquals(server.getStore().activity(1).file.bytes, Files.readAllBytes(got.toPath()));
        // After saving, the app opens the file through its FileProvider URI.
        assertEquals(shared(got), opened(manager).getData());

        clickText(list, "新人團隊建設日");
        clickText(list, "../escape.txt");
        assertEquals("下載失敗，請重試", ShadowToast.getTextOfLatestToast());
        // The ".." name is refused, and nothing is written outside the folder.
        assertFalse(new File(AppConfig.ACF, "../escape.txt").exists());
    }

    private static void typeRow(ActInviteActivity invite, int row, String name, String phone) {
        RecyclerView rows = invite.findViewById(R.id.recyclerView);
        // Guest row n is at adapter position n + 1.
        View item = rows.getLayoutManager().findViewByPosition(row + 1);
        EditText nameField = item.findViewById(R.id.item_name);
        EditText phoneField = item.findViewById(R.id.item_phone);
        // Focus moves through the fields in order before idle runs the posted work.
        nameField.requestFocus();
        nameField.setText(name);
        phoneField.requestFocus();
        phoneField.setText(phone);
        idle();
    }

    @Test
    public void registrationWithGuestsIsStoredAndHalfFilledRowsAndLimitsAreRefused() {
        storeUser("bob", "123456");
        Bundle id = new Bundle();
        id.putString("id", "1");
        ActInviteActivity invite = open(ActInviteActivity.class, id);
        assertTrue(visibleTexts(invite).containsAll(Arrays.asList("報名填寫", "張偉倫", "3", "93456789")));
        View add = invite.findViewById(R.id.add);
        add.performClick();
        // Adding a guest row is refused while the last row lacks a name, and then while it lacks a
        // phone.
        assertEquals("請輸入姓名", ShadowToast.getTextOfLatestToast());
        typeRow(invite, 0, "何志強", "");
        add.performClick();
        assertEquals("請輸入聯繫電話", ShadowToast.getTextOfLatestToast());
        // Submitting is refused for the same half-filled row.
        assertEquals("請輸入聯繫電話", submit(invite));
        typeRow(invite, 0, "何志強", "95551234");
        add.performClick();
        idle();
        typeRow(invite, 1, "Amy Lee", "96667777");
        // The agent phone starts filled; it is cleared to check its own message.
        type(invite, R.id.phone, "");
        assertEquals("請輸入代理人聯繫電話", submit(invite));
        type(invite, R.id.phone, "61234567");

        assertEquals("報名成功", toastAfter(() -> submit(invite)));
        assertTrue(invite.isFinishing());
        Store.Registration r = server.getStore().getRegistrations().get(0);
        // userId 3 is bob and activity 1 is the dinner; the guests are stored in row order.
        assertEquals("3 1 61234567 何志強 95551234 Amy Lee 96667777", r.userId + " " + r.activityId + " " + r.agentPhone
                + " " + r.guests.get(0).name + " " + r.guests.get(0).phone + " " + r.guests.get(1).name + " " + r.guests.get(1).phone);
        assertTrue(server.getStore().activity(1).enterUserids.contains(3));

        id.putString("id", "2");
        ActInviteActivity second = open(ActInviteActivity.class, id);
        // Activity 2 allows one guest, so two rows are refused and the screen stays open.
        typeRow(second, 0, "A", "1");
        second.findViewById(R.id.add).performClick();
        idle();
        typeRow(second, 1, "B", "2");
        assertEquals("邀請人數超過上限（1人）", toastAfter(() -> submit(second)));
        assertFalse(second.isFinishing());

        // Only the first registration was stored.
        assertEquals(1, server.getStore().getRegistrations().size());
    }

    @Test
    public void mapScreenShowsItsMarker() {
        storeUser("alice", "123456");
        GoogleMapActivity map = open(GoogleMapActivity.class, null);
        idle();
        assertTrue(visibleTexts(map).contains("選擇地點"));
        final GoogleMap[] shown = new GoogleMap[1];
        ((SupportMapFragment) map.getSupportFragmentManager().findFragmentById(R.id.map)).getMapAsync(m -> shown[0] = m);
        idle();
        assertEquals(1, shown[0].getMarkers().size());
        assertEquals("Marker in Sydney", shown[0].getMarkers().get(0).getTitle());
        assertEquals(-34, shown[0].getCameraPosition().target.latitude, 0);
        assertEquals(151, shown[0].getCameraPosition().target.longitude, 0);
    }
}
