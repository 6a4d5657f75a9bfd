/*
 * Wires the settings screen's presenter into SettingManyActivity through Dagger providers. The
 * Builder collects a SettingManyView and an AppComponent, and build hands both to the private
 * constructor. The constructor's initialize step creates adapter providers that forward to the
 * AppComponent, wraps the model and presenter factories in DoubleCheck, and holds the view as an
 * instance provider. A later inject call asks the presenter provider for its instance and sets it
 * on the activity, so initialize must have run before any injection. The AppComponent is reached
 * only through the adapters, each of which keeps its own reference to it.
 */
package com.galbefen.graphic.di;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.galbefen.graphic.arch.contract.SettingManyView;
import com.galbefen.graphic.mvp.model.SettingManyModel;
import com.galbefen.graphic.mvp.model.SettingManyModelFactory;
import com.galbefen.graphic.mvp.presenter.SettingManyPresenter;
import com.galbefen.graphic.mvp.presenter.SettingManyPresenterFactory;
import com.galbefen.graphic.mvp.ui.activity.SettingManyActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds the object graph for the settings screen from an app-level component and a
 * SettingManyView; both are required and checked for null at build time.
 */
public final class SettingManyComponentImpl implements SettingManyComponent {
  /**
   * Every provider field is assigned exactly once, inside initialize, which runs only from the
   * constructor, so none is null once an instance exists.
   */
  private Provider<SettingManyModel> settingManyModelProvider;

  private Provider<SettingManyView> settingManyViewProvider;

  private Provider<RxErrorHandler> errorHandlerProvider;

  private Provider<Application> applicationProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<SettingManyPresenter> settingManyPresenterProvider;

  /**
   * Private, so an instance can only come from Builder.build, which has already rejected missing
   * inputs; the AppComponent is not kept as a field of this class.
   */
  private SettingManyComponentImpl(
      AppComponent appComponent, SettingManyView settingManyView) {

    initialize(appComponent, settingManyView);

  }

  /**
   * Each call returns a new, empty Builder; the view and the app component may be set in either
   * order before build.
   */
  public static SettingManyComponent.Builder builder() {
    return new Builder();
  }


  /**
   * The unchecked warning silenced here comes from the raw Provider cast passed to the presenter
   * factory at the end of this method.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final AppComponent appComponent, final SettingManyView settingManyView) {
    // The three adapters that the model factory takes are assigned first, because creating the
    // model provider before them would hand the factory null fields. Constructing an adapter only
    // stores the reference, so no AppComponent method runs during initialize.
    this.repositoryManagerProvider = new RepositoryManagerProvider(appComponent);
    this.gsonProvider = new GsonProvider(appComponent);
    this.applicationProvider = new ApplicationProvider(appComponent);
    // The model provider is wrapped by DoubleCheck.provider, so the model factory runs at most once per
    // component and later reads share that instance.
    this.settingManyModelProvider = DoubleCheck.provider(SettingManyModelFactory.create(this.repositoryManagerProvider, this.gsonProvider, this.applicationProvider));
    // The view instance is held as a provider that hands back the same object each time.
    this.settingManyViewProvider = InstanceFactory.create(settingManyView);
    this.errorHandlerProvider = new ErrorHandlerProvider(appComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(appComponent);
    this.appManagerProvider = new AppManagerProvider(appComponent);
    // The raw Provider cast lets the model provider be passed whatever type argument the presenter
    // factory's parameter declares. DoubleCheck keeps one presenter per component, built on the
    // first get.
    this.settingManyPresenterProvider = DoubleCheck.provider(SettingManyPresenterFactory.create((Provider) this.settingManyModelProvider, this.settingManyViewProvider, this.errorHandlerProvider, this.applicationProvider, this.imageLoaderProvider, this.appManagerProvider));
  }

  @Override
  public void inject(SettingManyActivity activity) {
    // Each call reads the presenter provider, so the first injection is what triggers creation of
    // the presenter.
    injectSettingManyActivity(activity);
  }

  /**
   * Passes the shared presenter to the activity through DoubleCheck.provider's single instance; injecting
   * twice hands the same presenter again.
   */
  private SettingManyActivity injectSettingManyActivity(SettingManyActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, settingManyPresenterProvider.get());
    return instance;
  }

  /**
   * Holds the two inputs until build; the setters return this for chaining, and calling a setter
   * again replaces the earlier value.
   */
  private static final class Builder implements SettingManyComponent.Builder {
    private SettingManyView settingManyView;

    private AppComponent appComponent;

    @Override
    public Builder view(SettingManyView settingManyView) {
      // A null view is rejected here, at the setter, rather than later at build.
      Preconditions.checkNotNull(settingManyView);
      this.settingManyView = settingManyView;
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      // Like the view setter, this throws NullPointerException at once for a null app component.
      Preconditions.checkNotNull(appComponent);
      this.appComponent = appComponent;
      return this;
    }

    @Override
    public SettingManyComponent build() {
      // checkBuilderRequirement throws IllegalStateException naming the type whose setter was
      // never called; the view is checked first, so with both unset the error names
      // SettingManyView.
      Preconditions.checkBuilderRequirement(settingManyView, SettingManyView.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new SettingManyComponentImpl(appComponent, settingManyView);
    }
  }

  /**
   * The adapter classes in this file follow one pattern: each stores the AppComponent and forwards
   * get() to one of its accessors.
   */
  private static class AppManagerProvider implements Provider<AppManager> {
    private final AppComponent appComponent;

    AppManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }


    @Override
    public AppManager get() {
      AppManager appManager = appComponent.appManager();
      // A null from the AppComponent becomes a NullPointerException with this message when get()
      // runs, not when the component is built.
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
      // Nothing is cached here, so every get() calls appComponent.imageLoader() again; only the
      // DoubleCheck wrappers set up in initialize hold on to instances.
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
      // The same ApplicationProvider instance is handed to both the model factory and the
      // presenter factory.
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
      // The repository manager and Gson adapters feed only the model factory in this file.
      IRepositoryManager repositoryManager = appComponent.repositoryManager();
      Preconditions.checkNotNull(repositoryManager, "Cannot return null from a non-@Nullable component method");
      return repositoryManager;
    }
  }
}
