package com.lzy.okgo.request.base;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.Progress;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;
import okio.Sink;

/**
 * Stand-in for OkGo 3's ProgressRequestBody: wraps a request body and posts the bytes written so
 * far to the callback's uploadProgress on the main thread (at most every 100 ms, and once at the
 * end).
 */
class ProgressRequestBody extends RequestBody {

    private final RequestBody delegate;
    private final Callback<?> callback;

    ProgressRequestBody(RequestBody delegate, Callback<?> callback) {
        this.delegate = delegate;
        this.callback = callback;
    }

    @Override
    public MediaType contentType() {
        return delegate.contentType();
    }

    @Override
    public long contentLength() throws IOException {
        return delegate.contentLength();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        CountingSink counting = new CountingSink(sink, contentLength());
        BufferedSink buffered = Okio.buffer(counting);
        delegate.writeTo(buffered);
        buffered.flush();
        post(counting.written, counting.total, Progress.FINISH);
    }

    private class CountingSink extends ForwardingSink {
        final long total;
        long written;
        long lastPost = System.nanoTime();

        CountingSink(Sink sink, long total) {
            super(sink);
            this.total = total;
        }

        @Override
        public void write(Buffer source, long byteCount) throws IOException {
            super.write(source, byteCount);
            written += byteCount;
            long now = System.nanoTime();
            // Updates are posted at most every 100 ms here; OkGo 3 refreshes every 300 ms.
            if (now - lastPost >= 100000000L) {
                lastPost = now;
                post(written, total, Progress.LOADING);
            }
        }
    }

    private void post(long written, long total, int status) {
        final Progress progress = new Progress();
        progress.currentSize = written;
        progress.totalSize = total;
        progress.fraction = status == Progress.FINISH ? 1 : total > 0 ? (float) written / total : 0;
        progress.status = status;
        OkGo.getInstance().getDelivery().post(new Runnable() {
            @Override
            public void run() {
                callback.uploadProgress(progress);
            }
        });
    }
}
