/*
 * Keeps one builder and the start offset of the last append. setForegroundColor spans from that
 * offset to the end, and create returns the builder itself, so later appends still show in the
 * returned text.
 */
package tech.lanmevio.meetingsys.utils;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

/**
 * Builds styled text piece by piece; a style applies to the piece appended last.
 */
public class SpanUtils {

    private final SpannableStringBuilder builder = new SpannableStringBuilder();
    private int start;

    public SpanUtils append(CharSequence text) {
        start = builder.length();
        builder.append(text);
        return this;
    }

    public SpanUtils setForegroundColor(int color) {
        // Exclusive ends keep text appended later uncolored; append("a").append("bc") followed by
        // red colors offsets 1 to 3, which is "bc" only.
        builder.setSpan(new ForegroundColorSpan(color), start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return this;
    }

    public CharSequence create() {
        return builder;
    }
}
