/*
 * Read-only response holder: its three private fields have no setters, so they can only be filled
 * reflectively, as a JSON deserializer does.
 */
package com.galbefen.graphic.mvp.model.entity;

/**
 * 创建会员订单的回应: code 1 为成功; body 是支付宝订单串, prepay_id 是微信预支付单号
 */
public class PayBeen {
    private int code;
    private String body;
    private String prepay_id;

    public int getCode() {
        return code;
    }

    public String getBody() {
        return body;
    }

    public String getPrepay_id() {
        return prepay_id;
    }
}
