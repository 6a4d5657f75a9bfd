/*
 * Feeds DataBean items to a youth Banner as full-size image pages. onCreateHolder builds a bare
 * ImageView for each page, and onBindView shows the item's local drawable resource in it.
 */
package com.galbefen.graphic.mvp.ui.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;

import com.galbefen.graphic.viewholder.ImageHolder;
import com.galbefen.graphic.mvp.model.entity.DataBean;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class ImageBannerAdapter extends BannerAdapter<DataBean, ImageHolder> {

    public ImageBannerAdapter(List<DataBean> datas) {
        super(datas);
    }

    @Override
    public void onBindView(ImageHolder holder, DataBean data, int position, int size) {
        holder.image.setImageResource(data.imageRes);
    }

    @Override
    public ImageHolder onCreateHolder(ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(parent.getContext());
        // Matching the parent in both directions with CENTER_CROP fills the whole page. When the
        // aspect ratio differs, the edges are cropped instead of leaving empty bands.
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new ImageHolder(imageView);
    }
}
