package tech.lanmevio.meetingsys.server;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.UUID;

/**
 * Backend stand-in, resource centre: the document tree (folders, files, videos) with search and
 * sort, the parent of a folder, play authorisation for videos, and the downloads of files and
 * videos; members-only items need a valid membership.
 */
class DocumentApi implements MeetingServer.Handler {

    private final Store store;

    DocumentApi(Store store) {
        this.store = store;
    }

    void register(MeetingServer server) {
        server.route("/api/documents/list", true, this);
        server.route("/api/documents/selectPId", true, this);
        server.route("/api/documents/getPlayerAuth", true, this);
        server.routePrefix("/download/documents/", this);
        server.routePrefix("/download/videos/", this);
    }

    @Override
    public Reply handle(Req req) {
        if (req.path.startsWith("/download/documents/")) {
            return downloadFile(req);
        }
        if (req.path.startsWith("/download/videos/")) {
            return downloadVideo(req);
        }
        switch (req.path) {
            case "/api/documents/list":
                return list(req);
            case "/api/documents/selectPId":
                Store.Document d = store.document(req.intParam("id", 0));
                return Reply.ok(d == null ? 0 : d.pid);
            case "/api/documents/getPlayerAuth":
                return playerAuth(req);
            default:
                return Reply.notFound();
        }
    }

    /** pid -1 searches every file and video by title; otherwise the children of pid. */
    private Reply list(Req req) {
        int pid = req.intParam("pid", 0);
        String title = req.text("title");
        final boolean desc = "desc".equalsIgnoreCase(req.text("order"));
        List<Store.Document> found = new ArrayList<>();
        for (Store.Document d : store.documents) {
            boolean place = pid == -1 ? d.filetype != Store.Document.FOLDER : d.pid == pid;
            if (place && (title.isEmpty() || d.title.contains(title))) {
                found.add(d);
            }
        }
        Collections.sort(found, new Comparator<Store.Document>() {
            @Override
            public int compare(Store.Document a, Store.Document b) {
                int c = Long.compare(a.publishtime, b.publishtime);
                c = c != 0 ? c : a.id - b.id;
                return desc ? -c : c;
            }
        });
        List<Json> list = new ArrayList<>();
        for (Store.Document d : found) {
            list.add(documentJson(d, req.base));
        }
        return Reply.ok(Json.page(list, 1, Math.max(1, list.size())));
    }

    /** A play token for a video; each one counts as a play. */
    private Reply playerAuth(Req req) {
        Store.Document d = store.document(req.intParam("id", 0));
        if (d == null || d.filetype != Store.Document.VIDEO) {
            return Reply.fail("視頻不存在");
        }
        if (d.members != 0 && !isMember(req.user)) {
            return Reply.fail("您還不是會員");
        }
        d.downloadCount++;
        String auth = UUID.randomUUID().toString().replace("-", "");
        store.playAuths.put(auth, d.id);
        return Reply.ok(auth);
    }

    /** /download/documents/{id}; a download from the first byte is counted. */
    private Reply downloadFile(Req req) {
        Store.Document d = document(req.path.substring("/download/documents/".length()));
        if (req.user == null || d == null || d.filetype == Store.Document.FOLDER
                || (d.members != 0 && !isMember(req.user))) {
            return Reply.notFound();
        }
        int[] range = MeetingServer.parseRange(req.range, d.bytes.length);
        if (range == null || (range.length == 2 && range[0] == 0)) {
            d.downloadCount++;
            Store.Download log = new Store.Download();
            log.userId = req.user.id;
            log.docId = d.id;
            log.time = System.currentTimeMillis();
            store.downloads.add(log);
        }
        return Reply.file(d.bytes, Store.typeOf(d.fileName), d.fileName);
    }

    /** /download/videos/{vid}: the video for a logged-in member, or with a play token as authinfo. */
    private Reply downloadVideo(Req req) {
        Store.Document d = document(req.path.substring("/download/videos/".length()));
        if (d == null || d.filetype != Store.Document.VIDEO) {
            return Reply.notFound();
        }
        Integer authorised = store.playAuths.get(req.text("authinfo"));
        boolean allowed = (authorised != null && authorised == d.id)
                || (req.user != null && (d.members == 0 || isMember(req.user)));
        if (!allowed) {
            return Reply.notFound();
        }
        return Reply.file(d.bytes, Store.typeOf(d.fileName), d.fileName);
    }

    private Store.Document document(String id) {
        try {
            return store.document(Integer.parseInt(id));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    static boolean isMember(Store.User u) {
        return !u.memberExpired && !u.memberDisabled;
    }

    /** DocumentEntity.DocumentBean; a video's fileLoc is the id the player asks /download/videos/ for. */
    private static Json documentJson(Store.Document d, String base) {
        String fileLoc = null;
        if (d.filetype == Store.Document.VIDEO) {
            fileLoc = String.valueOf(d.id);
        } else if (d.filetype != Store.Document.FOLDER) {
            fileLoc = base + "/download/documents/" + d.id;
        }
        return new Json()
                .with("id", d.id)
                .with("pid", d.pid)
                .with("title", d.title)
                .with("filetype", d.filetype)
                .with("members", d.members)
                .with("publishtime", d.publishtime)
                .with("fileName", d.fileName)
                .with("fileSize", d.bytes == null ? "" : Store.sizeText(d.bytes.length))
                .with("downloadCount", d.downloadCount)
                .with("pic", UserApi.url(base, d.pic))
                .with("fileLoc", fileLoc);
    }
}
