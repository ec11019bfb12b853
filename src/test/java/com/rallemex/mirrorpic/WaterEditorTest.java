/*
 * Drives the water editor, Omaha. open sets a photo with a 50x25 mark in Atlanta.bitmap before
 * building Omaha, whose upper and lower frames, Toledo.imgMainbgLeft and imgMainbgRight, are
 * expected to show it. Overlays are checked by decoding the expected drawable and comparing
 * pixels. The single button Toledo.imgButtonImage closes an open list, or saves when the menu
 * shows.
 */
package com.rallemex.mirrorpic;

import static com.rallemex.mirrorpic.Screens.BACKGROUND;
import static com.rallemex.mirrorpic.Screens.MARK;
import static com.rallemex.mirrorpic.Screens.bitmapOf;
import static com.rallemex.mirrorpic.Screens.settle;
import static com.rallemex.mirrorpic.Screens.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.rallemex.mirrorpic.KansasCitylake.Atlanta;
import com.rallemex.mirrorpic.Michigan.Colorado.DistrictofColumbia;
import com.rallemex.mirrorpic.Nebraska.ColoradoSprings.Omaha;
import com.rallemex.mirrorpic.Nebraska.Toledo;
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

/** Water's editor: a 200x100 photo with a 50x25 mark at its top left. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w480dp-h800dp")
public class WaterEditorTest {
    private Omaha omaha;

    @Before
    public void open() {
        Atlanta.bitmap = Screens.photo(200, 100, 50, 25);
        omaha = Robolectric.buildActivity(Omaha.class).setup().get();
        settle();
    }

    private boolean shows(ImageView view, int drawable) {
        // sameAs compares size, config and every pixel, so a scaled copy of the drawable would not
        // match.
        return bitmapOf(view).sameAs(BitmapFactory.decodeResource(omaha.getResources(), drawable));
    }

    private View view(int id) {
        return omaha.findViewById(id);
    }

    @Test
    public void opensWithThePhotoAboveItsReflectionUnderWater() {
        // The lower frame is the upper one turned over. Mark rows 0 to 24 become rows 75 to 99 of
        // the 100-pixel height, so (10, 89) is red and (10, 10) is blue.
        assertEquals(MARK, bitmapOf(Toledo.imgMainbgLeft).getPixel(10, 10));
        assertEquals(MARK, bitmapOf(Toledo.imgMainbgRight).getPixel(10, 89));
        assertEquals(BACKGROUND, bitmapOf(Toledo.imgMainbgRight).getPixel(10, 10));
        assertTrue(shows(Toledo.img_Water, R.drawable.t8));
    }

    @Test
    public void aFlipAndARotationTurnBothFrames() {
        Bitmap upper = bitmapOf(Toledo.imgMainbgLeft), lower = bitmapOf(Toledo.imgMainbgRight);
        // tool, then where the mark's corner ends up above and below
        int[][] cases = {{R.id.LL_HFlip, 189, 10, 189, 89}, {R.id.LL_RRotate, 10, 189, 10, 10}};
        // The numbers follow from the 200x100 photo. A horizontal flip puts the 50-wide mark at x
        // = 150 to 199, and 189 is 200 - 1 - 10. The turn gives a 100x200 picture with the mark in
        // rows 150 to 199.
        for (int[] c : cases) {
            Toledo.imgMainbgLeft.setImageBitmap(upper);
            Toledo.imgMainbgRight.setImageBitmap(lower);
            view(c[0]).performClick();
            assertEquals(MARK, bitmapOf(Toledo.imgMainbgLeft).getPixel(c[1], c[2]));
            assertEquals(MARK, bitmapOf(Toledo.imgMainbgRight).getPixel(c[3], c[4]));
        }
    }

    @Test
    public void theWaterAndColorListsPutAnOverlayOnAndTheButtonClosesThem() {
        int[][] cases = {{R.id.LL_Water, R.id.Rcy_Water, R.id.img_Water, R.drawable.t9},
                {R.id.LL_Color, R.id.Rcy_Color, R.id.img_Color, R.drawable.c2}};
        for (int[] c : cases) {
            view(c[0]).performClick();
            // Lets the list appear and lay out, so it is visible and has view holders to click.
            settle();
            RecyclerView list = (RecyclerView) view(c[1]);
            assertEquals(View.VISIBLE, list.getVisibility());
            assertEquals(View.GONE, view(R.id.LL_Main_Menu).getVisibility());
            assertTrue(shows(Toledo.imgButtonImage, R.drawable.ic_true));

            // Row 1 differs from what open showed (t8 for water), so the overlay check proves the
            // click took effect.
            list.findViewHolderForAdapterPosition(1).itemView.performClick();
            assertTrue(shows((ImageView) view(c[2]), c[3]));

            // The button that saves from the menu here only closes the list and brings the menu
            // back.
            Toledo.imgButtonImage.performClick();
            settle();
            assertEquals(View.GONE, list.getVisibility());
            assertEquals(View.VISIBLE, view(R.id.LL_Main_Menu).getVisibility());
            assertTrue(shows(Toledo.imgButtonImage, R.drawable.ic_next));
        }
    }

    @Test
    public void saveFromTheMenuComposesThePictureAndOpensTheResult() {
        // Tasks are held so the drawn picture and the still-open editor can be checked before the
        // task completes.
        List<Runnable> background = Screens.holdBackgroundWork();
        Atlanta.FinalBitmap = null;
        Toledo.imgButtonImage.performClick();
        // drawn on the main thread; the editor stays open until the task is done
        assertEquals(480, Atlanta.FinalBitmap.getWidth());
        assertEquals(480, Atlanta.FinalBitmap.getHeight());
        assertFalse(omaha.isFinishing());

        Screens.runHeld(background);
        assertEquals(DistrictofColumbia.class.getName(), started(shadowOf(omaha).getNextStartedActivity()));
        // The editor finishes once the task's result has started the result screen.
        assertTrue(omaha.isFinishing());
    }

    @Test
    public void backClosesAnOpenListThenAsksAndYesGoesHome() {
        view(R.id.LL_Water).performClick();
        settle();
        // With a list open, back only closes the list; no dialog is shown yet.
        omaha.onBackPressed();
        settle();
        assertEquals(View.GONE, view(R.id.Rcy_Water).getVisibility());
        assertEquals(View.VISIBLE, view(R.id.LL_Main_Menu).getVisibility());

        omaha.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
        assertTrue(omaha.isFinishing());
        assertEquals(Houston.class.getName(), started(shadowOf(omaha).getNextStartedActivity()));
    }
}
