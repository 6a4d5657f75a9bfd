package com.velvovan.libhairsalon.bean;

/**
 * Price answer of GetPrice; only the price is read.
 */
public class PayPriceBean {

    private double price;

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }
}
