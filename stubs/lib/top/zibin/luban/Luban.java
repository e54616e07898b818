/*
 * Compresses one image file on a new thread and posts each listener call to the main thread. Files
 * over the ignoreBy size are downsampled and saved as a JPEG at a fixed quality of 80.
 */
package top.zibin.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Stand-in for the Luban image compressor: a file above the ignoreBy size is decoded, scaled
 * down and written as a JPEG to the cache dir, off the main thread.
 */
public final class Luban {

    private static final int MAX_SIDE = 1280;
    private static final int QUALITY = 80;

    private Luban() {
    }

    public static Builder with(Context context) {
        return new Builder(context);
    }

    public static class Builder {
        private final Context context;
        private final Handler mainHandler = new Handler(Looper.getMainLooper());
        private String path;
        private int ignoreBy = 100;
        private OnCompressListener listener;

        Builder(Context context) {
            this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }

        public Builder load(String path) {
            // A later load replaces the path here, whereas Luban collects every loaded source and
            // compresses each in turn.
            this.path = path;
            return this;
        }

        /** Files of at most this many KB are returned as they are. */
        public Builder ignoreBy(int kb) {
            this.ignoreBy = kb;
            return this;
        }

        public Builder setCompressListener(OnCompressListener listener) {
            this.listener = listener;
            return this;
        }

        public void launch() {
            final OnCompressListener l = listener;
            final String source = path;
            final long limit = ignoreBy * 1024L;
            final File cacheDir = context.getCacheDir();
            if (l != null) {
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    l.onStart();
                } else {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            l.onStart();
                        }
                    });
                }
            }
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        final File result = compress(source, limit, cacheDir);
                        if (l != null) {
                            mainHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    l.onSuccess(result);
                                }
                            });
                        }
                    } catch (final Throwable e) {
                        if (l != null) {
                            mainHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    l.onError(e);
                                }
                            });
                        }
                    }
                }
            }, "luban").start();
        }
    }

    private static File compress(String path, long limit, File cacheDir) throws IOException {
        if (path == null) {
            throw new IOException("no image path");
        }
        File source = new File(path);
        if (!source.isFile()) {
            throw new IOException("image not found: " + path);
        }
        if (source.length() <= limit) {
            return source;
        }
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        decode(source, bounds);
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            throw new IOException("not an image: " + path);
        }
        int sample = 1;
        // The sample doubles until the longer side is at most 1280, e.g. 4000x3000 gives 4 (4000/4
        // = 1000), rather than following Luban's own ratio-based size rule.
        while (Math.max(bounds.outWidth, bounds.outHeight) / sample > MAX_SIDE) {
            sample *= 2;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        Bitmap bitmap = decode(source, options);
        if (bitmap == null) {
            throw new IOException("cannot decode: " + path);
        }
        File dir = new File(cacheDir, "luban");
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        File target = new File(dir, System.currentTimeMillis() + "_" + source.getName().replaceAll("\\.[^.]*$", "") + ".jpg");
        OutputStream out = new FileOutputStream(target);
        try {
            bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, out);
        } finally {
            out.close();
            bitmap.recycle();
        }
        return target;
    }

    private static Bitmap decode(File file, BitmapFactory.Options options) throws IOException {
        InputStream in = new BufferedInputStream(new FileInputStream(file));
        try {
            return BitmapFactory.decodeStream(in, null, options);
        } finally {
            in.close();
        }
    }
}
