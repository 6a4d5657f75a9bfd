/*
 * Dagger factory for WordListModel. The constructor stores providers for the repository manager,
 * Gson and Application. get() then builds a new model from the repository manager and sets its
 * gson and application fields by direct package access. Both fields are assigned on every get(),
 * so they hold whatever the providers return, including null.
 */
package com.galbefen.graphic.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

import dagger.internal.Factory;

// 创建 WordListModel 实例, 并注入 Gson 与 Application
public final class WordListModelFactory implements Factory<WordListModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;
  private final Provider<Gson> gsonProvider;
  private final Provider<Application> applicationProvider;

  public WordListModelFactory(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  public static WordListModelFactory create(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new WordListModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  @Override
  public WordListModel get() {
    WordListModel model = new WordListModel(repositoryManagerProvider.get());
    model.gson = gsonProvider.get();
    model.application = applicationProvider.get();
    return model;
  }
}
