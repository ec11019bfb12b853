/*
 * Reuses Houston's main layout and fills its MainContainer with Detroit. It copies the intent's
 * "Exit Dialog" extra into the "Dialog" argument, the same key Houston uses. ExitTest passes
 * OnClick, with which closeDialog is gone.
 */
package com.rallemex.mirrorpic.exit;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.rallemex.mirrorpic.R;
import com.rallemex.mirrorpic.Washington.Detroit;

/** Shows the exit screen's app grid, with the panel as the intent's extra "Exit Dialog" says. */
public class SettingActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // On recreation the fragment manager restores Detroit along with its arguments, so it is
        // added only once.
        if (savedInstanceState == null) {
            Detroit detroit = new Detroit();
            Bundle args = new Bundle();
            // getStringExtra returns null when the extra is missing, and that null is stored under
            // "Dialog".
            args.putString("Dialog", getIntent().getStringExtra("Exit Dialog"));
            detroit.setArguments(args);
            getSupportFragmentManager().beginTransaction().replace(R.id.MainContainer, detroit).commit();
        }
    }
}
