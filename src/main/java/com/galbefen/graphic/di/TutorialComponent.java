package com.galbefen.graphic.di;

import com.jess.arms.di.component.AppComponent;
import com.galbefen.graphic.arch.contract.TutorialView;
import com.galbefen.graphic.mvp.ui.activity.TutorialActivity;

/**
 * Component contract for TutorialActivity; the builder needs the app component and the tutorial
 * view before build.
 */
public interface TutorialComponent {
    void inject(TutorialActivity activity);

    interface Builder {
        Builder appComponent(AppComponent appComponent);

        Builder view(TutorialView view);

        TutorialComponent build();
    }
}
