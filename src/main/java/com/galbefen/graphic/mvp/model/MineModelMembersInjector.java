/*
 * Static helpers that assign a Gson and an Application straight into a MineModel's fields;
 * MineModelFactory calls both right after constructing the model.
 */
package com.galbefen.graphic.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

// 给类中的成员 (通常是成员变量) 注入依赖
public final class MineModelMembersInjector {

  public static void injectGson(MineModel instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectApplication(MineModel instance, Application application) {
    instance.application = application;
  }
}
