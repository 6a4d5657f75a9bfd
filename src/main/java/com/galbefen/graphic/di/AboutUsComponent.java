package com.galbefen.graphic.di;

import com.jess.arms.a.a.a_2;
import com.galbefen.graphic.inject.module.AboutUsModule;
import com.galbefen.graphic.mvp.ui.activity.AboutUsActivity;

/**
 * Injection entry point for AboutUsActivity; the shown builder rejects a missing module or app
 * component.
 */
public interface AboutUsComponent {
    void inject(AboutUsActivity activity);

    interface Builder {
        Builder appComponent(a_2 appComponent);

        Builder module(AboutUsModule module);

        AboutUsComponent build();
    }
}
