/*
 * A FrameLayout with a public enablezoom flag, true by default; it adds no drawing or touch
 * handling of its own.
 */
package com.rallemex.mirrorpic.Michigan.Memphis;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** The container of an editor's photo; both editors use it with zoom turned off. */
public class Baltimore extends FrameLayout {
    public boolean enablezoom = true;

    public Baltimore(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
