/*
 * Builds the mine screen's presenter and injects it into MineFragment. Unlike the activity
 * components, it sets the presenter through BaseFragment_MembersInjector. The Builder collects the
 * view and the AppComponent, and build() rejects missing values before initialize() creates the
 * providers. Six nested classes forward to the AppComponent, and DoubleCheck keeps a single model
 * and a single presenter per component.
 */
package com.galbefen.graphic.di;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.galbefen.graphic.core.contract.MineView;
import com.galbefen.graphic.mvp.model.MineModel;
import com.galbefen.graphic.mvp.model.MineModelFactory;
import com.galbefen.graphic.mvp.presenter.MinePresenter;
import com.galbefen.graphic.mvp.presenter.MinePresenterFactory;
import com.galbefen.graphic.mvp.ui.fragment.MineFragment;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Wires the mine model and presenter from the app component into {@link MineFragment}.
 */
public final class MineComponentImpl implements MineComponent {
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  /**
   * Cached by DoubleCheck, so the MineModel is built once, on its first request.
   */
  private Provider<MineModel> mineModelProvider;

  private Provider<MineView> mineViewProvider;

  private Provider<RxErrorHandler> errorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  /**
   * Holds the single presenter. Fragments injected by the same component all receive this
   * instance.
   */
  private Provider<MinePresenter> minePresenterProvider;

  /**
   * Private constructor; only build() creates components, after both inputs have passed their
   * checks.
   */
  private MineComponentImpl(AppComponent appComponent, MineView mineView) {

    initialize(appComponent, mineView);
  }

  public static MineComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Covers the raw Provider cast handed to MinePresenterFactory.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final AppComponent appComponent, final MineView mineView) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(appComponent);
    this.gsonProvider = new GsonProvider(appComponent);
    this.applicationProvider = new ApplicationProvider(appComponent);
    // Needs the repository, Gson and application providers to be assigned already, since the
    // factory keeps the references it is given here.
    this.mineModelProvider = DoubleCheck.provider(MineModelFactory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    // The view is wrapped as a provider that always returns the builder's instance.
    this.mineViewProvider = InstanceFactory.create(mineView);
    this.errorHandlerProvider = new ErrorHandlerProvider(appComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(appComponent);
    this.appManagerProvider = new AppManagerProvider(appComponent);
    // Assigned last because it reads every provider above it. The presenter is created lazily on
    // the first get() and reused afterward.
    this.minePresenterProvider = DoubleCheck.provider(MinePresenterFactory.create((Provider) mineModelProvider, mineViewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
  }

  @Override
  public void inject(MineFragment fragment) {
    injectMineFragment(fragment);
  }

  private MineFragment injectMineFragment(MineFragment instance) {
    // Uses the fragment members injector, because the target is a MineFragment and not an
    // activity.
    BaseFragment_MembersInjector.injectMPresenter(instance, minePresenterProvider.get());
    return instance;
  }

  /**
   * Accumulates the view and app component; repeated setter calls replace the stored value.
   */
  private static final class Builder implements MineComponent.Builder {
    private MineView mineView;

    private AppComponent appComponent;

    @Override
    public MineComponent.Builder view(MineView view) {
      // A null view fails here at once rather than later in build.
      this.mineView = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public MineComponent.Builder appComponent(AppComponent component) {
      // A null component throws NullPointerException at this call.
      this.appComponent = Preconditions.checkNotNull(component);
      return this;
    }

    @Override
    public MineComponent build() {
      // build() throws IllegalStateException if either input was never set, so no partial
      // component is ever created.
      Preconditions.checkBuilderRequirement(mineView, MineView.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new MineComponentImpl(appComponent, mineView);
    }
  }

  /**
   * Calls repositoryManager() on each get() and caches nothing.
   */
  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent component;

    RepositoryManagerProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public IRepositoryManager get() {
      // Converts a null result into a NullPointerException with this message.
      return Preconditions.checkNotNull(component.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Forwards to gson() with the same null check.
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
   * Forwards to application(); both factories read this provider.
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
   * Forwards to rxErrorHandler(); a null result throws.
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
   * Forwards to imageLoader(); a null result throws.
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
   * Forwards to appManager(); a null result throws.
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
