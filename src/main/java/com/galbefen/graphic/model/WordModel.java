/*
 * A plain mutable record with an all-argument constructor and an empty one. Its getters and
 * setters read and write fields with no checks, so after the empty constructor every object field
 * stays null until set.
 */
package com.galbefen.graphic.model;

/**
 * 一条识别记录: 图片路径, 识别内容, 日期, 是否已保存, 标题
 */
public class WordModel {
    /**
     * This is a Long rather than a long, so an unassigned id stays null instead of zero.
     */
    private Long id;
    private String img_path;
    private String content;
    private String date;
    /**
     * Exposed through isSaved and setSaved rather than under the field name. It is false after the
     * empty constructor.
     */
    private boolean isSave;
    private String title;

    public WordModel(Long id, String img_path, String content, String date, boolean isSave, String title) {
        this.id = id;
        this.img_path = img_path;
        this.content = content;
        this.date = date;
        this.isSave = isSave;
        this.title = title;
    }

    public WordModel() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getImgPath() {
        return img_path;
    }

    public void setImgPath(String img_path) {
        this.img_path = img_path;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public boolean isSaved() {
        return isSave;
    }

    public void setSaved(boolean isSave) {
        this.isSave = isSave;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
