package com.galbefen.graphic.di;

import android.app.Application;

import c.b.c_2;
import c.b.d_2;
import com.google.gson.Gson;
import com.jess.arms.b.e.b_2;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.c.f;
import com.jess.arms.c.k;
import com.galbefen.graphic.inject.module.CameraModule;
import com.galbefen.graphic.mvp.model.CameraModel;
import com.galbefen.graphic.mvp.model.CameraModelFactory;
import com.galbefen.graphic.mvp.presenter.CameraPresenter;
import com.galbefen.graphic.mvp.presenter.CameraPresenter_Factory;
import com.galbefen.graphic.mvp.ui.activity.CameraActivity;

import d.a.a_2;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

// Wires the camera model and presenter into CameraActivity.
public final class CameraComponentImpl implements CameraComponent {
  private a_2<CameraModel> cameraModel;

  private a_2<CameraModule> cameraView;

  private a_2<Gson> gsonProvider;

  private a_2<f> configProvider;

  private a_2<b_2> executorProvider;

  private a_2<k> appManagerProvider;

  private a_2<RxErrorHandler> errorHandlerProvider;

  private a_2<Application> applicationProvider;

  private a_2<CameraPresenter> presenter;

  /**
   * All providers are wired once here, so one component instance hands out one model and one
   * presenter.
   */
  private CameraComponentImpl(Builder builder) {
    initialize(builder);
  }

  public static CameraComponent.Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // These three providers must exist before the model factory is created, since it takes them as
    // arguments.
    this.appManagerProvider = new AppManagerProvider(builder.appComponent);
    this.gsonProvider = new GsonProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    // Wrapping in c.b.a_2.b makes the model scoped to this component, so the presenter and later
    // lookups share one instance.
    this.cameraModel =
        c.b.a_2.b(
            CameraModelFactory.create(
                appManagerProvider, gsonProvider, applicationProvider));
    // The module object given to the builder is served as a fixed instance, not rebuilt on each
    // get.
    this.cameraView = c_2.a(builder.module);
    this.errorHandlerProvider = new ErrorHandlerProvider(builder.appComponent);
    this.executorProvider = new ExecutorProvider(builder.appComponent);
    this.configProvider = new ConfigProvider(builder.appComponent);
    // the model provider is handed over as a raw provider
    this.presenter =
        c.b.a_2.b(
            CameraPresenter_Factory.create(
                (a_2) cameraModel,
                cameraView,
                errorHandlerProvider,
                applicationProvider,
                executorProvider,
                configProvider));
  }

  @Override
  public void inject(CameraActivity activity) {
    injectCameraActivity(activity);
  }

  /**
   * Calling get here creates the presenter and model lazily on first injection; a null from the
   * app component fails at this point.
   */
  private CameraActivity injectCameraActivity(CameraActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, presenter.get());
    return instance;
  }

  private static final class Builder implements CameraComponent.Builder {
    private CameraModule module;

    private com.jess.arms.a.a.a_2 appComponent;

    @Override
    public Builder module(CameraModule module) {
      // Null is rejected as soon as it is set, so build never sees a cleared value.
      this.module = d_2.a(module);
      return this;
    }

    @Override
    public Builder appComponent(com.jess.arms.a.a.a_2 appComponent) {
      this.appComponent = d_2.a(appComponent);
      return this;
    }

    @Override
    public CameraComponent build() {
      // Both inputs are required; build fails if either setter was never called.
      d_2.a(module, CameraModule.class);
      d_2.a(appComponent, com.jess.arms.a.a.a_2.class);
      return new CameraComponentImpl(this);
    }
  }

  private static class ConfigProvider implements a_2<f> {
    private final com.jess.arms.a.a.a_2 appComponent;

    ConfigProvider(com.jess.arms.a.a.a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public f get() {
      // Each call goes back to the app component, and a null result fails with this message
      // instead of flowing into the presenter.
      return d_2.a(appComponent.f(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ExecutorProvider implements a_2<b_2> {
    private final com.jess.arms.a.a.a_2 appComponent;

    ExecutorProvider(com.jess.arms.a.a.a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public b_2 get() {
      return d_2.a(appComponent.d(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ErrorHandlerProvider implements a_2<RxErrorHandler> {
    private final com.jess.arms.a.a.a_2 appComponent;

    ErrorHandlerProvider(com.jess.arms.a.a.a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return d_2.a(
          appComponent.c(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AppManagerProvider implements a_2<k> {
    private final com.jess.arms.a.a.a_2 appComponent;

    AppManagerProvider(com.jess.arms.a.a.a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public k get() {
      return d_2.a(appComponent.h(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ApplicationProvider implements a_2<Application> {
    private final com.jess.arms.a.a.a_2 appComponent;

    ApplicationProvider(com.jess.arms.a.a.a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return d_2.a(appComponent.a(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class GsonProvider implements a_2<Gson> {
    private final com.jess.arms.a.a.a_2 appComponent;

    GsonProvider(com.jess.arms.a.a.a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Gson get() {
      return d_2.a(appComponent.b(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
