package com.galbefen.graphic.mvp.model;

import android.app.Application;

import com.google.gson.e_2;
import com.jess.arms.c.k;

// 创建 PayModel 实例, 并注入 Gson 与 Application
public final class PayModelFactory implements c.b.b_2<PayModel> {
  private final d.a.a_2<k> repositoryManagerProvider;
  private final d.a.a_2<e_2> gsonProvider;
  private final d.a.a_2<Application> applicationProvider;

  public PayModelFactory(d.a.a_2<k> repositoryManagerProvider, d.a.a_2<e_2> gsonProvider,
      d.a.a_2<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  public static PayModelFactory create(d.a.a_2<k> repositoryManagerProvider, d.a.a_2<e_2> gsonProvider,
      d.a.a_2<Application> applicationProvider) {
    return new PayModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  @Override
  public PayModel get() {
    // The model exists before it has gson or application, so nothing in the PayModel constructor
    // may use those fields.
    PayModel model = new PayModel(repositoryManagerProvider.get());
    // get() calls the providers each time, so every call creates a separate PayModel.
    PayModelMembersInjector.injectGson(model, gsonProvider.get());
    PayModelMembersInjector.injectApplication(model, applicationProvider.get());
    return model;
  }
}
