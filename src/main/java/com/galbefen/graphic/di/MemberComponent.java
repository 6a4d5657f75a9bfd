package com.galbefen.graphic.di;

import com.jess.arms.di.component.AppComponent;
import com.galbefen.graphic.core.contract.MemberView;
import com.galbefen.graphic.mvp.ui.activity.MemberActivity;

/**
 * Injection entry point for MemberActivity, built from the app component and a MemberView.
 */
public interface MemberComponent {
    void inject(MemberActivity activity);

    interface Builder {
        Builder appComponent(AppComponent appComponent);

        Builder view(MemberView view);

        MemberComponent build();
    }
}
