package com.galbefen.graphic.di;

import com.jess.arms.di.component.AppComponent;
import com.galbefen.graphic.inject.module.ContactServiceView;
import com.galbefen.graphic.mvp.ui.activity.ContactServiceActivity;

/**
 * Injection entry point for ContactServiceActivity; the shown builder rejects a missing view or
 * app component.
 */
public interface ContactServiceComponent {
    void inject(ContactServiceActivity activity);

    interface Builder {
        Builder appComponent(AppComponent appComponent);

        Builder view(ContactServiceView view);

        ContactServiceComponent build();
    }
}
