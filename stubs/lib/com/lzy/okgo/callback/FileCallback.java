package com.lzy.okgo.callback;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Progress;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.util.List;

import okhttp3.ResponseBody;

/**
 * Stand-in for OkGo 3's FileCallback: streams the body into destFileDir/destFileName and posts
 * downloadProgress to the main thread while writing. With no name, the name comes from the
 * Content-Disposition header or the URL's last path segment.
 */
public abstract class FileCallback extends AbsCallback<File> {

    private final String destFileDir;
    private final String destFileName;

    public FileCallback(String destFileDir, String destFileName) {
        this.destFileDir = destFileDir;
        this.destFileName = destFileName;
    }

    @Override
    public File convertResponse(okhttp3.Response response) throws Throwable {
        String name = destFileName;
        if (name == null || name.isEmpty()) {
            name = fileName(response);
        }
        // A null or empty destFileDir gets no default folder here, so it fails; OkGo 3's file
        // converter falls back to a download folder on external storage.
        File dir = new File(destFileDir);
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        File file = new File(dir, name);
        ResponseBody body = response.body();
        long total = body.contentLength();
        long current = 0;
        long lastPost = System.nanoTime();
        InputStream in = body.byteStream();
        OutputStream out = new FileOutputStream(file);
        try {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
                current += n;
                long now = System.nanoTime();
                // Progress is posted at most every 100 ms here, while OkGo 3 refreshes every 300
                // ms.
                if (now - lastPost >= 100000000L) {
                    lastPost = now;
                    post(file, current, total, Progress.LOADING);
                }
            }
        } finally {
            out.close();
            in.close();
        }
        post(file, current, current, Progress.FINISH);
        return file;
    }

    private void post(File file, long current, long total, int status) {
        final Progress progress = new Progress();
        progress.fileName = file.getName();
        progress.filePath = file.getAbsolutePath();
        progress.currentSize = current;
        progress.totalSize = total;
        progress.fraction = status == Progress.FINISH ? 1 : total > 0 ? (float) current / total : 0;
        progress.status = status;
        OkGo.getInstance().getDelivery().post(new Runnable() {
            @Override
            public void run() {
                downloadProgress(progress);
            }
        });
    }

    /** The file name the server gives in Content-Disposition, else the URL's last path segment. */
    public static String fileName(okhttp3.Response response) throws IOException {
        String name = null;
        String disposition = response.header("Content-Disposition");
        if (disposition != null) {
            for (String part : disposition.split(";")) {
                part = part.trim();
                if (part.toLowerCase().startsWith("filename*=")) {
                    String value = part.substring(10);
                    int quote = value.indexOf("''");
                    name = URLDecoder.decode(quote >= 0 ? value.substring(quote + 2) : value, "UTF-8");
                    break;
                }
                if (part.toLowerCase().startsWith("filename=")) {
                    name = part.substring(9).replace("\"", "");
                }
            }
        }
        if (name == null || name.isEmpty()) {
            List<String> segments = response.request().url().pathSegments();
            name = segments.get(segments.size() - 1);
        }
        name = new File(name).getName();
        if (name.isEmpty()) {
            name = "download";
        }
        return name;
    }
}
