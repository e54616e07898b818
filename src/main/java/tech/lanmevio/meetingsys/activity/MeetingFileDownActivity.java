/*
 * Lists the meeting's files, downloads a file when its row is tapped, and lets the meeting's
 * creator delete one. The '#'-separated "name" extra fills the list, and a row's layout position
 * is the "meetingFileIndex" sent with both the download and the delete request. A download first
 * checks the local folder AppConfig.MEF and opens the file straight away if it is there. Otherwise
 * it posts to the "url" extra and saves the reply under the same folder and name. The
 * "progressDiag" field is shared by the download callbacks: onStart creates it and the progress,
 * success and error callbacks update or dismiss it.
 */
package tech.lanmevio.meetingsys.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jakewharton.rxbinding2.view.RxView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okgo.request.base.Request;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import tech.lanmevio.meetingsys.R;
import tech.lanmevio.meetingsys.base.BaseActivity;
import tech.lanmevio.meetingsys.config.AppConfig;
import tech.lanmevio.meetingsys.config.InterfaceConfig;
import tech.lanmevio.meetingsys.databinding.SingleRecyleviewBinding;
import tech.lanmevio.meetingsys.http.BaseResponse;
import tech.lanmevio.meetingsys.http.DialogCallback;
import tech.lanmevio.meetingsys.utils.FileUtils;
import tech.lanmevio.meetingsys.utils.OpenDoc;

public class MeetingFileDownActivity extends BaseActivity {
    SingleRecyleviewBinding binding;

    String id;
    String name;//filenames
    String url;//url

    DocumentAdapter documentAdapter;
    /**
     * Comes from the "iscreate" extra and defaults to false when the extra is absent; only when it
     * is true does each row show its delete button.
     */
    boolean isCreate;
    /**
     * Replaced on each call to showLoading, so it always refers to the dialog of the most recently
     * started download.
     */
    MaterialDialog progressDiag;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.single_recyleview, null, false);
        setContentView(binding.getRoot());
        setTitle("會議文件下載");
        name = getIntent().getStringExtra("name");
        url = getIntent().getStringExtra("url");
        id = getIntent().getStringExtra("id");
        isCreate = getIntent().getBooleanExtra("iscreate", false);
        initRecyleAdapter(binding.recyclerView);

        // The split names are copied into an ArrayList because Arrays.asList is fixed-size and
        // documentAdapter.remove after a delete needs a list that can shrink; for example
        // "a.pdf#b.doc" gives two rows, at positions 0 and 1.
        List<String> temps = new ArrayList<>(Arrays.asList(name.split("#")));
        documentAdapter = new DocumentAdapter(temps);
        binding.recyclerView.setAdapter(documentAdapter);
    }


    /**
     * Builds a determinate dialog with a maximum of 100 that cannot be cancelled by the user, so
     * only the download callbacks can close it.
     */
    public void showLoading() {
        progressDiag = new MaterialDialog.Builder(this)
                .title("正在下載")
                .progress(false, 100, true)
                .canceledOnTouchOutside(false)
                .cancelable(false)
                .build();
        progressDiag.show();
    }

    /**
     * 下載文件
     *
     * @param name
     */
    public void docDownLoad(String name, int position) {
            // A local copy means no request is made and no progress dialog is shown.
            if (FileUtils.isFileExists(AppConfig.MEF + name)) {
                //存在  直接打開
                OpenDoc.openFile(this, new File(AppConfig.MEF + "/" + name));
                return;
            }
            // 儲存指定文件目錄
            String path = AppConfig.MEF;

            // The request is tagged with this activity so OkGo can find it by tag; the user token
            // and the row index tell the server which file to send.
            PostRequest<File> request = OkGo.<File>post(url)
                    .params("token", AppConfig.getUser().getToken())
                    .params("meetingFileIndex", position)
                    .tag(this);
            // FileCallback writes the body to the folder in "path" using the row's display name,
            // so the next tap on the same row takes the local-copy branch above.
            request.execute(new FileCallback(path, name) {  //文件下載時，可以指定下載的文件目錄和文件名
                @Override
                public void onStart(Request<File, ? extends Request> request) {
                    super.onStart(request);
                    showLoading();

                }

                @Override
                public void onSuccess(Response<File> response) {

                    showToast("下載成功");

                    if (response.body() != null) {
                        OpenDoc.openFile(MeetingFileDownActivity.this, response.body());
                    }
                    progressDiag.dismiss();
                }

                @Override
                public void downloadProgress(Progress progress) {
                    super.downloadProgress(progress);
                    if (progressDiag != null) {
                        // The fraction runs from 0 to 1 and is scaled to the dialog's 0–100 range;
                        // for example 0.375 becomes 37 after the int cast.
                        progressDiag.setProgress((int) (progress.fraction * 100));
                    }
                }

                @Override
                public void onError(Response<File> response) {
                    super.onError(response);
                    showToast("下載失敗，請重試");
                    progressDiag.dismiss();

                }
            });
        }



    /**
     * Asks the server to remove the file at index pos of meeting "id", and only after a reply with
     * code 0 removes the row and any local copy named "name".
     */
    public void delete(int pos, String name) {

        PostRequest<BaseResponse<String>> request = OkGo.<BaseResponse<String>>post(InterfaceConfig.METTING_FILE_DE)
                .params("id", id)
                .params("meetingFileIndex", pos)
                .tag(this);
        request.execute(new DialogCallback<BaseResponse<String>>(this) {

            @Override
            public void onStart(Request<BaseResponse<String>, ? extends Request> request) {
                super.onStart(request);

            }

            @Override
            public void onSuccess(Response<BaseResponse<String>> response) {
                if (response != null && response.body() != null) {
                    // Any non-zero code leaves the list and the local file untouched and only
                    // shows the server's message.
                    if (response.body().code == 0) {
                        documentAdapter.remove(pos);
                        // The local path is built the same way as in the existence check in
                        // docDownLoad.
                        FileUtils.deleteFile(AppConfig.MEF + name);
                        showToast(response.body().msg);

                    } else {
                        showToast(response.body().msg);
                    }
                }

            }

            @Override
            public void uploadProgress(Progress progress) {
                super.uploadProgress(progress);
            }

            @Override
            public void onError(Response<BaseResponse<String>> response) {
                super.onError(response);
                // Failures without an exception show no toast here, beyond whatever the parent
                // callback does.
                if (response.getException() != null)
                    showToast(response.getException().getMessage());
            }
        });
    }



    /**
     * Shows one file name per row, with a delete button on the "right" view and a download tap
     * area on the "content" view.
     */
    public class DocumentAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
        public DocumentAdapter(List<String> data) {
            super(R.layout.metting_file_item, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            helper.setText(R.id.title, item);
            if (!isCreate)//參加會議不能刪除文件
                helper.setGone(R.id.right, false);
            helper.setOnClickListener(R.id.right, new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // The position is read at click time rather than bind time, so it matches the
                    // row's current place after earlier deletes have shifted rows up.
                    delete(helper.getLayoutPosition(), item);
                }
            });
            RxView.clicks(helper.getView(R.id.content))
                    .throttleFirst(2, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
                @Override
                public void accept(Object o) throws Exception {
                    docDownLoad(item, helper.getLayoutPosition());
                }
            });

        }

    }

}
