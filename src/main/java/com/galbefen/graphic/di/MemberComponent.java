package com.galbefen.graphic.di;

import com.jess.arms.a.a.a_2;
import com.galbefen.graphic.inject.module.MemberModule;
import com.galbefen.graphic.mvp.ui.activity.MemberActivity;

/**
 * Injection entry point for MemberActivity, built from the app component and a MemberModule.
 */
public interface MemberComponent {
    void inject(MemberActivity activity);

    interface Builder {
        Builder appComponent(a_2 appComponent);

        Builder module(MemberModule module);

        MemberComponent build();
    }
}
