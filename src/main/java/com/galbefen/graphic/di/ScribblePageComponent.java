package com.galbefen.graphic.di;

import com.jess.arms.di.component.AppComponent;
import com.galbefen.graphic.contract.view.ScribblePageModule;
import com.galbefen.graphic.mvp.ui.activity.ScribblePageActivity;

/**
 * Component contract for ScribblePageActivity; a builder must receive both the app component and
 * the page module before build.
 */
public interface ScribblePageComponent {
    void inject(ScribblePageActivity activity);

    interface Builder {
        Builder appComponent(AppComponent appComponent);

        Builder scribblePageModule(ScribblePageModule module);

        ScribblePageComponent build();
    }
}
