package com.galbefen.graphic.di;

import android.app.Application;

import com.galbefen.graphic.di.module.TutorialModule;
import com.galbefen.graphic.mvp.model.TutorialModel;
import com.galbefen.graphic.mvp.model.TutorialModelFactory;
import com.galbefen.graphic.mvp.presenter.TutorialPresenter;
import com.galbefen.graphic.mvp.presenter.TutorialPresenterFactory;
import com.galbefen.graphic.mvp.ui.activity.TutorialActivity;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds the object graph for the tutorial screen from an app-level component and a
 * TutorialModule; both inputs are required.
 */
public final class TutorialComponentImpl implements TutorialComponent {
  private d.a.a_2<TutorialModel> tutorialModelProvider;

  private d.a.a_2<TutorialModule> tutorialModule;

  private d.a.a_2<RxErrorHandler> rxErrorHandlerProvider;

  private d.a.a_2<Application> applicationProvider;

  private d.a.a_2<com.jess.arms.b.e.b_2> repositoryManagerProvider;

  private d.a.a_2<com.jess.arms.c.f> imageLoaderProvider;

  private d.a.a_2<com.jess.arms.c.k> appManagerProvider;

  private d.a.a_2<com.google.gson.e_2> gsonProvider;

  private d.a.a_2<TutorialPresenter> tutorialPresenterProvider;

  private TutorialComponentImpl(
      com.jess.arms.a.a.a_2 appComponent, TutorialModule tutorialModule) {

    initialize(appComponent, tutorialModule);

  }

  public static TutorialComponent.Builder builder() {
    return new Builder();
  }


  @SuppressWarnings("unchecked")
  private void initialize(final com.jess.arms.a.a.a_2 appComponent, final TutorialModule tutorialModule) {
    // The app manager, Gson and application providers come first because the model factory takes
    // them.
    this.appManagerProvider = new AppManagerProvider(appComponent);
    this.gsonProvider = new GsonProvider(appComponent);
    this.applicationProvider = new ApplicationProvider(appComponent);
    // c.b.a_2.b keeps one model per component, created on first request.
    this.tutorialModelProvider = c.b.a_2.b(TutorialModelFactory.create(this.appManagerProvider, this.gsonProvider, this.applicationProvider));
    // The module is held as a provider returning the same object on every call.
    this.tutorialModule = c.b.c_2.a(tutorialModule);
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(appComponent);
    this.repositoryManagerProvider = new RepositoryManagerProvider(appComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(appComponent);
    // The raw cast only widens the generic type; the presenter is cached like the model, so all
    // injections share one instance.
    this.tutorialPresenterProvider = c.b.a_2.b(TutorialPresenterFactory.create((d.a.a_2) this.tutorialModelProvider, this.tutorialModule, this.rxErrorHandlerProvider, this.applicationProvider, this.repositoryManagerProvider, this.imageLoaderProvider));
  }

  @Override
  public void inject(TutorialActivity activity) {
    injectTutorialActivity(activity);
  }

  /**
   * Gives the activity the component's single presenter; a second injection passes the same one.
   */
  private TutorialActivity injectTutorialActivity(TutorialActivity instance) {
    com.jess.arms.base.b_2.a(instance, tutorialPresenterProvider.get());
    return instance;
  }

  private static final class Builder implements TutorialComponent.Builder {
    private TutorialModule tutorialModule;

    private com.jess.arms.a.a.a_2 appComponent;

    @Override
    public Builder tutorialModule(TutorialModule tutorialModule) {
      // A null module is refused at the setter.
      c.b.d_2.a(tutorialModule);
      this.tutorialModule = tutorialModule;
      return this;
    }

    @Override
    public Builder appComponent(com.jess.arms.a.a.a_2 appComponent) {
      c.b.d_2.a(appComponent);
      this.appComponent = appComponent;
      return this;
    }

    @Override
    public TutorialComponent build() {
      // build refuses to run until both the module and the app component are set.
      c.b.d_2.a(tutorialModule, TutorialModule.class);
      c.b.d_2.a(appComponent, com.jess.arms.a.a.a_2.class);
      return new TutorialComponentImpl(appComponent, tutorialModule);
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
      // Fails on a null from the app component at the moment of lookup, so a missing image loader
      // surfaces before the presenter uses it.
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
