/*
 * Presenter for the contact-service screen that passes its model and view to the base presenter
 * and defines no logic of its own; onDestroy only defers to the base class teardown.
 */
package com.galbefen.graphic.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.galbefen.graphic.core.contract.ContactServiceContractModel;
import com.galbefen.graphic.inject.module.ContactServiceView;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class ContactServicePresenter extends BasePresenter<ContactServiceContractModel, ContactServiceView> {
    RxErrorHandler errorHandler;
    Application application;
    ImageLoader imageLoader;
    AppManager appManager;

    public ContactServicePresenter(ContactServiceContractModel model, ContactServiceView rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
