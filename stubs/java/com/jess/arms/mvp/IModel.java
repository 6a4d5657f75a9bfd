// Stand-in for MVPArms (me.jessyan:arms, not served): the model side of an MVP pair.
package com.jess.arms.mvp;

public interface IModel {

    void onDestroy();
}
