/*
 * Builds the main screen's presenter and injects it into MainActivity. Builder.build() checks that
 * the view and app component were both set, then initialize() assembles the providers. Six nested
 * providers forward to the AppComponent, the view is held by a fixed-instance provider, and the
 * model and presenter are each wrapped in DoubleCheck so they are created once per component.
 * inject() reads the presenter provider and stores the result through
 * BaseActivity_MembersInjector.
 */
package com.galbefen.graphic.di;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.galbefen.graphic.di.contract.MainView;
import com.galbefen.graphic.mvp.model.MainModel;
import com.galbefen.graphic.mvp.model.MainModelFactory;
import com.galbefen.graphic.mvp.presenter.MainPresenter;
import com.galbefen.graphic.mvp.presenter.MainPresenterFactory;
import com.galbefen.graphic.mvp.ui.activity.MainActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Wires the main model and presenter from the app component into {@link MainActivity}.
 */
public final class MainComponentImpl implements MainComponent {
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  /**
   * Created lazily and only once per component, because of the DoubleCheck wrapper applied in
   * initialize().
   */
  private Provider<MainModel> mainModelProvider;

  private Provider<MainView> mainViewProvider;

  private Provider<RxErrorHandler> errorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  /**
   * Holds the single cached MainPresenter. Every inject() call on this component receives this
   * same instance.
   */
  private Provider<MainPresenter> mainPresenterProvider;

  /**
   * Reachable only from Builder.build(), so both arguments have already passed the builder's null
   * checks.
   */
  private MainComponentImpl(AppComponent appComponent, MainView mainView) {

    initialize(appComponent, mainView);
  }

  public static MainComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Needed because the model provider is passed to the presenter factory as a raw Provider.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final AppComponent appComponent, final MainView mainView) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(appComponent);
    this.gsonProvider = new GsonProvider(appComponent);
    this.applicationProvider = new ApplicationProvider(appComponent);
    // Reads repositoryManagerProvider, gsonProvider and applicationProvider, so those three must
    // be assigned first; otherwise the factory would capture nulls. The model is not built until
    // the first get().
    this.mainModelProvider = DoubleCheck.provider(MainModelFactory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    // The view is wrapped as a provider that always returns the builder's instance.
    this.mainViewProvider = InstanceFactory.create(mainView);
    this.errorHandlerProvider = new ErrorHandlerProvider(appComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(appComponent);
    this.appManagerProvider = new AppManagerProvider(appComponent);
    // Listed last because it reads every provider assigned above it. DoubleCheck makes the first
    // get() create the presenter and later calls reuse it.
    this.mainPresenterProvider = DoubleCheck.provider(MainPresenterFactory.create((Provider) mainModelProvider, mainViewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
  }

  @Override
  public void inject(MainActivity activity) {
    injectMainActivity(activity);
  }

  private MainActivity injectMainActivity(MainActivity instance) {
    // Injection is the point at which the presenter, and the model it is given, actually come into
    // being if they do not exist yet.
    BaseActivity_MembersInjector.injectMPresenter(instance, mainPresenterProvider.get());
    return instance;
  }

  /**
   * Gathers the view and app component. Either setter can be called more than once; the last value
   * wins.
   */
  private static final class Builder implements MainComponent.Builder {
    private MainView mainView;

    private AppComponent appComponent;

    @Override
    public MainComponent.Builder view(MainView view) {
      // A null view fails here at once rather than later in build.
      this.mainView = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public MainComponent.Builder appComponent(AppComponent component) {
      // A null component throws NullPointerException here rather than later inside initialize().
      this.appComponent = Preconditions.checkNotNull(component);
      return this;
    }

    @Override
    public MainComponent build() {
      // A missing view or app component makes build() throw IllegalStateException, so a
      // half-configured component is never constructed.
      Preconditions.checkBuilderRequirement(mainView, MainView.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new MainComponentImpl(appComponent, mainView);
    }
  }

  /**
   * Forwards each get() to repositoryManager() and stores nothing, so a new call reaches the app
   * component again.
   */
  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent component;

    RepositoryManagerProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public IRepositoryManager get() {
      // Turns a null from the app component into a NullPointerException carrying this message.
      return Preconditions.checkNotNull(component.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same forwarding pattern as above, for gson(), with a null check.
   */
  private static class GsonProvider implements Provider<Gson> {
    private final AppComponent component;

    GsonProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public Gson get() {
      return Preconditions.checkNotNull(component.gson(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Forwards to application(); the Application is shared by the model and presenter factories.
   */
  private static class ApplicationProvider implements Provider<Application> {
    private final AppComponent component;

    ApplicationProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public Application get() {
      return Preconditions.checkNotNull(component.application(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Forwards to rxErrorHandler() and throws if it returns null.
   */
  private static class ErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final AppComponent component;

    ErrorHandlerProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(component.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Forwards to imageLoader() and throws on null.
   */
  private static class ImageLoaderProvider implements Provider<ImageLoader> {
    private final AppComponent component;

    ImageLoaderProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public ImageLoader get() {
      return Preconditions.checkNotNull(component.imageLoader(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Forwards to appManager(), the last presenter dependency; a null result throws.
   */
  private static class AppManagerProvider implements Provider<AppManager> {
    private final AppComponent component;

    AppManagerProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public AppManager get() {
      return Preconditions.checkNotNull(component.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
