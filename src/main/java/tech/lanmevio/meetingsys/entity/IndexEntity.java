/*
 * Gathers the home page answer into one object: reminder counts, a news list, activities, banner
 * strings and a must-read list. The two news lists use different types. newsList holds
 * NewsListBean, which has categoryDesc but no read flag or clickCount. forceNews reuses
 * NewsEntity.ListBean. Code that shows both lists has to handle each type separately.
 */
package tech.lanmevio.meetingsys.entity;

import java.util.List;

/**
 * Everything the home page shows in one answer.
 */
public class IndexEntity {
    /**
     * Null when never set; a caller reading the counts must check for that before calling its
     * getters.
     */
    private RemindCountBean remindCount;
    private List<NewsListBean> newsList;
    /**
     * The ActivityEntity items start with their client-side fields at defaults: isExpand false,
     * peopleList and qrBitmap null.
     */
    private List<ActivityEntity> activities;
    /**
     * Each banner is a single String with no further structure.
     */
    private List<String> banners;
    /**
     * Typed as NewsEntity.ListBean, which implements Serializable, so a must-read item can be
     * serialized on its own while NewsListBean items cannot.
     */
    private List<NewsEntity.ListBean> forceNews;//必讀

    public RemindCountBean getRemindCount() {
        return remindCount;
    }

    public void setRemindCount(RemindCountBean remindCount) {
        this.remindCount = remindCount;
    }

    public List<NewsListBean> getNewsList() {
        return newsList;
    }

    public void setNewsList(List<NewsListBean> newsList) {
        this.newsList = newsList;
    }

    public List<ActivityEntity> getActivities() {
        return activities;
    }

    public void setActivities(List<ActivityEntity> activities) {
        this.activities = activities;
    }

    public List<String> getBanners() {
        return banners;
    }

    public void setBanners(List<String> banners) {
        this.banners = banners;
    }

    public List<NewsEntity.ListBean> getForceNews() {
        return forceNews;
    }

    public void setForceNews(List<NewsEntity.ListBean> forceNews) {
        this.forceNews = forceNews;
    }

    /**
     * Unread reminder counts.
     */
    public static class RemindCountBean {
        /**
         * Both counts are ints that read 0 when never set, so an absent count and a count of zero
         * look the same.
         */
        private int activitycount;
        private int meetingcount;

        public int getActivitycount() {
            return activitycount;
        }

        public void setActivitycount(int activitycount) {
            this.activitycount = activitycount;
        }

        public int getMeetingcount() {
            return meetingcount;
        }

        public void setMeetingcount(int meetingcount) {
            this.meetingcount = meetingcount;
        }
    }

    /**
     * Carries the same id, title, pic, publishtime and categoryName as NewsEntity.ListBean but is
     * a separate class, so the two are not interchangeable.
     */
    public static class NewsListBean {
        private int id;
        private String title;
        private String pic;
        /**
         * A long stored as given; the class does no date conversion.
         */
        private long publishtime;
        private String categoryName;
        private String categoryDesc;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public long getPublishtime() {
            return publishtime;
        }

        public void setPublishtime(long publishtime) {
            this.publishtime = publishtime;
        }

        public String getCategoryName() {
            return categoryName;
        }

        public void setCategoryName(String categoryName) {
            this.categoryName = categoryName;
        }

        public String getCategoryDesc() {
            return categoryDesc;
        }

        public void setCategoryDesc(String categoryDesc) {
            this.categoryDesc = categoryDesc;
        }
    }
}
