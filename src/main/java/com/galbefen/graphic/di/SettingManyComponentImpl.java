package com.galbefen.graphic.di;

import android.app.Application;

import com.galbefen.graphic.di.module.SettingManyModule;
import com.galbefen.graphic.mvp.model.SettingManyModel;
import com.galbefen.graphic.mvp.model.SettingManyModelFactory;
import com.galbefen.graphic.mvp.presenter.SettingManyPresenter;
import com.galbefen.graphic.mvp.presenter.SettingManyPresenterFactory;
import com.galbefen.graphic.mvp.ui.activity.SettingManyActivity;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds the object graph for the settings screen from an app-level component and a
 * SettingManyModule; both are required and checked for null at build time.
 */
public final class SettingManyComponentImpl implements SettingManyComponent {
  private d.a.a_2<SettingManyModel> settingManyModelProvider;

  private d.a.a_2<SettingManyModule> settingManyModule;

  private d.a.a_2<RxErrorHandler> rxErrorHandlerProvider;

  private d.a.a_2<Application> applicationProvider;

  private d.a.a_2<com.jess.arms.b.e.b_2> repositoryManagerProvider;

  private d.a.a_2<com.jess.arms.c.f> imageLoaderProvider;

  private d.a.a_2<com.jess.arms.c.k> appManagerProvider;

  private d.a.a_2<com.google.gson.e_2> gsonProvider;

  private d.a.a_2<SettingManyPresenter> settingManyPresenterProvider;

  private SettingManyComponentImpl(
      com.jess.arms.a.a.a_2 appComponent, SettingManyModule settingManyModule) {

    initialize(appComponent, settingManyModule);

  }

  public static SettingManyComponent.Builder builder() {
    return new Builder();
  }


