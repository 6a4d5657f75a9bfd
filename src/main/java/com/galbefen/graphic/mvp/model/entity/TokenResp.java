/*
 * The field name access_token matches the JSON key and has no setter, so only deserialization
 * fills it.
 */
package com.galbefen.graphic.mvp.model.entity;

/**
 * 百度 AI 鉴权返回
 */
public class TokenResp {
    private String access_token;

    public String getAccess_token() {
        return access_token;
    }
}
