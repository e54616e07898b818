/*
 * Keeps one Progress record per task and runs it on the OkDownload pool. Unlike OkServer 2's
 * DownloadTask, it has no priority setting, and listeners can be unregistered only by tag, not by
 * listener.
 */
package com.lzy.okserver.download;

import android.os.Handler;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.db.DownloadManager;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.request.base.Request;
import com.lzy.okserver.OkDownload;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Stand-in for OkServer 2's DownloadTask: downloads one request into folder/fileName on the
 * OkDownload pool, keeping its Progress record in DownloadManager. start() goes WAITING, then
 * LOADING; pause() cancels; a new start resumes with a Range from the bytes already on disk;
 * the end is FINISH or ERROR. Listeners are called on the main thread.
 */
public class DownloadTask {

    private static final int START = 0;
    private static final int PROGRESS = 1;
    private static final int ERROR = 2;
    private static final int FINISH = 3;
    private static final int REMOVE = 4;

    public Progress progress;
    public Map<Object, DownloadListener> listeners = new LinkedHashMap<>();

    private final Handler delivery = OkGo.getInstance().getDelivery();
    /** The token of the run in progress, null when none runs. */
    private volatile Object runToken;
    private volatile Call call;
    private boolean removed;

    public DownloadTask(String tag, Request<File, ? extends Request> request) {
        progress = new Progress();
        progress.tag = tag;
        progress.url = request.getUrl();
        progress.folder = OkDownload.getInstance().getFolder();
        progress.request = request;
    }

    /** A task of a stored record; one left waiting or loading by an earlier process is paused. */
    public DownloadTask(Progress progress) {
        this.progress = progress;
        if (progress.status == Progress.WAITING || progress.status == Progress.LOADING) {
            progress.status = Progress.PAUSE;
        }
    }

    public DownloadTask extra1(Serializable extra1) {
        progress.extra1 = extra1;
        return this;
    }

    public DownloadTask extra2(Serializable extra2) {
        progress.extra2 = extra2;
        return this;
    }

    public DownloadTask fileName(String fileName) {
        progress.fileName = fileName;
        return this;
    }

    public DownloadTask folder(String folder) {
        progress.folder = folder;
        return this;
    }

    public DownloadTask save() {
        persist();
        return this;
    }

    public DownloadTask register(DownloadListener listener) {
        if (listener != null) {
            listeners.put(listener.tag, listener);
        }
        return this;
    }

    public void unRegister(String tag) {
        listeners.remove(tag);
    }

    /**
     * OkServer 2 throws IllegalStateException when start() comes before save(). Here start() works
     * without it, and the first persist() below writes the record.
     */
    public DownloadTask start() {
        final Object id = new Object();
        synchronized (this) {
            int status = progress.status;
            // Starting a finished task returns silently here. OkServer 2 instead posts onFinish
            // again if the file still has the recorded size, and onError otherwise.
            if (status == Progress.WAITING || status == Progress.LOADING || status == Progress.FINISH) {
                return this;
            }
            progress.status = Progress.WAITING;
            progress.exception = null;
            runToken = id;
        }
        persist();
        post(START, null);
        post(PROGRESS, null);
        OkDownload.getInstance().getThreadPool().execute(new Runnable() {
            @Override
            public void run() {
                download(id);
            }
        });
        return this;
    }

    public void pause() {
        synchronized (this) {
            if (progress.status != Progress.WAITING && progress.status != Progress.LOADING) {
                return;
            }
            runToken = null;
            progress.status = Progress.PAUSE;
        }
        cancelCall();
        persist();
        post(PROGRESS, null);
    }

    /** Drops what was downloaded and starts again from the first byte. */
    public void restart() {
        pause();
        if (progress.filePath != null) {
            new File(progress.filePath).delete();
        }
        synchronized (this) {
            progress.status = Progress.NONE;
            progress.fraction = 0;
            progress.currentSize = 0;
            progress.totalSize = -1;
            progress.exception = null;
        }
        start();
    }

