/*
 * Wraps a SQLite database, named like its single table, that stores study events, one row per
 * event with time, participant id, app, type, name and integer value. Callers must call open()
 * before insertEvent, because insertEvent uses the handle that open() sets, and call close() when
 * done.
 */
package app.resources;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class StudyEventDatabase {
    // Context
    private final Context context;

    // SQL database helper
    private static class DatabaseHelper extends SQLiteOpenHelper {

        // Helper for the study database, version 1
        DatabaseHelper(Context context) {
            super(context, "macstudydatabase", null, 1);
        }

        // Create the study events table
        @Override
        public void onCreate(SQLiteDatabase db) {
            // id autoincrements, so row ids are not reused after deletes; time is declared real
            // while insertEvent passes it a long.
            db.execSQL("CREATE TABLE macstudydatabase(id integer primary key autoincrement, time real, pid text, app text, type text, name text, value integer);");
        }

        /**
         * Stays at version 1; onUpgrade has no body, so the table keeps this schema.
         */
        @Override
        public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
        }
    }

    // SQLiteDatabase
    private DatabaseHelper helper;
    private SQLiteDatabase database;

    // Constructor
    public StudyEventDatabase(Context c) {
        context = c;
    }

    // Insert event
    public long insertEvent(long time, String pid, String app, String type, String event, int num) {

        // Create content values
        ContentValues contentValues = new ContentValues();
        // Keys match the column names created in onCreate; insert returns the new row id, or -1
        // when the insert fails, and insertEvent hands that value back.
        contentValues.put("time", time);
        contentValues.put("pid", pid);
        contentValues.put("app", app);
        contentValues.put("type", type);
        contentValues.put("name", event);
        contentValues.put("value", num);

        // Return insert database
        return database.insert("macstudydatabase", null, contentValues);
    }

    // Open the database
    public StudyEventDatabase open() {
        helper = new DatabaseHelper(context);
        // On first use getWritableDatabase creates the file and runs onCreate, which is how
        // opening and closing once at enrollment creates the table.
        database = helper.getWritableDatabase();
        return this;
    }

    // Close the database opened by open()
    public void close() {
        // Closing the helper closes the database it handed out; the database field still refers to
        // it, so another insertEvent needs a new open() first.
        helper.close();
    }
}
