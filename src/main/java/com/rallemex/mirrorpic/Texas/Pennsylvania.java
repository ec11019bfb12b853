/*
 * Helper for a single table, apps. Both getters run one query and differ only in comparing the
 * date column with today's date. Today's date is formatted in the US locale to match the stored
 * text, because dates are compared as plain strings. Rows come back ordered by id.
 */
package com.rallemex.mirrorpic.Texas;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.rallemex.mirrorpic.Arizona.SanDiego;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

/** The database of the maker's apps shown by the exit screen, each stored with the date (yyyy-MM-dd) it came. */
public class Pennsylvania extends SQLiteOpenHelper {
    public static final String DATABASE = "apps.db";

    public Pennsylvania(Context context) {
        // Version 1. A higher number would call onUpgrade, which does nothing and would leave the
        // old table as it is.
        super(context, DATABASE, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // AUTOINCREMENT ids only ever grow, so ordering by id gives insertion order.
        db.execSQL("CREATE TABLE apps (id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT NOT NULL,"
                + " package TEXT NOT NULL, date TEXT NOT NULL)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /** The apps stored for today's date, in the order they were stored. */
    public ArrayList<SanDiego> getTodayAppData() {
        return apps("date = ?");
    }

    /** The apps of the other days, in the order they were stored. */
    public ArrayList<SanDiego> getAppdata() {
        return apps("date <> ?");
    }

    private ArrayList<SanDiego> apps(String where) {
        // Today is computed on each call, so a query just after midnight uses the new day. Stored
        // dates must use the same pattern, e.g. 2020-01-01, or they never equal today.
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
        ArrayList<SanDiego> list = new ArrayList<>();
        // The one placeholder takes today's date in both clauses. Try-with-resources closes the
        // cursor, while the database stays open with the helper.
        try (Cursor c = getReadableDatabase().query("apps", new String[]{"name", "package"}, where,
                new String[]{today}, null, null, "id")) {
            while (c.moveToNext()) {
                // Column indexes follow the projection order: 0 is name, 1 is package.
                list.add(new SanDiego(c.getString(0), c.getString(1)));
            }
        }
        return list;
    }
}
