/*
 * A FrameLayout that only forwards the layout constructor, so its children lay out by plain
 * FrameLayout rules.
 */
package com.rallemex.mirrorpic.stickerView;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** The sticker layer over the mirror editor's picture; the editor only looks it up. */
public class StickerView extends FrameLayout {
    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
