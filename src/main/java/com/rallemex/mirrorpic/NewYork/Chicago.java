/*
 * Lists the files of DistrictofColumbia.savedWorkDir once, in onCreate, and shows them as a
 * three-column grid of Miami.Holder thumbnails decoded at bind time. Files saved while the screen
 * is open appear only after it is created again.
 */
package com.rallemex.mirrorpic.NewYork;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.rallemex.mirrorpic.Michigan.Colorado.DistrictofColumbia;
import com.rallemex.mirrorpic.Nebraska.VirginiaBeach.Miami;
import com.rallemex.mirrorpic.R;

import java.io.File;

/** My Work: the pictures saved in DistrictofColumbia's folder. */
public class Chicago extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_work);
        // listFiles returns null when the folder is missing or unreadable, as before anything has
        // been saved.
        File[] found = DistrictofColumbia.savedWorkDir(this).listFiles();
        // The null case becomes an empty array, giving an empty grid. The variable is final so the
        // anonymous adapter can read it.
        final File[] files = found == null ? new File[0] : found;
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        // Grid order is the order listFiles returns, which the platform does not sort.
        recyclerView.setAdapter(new RecyclerView.Adapter<Miami.Holder>() {
            @Override
            public Miami.Holder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new Miami.Holder(Chicago.this);
            }

            // Decodes the whole file on each bind. decodeFile returns null for a file that isn't a
            // readable image, which leaves the item blank.
            @Override
            public void onBindViewHolder(Miami.Holder holder, int position) {
                ((ImageView) holder.itemView).setImageBitmap(BitmapFactory.decodeFile(files[position].getPath()));
            }

            @Override
            public int getItemCount() {
                return files.length;
            }
        });
    }
}
