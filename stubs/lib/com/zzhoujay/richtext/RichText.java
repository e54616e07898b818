package com.zzhoujay.richtext;

import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.widget.TextView;

import java.io.File;

/**
 * Stand-in for RichText: shows HTML in a TextView through Html.fromHtml, at once and without
 * loading images.
 */
public final class RichText {

    private final String source;

    private RichText(String source) {
        this.source = source;
    }

    /** Creates the cache folder under the app's cache dir. */
    public static void initCacheDir(Context context) {
        File dir = new File(context.getCacheDir(), "richText");
        if (!dir.isDirectory()) {
            dir.mkdirs();
        }
    }

    public static RichText from(String html) {
        return new RichText(html);
    }

    /** Ties the work of into() to the tag for clear(tag); this stand-in keeps no work. */
    public RichText bind(Object tag) {
        return this;
    }

    public void into(TextView textView) {
        String html = source != null ? source : "";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            textView.setText(Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY));
        } else {
            textView.setText(Html.fromHtml(html));
        }
    }

    /** into() fills the view at once and keeps nothing, so no work is left to release for the tag. */
    public static void clear(Object tag) {
    }
}
