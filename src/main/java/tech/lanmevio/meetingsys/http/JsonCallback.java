package tech.lanmevio.meetingsys.http;

import com.google.gson.Gson;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.request.base.Request;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Response;
import okhttp3.ResponseBody;

import tech.lanmevio.meetingsys.config.AppConfig;
import tech.lanmevio.meetingsys.entity.User;

/**
 * Parses the answer with Gson into the type the anonymous subclass gives, e.g.
 * {@code new JsonCallback<BaseResponse<List<X>>>(){}}. A non-zero code is not an error here: it
 * reaches onSuccess and the caller shows msg. The signed-in user's token is added to every request
 * that does not carry one.
 */
public abstract class JsonCallback<T> extends AbsCallback<T> {

    private static final Gson GSON = new Gson();

    @Override
    public void onStart(Request<T, ? extends Request> request) {
        super.onStart(request);
        User user = AppConfig.getUser();
        if (user != null && user.getToken() != null && !request.getParams().urlParamsMap.containsKey("token")) {
            request.params("token", user.getToken());
        }
    }

    @Override
    public T convertResponse(Response response) throws Throwable {
        ResponseBody body = response.body();
        if (body == null) {
            return null;
        }
        Type genType = getClass().getGenericSuperclass();
        if (!(genType instanceof ParameterizedType)) {
            throw new IllegalStateException("JsonCallback needs a type argument");
        }
        Type type = ((ParameterizedType) genType).getActualTypeArguments()[0];
        try {
            return GSON.fromJson(body.charStream(), type);
        } finally {
            response.close();
        }
    }
}
