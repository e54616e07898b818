package tech.lanmevio.meetingsys.server;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * Backend stand-in, users and session: log-in and log-out, push device binding, password
 * change, monthly statistics, membership, the people picker and avatars, the permission
 * checks, and the user's orders.
 */
class UserApi implements MeetingServer.Handler {

    private final Store store;

    UserApi(Store store) {
        this.store = store;
    }

    void register(MeetingServer server) {
        server.route("/api/user/login", false, this);
        for (String path : new String[]{"/api/user/logout", "/api/push/unregister", "/api/push/register",
                "/api/user/changepwd", "/api/user/statistics", "/api/user/isMembers",
                "/api/user/getuserlist", "/api/user/getusersavater", "/api/limit/canmeeting",
                "/api/limit/canactivity", "/api/limit/meetingtype", "/api/order/list"}) {
            server.route(path, true, this);
        }
    }

    @Override
    public Reply handle(Req req) {
        switch (req.path) {
            case "/api/user/login":
                return login(req);
            case "/api/user/logout":
                store.tokens.remove(req.token);
                return Reply.ok("已退出登錄", null);
            case "/api/push/unregister":
                store.pushDevices.remove(req.text("deviceToken"));
                return Reply.ok(null);
            case "/api/push/register":
                if (!req.text("deviceToken").isEmpty()) {
                    store.pushDevices.put(req.text("deviceToken"), req.user.id);
                }
                return Reply.ok(null);
            case "/api/user/changepwd":
                return changePassword(req);
            case "/api/user/statistics":
                return statistics(req);
            case "/api/user/isMembers":
                return Reply.ok(new Json()
                        .with("expired", req.user.memberExpired)
                        .with("disabled", req.user.memberDisabled));
            case "/api/user/getuserlist":
                return userList(req);
            case "/api/user/getusersavater":
                return avatars(req);
            case "/api/limit/canmeeting":
                return Reply.ok(String.valueOf(req.user.canMeeting));
            case "/api/limit/canactivity":
                return Reply.ok(String.valueOf(req.user.canActivity));
            case "/api/limit/meetingtype":
                return Reply.ok(new ArrayList<>(req.user.meetingTypes));
            case "/api/order/list":
                return orders(req);
            default:
                return Reply.notFound();
        }
    }

    private Reply login(Req req) {
        Store.User user = store.userByName(req.text("username"));
        if (user == null || !user.password.equals(req.param("password"))) {
            return Reply.fail("用戶名或密碼錯誤");
        }
        Reply reply = Reply.ok("登錄成功", userJson(user, req.base));
        reply.token = store.issueToken(user);
        return reply;
    }

    private Reply changePassword(Req req) {
        if (!req.user.password.equals(req.param("oldPassword"))) {
            return Reply.fail("舊密碼錯誤");
        }
        String password = req.param("newPassword");
        if (password == null || password.isEmpty()) {
            return Reply.fail("請輸入新密碼");
        }
        req.user.password = password;
        store.dropTokens(req.user.id);
        return Reply.ok("修改成功，請重新登錄", null);
    }

    /** The six counters of the month "yyyy-MM" for the caller. */
    private Reply statistics(Req req) {
        SimpleDateFormat month = new SimpleDateFormat("yyyy-MM", Locale.CHINA);
        month.setLenient(false);
        long from;
        try {
            from = month.parse(req.text("date")).getTime();
        } catch (ParseException e) {
            return Reply.fail("日期格式錯誤");
        }
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(from);
        c.add(Calendar.MONTH, 1);
        long to = c.getTimeInMillis();
        int me = req.user.id;
        int meetingOrganizer = 0;
        int meetingOthers = 0;
        for (Store.Meeting m : store.meetings) {
            if (!m.cancelled && m.stTime >= from && m.stTime < to) {
                if (m.organizer == me) {
                    meetingOrganizer++;
                } else if (Store.ids(m.others).contains(me)) {
                    meetingOthers++;
                }
            }
        }
        int activityOrganizer = 0;
        int activityOthers = 0;
        for (Store.Activity a : store.activities) {
            if (!a.cancelled && a.startTime >= from && a.startTime < to) {
                if (a.organizer == me) {
                    activityOrganizer++;
                } else if (Store.ids(a.others).contains(me) || a.enterUserids.contains(me)) {
                    activityOthers++;
                }
            }
        }
        int downloads = 0;
        for (Store.Download d : store.downloads) {
            if (d.userId == me && d.time >= from && d.time < to) {
                downloads++;
            }
        }
        int reads = 0;
        for (Store.NewsRead r : store.newsReads) {
            if (r.userId == me && r.time >= from && r.time < to) {
                reads++;
            }
        }
        return Reply.ok(new Json()
                .with("meetingOrganizerCount", meetingOrganizer)
                .with("meetingOthersCount", meetingOthers)
                .with("acitityOrganizerCount", activityOrganizer)
                .with("acitityOthersCount", activityOthers)
                .with("downloadCount", downloads)
                .with("readCount", reads));
    }

