/*
 * Holds global app state: a lazily loaded current user and external-storage folder paths. The
 * paths are fixed once, when the class is first loaded. The cached user stays in memory until
 * clear() resets it.
 */
package tech.lanmevio.meetingsys.config;

import android.os.Environment;

import com.baoyz.treasure.Treasure;

import tech.lanmevio.meetingsys.MyApplication;
import tech.lanmevio.meetingsys.entity.User;
import tech.lanmevio.meetingsys.utils.AppSharePreferences;

public class AppConfig {
    public static User user;
    public static String BASE_SD_URL = Environment.getExternalStorageDirectory().getAbsolutePath() + "/teachMetting";
    public static String QR = Environment.getExternalStorageDirectory().getAbsolutePath() + "/teachMetting/qr/";
    public static String ACF = Environment.getExternalStorageDirectory().getAbsolutePath() + "/teachMetting/af/";
    public static String MEF = Environment.getExternalStorageDirectory().getAbsolutePath() + "/teachMetting/mf/";
    /**
     * A format pattern; String.format fills %s with a folder name under BASE_SD_URL.
     */
    public static String Document_SD = AppConfig.BASE_SD_URL + "/%s/resfile/";
    public static String WEIXIN_PATH = Environment.getExternalStorageDirectory().getAbsolutePath() + "/tencent/MicroMsg/Download";
    public static String APP_VER = "";

    public static User getUser() {
        if (user == null) {
            // Loaded from the Treasure-backed AppSharePreferences on first access, then reused; a
            // null result is fetched again on the next call.
            user = Treasure.get(MyApplication.getContext(), AppSharePreferences.class).getUser();
        }
        return user;
    }

    public static void clear() {
        // Only drops the in-memory copy, so the next getUser reads the stored value again.
        user = null;
    }
}
