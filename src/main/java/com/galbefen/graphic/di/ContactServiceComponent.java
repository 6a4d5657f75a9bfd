package com.galbefen.graphic.di;

import com.jess.arms.a.a.a_2;
import com.galbefen.graphic.inject.module.ContactServiceModule;
import com.galbefen.graphic.mvp.ui.activity.ContactServiceActivity;

/**
 * Injection entry point for ContactServiceActivity; the shown builder rejects a missing module or
 * app component.
 */
public interface ContactServiceComponent {
    void inject(ContactServiceActivity activity);

    interface Builder {
        Builder appComponent(a_2 appComponent);

        Builder module(ContactServiceModule module);

        ContactServiceComponent build();
    }
}
