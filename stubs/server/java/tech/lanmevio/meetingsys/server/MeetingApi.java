package tech.lanmevio.meetingsys.server;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Backend stand-in, meetings and leave: free rooms, booking, the upcoming and past lists,
 * cancelling, a meeting's files (upload, delete, download by index), the room preview page, and
 * leave requests with their approval or rejection.
 */
class MeetingApi implements MeetingServer.Handler {

    /** Meetings per page of the lists. */
    static final int PAGE_ROWS = 10;

    /** A date, then optionally a start time and an end time, e.g. "2024-05-02 09:00-10:00". */
    private static final Pattern TIME = Pattern.compile(
            "(\\d{4})[-/.](\\d{1,2})[-/.](\\d{1,2})\\D*(?:(\\d{1,2}):(\\d{2}))?(?:\\D*?(\\d{1,2}):(\\d{2}))?");

    private final Store store;

    MeetingApi(Store store) {
        this.store = store;
    }

    void register(MeetingServer server) {
        for (String path : new String[]{"/api/meeting/getroombytimeandtype", "/api/meeting/saveorupdate2",
                "/api/meeting/listMeetingsFeature", "/api/meeting/listMeetingsPast", "/api/meeting/cancel",
                "/api/meeting/uploadMeetingFile", "/api/meeting/deleteMeetingFile", "/api/leave/save",
                "/api/leave/apply", "/api/leave/rejection"}) {
            server.route(path, true, this);
        }
        server.route("/api/meeting/preview", false, this);
        server.routePrefix("/download/meetings/", this);
    }

    @Override
    public Reply handle(Req req) {
        if (req.path.startsWith("/download/meetings/")) {
            return download(req);
        }
        switch (req.path) {
            case "/api/meeting/getroombytimeandtype":
                return freeRooms(req);
            case "/api/meeting/saveorupdate2":
                return book(req);
            case "/api/meeting/listMeetingsFeature":
                return list(req, true);
            case "/api/meeting/listMeetingsPast":
                return list(req, false);
            case "/api/meeting/cancel":
                return cancel(req);
            case "/api/meeting/uploadMeetingFile":
                return upload(req);
            case "/api/meeting/deleteMeetingFile":
                return deleteFile(req);
            case "/api/meeting/preview":
                return preview(req);
            case "/api/leave/save":
                return askLeave(req);
            case "/api/leave/apply":
                return decideLeave(req, true);
            case "/api/leave/rejection":
                return decideLeave(req, false);
            default:
                return Reply.notFound();
        }
    }

    // ---- rooms and booking ----

    private Reply freeRooms(Req req) {
        long[] span = span(req.param("stTime"), req.param("endTime"));
        if (span == null) {
            return Reply.fail("請選擇時間");
        }
        int type = req.intParam("meetingType", 0);
        List<Json> rooms = new ArrayList<>();
        for (Store.Room r : store.rooms) {
            if (r.meetingTypes.contains(type) && fits(r, span) && isFree(r.id, span)) {
                rooms.add(roomJson(r));
            }
        }
        return Reply.ok(new Json().with("rooms", rooms));
    }

