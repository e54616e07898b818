/*
 * Carries six int counters: meeting and acitity counts, each in an Organizer and an Others
 * variant, plus downloadCount and readCount. Every accessor reads or writes its field directly, so
 * an unset counter reads as 0, and no method adds, compares or validates them.
 */
package tech.lanmevio.meetingsys.entity;

public class MyStatisEntity {
    /**
     * No total is stored; a caller wanting all meetings adds the pair itself, for example
     * meetingOrganizerCount 3 plus meetingOthersCount 2 gives 5.
     */
    private int meetingOrganizerCount;
    private int meetingOthersCount;
    private int acitityOrganizerCount;
    private int acitityOthersCount;
    private int downloadCount;
    private int readCount;

    public int getMeetingOrganizerCount() {
        return meetingOrganizerCount;
    }

    public void setMeetingOrganizerCount(int meetingOrganizerCount) {
        this.meetingOrganizerCount = meetingOrganizerCount;
    }

    public int getMeetingOthersCount() {
        return meetingOthersCount;
    }

    public void setMeetingOthersCount(int meetingOthersCount) {
        this.meetingOthersCount = meetingOthersCount;
    }

    public int getAcitityOrganizerCount() {
        return acitityOrganizerCount;
    }

    public void setAcitityOrganizerCount(int acitityOrganizerCount) {
        this.acitityOrganizerCount = acitityOrganizerCount;
    }

    public int getAcitityOthersCount() {
        return acitityOthersCount;
    }

    public void setAcitityOthersCount(int acitityOthersCount) {
        this.acitityOthersCount = acitityOthersCount;
    }

    public int getDownloadCount() {
        return downloadCount;
    }

    public void setDownloadCount(int downloadCount) {
        this.downloadCount = downloadCount;
    }

    public int getReadCount() {
        return readCount;
    }

    public void setReadCount(int readCount) {
        this.readCount = readCount;
    }
}
