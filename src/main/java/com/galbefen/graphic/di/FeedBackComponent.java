package com.galbefen.graphic.di;

import com.jess.arms.di.component.AppComponent;
import com.galbefen.graphic.core.contract.FeedBackView;
import com.galbefen.graphic.mvp.ui.activity.FeedBackActivity;

/**
 * Injection entry point for FeedBackActivity, built from the app component and its view.
 */
public interface FeedBackComponent {
    void inject(FeedBackActivity activity);

    /**
     * Each setter returns the builder so calls can chain. build yields the component that fills
     * FeedBackActivity.
     */
    interface Builder {
        Builder appComponent(AppComponent appComponent);

        Builder view(FeedBackView view);

        FeedBackComponent build();
    }
}
