/*
 * Provides the two network steps for recognizing a list of images. getToken requests an access
 * token from AppApi using the client_credentials grant and the given key pair, and getDiscern
 * posts a Base64 image with that token. Each getDiscern call carries a single image, so a list is
 * handled by the caller issuing one request per image.
 */
package com.galbefen.graphic.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.galbefen.graphic.core.contract.WordListContractModel;
import com.galbefen.graphic.mvp.model.api.AppApi;
import com.galbefen.graphic.mvp.model.entity.DiscernResp;
import com.galbefen.graphic.mvp.model.entity.TokenResp;

import io.reactivex.Observable;

/**
 * 批量识别: 百度 OCR, 先取 token 再识别
 */
public class WordListModel extends BaseModel implements WordListContractModel {
    Gson gson;
    Application application;

    public WordListModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<TokenResp> getToken(String apiKey, String secretKey) {
        return mRepositoryManager.obtainRetrofitService(AppApi.class).getAccessToken("client_credentials", apiKey, secretKey);
    }

    @Override
    public Observable<DiscernResp> getDiscern(String accessToken, String imageBase64) {
        return mRepositoryManager.obtainRetrofitService(AppApi.class).recognizeGeneralText(accessToken, imageBase64);
    }
}
