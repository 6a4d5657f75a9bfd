/*
 * Looks up the certificate row's image and text views by id and assigns them to the holder's
 * fields. unbind nulls the fields and refuses a second call.
 */
package com.galbefen.graphic.mvp.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galbefen.graphic.R;

public class CertificateAdapter$ViewHolder_ViewBinding implements Unbinder {

    /**
     * Null after unbind, and unbind checks this to detect a repeated call.
     */
    private CertificateAdapter.ViewHolder target;

    @UiThread
    public CertificateAdapter$ViewHolder_ViewBinding(CertificateAdapter.ViewHolder target, View source) {
        this.target = target;

        // Throws if the view is missing or is not an ImageView.
        target.kindIV = Utils.findRequiredViewAsType(source, R.id.kindIV, "field 'kindIV'", ImageView.class);
        target.kindText = Utils.findRequiredViewAsType(source, R.id.kindTv, "field 'kindText'", TextView.class);
    }

    @Override
    public void unbind() {
        CertificateAdapter.ViewHolder target = this.target;
        // Throws IllegalStateException on the second and any later unbind.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.kindIV = null;
        target.kindText = null;


    }
}
