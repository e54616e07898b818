/*
 * Adds a modal download dialog to OkGo's FileCallback: onStart builds and shows it,
 * downloadProgress moves its bar, and onError and onFinish both close it through dismiss. The
 * dialog field is the only state these callbacks share.
 */
package tech.lanmevio.meetingsys.http;

import android.app.Activity;

import com.afollestad.materialdialogs.MaterialDialog;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import java.io.File;

/**
 * A FileCallback that shows the download in a progress dialog over the activity, from onStart
 * until the download finishes or fails. With a null activity no dialog is shown.
 */
public abstract class DiagFileCallbaack extends FileCallback {

    private Activity activity;
    private MaterialDialog progressDiag;

    public DiagFileCallbaack(String destFileDir, String destFileName, Activity activity) {
        super(destFileDir, destFileName);
        this.activity = activity;
    }

    @Override
    public void onStart(Request<File, ? extends Request> request) {
        super.onStart(request);
        // A finishing activity's window can no longer host a dialog, so none is made and
        // progressDiag stays null, which downloadProgress and dismiss check.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        progressDiag = new MaterialDialog.Builder(activity)
                .title("正在下載")
                .progress(false, 100, true)
                .canceledOnTouchOutside(false)
                .cancelable(false)
                .build();
        progressDiag.show();
    }

    @Override
    public void downloadProgress(Progress progress) {
        super.downloadProgress(progress);
        if (progressDiag != null) {
            // fraction runs from 0 to 1, so 0.375 becomes 37.5 and the cast drops it to 37.
            progressDiag.setProgress((int) (progress.fraction * 100));
        }
    }

    @Override
    public void onError(Response<File> response) {
        super.onError(response);
        dismiss();
    }

    @Override
    public void onFinish() {
        super.onFinish();
        dismiss();
    }

    private void dismiss() {
        if (progressDiag != null && progressDiag.isShowing()) {
            progressDiag.dismiss();
        }
        // Cleared so that a second call, such as onError followed by onFinish, does nothing.
        progressDiag = null;
    }
}
