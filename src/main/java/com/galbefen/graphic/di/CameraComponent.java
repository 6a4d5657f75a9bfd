package com.galbefen.graphic.di;

import com.jess.arms.di.component.AppComponent;
import com.galbefen.graphic.inject.module.CameraContractView;
import com.galbefen.graphic.mvp.ui.activity.CameraActivity;

/**
 * Injection entry point for CameraActivity; the shown builder rejects a missing view or app
 * component.
 */
public interface CameraComponent {
    void inject(CameraActivity activity);

    interface Builder {
        Builder appComponent(AppComponent appComponent);

        Builder view(CameraContractView view);

        CameraComponent build();
    }
}
