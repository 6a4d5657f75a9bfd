/*
 * Dagger factory that builds a SettingManyModel on each get(). It holds three providers and
 * constructs the model with the repository manager. It then assigns the package-visible gson and
 * application fields directly, which works because the factory is in the same package as the
 * model. Providers are queried at get() time, not in the constructor, so each model receives
 * whatever they supply at that moment.
 */
package com.galbefen.graphic.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;
import javax.inject.Provider;

// 创建 SettingManyModel 实例, 并注入 Gson 与 Application
public final class SettingManyModelFactory implements Factory<SettingManyModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;
  private final Provider<Gson> gsonProvider;
  private final Provider<Application> applicationProvider;

  public SettingManyModelFactory(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  public static SettingManyModelFactory create(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new SettingManyModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  @Override
  public SettingManyModel get() {
    SettingManyModel model = new SettingManyModel(repositoryManagerProvider.get());
    model.gson = gsonProvider.get();
    model.application = applicationProvider.get();
    return model;
  }
}
