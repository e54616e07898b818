/*
 * Tests sign-in by scanning a meeting's QR code from the home screen, which needs Wi-Fi and
 * location before the scanner opens. Each test sets Robolectric's connectivity, Wi-Fi and location
 * shadows, opens the home screen of a user stored on the test server, and calls scan, which taps
 * the scan action and feeds a picture to the scanner's fragment. A simulated GPS fix then
 * completes the sign-in, and the outcome is read from the latest toast and from the sign-ins the
 * server's store recorded.
 */
package tech.lanmevio.meetingsys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.view.View;

import com.xuexiang.xqrcode.XQRCode;
import com.xuexiang.xqrcode.ui.CaptureFragment;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWifiInfo;

import tech.lanmevio.meetingsys.activity.SignInActivity;
import tech.lanmevio.meetingsys.entity.User;
import tech.lanmevio.meetingsys.server.Store;

public class SignInTest extends AppTestBase {

    /**
     * Shown when Wi-Fi or location is missing; both cases in the test expect this same text.
     */
    private static final String TOLD = "簽到需要你打開手機定位和連接會議室WIFI，請確定是否連接和打開！";

    /** Connects the phone to the Wi-Fi network of the given access point. */
    private static void connectWifi(String bssid) {
        ConnectivityManager cm = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Marks the active network as a connected Wi-Fi one; the BSSID set next is what the
        // sign-in records as mac.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setBSSID(bssid);
        shadowOf((WifiManager) app().getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(info);
    }

    /** The home screen of a user who has already confirmed the news to be read by force. */
    private static MainActivity home(String name) {
        User user = storeUser(name, "123456");
        // Confirming news id 2 on the server for this user before the home screen is built.
        post("/api/home/alreadyRead", "token=" + encode(user.getToken()) + "&id=2");
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static LocationManager locationManager() {
        return (LocationManager) app().getSystemService(Context.LOCATION_SERVICE);
    }

    private static Bitmap qrPicture(String text) {
        return XQRCode.createQRCodeWithLogo(text,
                BitmapFactory.decodeResource(app().getResources(), R.drawable.ic_launcher));
    }

    /** Taps the scan action; the scanning screen, if one opens, is shown the picture. */
    private static void scan(MainActivity main, Bitmap picture) {
        // The action is found by its tag, main.scan, in the window's view tree; performClick
        // returning true shows it had a listener.
        View action = root(main).findViewWithTag(main.scan);
        assertTrue(action.performClick());
        idle();
        // With no picture the caller expects no scanning screen, so the helper stops after letting
        // the click's effects run.
        if (picture == null) {
            return;
        }
        SignInActivity signIn = startedActivity(main, SignInActivity.class);
        assertTrue(visibleTexts(signIn).contains("掃一掃簽到"));
        CaptureFragment capture = (CaptureFragment) signIn.getSupportFragmentManager().findFragmentById(R.id.qrcontent);
        // The picture goes straight to the fragment's frame analysis instead of a camera, and
        // answer is then called with both screens.
        capture.analyzeFrame(picture);
        answer(main, signIn);
    }

    private static void fix(double latitude, double longitude) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setTime(System.currentTimeMillis());
        // Called after scan in the tests, so the app is already waiting for a position when the
        // fix arrives.
        shadowOf(locationManager()).simulateLocation(location);
    }

    @Test
    public void scanningTheMeetingsCodeInTheRoomSignsIn() {
        connectWifi("aa:bb:cc:dd:ee:01");
        MainActivity main = home("alice");
        scan(main, qrPicture("meeting#1"));
        fix(22.2819, 114.1556);
        // meeting#1 is recorded as kind meeting and target 1, with the coordinates kept as
        // strings.
        assertEquals("簽到成功", waitForToast());

        assertEquals(1, server.getStore().getSignIns().size());
        Store.SignIn s = server.getStore().getSignIns().get(0);
        assertEquals(server.getStore().userByName("alice").id, s.userId);
        assertEquals("meeting", s.kind);
        assertEquals(1, s.targetId);
        assertEquals("aa:bb:cc:dd:ee:01", s.mac);
        assertEquals("114.1556", s.longitude);
        assertEquals("22.2819", s.latitude);

        // The same code again is refused and not recorded twice.
        scan(main, qrPicture("meeting#1"));
        fix(22.2819, 114.1556);
        // A second scan of the same code is refused and leaves a single record.
        assertEquals("您已簽到，無需重複簽到", waitForToast());
        assertEquals(1, server.getStore().getSignIns().size());
    }

    @Test
    public void withoutWifiOrLocationNothingIsScanned() {
        MainActivity main = home("alice");
        scan(main, null);
        // Without Wi-Fi the toast is shown and no scanner is started.
        assertEquals(TOLD, ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());

        connectWifi("aa:bb:cc:dd:ee:01");
        // Wi-Fi alone is not enough; location must be on too.
        shadowOf(locationManager()).setLocationEnabled(false);
        scan(main, null);
        assertEquals(TOLD, ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void aPictureWithoutACodeOrNoFixSendsNothing() {
        connectWifi("aa:bb:cc:dd:ee:01");
        MainActivity main = home("alice");
        Bitmap blank = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        blank.eraseColor(Color.WHITE);
        scan(main, blank);
        // A blank white picture yields the decode failure toast.
        assertEquals("解析二维码失败", ShadowToast.getTextOfLatestToast());

        // A code is read but the phone gets no position.
        scan(main, qrPicture("meeting#1"));
        // Advancing the main looper's clock 31 seconds with no fix gives the location failure
        // toast, and nothing reaches the server.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        assertEquals("定位失敗請重試", ShadowToast.getTextOfLatestToast());
        assertTrue(server.getStore().getSignIns().isEmpty());
    }
}
