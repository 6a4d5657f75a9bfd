package com.galbefen.graphic.di;

import com.jess.arms.di.component.AppComponent;
import com.galbefen.graphic.core.contract.MineModule;
import com.galbefen.graphic.mvp.ui.fragment.MineFragment;

/**
 * Injection entry point for MineFragment, built from the app component and a MineModule.
 */
public interface MineComponent {
    void inject(MineFragment fragment);

    interface Builder {
        Builder appComponent(AppComponent appComponent);

        Builder module(MineModule module);

        MineComponent build();
    }
}
