package com.galbefen.graphic.di;

import com.jess.arms.di.component.AppComponent;
import com.galbefen.graphic.arch.contract.StartPageView;
import com.galbefen.graphic.mvp.ui.activity.StartPageActivity;

/**
 * Component contract for StartPageActivity; a builder must receive both the app component and the
 * page view before build.
 */
public interface StartPageComponent {
    void inject(StartPageActivity activity);

    interface Builder {
        Builder appComponent(AppComponent appComponent);

        Builder view(StartPageView view);

        StartPageComponent build();
    }
}
