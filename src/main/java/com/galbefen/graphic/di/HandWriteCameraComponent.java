package com.galbefen.graphic.di;

import com.jess.arms.a.a.a_2;
import com.galbefen.graphic.inject.module.HandWriteCameraModule;
import com.galbefen.graphic.mvp.ui.activity.HandWriteCameraActivity;

/**
 * Injection entry point for HandWriteCameraActivity; both builder inputs must be set before build.
 */
public interface HandWriteCameraComponent {
    void inject(HandWriteCameraActivity activity);

    interface Builder {
        Builder appComponent(a_2 appComponent);

        Builder module(HandWriteCameraModule module);

        HandWriteCameraComponent build();
    }
}
