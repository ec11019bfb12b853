/*
 * Reuses Miami's binding and Holder, and overriding pick is its only change. A tap on item n calls
 * Toledo.DoMaskingColor(n), where n indexes the images list given here.
 */
package com.rallemex.mirrorpic.Nebraska.VirginiaBeach;

import android.app.Activity;

import com.rallemex.mirrorpic.Arizona.SanJose;
import com.rallemex.mirrorpic.Nebraska.Toledo;

import java.io.IOException;
import java.util.ArrayList;

/** The water editor's list of colour overlays: Miami's items; a tap puts the colour on. */
public class Raleigh extends Miami {
    public Raleigh(ArrayList<SanJose> images, Activity activity) {
        super(images, activity);
    }

    @Override
    protected void pick(int position) throws IOException {
        Toledo.DoMaskingColor(position);
    }
}
