package com.xuexiang.xqrcode.util;

import android.graphics.Bitmap;

/**
 * Stand-in for XQRCode's QRCodeAnalyzeUtils: the callback that receives a scan result.
 */
public final class QRCodeAnalyzeUtils {

    private QRCodeAnalyzeUtils() {
    }

    public interface AnalyzeCallback {
        void onAnalyzeSuccess(Bitmap mBitmap, String result);

        void onAnalyzeFailed();
    }
}
