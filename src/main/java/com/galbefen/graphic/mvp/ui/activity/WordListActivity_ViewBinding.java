/*
 * Fills WordListActivity's four view fields from a source view and sends back-arrow clicks to
 * onViewClicked. unbind clears the fields and the click listener, and it may run only once per
 * binding.
 */
package com.galbefen.graphic.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galbefen.graphic.R;

public class WordListActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which makes this field the marker for a binding that is already
     * cleared.
     */
    private WordListActivity target;

    /**
     * Keeps the back-arrow view so unbind can remove its click listener.
     */
    private View backView;

    @UiThread
    public WordListActivity_ViewBinding(final WordListActivity target, View source) {
        this.target = target;

        View view;
        // Throws if the layout has no view with this id. The description string names the field
        // and method in that error.
        view = Utils.findRequiredView(source, R.id.toolbar_back, "field 'tbBack' and method 'onViewClicked'");
        target.tbBack = Utils.castView(view, R.id.toolbar_back, "field 'tbBack'", ImageView.class);
        backView = view;
        // DebouncingOnClickListener passes only the first of several rapid taps to onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
        target.tbTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'tbTitle'", TextView.class);
        target.placeholderLl = Utils.findRequiredViewAsType(source, R.id.placeholderLl, "field 'placeholderLl'", LinearLayout.class);
        target.wordListRv = Utils.findRequiredViewAsType(source, R.id.wordListRv, "field 'wordListRv'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        WordListActivity target = this.target;
        // A second unbind call throws, because target was nulled by the first.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tbBack = null;
        target.tbTitle = null;
        target.placeholderLl = null;
        target.wordListRv = null;

        // Removing the listener drops the anonymous listener's reference to the activity.
        backView.setOnClickListener(null);
        backView = null;
    }
}
