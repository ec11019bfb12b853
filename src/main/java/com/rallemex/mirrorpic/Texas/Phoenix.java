/*
 * Adapter over a list of SanDiego apps, each drawn as a padded, centred TextView built in code and
 * bound to open a store details link. The list is held by reference, so later changes to it show
 * only after a notify call.
 */
package com.rallemex.mirrorpic.Texas;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.rallemex.mirrorpic.Arizona.SanDiego;

import java.util.ArrayList;

/** The exit screen's grid of apps: each item the app's name; a tap opens its store page. */
public class Phoenix extends RecyclerView.Adapter<Phoenix.Holder> {
    private final Activity activity;
    private final ArrayList<SanDiego> apps;

    public Phoenix(Activity activity, ArrayList<SanDiego> apps) {
        this.activity = activity;
        this.apps = apps;
    }

    /**
     * Adds nothing of its own; it exists because RecyclerView.ViewHolder is abstract and must be
     * subclassed.
     */
    static class Holder extends RecyclerView.ViewHolder {
        Holder(TextView view) {
            super(view);
        }
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView view = new TextView(activity);
        // 16 dp in pixels: density 3.0 gives 48 px of padding on every side.
        int pad = (int) (16 * activity.getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad, pad, pad);
        view.setGravity(Gravity.CENTER);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        // Final so the listener captures the app bound now. Each rebind sets a new listener, so a
        // recycled view never opens an earlier app.
        final SanDiego app = apps.get(position);
        ((TextView) holder.itemView).setText(app.getName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=" + app.getPackageName())));
            }
        });
    }

    @Override
    public int getItemCount() {
        return apps.size();
    }
}
