package com.galbefen.graphic.mvp.model;

import android.app.Application;

import com.google.gson.e_2;
import com.jess.arms.c.k;

// 创建 PhoneLoginModel 实例, 并注入 Gson 与 Application
public final class PhoneLoginModelFactory implements c.b.b_2<PhoneLoginModel> {
  private final d.a.a_2<k> repositoryManagerProvider;
  private final d.a.a_2<e_2> gsonProvider;
  private final d.a.a_2<Application> applicationProvider;

  public PhoneLoginModelFactory(d.a.a_2<k> repositoryManagerProvider, d.a.a_2<e_2> gsonProvider,
      d.a.a_2<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  public static PhoneLoginModelFactory create(d.a.a_2<k> repositoryManagerProvider, d.a.a_2<e_2> gsonProvider,
      d.a.a_2<Application> applicationProvider) {
    return new PhoneLoginModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  @Override
  public PhoneLoginModel get() {
    // The constructor gets only the repository manager, and gson and application are set after it
    // returns, so the constructor must not use them.
    PhoneLoginModel model = new PhoneLoginModel(repositoryManagerProvider.get());
    // The providers are called again on each get(), so every PhoneLoginModel is a new instance.
    PhoneLoginModelMembersInjector.injectGson(model, gsonProvider.get());
    PhoneLoginModelMembersInjector.injectApplication(model, applicationProvider.get());
    return model;
  }
}
