/*
 * Binds the collection row's thumbnail, name, date and saved-marker views to the holder by id.
 * unbind nulls them and throws if called again.
 */
package com.galbefen.graphic.mvp.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galbefen.graphic.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class CollectionAdapter$ViewHolder_ViewBinding implements Unbinder {

    /**
     * Null once unbind has run, which the guard in unbind relies on.
     */
    private CollectionAdapter.ViewHolder target;

    @UiThread
    public CollectionAdapter$ViewHolder_ViewBinding(CollectionAdapter.ViewHolder target, View source) {
        this.target = target;

        // The thumbnail must be a RoundedImageView in the layout, or the cast check here throws.
        target.collectionIv = Utils.findRequiredViewAsType(source, R.id.collectionIv, "field 'collectionIv'", RoundedImageView.class);
        target.collectionNameTv = Utils.findRequiredViewAsType(source, R.id.collectionNameTv, "field 'collectionNameTv'", TextView.class);
        target.collectionDateTv = Utils.findRequiredViewAsType(source, R.id.collectionDateTv, "field 'collectionDateTv'", TextView.class);
        target.selectIv = Utils.findRequiredViewAsType(source, R.id.selectIv, "field 'selectIv'", ImageView.class);
    }

    @Override
    public void unbind() {
        CollectionAdapter.ViewHolder target = this.target;
        // Prevents clearing the same holder twice by throwing on a repeat call.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.collectionIv = null;
        target.collectionNameTv = null;
        target.collectionDateTv = null;
        target.selectIv = null;


    }
}
