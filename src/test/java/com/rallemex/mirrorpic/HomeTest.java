/*
 * Robolectric tests of the home screen and of photo picking. Before each fresh Houston, the static
 * KansasCity.AddLoadedFlag and Atlanta.bitmap are reset so no value leaks from one test into the
 * next. The tests check button placement in pixels at fixed screen sizes, the fragments that Back
 * and the privacy link switch between, and the store links. They also check that a picked photo
 * reaches Atlanta.bitmap and the editor chosen by Houston.Cat.
 */
package com.rallemex.mirrorpic;

import static com.rallemex.mirrorpic.Screens.settle;
import static com.rallemex.mirrorpic.Screens.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.rallemex.mirrorpic.KansasCitylake.Atlanta;
import com.rallemex.mirrorpic.KansasCitylake.KansasCity;
import com.rallemex.mirrorpic.Michigan.Colorado.Denver;
import com.rallemex.mirrorpic.Nebraska.ColoradoSprings.Omaha;
import com.rallemex.mirrorpic.NewYork.Houston;
import com.rallemex.mirrorpic.Washington.ElPaso;
import com.rallemex.mirrorpic.Washington.Seattle;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Native graphics mode decodes real bitmaps, which the width and height checks on the picked photo
 * read.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w480dp-h800dp")
public class HomeTest {
    private Houston houston;

    @Before
    public void start() {
        // A gallery click sets this flag, so it starts each test false and the flag checks mean
        // something.
        KansasCity.AddLoadedFlag = false;
        // Cleared so aCancelledPickOpensNothing can show that a cancel stores nothing.
        Atlanta.bitmap = null;
        houston = Robolectric.buildActivity(Houston.class).setup().get();
    }

    private View view(int id) {
        return houston.findViewById(id);
    }

    private Object shown() {
        return houston.getSupportFragmentManager().findFragmentById(R.id.MainContainer);
    }

    /**
     * Each call consumes one started intent, so a second call never sees it again; it gives null
     * when none remain.
     */
    private String next() {
        return started(shadowOf(houston).getNextStartedActivity());
    }

    @Test
    public void startShowsTheButtonsPlacedAsFractionsOfTheScreen() {
        assertTrue(shown() instanceof Seattle);
        View camera = view(R.id.img_Camera);
        // These are pixels at this test's fixed size. At 600 by 1000 dp the camera width becomes
        // 168 and the Ad button's x becomes 30, as the next test checks.
        assertEquals(134, camera.getLayoutParams().width);
        assertEquals(224, camera.getLayoutParams().height);
        assertEquals(28f, camera.getX(), 0);
        assertEquals(360f, camera.getY(), 0);
        assertEquals(520f, view(R.id.img_Water).getY(), 0);
        assertEquals(19f, view(R.id.img_Ad).getX(), 0);
    }

    @Test
    @Config(qualifiers = "w600dp-h1000dp")
    public void widerScreensPlaceTheAdButtonFurtherIn() {
        assertEquals(168, view(R.id.img_Camera).getLayoutParams().width);
        assertEquals(30f, view(R.id.img_Ad).getX(), 0);
    }

    @Test
    public void privacyOpensOverHomeAndBackReturns() {
        // Privacy puts ElPaso on the back stack, so Back pops it through Houston's first branch
        // instead of showing the exit screen.
        view(R.id.txt_Privacy).performClick();
        settle();
        assertTrue(shown() instanceof ElPaso);
        houston.onBackPressed();
        settle();
        assertTrue(shown() instanceof Seattle);
    }

    @Test
    public void moreAppsAndCameraOpenStorePages() {
        view(R.id.img_MoreApp).performClick();
        assertEquals("market://search?q=pub:Rallemex", next());
        view(R.id.img_Camera).performClick();
        // Camera starts a store details link, not a camera, with a package fixed in the app.
        assertEquals("market://details?id=com.example.sampleapp", next());
    }

    @Test
    public void galleryPicksAPhotoForTheMirrorEditorAfterAnInterstitialFallsThrough() throws Exception {
        view(R.id.img_Gallery).performClick();
        // Set during the click itself, before any ad result arrives.
        assertTrue(KansasCity.AddLoadedFlag);
        assertEquals(1, Houston.Cat);
        assertEquals(1, Houston.counter);
        // The picker intent is kept so receiveResult can answer that exact request.
        Intent picker = shadowOf(houston).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, picker.getAction());
        // Facebook's failure starts an AdMob load, whose failure clears the flag.
        settle();
        assertFalse(KansasCity.AddLoadedFlag);

        // Screens builds the photo and a file URI the content resolver can open; only its width of
        // 40 and height of 30 are checked.
        Uri photo = Screens.file(houston, Screens.photo(40, 30, 1, 1));
        // Delivering RESULT_OK with the photo's URI runs Houston.onActivityResult.
        shadowOf(houston).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(photo));
        assertEquals(40, Atlanta.bitmap.getWidth());
        Intent editor = shadowOf(houston).getNextStartedActivity();
        assertEquals(Denver.class.getName(), started(editor));
        // Denver receives the URI in the intent's data, while the water editor has only
        // Atlanta.bitmap.
        assertEquals(photo, editor.getData());
    }

    @Test
    public void waterPicksAPhotoForTheWaterEditor() throws Exception {
        view(R.id.img_Water).performClick();
        // Water sets Cat to 2, the one value that sends the photo to Omaha.
        assertEquals(2, Houston.Cat);
        assertEquals(3, Houston.counter);
        Intent picker = shadowOf(houston).getNextStartedActivity();
        Uri photo = Screens.file(houston, Screens.photo(40, 30, 1, 1));
        shadowOf(houston).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(photo));
        assertEquals(30, Atlanta.bitmap.getHeight());
        assertEquals(Omaha.class.getName(), next());
    }

    @Test
    public void aCancelledPickOpensNothing() {
        // Effect sets Cat to 3, which would route to Denver, but the cancel returns before
        // routing.
        view(R.id.img_Effect).performClick();
        assertEquals(3, Houston.Cat);
        Intent picker = shadowOf(houston).getNextStartedActivity();
        // RESULT_CANCELED with null data takes Houston's early return, so nothing is decoded and
        // no editor starts.
        shadowOf(houston).receiveResult(picker, Activity.RESULT_CANCELED, null);
        assertNull(Atlanta.bitmap);
        assertNull(shadowOf(houston).getNextStartedActivity());
    }
}
