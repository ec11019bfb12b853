/*
 * Builds a marked photo and its PNG file, reads bitmaps back from views, and steps the main looper
 * and AsyncTask work by hand for the tests. holdBackgroundWork and runHeld go together: the first
 * reroutes tasks into a list, and the second runs them and then idles the main looper so their
 * results arrive.
 */
package com.rallemex.mirrorpic;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.shadows.ShadowPausedAsyncTask;

/** What the tests share: a marked photo, its file, and running the app's threads. */
final class Screens {
    /**
     * Both colours are opaque, so a scaled or mirrored pixel well inside the mark or the
     * background still equals them exactly.
     */
    static final int MARK = Color.RED, BACKGROUND = Color.BLUE;

    /** A blue photo with a red mark in its top-left corner. */
    static Bitmap photo(int width, int height, int markWidth, int markHeight) {
        Bitmap photo = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        photo.eraseColor(BACKGROUND);
        for (int x = 0; x < markWidth; x++) {
            for (int y = 0; y < markHeight; y++) {
                photo.setPixel(x, y, MARK);
            }
        }
        return photo;
    }

    static Uri file(Activity activity, Bitmap photo) throws IOException {
        File file = new File(activity.getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file);
    }

    /** Runs the main thread, animations included, for a while. */
    static void settle() {
        // Advances the paused looper's clock by one second, so posts delayed up to that long also
        // run.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** Queues the app's background tasks until {@link #runHeld}, so a test sees what comes first. */
    static List<Runnable> holdBackgroundWork() {
        List<Runnable> held = new ArrayList<>();
        // Every later execute adds its task to the list instead of running it.
        ShadowPausedAsyncTask.overrideExecutor(held::add);
        return held;
    }

    /** Runs the held tasks, then hands their results to the main thread. */
    static void runHeld(List<Runnable> held) {
        held.forEach(Runnable::run);
        shadowOf(getMainLooper()).idle();
    }

    static Bitmap bitmapOf(ImageView view) {
        // Throws if the view has no drawable or has one that is not a BitmapDrawable.
        return ((BitmapDrawable) view.getDrawable()).getBitmap();
    }

    static Bitmap drawn(View view) {
        // Needs a laid-out view: a zero width or height makes createBitmap throw.
        Bitmap picture = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(picture));
        return picture;
    }

    static String started(Intent intent) {
        // An explicit intent gives its target class name, and an implicit one gives its data
        // string.
        return intent.getComponent() == null ? intent.getDataString() : intent.getComponent().getClassName();
    }

    private Screens() {
    }
}
