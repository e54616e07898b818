/*
 * Shows a single image whose location comes from the "img" string extra of the launching intent.
 * Glide loads it into the layout's image view and shows the same drawable while loading and if
 * loading fails.
 */
package tech.lanmevio.meetingsys.activity;

import android.os.Bundle;

import tech.lanmevio.meetingsys.R;
import tech.lanmevio.meetingsys.base.BaseActivity;
import tech.lanmevio.meetingsys.config.GlideApp;
import tech.lanmevio.meetingsys.databinding.TouchImgLayoutBinding;

public class ShowImageTouchActivity extends BaseActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TouchImgLayoutBinding binding = initDataBinding(R.layout.touch_img_layout);
        setContentView(binding.getRoot());
        setTitle("查看图片");

        String imgStr=getIntent().getStringExtra("img");

        GlideApp.with(this)
                .load(imgStr)
                .placeholder(R.drawable.display_portrait_off)
                .error(R.drawable.display_portrait_off)
                .into(binding.img);



    }

}
