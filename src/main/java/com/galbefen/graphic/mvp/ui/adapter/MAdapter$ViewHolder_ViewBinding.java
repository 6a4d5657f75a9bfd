/*
 * Fills the single title TextView of MAdapter$ViewHolder from its view by id. unbind nulls the
 * field and rejects a repeated call.
 */
package com.galbefen.graphic.mvp.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galbefen.graphic.R;

public class MAdapter$ViewHolder_ViewBinding implements Unbinder {

    private MAdapter$ViewHolder target;

    @UiThread
    public MAdapter$ViewHolder_ViewBinding(MAdapter$ViewHolder target, View source) {
        this.target = target;

        // Throws if the source has no TextView with the file list title id.
        target.tv = Utils.findRequiredViewAsType(source, R.id.file_list_title, "field 'tv'", TextView.class);
    }

    @Override
    public void unbind() {
        MAdapter$ViewHolder target = this.target;
        // After the first unbind, target is null, so any later call throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tv = null;

    }
}