    private Reply book(Req req) {
        Store.User me = req.user;
        if (!me.canMeeting) {
            return Reply.fail("您沒有權限使用該功能");
        }
        int type = req.intParam("meetingType", 0);
        if (type < 1 || type > 4) {
            return Reply.fail("請選擇預約類型");
        }
        if (!me.meetingTypes.contains(type)) {
            return Reply.fail("您沒有權限預約該類型");
        }
        long[] span = span(req.param("stTime"), req.param("endTime"));
        if (span == null) {
            return Reply.fail("請選擇時間");
        }
        if (span[0] >= span[1]) {
            return Reply.fail("會議開始時間不能大于結束時間");
        }
        if (span[1] <= System.currentTimeMillis()) {
            return Reply.fail("預約時間已過");
        }
        Store.Room room = store.room(req.intParam("roomId", 0));
        if (room == null) {
            return Reply.fail("請選擇地点");
        }
        if (!room.meetingTypes.contains(type)) {
            return Reply.fail("該會議室不能用於此類預約");
        }
        if (!fits(room, span)) {
            return Reply.fail("超過會議室最長可預訂時間（" + room.maxMinutes + "分鐘）");
        }
        if (!isFree(room.id, span)) {
            return Reply.fail("該時段會議室已被預約");
        }
        Store.Meeting m = new Store.Meeting();
        m.meetingType = type;
        m.roomId = room.id;
        m.stTime = span[0];
        m.endTime = span[1];
        m.inputUser = me.id;
        m.inputDate = System.currentTimeMillis();
        Store.User organizer = store.user(req.intParam("organizer", me.id));
        if (organizer == null) {
            organizer = me;
        }
        m.organizer = organizer.id;
        m.organizerName = req.text("organizerName").isEmpty() ? organizer.nickName : req.text("organizerName");
        m.disImg = req.text("disImg");
        if (type == 1) {
            m.others = joinIds(Store.ids(req.param("others")));
            if (m.others.isEmpty()) {
                return Reply.fail("请選擇參與人员");
            }
            m.title = req.text("title");
            if (m.title.isEmpty()) {
                return Reply.fail("請填寫會議主題");
            }
            m.othersName = req.text("othersName");
            if (m.othersName.split(",").length != m.others.split(",").length) {
                m.othersName = store.names(m.others);
            }
            m.agenda = req.param("agenda");
            m.requirement = req.param("requirement");
            m.pushMark = req.param("pushMark");
            m.files.addAll(req.files("meetingFile"));
        } else if (type == 3) {
            m.customeName = req.param("customeName");
            m.customeNum = req.intParam("customeNum", 0);
            m.customePolicyNum = req.intParam("customePolicyNum", 0);
            m.customePay = req.intParam("customePay", 1);
            m.customePolicy = req.param("customePolicy");
            m.customeConTel = req.param("customeConTel");
        } else if (type == 4) {
            m.office = req.param("office");
            m.dpartation = req.param("dpartation");
            m.advisorName = req.param("advisorName");
            m.advisorCode = req.param("advisorCode");
            m.shortdesc = req.param("shortdesc");
            m.policyCode = req.param("policyCode");
        }
        m.id = store.nextMeetingId++;
        store.meetings.add(m);
        store.remindInvited(m);
        return Reply.ok("預約成功", String.valueOf(m.id));
    }

    private boolean fits(Store.Room room, long[] span) {
        return room.maxMinutes <= 0 || span[1] - span[0] <= room.maxMinutes * 60000L;
    }

    private boolean isFree(int roomId, long[] span) {
        for (Store.Meeting m : store.meetings) {
            if (!m.cancelled && m.roomId == roomId && m.stTime < span[1] && span[0] < m.endTime) {
                return false;
            }
        }
        return true;
    }

    /**
     * Start and end of a booking: stTime "yyyy-MM-dd HH:mm" with endTime of the same form, or
     * stTime "yyyy-MM-dd HH:mm-HH:mm" (a slot) alone; a date alone is the whole day and a start
     * alone lasts an hour.
     */
    static long[] span(String stTime, String endTime) {
        if (stTime == null) {
            return null;
        }
        Matcher s = TIME.matcher(stTime);
        if (!s.find()) {
            return null;
        }
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(Integer.parseInt(s.group(1)), Integer.parseInt(s.group(2)) - 1, Integer.parseInt(s.group(3)));
        long day = c.getTimeInMillis();
        if (s.group(4) == null) {
            return new long[]{day, day + 86400000L};
        }
        long start = day + minutes(s.group(4), s.group(5)) * 60000L;
        if (s.group(6) != null) {
            long end = day + minutes(s.group(6), s.group(7)) * 60000L;
            return new long[]{start, end > start ? end : end + 86400000L};
        }
        if (endTime != null && !endTime.trim().isEmpty()) {
            long[] e = span(endTime, null);
            return e == null ? null : new long[]{start, e[0]};
        }
        return new long[]{start, start + 3600000L};
    }

    private static long minutes(String h, String m) {
        return Integer.parseInt(h) * 60L + Integer.parseInt(m);
    }

    // ---- lists ----

