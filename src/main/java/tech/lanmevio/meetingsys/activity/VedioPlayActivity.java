/*
 * Reads the two extras and leaves at once when vid is empty; otherwise it builds the stream URL
 * and hands it to the VideoView, whose media controller gives play, pause and seek. A playback
 * error shows the same failure toast and closes the screen, onPause pauses a playing video and
 * onDestroy stops playback.
 */
package tech.lanmevio.meetingsys.activity;

import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.MediaController;
import android.widget.VideoView;

import tech.lanmevio.meetingsys.R;
import tech.lanmevio.meetingsys.base.BaseActivity;
import tech.lanmevio.meetingsys.config.AppConfig;
import tech.lanmevio.meetingsys.config.InterfaceConfig;
import tech.lanmevio.meetingsys.utils.StringUtils;

/**
 * Plays a resource-centre video. The "vid" extra names the video under VEDIO_DOWNLOAD and
 * "authinfo" is the play permission the server gave for it; both go with the stream request,
 * together with the user's token.
 */
public class VedioPlayActivity extends BaseActivity {

    VideoView videoView;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(R.layout.vedio_play_layout, null, false);
        setContentView(view);
        setTitle("視頻播放");
        videoView = (VideoView) view.findViewById(R.id.vedio_view);

        String vid = getIntent().getStringExtra("vid");
        String authinfo = getIntent().getStringExtra("authinfo");
        if (StringUtils.isEmpty(vid)) {
            showToast("播放失敗");
            finish();
            return;
        }

        // Uri.encode keeps vid as one path segment, so vid "a/b" becomes "a%2Fb"; the query then
        // reads ?token=...&authinfo=..., and authinfo is left out only when it is null, so an
        // empty one is still sent.
        Uri.Builder builder = Uri.parse(InterfaceConfig.VEDIO_DOWNLOAD + Uri.encode(vid)).buildUpon();
        builder.appendQueryParameter("token", AppConfig.getUser().getToken());
        if (authinfo != null) {
            builder.appendQueryParameter("authinfo", authinfo);
        }

        videoView.setMediaController(new MediaController(this));
        // Set before setVideoURI opens the stream, so a failure while preparing reaches it;
        // returning true marks the error as handled, so VideoView shows no error dialog of its own
        // and no completion callback follows.
        videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                showToast("播放失敗");
                finish();
                return true;
            }
        });
        videoView.setVideoURI(builder.build());
        videoView.start();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (videoView != null && videoView.isPlaying()) {
            videoView.pause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (videoView != null) {
            videoView.stopPlayback();
        }
    }
}
