/*
 * Creates a new MemberModel on each get from three stored providers. The repository manager goes
 * to the constructor, and Gson and application are set on the fields afterward. The static create
 * is equivalent to the constructor, and no provider is read until get runs.
 */
package com.galbefen.graphic.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;
import javax.inject.Provider;

// 创建 MemberModel 实例, 并注入 Gson 与 Application
public final class MemberModelFactory implements Factory<MemberModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;
  private final Provider<Gson> gsonProvider;
  private final Provider<Application> applicationProvider;

  public MemberModelFactory(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  public static MemberModelFactory create(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new MemberModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  @Override
  public MemberModel get() {
    // The constructor runs first and the other two values are stored after it. getVipPrices reads
    // neither, so it works even if those providers return null.
    MemberModel model = new MemberModel(repositoryManagerProvider.get());
    model.gson = gsonProvider.get();
    model.application = applicationProvider.get();
    return model;
  }
}
