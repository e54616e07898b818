package tech.lanmevio.meetingsys.server;

/**
 * Backend stand-in, open files: pictures under /upload/ (generated ones and uploads; any
 * "?token=" is ignored) and the user agreement at /static/agreement.html. No token needed.
 */
class FileApi implements MeetingServer.Handler {

    private static final String AGREEMENT = "<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
            + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">"
            + "<title>用戶協議</title></head><body>"
            + "<h2>用戶協議</h2>"
            + "<p>歡迎使用本會議及活動管理應用程式。使用前請細閱以下條款，登錄即表示您同意遵守。</p>"
            + "<h3>一、帳戶</h3>"
            + "<p>帳戶由公司發放，只供本人使用。請妥善保管密碼，因密碼外洩引致的後果由帳戶持有人負責。</p>"
            + "<h3>二、會議及活動</h3>"
            + "<p>預約會議室、建立活動及邀請嘉賓時，請確保所填資料真實準確，並按時出席或及早請假。</p>"
            + "<h3>三、資料及私隱</h3>"
            + "<p>簽到時應用程式會讀取您的位置及所連接的無線網絡，只用於核實出席。上傳的文件及圖片只供相關會議或活動使用。</p>"
            + "<h3>四、資源中心</h3>"
            + "<p>資源中心的文件及影片只供內部學習，未經許可不得轉發。部分內容只限會員使用。</p>"
            + "<p>如對本協議有任何疑問，請聯絡行政部。</p>"
            + "</body></html>";

    private final Store store;

    FileApi(Store store) {
        this.store = store;
    }

    void register(MeetingServer server) {
        server.routePrefix("/upload/", this);
        server.route("/static/agreement.html", false, this);
    }

    @Override
    public Reply handle(Req req) {
        if (req.path.equals("/static/agreement.html")) {
            return Reply.html(AGREEMENT);
        }
        Store.StoredFile f = store.uploads.get(req.path);
        if (f == null) {
            return Reply.notFound();
        }
        return Reply.file(f.bytes, f.contentType, null);
    }
}
