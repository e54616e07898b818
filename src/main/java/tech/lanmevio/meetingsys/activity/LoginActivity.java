/*
 * Signs a user in from a username, password and an agreement checkbox, and on success stores the
 * user and moves to MainActivity. The login button is enabled only while both fields are non-empty
 * and the box is checked; one subscription on the text fields and one on the checkbox keep that
 * rule in step. A throttled click asks for storage and location permissions, then posts the
 * credentials, and a reply with a token saves the user to preferences and to AppConfig.user. The
 * agreement page, WebViewActivity with request code 1000, opens from the text link or, on first
 * launch, after one second, and a RESULT_OK from it ticks the box.
 */
package tech.lanmevio.meetingsys.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.WindowManager;

import com.baoyz.treasure.Treasure;
import com.jakewharton.rxbinding2.view.RxView;
import com.jakewharton.rxbinding2.widget.RxCompoundButton;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.concurrent.TimeUnit;

import tech.lanmevio.meetingsys.MainActivity;
import tech.lanmevio.meetingsys.MyApplication;
import tech.lanmevio.meetingsys.R;
import tech.lanmevio.meetingsys.base.BaseActivity;
import tech.lanmevio.meetingsys.config.AppConfig;
import tech.lanmevio.meetingsys.config.InterfaceConfig;
import tech.lanmevio.meetingsys.databinding.LoginLayoutBinding;
import tech.lanmevio.meetingsys.entity.User;
import tech.lanmevio.meetingsys.http.BaseResponse;
import tech.lanmevio.meetingsys.http.DialogCallback;
import tech.lanmevio.meetingsys.utils.ActivityManager;
import tech.lanmevio.meetingsys.utils.AppSharePreferences;
import tech.lanmevio.meetingsys.utils.KeyboardUtils;
import tech.lanmevio.meetingsys.utils.SpanUtils;
import tech.lanmevio.meetingsys.utils.StringUtils;

public class LoginActivity extends BaseActivity {

    LoginLayoutBinding binding;

    AppSharePreferences preferences;

    public static int LOGIN_TOKEN_INVALID = 1000;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Typed preference store built by Treasure from AppSharePreferences; holds the saved user
        // and the first-login flag.
        preferences = Treasure.get(MyApplication.getContext(), AppSharePreferences.class);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        binding = DataBindingUtil.setContentView(this, R.layout.login_layout);
        // RxView.clicks later installs its own click listener on loginBtn, replacing this one, so
        // only the text link reaches onClick below.
        binding.loginBtn.setOnClickListener(this);
        binding.text.setOnClickListener(this);

        // 創建一個SpanUtils对象
        SpanUtils utils = new SpanUtils();
        // Link text: a plain prefix followed by the agreement label in look_color.
        utils.append("同意").append("<<協議>>").setForegroundColor(getResources().getColor(R.color.look_color));
        binding.text.setText(utils.create());

        Observable<CharSequence> userNameChanges = RxTextView.textChanges(binding.userName);
        Observable<CharSequence> pwdChanges = RxTextView.textChanges(binding.pwd);

        // combineLatest waits for a value from each source, and textChanges emits the current text
        // on subscription, so the button state is set at once; the function reads the views
        // directly and also requires agree to be checked.
        compositeDisposable.add(Observable.combineLatest(userNameChanges, pwdChanges, new BiFunction<CharSequence, CharSequence, Boolean>() {
            @Override
            public Boolean apply(@NonNull CharSequence charSequence, @NonNull CharSequence charSequence2) throws Exception {
                return !StringUtils.isEmpty(binding.userName.getText().toString()) && !StringUtils.isEmpty(binding.pwd.getText().toString()) && binding.agree.isChecked();
            }
        }).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(@NonNull Boolean enabled) throws Exception {
                binding.loginBtn.setEnabled(enabled);
            }
        }));

        // The checkbox is not part of combineLatest, so this applies the same rule when agree
        // flips; e.g. both fields filled but the box unchecked disables the button.
        RxCompoundButton.checkedChanges(binding.agree).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) {
                if (StringUtils.isEmpty(binding.userName.getText().toString()) || StringUtils.isEmpty(binding.pwd.getText().toString()) || !aBoolean)
                    binding.loginBtn.setEnabled(false);
                else
                    binding.loginBtn.setEnabled(aBoolean);

            }
        });

        // throttleFirst passes the first click and drops any others within the next 500 ms, so a
        // double tap sends one request.
        compositeDisposable.add(RxView.clicks(binding.loginBtn).throttleFirst(500, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Object>() {
            @Override
            public void accept(@NonNull Object o) throws Exception {
                KeyboardUtils.hideSoftInput(LoginActivity.this);
                // Login is attempted only after storage and location are granted; on denial
                // nothing happens.
                AndPermission.with(LoginActivity.this)
                        .permission(Permission.Group.STORAGE, Permission.Group.LOCATION)
                        .onGranted(new Action() {
                            @Override
                            public void onAction(List<String> permissions) {
                                PostRequest request = OkGo.<BaseResponse<User>>post(InterfaceConfig.USER_LOGIN).tag(this);
                                request.params("username", binding.userName.getText().toString())
                                        .params("password", binding.pwd.getText().toString()).execute(new DialogCallback<BaseResponse<User>>(LoginActivity.this) {
                                    @Override
                                    public void onSuccess(Response<BaseResponse<User>> response) {
                                        // An empty token counts as failure whatever the data
                                        // holds; the server message is appended to the toast.
                                        if (StringUtils.isEmpty(response.body().token)) {
                                            showToast("登录失败" + response.body().msg);
                                            return;
                                        }
                                        User user = response.body().data;
                                        // The token arrives beside data in the response, so it is
                                        // copied onto the user before saving.
                                        user.setToken(response.body().token);
                                        // The old stored user is removed before the new one is
                                        // written.
                                        preferences.removeUser();
                                        preferences.setUser(user);
                                        // Also kept in the static AppConfig.user field for the
                                        // rest of the app.
                                        AppConfig.user = user;
                                        ActivityManager.skipActivityAndFinish(LoginActivity.this, MainActivity.class);
                                    }

                                    @Override
                                    public void onError(Response<BaseResponse<User>> response) {
                                        // A failed request also clears any stored user.
                                        preferences.removeUser();
                                        showToast(response.getException().getMessage());
                                    }
                                });

                            }
                        })
                        .onDenied(new Action() {
                            @Override
                            public void onAction(List<String> permissions) {

                            }
                        })
                        .start();

            }
        }));


        // The flag is cleared before the page opens, so it is shown automatically only once.
        if (preferences.isFistLogin()) {
            compositeDisposable.add(Observable.timer(1000, TimeUnit.MILLISECONDS).subscribe(new Consumer<Long>() {
                @Override
                public void accept(Long aLong) throws Exception {
                    preferences.setFistLogin(false);
                    // Same request code 1000 as the text link, so a RESULT_OK from either path
                    // ticks the box.
                    ActivityManager.skipActivityForResult(LoginActivity.this, WebViewActivity.class, 1000);
                }
            }));
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.text:
                Bundle bundle = new Bundle();
                // The link passes an empty "flag" extra; the first-launch timer opens the page
                // without a bundle.
                bundle.putString("flag", "");
                ActivityManager.skipActivityForResult(LoginActivity.this, WebViewActivity.class, bundle, 1000);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ticking agree fires the checkedChanges subscription, which enables the button if both
        // fields are filled.
        if (RESULT_OK == resultCode && requestCode == 1000) {
            binding.agree.setChecked(true);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the text, click and first-launch timer subscriptions held in compositeDisposable.
        compositeDisposable.clear();
    }
}
