/*
 * Row holder with one TextView that MAdapter$ViewHolder_ViewBinding fills from the file list title
 * id.
 */
package com.galbefen.graphic.mvp.ui.adapter;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.galbefen.graphic.R;

class MAdapter$ViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.file_list_title)
    TextView tv;

    protected MAdapter$ViewHolder() {
        super(null);
    }
}
