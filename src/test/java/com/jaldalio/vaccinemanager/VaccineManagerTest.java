/*
 * Each test runs the engine against the stub cloud server from Host. The server is fed JSON data
 * that decides which MD5s are black, which reputations are returned and which features the model
 * calls malware. Files are written to external storage, a scan is started, and await idles the
 * main looper until Rec has seen onDebugData. Results are then checked through the listener lists,
 * the scan_data rows and the requests the server received. setUp resets the server, the database
 * singleton, the table and the token preferences, so tests don't affect each other.
 */
package com.jaldalio.vaccinemanager;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.net.ConnectivityManager;
import android.os.Environment;
import android.os.Looper;

import com.jaldalio.vaccinemanager.data.DebugData;
import com.jaldalio.vaccinemanager.data.ScanData;
import com.jaldalio.vaccinemanager.database.ScanDataInfoDbHelper;
import com.jaldalio.vaccinemanager.listener.OnScanListener;
import com.jaldalio.vaccinemanager.util.AES256Util;
import com.jaldalio.vaccinemanager.util.Constant;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import stubs.CloudServer;
import stubs.Host;

/** The engine: pattern, cloud and reputation checks, scan_data records, stop, token handling. */
@RunWith(RobolectricTestRunner.class)
public class VaccineManagerTest {
    /**
     * The standard antivirus test string; the pattern DB reports it as Eicar-Test-Signature.
     */
    private static final String EICAR = "X5O!P%@AP[4\\PZX54(P^)7CC)7}$EICAR-STANDARD-ANTIVIRUS-TEST-FILE!$H+H*";
    private Application app;
    private CloudServer server;
    private VaccineManager vm;
    private final Rec rec = new Rec();
    private final List<File> files = new ArrayList<>();

    /**
     * Its lists are filled on the main looper when await idles it.
     */
    private static class Rec implements OnScanListener {
        final List<String> scanning = new ArrayList<>();
        List<ScanData> completed;
        List<DebugData> debug;
        public void onScanning(String path) { scanning.add(path); }
        public void onScanCompleted(List<ScanData> list) { completed = list; }
        public void onDebugData(List<DebugData> list) { debug = list; }
    }

    @Before
    public void setUp() throws Exception {
        server = Host.setUp();
        server.clearFailures();
        server.clearReceived();
        server.setDataFile(null); // no data: every md5 is white, no feature is malware
        app = RuntimeEnvironment.getApplication();
        // The helper singleton is closed and cleared by reflection, so each test opens it on its
        // own application.
        Field instance = ScanDataInfoDbHelper.class.getDeclaredField("instance");
        instance.setAccessible(true);
        if (instance.get(null) != null) {
            ((ScanDataInfoDbHelper) instance.get(null)).close();
            instance.set(null, null);
        }
        ScanDataInfoDbHelper.getInstance(app).getWritableDatabase().delete("scan_data", null, null);
        // Clearing preferences drops the stored token, so each test starts with a token request;
        // commit writes before the scan reads.
        prefs().edit().clear().commit();
        vm = new VaccineManager(app);
        vm.setOnScanListener(rec);
    }

    @After
    public void tearDown() {
        files.forEach(File::delete);
    }

    private SharedPreferences prefs() {
        return app.getSharedPreferences("com.jaldalio.vaccinemanager", Context.MODE_PRIVATE);
    }

    /** A file under external storage holding the text; deleted after the test. */
    private String file(String name, String content) throws Exception {
        // A null name gives a temp file for the server's data; ISO_8859_1 writes each character as
        // one byte.
        File file = name == null ? File.createTempFile("cloud", ".json") : new File(Environment.getExternalStorageDirectory(), name);
        Files.write(file.toPath(), content.getBytes(StandardCharsets.ISO_8859_1));
        files.add(file);
        return file.getPath();
    }

