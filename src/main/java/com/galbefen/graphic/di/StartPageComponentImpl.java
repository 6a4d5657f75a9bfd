package com.galbefen.graphic.di;

import android.app.Application;

import com.galbefen.graphic.di.module.StartPageModule;
import com.galbefen.graphic.mvp.model.StartPageModel;
import com.galbefen.graphic.mvp.model.StartPageModelFactory;
import com.galbefen.graphic.mvp.presenter.StartPagePresenter;
import com.galbefen.graphic.mvp.presenter.StartPagePresenterFactory;
import com.galbefen.graphic.mvp.ui.activity.StartPageActivity;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds the object graph for the start page from an app-level component and a StartPageModule;
 * both inputs are required.
 */
public final class StartPageComponentImpl implements StartPageComponent {
  private d.a.a_2<StartPageModel> startPageModelProvider;

  private d.a.a_2<StartPageModule> startPageModule;

  private d.a.a_2<RxErrorHandler> rxErrorHandlerProvider;

  private d.a.a_2<Application> applicationProvider;

  private d.a.a_2<com.jess.arms.b.e.b_2> repositoryManagerProvider;

  private d.a.a_2<com.jess.arms.c.f> imageLoaderProvider;

  private d.a.a_2<com.jess.arms.c.k> appManagerProvider;

  private d.a.a_2<com.google.gson.e_2> gsonProvider;

  private d.a.a_2<StartPagePresenter> startPagePresenterProvider;

  private StartPageComponentImpl(
      com.jess.arms.a.a.a_2 appComponent, StartPageModule startPageModule) {

    initialize(appComponent, startPageModule);

  }

  public static StartPageComponent.Builder builder() {
    return new Builder();
  }


  @SuppressWarnings("unchecked")
  private void initialize(final com.jess.arms.a.a.a_2 appComponent, final StartPageModule startPageModule) {
    // These three providers feed the model factory and so are created before the model provider.
    this.appManagerProvider = new AppManagerProvider(appComponent);
    this.gsonProvider = new GsonProvider(appComponent);
    this.applicationProvider = new ApplicationProvider(appComponent);
    // Wrapped by c.b.a_2.b, the model is created at most once for this component and then reused.
    this.startPageModelProvider = c.b.a_2.b(StartPageModelFactory.create(this.appManagerProvider, this.gsonProvider, this.applicationProvider));
    // The module is held as a provider that always returns the same instance.
    this.startPageModule = c.b.c_2.a(startPageModule);
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(appComponent);
    this.repositoryManagerProvider = new RepositoryManagerProvider(appComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(appComponent);
    // The raw cast only adapts the generic type; the presenter is also created once per component
    // and shared by every injection.
    this.startPagePresenterProvider = c.b.a_2.b(StartPagePresenterFactory.create((d.a.a_2) this.startPageModelProvider, this.startPageModule, this.rxErrorHandlerProvider, this.applicationProvider, this.repositoryManagerProvider, this.imageLoaderProvider));
  }

  @Override
  public void inject(StartPageActivity activity) {
    injectStartPageActivity(activity);
  }

  /**
   * Hands the component's single presenter to the activity; repeated injection reuses it.
   */
  private StartPageActivity injectStartPageActivity(StartPageActivity instance) {
    com.jess.arms.base.b_2.a(instance, startPagePresenterProvider.get());
    return instance;
  }

  private static final class Builder implements StartPageComponent.Builder {
    private StartPageModule startPageModule;

    private com.jess.arms.a.a.a_2 appComponent;

    @Override
    public Builder startPageModule(StartPageModule startPageModule) {
      // Null is rejected as soon as the module is supplied.
      c.b.d_2.a(startPageModule);
      this.startPageModule = startPageModule;
      return this;
    }

    @Override
    public Builder appComponent(com.jess.arms.a.a.a_2 appComponent) {
      c.b.d_2.a(appComponent);
      this.appComponent = appComponent;
      return this;
    }

    @Override
    public StartPageComponent build() {
      // Both inputs must have been set before build, otherwise no component is created.
      c.b.d_2.a(startPageModule, StartPageModule.class);
      c.b.d_2.a(appComponent, com.jess.arms.a.a.a_2.class);
      return new StartPageComponentImpl(appComponent, startPageModule);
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
      // A null from the app component fails here, when the value is first requested, instead of
      // reaching the presenter.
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
