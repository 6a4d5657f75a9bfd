package com.velvovan.libhairsalon.bean;

/**
 * Price answer of GetPrice; only the price is read, as the server writes it (e.g. "6.00").
 */
public class PayPriceBean {

    private String price;

    public String getPrice() {
        // Null when the answer has no price.
        return price;
    }
}
