/*
 * Holds a title plus two int values, image and noselectimg, all set at once by the only
 * constructor. There is no no-argument constructor, so every instance starts with all three given;
 * the setters can change them later.
 */
package com.galbefen.graphic.mvp.model.entity;

public class CertificateBeen {
    private String title;
    private int image;
    private int noselectimg;

    public CertificateBeen(String title, int image, int noselectimg) {
        this.title = title;
        this.image = image;
        this.noselectimg = noselectimg;
    }

    public int getImage() {
        return image;
    }

    public void setImage(int image) {
        this.image = image;
    }

    public int getNoselectimg() {
        return noselectimg;
    }

    public void setNoselectimg(int noselectimg) {
        this.noselectimg = noselectimg;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
