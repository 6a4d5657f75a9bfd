/*
 * Supplies StartPageActivity with its presenter by assembling Dagger providers around an
 * AppComponent and a StartPageView. Builder gathers the two inputs and build passes them to the
 * constructor, which runs initialize once to set every provider field. Providers that forward to
 * the AppComponent feed the model factory and the presenter factory, and DoubleCheck wraps both
 * factories so each object is made once. inject pulls the presenter from its provider and assigns
 * it to the activity.
 */
package com.galbefen.graphic.di;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.galbefen.graphic.arch.contract.StartPageView;
import com.galbefen.graphic.mvp.model.StartPageModel;
import com.galbefen.graphic.mvp.model.StartPageModelFactory;
import com.galbefen.graphic.mvp.presenter.StartPagePresenter;
import com.galbefen.graphic.mvp.presenter.StartPagePresenterFactory;
import com.galbefen.graphic.mvp.ui.activity.StartPageActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds the object graph for the start page from an app-level component and a StartPageView;
 * both inputs are required.
 */
public final class StartPageComponentImpl implements StartPageComponent {
  /**
   * These fields start null and are filled by initialize during construction; nothing assigns them
   * afterwards.
   */
  private Provider<StartPageModel> startPageModelProvider;

  private Provider<StartPageView> startPageViewProvider;

  private Provider<RxErrorHandler> errorHandlerProvider;

  private Provider<Application> applicationProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<StartPagePresenter> startPagePresenterProvider;

  /**
   * Reachable only from Builder.build, after both arguments have passed the builder's checks.
   */
  private StartPageComponentImpl(
      AppComponent appComponent, StartPageView startPageView) {

    initialize(appComponent, startPageView);

  }

  /**
   * Returns a fresh Builder per call, so separate builds do not share inputs.
   */
  public static StartPageComponent.Builder builder() {
    return new Builder();
  }


  /**
   * The annotation covers the raw Provider cast handed to the presenter factory below.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final AppComponent appComponent, final StartPageView startPageView) {
    // Order matters here: the repository, Gson and application adapters must exist before the
    // model factory is created from those fields.
    this.repositoryManagerProvider = new RepositoryManagerProvider(appComponent);
    this.gsonProvider = new GsonProvider(appComponent);
    this.applicationProvider = new ApplicationProvider(appComponent);
    // Wrapped by DoubleCheck.provider, the model is created at most once for this component and then reused.
    this.startPageModelProvider = DoubleCheck.provider(StartPageModelFactory.create(this.repositoryManagerProvider, this.gsonProvider, this.applicationProvider));
    // The view is held as a provider that always returns the same instance.
    this.startPageViewProvider = InstanceFactory.create(startPageView);
    this.errorHandlerProvider = new ErrorHandlerProvider(appComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(appComponent);
    this.appManagerProvider = new AppManagerProvider(appComponent);
    // The presenter factory takes the model, the view and four AppComponent-backed providers;
    // DoubleCheck then keeps one presenter for this component, created on its first request.
    this.startPagePresenterProvider = DoubleCheck.provider(StartPagePresenterFactory.create((Provider) this.startPageModelProvider, this.startPageViewProvider, this.errorHandlerProvider, this.applicationProvider, this.imageLoaderProvider, this.appManagerProvider));
  }

  @Override
  public void inject(StartPageActivity activity) {
    // Delegates to the member-injection helper, which is where the presenter is actually obtained.
    injectStartPageActivity(activity);
  }

  private StartPageActivity injectStartPageActivity(StartPageActivity instance) {
    // Because the presenter provider is wrapped in DoubleCheck, injecting a second activity
    // through this component gives it the same presenter as the first.
    BaseActivity_MembersInjector.injectMPresenter(instance, startPagePresenterProvider.get());
    return instance;
  }

  /**
   * Collects the view and the app component for build; each setter returns the builder, and a
   * repeated call overwrites the stored value.
   */
  private static final class Builder implements StartPageComponent.Builder {
    private StartPageView startPageView;

    private AppComponent appComponent;

    @Override
    public Builder view(StartPageView startPageView) {
      // Null is rejected as soon as the view is supplied.
      Preconditions.checkNotNull(startPageView);
      this.startPageView = startPageView;
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      // A null app component fails here with NullPointerException instead of surviving until
      // build.
      Preconditions.checkNotNull(appComponent);
      this.appComponent = appComponent;
      return this;
    }

    @Override
    public StartPageComponent build() {
      // If view was never called, this throws IllegalStateException naming StartPageView; the app
      // component is checked next.
      Preconditions.checkBuilderRequirement(startPageView, StartPageView.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new StartPageComponentImpl(appComponent, startPageView);
    }
  }

  /**
   * Each adapter class keeps the AppComponent and looks up one dependency from it on every get().
   */
  private static class AppManagerProvider implements Provider<AppManager> {
    private final AppComponent appComponent;

    AppManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }


    @Override
    public AppManager get() {
      AppManager appManager = appComponent.appManager();
      // Turns a null from appManager() into a NullPointerException carrying this message, raised
      // at get time.
      Preconditions.checkNotNull(appManager, "Cannot return null from a non-@Nullable component method");
      return appManager;
    }
  }

  private static class ImageLoaderProvider implements Provider<ImageLoader> {
    private final AppComponent appComponent;

    ImageLoaderProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }


    @Override
    public ImageLoader get() {
      // No value is stored; every call re-asks the AppComponent for its image loader.
      ImageLoader imageLoader = appComponent.imageLoader();
      Preconditions.checkNotNull(imageLoader, "Cannot return null from a non-@Nullable component method");
      return imageLoader;
    }
  }

  private static class ErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    ErrorHandlerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }


    @Override
    public RxErrorHandler get() {
      RxErrorHandler handler = appComponent.rxErrorHandler();
      Preconditions.checkNotNull(handler, "Cannot return null from a non-@Nullable component method");
      return handler;
    }
  }

  private static class ApplicationProvider implements Provider<Application> {
    private final AppComponent appComponent;

    ApplicationProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }


    @Override
    public Application get() {
      // The application adapter is shared by the model factory and the presenter factory, both
      // built in initialize.
      Application application = appComponent.application();
      Preconditions.checkNotNull(application, "Cannot return null from a non-@Nullable component method");
      return application;
    }
  }

  private static class GsonProvider implements Provider<Gson> {
    private final AppComponent appComponent;

    GsonProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }


    @Override
    public Gson get() {
      Gson gson = appComponent.gson();
      Preconditions.checkNotNull(gson, "Cannot return null from a non-@Nullable component method");
      return gson;
    }
  }

  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }


    @Override
    public IRepositoryManager get() {
      // Used only by the model factory; a null repository manager surfaces when the model is first
      // created, not at build.
      IRepositoryManager repositoryManager = appComponent.repositoryManager();
      Preconditions.checkNotNull(repositoryManager, "Cannot return null from a non-@Nullable component method");
      return repositoryManager;
    }
  }
}