    private Reply list(Req req, boolean upcoming) {
        int me = req.user.id;
        long now = System.currentTimeMillis();
        List<Store.Meeting> mine = new ArrayList<>();
        for (Store.Meeting m : store.meetings) {
            if (!m.cancelled && visibleTo(m, me) && (m.endTime >= now) == upcoming) {
                mine.add(m);
            }
        }
        Collections.sort(mine, new Comparator<Store.Meeting>() {
            @Override
            public int compare(Store.Meeting a, Store.Meeting b) {
                int c = Long.compare(a.stTime, b.stTime);
                return c != 0 ? c : a.id - b.id;
            }
        });
        if (!upcoming) {
            Collections.reverse(mine);
        }
        List<Json> today = new ArrayList<>();
        if (upcoming) {
            String day = Store.day(now);
            for (Store.Meeting m : mine) {
                if (Store.day(m.stTime).equals(day)) {
                    today.add(meetingJson(m, req.user, req.base));
                }
            }
        }
        Json page = Json.page(mine, req.intParam("page", 1), PAGE_ROWS);
        List<Json> groups = new ArrayList<>();
        List<Json> group = null;
        String groupDay = null;
        for (Object o : (List<?>) page.remove("list")) {
            Store.Meeting m = (Store.Meeting) o;
            String day = Store.day(m.stTime);
            if (group == null || !day.equals(groupDay)) {
                group = new ArrayList<>();
                groupDay = day;
                groups.add(new Json().with("meetingDate", day).with("list", group));
            }
            group.add(meetingJson(m, req.user, req.base));
        }
        return Reply.ok(page.with("todayList", today).with("dayGroupList", groups));
    }

    static boolean visibleTo(Store.Meeting m, int userId) {
        return m.organizer == userId || m.inputUser == userId || Store.ids(m.others).contains(userId);
    }

    static boolean manages(Store.Meeting m, int userId) {
        return m.organizer == userId || m.inputUser == userId;
    }

    /** 0 not started, 1 in progress, 2 ended, 4 cancelled. */
    static int status(Store.Meeting m) {
        long now = System.currentTimeMillis();
        if (m.cancelled) {
            return 4;
        }
        return now < m.stTime ? 0 : now <= m.endTime ? 1 : 2;
    }

    /** The meeting fields shared by MettingEntity and MetMsgEntity. */
    static Json meetingFields(Store store, Store.Meeting m, String base) {
        Store.Room room = store.room(m.roomId);
        Store.User organizer = store.user(m.organizer);
        Store.User input = store.user(m.inputUser);
        Json j = new Json()
                .with("stTime", m.stTime)
                .with("endTime", m.endTime)
                .with("inputDate", m.inputDate)
                .with("mName", room == null ? "" : room.mName)
                .with("mtStatus", status(m))
                .with("organizer", m.organizer)
                .with("organizerName", m.organizerName)
                .with("orgDeptName", organizer == null ? null : organizer.dpName)
                .with("orgAvater", organizer == null ? null : UserApi.url(base, organizer.avater))
                .with("requirement", m.requirement)
                .with("others", m.others)
                .with("othersName", m.othersName)
                .with("meetingType", m.meetingType)
                .with("roomId", m.roomId)
                .with("agenda", m.agenda)
                .with("inputUser", m.inputUser)
                .with("accountTitle", input == null ? null : input.nickName)
                .with("customeName", m.customeName)
                .with("customeConTel", m.customeConTel)
                .with("disImg", m.disImg)
                .with("customePay", m.customePay)
                .with("customePolicy", m.customePolicy)
                .with("customePolicyNum", m.customePolicyNum)
                .with("customeNum", m.customeNum)
                .with("title", m.title)
                .with("policyCode", m.policyCode)
                .with("advisorCode", m.advisorCode)
                .with("advisorName", m.advisorName)
                .with("dpartation", m.dpartation)
                .with("office", m.office)
                .with("shortdesc", m.shortdesc);
        if (!m.files.isEmpty()) {
            StringBuilder names = new StringBuilder();
            for (Store.StoredFile f : m.files) {
                if (names.length() > 0) {
                    names.append('#');
                }
                names.append(f.name);
            }
            j.with("file", base + "/download/meetings/" + m.id).with("fileName", names.toString());
        }
        return j;
    }

