/*
 * Carries a record of strings (UserPhone, CreateTime, NowTime, EndTime, mark) plus an int day. The
 * times stay raw strings here, with no parsing, and day defaults to 0 when never set.
 */
package com.galbefen.graphic.mvp.model.entity;

public class MemberBean {

    private String UserPhone;
    private String CreateTime;
    private String NowTime;
    private String EndTime;
    private int day;
    private String mark;


    public String getCreateTime() {
        return CreateTime;
    }

    public int getDay() {
        return day;
    }

    public String getEndTime() {
        return EndTime;
    }

    public String getMark() {
        return mark;
    }

    public String getNowTime() {
        return NowTime;
    }

    public String getUserPhone() {
        return UserPhone;
    }

    /**
     * Fields that start with a capital letter are assigned without this, since Java names are
     * case-sensitive and the lowercase parameter does not shadow them.
     */
    public void setCreateTime(String createTime) {
        CreateTime = createTime;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public void setEndTime(String endTime) {
        EndTime = endTime;
    }

    public void setMark(String mark) {
        this.mark = mark;
    }

    public void setNowTime(String nowTime) {
        NowTime = nowTime;
    }

    public void setUserPhone(String userPhone) {
        UserPhone = userPhone;
    }
}
