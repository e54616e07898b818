package com.lzy.okgo.request.base;

import java.util.List;

import okhttp3.FormBody;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Stand-in for OkGo 3's BodyRequest: the params go as a urlencoded form, or as
 * multipart/form-data with isMultipart(true); a body given to upRequestBody is sent as it is.
 */
public abstract class BodyRequest<T, R extends BodyRequest> extends Request<T, R> {

    protected boolean isMultipart;
    protected RequestBody requestBody;

    public BodyRequest(String url) {
        super(url);
    }

    @SuppressWarnings("unchecked")
    public R isMultipart(boolean isMultipart) {
        this.isMultipart = isMultipart;
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R upRequestBody(RequestBody requestBody) {
        this.requestBody = requestBody;
        return (R) this;
    }

    @Override
    public RequestBody generateRequestBody() {
        if (requestBody != null) {
            return requestBody;
        }
        // A multipart body needs at least one part; with no params an empty form is sent.
        if (isMultipart && !params.urlParamsMap.isEmpty()) {
            MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (String key : params.urlParamsMap.keySet()) {
                List<String> values = params.urlParamsMap.get(key);
                for (String value : values) {
                    builder.addFormDataPart(key, value);
                }
            }
            return builder.build();
        }
        FormBody.Builder builder = new FormBody.Builder();
        for (String key : params.urlParamsMap.keySet()) {
            List<String> values = params.urlParamsMap.get(key);
            for (String value : values) {
                builder.add(key, value);
            }
        }
        return builder.build();
    }
}
