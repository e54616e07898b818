package tech.lanmevio.meetingsys.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import tech.lanmevio.meetingsys.MyApplication;
import tech.lanmevio.meetingsys.R;
import tech.lanmevio.meetingsys.config.AppConfig;
import tech.lanmevio.meetingsys.config.InterfaceConfig;

/**
 * Text, date, label and device-state helpers shared by the screens.
 */
public class StringUtils {

    /**
     * Meeting type labels; the type code is the index + 1.
     */
    private static final String[] MEETING_TYPES = {"會議", "見客", "驗證", "顧問會議"};

    private static final long DAY = 24L * 60 * 60 * 1000;

    public static boolean isEmpty(CharSequence text) {
        return TextUtils.isEmpty(text);
    }

    public static int dp2px(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }

    public static String formatTime(String pattern, long millis) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(millis));
    }

    /**
     * Turns a server path into a full URL. Full http(s) URLs and empty values come back as given.
     */
    public static String getImageUrl(String path) {
        if (isEmpty(path) || path.startsWith("http://") || path.startsWith("https://")) {
            return path;
        }
        String base = InterfaceConfig.BASE_URL;
        if (base.endsWith("/")) {
            base = base.substring(0, base.length() - 1);
        }
        return path.startsWith("/") ? base + path : base + "/" + path;
    }

    /**
     * True when the GPS or the network location provider is on.
     */
    public static boolean isOpenGPS(Context context) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (manager == null) {
            return false;
        }
        return manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }

    /**
     * True when the active network is a connected Wi-Fi network.
     */
    public static boolean isWiFi(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    /**
     * The MAC address (BSSID) of the access point the phone is connected to, or "" if none.
     */
    public static String getConnectedMac() {
        WifiManager manager = (WifiManager) MyApplication.getContext().getApplicationContext()
                .getSystemService(Context.WIFI_SERVICE);
        if (manager == null) {
            return "";
        }
        WifiInfo info = manager.getConnectionInfo();
        if (info == null || info.getBSSID() == null) {
            return "";
        }
        return info.getBSSID();
    }

    /**
     * Compares a "yyyy-MM-dd HH:mm" text with a time, to the minute: 1 if the text is later, 0 if
     * the same minute, -1 if earlier.
     */
    public static int timeCompay(String time, long millis) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        long text;
        long other;
        try {
            text = format.parse(time).getTime();
            other = format.parse(format.format(new Date(millis))).getTime();
        } catch (ParseException e) {
            return -1;
        }
        if (text > other) {
            return 1;
        } else if (text == other) {
            return 0;
        }
        return -1;
    }

    /**
     * Parses the text with the pattern; a text that does not parse gives the current time.
     */
    public static long getLongTimeToYMD(String pattern, String text) {
        try {
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(text).getTime();
        } catch (ParseException e) {
            return System.currentTimeMillis();
        }
    }

    /**
     * True if the time is more than 21 days from now.
     */
    public static boolean compayDate21(long millis) {
        return millis - System.currentTimeMillis() > 21 * DAY;
    }

    /**
     * Activity type label (R.array.activi_type) back to its code, 0 if unknown.
     */
    public static int getActypeToint(String label) {
        String[] types = MyApplication.getContext().getResources().getStringArray(R.array.activi_type);
        for (int i = 0; i < types.length; i++) {
            if (types[i].equals(label)) {
                return i + 1;
            }
        }
        return 0;
    }

    /**
     * Label of an activity's type code, from R.array.activi_type.
     */
    public static String getActivityType(int actType) {
        String[] types = MyApplication.getContext().getResources().getStringArray(R.array.activi_type);
        if (actType >= 1 && actType <= types.length) {
            return types[actType - 1];
        }
        return "";
    }

    public static String getMeetingType(int type) {
        if (type >= 1 && type <= MEETING_TYPES.length) {
            return MEETING_TYPES[type - 1];
        }
        return "";
    }

    /**
     * Meeting type label back to its code, 0 if unknown.
     */
    public static int getMeetingTypeToint(String label) {
        for (int i = 0; i < MEETING_TYPES.length; i++) {
            if (MEETING_TYPES[i].equals(label)) {
                return i + 1;
            }
        }
        return 0;
    }

    /**
     * Labels of the meeting types the user may book; empty while the list is not known.
     */
    public static List<String> getMettingTypes(List<Integer> types) {
        List<String> labels = new ArrayList<>();
        if (types == null) {
            return labels;
        }
        for (Integer type : types) {
            if (type != null && !isEmpty(getMeetingType(type))) {
                labels.add(getMeetingType(type));
            }
        }
        return labels;
    }

    /**
     * Meeting status: 0 pending, 1 accepted, 2 ended, 3 updated, 4 cancelled, 5 rejected,
     * 99 refreshed.
     */
    public static String getMeetingState(int mtStatus) {
        switch (mtStatus) {
            case 0:
                return "待開始";
            case 1:
                return "已接受";
            case 2:
                return "已結束";
            case 3:
                return "已更新";
            case 4:
                return "已取消";
            case 5:
                return "已拒絕";
            case 99:
                return "已刷新";
        }
        return "";
    }

    /**
     * Leave type label from its code (R.array.metting_leave position + 1).
     */
    public static String getLeaveType(String code) {
        int type;
        try {
            type = Integer.parseInt(code);
        } catch (NumberFormatException e) {
            return "";
        }
        String[] types = MyApplication.getContext().getResources().getStringArray(R.array.metting_leave);
        if (type >= 1 && type <= types.length) {
            return types[type - 1];
        }
        return "";
    }

    /**
     * Leave status: "0" pending, "1" approved, "2" rejected.
     */
    public static String getLeaveState(String status) {
        if ("0".equals(status)) {
            return "請假審核中";
        } else if ("1".equals(status)) {
            return "請假已通過";
        } else if ("2".equals(status)) {
            return "請假已駁回";
        }
        return "";
    }

    /**
     * Meeting reminder title: 1 invitation, 2 reminder, 3 change, 4 cancel, 5 leave request,
     * 6 leave approved, 7 leave rejected.
     */
    public static String getMeetingMsgType(int remindType) {
        switch (remindType) {
            case 1:
                return "會議邀請";
            case 2:
                return "會議提醒";
            case 3:
                return "會議變更";
            case 4:
                return "會議取消";
            case 5:
                return "請假申請";
            case 6:
                return "請假已通過";
            case 7:
                return "請假已駁回";
        }
        return "會議消息";
    }

    public static int getMeetingMsgIcon(int remindType) {
        switch (remindType) {
            case 1:
                return R.drawable.ic_msg_invite;
            case 2:
                return R.drawable.ic_msg_remind;
            case 3:
                return R.drawable.ic_msg_change;
            case 4:
                return R.drawable.ic_msg_cancel;
            case 5:
                return R.drawable.ic_msg_leave_apply;
            case 6:
                return R.drawable.ic_msg_leave_pass;
            case 7:
                return R.drawable.ic_msg_leave_reject;
        }
        return R.drawable.ic_msg_other;
    }

    /**
     * Activity reminder title: 1 invitation, 2 change, 3 sign-up, 4 cancel.
     */
    public static String getActMsgType(int remindType) {
        switch (remindType) {
            case 1:
                return "活動邀請";
            case 2:
                return "活動變更";
            case 3:
                return "活動報名";
            case 4:
                return "活動取消";
        }
        return "活動消息";
    }

    public static int getActMsgIcon(int remindType) {
        switch (remindType) {
            case 1:
                return R.drawable.ic_msg_invite;
            case 2:
                return R.drawable.ic_msg_change;
            case 3:
                return R.drawable.ic_msg_enter;
            case 4:
                return R.drawable.ic_msg_cancel;
        }
        return R.drawable.ic_msg_other;
    }

    /**
     * Time slots "HH:mm-HH:mm" of a day from 09:00 to 18:00: half an hour for type 3, an hour for
     * type 4. On today's date only the slots not yet started are given.
     */
    public static List<String> getTimeArray(String date, boolean isType3) {
        int step = isType3 ? 30 : 60;
        long dayStart = -1;
        try {
            dayStart = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(date).getTime();
        } catch (ParseException e) {
            // no date picked: every slot
        }
        long now = System.currentTimeMillis();
        List<String> slots = new ArrayList<>();
        for (int minute = 9 * 60; minute + step <= 18 * 60; minute += step) {
            if (dayStart >= 0 && dayStart + minute * 60 * 1000L <= now) {
                continue;
            }
            slots.add(hourMinute(minute) + "-" + hourMinute(minute + step));
        }
        return slots;
    }

    private static String hourMinute(int minute) {
        return String.format(Locale.CHINA, "%02d:%02d", minute / 60, minute % 60);
    }

    /**
     * Writes the bitmap as a PNG into AppConfig.QR; true when written.
     */
    public static boolean saveQr(Bitmap bitmap) {
        if (bitmap == null) {
            return false;
        }
        File dir = new File(AppConfig.QR);
        if (!dir.exists() && !dir.mkdirs()) {
            return false;
        }
        File file = new File(dir, "qr_" + System.currentTimeMillis() + ".png");
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            return bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            return false;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    // nothing more to do
                }
            }
        }
    }

    /**
     * Joins the texts with commas.
     */
    public static String listToString(List<String> list) {
        if (list == null) {
            return "";
        }
        return TextUtils.join(",", list);
    }

    /**
     * The month before a "yyyy-MM" text, in the same format.
     */
    public static String getBeforeMonth(String month) {
        return addMonth(month, -1);
    }

    /**
     * The month after a "yyyy-MM" text, in the same format.
     */
    public static String getAfterMonth(String month) {
        return addMonth(month, 1);
    }

    private static String addMonth(String month, int amount) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM", Locale.CHINA);
        Calendar calendar = Calendar.getInstance();
        try {
            calendar.setTime(format.parse(month));
        } catch (ParseException e) {
            return month;
        }
        calendar.add(Calendar.MONTH, amount);
        return format.format(calendar.getTime());
    }
}
