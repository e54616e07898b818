/*
 * Collects a leave request for one meeting, a leave type chosen from a bottom sheet plus a photo
 * from the gallery, and uploads both as a multipart form. The meeting id comes from intent extra
 * "id"; leaveType and filepath start as sentinels (-2 and null) and the commit button refuses to
 * send until both have been replaced. The type is picked through showTimeRand; the image picker is
 * started with request code 1000 and its result comes back through onActivityResult, which turns
 * the content URI into a file path. postLeaven then sends token, type, meeting id and file, and a
 * reply code of 0 finishes the screen.
 */
package tech.lanmevio.meetingsys.activity;

import android.content.Intent;
import android.database.Cursor;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okgo.request.base.Request;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnClickListener;
import com.orhanobut.dialogplus.OnItemClickListener;

import java.io.File;
import java.util.Arrays;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import tech.lanmevio.meetingsys.R;
import tech.lanmevio.meetingsys.adapter.BottomListAdapter;
import tech.lanmevio.meetingsys.adapter.ListHolder;
import tech.lanmevio.meetingsys.base.BaseActivity;
import tech.lanmevio.meetingsys.config.AppConfig;
import tech.lanmevio.meetingsys.config.GlideApp;
import tech.lanmevio.meetingsys.config.InterfaceConfig;
import tech.lanmevio.meetingsys.databinding.LeaveLayoutBinding;
import tech.lanmevio.meetingsys.http.BaseResponse;
import tech.lanmevio.meetingsys.http.DialogCallback;
import tech.lanmevio.meetingsys.utils.ActivityManager;
import tech.lanmevio.meetingsys.utils.StringUtils;

public class LeaveActivity extends BaseActivity {

    LeaveLayoutBinding binding;

    /**
     * Read from intent extra "id"; 0 when the extra is absent.
     */
    int meetingId;
    /**
     * -2 means not chosen yet; a selection sets it to list position plus one, so it is at least 1
     * after any pick.
     */
    int leaveType = -2;
    /**
     * Filesystem path of the chosen picture, set only in onActivityResult; commit checks it for
     * null.
     */
    String filepath = null;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.leave_layout, null, false);
        setContentView(binding.getRoot());
        setTitle("請假申請");
        meetingId = getIntent().getIntExtra("id", 0);
        binding.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTimeRand();
            }
        });

        binding.layout2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Gallery picker; request code 1000 is what onActivityResult matches on.
                Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                startActivityForResult(intent, 1000);
            }
        });

        binding.commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The type is checked before the image, so with neither chosen only the type toast
                // appears.
                if (leaveType == -2) {
                    showToast("请選擇請假類型");
                    return;
                }
                if (filepath == null) {
                    showToast("請上傳請假圖片");
                    return;
                }
                postLeaven();
            }
        });

    }

    public void showTimeRand() {
        // Bottom sheet listing R.array.metting_leave, pushed 90dp down from the top, converted to
        // pixels for the device density.
        DialogPlus dialog = DialogPlus.newDialog(this)
                .setContentHolder(new ListHolder())
                .setHeader(R.layout.bottom_diag_head_layout)
                .setMargin(0, StringUtils.dp2px(this, 90), 0, 0)
                .setAdapter(new BottomListAdapter(this,
                        Arrays.asList(getResources().getStringArray(R.array.metting_leave))))
                .setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(DialogPlus dialog, Object item, View view, int position) {
                        // Position is zero-based and the sent type one-based, e.g. the third entry
                        // gives leaveType 3.
                        leaveType = position + 1;
                        binding.leavetype.setText((String) item);
                        dialog.dismiss();
                    }
                })
                .setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(DialogPlus dialog, View view) {
                        // Only the header's cancel view is handled; clicks on other header views
                        // do nothing.
                        switch (view.getId()) {
                            case R.id.cancel:
                                dialog.dismiss();
                                break;
                        }
                    }
                })
                .setExpanded(false)
                .create();
        dialog.show();
        // The header comes from bottom_diag_head_layout, so its title is set on the built dialog.
        TextView title = (TextView) dialog.getHeaderView().findViewById(R.id.diag_title);
        title.setText("選擇請假類型");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or another request code leaves filepath as it was.
        if (RESULT_OK == resultCode && requestCode == 1000) {
            if (data != null) {
                Uri uri = data.getData();
                String[] proj = {MediaStore.Images.Media.DATA};
                // Queries the media store DATA column, which holds the image's file path.
                Cursor actualimagecursor = this.getContentResolver().query(uri, proj, null, null, null);
                int actual_image_column_index = 0;
                String img_path = null;
                // If the cursor has several rows, the last row's DATA column wins. Without a row or
                // a DATA column, img_path stays null and submit remains blocked.
                while (actualimagecursor != null && actualimagecursor.moveToNext()) {
                    actual_image_column_index = actualimagecursor.getColumnIndex(proj[0]);
                    if (actual_image_column_index >= 0)
                        img_path = actualimagecursor.getString(actual_image_column_index);
                }
                if (actualimagecursor != null)
                    actualimagecursor.close();
                // May assign null, in which case commit stays blocked; imgLayout is hidden either
                // way.
                filepath = img_path;
                binding.imgLayout.setVisibility(View.GONE);
                GlideApp.with(this).load(img_path)
                        .into(binding.img);
            }

        }
    }

    public void postLeaven() {
        // filepath is non-null here because the commit handler checks it before calling.
        File file = new File(filepath);
        // Form fields are the user token, the one-based leave type, the meeting id and the file
        // under picFile with its own name; a null media type means the file part carries no
        // Content-Type header.
        MultipartBody multipartBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("token", AppConfig.getUser().getToken() + "")
                .addFormDataPart("leaveType", leaveType + "")
                .addFormDataPart("meetingId", meetingId + "")
                .addFormDataPart("picFile", file.getName(), RequestBody.create(null, file))
                .build();
        // upRequestBody sends the prebuilt multipart body as the request body.
        PostRequest request = OkGo.<BaseResponse<String>>post(InterfaceConfig.SET_MEETING_LEAVE)
                .upRequestBody(multipartBody)
                .tag(this);
        request.execute(new DialogCallback<BaseResponse<String>>(this) {
            @Override
            public void onStart(Request<BaseResponse<String>, ? extends Request> request) {
                super.onStart(request);
            }

            @Override
            public void onSuccess(Response<BaseResponse<String>> response) {
                if (response == null || response.body() == null) {
                    return;
                }
                // Code 0 toasts the message and finishes; any other code only toasts, so the user
                // can change the form and retry.
                if (response.body().code == 0) {
                    showToast(response.body().msg);
                    ActivityManager.finishActivity();
                } else {
                    showToast(response.body().msg);
                }


            }

            @Override
            public void uploadProgress(Progress progress) {
                super.uploadProgress(progress);
            }

            @Override
            public void onError(Response<BaseResponse<String>> response) {
                super.onError(response);
                // Shows the exception message only when the failure carries an exception.
                if (response.getException() != null)
                    showToast(response.getException().getMessage());
            }
        });
    }


}
