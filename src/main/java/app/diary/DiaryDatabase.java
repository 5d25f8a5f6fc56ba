/*
 * Stores thought diary entries in one SQLite table and wraps its create, read, update and delete
 * calls. open must run before any other method, because it builds the helper and sets the db
 * handle that every insert, delete, query and update shares; close then releases that handle
 * through the same helper. The nested helper builds the table on first use, and when moving to
 * version 2 it adds seven emotion columns and fills them with empty text. Insert and update take
 * fourteen distortion arguments numbered from 0 and map them onto columns numbered from 1.
 */
package app.diary;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

/**
 * Holds no connection until open runs; every data method dereferences db directly, so calling one
 * before open throws NullPointerException.
 */
public class DiaryDatabase {

  /**
   * Column names used by ContentValues and projections; each string must match a column in
   * DATABASE_CREATE and in the ALTER statements in onUpgrade.
   */
  public static final String KEY_ROWID = "_id";
  public static final String KEY_DATE = "date";
  public static final String KEY_TITLE = "title";
  /**
   * Stored as an integer; the diary screens use -1 for a level that was never chosen.
   */
  public static final String KEY_DISTRESS1 = "distress1";
  public static final String KEY_SITUATION = "situation";
  public static final String KEY_NEGATIVE_THOUGHTS = "negativethoughts";
  public static final String KEY_CHALLENGES = "challenges";
  public static final String KEY_OUTCOME = "outcome";
  public static final String KEY_DISTRESS2 = "distress2";
  /**
   * emotion5 to emotion11 also appear in onUpgrade, which adds them to a table built at an older
   * version.
   */
  public static final String KEY_EMOTION1 = "emotion1";
  public static final String KEY_EMOTION2 = "emotion2";
  public static final String KEY_EMOTION3 = "emotion3";
  public static final String KEY_EMOTION4 = "emotion4";
  public static final String KEY_EMOTION5 = "emotion5";
  public static final String KEY_EMOTION6 = "emotion6";
  public static final String KEY_EMOTION7 = "emotion7";
  public static final String KEY_EMOTION8 = "emotion8";
  public static final String KEY_EMOTION9 = "emotion9";
  public static final String KEY_EMOTION10 = "emotion10";
  public static final String KEY_EMOTION11 = "emotion11";
  /**
   * Fourteen distortion columns numbered 1 to 14; insertEntry and updateEntry receive their values
   * as distortion0 to distortion13, so argument n goes to column n+1.
   */
  public static final String KEY_DISTORTION1 = "distortion1";
  public static final String KEY_DISTORTION2 = "distortion2";
  public static final String KEY_DISTORTION3 = "distortion3";
  public static final String KEY_DISTORTION4 = "distortion4";
  public static final String KEY_DISTORTION5 = "distortion5";
  public static final String KEY_DISTORTION6 = "distortion6";
  public static final String KEY_DISTORTION7 = "distortion7";
  public static final String KEY_DISTORTION8 = "distortion8";
  public static final String KEY_DISTORTION9 = "distortion9";
  public static final String KEY_DISTORTION10 = "distortion10";
  public static final String KEY_DISTORTION11 = "distortion11";
  public static final String KEY_DISTORTION12 = "distortion12";
  public static final String KEY_DISTORTION13 = "distortion13";
  public static final String KEY_DISTORTION14 = "distortion14";



  /**
   * Set by open and used by close, so close only releases the database from the most recent open.
   */
  private DatabaseHelper helper;
  /**
   * Writable handle obtained in open and shared by every query and write method.
   */
  private SQLiteDatabase db;

  /**
   * Database creation sql statement
   */
  private static final String DATABASE_CREATE =
    "create table diary(_id integer primary key autoincrement, "
    + "date text not null, title text not null, distress1 integer, situation text, negativethoughts text, challenges text, outcome text, distress2 integer, emotion1 text, emotion2 text, emotion3 text, emotion4 text, emotion5 text, emotion6 text, emotion7 text, emotion8 text, emotion9 text, emotion10 text, emotion11 text, distortion1 text, distortion2 text, distortion3 text, distortion4 text, distortion5 text, distortion6 text, distortion7 text, distortion8 text, distortion9 text, distortion10 text, distortion11 text, distortion12 text, distortion13 text, distortion14 text);";

