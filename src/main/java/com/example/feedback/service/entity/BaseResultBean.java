/*
 * Generic envelope Gson fills from each response; SuggestListActivity reads data only when
 * isIssucc is true, and msg otherwise.
 */
package com.example.feedback.service.entity;

/**
 * Every answer of the feedback server: {"issucc":bool,"msg":string,"data":...}.
 */
public class BaseResultBean<T> {

    /**
     * Gson leaves a missing boolean field false, so an absent flag reads as failure.
     */
    private boolean issucc;
    private String msg;
    private T data;

    public boolean isIssucc() {
        return issucc;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
