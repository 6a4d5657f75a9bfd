package com.galbefen.graphic.di;

import com.jess.arms.di.component.AppComponent;
import com.galbefen.graphic.contract.view.WordListView;
import com.galbefen.graphic.mvp.ui.activity.WordListActivity;

/**
 * Injection entry point for WordListActivity; both builder inputs must be set before build.
 */
public interface WordListComponent {
    void inject(WordListActivity activity);

    interface Builder {
        /**
         * Setters return the builder so calls chain. Both the view and the app component are
         * expected before build.
         */
        Builder view(WordListView wordListView);

        Builder appComponent(AppComponent appComponent);

        WordListComponent build();
    }
}
