/*
 * Scanning follows one sequence: startScan hands a copy of the paths to a new thread. That thread
 * loads the pattern DB and, for each path, reads hashes and features natively and matches
 * patterns. When connected, it also asks the cloud and reputation servers, and setVerdict merges
 * the answers. Each file's row is inserted, its result is sent if the cloud was used, and the row
 * is updated with whether that send succeeded. The volatile flags isScanning and stopRequested are
 * the state shared between caller and worker, and the final reports are posted even after a stop.
 */
package com.jaldalio.vaccinemanager;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.jaldalio.vaccinemanager.core.NativeModule;
import com.jaldalio.vaccinemanager.data.Auth;
import com.jaldalio.vaccinemanager.data.DebugData;
import com.jaldalio.vaccinemanager.data.ScanData;
import com.jaldalio.vaccinemanager.database.ScanDataInfoDbHelper;
import com.jaldalio.vaccinemanager.listener.OnScanListener;
import com.jaldalio.vaccinemanager.remote.ApiUtil;
import com.jaldalio.vaccinemanager.remote.service.ApiCloudService;
import com.jaldalio.vaccinemanager.util.AES256Util;
import com.jaldalio.vaccinemanager.util.Constant;
import com.jaldalio.vaccinemanager.util.CopLog;
import com.jaldalio.vaccinemanager.util.CopUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/**
 * The engine: scans each path on one worker thread with the pattern DB and, when the network is
 * up, the cloud and reputation servers, and records every file in scan_data. Listener calls run on
 * the main thread.
 */
public class VaccineManager {

    /**
     * The application context, set by the constructor. AES256Util reads its preferences through it.
     */
    public static Context appContext;

    /**
     * Both the asset name and the file name under Constant.EXTERNAL_PATH from which the native
     * pattern scan is initialised.
     */
    private static final String PATTERN_DB_ASSET = "pattern.db";
    /**
     * Private preferences file that holds the encrypted token; clearing it makes the next scan ask
     * the server for a new one.
     */
    private static final String PREFERENCES_NAME = "com.jaldalio.vaccinemanager";
    private static final String REPUTATION_WHAT_MD5 = "md5";
    private static final String HASH_METHOD = "MD5";

    static {
        // Loaded once, when the class is first used, so this happens before any constructor or
        // static call such as getApiVersion.
        System.loadLibrary("vaccinemanager");
    }

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private volatile OnScanListener onScanListener;
    /**
     * Set under startScan's lock and cleared by the worker without it; volatile so the next
     * startScan sees the clear.
     */
    private volatile boolean isScanning = false;
    private volatile boolean stopRequested = false;

    public VaccineManager(Context context) {
        appContext = context.getApplicationContext();
        // scan_data's database and the pattern DB lie in this folder.
        new File(Constant.EXTERNAL_PATH).mkdirs();
    }

    /**
     * A null listener is allowed; the scan then reports to nobody.
     */
    public void setOnScanListener(OnScanListener listener) {
        onScanListener = listener;
    }

    public static String getApiVersion() {
        return NativeModule.getVersion();
    }

    /**
     * Returns false while a scan is under way. Otherwise the scan starts on its own thread and this
     * returns true at once.
     */
    public synchronized boolean startScan(List<String> pathList) {
        if (isScanning) {
            // The check and the set happen under this method's lock, so of two racing callers only
            // one starts a scan.
            return false;
        }
        isScanning = true;
        // Cleared so that a stop sent to an earlier scan, or sent while idle, doesn't end this
        // scan at once.
        stopRequested = false;
        final List<String> paths = new ArrayList<>(pathList);
        new Thread(() -> scan(paths)).start();
        return true;
    }

    /**
     * The scan ends after the current file and reports what it found so far.
     */
    public void stopScan() {
        // Only sets the flag; the worker checks it before each path, so the current file still
        // gets its network calls, its row and its send.
        stopRequested = true;
    }

