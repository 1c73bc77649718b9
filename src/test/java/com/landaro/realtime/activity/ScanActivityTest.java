/*
 * Launches ScanActivity through the app's launcher intent and lets it scan Robolectric's installed
 * packages and external storage, idling the main looper until the screen finishes. A finished scan
 * leaves the flagged paths in the static ScanActivity.detectedPaths and starts ResultActivity.
 * Pressing Yes in the stop dialog gives no results while files are still being collected, and a
 * partial list once scanning is under way. collectionRules calls the two collection methods
 * directly.
 */
package com.landaro.realtime.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Environment;
import android.os.Looper;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.jaldalio.vaccinemanager.database.ScanDataInfoDbHelper;
import com.landaro.realtime.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import stubs.Host;

/** Launching and stopping a scan, and the collection rules that they rest on. */
@RunWith(RobolectricTestRunner.class)
public class ScanActivityTest {
    /**
     * Text for files the scan is expected to flag: each test that writes it expects that path in
     * detectedPaths.
     */
    private static final String EICAR = "X5O!P%@AP[4\\PZX54(P^)7CC)7}$EICAR-STANDARD-ANTIVIRUS-TEST-FILE!$H+H*";
    private Application app;
    private File storage;

    @Before
    public void setUp() throws Exception {
        Host.setUp();
        app = RuntimeEnvironment.getApplication();
        storage = Environment.getExternalStorageDirectory();
        // Nulls the scan-data helper's static instance, so the rows counted in a test come from a
        // helper built for this test's application.
        Field instance = ScanDataInfoDbHelper.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    private File makeFile(File dir, String name, String text) throws IOException {
        dir.mkdirs();
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // ISO-8859-1 turns each char into one byte, so the file holds exactly the text's bytes
            // whatever the platform charset.
            out.write(text.getBytes("ISO-8859-1"));
        }
        return file;
    }

