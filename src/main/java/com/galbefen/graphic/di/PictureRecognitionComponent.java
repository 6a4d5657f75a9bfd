/*
 * Declares how the picture recognition component is built and used. The Builder takes an app
 * component and a view, build() returns the component, and inject() fills a
 * PictureRecognitionActivity.
 */
package com.galbefen.graphic.di;

import com.jess.arms.di.component.AppComponent;
import com.galbefen.graphic.contract.view.PictureRecognitionView;
import com.galbefen.graphic.mvp.ui.activity.PictureRecognitionActivity;

public interface PictureRecognitionComponent {
    void inject(PictureRecognitionActivity activity);

    interface Builder {
        /**
         * Each setter returns the builder, so the calls chain before build().
         */
        PictureRecognitionComponent.Builder appComponent(AppComponent appComponent);

        /**
         * Takes a PictureRecognitionView as the view that the presenter drives.
         */
        PictureRecognitionComponent.Builder view(PictureRecognitionView pictureRecognitionView);

        PictureRecognitionComponent build();
    }
}
