/*
 * The app component and scribble-page view captured by the builder are kept for injection. Inject
 * assembles the presenter in two stages: constructor arguments first, then four app-level services
 * set as members. Only after that is the presenter placed in the activity's base presenter field.
 */
package com.galbefen.graphic.di;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.galbefen.graphic.contract.view.ScribblePageView;
import com.galbefen.graphic.mvp.model.ScribblePageModel;
import com.galbefen.graphic.mvp.presenter.ScribblePagePresenter;
import com.galbefen.graphic.mvp.presenter.ScribblePagePresenter_MembersInjector;
import com.galbefen.graphic.mvp.ui.activity.ScribblePageActivity;

import dagger.internal.Preconditions;

/**
 * Component for ScribblePageActivity: each inject builds the model and the presenter from
 * the app component and the view given to the builder.
 */
public final class DaggerScribblePageComponent implements ScribblePageComponent {
  private final AppComponent appComponent;

  private final ScribblePageView view;

  private DaggerScribblePageComponent(AppComponent appComponent, ScribblePageView view) {
    this.appComponent = appComponent;
    this.view = view;
  }

  public static ScribblePageComponent.Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(ScribblePageActivity activity) {
    ScribblePagePresenter presenter =
        new ScribblePagePresenter(new ScribblePageModel(appComponent.repositoryManager()), view);
    // These members are set after construction, so the presenter's constructor cannot use the
    // error handler, application, image loader or app manager. They exist only once these four
    // calls have run.
    ScribblePagePresenter_MembersInjector.injectErrorHandler(presenter, appComponent.rxErrorHandler());
    ScribblePagePresenter_MembersInjector.injectApplication(presenter, appComponent.application());
    ScribblePagePresenter_MembersInjector.injectImageLoader(presenter, appComponent.imageLoader());
    ScribblePagePresenter_MembersInjector.injectAppManager(presenter, appComponent.appManager());
    // This is assigned last, so the activity is never handed a presenter whose members are still
    // unset.
    BaseActivity_MembersInjector.injectMPresenter(activity, presenter);
  }

  private static final class Builder implements ScribblePageComponent.Builder {
    private AppComponent appComponent;

    private ScribblePageView view;

    @Override
    public Builder appComponent(AppComponent appComponent) {
      // checkNotNull throws at once on null, so the builder never holds a null input.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public Builder view(ScribblePageView view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public ScribblePageComponent build() {
      // If either input is left unset, build throws instead of returning a component that would
      // fail inside inject.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      Preconditions.checkBuilderRequirement(view, ScribblePageView.class);
      return new DaggerScribblePageComponent(appComponent, view);
    }
  }
}
