// Stand-in for BackgroundLibrary's BLTextView (com.noober.background, not served here): a plain
// TextView. The bl_* attributes of the original are not read; the layout gives the background.
package com.noober.background.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class BLTextView extends TextView {

    public BLTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
