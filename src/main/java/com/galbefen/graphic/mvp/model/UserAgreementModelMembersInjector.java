package com.galbefen.graphic.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

// 给类中的成员 (通常是成员变量) 注入依赖
public final class UserAgreementModelMembersInjector {

  /**
   * The field is written directly, so it must stay package-visible in UserAgreementModel or this
   * will not compile.
   */
  public static void injectGson(UserAgreementModel instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectApplication(UserAgreementModel instance, Application application) {
    instance.application = application;
  }
}
