/*
 * Inflates the agreement layout through data binding, puts the 同意 action in the title bar, and
 * configures the WebView before loading USER_PROTOCOL, so the first page already gets these
 * settings.
 */
package tech.lanmevio.meetingsys.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.webkit.WebViewClient;

import tech.lanmevio.meetingsys.R;
import tech.lanmevio.meetingsys.base.BaseActivity;
import tech.lanmevio.meetingsys.config.InterfaceConfig;
import tech.lanmevio.meetingsys.databinding.WebviewLayoutBinding;
import tech.lanmevio.meetingsys.view.TitleBar;

/**
 * Shows the user agreement. "同意" returns RESULT_OK to the caller, which ticks its agreement box.
 */
public class WebViewActivity extends BaseActivity {

    WebviewLayoutBinding binding;

    public TitleBar.TextAction agree = new TitleBar.TextAction("同意") {
        @Override
        public void performAction(View view) {
            // The result is set before finish so it reaches the caller's onActivityResult; leaving
            // with back gives RESULT_CANCELED instead.
            setResult(RESULT_OK);
            finish();
        }
    };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.webview_layout, null, false);
        setContentView(binding.getRoot());
        initTitle("用戶協議", agree);
        initWeb();
        binding.webview.loadUrl(InterfaceConfig.USER_PROTOCOL);
    }

    public void initWeb() {
        // Without a WebViewClient a clicked link would open in an outside browser rather than in
        // this view.
        binding.webview.setWebViewClient(new WebViewClient());
        binding.webview.getSettings().setJavaScriptEnabled(true);
        binding.webview.setVerticalScrollBarEnabled(false);
        binding.webview.setHorizontalScrollBarEnabled(false);
        // The wide viewport lays the page out at its own declared width, and overview mode then
        // zooms it out to fit the screen.
        binding.webview.getSettings().setUseWideViewPort(true);
        //自适应屏幕
        binding.webview.getSettings().setLoadWithOverviewMode(true);
    }
}
