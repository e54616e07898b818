package com.lzy.okgo.request.base;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

/**
 * Stand-in for OkGo 3's base Request: url, tag and params of one call, sent through OkHttp.
 * execute() runs onStart, then builds and enqueues the call; the body is converted on the
 * worker thread and onSuccess or onError, then onFinish, are posted to the main thread.
 * A cancelled call delivers nothing more.
 */
public abstract class Request<T, R extends Request> {

    protected String url;
    protected Object tag;
    protected HttpParams params = new HttpParams();
    protected OkHttpClient client;

    public Request(String url) {
        this.url = url;
        // No common params or headers are copied from OkGo here, unlike OkGo 3, whose requests
        // start with the global ones.
        client = OkGo.getInstance().getOkHttpClient();
    }

    @SuppressWarnings("unchecked")
    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R params(HttpParams params) {
        this.params.put(params);
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R params(String key, String value, boolean... isReplace) {
        params.put(key, value, isReplace);
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R params(String key, int value, boolean... isReplace) {
        params.put(key, value, isReplace);
        return (R) this;
    }

    public HttpParams getParams() {
        return params;
    }

    public String getUrl() {
        return url;
    }

    public Object getTag() {
        return tag;
    }

    public OkHttpClient getClient() {
        return client;
    }

    public abstract RequestBody generateRequestBody();

    /** The POST request as it stands now; a multipart body reports its upload to the callback. */
    public okhttp3.Request generateRequest(Callback<T> callback) {
        RequestBody body = generateRequestBody();
        // Only a multipart body is wrapped for upload progress here; OkGo 3 wraps every request
        // body.
        if (callback != null && body instanceof MultipartBody) {
            body = new ProgressRequestBody(body, callback);
        }
        return new okhttp3.Request.Builder().url(url).post(body).tag(tag).build();
    }

    public void execute(final Callback<T> callback) {
        final Handler delivery = OkGo.getInstance().getDelivery();
        Runnable begin = new Runnable() {
            @Override
            public void run() {
                callback.onStart(Request.this);
                Call call = client.newCall(generateRequest(callback));
                // A failed call is not retried here; OkGo 3 retries a timed-out call up to its
                // retry count.
                call.enqueue(new okhttp3.Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        deliver(delivery, call, callback, null, e);
                    }

                    @Override
                    public void onResponse(Call call, okhttp3.Response response) {
                        T body = null;
                        Throwable error = null;
                        try {
                            int code = response.code();
                            if (code == 404 || code >= 500) {
                                error = new IOException("HTTP " + code + " " + response.message());
                            } else {
                                body = callback.convertResponse(response);
                            }
                        } catch (Throwable t) {
                            error = t;
                        } finally {
                            response.close();
                        }
                        deliver(delivery, call, callback, body, error);
                    }
                });
            }
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            begin.run();
        } else {
            delivery.post(begin);
        }
    }

    private void deliver(Handler delivery, final Call call, final Callback<T> callback,
                         final T body, final Throwable error) {
        if (call.isCanceled()) {
            return;
        }
        delivery.post(new Runnable() {
            @Override
            public void run() {
                if (call.isCanceled()) {
                    return;
                }
                if (error == null) {
                    callback.onSuccess(Response.success(body));
                } else {
                    callback.onError(Response.<T>error(error));
                }
                callback.onFinish();
            }
        });
    }
}
