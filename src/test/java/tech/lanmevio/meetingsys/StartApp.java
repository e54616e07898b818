/*
 * Launches the app's launcher activity and records each screen it reaches, printing its visible
 * texts and saving a PNG of it. If the launcher screen starts another activity, that one is built
 * too; with a login property the run taps 同意 there, hands its result back to the launcher screen,
 * fills user name and password and presses log-in. It then waits for either a started activity,
 * which is built and shown as the home screen, or a toast, which is printed instead. settle runs
 * the main looper on wall-clock time so server answers can arrive between steps.
 */
package tech.lanmevio.meetingsys;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.EditText;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.Callable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/**
 * Starts the app as the launcher would, against the server named by -Dmeetingsys.server, and
 * shows each screen it reaches: its visible texts on the console and a picture in target/screens.
 * With -Dlogin=name:password it agrees to the agreement, logs in and shows the home screen.
 * Run by the README's start command (mvn test -Dtest=StartApp), not by the test suite.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    /**
     * Counts pictures saved by this run, so file names start 1-, 2- and so on in the order screens
     * were shown.
     */
    private int shown;

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Granted up front so the app's permission checks pass.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.CAMERA);
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The launcher class is resolved from the launch intent's component, so the run follows
        // whatever the manifest names.
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity screen = Robolectric.buildActivity(launcher, launch).setup().get();
        settle(1500);
        show(screen);
        // getNextStartedActivity removes the intent it returns; none means there is no screen past
        // the first to show.
        Intent next = shadowOf(screen).getNextStartedActivity();
        if (next != null) {
            Activity agreement = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                    .asSubclass(Activity.class), next).setup().get();
            settle(500);
            show(agreement);
            String login = System.getProperty("login");
            if (login == null) {
                return;
            }
            AppTestBase.clickText(agreement, "同意");
            // The agreement's result code reaches the first screen as an activity result with no
            // data, before the log-in fields are used.
            shadowOf(screen).receiveResult(next, shadowOf(agreement).getResultCode(), null);
            // The limit of 2 keeps any further colon inside the password; a value with no colon
            // has no second part and fails when the password is set.
            String[] parts = login.split(":", 2);
            ((EditText) screen.findViewById(R.id.user_name)).setText(parts[0]);
            ((EditText) screen.findViewById(R.id.pwd)).setText(parts[1]);
            AppTestBase.idle();
            show(screen);
            screen.findViewById(R.id.login_btn).performClick();
            final Activity from = screen;
            AppTestBase.waitUntil("the answer to the log-in", new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    // peek leaves the intent for getNextStartedActivity below; a toast counts as
                    // an answer because a refused log-in shows one instead of starting a screen.
                    return shadowOf(from).peekNextStartedActivity() != null || ShadowToast.shownToastCount() > 0;
                }
            });
            Intent main = shadowOf(screen).getNextStartedActivity();
            if (main == null) {
                System.out.println("Toast: " + ShadowToast.getTextOfLatestToast());
                return;
            }
            Activity home = Robolectric.buildActivity(Class.forName(main.getComponent().getClassName())
                    .asSubclass(Activity.class), main).setup().get();
            settle(3000);
            show(home);
        }
    }

    /** Lets the main looper run for a while, as answers arrive. */
    private static void settle(long millis) throws InterruptedException {
        // Wall-clock time, not Robolectric's clock, so background work has real time to answer;
        // the looper is idled every 20 ms.
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            AppTestBase.idle();
            Thread.sleep(20);
        }
    }

    private void show(Activity activity) throws Exception {
        View root = activity.getWindow().getDecorView();
        System.out.println("== " + activity.getClass().getSimpleName() + " ==");
        for (String text : AppTestBase.visibleTexts(root)) {
            System.out.println("  " + text);
        }
        // The picture takes the decor view's laid-out size; native graphics mode makes draw paint
        // real pixels into it.
        Bitmap picture = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(picture));
        File dir = new File("target/screens");
        dir.mkdirs();
        File file = new File(dir, (++shown) + "-" + activity.getClass().getSimpleName() + ".png");
        FileOutputStream out = new FileOutputStream(file);
        // PNG is lossless, so the quality 100 has no effect.
        picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        System.out.println("  picture: " + file.getAbsolutePath());
    }
}
