/*
 * Creates PictureLiteracyModel objects on demand. get() constructs one with the provided
 * repository manager, then uses PictureLiteracyModelMembersInjector to set its Gson and then its
 * Application, and returns it.
 */
package com.galbefen.graphic.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

import dagger.internal.Factory;

// 创建 PictureLiteracyModel 实例, 并注入 Gson 与 Application
public final class PictureLiteracyModelFactory implements Factory<PictureLiteracyModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;
  private final Provider<Gson> gsonProvider;
  private final Provider<Application> applicationProvider;

  public PictureLiteracyModelFactory(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Equivalent to calling the constructor; nothing is cached, and each factory keeps its own
   * provider references.
   */
  public static PictureLiteracyModelFactory create(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new PictureLiteracyModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  @Override
  public PictureLiteracyModel get() {
    // Builds a new model per call, so two get() calls never share an instance; its gson and
    // application fields stay unset until the next two lines run.
    PictureLiteracyModel model = new PictureLiteracyModel(repositoryManagerProvider.get());
    PictureLiteracyModelMembersInjector.injectGson(model, gsonProvider.get());
    PictureLiteracyModelMembersInjector.injectApplication(model, applicationProvider.get());
    return model;
  }
}
