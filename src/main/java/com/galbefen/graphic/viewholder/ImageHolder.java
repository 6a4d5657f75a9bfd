/*
 * View holder for one carousel page, where the item view itself is the image.
 */
package com.galbefen.graphic.viewholder;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 轮播图的一页, 只有一张图片
 */
public class ImageHolder extends RecyclerView.ViewHolder {
    public ImageView image;

    public ImageHolder(View view) {
        super(view);
        // The item view must itself be an ImageView, or this cast throws ClassCastException.
        this.image = (ImageView) view;
    }
}
