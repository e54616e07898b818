package tech.lanmevio.meetingsys.config;

import com.lzy.okserver.download.DownloadListener;
import com.lzy.okgo.model.Progress;
import com.orhanobut.logger.Logger;

import java.io.File;

/**
 * Logs what happens to a download. Its tag differs from the screen's own listener, so both stay
 * registered on a task.
 */
public class LogDownloadListener extends DownloadListener {

    public LogDownloadListener() {
        super("LogDownload");
    }

    @Override
    public void onStart(Progress progress) {
        Logger.d("onStart: %s", progress);
    }

    @Override
    public void onProgress(Progress progress) {
        Logger.d("onProgress: %s", progress);
    }

    @Override
    public void onError(Progress progress) {
        Logger.e(progress.exception, "onError: %s", progress);
    }

    @Override
    public void onFinish(File file, Progress progress) {
        Logger.d("onFinish: %s", file);
    }

    @Override
    public void onRemove(Progress progress) {
        Logger.d("onRemove: %s", progress);
    }
}
