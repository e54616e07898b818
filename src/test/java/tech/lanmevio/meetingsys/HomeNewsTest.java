/*
 * Robolectric checks of the home tab, the news screens, forced reading and the activity banner
 * against an in-process server. Tests change the server's store objects directly and then pull a
 * list down to make the app reload, waiting on the result with waitUntil. rows and page wait for a
 * list to reach n rows, and pull fakes a finger drag on the list's parent. dotShown reads the
 * message tab's badge, titles reads adapter data of either news entity, and next pops the next
 * intent queued by the shadow.
 */
package tech.lanmevio.meetingsys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import tech.lanmevio.meetingsys.activity.ActivityDetailActivity;
import tech.lanmevio.meetingsys.activity.ForceReadActivity;
import tech.lanmevio.meetingsys.activity.MettingManagerActivity;
import tech.lanmevio.meetingsys.activity.NewsActivity;
import tech.lanmevio.meetingsys.activity.NewsDetailActivity;
import tech.lanmevio.meetingsys.activity.ResucesManagerActivity;
import tech.lanmevio.meetingsys.adapter.HeadGridAdapter;
import tech.lanmevio.meetingsys.entity.MettingPeople;
import tech.lanmevio.meetingsys.entity.IndexEntity;
import tech.lanmevio.meetingsys.entity.NewsEntity;
import tech.lanmevio.meetingsys.server.Store;
import tech.lanmevio.meetingsys.utils.StringUtils;
import tech.lanmevio.meetingsys.view.TitleBar;

public class HomeNewsTest extends AppTestBase {

    @Test
    public void homeTabShowsTheServersNewsBannerAndDotAndSwitchesTabs() {
        final MainActivity main = openMain("alice", "123456");
        // Waits for at least two rows so the assertions don't run before the home request returns.
        final RecyclerView list = rows(main, 2);
        assertEquals(Arrays.asList("新版合規指引（必讀）", "公司年度大會圓滿舉行", "保險業監管局發布新規", "市場展望：下半年保險需求"),
                titles(list));
        assertTrue(visibleTexts(list).containsAll(Arrays.asList("新版合規指引（必讀）", "公司新聞", "公司動態")));
        Store.Activity running = server.getStore().activity(2);
        // The home header shows the running activity as its formatted start time, a space, then
        // its theme.
        assertTrue(visibleTexts(main).contains(StringUtils.formatTime("yyyy-MM-dd HH:mm", running.startTime) + " " + running.theme));
        // alice has unread reminders at login, so the message tab's dot is shown.
        assertTrue(dotShown(main));
        TitleBar bar = main.findViewById(R.id.title_bar);

        clickText(main, "消息");
        assertEquals("消息", visibleTexts(bar).get(0));
        // The scan action is removed from the title bar while the message tab is shown and is back
        // on the home tab.
        assertEquals(null, bar.getViewByAction(main.scan));
        assertFalse(dotShown(main));
        assertTrue(visibleTexts(main).contains("會議消息"));
        assertFalse(visibleTexts(main).contains("最新資訊"));
        clickText(main, "我的");
        assertEquals("我的", visibleTexts(bar).get(0));
        assertTrue(visibleTexts(main).contains("李嘉欣"));
        assertFalse(visibleTexts(main).contains("會議消息"));
        clickText(main, "首頁");
        assertEquals("首頁", visibleTexts(bar).get(0));
        assertTrue(visibleTexts(main).contains("最新資訊"));
        assertTrue(bar.getViewByAction(main.scan) != null);
        // Returning to the home tab reloads it, which brings the dot back.
        waitUntil("the reload", () -> dotShown(main));

        // The store object is changed in place, so only a refresh can bring the new title onto the
        // list.
        server.getStore().getNews().get(0).title = "年度大會花絮";
        pull(list);
        waitUntil("the refreshed list", () -> titles(list).contains("年度大會花絮"));

        // Clears intents queued earlier, so each next() call below returns the intent started by
        // the click just before it.
        shadowOf(main).clearNextStartedActivities();
        clickText(main, "更多");
        assertEquals(NewsActivity.class.getName(), next(main).getComponent().getClassName());
        clickText(main, "會議管理");
        Intent meetings = next(main);
        assertEquals(MettingManagerActivity.class.getName(), meetings.getComponent().getClassName());
        // Meeting management and activity management differ in this extra: the latter passes flag
        // "2" and the former passes none.
        assertFalse(meetings.hasExtra("flag"));
        clickText(main, "活動管理");
        assertEquals("2", next(main).getStringExtra("flag"));
        clickText(main, "資源中心");
        assertEquals(ResucesManagerActivity.class.getName(), next(main).getComponent().getClassName());

        // Back on the main screen moves the task to the back instead of finishing the activity.
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(shadowOf(main).isTaskMovedToBack());
        assertFalse(main.isFinishing());
    }

