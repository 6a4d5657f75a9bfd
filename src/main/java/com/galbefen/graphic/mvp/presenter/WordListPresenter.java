/*
 * Runs text recognition over a list of image files one after another and shows each result in a
 * two-column grid. startRecognition binds the adapter to picResps, uses up one free use when the
 * shared flag is 0, and fetches an access token. A successful token starts recognizeText on the
 * first path. Each successful result is stored through WordModelQuery, appended to picResps and
 * then triggers the next path. A token failure, an empty result or a request error stops the
 * chain, and later images are left unprocessed. Tapping a result opens PictureRecognitionActivity
 * with that result's image path and text.
 */
package com.galbefen.graphic.mvp.presenter;

import android.app.Application;
import android.content.Intent;

import androidx.recyclerview.widget.GridLayoutManager;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.DataHelper;
import com.jess.arms.utils.LogUtils;
import com.jess.arms.mvp.BasePresenter;
import com.galbefen.graphic.R;
import com.galbefen.graphic.app.prefs.AppPrefs;
import com.galbefen.graphic.app.util.FileUtils;
import com.galbefen.graphic.app.util.RxUtils;
import com.galbefen.graphic.app.util.ToastUtils;
import com.galbefen.graphic.app.util.WordModelQuery;
import com.galbefen.graphic.contract.view.WordListView;
import com.galbefen.graphic.core.contract.WordListContractModel;
import com.galbefen.graphic.model.WordModel;
import com.galbefen.graphic.mvp.model.entity.DiscernResp;
import com.galbefen.graphic.mvp.model.entity.PicResp;
import com.galbefen.graphic.mvp.model.entity.TencentOcr;
import com.galbefen.graphic.mvp.model.entity.TokenResp;
import com.galbefen.graphic.mvp.ui.activity.PictureRecognitionActivity;
import com.galbefen.graphic.mvp.ui.adapter.WordListAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class WordListPresenter extends BasePresenter<WordListContractModel, WordListView> {


    RxErrorHandler errorHandler;
    Application application;
    ImageLoader imageLoader;
    AppManager appManager;
    /**
     * Holds the results in recognition order; its size is also the index of the next path to
     * process.
     */
    private List<PicResp> picResps = new ArrayList<>();
    private WordListAdapter adapter;
    private WordModel wordModel;
    /**
     * startRecognition replaces this list, and recognizeText reads it to know when to stop.
     */
    private List<String> imagePaths = new ArrayList<>();
    String accessToken;


    public WordListPresenter(WordListContractModel model, WordListView rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
        this.application = null;
    }

    public void startRecognition(List<String> imagePaths) {
        this.imagePaths = imagePaths;
        mRootView.getRecyclerView().setLayoutManager(new GridLayoutManager(mRootView.getActivity(), 2));
        adapter = new WordListAdapter(mRootView.getActivity(), picResps);
        mRootView.getRecyclerView().setAdapter(adapter);

        new TencentOcr();
        // The free use is counted when recognition starts, not when it succeeds, and the > 0 check
        // keeps the count from going below zero here.
        if (DataHelper.getIntergerSF(mRootView.getActivity(), AppPrefs.sharedKey) == 0 && AppPrefs.getFreeCount() > 0) {
            AppPrefs.setFreeCount(AppPrefs.getFreeCount() - 1);
        }
        // imagePaths must be non-empty, because get(0) throws IndexOutOfBoundsException on an
        // empty list.
        fetchAccessToken(imagePaths.get(0));

        adapter.setOnItemClickListener((view, position) -> {
            Intent intent = new Intent(mRootView.getActivity(), PictureRecognitionActivity.class);
            intent.putExtra("path", picResps.get(position).getImg());
            intent.putExtra("text", picResps.get(position).getContent());
            intent.putExtra("number", 5);
            ArmsUtils.startActivity(intent);
        });
    }

    /**
     * 获取token
     */
    public void fetchAccessToken(String imagePath) {
        mModel.getToken("YOUR_API_KEY", "YOUR_SECRET_KEY")
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<TokenResp>(errorHandler) {


                    @Override
                    public void onNext(TokenResp tokenResp) {
                        accessToken = tokenResp.getAccess_token();
                        recognizeText(accessToken, imagePath);
                    }

                    // Overriding onError without calling super replaces ErrorHandleSubscriber's
                    // default handling through errorHandler with this toast.
                    @Override
                    public void onError(Throwable t) {
                        ToastUtils.show(application.getString(R.string.error_tip2));
                    }
                });
    }


    public void recognizeText(String accessToken, String imagePath) {
        LogUtils.debugInfo(TAG, "getDiscern: " + imagePath);
        String imageBase64 = FileUtils.fileToBase64(new File(imagePath));
        mModel.getDiscern(accessToken, imageBase64)
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<DiscernResp>(errorHandler) {
                    @Override
                    public void onNext(DiscernResp discernResp) {
                        // A null words list means no text was found; the chain stops here with a
                        // retry hint.
                        if (discernResp.getWords_result() == null) {
                            ToastUtils.show(application.getString(R.string.no_word_retry));
                        } else {
                            // Every recognised line is followed by a newline, so lines A and B
                            // give A, newline, B, newline, with a trailing newline.
                            StringBuffer stringBuffer = new StringBuffer();
                            for (DiscernResp.Words_result wordsResult : discernResp.getWords_result()) {
                                stringBuffer.append(wordsResult.getWords());
                                stringBuffer.append("\n");
                            }
                            // Each recognised image is saved as a WordModel whose title is the
                            // image_to_text string followed by the current time.
                            wordModel = new WordModel(null, imagePath, stringBuffer.toString(),FileUtils.getCurrentDateTime(), false,application.getString(R.string.image_to_text)+FileUtils.getCurrentDateTime());
                            WordModelQuery.insert(wordModel);
                            PicResp picResp = new PicResp();
                            picResp.setImg(imagePath);
                            picResp.setContent(stringBuffer.toString());
                            picResps.add(picResp);
                            // setData receives the same list object each time, now one item
                            // longer.
                            adapter.setData(picResps);

                            // Worked case with three paths: after the first result the size is 1,
                            // so path 1 is next. After the third result, 3 is not below 3, so the
                            // chain ends.
                            if (picResps.size() < imagePaths.size()) {
                                recognizeText(accessToken, imagePaths.get(picResps.size()));
                            }

                        }

                    }


                    @Override
                    public void onError(Throwable t) {
                        ToastUtils.show(application.getString(R.string.identify_error));
                    }
                });

    }


}
