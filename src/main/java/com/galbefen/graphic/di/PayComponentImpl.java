/*
 * Builds a PayPresenter from objects supplied by the app-wide AppComponent and the PayView passed
 * to the builder, then places that presenter into a PayActivity. The Builder collects both inputs
 * and refuses to build without them. The constructor runs initialize, which links provider objects
 * in dependency order so the model can feed the presenter. inject asks the presenter provider for
 * an instance and stores it in the activity's presenter field. The model and presenter are
 * memoized per component, while each nested adapter asks the AppComponent again on every get and
 * turns a null result into an exception.
 */
package com.galbefen.graphic.di;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.galbefen.graphic.core.contract.PayView;
import com.galbefen.graphic.mvp.model.PayModel;
import com.galbefen.graphic.mvp.model.PayModelFactory;
import com.galbefen.graphic.mvp.presenter.PayPresenter;
import com.galbefen.graphic.mvp.presenter.PayPresenterFactory;
import com.galbefen.graphic.mvp.ui.activity.PayActivity;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class PayComponentImpl implements PayComponent {

  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  /**
   * Holds a DoubleCheck wrapper, so the first get builds the model and later gets on this
   * component return that same object.
   */
  private Provider<PayModel> payModelProvider;

  /**
   * Returns the exact view given to the builder on every get.
   */
  private Provider<PayView> payViewProvider;

  private Provider<RxErrorHandler> errorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  /**
   * Also memoized, so every inject call on one component hands out the same presenter and, through
   * it, the same model.
   */
  private Provider<PayPresenter> payPresenterProvider;

  private PayComponentImpl(AppComponent appComponent, PayView payView) {
      // initialize assigns every provider field here, so all of them are set before any inject
      // call can run.
      initialize(appComponent, payView);
  }

  public static PayComponent.Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final AppComponent appComponent, final PayView payView) {
    // These three providers must exist before the model factory is created, because it receives
    // them as arguments; moving them later would pass nulls into the factory.
    this.repositoryManagerProvider = new RepositoryManagerProvider(appComponent);
    this.gsonProvider = new GsonProvider(appComponent);
    this.applicationProvider = new ApplicationProvider(appComponent);
    // DoubleCheck.provider memoizes the factory: it builds a model only on the first get, and
    // later gets reuse it.
    this.payModelProvider =
        DoubleCheck.provider(
          PayModelFactory.create(
            repositoryManagerProvider, gsonProvider, applicationProvider));
    this.payViewProvider = InstanceFactory.create(payView);
    this.errorHandlerProvider = new ErrorHandlerProvider(appComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(appComponent);
    this.appManagerProvider = new AppManagerProvider(appComponent);
    // The raw Provider cast on the model provider is the reason for the unchecked suppression
    // above. The presenter factory needs the model and view providers already assigned, so this
    // assignment comes last.
    this.payPresenterProvider =
        DoubleCheck.provider(
          PayPresenterFactory.create(
            (Provider) payModelProvider,
            payViewProvider,
            errorHandlerProvider,
            applicationProvider,
            imageLoaderProvider,
            appManagerProvider));
  }

  @Override
  public void inject(PayActivity activity) {
    injectPayActivity(activity);
  }

  private PayActivity injectPayActivity(PayActivity instance) {
    // On the first call, get runs the whole chain: presenter factory, then model factory, then the
    // AppComponent lookups. Later calls return the cached presenter.
    BaseActivity_MembersInjector.injectMPresenter(instance, payPresenterProvider.get());
    return instance;
  }

  private static final class Builder implements PayComponent.Builder {
    private PayView payView;

    private AppComponent appComponent;

    private Builder() {}

    @Override
    public Builder view(PayView payView) {
      // checkNotNull throws NullPointerException at once for a null view, so a bad argument fails
      // at this call rather than at build.
      this.payView = Preconditions.checkNotNull(payView);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public PayComponent build() {
      // Fails build with an exception naming PayView if view was never called.
      Preconditions.checkBuilderRequirement(payView, PayView.class);
      // Throws IllegalStateException naming AppComponent if appComponent was never set; the view
      // is checked first, so with both missing only the view is reported.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new PayComponentImpl(appComponent, payView);
    }
  }

  /**
   * Each adapter below keeps the AppComponent and forwards get to one accessor with no caching, so
   * every get asks the AppComponent again. A null answer raises NullPointerException carrying the
   * message shown.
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
