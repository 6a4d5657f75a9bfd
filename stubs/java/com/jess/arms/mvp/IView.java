// Stand-in for MVPArms (me.jessyan:arms, not served): the view side of an MVP pair.
package com.jess.arms.mvp;

public interface IView {

    default void showLoading() {
    }

    default void hideLoading() {
    }

    default void killMyself() {
    }
}
