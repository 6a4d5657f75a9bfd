/*
 * Fills the result editor from the launching intent, recognizing the picture again when no text
 * came with it. init reads the "number" extra, keeps the text and path for the modes it knows and
 * calls displayText, which shows the text, else runs recognizeImage on the path, else shows
 * pic_error_tip. recognizeImage fetches a token and passes it with the same path to
 * requestDiscern, which writes the recognized lines into the editor.
 */
package com.galbefen.graphic.mvp.presenter;

import android.app.Application;
import android.content.Intent;
import android.text.TextUtils;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.galbefen.graphic.R;
import com.galbefen.graphic.app.util.FileUtils;
import com.galbefen.graphic.app.util.RxUtils;
import com.galbefen.graphic.app.util.ToastUtils;
import com.galbefen.graphic.contract.view.PictureRecognitionView;
import com.galbefen.graphic.core.contract.PictureRecognitionContractModel;
import com.galbefen.graphic.mvp.model.entity.DiscernResp;
import com.galbefen.graphic.mvp.model.entity.TokenResp;

import java.io.File;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * 图片文字识别结果编辑
 */
public class PictureRecognitionPresenter extends BasePresenter<PictureRecognitionContractModel, PictureRecognitionView> {
    RxErrorHandler errorHandler;
    Application application;
    AppManager appManager;
    ImageLoader imageLoader;

    // region 类属性
    private String resultText;
    private String imagePath;
    private int numberType;
    // endregion

    // region 构造函数
    public PictureRecognitionPresenter(PictureRecognitionContractModel model, PictureRecognitionView rootView) {
        super(model, rootView);
    }
    // endregion

    // region 生命周期
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
        this.application = null;
    }
    // endregion

    // region 业务逻辑
    public void displayText() {
        // TextUtils.isEmpty treats null and "" alike, so both lead to the path branch.
        if (!TextUtils.isEmpty(resultText)) {
            mRootView.getEditText().setText(resultText);
        } else {
            if (imagePath != null) {
                recognizeImage(imagePath);
            } else {
                mRootView.getEditText().setText(R.string.pic_error_tip);
            }
        }
    }

    public void init() {
        Intent intent = mRootView.getActivity().getIntent();
        mRootView.getEditText().setEnabled(true);
        // Defaults to 0 when absent; 0, 2 and any value without a case skip displayText and leave
        // the editor as it is.
        numberType = intent.getIntExtra("number", 0);
        switch (numberType) {
            case 1:
                resultText = intent.getStringExtra("recognitionResult");
                imagePath = intent.getStringExtra("path");
                displayText();
                break;
            case 2:
                break;
            // Modes 3 and 4 pass only a path, from "onePic" and "path", so displayText always
            // recognizes when that path is set.
            case 3:
                imagePath = intent.getStringExtra("onePic");
                displayText();
                break;
            case 4:
                imagePath = intent.getStringExtra("path");
                displayText();
                break;
            case 5:
                // Mode 5 takes its text from "text" instead of "recognitionResult"; mode 6 below
                // reads the same extras as mode 1.
                resultText = intent.getStringExtra("text");
                imagePath = intent.getStringExtra("path");
                displayText();
                break;
            case 6: {
                resultText = intent.getStringExtra("recognitionResult");
                imagePath = intent.getStringExtra("path");
                displayText();
            }
            break;
        }

    }

    public void recognizeImage(String path) {
        mModel.getToken("YOUR_API_KEY", "YOUR_SECRET_KEY")
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<TokenResp>(errorHandler) {
                    @Override
                    public void onNext(TokenResp tokenResp) {
                        String accessToken = tokenResp.getAccess_token();
                        requestDiscern(accessToken, path);
                    }
                });

    }

    public void requestDiscern(String token, String path) {
        File file = new File(path);
        String imageBase64 = FileUtils.fileToBase64(file);
        mModel.getDiscern(token, imageBase64)
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<DiscernResp>(errorHandler) {
                    @Override
                    public void onNext(DiscernResp discernResp) {
                        // A null result keeps the editor's current text and shows the retry
                        // message both as a toast and as the hint; otherwise each line gets a
                        // trailing newline, as in PictureLiteracyPresenter.
                        if (discernResp.getWords_result() == null) {
                            ToastUtils.show(application.getString(R.string.no_word_retry));
                            mRootView.getEditText().setHint(application.getString(R.string.no_word_retry));
                        } else {
                            StringBuffer stringBuffer = new StringBuffer();
                            for (DiscernResp.Words_result wordsResult : discernResp.getWords_result()) {
                                stringBuffer.append(wordsResult.getWords());
                                stringBuffer.append("\n");
                            }
                            mRootView.getEditText().setText(stringBuffer.toString());
                        }
                    }
                });
    }
    // endregion
}
