/*
 * onCreate reads Atlanta.FinalBitmap, which the editor must set before starting this activity. It
 * shows the bitmap and writes it to a new file on every creation, so each recreation stores
 * another copy.
 */
package com.rallemex.mirrorpic.Michigan.Colorado;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;

import com.rallemex.mirrorpic.KansasCitylake.Atlanta;
import com.rallemex.mirrorpic.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** The result of an editor: shows Atlanta.FinalBitmap and saves it as a new PNG file in the saved-work folder. */
public class DistrictofColumbia extends AppCompatActivity {

    /** The app's folder of saved work, which My Work lists. */
    public static File savedWorkDir(Context context) {
        // Chicago lists this same folder, so both sides must call this method to agree on where
        // saved work lives.
        return context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_result);
        ((ImageView) findViewById(R.id.imgFinal)).setImageBitmap(Atlanta.FinalBitmap);
        File dir = savedWorkDir(this);
        // Makes the folder if it is missing. The result is ignored because mkdirs also returns
        // false when the folder already exists.
        dir.mkdirs();
        // createTempFile picks a unique name starting with MirrorPic_ and ending in .png, so a
        // save never overwrites an earlier one. Try-with-resources closes the stream even if
        // compress fails.
        try (FileOutputStream out = new FileOutputStream(File.createTempFile("MirrorPic_", ".png", dir))) {
            // PNG is lossless, so the quality value of 100 has no effect on the output.
            Atlanta.FinalBitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
