package tech.lanmevio.meetingsys.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * The state of the backend stand-in, kept in memory and seeded from seed.json: users and their
 * tokens, rooms, meetings with their files, leaves, reminders, activities with registrations,
 * sign-ins, news, documents with their bytes, downloads, orders and uploaded pictures.
 * Callers lock on the store; the getters hand out copies of the lists.
 */
public class Store {

    /** A stored record with its id. */
    public static class Record {
        public int id;
    }

    public static class User extends Record {
        public String username;
        public String password;
        public String nickName;
        public String mobile;
        public int userType;
        public String cpName;
        public String dpName;
        public String title;
        /** Path of the avatar picture, e.g. /upload/avatar/1.png. */
        public String avater;
        public boolean memberExpired;
        public boolean memberDisabled;
        public boolean canMeeting;
        public boolean canActivity;
        public List<Integer> meetingTypes = new ArrayList<>();
    }

    public static class Room extends Record {
        public String mName;
        public String mMemo;
        public String roomStyle;
        public String buildName;
        public int floor;
        public int maxMinutes;
        public List<Integer> meetingTypes = new ArrayList<>();
        /** BSSID of the room's Wi-Fi; a sign-in must come from it when set. */
        public String wifiMac;
    }

    public static class StoredFile {
        public final String name;
        public final String contentType;
        public final byte[] bytes;

