/*
 * Mutable pair of an image path and its recognized text, with plain getters and setters and no
 * validation, so either field may be null.
 */
package com.galbefen.graphic.mvp.model.entity;

/**
 * 批量识别的一条结果: 图片路径和识别出的文字
 */
public class PicResp {
    private String img;
    private String content;

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
