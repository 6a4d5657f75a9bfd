// Stand-in for ShapeView's ShapeTextView (com.github.getActivity:ShapeView, not served here): a plain
// TextView. The shape attributes of the original are not read; the layout gives the background.
package com.hjq.shape.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class ShapeTextView extends TextView {

    public ShapeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
