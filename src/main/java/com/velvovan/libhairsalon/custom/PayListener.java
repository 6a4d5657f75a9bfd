/*
 * Receives the price text and the chosen payType (0 or 1 from SelectPayPopup) when payment is
 * confirmed.
 */
package com.velvovan.libhairsalon.custom;

public interface PayListener {
    void onPay(String price,int payType);
}
