package tech.lanmevio.meetingsys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.RecyclerView;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ListView;
import android.widget.TextView;

import com.baoyz.treasure.Treasure;
import com.google.gson.Gson;
import com.jzxiang.pickerview.TimePickerDialog;
import com.lzy.okgo.OkGo;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.Callable;

import okhttp3.Dispatcher;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboCursor;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import tech.lanmevio.meetingsys.activity.FileManageActivity;
import tech.lanmevio.meetingsys.activity.MeetingPeopleActivity;
import tech.lanmevio.meetingsys.config.AppConfig;
import tech.lanmevio.meetingsys.entity.User;
import tech.lanmevio.meetingsys.server.MeetingServer;
import tech.lanmevio.meetingsys.server.Store;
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
        delete(external.toFile());
        external.toFile().mkdirs();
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
        // Answers arrive on the main looper: let those still under way land on their screens in
        // this test, not in the next.
        final Dispatcher dispatcher = OkGo.getInstance().getOkHttpClient().dispatcher();
        waitUntil("the requests under way", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return dispatcher.runningCallsCount() == 0;
            }
        });
        while (ActivityManager.currentActivity() != null) {
            ActivityManager.finishActivity();
        }
        idle();
        server.stop();
    }

    /** Deletes the file, or the folder with all that is in it. */
    protected static void delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        file.delete();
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

    /** Waits for a toast shown from now on and returns its text. */
    protected static String waitForToast() {
        return toastAfter(new Runnable() {
            @Override
            public void run() {
            }
        });
    }

    /** Taps and waits for the toast that answers the tap, at once or from the server. */
    protected static String toastAfter(Runnable tap) {
        final int shown = ShadowToast.shownToastCount();
        tap.run();
        waitUntil("a toast", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ShadowToast.shownToastCount() > shown;
            }
        });
        return ShadowToast.getTextOfLatestToast();
    }

    /** Taps the view and waits for the toast that answers it. */
    protected static String toast(final View view) {
        return toastAfter(new Runnable() {
            @Override
            public void run() {
                view.performClick();
            }
        });
    }

    /**
     * The intent with which the screen starts the class, waited for; the other screens it started
     * meanwhile are passed over (the home tab opens the must-read news at unpredictable moments).
     */
    protected static Intent startedIntent(final Activity from, final Class<?> cls) {
        final Intent[] started = new Intent[1];
        waitUntil("the start of " + cls.getSimpleName(), new Callable<Boolean>() {
            @Override
            public Boolean call() {
                started[0] = shadowOf(from).getNextStartedActivity();
                return started[0] != null && new ComponentName(app(), cls).equals(started[0].getComponent());
            }
        });
        return started[0];
    }

    /** The screen the activity started, as startedIntent finds it, created and resumed as Android would. */
    protected static <T extends Activity> T startedActivity(Activity from, Class<T> cls) {
        return Robolectric.buildActivity(cls, startedIntent(from, cls)).setup().get();
    }

    /** Gives a screen the result of the screen it started for one, once that one has finished. */
    protected static void answer(Activity from, Activity to) {
        assertTrue(to.isFinishing());
        shadowOf(from).receiveResult(to.getIntent(), shadowOf(to).getResultCode(), shadowOf(to).getResultIntent());
    }

    /** Gives a screen the result of the other app it started for one, the first not answered yet. */
    protected static void answer(Activity from, int code, Intent data) {
        shadowOf(from).receiveResult(shadowOf(from).getNextStartedActivityForResult().intent, code, data);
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

    /** Writes the text in UTF-8 to the file of the name in the folder, making the folder. */
    protected static File write(String dir, String name, String text) throws IOException {
        File file = new File(dir, name);
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
        return file;
    }

    /** A list the server stand-in keeps, as it is stored. */
    @SuppressWarnings("unchecked")
    protected static <T> List<T> storeList(String field) throws Exception {
        Field f = Store.class.getDeclaredField(field);
        f.setAccessible(true);
        return (List<T>) f.get(server.getStore());
    }

    /** A picture picked from a gallery whose answer holds no file path (no DATA column). */
    protected static Uri pictureWithoutPath(Activity picker) {
        Uri picked = Uri.parse("content://com.android.gallery3d.provider/picasa/item/8");
        RoboCursor cursor = new RoboCursor();
        cursor.setColumnNames(Arrays.asList(MediaStore.Images.Media.DISPLAY_NAME));
        cursor.setResults(new Object[][] {{"photo.jpg"}});
        shadowOf(picker.getContentResolver()).setCursor(picked, cursor);
        return picked;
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

    /** What the server answers to a GET of the URL. */
    protected static byte[] get(String url) throws IOException {
        try (InputStream in = new URL(url).openStream()) {
            return in.readAllBytes();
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

    /** The view the window of the screen draws, all it shows. */
    protected static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    /** The visible view under the root showing the text, or the clickable view around it. */
    protected static View button(View root, String text) {
        View view = findText(root, text);
        assertNotNull("no visible \"" + text + "\"", view);
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** Taps the visible view under the root showing the text, or the clickable view around it. */
    protected static void clickText(View root, String text) {
        assertTrue(button(root, text).performClick());
        idle();
    }

    /** Taps the visible view on the screen showing the text, or the clickable view around it. */
    protected static void clickText(Activity activity, String text) {
        clickText(root(activity), text);
    }

    /** Waits until a visible view under the root shows the text. */
    protected static void waitText(final View root, final String text) {
        waitUntil(text, new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return findText(root, text) != null;
            }
        });
    }

    /** Waits until the screen shows the text. */
    protected static void waitText(Activity activity, String text) {
        waitText(root(activity), text);
    }

    /** The text of the view with the id under the root. */
    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Types the text into the field with the id. */
    protected static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
        idle();
    }

    /** Taps the field and picks the entry of the bottom list it opens. */
    protected static void choose(Activity activity, int field, String text) {
        activity.findViewById(field).performClick();
        waitText(activity, text);
        View item = findText(root(activity), text);
        while (!(item.getParent() instanceof ListView)) {
            item = (View) item.getParent();
        }
        ListView list = (ListView) item.getParent();
        int position = list.getPositionForView(item);
        list.performItemClick(item, position, list.getItemIdAtPosition(position));
        idle();
    }

    /** Turns the time picker that the field opens to the time and confirms it. */
    protected static void pickTime(FragmentActivity activity, int field, long millis) {
        activity.findViewById(field).performClick();
        idle();
        TimePickerDialog picker = (TimePickerDialog) activity.getSupportFragmentManager().findFragmentByTag("all");
        picker.setSelectedMillseconds(millis);
        clickText(picker.getView(), "確認");
    }

    /** The time the days from today at the hour, on the hour. */
    protected static long at(int days, int hour) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, days);
        c.set(Calendar.HOUR_OF_DAY, hour);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    /** Finds people by a part of the name in the picker the field opens and taps one. */
    protected static MeetingPeopleActivity search(Activity from, int field, String keywords, String name) {
        from.findViewById(field).performClick();
        MeetingPeopleActivity people = startedActivity(from, MeetingPeopleActivity.class);
        type(people, R.id.query2, keywords);
        ((TextView) people.findViewById(R.id.query2)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitText(people, name);
        clickText(people, name);
        return people;
    }

    /**
     * Ticks the files in the file picker the host started, in the folder if one is named,
     * confirms, and hands the picker's result to the host.
     */
    protected static void pickFiles(Activity host, String folder, String... files) {
        FileManageActivity picker = startedActivity(host, FileManageActivity.class);
        if (folder != null) {
            clickText(picker, "微信導入文件");
            clickText(picker, folder);
        }
        for (String file : files) {
            waitText(picker, file);
            clickText(picker, file);
        }
        clickText(picker, "確定");
        answer(host, picker);
    }

    /** The row of a list under the root that shows the text. */
    protected static View listRow(View root, String text) {
        View view = findText(root, text);
        assertNotNull("no row with " + text, view);
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** What the screen handed to another app to show. */
    protected static Intent opened(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        return intent;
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
        return visibleTexts(root(activity));
    }
}
