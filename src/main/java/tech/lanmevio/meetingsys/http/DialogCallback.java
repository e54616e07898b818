/*
 * Adds a spinner dialog to JsonCallback requests: onStart first lets the parent add the token,
 * then shows the dialog, and onFinish closes it.
 */
package tech.lanmevio.meetingsys.http;

import android.app.Activity;
import android.app.ProgressDialog;
import android.view.Window;

import com.lzy.okgo.request.base.Request;

/**
 * A JsonCallback that shows a progress dialog over the activity from onStart until onFinish. With
 * a null activity no dialog is shown.
 */
public abstract class DialogCallback<T> extends JsonCallback<T> {

    private Activity activity;
    private ProgressDialog dialog;

    public DialogCallback(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart(Request<T, ? extends Request> request) {
        super.onStart(request);
        // No dialog over a finishing activity; the field then stays null and onFinish skips it.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        dialog = new ProgressDialog(activity);
        // Must come before show, since window features are fixed once the dialog's content is set.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        dialog.setMessage("請求網絡中...");
        dialog.show();
    }

    @Override
    public void onFinish() {
        super.onFinish();
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = null;
    }
}
