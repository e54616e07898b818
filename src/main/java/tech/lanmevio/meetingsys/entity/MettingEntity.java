/*
 * Holds one meeting record as plain mutable state, with a getter and setter per field plus
 * list-display flags (expand, leave, QR) and a client-side QR image. No method validates, converts
 * or derives anything: each accessor reads or writes its own field directly, so callers may fill
 * and read fields in any order. Because the class implements Serializable, whole instances can go
 * through Java serialization. In that path the transient Bitmap is dropped and comes back null,
 * while every other field, flags included, is written out. MySection wraps instances of this class
 * as list rows.
 */
package tech.lanmevio.meetingsys.entity;

import android.graphics.Bitmap;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the runtime derives one from the class's structure; adding,
 * removing or retyping fields changes that value, and a copy written before such a change fails to
 * read back with InvalidClassException.
 */
public class MettingEntity implements Serializable {
    /**
     * The three time values are raw longs with no unit handling here; an unset one reads as 0, and
     * nothing checks that endTime lies after stTime.
     */
    private long stTime;
    private long inputDate;
    private long endTime;
    /**
     * Primitive ints such as id, organizer, roomId, status and customePay default to 0 when never
     * set, so these getters cannot tell a real 0 from a missing value.
     */
    private int id;
    private String mName;
    private int mtStatus; //会议预订：1 客户会面：2 会议预订+客户会面 3
    private int organizer;
    private String shortdesc;
    private String organizerName;
    private String orgDeptName;
    private String orgAvater;
    private String file;
    private String fileName;
    private String requirement; //招待要求
    private String others; //其他要求
    private String othersName; //骨干姓名
    private int meetingType;//0 没有开视频 1.开视频
    private int roomId;
    private String agenda; // 议程
    private int status;
    private int inputUser;
    private String customeName;
    private String customeConTel;
    private String disImg;//  与分公司关系
    private int customePay;//  哪方支付
    private String customePolicy;//  保单号
    private String userLeaveType;
    private String userLeaveStatus;
    /**
     * The Object-typed userLeave fields accept any value, so readers must check the runtime type
     * before casting; for serialization to succeed the stored value must itself be Serializable,
     * or writing the entity throws NotSerializableException.
     */
    private Object userLeavePic;
    private Object userLeaveId;
    private Object userLeaveRejectionCause;
    private String title;
    private Object userLeaveApprovalName;
    private int customePolicyNum;
    private int customeNum;
    private String policyCode;
    private String advisorCode;
    private String advisorName;
    private String dpartation;
    private String office;
    private int topAccountId;
    private String accountTitle;
    /**
     * Kept on the client only: Bitmap does not implement Serializable, so the field is transient.
     */
    private transient Bitmap qrBitmap;
    /**
     * Public and also reached through isExpand and setExpand, so direct field writes and setter
     * calls change the same state; it is not transient, so the expanded state travels with a
     * serialized copy.
     */
    public boolean isExpand;
    /**
     * setPeopleList stores the caller's list reference without copying; serializing the entity
     * requires that list object and each People element in it to be Serializable.
     */
    private List<MettingPeople.People> peopleList;

    public boolean isExpand() {
        return isExpand;
    }

    public void setExpand(boolean expand) {
        isExpand = expand;
    }

    /**
     * Returns the stored reference itself, so changes a caller makes to the returned list show up
     * in this entity.
     */
    public List<MettingPeople.People> getPeopleList() {
        return peopleList;
    }

    public void setPeopleList(List<MettingPeople.People> peopleList) {
        this.peopleList = peopleList;
    }

    /**
     * Returns null on any deserialized copy, because the transient field is not restored; code
     * that draws it must handle null.
     */
    public Bitmap getQrBitmap() {
        return qrBitmap;
    }

    public void setQrBitmap(Bitmap qrBitmap) {
        this.qrBitmap = qrBitmap;
    }

    public String getOffice() {
        return office;
    }

    public void setOffice(String office) {
        this.office = office;
    }

    public String getDpartation() {
        return dpartation;
    }

    public void setDpartation(String dpartation) {
        this.dpartation = dpartation;
    }

    public String getAdvisorName() {
        return advisorName;
    }

    public void setAdvisorName(String advisorName) {
        this.advisorName = advisorName;
    }

    public String getAdvisorCode() {
        return advisorCode;
    }

    public void setAdvisorCode(String advisorCode) {
        this.advisorCode = advisorCode;
    }

    public String getPolicyCode() {
        return policyCode;
    }

    public void setPolicyCode(String policyCode) {
        this.policyCode = policyCode;
    }

    public String getShortdesc() {
        return shortdesc;
    }

    public void setShortdesc(String shortdesc) {
        this.shortdesc = shortdesc;
    }

    /**
     * These flags default to false and, unlike qrBitmap, are serialized along with the entity.
     */
    private boolean showLeave;  //是否显示请假相关
    private boolean showLeaveBtn;  //是否显示请假按钮



    public boolean isShowLeave() {
        return showLeave;
    }

    public void setShowLeave(boolean showLeave) {
        this.showLeave = showLeave;
    }

