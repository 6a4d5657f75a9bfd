/*
 * Looks up the photo row's delete icon, number badge and rounded image by id and stores them in
 * the holder. unbind clears all three fields and refuses to run twice.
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

public class PicturesAdapter$ViewHolder_ViewBinding implements Unbinder {

    private PicturesAdapter.ViewHolder target;

    @UiThread
    public PicturesAdapter$ViewHolder_ViewBinding(PicturesAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup throws if its id is missing from the layout or has the wrong view type.
        target.delIv = Utils.findRequiredViewAsType(source, R.id.del_iv, "field 'delIv'", ImageView.class);
        target.numberTv = Utils.findRequiredViewAsType(source, R.id.number_tv, "field 'numberTv'", TextView.class);
        target.imageIv = Utils.findRequiredViewAsType(source, R.id.image_iv, "field 'imageIv'", RoundedImageView.class);
    }

    @Override
    public void unbind() {
        PicturesAdapter.ViewHolder target = this.target;
        // The null check is the only record of a finished unbind, and a repeat call fails here.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.delIv = null;
        target.numberTv = null;
        target.imageIv = null;


    }
}
