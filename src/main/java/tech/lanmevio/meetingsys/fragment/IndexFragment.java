/*
 * Drives the home tab: a pull-to-refresh list of news items under a header that holds a banner and
 * four shortcut buttons. The first lazy-init builds the adapter once and starts an auto refresh,
 * which reaches onRefresh and then getData. The response fills the list, lets setBanner pick the
 * banner source, updates the host's read state and may open the forced-read screen. Both bindings
 * are created in onCreateView and every later method uses them, so none of those methods may run
 * before it. Header clicks come back through onClick, which only opens other screens.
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

import cn.bingoogolapple.bgabanner.BGABanner;
import cn.bingoogolapple.bgabanner.BGALocalImageSize;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import tech.lanmevio.meetingsys.MainActivity;
import tech.lanmevio.meetingsys.R;
import tech.lanmevio.meetingsys.activity.ActivityDetailActivity;
import tech.lanmevio.meetingsys.activity.ForceReadActivity;
import tech.lanmevio.meetingsys.activity.MettingManagerActivity;
import tech.lanmevio.meetingsys.activity.NewsActivity;
import tech.lanmevio.meetingsys.activity.NewsDetailActivity;
import tech.lanmevio.meetingsys.activity.ResucesManagerActivity;
import tech.lanmevio.meetingsys.base.BaseFragment;
import tech.lanmevio.meetingsys.config.GlideApp;
import tech.lanmevio.meetingsys.config.InterfaceConfig;
import tech.lanmevio.meetingsys.databinding.IndexMainHeadBinding;
import tech.lanmevio.meetingsys.databinding.SingleRefreshRecyleviewBinding;
import tech.lanmevio.meetingsys.entity.ActivityEntity;
import tech.lanmevio.meetingsys.entity.IndexEntity;
import tech.lanmevio.meetingsys.entity.NewsEntity;
import tech.lanmevio.meetingsys.http.BaseResponse;
import tech.lanmevio.meetingsys.http.JsonCallback;
import tech.lanmevio.meetingsys.utils.ActivityManager;
import tech.lanmevio.meetingsys.utils.StringUtils;

/***
 *  首页
 *
 */
