/*
 * Drives the resource centre as a logged-in user: opening it from the home screen, browsing
 * folders, searching and sorting, downloading, pausing and playing files. Each step acts on the
 * screen, then polls with waitUntil until the RecyclerView's laid-out rows or a row's button show
 * the expected text, so asynchronous loads are awaited rather than slept on. Results are checked
 * against the test server's store, both the saved bytes and each document's download count. The
 * main and centre fields carry the screens between helpers, and holdFirstDownloadsHalfway shares
 * the static holding flag with OkHttp's network thread to stall downloads midway.
 */
package tech.lanmevio.meetingsys;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;
import android.widget.VideoView;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.db.DownloadManager;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import okhttp3.Interceptor;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.ForwardingSource;
import okio.Okio;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import tech.lanmevio.meetingsys.activity.ForceReadActivity;
import tech.lanmevio.meetingsys.activity.ResucesManagerActivity;
import tech.lanmevio.meetingsys.activity.VedioPlayActivity;
import tech.lanmevio.meetingsys.config.AppConfig;
import tech.lanmevio.meetingsys.server.Store;
import tech.lanmevio.meetingsys.view.SearchEditText;

// A tall screen, so every row of a folder is laid out.
@Config(qualifiers = "h800dp")
public class ResourcesTest extends AppTestBase {

    /**
     * Set by openCentre; reopenCentre clicks its header, so it must be set before any reopen.
     */
    private MainActivity main;
    /**
     * The resource centre under test, replaced on each reopen, so the row helpers always read the
     * latest one.
     */
    private ResucesManagerActivity centre;

    /** Opens the resource centre from the home screen's header, as a user does after logging in. */
    private void openCentre(String username) {
        main = openMain(username, "123456");
        // The home screen first shows the news the user must read.
        startedActivity(main, ForceReadActivity.class).finish();
        reopenCentre();
    }

    private void reopenCentre() {
        // The centre is started from the home screen's file_center view and then picked up from
        // the activity it started.
        main.findViewById(R.id.file_center).performClick();
        centre = startedActivity(main, ResucesManagerActivity.class);
        // Waiting for the three top-level rows makes sure the listing has loaded before a test
        // clicks a row.
        waitForTitles("產品資料", "培訓影片", "公司簡介");
    }