    private void installApp(String packageName, String path, int flags) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.publicSourceDir = path;
        info.applicationInfo.sourceDir = path;
        info.applicationInfo.flags = flags;
        shadowOf(app.getPackageManager()).installPackage(info);
    }

    private ScanActivity launch() {
        // Going through the launcher intent also checks that the manifest's launcher entry is
        // ScanActivity; after setup() reaches resumed, the scan runs with no further calls.
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(ScanActivity.class.getName(), launcher.getComponent().getClassName());
        ActivityController<ScanActivity> controller = Robolectric.buildActivity(ScanActivity.class, launcher).setup();
        return controller.get();
    }

    /** Runs the main looper until the screen finishes (or until about ten seconds pass). */
    private void waitForFinish(ScanActivity activity) throws InterruptedException {
        // Under Robolectric, tasks queued on the main looper run only when the test idles it, so
        // each round idles to let the scan's updates and finish reach the screen.
        for (int i = 0; i < 1000 && !activity.isFinishing(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(activity.isFinishing());
    }

    private AlertDialog stopDialog() {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        return dialog;
    }

    /** A folder that holds links to itself: the walk ends only when it is stopped. */
    private void makeEndlessFolder() throws IOException {
        File loop = new File(storage, "loop");
        loop.mkdirs();
        // Links a and b both point back to loop, so paths such as loop/a/b/a/... never run out.
        Files.createSymbolicLink(new File(loop, "a").toPath(), loop.toPath());
        Files.createSymbolicLink(new File(loop, "b").toPath(), loop.toPath());
    }

    private int scannedRows(String path) {
        return ScanDataInfoDbHelper.getInstance(app).getReadableDatabase()
                .rawQuery("SELECT id FROM scan_data WHERE path = ?", new String[]{path}).getCount();
    }

    @Test
    public void launcherScansInstalledAppsAndStorageThenOpensResults() throws Exception {
        String installed = "/data/app/com.example.bad-1/base.apk";
        installApp("com.example.bad", installed, 0);
        File detected = makeFile(storage, "eicar.apk", EICAR);
        File clean = makeFile(new File(storage, "Download"), "clean.apk", "clean");
        ScanActivity activity = launch();
        assertEquals(app.getString(R.string.api_version, "1.0-standin"),
                ((TextView) activity.findViewById(R.id.progress_buttons_title)).getText().toString());
        waitForFinish(activity);

        // Only eicar.apk is flagged. The installed app path and Download/clean.apk each get one
        // scan_data row but stay out of detectedPaths, and progress ends at 100.
        assertEquals(Collections.singletonList(detected.getPath()), ScanActivity.detectedPaths);
        assertEquals(100, ((ProgressBar) activity.findViewById(R.id.progress_bar)).getProgress());
        assertFalse(((TextView) activity.findViewById(R.id.progress_buttons_subtitle)).getText().toString().isEmpty());
        assertEquals(1, scannedRows(installed));
        assertEquals(1, scannedRows(clean.getPath()));
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(ResultActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void backOpensStopDialogAndNoKeepsScanning() throws Exception {
        makeFile(storage, "eicar.apk", EICAR);
        ScanActivity activity = launch();
        // Back opens the same stop dialog as the action button; No dismisses it, and the scan runs
        // to its normal finish with results.
        activity.onBackPressed();
        AlertDialog dialog = stopDialog();
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());

        waitForFinish(activity);
        assertEquals(1, ScanActivity.detectedPaths.size());
        assertNotNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void yesDuringCollectionClosesTheScreen() throws Exception {
        // The endless folder keeps collection going, so Yes lands while files are still being
        // gathered: the button is disabled and the screen finishes without starting
        // ResultActivity.
        makeEndlessFolder();
        ScanActivity activity = launch();
        Button stop = activity.findViewById(R.id.progress_buttons_action);
        stop.performClick();
        AlertDialog dialog = stopDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(stop.isEnabled());

        waitForFinish(activity);
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void resumeKeepsOneScanThatYesStops() throws Exception {
        makeEndlessFolder();
        ActivityController<ScanActivity> controller = Robolectric.buildActivity(ScanActivity.class).setup();
        // A pause and resume must not start a second scan beside the first, so after one Yes no
        // thread may still be inside collectApkFiles.
        controller.pause().resume();
        ScanActivity activity = controller.get();
        activity.findViewById(R.id.progress_buttons_action).performClick();
        stopDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        waitForFinish(activity);
        // The collecting thread may need a moment to leave after the screen finishes, so it is
        // polled for up to 100 × 10 ms.
        for (int i = 0; i < 100 && collecting(); i++) {
            Thread.sleep(10);
        }
        assertFalse(collecting());
    }

    private static boolean collecting() {
        // Searches every live thread's stack for a method name containing collectApkFiles, the
        // test's only view of whether a walk is still running.
        for (StackTraceElement[] stack : Thread.getAllStackTraces().values()) {
            for (StackTraceElement frame : stack) {
                if (frame.getMethodName().contains("collectApkFiles")) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void yesDuringEngineScanReportsWhatWasFoundSoFar() throws Exception {
        for (int i = 0; i < 40; i++) {
            makeFile(storage, "app" + i + ".apk", EICAR);
        }
        ScanActivity activity = launch();
        TextView current = activity.findViewById(R.id.progress_buttons_subtitle);
        // Waits up to 1000 × 5 ms for the subtitle to show a name, taken as the sign that the 40
        // files are being scanned, before pressing stop.
        for (int i = 0; i < 1000 && current.getText().length() == 0; i++) {
            Thread.sleep(5);
            shadowOf(Looper.getMainLooper()).idle();
        }
        activity.findViewById(R.id.progress_buttons_action).performClick();
        stopDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        waitForFinish(activity);
        // Stopping mid-scan keeps what was found so far: at least one but fewer than all 40
        // flagged files, and results still open.
        assertFalse(ScanActivity.detectedPaths.isEmpty());
        assertTrue(ScanActivity.detectedPaths.size() < 40);
        assertNotNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void collectionRules() throws Exception {
        // Collected are files, not folders, whose names end in .apk in any letter case at any
        // depth: top.apk, a/b/c/deep.apk and UPPER.APK. notes.txt, a file named just apk and the
        // folder folder.apk are left out.
        File top = makeFile(storage, "top.apk", "a");
        File nested = makeFile(new File(storage, "a/b/c"), "deep.apk", "b");
        File upper = makeFile(storage, "UPPER.APK", "c");
        makeFile(storage, "notes.txt", "d");
        makeFile(storage, "apk", "e");
        makeFile(new File(storage, "folder.apk"), "inside.bin", "f");
        ActivityController<ScanActivity> controller = Robolectric.buildActivity(ScanActivity.class).create();
        ScanActivity activity = controller.get();

        List<String> found = activity.collectApkFiles(storage.getPath());
        Collections.sort(found);
        List<String> expected = Arrays.asList(upper.getPath(), nested.getPath(), top.getPath());
        Collections.sort(expected);
        assertEquals(expected, found);
        // A folder that does not exist yields an empty list rather than an error.
        assertTrue(activity.collectApkFiles(new File(storage, "missing").getPath()).isEmpty());

        // Of three installed packages, only the user app under /data/app is returned: the
        // FLAG_SYSTEM one and the one under /mnt/expand are skipped.
        installApp("com.example.user", "/data/app/com.example.user-1/base.apk", 0);
        installApp("com.example.system", "/data/app/com.example.system-1/base.apk", ApplicationInfo.FLAG_SYSTEM);
        installApp("com.example.elsewhere", "/mnt/expand/com.example.elsewhere/base.apk", 0);
        assertEquals(Collections.singletonList("/data/app/com.example.user-1/base.apk"),
                activity.collectInstalledApkPaths(app.getPackageManager()));
    }
}
