/*
 * Shows the chosen photos in order. Each photo has a badge with its number counting from 1 and a
 * delete icon that reports the row position to the listener. The adapter does not remove items
 * itself. After a delete, the caller must change the list and call setPhotos or a notify method so
 * that positions and numbers shift.
 */
package com.galbefen.graphic.mvp.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.galbefen.graphic.R;
import com.galbefen.graphic.mvp.model.entity.ManyPictures;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class PicturesAdapter extends RecyclerView.Adapter<PicturesAdapter.ViewHolder> {

    private Context context;
    private List<ManyPictures> photos;

    public void setPhotos(List<ManyPictures> photos) {
        // Stores the given list itself and redraws every row.
        this.photos = photos;
        notifyDataSetChanged();
    }

    public PicturesAdapter(List<ManyPictures> photos, Context context) {
        this.context = context;
        this.photos = photos;
    }

    @Override
    public int getItemCount() {
        return photos.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_photo, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        Glide.with(context).load(photos.get(position).getPhotoImages()).into(holder.imageIv);
        // A delete listener must be set before any tap, or this throws. The position is fixed when
        // the row is bound.
        holder.delIv.setOnClickListener(view -> delListener.onDelete(position));
        holder.numberTv.setBackgroundResource(R.drawable.circle_ffffff_18);
        // Rows count from 1, so position 0 shows "1" and position 4 shows "5".
        holder.numberTv.setText(String.valueOf(position + 1));
    }

    public void setOnDelClickListener(OnDelClickListener listener) {
        this.delListener = listener;
    }

    private OnDelClickListener delListener;

    public interface OnDelClickListener {
        void onDelete(int position);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.del_iv)
        ImageView delIv;
        @BindView(R.id.number_tv)
        TextView numberTv;
        @BindView(R.id.image_iv)
        RoundedImageView imageIv;


        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }
}
