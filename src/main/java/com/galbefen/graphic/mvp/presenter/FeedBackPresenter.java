/*
 * Validates the user's feedback text, sends it through the model and closes the screen on success.
 * submitFeedback reads the view's text, picks a user ID from the session, runs the model's request
 * on the schedulers supplied by RxUtils and reports success with a toast.
 */
package com.galbefen.graphic.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.galbefen.graphic.R;
import com.galbefen.graphic.app.utils.AppInfoUtils;
import com.galbefen.graphic.app.util.RxUtils;
import com.galbefen.graphic.app.util.ToastUtils;
import com.galbefen.graphic.app.util.UserSession;
import com.galbefen.graphic.core.contract.FeedBackContractModel;
import com.galbefen.graphic.core.contract.FeedBackView;
import com.galbefen.graphic.mvp.model.entity.Resp;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class FeedBackPresenter extends BasePresenter<FeedBackContractModel, FeedBackView> {
  RxErrorHandler errorHandler;
  Application application;
  ImageLoader imageLoader;
  AppManager appManager;

  public FeedBackPresenter(FeedBackContractModel model, FeedBackView rootView) {
    super(model, rootView);
  }

  public void submitFeedback() {
    String content = mRootView.getFeedContent().getText().toString();
    // Trimming first means input made only of spaces or newlines counts as empty, so it gets the
    // hint toast and no request is sent; the untrimmed text is what gets submitted.
    if (TextUtils.isEmpty(content.trim())) {
      ToastUtils.showResId(R.string.feed_tip2);
      return;
    }
    String userID;
    if (UserSession.isLoggedIn()) {
      userID = UserSession.getCurrentUser().getUserId();
    } else {
      // Submissions without a login still need a UserID value, so a fixed placeholder string is
      // sent in place of an account ID.
      userID = "未登录提交";
    }
    mModel.submitFeedback(content, userID,
      AppInfoUtils.getClientType(mRootView.getActivity()), AppInfoUtils.getAppName()
      ).compose(RxUtils.applySchedulers(mRootView))
      .subscribe(new ErrorHandleSubscriber<Resp>(errorHandler) {
        @Override
        public void onNext(Resp resp) {
          ToastUtils.showResId(R.string.feed_success);
          mRootView.killMyself();
        }

        @Override
        public void onError(Throwable t) {
          super.onError(t);
        }
      });
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    this.errorHandler = null;
  }
}
