/*
 * Hosts a Toledo fragment in the content view and publishes itself in the static activity field
 * for code that has no reference to it. Back is routed to Toledo.ManageBackPress instead of the
 * default, which would finish the activity.
 */
package com.rallemex.mirrorpic.Nebraska.ColoradoSprings;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.rallemex.mirrorpic.Nebraska.Toledo;

/** The water editor's activity: holds Toledo and hands Back to it. */
public class Omaha extends AppCompatActivity {
    public static Activity activity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        // Only on a fresh start; after recreation the fragment manager restores Toledo itself, and
        // adding it again would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, new Toledo()).commit();
        }
    }

    @Override
    public void onBackPressed() {
        Toledo.ManageBackPress();
    }
}
