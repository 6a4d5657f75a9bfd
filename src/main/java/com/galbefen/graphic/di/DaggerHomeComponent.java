/*
 * The Builder requires a non-null AppComponent and HomeView; build() checks both were supplied and
 * returns a component holding just those two. inject creates a fresh HomeModel and HomePresenter,
 * supplies the presenter's remaining dependencies through HomePresenterInjector, then sets it on
 * the fragment.
 */
package com.galbefen.graphic.di;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.galbefen.graphic.di.contract.HomeView;
import com.galbefen.graphic.mvp.model.HomeModel;
import com.galbefen.graphic.mvp.presenter.HomePresenter;
import com.galbefen.graphic.mvp.presenter.HomePresenterInjector;
import com.galbefen.graphic.mvp.ui.fragment.HomeFragment;

import dagger.internal.Preconditions;

/**
 * Wires the home model and presenter from the app component into {@link HomeFragment}.
 */
public final class DaggerHomeComponent implements HomeComponent {
  private final AppComponent appComponent;

  private final HomeView homeView;

  private DaggerHomeComponent(AppComponent appComponent, HomeView homeView) {
    this.appComponent = appComponent;
    this.homeView = homeView;
  }

  public static HomeComponent.Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(HomeFragment fragment) {
    // The model gets the app component's repository manager; the view is the one given to the
    // builder.
    HomePresenter presenter = new HomePresenter(new HomeModel(appComponent.repositoryManager()), homeView);
    // Set after construction because the constructor takes only the model and view; all four must
    // be in place before the fragment receives the presenter.
    HomePresenterInjector.injectErrorHandler(presenter, appComponent.rxErrorHandler());
    HomePresenterInjector.injectApplication(presenter, appComponent.application());
    HomePresenterInjector.injectImageLoader(presenter, appComponent.imageLoader());
    HomePresenterInjector.injectAppManager(presenter, appComponent.appManager());
    // Uses the fragment base class's injector, since HomeFragment is a fragment and not an
    // activity.
    BaseFragment_MembersInjector.injectMPresenter(fragment, presenter);
  }

  private static final class Builder implements HomeComponent.Builder {
    private AppComponent appComponent;

    private HomeView homeView;

    @Override
    public HomeComponent.Builder appComponent(AppComponent appComponent) {
      // Rejects null immediately; build() separately catches a call that was skipped.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public HomeComponent.Builder view(HomeView view) {
      this.homeView = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public HomeComponent build() {
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      Preconditions.checkBuilderRequirement(homeView, HomeView.class);
      return new DaggerHomeComponent(appComponent, homeView);
    }
  }
}
