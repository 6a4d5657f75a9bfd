/*
 * Shows one or more pictures, or a stored record, for text recognition and keeps what comes back
 * as a record. init runs handleIntent, which fills dataList and currentPath from the "ocrname"
 * extra, builds the banner and picks save or rename controls by whether a record already exists
 * for the image, then points imagePath at a new timestamped copy target. identify either calls
 * recognizeImage, which fetches a token and passes it to requestDiscern, whose response reaches
 * showResult, or in record mode reopens the stored text at once. currentPath, imagePath and
 * wordModel are shared by these steps, and a banner page change resets the last two.
 */
package com.galbefen.graphic.mvp.presenter;

import android.app.Application;
import android.content.Intent;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.DataHelper;
import com.jess.arms.utils.LogUtils;
import com.jess.arms.mvp.BasePresenter;
import com.galbefen.graphic.R;
import com.galbefen.graphic.app.prefs.AppPrefs;
import com.galbefen.graphic.app.util.ContextHolder;
import com.galbefen.graphic.app.util.EmptyCheckUtils;
import com.galbefen.graphic.app.util.FileUtils;
import com.galbefen.graphic.app.util.RxUtils;
import com.galbefen.graphic.app.util.ToastUtils;
import com.galbefen.graphic.app.util.WordModelQuery;
import com.galbefen.graphic.contract.view.PictureLiteracyView;
import com.galbefen.graphic.core.contract.PictureLiteracyContractModel;
import com.galbefen.graphic.model.WordModel;
import com.galbefen.graphic.mvp.model.entity.DataBean;
import com.galbefen.graphic.mvp.model.entity.DiscernResp;
import com.galbefen.graphic.mvp.model.entity.TokenResp;
import com.galbefen.graphic.mvp.ui.activity.MainActivity;
import com.galbefen.graphic.mvp.ui.activity.PictureRecognitionActivity;
import com.galbefen.graphic.mvp.ui.adapter.NumIndicatorBannerAdapter;
import com.galbefen.graphic.mvp.ui.weight.CustomPopup;
import com.youth.banner.listener.OnPageChangeListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * 图片转文字
 */
public class PictureLiteracyPresenter extends BasePresenter<PictureLiteracyContractModel, PictureLiteracyView> {
    /**
     * Handed to both ErrorHandleSubscribers in recognizeImage and requestDiscern; onDestroy sets
     * it to null.
     */
    RxErrorHandler errorHandler;
    Application application;
    AppManager appManager;
    ImageLoader imageLoader;
    public NumIndicatorBannerAdapter bannerAdapter;
    /**
     * Mode from the "ocrname" extra: 0 and 1 show a list of pictures, 2 and 6 a single picture, 4
     * and 5 a stored record by id; 3 or any other value adds no picture, so handleIntent stops at
     * its error toast.
     */
    public int ocrType;
    /**
     * True means identify sends currentPath for recognition; false, set only for modes 4 and 5,
     * means identify reopens wordModel's stored text with no network call.
     */
    public boolean isSingleMode = true;
    /**
     * Picture now on screen; loadPictures starts it at the first path and its page listener moves
     * it with the selected page.
     */
    public String currentPath;
    public List<DataBean> dataList = new ArrayList<>();
    private ArrayList<String> pathList = new ArrayList<>();
    private String[] picturePaths;
    /**
     * Where showResult copies the recognized picture, and the path stored in records it inserts;
     * init and each page change give it a fresh timestamped name.
     */
    private String imagePath;
    private String accessToken;
    CustomPopup renamePopup;
    /**
     * Record this screen is bound to: when null, showResult inserts a new record, otherwise it
     * updates this one; saveResult and the rename popup also work on it.
     */
    WordModel wordModel;

    public PictureLiteracyPresenter(PictureLiteracyContractModel model, PictureLiteracyView rootView) {
        super(model, rootView);
    }

    private StringBuffer resultBuffer;
    private int picCount = 0;

