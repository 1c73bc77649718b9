// Stand-in: a Robolectric shadow for com.jaldalio.vaccinemanager.core.NativeModule, replacing the
// engine's native library with plain Java that computes each answer from the file at the path.
package stubs;

import com.jaldalio.vaccinemanager.core.NativeModule;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * The digest methods stream the file through MessageDigest and give lower-case hex, or null when
 * the path is unreadable or the algorithm is unknown. getFeature2 adds ":size" to build the key
 * that PatternChecking looks up in the table filled by initPatternScan. That table is shared and
 * replaced as a whole, so PatternChecking matches only after initPatternScan has run, and
 * endPatternScan empties it.
 */
@Implements(NativeModule.class)
public class ShadowNativeModule {

    public static final String VERSION = "1.0-standin";

    // "hexdigest:size" (digest lower-cased) -> signature name
    private static final Map<String, String> patterns = new HashMap<>();

    @Implementation
    public static String getVersion() {
        return VERSION;
    }

    @Implementation
    public static String getMD5(String path) {
        return digestHex(path, "MD5");
    }

    @Implementation
    public static String getSHA256(String path) {
        return digestHex(path, "SHA-256");
    }

    /** Sorted ZIP entry names joined with ","; "" for a non-ZIP file; null if unreadable. */
    @Implementation
    public static String getFeature(String path) {
        if (path == null) {
            return null;
        }
        File file = new File(path);
        if (!file.isFile() || !file.canRead()) {
            return null;
        }
        byte[] magic = new byte[4];
        int n;
        try (InputStream in = new FileInputStream(file)) {
            n = in.readNBytes(magic, 0, 4);
        } catch (IOException e) {
            return null;
        }
        if (n < 4 || magic[0] != 'P' || magic[1] != 'K') {
            return "";
        }
        List<String> names = new ArrayList<>();
        try (ZipFile zip = new ZipFile(file)) {
            Enumeration<? extends ZipEntry> entries = zip.entries();
            while (entries.hasMoreElements()) {
                names.add(entries.nextElement().getName());
            }
        } catch (IOException e) {
            return ""; // starts like a ZIP but is not a readable archive
        }
        Collections.sort(names);
        return String.join(",", names);
    }

    /** "<hex digest with algorithm method>:<file size>"; null if unreadable or unknown algorithm. */
    @Implementation
    public static String getFeature2(String path, String method) {
        String hex = digestHex(path, method);
        if (hex == null) {
            return null;
        }
        return hex + ":" + new File(path).length();
    }

    /** Loads "hexdigest:size:name" lines; returns the count, or -1 if the file can't be read. */
    @Implementation
    public static int initPatternScan(String dbPath) {
        if (dbPath == null) {
            return -1;
        }
        Map<String, String> loaded = new HashMap<>();
        try (BufferedReader reader = new BufferedReader(new FileReader(dbPath))) {
            String line;
            while ((line = reader.readLine()) != null) {
                line = line.trim();
                if (line.isEmpty() || line.startsWith("#")) {
                    continue;
                }
                String[] parts = line.split(":", 3);
                if (parts.length < 3) {
                    continue;
                }
                loaded.put(parts[0].trim().toLowerCase(Locale.ROOT) + ":" + parts[1].trim(),
                        parts[2].trim());
            }
        } catch (IOException e) {
            return -1;
        }
        synchronized (patterns) {
            patterns.clear();
            patterns.putAll(loaded);
        }
        return loaded.size();
    }

    @Implementation
    public static int endPatternScan() {
        synchronized (patterns) {
            patterns.clear();
        }
        return 0;
    }

    /** The matching signature's name, or "" when none matches. */
    @Implementation
    public static String PatternChecking(String feature2) {
        if (feature2 == null) {
            return "";
        }
        int colon = feature2.indexOf(':');
        String key = colon < 0
                ? feature2.toLowerCase(Locale.ROOT)
                : feature2.substring(0, colon).toLowerCase(Locale.ROOT) + feature2.substring(colon);
        synchronized (patterns) {
            String name = patterns.get(key);
            return name == null ? "" : name;
        }
    }

    private static String digestHex(String path, String algorithm) {
        if (path == null || algorithm == null) {
            return null;
        }
        MessageDigest md;
        try {
            md = MessageDigest.getInstance(algorithm);
        } catch (NoSuchAlgorithmException e) {
            return null;
        }
        try (InputStream in = new FileInputStream(path)) {
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) != -1) {
                md.update(buf, 0, n);
            }
        } catch (IOException e) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        for (byte b : md.digest()) {
            sb.append(String.format("%02x", b & 0xff));
        }
        return sb.toString();
    }
}
