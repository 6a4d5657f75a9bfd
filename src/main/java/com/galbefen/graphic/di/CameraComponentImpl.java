/*
 * Wires providers from an AppComponent and a camera view into a single camera presenter, then sets
 * that presenter on a CameraActivity. The expected order is builder(), then appComponent and view
 * in either order, then build(), then inject. Construction only connects providers. The first
 * inject triggers creation of the model and then the presenter, and this component keeps both for
 * later calls. Every AppComponent dependency arrives through a small nested adapter that calls the
 * component's getter on each request and rejects null.
 */
package com.galbefen.graphic.di;

import android.app.Application;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.galbefen.graphic.inject.module.CameraContractView;
import com.galbefen.graphic.mvp.model.CameraModel;
import com.galbefen.graphic.mvp.model.CameraModelFactory;
import com.galbefen.graphic.mvp.presenter.CameraPresenter;
import com.galbefen.graphic.mvp.presenter.CameraPresenter_Factory;
import com.galbefen.graphic.mvp.ui.activity.CameraActivity;

import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

// Wires the camera model and presenter into CameraActivity.
public final class CameraComponentImpl implements CameraComponent {
  /**
   * Becomes a caching provider in initialize: its first get builds the model, and every get after
   * that reuses it.
   */
  private Provider<CameraModel> cameraModelProvider;

  private Provider<CameraContractView> cameraViewProvider;

  private Provider<Gson> gsonProvider;

  private Provider<AppManager> appManagerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<RxErrorHandler> errorHandlerProvider;

  private Provider<Application> applicationProvider;

  /**
   * Cached like the model, so this component has one presenter at most.
   */
  private Provider<CameraPresenter> cameraPresenterProvider;

  /**
   * Private, so construction goes through Builder.build(), which has already validated both
   * inputs.
   */
  private CameraComponentImpl(Builder builder) {
    initialize(builder);
  }

  /**
   * Returns a new builder each time. Nothing carries over between builders.
   */
  public static CameraComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Each factory takes the provider objects as they stand when create is called. If a provider
   * were assigned after its consumer's create call, that consumer would keep a null reference.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Inputs to the model factory, assigned before the model provider that captures them.
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
    this.gsonProvider = new GsonProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    // Wrapping in DoubleCheck.provider makes the model scoped to this component, so the presenter and later
    // lookups share one instance.
    this.cameraModelProvider =
        DoubleCheck.provider(
            CameraModelFactory.create(
                repositoryManagerProvider, gsonProvider, applicationProvider));
    // The view object given to the builder is served as a fixed instance, not rebuilt on each
    // get.
    this.cameraViewProvider = InstanceFactory.create(builder.view);
    // Only the presenter factory consumes these three, and they are assigned just before it.
    this.errorHandlerProvider = new ErrorHandlerProvider(builder.appComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
    this.appManagerProvider = new AppManagerProvider(builder.appComponent);
    // the model provider is handed over as a raw provider
    this.cameraPresenterProvider =
        DoubleCheck.provider(
            CameraPresenter_Factory.create(
                (Provider) cameraModelProvider,
                cameraViewProvider,
                errorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider));
  }

  @Override
  public void inject(CameraActivity activity) {
    // Calling inject on two activities through this component gives them the same presenter,
    // because the presenter provider caches its first result.
    injectCameraActivity(activity);
  }

  /**
   * Sets the activity's presenter through the base activity injector. The returned activity is
   * discarded by inject.
   */
  private CameraActivity injectCameraActivity(CameraActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, cameraPresenterProvider.get());
    return instance;
  }

  /**
   * The last call to each setter wins, and build() needs both values to be set.
   */
  private static final class Builder implements CameraComponent.Builder {
    private CameraContractView view;

    private AppComponent appComponent;

    @Override
    public Builder view(CameraContractView view) {
      // Rejects null immediately with a NullPointerException, so build never sees a null view.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public CameraComponent build() {
      // If view() was skipped, this throws IllegalStateException naming CameraContractView before
      // any wiring happens.
      Preconditions.checkBuilderRequirement(view, CameraContractView.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new CameraComponentImpl(this);
    }
  }

  /**
   * Performs no caching: every get calls the app component again, and only the DoubleCheck
   * wrappers keep instances.
   */
  private static class AppManagerProvider implements Provider<AppManager> {
    private final AppComponent appComponent;

    AppManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppManager get() {
      // A null app manager throws NullPointerException with this message when the presenter
      // factory requests it.
      return Preconditions.checkNotNull(appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ImageLoaderProvider implements Provider<ImageLoader> {
    private final AppComponent appComponent;

    ImageLoaderProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ImageLoader get() {
      return Preconditions.checkNotNull(appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    ErrorHandlerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(
          appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Both the model factory and the presenter factory receive this provider.
   */
  private static class ApplicationProvider implements Provider<Application> {
    private final AppComponent appComponent;

    ApplicationProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Only the model factory receives this provider.
   */
  private static class GsonProvider implements Provider<Gson> {
    private final AppComponent appComponent;

    GsonProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Gson get() {
      return Preconditions.checkNotNull(appComponent.gson(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
