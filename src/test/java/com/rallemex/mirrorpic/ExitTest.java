/*
 * Robolectric tests of the exit screen. Each test gets a fresh Houston, writes rows straight into
 * Pennsylvania's apps table, then presses Back or the Ad button. The checks cover the fragment
 * shown, the app grid's contents and the intents started. store opens a new helper on the same
 * database file that Detroit reads, and Screens.settle is called after each fragment change before
 * any views are looked up.
 */
package com.rallemex.mirrorpic;

import static com.rallemex.mirrorpic.Screens.settle;
import static com.rallemex.mirrorpic.Screens.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.rallemex.mirrorpic.Arizona.SanDiego;
import com.rallemex.mirrorpic.NewYork.Houston;
import com.rallemex.mirrorpic.Texas.Pennsylvania;
import com.rallemex.mirrorpic.Washington.Detroit;
import com.rallemex.mirrorpic.Washington.Seattle;
import com.rallemex.mirrorpic.exit.SettingActivity;
import com.rallemex.mirrorpic.exit.services.Common;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h800dp")
public class ExitTest {
    private Houston houston;

    @Before
    public void start() {
        // Common's lists are static and outlive each test, so clearing allAppsArrayList stops an
        // app added in the Ad button test from changing the others.
        Common.allAppsArrayList.clear();
        // setup drives the activity through create, start and resume and makes it visible, so
        // Seattle is already in MainContainer when a test begins.
        houston = Robolectric.buildActivity(Houston.class).setup().get();
    }

    private void store(String name, String packageName, String date) {
        // A new helper on every call, but the rows persist in apps.db for the rest of the test.
        SQLiteDatabase db = new Pennsylvania(houston).getWritableDatabase();
        ContentValues app = new ContentValues();
        app.put("name", name);
        app.put("package", packageName);
        app.put("date", date);
        // Only name, package and date are set; the id comes from AUTOINCREMENT, so Alpha, Beta and
        // Gamma get ids in the order stored.
        db.insert("apps", null, app);
    }

    private RecyclerView grid() {
        return houston.findViewById(R.id.AppAddRecyclerView);
    }

    @Test
    public void backShowsTheAppsAndYesFinishes() {
        // Built with the same pattern and locale as Pennsylvania, so these rows match
        // getTodayAppData.
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
        store("Alpha", "com.example.alpha", today);
        store("Beta", "com.example.beta", today);
        // Gamma's past date makes it the only row getAppdata returns; Alpha and Beta are today's
        // rows.
        store("Gamma", "com.example.gamma", "2020-01-01");
        houston.onBackPressed();
        settle();
        assertTrue(houston.getSupportFragmentManager().findFragmentById(R.id.MainContainer) instanceof Detroit);
        assertEquals(View.VISIBLE, houston.findViewById(R.id.closeDialog).getVisibility());

        ArrayList<String> names = new ArrayList<>();
        for (int i = 0; i < grid().getChildCount(); i++) {
            names.add(((TextView) grid().getChildAt(i)).getText().toString());
        }
        // Pennsylvania returns today's rows as Alpha, Beta and the other days' rows as Gamma. The
        // grid must show Gamma first and then today's rows reversed.
        assertEquals(Arrays.asList("Gamma", "Beta", "Alpha"), names);
        // The first child is Gamma, so its tap must start the details link for Gamma's package.
        grid().getChildAt(0).performClick();
        assertEquals("market://details?id=com.example.gamma", started(shadowOf(houston).getNextStartedActivity()));

        // btnYes is the way out of the app; isFinishing becomes true once finish has been called.
        houston.findViewById(R.id.btnYes).performClick();
        assertTrue(houston.isFinishing());
    }

    @Test
    public void withNoAppsTheGridIsEmptyAndTheAddButtonReturnsHome() {
        // No rows are stored, so both getters return empty lists.
        houston.onBackPressed();
        settle();
        assertEquals(0, grid().getAdapter().getItemCount());
        // On the empty exit screen, imgButtonAdd puts the home fragment back in MainContainer.
        houston.findViewById(R.id.imgButtonAdd).performClick();
        settle();
        assertTrue(houston.getSupportFragmentManager().findFragmentById(R.id.MainContainer) instanceof Seattle);
    }

    @Test
    public void theAdButtonOpensTheGridWithoutThePanelOnlyWhenThereAreApps() {
        // With allAppsArrayList empty, the Ad button opens the store search instead of the grid.
        houston.findViewById(R.id.img_Ad).performClick();
        assertEquals("market://search?q=pub:Rallemex", started(shadowOf(houston).getNextStartedActivity()));

        // One app in the list switches the button to starting SettingActivity with "Exit Dialog"
        // set to OnClick.
        Common.allAppsArrayList.add(new SanDiego("Alpha", "com.example.alpha"));
        houston.findViewById(R.id.img_Ad).performClick();
        Intent intent = shadowOf(houston).getNextStartedActivity();
        assertEquals("OnClick", intent.getStringExtra("Exit Dialog"));
        // The captured intent is handed to a real SettingActivity, so its extra travels on to
        // Detroit.
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class, intent).setup().get();
        settle();
        // OnClick hides the closing panel while the grid stays shown.
        assertEquals(View.GONE, setting.findViewById(R.id.closeDialog).getVisibility());
        assertTrue(setting.findViewById(R.id.AppAddRecyclerView).isShown());
    }
}
