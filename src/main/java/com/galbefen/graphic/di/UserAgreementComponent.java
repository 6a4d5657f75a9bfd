package com.galbefen.graphic.di;

import com.jess.arms.di.component.AppComponent;
import com.galbefen.graphic.core.contract.UserAgreementView;
import com.galbefen.graphic.mvp.ui.activity.UserAgreementActivity;

/**
 * Injection entry point for UserAgreementActivity, built from the app component and its view.
 */
public interface UserAgreementComponent {
    void inject(UserAgreementActivity activity);

    interface Builder {
        /**
         * In DaggerUserAgreementComponent, both setters reject null and build fails when either
         * one was never called.
         */
        Builder appComponent(AppComponent appComponent);

        Builder view(UserAgreementView userAgreementView);

        UserAgreementComponent build();
    }
}