    @Test
    public void reloadsFollowTheReminderCountsAndTheBannerFallbacks() throws Exception {
        final MainActivity main = openMain("alice", "123456");
        RecyclerView list = rows(main, 2);
        assertTrue(dotShown(main));
        List<Store.Reminder> mine = new ArrayList<>();
        for (Store.Reminder r : server.getStore().getReminders()) {
            if (r.userId == 2) {
                // Marks every one of alice's (user 2) reminders read and collects them for the
                // loop below.
                r.read = true;
                mine.add(r);
            }
        }
        pull(list);
        waitUntil("no dot", () -> !dotShown(main));
        for (String kind : new String[]{Store.Reminder.MEETING, Store.Reminder.ACTIVITY}) {
            for (Store.Reminder r : mine) {
                // Leaves only reminders of this kind unread: for MEETING, meeting reminders get
                // read=false and activity reminders read=true, so the dot must follow either kind
                // on its own.
                r.read = !kind.equals(r.kind);
            }
            pull(list);
            waitUntil("the dot for " + kind, () -> dotShown(main));
            for (Store.Reminder r : mine) {
                r.read = true;
            }
            pull(list);
            waitUntil("no dot", () -> !dotShown(main));
        }

        ViewGroup header = main.findViewById(R.id.banner_guide_content);
        final ViewPager banner = (ViewPager) header.getChildAt(0);
        // While an activity is running the pager has two pages.
        assertEquals(2, banner.getAdapter().getCount());
        // With every activity cancelled the pager switches to the server's banner pictures, three
        // here, which show no text and start nothing when tapped.
        for (Store.Activity a : server.getStore().getActivities()) {
            a.cancelled = true;
        }
        pull(list);
        waitUntil("the banner pictures", () -> banner.getAdapter().getCount() == 3);
        assertEquals(Collections.emptyList(), visibleTexts(header));
        shadowOf(main).clearNextStartedActivities();
        banner.getChildAt(0).performClick();
        assertEquals(null, next(main));
        // Emptying the store's banner list makes the app fall back to four local pictures.
        storeList("banners").clear();
        pull(list);
        waitUntil("the local banners", () -> banner.getAdapter().getCount() == 4);
    }

