/*
 * Scans APK files and hands the detections to ResultActivity. onCreate builds the VaccineManager
 * and its listener. onResume starts a background thread that gathers the installed non-system APKs
 * under /data/app plus the .apk files found under the storage roots, then passes the list to
 * startScan. Progress callbacks advance the bar against that total. The completion callback fills
 * the static detectedPaths list, which ResultActivity reads and edits, then opens the results and
 * finishes. Stopping, whether from the dialog or onDestroy, interrupts the gathering thread and
 * tells the manager to stop.
 */
package com.landaro.realtime.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import androidx.annotation.NonNull;
import app.settings.AvLogger;
import app.settings.OnViewClickListener;

import com.jaldalio.vaccinemanager.VaccineManager;
import com.jaldalio.vaccinemanager.data.DebugData;
import com.jaldalio.vaccinemanager.data.ScanData;
import com.jaldalio.vaccinemanager.listener.OnScanListener;
import com.landaro.realtime.R;
import com.landaro.realtime.databinding.ProgressButtonsBinding;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ScanActivity extends BaseActivity {
    /**
     * Shared with ResultActivity, which reads it and replaces it. initScanner resets it to a new
     * empty list each time it runs.
     */
    public static List<String> detectedPaths;
    private ProgressButtonsBinding binding;
    private VaccineManager vaccineManager;
    private Thread scanThread;
    /**
     * totalFiles is set by runScan once gathering ends. scannedCount grows by one on each
     * onScanning callback.
     */
    private int totalFiles, scannedCount;
    private AlertDialog stopDialog;

    /**
     * Both roots are walked; a file reachable from both is listed once.
     */
    private static final String[] scanRoots = {
            Environment.getExternalStorageDirectory().getPath(),
            "/storage"
    };

    private boolean isStorageMounted() {
        String state = Environment.getExternalStorageState();
        return Environment.MEDIA_MOUNTED.equals(state) || Environment.MEDIA_MOUNTED_READ_ONLY.equals(state);
    }

    private static void cancelDialog(final DialogInterface dialog, final int which) {
        dialog.cancel();
    }

    private void onStopConfirmed(final DialogInterface dialog, final int which) {
        binding.primaryButton.setEnabled(false);
        stopScan();
        dialog.dismiss();
    }

    private void initScanner() {
        totalFiles = 0;
        scannedCount = 0;
        detectedPaths = new ArrayList<>();
        // During a scan, the primary button opens the stop dialog.
        binding.primaryButton.setOnClickListener(stopClickListener);
        vaccineManager = new VaccineManager(this);
        vaccineManager.setOnScanListener(new OnScanListener() {
            @Override
            public void onScanCompleted(final List<ScanData> dataList) {
                for (ScanData vaccineDetectedData : dataList) {
                    // The list is filled before ResultActivity is opened, so that screen sees
                    // every detection in its onCreate.
                    detectedPaths.add(vaccineDetectedData.getPath());
                }
                openResultsAndFinish();
                scanThread = null;
            }

            @Override
            public void onDebugData(List<DebugData> dataList) {
            }

            @Override
            public void onScanning(final String path) {
                scannedCount++;
                // The division is done in float so it doesn't truncate to 0. For example, 3 of 8
                // scanned gives 0.375 × 100 = 37.5, which is cast to 37.
                int progress = (int) ((float) scannedCount / totalFiles * 100f);
                binding.progressBar.setProgress(progress);
                binding.subtitleView.setText(path);
            }
        });
        binding.titleView.setText(getString(R.string.api_version, VaccineManager.getApiVersion()));
    }

    private void runScan() {
        try {
            // The installed APKs form the base list. Each root's results are appended after
            // removing the paths already present.
            List<String> scanPaths = collectInstalledApkPaths(getPackageManager());
            if (isStorageMounted()) {
                for (String path : scanRoots) {
                    List<String> found = collectApkFiles(path);
                    found.removeAll(scanPaths);
                    scanPaths.addAll(found);
                    // collectApkFiles restores the interrupt flag when it stops early, so this
                    // sleep(0) throws. runScan then finishes the activity instead of starting a
                    // scan.
                    Thread.sleep(0);
                }
            }
            // totalFiles is assigned before startScan, so the first progress callback can use it.
            totalFiles = scanPaths.size();
            // When startScan returns false, scanThread is cleared so the next onResume tries
            // again.
            if (!vaccineManager.startScan(scanPaths))
                scanThread = null;
        } catch (InterruptedException ie) {
            // Restores the interrupt flag before finishing, since catching the exception cleared
            // it.
            Thread.currentThread().interrupt();
            finish();
        } catch (Exception ignored) {
        }
    }

    final OnViewClickListener stopClickListener = new OnViewClickListener() {
        @Override
        public void onViewClick(@NonNull View view) {
            AvLogger.verbose(view.getResources().getResourceEntryName(view.getId()) + " clicked");
            // Reacts only to the stop button.
            if (view.getId() == R.id.progress_buttons_action) {
                showStopDialog();
            }
        }
    };

    private void showStopDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.cancel));
        builder.setMessage(getString(R.string.stop_scan_message))
                .setNegativeButton(getString(R.string.no), (dialog, which) -> cancelDialog(dialog, which))
                .setPositiveButton(getString(R.string.yes), (dialog, which) -> onStopConfirmed(dialog, which));
        stopDialog = builder.create();
        stopDialog.show();
    }

    private void openResultsAndFinish() {
        startActivity(new Intent(this, ResultActivity.class));
        finish();
    }

    @Override
    public void onBackPressed() {
        // Back asks whether to stop instead of leaving directly.
        showStopDialog();
    }

    @Override
    protected void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_scan);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        initScanner();
    }

    /**
     * Walks the tree recursively. On an interrupt or any exception it returns whatever it has
     * gathered so far.
     */
    public List<String> collectApkFiles(final String directoryPath) {
        List<String> fileList = new ArrayList<>();
        try {
            File directory = new File(directoryPath);
            if (directory.isDirectory()) {
                File[] files = directory.listFiles();
                if (files != null) {
                    for (File file : files) {
                        if (file.isDirectory()) {
                            fileList.addAll(collectApkFiles(file.getAbsolutePath()));
                        } else if (file.isFile() && file.getName().toLowerCase().endsWith(".apk")) {
                            fileList.add(file.getAbsolutePath());
                        }
                        // Throws if the scan thread was interrupted, ending the walk
                        Thread.sleep(0);
                    }
                }
            }
        } catch (InterruptedException ie) {
            Thread.currentThread().interrupt();
        } catch (Exception ignored) {
        }
        return fileList;
    }

    public List<String> collectInstalledApkPaths(PackageManager pm) {
        final String INSTALLED_PATH = "/data/app/";
        List<String> installedPaths = new ArrayList<>();
        try {
            List<ApplicationInfo> allApps = pm.getInstalledApplications(0);
            for (int i = 0; i < allApps.size(); i++) {
                ApplicationInfo app = allApps.get(i);
                // Skips this app and anything flagged as a system app. Of the rest, only source
                // paths containing /data/app/ are kept.
                if (!(app.packageName.equals(getPackageName())) && ((app.flags & ApplicationInfo.FLAG_SYSTEM) == 0)) {
                    String apkPath = app.publicSourceDir;
                    if (apkPath.contains(INSTALLED_PATH)) {
                        installedPaths.add(apkPath);
                    }
                    // Checked only for non-system apps, so an interrupt is noticed at the next
                    // such app.
                    Thread.sleep(0);
                }
            }
        } catch (InterruptedException ie) {
            Thread.currentThread().interrupt();
        } catch (Exception ignored) {
        }
        return installedPaths;
    }

    private void startScanThread() {
        scanThread = new Thread(this::runScan);
        scanThread.start();
    }

    /**
     * Interrupts the gathering thread, then stops the manager's scan. After scanThread is cleared,
     * a repeat call only repeats vaccineManager.stopScan.
     */
    public void stopScan() {
        if (scanThread != null) {
            scanThread.interrupt();
            scanThread = null;
        }
        if (vaccineManager != null) {
            vaccineManager.stopScan();
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // initScanner has already set the listener in onCreate before the scan thread starts here.
        // A scan that is still running when the screen comes back keeps running alone.
        if (scanThread == null)
            startScanThread();
    }

    @Override
    protected void onDestroy() {
        stopScan();
        // The listener is detached only after the scan is stopped.
        vaccineManager.setOnScanListener(null);
        if (stopDialog != null && stopDialog.isShowing()) {
            stopDialog.dismiss();
        }
        super.onDestroy();
    }
}
