package com.galbefen.graphic.di;

import com.jess.arms.a.a.a_2;
import com.galbefen.graphic.inject.module.MainModule;
import com.galbefen.graphic.mvp.ui.activity.MainActivity;

/**
 * Injection entry point for MainActivity, built from the app component and a MainModule.
 */
public interface MainComponent {
    void inject(MainActivity activity);

    interface Builder {
        Builder appComponent(a_2 appComponent);

        Builder module(MainModule module);

        MainComponent build();
    }
}
