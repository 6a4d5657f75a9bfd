/*
 * Shows DataBean pages in a youth Banner, each with a remote image and a "current/total" counter.
 * onCreateHolder inflates banner_image_num and the holder caches its image and counter views once.
 * onBindView loads data.imageUrl with Glide through the context passed to the constructor. It then
 * writes the counter from the position and size the banner supplies.
 */
package com.galbefen.graphic.mvp.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.galbefen.graphic.R;
import com.galbefen.graphic.mvp.model.entity.DataBean;
import com.youth.banner.adapter.BannerAdapter;

import java.util.ArrayList;
import java.util.List;

public class NumIndicatorBannerAdapter extends BannerAdapter<DataBean, NumIndicatorBannerAdapter.NumIndicatorViewHolder> {
    private Context context;
    private List<ImageView> list = new ArrayList<>();

    public NumIndicatorBannerAdapter(Context context, List<DataBean> datas) {
        super(datas);
        this.context = context;
    }

    @Override
    public void onBindView(NumIndicatorViewHolder holder, DataBean data, int position, int size) {
        // Both the memory cache and the disk cache are skipped, so every bind fetches the image
        // from data.imageUrl again.
        Glide.with(context)
                .load(data.imageUrl)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(holder.image);
        // The position is zero-based, so the first of five pages reads "1/5" and the last reads
        // "5/5".
        holder.numIndicator.setText((position + 1) + "/" + size);
    }

    @Override
    public NumIndicatorViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.banner_image_num, parent, false);
        return new NumIndicatorViewHolder(view);
    }

    /**
     * Looks up both views by id once per inflated page, so binding does no view searches.
     */
    class NumIndicatorViewHolder extends RecyclerView.ViewHolder {
        ImageView image;
        TextView numIndicator;


        public NumIndicatorViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.image);
            numIndicator = itemView.findViewById(R.id.numIndicator);
        }
    }
}