        public StoredFile(String name, String contentType, byte[] bytes) {
            this.name = name;
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    public static class Meeting extends Record {
        public int meetingType;
        public int roomId;
        public int organizer;
        public String organizerName;
        public int inputUser;
        public long inputDate;
        public long stTime;
        public long endTime;
        public String title;
        public String agenda;
        public String requirement;
        /** Comma-joined ids and names of the attendees, as sent. */
        public String others = "";
        public String othersName = "";
        public String pushMark;
        public String disImg;
        public String customeName;
        public int customeNum;
        public int customePolicyNum;
        public int customePay;
        public String customePolicy;
        public String customeConTel;
        public String office;
        public String dpartation;
        public String advisorName;
        public String advisorCode;
        public String shortdesc;
        public String policyCode;
        public List<StoredFile> files = new ArrayList<>();
        public boolean cancelled;
    }

    public static class Leave extends Record {
        public int meetingId;
        public int userId;
        public int leaveType;
        /** Path of the proof picture. */
        public String pic;
        /** 0 pending, 1 approved, 2 rejected. */
        public int status;
        public String cause;
        public String approvalName;
        public long createDate;
    }

    public static class Reminder {
        public static final String MEETING = "meeting";
        public static final String ACTIVITY = "activity";

        public int id;
        public int userId;
        public String kind;
        /** Meetings: 1 invited, 4 cancelled, 5 leave request, 6 leave approved, 7 leave rejected.
         *  Activities: 1 invited, 4 cancelled. */
        public int remindType;
        public String content;
        public long createDate;
        public boolean read;
        public int meetingId;
        public int activityId;
        public int leaveId = -1;
    }

    public static class Activity extends Record {
        public String theme;
        public int actType;
        public int organizer;
        public String organizerName;
        public int inputUser;
        public String others = "";
        public String othersName = "";
        /** Ids of the registered users, in order. */
        public List<Integer> enterUserids = new ArrayList<>();
        public String addr;
        public String lat;
        public String lng;
        public long startTime;
        public long endTime;
        public int signLimit;
        public int inviLimit;
        public int cost;
        public String actProcess;
        public String actRequire;
        public int roomUse;
        public int actCategory;
        /** Path of the poster picture. */
        public String poster;
        public StoredFile file;
        public boolean cancelled;
        public long createDate;
    }

    public static class Guest {
        public String name;
        public String phone;
    }

    public static class Registration {
        public int id;
        public int activityId;
        public int userId;
        public String agentPhone;
        public List<Guest> guests = new ArrayList<>();
        public long createDate;
    }

    public static class SignIn {
        public int id;
        public int userId;
        /** "meeting" or "activity". */
        public String kind;
        public int targetId;
        public String mac;
        public String longitude;
        public String latitude;
        public long time;
    }

    public static class NewsCategory extends Record {
        public String categoryName;
        public String categoryDesc;
    }

    public static class News extends Record {
        public int categoryId;
        public String title;
        /** HTML; "{base}" stands for the server's base URL. */
        public String content;
        public String pic;
        public long publishtime;
        public boolean force;
        public int clickCount;
        public Set<Integer> readBy = new HashSet<>();
        public Set<Integer> confirmedBy = new HashSet<>();
    }

    public static class NewsRead {
        public int userId;
        public int newsId;
        public long time;
    }

    public static class Document extends Record {
        public static final int VIDEO = 1;
        public static final int FOLDER = 2;
        public static final int FILE = 3;

        public int pid;
        public String title;
        public int filetype;
        /** 0 free, 1 members only. */
        public int members;
        public long publishtime;
        public String fileName;
        public byte[] bytes;
        public String pic;
        /** Downloads of a file, plays of a video. */
        public int downloadCount;
    }

    public static class Download {
        public int userId;
        public int docId;
        public long time;
    }

    public static class Order {
        public int id;
        public int userId;
        public String product;
        public long createtime;
        public String totalFee;
        /** 1 待支付, 2 支付中, 3 已支付, 4 退款中, 5 已退款, 6 支付错误, 7 退款. */
        public int orderStatus;
    }

    final List<User> users = new ArrayList<>();
    final Map<String, Integer> tokens = new LinkedHashMap<>();
    final Map<String, Integer> pushDevices = new HashMap<>();
    final List<Room> rooms = new ArrayList<>();
    final List<Meeting> meetings = new ArrayList<>();
    final List<Leave> leaves = new ArrayList<>();
    final List<Reminder> reminders = new ArrayList<>();
    final List<Activity> activities = new ArrayList<>();
    final List<Registration> registrations = new ArrayList<>();
    final List<SignIn> signIns = new ArrayList<>();
    final List<NewsCategory> newsCategories = new ArrayList<>();
    final List<News> news = new ArrayList<>();
    final List<NewsRead> newsReads = new ArrayList<>();
    final List<Document> documents = new ArrayList<>();
    final List<Download> downloads = new ArrayList<>();
    final List<Order> orders = new ArrayList<>();
    final List<String> banners = new ArrayList<>();
    /** Play auth handed out by getPlayerAuth → document id. */
    final Map<String, Integer> playAuths = new HashMap<>();
    /** Served pictures and uploads by path. */
    final Map<String, StoredFile> uploads = new HashMap<>();

    int nextMeetingId = 1;
    int nextLeaveId = 1;
    int nextReminderId = 1;
    int nextActivityId = 1;
    int nextRegistrationId = 1;
    int nextSignInId = 1;

    // ---- read access ----

    public synchronized List<User> getUsers() {
        return new ArrayList<>(users);
    }

    public synchronized List<Room> getRooms() {
        return new ArrayList<>(rooms);
    }

    public synchronized List<Meeting> getMeetings() {
        return new ArrayList<>(meetings);
    }

    public synchronized List<Leave> getLeaves() {
        return new ArrayList<>(leaves);
    }

    public synchronized List<Reminder> getReminders() {
        return new ArrayList<>(reminders);
    }

    public synchronized List<Activity> getActivities() {
        return new ArrayList<>(activities);
    }

    public synchronized List<Registration> getRegistrations() {
        return new ArrayList<>(registrations);
    }

    public synchronized List<SignIn> getSignIns() {
        return new ArrayList<>(signIns);
    }

    public synchronized List<News> getNews() {
        return new ArrayList<>(news);
    }

    public synchronized List<NewsRead> getNewsReads() {
        return new ArrayList<>(newsReads);
    }

    public synchronized List<Document> getDocuments() {
        return new ArrayList<>(documents);
    }

    public synchronized List<Download> getDownloads() {
        return new ArrayList<>(downloads);
    }

    public synchronized List<Order> getOrders() {
        return new ArrayList<>(orders);
    }

    /** Live tokens → user id. */
    public synchronized Map<String, Integer> getTokens() {
        return new LinkedHashMap<>(tokens);
    }

    /** Registered push device tokens → user id. */
    public synchronized Map<String, Integer> getPushDevices() {
        return new HashMap<>(pushDevices);
    }

    // ---- look-ups ----

    private static <T extends Record> T byId(List<T> records, int id) {
        for (T r : records) {
            if (r.id == id) {
                return r;
            }
        }
        return null;
    }

    public synchronized User user(int id) {
        return byId(users, id);
    }

    public synchronized User userByName(String username) {
        for (User u : users) {
            if (u.username.equals(username)) {
                return u;
            }
        }
        return null;
    }

    public synchronized Meeting meeting(int id) {
        return byId(meetings, id);
    }

    public synchronized Activity activity(int id) {
        return byId(activities, id);
    }

    public synchronized Leave leave(int id) {
        return byId(leaves, id);
    }

    User userByToken(String token) {
        if (token == null) {
            return null;
        }
        Integer id = tokens.get(token.trim());
        return id == null ? null : user(id);
    }

    Room room(int id) {
        return byId(rooms, id);
    }

    News newsItem(int id) {
        return byId(news, id);
    }

    NewsCategory category(int id) {
        return byId(newsCategories, id);
    }

    Document document(int id) {
        return byId(documents, id);
    }

    /** The user's latest leave record for a meeting, or null. */
    Leave currentLeave(int meetingId, int userId) {
        Leave found = null;
        for (Leave l : leaves) {
            if (l.meetingId == meetingId && l.userId == userId) {
                found = l;
            }
        }
        return found;
    }

    // ---- changes ----

    String issueToken(User user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, user.id);
        return token;
    }

