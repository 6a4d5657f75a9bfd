/*
 * Supplies UserAgreementModel instances. Each get() call builds a new model with the repository
 * manager from its provider, then passes the Gson and Application providers' values to
 * UserAgreementModelMembersInjector, which fills the model's package-private fields.
 */
package com.galbefen.graphic.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;
import javax.inject.Provider;

// 创建 UserAgreementModel 实例, 并注入 Gson 与 Application
public final class UserAgreementModelFactory implements Factory<UserAgreementModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;
  private final Provider<Gson> gsonProvider;
  private final Provider<Application> applicationProvider;

  public UserAgreementModelFactory(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Static counterpart of the constructor; it only wraps the three providers and resolves none of
   * them.
   */
  public static UserAgreementModelFactory create(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new UserAgreementModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  @Override
  public UserAgreementModel get() {
    UserAgreementModel model = new UserAgreementModel(repositoryManagerProvider.get());
    // Until this line and the next have run, the new model's gson and application are still null,
    // because UserAgreementModel declares them without initial values.
    UserAgreementModelMembersInjector.injectGson(model, gsonProvider.get());
    UserAgreementModelMembersInjector.injectApplication(model, applicationProvider.get());
    return model;
  }
}
