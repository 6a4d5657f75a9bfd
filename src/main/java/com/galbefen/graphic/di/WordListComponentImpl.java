package com.galbefen.graphic.di;

import android.app.Application;

import com.galbefen.graphic.di.module.WordListModule;
import com.galbefen.graphic.mvp.model.WordListModel;
import com.galbefen.graphic.mvp.model.WordListModelFactory;
import com.galbefen.graphic.mvp.presenter.WordListPresenter;
import com.galbefen.graphic.mvp.presenter.WordListPresenterFactory;
import com.galbefen.graphic.mvp.ui.activity.WordListActivity;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds the object graph for the word list screen from an app-level component and a
 * WordListModule; both inputs are required.
 */
public final class WordListComponentImpl implements WordListComponent {
  private d.a.a_2<WordListModel> wordListModelProvider;

  private d.a.a_2<WordListModule> wordListModule;

  private d.a.a_2<RxErrorHandler> rxErrorHandlerProvider;

  private d.a.a_2<Application> applicationProvider;

  private d.a.a_2<com.jess.arms.b.e.b_2> repositoryManagerProvider;

  private d.a.a_2<com.jess.arms.c.f> imageLoaderProvider;

  private d.a.a_2<com.jess.arms.c.k> appManagerProvider;

  private d.a.a_2<com.google.gson.e_2> gsonProvider;

  private d.a.a_2<WordListPresenter> wordListPresenterProvider;

  private WordListComponentImpl(
      com.jess.arms.a.a.a_2 appComponent, WordListModule wordListModule) {

    initialize(appComponent, wordListModule);

  }

  /**
   * This builder type is WordListComponentBuilder, and its module setter is named module rather
   * than after the module type.
   */
  public static WordListComponent.WordListComponentBuilder builder() {
    return new Builder();
  }


  @SuppressWarnings("unchecked")
  private void initialize(final com.jess.arms.a.a.a_2 appComponent, final WordListModule wordListModule) {
    // These three providers are the model factory's inputs and must exist before the model
    // provider is built.
    this.appManagerProvider = new AppManagerProvider(appComponent);
    this.gsonProvider = new GsonProvider(appComponent);
    this.applicationProvider = new ApplicationProvider(appComponent);
    // c.b.a_2.b makes the model a single instance per component, created lazily.
    this.wordListModelProvider = c.b.a_2.b(WordListModelFactory.create(this.appManagerProvider, this.gsonProvider, this.applicationProvider));
    // The module is held as a provider that always hands back the same instance.
    this.wordListModule = c.b.c_2.a(wordListModule);
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(appComponent);
    this.repositoryManagerProvider = new RepositoryManagerProvider(appComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(appComponent);
    // The raw cast only adapts the generic type; the presenter is cached too, so every injection
    // receives the same presenter.
    this.wordListPresenterProvider = c.b.a_2.b(WordListPresenterFactory.create((d.a.a_2) this.wordListModelProvider, this.wordListModule, this.rxErrorHandlerProvider, this.applicationProvider, this.repositoryManagerProvider, this.imageLoaderProvider));
  }

  @Override
  public void inject(WordListActivity activity) {
    injectWordListActivity(activity);
  }

  /**
   * Passes the component's one presenter to the activity; injecting again reuses it.
   */
  private WordListActivity injectWordListActivity(WordListActivity instance) {
    com.jess.arms.base.b_2.a(instance, wordListPresenterProvider.get());
    return instance;
  }

  private static final class Builder implements WordListComponent.WordListComponentBuilder {
    private WordListModule wordListModule;

    private com.jess.arms.a.a.a_2 appComponent;

    @Override
    public Builder module(WordListModule wordListModule) {
      // Null is rejected as soon as the module is supplied.
      c.b.d_2.a(wordListModule);
      this.wordListModule = wordListModule;
      return this;
    }

    @Override
    public Builder appComponent(com.jess.arms.a.a.a_2 appComponent) {
      c.b.d_2.a(appComponent);
      this.appComponent = appComponent;
      return this;
    }

    @Override
    public WordListComponent build() {
      // Both inputs are checked before construction, so build never yields a component with a
      // missing dependency.
      c.b.d_2.a(wordListModule, WordListModule.class);
      c.b.d_2.a(appComponent, com.jess.arms.a.a.a_2.class);
      return new WordListComponentImpl(appComponent, wordListModule);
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
      // A null returned by the app component is caught here on first request rather than passed
      // into the model or presenter.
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
