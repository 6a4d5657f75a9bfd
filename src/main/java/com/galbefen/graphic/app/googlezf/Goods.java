/*
 * Data model for one product entry returned by the goods endpoint. Gson maps JSON keys such as
 * product_id onto fields through @SerializedName.
 */
package com.galbefen.graphic.app.googlezf;

import com.google.gson.annotations.SerializedName;

public class Goods {

    @SerializedName("id")
    private int id;
    @SerializedName("product_id")
    private String productId;
    @SerializedName("price")
    private String price;
    /**
     * price and day are held as text exactly as received; no numeric parsing is done here.
     */
    @SerializedName("day")
    private String day;
    @SerializedName("appname")
    private String appname;

    public int getId() {
        return id;
    }

    public String getProductId() {
        return productId;
    }

    public String getPrice() {
        return price;
    }

    public String getDay() {
        return day;
    }

    public String getAppname() {
        return appname;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public void setAppname(String appname) {
        this.appname = appname;
    }
}
