/*
 * Sends a rejection for one leave request, identified by intent extra "id" (0 if absent), with the
 * reason typed into the reject field. Pressing sure runs postLeaven, which refuses an empty reason
 * and otherwise posts id and cause. The outgoing params are logged when the request starts; a
 * reply code of 0 finishes the screen, any other code toasts the server message.
 */
package tech.lanmevio.meetingsys.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okgo.request.base.Request;
import com.orhanobut.logger.Logger;

import tech.lanmevio.meetingsys.R;
import tech.lanmevio.meetingsys.base.BaseActivity;
import tech.lanmevio.meetingsys.config.InterfaceConfig;
import tech.lanmevio.meetingsys.databinding.LeaveRejectLayoutBinding;
import tech.lanmevio.meetingsys.http.BaseResponse;
import tech.lanmevio.meetingsys.http.DialogCallback;
import tech.lanmevio.meetingsys.utils.ActivityManager;
import tech.lanmevio.meetingsys.utils.StringUtils;

public class LeaveRejectActivity extends BaseActivity{

    LeaveRejectLayoutBinding binding;
    int id;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.leave_reject_layout, null, false);
        setContentView(binding.getRoot());
        setTitle("請假駁回");
        id = getIntent().getIntExtra("id",0);
        binding.sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                postLeaven();
            }
        });
    }

    public void postLeaven() {
        // Empty text stops here with a toast and no request is made.
        if (StringUtils.isEmpty(binding.reject.getText().toString())){
            showToast("請輸入駁回理由");
            return;
        }
        // The text is read again here; both reads happen in the same click, so it matches what was
        // checked.
        PostRequest request = OkGo.<BaseResponse<String>>post(InterfaceConfig.SET_MEETING_LEAVE_REJECT)
                .params("id", id)
                .params("cause",binding.reject.getText().toString())
                .tag(this);
        request.execute(new DialogCallback<BaseResponse<String>>(this) {
            @Override
            public void onStart(Request<BaseResponse<String>, ? extends Request> request) {
                super.onStart(request);
                // Logs the request parameters, including id and cause.
                Logger.d(request.getParams().toString());
            }

            @Override
            public void onSuccess(Response<BaseResponse<String>> response) {
                if (response == null || response.body() == null) {
                    return;
                }
                // Success closes the screen; any other code leaves it open with the reason still
                // filled in.
                if (response.body().code == 0) {
                    showToast(response.body().msg);
                    ActivityManager.finishActivity();
                } else {
                    showToast(response.body().msg);
                }
            }

            @Override
            public void onError(Response<BaseResponse<String>> response) {
                super.onError(response);
                if (response.getException() != null)
                    showToast(response.getException().getMessage());
            }
        });
    }
}
