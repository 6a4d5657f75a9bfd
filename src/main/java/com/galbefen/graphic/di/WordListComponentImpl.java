/*
 * Builds the dependency graph that gives WordListActivity its presenter, starting from an
 * AppComponent and a WordListView. The Builder validates and keeps both inputs; build passes them
 * to the constructor, and initialize assigns every provider field in dependency order. Adapter
 * providers forward to the AppComponent on each get, while DoubleCheck around the model and
 * presenter factories keeps one instance of each per component. inject obtains the presenter and
 * sets it on the activity.
 */
package com.galbefen.graphic.di;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.galbefen.graphic.contract.view.WordListView;
import com.galbefen.graphic.mvp.model.WordListModel;
import com.galbefen.graphic.mvp.model.WordListModelFactory;
import com.galbefen.graphic.mvp.presenter.WordListPresenter;
import com.galbefen.graphic.mvp.presenter.WordListPresenterFactory;
import com.galbefen.graphic.mvp.ui.activity.WordListActivity;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds the object graph for the word list screen from an app-level component and a
 * WordListView; both inputs are required.
 */
public final class WordListComponentImpl implements WordListComponent {
  /**
   * All provider fields are filled once by initialize during construction and are never
   * reassigned.
   */
  private Provider<WordListModel> wordListModelProvider;

  private Provider<WordListView> wordListViewProvider;

  private Provider<RxErrorHandler> errorHandlerProvider;

  private Provider<Application> applicationProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<WordListPresenter> wordListPresenterProvider;

  /**
   * Only Builder.build reaches this, after both inputs have been checked.
   */
  private WordListComponentImpl(
      AppComponent appComponent, WordListView wordListView) {

    initialize(appComponent, wordListView);

  }

  /**
   * The builder takes the app component and the view, as in the other components.
   */
  public static WordListComponent.Builder builder() {
    return new Builder();
  }


  /**
   * The suppression covers the raw Provider cast passed to the presenter factory.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final AppComponent appComponent, final WordListView wordListView) {
    // The three adapters used by the model factory are created first; assigning the model provider
    // earlier would pass it null fields.
    this.repositoryManagerProvider = new RepositoryManagerProvider(appComponent);
    this.gsonProvider = new GsonProvider(appComponent);
    this.applicationProvider = new ApplicationProvider(appComponent);
    // DoubleCheck.provider makes the model a single instance per component, created lazily.
    this.wordListModelProvider = DoubleCheck.provider(WordListModelFactory.create(this.repositoryManagerProvider, this.gsonProvider, this.applicationProvider));
    // The view is held as a provider that always hands back the same instance.
    this.wordListViewProvider = InstanceFactory.create(wordListView);
    this.errorHandlerProvider = new ErrorHandlerProvider(appComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(appComponent);
    this.appManagerProvider = new AppManagerProvider(appComponent);
    // The raw Provider cast passes the model provider whatever generic type the presenter
    // factory's parameter has. DoubleCheck then holds one presenter per component, created on the
    // first get.
    this.wordListPresenterProvider = DoubleCheck.provider(WordListPresenterFactory.create((Provider) this.wordListModelProvider, this.wordListViewProvider, this.errorHandlerProvider, this.applicationProvider, this.imageLoaderProvider, this.appManagerProvider));
  }

  @Override
  public void inject(WordListActivity activity) {
    // The presenter is not created until the first injection reads its provider.
    injectWordListActivity(activity);
  }

  private WordListActivity injectWordListActivity(WordListActivity instance) {
    // Since the presenter provider is wrapped in DoubleCheck, repeated injections through one
    // component receive the same presenter.
    BaseActivity_MembersInjector.injectMPresenter(instance, wordListPresenterProvider.get());
    return instance;
  }

  /**
   * Keeps the view and the app component until build; setters chain, and calling one again
   * overwrites the earlier value.
   */
  private static final class Builder implements WordListComponent.Builder {
    private WordListView wordListView;

    private AppComponent appComponent;

    @Override
    public Builder view(WordListView wordListView) {
      // Null is rejected as soon as the view is supplied.
      Preconditions.checkNotNull(wordListView);
      this.wordListView = wordListView;
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      // A null app component is rejected right away with NullPointerException.
      Preconditions.checkNotNull(appComponent);
      this.appComponent = appComponent;
      return this;
    }

    @Override
    public WordListComponent build() {
      // Throws IllegalStateException naming WordListView when the view setter was never called;
      // the app component is checked after it.
      Preconditions.checkBuilderRequirement(wordListView, WordListView.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new WordListComponentImpl(appComponent, wordListView);
    }
  }

  /**
   * Each adapter class holds the AppComponent and fetches one dependency from it on every get().
   */
  private static class AppManagerProvider implements Provider<AppManager> {
    private final AppComponent appComponent;

    AppManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }


    @Override
    public AppManager get() {
      AppManager appManager = appComponent.appManager();
      // A null from appManager() surfaces as NullPointerException with this message at get time
      // rather than at build.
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
      // The result is not stored, so each call asks the AppComponent again.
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
      // Passed only to the presenter factory, so the error handler is first requested when the
      // presenter is built.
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
      // The model factory and the presenter factory receive this same adapter instance.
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
      // Read only by the model factory; a null here appears when the model is first created.
      IRepositoryManager repositoryManager = appComponent.repositoryManager();
      Preconditions.checkNotNull(repositoryManager, "Cannot return null from a non-@Nullable component method");
      return repositoryManager;
    }
  }
}
