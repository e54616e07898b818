/*
 * Holds a news category's int id and name through plain accessors; because it implements
 * Serializable, a category can be written out and read back whole.
 */
package tech.lanmevio.meetingsys.entity;

import java.io.Serializable;

/**
 * One news category, shown as a tab.
 */
public class NewsCategor implements Serializable {
    private int id;
    private String categoryName;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }
}
