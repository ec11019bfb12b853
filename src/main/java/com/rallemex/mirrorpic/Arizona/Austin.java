/*
 * Holds one mask set as four immutable strings, set once by the constructor and then only read.
 * Massachusetts joins getDirName() and a file name with "/" to build an asset path, such as
 * mask1/frame.png.
 */
package com.rallemex.mirrorpic.Arizona;

/** A mask set of the mirror editor: its folder in assets/ and the file names of its parts. */
public class Austin {
    private final String dirName, mask1, mask2, frame;

    public Austin(String dirName, String mask1, String mask2, String frame) {
        this.dirName = dirName;
        this.mask1 = mask1;
        this.mask2 = mask2;
        this.frame = frame;
    }

    public String getDirName() {
        return dirName;
    }

    public String getMask1() {
        return mask1;
    }

    public String getMask2() {
        return mask2;
    }

    public String getFrame() {
        return frame;
    }
}
