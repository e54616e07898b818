/*
 * Robolectric-driven checks of the app's file flows: attaching phone files to meetings,
 * downloading, opening and deleting meeting files, browsing the phone's folders, and listing
 * resource-centre downloads. Before each test two app folders are emptied, so only files a test
 * writes itself can appear. Each test drives screens by tapping views found through row and
 * expanded, then checks the toast text, the in-process server's store and the files on disk. row
 * re-searches the whole view tree until a list row with the text exists, and expanded also taps
 * that row's head so its buttons can be reached.
 */
package tech.lanmevio.meetingsys;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.lzy.okgo.db.DownloadManager;

import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Callable;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import tech.lanmevio.meetingsys.activity.FileManageActivity;
import tech.lanmevio.meetingsys.activity.MeetingFileDownActivity;
import tech.lanmevio.meetingsys.activity.MettingManagerActivity;
import tech.lanmevio.meetingsys.activity.MyDocumentActivity;
import tech.lanmevio.meetingsys.activity.ResucesManagerActivity;
import tech.lanmevio.meetingsys.config.AppConfig;
import tech.lanmevio.meetingsys.entity.User;
import tech.lanmevio.meetingsys.server.Store;

public class FilesTest extends AppTestBase {

    /**
     * Runs before every test, so a copy left by an earlier test can't be opened in place of a
     * download or fill a list that a test expects to be empty.
     */
    @Before
    public void emptyFolders() {
        delete(new File(AppConfig.BASE_SD_URL));
        delete(new File(AppConfig.WEIXIN_PATH));
    }

    /** The last shown list row on the screen that holds the text (past any list header). */
    private static View row(final Activity a, final String text) {
        // A one-element array lets the anonymous Callable hand the found row back out, since
        // captured locals must be effectively final.
        final View[] found = new View[1];
        // Each poll searches again from the screen's root, so a row that appears only after data
        // loads is still found.
        waitUntil("a row with " + text, new Callable<Boolean>() {
            @Override
            public Boolean call() {
                found[0] = lastRow(root(a), text);
                return found[0] != null;
            }
        });
        return found[0];
    }

