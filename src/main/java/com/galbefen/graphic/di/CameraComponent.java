package com.galbefen.graphic.di;

import com.jess.arms.di.component.AppComponent;
import com.galbefen.graphic.inject.module.CameraModule;
import com.galbefen.graphic.mvp.ui.activity.CameraActivity;

/**
 * Injection entry point for CameraActivity; the shown builder rejects a missing module or app
 * component.
 */
public interface CameraComponent {
    void inject(CameraActivity activity);

    interface Builder {
        Builder appComponent(AppComponent appComponent);

        Builder module(CameraModule module);

        CameraComponent build();
    }
}
