package tech.lanmevio.meetingsys.server;

import java.util.Locale;

/**
 * Backend stand-in, sign-in by QR code: "meeting#id" or "activity#id", for an attendee, while
 * it takes place, from the room's Wi-Fi when the room names one; recorded once.
 */
class SignApi implements MeetingServer.Handler {

    private final Store store;

    SignApi(Store store) {
        this.store = store;
    }

    void register(MeetingServer server) {
        server.route("/api/signed", true, this);
    }

    @Override
    public Reply handle(Req req) {
        String qr = req.text("qrinfo");
        int hash = qr.indexOf('#');
        int id;
        try {
            id = Integer.parseInt(qr.substring(hash + 1).trim());
        } catch (RuntimeException e) {
            return Reply.fail("無效的二維碼");
        }
        String kind = hash < 0 ? "" : qr.substring(0, hash).trim();
        int me = req.user.id;
        long now = System.currentTimeMillis();
        if (kind.equals("meeting")) {
            Store.Meeting m = store.meeting(id);
            if (m == null) {
                return Reply.fail("無效的二維碼");
            }
            if (m.cancelled) {
                return Reply.fail("會議已取消");
            }
            if (m.organizer != me && !Store.ids(m.others).contains(me)) {
                return Reply.fail("您不是該會議的參與人");
            }
            Reply refused = refuseTime(now, m.stTime, m.endTime, "會議");
            if (refused != null) {
                return refused;
            }
            Store.Room room = store.room(m.roomId);
            String mac = req.text("mac");
            if (room != null && room.wifiMac != null && !room.wifiMac.isEmpty()
                    && !room.wifiMac.toLowerCase(Locale.ROOT).equals(mac.toLowerCase(Locale.ROOT))) {
                return Reply.fail("請連接會議室WIFI後再簽到");
            }
        } else if (kind.equals("activity")) {
            Store.Activity a = store.activity(id);
            if (a == null) {
                return Reply.fail("無效的二維碼");
            }
            if (a.cancelled) {
                return Reply.fail("活動已取消");
            }
            if (a.organizer != me && !Store.ids(a.others).contains(me) && !a.enterUserids.contains(me)) {
                return Reply.fail("您不是該活動的參與人");
            }
            Reply refused = refuseTime(now, a.startTime, a.endTime, "活動");
            if (refused != null) {
                return refused;
            }
        } else {
            return Reply.fail("無效的二維碼");
        }
        for (Store.SignIn s : store.signIns) {
            if (s.userId == me && s.kind.equals(kind) && s.targetId == id) {
                return Reply.fail("您已簽到，無需重複簽到");
            }
        }
        Store.SignIn s = new Store.SignIn();
        s.id = store.nextSignInId++;
        s.userId = me;
        s.kind = kind;
        s.targetId = id;
        s.mac = req.param("mac");
        s.longitude = req.param("longitude");
        s.latitude = req.param("latitude");
        s.time = now;
        store.signIns.add(s);
        return Reply.ok("簽到成功", null);
    }

    private static Reply refuseTime(long now, long start, long end, String what) {
        if (now < start) {
            return Reply.fail(what + "尚未開始，不能簽到");
        }
        if (now > end) {
            return Reply.fail(what + "已結束，不能簽到");
        }
        return null;
    }
}
