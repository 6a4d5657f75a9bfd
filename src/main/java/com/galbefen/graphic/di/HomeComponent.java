package com.galbefen.graphic.di;

import com.jess.arms.a.a.a_2;
import com.galbefen.graphic.inject.module.HomeView;
import com.galbefen.graphic.mvp.ui.fragment.HomeFragment;

/**
 * Injection entry point for HomeFragment, built from the app component and a HomeView module.
 */
public interface HomeComponent {
    void inject(HomeFragment fragment);

    interface Builder {
        Builder appComponent(a_2 appComponent);

        Builder module(HomeView module);

        HomeComponent build();
    }
}