    /** Stops the task, forgets its record and, with deleteFile, deletes its file. */
    public void remove(boolean deleteFile) {
        synchronized (this) {
            removed = true;
            runToken = null;
        }
        cancelCall();
        if (deleteFile && progress.filePath != null) {
            new File(progress.filePath).delete();
        }
        DownloadManager.getInstance().delete(progress.tag);
        OkDownload.getInstance().removeTask(progress.tag);
        post(REMOVE, null);
    }

    private void download(Object id) {
        synchronized (this) {
            if (runToken != id) {
                return;
            }
            progress.status = Progress.LOADING;
        }
        Response response = null;
        try {
            long start = 0;
            if (progress.filePath != null && new File(progress.filePath).isFile()) {
                start = new File(progress.filePath).length();
            }
            okhttp3.Request request = progress.request.generateRequest(null);
            if (start > 0) {
                request = request.newBuilder().header("Range", "bytes=" + start + "-").build();
            }
            Call c = progress.request.getClient().newCall(request);
            synchronized (this) {
                if (runToken != id) {
                    return;
                }
                call = c;
            }
            response = c.execute();
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code() + " " + response.message());
            }
            if (response.code() != 206) {
                start = 0;
            }
            if (progress.fileName == null || progress.fileName.isEmpty()) {
                progress.fileName = FileCallback.fileName(response);
            }
            File dir = new File(progress.folder);
            if (!dir.isDirectory() && !dir.mkdirs()) {
                throw new IOException("cannot create " + dir);
            }
            File file = new File(dir, progress.fileName);
            progress.filePath = file.getAbsolutePath();
            ResponseBody body = response.body();
            long length = body.contentLength();
            progress.currentSize = start;
            progress.totalSize = length < 0 ? -1 : start + length;
            long lastPost = System.nanoTime();
            InputStream in = body.byteStream();
            OutputStream out = new FileOutputStream(file, start > 0);
            try {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    if (runToken != id) {
                        return;
                    }
                    out.write(buffer, 0, n);
                    progress.currentSize += n;
                    progress.fraction = progress.totalSize > 0
                            ? (float) progress.currentSize / progress.totalSize : 0;
                    long now = System.nanoTime();
                    if (now - lastPost >= 300000000L) {
                        lastPost = now;
                        persist();
                        post(PROGRESS, null);
                    }
                }
            } finally {
                out.close();
                in.close();
            }
            synchronized (this) {
                if (runToken != id) {
                    return;
                }
                runToken = null;
                progress.totalSize = progress.currentSize;
                progress.fraction = 1;
                progress.status = Progress.FINISH;
            }
            persist();
            post(PROGRESS, null);
            post(FINISH, file);
        } catch (Throwable e) {
            synchronized (this) {
                if (runToken != id) {
                    return;
                }
                runToken = null;
                progress.status = Progress.ERROR;
                progress.exception = e;
            }
            persist();
            post(PROGRESS, null);
            post(ERROR, null);
        } finally {
            if (response != null) {
                response.close();
            }
        }
    }

    private void cancelCall() {
        Call c = call;
        if (c != null) {
            c.cancel();
        }
    }

    private synchronized void persist() {
        if (!removed) {
            DownloadManager.getInstance().replace(progress);
        }
    }

    private void post(final int event, final File file) {
        delivery.post(new Runnable() {
            @Override
            public void run() {
                for (DownloadListener listener : new ArrayList<>(listeners.values())) {
                    switch (event) {
                        case START:
                            listener.onStart(progress);
                            break;
                        case PROGRESS:
                            listener.onProgress(progress);
                            break;
                        case ERROR:
                            listener.onError(progress);
                            break;
                        case FINISH:
                            listener.onFinish(file, progress);
                            break;
                        case REMOVE:
                            listener.onRemove(progress);
                            break;
                    }
                }
            }
        });
    }
}
