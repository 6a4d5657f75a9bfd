/*
 * Single callback the host implements to learn that a payment succeeded; HairManager stores it.
 */
package com.velvovan.libhairsalon.pay;

/**
 * 支付成功回调
 */
public interface PayResponseListener {
    void success();
}
