package com.galbefen.graphic.di;

import com.jess.arms.di.component.AppComponent;
import com.galbefen.graphic.di.contract.LoginModule;
import com.galbefen.graphic.mvp.ui.activity.LoginActivity;

/**
 * Injection entry point for LoginActivity, built from the app component and a LoginModule.
 */
public interface LoginComponent {
    void inject(LoginActivity activity);

    interface Builder {
        Builder appComponent(AppComponent appComponent);

        Builder module(LoginModule module);

        LoginComponent build();
    }
}