    void dropTokens(int userId) {
        List<String> gone = new ArrayList<>();
        for (Map.Entry<String, Integer> e : tokens.entrySet()) {
            if (e.getValue() == userId) {
                gone.add(e.getKey());
            }
        }
        for (String t : gone) {
            tokens.remove(t);
        }
    }

    /** Keeps an uploaded picture under /upload/kind/id.ext and returns that path. */
    String keepUpload(String kind, int id, StoredFile file) {
        String ext = extension(file.name);
        if (ext.isEmpty()) {
            ext = file.contentType != null && file.contentType.contains("png") ? "png" : "jpg";
        }
        String path = "/upload/" + kind + "/" + id + "." + ext;
        uploads.put(path, new StoredFile(file.name, typeOf("x." + ext), file.bytes));
        return path;
    }

    Reminder remind(int userId, String kind, int remindType, String content) {
        Reminder r = new Reminder();
        r.id = nextReminderId++;
        r.userId = userId;
        r.kind = kind;
        r.remindType = remindType;
        r.content = content;
        r.createDate = System.currentTimeMillis();
        reminders.add(r);
        return r;
    }

    /** Invitation reminders to every attendee of a new meeting but the one who booked it. */
    void remindInvited(Meeting m) {
        for (int id : ids(m.others)) {
            if (id != m.inputUser && user(id) != null) {
                String content = m.pushMark != null && !m.pushMark.isEmpty() ? m.pushMark
                        : m.organizerName + "邀請您參加會議「" + meetingTitle(m) + "」";
                remind(id, Reminder.MEETING, 1, content).meetingId = m.id;
            }
        }
    }

    /** Invitation reminders to every invitee of an activity but the given user. */
    void remindInvited(Activity a, List<Integer> invitees, int except) {
        for (int id : invitees) {
            if (id != except && user(id) != null) {
                remind(id, Reminder.ACTIVITY, 1, a.organizerName + "邀請您參加活動「" + a.theme + "」").activityId = a.id;
            }
        }
    }

    static String meetingTitle(Meeting m) {
        if (m.title != null && !m.title.isEmpty()) {
            return m.title;
        }
        return MeetingApi.typeName(m.meetingType);
    }

    // ---- helpers ----

    /** The ids of a comma list such as "2,3"; what isn't a number is skipped. */
    static List<Integer> ids(String list) {
        List<Integer> out = new ArrayList<>();
        if (list == null) {
            return out;
        }
        for (String s : list.split("[,;\\s]+")) {
            try {
                if (!s.isEmpty()) {
                    out.add(Integer.parseInt(s.trim()));
                }
            } catch (NumberFormatException e) {
                // skipped
            }
        }
        return out;
    }

    static String extension(String name) {
        if (name == null) {
            return "";
        }
        int dot = name.lastIndexOf('.');
        return dot < 0 ? "" : name.substring(dot + 1).toLowerCase(Locale.ROOT);
    }

