package tech.lanmevio.meetingsys.server;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Backend stand-in, activities: creating and editing (poster and attachment kept), the
 * upcoming and ended lists, cancelling, registration with guests against the limits, and the
 * attachment download.
 */
class ActivityApi implements MeetingServer.Handler {

    static final int PAGE_ROWS = 10;

    private final Store store;

    ActivityApi(Store store) {
        this.store = store;
    }

    void register(MeetingServer server) {
        server.route("/api/activity/newActivity", true, this);
        server.route("/api/activity/list", true, this);
        server.route("/api/activity/cancel", true, this);
        server.route("/api/actEnter/invitation", true, this);
        server.routePrefix("/download/activities/", this);
    }

    @Override
    public Reply handle(Req req) {
        if (req.path.startsWith("/download/activities/")) {
            return download(req);
        }
        switch (req.path) {
            case "/api/activity/newActivity":
                return save(req);
            case "/api/activity/list":
                return list(req);
            case "/api/activity/cancel":
                return cancel(req);
            case "/api/actEnter/invitation":
                return enter(req);
            default:
                return Reply.notFound();
        }
    }

    /** Creates an activity, or with "id" changes the fields that are sent and keeps the rest. */
    private Reply save(Req req) {
        Store.User me = req.user;
        boolean create = !req.has("id");
        Store.Activity a;
        if (create) {
            if (!me.canActivity) {
                return Reply.fail("您沒有權限使用該功能");
            }
            a = new Store.Activity();
            a.inputUser = me.id;
            a.createDate = System.currentTimeMillis();
        } else {
            a = store.activity(req.intParam("id", 0));
            if (a == null || a.cancelled) {
                return Reply.fail("活動不存在或已取消");
            }
            if (a.organizer != me.id && a.inputUser != me.id) {
                return Reply.fail("只有組織者可以修改活動");
            }
        }
        // Everything is checked first, then applied, so a refused edit changes nothing.
        String theme = create || req.has("theme") ? req.text("theme") : a.theme;
        if (theme.isEmpty()) {
            return Reply.fail("請填寫活動主題");
        }
        int actType = req.has("actType") ? req.intParam("actType", 0) : a.actType;
        if (actType < 1) {
            return Reply.fail("請選擇活動類型");
        }
        String addr = req.has("addr") ? req.text("addr") : a.addr;
        if (addr == null || addr.isEmpty()) {
            return Reply.fail("請選擇活動地点");
        }
        long start = a.startTime;
        long end = a.endTime;
        if (create || req.has("startTime")) {
            long[] s = MeetingApi.span(req.param("startTime"), null);
            if (s == null) {
                return Reply.fail("請選擇時間");
            }
            start = s[0];
        }
        if (create || req.has("endTime")) {
            long[] e = MeetingApi.span(req.param("endTime"), null);
            if (e == null) {
                return Reply.fail("請選擇時間");
            }
            end = e[0];
        }
        if (start >= end) {
            return Reply.fail("活動開始時間不能大于結束時間");
        }
        if ((create || req.has("startTime") || req.has("endTime")) && end <= System.currentTimeMillis()) {
            return Reply.fail("活動時間已過");
        }
        Integer signLimit = number(req, "signLimit", create ? null : a.signLimit);
        if (signLimit == null) {
            return Reply.fail("請填寫報名人數上限");
        }
        Integer inviLimit = number(req, "inviLimit", create ? null : a.inviLimit);
        if (inviLimit == null) {
            return Reply.fail("請填寫邀請人數上限");
        }
        Integer cost = number(req, "cost", create ? null : a.cost);
        if (cost == null) {
            return Reply.fail("請填寫活動費用");
        }
        String others = req.has("others") ? join(Store.ids(req.param("others"))) : a.others;
        if (others.isEmpty()) {
            return Reply.fail("请選擇參與人员");
        }
        Store.StoredFile poster = req.file("picFile");
        if (create && poster == null) {
            return Reply.fail("请選擇活動海報");
        }
        Store.User organizer = req.has("organizer") ? store.user(req.intParam("organizer", 0)) : null;
        if (create && organizer == null) {
            organizer = me;
        }

        List<Integer> invitedBefore = Store.ids(a.others);
        if (create) {
            a.id = store.nextActivityId++;
            store.activities.add(a);
        }
        if (organizer != null) {
            a.organizer = organizer.id;
            a.organizerName = req.text("organizerName").isEmpty() ? organizer.nickName : req.text("organizerName");
        }
        a.theme = theme;
        a.actType = actType;
        a.addr = addr;
        if (req.has("lat")) {
            a.lat = req.text("lat");
            a.lng = req.text("lng");
        }
        a.startTime = start;
        a.endTime = end;
        a.signLimit = signLimit;
        a.inviLimit = inviLimit;
        a.cost = cost;
        a.others = others;
        String othersName = req.has("othersName") ? req.text("othersName") : a.othersName;
        a.othersName = othersName != null && othersName.split(",").length == others.split(",").length
                ? othersName : store.names(others);
        if (req.has("actProcess")) {
            a.actProcess = req.param("actProcess");
        }
        if (req.has("actRequire")) {
            a.actRequire = req.param("actRequire");
        }
        a.roomUse = req.intParam("roomUse", a.roomUse);
        a.actCategory = req.intParam("actCategory", a.actCategory);
        if (poster != null) {
            a.poster = store.keepUpload("poster", a.id, poster);
        }
        if (req.file("actFile") != null) {
            a.file = req.file("actFile");
        }
        List<Integer> newlyInvited = new ArrayList<>();
        for (int id : Store.ids(a.others)) {
            if (!invitedBefore.contains(id)) {
                newlyInvited.add(id);
            }
        }
        store.remindInvited(a, newlyInvited, me.id);
        return Reply.ok(create ? "活動創建成功" : "活動修改成功", String.valueOf(a.id));
    }