    private void scan(List<String> paths) {
        List<ScanData> detectedList = new ArrayList<>();
        List<DebugData> debugDataList = new ArrayList<>();
        String patternDbPath = Constant.EXTERNAL_PATH + "/" + PATTERN_DB_ASSET;
        // The asset is written out to patternDbPath on every scan, before the native init opens it
        // there.
        CopUtil.loadAssetFile(appContext, PATTERN_DB_ASSET, patternDbPath);
        NativeModule.initPatternScan(patternDbPath);
        ScanDataInfoDbHelper dbHelper = ScanDataInfoDbHelper.getInstance(appContext);
        // The token is fetched at the first path handled while connected and is never retried
        // within a scan; a null token then skips every cloud call but not reputation.
        String token = null;
        boolean tokenRequested = false;

        for (final String path : paths) {
            if (stopRequested) {
                break;
            }
            // Skipped paths get no onScanning call, no scan_data row and no debug entry.
            if (!CopUtil.isScannablePath(path)) {
                continue;
            }
            postToListener(listener -> listener.onScanning(path));

            ScanData scanData = readScanData(path);
            DebugData debugData = new DebugData();
            debugData.setScanData(scanData);
            String patternName = NativeModule.PatternChecking(scanData.getFeature2());
            boolean isPatternFound = patternName != null && !patternName.isEmpty();
            scanData.setPatternResult(isPatternFound ? patternName : ScanData.SCAN_RESULT_NORMAL);
            debugData.setResultPattern(scanData.getPatternResult());

            // Checked per file, so losing the network mid-scan stops the server calls from the
            // next file on.
            boolean isConnected = CopUtil.isNetworkConnected(appContext);
            ApiCloudService cloudService = null;
            if (isConnected) {
                if (!tokenRequested) {
                    tokenRequested = true;
                    token = getToken();
                }
                // With no token, cloudService stays null, so no result is sent below and the row
                // ends up RESULT_NOK.
                if (token != null) {
                    cloudService = ApiUtil.getCloudService();
                    scanCloud(cloudService, token, scanData);
                }
                // Reputation needs no token, so it runs whenever the network is up; a failed query
                // yields null.
                scanData.setReputationResult(scanReputation(scanData.getMd5()));
                debugData.setResultMl(scanData.getCloudResult());
                debugData.setResultReputation(scanData.getReputationResult());
            }
            // The pattern name goes in only on a hit, so a null tells setVerdict to look at the
            // server results.
            setVerdict(scanData, isPatternFound ? patternName : null);

            // The row is inserted before the result is sent and updated afterwards, so a failed
            // send still leaves a row, marked RESULT_NOK.
            dbHelper.insertData(scanData);
            boolean isSent = false;
            if (cloudService != null) {
                JsonObject body = buildApkInfo(scanData);
                // The sent body is the registration fields plus the five results, including the
                // verdict that setVerdict just set.
                body.addProperty(Constant.JSON_KEY_PATTERN_RESULT, scanData.getPatternResult());
                body.addProperty(Constant.JSON_KEY_CHECK_RESULT, scanData.getCheckApkResult());
                body.addProperty(Constant.JSON_KEY_CLOUD_RESULT, scanData.getCloudResult());
                body.addProperty(Constant.JSON_KEY_REPUTATION_RESULT, scanData.getReputationResult());
                body.addProperty(Constant.JSON_KEY_STATUS, scanData.getScanResult());
                JsonObject reply = execute(cloudService.sendScanResult(authorization(token), body,
                        scanData.getMd5(), Constant.TEST_TYPE));
                // A failed call gives a null reply, so getString returns null and isSent stays
                // false.
                isSent = Constant.CLOUD_SCAN_RESULT_STATUS_SUCCESS.equals(getString(reply, Constant.CLOUD_SCAN_KEY_STATUS));
            }
            dbHelper.updateData(scanData, isSent ? Constant.RESULT_OK : Constant.RESULT_NOK);

            if (!ScanData.SCAN_RESULT_NORMAL.equals(scanData.getScanResult())) {
                detectedList.add(scanData);
            }
            debugDataList.add(debugData);
        }

        NativeModule.endPatternScan();
        // Cleared before posting, so a listener may start a new scan from onScanCompleted.
        isScanning = false;
        postToListener(listener -> listener.onScanCompleted(detectedList));
        postToListener(listener -> listener.onDebugData(debugDataList));
    }