    /** A real ZIP file with the given entry names, so its feature string lists them. */
    private String zip(String name, String... entries) throws Exception {
        String path = file(name, "");
        // The entries are written without content; only their names matter.
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(path))) {
            for (String entry : entries) {
                out.putNextEntry(new ZipEntry(entry));
            }
        }
        return path;
    }

    private static String md5(String path) throws Exception {
        // %032x restores leading zeros that BigInteger drops, so a digest starting 0x0a still
        // prints as 32 hex digits beginning 0a.
        return String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(Files.readAllBytes(Paths.get(path)))));
    }

    private void data(String json) throws Exception {
        server.setDataFile(new File(file(null, json)));
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        // Up to 2000 rounds of 5 ms, about ten seconds; each round idles the main looper so posted
        // callbacks reach Rec.
        for (int i = 0; i < 2000; i++) {
            Thread.sleep(5);
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
        }
        fail("scan did not finish");
    }

    private void scan(String... paths) throws InterruptedException {
        // Reset so await waits for this scan's onDebugData, not one left from an earlier scan.
        rec.debug = null;
        assertTrue(vm.startScan(Arrays.asList(paths)));
        await(() -> rec.debug != null);
    }

    /** Each scan_data row of the path as "pattern check cloud reputation scan send". */
    private List<String> rows(String path) {
        List<String> rows = new ArrayList<>();
        // The six columns are joined with spaces into one string per row.
        try (Cursor c = ScanDataInfoDbHelper.getInstance(app).getReadableDatabase().rawQuery("SELECT pattern_result"
                + "||' '||check_apk_result||' '||cloud_result||' '||reputation_result||' '||scan_result||' '||"
                + "send_scan_info_result FROM scan_data WHERE path = ?", new String[]{path})) {
            while (c.moveToNext()) {
                rows.add(c.getString(0));
            }
        }
        return rows;
    }

    private void assertRow(String path, String expected) {
        // Wrapping the expected value in a singleton list also asserts that the path has exactly
        // one row.
        assertEquals(path, Collections.singletonList(expected), rows(path));
    }

    private List<String> paths() {
        return server.received().stream().map(r -> r.path).collect(Collectors.toList());
    }

    private static String summary(List<ScanData> list) {
        return list.stream().map(d -> new File(d.getPath()).getName() + ":" + d.getScanResult() + ":" + d.getMalwareName())
                .collect(Collectors.joining(","));
    }

    @Test
    public void scanChecksEveryWayRecordsAndReportsDetections() throws Exception {
        String clean = file("clean.txt", "hello");
        String eicar = file("eicar.com", EICAR);
        String black = file("black.bin", "black");
        String doubt = file("doubt.bin", "doubt");
        // black's MD5 is listed black for the check, and doubt's MD5 gets SUSPICIOUS from
        // reputation.
        data("{\"black_md5\":[\"" + md5(black) + "\"],\"reputation\":{\"" + md5(doubt) + "\":\"SUSPICIOUS\"}}");

        assertTrue(vm.startScan(Arrays.asList(clean, eicar, black, doubt)));
        // The second start is refused while the first scan runs.
        assertFalse(vm.startScan(Collections.singletonList(clean)));
        await(() -> rec.debug != null);

        assertEquals(Arrays.asList(clean, eicar, black, doubt), rec.scanning);
        // clean is normal, so it is missing; black comes from the check and doubt from reputation
        // alone.
        assertEquals("eicar.com:black:Eicar-Test-Signature,black.bin:black:Cloud.malware,"
                + "doubt.bin:suspicious:Reputation.SUSPICIOUS", summary(rec.completed));
        assertEquals(4, rec.debug.size());
        assertEquals("Eicar-Test-Signature", rec.debug.get(1).getResultPattern());
        assertRow(clean, "normal normal normal WHITE normal OK");
        assertRow(eicar, "Eicar-Test-Signature normal normal WHITE black OK");
        assertRow(black, "normal black normal WHITE black OK");
        assertRow(doubt, "normal normal normal SUSPICIOUS suspicious OK");

        // One token request, then per file: register, check, predict, reputation, result.
        List<CloudServer.Received> got = server.received();
        // 21 = 1 token request + 4 files × 5 requests each.
        assertEquals(21, got.size());
        assertEquals(CloudServer.TOKEN_PATH, got.get(0).path);
        assertTrue(got.get(0).body.contains(app.getPackageName()));
        // The first authorised request carries the header that later ones must repeat.
        String auth = got.get(1).authorization;
        assertTrue(server.isIssued(auth.substring("Token ".length())));
        String[] order = {CloudServer.REGISTER_PATH, CloudServer.CHECK_PATH, CloudServer.PREDICT_PATH,
                CloudServer.REPUTE_PATH, CloudServer.RESULT_PATH};
        String[] scanned = {clean, eicar, black, doubt};
        // i / 5 picks the file and i % 5 the step; step 3 is the reputation query, which is
        // checked by its form body instead of the token.
        for (int i = 0; i < 20; i++) {
            CloudServer.Received r = got.get(i + 1);
            String md5 = md5(scanned[i / 5]);
            assertEquals(order[i % 5], r.path);
            if (i % 5 == 3) {
                assertEquals("what=md5&data=" + md5, r.body);
            } else {
                assertEquals(auth, r.authorization);
                assertTrue(r.query, r.query.contains("md5=" + md5));
            }
        }
    }

    @Test
    public void withoutNetworkOnlyPatternRunsAndNothingIsSent() throws Exception {
        // Offline, only the pattern check runs; the other results stay none and nothing is sent,
        // so rows end NOK.
        shadowOf(app.getSystemService(ConnectivityManager.class)).setDefaultNetworkActive(false);
        String clean = file("clean.txt", "hello");
        String eicar = file("eicar.com", EICAR);

        scan(clean, eicar);

        assertEquals("eicar.com:black:Eicar-Test-Signature", summary(rec.completed));
        assertEquals(2, rec.debug.size());
        assertRow(clean, "normal none none none normal NOK");
        assertRow(eicar, "Eicar-Test-Signature none none none black NOK");
        assertTrue(server.received().isEmpty());
    }

    @Test
    public void failedCheckCallLeavesOnlyItsResultNone() throws Exception {
        // lib/evil.so is listed as a malware feature, so the model flags the APK; the check route
        // fails, so its result stays none.
        String model = zip("app.apk", "classes.dex", "lib/evil.so");
        String bad = file("bad.bin", "bad");
        data("{\"malware_features\":[\"lib/evil.so\"],\"reputation\":{\"" + md5(bad) + "\":\"BLACK\"}}");
        server.failRoute(CloudServer.CHECK_PATH);

        scan(model, bad);

        assertEquals("app.apk:black:Cloud.malware,bad.bin:black:Reputation.BLACK", summary(rec.completed));
        assertRow(model, "normal none malware WHITE black OK");
        // bad is black through reputation alone, with the check failed and the model normal.
        assertRow(bad, "normal none normal BLACK black OK");
    }

    @Test
    public void failedTokenLeavesCloudResultsNone() throws Exception {
        String clean = file("clean.txt", "hello");
        String doubt = file("doubt.bin", "doubt");
        data("{\"reputation\":{\"" + md5(doubt) + "\":\"SUSPICIOUS\"}}");
        server.failRoute(CloudServer.TOKEN_PATH);

        scan(clean, doubt);

        assertEquals("doubt.bin:suspicious:Reputation.SUSPICIOUS", summary(rec.completed));
        assertRow(clean, "normal none none WHITE normal NOK");
        assertRow(doubt, "normal none none SUSPICIOUS suspicious NOK");
        // After the failed token, only reputation queries follow, one per file.
        assertEquals(Arrays.asList(CloudServer.TOKEN_PATH, CloudServer.REPUTE_PATH, CloudServer.REPUTE_PATH), paths());
        // A failed token request stores nothing.
        assertNull(prefs().getString(Constant.KEY_TOKEN, null));
    }

    @Test
    public void stopEndsAfterCurrentFileAndStillReports() throws Exception {
        List<String> many = new ArrayList<>();
        // Thirty files, so the scan is still running when the stop arrives.
        for (int i = 0; i < 30; i++) {
            many.add(file("many" + i + ".txt", "file " + i));
        }
        assertTrue(vm.startScan(many));
        // Stopping after the first onScanning means at least one file is under way.
        await(() -> !rec.scanning.isEmpty());
        vm.stopScan();
        await(() -> rec.debug != null);

        assertEquals(Collections.emptyList(), rec.completed);
        assertTrue(String.valueOf(rec.debug.size()), rec.debug.size() < many.size());
        // Every announced file finished: it has a debug entry and a scan_data row.
        assertEquals(rec.scanning.size(), rec.debug.size());
        assertEquals(rec.debug.size(), DatabaseUtils.queryNumEntries(
                ScanDataInfoDbHelper.getInstance(app).getReadableDatabase(), "scan_data"));
    }

    @Test
    public void storedTokenIsEncryptedAndReused() throws Exception {
        String clean = file("clean.txt", "hello");
        scan(clean);
        String token = server.received().get(1).authorization.substring("Token ".length());
        String stored = prefs().getString(Constant.KEY_TOKEN, null);
        assertNotNull(stored);
        // The stored value is not the token in plain text, but it decodes back to it.
        assertNotEquals(token, stored.trim());
        assertEquals(token, AES256Util.getInstance().aesDecode(stored));
        String again = AES256Util.getInstance().aesEncode(token);
        // Encoding the same token again gives a different string that still decodes, so the
        // encoding isn't deterministic.
        assertNotEquals(stored, again);
        assertEquals(token, AES256Util.getInstance().aesDecode(again));

        server.clearReceived();
        scan(clean);

        // The second scan reuses the stored token and makes no token request.
        assertFalse(paths().contains(CloudServer.TOKEN_PATH));
        assertEquals("Token " + token, server.received().get(0).authorization);
        // Rows accumulate, so the clean file now has one row per scan.
        assertEquals(Collections.nCopies(2, "normal normal normal WHITE normal OK"), rows(clean));
    }

    @Test
    public void nullListenerIsAllowed() throws Exception {
        String clean = file("clean.txt", "hello");
        String eicar = file("eicar.com", EICAR);
        vm.setOnScanListener(null);
        assertTrue(vm.startScan(Arrays.asList(clean, eicar)));
        String last = "Eicar-Test-Signature normal normal WHITE black OK";
        // With no listener, completion is seen through the database instead, by waiting for the
        // last file's final row.
        await(() -> rows(eicar).contains(last));
        // The pause lets the worker post its calls before the looper runs them.
        Thread.sleep(100);
        shadowOf(Looper.getMainLooper()).idle(); // runs the posted calls with no listener

        assertRow(clean, "normal normal normal WHITE normal OK");
        assertRow(eicar, last);
        // Rec was never notified, since the listener was null when the calls ran.
        assertTrue(rec.scanning.isEmpty());
    }
}
