/*
 * Launches the home screen, runs its queued main-thread work, draws its whole window into a bitmap
 * and writes that bitmap as a PNG.
 */
package com.rallemex.mirrorpic;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.os.Looper;

import com.rallemex.mirrorpic.NewYork.Houston;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * Starts the app with Robolectric as its host: launches the launcher activity, lets it settle and
 * writes a picture of its window to target/start.png. Not a test: run it with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w480dp-h800dp")
public class Start {
    @Test
    public void start() throws Exception {
        Houston houston = Robolectric.buildActivity(Houston.class).setup().get();
        // idle runs only the work already due, without advancing the clock as settle does.
        shadowOf(Looper.getMainLooper()).idle();
        Bitmap picture = Screens.drawn(houston.getWindow().getDecorView());
        // The path is relative to the working directory, so the write fails if target does not
        // exist.
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Houston started; its window is in target/start.png");
    }
}
