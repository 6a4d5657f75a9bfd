/*
 * Flat holder that gathers many optional fields in one class: msg, an int code, a list of
 * DataBean, prepay_id, body, merNo, order_no, and several status and result strings. Any field
 * that is never set stays null, or 0 for code. DataBean is a static nested record of title,
 * createtime, contents, an int id and two fields typed Object.
 */
package com.galbefen.graphic.mvp.model.entity;

import java.util.List;

public class Resp {
    private String msg;
    /**
     * An int, so an absent code reads as 0 and cannot be told apart from an explicit 0.
     */
    private int code;
    private List<DataBean> data;
    /**
     * Exposed as getPrepayId and setPrepayId. The accessor names differ from the field name, so
     * code that matches on fields sees prepay_id while callers use the camel-case methods.
     */
    private String prepay_id;
    private String body;
    private String merNo;
    private String order_no;
    private String status;
    private String result;

    private String resultState;

    /**
     * Capitalised, so setCreateState assigns it without this; the parameter createState is a
     * different identifier.
     */
    private String CreateState;


    private String error_code;

    private String day;

    public String getBody() {
        return body;
    }

    public int getCode() {
        return code;
    }

    public String getCreateState() {
        return CreateState;
    }

    public List<DataBean> getData() {
        return data;
    }

    public String getDay() {
        return day;
    }

    public String getError_code() {
        return error_code;
    }

    public String getMerNo() {
        return merNo;
    }

    public String getMsg() {
        return msg;
    }

    public String getOrder_no() {
        return order_no;
    }

    public String getPrepayId() {
        return prepay_id;
    }

    public String getResult() {
        return result;
    }

    public String getResultState() {
        return resultState;
    }

    public String getStatus() {
        return status;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setCreateState(String createState) {
        CreateState = createState;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public void setError_code(String error_code) {
        this.error_code = error_code;
    }

    public void setMerNo(String merNo) {
        this.merNo = merNo;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setOrder_no(String order_no) {
        this.order_no = order_no;
    }

    public void setPrepayId(String prepay_id) {
        this.prepay_id = prepay_id;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public void setResultState(String resultState) {
        this.resultState = resultState;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Builds one line of fields with strings in single quotes and code and day unquoted. A null
     * string prints as 'null' inside quotes, so msg null and code 200 begin as Resp{msg='null',
     * code=200. data is printed through the list's toString, and DataBean does not override
     * toString, so each element shows its class name and hash.
     */
    @Override
    public String toString() {
        return "Resp{" +
                "msg='" + msg + '\'' +
                ", code=" + code +
                ", data=" + data +
                ", prepay_id='" + prepay_id + '\'' +
                ", body='" + body + '\'' +
                ", merNo='" + merNo + '\'' +
                ", order_no='" + order_no + '\'' +
                ", status='" + status + '\'' +
                ", result='" + result + '\'' +
                ", resultState='" + resultState + '\'' +
                ", error_code='" + error_code + '\'' +
                ", day=" + day +
                '}';
    }

    /**
     * Static, so instances are made without an enclosing Resp. account and appname are typed
     * Object, so callers must check their runtime type before use; id is an int that defaults to
     * 0.
     */
    public static class DataBean {
        private String title;
        private String createtime;
        private Object account;
        private String contents;
        private Object appname;
        private int id;

        public Object getAccount() {
            return account;
        }

        public Object getAppname() {
            return appname;
        }

        public String getContents() {
            return contents;
        }

        public String getCreatetime() {
            return createtime;
        }

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public void setAccount(Object account) {
            this.account = account;
        }

        public void setAppname(Object appname) {
            this.appname = appname;
        }

        public void setContents(String contents) {
            this.contents = contents;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
