/*
 * Holds one activity record as private fields, each read and written through a plain getter and
 * setter with no checks or conversion, so any value, null included, is stored as given. Because
 * the class implements Serializable, a whole instance can be written out and read back together
 * with its peopleList. qrBitmap is the exception: it is transient and so comes back null. Fields
 * never set keep Java defaults, for example 0 for the counts and cost, false for isExpand and null
 * for the lists and strings.
 */
package tech.lanmevio.meetingsys.entity;

import android.graphics.Bitmap;

import java.io.Serializable;
import java.util.List;

/**
 * One activity. peopleList, isExpand and qrBitmap are kept on the client only; qrBitmap is
 * transient so the entity can still be serialized into a Bundle.
 */
public class ActivityEntity implements Serializable {
    /**
     * An int id, unlike the String id of MettingPeople.People, so the two cannot be compared
     * without conversion.
     */
    private int id;
    private String theme;//主題
    private String actImg;//海報
    private int actType;//活動類型
    private String addr;//地點
    /**
     * startTime and endTime are stored as given; nothing here checks that endTime is not before
     * startTime.
     */
    private long startTime;
    private long endTime;
    /**
     * signLimit, inviLimit and cost are plain ints that read 0 when never set; the class gives 0
     * no special meaning.
     */
    private int signLimit;//報名限制
    private int inviLimit;//邀請人數
    private int cost;//費用
    private String actProcess;//活動流程
    private String actRequire;//活動要求
    private String others;
    private String othersName;
    /**
     * A single String for what the name calls user ids; its format is not fixed here, and
     * splitting or matching it is left to callers.
     */
    private String enterUserids;//報名人員
    /**
     * An int, while MettingPeople.People ids are Strings, so matching the organizer against a
     * people list needs a conversion.
     */
    private int organizer;//組織者
    private String organizerName;
    private String orgAvater;
    private String fileLoc;//附件路徑
    private String fileName;//附件名稱
    /**
     * The People entries implement Serializable, so the list is written with the entity provided
     * the List implementation itself is serializable, as ArrayList is.
     */
    private List<MettingPeople.People> peopleList;
    /**
     * The accessors are isExpand and setExpand, so field-based mapping sees the name isExpand
     * while accessor-based mapping sees expand.
     */
    private boolean isExpand;
    /**
     * Bitmap is not Serializable. Marking it transient keeps it out of the stream, so after
     * deserialization it is null and must be rebuilt by the caller.
     */
    private transient Bitmap qrBitmap;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTheme() {
        return theme;
    }

    public void setTheme(String theme) {
        this.theme = theme;
    }

    public String getActImg() {
        return actImg;
    }

    public void setActImg(String actImg) {
        this.actImg = actImg;
    }

    public int getActType() {
        return actType;
    }

    public void setActType(int actType) {
        this.actType = actType;
    }

    public String getAddr() {
        return addr;
    }

    public void setAddr(String addr) {
        this.addr = addr;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public int getSignLimit() {
        return signLimit;
    }

    public void setSignLimit(int signLimit) {
        this.signLimit = signLimit;
    }

    public int getInviLimit() {
        return inviLimit;
    }

    public void setInviLimit(int inviLimit) {
        this.inviLimit = inviLimit;
    }

    public int getCost() {
        return cost;
    }

    public void setCost(int cost) {
        this.cost = cost;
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

    public String getOthers() {
        return others;
    }

    public void setOthers(String others) {
        this.others = others;
    }

    public String getOthersName() {
        return othersName;
    }

    public void setOthersName(String othersName) {
        this.othersName = othersName;
    }

    public String getEnterUserids() {
        return enterUserids;
    }

    public void setEnterUserids(String enterUserids) {
        this.enterUserids = enterUserids;
    }

    public int getOrganizer() {
        return organizer;
    }

    public void setOrganizer(int organizer) {
        this.organizer = organizer;
    }

    public String getOrganizerName() {
        return organizerName;
    }

    public void setOrganizerName(String organizerName) {
        this.organizerName = organizerName;
    }

    public String getOrgAvater() {
        return orgAvater;
    }

    public void setOrgAvater(String orgAvater) {
        this.orgAvater = orgAvater;
    }

    public String getFileLoc() {
        return fileLoc;
    }

    public void setFileLoc(String fileLoc) {
        this.fileLoc = fileLoc;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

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
        // Writes the field directly; there is no separate expand field.
        isExpand = expand;
    }

    public Bitmap getQrBitmap() {
        return qrBitmap;
    }

    public void setQrBitmap(Bitmap qrBitmap) {
        this.qrBitmap = qrBitmap;
    }
}