    /** MettingEntity as the viewer sees it: their leave and which buttons apply. */
    private Json meetingJson(Store.Meeting m, Store.User viewer, String base) {
        Json j = meetingFields(store, m, base).with("id", m.id);
        boolean attendee = m.organizer != viewer.id && Store.ids(m.others).contains(viewer.id);
        Store.Leave leave = store.currentLeave(m.id, viewer.id);
        if (m.meetingType == 1 && leave != null) {
            j.with("showLeave", true)
                    .with("userLeaveId", String.valueOf(leave.id))
                    .with("userLeaveType", String.valueOf(leave.leaveType))
                    .with("userLeaveStatus", String.valueOf(leave.status))
                    .with("userLeavePic", UserApi.url(base, leave.pic))
                    .with("userLeaveRejectionCause", leave.cause)
                    .with("userLeaveApprovalName", leave.approvalName);
        } else {
            j.with("showLeave", false);
        }
        int status = status(m);
        j.with("showLeaveBtn", m.meetingType == 1 && attendee && status == 0);
        j.with("showQrCode", m.meetingType == 1 && m.organizer == viewer.id && status < 2);
        return j;
    }

    static Json roomJson(Store.Room r) {
        return new Json()
                .with("id", r.id)
                .with("mName", r.mName)
                .with("mMemo", r.mMemo)
                .with("roomStyle", r.roomStyle)
                .with("buildName", r.buildName)
                .with("floor", r.floor)
                .with("maxMinutes", r.maxMinutes);
    }

    // ---- cancel and files ----

    private Reply cancel(Req req) {
        Store.Meeting m = store.meeting(req.intParam("id", 0));
        if (m == null || m.cancelled) {
            return Reply.fail("會議不存在或已取消");
        }
        if (!manages(m, req.user.id)) {
            return Reply.fail("只有組織者可以取消會議");
        }
        if (status(m) != 0) {
            return Reply.fail("會議已開始，不能取消");
        }
        m.cancelled = true;
        Set<Integer> told = new LinkedHashSet<>(Store.ids(m.others));
        told.add(m.organizer);
        for (int id : told) {
            if (id != req.user.id && store.user(id) != null) {
                store.remind(id, Store.Reminder.MEETING, 4,
                        "會議「" + Store.meetingTitle(m) + "」已取消").meetingId = m.id;
            }
        }
        return Reply.ok("取消成功", null);
    }

    private Reply upload(Req req) {
        Store.Meeting m = store.meeting(req.intParam("id", 0));
        if (m == null || m.cancelled) {
            return Reply.fail("會議不存在或已取消");
        }
        if (!manages(m, req.user.id)) {
            return Reply.fail("只有組織者可以上傳資料");
        }
        List<Store.StoredFile> files = req.files("meetingFile");
        if (files.isEmpty()) {
            return Reply.fail("請選擇文件");
        }
        m.files.addAll(files);
        return Reply.ok("上傳成功", null);
    }

    private Reply deleteFile(Req req) {
        Store.Meeting m = store.meeting(req.intParam("id", 0));
        if (m == null) {
            return Reply.fail("會議不存在");
        }
        if (!manages(m, req.user.id)) {
            return Reply.fail("只有組織者可以刪除資料");
        }
        int index = req.intParam("meetingFileIndex", -1);
        if (index < 0 || index >= m.files.size()) {
            return Reply.fail("文件不存在");
        }
        m.files.remove(index);
        return Reply.ok("刪除成功", null);
    }

    /** /download/meetings/{id}: the file at meetingFileIndex, for those who see the meeting. */
    private Reply download(Req req) {
        if (req.user == null) {
            return Reply.notFound();
        }
        Store.Meeting m;
        try {
            m = store.meeting(Integer.parseInt(req.path.substring("/download/meetings/".length())));
        } catch (NumberFormatException e) {
            return Reply.notFound();
        }
        int index = req.intParam("meetingFileIndex", 0);
        if (m == null || !visibleTo(m, req.user.id) || index < 0 || index >= m.files.size()) {
            return Reply.notFound();
        }
        Store.StoredFile f = m.files.get(index);
        return Reply.file(f.bytes, f.contentType, f.name);
    }

