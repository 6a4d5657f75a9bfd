/*
 * Produces CameraModel instances from three providers. Get calls the repository-manager provider
 * for the constructor, then the Gson and application providers for the two package-private fields.
 * Nothing is cached, so every get returns a new model.
 */
package com.galbefen.graphic.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

import dagger.internal.Factory;

// 创建 CameraModel 实例, 并注入 Gson 与 Application
public final class CameraModelFactory implements Factory<CameraModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;
  private final Provider<Gson> gsonProvider;
  private final Provider<Application> applicationProvider;

  public CameraModelFactory(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  public static CameraModelFactory create(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new CameraModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  @Override
  public CameraModel get() {
    // The constructor receives only the repository manager. The other two values are assigned
    // afterward, so the model's constructor cannot rely on them.
    CameraModel model = new CameraModel(repositoryManagerProvider.get());
    model.gson = gsonProvider.get();
    model.application = applicationProvider.get();
    return model;
  }
}
