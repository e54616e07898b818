package tech.lanmevio.meetingsys.server;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Backend stand-in, home and news: the home page in one call (unread counts, latest news,
 * activity banner, news to be read by force), confirming forced news, news categories, the
 * paged news list and one article.
 */
class HomeApi implements MeetingServer.Handler {

    /** News on the home page. */
    private static final int HOME_NEWS = 5;

    private final Store store;

    HomeApi(Store store) {
        this.store = store;
    }

    void register(MeetingServer server) {
        for (String path : new String[]{"/api/home/allInOne", "/api/home/alreadyRead", "/api/news/categories",
                "/api/news/list", "/api/news/get"}) {
            server.route(path, true, this);
        }
    }

    @Override
    public Reply handle(Req req) {
        switch (req.path) {
            case "/api/home/allInOne":
                return home(req);
            case "/api/home/alreadyRead":
                return confirmRead(req);
            case "/api/news/categories":
                return categories();
            case "/api/news/list":
                return newsList(req);
            case "/api/news/get":
                return article(req);
            default:
                return Reply.notFound();
        }
    }

    private Reply home(Req req) {
        int me = req.user.id;
        int meetingCount = 0;
        int activityCount = 0;
        for (Store.Reminder r : store.reminders) {
            if (r.userId == me && !r.read) {
                if (Store.Reminder.MEETING.equals(r.kind)) {
                    meetingCount++;
                } else {
                    activityCount++;
                }
            }
        }
        List<Json> newsList = new ArrayList<>();
        List<Json> forceNews = new ArrayList<>();
        for (Store.News n : newest()) {
            if (newsList.size() < HOME_NEWS) {
                Store.NewsCategory c = store.category(n.categoryId);
                newsList.add(new Json()
                        .with("id", n.id)
                        .with("title", n.title)
                        .with("pic", UserApi.url(req.base, n.pic))
                        .with("publishtime", n.publishtime)
                        .with("categoryName", c == null ? null : c.categoryName)
                        .with("categoryDesc", c == null ? null : c.categoryDesc));
            }
            if (n.force && !n.confirmedBy.contains(me)) {
                // Sent unread: the forced-reading screen counts only the items it opens.
                forceNews.add(newsJson(n, req.base, false, false));
            }
        }
        List<Json> activities = new ArrayList<>();
        long now = System.currentTimeMillis();
        for (Store.Activity a : ActivityApi.sorted(store.activities, true)) {
            if (!a.cancelled && a.endTime >= now && ActivityApi.visibleTo(a, me)) {
                activities.add(ActivityApi.activityJson(store, a, req.base));
            }
        }
        List<String> banners = new ArrayList<>();
        for (String path : store.banners) {
            banners.add(UserApi.url(req.base, path));
        }
        return Reply.ok(new Json()
                .with("remindCount", new Json()
                        .with("meetingcount", meetingCount)
                        .with("activitycount", activityCount))
                .with("newsList", newsList)
                .with("activities", activities)
                .with("banners", banners)
                .with("forceNews", forceNews));
    }

    /** Marks the news ids (comma list) read and confirmed by the caller. */
    private Reply confirmRead(Req req) {
        List<Integer> ids = Store.ids(req.param("id"));
        if (ids.isEmpty()) {
            return Reply.fail("請閱讀完所有資訊");
        }
        for (int id : ids) {
            Store.News n = store.newsItem(id);
            if (n != null) {
                markRead(n, req.user.id);
                n.confirmedBy.add(req.user.id);
            }
        }
        return Reply.ok("確認成功", null);
    }

    private Reply categories() {
        List<Json> list = new ArrayList<>();
        for (Store.NewsCategory c : store.newsCategories) {
            list.add(new Json()
                    .with("id", c.id)
                    .with("categoryName", c.categoryName)
                    .with("categoryDesc", c.categoryDesc));
        }
        return Reply.ok(list);
    }

    private Reply newsList(Req req) {
        int categoryId = req.intParam("categoryId", 0);
        List<Json> list = new ArrayList<>();
        for (Store.News n : newest()) {
            if (n.categoryId == categoryId) {
                list.add(newsJson(n, req.base, n.readBy.contains(req.user.id), false));
            }
        }
        return Reply.ok(Json.page(list, req.intParam("page", 1), req.intParam("rows", 15)));
    }

    /** One article with its content; counts the click and marks it read. */
    private Reply article(Req req) {
        Store.News n = store.newsItem(req.intParam("id", 0));
        if (n == null) {
            return Reply.fail("資訊不存在");
        }
        n.clickCount++;
        markRead(n, req.user.id);
        return Reply.ok(newsJson(n, req.base, true, true));
    }

    private void markRead(Store.News n, int userId) {
        if (n.readBy.add(userId)) {
            Store.NewsRead r = new Store.NewsRead();
            r.userId = userId;
            r.newsId = n.id;
            r.time = System.currentTimeMillis();
            store.newsReads.add(r);
        }
    }

    private List<Store.News> newest() {
        List<Store.News> list = new ArrayList<>(store.news);
        Collections.sort(list, new Comparator<Store.News>() {
            @Override
            public int compare(Store.News a, Store.News b) {
                int c = Long.compare(b.publishtime, a.publishtime);
                return c != 0 ? c : b.id - a.id;
            }
        });
        return list;
    }

    /** NewsEntity.ListBean; the flag goes out as both read and isRead. */
    private Json newsJson(Store.News n, String base, boolean read, boolean withContent) {
        Store.NewsCategory c = store.category(n.categoryId);
        return new Json()
                .with("id", n.id)
                .with("title", n.title)
                .with("pic", UserApi.url(base, n.pic))
                .with("publishtime", n.publishtime)
                .with("categoryName", c == null ? null : c.categoryName)
                .with("clickCount", n.clickCount)
                .with("read", read)
                .with("isRead", read)
                .with("content", withContent && n.content != null ? n.content.replace("{base}", base) : null);
    }
}
