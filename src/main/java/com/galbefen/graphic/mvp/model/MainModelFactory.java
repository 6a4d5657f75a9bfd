/*
 * Supplies MainModel to Dagger. Each get reads all three providers once, passes the repository
 * manager to the constructor, and then assigns Gson and application. Every call yields a new
 * model, and create just wraps the constructor.
 */
package com.galbefen.graphic.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;
import javax.inject.Provider;

// 创建 MainModel 实例, 并注入 Gson 与 Application
public final class MainModelFactory implements Factory<MainModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;
  private final Provider<Gson> gsonProvider;
  private final Provider<Application> applicationProvider;

  public MainModelFactory(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  public static MainModelFactory create(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new MainModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  @Override
  public MainModel get() {
    // None of MainModel's methods read the two fields set below; they rely only on the repository
    // manager passed here.
    MainModel model = new MainModel(repositoryManagerProvider.get());
    model.gson = gsonProvider.get();
    model.application = applicationProvider.get();
    return model;
  }
}
