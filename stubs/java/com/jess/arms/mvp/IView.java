// Stand-in for MVPArms (me.jessyan:arms, not served): the view side of an MVP pair.
package com.jess.arms.mvp;

import android.content.Intent;

public interface IView {

    default void showLoading() {
    }

    default void hideLoading() {
    }

    default void showMessage(String message) {
    }

    default void launchActivity(Intent intent) {
    }

    default void killMyself() {
    }
}
