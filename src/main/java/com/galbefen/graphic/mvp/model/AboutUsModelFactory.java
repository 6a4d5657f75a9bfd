/*
 * Holds three providers and reads none of them until get is called. Each get builds a new model
 * from the repository manager, then sets its Gson and application fields. The static create only
 * forwards to the constructor.
 */
package com.galbefen.graphic.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;
import javax.inject.Provider;

// 创建 AboutUsModel 实例, 并注入 Gson 与 Application
public final class AboutUsModelFactory implements Factory<AboutUsModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;
  private final Provider<Gson> gsonProvider;
  private final Provider<Application> applicationProvider;

  public AboutUsModelFactory(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  public static AboutUsModelFactory create(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new AboutUsModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  @Override
  public AboutUsModel get() {
    // The two fields are assigned after construction, so the model's constructor cannot see them.
    // A provider that returns null leaves that field null.
    AboutUsModel model = new AboutUsModel(repositoryManagerProvider.get());
    model.gson = gsonProvider.get();
    model.application = applicationProvider.get();
    return model;
  }
}
