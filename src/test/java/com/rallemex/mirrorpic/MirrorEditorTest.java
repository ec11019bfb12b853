/*
 * Drives the mirror editor, Denver, on a 480dp-wide screen with native graphics, so bitmaps hold
 * real pixels. open starts the home activity, puts a photo with a red top-left mark into
 * Atlanta.bitmap and into a PNG file, and then builds Denver from the intent the home activity
 * fired. The tests read pixels from the static views Denver.imgMainbgLeft and imgMainbgRight and
 * from static bitmaps in Atlanta. Each test therefore resets the statics it depends on before it
 * acts.
 */
package com.rallemex.mirrorpic;

import static com.rallemex.mirrorpic.Screens.MARK;
import static com.rallemex.mirrorpic.Screens.bitmapOf;
import static com.rallemex.mirrorpic.Screens.drawn;
import static com.rallemex.mirrorpic.Screens.settle;
import static com.rallemex.mirrorpic.Screens.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;

import com.rallemex.mirrorpic.KansasCitylake.Atlanta;
import com.rallemex.mirrorpic.Michigan.Colorado.Denver;
import com.rallemex.mirrorpic.Michigan.Colorado.DistrictofColumbia;
import com.rallemex.mirrorpic.NewYork.Houston;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/** Gallery's editor: a 300x200 photo with a 100x100 mark, on a 480-pixel-wide screen. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w480dp-h800dp")
public class MirrorEditorTest {
    private Denver denver;

    @Before
    public void open() throws Exception {
        Houston houston = Robolectric.buildActivity(Houston.class).setup().get();
        Atlanta.bitmap = Screens.photo(300, 200, 100, 100);
        Denver.startWithUri(houston, Screens.file(houston, Atlanta.bitmap));
        // getNextStartedActivity returns the intent that startWithUri fired, so Denver starts with
        // the photo's Uri exactly as the app passes it.
        denver = Robolectric.buildActivity(Denver.class, shadowOf(houston).getNextStartedActivity()).setup().get();
        // Lets layout and delayed main-thread work finish, so views have sizes and bitmaps before
        // any test reads them.
        settle();
    }

    private Bitmap left() {
        return bitmapOf(Denver.imgMainbgLeft);
    }

    private Bitmap right() {
        return bitmapOf(Denver.imgMainbgRight);
    }

    @Test
    public void opensWithMirroredHalvesUnderTheFirstMaskOnABlurredBackground() {
        // The left half is the very photo object, not a copy. The right half is 480 wide: 300
        // scaled by 1.6, so the 100-pixel mark spans 160 pixels and, mirrored, covers x = 320 to
        // 479. That range holds 470 but not 10.
        assertSame(Atlanta.bitmap, left());
        assertEquals(480, right().getWidth());
        assertEquals(MARK, right().getPixel(470, 10));
        assertEquals(Screens.BACKGROUND, right().getPixel(10, 10));

        // the blur mixes the mark's edge (x = 160 once scaled to 480) with the background
        assertSame(Atlanta.blur_Bitmap, bitmapOf(denver.findViewById(R.id.blur_back)));
        // Column 160 lies just past the mark's 0 to 159 span and row 100 lies inside it, so red
        // and blue are both present only if the blur spread them.
        int edge = Atlanta.blur_Bitmap.getPixel(160, 100);
        assertTrue(Color.red(edge) > 0 && Color.blue(edge) > 0);

        // set 0 shows the whole left half, set 1 only a half disc
        assertEquals(255, Color.alpha(drawn(denver.findViewById(R.id.maskableFrameLayoutLeft)).getPixel(20, 100)));
        RecyclerView masks = denver.findViewById(R.id.recycler_view);
        masks.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals(0, Color.alpha(drawn(denver.findViewById(R.id.maskableFrameLayoutLeft)).getPixel(20, 100)));
        assertEquals(255, Color.alpha(drawn(denver.findViewById(R.id.maskableFrameLayoutLeft)).getPixel(200, 240)));
    }

    @Test
    public void eachToolTurnsBothHalves() {
        // The untouched bitmaps are kept so each case starts from the unturned pictures. Without
        // the reset at the top of the loop, the turns would pile up and the corners would land
        // elsewhere.
        Bitmap left = left(), right = right();
        // tool, then where the mark's corner ends up on the left and on the right
        int[][] cases = {
                {R.id.LL_HFlip, 289, 10, 10, 10},
                {R.id.LL_VFlip, 10, 189, 470, 469},
                {R.id.LL_RRotate, 10, 289, 469, 470},
                {R.id.LL_LRotate, 189, 10, 10, 10},
        };
        // The left numbers follow from the 300x200 photo. A horizontal flip puts the mark at x =
        // 200 to 299, and 289 is 300 - 1 - 10. A vertical flip gives y = 189, which is 200 - 1 -
        // 10. A turn makes the picture 200x300, so the corner lands at y = 289 or x = 189.
        for (int[] c : cases) {
            Denver.imgMainbgLeft.setImageBitmap(left);
            Denver.imgMainbgRight.setImageBitmap(right);
            denver.findViewById(c[0]).performClick();
            assertEquals(MARK, left().getPixel(c[1], c[2]));
            assertEquals(MARK, right().getPixel(c[3], c[4]));
        }
    }

    @Test
    public void saveComposesThePictureAndOpensTheResult() {
        // Background tasks are queued instead of run, so the test sees only what the click does on
        // the main thread.
        List<Runnable> background = Screens.holdBackgroundWork();
        // Clearing the static makes the width check prove that this click drew a new picture.
        Atlanta.FinalBitmap = null;
        denver.findViewById(R.id.imgButtonImage).performClick();
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress instanceof ProgressDialog && progress.isShowing());
        // the views are drawn into the picture on the main thread, before any background work
        assertEquals(480, Atlanta.FinalBitmap.getWidth());

        Screens.runHeld(background);
        assertEquals(DistrictofColumbia.class.getName(), started(shadowOf(denver).getNextStartedActivity()));
        assertFalse(progress.isShowing());
        assertEquals(480, Atlanta.FinalBitmap.getHeight());
        // the mark shows on the left half and, mirrored, on the right
        assertEquals(MARK, Atlanta.FinalBitmap.getPixel(30, 120));
        assertEquals(MARK, Atlanta.FinalBitmap.getPixel(449, 120));
    }

    @Test
    public void backAsksFirstAndOnlyYesGoesHome() {
        denver.onBackPressed();
        Dialog ask = ShadowDialog.getLatestDialog();
        ask.findViewById(cn.pedant.SweetAlert.R.id.cancel_button).performClick();
        // Gives the dialog's closing time to complete before isShowing is read.
        settle();
        assertFalse(ask.isShowing());
        assertFalse(denver.isFinishing());

        denver.onBackPressed();
        assertNotEquals(ask, ShadowDialog.getLatestDialog());
        ShadowDialog.getLatestDialog().findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
        assertTrue(denver.isFinishing());
        Intent home = shadowOf(denver).getNextStartedActivity();
        assertEquals(Houston.class.getName(), started(home));
    }
}
