/*
 * Carries one page of meetings in the same shape as ActivityRespEntity, a todayList plus day
 * groups, but holds MettingEntity items. isLastPage and hasNextPage are set independently, and
 * nothing here keeps them consistent.
 */
package tech.lanmevio.meetingsys.entity;

import java.util.List;

/**
 * One page of meetings: today's meetings and the meetings grouped by day.
 */
public class MettingSuperEntity {
    private boolean isLastPage;
    private boolean hasNextPage;
    private List<MettingEntity> todayList;
    private List<DayGroupListBean> dayGroupList;

    public boolean isLastPage() {
        return isLastPage;
    }

    /**
     * setLastPage writes isLastPage; accessor-based mapping sees the name lastPage.
     */
    public void setLastPage(boolean lastPage) {
        isLastPage = lastPage;
    }

    public boolean isHasNextPage() {
        return hasNextPage;
    }

    public void setHasNextPage(boolean hasNextPage) {
        this.hasNextPage = hasNextPage;
    }

    public List<MettingEntity> getTodayList() {
        return todayList;
    }

    public void setTodayList(List<MettingEntity> todayList) {
        this.todayList = todayList;
    }

    public List<DayGroupListBean> getDayGroupList() {
        return dayGroupList;
    }

    public void setDayGroupList(List<DayGroupListBean> dayGroupList) {
        this.dayGroupList = dayGroupList;
    }

    /**
     * A separate class from ActivityRespEntity.DayGroupListBean despite the same field names, so
     * the two cannot be assigned to each other.
     */
    public static class DayGroupListBean {
        private String meetingDate;
        private List<MettingEntity> list;

        public String getMeetingDate() {
            return meetingDate;
        }

        public void setMeetingDate(String meetingDate) {
            this.meetingDate = meetingDate;
        }

        public List<MettingEntity> getList() {
            return list;
        }

        public void setList(List<MettingEntity> list) {
            this.list = list;
        }
    }
}
