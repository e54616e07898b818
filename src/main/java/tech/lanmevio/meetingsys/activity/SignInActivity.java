/*
 * Scans a QR code for sign-in and returns the result to the calling activity. onCreate adds an
 * XQRCode capture fragment with a custom layout to the qrcontent container and connects
 * analyzeCallback. Either callback fills a result intent with result_type and result_data, sets
 * RESULT_OK and finishes.
 */
package tech.lanmevio.meetingsys.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.xuexiang.xqrcode.XQRCode;
import com.xuexiang.xqrcode.ui.CaptureFragment;
import com.xuexiang.xqrcode.util.QRCodeAnalyzeUtils;

import tech.lanmevio.meetingsys.R;
import tech.lanmevio.meetingsys.base.BaseActivity;
import tech.lanmevio.meetingsys.databinding.SignInLayoutBinding;

public class SignInActivity extends BaseActivity {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SignInLayoutBinding binding=initDataBinding(R.layout.sign_in_layout);
        setContentView(binding.getRoot());

        //设置标题
        setTitle("掃一掃簽到");

        //初始化二维码扫描控件（使用自定义的xml布局）
        CaptureFragment captureFragment = XQRCode.getCaptureFragment(R.layout.custm_qr_layout);
        //设置解析监听
        captureFragment.setAnalyzeCallback(analyzeCallback);

        //添加扫描控件
        getSupportFragmentManager().beginTransaction().add(R.id.qrcontent, captureFragment).commit();
    }


    /**
     * Both outcomes return RESULT_OK, so the caller must read result_type: 1 means success and
     * result_data holds the decoded text, 2 means failure and result_data is empty.
     */
    QRCodeAnalyzeUtils.AnalyzeCallback analyzeCallback=new QRCodeAnalyzeUtils.AnalyzeCallback() {
        @Override
        public void onAnalyzeSuccess(Bitmap mBitmap, String result) {
            Intent resultIntent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putInt("result_type", 1);
            bundle.putString("result_data", result);
            resultIntent.putExtras(bundle);
            setResult(RESULT_OK, resultIntent);
            // Finishing right after the first decode means each launch yields at most one result.
            finish();
        }

        @Override
        public void onAnalyzeFailed() {
            Intent resultIntent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putInt("result_type", 2);
            bundle.putString("result_data", "");
            resultIntent.putExtras(bundle);
            setResult(RESULT_OK, resultIntent);
            finish();
        }
    };
}
