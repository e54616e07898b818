/*
 * Shows a meeting room's details page in a WebView. The page is POSTed to the room-detail URL with
 * the meeting type taken from the launching intent and the current user's token. onCreate
 * configures the WebView before sending the request, and onDestroy clears RichText state held for
 * this activity.
 */
package tech.lanmevio.meetingsys.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.zzhoujay.richtext.RichText;

import java.io.UnsupportedEncodingException;

import tech.lanmevio.meetingsys.R;
import tech.lanmevio.meetingsys.base.BaseActivity;
import tech.lanmevio.meetingsys.config.AppConfig;
import tech.lanmevio.meetingsys.config.InterfaceConfig;
import tech.lanmevio.meetingsys.databinding.WebviewLayoutBinding;

public class RoomDetailActivity extends BaseActivity {


    WebviewLayoutBinding binding;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.webview_layout, null, false);
        setContentView(binding.getRoot());
        setTitle("會議室詳情");
        initWeb();
        getDetail(getIntent().getStringExtra("meetingType"));
    }


    public void getDetail(String type) {

        // Form-style body, for example "meetingType=A&token=…" for type "A".
        String postData = "meetingType=" + type + "&token=" + AppConfig.getUser().getToken();
        try {
            // UnsupportedEncodingException can occur only if UTF-8 were unavailable. In that case
            // it is logged and no page is loaded.
            binding.webview.postUrl(InterfaceConfig.ROOM_DETAIL, postData.getBytes("utf-8"));

        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }


    }


    public void initWeb() {


        binding.webview.getSettings().setJavaScriptEnabled(true);
        binding.webview.setVerticalScrollBarEnabled(false);
        binding.webview.setHorizontalScrollBarEnabled(false);
        // A wide viewport combined with overview mode zooms the page out to fit the screen width.
        binding.webview.getSettings().setUseWideViewPort(true);
        //自适应屏幕
        binding.webview.getSettings().setLoadWithOverviewMode(true);


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RichText.clear(this);
    }
}
