package com.galbefen.graphic.di;

import com.jess.arms.a.a.a_2;
import com.galbefen.graphic.inject.module.MineModule;
import com.galbefen.graphic.mvp.ui.fragment.MineFragment;

/**
 * Injection entry point for MineFragment, built from the app component and a MineModule.
 */
public interface MineComponent {
    void inject(MineFragment fragment);

    interface Builder {
        Builder appComponent(a_2 appComponent);

        Builder module(MineModule module);

        MineComponent build();
    }
}
