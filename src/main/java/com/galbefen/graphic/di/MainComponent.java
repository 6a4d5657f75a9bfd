package com.galbefen.graphic.di;

import com.jess.arms.di.component.AppComponent;
import com.galbefen.graphic.di.contract.MainModule;
import com.galbefen.graphic.mvp.ui.activity.MainActivity;

/**
 * Injection entry point for MainActivity, built from the app component and a MainModule.
 */
public interface MainComponent {
    void inject(MainActivity activity);

    interface Builder {
        Builder appComponent(AppComponent appComponent);

        Builder module(MainModule module);

        MainComponent build();
    }
}
