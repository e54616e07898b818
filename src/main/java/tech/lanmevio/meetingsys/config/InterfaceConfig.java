/*
 * Builds every server endpoint URL by joining one base address with a fixed path. BASE_URL is read
 * once, when the class initializes, and each other constant is derived from it at that same
 * moment. The system property therefore has to be set before any code first touches
 * InterfaceConfig; changing it later has no effect.
 */
package tech.lanmevio.meetingsys.config;

public class InterfaceConfig {

    /** The server; the system property meetingsys.server points the app at another one. */
    public static final String BASE_URL = System.getProperty("meetingsys.server", "https://www.meeting-server.example");
    /**
     * Each path begins with a slash, so the base should not end in one: a base of "host/" would
     * yield "host//static/agreement.html".
     */
    public static final String USER_PROTOCOL=BASE_URL+"/static/agreement.html";
    public static final String HEAD_FACE_IMGS= BASE_URL +"/api/user/getusersavater";
    /**
     * Unlike the API paths, this and VEDIO_DOWNLOAD end with a slash, so callers append a file
     * name directly.
     */
    public static final String RES_DOWNLOAD= BASE_URL +"/download/documents/";
    public static final String VEDIO_DOWNLOAD= BASE_URL +"/download/videos/";
    public static final String METTING_FILE_DE= BASE_URL +"/api/meeting/deleteMeetingFile";
    public static final String UPLOAD_METTING_FILE= BASE_URL +"/api/meeting/uploadMeetingFile";
    public static final String FOCE_RED= BASE_URL +"/api/home/alreadyRead";
    public static final String NEWS_DETAIL= BASE_URL +"/api/news/get";
    /**
     * With the property set to some base B, this becomes B followed by "/api/user/login"; every
     * endpoint below moves to B the same way.
     */
    public static final String USER_LOGIN= BASE_URL +"/api/user/login";
    public static final String USER_LOGIN_OUT= BASE_URL +"/api/user/logout";
    public static final String METTING_LIST= BASE_URL +"/api/meeting/listMeetingsFeature";
    public static final String METTING_LIST_END= BASE_URL +"/api/meeting/listMeetingsPast";
    public static final String GET_MEETING_PEOPLE= BASE_URL +"/api/user/getuserlist";
    public static final String GET_MEETING_ROOM= BASE_URL +"/api/meeting/getroombytimeandtype";
    public static final String GET_MEETING_TYPE= BASE_URL +"/api/limit/meetingtype";
    public static final String CANMEETING= BASE_URL +"/api/limit/canmeeting";
    public static final String CANACTIVITY= BASE_URL +"/api/limit/canactivity";
    /**
     * Creating and updating a meeting share one endpoint.
     */
    public static final String SET_MEETING_SAVE= BASE_URL +"/api/meeting/saveorupdate2";
    public static final String ISMEMBERS= BASE_URL +"/api/user/isMembers";
    public static final String ACTIVITY_LIST= BASE_URL +"/api/activity/list";
    public static final String UNREGISTER_PUSH= BASE_URL +"/api/push/unregister";
    public static final String ROOM_DETAIL= BASE_URL +"/api/meeting/preview";
    public static final String ME_ORDER= BASE_URL +"/api/order/list";
    public static final String ME_STATISTICS= BASE_URL +"/api/user/statistics";
    public static final String NEWS_LIST= BASE_URL +"/api/news/list";
    public static final String VEDIO= BASE_URL +"/api/documents/getPlayerAuth";
    public static final String ACTIVITY_MSG= BASE_URL +"/api/remind/activityreminds";
    public static final String REGISTER_PUSH= BASE_URL +"/api/push/register";
    public static final String RES_DETAIL_LIST= BASE_URL +"/api/documents/list";
    /**
     * Leave requests use three endpoints: save submits a request, apply approves it, and rejection
     * turns it down.
     */
    public static final String SET_MEETING_LEAVE= BASE_URL +"/api/leave/save";
    public static final String SET_MEETING_LEAVE_APPLY= BASE_URL +"/api/leave/apply";
    public static final String SET_MEETING_LEAVE_REJECT= BASE_URL +"/api/leave/rejection";
    public static final String DOCUMENT_PID= BASE_URL +"/api/documents/selectPId";
    public static final String SET_ACTIVITY_SAVE= BASE_URL +"/api/activity/newActivity";
    public static final String USER_CH_PWD= BASE_URL +"/api/user/changepwd";
    public static final String NEWS_CATEGOR= BASE_URL +"/api/news/categories";
    public static final String SET_MSG_READ= BASE_URL +"/api/remind/setread";
    public static final String INDEX_INFO= BASE_URL +"/api/home/allInOne";
    public static final String RES_CATGOR= BASE_URL +"/api/documentsCategory/list";
    public static final String MEETINH_MSG= BASE_URL +"/api/remind/meetingreminds";
    public static final String UPDATA= BASE_URL +"/api/app/checkupdate";
    public static final String ACTIVITY_INVITE = BASE_URL + "/api/actEnter/invitation";
    public static final String SET_MEETING_CANCEL=BASE_URL+"/api/meeting/cancel";
    public static final String CANCEL_ACTIVITY=BASE_URL+"/api/activity/cancel";
    /**
     * Unlike the rest, this path is directly under /api with no resource segment after it.
     */
    public static final String SIGNED = BASE_URL + "/api/signed";
}
