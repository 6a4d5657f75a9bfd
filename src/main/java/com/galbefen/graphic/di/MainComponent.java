package com.galbefen.graphic.di;

import com.jess.arms.di.component.AppComponent;
import com.galbefen.graphic.di.contract.MainView;
import com.galbefen.graphic.mvp.ui.activity.MainActivity;

/**
 * Injection entry point for MainActivity, built from the app component and a MainView.
 */
public interface MainComponent {
    void inject(MainActivity activity);

    interface Builder {
        Builder appComponent(AppComponent appComponent);

        Builder view(MainView view);

        MainComponent build();
    }
}
