package com.galbefen.graphic.di;

import com.jess.arms.di.component.AppComponent;
import com.galbefen.graphic.core.contract.PayView;
import com.galbefen.graphic.mvp.ui.activity.PayActivity;

/**
 * Injection entry point for PayActivity, built from the app component and the pay view.
 */
public interface PayComponent {
    void inject(PayActivity activity);

    /**
     * The setters chain and take the pay view and the app component. build yields the component
     * for PayActivity.
     */
    interface Builder {
        Builder view(PayView payView);

        Builder appComponent(AppComponent appComponent);

        PayComponent build();
    }
}
