/*
 * Fills the two view fields of a WordListAdapter row holder by id from the row view, and sets them
 * back to null in unbind.
 */
package com.galbefen.graphic.mvp.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galbefen.graphic.R;

public class WordListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private WordListAdapter.ViewHolder target;

  @UiThread
  public WordListAdapter$ViewHolder_ViewBinding(WordListAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, when the id is absent from the row or the
    // view has a different type.
    target.wordListPicIv = Utils.findRequiredViewAsType(source, R.id.wordListPicIv, "field 'wordListPicIv'", ImageView.class);
    target.wordListNameTv = Utils.findRequiredViewAsType(source, R.id.wordListNameTv, "field 'wordListNameTv'", TextView.class);
  }

  @Override
  public void unbind() {
    WordListAdapter.ViewHolder target = this.target;
    // A second call throws because the target has already been cleared, so each binding can be
    // released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wordListPicIv = null;
    target.wordListNameTv = null;
  }
}