    static String typeOf(String fileName) {
        String ext = extension(fileName);
        if (ext.equals("png")) {
            return "image/png";
        } else if (ext.equals("jpg") || ext.equals("jpeg")) {
            return "image/jpeg";
        } else if (ext.equals("gif")) {
            return "image/gif";
        } else if (ext.equals("webp")) {
            return "image/webp";
        } else if (ext.equals("txt")) {
            return "text/plain; charset=utf-8";
        } else if (ext.equals("html") || ext.equals("htm")) {
            return "text/html; charset=utf-8";
        } else if (ext.equals("pdf")) {
            return "application/pdf";
        } else if (ext.equals("doc") || ext.equals("docx")) {
            return "application/msword";
        } else if (ext.equals("xls") || ext.equals("xlsx")) {
            return "application/vnd.ms-excel";
        } else if (ext.equals("ppt") || ext.equals("pptx")) {
            return "application/vnd.ms-powerpoint";
        } else if (ext.equals("mp4")) {
            return "video/mp4";
        } else if (ext.equals("zip")) {
            return "application/zip";
        }
        return "application/octet-stream";
    }

    /** "2.3KB"-style size text. */
    static String sizeText(long bytes) {
        if (bytes < 1024) {
            return bytes + "B";
        } else if (bytes < 1024 * 1024) {
            return String.format(Locale.US, "%.1fKB", bytes / 1024.0);
        }
        return String.format(Locale.US, "%.1fMB", bytes / (1024.0 * 1024.0));
    }

    static long startOfDay(long time) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(time);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    static String day(long time) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(time);
    }

    // ---- seed ----

