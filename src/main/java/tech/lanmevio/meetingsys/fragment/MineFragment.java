/*
 * Runs the profile tab. It shows the stored user, one month's statistics with arrows to step
 * between months, and a badge whose visibility follows the member status, and it links to the
 * password, order and file screens. The displayed date text is the only record of the selected
 * month: the arrows read it, shift it and refetch. Logging out runs in this order: a confirm
 * dialog from outDiag, then unRegister, then loginOut, which clears stored data and opens the
 * login screen.
 */
package tech.lanmevio.meetingsys.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.jpush.android.api.JPushInterface;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.baoyz.treasure.Treasure;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import java.text.SimpleDateFormat;
import java.util.Locale;

import tech.lanmevio.meetingsys.MyApplication;
import tech.lanmevio.meetingsys.R;
import tech.lanmevio.meetingsys.activity.FileManageActivity;
import tech.lanmevio.meetingsys.activity.LoginActivity;
import tech.lanmevio.meetingsys.activity.ModifyPwdActivity;
import tech.lanmevio.meetingsys.activity.OrderActivity;
import tech.lanmevio.meetingsys.base.BaseFragment;
import tech.lanmevio.meetingsys.config.AppConfig;
import tech.lanmevio.meetingsys.config.GlideApp;
import tech.lanmevio.meetingsys.config.InterfaceConfig;
import tech.lanmevio.meetingsys.databinding.UserCenterLayoutBinding;
import tech.lanmevio.meetingsys.entity.ExperVip;
import tech.lanmevio.meetingsys.entity.MyStatisEntity;
import tech.lanmevio.meetingsys.entity.User;
import tech.lanmevio.meetingsys.http.BaseResponse;
import tech.lanmevio.meetingsys.http.DialogCallback;
import tech.lanmevio.meetingsys.http.JsonCallback;
import tech.lanmevio.meetingsys.utils.ActivityManager;
import tech.lanmevio.meetingsys.utils.AppSharePreferences;
import tech.lanmevio.meetingsys.utils.StringUtils;

/***
 *  我的
 *
 */
