/*
 * Immutable wrapper of one drawable resource id, which Miami passes to setImageResource.
 */
package com.rallemex.mirrorpic.Arizona;

/** An overlay of the water editor: its drawable id. */
public class SanJose {
    private final int image;

    public SanJose(int image) {
        this.image = image;
    }

    public int getImage() {
        return image;
    }
}
