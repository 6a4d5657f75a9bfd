package com.galbefen.graphic.di;

import com.jess.arms.di.component.AppComponent;
import com.galbefen.graphic.inject.module.ContactServiceModule;
import com.galbefen.graphic.mvp.ui.activity.ContactServiceActivity;

/**
 * Injection entry point for ContactServiceActivity; the shown builder rejects a missing module or
 * app component.
 */
public interface ContactServiceComponent {
    void inject(ContactServiceActivity activity);

    interface Builder {
        Builder appComponent(AppComponent appComponent);

        Builder module(ContactServiceModule module);

        ContactServiceComponent build();
    }
}
