/*
 * Adapts Glide to the picture library's ImageEngine interface, loading URLs into ImageViews at
 * different sizes for folder thumbnails, grid cells and full views. One shared instance is created
 * lazily through getInstance. Each method starts a Glide request tied to the given Context and
 * returns at once, while the image loads asynchronously.
 */
package com.velvovan.libhairsalon.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.listener.OnImageCompleteCallback;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;
import com.velvovan.libhairsalon.R;

public class GlideImageEngine implements ImageEngine{
    private static GlideImageEngine instance;

    private GlideImageEngine() {
        super();
    }

    /**
     * The outer check skips the lock after the first call. The inner check, made under the lock,
     * stops two threads that both saw null from each creating an instance.
     */
    public static GlideImageEngine getInstance() {
        if (instance == null) {
            synchronized (GlideImageEngine.class) {
                if (instance == null) {
                    instance = new GlideImageEngine();
                }
            }
        }
        return instance;
    }

    /**
     * HIGH priority lets this request run ahead of lower-priority Glide requests.
     */
    public void loadAsGifImage(Context context, String url, ImageView imageView) {
        Glide.with(context)
                .load(url)
                .priority(Priority.HIGH).into(imageView);
    }

    /**
     * 加载图片列表图片
     *
     * @param context   上下文
     * @param url       图片路径
     * @param imageView 图片控件
     */
    @Override
    public void loadFolderImage(Context context, String url, ImageView imageView) {
        // The target is 180x180, and sizeMultiplier 0.5 halves that, so a folder thumbnail decodes
        // at about 90x90 before centerCrop fills the view. The placeholder shows until loading
        // finishes.
        Glide.with(context)
                .load(url)
                .override(180, 180)
                .centerCrop()
                .sizeMultiplier(0.5f)
                .placeholder(R.drawable.picture_image_placeholder)
                .into(imageView);
    }

    /**
     * 加载图片
     *
     * @param context   上下文
     * @param url       资源url
     * @param imageView 图片控件
     */
    @Override
    public void loadGridImage(Context context, String url, ImageView imageView) {
        // Grid cells decode at 200x200 with no multiplier, so they stay sharper than folder
        // thumbnails.
        Glide.with(context)
                .load(url)
                .override(200, 200)
                .centerCrop()
                .placeholder(R.drawable.picture_image_placeholder)
                .into(imageView);
    }

    @Override
    public void loadImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    /**
     * 加载原图
     *
     * @param context                   上下文
     * @param url                       图片路径
     * @param imageView                 图片显示控件
     * @param subsamplingScaleImageView 长图显示控件
     * @param callback                  加载原图完成的回调
     */
    @Override
    public void loadImage(Context context, String url, ImageView imageView,
                          SubsamplingScaleImageView subsamplingScaleImageView, OnImageCompleteCallback callback) {
        // HIGH priority lets the full image load ahead of thumbnails requested at normal priority.
        Glide.with(context).load(url)
                .priority(Priority.HIGH).into(imageView);
    }

    /**
     * 加载图片
     *
     * @param context                   上下文
     * @param url                       图片路径
     * @param imageView                 图片显示控件
     * @param subsamplingScaleImageView 长图显示控件
     */
    public void loadImage(Context context, String url, ImageView imageView,
                          SubsamplingScaleImageView subsamplingScaleImageView) {
        Glide.with(context)
                .load(url)
                .into(imageView);
    }
}