    /** Builds the store from /seed.json on the class path, or stubs/server/seed.json. */
    public static Store load() throws IOException {
        InputStream in = Store.class.getResourceAsStream("/seed.json");
        if (in == null) {
            File file = new File("stubs/server/seed.json");
            if (!file.exists()) {
                throw new IOException("seed.json is neither on the class path nor in stubs/server");
            }
            in = new FileInputStream(file);
        }
        try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            Store store = new Store();
            store.seed(new JsonParser().parse(reader).getAsJsonObject(), System.currentTimeMillis());
            return store;
        }
    }

    private void seed(JsonObject s, long now) {
        for (JsonElement e : array(s, "users")) {
            JsonObject o = e.getAsJsonObject();
            User u = new User();
            u.id = o.get("id").getAsInt();
            u.username = str(o, "username");
            u.password = str(o, "password");
            u.nickName = str(o, "nickName");
            u.mobile = str(o, "mobile");
            u.userType = num(o, "userType", 1);
            u.cpName = str(o, "cpName");
            u.dpName = str(o, "dpName");
            u.title = str(o, "title");
            JsonObject member = o.has("member") ? o.getAsJsonObject("member") : new JsonObject();
            u.memberExpired = bool(member, "expired");
            u.memberDisabled = bool(member, "disabled");
            u.canMeeting = bool(o, "canMeeting");
            u.canActivity = bool(o, "canActivity");
            for (JsonElement t : array(o, "meetingTypes")) {
                u.meetingTypes.add(t.getAsInt());
            }
            u.avater = picture("avatar", u.id, str(o, "color"), 96, 96);
            users.add(u);
        }
        for (JsonElement e : array(s, "rooms")) {
            JsonObject o = e.getAsJsonObject();
            Room r = new Room();
            r.id = o.get("id").getAsInt();
            r.mName = str(o, "mName");
            r.mMemo = str(o, "mMemo");
            r.roomStyle = str(o, "roomStyle");
            r.buildName = str(o, "buildName");
            r.floor = num(o, "floor", 0);
            r.maxMinutes = num(o, "maxMinutes", 0);
            r.wifiMac = str(o, "wifiMac");
            for (JsonElement t : array(o, "meetingTypes")) {
                r.meetingTypes.add(t.getAsInt());
            }
            rooms.add(r);
        }
        for (JsonElement e : array(s, "meetings")) {
            JsonObject o = e.getAsJsonObject();
            Meeting m = new Meeting();
            m.id = o.get("id").getAsInt();
            m.meetingType = num(o, "meetingType", 1);
            m.roomId = num(o, "roomId", 0);
            m.organizer = num(o, "organizer", 0);
            m.inputUser = num(o, "inputUser", m.organizer);
            m.organizerName = user(m.organizer).nickName;
            m.stTime = time(o, now);
            m.endTime = m.stTime + num(o, "minutes", 60) * 60000L;
            m.inputDate = Math.min(now, m.stTime) - 86400000L;
            m.title = str(o, "title");
            m.agenda = str(o, "agenda");
            m.requirement = str(o, "requirement");
            m.others = strOr(o, "others", "");
            m.othersName = names(m.others);
            m.disImg = strOr(o, "disImg", "1");
            m.customeName = str(o, "customeName");
            m.customeNum = num(o, "customeNum", 0);
            m.customePolicyNum = num(o, "customePolicyNum", 0);
            m.customePay = num(o, "customePay", 0);
            m.customePolicy = str(o, "customePolicy");
            m.customeConTel = str(o, "customeConTel");
            m.office = str(o, "office");
            m.dpartation = str(o, "dpartation");
            m.advisorName = str(o, "advisorName");
            m.advisorCode = str(o, "advisorCode");
            m.shortdesc = str(o, "shortdesc");
            m.policyCode = str(o, "policyCode");
            for (JsonElement f : array(o, "files")) {
                m.files.add(seedFile(f.getAsJsonObject(), m.id));
            }
            meetings.add(m);
            nextMeetingId = Math.max(nextMeetingId, m.id + 1);
            if (m.endTime > now) {
                remindInvited(m);
            }
        }
        for (JsonElement e : array(s, "newsCategories")) {
            JsonObject o = e.getAsJsonObject();
            NewsCategory c = new NewsCategory();
            c.id = o.get("id").getAsInt();
            c.categoryName = str(o, "categoryName");
            c.categoryDesc = str(o, "categoryDesc");
            newsCategories.add(c);
        }
        for (JsonElement e : array(s, "news")) {
            JsonObject o = e.getAsJsonObject();
            News n = new News();
            n.id = o.get("id").getAsInt();
            n.categoryId = num(o, "categoryId", 0);
            n.title = str(o, "title");
            n.content = str(o, "content");
            n.force = bool(o, "force");
            n.clickCount = num(o, "clickCount", 0);
            n.publishtime = time(o, now);
            n.pic = picture("news", n.id, str(o, "color"), 320, 180);
            news.add(n);
        }
        for (JsonElement e : array(s, "documents")) {
            JsonObject o = e.getAsJsonObject();
            Document d = new Document();
            d.id = o.get("id").getAsInt();
            d.pid = num(o, "pid", 0);
            d.title = str(o, "title");
            d.filetype = num(o, "filetype", Document.FILE);
            d.members = num(o, "members", 0);
            d.publishtime = time(o, now);
            d.fileName = str(o, "fileName");
            d.downloadCount = num(o, "downloadCount", 0);
            if (d.filetype != Document.FOLDER) {
                d.bytes = content(o, d.id);
            }
            d.pic = picture("doc", d.id, str(o, "color"), 120, 120);
            documents.add(d);
        }
        for (JsonElement e : array(s, "orders")) {
            JsonObject o = e.getAsJsonObject();
            Order r = new Order();
            r.id = o.get("id").getAsInt();
            r.userId = num(o, "userId", 0);
            r.product = str(o, "product");
            r.totalFee = str(o, "totalFee");
            r.orderStatus = num(o, "orderStatus", 1);
            r.createtime = time(o, now);
            orders.add(r);
        }
        for (JsonElement e : array(s, "activities")) {
            JsonObject o = e.getAsJsonObject();
            Activity a = new Activity();
            a.id = o.get("id").getAsInt();
            a.theme = str(o, "theme");
            a.actType = num(o, "actType", 1);
            a.organizer = num(o, "organizer", 0);
            a.inputUser = a.organizer;
            a.organizerName = user(a.organizer).nickName;
            a.others = strOr(o, "others", "");
            a.othersName = names(a.others);
            a.addr = str(o, "addr");
            a.lat = str(o, "lat");
            a.lng = str(o, "lng");
            a.startTime = time(o, now);
            a.endTime = a.startTime + num(o, "minutes", 60) * 60000L;
            a.signLimit = num(o, "signLimit", 0);
            a.inviLimit = num(o, "inviLimit", 0);
            a.cost = num(o, "cost", 0);
            a.actProcess = str(o, "actProcess");
            a.actRequire = str(o, "actRequire");
            a.createDate = Math.min(now, a.startTime) - 86400000L;
            a.poster = picture("poster", a.id, str(o, "color"), 640, 320);
            if (o.has("file")) {
                a.file = seedFile(o.getAsJsonObject("file"), a.id);
            }
            activities.add(a);
            nextActivityId = Math.max(nextActivityId, a.id + 1);
            if (a.endTime > now) {
                remindInvited(a, ids(a.others), a.organizer);
            }
        }
        int n = 1;
        for (JsonElement e : array(s, "banners")) {
            banners.add(picture("banner", n++, e.getAsString(), 640, 280));
        }
    }

    /** Names of the users in a comma list of ids, in the same order. */
    String names(String idList) {
        StringBuilder sb = new StringBuilder();
        for (int id : ids(idList)) {
            User u = user(id);
            if (sb.length() > 0) {
                sb.append(',');
            }
            sb.append(u == null ? String.valueOf(id) : u.nickName);
        }
        return sb.toString();
    }

    private String picture(String kind, int id, String color, int w, int h) {
        int c = Png.color(color);
        String path = "/upload/" + kind + "/" + id + ".png";
        uploads.put(path, new StoredFile(id + ".png", "image/png", Png.disc(w, h, c, Png.lighter(c))));
        return path;
    }

    private static StoredFile seedFile(JsonObject o, int id) {
        String name = str(o, "name");
        return new StoredFile(name, typeOf(name), content(o, id));
    }

    /** The "text" of a seed entry, or "size" bytes made up from the id (text lines for .txt). */
    private static byte[] content(JsonObject o, int id) {
        if (o.has("text")) {
            return str(o, "text").getBytes(StandardCharsets.UTF_8);
        }
        int size = num(o, "size", 1024);
        byte[] b = new byte[size];
        if (extension(str(o, "fileName") != null ? str(o, "fileName") : str(o, "name")).equals("txt")) {
            StringBuilder sb = new StringBuilder();
            for (int line = 1; sb.length() < size; line++) {
                sb.append("Document ").append(id).append(", line ").append(line).append('\n');
            }
            System.arraycopy(sb.toString().getBytes(StandardCharsets.US_ASCII), 0, b, 0, size);
        } else {
            long x = 0x5DEECE66DL * (id + 1);
            for (int i = 0; i < size; i++) {
                x = x * 6364136223846793005L + 1442695040888963407L;
                b[i] = (byte) (x >>> 56);
            }
        }
        return b;
    }

    /**
     * A seed time: {"day": d, "at": "HH:mm"} is that time d days from today,
     * {"startMin": m} is m minutes from now, but not before today began (so what runs now is today's).
     */
    private static long time(JsonObject o, long now) {
        if (o.has("startMin")) {
            return Math.max(startOfDay(now), (now / 60000L + o.get("startMin").getAsLong()) * 60000L);
        }
        long day = startOfDay(now);
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(day);
        c.add(Calendar.DAY_OF_MONTH, num(o, "day", 0));
        String at = strOr(o, "at", "09:00");
        c.set(Calendar.HOUR_OF_DAY, Integer.parseInt(at.substring(0, at.indexOf(':'))));
        c.set(Calendar.MINUTE, Integer.parseInt(at.substring(at.indexOf(':') + 1)));
        return c.getTimeInMillis();
    }

    private static JsonArray array(JsonObject o, String key) {
        return o.has(key) ? o.getAsJsonArray(key) : new JsonArray();
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : null;
    }

    private static String strOr(JsonObject o, String key, String def) {
        String v = str(o, key);
        return v == null ? def : v;
    }

    private static int num(JsonObject o, String key, int def) {
        return o.has(key) ? o.get(key).getAsInt() : def;
    }

    private static boolean bool(JsonObject o, String key) {
        return o.has(key) && o.get(key).getAsBoolean();
    }
}