public class IndexFragment extends BaseFragment implements OnRefreshListener {
    /**
     * Header layout with the banner and the shortcut buttons; it is added to the adapter as a
     * header view, not placed in the page layout.
     */
    IndexMainHeadBinding headBinding;
    /**
     * Page layout that holds the refresh container and the recycler view.
     */
    SingleRefreshRecyleviewBinding binding;
    /**
     * Null until the first lazy-init, which creates it exactly once.
     */
    HomeAdapter adapter;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Both layouts are inflated without a parent; the header is attached later through the
        // adapter.
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.single_refresh_recyleview,null,false);
        headBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.index_main_head,null,false);
        // Only pull-to-refresh is used; the news list is replaced whole on each load, never paged.
        binding.refreshLayout.setEnableLoadMore(false);
        binding.refreshLayout.setOnRefreshListener(this);
        // The fragment itself is the listener, so all four buttons end up in onClick.
        headBinding.more.setOnClickListener(this);
        headBinding.actManager.setOnClickListener(this);
        headBinding.mettingManager.setOnClickListener(this);
        headBinding.fileCenter.setOnClickListener(this);
        headBinding.bannerGuideContent.setAutoPlayAble(true);
        binding.recyclerView.setBackgroundColor(getResources().getColor(R.color.white));
        // Local images fill the banner until server data arrives.
        initBanner();
        return binding.getRoot();
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // The null check keeps a repeated call from building a second adapter or adding the header
        // twice; the refresh below still runs every time.
        if(adapter == null){
            adapter = new HomeAdapter(new ArrayList<IndexEntity.NewsListBean>());
            initMarginDection(binding.recyclerView,adapter);
            adapter.addHeaderView(headBinding.getRoot());
            binding.recyclerView.setAdapter(adapter);
        }
        // Fires the refresh layout's listener, which is this fragment's onRefresh, and that loads
        // the page data.
        binding.refreshLayout.autoRefresh();
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
    }

    /**
     * Fallback banner made of four bundled drawables; it is used at startup and whenever the
     * server sends neither activities nor banner URLs.
     */
    private void initBanner() {
        // Clears any earlier server data before the local images are set.
        headBinding.bannerGuideContent.setData(null);
        BGALocalImageSize localImageSize = new BGALocalImageSize(720, 1280, 320, 640);
        headBinding.bannerGuideContent.setAutoPlayAble(true);
        headBinding.bannerGuideContent.setData(localImageSize, ImageView.ScaleType.FIT_XY, R.drawable.banner1, R.drawable.banner2, R.drawable.banner3, R.drawable.banner4);
        // With no delegate, taps on the local images do nothing.
        headBinding.bannerGuideContent.setDelegate(null);
    }

    /**
     * 點擊事件
     * @param view
     */
    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()){
            case R.id.more:
                ActivityManager.skipActivity(getActivity(),NewsActivity.class);
                break;
            case R.id.metting_manager:
                ActivityManager.skipActivity(getActivity(), MettingManagerActivity.class);
                break;
            case R.id.act_manager:
                Bundle actBundle = new Bundle();
                actBundle.putString("flag","2");
                ActivityManager.skipActivity(getActivity(), MettingManagerActivity.class,actBundle);
                break;
            case R.id.file_center:
                ActivityManager.skipActivity(getActivity(), ResucesManagerActivity.class);
                break;

        }
    }

    /**
     * Chooses the banner source in this order: activities if that list is non-empty, else banner
     * URLs, else the local images. Only the activity banner shows captions and reacts to taps.
     */
    public void setBanner(IndexEntity entity){
        if(entity.getActivities()!=null&&entity.getActivities().size()>0){
            headBinding.bannerGuideContent.setData(null);
            headBinding.bannerGuideContent.setAdapter(new BGABanner.Adapter<ImageView, ActivityEntity>() {
                @Override
                public void fillBannerItem(BGABanner banner, ImageView itemView, @Nullable ActivityEntity model, int position) {
                    if(model!=null){
                        GlideApp.with(IndexFragment.this)
                                .load(model.getActImg()).into(itemView);
                    }
                }
            });

            List<String> tips = new ArrayList<>();
            // Builds one caption per activity, in the same order as the data: the start time
            // formatted as year-month-day hour:minute, a space, then the theme.
            for(int i = 0 ; i< entity.getActivities().size() ;i++){
                ActivityEntity bean = entity.getActivities().get(i);
                tips.add(StringUtils.formatTime("yyyy-MM-dd HH:mm",bean.getStartTime())
                        +" "+bean.getTheme());
            }
            // Auto play is on only with two or more items, so a single slide stays still.
            if(entity.getActivities().size()>1){
                headBinding.bannerGuideContent.setAutoPlayAble(true);
            }else{
                headBinding.bannerGuideContent.setAutoPlayAble(false);
            }
            headBinding.bannerGuideContent.setData(entity.getActivities(),tips);
            headBinding.bannerGuideContent.setDelegate(new BGABanner.Delegate() {
                @Override
                public void onBannerItemClick(BGABanner banner, View itemView, @Nullable Object model, int position) {
                    Bundle bundle = new Bundle();
                    // The model is an ActivityEntity because the activity list was passed as the
                    // banner data above; it goes to the detail screen under the key data.
                    bundle.putSerializable("data", (ActivityEntity)model);
                    ActivityManager.skipActivity(getActivity(), ActivityDetailActivity.class,bundle);
                }
            });
        }else if(entity.getBanners()!=null&&entity.getBanners().size()>0){
            headBinding.bannerGuideContent.setData(null);
            headBinding.bannerGuideContent.setAdapter(new BGABanner.Adapter<ImageView, String>() {
                @Override
                public void fillBannerItem(BGABanner banner, ImageView itemView, @Nullable String model, int position) {
                    if(model!=null){
                        // Banner strings are loaded as given, without the getImageUrl conversion
                        // that the list items use.
                        GlideApp.with(IndexFragment.this)
                                .load(model).into(itemView);
                    }
                }
            });
            if(entity.getBanners().size()>1){
                headBinding.bannerGuideContent.setAutoPlayAble(true);
            }else{
                headBinding.bannerGuideContent.setAutoPlayAble(false);
            }
            // Plain banners get no captions, and removing the delegate stops taps from opening a
            // detail screen left over from an earlier activity banner.
            headBinding.bannerGuideContent.setData(entity.getBanners(),null);
            headBinding.bannerGuideContent.setDelegate(null);
        }else{
            initBanner();
        }

    }


    /**
     * 刷新加载
     * @param refreshlayout
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        // Each pull, and the auto refresh started in onLazyInitView, reloads the whole page.
        getData();
    }


    /***
     *  加载首页数据
     */
    public void getData(){
        // The request is tagged with the fragment, so OkGo can cancel it by that tag.
        OkGo.<BaseResponse<IndexEntity>>post(InterfaceConfig.INDEX_INFO)
                .tag(this)

                .execute(new JsonCallback<BaseResponse<IndexEntity>>() {
                    @Override
                    public void onSuccess(Response<BaseResponse<IndexEntity>> response) {
                        IndexEntity entity = response.body().data;
                        // A null data field leaves the list and the banner as they were; onFinish
                        // still ends the refresh.
                        if(entity!=null){
                            // Reminders count as all read only when both the activity count and
                            // the meeting count are zero; the cast needs the host to be
                            // MainActivity.
                            IndexEntity.RemindCountBean bean = entity.getRemindCount();
                            ((MainActivity)getActivity()).setAllRead(
                                    bean.getActivitycount() ==0 &&bean.getMeetingcount() ==0);
                            // Replaces the whole list with the latest news.
                            adapter.setNewData(entity.getNewsList());
                            // The click listener is set again on every successful load and
                            // replaces the earlier one.
                            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                    IndexEntity.NewsListBean bean = (IndexEntity.NewsListBean)adapter.getItem(position);
                                    if(bean!=null){
                                        Bundle bundle = new Bundle();
                                        // Id and publish time are passed as strings, built by
                                        // appending an empty string.
                                        bundle.putString("id",bean.getId()+"");
                                        bundle.putString("title",bean.getTitle());
                                        bundle.putString("pic",bean.getPic());
                                        bundle.putString("time",bean.getPublishtime()+"");
                                        ActivityManager.skipActivity(getActivity(), NewsDetailActivity.class,bundle);
                                    }
                                }
                            });
                            setBanner(entity);
                            //弹出消息
                            List<NewsEntity.ListBean> list = entity.getForceNews();
                            // When forced news is present, the forced-read screen opens after
                            // every successful load that carries it.
                            if(list!=null&&!list.isEmpty()){
                                Bundle bundle = new Bundle();
                                // The cast needs the list returned at runtime to be Serializable.
                                bundle.putSerializable("data", (Serializable) list);
                                ActivityManager.skipActivity(getActivity(), ForceReadActivity.class,bundle);
                            }
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Ends the refresh animation whether the request succeeded or failed.
                        binding.refreshLayout.finishRefresh();
                    }

                    @Override
                    public void onError(Response<BaseResponse<IndexEntity>> response) {
                        super.onError(response);
                        binding.refreshLayout.finishRefresh();
                    }
                });
    }

    /**
     * Binds each news item to news_item_layout and supplies the margins for the divider
     * decoration.
     */
    public class HomeAdapter extends BaseQuickAdapter<IndexEntity.NewsListBean, BaseViewHolder>
            implements HorizontalDividerItemDecoration.MarginProvider{

        /**
         * Ten dp converted to pixels when the adapter is built, so the fragment must be attached
         * to an activity at that point.
         */
        int margen = StringUtils.dp2px(getActivity(),10);

        public HomeAdapter(@Nullable List<IndexEntity.NewsListBean> data) {
            super(R.layout.news_item_layout, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, IndexEntity.NewsListBean item) {
            helper.setText(R.id.title, item.getTitle());
            helper.setText(R.id.tag, item.getCategoryName());
            helper.setText(R.id.tag_text,item.getCategoryDesc());
            // Image paths go through getImageUrl; a missing or failed image shows the placeholder
            // drawable.
            GlideApp.with(IndexFragment.this)
                    .load(StringUtils.getImageUrl(item.getPic()))
                    .placeholder(R.drawable.display_portrait_off)
                    .error(R.drawable.display_portrait_off)
                    .into((ImageView)helper.getView(R.id.pic));
        }

        @Override
        public int dividerLeftMargin(int position, RecyclerView parent) {
            // Position 0 is the header row, so the divider under it spans the full width; every
            // other divider is inset by margen on both sides.
            return position==0?0:margen;
        }

        @Override
        public int dividerRightMargin(int position, RecyclerView parent) {
            return position==0?0:margen;
        }
    }


}
