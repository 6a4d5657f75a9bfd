package com.galbefen.graphic.di;

import com.jess.arms.di.component.AppComponent;
import com.galbefen.graphic.core.contract.PhoneLoginView;
import com.galbefen.graphic.mvp.ui.activity.PhoneLoginActivity;

/**
 * Injection entry point for PhoneLoginActivity, built from the app component and its view.
 */
public interface PhoneLoginComponent {
    void inject(PhoneLoginActivity activity);

    interface Builder {
        /**
         * Setters return the builder so calls chain. The resulting component fills
         * PhoneLoginActivity with its dependencies.
         */
        Builder view(PhoneLoginView phoneLoginView);

        Builder appComponent(AppComponent appComponent);

        PhoneLoginComponent build();
    }
}