    /**
     * Depth-first search in child order: a view counts as a row when its parent is a RecyclerView
     * and it holds the text, and a later match replaces an earlier one, so the last such row wins.
     * Hidden ViewGroups are not descended into, and a matching row's own children are not
     * searched.
     */
    private static View lastRow(View view, String text) {
        View row = null;
        if (view.getParent() instanceof RecyclerView && findText(view, text) != null) {
            row = view;
        } else if (view instanceof ViewGroup && view.getVisibility() == View.VISIBLE) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View last = lastRow(((ViewGroup) view).getChildAt(i), text);
                // Keeps the latest non-null result, so a match in a later sibling overrides one
                // found earlier.
                row = last != null ? last : row;
            }
        }
        return row;
    }

    /** The row of a meeting or a message, opened as a tap on its head does. */
    private static View expanded(Activity a, String text) {
        View row = row(a, text);
        row.findViewById(R.id.head_layout).performClick();
        // Lets the expand finish before callers look up child buttons such as select_file or
        // download.
        idle();
        return row;
    }

    /**
     * File names in store order, so assertions also pin down the order in which attachments were
     * added.
     */
    private static List<String> names(Store.Meeting m) {
        List<String> names = new ArrayList<>();
        for (Store.StoredFile f : m.files) {
            names.add(f.name);
        }
        return names;
    }

    @Test
    public void organizerAttachesOnlyTheTickedFilesToARunningMeeting() throws Exception {
        write(AppConfig.WEIXIN_PATH, "會議紀錄.txt", "會議紀錄");
        write(AppConfig.WEIXIN_PATH, "other.pdf", "%PDF");
        storeUser("admin", "admin123");
        MettingManagerActivity list = open(MettingManagerActivity.class, null);
        // The meeting's head must be tapped first, because its file buttons are only reachable
        // once the row is expanded.
        expanded(list, "季度業績檢討會").findViewById(R.id.select_file).performClick();
        pickFiles(list, null, "會議紀錄.txt");
        assertEquals("上傳成功", waitForToast());
        Store.Meeting m = server.getStore().meeting(1);
        // Meeting 1 already holds two files, so the upload is appended third, and other.pdf's
        // absence shows that only the ticked file was sent.
        assertEquals(Arrays.asList("agenda.txt", "q-report.txt", "會議紀錄.txt"), names(m));
        assertArrayEquals("會議紀錄".getBytes("UTF-8"), m.files.get(2).bytes);
    }

    @Test
    public void invitationAttachesToAndDeletesFromItsMeetingButNotForAnAttendee() throws Exception {
        User admin = storeUser("admin", "admin123");
        // Tomorrow's date (now plus 86400000 ms), so the booked meeting lies in the future.
        String day = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(System.currentTimeMillis() + 86400000L);
        // organizer=2 makes alice (user 2) the organizer of the new meeting, while meeting 1
        // belongs to someone else.
        post("/api/meeting/saveorupdate2", "token=" + admin.getToken() + "&meetingType=1&roomId=2&organizer=2"
                + "&others=2,3&title=" + encode("客戶跟進會") + "&stTime=" + encode(day + " 15:00")
                + "&endTime=" + encode(day + " 16:00"));
        write(AppConfig.MEF, "plan.docx", "計劃書");
        final MainActivity main = openMain("alice", "123456");
        clickText(main, "消息");

        expanded(main, "陳志明邀請您參加會議「季度業績檢討會」").findViewById(R.id.select_file).performClick();
        pickFiles(main, "會議下載文件", "plan.docx");
        assertEquals("只有組織者可以上傳資料", waitForToast());
        // The refused upload leaves meeting 1 with its two seeded files.
        assertEquals(2, server.getStore().meeting(1).files.size());

        expanded(main, "李嘉欣邀請您參加會議「客戶跟進會」").findViewById(R.id.select_file).performClick();
        pickFiles(main, "會議下載文件", "plan.docx");
        assertEquals("上傳成功", waitForToast());
        // Meeting 7 is the store id that the booking above received.
        Store.Meeting booked = server.getStore().meeting(7);
        assertEquals("客戶跟進會", booked.title);
        assertEquals(Collections.singletonList("plan.docx"), names(booked));

        // The list reloads with the file; its organizer may delete it there.
        waitUntil("the reloaded list", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                View row = row(main, "李嘉欣邀請您參加會議「客戶跟進會」");
                return "plan.docx".equals(((TextView) row.findViewById(R.id.doc_click)).getText().toString());
            }
        });
        // On the download screen the organizer's rows carry a delete button at R.id.right.
        expanded(main, "李嘉欣邀請您參加會議「客戶跟進會」").findViewById(R.id.download).performClick();
        MeetingFileDownActivity files = startedActivity(main, MeetingFileDownActivity.class);
        row(files, "plan.docx").findViewById(R.id.right).performClick();
        assertEquals("刪除成功", waitForToast());
        // booked is the store's own object, so the server's delete shows up without fetching it
        // again.
        assertTrue(booked.files.isEmpty());
    }

    @Test
    public void attendeeDownloadsAMeetingFileOrOpensTheCopyAlreadyThere() throws Exception {
        // A local copy with content different from the server's shows whether a tap reads the
        // phone's copy or downloads the file again.
        File local = write(AppConfig.MEF, "agenda.txt", "本機副本");
        storeUser("alice", "123456");
        MettingManagerActivity list = open(MettingManagerActivity.class, null);
        expanded(list, "季度業績檢討會").findViewById(R.id.download).performClick();
        MeetingFileDownActivity files = startedActivity(list, MeetingFileDownActivity.class);
        assertEquals(Arrays.asList("會議文件下載", "agenda.txt", "q-report.txt"), visibleTexts(files));

        row(files, "agenda.txt").findViewById(R.id.content).performClick();
        assertEquals(shared(local), opened(files).getData());
        // The local copy is unchanged, so opening it did not overwrite it with the server's bytes.
        assertEquals("本機副本", new String(Files.readAllBytes(local.toPath()), "UTF-8"));

        row(files, "q-report.txt").findViewById(R.id.content).performClick();
        assertEquals("下載成功", waitForToast());
        // The latest dialog is the download's progress dialog; it must have reached 100 and been
        // dismissed.
        MaterialDialog progress = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals(100, progress.getCurrentProgress());
        assertFalse(progress.isShowing());
        File copy = new File(AppConfig.MEF, "q-report.txt");
        assertArrayEquals(server.getStore().meeting(1).files.get(1).bytes, Files.readAllBytes(copy.toPath()));
        Intent view = opened(files);
        assertEquals(shared(copy), view.getData());
        assertEquals("text/plain", view.getType());
    }

    @Test
    public void organizerDeletesAMeetingFileAndAFailedDownloadLeavesNothing() throws Exception {
        write(AppConfig.MEF, "agenda.txt", "議程");
        storeUser("admin", "admin123");
        MettingManagerActivity list = open(MettingManagerActivity.class, null);
        expanded(list, "季度業績檢討會").findViewById(R.id.download).performClick();
        MeetingFileDownActivity files = startedActivity(list, MeetingFileDownActivity.class);
        // For the organizer each row adds a "刪除" label; the attendee's list above has none.
        assertEquals(Arrays.asList("會議文件下載", "agenda.txt", "刪除", "q-report.txt", "刪除"), visibleTexts(files));

        row(files, "agenda.txt").findViewById(R.id.right).performClick();
        assertEquals("刪除成功", waitForToast());
        assertEquals(Collections.singletonList("q-report.txt"), names(server.getStore().meeting(1)));
        // Deleting also removes the local copy written at the start.
        assertFalse(new File(AppConfig.MEF, "agenda.txt").exists());
        assertEquals(Arrays.asList("會議文件下載", "q-report.txt", "刪除"), visibleTexts(files));

        // With the server stopped the next tap must fail, and no partial file may be left behind.
        server.stop();
        row(files, "q-report.txt").findViewById(R.id.content).performClick();
        assertEquals("下載失敗，請重試", waitForToast());
        assertFalse(new File(AppConfig.MEF, "q-report.txt").exists());
    }

    @Test
    public void userCentreBrowsesOpensAndDeletesFilesOnThePhone() throws Exception {
        File agenda = write(AppConfig.MEF, "agenda.txt", "議程");
        MainActivity main = openMain("alice", "123456");
        clickText(main, "我的");
        main.findViewById(R.id.file_man).performClick();
        FileManageActivity files = startedActivity(main, FileManageActivity.class);
        idle();
        // The screen starts in the WeChat-import folder, which is empty, because agenda.txt sits
        // in the meeting-download folder.
        assertEquals(Arrays.asList("文件管理", "微信導入文件", "您還沒有文件哦!"), visibleTexts(files));

        // Tapping the folder name offers the other folders, which is how the test reaches 會議下載文件.
        clickText(files, "微信導入文件");
        assertTrue(visibleTexts(files).contains("資源中心文件"));
        clickText(files, "會議下載文件");
        View row = row(files, "agenda.txt");
        // Rows on this screen hide their tick box, so this is a browse list, not a picker.
        assertEquals(View.GONE, row.findViewById(R.id.check).getVisibility());
        row.findViewById(R.id.content).performClick();
        assertEquals(shared(agenda), opened(files).getData());

        row.findViewById(R.id.right).performClick();
        idle();
        assertFalse(agenda.exists());
        assertTrue(visibleTexts(files).contains("您還沒有文件哦!"));
    }

    @Test
    public void myDownloadsListOpenAndRemoveWhatTheResourceCentreFetched() throws Exception {
        storeUser("alice", "123456");
        ResucesManagerActivity res = open(ResucesManagerActivity.class, null);
        clickText(res, "我的下載");
        MyDocumentActivity empty = startedActivity(res, MyDocumentActivity.class);
        assertTrue(visibleTexts(empty).contains("您還沒有下載的文件"));

        row(res, "公司簡介").findViewById(R.id.download).performClick();
        // The resource-centre download is tracked by OkGo's DownloadManager, so the test waits
        // until exactly one finished entry exists.
        waitUntil("the download", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return DownloadManager.getInstance().getFinished().size() == 1;
            }
        });

        clickText(res, "我的下載");
        MyDocumentActivity mine = startedActivity(res, MyDocumentActivity.class);
        View row = row(mine, "公司簡介");
        row.findViewById(R.id.content).performClick();
        File file = new File(DownloadManager.getInstance().getFinished().get(0).filePath);
        assertEquals("company-profile.txt", file.getName());
        assertTrue(file.exists());
        assertEquals(shared(file), opened(mine).getData());

        row.findViewById(R.id.right).performClick();
        idle();
        assertFalse(file.exists());
        // Removing the row deletes both the file and the download record.
        assertTrue(DownloadManager.getInstance().getFinished().isEmpty());
        assertTrue(visibleTexts(mine).contains("您還沒有下載的文件"));
    }
}
