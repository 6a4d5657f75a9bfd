/*
 * Holds one carousel item as either a drawable resource id or an image path; getTestData builds a
 * fresh two-item list from banner resources on each call.
 */
package com.galbefen.graphic.mvp.model.entity;

import com.galbefen.graphic.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 轮播图的一项: 本地图片资源或图片路径
 */
public class DataBean {
    /**
     * Each constructor sets only one field, so imageRes stays 0 for path items and imageUrl stays
     * null for resource items.
     */
    public int imageRes;
    public String imageUrl;

    public DataBean(int imageRes) {
        this.imageRes = imageRes;
    }

    public DataBean(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    /**
     * 首页轮播: 第 0 张使用教程, 第 1 张发型设计
     */
    public static List<DataBean> getTestData() {
        List<DataBean> list = new ArrayList<>();
        list.add(new DataBean(R.drawable.banner_1));
        list.add(new DataBean(R.drawable.banner_2));
        return list;
    }
}
