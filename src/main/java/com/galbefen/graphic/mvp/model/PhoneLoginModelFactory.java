/*
 * Assembles PhoneLoginModel instances. get() creates a fresh model from the repository manager
 * provider, then fills its gson and application fields via PhoneLoginModelMembersInjector, reading
 * each provider once per call.
 */
package com.galbefen.graphic.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;
import javax.inject.Provider;

// 创建 PhoneLoginModel 实例, 并注入 Gson 与 Application
public final class PhoneLoginModelFactory implements Factory<PhoneLoginModel> {
  /**
   * The three providers are fixed at construction and read again on every get(), so the model
   * receives whatever they hand out at that moment.
   */
  private final Provider<IRepositoryManager> repositoryManagerProvider;
  private final Provider<Gson> gsonProvider;
  private final Provider<Application> applicationProvider;

  public PhoneLoginModelFactory(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  public static PhoneLoginModelFactory create(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new PhoneLoginModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  @Override
  public PhoneLoginModel get() {
    // The repository manager is the only constructor argument; the other two dependencies arrive
    // afterwards.
    PhoneLoginModel model = new PhoneLoginModel(repositoryManagerProvider.get());
    PhoneLoginModelMembersInjector.injectGson(model, gsonProvider.get());
    PhoneLoginModelMembersInjector.injectApplication(model, applicationProvider.get());
    return model;
  }
}
