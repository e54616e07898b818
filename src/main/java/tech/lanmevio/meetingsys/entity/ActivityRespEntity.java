/*
 * Carries one page of activities in two shapes: a flat todayList and a dayGroupList in which each
 * group pairs a meetingDate string with that day's activities. isLastPage and hasNextPage are
 * separate flags, each set independently, and nothing keeps them consistent with each other.
 */
package tech.lanmevio.meetingsys.entity;

import java.util.List;

/**
 * One page of activities: today's activities and the activities grouped by day.
 */
public class ActivityRespEntity {
    private boolean isLastPage;
    private boolean hasNextPage;
    private List<ActivityEntity> todayList;
    private List<DayGroupListBean> dayGroupList;

    /**
     * The accessors are isLastPage and setLastPage, so field-based mapping sees isLastPage while
     * accessor-based mapping sees lastPage.
     */
    public boolean isLastPage() {
        return isLastPage;
    }

    public void setLastPage(boolean lastPage) {
        isLastPage = lastPage;
    }

    public boolean isHasNextPage() {
        return hasNextPage;
    }

    public void setHasNextPage(boolean hasNextPage) {
        this.hasNextPage = hasNextPage;
    }

    public List<ActivityEntity> getTodayList() {
        return todayList;
    }

    public void setTodayList(List<ActivityEntity> todayList) {
        this.todayList = todayList;
    }

    public List<DayGroupListBean> getDayGroupList() {
        return dayGroupList;
    }

    public void setDayGroupList(List<DayGroupListBean> dayGroupList) {
        this.dayGroupList = dayGroupList;
    }

    /**
     * meetingDate is a String kept as given without parsing; the group is not Serializable, unlike
     * the ActivityEntity items it holds.
     */
    public static class DayGroupListBean {
        private String meetingDate;
        private List<ActivityEntity> list;

        public String getMeetingDate() {
            return meetingDate;
        }

        public void setMeetingDate(String meetingDate) {
            this.meetingDate = meetingDate;
        }

        public List<ActivityEntity> getList() {
            return list;
        }

        public void setList(List<ActivityEntity> list) {
            this.list = list;
        }
    }
}
