package com.galbefen.graphic.di;

import com.jess.arms.di.component.AppComponent;
import com.galbefen.graphic.di.contract.HomeView;
import com.galbefen.graphic.mvp.ui.fragment.HomeFragment;

/**
 * Injection entry point for HomeFragment, built from the app component and a HomeView.
 */
public interface HomeComponent {
    void inject(HomeFragment fragment);

    interface Builder {
        Builder appComponent(AppComponent appComponent);

        Builder view(HomeView view);

        HomeComponent build();
    }
}
