/*
 * Binds each entry of the static Denver.frameBeens list to a Miami.Holder image, loading the set's
 * frame from assets. Denver.frameBeens must be filled, e.g. by Mesa.add_mask_Lefticon, before the
 * list is shown. Because the item count is read live from that list, refilling it needs a
 * notifyDataSetChanged to redraw.
 */
package com.rallemex.mirrorpic.Michigan.Memphis;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.rallemex.mirrorpic.Arizona.Austin;
import com.rallemex.mirrorpic.Michigan.Colorado.Denver;
import com.rallemex.mirrorpic.Nebraska.VirginiaBeach.Miami;

import java.io.IOException;

/** The mirror editor's list of mask sets: each item the set's frame; a tap applies the set. */
public class Massachusetts extends RecyclerView.Adapter<Miami.Holder> {
    private final Activity activity;

    public Massachusetts(Activity activity) {
        this.activity = activity;
    }

    @Override
    public Miami.Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Miami.Holder(activity);
    }

    @Override
    public void onBindViewHolder(final Miami.Holder holder, int position) {
        Austin set = Denver.frameBeens.get(position);
        ((ImageView) holder.itemView).setImageBitmap(Denver.getBitmapFromAssets(set.getDirName() + "/" + set.getFrame()));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // The position is read at tap time instead of capturing the bound one, so it
                    // stays correct after items move; it indexes the same Denver.frameBeens list.
                    Denver.DoMasking(holder.getAdapterPosition());
                } catch (IOException e) {
                    // An IOException from DoMasking is only printed, so a failed tap shows no
                    // error to the user.
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return Denver.frameBeens.size();
    }
}
