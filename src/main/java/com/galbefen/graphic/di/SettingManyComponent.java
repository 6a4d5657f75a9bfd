package com.galbefen.graphic.di;

import com.jess.arms.di.component.AppComponent;
import com.galbefen.graphic.arch.contract.SettingManyView;
import com.galbefen.graphic.mvp.ui.activity.SettingManyActivity;

/**
 * Component contract for SettingManyActivity; a builder must receive both the app component and
 * the page view before build.
 */
public interface SettingManyComponent {
    void inject(SettingManyActivity activity);

    interface Builder {
        Builder appComponent(AppComponent appComponent);

        Builder view(SettingManyView view);

        SettingManyComponent build();
    }
}
