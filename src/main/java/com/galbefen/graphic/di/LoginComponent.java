package com.galbefen.graphic.di;

import com.jess.arms.di.component.AppComponent;
import com.galbefen.graphic.di.contract.LoginView;
import com.galbefen.graphic.mvp.ui.activity.LoginActivity;

/**
 * Injection entry point for LoginActivity, built from the app component and a LoginView.
 */
public interface LoginComponent {
    void inject(LoginActivity activity);

    interface Builder {
        Builder appComponent(AppComponent appComponent);

        Builder view(LoginView view);

        LoginComponent build();
    }
}
