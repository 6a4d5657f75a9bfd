package com.galbefen.graphic.di;

import com.jess.arms.di.component.AppComponent;
import com.galbefen.graphic.contract.view.ScribblePageView;
import com.galbefen.graphic.mvp.ui.activity.ScribblePageActivity;

/**
 * Component contract for ScribblePageActivity; a builder must receive both the app component and
 * the page view before build.
 */
public interface ScribblePageComponent {
    void inject(ScribblePageActivity activity);

    interface Builder {
        Builder appComponent(AppComponent appComponent);

        Builder view(ScribblePageView view);

        ScribblePageComponent build();
    }
}
