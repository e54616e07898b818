package tech.lanmevio.meetingsys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.FileProvider;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.baoyz.treasure.Treasure;
import com.google.gson.Gson;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import tech.lanmevio.meetingsys.config.AppConfig;
import tech.lanmevio.meetingsys.entity.User;
import tech.lanmevio.meetingsys.server.MeetingServer;
import tech.lanmevio.meetingsys.utils.ActivityManager;
import tech.lanmevio.meetingsys.utils.AppSharePreferences;

/**
 * Starts the server stand-in, freshly seeded, for every test on one port for the whole run (the
 * app reads its address once, from the system property meetingsys.server), and drives screens.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    private static int port;
    protected static MeetingServer server;
    /** The phone's external storage: one folder for the run, as the app keeps its paths in statics. */
    private static Path external;

    @Before
    public void startServer() throws IOException {
        if (external == null) {
            external = Files.createTempDirectory("external");
        }
        deleteInside(external.toFile());
        ShadowEnvironment.setExternalStorageDirectory(external);
        server = MeetingServer.start(port);
        port = server.getPort();
        System.setProperty("meetingsys.server", server.getBaseUrl());
        AppConfig.clear();
        shadowOf(app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.CAMERA);
    }

    @After
    public void stopServer() {
        while (ActivityManager.currentActivity() != null) {
            ActivityManager.finishActivity();
        }
        idle();
        server.stop();
    }

    private static void deleteInside(File dir) {
        File[] files = dir.listFiles();
        if (files != null) {
            for (File file : files) {
                deleteInside(file);
                file.delete();
            }
        }
    }

    protected static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    protected static AppSharePreferences preferences() {
        return Treasure.get(app(), AppSharePreferences.class);
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds: network answers arrive on other threads. */
    protected static void waitUntil(String what, Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 15000;
        try {
            while (true) {
                idle();
                if (Boolean.TRUE.equals(condition.call())) {
                    return;
                }
                if (System.currentTimeMillis() > end) {
                    fail("timed out waiting for " + what);
                }
                Thread.sleep(20);
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Waits for the latest toast and returns its text. */
    protected static String waitForToast() {
        final int shown = ShadowToast.shownToastCount();
        waitUntil("a toast", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ShadowToast.shownToastCount() > shown;
            }
        });
        return ShadowToast.getTextOfLatestToast();
    }

    /** The screen an activity started last, created and resumed as Android would do it. */
    protected static <T extends Activity> T startedActivity(final Activity from, Class<T> cls) {
        waitUntil("the start of " + cls.getSimpleName(), new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shadowOf(from).peekNextStartedActivity() != null;
            }
        });
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** Logs in against the server as the app would, and stores the user as LoginActivity does. */
    protected static User storeUser(String username, String password) {
        String body = post("/api/user/login", "username=" + encode(username) + "&password=" + encode(password));
        Envelope envelope = new Gson().fromJson(body, Envelope.class);
        assertNotNull(envelope.token);
        envelope.data.setToken(envelope.token);
        preferences().setFistLogin(false);
        preferences().setUser(envelope.data);
        AppConfig.clear();
        return envelope.data;
    }

    /** How the app hands a file to another app: through its FileProvider. */
    protected static Uri shared(File file) {
        return FileProvider.getUriForFile(app(), "tech.lanmevio.meetingsys.fileprovider", file);
    }

    /** Opens the home screen for a stored user, as LoginActivity does after a log-in. */
    protected static MainActivity openMain(String username, String password) {
        storeUser(username, password);
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Opens a screen with the extras its caller hands it. */
    protected static <T extends Activity> T open(Class<T> cls, Bundle extras) {
        Intent intent = new Intent(app(), cls);
        if (extras != null) {
            intent.putExtras(extras);
        }
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    private static class Envelope {
        int code;
        String msg;
        User data;
        String token;
    }

    /** A form POST to the server, answering its body. */
    protected static String post(String path, String form) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(server.getBaseUrl() + path).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            OutputStream out = connection.getOutputStream();
            out.write(form.getBytes(StandardCharsets.UTF_8));
            out.close();
            InputStream in = connection.getInputStream();
            StringBuilder text = new StringBuilder();
            InputStreamReader reader = new InputStreamReader(in, StandardCharsets.UTF_8);
            char[] buffer = new char[4096];
            int n;
            while ((n = reader.read(buffer)) > 0) {
                text.append(buffer, 0, n);
            }
            reader.close();
            return text.toString();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    protected static String encode(String value) {
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** The texts a user sees on the screen, in drawing order. */
    public static List<String> visibleTexts(View view) {
        List<String> texts = new ArrayList<>();
        collectTexts(view, texts);
        return texts;
    }

    private static void collectTexts(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) {
                texts.add(text.toString());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectTexts(group.getChildAt(i), texts);
            }
        }
    }

    /** Taps the visible view showing the text, or the clickable view around it. */
    protected static void clickText(Activity activity, String text) {
        View view = findText(activity.getWindow().getDecorView(), text);
        assertNotNull("no visible \"" + text + "\"", view);
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        assertTrue(view.performClick());
        idle();
    }

    protected static View findText(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.equals(String.valueOf(((TextView) view).getText()))) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    protected static List<String> visibleTexts(Activity activity) {
        return visibleTexts(activity.getWindow().getDecorView());
    }

    protected static Toast latestToast() {
        return ShadowToast.getLatestToast();
    }
}
