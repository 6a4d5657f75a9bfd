/*
 * Stores the caller's user name, account and app name in static fields of Contains, then opens the
 * suggestion list screen. Callers reach it through one shared instance obtained from getInstance.
 */
package com.example.feedback;

import android.content.Context;
import android.content.Intent;

import com.example.feedback.activity.SuggestListActivity;
import com.example.feedback.service.entity.Contains;

public class FeedbackManager {
    /**
     * The holder class is initialised only on the first getInstance call, so the instance is
     * created lazily and just once.
     */
    private static class SingletonHolder {
        private static final FeedbackManager INSTANCE = new FeedbackManager();
    }

    private FeedbackManager(){}

    //获取单例
    public static FeedbackManager getInstance(){
        return SingletonHolder.INSTANCE;
    }

    /**
     * The fields are set before the activity starts because later screens read them from Contains.
     */
    public void startSuggestList(Context context, String name, String account, String appName) {
        Contains.NAME = name;
        Contains.ACCOUNT = account;
        Contains.APPNAME = appName;
        context.startActivity(new Intent(context, SuggestListActivity.class));
    }

}
