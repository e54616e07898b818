/*
 * Holds one meeting record: title, agenda and times, status, room, organizer and booker, and
 * attached file. It also holds a leave request with its approval outcome, customer policy figures
 * and the participant list. Fields are mutable and reached through plain getters and setters that
 * store values without checks. Several fields are declared among the methods rather than at the
 * top; since only leaveId has an initializer, where a field sits changes nothing. Numeric fields
 * start at 0, except leaveId, which starts at -1.
 */
package tech.lanmevio.meetingsys.entity;

import java.util.List;

public class MetMsgEntity{
    private int id;

    private long createDate;//创建时间

    private String title;//会议标题
    private String agenda;//会议内容
    /**
     * The default 0 is pending in the listed codes, so a fresh instance reads as pending until
     * setMtStatus runs.
     */
    private int mtStatus;//会议状态;0,pending;1,accepted;2,ended;3,update;4,cancel;5,reject;99,refresh
    /**
     * stTime and endTime are set separately; nothing here checks their order.
     */
    private long stTime;//开始时间
    private long endTime;//结束时间
    private String requirement;//要求
    private String others;//其他
    private String fileName;//文档名称
    private String file;//文档路径

    /**
     * -1 stays until setLeaveId is called, so unlike the other int fields this one differs from 0
     * when unset.
     */
    private int leaveId = -1;//请假记录id
    private int leaveType;//请假类型
    /**
     * Int code with no listed values; 0 until set.
     */
    private int leaveStatus;//请假状态
    private String leaveName;//请假人名字
    private String leavePic;//请假原因照片
    private String rejectionCause;//拒绝理由
    private String approvalName;//应批人名字
    private String leaveUserAvatar;
    /**
     * False until setExpand(true); its accessors are isExpand and setExpand.
     */
    private boolean isExpand;
    private String disImg;
    private int roomId;
    private String policyCode;//保单编号
    /**
     * Set independently of customePolicy; nothing here counts the entries in that list. For
     * example, customePolicy "1,2,3" with customePolicyNum left at 0 is accepted as is.
     */
    private int customePolicyNum;//保单数量
    private String customePolicy;//保单封面集合：如1，2，3
    private int meetingType;//会议类型
    /**
     * Held as an int, so the amount has no fractional part.
     */
    private int customePay;//保费金额
    private String customeConTel;//保单联系人电话
    private int customeNum;//客户总数
    /**
     * Kept separate from id and roomId; no setter links them.
     */
    private int meetingId;//会议标识
    private String mName;
    /**
     * organizer holds an int while organizerName holds text; the two are set independently and
     * nothing keeps them in step.
     */
    private int organizer;
    private int inputUser;//预订用户id
    private String dpartation;//部门
    private String remindConent;//提醒内容
    private String orgAvater;//组织者头像
    private long inputDate;//输入日期
    private String organizerName;//组织者姓名

    private int remindType;

    public List<MettingPeople.People> getPeopleList() {
        return peopleList;
    }

    public void setPeopleList(List<MettingPeople.People> peopleList) {
        this.peopleList = peopleList;
    }

    /**
     * The list reference passed to setPeopleList is stored as is and returned by getPeopleList, so
     * both sides share one list; null until set.
     */
    private List<MettingPeople.People> peopleList;//参会人员

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFile() {
        return file;
    }

    public void setFile(String file) {
        this.file = file;
    }

    public int getLeaveId() {
        return leaveId;
    }

    public void setLeaveId(int leaveId) {
        this.leaveId = leaveId;
    }

    public int getLeaveType() {
        return leaveType;
    }

    public void setLeaveType(int leaveType) {
        this.leaveType = leaveType;
    }

    public int getLeaveStatus() {
        return leaveStatus;
    }

    public void setLeaveStatus(int leaveStatus) {
        this.leaveStatus = leaveStatus;
    }

    public String getLeaveName() {
        return leaveName;
    }

    public void setLeaveName(String leaveName) {
        this.leaveName = leaveName;
    }

    public String getLeavePic() {
        return leavePic;
    }

    public void setLeavePic(String leavePic) {
        this.leavePic = leavePic;
    }

    public String getRejectionCause() {
        return rejectionCause;
    }

    public void setRejectionCause(String rejectionCause) {
        this.rejectionCause = rejectionCause;
    }

    public String getApprovalName() {
        return approvalName;
    }

    public void setApprovalName(String approvalName) {
        this.approvalName = approvalName;
    }

    public String getLeaveUserAvatar() {
        return leaveUserAvatar;
    }

    public void setLeaveUserAvatar(String leaveUserAvatar) {
        this.leaveUserAvatar = leaveUserAvatar;
    }

    public boolean isExpand() {
        return isExpand;
    }

    public void setExpand(boolean isExpand) {
        this.isExpand = isExpand;
    }

