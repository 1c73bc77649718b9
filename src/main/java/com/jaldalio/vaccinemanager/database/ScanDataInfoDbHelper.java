/*
 * Keeps a local SQLite record of scan results in one table, through a single shared helper that
 * opens a writable handle when first created. insertData adds a row per ScanData with
 * send_scan_info_result set to 'NOK'; updateData later rewrites the verdict columns and that flag
 * on rows matching both path and md5. SQL errors are printed and logged, never rethrown, so
 * callers cannot tell a failed write from a successful one.
 */
package com.jaldalio.vaccinemanager.database;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.jaldalio.vaccinemanager.data.ScanData;
import com.jaldalio.vaccinemanager.util.Constant;
import com.jaldalio.vaccinemanager.util.CopLog;
import com.jaldalio.vaccinemanager.util.CopUtil;

public class ScanDataInfoDbHelper extends SQLiteOpenHelper {

    private static final String COLUMN_CHECK_APK_RESULT = "check_apk_result";
    private static final String COLUMN_CLOUD_RESULT = "cloud_result";
    private static final String COLUMN_DATE = "date";
    private static final String COLUMN_ID = "id";
    private static final String COLUMN_MD5 = "md5";
    private static final String COLUMN_PATH = "path";
    private static final String COLUMN_SHA256 = "sha256";
    private static final String COLUMN_PATTERN_RESULT = "pattern_result";
    private static final String COLUMN_REPUTATION_RESULT = "reputation_result";
    private static final String COLUMN_SCAN_RESULT = "scan_result";
    private static final String COLUMN_SEND_SCAN_INFO_RESULT = "send_scan_info_result";

    public static final String TABLE_NAME = "scan_data";

    /**
     * The name carries a directory, so the file sits under Constant.EXTERNAL_PATH rather than in
     * the app's default database folder.
     */
    public static final String DB_NAME = Constant.EXTERNAL_PATH + "/scan_data_info.db";
    /**
     * Raising this makes onUpgrade drop and recreate the table on next open, discarding every
     * stored row.
     */
    public static int DB_VERSION = 1;
    private static ScanDataInfoDbHelper instance = null;
    private SQLiteDatabase mDb;

    private ScanDataInfoDbHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
        // Opening here runs onCreate or onUpgrade at once, so getInstance throws if the database
        // file cannot be opened.
        mDb = getWritableDatabase();
    }

    public static ScanDataInfoDbHelper getInstance(Context context) {
        // The first context given is kept by the instance; later calls return it whatever context
        // they pass.
        if (instance == null) {
            instance = new ScanDataInfoDbHelper(context);
        }
        return instance;
    }

    public void insertData(ScanData scanData) {
        try {

            CopLog.saveLog(scanData.getSha256(), "Insert scan data : " + scanData);

            // Values are positional and must follow the column order in onCreate: id null lets
            // AUTOINCREMENT assign it, then path, md5, sha256, four stage results, scan_result,
            // the fixed 'NOK', and date from the ninth argument.
            String sql = "INSERT INTO " + TABLE_NAME + " VALUES(null, ?, ?, ?, ?, ?, ?, ?, ?, 'NOK', ?);";

            // String.valueOf writes a null field as the text "null", so a ScanData with no md5 set
            // is stored as "null" and is later matched by updateData as "null".
            mDb.execSQL(sql, new Object[]{
                    String.valueOf(scanData.getPath()),
                    String.valueOf(scanData.getMd5()),
                    String.valueOf(scanData.getSha256()),
                    String.valueOf(scanData.getPatternResult()),
                    String.valueOf(scanData.getCheckApkResult()),
                    String.valueOf(scanData.getCloudResult()),
                    String.valueOf(scanData.getReputationResult()),
                    String.valueOf(scanData.getScanResult()),
                    String.valueOf(CopUtil.getCurrentTime())
            });

        } catch (SQLException e) {
            e.printStackTrace();
            CopLog.saveLog(scanData.getSha256(), "Insert scan data  error : " + e.getMessage());
        }
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        try {

            String sql = "CREATE TABLE " + TABLE_NAME + " (" +
                    COLUMN_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, " +
                    COLUMN_PATH + " TEXT, " +
                    COLUMN_MD5 + " TEXT, " +
                    COLUMN_SHA256 + " TEXT, " +
                    COLUMN_PATTERN_RESULT + " TEXT, " +
                    COLUMN_CHECK_APK_RESULT + " TEXT, " +
                    COLUMN_CLOUD_RESULT + " TEXT, " +
                    COLUMN_REPUTATION_RESULT + " TEXT, " +
                    COLUMN_SCAN_RESULT + " TEXT, " +
                    COLUMN_SEND_SCAN_INFO_RESULT + " TEXT, " +
                    COLUMN_DATE + " TEXT" +
                    ");";
            sqLiteDatabase.execSQL(sql);

        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
        try {
            sqLiteDatabase.execSQL("DROP TABLE IF EXISTS scan_data");
            onCreate(sqLiteDatabase);

        } catch (SQLException e) {
            e.printStackTrace();
            CopLog.e("sendApkInfo database error");
        }
    }

    public void updateData(ScanData scanData, String sendScanInfoResult) {
        try {

            CopLog.saveLog(scanData.getSha256(), "Update scan data : " + scanData);

            // Rows are keyed by path and md5 together: if the file changed and its md5 differs, no
            // row updates, and repeated inserts of one file all update at once; execSQL reports no
            // row count, so zero matches pass silently.
            String sql = "UPDATE " + TABLE_NAME + " SET " +
                    COLUMN_PATTERN_RESULT + "=?, " +
                    COLUMN_CHECK_APK_RESULT + "=?, " +
                    COLUMN_CLOUD_RESULT + "=?, " +
                    COLUMN_REPUTATION_RESULT + "=?, " +
                    COLUMN_SCAN_RESULT + "=?, " +
                    COLUMN_SEND_SCAN_INFO_RESULT + "=?" +
                    " WHERE " +
                    COLUMN_PATH + "=? AND " +
                    COLUMN_MD5 + " = ?" +
                    ";";

            // Argument order follows the placeholders: six SET values, then path and md5 for the
            // WHERE clause.
            mDb.execSQL(sql, new Object[]{
                    String.valueOf(scanData.getPatternResult()),
                    String.valueOf(scanData.getCheckApkResult()),
                    String.valueOf(scanData.getCloudResult()),
                    String.valueOf(scanData.getReputationResult()),
                    String.valueOf(scanData.getScanResult()),
                    String.valueOf(sendScanInfoResult),
                    String.valueOf(scanData.getPath()),
                    String.valueOf(scanData.getMd5())
            });

        } catch (SQLException e) {
            e.printStackTrace();
            CopLog.saveLog(scanData.getSha256(), "Update scan data  error : " + e.getMessage());
        }
    }
}
