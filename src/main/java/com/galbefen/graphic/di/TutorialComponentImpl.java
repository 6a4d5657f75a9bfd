/*
 * Connects TutorialActivity to a presenter built from Dagger providers over an AppComponent and a
 * TutorialView. The Builder checks and stores both inputs, and build constructs the component,
 * whose initialize step wires adapter providers into the model and presenter factories.
 * DoubleCheck wraps both factories so the model and presenter are each made once per component,
 * while the view is held as a fixed instance. inject fetches the presenter and assigns it to the
 * activity.
 */
package com.galbefen.graphic.di;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.galbefen.graphic.arch.contract.TutorialView;
import com.galbefen.graphic.mvp.model.TutorialModel;
import com.galbefen.graphic.mvp.model.TutorialModelFactory;
import com.galbefen.graphic.mvp.presenter.TutorialPresenter;
import com.galbefen.graphic.mvp.presenter.TutorialPresenterFactory;
import com.galbefen.graphic.mvp.ui.activity.TutorialActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds the object graph for the tutorial screen from an app-level component and a
 * TutorialView; both inputs are required.
 */
public final class TutorialComponentImpl implements TutorialComponent {
  /**
   * Set once by initialize while the constructor runs; the fields are not final but nothing
   * reassigns them.
   */
  private Provider<TutorialModel> tutorialModelProvider;

  private Provider<TutorialView> tutorialViewProvider;

  private Provider<RxErrorHandler> errorHandlerProvider;

  private Provider<Application> applicationProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<TutorialPresenter> tutorialPresenterProvider;

  /**
   * Only Builder.build calls this, and it has verified that neither argument is missing.
   */
  private TutorialComponentImpl(
      AppComponent appComponent, TutorialView tutorialView) {

    initialize(appComponent, tutorialView);

  }

  /**
   * Every call yields a separate Builder, so inputs set on one never leak into another build.
   */
  public static TutorialComponent.Builder builder() {
    return new Builder();
  }


  /**
   * Suppresses the unchecked warning caused by the raw Provider cast used for the presenter
   * factory.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final AppComponent appComponent, final TutorialView tutorialView) {
    // These adapters are created before the model factory because it is given these fields; with
    // the order swapped, it would receive null.
    this.repositoryManagerProvider = new RepositoryManagerProvider(appComponent);
    this.gsonProvider = new GsonProvider(appComponent);
    this.applicationProvider = new ApplicationProvider(appComponent);
    // DoubleCheck.provider keeps one model per component, created on first request.
    this.tutorialModelProvider = DoubleCheck.provider(TutorialModelFactory.create(this.repositoryManagerProvider, this.gsonProvider, this.applicationProvider));
    // The view is held as a provider returning the same object on every call.
    this.tutorialViewProvider = InstanceFactory.create(tutorialView);
    this.errorHandlerProvider = new ErrorHandlerProvider(appComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(appComponent);
    this.appManagerProvider = new AppManagerProvider(appComponent);
    // The raw cast passes the model provider regardless of the generic type the presenter factory
    // expects. DoubleCheck keeps one presenter per component, so every injection through it shares
    // that presenter.
    this.tutorialPresenterProvider = DoubleCheck.provider(TutorialPresenterFactory.create((Provider) this.tutorialModelProvider, this.tutorialViewProvider, this.errorHandlerProvider, this.applicationProvider, this.imageLoaderProvider, this.appManagerProvider));
  }

  @Override
  public void inject(TutorialActivity activity) {
    // Each injection reads the presenter provider; the first read is the one that builds the
    // presenter.
    injectTutorialActivity(activity);
  }

  private TutorialActivity injectTutorialActivity(TutorialActivity instance) {
    // The presenter comes from the DoubleCheck provider, so a second injection receives the same
    // object as the first.
    BaseActivity_MembersInjector.injectMPresenter(instance, tutorialPresenterProvider.get());
    return instance;
  }

  /**
   * Stores the two inputs until build; setters return this for chaining, and a second call to a
   * setter replaces the first value.
   */
  private static final class Builder implements TutorialComponent.Builder {
    private TutorialView tutorialView;

    private AppComponent appComponent;

    @Override
    public Builder view(TutorialView tutorialView) {
      // A null view is refused at the setter.
      Preconditions.checkNotNull(tutorialView);
      this.tutorialView = tutorialView;
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      // Null is refused immediately with NullPointerException.
      Preconditions.checkNotNull(appComponent);
      this.appComponent = appComponent;
      return this;
    }

    @Override
    public TutorialComponent build() {
      // build refuses to run until both the view and the app component are set.
      Preconditions.checkBuilderRequirement(tutorialView, TutorialView.class);
      // Checked after the view, so when both are missing the IllegalStateException reports
      // TutorialView rather than AppComponent.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new TutorialComponentImpl(appComponent, tutorialView);
    }
  }

  /**
   * The adapter classes here share one shape: hold the AppComponent and forward get() to a single
   * accessor.
   */
  private static class AppManagerProvider implements Provider<AppManager> {
    private final AppComponent appComponent;

    AppManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }


    @Override
    public AppManager get() {
      AppManager appManager = appComponent.appManager();
      // A null result from appManager() is thrown as NullPointerException with this message
      // whenever get() is called.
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
      // Each get() calls the AppComponent again; caching happens only in the DoubleCheck wrappers
      // from initialize.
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
      // This adapter instance is passed to both the model factory and the presenter factory.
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
      // Only the model factory uses this adapter, so a null repository manager shows up when the
      // model is first created.
      IRepositoryManager repositoryManager = appComponent.repositoryManager();
      Preconditions.checkNotNull(repositoryManager, "Cannot return null from a non-@Nullable component method");
      return repositoryManager;
    }
  }
}