    /** The rooms of a meeting type as a page for the WebView. */
    private Reply preview(Req req) {
        StringBuilder html = new StringBuilder();
        html.append("<!DOCTYPE html><html><head><meta charset=\"utf-8\">")
                .append("<meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">")
                .append("<title>會議室詳情</title></head><body>");
        if (req.user == null) {
            html.append("<p>").append(MeetingServer.MSG_TOKEN_INVALID).append("</p>");
        } else {
            int type = req.intParam("meetingType", 0);
            html.append("<h2>").append(esc(typeName(type))).append("可用場地</h2>");
            int n = 0;
            for (Store.Room r : store.rooms) {
                if (r.meetingTypes.contains(type)) {
                    n++;
                    html.append("<div class=\"room\"><h3>").append(esc(r.mName)).append("</h3><p>")
                            .append(esc(r.buildName)).append(" ").append(r.floor).append("樓")
                            .append(" · ").append(esc(r.roomStyle)).append("</p><p>")
                            .append(esc(r.mMemo)).append("</p><p>最長可預訂").append(r.maxMinutes)
                            .append("分鐘</p></div>");
                }
            }
            if (n == 0) {
                html.append("<p>暫無可用場地</p>");
            }
        }
        return Reply.html(html.append("</body></html>").toString());
    }

    static String typeName(int type) {
        switch (type) {
            case 1:
                return "會議";
            case 2:
                return "見客";
            case 3:
                return "驗證";
            case 4:
                return "顧問會議";
            default:
                return "預約";
        }
    }

    static String esc(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    private static String joinIds(List<Integer> ids) {
        StringBuilder sb = new StringBuilder();
        for (int id : ids) {
            if (sb.length() > 0) {
                sb.append(',');
            }
            sb.append(id);
        }
        return sb.toString();
    }

    // ---- leave ----

    private Reply askLeave(Req req) {
        Store.Meeting m = store.meeting(req.intParam("meetingId", 0));
        if (m == null || m.cancelled || m.meetingType != 1) {
            return Reply.fail("會議不存在或已取消");
        }
        if (m.organizer == req.user.id || !Store.ids(m.others).contains(req.user.id)) {
            return Reply.fail("您不是該會議的參與人");
        }
        if (status(m) != 0) {
            return Reply.fail("會議已開始，不能請假");
        }
        int leaveType = req.intParam("leaveType", 0);
        if (leaveType < 1) {
            return Reply.fail("请選擇請假類型");
        }
        Store.StoredFile pic = req.file("picFile");
        if (pic == null || pic.bytes.length == 0) {
            return Reply.fail("請上傳請假圖片");
        }
        Store.Leave old = store.currentLeave(m.id, req.user.id);
        if (old != null && old.status != 2) {
            return Reply.fail("您已提交過請假申請");
        }
        Store.Leave leave = new Store.Leave();
        leave.id = store.nextLeaveId++;
        leave.meetingId = m.id;
        leave.userId = req.user.id;
        leave.leaveType = leaveType;
        leave.createDate = System.currentTimeMillis();
        leave.pic = store.keepUpload("leave", leave.id, pic);
        store.leaves.add(leave);
        Store.Reminder r = store.remind(m.organizer, Store.Reminder.MEETING, 5,
                req.user.nickName + "申請不參加會議「" + Store.meetingTitle(m) + "」");
        r.meetingId = m.id;
        r.leaveId = leave.id;
        return Reply.ok("請假申請已提交", null);
    }

    /** Approves or rejects the leave record whose id is sent; tells the one who asked. */
    private Reply decideLeave(Req req, boolean approve) {
        Store.Leave leave = store.leave(req.intParam("id", 0));
        Store.Meeting m = leave == null ? null : store.meeting(leave.meetingId);
        if (m == null) {
            return Reply.fail("請假申請不存在");
        }
        if (!manages(m, req.user.id)) {
            return Reply.fail("您無權審批該請假申請");
        }
        if (leave.status != 0) {
            return Reply.fail("該請假申請已處理");
        }
        String cause = req.text("cause");
        if (!approve && cause.isEmpty()) {
            return Reply.fail("請輸入駁回理由");
        }
        leave.status = approve ? 1 : 2;
        leave.approvalName = req.user.nickName;
        leave.cause = approve ? null : cause;
        for (Store.Reminder r : store.reminders) {
            if (r.remindType == 5 && r.leaveId == leave.id) {
                r.read = true;
            }
        }
        Store.Reminder r = store.remind(leave.userId, Store.Reminder.MEETING, approve ? 6 : 7,
                "您的請假申請（會議「" + Store.meetingTitle(m) + "」）" + (approve ? "已通過" : "已被駁回"));
        r.meetingId = m.id;
        r.leaveId = leave.id;
        return Reply.ok(approve ? "已通過" : "已駁回", null);
    }
}
