package com.galbefen.graphic.di;

import com.jess.arms.di.component.AppComponent;
import com.galbefen.graphic.inject.module.AboutUsView;
import com.galbefen.graphic.mvp.ui.activity.AboutUsActivity;

/**
 * Injection entry point for AboutUsActivity; the shown builder rejects a missing view or app
 * component.
 */
public interface AboutUsComponent {
    void inject(AboutUsActivity activity);

    interface Builder {
        Builder appComponent(AppComponent appComponent);

        Builder view(AboutUsView view);

        AboutUsComponent build();
    }
}
