/*
 * Dependency wiring for the picture recognition screen. The Builder takes an AppComponent and a
 * PictureRecognitionView, each checked for null when set and checked again for presence in
 * build(). inject constructs the presenter with a new model and the view, injects the error
 * handler, application, image loader and app manager one by one, and then assigns it to the
 * activity.
 */
package com.galbefen.graphic.di;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.galbefen.graphic.contract.view.PictureRecognitionView;
import com.galbefen.graphic.mvp.model.PictureRecognitionModel;
import com.galbefen.graphic.mvp.presenter.PictureRecognitionPresenter;
import com.galbefen.graphic.mvp.presenter.PictureRecognitionPresenter_MembersInjector;
import com.galbefen.graphic.mvp.ui.activity.PictureRecognitionActivity;

import dagger.internal.Preconditions;

/**
 * Component for PictureRecognitionActivity: each inject builds the model and the presenter from
 * the app component and the view given to the builder.
 */
public final class DaggerPictureRecognitionComponent implements PictureRecognitionComponent {
  private final AppComponent appComponent;

  /**
   * The same view instance is passed to every presenter this component creates.
   */
  private final PictureRecognitionView view;

  private DaggerPictureRecognitionComponent(AppComponent appComponent, PictureRecognitionView view) {
    this.appComponent = appComponent;
    this.view = view;
  }

  public static PictureRecognitionComponent.Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(PictureRecognitionActivity activity) {
    // Model and presenter are not cached: a second inject produces new ones.
    PictureRecognitionPresenter presenter =
        new PictureRecognitionPresenter(new PictureRecognitionModel(appComponent.repositoryManager()), view);
    // The constructor covers only model and view, so the other four dependencies are set here
    // before the presenter reaches the activity.
    PictureRecognitionPresenter_MembersInjector.injectErrorHandler(presenter, appComponent.rxErrorHandler());
    PictureRecognitionPresenter_MembersInjector.injectApplication(presenter, appComponent.application());
    PictureRecognitionPresenter_MembersInjector.injectImageLoader(presenter, appComponent.imageLoader());
    PictureRecognitionPresenter_MembersInjector.injectAppManager(presenter, appComponent.appManager());
    BaseActivity_MembersInjector.injectMPresenter(activity, presenter);
  }

  private static final class Builder implements PictureRecognitionComponent.Builder {
    private AppComponent appComponent;

    private PictureRecognitionView view;

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public Builder view(PictureRecognitionView view) {
      // Null is rejected at once rather than at build().
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public PictureRecognitionComponent build() {
      // Fails when a required builder call was skipped.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      Preconditions.checkBuilderRequirement(view, PictureRecognitionView.class);
      return new DaggerPictureRecognitionComponent(appComponent, view);
    }
  }
}