  @SuppressWarnings("unchecked")
  private void initialize(final com.jess.arms.a.a.a_2 appComponent, final SettingManyModule settingManyModule) {
    // The three providers built first are exactly what the model factory reads, so they must be
    // assigned before the model provider is created.
    this.appManagerProvider = new AppManagerProvider(appComponent);
    this.gsonProvider = new GsonProvider(appComponent);
    this.applicationProvider = new ApplicationProvider(appComponent);
    // The model provider is wrapped by c.b.a_2.b, so the model factory runs at most once per
    // component and later reads share that instance.
    this.settingManyModelProvider = c.b.a_2.b(SettingManyModelFactory.create(this.appManagerProvider, this.gsonProvider, this.applicationProvider));
    // The module instance is held as a provider that hands back the same object each time.
    this.settingManyModule = c.b.c_2.a(settingManyModule);
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(appComponent);
    this.repositoryManagerProvider = new RepositoryManagerProvider(appComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(appComponent);
    // The raw cast only widens the generic type so the model provider fits the factory signature;
    // the presenter is wrapped the same way as the model, so one component yields one presenter.
    this.settingManyPresenterProvider = c.b.a_2.b(SettingManyPresenterFactory.create((d.a.a_2) this.settingManyModelProvider, this.settingManyModule, this.rxErrorHandlerProvider, this.applicationProvider, this.repositoryManagerProvider, this.imageLoaderProvider));
  }

  @Override
  public void inject(SettingManyActivity activity) {
    injectSettingManyActivity(activity);
  }

  /**
   * Passes the shared presenter to the activity through c.b.a_2.b's single instance; injecting
   * twice hands the same presenter again.
   */
  private SettingManyActivity injectSettingManyActivity(SettingManyActivity instance) {
    com.jess.arms.base.b_2.a(instance, settingManyPresenterProvider.get());
    return instance;
  }

  private static final class Builder implements SettingManyComponent.Builder {
    private SettingManyModule settingManyModule;

    private com.jess.arms.a.a.a_2 appComponent;

    @Override
    public Builder settingManyModule(SettingManyModule settingManyModule) {
      // A null module is rejected here, at the setter, rather than later at build.
      c.b.d_2.a(settingManyModule);
      this.settingManyModule = settingManyModule;
      return this;
    }

    @Override
    public Builder appComponent(com.jess.arms.a.a.a_2 appComponent) {
      c.b.d_2.a(appComponent);
      this.appComponent = appComponent;
      return this;
    }

    @Override
    public SettingManyComponent build() {
      // build fails if either input was never set, so a half-filled component is never
      // constructed.
      c.b.d_2.a(settingManyModule, SettingManyModule.class);
      c.b.d_2.a(appComponent, com.jess.arms.a.a.a_2.class);
      return new SettingManyComponentImpl(appComponent, settingManyModule);
    }
  }

  private static class ImageLoaderProvider implements d.a.a_2<com.jess.arms.c.f> {
    private final com.jess.arms.a.a.a_2 appComponent;

    ImageLoaderProvider(com.jess.arms.a.a.a_2 appComponent) {
      this.appComponent = appComponent;
    }


    @Override
    public com.jess.arms.c.f get() {
      com.jess.arms.c.f imageLoader = appComponent.f();
      // The app component must not return null; a null here fails at first use rather than being
      // passed on to the model or presenter.
      c.b.d_2.a(imageLoader, "Cannot return null from a non-@Nullable component method");
      return imageLoader;
    }
  }

  private static class RepositoryManagerProvider implements d.a.a_2<com.jess.arms.b.e.b_2> {
    private final com.jess.arms.a.a.a_2 appComponent;

    RepositoryManagerProvider(com.jess.arms.a.a.a_2 appComponent) {
      this.appComponent = appComponent;
    }


    @Override
    public com.jess.arms.b.e.b_2 get() {
      com.jess.arms.b.e.b_2 repositoryManager = appComponent.d();
      c.b.d_2.a(repositoryManager, "Cannot return null from a non-@Nullable component method");
      return repositoryManager;
    }
  }

  private static class RxErrorHandlerProvider implements d.a.a_2<RxErrorHandler> {
    private final com.jess.arms.a.a.a_2 appComponent;

    RxErrorHandlerProvider(com.jess.arms.a.a.a_2 appComponent) {
      this.appComponent = appComponent;
    }


    @Override
    public RxErrorHandler get() {
      RxErrorHandler handler = appComponent.c();
      c.b.d_2.a(handler, "Cannot return null from a non-@Nullable component method");
      return handler;
    }
  }

  private static class ApplicationProvider implements d.a.a_2<Application> {
    private final com.jess.arms.a.a.a_2 appComponent;

    ApplicationProvider(com.jess.arms.a.a.a_2 appComponent) {
      this.appComponent = appComponent;
    }


    @Override
    public Application get() {
      Application application = appComponent.a();
      c.b.d_2.a(application, "Cannot return null from a non-@Nullable component method");
      return application;
    }
  }

  private static class GsonProvider implements d.a.a_2<com.google.gson.e_2> {
    private final com.jess.arms.a.a.a_2 appComponent;

    GsonProvider(com.jess.arms.a.a.a_2 appComponent) {
      this.appComponent = appComponent;
    }


    @Override
    public com.google.gson.e_2 get() {
      com.google.gson.e_2 gson = appComponent.b();
      c.b.d_2.a(gson, "Cannot return null from a non-@Nullable component method");
      return gson;
    }
  }

  private static class AppManagerProvider implements d.a.a_2<com.jess.arms.c.k> {
    private final com.jess.arms.a.a.a_2 appComponent;

    AppManagerProvider(com.jess.arms.a.a.a_2 appComponent) {
      this.appComponent = appComponent;
    }


    @Override
    public com.jess.arms.c.k get() {
      com.jess.arms.c.k appManager = appComponent.h();
      c.b.d_2.a(appManager, "Cannot return null from a non-@Nullable component method");
      return appManager;
    }
  }
}
