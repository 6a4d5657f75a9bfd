/*
 * Creates a new TutorialModel each time get() is called and never reuses one. It asks the
 * repository-manager provider for the constructor argument, then writes the gson and application
 * fields from their providers, in that order, before returning. The static create() is a plain
 * wrapper around the constructor, and no provider is touched until get() runs.
 */
package com.galbefen.graphic.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;
import javax.inject.Provider;

// 创建 TutorialModel 实例, 并注入 Gson 与 Application
public final class TutorialModelFactory implements Factory<TutorialModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;
  private final Provider<Gson> gsonProvider;
  private final Provider<Application> applicationProvider;

  public TutorialModelFactory(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  public static TutorialModelFactory create(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new TutorialModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  @Override
  public TutorialModel get() {
    TutorialModel model = new TutorialModel(repositoryManagerProvider.get());
    model.gson = gsonProvider.get();
    model.application = applicationProvider.get();
    return model;
  }
}