  private static final String DATABASE_NAME = "cbtassistantdata";
  private static final String DATABASE_TABLE = "diary";
  /**
   * Raising this makes SQLiteOpenHelper call onUpgrade on existing files with the old and new
   * numbers. Fresh installs only call onCreate, which must already build the newest schema.
   */
  private static final int DATABASE_VERSION = 2;

  /**
   * Kept so open can build a helper later; the constructor itself touches no file.
   */
  private final Context context;

  /**
   * When the database is first opened, SQLiteOpenHelper compares the stored version with
   * DATABASE_VERSION and calls onCreate or onUpgrade accordingly.
   */
  private static class DatabaseHelper extends SQLiteOpenHelper {
    DatabaseHelper(Context context) {
      super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
      // Builds every column, including those onUpgrade adds, so new installs never run the ALTER
      // steps.
      db.execSQL(DATABASE_CREATE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
      // Steps are chosen by the target version, not the starting one; only a newVersion of 2 runs
      // anything here.
      switch(newVersion) {
        case 2 :    Log.w("", "UPGRADE DATABASE : " + newVersion);
          // SQLite adds one column per ALTER TABLE statement, so seven separate calls follow. Each
          // call appends a nullable text column and fails if that column already exists.
          String alter = "ALTER TABLE " + DATABASE_TABLE + " ADD COLUMN " + KEY_EMOTION5 + " text";
          db.execSQL(alter);
          String alter2 = "ALTER TABLE " + DATABASE_TABLE + " ADD COLUMN " + KEY_EMOTION6 + " text";
          db.execSQL(alter2);
          String alter3 = "ALTER TABLE " + DATABASE_TABLE + " ADD COLUMN " + KEY_EMOTION7 + " text";
          db.execSQL(alter3);
          String alter4 = "ALTER TABLE " + DATABASE_TABLE + " ADD COLUMN " + KEY_EMOTION8 + " text";
          db.execSQL(alter4);
          String alter5 = "ALTER TABLE " + DATABASE_TABLE + " ADD COLUMN " + KEY_EMOTION9 + " text";
          db.execSQL(alter5);
          String alter6 = "ALTER TABLE " + DATABASE_TABLE + " ADD COLUMN " + KEY_EMOTION10 + " text";
          db.execSQL(alter6);
          String alter7 = "ALTER TABLE " + DATABASE_TABLE + " ADD COLUMN " + KEY_EMOTION11 + " text";
          db.execSQL(alter7);
          // Older rows get empty text in the new columns, as new rows have: readers call isEmpty on them.
          ContentValues blank = new ContentValues();
          for (String key : new String[] {KEY_EMOTION5, KEY_EMOTION6, KEY_EMOTION7, KEY_EMOTION8, KEY_EMOTION9, KEY_EMOTION10, KEY_EMOTION11}) blank.put(key, "");
          // With no where clause, every existing row gets the seven empty strings; emotion1 to
          // emotion4 keep their stored values.
          db.update(DATABASE_TABLE, blank, null, null);

      }
    }
  }

  /**
   * Constructor - takes the context to allow the database to be
   * opened/created
   *
   * @param ctx the Context within which to work
   */
  public DiaryDatabase(Context ctx) {
    this.context = ctx;
  }