    @Test
    public void forcedNewsMustAllBeOpenedBeforeTheyAreConfirmed() {
        Store.News compliance = server.getStore().getNews().get(1);
        Store.News annual = server.getStore().getNews().get(0);
        // The compliance item is already forced; marking this one too means two articles must be
        // read.
        annual.force = true;
        final MainActivity main = openMain("alice", "123456");
        ForceReadActivity force = startedActivity(main, ForceReadActivity.class);
        assertEquals(Arrays.asList(compliance.title, annual.title), titles(rows(force, 2)));
        assertFalse(visibleTexts(force).contains("已讀"));
        force.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // Back is swallowed, so the forced-reading screen can't be skipped.
        assertFalse(force.isFinishing());

        clickText(force, "確定");
        assertEquals("請閱讀完說有咨詢!", ShadowToast.getTextOfLatestToast());
        clickText(force, compliance.title);
        assertEquals(String.valueOf(compliance.id), next(force).getStringExtra("id"));
        assertTrue(visibleTexts(force).contains("已讀"));
        // Opening the same article again does not count as reading the other one, so confirmation
        // is still refused and nothing is recorded.
        clickText(force, compliance.title);
        clickText(force, "確定");
        assertEquals("請閱讀完說有咨詢!", ShadowToast.getTextOfLatestToast());
        assertTrue(compliance.confirmedBy.isEmpty());

        clickText(force, annual.title);
        clickText(force, "確定");
        waitUntil("the confirmation", () -> "確認成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(force.isFinishing());
        // Only after every forced item is opened does the server record alice (user 2) as having
        // confirmed both.
        assertEquals(Collections.singleton(2), compliance.confirmedBy);
        assertEquals(Collections.singleton(2), annual.confirmedBy);

        shadowOf(main).clearNextStartedActivities();
        clickText(main, "消息");
        clickText(main, "首頁");
        waitUntil("the reload", () -> dotShown(main));
        // Once confirmed, a reload of the home tab no longer starts the forced-reading screen.
        assertEquals(null, next(main));
    }

    @Test
    public void aNewsRowOpensTheArticle() {
        MainActivity main = openMain("bob", "123456");
        rows(main, 2);
        shadowOf(main).clearNextStartedActivities();
        final Store.News news = server.getStore().getNews().get(1);
        clickText(main, news.title);
        final NewsDetailActivity detail = startedActivity(main, NewsDetailActivity.class);
        final TextView body = detail.findViewById(R.id.text);
        waitUntil("the article", () -> body.getText().toString().contains("新版合規指引即日生效，請全體同事細閱並遵守。"));
        // The article's paragraphs reach the text view separated by a blank line.
        assertTrue(body.getText().toString().contains("客戶資料須妥善保管\n\n銷售過程須如實披露產品風險"));
        List<String> shown = visibleTexts(detail);
        assertTrue(shown.containsAll(Arrays.asList("資訊詳情", news.title, StringUtils.formatTime("yyyy-MM-dd", news.publishtime))));
        assertEquals(6, news.clickCount);
        // The server records the open: the click count moves and bob (user 3) is listed as a
        // reader.
        assertEquals(Collections.singleton(3), news.readBy);
    }

    @Test
    public void newsByCategoryPagesUntilTheLastPage() throws Exception {
        List<Store.News> news = storeList("news");
        Store.News n = null;
        // Seventeen old items 10+i days back, so they sort after the seeded news; only sixteen are
        // stored now and n keeps the last one for later.
        for (int i = 0; i < 17; i++) {
            n = new Store.News();
            n.id = 100 + i;
            n.categoryId = 2;
            n.title = "舊聞 " + i;
            n.publishtime = System.currentTimeMillis() - (10 + i) * 86400000L;
            if (i < 16) {
                news.add(n);
            }
        }
        storeUser("carol", "123456");
        NewsActivity screen = open(NewsActivity.class, null);
        waitText(screen, "行業資訊");
        assertEquals(Arrays.asList("新版合規指引（必讀）", "公司年度大會圓滿舉行"), titles(page(screen, 0, 2)));
        clickText(screen, "行業資訊");
        // Category 2 then holds 2 seeded plus 16 items, 18 in all, served here as 15 and then 3.
        RecyclerView list = page(screen, 1, 15);
        assertEquals(15, list.getAdapter().getItemCount());
        assertEquals(Arrays.asList("保險業監管局發布新規", "市場展望：下半年保險需求", "舊聞 0"), titles(list).subList(0, 3));
        // A scroll far larger than the list reaches its end, whatever the row heights, and
        // triggers loading more.
        list.scrollBy(0, 100000);
        waitUntil("the second page", () -> list.getAdapter().getItemCount() == 18);
        assertEquals("舊聞 15", titles(list).get(17));
        // Adding the held-back item and scrolling to the end again must not load more, because the
        // short second page ended paging.
        news.add(n);
        list.scrollBy(0, -500);
        list.scrollBy(0, 100000);
        // The sleep and idle give any stray page request time to arrive before the count is
        // checked.
        Thread.sleep(300);
        idle();
        assertEquals(18, list.getAdapter().getItemCount());
        list.scrollToPosition(0);
        pull(list);
        // A pull refresh starts over from the first page of 15.
        waitUntil("the first page again", () -> list.getAdapter().getItemCount() == 15);

        shadowOf(screen).clearNextStartedActivities();
        clickText(screen, "保險業監管局發布新規");
        assertEquals("3", next(screen).getStringExtra("id"));
        // Opening an article marks its row read in the adapter.
        assertTrue(((NewsEntity.ListBean) ((BaseQuickAdapter<?, ?>) list.getAdapter()).getItem(0)).isRead());
    }

    @Test
    public void aBannerOpensTheActivityWithTheInviteesFaces() {
        // An invitee whose account is gone has no face; those after him still get theirs.
        Store.Activity outing = server.getStore().activity(2);
        // User 99 has no account, so that invitee gets no face, while those after him still do.
        outing.others = "3,99,4";
        outing.othersName = "張偉倫,舊同事,黃美玲";
        MainActivity main = openMain("bob", "123456");
        rows(main, 2);
        ViewPager banner = (ViewPager) ((ViewGroup) main.findViewById(R.id.banner_guide_content)).getChildAt(0);
        shadowOf(main).clearNextStartedActivities();
        banner.getChildAt(0).performClick();
        final ActivityDetailActivity detail = startedActivity(main, ActivityDetailActivity.class);
        assertTrue(visibleTexts(detail).containsAll(Arrays.asList("新人團隊建設日", "西貢戶外活動中心", "0元/人", "分組遊戲及燒烤")));
        final RecyclerView faces = detail.findViewById(R.id.gridview);
        waitUntil("the faces", () -> ((HeadGridAdapter) faces.getAdapter()).getData().get(0).getAvater() != null);
        List<String> names = new ArrayList<>();
        for (MettingPeople.People p : ((HeadGridAdapter) faces.getAdapter()).getData()) {
            names.add(p.getNickName());
            Store.User user = server.getStore().user(Integer.parseInt(p.getId()));
            // Expects the server's base URL plus the stored path, or null for an invitee with no
            // user.
            assertEquals(user == null ? null : server.getBaseUrl() + user.avater, p.getAvater());
        }
        assertEquals(Arrays.asList("張偉倫", "舊同事", "黃美玲"), names);
        assertEquals(View.VISIBLE, detail.findViewById(R.id.invite_btn).getVisibility());
    }

    /** The list on page i of the screen's pager once it shows at least n rows. */
    private static RecyclerView page(NewsActivity screen, int i, int n) {
        // Takes the pager's i-th fragment from the fragment manager, so i must match the fragment
        // order.
        final RecyclerView list = screen.getSupportFragmentManager().getFragments().get(i).getView().findViewById(R.id.recyclerView);
        waitUntil(n + " rows", () -> list.getAdapter() != null && list.getAdapter().getItemCount() >= n);
        return list;
    }

    private static boolean dotShown(MainActivity main) {
        // The bottom bar's second child is the message tab, and that tab's second child is the
        // dot.
        ViewGroup messages = (ViewGroup) ((ViewGroup) main.findViewById(R.id.bottom_bar)).getChildAt(1);
        return messages.getChildAt(1).getVisibility() == View.VISIBLE;
    }

    private static List<String> titles(RecyclerView list) {
        List<String> titles = new ArrayList<>();
        for (Object row : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData()) {
            // The home list holds IndexEntity.NewsListBean rows and the news screen holds
            // NewsEntity.ListBean rows; any other type fails the cast.
            titles.add(row instanceof IndexEntity.NewsListBean ? ((IndexEntity.NewsListBean) row).getTitle()
                    : ((NewsEntity.ListBean) row).getTitle());
        }
        return titles;
    }

    private static Intent next(Activity from) {
        return shadowOf(from).getNextStartedActivity();
    }

    /** The list of the screen once it shows at least n rows. */
    private static RecyclerView rows(Activity screen, final int n) {
        final RecyclerView list = screen.findViewById(R.id.recyclerView);
        waitUntil(n + " rows", () -> list.getAdapter() != null && list.getAdapter().getItemCount() >= n);
        // Runs the main looper once more so the rows are laid out before callers read or tap them.
        idle();
        return list;
    }

    /** Pulls the list down as a finger would, far enough to refresh. */
    private static void pull(View list) {
        idle();
        // The touch events go to the list's parent, the layout that handles the pull-to-refresh
        // gesture.
        View layout = (View) list.getParent();
        long t = SystemClock.uptimeMillis();
        // A down at y=10, moves to 300 and 500, then an up at 500, 50 ms apart: a 490-pixel drag
        // down at x=50.
        float[] ys = {10, 300, 500, 500};
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < ys.length; i++) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 50, actions[i], 50, ys[i], 0));
        }
        idle();
    }
}
