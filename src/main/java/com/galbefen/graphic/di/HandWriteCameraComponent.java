/*
 * Declares the injection entry point for HandWriteCameraActivity, built through a builder that
 * takes the app component and a HandWriteCameraView.
 */
package com.galbefen.graphic.di;

import com.jess.arms.di.component.AppComponent;
import com.galbefen.graphic.contract.view.HandWriteCameraView;
import com.galbefen.graphic.mvp.ui.activity.HandWriteCameraActivity;

public interface HandWriteCameraComponent {
    void inject(HandWriteCameraActivity activity);

    interface Builder {
        Builder appComponent(AppComponent appComponent);

        Builder view(HandWriteCameraView view);

        HandWriteCameraComponent build();
    }
}