    private ScanData readScanData(String path) {
        ScanData scanData = new ScanData();
        scanData.setPath(path);
        scanData.setMd5(NativeModule.getMD5(path));
        scanData.setSha256(NativeModule.getSHA256(path));
        scanData.setFeature(NativeModule.getFeature(path));
        scanData.setFeature2(NativeModule.getFeature2(path, HASH_METHOD));
        scanData.setPackageName(CopUtil.getPkgNameFromPath(appContext, path));
        scanData.setCertSha1(CopUtil.getSHA1(appContext, path));
        scanData.setSystemApp(CopUtil.isSystemApp(appContext, path));
        return scanData;
    }

    /**
     * Registers the file, then asks for its black or white status and the model's prediction. A
     * call that fails leaves its result "none".
     */
    private void scanCloud(ApiCloudService cloudService, String token, ScanData scanData) {
        String auth = authorization(token);
        String md5 = scanData.getMd5();
        JsonObject apkInfo = buildApkInfo(scanData);
        // The registration reply is ignored; a failure here doesn't stop the check and predict
        // calls.
        execute(cloudService.sendApkInfo(auth, apkInfo, md5, Constant.TEST_TYPE));

        String status = getString(execute(cloudService.scanCheckApk(auth, apkInfo, md5,
                Constant.TEST_TYPE)), Constant.CLOUD_SCAN_KEY_STATUS);
        // Any status besides black or white leaves the check result as readScanData left it.
        if (Constant.SCAN_CHECK_APK_RESULT_BLACK.equals(status)) {
            scanData.setCheckApkResult(ScanData.SCAN_RESULT_BLACK);
        } else if (Constant.SCAN_CHECK_APK_RESULT_WHITE.equals(status)) {
            scanData.setCheckApkResult(ScanData.SCAN_RESULT_NORMAL);
        }

        JsonObject reply = execute(cloudService.scanPredict(auth, apkInfo, md5, Constant.TEST_TYPE));
        if (Constant.CLOUD_SCAN_RESULT_STATUS_SUCCESS.equals(getString(reply, Constant.CLOUD_SCAN_KEY_STATUS))) {
            scanData.setCloudResult(getString(reply, Constant.CLOUD_SCAN_KEY_RESULT));
        }
    }

    private String scanReputation(String md5) {
        try {
            // The reputation service gets no token; the reply is read as a JsonElement and used
            // only when it is a JSON object.
            Response<JsonElement> response = ApiUtil.getReputeService().scanReputation(REPUTATION_WHAT_MD5, md5).execute();
            JsonElement reply = response.body();
            if (response.isSuccessful() && reply != null && reply.isJsonObject()) {
                return getString(reply.getAsJsonObject(), Constant.JSON_KEY_REPUTATION_RESULT);
            }
        } catch (Exception e) {
            // A thrown call is logged, and the method falls through to null, the same as for an
            // unusable reply.
            CopLog.e("scanReputation - Exception : " + e.getMessage());
        }
        return null;
    }

    /**
     * Black when the pattern DB, the cloud check, the model or reputation says so; suspicious when
     * only reputation doubts it; normal otherwise.
     */
    private static void setVerdict(ScanData scanData, String patternName) {
        // Order of precedence: pattern hit, then cloud check or model, then reputation BLACK.
        // Example: a pattern miss with check black and reputation SUSPICIOUS gives black with
        // "Cloud." plus CLOUD_SCAN_RESULT_MALWARE.
        String malwareName = null;
        if (patternName != null) {
            malwareName = patternName;
        } else if (ScanData.SCAN_RESULT_BLACK.equals(scanData.getCheckApkResult())
                || Constant.CLOUD_SCAN_RESULT_MALWARE.equals(scanData.getCloudResult())) {
            malwareName = "Cloud." + Constant.CLOUD_SCAN_RESULT_MALWARE;
        } else if (Constant.REPUTATION_RESULT_BLACK.equals(scanData.getReputationResult())) {
            malwareName = "Reputation." + Constant.REPUTATION_RESULT_BLACK;
        }
        if (malwareName != null) {
            scanData.setScanResult(ScanData.SCAN_RESULT_BLACK);
        } else if (Constant.REPUTATION_RESULT_SUSPICIOUS.equals(scanData.getReputationResult())) {
            scanData.setScanResult(ScanData.SCAN_RESULT_SUSPICIOUS);
            malwareName = "Reputation." + Constant.REPUTATION_RESULT_SUSPICIOUS;
        } else {
            scanData.setScanResult(ScanData.SCAN_RESULT_NORMAL);
        }
        scanData.setMalwareName(malwareName);
    }