    /** Users whose department holds dpName and whose name holds keywords, paged. */
    private Reply userList(Req req) {
        String dpName = req.text("dpName");
        String keywords = req.text("keywords");
        List<Json> found = new ArrayList<>();
        for (Store.User u : store.users) {
            if (!dpName.isEmpty() && (u.dpName == null || !u.dpName.contains(dpName))) {
                continue;
            }
            if (!keywords.isEmpty() && !u.nickName.contains(keywords) && !u.username.contains(keywords)) {
                continue;
            }
            found.add(peopleJson(u, req.base));
        }
        return Reply.ok(Json.page(found, req.intParam("page", 1), req.intParam("rows", 20)));
    }

    /** One entry per known id of the comma list, in the order asked. */
    private Reply avatars(Req req) {
        List<Json> list = new ArrayList<>();
        Set<Integer> seen = new HashSet<>();
        for (int id : Store.ids(req.param("ids"))) {
            Store.User u = store.user(id);
            if (u != null && seen.add(id)) {
                list.add(peopleJson(u, req.base));
            }
        }
        return Reply.ok(list);
    }

    /** type 1 all orders, 2 unpaid (待支付, 支付中, 支付错误), 3 paid and refunds; newest first. */
    private Reply orders(Req req) {
        int type = req.intParam("type", 1);
        List<Store.Order> mine = new ArrayList<>();
        for (Store.Order o : store.orders) {
            if (o.userId != req.user.id) {
                continue;
            }
            boolean unpaid = o.orderStatus == 1 || o.orderStatus == 2 || o.orderStatus == 6;
            if (type == 1 || (type == 2 && unpaid) || (type == 3 && !unpaid)) {
                mine.add(o);
            }
        }
        Collections.sort(mine, new Comparator<Store.Order>() {
            @Override
            public int compare(Store.Order a, Store.Order b) {
                return Long.compare(b.createtime, a.createtime);
            }
        });
        List<Json> list = new ArrayList<>();
        for (Store.Order o : mine) {
            list.add(new Json()
                    .with("id", o.id)
                    .with("product", o.product)
                    .with("createtime", o.createtime)
                    .with("totalFee", o.totalFee)
                    .with("orderStatus", o.orderStatus));
        }
        return Reply.ok(Json.page(list, req.intParam("page", 1), req.intParam("rows", 15)));
    }

    static Json userJson(Store.User u, String base) {
        return new Json()
                .with("id", u.id)
                .with("username", u.username)
                .with("nickName", u.nickName)
                .with("mobile", u.mobile)
                .with("userType", u.userType)
                .with("cpName", u.cpName)
                .with("dpName", u.dpName)
                .with("title", u.title)
                .with("avater", url(base, u.avater));
    }

    /** MettingPeople.People: the id as text. */
    static Json peopleJson(Store.User u, String base) {
        return new Json()
                .with("id", String.valueOf(u.id))
                .with("nickName", u.nickName)
                .with("title", u.title)
                .with("dpName", u.dpName)
                .with("avater", url(base, u.avater));
    }

    /** An absolute URL for a stored path, or null. */
    static String url(String base, String path) {
        return path == null ? null : base + path;
    }
}
