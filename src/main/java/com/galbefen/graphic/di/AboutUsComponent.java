package com.galbefen.graphic.di;

import com.jess.arms.di.component.AppComponent;
import com.galbefen.graphic.inject.module.AboutUsModule;
import com.galbefen.graphic.mvp.ui.activity.AboutUsActivity;

/**
 * Injection entry point for AboutUsActivity; the shown builder rejects a missing module or app
 * component.
 */
public interface AboutUsComponent {
    void inject(AboutUsActivity activity);

    interface Builder {
        Builder appComponent(AppComponent appComponent);

        Builder module(AboutUsModule module);

        AboutUsComponent build();
    }
}
