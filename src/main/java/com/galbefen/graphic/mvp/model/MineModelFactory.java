/*
 * Builds MineModel objects for dependency injection. Each get() call reads all three stored
 * providers. The repository manager goes into the MineModel constructor, and the Gson and
 * Application values are then written through MineModelMembersInjector before the object is
 * returned.
 */
package com.galbefen.graphic.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;
import javax.inject.Provider;

// 创建 MineModel 实例, 并注入 Gson 与 Application
public final class MineModelFactory implements Factory<MineModel> {
  /**
   * Kept as providers rather than values, so nothing is resolved until get() runs.
   */
  private final Provider<IRepositoryManager> repositoryManagerProvider;
  private final Provider<Gson> gsonProvider;
  private final Provider<Application> applicationProvider;

  public MineModelFactory(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Static entry point that does the same as the public constructor; both just keep the providers.
   */
  public static MineModelFactory create(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new MineModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  @Override
  public MineModel get() {
    MineModel model = new MineModel(repositoryManagerProvider.get());
    // Field injection happens only after construction, so the constructor runs before gson and
    // application are set by this method.
    MineModelMembersInjector.injectGson(model, gsonProvider.get());
    MineModelMembersInjector.injectApplication(model, applicationProvider.get());
    return model;
  }
}
