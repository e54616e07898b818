/*
 * Holds one activity's data as mutable fields behind plain getters and setters that do no checks:
 * schedule, place, sign-up and cost rules, status, reminder, attachment and participant list. Int
 * and long fields start at 0, object fields at null and isExpand at false until a setter runs. So
 * until filled, each coded field reads as its 0 meaning, or as no listed code.
 */
package tech.lanmevio.meetingsys.entity;

import java.util.List;

public class ActMsgEntity {
    private int id;
    private String theme;//主题
    private String addr;//地点
    /**
     * startTime and endTime are set independently; nothing here checks that endTime is not before
     * startTime.
     */
    private long startTime;//开始时间
    private long endTime;//结束时间
    private int inviLimit;//邀请人数
    /**
     * The default 0 is neither 1 nor 2, so an unfilled instance matches no listed meeting type.
     */
    private int actType;//会议类型：1，内部；2，代理人
    /**
     * The default 0 lies outside codes 1 to 4.
     */
    private int signLimit;//报名限制：1，无限制；2，成员；3，员工；4，客户；
    private int actCategory;//活动类别
    private int organizer;//组织者
    /**
     * Stored as one raw string; no method here splits it or keeps it in step with peopleList.
     */
    private String enterUserids;//报名人员：如：1,2,3,
    private String others;//其他
    /**
     * A new instance reads 0, not started, until setActStatus is called.
     */
    private int actStatus;//活动状态(可用来判断活动是否结束)：0表示未开始，1表示已经开始
    /**
     * The default 0 reads as free of charge.
     */
    private int cost;//费用：0表示不收费，1，s表示收费
    private String othersName;
    private String actProcess;//活动流程
    private String actRequire;//活动要求
    private long remindCreateDate;//提醒时间
    private String remindConent;//提醒内容
    /**
     * Int flag with no value codes given here; 0 until set.
     */
    private int roomUse;//是否使用房间
    private String fileLoc;//附件路径
    private String fileName;//附件名称
    private String fileContentType;//附件类型
    /**
     * Size is kept as text, so this class does no arithmetic on it.
     */
    private String fileSize;//附件大小
    private String organizerName;
    private String accountTitle;
    private String orgAvater;

    /**
     * setPeopleList stores the caller's list reference and getPeopleList returns that same object,
     * so changes made through either side are seen by both; null until set.
     */
    private List<MettingPeople.People> peopleList;//参会人员
    /**
     * Kept apart from id; the two setters never touch each other's field.
     */
    private int activityId;//返回报名表id
    /**
     * False by default; its accessors are isExpand and setExpand rather than a get/set pair.
     */
    private boolean isExpand;

    /**
     * Int with no codes listed here; 0 until set.
     */
    private int remindType;
    public List<MettingPeople.People> getPeopleList() {
        return peopleList;
    }

    public void setPeopleList(List<MettingPeople.People> peopleList) {
        this.peopleList = peopleList;
    }

    public boolean isExpand() {
        return isExpand;
    }

    public void setExpand(boolean expand) {
        isExpand = expand;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getAccountTitle() {
        return accountTitle;
    }

    public void setAccountTitle(String accountTitle) {
        this.accountTitle = accountTitle;
    }

    public String getFileContentType() {
        return fileContentType;
    }

    public void setFileContentType(String fileContentType) {
        this.fileContentType = fileContentType;
    }

    public String getEnterUserids() {
        return enterUserids;
    }

    public void setEnterUserids(String enterUserids) {
        this.enterUserids = enterUserids;
    }

    public String getRemindConent() {
        return remindConent;
    }

    public void setRemindConent(String remindConent) {
        this.remindConent = remindConent;
    }

    public int getActivityId() {
        return activityId;
    }

    public void setActivityId(int activityId) {
        this.activityId = activityId;
    }

    public int getRoomUse() {
        return roomUse;
    }

    public void setRoomUse(int roomUse) {
        this.roomUse = roomUse;
    }

    public String getOrganizerName() {
        return organizerName;
    }

    public void setOrganizerName(String organizerName) {
        this.organizerName = organizerName;
    }

    public int getActType() {
        return actType;
    }

    public void setActType(int actType) {
        this.actType = actType;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public String getTheme() {
        return theme;
    }

    public void setTheme(String theme) {
        this.theme = theme;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getAddr() {
        return addr;
    }

    public void setAddr(String addr) {
        this.addr = addr;
    }

    public int getActCategory() {
        return actCategory;
    }

    public void setActCategory(int actCategory) {
        this.actCategory = actCategory;
    }

    public String getOthers() {
        return others;
    }

    public void setOthers(String others) {
        this.others = others;
    }

    public int getActStatus() {
        return actStatus;
    }

    public void setActStatus(int actStatus) {
        this.actStatus = actStatus;
    }

    public int getCost() {
        return cost;
    }

    public void setCost(int cost) {
        this.cost = cost;
    }

    public String getOthersName() {
        return othersName;
    }

    public void setOthersName(String othersName) {
        this.othersName = othersName;
    }

    public String getActProcess() {
        return actProcess;
    }

    public void setActProcess(String actProcess) {
        this.actProcess = actProcess;
    }

    public String getActRequire() {
        return actRequire;
    }

    public void setActRequire(String actRequire) {
        this.actRequire = actRequire;
    }

    public long getRemindCreateDate() {
        return remindCreateDate;
    }

    public void setRemindCreateDate(long remindCreateDate) {
        this.remindCreateDate = remindCreateDate;
    }

    public String getFileLoc() {
        return fileLoc;
    }

    public void setFileLoc(String fileLoc) {
        this.fileLoc = fileLoc;
    }

    public int getSignLimit() {
        return signLimit;
    }

    public void setSignLimit(int signLimit) {
        this.signLimit = signLimit;
    }

    public String getOrgAvater() {
        return orgAvater;
    }

    public void setOrgAvater(String orgAvater) {
        this.orgAvater = orgAvater;
    }

    public String getFileSize() {
        return fileSize;
    }

    public void setFileSize(String fileSize) {
        this.fileSize = fileSize;
    }

    public int getOrganizer() {
        return organizer;
    }

    public void setOrganizer(int organizer) {
        this.organizer = organizer;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public int getInviLimit() {
        return inviLimit;
    }

    public void setInviLimit(int inviLimit) {
        this.inviLimit = inviLimit;
    }

    public int getRemindType() {
        return remindType;
    }

    public void setRemindType(int remindType) {
        this.remindType = remindType;
    }
}
