/*
 * Shows a paged, pull-to-refresh list of news items for one category passed in the fragment
 * arguments, and opens a detail screen when an item is tapped. The view is built in onCreateView,
 * but the adapter and the first load are only set up in onLazyInitView, whose autoRefresh call
 * leads to onRefresh. onRefresh and onLoadMore both call getNews, which posts the category id and
 * page number to the news endpoint. The page field is shared by these callbacks: a refresh resets
 * it to 1, and each successful response that reports a following page advances it. HomeAdapter
 * binds each item and hides the divider for the first row.
 */
package tech.lanmevio.meetingsys.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okgo.request.base.Request;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.yqritc.recyclerviewflexibledivider.FlexibleDividerDecoration;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import tech.lanmevio.meetingsys.R;
import tech.lanmevio.meetingsys.activity.NewsDetailActivity;
import tech.lanmevio.meetingsys.base.BaseFragment;
import tech.lanmevio.meetingsys.config.GlideApp;
import tech.lanmevio.meetingsys.config.InterfaceConfig;
import tech.lanmevio.meetingsys.databinding.SingleRefreshRecyleviewBinding;
import tech.lanmevio.meetingsys.entity.NewsCategor;
import tech.lanmevio.meetingsys.entity.NewsEntity;
import tech.lanmevio.meetingsys.http.BaseResponse;
import tech.lanmevio.meetingsys.http.JsonCallback;
import tech.lanmevio.meetingsys.utils.ActivityManager;
import tech.lanmevio.meetingsys.utils.StringUtils;

public class NewsFragment extends BaseFragment implements OnRefreshLoadMoreListener {


