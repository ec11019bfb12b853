/*
 * Adds nothing to Baltimore beyond forwarding the layout constructor, so the water editor's
 * container has the same enablezoom flag.
 */
package com.rallemex.mirrorpic.Nebraska.VirginiaBeach;

import android.content.Context;
import android.util.AttributeSet;

import com.rallemex.mirrorpic.Michigan.Memphis.Baltimore;

/** The water editor's photo container: the mirror editor's Baltimore. */
public class NorthCarolina extends Baltimore {
    public NorthCarolina(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
