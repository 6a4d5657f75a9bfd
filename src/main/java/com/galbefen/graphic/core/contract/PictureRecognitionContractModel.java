/*
 * Same two-call OCR shape: fetch a TokenResp with the API and secret keys, then pass its access
 * token and the image as Base64 to getDiscern.
 */
package com.galbefen.graphic.core.contract;

import com.jess.arms.mvp.IModel;
import com.galbefen.graphic.mvp.model.entity.DiscernResp;
import com.galbefen.graphic.mvp.model.entity.TokenResp;

import io.reactivex.Observable;

/**
 * 识别结果页面的 Model: 百度 OCR
 */
public interface PictureRecognitionContractModel extends IModel {
    Observable<TokenResp> getToken(String apiKey, String secretKey);

    Observable<DiscernResp> getDiscern(String accessToken, String imageBase64);
}
