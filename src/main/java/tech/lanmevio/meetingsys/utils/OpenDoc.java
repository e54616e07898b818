/*
 * Hands a local file to another app. openFile wraps the file in a content URI from the app's
 * FileProvider, sets the MIME type that getMIMEType finds in a fixed extension table, and shows a
 * toast when no app takes it.
 */
package tech.lanmevio.meetingsys.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.content.FileProvider;
import android.widget.Toast;

import java.io.File;
import java.util.Locale;

/**
 * Opens a local file in another app chosen by the file's MIME type.
 */
public class OpenDoc {

    /**
     * Extensions are lowercase and without the dot; the first matching entry wins.
     */
    private static final String[][] MIME_TYPES = {
            {"doc", "application/msword"},
            {"docx", "application/vnd.openxmlformats-officedocument.wordprocessingml.document"},
            {"xls", "application/vnd.ms-excel"},
            {"xlsx", "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"},
            {"ppt", "application/vnd.ms-powerpoint"},
            {"pptx", "application/vnd.openxmlformats-officedocument.presentationml.presentation"},
            {"pdf", "application/pdf"},
            {"txt", "text/plain"},
            {"zip", "application/zip"},
            {"rar", "application/x-rar-compressed"},
            {"png", "image/png"},
            {"jpg", "image/jpeg"},
            {"jpeg", "image/jpeg"},
            {"gif", "image/gif"},
            {"bmp", "image/bmp"},
            {"mp4", "video/mp4"},
            {"3gp", "video/3gpp"},
            {"avi", "video/x-msvideo"},
            {"mov", "video/quicktime"},
    };

    public static void openFile(Context context, File file) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // NEW_TASK lets a non-activity context start the viewer; the read grant lets the receiving
        // app open the content URI.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // Other apps read the file through the app's FileProvider.
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
        intent.setDataAndType(uri, getMIMEType(file));
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, "沒有可以打開此文件的應用", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The MIME type for the file's extension, or the wildcard type when it is not known.
     */
    public static String getMIMEType(File file) {
        // Locale.US keeps lowercasing independent of the device locale; "Report.DOCX" gives "docx"
        // and so the Word type.
        String ext = FileUtils.getFileExtension(file).toLowerCase(Locale.US);
        for (String[] type : MIME_TYPES) {
            if (type[0].equals(ext)) {
                return type[1];
            }
        }
        // A file with no dot in its name also lands here.
        return "*/*";
    }
}
