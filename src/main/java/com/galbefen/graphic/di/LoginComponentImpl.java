/*
 * Builds the login screen's presenter and hands it to LoginActivity, using Dagger's provider
 * classes. A caller takes a Builder from builder(), sets the view and the app component, and calls
 * build(). build() checks both values and then runs initialize(), which creates one provider per
 * dependency. Six nested classes forward to the AppComponent, the view is wrapped as a
 * fixed-instance provider, and the model and presenter are cached with DoubleCheck. inject() then
 * puts the cached presenter into the activity's presenter field.
 */
package com.galbefen.graphic.di;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.galbefen.graphic.di.contract.LoginView;
import com.galbefen.graphic.mvp.model.LoginModel;
import com.galbefen.graphic.mvp.model.LoginModelFactory;
import com.galbefen.graphic.mvp.presenter.LoginPresenter;
import com.galbefen.graphic.mvp.presenter.LoginPresenterFactory;
import com.galbefen.graphic.mvp.ui.activity.LoginActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Wires the login model and presenter from the app component into {@link LoginActivity}.
 */
public final class LoginComponentImpl implements LoginComponent {
  private Provider<IRepositoryManager> repositoryManagerProvider;
  
  private Provider<Gson> gsonProvider;
  
  private Provider<Application> applicationProvider;
  
  /**
   * Wrapped in DoubleCheck, so each component builds at most one LoginModel. The presenter factory
   * receives this provider, not a model.
   */
  private Provider<LoginModel> loginModelProvider;
  
  private Provider<LoginView> loginViewProvider;
  
  private Provider<RxErrorHandler> errorHandlerProvider;
  
  private Provider<ImageLoader> imageLoaderProvider;
  
  private Provider<AppManager> appManagerProvider;
  
  /**
   * Cached as well, so every inject() on the same component hands out the same presenter instance.
   */
  private Provider<LoginPresenter> loginPresenterProvider;
  
  /**
   * Private, so an instance can come only from Builder.build(), which has already rejected any
   * missing argument.
   */
  private LoginComponentImpl(AppComponent appComponent, LoginView loginView) {
    
    initialize(appComponent, loginView);
  }
  
  public static LoginComponent.Builder builder() {
    return new Builder();
  }
  
  /**
   * The annotation covers the raw Provider cast that is passed to the presenter factory below.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final AppComponent appComponent, final LoginView loginView) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(appComponent);
    this.gsonProvider = new GsonProvider(appComponent);
    this.applicationProvider = new ApplicationProvider(appComponent);
    // This line must follow the three provider assignments above it. The factory receives whatever
    // those fields hold at this moment, so moving it earlier would hand it nulls. DoubleCheck
    // builds the model on the first get() and returns that same object on every later call.
    this.loginModelProvider = DoubleCheck.provider(LoginModelFactory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    // The view is wrapped as a provider that always returns the instance passed to the builder.
    this.loginViewProvider = InstanceFactory.create(loginView);
    this.errorHandlerProvider = new ErrorHandlerProvider(appComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(appComponent);
    this.appManagerProvider = new AppManagerProvider(appComponent);
    // The presenter factory is given providers only, so nothing is created here. The presenter is
    // built on the first get(), which happens during injection.
    this.loginPresenterProvider = DoubleCheck.provider(LoginPresenterFactory.create((Provider) loginModelProvider, loginViewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
  }
  
  @Override
  public void inject(LoginActivity activity) {
    injectLoginActivity(activity);
  }
  
  private LoginActivity injectLoginActivity(LoginActivity instance) {
    // The first injection builds the presenter. A second activity injected by the same component
    // receives the identical presenter.
    BaseActivity_MembersInjector.injectMPresenter(instance, loginPresenterProvider.get());
    return instance;
  }
  
  /**
   * Holds the two required inputs. The setters can be called in any order, and calling one again
   * replaces the earlier value.
   */
  private static final class Builder implements LoginComponent.Builder {
    private LoginView loginView;
    
    private AppComponent appComponent;
    
    @Override
    public LoginComponent.Builder view(LoginView view) {
      // A null view fails here at once rather than later in build.
      this.loginView = Preconditions.checkNotNull(view);
      return this;
    }
    
    @Override
    public LoginComponent.Builder appComponent(AppComponent component) {
      // Uses the same null rule as view(): a null component throws NullPointerException at once.
      this.appComponent = Preconditions.checkNotNull(component);
      return this;
    }
    
    @Override
    public LoginComponent build() {
      // If either input was never set, build() throws IllegalStateException naming the missing
      // type, before any provider is created.
      Preconditions.checkBuilderRequirement(loginView, LoginView.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new LoginComponentImpl(appComponent, loginView);
    }
  }
  
  /**
   * Calls the app component on every get() and caches nothing itself. Whether the same instance
   * comes back depends on what the app component returns.
   */
  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent component;
    
    RepositoryManagerProvider(AppComponent component) {
      this.component = component;
    }
    
    @Override
    public IRepositoryManager get() {
      // A null from the app component throws NullPointerException with this message instead of
      // passing null on to the model or presenter factory.
      return Preconditions.checkNotNull(component.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
  
  /**
   * Uses the same forwarding and null check as RepositoryManagerProvider, applied to the Gson
   * instance.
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
   * Forwards to the app component's application() and rejects a null result.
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
   * Forwards to rxErrorHandler(), which the presenter factory needs; a null result throws.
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
   * Forwards to imageLoader() with the same null check.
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
   * Forwards to appManager(); a null result throws before the presenter is built.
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
