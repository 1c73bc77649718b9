/*
 * There is one helper per process: getInstance builds it lazily on the application context.
 * insertResult adds an uncured row, which updateCured later changes by matching both path and scan
 * time.
 */
package com.landaro.realtime;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Singleton over the scan_result table: one row per detected path and scan time, with whether it
 * has been cured.
 */
public class ScanResultDbHelper extends SQLiteOpenHelper {

    private static final String COLUMN_ID = "id";
    private static final String COLUMN_PATH = "path";
    private static final String COLUMN_SCAN_TIME = "scan_time";
    private static final String COLUMN_CURED = "cured";

    public static final String TABLE_NAME = "scan_result";
    public static final String DB_NAME = "scan_result.db";
    public static int DB_VERSION = 1;
    private static ScanResultDbHelper instance = null;

    private ScanResultDbHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    public static synchronized ScanResultDbHelper getInstance(Context context) {
        if (instance == null) {
            // The application context is kept, so the singleton holds no reference to a
            // shorter-lived context.
            instance = new ScanResultDbHelper(context.getApplicationContext());
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE_NAME + " (" +
                COLUMN_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, " +
                COLUMN_PATH + " TEXT, " +
                COLUMN_SCAN_TIME + " TEXT, " +
                COLUMN_CURED + " INTEGER NOT NULL DEFAULT 0" +
                ");");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // A higher DB_VERSION drops the table, so every stored result is lost on upgrade.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
        onCreate(db);
    }

    /**
     * Duplicates are not checked: inserting the same path and scan time twice makes two rows.
     */
    public void insertResult(String path, String scanTime) {
        ContentValues values = new ContentValues();
        values.put(COLUMN_PATH, path);
        values.put(COLUMN_SCAN_TIME, scanTime);
        values.put(COLUMN_CURED, 0);
        getWritableDatabase().insert(TABLE_NAME, null, values);
    }

    public void updateCured(boolean cured, String path, String scanTime) {
        ContentValues values = new ContentValues();
        values.put(COLUMN_CURED, cured ? 1 : 0);
        // Path and scan time must both match exactly; every matching row changes, and no match
        // changes nothing.
        getWritableDatabase().update(TABLE_NAME, values, COLUMN_PATH + " = ? AND " + COLUMN_SCAN_TIME + " = ?",
                new String[]{path, scanTime});
    }
}
