/*
 * Wires a PhoneLoginActivity to a PhoneLoginPresenter assembled from AppComponent services and the
 * PhoneLoginView supplied to the builder. A caller obtains the Builder from builder(), sets both
 * the app component and the view, and calls build. build checks that both are present and then
 * constructs the component, whose initialize step links the providers. When inject runs, it pulls
 * the presenter, creating it and its model on first use, and stores it in the activity's presenter
 * field. Nested adapters read repository manager, Gson, application, error handler, image loader
 * and app manager from the AppComponent each time they are asked.
 */
package com.galbefen.graphic.di;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.galbefen.graphic.core.contract.PhoneLoginView;
import com.galbefen.graphic.mvp.model.PhoneLoginModel;
import com.galbefen.graphic.mvp.model.PhoneLoginModelFactory;
import com.galbefen.graphic.mvp.presenter.PhoneLoginPresenter;
import com.galbefen.graphic.mvp.presenter.PhoneLoginPresenterFactory;
import com.galbefen.graphic.mvp.ui.activity.PhoneLoginActivity;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class PhoneLoginComponentImpl implements PhoneLoginComponent {

  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  /**
   * Memoized by DoubleCheck: one model per component instance, created lazily on the first get.
   */
  private Provider<PhoneLoginModel> phoneLoginModelProvider;

  /**
   * Wraps the builder's view instance; each get hands back that same object.
   */
  private Provider<PhoneLoginView> phoneLoginViewProvider;

  private Provider<RxErrorHandler> errorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  /**
   * Memoized presenter, so injecting two activities through one component would give both the same
   * presenter.
   */
  private Provider<PhoneLoginPresenter> phoneLoginPresenterProvider;

  private PhoneLoginComponentImpl(AppComponent appComponent, PhoneLoginView phoneLoginView) {
      // All wiring happens eagerly here, but no model or presenter is created until the first get.
      initialize(appComponent, phoneLoginView);
  }

  public static PhoneLoginComponent.Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final AppComponent appComponent, final PhoneLoginView phoneLoginView) {
    // The repository, Gson and application providers are built first because the model factory
    // below takes them as arguments. The application provider is also reused by the presenter
    // factory.
    this.repositoryManagerProvider = new RepositoryManagerProvider(appComponent);
    this.gsonProvider = new GsonProvider(appComponent);
    this.applicationProvider = new ApplicationProvider(appComponent);
    // The factory is wrapped so repeated gets return one model; without DoubleCheck each presenter
    // creation would build a fresh model.
    this.phoneLoginModelProvider =
        DoubleCheck.provider(
          PhoneLoginModelFactory.create(
            repositoryManagerProvider, gsonProvider, applicationProvider));
    // The view is known when the component is built, so it needs no factory, only a wrapper that
    // returns it.
    this.phoneLoginViewProvider = InstanceFactory.create(phoneLoginView);
    this.errorHandlerProvider = new ErrorHandlerProvider(appComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(appComponent);
    this.appManagerProvider = new AppManagerProvider(appComponent);
    // Depends on every provider assigned above, so it must stay last. The raw cast on the model
    // provider is why initialize suppresses unchecked warnings.
    this.phoneLoginPresenterProvider =
        DoubleCheck.provider(
          PhoneLoginPresenterFactory.create(
            (Provider) phoneLoginModelProvider,
            phoneLoginViewProvider,
            errorHandlerProvider,
            applicationProvider,
            imageLoaderProvider,
            appManagerProvider));
  }

  @Override
  public void inject(PhoneLoginActivity activity) {
    injectPhoneLoginActivity(activity);
  }

  private PhoneLoginActivity injectPhoneLoginActivity(PhoneLoginActivity instance) {
    // The first get here builds the presenter, and the first model get does the same for the
    // model; later injections reuse both.
    BaseActivity_MembersInjector.injectMPresenter(instance, phoneLoginPresenterProvider.get());
    return instance;
  }

  private static final class Builder implements PhoneLoginComponent.Builder {
    private PhoneLoginView phoneLoginView;

    private AppComponent appComponent;

    private Builder() {}

    @Override
    public Builder view(PhoneLoginView phoneLoginView) {
      // A null view is rejected immediately with NullPointerException instead of waiting for
      // build.
      this.phoneLoginView = Preconditions.checkNotNull(phoneLoginView);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      // Same immediate null rejection for the app component.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public PhoneLoginComponent build() {
      // If view was never called, build throws an exception that names PhoneLoginView.
      Preconditions.checkBuilderRequirement(phoneLoginView, PhoneLoginView.class);
      // Throws IllegalStateException naming AppComponent when appComponent was not supplied. This
      // runs after the view check, so a builder missing both reports the view.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new PhoneLoginComponentImpl(appComponent, phoneLoginView);
    }
  }

  /**
   * Each adapter from here on forwards get straight to one AppComponent accessor. It keeps no copy
   * of the result, and a null result throws NullPointerException with the message shown.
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
