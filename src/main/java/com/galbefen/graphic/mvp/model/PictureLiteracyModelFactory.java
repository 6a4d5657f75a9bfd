package com.galbefen.graphic.mvp.model;

import android.app.Application;

import com.google.gson.e_2;
import com.jess.arms.c.k;

// 创建 PictureLiteracyModel 实例, 并注入 Gson 与 Application
public final class PictureLiteracyModelFactory implements c.b.b_2<PictureLiteracyModel> {
  private final d.a.a_2<k> repositoryManagerProvider;
  private final d.a.a_2<e_2> gsonProvider;
  private final d.a.a_2<Application> applicationProvider;

  public PictureLiteracyModelFactory(d.a.a_2<k> repositoryManagerProvider, d.a.a_2<e_2> gsonProvider,
      d.a.a_2<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  public static PictureLiteracyModelFactory create(d.a.a_2<k> repositoryManagerProvider, d.a.a_2<e_2> gsonProvider,
      d.a.a_2<Application> applicationProvider) {
    return new PictureLiteracyModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  @Override
  public PictureLiteracyModel get() {
    // The model is created before gson and application are set, so its constructor must not read
    // them.
    PictureLiteracyModel model = new PictureLiteracyModel(repositoryManagerProvider.get());
    // The providers are read on every call, so each get() returns a new PictureLiteracyModel.
    PictureLiteracyModelMembersInjector.injectGson(model, gsonProvider.get());
    PictureLiteracyModelMembersInjector.injectApplication(model, applicationProvider.get());
    return model;
  }
}