    /** The titles of the listed rows, top to bottom. */
    private List<String> titles() {
        // Only attached children are read, so rows off screen would be missed; the tall screen set
        // in @Config keeps every row of these folders laid out.
        RecyclerView list = centre.findViewById(R.id.recyclerView);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView title = list.getChildAt(i).findViewById(R.id.title);
            // Rows with no title view are left out.
            if (title != null) {
                titles.add(String.valueOf(title.getText()));
            }
        }
        return titles;
    }

    private void waitForTitles(String... expected) {
        final List<String> want = Arrays.asList(expected);
        waitUntil("the rows " + want, new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // List equality means order and count must match too; a listing with an extra row
                // keeps the wait going.
                return titles().equals(want);
            }
        });
    }

    /** The download button of the row with this title. */
    private TextView button(String title) {
        // The same view serves as download, pause, resume, view or play button, showing 會員, 繼續, 查看
        // or 播放 as the tests expect.
        return listRow(centre.findViewById(R.id.recyclerView), title).findViewById(R.id.download);
    }

    private void waitForButton(final String title, final String text) {
        waitUntil(title + " showing " + text, new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The button is looked up again on each poll, because rows may be rebound or
                // reordered while a download runs.
                return text.equals(String.valueOf(button(title).getText()));
            }
        });
    }

    private static Store.Document document(int id) {
        // A linear search over the store's documents; in these tests 5 is the training manual and
        // 7 the sales video.
        for (Store.Document d : server.getStore().getDocuments()) {
            if (d.id == id) {
                return d;
            }
        }
        // An unknown id fails the test with a message naming it, rather than returning null.
        throw new AssertionError("no document " + id);
    }

    private static File downloaded(int userId, String name) {
        // A folder per user id under BASE_SD_URL, then resfile; the tests expect alice's files
        // under 2 and bob's under 3.
        return new File(AppConfig.BASE_SD_URL + "/" + userId + "/resfile/" + name);
    }

    @Test
    public void browseOpensFoldersAndGoesBackUp() {
        openCentre("alice");
        assertTrue(visibleTexts(centre).containsAll(Arrays.asList("資源中心", "免費", "12次下載")));
        clickText(centre, "產品資料");
        waitForTitles("舊版資料", "產品說明書", "內部培訓手冊");
        // A members-only file shows 會員 on its button instead of a download label.
        assertEquals("會員", button("內部培訓手冊").getText().toString());
        clickText(centre, "舊版資料");
        waitForTitles("舊版產品說明書");
        // Going back up twice returns through the sub-folder to the top level, so the centre must
        // keep the whole folder path.
        clickText(centre, "返回上一級");
        waitForTitles("舊版資料", "產品說明書", "內部培訓手冊");
        clickText(centre, "返回上一級");
        waitForTitles("產品資料", "培訓影片", "公司簡介");
    }

    @Test
    public void searchFindsFilesInEveryFolderSortsAndClearingReturnsToTheFolder() {
        openCentre("alice");
        clickText(centre, "產品資料");
        waitForTitles("舊版資料", "產品說明書", "內部培訓手冊");
        // Sorting is a toggle: the first press reverses the three rows and the second restores
        // them.
        clickText(centre, "排序");
        waitForTitles("內部培訓手冊", "產品說明書", "舊版資料");
        clickText(centre, "排序");
        waitForTitles("舊版資料", "產品說明書", "內部培訓手冊");

        SearchEditText query = centre.findViewById(R.id.query);
        query.setText("說明書");
        // Search runs on the keyboard's search action and its hits come from every folder: the old
        // guide lives in the 舊版資料 sub-folder.
        query.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitForTitles("舊版產品說明書", "產品說明書");

        // The clear icon at the field's right end.
        long now = SystemClock.uptimeMillis();
        // Only an ACTION_UP is sent, two pixels from the right edge and five from the top, where
        // the clear icon sits; clearing must bring back the folder open before the search, not the
        // top level.
        query.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, query.getWidth() - 2, 5, 0));
        assertEquals("", query.getText().toString());
        waitForTitles("舊版資料", "產品說明書", "內部培訓手冊");
    }

    @Test
    public void memberDownloadsAMembersOnlyFileAndOpensIt() throws IOException {
        openCentre("alice");
        clickText(centre, "產品資料");
        waitForTitles("舊版資料", "產品說明書", "內部培訓手冊");
        button("內部培訓手冊").performClick();
        waitForButton("內部培訓手冊", "查看");
        File file = downloaded(2, "training-manual.txt");
        assertArrayEquals(document(5).bytes, Files.readAllBytes(file.toPath()));
        // The count rises from 3, the figure the non-member test still sees after its refusal, to
        // 4 for this one download.
        assertEquals(4, document(5).downloadCount);

        button("內部培訓手冊").performClick();
        // The second press opens the saved file; the launched intent must point at the shared form
        // of the file with type text/plain.
        Intent view = opened(centre);
        assertEquals(shared(file), view.getData());
        assertEquals("text/plain", view.getType());

        // A finished download whose file is gone is dropped when the centre opens again.
        assertTrue(file.delete());
        centre.finish();
        reopenCentre();
        clickText(centre, "產品資料");
        waitForTitles("舊版資料", "產品說明書", "內部培訓手冊");
        assertEquals("會員", button("內部培訓手冊").getText().toString());
        // The finished download's record is also gone from OkGo's download database, not just
        // hidden from the row.
        assertTrue(DownloadManager.getInstance().getAll().isEmpty());
    }

    @Test
    public void nonMemberIsRefusedMembersOnlyItemsButDownloadsFreeOnesIntoOwnFolder() throws IOException {
        // Alice used the app before bob logged in, in the same process.
        openMain("alice", "123456");
        // Bob logs in after alice in one process, so nothing left from alice's session may let bob
        // download as a member or into her folder.
        openCentre("bob");
        clickText(centre, "培訓影片");
        waitForTitles("新人入職培訓", "銷售技巧進階");
        button("銷售技巧進階").performClick();
        assertEquals("您還不是會員", ShadowToast.getTextOfLatestToast());
        clickText(centre, "返回上一級");
        waitForTitles("產品資料", "培訓影片", "公司簡介");
        clickText(centre, "產品資料");
        waitForTitles("舊版資料", "產品說明書", "內部培訓手冊");
        // Reset so the next check cannot pass on the earlier refusal's toast.
        ShadowToast.reset();
        button("內部培訓手冊").performClick();
        assertEquals("您還不是會員", ShadowToast.getTextOfLatestToast());
        // The refused attempt leaves the count at 3.
        assertEquals(3, document(5).downloadCount);

        button("產品說明書").performClick();
        waitForButton("產品說明書", "查看");
        assertArrayEquals(document(4).bytes, Files.readAllBytes(downloaded(3, "product-guide.txt").toPath()));
        // A free file counts one download; document 7, the refused video, stays at 9, one short of
        // the 10 the video test reaches after playing it.
        assertEquals(9, document(4).downloadCount);
        assertEquals(9, document(7).downloadCount);
    }

    @Test
    public void pausedDownloadResumesToTheWholeFile() throws IOException {
        openCentre("alice");
        // Installed before the click, so the first download's body stalls at half its length.
        holdFirstDownloadsHalfway();
        clickText(centre, "產品資料");
        waitForTitles("舊版資料", "產品說明書", "內部培訓手冊");
        button("內部培訓手冊").performClick();
        final File file = downloaded(2, "training-manual.txt");
        // Integer division rounds an odd length down, as the interceptor's own halving of the
        // content length does.
        final int half = document(5).bytes.length / 2;
        waitUntil("half the file", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return file.length() == half;
            }
        });
        // Pressing during the download pauses it; the held read ends once its call is cancelled,
        // leaving exactly half the bytes on disk.
        button("內部培訓手冊").performClick();
        waitForButton("內部培訓手冊", "繼續");
        assertEquals(half, file.length());

        // Resuming sends a Range request, which the interceptor lets through, so the rest of the
        // file arrives.
        button("內部培訓手冊").performClick();
        waitForButton("內部培訓手冊", "查看");
        assertArrayEquals(document(5).bytes, Files.readAllBytes(file.toPath()));
        // Paused and resumed, the file still adds only one to the count, from 3 to 4.
        assertEquals(4, document(5).downloadCount);
    }

    @Test
    public void aDownloadShowsOnItsOwnRowAfterTheListIsSorted() {
        openCentre("alice");
        holdFirstDownloadsHalfway();
        clickText(centre, "產品資料");
        waitForTitles("舊版資料", "產品說明書", "內部培訓手冊");
        String other = button("產品說明書").getText().toString();
        button("內部培訓手冊").performClick();
        final File file = downloaded(2, "training-manual.txt");
        waitUntil("half the file", () -> file.length() == document(5).bytes.length / 2);
        // Sorted while the download is held, so its row moves from the bottom to the top.
        clickText(centre, "排序");
        waitForTitles("內部培訓手冊", "產品說明書", "舊版資料");
        holding = false;
        waitForButton("內部培訓手冊", "查看");
        // The other row keeps its text, so progress was drawn on the moved row and not on the row
        // now at its old position.
        assertEquals(other, button("產品說明書").getText().toString());
    }

    /**
     * Written by the test thread and read on OkHttp's network thread inside the held source, hence
     * volatile.
     */
    private static volatile boolean holding;

    /**
     * Holds every download answered from the first byte at half its body until its call is
     * cancelled or holding ends, as a slow network would; an answer to a Range request goes
     * through.
     */
    private static void holdFirstDownloadsHalfway() {
        holding = true;
        // The OkGo client is rebuilt from the current one with a network interceptor added, so
        // later OkGo calls go through it.
        OkGo.getInstance().setOkHttpClient(OkGo.getInstance().getOkHttpClient().newBuilder()
                .addNetworkInterceptor(new Interceptor() {
                    @Override
                    public okhttp3.Response intercept(final Chain chain) throws IOException {
                        okhttp3.Response response = chain.proceed(chain.request());
                        // Only 200 answers under /download/ are wrapped; a 206 answer to a resumed
                        // Range request and all API calls pass unchanged.
                        if (response.code() != 200 || !chain.request().url().encodedPath().startsWith("/download/")) {
                            return response;
                        }
                        final ResponseBody body = response.body();
                        // With a 1000-byte body, half is 500: while holding, at most 500 bytes
                        // pass and the next read waits.
                        final long half = body.contentLength() / 2;
                        ForwardingSource held = new ForwardingSource(body.source()) {
                            long read;

                            @Override
                            public long read(Buffer sink, long count) throws IOException {
                                // Polls every 10 ms while held; a cancelled call ends the wait
                                // with an IOException, as a dropped connection would, and an
                                // interrupt becomes one too.
                                while (holding && read >= half) {
                                    if (chain.call().isCanceled()) {
                                        throw new IOException("Canceled");
                                    }
                                    try {
                                        Thread.sleep(10);
                                    } catch (InterruptedException e) {
                                        throw new IOException(e);
                                    }
                                }
                                // While holding, a read never asks past half, so a large count
                                // cannot overshoot; once holding ends, reads go at full size.
                                long n = super.read(sink, holding ? Math.min(count, half - read) : count);
                                // super.read returns -1 at the end of the body, which must not
                                // lower the tally.
                                read += Math.max(n, 0);
                                return n;
                            }
                        };
                        // The new body keeps the original type and length, so the client still
                        // expects the whole file while only half arrives.
                        return response.newBuilder().body(ResponseBody.create(body.contentType(),
                                body.contentLength(), Okio.buffer(held))).build();
                    }
                }).build());
    }

    @Test
    public void videoPlaysWithThePlayerAuth() throws IOException {
        openCentre("alice");
        clickText(centre, "培訓影片");
        waitForTitles("新人入職培訓", "銷售技巧進階");
        assertEquals("播放", button("銷售技巧進階").getText().toString());
        button("銷售技巧進階").performClick();
        VedioPlayActivity player = startedActivity(centre, VedioPlayActivity.class);
        VideoView video = player.findViewById(R.id.vedio_view);
        String url = shadowOf(video).getVideoURIString();
        // The player gets the server's video download path plus a query string; the URL is the
        // assertion message so a failure shows it.
        assertTrue(url, url.startsWith(server.getBaseUrl() + "/download/videos/7?"));
        // Fetching that URL yields the video's bytes and raises its count from 9 to 10.
        assertArrayEquals(document(7).bytes, get(url));
        assertEquals(10, document(7).downloadCount);
    }
}
