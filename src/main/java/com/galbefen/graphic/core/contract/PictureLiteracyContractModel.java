/*
 * OCR contract in two steps: getToken exchanges the API key pair for a TokenResp, whose access
 * token getDiscern then uses with a Base64 image.
 */
package com.galbefen.graphic.core.contract;

import com.jess.arms.mvp.IModel;
import com.galbefen.graphic.mvp.model.entity.DiscernResp;
import com.galbefen.graphic.mvp.model.entity.TokenResp;

import io.reactivex.Observable;

/**
 * 图片转文字页面的 Model: 百度 OCR
 */
public interface PictureLiteracyContractModel extends IModel {
    Observable<TokenResp> getToken(String apiKey, String secretKey);

    Observable<DiscernResp> getDiscern(String accessToken, String imageBase64);
}