  /**
   * Create a new thought diary entry using the information provided. If the entry is
   * successfully created return the new rowId for that entry, otherwise return
   * a -1 to indicate failure.
   *
   */
  public long insertEntry( String date, String title, int distress1, String situation, String negativeThoughts, String challenges, String outcome, int distress2, String emotion1, String emotion2, String emotion3, String emotion4, String emotion5, String emotion6, String emotion7, String emotion8, String emotion9, String emotion10, String emotion11, String distortion0, String distortion1, String distortion2, String distortion3, String distortion4, String distortion5, String distortion6, String distortion7, String distortion8, String distortion9, String distortion10, String distortion11, String distortion12, String distortion13) {
    // Builds one row from the arguments and leaves _id out so SQLite assigns it. For example,
    // distortion0 lands in column distortion1 and distortion13 in distortion14.
    ContentValues initialValues = new ContentValues();
    initialValues.put(KEY_DATE, date);
    initialValues.put(KEY_TITLE, title);
    initialValues.put(KEY_DISTRESS1, distress1);
    initialValues.put(KEY_SITUATION, situation);
    initialValues.put(KEY_NEGATIVE_THOUGHTS, negativeThoughts);
    initialValues.put(KEY_CHALLENGES, challenges);
    initialValues.put(KEY_OUTCOME, outcome);
    initialValues.put(KEY_DISTRESS2, distress2);
    initialValues.put(KEY_EMOTION1, emotion1);
    initialValues.put(KEY_EMOTION2, emotion2);
    initialValues.put(KEY_EMOTION3, emotion3);
    initialValues.put(KEY_EMOTION4, emotion4);
    initialValues.put(KEY_EMOTION5, emotion5);
    initialValues.put(KEY_EMOTION6, emotion6);
    initialValues.put(KEY_EMOTION7, emotion7);
    initialValues.put(KEY_EMOTION8, emotion8);
    initialValues.put(KEY_EMOTION9, emotion9);
    initialValues.put(KEY_EMOTION10, emotion10);
    initialValues.put(KEY_EMOTION11, emotion11);
    initialValues.put(KEY_DISTORTION1, distortion0);
    initialValues.put(KEY_DISTORTION2, distortion1);
    initialValues.put(KEY_DISTORTION3, distortion2);
    initialValues.put(KEY_DISTORTION4, distortion3);
    initialValues.put(KEY_DISTORTION5, distortion4);
    initialValues.put(KEY_DISTORTION6, distortion5);
    initialValues.put(KEY_DISTORTION7, distortion6);

    initialValues.put(KEY_DISTORTION8, distortion7);
    initialValues.put(KEY_DISTORTION9, distortion8);
    initialValues.put(KEY_DISTORTION10, distortion9);
    initialValues.put(KEY_DISTORTION11, distortion10);
    initialValues.put(KEY_DISTORTION12, distortion11);
    initialValues.put(KEY_DISTORTION13, distortion12);
    initialValues.put(KEY_DISTORTION14, distortion13);

    // The null column hack only matters for an empty ContentValues, which cannot happen because
    // every column is put. Returns the new _id, or -1 on failure.
    return db.insert(DATABASE_TABLE,null,initialValues);
  }

  /**
   * Delete the diary record with the given rowId
   *
   * @param rowId id of entry to delete
   * @return true if deleted, false otherwise
   */
  public boolean deleteEntry(long rowId) {
    // The where clause is built from the numeric rowId, so 7 gives _id=7. delete returns the
    // number of rows removed, so false means no row had that id.
    return db.delete(DATABASE_TABLE, KEY_ROWID + "=" + rowId, null) > 0;
  }

  /**
   * Return a Cursor over the list of all diary entries in the database
   *
   * @return Cursor over all entries, newest first
   */
  public Cursor queryAll() {
    // Selects every column, newest _id first, with no filter. The caller owns the returned cursor
    // and closes it.
    return db.query(DATABASE_TABLE, new String[] {
        KEY_ROWID,KEY_DATE,KEY_TITLE,KEY_DISTRESS1,KEY_SITUATION, KEY_NEGATIVE_THOUGHTS, KEY_CHALLENGES, KEY_OUTCOME, KEY_DISTRESS2, KEY_EMOTION1, KEY_EMOTION2, KEY_EMOTION3, KEY_EMOTION4, KEY_EMOTION5, KEY_EMOTION6, KEY_EMOTION7, KEY_EMOTION8, KEY_EMOTION9, KEY_EMOTION10, KEY_EMOTION11,KEY_DISTORTION1, KEY_DISTORTION2, KEY_DISTORTION3, KEY_DISTORTION4, KEY_DISTORTION5, KEY_DISTORTION6, KEY_DISTORTION7, KEY_DISTORTION8, KEY_DISTORTION9, KEY_DISTORTION10, KEY_DISTORTION11, KEY_DISTORTION12, KEY_DISTORTION13, KEY_DISTORTION14}, 
        null, null, null, null, "_id DESC");
  }

  /**
   * Return a Cursor positioned at the entry that matches the given rowId
   *
   * @param rowId id of entry to retrieve
   * @return Cursor positioned to matching entry, if found
   */
  public Cursor queryEntry(long rowId) {
    // distinct is true, but _id is the primary key, so at most one row matches.
    Cursor mCursor =
        db.query(true, DATABASE_TABLE, new String[] {
            KEY_ROWID,KEY_DATE,KEY_TITLE,KEY_DISTRESS1,KEY_SITUATION, KEY_NEGATIVE_THOUGHTS, KEY_CHALLENGES, KEY_OUTCOME, KEY_DISTRESS2, KEY_EMOTION1, KEY_EMOTION2, KEY_EMOTION3, KEY_EMOTION4, KEY_EMOTION5, KEY_EMOTION6, KEY_EMOTION7, KEY_EMOTION8, KEY_EMOTION9, KEY_EMOTION10, KEY_EMOTION11, KEY_DISTORTION1, KEY_DISTORTION2, KEY_DISTORTION3, KEY_DISTORTION4, KEY_DISTORTION5, KEY_DISTORTION6, KEY_DISTORTION7, KEY_DISTORTION8, KEY_DISTORTION9, KEY_DISTORTION10, KEY_DISTORTION11, KEY_DISTORTION12, KEY_DISTORTION13, KEY_DISTORTION14}, KEY_ROWID + "=" + rowId, null,
            null, null, null, null);
    if (mCursor != null) {
      // moveToFirst returns false when nothing matched, and the cursor is still returned. Callers
      // that read columns rely on the id existing.
      mCursor.moveToFirst();
    }
    return mCursor;

  }

