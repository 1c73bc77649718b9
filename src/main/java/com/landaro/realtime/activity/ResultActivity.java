/*
 * Lists the paths the scan detected and stores each one under this screen's timestamp. It lets the
 * user delete the checked entries on a worker thread. Plain files are deleted directly. Paths
 * under /data/app go to the system instead: the device-admin settings screen for packages that
 * PackageUtils reports as device admins, and the uninstall prompt for all others. packagePathMap
 * links each package name to its path, so the package-removed broadcast can find the entry.
 * removeScanEntry then drops the entry from the shared ScanActivity.detectedPaths list, refreshes
 * the view and marks it cured.
 */
package com.landaro.realtime.activity;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;

import app.settings.AvLogger;
import app.settings.PackageUtils;

import com.landaro.realtime.R;
import com.landaro.realtime.ScanResultDbHelper;
import com.landaro.realtime.adapter.CheckableListAdapter;
import com.landaro.realtime.databinding.ListActionsBinding;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class ResultActivity extends BaseActivity implements View.OnClickListener {
    private ListActionsBinding binding;
    private AlertDialog dialog;
    private CheckableListAdapter appAdapter;
    /**
     * Both lists are recreated as copy-on-write lists at the start of each deletion run, because
     * the worker thread adds to them while the receiver removes from them on the main thread. The
     * receiver only reaches them for packages mapped during a run.
     */
    private List<String> policyAppList, installedAppList;
    /**
     * Maps a package name to its scanned path. It is concurrent because the worker thread writes
     * to it and the receiver reads it. A second path for the same package replaces the first.
     */
    private final Map<String, String> packagePathMap = new ConcurrentHashMap<>();
    private ScanResultDbHelper recordStore;
    /**
     * Formatted once in onCreate, so the rows inserted there and the later cured updates share one
     * key.
     */
    private String scanTime;

    private void startDeletion() {
        // The checked items are copied on the main thread, so the worker iterates a snapshot even
        // if the adapter's checks change.
        final List<String> targets = new ArrayList<>(appAdapter.getCheckedItems());
        policyAppList = new CopyOnWriteArrayList<>();
        installedAppList = new CopyOnWriteArrayList<>();
        new Thread(() -> deleteFiles(targets)).start();
    }

    private void deleteFiles(final List<String> pathList) {
        for (final String path : pathList) {
            // A path containing /data/app is treated as an installed package, not a file. The
            // system asks the user to remove it, and the outcome arrives later through
            // packageReceiver.
            if (path.contains("/data/app")) {
                if (PackageUtils.isDeviceAdmin(this, path)) {
                    AvLogger.verbose(path + " add policyAppList");
                    policyAppList.add(path);
                    findAdminReceiver(PackageUtils.getPackageNameFromApk(this, path));
                } else {
                    AvLogger.verbose(path + " add installedAppList");
                    installedAppList.add(path);
                    uninstallPackage(path);
                }
            } else {
                // Any other path is deleted in place. The follow-up work is posted to the main
                // thread because this loop runs on the worker thread.
                if (new File(path).delete()) {
                    AvLogger.verbose(path + " file deleted");
                    runOnUiThread(() -> removeScanEntry(path));
                } else {
                    AvLogger.verbose(path + " file delete fail");
                    runOnUiThread(this::showDeleteFailure);
                }
            }
        }
    }

    /**
     * Called on the main thread, for the worker thread and from the package receiver. It marks the
     * row for this path and this screen's scanTime as cured.
     */
    private void removeScanEntry(final String path) {
        ScanActivity.detectedPaths.remove(path);
        // Rebuilds the shared list without duplicates as a new ArrayList, so its reference
        // changes. updateCountView passes the new reference to the adapter.
        ScanActivity.detectedPaths = new ArrayList<>(PackageUtils.removeDuplicates(ScanActivity.detectedPaths));
        runOnUiThread(this::updateCountView);
        recordStore.updateCured(true, path, scanTime);
    }

    private void updateCountView() {
        appAdapter.setItems(ScanActivity.detectedPaths);
        binding.titleView.setText("Detected " + ScanActivity.detectedPaths.size() + " Malware.");
    }

    private void showDeleteFailure() {
        Toast.makeText(this, getString(R.string.delete_failed), Toast.LENGTH_SHORT).show();
    }

    private void showDeleteDialog() {
        // With nothing checked, only a toast is shown and no dialog is built.
        if (appAdapter.getCheckedItems().isEmpty()) {
            Toast.makeText(this, getString(R.string.no_item_selected), Toast.LENGTH_SHORT).show();
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder
                .setTitle(getString(R.string.delete_title))
                .setMessage(getString(R.string.delete_message))
                .setPositiveButton(getString(R.string.confirm), this::onDeleteConfirmed)
                .setNegativeButton(getString(R.string.cancel), ResultActivity::onDeleteCancelled);
        dialog = builder.create();
        dialog.show();
    }

    private void onDeleteConfirmed(final DialogInterface dialog, final int which) {
        // The worker thread starts only after the user confirms.
        startDeletion();
    }

    private static void onDeleteCancelled(final DialogInterface dialog, final int which) {
        dialog.dismiss();
    }


    private void findAdminReceiver(final String packageName) {
        String receiverName = "";
        try {
            // Reads the receivers declared by the installed package. If the package is not found,
            // the exception is ignored and receiverName keeps its initial value.
            ActivityInfo[] riList = getPackageManager().getPackageInfo(packageName, PackageManager.GET_RECEIVERS).receivers;
            if (riList != null) {
                for (ActivityInfo ri : riList) {
                    // The receiver guarded by BIND_DEVICE_ADMIN is taken as the admin component.
                    // If several match, the last one in the array wins.
                    if ("android.permission.BIND_DEVICE_ADMIN".equals(ri.permission)) {
                        receiverName = ri.name;
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        ComponentName componentName = new ComponentName(packageName, receiverName);
        openDeviceAdminSettings(componentName);
    }

    private void openDeviceAdminSettings(final ComponentName admin) {
        final Intent intent = new Intent();
        // Opens the system Settings DeviceAdminAdd screen for the component passed in
        // EXTRA_DEVICE_ADMIN.
        // The admin's package is mapped to the path that deleteFiles has just added to
        // policyAppList, so its later REMOVED broadcast can be matched.
        intent.setComponent(new ComponentName("com.android.settings", "com.android.settings.DeviceAdminAdd"));
        intent.putExtra(android.app.admin.DevicePolicyManager.EXTRA_DEVICE_ADMIN, admin);
        packagePathMap.put(admin.getPackageName(), policyAppList.get(policyAppList.size() - 1));
        startActivity(intent);
    }

    private void uninstallPackage(final String path) {
        try {
            String packageName = PackageUtils.getPackageNameFromApk(this, path);
            // ACTION_DELETE with a package: URI asks the system to show its uninstall prompt.
            // NEW_TASK starts that prompt in its own task.
            Uri uri = Uri.parse("package:" + packageName);
            Intent intent = new Intent(Intent.ACTION_DELETE, uri);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // The mapping is stored before startActivity, so the path is already in place when the
            // removal broadcast arrives.
            packagePathMap.put(packageName, path);
            startActivity(intent);
        } catch (Exception e) {
        }
    }

    private final BroadcastReceiver packageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // The intent data has the form package:com.example.app, and the part after the colon
            // is the package name.
            String packageName = intent.getData().toString().split(":")[1];
            AvLogger.verbose(intent.getAction());
            // Installs are only logged.
            if (action.equals(Intent.ACTION_PACKAGE_ADDED)) {
                AvLogger.verbose("package added");
            } else if (action.equals(Intent.ACTION_PACKAGE_REMOVED)) {
                AvLogger.verbose(packageName + " removed");
                String path = packagePathMap.get(packageName);
                // Removals of packages this screen never sent to uninstall or admin settings are
                // ignored.
                if (path == null) {
                    return;
                }
                // The path leaves whichever pending list holds it, and then its scan entry is
                // cleared.
                if (installedAppList.contains(path)) {
                    installedAppList.remove(path);
                } else if (policyAppList.contains(path)) {
                    policyAppList.remove(path);
                }
                removeScanEntry(path);
            }
        }
    };


    @Override
    public void onClick(final View view) {
        AvLogger.verbose(view.getResources().getResourceEntryName(view.getId()) + "clicked");
        // Drops entries whose file no longer exists. It iterates a copy because removeScanEntry
        // replaces and shrinks the shared list. For example, with three paths and one file gone,
        // the title becomes "Detected 2 Malware."
        if (view.getId() == R.id.tertiary_button) {
            for (final String path : new ArrayList<>(ScanActivity.detectedPaths)) {
                File file = new File(path);
                if (!file.exists()) {
                    removeScanEntry(path);
                }

            }
        } else if (view.getId() == R.id.primary_button) {
            showDeleteDialog();
        } else if (view.getId() == R.id.secondary_button) {
            // Checks every row first, then shows the same confirmation dialog as the primary
            // button.
            appAdapter.checkAll();
            showDeleteDialog();
        }
    }

    @Override
    protected void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_result);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        Point size = new Point();
        WindowManager wm = (WindowManager) getSystemService(WINDOW_SERVICE);
        wm.getDefaultDisplay().getSize(size);
        binding.titleView.setText("Detected " + ScanActivity.detectedPaths.size() + " Malware.");
        binding.tertiaryButton.setOnClickListener(this);
        binding.primaryButton.setOnClickListener(this);
        binding.secondaryButton.setOnClickListener(this);
        // The adapter starts with the shared list, and later changes reach it through setItems
        // with a replacement list.
        appAdapter = new CheckableListAdapter(ScanActivity.detectedPaths);
        binding.listView.setAdapter(appAdapter);
        IntentFilter packageFilter = new IntentFilter();
        packageFilter.addAction(Intent.ACTION_PACKAGE_ADDED);
        packageFilter.addAction(Intent.ACTION_PACKAGE_REMOVED);
        // Package broadcasts only match a filter that declares the package data scheme.
        packageFilter.addDataScheme("package");
        registerReceiver(packageReceiver, packageFilter);
        recordStore = ScanResultDbHelper.getInstance(this);
        scanTime = new SimpleDateFormat("yyyy-MM-dd_HH:mm:ss", Locale.getDefault())
                .format(new Date());
        // Each detected path is inserted once per creation of this screen, all under the same
        // scanTime.
        for (String s : ScanActivity.detectedPaths) {
            recordStore.insertResult(s, scanTime);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Any exception from unregistering is ignored, so the dialog below is still dismissed.
        try {
            unregisterReceiver(packageReceiver);
        } catch (Exception ignored) {
        }
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
