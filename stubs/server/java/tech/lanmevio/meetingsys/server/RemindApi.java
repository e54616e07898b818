package tech.lanmevio.meetingsys.server;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Backend stand-in, reminders: the caller's unread meeting and activity reminders (each with
 * the meeting's or activity's fields, and the leave for leave reminders) and marking one read.
 * Reminders are made where things happen (booking, cancelling, leave, activity invitations).
 */
class RemindApi implements MeetingServer.Handler {

    private final Store store;

    RemindApi(Store store) {
        this.store = store;
    }

    void register(MeetingServer server) {
        server.route("/api/remind/meetingreminds", true, this);
        server.route("/api/remind/activityreminds", true, this);
        server.route("/api/remind/setread", true, this);
    }

    @Override
    public Reply handle(Req req) {
        switch (req.path) {
            case "/api/remind/meetingreminds":
                return meetingReminds(req);
            case "/api/remind/activityreminds":
                return activityReminds(req);
            case "/api/remind/setread":
                return setRead(req);
            default:
                return Reply.notFound();
        }
    }

    private Reply meetingReminds(Req req) {
        List<Json> list = new ArrayList<>();
        for (Store.Reminder r : unread(req.user.id, Store.Reminder.MEETING)) {
            Store.Meeting m = store.meeting(r.meetingId);
            if (m == null) {
                continue;
            }
            Json j = MeetingApi.meetingFields(store, m, req.base)
                    .with("id", r.id)
                    .with("meetingId", m.id)
                    .with("createDate", r.createDate)
                    .with("remindType", r.remindType)
                    .with("remindConent", r.content)
                    .with("leaveId", r.leaveId);
            Store.Leave leave = store.leave(r.leaveId);
            if (leave != null) {
                Store.User asker = store.user(leave.userId);
                j.with("leaveType", leave.leaveType)
                        .with("leaveStatus", leave.status)
                        .with("leaveName", asker == null ? "" : asker.nickName)
                        .with("leaveUserAvatar", asker == null ? null : UserApi.url(req.base, asker.avater))
                        .with("leavePic", UserApi.url(req.base, leave.pic))
                        .with("rejectionCause", leave.cause)
                        .with("approvalName", leave.approvalName);
            }
            list.add(j);
        }
        return Reply.ok(list);
    }

    private Reply activityReminds(Req req) {
        List<Json> list = new ArrayList<>();
        for (Store.Reminder r : unread(req.user.id, Store.Reminder.ACTIVITY)) {
            Store.Activity a = store.activity(r.activityId);
            if (a == null) {
                continue;
            }
            list.add(ActivityApi.activityFields(store, a, req.base)
                    .with("id", r.id)
                    .with("activityId", a.id)
                    .with("remindType", r.remindType)
                    .with("remindConent", r.content)
                    .with("remindCreateDate", r.createDate));
        }
        return Reply.ok(list);
    }

    private Reply setRead(Req req) {
        int id = req.intParam("id", 0);
        for (Store.Reminder r : store.reminders) {
            if (r.id == id && r.userId == req.user.id) {
                r.read = true;
                return Reply.ok("已讀", null);
            }
        }
        return Reply.fail("消息不存在");
    }

    /** The user's unread reminders of one kind, newest first. */
    private List<Store.Reminder> unread(int userId, String kind) {
        List<Store.Reminder> list = new ArrayList<>();
        for (Store.Reminder r : store.reminders) {
            if (r.userId == userId && !r.read && kind.equals(r.kind)) {
                list.add(r);
            }
        }
        Collections.sort(list, new Comparator<Store.Reminder>() {
            @Override
            public int compare(Store.Reminder a, Store.Reminder b) {
                int c = Long.compare(b.createDate, a.createDate);
                return c != 0 ? c : b.id - a.id;
            }
        });
        return list;
    }
}