    //======================== 生命周期 ========================

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
    }

    //======================== 业务相关方法 ========================

    private void handleIntent() {
        //region 1. 获取图片路径
        Intent intent = mRootView.getActivity().getIntent();
        // Defaults to 0 when the extra is absent, which selects the picture-array branch.
        ocrType = intent.getIntExtra("ocrname", 0);
        switch (ocrType) {
            case 0:
                // Assigned before loadPictures(true), which reads picturePaths[0] as the starting
                // picture and adds every entry to dataList.
                picturePaths = intent.getStringArrayExtra("addressPicture");
                //获取第一张图的路径
                loadPictures(true);
                isSingleMode = true;
                break;
            case 1:
                // Same flow as mode 0, but loadPictures(false) reads this list instead of the
                // array.
                pathList = intent.getStringArrayListExtra("addressPicture");
                loadPictures(false);
                isSingleMode = true;
                break;
            case 2:
                // A single picture and no page listener, so currentPath stays on this path.
                currentPath = intent.getStringExtra("onePic");
                dataList.add(new DataBean(currentPath));
                isSingleMode = true;
                break;
            case 3:
                break;
            case 4:
            case 5:
                // The id arrives as a long, 0 when missing, and is narrowed to int for findById.
                long id = intent.getLongExtra("Identifyed", 0);
                isSingleMode = false;
                wordModel = WordModelQuery.findById((int) id);
                imagePath = wordModel.getImgPath();
                String content = wordModel.getContent();
                String title = wordModel.getTitle();
                mRootView.getTitleView().setText(title);
                dataList.add(new DataBean(imagePath));
                currentPath = imagePath;

                // A missing image file swaps the banner for the no-picture layout; the DataBean
                // was still added above, so the size check below passes and the banner is still
                // set up.
                if (!FileUtils.fileExists(currentPath) || imagePath == null) {
                    //没有图片文件
                    mRootView.getBanner().setVisibility(View.GONE);
                    mRootView.getNoPicLayout().setVisibility(View.VISIBLE);
                }
                Log.e(TAG, "initAdapter: " + currentPath);
                break;
            case 6:
                currentPath = intent.getStringExtra("onePic");
                dataList.add(new DataBean(currentPath));
                picCount = 1;
                isSingleMode = true;
        }

        //endregion
        if (dataList.size() < 1) {
            ToastUtils.show(ArmsUtils.getString(mRootView.getActivity(), R.string.error_tip));
            return;
        }
        setupBanner();

        // The first record stored for currentPath decides the controls: one found shows rename,
        // none shows save.
        if (currentPath != null) {
            if (EmptyCheckUtils.isNotEmpty(WordModelQuery.findByImgPath(currentPath)) && EmptyCheckUtils.isNotEmpty(WordModelQuery.findByImgPath(currentPath).get(0))) {
                mRootView.getSaveLayout().setVisibility(View.GONE);
                mRootView.getRenameLayout().setVisibility(View.VISIBLE);
                // Opened by path rather than by id: rename changes the record found for this image.
                if (wordModel == null) {
                    wordModel = WordModelQuery.findByImgPath(currentPath).get(0);
                }
            } else {
                mRootView.getSaveLayout().setVisibility(View.VISIBLE);
                mRootView.getRenameLayout().setVisibility(View.GONE);
            }
        }
    }

    public void identify() {
        LogUtils.debugInfo(TAG, "identify: " + picCount);
        if (EmptyCheckUtils.hasText(currentPath)) {
            if (isSingleMode) {
                // One free use is spent only when the stored sharedKey value is 0 and uses remain,
                // so 3 becomes 2; at 0 uses, or with any other sharedKey value, recognition still
                // runs and nothing is taken.
                if (DataHelper.getIntergerSF(mRootView.getActivity(), AppPrefs.sharedKey) == 0 && AppPrefs.getFreeCount() > 0) {
                    Log.e(TAG, "identify: 1");
                    AppPrefs.setFreeCount(AppPrefs.getFreeCount() - 1);
                }
                recognizeImage(currentPath);
            } else {
                // Record mode only refreshes the date and hands the stored text over with number
                // 1, which the recognition screen shows as is; an empty stored text makes that
                // screen recognize the path instead.
                wordModel.setDate(FileUtils.getCurrentDateTime());
                WordModelQuery.update(wordModel);
                Intent intent = new Intent(mRootView.getActivity(), PictureRecognitionActivity.class);
                intent.putExtra("recognitionResult", wordModel.getContent());
                intent.putExtra("path", wordModel.getImgPath());
                intent.putExtra("number", 1);
                ArmsUtils.startActivity(intent);
            }

        } else {
            ToastUtils.show(ArmsUtils.getString(mRootView.getActivity(), R.string.pic_tip));
        }
    }

    public void init() {
        handleIntent();
        // This runs after handleIntent, so in cases 4/5 it overwrites the record's image path. It
        // becomes a new timestamped copy target, for example storage + "/image-to-text" + timestamp +
        // ".jpg".
        imagePath = FileUtils.getStoragePath(ContextHolder.getContext(), "") + File.separator + "image-to-text" + FileUtils.getTimestampName() + ".jpg";

    }

    /**
     * Called from handleIntent once dataList is complete; auto-looping is off, so pages do not
     * advance by themselves.
     */
    public void setupBanner() {
        bannerAdapter = new NumIndicatorBannerAdapter(mRootView.getActivity(), dataList);
        mRootView.getBanner().setAdapter(bannerAdapter, false).isAutoLoop(false);
    }

    public void showRenamePopup() {
        if (renamePopup != null && renamePopup.isShowing()) return;
        CustomPopup.CustomPopupBuilder builder = new CustomPopup.CustomPopupBuilder(mRootView.getActivity());
        builder.setContentLayout(R.layout.popup_rename);
        builder.setBackgroundAlpha(0.25f);
        builder.setOutsideTouchable(true);
        builder.setOnViewCreatedListener((View view, int layoutResId) -> {
            TextView titleTv = view.findViewById(R.id.titleTv);
            EditText nameEt = view.findViewById(R.id.nameEt);
            Button confirmBt = view.findViewById(R.id.confirmBt);

            // Reads wordModel, which handleIntent fills from the matching record whenever it shows
            // the rename controls.
            nameEt.setText(wordModel.getTitle());
            confirmBt.setOnClickListener(new ChangeNameClickListener(this, nameEt));
        });
        builder.setWidthAndHeight(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        builder.setAnimationStyle(R.style.PopInAnimal);
        renamePopup = builder.create();
        renamePopup.showAtLocation(mRootView.getActivity().getWindow().getDecorView(), Gravity.CENTER, 0, 0);

    }

    public void saveResult() {
        Log.e(TAG, "saveResult: " + currentPath + "//" + imagePath);
        if (EmptyCheckUtils.isNotEmpty(WordModelQuery.findByImgPath(currentPath)) && EmptyCheckUtils.isNotEmpty(WordModelQuery.findByImgPath(currentPath).get(0))) {
            wordModel = WordModelQuery.findByImgPath(currentPath).get(0);
        }

        // A found or bound record is only flagged saved; otherwise a new saved record is inserted
        // for currentPath with empty content, titled with the image_to_text string plus the
        // current date-time. Both paths then open MainActivity on tab 2, though only the first
        // shows the saved toast.
        if (wordModel != null) {
            wordModel.setSaved(true);
            WordModelQuery.update(wordModel);
            ToastUtils.show(ArmsUtils.getString(mRootView.getActivity(), R.string.saved));
            Intent intent = new Intent(mRootView.getActivity(), MainActivity.class);
            intent.putExtra("tab", 2);
            ArmsUtils.startActivity(intent);
        } else {
            wordModel = new WordModel();
            wordModel.setTitle(ArmsUtils.getString(mRootView.getActivity(), R.string.image_to_text) + FileUtils.getCurrentDateTime());
            wordModel.setDate(FileUtils.getCurrentDateTime());
            wordModel.setSaved(true);
            wordModel.setContent("");
            wordModel.setImgPath(currentPath);
            WordModelQuery.insert(wordModel);
            Intent intent = new Intent(mRootView.getActivity(), MainActivity.class);
            intent.putExtra("tab", 2);
            ArmsUtils.startActivity(intent);
        }
    }

    public void loadPictures(boolean fromArray) {
        if (fromArray) {
            currentPath = picturePaths[0];
            for (int i = 0; i < picturePaths.length; i++) {
                dataList.add(new DataBean(picturePaths[i]));
            }
        } else {
            currentPath = pathList.get(0);
            for (int i = 0; i < pathList.size(); i++) {
                dataList.add(new DataBean(pathList.get(i)));
            }
        }

        // Registers a listener on each call; handleIntent calls this at most once.
        mRootView.getBanner().addOnPageChangeListener(new OnPageChangeListener() {
            public void onPageScrollStateChanged(int state) {

            }

            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            public void onPageSelected(int position) {
                //选中页面时更新当前图片路径
                if (fromArray) {
                    // position indexes the same array or list that filled dataList, so page and
                    // path stay in step.
                    currentPath = picturePaths[position];
                } else {
                    currentPath = pathList.get(position);
                }
                // Another picture gets its own copy and its own record.
                imagePath = FileUtils.getStoragePath(ContextHolder.getContext(), "") + File.separator + "image-to-text" + FileUtils.getTimestampName() + ".jpg";
                wordModel = null;
            }
        });
    }

    public void recognizeImage(String path) {
        // Token first, then requestDiscern with the path captured when this call started, so a
        // page change during the request does not change which file is sent.
        mModel.getToken("YOUR_API_KEY", "YOUR_SECRET_KEY")
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<TokenResp>(errorHandler) {
                    @Override
                    public void onNext(TokenResp tokenResp) {
                        accessToken = tokenResp.getAccess_token();
                        requestDiscern(accessToken, path);
                    }

                    @Override
                    public void onError(Throwable t) {
                        // A token failure only toasts; no recognition request is made.
                        ToastUtils.show(ArmsUtils.getString(mRootView.getActivity(), R.string.error_tip2));
                    }
                });

    }

    public void requestDiscern(String token, String path) {
        LogUtils.debugInfo(TAG, "getDiscern: " + token + "————" + path);
        File file = new File(path);
        // The whole file is read and Base64-encoded in memory before the request is built.
        String imageBase64 = FileUtils.fileToBase64(file);
        mModel.getDiscern(token, imageBase64)
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<DiscernResp>(errorHandler) {
                    @Override
                    public void onNext(DiscernResp resp) {
                        showResult(resp);
                    }

                    @Override
                    public void onError(Throwable t) {
                        ToastUtils.show(ArmsUtils.getString(mRootView.getActivity(), R.string.identify_error));
                    }
                });
    }

    private void showResult(DiscernResp resp) {
        // A null words_result toasts and stops: no copy, no record, no navigation. A non-null
        // empty list still goes on, with empty text.
        if (resp.getWords_result() == null) {
            ToastUtils.show(ArmsUtils.getString(mRootView.getActivity(), R.string.no_word_retry));
        } else {
            resultBuffer = new StringBuffer();
            // Each line, including the last, ends with a newline: "Hello" and "World" give
            // "Hello\nWorld\n".
            for (DiscernResp.Words_result wordsResult : resp.getWords_result()) {
                resultBuffer.append(wordsResult.getWords());
                resultBuffer.append("\n");
            }

            // The source image is copied to imagePath, and records found through that copy get the
            // new text instead of being duplicated.
            FileUtils.copyFile(currentPath, imagePath);
            if (EmptyCheckUtils.isNotEmpty(WordModelQuery.findByImgPath(imagePath)) && EmptyCheckUtils.isNotEmpty(WordModelQuery.findByImgPath(imagePath).get(0))) {
                wordModel = WordModelQuery.findByImgPath(imagePath).get(0);
            }
            // wordModel is already set when handleIntent or saveResult bound a record, or when a
            // record for the copy was found above; otherwise a record is built from imagePath, the
            // text, the current date-time and a title of the image_to_text string plus that
            // date-time, and inserted.
            if (wordModel == null) {
                wordModel = new WordModel(null, imagePath, resultBuffer.toString(), FileUtils.getCurrentDateTime(), false,
                        ArmsUtils.getString(mRootView.getActivity(), R.string.image_to_text) + FileUtils.getCurrentDateTime());
                WordModelQuery.insert(wordModel);
            } else {
                wordModel.setDate(FileUtils.getCurrentDateTime());
                wordModel.setContent(resultBuffer.toString());
                WordModelQuery.update(wordModel);
            }
            // number 1 makes the recognition screen show recognitionResult as given rather than
            // recognize the picture again.
            Intent picIntent = new Intent(mRootView.getActivity(), PictureRecognitionActivity.class);
            picIntent.putExtra("recognitionResult", resultBuffer.toString());
            if (wordModel == null) {
                picIntent.putExtra("path", imagePath);
            } else {
                picIntent.putExtra("path", currentPath);
            }
            picIntent.putExtra("number", 1);
            ArmsUtils.startActivity(picIntent);

        }
    }
}
