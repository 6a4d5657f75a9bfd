/*
 * OCR contract for batch recognition: getToken turns an API key and secret key into a TokenResp;
 * getDiscern takes that token and a Base64 image.
 */
package com.galbefen.graphic.core.contract;

import com.jess.arms.mvp.IModel;
import com.galbefen.graphic.mvp.model.entity.DiscernResp;
import com.galbefen.graphic.mvp.model.entity.TokenResp;

import io.reactivex.Observable;

/**
 * 批量识别页面的 Model: 百度 OCR
 */
public interface WordListContractModel extends IModel {
    Observable<TokenResp> getToken(String apiKey, String secretKey);

    Observable<DiscernResp> getDiscern(String accessToken, String imageBase64);
}
