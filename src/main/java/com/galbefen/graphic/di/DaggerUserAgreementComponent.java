/*
 * One component is built per builder run from an app component and a user-agreement view. Inject
 * routes construction through the model and presenter factories instead of calling constructors
 * directly. Each dependency is passed as a provider that reads from the app component on demand.
 */
package com.galbefen.graphic.di;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.galbefen.graphic.core.contract.UserAgreementView;
import com.galbefen.graphic.mvp.model.UserAgreementModelFactory;
import com.galbefen.graphic.mvp.model.UserAgreementModel;
import com.galbefen.graphic.mvp.presenter.UserAgreementPresenterFactory;
import com.galbefen.graphic.mvp.presenter.UserAgreementPresenter;
import com.galbefen.graphic.mvp.ui.activity.UserAgreementActivity;

import dagger.internal.Preconditions;

/**
 * Wires the user agreement model and presenter from the app component into
 * {@link UserAgreementActivity}.
 */
public final class DaggerUserAgreementComponent implements UserAgreementComponent {
  private final AppComponent appComponent;

  private final UserAgreementView view;

  private DaggerUserAgreementComponent(AppComponent appComponent, UserAgreementView view) {
    this.appComponent = appComponent;
    this.view = view;
  }

  public static UserAgreementComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Creates the model and the presenter through their factories, and stores the presenter in the
   * activity's mPresenter.
   */
  @Override
  public void inject(UserAgreementActivity activity) {
    // The method references act as providers, so each app-component accessor runs only when the
    // factory's get asks for it. The trailing get forces construction right away.
    UserAgreementModel model = UserAgreementModelFactory.create(appComponent::repositoryManager,
        appComponent::gson, appComponent::application).get();
    // The built model and the stored view are wrapped in lambdas to fit the factory's provider
    // parameters. Both lambdas return the same instances on every call.
    UserAgreementPresenter presenter = UserAgreementPresenterFactory.create(() -> model, () -> view,
        appComponent::rxErrorHandler, appComponent::application, appComponent::imageLoader,
        appComponent::appManager).get();
    BaseActivity_MembersInjector.injectMPresenter(activity, presenter);
  }

  private static final class Builder implements UserAgreementComponent.Builder {
    private AppComponent appComponent;

    private UserAgreementView view;

    @Override
    public Builder appComponent(AppComponent appComponent) {
      // Null is rejected in the setter, so a missing input fails where it is supplied.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public Builder view(UserAgreementView userAgreementView) {
      this.view = Preconditions.checkNotNull(userAgreementView);
      return this;
    }

    @Override
    public UserAgreementComponent build() {
      // Both inputs are required, and build throws if either setter was skipped.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      Preconditions.checkBuilderRequirement(view, UserAgreementView.class);
      return new DaggerUserAgreementComponent(appComponent, view);
    }
  }
}
