/*
 * Declares the feedback server's three form-encoded POST endpoints for Retrofit. Each returns an
 * Observable of the common result envelope; only the list call types its data, as a list of
 * threads.
 */
package com.example.feedback.service;

import com.example.feedback.service.entity.BaseResultBean;
import com.example.feedback.service.entity.SuggestBean;

import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Endpoints of the feedback server.
 */
public interface ApiService {

    /**
     * New thread: content, userid, username, title, appname.
     */
    @FormUrlEncoded
    @POST("api/feedback.add")
    Observable<BaseResultBean> addFeedback(@FieldMap Map<String, String> params);

    /**
     * Reply to a thread: content, feedbackid.
     */
    @FormUrlEncoded
    @POST("api/feedback.reply")
    Observable<BaseResultBean> addFeedbackReply(@FieldMap Map<String, String> params);

    /**
     * Lists one user's threads within one app; SuggestListActivity passes Contains.ACCOUNT and
     * Contains.APPNAME.
     */
    @FormUrlEncoded
    @POST("api/feedback.list")
    Observable<BaseResultBean<List<SuggestBean>>> getFeedbackList(@Field("userid") String userId, @Field("appname") String appName);
}
