/*
 * Builds the member screen's presenter and injects it into MemberActivity. A caller obtains a
 * Builder, supplies the view and the AppComponent, and calls build(). build() validates both and
 * runs initialize() to assemble the providers. Six nested providers fetch shared objects from the
 * AppComponent on demand, while DoubleCheck caches the model and the presenter so each exists once
 * per component. inject() pulls the presenter and assigns it through BaseActivity_MembersInjector,
 * so a component should be built before any activity is injected.
 */
package com.galbefen.graphic.di;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.galbefen.graphic.core.contract.MemberView;
import com.galbefen.graphic.mvp.model.MemberModel;
import com.galbefen.graphic.mvp.model.MemberModelFactory;
import com.galbefen.graphic.mvp.presenter.MemberPresenter;
import com.galbefen.graphic.mvp.presenter.MemberPresenterFactory;
import com.galbefen.graphic.mvp.ui.activity.MemberActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Wires the member model and presenter from the app component into {@link MemberActivity}.
 */
public final class MemberComponentImpl implements MemberComponent {
  private Provider<IRepositoryManager> repositoryManagerProvider;
  
  private Provider<Gson> gsonProvider;
  
  private Provider<Application> applicationProvider;
  
  /**
   * DoubleCheck-wrapped, so the first request creates the MemberModel and every later request
   * returns it.
   */
  private Provider<MemberModel> memberModelProvider;
  
  /**
   * Holds the view supplied to the builder, handed unchanged to the presenter factory.
   */
  private Provider<MemberView> memberViewProvider;
  
  private Provider<RxErrorHandler> errorHandlerProvider;
  
  private Provider<ImageLoader> imageLoaderProvider;
  
  private Provider<AppManager> appManagerProvider;
  
  /**
   * Holds the one cached presenter that all injections through this component share.
   */
  private Provider<MemberPresenter> memberPresenterProvider;
  
  /**
   * Private; build() is the only caller, and by then both arguments are known to be non-null.
   */
  private MemberComponentImpl(AppComponent appComponent, MemberView memberView) {
    
    initialize(appComponent, memberView);
  }
  
  public static MemberComponent.Builder builder() {
    return new Builder();
  }
  
  /**
   * Suppresses the unchecked warning from the raw Provider cast in the presenter line.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final AppComponent appComponent, final MemberView memberView) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(appComponent);
    this.gsonProvider = new GsonProvider(appComponent);
    this.applicationProvider = new ApplicationProvider(appComponent);
    // Depends on the three providers assigned just above, so this order must be kept. Because the
    // factory captures field values as they are now, a move upward would pass nulls into it.
    this.memberModelProvider = DoubleCheck.provider(MemberModelFactory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    // The view is wrapped as a provider that always returns the builder's instance.
    this.memberViewProvider = InstanceFactory.create(memberView);
    this.errorHandlerProvider = new ErrorHandlerProvider(appComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(appComponent);
    this.appManagerProvider = new AppManagerProvider(appComponent);
    // Every provider this line reads is already assigned. The presenter itself is built only on
    // the first get(), and the DoubleCheck wrapper returns it again afterward.
    this.memberPresenterProvider = DoubleCheck.provider(MemberPresenterFactory.create((Provider) memberModelProvider, memberViewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
  }
  
  @Override
  public void inject(MemberActivity activity) {
    injectMemberActivity(activity);
  }
  
  private MemberActivity injectMemberActivity(MemberActivity instance) {
    // The first call triggers presenter creation. Later calls on the same component inject the
    // identical object into each activity.
    BaseActivity_MembersInjector.injectMPresenter(instance, memberPresenterProvider.get());
    return instance;
  }
  
  /**
   * Holds the required view and app component until build(). Calling a setter twice overwrites the
   * earlier value.
   */
  private static final class Builder implements MemberComponent.Builder {
    private MemberView memberView;
    
    private AppComponent appComponent;
    
    @Override
    public MemberComponent.Builder view(MemberView view) {
      // A null view fails here at once rather than later in build.
      this.memberView = Preconditions.checkNotNull(view);
      return this;
    }
    
    @Override
    public MemberComponent.Builder appComponent(AppComponent component) {
      // A null component throws NullPointerException immediately.
      this.appComponent = Preconditions.checkNotNull(component);
      return this;
    }
    
    @Override
    public MemberComponent build() {
      // Throws IllegalStateException naming the absent type when a setter was skipped, before any
      // providers are made.
      Preconditions.checkBuilderRequirement(memberView, MemberView.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new MemberComponentImpl(appComponent, memberView);
    }
  }
  
  /**
   * Calls the app component each time get() runs and keeps no copy of the result.
   */
  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent component;
    
    RepositoryManagerProvider(AppComponent component) {
      this.component = component;
    }
    
    @Override
    public IRepositoryManager get() {
      // A null from repositoryManager() throws NullPointerException with this message rather than
      // flowing into the model.
      return Preconditions.checkNotNull(component.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
  
  /**
   * Forwards to gson() and rejects a null result in the same way.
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
   * Forwards to application(); this provider is passed to both the model and the presenter
   * factories.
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
   * Forwards to rxErrorHandler() and throws on null.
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
   * Forwards to appManager() and throws on null.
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
