/*
 * Checks that the result screen saves Atlanta.FinalBitmap as a new file each time it opens, and
 * that the My Work screen lists those files. save sets the static picture and then builds
 * DistrictofColumbia, which is expected to show it.
 */
package com.rallemex.mirrorpic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v7.widget.RecyclerView;

import com.rallemex.mirrorpic.KansasCitylake.Atlanta;
import com.rallemex.mirrorpic.Michigan.Colorado.DistrictofColumbia;
import com.rallemex.mirrorpic.NewYork.Chicago;
import com.rallemex.mirrorpic.NewYork.Houston;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.util.Arrays;
import java.util.HashSet;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SavedWorkTest {

    private DistrictofColumbia save(Bitmap picture) {
        Atlanta.FinalBitmap = picture;
        return Robolectric.buildActivity(DistrictofColumbia.class).setup().get();
    }

    @Test
    public void eachSaveWritesANewPictureThatMyWorkShows() {
        DistrictofColumbia result = save(Screens.photo(30, 20, 1, 1));
        assertSame(Atlanta.FinalBitmap, Screens.bitmapOf(result.findViewById(R.id.imgFinal)));
        // A second picture of a different size lets the decoded files be told apart. If a save
        // overwrote the first file, only one size would be found.
        save(Screens.photo(40, 10, 1, 1));

        HashSet<String> sizes = new HashSet<>();
        for (File file : DistrictofColumbia.savedWorkDir(result).listFiles()) {
            Bitmap saved = BitmapFactory.decodeFile(file.getPath());
            sizes.add(saved.getWidth() + "x" + saved.getHeight());
        }
        // Comparing sets ignores the order that listFiles returns.
        assertEquals(new HashSet<>(Arrays.asList("30x20", "40x10")), sizes);

        Houston home = Robolectric.buildActivity(Houston.class).setup().get();
        home.findViewById(R.id.img_MyWork).performClick();
        // Chicago starts from the intent the My Work button fired, as it does in the app.
        Chicago myWork = Robolectric.buildActivity(Chicago.class, shadowOf(home).getNextStartedActivity()).setup().get();
        RecyclerView pictures = myWork.findViewById(R.id.recycler_view);
        assertEquals(2, pictures.getAdapter().getItemCount());
        // A child count of 2 shows that both rows were laid out, not just counted by the adapter.
        assertEquals(2, pictures.getChildCount());
    }

    @Test
    public void myWorkWithNothingSavedIsEmpty() {
        // No save runs in this test, so the list is expected to hold nothing.
        Chicago myWork = Robolectric.buildActivity(Chicago.class).setup().get();
        assertEquals(0, ((RecyclerView) myWork.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
    }
}
