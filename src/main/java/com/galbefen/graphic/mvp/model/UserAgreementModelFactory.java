package com.galbefen.graphic.mvp.model;

import android.app.Application;

import com.google.gson.e_2;
import com.jess.arms.c.k;

// 创建 userAgreementModel 实例, 并注入 Gson 与 Application
public final class UserAgreementModelFactory implements c.b.b_2<userAgreementModel> {
  private final d.a.a_2<k> repositoryManagerProvider;
  private final d.a.a_2<e_2> gsonProvider;
  private final d.a.a_2<Application> applicationProvider;

  public UserAgreementModelFactory(d.a.a_2<k> repositoryManagerProvider, d.a.a_2<e_2> gsonProvider,
      d.a.a_2<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  public static UserAgreementModelFactory create(d.a.a_2<k> repositoryManagerProvider, d.a.a_2<e_2> gsonProvider,
      d.a.a_2<Application> applicationProvider) {
    return new UserAgreementModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  @Override
  public userAgreementModel get() {
    // The model is built with the repository manager first, and the fields are set afterwards, so
    // its constructor must not read gson or application.
    userAgreementModel model = new userAgreementModel(repositoryManagerProvider.get());
    // Each get() asks the providers again, so every call returns a new model, and the Gson and
    // Application are whatever the providers hand out at that moment.
    UserAgreementModelMembersInjector.injectGson(model, gsonProvider.get());
    UserAgreementModelMembersInjector.injectApplication(model, applicationProvider.get());
    return model;
  }
}
