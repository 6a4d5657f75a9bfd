/*
 * Writes the given Gson and Application into a PayModel's fields with no checks;
 * PayModelFactory.get() invokes both after building the object.
 */
package com.galbefen.graphic.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

// 给类中的成员 (通常是成员变量) 注入依赖
public final class PayModelMembersInjector {

  public static void injectGson(PayModel instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectApplication(PayModel instance, Application application) {
    instance.application = application;
  }
}
