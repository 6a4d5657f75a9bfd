/*
 * Gson-filled thread exposed only through getters. SuggestListActivity binds title, content, time
 * and replies into a list row, and passes id to the add screen.
 */
package com.example.feedback.service.entity;

import java.util.List;

/**
 * One feedback thread with its replies.
 */
public class SuggestBean {

    /**
     * Reads as 0 when the response omits it.
     */
    private int id;
    private String title;
    private String content;
    private String time;
    /**
     * Null when the server omits it; the list row checks for that before adding reply views.
     */
    private List<ReplyBean> replies;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getTime() {
        return time;
    }

    public List<ReplyBean> getReplies() {
        return replies;
    }

    /**
     * A reply holds only text and time, which the list row joins through the suggest_reply string
     * resource.
     */
    public static class ReplyBean {

        private String content;
        private String time;

        public String getContent() {
            return content;
        }

        public String getTime() {
            return time;
        }
    }
}