    /**
     * Next page number to request. It starts at 1, is reset by onRefresh and onDestroyView, and is
     * only advanced in getNews's success callback.
     */
    private int page = 1;
    HomeAdapter adapter;
    /**
     * Category read from the "data" argument. getNews sends its id as categoryId, so it must be
     * set before any refresh or load-more fires.
     */
    NewsCategor newsCategor;
    SingleRefreshRecyleviewBinding binding;
    SmartRefreshLayout refreshLayout;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent; the root is returned for the fragment framework to attach.
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.single_refresh_recyleview, null, false);
        initRecyleAdapter(binding.recyclerView);
        refreshLayout = binding.refreshLayout;
        // Pull-down and scroll-to-bottom gestures call back into onRefresh and onLoadMore below.
        refreshLayout.setOnRefreshLoadMoreListener(this);
        return binding.getRoot();
    }


    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // Without arguments nothing below runs, so there is no adapter, no category and no initial
        // load.
        if (getArguments() != null) {
            newsCategor = (NewsCategor) getArguments().getSerializable("data");

            // The adapter starts empty; the first refresh fills it through setNewData.
            adapter = new HomeAdapter(new ArrayList<NewsEntity.ListBean>());
            binding.recyclerView.setAdapter(adapter);

            // Triggers onRefresh, which resets page to 1 and calls getNews(false), so the first
            // request asks for page 1.
            refreshLayout.autoRefresh();

            refreshLayout.setNoMoreData(false);

            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    NewsEntity.ListBean item = (NewsEntity.ListBean) adapter.getItem(position);
                    if (item != null) {
                        // Marks the item read and redraws only that row, so convert gives its
                        // title the read colour before the detail screen opens.
                        item.setRead(true);
                        NewsFragment.this.adapter.notifyItemChanged(position);
                        Bundle bundle = new Bundle();
                        // The id and publish time are turned into strings by concatenating them
                        // with an empty string; the detail activity receives id, title, pic and
                        // time in the bundle.
                        bundle.putString("id", item.getId() + "");
                        bundle.putString("title", item.getTitle());
                        bundle.putString("pic", item.getPic());
                        bundle.putString("time", item.getPublishtime() + "");
                        ActivityManager.skipActivity(getActivity(), NewsDetailActivity.class, bundle);
                    }
                }
            });
        }


    }

    public void getNews(final boolean isLoadMore) {
        // Asks for 15 rows of the current page in this category. tag(this) tags the request with
        // this fragment so OkGo can identify it by tag.
        PostRequest<BaseResponse<NewsEntity>> request = OkGo.<BaseResponse<NewsEntity>>post(InterfaceConfig.NEWS_LIST)
                .params("categoryId", newsCategor.getId())
                .params("page", page)
                .params("rows", 15);

        request.tag(this).execute(new JsonCallback<BaseResponse<NewsEntity>>() {
            @Override
            public void onStart(Request<BaseResponse<NewsEntity>, ? extends Request> request) {
                super.onStart(request);
            }

            @Override
            public void onSuccess(Response<BaseResponse<NewsEntity>> response) {
                NewsEntity data = response.body().data;
                if (data != null) {
                    // The page only moves forward when the server reports a next page. For
                    // example, with page 1 and a response that is not last and has a next page,
                    // page becomes 2, and the next load-more asks for page 2. On the last page it
                    // stays put.
                    if (!data.isLastPage() && data.isHasNextPage()) {
                        page++;
                    }
                    // Load-more appends to the list, while refresh replaces it.
                    if (isLoadMore) {
                        adapter.addData(data.getList());
                        if (data.isLastPage()) {
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        } else {
                            refreshLayout.finishLoadMore();
                        }
                    } else {
                        adapter.setNewData(data.getList());
                        // When the first page is already the last, the footer is put in its
                        // no-more-data state, so scrolling down does not fire onLoadMore.
                        if (data.isLastPage()) {
                            refreshLayout.finishLoadMore();
                            refreshLayout.setNoMoreData(true);
                            refreshLayout.finishLoadMoreWithNoMoreData();//将不会再次触发加载更多事件
                        }
                        refreshLayout.finishRefresh();
                    }
                } else {
                    // A response whose data is null is treated as a failure, and both refresh and
                    // load-more are ended as failed regardless of isLoadMore.
                    refreshLayout.finishRefresh(false);//传入false表示刷新失败
                    refreshLayout.finishLoadMore(false);//传入false表示加载失败
                }
            }

            @Override
            public void onError(Response<BaseResponse<NewsEntity>> response) {
                // On a network or parse error, both animations are ended as failed, and the list
                // and page stay unchanged.
                super.onError(response);
                refreshLayout.finishRefresh(false);//传入false表示刷新失败
                refreshLayout.finishLoadMore(false);//传入false表示加载失败
            }
        });
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
        getNews(true);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        page = 1;
        getNews(false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Resets paging so that a recreated view starts again from page 1.
        page = 1;
    }

    /**
     * Binds one news item to each row of news_item_center_layout and also serves as the divider
     * visibility provider.
     */
    public class HomeAdapter extends BaseQuickAdapter<NewsEntity.ListBean, BaseViewHolder> implements FlexibleDividerDecoration.VisibilityProvider {
        /**
         * One formatter is shared by all rows of this adapter and gives year-month-day dates.
         */
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);

        public HomeAdapter(List<NewsEntity.ListBean> data) {
            super(R.layout.news_item_center_layout, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, NewsEntity.ListBean item) {
            helper.setText(R.id.title, item.getTitle());
            // Items flagged read, for example by the item click listener, get the tab_unselect
            // colour; all others get main_text_color.
            if (item.isRead()) {
                helper.setTextColor(R.id.title, getResources().getColor(R.color.tab_unselect));
            } else {
                helper.setTextColor(R.id.title, getResources().getColor(R.color.main_text_color));
            }
            helper.setText(R.id.date, dateFormat.format(item.getPublishtime()));
            helper.setText(R.id.tag_text, item.getCategoryName());
            helper.setText(R.id.read, item.getClickCount() + "");
            // The image URL is built by StringUtils.getImageUrl from the item's pic, and the same
            // drawable is shown while loading and on failure.
            GlideApp.with(NewsFragment.this).load(StringUtils.getImageUrl(item.getPic()))
                    .placeholder(R.drawable.display_portrait_off)
                    .error(R.drawable.display_portrait_off)
                    .into((ImageView) helper.getView(R.id.pic));
        }

        @Override
        public boolean shouldHideDivider(int position, RecyclerView parent) {
            // Returns true only for position 0, so the divider is hidden for the first row only.
            return position == 0;
        }
    }
}