  /**
   * Opens the database
   * @return this (self reference, allowing this to be chained in an
   *         initialization call)
   * @throws SQLException if the database could be neither opened or created
   */
  public DiaryDatabase open() {
    // Creating the helper does not open the file; getWritableDatabase does, running onCreate or
    // onUpgrade first when needed, and it can throw if the file cannot be opened.
    helper = new DatabaseHelper(context);
    db = helper.getWritableDatabase();
    return this;
  }

  /**
   * Closes the database that the last open() call opened.
   */
  public void close() {
    // Closing the helper closes the database that db points to, so any further data call needs
    // another open.
    helper.close();
  }

  /**
   * Update an entry using the details provided. The entry to be updated is
   * specified using the rowId, and it is altered to use the new values passed
   * in
   *
   * @param rowId id of entry to update
   * @param title value to set entry title to
   * @return true if the entry was successfully updated, false otherwise
   */
  public boolean updateEntry(long rowId, String date, String title,int distress1,String situation, String negativeThoughts, String challenges, String outcome, int distress2, String emotion1, String emotion2, String emotion3, String emotion4, String emotion5, String emotion6, String emotion7, String emotion8, String emotion9, String emotion10, String emotion11, String distortion0, String distortion1, String distortion2, String distortion3, String distortion4, String distortion5, String distortion6, String distortion7, String distortion8, String distortion9, String distortion10, String distortion11, String distortion12, String distortion13) {
    // Every column is overwritten, so fields the caller passes as empty replace stored values. The
    // same 0-to-1 distortion shift as insertEntry applies.
    ContentValues args = new ContentValues();
    args.put(KEY_TITLE, title);
    args.put(KEY_DATE, date);
    args.put(KEY_DISTRESS1, distress1);
    args.put(KEY_SITUATION, situation);
    args.put(KEY_NEGATIVE_THOUGHTS, negativeThoughts);
    args.put(KEY_CHALLENGES, challenges);
    args.put(KEY_OUTCOME, outcome);
    args.put(KEY_DISTRESS2, distress2);
    args.put(KEY_EMOTION1, emotion1);
    args.put(KEY_EMOTION2, emotion2);
    args.put(KEY_EMOTION3, emotion3);
    args.put(KEY_EMOTION4, emotion4);
    args.put(KEY_EMOTION5, emotion5);
    args.put(KEY_EMOTION6, emotion6);
    args.put(KEY_EMOTION7, emotion7);
    args.put(KEY_EMOTION8, emotion8);
    args.put(KEY_EMOTION9, emotion9);
    args.put(KEY_EMOTION10, emotion10);
    args.put(KEY_EMOTION11, emotion11);
    args.put(KEY_DISTORTION1, distortion0);
    args.put(KEY_DISTORTION2, distortion1);
    args.put(KEY_DISTORTION3, distortion2);
    args.put(KEY_DISTORTION4, distortion3);
    args.put(KEY_DISTORTION5, distortion4);
    args.put(KEY_DISTORTION6, distortion5);
    args.put(KEY_DISTORTION7, distortion6);
    args.put(KEY_DISTORTION8, distortion7);
    args.put(KEY_DISTORTION9, distortion8);
    args.put(KEY_DISTORTION10, distortion9);
    args.put(KEY_DISTORTION11, distortion10);
    args.put(KEY_DISTORTION12, distortion11);
    args.put(KEY_DISTORTION13, distortion12);
    args.put(KEY_DISTORTION14, distortion13);
    // update returns the count of changed rows; it is 0 when no row has this _id.
    return db.update(DATABASE_TABLE, args, KEY_ROWID + "=" + rowId, null) > 0;
  }



}
