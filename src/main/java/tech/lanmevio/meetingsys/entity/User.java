/*
 * Holds the signed-in user's profile, role code and request token as a serializable bean with only
 * getters and setters; JsonCallback reads the token from the stored user and adds it to requests.
 */
package tech.lanmevio.meetingsys.entity;

import java.io.Serializable;

/**
 * The signed-in user. The token comes from the login envelope and is set here before the user
 * is stored.
 */
public class User implements Serializable {
    /**
     * No serialVersionUID is declared, so the runtime derives one from the class members; adding,
     * removing or retyping a field changes it, and a copy serialized before that change then fails
     * to read back.
     */
    private int id;
    private String nickName;
    private String mobile;
    /**
     * Null until set; JsonCallback adds the token parameter to a request only when this is not
     * null.
     */
    private String token;
    private int userType;//2、3 管理員
    private String cpName;//公司
    private String dpName;//部門
    private String title;//職位
    private String avater;//頭像

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public String getCpName() {
        return cpName;
    }

    public void setCpName(String cpName) {
        this.cpName = cpName;
    }

    public String getDpName() {
        return dpName;
    }

    public void setDpName(String dpName) {
        this.dpName = dpName;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAvater() {
        return avater;
    }

    public void setAvater(String avater) {
        this.avater = avater;
    }
}