    public String getDisImg() {
        return disImg;
    }

    public void setDisImg(String disImg) {
        this.disImg = disImg;
    }

    public String getOrganizerName() {
        return organizerName;
    }

    public void setOrganizerName(String organizerName) {
        this.organizerName = organizerName;
    }

    public int getRoomId() {
        return roomId;
    }

    public void setRoomId(int roomId) {
        this.roomId = roomId;
    }

    public String getPolicyCode() {
        return policyCode;
    }

    public void setPolicyCode(String policyCode) {
        this.policyCode = policyCode;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public int getInputUser() {
        return inputUser;
    }

    public void setInputUser(int inputUser) {
        this.inputUser = inputUser;
    }

    public String getOthersName() {
        return othersName;
    }

    public void setOthersName(String othersName) {
        this.othersName = othersName;
    }

    /**
     * Declared after its accessors, which Java allows for fields; placement has no effect since
     * there is no initializer.
     */
    private String othersName;//其他人名称

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCustomeConTel() {
        return customeConTel;
    }

    public void setCustomeConTel(String customeConTel) {
        this.customeConTel = customeConTel;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public long getCreateDate() {
        return createDate;
    }

    public void setCreateDate(long createDate) {
        this.createDate = createDate;
    }

    private String accountTitle;//预约人
    private String office;//办公室

    public int getRemindType() {
        return remindType;
    }

    public void setRemindType(int remindType) {
        this.remindType = remindType;
    }

    public String getOffice() {
        return office;
    }

    public void setOffice(String office) {
        this.office = office;
    }

    public long getStTime() {
        return stTime;
    }

    public void setStTime(long stTime) {
        this.stTime = stTime;
    }

    public String getAgenda() {
        return agenda;
    }

    public void setAgenda(String agenda) {
        this.agenda = agenda;
    }

    public String getAccountTitle() {
        return accountTitle;
    }

    public void setAccountTitle(String accountTitle) {
        this.accountTitle = accountTitle;
    }

    public long getInputDate() {
        return inputDate;
    }

    public void setInputDate(long inputDate) {
        this.inputDate = inputDate;
    }

    public String getRequirement() {
        return requirement;
    }

    public void setRequirement(String requirement) {
        this.requirement = requirement;
    }

    public String getOthers() {
        return others;
    }

    public void setOthers(String others) {
        this.others = others;
    }

    private String advisorName;//代理人姓名

    public String getAdvisorName() {
        return advisorName;
    }

    public void setAdvisorName(String advisorName) {
        this.advisorName = advisorName;
    }

    public int getMtStatus() {
        return mtStatus;
    }

    public void setMtStatus(int mtStatus) {
        this.mtStatus = mtStatus;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getOrganizer() {
        return organizer;
    }

    public void setOrganizer(int organizer) {
        this.organizer = organizer;
    }

    public String getCustomePolicy() {
        return customePolicy;
    }

    public void setCustomePolicy(String customePolicy) {
        this.customePolicy = customePolicy;
    }

    /**
     * A separate field from mtStatus; setting one leaves the other unchanged.
     */
    private int status;//状态

    public String getShortdesc() {
        return shortdesc;
    }

    public void setShortdesc(String shortdesc) {
        this.shortdesc = shortdesc;
    }

    public int getCustomePolicyNum() {
        return customePolicyNum;
    }

    public void setCustomePolicyNum(int customePolicyNum) {
        this.customePolicyNum = customePolicyNum;
    }

    /**
     * Kept as a String, unlike the int customePolicyNum, so no counting is done on it here.
     */
    private String shortdesc;//保单页数

    public String getAdvisorCode() {
        return advisorCode;
    }

    public void setAdvisorCode(String advisorCode) {
        this.advisorCode = advisorCode;
    }

    private String advisorCode;//代理人工号
    private String customeName;//保单对应姓名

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

    public int getMeetingId() {
        return meetingId;
    }

    public void setMeetingId(int meetingId) {
        this.meetingId = meetingId;
    }

    public int getCustomeNum() {
        return customeNum;
    }

    public void setCustomeNum(int customeNum) {
        this.customeNum = customeNum;
    }

    public int getCustomePay() {
        return customePay;
    }

    public void setCustomePay(int customePay) {
        this.customePay = customePay;
    }

    public String getRemindConent() {
        return remindConent;
    }

    public void setRemindConent(String remindConent) {
        this.remindConent = remindConent;
    }

    public String getMName() {
        return mName;
    }

    public void setMName(String mName) {
        this.mName = mName;
    }

    public int getMeetingType() {
        return meetingType;
    }

    public void setMeetingType(int meetingType) {
        this.meetingType = meetingType;
    }

    public String getDpartation() {
        return dpartation;
    }

    public void setDpartation(String dpartation) {
        this.dpartation = dpartation;
    }

}
