package com.galbefen.graphic.di;

import com.jess.arms.di.component.AppComponent;
import com.galbefen.graphic.contract.view.PictureLiteracyView;
import com.galbefen.graphic.mvp.ui.activity.PictureLiteracyActivity;

/**
 * Injection entry point for PictureLiteracyActivity; both builder inputs must be set before build.
 */
public interface PictureLiteracyComponent {
    void inject(PictureLiteracyActivity activity);

    interface Builder {
        /**
         * Each setter returns the builder so calls chain. The view and the app component are both
         * expected before build is called.
         */
        Builder view(PictureLiteracyView pictureLiteracyView);

        Builder appComponent(AppComponent appComponent);

        PictureLiteracyComponent build();
    }
}