public class MineFragment extends BaseFragment {
    UserCenterLayoutBinding binding;
    /**
     * Stored user data read through Treasure; it is set in onCreateView and read in
     * onLazyInitView.
     */
    AppSharePreferences preferences;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        preferences = Treasure.get(MyApplication.getContext(),AppSharePreferences.class);
        binding =  DataBindingUtil.inflate(getLayoutInflater(), R.layout.user_center_layout,null,false);
        binding.loginOut.setOnClickListener(this);
        return binding.getRoot();
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // Month in yyyy-MM form; the arrows pass this same text to getBeforeMonth and
        // getAfterMonth.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM",Locale.CHINA);
        binding.date.setText(sdf.format(System.currentTimeMillis()));
        binding.modfyPwd.setOnClickListener(this);
        binding.order.setOnClickListener(this);
        binding.fileMan.setOnClickListener(this);
        binding.loginOut.setOnClickListener(this);
        User user = preferences.getUser();
        // Without a stored user, the header keeps its layout defaults.
        if(user!=null){
            binding.name.setText(user.getNickName());
            // Company and department share one line, separated by a space; the title goes into the
            // dpname view.
            binding.cpname.setText(user.getCpName()+" "+user.getDpName());
            binding.dpname.setText(user.getTitle());
            GlideApp.with(this)
                    .load(StringUtils.getImageUrl(user.getAvater()))
                    .error(R.drawable.portrait_my_head)
                    .placeholder(R.drawable.portrait_my_head)
                    .into(binding.head);
        }
        // Loads the statistics for the current month first.
        getStatic(binding.date.getText().toString());
        binding.left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Steps back one month from whatever is shown, displays it and requests that
                // month; each tap sends its own request.
                String time = StringUtils.getBeforeMonth(binding.date.getText().toString());
                binding.date.setText(time);
                getStatic(time);
            }
        });
        binding.right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same as the left arrow, but one month forward.
                String time = StringUtils.getAfterMonth(binding.date.getText().toString());
                binding.date.setText(time);
                getStatic(time);
            }
        });
        //体验用户类型
        getIsVip();
    }

    /**
     * Posts the month as a multipart form field and fills the six counters when the server returns
     * code 0; any other code shows the server's message.
     */
    public void getStatic(String time){
        OkGo.<BaseResponse<MyStatisEntity>>post(InterfaceConfig.ME_STATISTICS)
                .params("date",time)
                .tag(this)
                .isMultipart(true)
                .execute(new DialogCallback<BaseResponse<MyStatisEntity>>(getActivity()){
                    @Override
                    public void onStart(Request<BaseResponse<MyStatisEntity>, ? extends Request> request) {
                        super.onStart(request);
                    }

                    @Override
                    public void onSuccess(Response<BaseResponse<MyStatisEntity>> response) {
                        if(response!=null&&response.body()!=null){
                            MyStatisEntity entity = response.body().data;
                            if(response.body().code == 0){
                                binding.text1.setText(entity.getMeetingOrganizerCount()+"");
                                binding.text2.setText(entity.getAcitityOrganizerCount()+"");
                                binding.text3.setText(entity.getDownloadCount()+"");
                                binding.text4.setText(entity.getMeetingOthersCount()+"");
                                binding.text5.setText(entity.getAcitityOthersCount()+"");
                                binding.text6.setText(entity.getReadCount()+"");
                            }else{
                                showToast(response.body().msg);
                            }
                        }
                    }

                    @Override
                    public void onError(Response<BaseResponse<MyStatisEntity>> response) {
                        super.onError(response);
                        // A toast appears only when the failure carries an exception.
                        if(response.getException()!=null){
                            showToast(response.getException().getMessage());
                        }
                    }
                });
    }

    /**
     * Asks for the member status. The type badge is hidden when the status is expired or disabled
     * and shown otherwise; a null data field leaves the badge as it is.
     */
    public void getIsVip(){
        OkGo.<BaseResponse<ExperVip>>post(InterfaceConfig.ISMEMBERS)
                .tag(this)
                .isMultipart(true)
                .execute(new DialogCallback<BaseResponse<ExperVip>>(getActivity()){
                    @Override
                    public void onStart(Request<BaseResponse<ExperVip>, ? extends Request> request) {
                        super.onStart(request);
                    }

                    @Override
                    public void onSuccess(Response<BaseResponse<ExperVip>> response) {
                        if(response!=null&&response.body()!=null){
                            ExperVip bean = response.body().data;
                            if(bean != null){
                                if(bean.isExpired()||bean.isDisabled())
                                    binding.type.setVisibility(View.GONE);
                                else
                                    binding.type.setVisibility(View.VISIBLE);
                            }
                        }else{
                            showToast(response.body().msg);
                        }
                    }

                    @Override
                    public void onError(Response<BaseResponse<ExperVip>> response) {
                        super.onError(response);
                    }
                });
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()){
            case R.id.modfy_pwd:
                ActivityManager.skipActivity(getActivity(), ModifyPwdActivity.class);
                break;
            case R.id.order:
                ActivityManager.skipActivity(getActivity(), OrderActivity.class);
                break;
            case R.id.file_man:
                Bundle bundle = new Bundle();
                // The file screen opens with the flag read.
                bundle.putString("flag","read");
                ActivityManager.skipActivity(getActivity(), FileManageActivity.class,bundle);
                break;
            case R.id.login_out:
                // Logout is not immediate; it goes through the confirm dialog first.
                outDiag();
                break;
        }
    }

    /**
     * Only the positive button starts logout; cancel just closes the dialog.
     */
    public void outDiag(){
        new MaterialDialog.Builder(getActivity())
                .content("確認要註銷?")
                .positiveText("確定")
                .negativeText("取消")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        unRegister();
                    }
                }).build().show();
    }

    /**
     * Server logout. On success it clears the stored user and AppConfig, then opens the login
     * screen from ActivityManager.currentActivity() and finishes all other activities. On failure
     * the user stays signed in and sees a toast.
     */
    public void loginOut(){
        OkGo.<BaseResponse<String>>post(InterfaceConfig.USER_LOGIN_OUT)
                .tag(this)
                .execute(new JsonCallback<BaseResponse<String>>(){
                    @Override
                    public void onSuccess(Response<BaseResponse<String>> response) {
                        Treasure.get(MyApplication.getContext(),AppSharePreferences.class).removeUser();
                        AppConfig.clear();
                        ActivityManager.skipActivityAndFinishAll(ActivityManager.currentActivity(), LoginActivity.class);
                    }

                    @Override
                    public void onError(Response<BaseResponse<String>> response) {
                        super.onError(response);
                        showToast("註銷失敗，請重試");
                    }
                });
    }

    /**
     * Unregisters this device's push id first; loginOut runs whether that succeeds or fails, so
     * push trouble never blocks logging out.
     */
    public void unRegister(){
        OkGo.<BaseResponse<String>>post(InterfaceConfig.UNREGISTER_PUSH)
                .tag(this)
                .params("deviceToken", JPushInterface.getUdid(MyApplication.getContext()))
                .execute(new JsonCallback<BaseResponse<String>>() {

                    @Override
                    public void onSuccess(Response<BaseResponse<String>> response) {
                        loginOut();
                        // Notifications are cleared only after a successful unregister; loginOut
                        // is asynchronous, so this runs before its response arrives.
                        JPushInterface.clearAllNotifications(getActivity().getApplicationContext());
                    }

                    @Override
                    public void onError(Response<BaseResponse<String>> response) {
                        super.onError(response);
                        loginOut();
                    }
                });
    }
}
