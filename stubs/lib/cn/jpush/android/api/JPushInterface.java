package cn.jpush.android.api;

import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * Plain stand-in for the JPush host service: a device id made once per install and kept in
 * SharedPreferences, a registration id given when the service is started, and the clearing of
 * this app's notifications.
 */
public final class JPushInterface {

    /** Broadcast to the app, in its package's category, when the user taps one of its notifications. */
    public static final String ACTION_NOTIFICATION_OPENED = "cn.jpush.android.intent.NOTIFICATION_OPENED";

    private static final String PREFS = "jpush";
    private static final String KEY_UDID = "udid";
    private static final String KEY_REGISTRATION_ID = "registration_id";

    private JPushInterface() {
    }

    /** Starts the service: registers this install once. */
    public static void init(Context context) {
        id(context, KEY_REGISTRATION_ID, true);
    }

    /** The registration id, or "" while init has not been called on this install. */
    public static String getRegistrationID(Context context) {
        return id(context, KEY_REGISTRATION_ID, false);
    }

    /** The device id of this install; the same on every call. */
    public static String getUdid(Context context) {
        return id(context, KEY_UDID, true);
    }

    public static void clearAllNotifications(Context context) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager != null) {
            manager.cancelAll();
        }
    }

    private static synchronized String id(Context context, String key, boolean create) {
        SharedPreferences sp = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String id = sp.getString(key, null);
        if (id == null) {
            if (!create) {
                return "";
            }
            id = UUID.randomUUID().toString().replace("-", "");
            sp.edit().putString(key, id).commit();
        }
        return id;
    }
}
