/*
 * Dependency wiring for the feedback screen: builder() returns a Builder that needs a non-null
 * AppComponent and FeedBackView, and build() checks both are set before creating the component.
 * The component keeps only those two references; the presenter and model are created when inject
 * runs.
 */
package com.galbefen.graphic.di;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.galbefen.graphic.core.contract.FeedBackView;
import com.galbefen.graphic.mvp.model.FeedBackModel;
import com.galbefen.graphic.mvp.presenter.FeedBackPresenter;
import com.galbefen.graphic.mvp.presenter.FeedBackPresenterFactory;
import com.galbefen.graphic.mvp.ui.activity.FeedBackActivity;

import dagger.internal.Preconditions;

/**
 * Wires the feedback model and presenter from the app component into {@link FeedBackActivity}.
 */
public final class DaggerFeedBackComponent implements FeedBackComponent {
  private final AppComponent appComponent;

  private final FeedBackView view;

  private DaggerFeedBackComponent(AppComponent appComponent, FeedBackView view) {
    this.appComponent = appComponent;
    this.view = view;
  }

  public static FeedBackComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Creates the model and the presenter, and stores the presenter in the activity's mPresenter.
   */
  @Override
  public void inject(FeedBackActivity activity) {
    FeedBackModel model = new FeedBackModel(appComponent.repositoryManager());
    // Suppliers are positional, so their order must follow the factory's create parameters; the
    // model lambda hands back the same instance built above.
    FeedBackPresenter presenter = FeedBackPresenterFactory.create(() -> model, () -> view,
        appComponent::rxErrorHandler, appComponent::application, appComponent::imageLoader,
        appComponent::appManager).get();
    // Runs last, so the activity receives a presenter that already has all its dependencies.
    BaseActivity_MembersInjector.injectMPresenter(activity, presenter);
  }

  private static final class Builder implements FeedBackComponent.Builder {
    private AppComponent appComponent;

    private FeedBackView view;

    @Override
    public Builder appComponent(AppComponent appComponent) {
      // checkNotNull fails at once on null instead of deferring to build().
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public Builder view(FeedBackView view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public FeedBackComponent build() {
      // Catches a builder method that was never called, naming the missing type.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      Preconditions.checkBuilderRequirement(view, FeedBackView.class);
      return new DaggerFeedBackComponent(appComponent, view);
    }
  }
}
