/*
 * Static catalogue of editor content. Two arrays of drawable ids are wrapped into SanJose lists
 * once, when the class loads. add_mask_Lefticon separately fills Denver's shared mask list, which
 * Massachusetts reads.
 */
package com.rallemex.mirrorpic.KansasCitylake;

import com.rallemex.mirrorpic.Arizona.Austin;
import com.rallemex.mirrorpic.Arizona.SanJose;
import com.rallemex.mirrorpic.Michigan.Colorado.Denver;
import com.rallemex.mirrorpic.R;

import java.util.ArrayList;

/** The mask sets of the mirror editor and the overlays of the water editor. */
public class Mesa {
    public static final int[] waterp = {R.drawable.t8, R.drawable.t9};
    public static final int[] colorp = {R.drawable.c1, R.drawable.c2};
    /**
     * Static fields initialise in textual order, so these lists must stay below waterp and colorp;
     * placed above them, images would receive null and throw.
     */
    public static final ArrayList<SanJose> arrayListdata = images(waterp);
    public static final ArrayList<SanJose> arrayListcolor = images(colorp);

    /** Fills Denver.frameBeens anew with the mask sets in assets/, a folder each. */
    public static void add_mask_Lefticon() {
        // A new list on every call, so calling twice still leaves two sets, not four;
        // Massachusetts reads Denver.frameBeens afresh each time.
        Denver.frameBeens = new ArrayList<>();
        // Both sets use the same file names, so only dirName tells them apart, e.g. mask2/left.png
        // against mask1/left.png.
        Denver.frameBeens.add(new Austin("mask1", "left.png", "right.png", "frame.png"));
        Denver.frameBeens.add(new Austin("mask2", "left.png", "right.png", "frame.png"));
    }

    private static ArrayList<SanJose> images(int[] ids) {
        ArrayList<SanJose> list = new ArrayList<>();
        for (int id : ids) {
            list.add(new SanJose(id));
        }
        return list;
    }
}
