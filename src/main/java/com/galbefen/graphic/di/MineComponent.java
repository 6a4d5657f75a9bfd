package com.galbefen.graphic.di;

import com.jess.arms.di.component.AppComponent;
import com.galbefen.graphic.core.contract.MineView;
import com.galbefen.graphic.mvp.ui.fragment.MineFragment;

/**
 * Injection entry point for MineFragment, built from the app component and a MineView.
 */
public interface MineComponent {
    void inject(MineFragment fragment);

    interface Builder {
        Builder appComponent(AppComponent appComponent);

        Builder view(MineView view);

        MineComponent build();
    }
}
