/*
 * Shows one news item. The title, time and picture come from the Intent and are shown at once,
 * while the body is fetched by id and rendered as rich text. RichText needs a cache directory set
 * before rendering, and whatever it bound to this activity is released when the activity is
 * destroyed.
 */
package tech.lanmevio.meetingsys.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.zzhoujay.richtext.RichText;

import tech.lanmevio.meetingsys.R;
import tech.lanmevio.meetingsys.base.BaseActivity;
import tech.lanmevio.meetingsys.config.GlideApp;
import tech.lanmevio.meetingsys.config.InterfaceConfig;
import tech.lanmevio.meetingsys.databinding.NewsDetailLayoutBinding;
import tech.lanmevio.meetingsys.entity.NewsEntity;
import tech.lanmevio.meetingsys.http.BaseResponse;
import tech.lanmevio.meetingsys.http.DialogCallback;
import tech.lanmevio.meetingsys.utils.StringUtils;

public class NewsDetailActivity extends BaseActivity {

    NewsDetailLayoutBinding binding;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.news_detail_layout, null, false);
        setContentView(binding.getRoot());
        String title = getIntent().getStringExtra("title");
        String time = getIntent().getStringExtra("time");
        setTitle("資訊詳情");
        binding.title.setText(title);
        // The time extra is optional. When present it is parsed as a long, so it must be a decimal
        // number string, and it is then formatted as year-month-day.
        if (time != null) {
            binding.date.setText(StringUtils.formatTime("yyyy-MM-dd",
                    Long.valueOf(time)));
        }
        // Set before getDetail starts the request, so the cache directory is ready by the time the
        // content is rendered.
        RichText.initCacheDir(this);
        GlideApp
                .with(this)
                .load(StringUtils.getImageUrl(getIntent().getStringExtra("pic")))
                .into(binding.pic);
        getDetail(getIntent().getStringExtra("id"));
    }

    /**
     * Posts the id and, on success with non-null data, renders the HTML content into the text
     * view. A null data object leaves the body empty.
     */
    public void getDetail(String id) {
        OkGo.<BaseResponse<NewsEntity.ListBean>>post(InterfaceConfig.NEWS_DETAIL)
                .params("id", id)
                .tag(this)
                .execute(new DialogCallback<BaseResponse<NewsEntity.ListBean>>(this) {
                    @Override
                    public void onSuccess(Response<BaseResponse<NewsEntity.ListBean>> response) {
                        NewsEntity.ListBean data = response.body().data;
                        if (data != null) {
                            // bind(this) ties this rendering to the activity, which is what
                            // RichText.clear in onDestroy releases.
                            RichText.from(data.getContent()).bind(NewsDetailActivity.this).into(binding.text);
                        }
                    }

                    @Override
                    public void onError(Response<BaseResponse<NewsEntity.ListBean>> response) {
                        super.onError(response);
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RichText.clear(this);
    }

}
