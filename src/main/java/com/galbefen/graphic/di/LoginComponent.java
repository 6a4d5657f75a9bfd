package com.galbefen.graphic.di;

import com.jess.arms.a.a.a_2;
import com.galbefen.graphic.inject.module.LoginModule;
import com.galbefen.graphic.mvp.ui.activity.LoginActivity;

/**
 * Injection entry point for LoginActivity, built from the app component and a LoginModule.
 */
public interface LoginComponent {
    void inject(LoginActivity activity);

    interface Builder {
        Builder appComponent(a_2 appComponent);

        Builder module(LoginModule module);

        LoginComponent build();
    }
}
