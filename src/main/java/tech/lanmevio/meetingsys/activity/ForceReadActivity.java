/*
 * Shows a list of news items passed in the launching intent and keeps the user on this screen
 * until each one has been opened. Tapping a row marks it read, records its id in readIds, redraws
 * the row and opens NewsDetailActivity with that item's id, title, picture and publish time. The
 * title-bar confirm action compares the count of recorded ids with the list size and, when they
 * match, posts the joined ids to the force-read endpoint. A reply code of 0 finishes the screen,
 * and the back key is consumed, so that success path is how the screen closes itself.
 */
package tech.lanmevio.meetingsys.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okgo.request.base.Request;
import com.yqritc.recyclerviewflexibledivider.FlexibleDividerDecoration;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import tech.lanmevio.meetingsys.R;
import tech.lanmevio.meetingsys.base.BaseActivity;
import tech.lanmevio.meetingsys.config.GlideApp;
import tech.lanmevio.meetingsys.config.InterfaceConfig;
import tech.lanmevio.meetingsys.databinding.SingleRecyleviewBinding;
import tech.lanmevio.meetingsys.entity.NewsEntity;
import tech.lanmevio.meetingsys.http.BaseResponse;
import tech.lanmevio.meetingsys.http.DialogCallback;
import tech.lanmevio.meetingsys.utils.ActivityManager;
import tech.lanmevio.meetingsys.utils.StringUtils;
import tech.lanmevio.meetingsys.view.TitleBar;

public class ForceReadActivity extends BaseActivity {

    SingleRecyleviewBinding binding;

    HomeAdapter adapter;
    /**
     * Same list instance handed to the adapter, so the read flags set on its beans are what
     * convert draws and what the confirm check counts against.
     */
    List<NewsEntity.ListBean> datas;
    /**
     * Ids as strings, added when a row is tapped while still unread; its size is compared with
     * datas on confirm.
     */
    ArrayList<String> readIds = new ArrayList<>();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = initDataBinding(R.layout.single_recyleview);
        setContentView(binding.getRoot());
        initRecyleAdapter(binding.recyclerView);
        setTitle("強制閱讀");
        hideLeft();
        // Unchecked cast of the serialized extra under key "data"; the caller must put a
        // List<NewsEntity.ListBean> there.
        datas = (List<NewsEntity.ListBean>) getIntent().getSerializableExtra("data");
        adapter = new HomeAdapter(datas);
        binding.recyclerView.setAdapter(adapter);
        adapter.setNewData(datas);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                NewsEntity.ListBean bean = (NewsEntity.ListBean) adapter.getItem(position);
                // Only an unread item adds its id, so a second tap on the same row counts once;
                // e.g. with three rows tapped as 1, 1, 2, readIds holds two ids and confirm still
                // refuses.
                if (!bean.isRead()) {
                    readIds.add(bean.getId() + "");
                }
                // The bean is flagged before notifyItemChanged so convert redraws this row in the
                // read colour with read_bg gone.
                bean.setRead(true);
                ForceReadActivity.this.adapter.notifyItemChanged(position);
                if (bean != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("id", bean.getId() + "");
                    bundle.putString("title", bean.getTitle());
                    bundle.putString("pic", bean.getPic());
                    bundle.putString("time", bean.getPublishtime() + "");
                    // The detail screen opens after the read state is recorded, so on return the
                    // row already shows as read.
                    ActivityManager.skipActivity(ForceReadActivity.this, NewsDetailActivity.class, bundle);
                }
            }
        });

        mTitleBar.addAction(new TitleBar.TextAction("確定") {
            @Override
            public void performAction(View view) {
                // Counts are compared, not ids: with 4 items, confirm needs 4 recorded ids before
                // anything is posted.
                if (readIds.size() != datas.size()) {
                   showToast("請閱讀完說有咨詢!");
                } else {
                    postRead(StringUtils.listToString(readIds));
                }
            }
        });

    }

    /**
     * Posts the joined ids as parameter "id", tagged with this activity; code 0 toasts the server
     * message and finishes the current activity, any other code only toasts the message.
     */
    public void postRead(String ids) {
        PostRequest request = OkGo.<BaseResponse<String>>post(InterfaceConfig.FOCE_RED)
                .params("id", ids).tag(this);
        request.execute(new DialogCallback<BaseResponse<String>>(this) {
            @Override
            public void onStart(Request<BaseResponse<String>, ? extends Request> request) {
                super.onStart(request);
            }

            @Override
            public void onSuccess(Response<BaseResponse<String>> response) {
                // A missing body is ignored without a toast, leaving the user on the list.
                if (response == null || response.body() == null) {
                    return;
                }
                if (response.body().code == 0) {
                    showToast(response.body().msg);
                    ActivityManager.finishActivity();
                } else {
                    showToast(response.body().msg);
                }
            }

            @Override
            public void onError(Response<BaseResponse<String>> response) {
                super.onError(response);
                if (response.getException() != null)
                    showToast(response.getException().getMessage());
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consuming back keeps the list on screen; other keys get the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    public class HomeAdapter extends BaseQuickAdapter<NewsEntity.ListBean, BaseViewHolder> implements FlexibleDividerDecoration.VisibilityProvider {


        /**
         * One formatter per adapter, used by convert on the UI thread; the pattern shows the date
         * without a time.
         */
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);

        public HomeAdapter(List<NewsEntity.ListBean> data) {
            super(R.layout.news_item_center_layout, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, NewsEntity.ListBean item) {
            helper.setText(R.id.title, item.getTitle());
            // Read rows use the unselected tab colour and hide read_bg; unread rows use the main
            // text colour and show it.
            if (item.isRead()) {
                helper.setTextColor(R.id.title, getResources().getColor(R.color.tab_unselect));
                helper.setGone(R.id.read_bg, true);
            } else {
                helper.setTextColor(R.id.title, getResources().getColor(R.color.main_text_color));
                helper.setGone(R.id.read_bg, false);
            }
            helper.setText(R.id.date, dateFormat.format(item.getPublishtime()));
            helper.setText(R.id.tag_text, item.getCategoryName());
            helper.setText(R.id.read, item.getClickCount() + "");
            GlideApp.with(ForceReadActivity.this).load(StringUtils.getImageUrl(item.getPic())).placeholder(R.drawable.display_portrait_off).error
                    (R.drawable.display_portrait_off)
                    .into((ImageView) helper.getView(R.id.pic));

        }

        @Override
        public boolean shouldHideDivider(int position, RecyclerView recyclerView) {
            // Hides the divider above the first row only.
            return position == 0;
        }
    }
}
