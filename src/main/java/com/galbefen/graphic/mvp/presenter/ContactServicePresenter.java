package com.galbefen.graphic.mvp.presenter;

import android.app.Application;

import com.jess.arms.b.e.b_2;
import com.jess.arms.c.f;
import com.jess.arms.mvp.BasePresenter;
import com.galbefen.graphic.core.contract.ContactServiceContractModel;
import com.galbefen.graphic.core.contract.ContactServiceContractView;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class ContactServicePresenter extends BasePresenter<ContactServiceContractModel, ContactServiceContractView> {
    RxErrorHandler errorHandler;
    Application application;
    b_2 imageLoader;
    f appManager;

    public ContactServicePresenter(ContactServiceContractModel model, ContactServiceContractView rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
