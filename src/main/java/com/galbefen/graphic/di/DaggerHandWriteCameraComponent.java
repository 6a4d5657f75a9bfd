/*
 * The Builder collects the AppComponent and HandWriteCameraView, rejecting nulls as each is set,
 * and build() refuses to finish if either was skipped. inject creates the presenter with
 * constructor arguments, fills its four remaining fields through member injection, and only then
 * stores it in the activity.
 */
package com.galbefen.graphic.di;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.galbefen.graphic.contract.view.HandWriteCameraView;
import com.galbefen.graphic.mvp.model.HandWriteCameraModel;
import com.galbefen.graphic.mvp.presenter.HandWriteCameraPresenter;
import com.galbefen.graphic.mvp.presenter.HandWriteCameraPresenter_MembersInjector;
import com.galbefen.graphic.mvp.ui.activity.HandWriteCameraActivity;

import dagger.internal.Preconditions;

/**
 * Component for HandWriteCameraActivity: each inject builds the model and the presenter from
 * the app component and the view given to the builder.
 */
public final class DaggerHandWriteCameraComponent implements HandWriteCameraComponent {
  private final AppComponent appComponent;

  private final HandWriteCameraView view;

  private DaggerHandWriteCameraComponent(AppComponent appComponent, HandWriteCameraView view) {
    this.appComponent = appComponent;
    this.view = view;
  }

  public static HandWriteCameraComponent.Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(HandWriteCameraActivity activity) {
    // Each inject call makes a new model and presenter, so two activities injected from one
    // component do not share them.
    HandWriteCameraPresenter presenter =
        new HandWriteCameraPresenter(new HandWriteCameraModel(appComponent.repositoryManager()), view);
    // These four setters must run before the presenter is handed over, since the constructor does
    // not receive the error handler, application, image loader or app manager.
    HandWriteCameraPresenter_MembersInjector.injectErrorHandler(presenter, appComponent.rxErrorHandler());
    HandWriteCameraPresenter_MembersInjector.injectApplication(presenter, appComponent.application());
    HandWriteCameraPresenter_MembersInjector.injectImageLoader(presenter, appComponent.imageLoader());
    HandWriteCameraPresenter_MembersInjector.injectAppManager(presenter, appComponent.appManager());
    // Stores the finished presenter in the activity's mPresenter field.
    BaseActivity_MembersInjector.injectMPresenter(activity, presenter);
  }

  private static final class Builder implements HandWriteCameraComponent.Builder {
    private AppComponent appComponent;

    private HandWriteCameraView view;

    @Override
    public Builder appComponent(AppComponent appComponent) {
      // Null is rejected here rather than at build().
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public Builder view(HandWriteCameraView view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public HandWriteCameraComponent build() {
      // Fails if appComponent(...) or view(...) was never called.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      Preconditions.checkBuilderRequirement(view, HandWriteCameraView.class);
      return new DaggerHandWriteCameraComponent(appComponent, view);
    }
  }
}
