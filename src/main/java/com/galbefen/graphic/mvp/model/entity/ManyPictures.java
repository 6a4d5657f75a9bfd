/*
 * Two-string holder. setPhotoImages writes the capitalised PhotoImages field without this, which
 * works because the parameter name photoImages differs in case.
 */
package com.galbefen.graphic.mvp.model.entity;

public class ManyPictures {
    private String PhotoImages;
    private String delImg;

    public String getDelImg() {
        return delImg;
    }

    public void setDelImg(String delImg) {
        this.delImg = delImg;
    }

    public String getPhotoImages() {
        return PhotoImages;
    }

    public void setPhotoImages(String photoImages) {
        PhotoImages = photoImages;
    }
}