    public boolean isShowLeaveBtn() {
        return showLeaveBtn;
    }

    public void setShowLeaveBtn(boolean showLeaveBtn) {
        this.showLeaveBtn = showLeaveBtn;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getOrgDeptName() {
        return orgDeptName;
    }

    public void setOrgDeptName(String orgDeptName) {
        this.orgDeptName = orgDeptName;
    }

    public int getTopAccountId() {
        return topAccountId;
    }

    public void setTopAccountId(int topAccountId) {
        this.topAccountId = topAccountId;
    }

    public String getAccountTitle() {
        return accountTitle;
    }

    public void setAccountTitle(String accountTitle) {
        this.accountTitle = accountTitle;
    }

    public String getCustomeConTel() {
        return customeConTel;
    }

    public void setCustomeConTel(String customeConTel) {
        this.customeConTel = customeConTel;
    }

    public long getStTime() {
        return stTime;
    }

    public void setStTime(long stTime) {
        this.stTime = stTime;
    }

    /**
     * Hands back the raw Object exactly as set; no conversion to String happens here.
     */
    public Object getUserLeaveRejectionCause() {
        return userLeaveRejectionCause;
    }

    public void setUserLeaveRejectionCause(Object userLeaveRejectionCause) {
        this.userLeaveRejectionCause = userLeaveRejectionCause;
    }

    public int getInputUser() {
        return inputUser;
    }

    public void setInputUser(int inputUser) {
        this.inputUser = inputUser;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getMeetingType() {
        return meetingType;
    }

    public void setMeetingType(int meetingType) {
        this.meetingType = meetingType;
    }

    public Object getUserLeaveApprovalName() {
        return userLeaveApprovalName;
    }

    public void setUserLeaveApprovalName(Object userLeaveApprovalName) {
        this.userLeaveApprovalName = userLeaveApprovalName;
    }

    public int getRoomId() {
        return roomId;
    }

    public void setRoomId(int roomId) {
        this.roomId = roomId;
    }

    public int getCustomePolicyNum() {
        return customePolicyNum;
    }

    public void setCustomePolicyNum(int customePolicyNum) {
        this.customePolicyNum = customePolicyNum;
    }

    public int getCustomeNum() {
        return customeNum;
    }

    public void setCustomeNum(int customeNum) {
        this.customeNum = customeNum;
    }

    public String getUserLeaveType() {
        return userLeaveType;
    }

    public void setUserLeaveType(String userLeaveType) {
        this.userLeaveType = userLeaveType;
    }

    public String getFile() {
        return file;
    }

    public void setFile(String file) {
        this.file = file;
    }

    public String getOrganizerName() {
        return organizerName;
    }

    public void setOrganizerName(String organizerName) {
        this.organizerName = organizerName;
    }

    /**
     * Reads showQrCode, which is declared further down; Java lets methods use a field regardless
     * of where it is declared.
     */
    public boolean isShowQrCode() {
        return showQrCode;
    }

    public void setShowQrCode(boolean showQrCode) {
        this.showQrCode = showQrCode;
    }

    private boolean showQrCode;  //是否显示签到按钮



    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getMtStatus() {
        return mtStatus;
    }

    public void setMtStatus(int mtStatus) {
        this.mtStatus = mtStatus;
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

    public String getRequirement() {
        return requirement;
    }

    public void setRequirement(String requirement) {
        this.requirement = requirement;
    }


    public String getUserLeaveStatus() {
        return userLeaveStatus;
    }

    public void setUserLeaveStatus(String userLeaveStatus) {
        this.userLeaveStatus = userLeaveStatus;
    }

    public String getAgenda() {
        return agenda;
    }

    public void setAgenda(String agenda) {
        this.agenda = agenda;
    }

    public Object getUserLeaveId() {
        return userLeaveId;
    }

    public void setUserLeaveId(Object userLeaveId) {
        this.userLeaveId = userLeaveId;
    }

    public long getInputDate() {
        return inputDate;
    }

    public void setInputDate(long inputDate) {
        this.inputDate = inputDate;
    }

    public String getCustomeName() {
        return customeName;
    }

    public void setCustomeName(String customeName) {
        this.customeName = customeName;
    }

    public String getOrgAvater() {
        return orgAvater;
    }

    public void setOrgAvater(String orgAvater) {
        this.orgAvater = orgAvater;
    }

    public String getDisImg() {
        return disImg;
    }

    public void setDisImg(String disImg) {
        this.disImg = disImg;
    }

    public int getCustomePay() {
        return customePay;
    }

    public void setCustomePay(int customePay) {
        this.customePay = customePay;
    }

    public String getCustomePolicy() {
        return customePolicy;
    }

    public void setCustomePolicy(String customePolicy) {
        this.customePolicy = customePolicy;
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

    public String getMName() {
        return mName;
    }

    public void setMName(String mName) {
        this.mName = mName;
    }

    public Object getUserLeavePic() {
        return userLeavePic;
    }

    public void setUserLeavePic(Object userLeavePic) {
        this.userLeavePic = userLeavePic;
    }

    /**
     * status is an int separate from mtStatus, and neither getter interprets its code.
     */
    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
