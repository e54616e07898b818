/*
 * Describes one room as mutable state: id, name, memo, style, building, floor and a maxMinutes
 * value, each read or written directly by its accessor with no checks.
 */
package tech.lanmevio.meetingsys.entity;

public class MettingRoom {

    private int id;
    private String mName;
    private String mMemo;
    private String roomStyle;
    private String buildName;
    private int floor;
    /**
     * Held as given; nothing in this class compares a duration against it, and unset it reads as
     * 0.
     */
    private int maxMinutes;

    public String getBuildName() {
        return buildName;
    }

    public void setBuildName(String buildName) {
        this.buildName = buildName;
    }

    public String getMMemo() {
        return mMemo;
    }

    public void setMMemo(String mMemo) {
        this.mMemo = mMemo;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getMName() {
        return mName;
    }

    public void setMName(String mName) {
        this.mName = mName;
    }

    public String getRoomStyle() {
        return roomStyle;
    }

    public void setRoomStyle(String roomStyle) {
        this.roomStyle = roomStyle;
    }

    public int getFloor() {
        return floor;
    }

    public void setFloor(int floor) {
        this.floor = floor;
    }

    public int getMaxMinutes() {
        return maxMinutes;
    }

    public void setMaxMinutes(int maxMinutes) {
        this.maxMinutes = maxMinutes;
    }
}
