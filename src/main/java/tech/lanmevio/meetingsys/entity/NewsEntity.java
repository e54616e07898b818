/*
 * Carries one page of news with the usual isLastPage and hasNextPage flags and a list of ListBean
 * items. The page itself is not Serializable, but each ListBean is, so single items can be
 * serialized on their own.
 */
package tech.lanmevio.meetingsys.entity;

import java.io.Serializable;
import java.util.List;

/**
 * One page of news.
 */
public class NewsEntity {
    private boolean isLastPage;
    private boolean hasNextPage;
    private List<ListBean> list;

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

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One news item. content is only filled by the detail request.
     */
    public static class ListBean implements Serializable {
        private int id;
        private String title;
        private String pic;
        private long publishtime;
        private String categoryName;
        /**
         * An int that reads 0 when never set, the same as no clicks.
         */
        private int clickCount;
        /**
         * The accessors are isRead and setRead, so field-based and accessor-based mapping both see
         * the name read.
         */
        private boolean read;//是否已讀
        /**
         * Null until filled; a ListBean taken from a page list and one from the detail request
         * differ only in whether this is set.
         */
        private String content;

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

        public int getClickCount() {
            return clickCount;
        }

        public void setClickCount(int clickCount) {
            this.clickCount = clickCount;
        }

        public boolean isRead() {
            return read;
        }

        /**
         * Stored as given; the class does not update clickCount along with it.
         */
        public void setRead(boolean read) {
            this.read = read;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
