/*
 * Drives the result screen: open() fills ScanActivity.detectedPaths and starts ResultActivity, and
 * tests then check rows, press the primary (delete checked), secondary (delete all) or tertiary
 * (refresh) button and confirm. Results are read from detectedPaths, the title, the adapter,
 * toasts, started intents and the scan_result table, where cured is 0 while a path is listed and 1
 * once its file or app is gone. Deletion runs on another thread that posts back, so confirming
 * tests sleep and idle the main looper before asserting.
 */
package com.landaro.realtime.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.landaro.realtime.R;
import com.landaro.realtime.ScanResultDbHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.Host;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The result screen lists, records, deletes and refreshes what the scan found. */
@RunWith(RobolectricTestRunner.class)
public class ResultActivityTest {
    /**
     * installApp() and open() share this path, so the listed entry is the source of an installed
     * package although no file exists there, and confirming then yields an intent for
     * com.example.bad.
     */
    private static final String APP_PATH = "/data/app/com.example.bad-1/base.apk";
    private Application app;
    private ActivityController<ResultActivity> controller;
    private ResultActivity activity;

    @Before
    public void setUp() throws Exception {
        Host.setUp();
        app = RuntimeEnvironment.getApplication();
        // Nulls the database helper's static instance, so a helper kept from an earlier test's
        // application is not reused.
        java.lang.reflect.Field instance = ScanResultDbHelper.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    @After
    public void tearDown() {
        // Moves the opened screen through pause, stop and destroy, so it does not outlive the
        // test.
        if (controller != null) {
            controller.pause().stop().destroy();
        }
    }

    private File makeFile(String name) throws IOException {
        // Files live in Robolectric's external storage directory and hold their own name as bytes;
        // tests then check whether the screen deleted them.
        File file = new File(Environment.getExternalStorageDirectory(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(name.getBytes());
        }
        return file;
    }

    private void open(String... paths) {
        // The screen lists this static list, so it must be set before setup() runs onCreate. An
        // ArrayList copy is needed because entries get removed, which the fixed-size Arrays.asList
        // list rejects.
        ScanActivity.detectedPaths = new ArrayList<>(Arrays.asList(paths));
        controller = Robolectric.buildActivity(ResultActivity.class).setup();
        activity = controller.get();
    }

    private String title() {
        return ((TextView) activity.findViewById(R.id.list_title)).getText().toString();
    }

    private ListView list() {
        return activity.findViewById(R.id.list_view);
    }

    private void check(int position) {
        // Clicking a freshly built row view is how a row gets checked; getView with no recycled
        // view needs no layout pass.
        list().getAdapter().getView(position, null, list()).performClick();
    }

    private void click(int id) {
        ((Button) activity.findViewById(id)).performClick();
    }

    private void pressConfirm() {
        // The latest dialog must be the confirmation just opened by a delete button; its positive
        // button starts the deletion.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /** Confirms the dialog, then waits for the deletion thread and runs what it posted. */
    private void confirm() throws InterruptedException {
        pressConfirm();
        // 50 rounds of 20 ms give the thread about one second, and each idle runs whatever it has
        // posted by then.
        for (int i = 0; i < 50; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Each record of the path as "scanTime cured". */
    private List<String> records(String path) {
        // Matches by path only; tests read get(0) and check its trailing cured value, 0 or 1.
        List<String> rows = new ArrayList<>();
        try (Cursor cursor = ScanResultDbHelper.getInstance(app).getReadableDatabase().rawQuery(
                "SELECT scan_time, cured FROM scan_result WHERE path = ?", new String[]{path})) {
            while (cursor.moveToNext()) {
                rows.add(cursor.getString(0) + " " + cursor.getInt(1));
            }
        }
        return rows;
    }

    @Test
    public void showsCountAndListAndRecordsEachPathNotCured() throws IOException {
        String first = makeFile("a.apk").getPath();
        String second = makeFile("b.apk").getPath();
        open(first, second);

        // The title counts the listed paths, 2 here, and the adapter keeps the order given to
        // open().
        assertEquals("Detected 2 Malware.", title());
        assertEquals(2, list().getAdapter().getCount());
        assertEquals(first, list().getAdapter().getItem(0));
        assertEquals(second, list().getAdapter().getItem(1));
        // Opening the screen records each path once, with cured 0.
        assertEquals(1, records(first).size());
        assertTrue(records(first).get(0).endsWith(" 0"));
        // The part before the space is scan_time; equal values show that both paths of one opening
        // share a single time stamp.
        assertEquals(records(first).get(0).split(" ")[0], records(second).get(0).split(" ")[0]);
    }

    @Test
    public void deleteWithNothingCheckedShowsToastAndNoDialog() throws IOException {
        open(makeFile("a.apk").getPath());
        click(R.id.primary_button);
        assertEquals(app.getString(R.string.no_item_selected), ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void deleteCheckedFileRemovesEntryAndMarksCured() throws Exception {
        File kept = makeFile("keep.apk");
        File deleted = makeFile("bad.apk");
        open(kept.getPath(), deleted.getPath());
        check(1);
        click(R.id.primary_button);
        shadowOf(Looper.getMainLooper()).idle();
        pressConfirm();
        // Runs only the button's click message, which starts the deletion thread.
        shadowOf(Looper.getMainLooper()).runOneTask();
        // Polls up to 100 × 10 ms for the file to vanish, then waits 100 ms more, so any list
        // change made off the main thread would already show below.
        for (int i = 0; i < 100 && deleted.exists(); i++) {
            Thread.sleep(10);
        }
        Thread.sleep(100);
        // The deletion thread leaves the listed paths to the main thread.
        assertEquals(2, list().getAdapter().getCount());
        // Running the queued tasks applies the removal: detectedPaths keeps only keep.apk, the
        // title reads 1, and only bad.apk's record is cured.
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(deleted.exists());
        assertTrue(kept.exists());
        assertEquals(Arrays.asList(kept.getPath()), ScanActivity.detectedPaths);
        assertEquals("Detected 1 Malware.", title());
        assertEquals(1, list().getAdapter().getCount());
        assertTrue(records(deleted.getPath()).get(0).endsWith(" 1"));
        assertTrue(records(kept.getPath()).get(0).endsWith(" 0"));
    }

    @Test
    public void failedDeleteShowsToastAndKeepsEntry() throws Exception {
        // gone.apk is never created, so its delete fails: the screen toasts delete_failed, keeps
        // the entry and leaves cured at 0.
        String missing = new File(Environment.getExternalStorageDirectory(), "gone.apk").getPath();
        open(missing);
        check(0);
        click(R.id.primary_button);
        confirm();

        assertEquals(app.getString(R.string.delete_failed), ShadowToast.getTextOfLatestToast());
        assertEquals(Arrays.asList(missing), ScanActivity.detectedPaths);
        assertTrue(records(missing).get(0).endsWith(" 0"));
    }

    private void installApp() {
        PackageInfo info = new PackageInfo();
        info.packageName = "com.example.bad";
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = "com.example.bad";
        info.applicationInfo.sourceDir = APP_PATH;
        info.applicationInfo.publicSourceDir = APP_PATH;
        shadowOf(app.getPackageManager()).installPackage(info);
    }

    @Test
    public void installedAppGetsUninstallPromptAndRemovalDropsIt() throws Exception {
        installApp();
        open(APP_PATH);
        check(0);
        click(R.id.primary_button);
        confirm();

        // For an installed package, confirming starts ACTION_DELETE on a package: URI instead of
        // deleting a file.
        Intent uninstall = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_DELETE, uninstall.getAction());
        assertEquals(Uri.parse("package:com.example.bad"), uninstall.getData());

        // A removal broadcast for another package changes nothing. Only com.example.bad's
        // broadcast drops APP_PATH, zeroes the title and marks its record cured.
        Intent other = new Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:com.example.other"));
        app.sendBroadcast(other);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList(APP_PATH), ScanActivity.detectedPaths);

        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:com.example.bad")));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ScanActivity.detectedPaths.isEmpty());
        assertEquals("Detected 0 Malware.", title());
        assertTrue(records(APP_PATH).get(0).endsWith(" 1"));
    }

    @Test
    public void deviceAdminAppGetsAdminSettingsAndRemovalDropsIt() throws Exception {
        installApp();
        // When a component of com.example.bad is an active device admin, confirming opens the
        // device-admin settings screen with that admin in EXTRA_DEVICE_ADMIN, instead of the
        // uninstall intent.
        shadowOf((DevicePolicyManager) app.getSystemService(Context.DEVICE_POLICY_SERVICE))
                .setActiveAdmin(new ComponentName("com.example.bad", "com.example.bad.Admin"));
        open(APP_PATH);
        check(0);
        click(R.id.primary_button);
        confirm();

        Intent settings = shadowOf(app).getNextStartedActivity();
        assertEquals("com.android.settings.DeviceAdminAdd", settings.getComponent().getClassName());
        ComponentName admin = settings.getParcelableExtra(DevicePolicyManager.EXTRA_DEVICE_ADMIN);
        assertEquals("com.example.bad", admin.getPackageName());

        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:com.example.bad")));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ScanActivity.detectedPaths.isEmpty());
        assertTrue(records(APP_PATH).get(0).endsWith(" 1"));
    }

    @Test
    public void deleteAllChecksEveryEntryThenConfirms() throws Exception {
        File first = makeFile("a.apk");
        File second = makeFile("b.apk");
        open(first.getPath(), second.getPath());
        // The secondary button needs no checked rows: it checks every entry and opens the same
        // confirmation, after which both files are gone.
        click(R.id.secondary_button);
        confirm();

        assertFalse(first.exists());
        assertFalse(second.exists());
        assertTrue(ScanActivity.detectedPaths.isEmpty());
        assertEquals("Detected 0 Malware.", title());
    }

    @Test
    public void refreshDropsAndCuresOnlyGoneFiles() throws IOException {
        File kept = makeFile("keep.apk");
        File gone = makeFile("gone.apk");
        open(kept.getPath(), gone.getPath());
        // gone.apk is removed behind the screen's back; refresh drops and cures only that path,
        // and here one idle with no sleep loop is enough.
        assertTrue(gone.delete());
        click(R.id.tertiary_button);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(Arrays.asList(kept.getPath()), ScanActivity.detectedPaths);
        assertEquals("Detected 1 Malware.", title());
        assertTrue(records(gone.getPath()).get(0).endsWith(" 1"));
        assertTrue(records(kept.getPath()).get(0).endsWith(" 0"));
    }
}
