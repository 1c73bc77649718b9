// The start example, not a test: starts the manifest's launcher activity in Robolectric, the host
// here, with the files of the folder named by -Dscan.dir as the device's external storage, and
// prints what the scan screen and then the result screen show. -Dcloud.data names the stand-in
// server's data file. See README.md.
package stubs;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import com.landaro.realtime.R;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Only regular files at the top level of the folder are copied. The main looper is idled every 10
 * ms for at most 3000 rounds, about 30 seconds, until the scan activity finishes. The next started
 * activity is then launched and each of its list items is printed.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        CloudServer server = Host.setUp();
        if (System.getProperty("cloud.data") != null) {
            server.setDataFile(new File(System.getProperty("cloud.data")));
        }
        File[] files = new File(System.getProperty("scan.dir", ".")).listFiles();
        for (File file : files == null ? new File[0] : files) {
            if (file.isFile()) {
                Files.copy(file.toPath(), new File(Environment.getExternalStorageDirectory(), file.getName()).toPath(),
                        StandardCopyOption.REPLACE_EXISTING);
            }
        }

        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity scan = start(launch);
        System.out.println("== " + scan.getTitle() + ": " + text(scan, R.id.progress_buttons_title));
        String shown = "";
        for (int i = 0; i < 3000 && !scan.isFinishing(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
            String path = text(scan, R.id.progress_buttons_subtitle);
            if (!path.equals(shown)) {
                shown = path;
                System.out.println("scanning " + path);
            }
        }

        Activity result = start(shadowOf(app).getNextStartedActivity());
        System.out.println("== " + text(result, R.id.list_title));
        ListView list = result.findViewById(R.id.list_view);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            System.out.println("[ ] " + list.getAdapter().getItem(i));
        }
    }

    private static Activity start(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
        return controller.get();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
