/*
 * The Builder accepts the AppComponent and the PrivacyPolicyView, rejecting null in each setter,
 * and build() verifies neither call was skipped before creating the component. The component holds
 * only these two references and creates the model and presenter on each inject.
 */
package com.galbefen.graphic.di;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.galbefen.graphic.core.contract.PrivacyPolicyView;
import com.galbefen.graphic.mvp.model.PrivacyPolicyModel;
import com.galbefen.graphic.mvp.presenter.PrivacyPolicyPresenter;
import com.galbefen.graphic.mvp.presenter.PrivacyPolicyPresenter_Factory;
import com.galbefen.graphic.mvp.ui.activity.PrivacyPolicyActivity;

import dagger.internal.Preconditions;

/**
 * Wires the privacy policy model and presenter from the app component into
 * {@link PrivacyPolicyActivity}.
 */
public final class DaggerPrivacyPolicyComponent implements PrivacyPolicyComponent {
  private final AppComponent appComponent;

  private final PrivacyPolicyView view;

  private DaggerPrivacyPolicyComponent(AppComponent appComponent, PrivacyPolicyView view) {
    this.appComponent = appComponent;
    this.view = view;
  }

  public static PrivacyPolicyComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Creates the model and the presenter, and stores the presenter in the activity's mPresenter.
   */
  @Override
  public void inject(PrivacyPolicyActivity activity) {
    PrivacyPolicyModel model = new PrivacyPolicyModel(appComponent.repositoryManager());
    // The factory takes suppliers in positional order; here appManager comes before imageLoader,
    // unlike the feedback component, so the order must follow this factory's own create signature.
    PrivacyPolicyPresenter presenter = PrivacyPolicyPresenter_Factory.create(() -> model, () -> view,
        appComponent::rxErrorHandler, appComponent::application, appComponent::appManager,
        appComponent::imageLoader).get();
    BaseActivity_MembersInjector.injectMPresenter(activity, presenter);
  }

  private static final class Builder implements PrivacyPolicyComponent.Builder {
    private AppComponent appComponent;

    private PrivacyPolicyView view;

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public Builder view(PrivacyPolicyView privacyPolicyView) {
      // Stored under the field name view; null throws here.
      this.view = Preconditions.checkNotNull(privacyPolicyView);
      return this;
    }

    @Override
    public PrivacyPolicyComponent build() {
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      // Fails with the missing type's name if view(...) was never called.
      Preconditions.checkBuilderRequirement(view, PrivacyPolicyView.class);
      return new DaggerPrivacyPolicyComponent(appComponent, view);
    }
  }
}
