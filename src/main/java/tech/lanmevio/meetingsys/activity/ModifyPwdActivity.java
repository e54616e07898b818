/*
 * Lets a signed-in user change their password and then forces a fresh login. The title bar's save
 * action validates the three fields in the form, then posts the old and new passwords. A success
 * response with code 0 wipes the stored user and the in-memory config, closes the main screen and
 * every other open screen, and opens the login screen. Any other outcome only shows a toast, so
 * the user stays on this screen and can retry.
 */
package tech.lanmevio.meetingsys.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import com.baoyz.treasure.Treasure;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import tech.lanmevio.meetingsys.MainActivity;
import tech.lanmevio.meetingsys.MyApplication;
import tech.lanmevio.meetingsys.R;
import tech.lanmevio.meetingsys.base.BaseActivity;
import tech.lanmevio.meetingsys.config.AppConfig;
import tech.lanmevio.meetingsys.config.InterfaceConfig;
import tech.lanmevio.meetingsys.databinding.ModifyPwdBinding;
import tech.lanmevio.meetingsys.http.BaseResponse;
import tech.lanmevio.meetingsys.http.DialogCallback;
import tech.lanmevio.meetingsys.utils.ActivityManager;
import tech.lanmevio.meetingsys.utils.AppSharePreferences;
import tech.lanmevio.meetingsys.utils.StringUtils;
import tech.lanmevio.meetingsys.view.TitleBar;

public class ModifyPwdActivity extends BaseActivity {

    ModifyPwdBinding bing;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bing = DataBindingUtil.inflate(getLayoutInflater(), R.layout.modify_pwd, null, false);
        setContentView(bing.getRoot());
        setTitle("修改密碼");
        // The text action adds the save button to the title bar from the base class, and it is the
        // only way save runs.
        mTitleBar.addAction(new TitleBar.TextAction("保存") {
            @Override
            public void performAction(View view) {
                save();
            }
        });
    }

    /**
     * Checks run in a fixed order: old, new, then confirmation not empty, then new equals
     * confirmation. Each failure shows one toast and returns before any request is sent, so the
     * user sees only the first problem.
     */
    public void save() {
        if (StringUtils.isEmpty(bing.oldPwd.getText().toString())) {
            showToast("請輸入舊密碼");
            return;
        }
        if (StringUtils.isEmpty(bing.newPwd.getText().toString())) {
            showToast("請輸入新密碼");
            return;
        }
        if (StringUtils.isEmpty(bing.sureNewPwd.getText().toString())) {
            showToast("請輸入確認密碼");
            return;
        }
        // Only the new and confirmation values are compared. The old password is checked on the
        // server and not here.
        if (!TextUtils.equals(bing.newPwd.getText().toString(), bing.sureNewPwd.getText().toString())) {
            showToast("兩次密碼不一致");
            return;
        }
        // A multipart form post with the fields oldPassword and newPassword. Tagging it with this
        // activity lets OkGo requests be grouped and cancelled by that tag.
        OkGo.<BaseResponse<String>>post(InterfaceConfig.USER_CH_PWD)
                .params("oldPassword", bing.oldPwd.getText().toString())
                .params("newPassword", bing.newPwd.getText().toString())
                .tag(this)
                .isMultipart(true)
                .execute(new DialogCallback<BaseResponse<String>>(this) {
                    @Override
                    public void onStart(Request<BaseResponse<String>, ? extends Request> request) {
                        super.onStart(request);
                    }

                    @Override
                    public void onSuccess(Response<BaseResponse<String>> response) {

                        // When the response or its body is null, nothing is shown and the screen
                        // stays as it is.
                        if (response != null && response.body() != null) {
                            // Code 0 marks success. The order below clears the saved user from
                            // preferences and AppConfig first, so the login screen opens with no
                            // leftover session.
                            if (response.body().code == 0) {
                                showToast(response.body().msg);
                                Treasure.get(MyApplication.getContext(), AppSharePreferences.class).removeUser();
                                AppConfig.clear();
                                // MainActivity is finished on its own before the jump, then every
                                // remaining activity is finished as LoginActivity opens.
                                ActivityManager.finishActivity(MainActivity.class);
                                ActivityManager.skipActivityAndFinishAll(ActivityManager.currentActivity(), LoginActivity.class);
                            } else {
                                showToast(response.body().msg);
                            }
                        }
                    }

                    @Override
                    public void onError(Response<BaseResponse<String>> response) {
                        super.onError(response);
                        // The exception message is shown only when the error response carries an
                        // exception.
                        if (response.getException() != null)
                            showToast(response.getException().getMessage());

                    }
                });
    }

}