    /** A whole-number param; def when it is absent, null when it is absent without def or not a number. */
    private static Integer number(Req req, String name, Integer def) {
        if (!req.has(name)) {
            return def;
        }
        try {
            return Integer.parseInt(req.text(name));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** actStatus 0: not ended yet, soonest first, with today's in todayList; 1: ended, latest first. */
    private Reply list(Req req) {
        boolean upcoming = req.intParam("actStatus", 0) == 0;
        long now = System.currentTimeMillis();
        List<Store.Activity> mine = new ArrayList<>();
        for (Store.Activity a : sorted(store.activities, upcoming)) {
            if (!a.cancelled && visibleTo(a, req.user.id) && (a.endTime >= now) == upcoming) {
                mine.add(a);
            }
        }
        List<Json> today = new ArrayList<>();
        if (upcoming) {
            for (Store.Activity a : mine) {
                if (Store.day(a.startTime).equals(Store.day(now))) {
                    today.add(activityJson(store, a, req.base));
                }
            }
        }
        Json page = Json.page(mine, req.intParam("page", 1), PAGE_ROWS);
        List<Json> groups = new ArrayList<>();
        List<Json> group = null;
        String groupDay = null;
        for (Object o : (List<?>) page.remove("list")) {
            Store.Activity a = (Store.Activity) o;
            String day = Store.day(a.startTime);
            if (group == null || !day.equals(groupDay)) {
                group = new ArrayList<>();
                groupDay = day;
                groups.add(new Json().with("meetingDate", day).with("list", group));
            }
            group.add(activityJson(store, a, req.base));
        }
        return Reply.ok(page.with("todayList", today).with("dayGroupList", groups));
    }

    private Reply cancel(Req req) {
        Store.Activity a = store.activity(req.intParam("actId", 0));
        if (a == null || a.cancelled) {
            return Reply.fail("活動不存在或已取消");
        }
        if (a.organizer != req.user.id && a.inputUser != req.user.id) {
            return Reply.fail("只有組織者可以取消活動");
        }
        if (System.currentTimeMillis() >= a.startTime) {
            return Reply.fail("活動已開始，不能取消");
        }
        a.cancelled = true;
        Set<Integer> told = new LinkedHashSet<>(Store.ids(a.others));
        told.addAll(a.enterUserids);
        told.add(a.organizer);
        for (int id : told) {
            if (id != req.user.id && store.user(id) != null) {
                store.remind(id, Store.Reminder.ACTIVITY, 4, "活動「" + a.theme + "」已取消").activityId = a.id;
            }
        }
        return Reply.ok("活動已取消", null);
    }

    /**
     * Registers the caller with their guests. signLimit caps the people registered (each
     * registration counts its agent and guests), inviLimit the guests of one registration.
     */
    private Reply enter(Req req) {
        Store.Activity a = store.activity(req.intParam("activityId", 0));
        if (a == null || a.cancelled) {
            return Reply.fail("活動不存在或已取消");
        }
        if (a.endTime < System.currentTimeMillis()) {
            return Reply.fail("活動已結束");
        }
        int me = req.user.id;
        if (!Store.ids(a.others).contains(me)) {
            return Reply.fail("您不在該活動的邀請名單中");
        }
        if (a.enterUserids.contains(me)) {
            return Reply.fail("您已報名該活動");
        }
        String agentPhone = req.text("agentPhone");
        if (agentPhone.isEmpty()) {
            return Reply.fail("請輸入代理人聯繫電話");
        }
        String names = req.text("invitedName");
        String phones = req.text("invitedPhone");
        String[] nameList = names.isEmpty() ? new String[0] : names.split(",", -1);
        String[] phoneList = phones.isEmpty() ? new String[0] : phones.split(",", -1);
        if (nameList.length != phoneList.length) {
            return Reply.fail("嘉賓姓名與電話數量不一致");
        }
        if (nameList.length > a.inviLimit) {
            return Reply.fail("邀請人數超過上限（" + a.inviLimit + "人）");
        }
        int people = 0;
        for (Store.Registration r : store.registrations) {
            if (r.activityId == a.id) {
                people += 1 + r.guests.size();
            }
        }
        if (people + 1 + nameList.length > a.signLimit) {
            return Reply.fail("報名人數已滿");
        }
        Store.Registration r = new Store.Registration();
        r.id = store.nextRegistrationId++;
        r.activityId = a.id;
        r.userId = me;
        r.agentPhone = agentPhone;
        r.createDate = System.currentTimeMillis();
        for (int i = 0; i < nameList.length; i++) {
            Store.Guest g = new Store.Guest();
            g.name = nameList[i].trim();
            g.phone = phoneList[i].trim();
            r.guests.add(g);
        }
        store.registrations.add(r);
        a.enterUserids.add(me);
        return Reply.ok("報名成功", null);
    }

    /** /download/activities/{id}: the attachment, for those who see the activity. */
    private Reply download(Req req) {
        if (req.user == null) {
            return Reply.notFound();
        }
        Store.Activity a;
        try {
            a = store.activity(Integer.parseInt(req.path.substring("/download/activities/".length())));
        } catch (NumberFormatException e) {
            return Reply.notFound();
        }
        if (a == null || a.file == null || !visibleTo(a, req.user.id)) {
            return Reply.notFound();
        }
        return Reply.file(a.file.bytes, a.file.contentType, a.file.name);
    }

    static boolean visibleTo(Store.Activity a, int userId) {
        return a.organizer == userId || a.inputUser == userId || Store.ids(a.others).contains(userId)
                || a.enterUserids.contains(userId);
    }

    static List<Store.Activity> sorted(List<Store.Activity> activities, final boolean ascending) {
        List<Store.Activity> list = new ArrayList<>(activities);
        Collections.sort(list, new Comparator<Store.Activity>() {
            @Override
            public int compare(Store.Activity a, Store.Activity b) {
                int c = Long.compare(a.startTime, b.startTime);
                c = c != 0 ? c : a.id - b.id;
                return ascending ? c : -c;
            }
        });
        return list;
    }

    /** The activity fields shared by ActivityEntity and ActMsgEntity. */
    static Json activityFields(Store store, Store.Activity a, String base) {
        Store.User organizer = store.user(a.organizer);
        Store.User input = store.user(a.inputUser);
        StringBuilder entered = new StringBuilder();
        for (int id : a.enterUserids) {
            if (entered.length() > 0) {
                entered.append(',');
            }
            entered.append(id);
        }
        Json j = new Json()
                .with("theme", a.theme)
                .with("actImg", UserApi.url(base, a.poster))
                .with("actType", a.actType)
                .with("addr", a.addr)
                .with("lat", a.lat)
                .with("lng", a.lng)
                .with("startTime", a.startTime)
                .with("endTime", a.endTime)
                .with("signLimit", a.signLimit)
                .with("inviLimit", a.inviLimit)
                .with("cost", a.cost)
                .with("actProcess", a.actProcess)
                .with("actRequire", a.actRequire)
                .with("others", a.others)
                .with("othersName", a.othersName)
                .with("enterUserids", entered.toString())
                .with("organizer", a.organizer)
                .with("organizerName", a.organizerName)
                .with("orgAvater", organizer == null ? null : UserApi.url(base, organizer.avater))
                .with("accountTitle", input == null ? null : input.nickName)
                .with("actStatus", System.currentTimeMillis() >= a.startTime ? 1 : 0)
                .with("actCategory", a.actCategory)
                .with("roomUse", a.roomUse);
        if (a.file != null) {
            j.with("fileName", a.file.name)
                    .with("fileLoc", base + "/download/activities/" + a.id)
                    .with("fileContentType", a.file.contentType)
                    .with("fileSize", Store.sizeText(a.file.bytes.length));
        }
        return j;
    }

    static Json activityJson(Store store, Store.Activity a, String base) {
        return activityFields(store, a, base).with("id", a.id);
    }

    private static String join(List<Integer> ids) {
        StringBuilder sb = new StringBuilder();
        for (int id : ids) {
            if (sb.length() > 0) {
                sb.append(',');
            }
            sb.append(id);
        }
        return sb.toString();
    }
}
