/*
 * Adapter over a list of SanJose drawables. Each tap calls pick with the item's current position,
 * and pick sends it to Toledo.DoMasking. Raleigh overrides only pick, and Massachusetts and
 * Chicago reuse the nested Holder, so any change to Holder alters every thumbnail list.
 */
package com.rallemex.mirrorpic.Nebraska.VirginiaBeach;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.rallemex.mirrorpic.Arizona.SanJose;
import com.rallemex.mirrorpic.Nebraska.Toledo;

import java.io.IOException;
import java.util.ArrayList;

/** The water editor's list of water overlays: each item the overlay's thumbnail; a tap puts it on. */
public class Miami extends RecyclerView.Adapter<Miami.Holder> {
    private final ArrayList<SanJose> images;
    private final Activity activity;

    public Miami(ArrayList<SanJose> images, Activity activity) {
        this.images = images;
        this.activity = activity;
    }

    /** A thumbnail item of an editor's list. */
    public static class Holder extends RecyclerView.ViewHolder {
        public Holder(Activity activity) {
            super(new ImageView(activity));
            // 64 dp in pixels: density 2.0 gives 128 px square items, and the cast drops any
            // fraction.
            int size = (int) (64 * activity.getResources().getDisplayMetrics().density);
            // The view is made in code with no parent to inflate against, so its size must be set
            // through RecyclerView.LayoutParams here.
            itemView.setLayoutParams(new RecyclerView.LayoutParams(size, size));
            ((ImageView) itemView).setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(activity);
    }

    @Override
    public void onBindViewHolder(final Holder holder, int position) {
        ((ImageView) holder.itemView).setImageResource(images.get(position).getImage());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // The position is read at tap time, so an item that has moved reports its
                    // current index in images.
                    pick(holder.getAdapterPosition());
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Hook for subclasses. position indexes the images list, and any IOException propagates to the
     * click listener, which prints it.
     */
    protected void pick(int position) throws IOException {
        Toledo.DoMasking(position);
    }

    @Override
    public int getItemCount() {
        return images.size();
    }
}
