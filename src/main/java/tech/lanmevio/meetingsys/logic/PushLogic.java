/*
 * Sends this device's JPush id to the server through a lazily made single instance, so the
 * signed-in user's pushes reach this device. Failures are only logged, and the caller gets no
 * result back.
 */
package tech.lanmevio.meetingsys.logic;

import cn.jpush.android.api.JPushInterface;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;

import tech.lanmevio.meetingsys.MyApplication;
import tech.lanmevio.meetingsys.config.InterfaceConfig;
import tech.lanmevio.meetingsys.http.BaseResponse;
import tech.lanmevio.meetingsys.http.JsonCallback;

/**
 * Registers this device for the user's push messages. The device id is the one the logout in
 * MineFragment unregisters.
 */
public class PushLogic {

    private static PushLogic instance;

    private PushLogic() {
    }

    /**
     * synchronized so that two first calls from different threads cannot make two instances.
     */
    public static synchronized PushLogic getInstance() {
        if (instance == null) {
            instance = new PushLogic();
        }
        return instance;
    }

    public void registerPush() {
        // Tagged with the singleton, so OkGo's cancelTag on it would cancel this request;
        // JsonCallback's onStart adds the user's token.
        OkGo.<BaseResponse<String>>post(InterfaceConfig.REGISTER_PUSH)
                .params("deviceToken", JPushInterface.getUdid(MyApplication.getContext()))
                .tag(this)
                .execute(new JsonCallback<BaseResponse<String>>() {
                    @Override
                    public void onSuccess(Response<BaseResponse<String>> response) {
                        // JsonCallback hands a non-zero code to onSuccess rather than onError, so
                        // a refusal by the server is caught and logged here.
                        if (response.body() != null && response.body().code != 0) {
                            Logger.w("registerPush: %s", response.body().msg);
                        }
                    }

                    @Override
                    public void onError(Response<BaseResponse<String>> response) {
                        super.onError(response);
                        Logger.w("registerPush: %s", response.getException());
                    }
                });
    }
}
