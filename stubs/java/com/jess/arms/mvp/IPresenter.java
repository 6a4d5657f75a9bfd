// Stand-in for MVPArms (me.jessyan:arms, not served): what every presenter offers its view.
package com.jess.arms.mvp;

public interface IPresenter {

    void onDestroy();
}
