/*
 * Response model with a status code, a list of nested price entries and a text field. The
 * no-argument constructor serves deserialization. VipPrice(String) builds an instance carrying
 * only text, leaving code at 0 and data null.
 */
package com.galbefen.graphic.mvp.model.entity;

import java.util.List;

/**
 * 会员价格 (GetVipPrice 的回应, code 0 为成功); VipAdapter 也用它装周期文字 (月/季/年)
 */
public class VipPrice {
    private int code;
    private List<DataBean> data;
    private String text;

    public VipPrice() {
    }

    public VipPrice(String text) {
        this.text = text;
    }

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public String getText() {
        return text;
    }

    /**
     * Inside VipPrice, the name DataBean refers to this nested class, not to the entity package's
     * DataBean.
     */
    public static class DataBean {
        private String price;
        private String discount;
        private String mark;
        private String remark;

        public String getPrice() {
            return price;
        }

        public String getDiscount() {
            return discount;
        }

        public String getMark() {
            return mark;
        }

        public String getRemark() {
            return remark;
        }
    }
}
