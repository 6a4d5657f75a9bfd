package com.galbefen.graphic.mvp.model;

import android.app.Application;

import com.google.gson.e_2;
import com.jess.arms.c.k;

// 创建 MineModel 实例, 并注入 Gson 与 Application
public final class MineModelFactory implements c.b.b_2<MineModel> {
  private final d.a.a_2<k> repositoryManagerProvider;
  private final d.a.a_2<e_2> gsonProvider;
  private final d.a.a_2<Application> applicationProvider;

  public MineModelFactory(d.a.a_2<k> repositoryManagerProvider, d.a.a_2<e_2> gsonProvider,
      d.a.a_2<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  public static MineModelFactory create(d.a.a_2<k> repositoryManagerProvider, d.a.a_2<e_2> gsonProvider,
      d.a.a_2<Application> applicationProvider) {
    return new MineModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  @Override
  public MineModel get() {
    // The constructor only receives the repository manager, so gson and application are still null
    // until the two inject calls below have run.
    MineModel model = new MineModel(repositoryManagerProvider.get());
    // Each call asks the providers again, so the model is new every time and is not cached here.
    MineModelMembersInjector.injectGson(model, gsonProvider.get());
    MineModelMembersInjector.injectApplication(model, applicationProvider.get());
    return model;
  }
}
