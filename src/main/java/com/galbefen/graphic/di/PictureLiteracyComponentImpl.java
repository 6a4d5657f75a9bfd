/*
 * Assembles a PictureLiteracyPresenter for a PictureLiteracyActivity from services held by the
 * app-level AppComponent and from the PictureLiteracyView given to the builder. The Builder
 * accepts both inputs, rejecting nulls at once. build then verifies each was set and constructs
 * the component. initialize connects the providers in dependency order: first AppComponent
 * adapters, then a memoized model, then a memoized presenter that also receives the view. inject
 * fetches the presenter, which triggers the lazy creation chain on first use, and assigns it to
 * the activity's presenter field. The adapter classes at the end query the AppComponent anew on
 * every get.
 */
package com.galbefen.graphic.di;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.galbefen.graphic.contract.view.PictureLiteracyView;
import com.galbefen.graphic.mvp.model.PictureLiteracyModel;
import com.galbefen.graphic.mvp.model.PictureLiteracyModelFactory;
import com.galbefen.graphic.mvp.presenter.PictureLiteracyPresenter;
import com.galbefen.graphic.mvp.presenter.PictureLiteracyPresenterFactory;
import com.galbefen.graphic.mvp.ui.activity.PictureLiteracyActivity;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class PictureLiteracyComponentImpl implements PictureLiteracyComponent {

  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  /**
   * Lazily created and then cached for the life of this component by the DoubleCheck wrapper set
   * in initialize.
   */
  private Provider<PictureLiteracyModel> pictureLiteracyModelProvider;

  /**
   * Always yields the view instance passed to the builder.
   */
  private Provider<PictureLiteracyView> pictureLiteracyViewProvider;

  private Provider<RxErrorHandler> errorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  /**
   * Cached presenter: the first get creates it, and every later get on this component returns it.
   */
  private Provider<PictureLiteracyPresenter> pictureLiteracyPresenterProvider;

  private PictureLiteracyComponentImpl(AppComponent appComponent, PictureLiteracyView pictureLiteracyView) {
      // initialize fills every provider field, so inject can rely on none of them being null.
      initialize(appComponent, pictureLiteracyView);
  }

  public static PictureLiteracyComponent.Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final AppComponent appComponent, final PictureLiteracyView pictureLiteracyView) {
    // These providers feed the model factory as arguments, so they have to be created before it.
    this.repositoryManagerProvider = new RepositoryManagerProvider(appComponent);
    this.gsonProvider = new GsonProvider(appComponent);
    this.applicationProvider = new ApplicationProvider(appComponent);
    // DoubleCheck makes the factory run once; afterwards the stored model is returned.
    this.pictureLiteracyModelProvider =
        DoubleCheck.provider(
          PictureLiteracyModelFactory.create(
            repositoryManagerProvider, gsonProvider, applicationProvider));
    // The view is wrapped without a factory because it already exists when the component is built.
    this.pictureLiteracyViewProvider = InstanceFactory.create(pictureLiteracyView);
    this.errorHandlerProvider = new ErrorHandlerProvider(appComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(appComponent);
    this.appManagerProvider = new AppManagerProvider(appComponent);
    // Built last because it needs the model, view and AppComponent providers above. The raw cast
    // on the model provider is covered by the unchecked suppression on initialize.
    this.pictureLiteracyPresenterProvider =
        DoubleCheck.provider(
          PictureLiteracyPresenterFactory.create(
            (Provider) pictureLiteracyModelProvider,
            pictureLiteracyViewProvider,
            errorHandlerProvider,
            applicationProvider,
            imageLoaderProvider,
            appManagerProvider));
  }

  @Override
  public void inject(PictureLiteracyActivity activity) {
    injectPictureLiteracyActivity(activity);
  }

  private PictureLiteracyActivity injectPictureLiteracyActivity(PictureLiteracyActivity instance) {
    // get builds the presenter and its model on the first call only; the activity receives the
    // cached presenter.
    BaseActivity_MembersInjector.injectMPresenter(instance, pictureLiteracyPresenterProvider.get());
    return instance;
  }

  private static final class Builder implements PictureLiteracyComponent.Builder {
    private PictureLiteracyView pictureLiteracyView;

    private AppComponent appComponent;

    private Builder() {}

    @Override
    public Builder view(PictureLiteracyView pictureLiteracyView) {
      // checkNotNull throws NullPointerException here for a null view, so the failure points at
      // this call.
      this.pictureLiteracyView = Preconditions.checkNotNull(pictureLiteracyView);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      // A null app component is likewise rejected at once.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public PictureLiteracyComponent build() {
      // Throws IllegalStateException naming PictureLiteracyView if view was never called. Because
      // this runs first, a builder missing both inputs reports the view.
      Preconditions.checkBuilderRequirement(pictureLiteracyView, PictureLiteracyView.class);
      // Throws IllegalStateException naming AppComponent when appComponent was never called.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new PictureLiteracyComponentImpl(appComponent, pictureLiteracyView);
    }
  }

  /**
   * Each adapter below holds the AppComponent and calls one accessor on every get, with no
   * caching. A null result throws NullPointerException with the message shown.
   */
  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      IRepositoryManager result = appComponent.repositoryManager();
      return Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class GsonProvider implements Provider<Gson> {
    private final AppComponent appComponent;

    GsonProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Gson get() {
      Gson result = appComponent.gson();
      return Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ApplicationProvider implements Provider<Application> {
    private final AppComponent appComponent;

    ApplicationProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      Application result = appComponent.application();
      return Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    ErrorHandlerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      RxErrorHandler result = appComponent.rxErrorHandler();
      return Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ImageLoaderProvider implements Provider<ImageLoader> {
    private final AppComponent appComponent;

    ImageLoaderProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ImageLoader get() {
      ImageLoader result = appComponent.imageLoader();
      return Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AppManagerProvider implements Provider<AppManager> {
    private final AppComponent appComponent;

    AppManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppManager get() {
      AppManager result = appComponent.appManager();
      return Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable component method");
    }
  }
}
