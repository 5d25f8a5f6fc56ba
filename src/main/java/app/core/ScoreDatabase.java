package app.core;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Wraps the "scores" table of saved test results. open() must be called before any other method,
 * because db is null until then.
 */
public class ScoreDatabase {

  public static final String KEY_ROWID = "_id";
  public static final String KEY_DATE = "date";
  public static final String KEY_SCORE = "score";
  public static final String KEY_SEVERITY = "severity";

  private static final String DATABASE_CREATE =
    "create table scores(_id integer primary key autoincrement, "
    + "date text not null, score text not null, severity text not null);";

  private static final String DATABASE_NAME = "testscoredata";
  private static final String DATABASE_TABLE = "scores";
  private static final int DATABASE_VERSION = 1;

  private DatabaseHelper helper;
  private SQLiteDatabase db;

  private final Context context;

  private static class DatabaseHelper extends SQLiteOpenHelper {
    DatabaseHelper(Context context) {
      super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
      db.execSQL(DATABASE_CREATE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
  }

  public ScoreDatabase(Context ctx) {
    this.context = ctx;
  }

  /**
   * Opens the database, creating it on first use.
   * @return this, so it can be chained
   */
  public ScoreDatabase open() {
    helper = new DatabaseHelper(context);
    db = helper.getWritableDatabase();
    return this;
  }

  /**
   * Closes the database that open() opened.
   */
  public void close() {
    helper.close();
  }

  /**
   * Saves one test result. Returns the new row id, or -1 on failure.
   */
  public long insertScore(String date, String score, String severity) {
    ContentValues initialValues = new ContentValues();
    initialValues.put(KEY_DATE, date);
    initialValues.put(KEY_SCORE, score);
    initialValues.put(KEY_SEVERITY, severity);
    return db.insert(DATABASE_TABLE, null, initialValues);
  }

  /**
   * Deletes the result with the given row id.
   * @return true if a row was deleted
   */
  public boolean deleteScore(long rowId) {
    return db.delete(DATABASE_TABLE, KEY_ROWID + "=?", new String[] { String.valueOf(rowId) }) > 0;
  }

  /**
   * @return Cursor over all results, newest first
   */
  public Cursor getAllScores() {
    return db.query(DATABASE_TABLE, new String[] { KEY_ROWID, KEY_DATE, KEY_SCORE, KEY_SEVERITY },
        null, null, null, null, KEY_ROWID + " DESC");
  }
}
