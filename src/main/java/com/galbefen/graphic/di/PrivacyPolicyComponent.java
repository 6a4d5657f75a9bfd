/*
 * Declares how the privacy policy component is built and used. The Builder takes the app component
 * and view, and inject() supplies a PrivacyPolicyActivity.
 */
package com.galbefen.graphic.di;

import com.jess.arms.di.component.AppComponent;
import com.galbefen.graphic.core.contract.PrivacyPolicyView;
import com.galbefen.graphic.mvp.ui.activity.PrivacyPolicyActivity;

public interface PrivacyPolicyComponent {
    void inject(PrivacyPolicyActivity activity);

    interface Builder {
        /**
         * Returns the builder so that the view setter can be chained after it.
         */
        PrivacyPolicyComponent.Builder appComponent(AppComponent appComponent);

        /**
         * Takes a PrivacyPolicyView as the view that the presenter drives.
         */
        PrivacyPolicyComponent.Builder view(PrivacyPolicyView privacyPolicyView);

        PrivacyPolicyComponent build();
    }
}
