/*
 * Entry activity. The home buttons set Cat and call pickFromGallery; onActivityResult decodes the
 * chosen image into Atlanta.bitmap and picks an editor by Cat. Back on an empty back stack swaps
 * in Detroit as the exit screen. pickFromGallery starts the picker through the static activity
 * field, so it works only after onCreate has set that field.
 */
package com.rallemex.mirrorpic.NewYork;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.app.AppCompatActivity;

import com.rallemex.mirrorpic.KansasCitylake.Atlanta;
import com.rallemex.mirrorpic.KansasCitylake.KansasCity;
import com.rallemex.mirrorpic.Michigan.Colorado.Denver;
import com.rallemex.mirrorpic.Nebraska.ColoradoSprings.Omaha;
import com.rallemex.mirrorpic.R;
import com.rallemex.mirrorpic.Washington.Detroit;
import com.rallemex.mirrorpic.Washington.Seattle;

import java.io.IOException;
import java.io.InputStream;

/**
 * The launcher: shows the home screen, picks a photo for the editors and, on Back, the exit screen.
 * Cat tells which editor the picked photo opens: 2 the water editor, else the mirror editor.
 */
public class Houston extends AppCompatActivity {
    private static final int PICK_IMAGE = 1;
    public static Activity activity;
    /**
     * Cat is read when the pick returns, so it must be set before pickFromGallery. Being static,
     * it keeps its last value from one pick to the next.
     */
    public static int Cat, counter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        activity = this;
        new KansasCity(this);
        // Only on a fresh start; after recreation the fragment manager restores whichever fragment
        // was shown.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.MainContainer, new Seattle()).commit();
        }
    }

    public static void pickFromGallery() {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        // Started from the static field, so the result comes back to the most recently created
        // Houston.
        activity.startActivityForResult(intent, PICK_IMAGE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Another request, a cancel, or a result without a URI leaves Atlanta.bitmap and the
        // screen unchanged, as aCancelledPickOpensNothing checks.
        if (requestCode != PICK_IMAGE || resultCode != RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        Uri uri = data.getData();
        try (InputStream in = getContentResolver().openInputStream(uri)) {
            // A failed open or read returns before any editor starts.
            Atlanta.bitmap = BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        // Cat 2 opens Omaha, which receives only Atlanta.bitmap. Any other value, such as 1 from
        // Gallery or 3 from Effect, goes to Denver, which also receives the URI.
        if (Cat == 2) {
            startActivity(new Intent(this, Omaha.class));
        } else {
            Denver.startWithUri(this, uri);
        }
    }

    @Override
    public void onBackPressed() {
        // A fragment on the back stack, such as the privacy page, is popped first; Detroit appears
        // only on the bare home screen.
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            super.onBackPressed();
            return;
        }
        Detroit detroit = new Detroit();
        Bundle args = new Bundle();
        // ExitTest expects closeDialog to be visible for "onBack" and gone for "OnClick", so this
        // value selects the exit screen with its closing panel.
        args.putString("Dialog", "onBack");
        detroit.setArguments(args);
        // replace is used without addToBackStack, so a second Back comes here again rather than
        // returning to home.
        getSupportFragmentManager().beginTransaction().replace(R.id.MainContainer, detroit).commit();
    }
}
