/*
 * Serializable user record. It has string fields for id, account, password, nick name, creation
 * time, app name, image and state, an int day, and a separate userId, userName and userIcon trio.
 * The empty constructor leaves every field null and day 0; the three-argument one sets only the
 * trio.
 */
package com.galbefen.graphic.mvp.model.entity;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the class shape; adding, removing or
 * retyping fields changes it, and previously serialized bytes then fail to deserialize.
 */
public class UserBean implements Serializable {
    /**
     * Id and userId are independent fields with separate accessors; setting one never updates the
     * other.
     */
    private String Id;

    private String Account;

    private String Password;

    private String NickName;

    private String CreateTime;

    private String AppName;
    private String User_Img;
    private int day;
    private String state;


    private String userId;
    private String userName;
    private String userIcon;


    public UserBean() {
    }

    public String getAccount() {
        return Account;
    }

    public String getAppName() {
        return AppName;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public int getDay() {
        return day;
    }

    public String getId() {
        return Id;
    }

    public String getNickName() {
        return NickName;
    }

    public String getPassword() {
        return Password;
    }

    public String getState() {
        return state;
    }

    public String getUserIcon() {
        return userIcon;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getUser_Img() {
        return User_Img;
    }

    public void setAccount(String account) {
        Account = account;
    }

    public void setAppName(String appName) {
        AppName = appName;
    }

    public void setCreateTime(String createTime) {
        CreateTime = createTime;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public void setId(String id) {
        Id = id;
    }

    public void setNickName(String nickName) {
        NickName = nickName;
    }

    public void setPassword(String password) {
        Password = password;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setUserIcon(String userIcon) {
        this.userIcon = userIcon;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUser_Img(String user_Img) {
        User_Img = user_Img;
    }

    /**
     * Leaves Id, Account and the other capitalised fields null and day 0, so code reading them
     * must handle nulls.
     */
    public UserBean(String userId, String userName, String userIcon) {
        this.userId = userId;
        this.userName = userName;
        this.userIcon = userIcon;
    }
}