    /**
     * The stored token, else a new one from the server, kept encrypted under KEY_TOKEN. Null when
     * neither can be had.
     */
    private String getToken() {
        SharedPreferences pref = appContext.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
        try {
            String stored = pref.getString(Constant.KEY_TOKEN, null);
            if (stored != null) {
                // A stored token is returned decrypted without asking the server; if decoding
                // throws, the catch returns null.
                return AES256Util.getInstance().aesDecode(stored);
            }
            JsonObject body = new JsonObject();
            body.addProperty(Constant.JSON_KEY_USER_NAME, appContext.getPackageName());
            Auth auth = ApiUtil.getCloudService().getApiToken(body).execute().body();
            // Nothing is stored on a failed or empty reply, so the next scan requests a token
            // again.
            if (auth == null || auth.getAuthToken() == null) {
                return null;
            }
            // Stored encrypted through apply, which writes in the background; the caller gets the
            // plain token.
            pref.edit().putString(Constant.KEY_TOKEN, AES256Util.getInstance().aesEncode(auth.getAuthToken())).apply();
            return auth.getAuthToken();
        } catch (Exception e) {
            CopLog.e("getToken - Exception : " + e.getMessage());
            return null;
        }
    }

    private static String authorization(String token) {
        return "Token " + token;
    }

    private static JsonObject buildApkInfo(ScanData scanData) {
        JsonObject body = new JsonObject();
        body.addProperty(Constant.JSON_KEY_PATH, scanData.getPath());
        body.addProperty(Constant.JSON_KEY_PKG, scanData.getPackageName());
        body.addProperty(Constant.JSON_KEY_MD5, scanData.getMd5());
        body.addProperty(Constant.JSON_KEY_SHA256, scanData.getSha256());
        body.addProperty(Constant.JSON_KEY_CERT_SHA1, scanData.getCertSha1());
        body.addProperty(Constant.JSON_KEY_FEATURES, scanData.getFeature());
        body.addProperty(Constant.JSON_KEY_FEATURE_DY, scanData.getFeature2());
        body.addProperty(Constant.JSON_KEY_INSTALLED_TYPE, scanData.isSystemApp() ? "S" : "T");
        return body;
    }

    /**
     * Turns an error status or a thrown call into null, so callers treat null as failure.
     */
    private static JsonObject execute(Call<JsonObject> call) {
        try {
            Response<JsonObject> response = call.execute();
            return response.isSuccessful() ? response.body() : null;
        } catch (Exception e) {
            CopLog.e("cloud call - Exception : " + e.getMessage());
            return null;
        }
    }

    private static String getString(JsonObject object, String key) {
        // Returns null for a null reply, a missing key or a JSON null, so callers need no null
        // checks of their own.
        if (object == null || !object.has(key) || object.get(key).isJsonNull()) {
            return null;
        }
        return object.get(key).getAsString();
    }

    private interface ListenerCall {
        void run(OnScanListener listener);
    }

    private void postToListener(final ListenerCall call) {
        mainHandler.post(() -> {
            // The listener is read when the runnable runs, so one set to null before then turns
            // the call into a no-op.
            OnScanListener listener = onScanListener;
            if (listener != null) {
                call.run(listener);
            }
        });
    }
}
