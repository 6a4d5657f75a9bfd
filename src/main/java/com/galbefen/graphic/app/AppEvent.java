/*
 * Carries an int event type over EventBus; the four constants name the known kinds, and type is
 * final, so an event never changes after it is posted.
 */
package com.galbefen.graphic.app;

/**
 * EventBus 上发送的应用事件
 */
public class AppEvent {
    public static final int LOGIN = 1;
    public static final int PAY_SUCCESS = 2;
    public static final int REFRESH_USER_INFO = 3;
    public static final int USER_STATE_CHANGED = 4;

    private final int type;

    public AppEvent(int type) {
        this.type = type;
    }
}
