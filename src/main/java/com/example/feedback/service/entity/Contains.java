package com.example.feedback.service.entity;

/**
 * The current user and app, set by FeedbackManager.startSuggestList.
 */
public class Contains {
    /**
     * These static fields are null until something assigns them, and the feedback requests read
     * them on every call.
     */
    public static String NAME;
    public static String ACCOUNT;
    public static String APPNAME;
}
