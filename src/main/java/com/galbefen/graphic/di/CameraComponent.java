package com.galbefen.graphic.di;

import com.jess.arms.a.a.a_2;
import com.galbefen.graphic.inject.module.CameraModule;
import com.galbefen.graphic.mvp.ui.activity.CameraActivity;

/**
 * Injection entry point for CameraActivity; the shown builder rejects a missing module or app
 * component.
 */
public interface CameraComponent {
    void inject(CameraActivity activity);

    interface Builder {
        Builder appComponent(a_2 appComponent);

        Builder module(CameraModule module);

        CameraComponent build();
    }
}
