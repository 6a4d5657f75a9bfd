/*
 * Declares the component used for the save-file screen. Its Builder takes the app component and
 * view, and inject() targets a SaveFileFragment.
 */
package com.galbefen.graphic.di;

import com.jess.arms.di.component.AppComponent;
import com.galbefen.graphic.core.contract.SaveFileView;
import com.galbefen.graphic.mvp.ui.fragment.SaveFileFragment;

public interface SaveFileComponent {
    void inject(SaveFileFragment fragment);

    interface Builder {
        /**
         * Returns the builder so calls chain up to build().
         */
        SaveFileComponent.Builder appComponent(AppComponent appComponent);

        /**
         * Takes a SaveFileView as the view that the presenter drives.
         */
        SaveFileComponent.Builder view(SaveFileView saveFileView);

        SaveFileComponent build();
    }
}
