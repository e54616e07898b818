/*
 * Carries one page of pickable users with the same isLastPage and hasNextPage flags used by the
 * other page types. Each People holds a String id, nickName, avater and title, plus a selection
 * flag the client flips. Only People implements Serializable, so selected users can be serialized
 * without the page around them.
 */
package tech.lanmevio.meetingsys.entity;

import java.io.Serializable;
import java.util.List;

/**
 * One page of users to pick from.
 */
public class MettingPeople {
    private boolean isLastPage;
    private boolean hasNextPage;
    private List<People> list;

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

    public List<People> getList() {
        return list;
    }

    public void setList(List<People> list) {
        this.list = list;
    }

    /**
     * One user. isCheck is kept on the client only.
     */
    public static class People implements Serializable {
        /**
         * A String, unlike the int ids used by ActivityEntity, so lookups across the two need a
         * conversion.
         */
        private String id;
        private String nickName;
        private String avater;
        private String title;
        /**
         * A public field without accessors, false by default, and included when a People is
         * serialized.
         */
        public boolean isCheck;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getAvater() {
            return avater;
        }

        public void setAvater(String avater) {
            this.avater = avater;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
