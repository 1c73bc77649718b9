// Stand-in: the host set-up for tests and the start example. It gives the device one external
// storage folder for the whole run, mounted and emptied at each set-up, installs the stand-in key
// store and points the app's ApiUtil at the local stand-in cloud and reputation server.
package stubs;

import android.os.Environment;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Comparator;
import java.util.stream.Stream;

import org.robolectric.shadows.ShadowEnvironment;

public class Host {

    public static final String CLOUD_URL_PROPERTY = "vaccinemanager.cloud.url";
    public static final String REPUTE_URL_PROPERTY = "vaccinemanager.repute.url";

    // One folder for the run: the app keeps paths under it in static fields.
    private static Path storage;

    private Host() {
    }

    public static synchronized CloudServer setUp() {
        try {
            if (storage == null) {
                storage = Files.createTempDirectory("device-storage");
            }
            try (Stream<Path> paths = Files.walk(storage)) {
                paths.sorted(Comparator.reverseOrder()).filter(path -> !path.equals(storage))
                        .forEach(path -> path.toFile().delete());
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        ShadowEnvironment.setExternalStorageDirectory(storage);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        KeyStoreProvider.install();
        CloudServer server = CloudServer.shared();
        System.setProperty(CLOUD_URL_PROPERTY, server.cloudUrl());
        System.setProperty(REPUTE_URL_PROPERTY, server.reputeUrl());
        return server;
    }
}
