/*
 * Produces a new PayModel on each get() call. It pulls a repository manager, a Gson and an
 * Application from its providers, passes the first to the PayModel constructor and sets the other
 * two through PayModelMembersInjector.
 */
package com.galbefen.graphic.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;
import javax.inject.Provider;

// 创建 PayModel 实例, 并注入 Gson 与 Application
public final class PayModelFactory implements Factory<PayModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;
  private final Provider<Gson> gsonProvider;
  private final Provider<Application> applicationProvider;

  public PayModelFactory(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  public static PayModelFactory create(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new PayModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  @Override
  public PayModel get() {
    PayModel model = new PayModel(repositoryManagerProvider.get());
    // Runs after the constructor returns, so gson and application are set only once get() has
    // finished these two calls.
    PayModelMembersInjector.injectGson(model, gsonProvider.get());
    PayModelMembersInjector.injectApplication(model, applicationProvider.get());
    return model;
  }
}
