/*
 * Shows the user's activities as a paged list grouped by day, with an optional header pager of
 * today's activities above it. onLazyInitView reads the "index" argument into acType, attaches an
 * empty ActivityAdapter and starts an automatic refresh. onRefresh resets page to 1 and onLoadMore
 * keeps it, and both go through getDate, which flattens each response with converLister and then
 * replaces or appends rows. Expanded rows and the header detail area show a QR code, a participant
 * grid (built by getJoinsArray and filled in with avatars by getHeads) and a document link
 * (docDownLoad). The add button runs the server permission check in isCanAdd, and a successful add
 * result triggers a refresh.
 */
package tech.lanmevio.meetingsys.fragment;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.xuexiang.xqrcode.XQRCode;
import com.yqritc.recyclerviewflexibledivider.FlexibleDividerDecoration;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import tech.lanmevio.meetingsys.MyApplication;
import tech.lanmevio.meetingsys.R;
import tech.lanmevio.meetingsys.activity.ActivityAddActivity;
import tech.lanmevio.meetingsys.adapter.CardAcPagerAdapter;
import tech.lanmevio.meetingsys.adapter.HeadGridAdapter;
import tech.lanmevio.meetingsys.base.BaseFragment;
import tech.lanmevio.meetingsys.config.AppConfig;
import tech.lanmevio.meetingsys.config.GlideApp;
import tech.lanmevio.meetingsys.config.InterfaceConfig;
import tech.lanmevio.meetingsys.databinding.ActivityTodayViewpagerBinding;
import tech.lanmevio.meetingsys.databinding.MettingRefreshRecyleviewBinding;
import tech.lanmevio.meetingsys.entity.ActivityEntity;
import tech.lanmevio.meetingsys.entity.ActivityRespEntity;
import tech.lanmevio.meetingsys.entity.ActivitySection;
import tech.lanmevio.meetingsys.entity.MettingPeople;
import tech.lanmevio.meetingsys.http.BaseResponse;
import tech.lanmevio.meetingsys.http.DiagFileCallbaack;
import tech.lanmevio.meetingsys.http.DialogCallback;
import tech.lanmevio.meetingsys.http.JsonCallback;
import tech.lanmevio.meetingsys.utils.ActivityManager;
import tech.lanmevio.meetingsys.utils.FileUtils;
import tech.lanmevio.meetingsys.utils.OpenDoc;
import tech.lanmevio.meetingsys.utils.StringUtils;
import tech.lanmevio.meetingsys.view.ShadowTransformer;

public class ActivityFragment extends BaseFragment implements OnRefreshLoadMoreListener {
    /**
     * Created in onLazyInitView, not onCreateView; getDate, cancelActivity, getHeads and addHead
     * all use it and expect it to be set by then.
     */
    ActivityAdapter adapter;
    SmartRefreshLayout refreshLayout;
    /**
     * Next page number to request: reset to 1 by onRefresh and advanced in getDate only when the
     * server reports a further page.
     */
    int page = 1;
    MettingRefreshRecyleviewBinding binding;
    /**
     * Start and end times in list rows are shown with this pattern, giving text such as
     * 09:30-11:00.
     */
    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm", Locale.CHINA);
    CardAcPagerAdapter cardPagerAdapter;
    /**
     * Read from the "index" argument and sent as actStatus; 1 changes the empty-list message, and
     * only 0 refreshes after an add returns.
     */
    int acType = 0;
    /**
     * Null until the first refresh that returns today's activities; getDate uses that null to call
     * addHead exactly once.
     */
    ViewPager viewPager;
    /**
     * Message passed to setRecyleEmpty for an empty list; onLazyInitView replaces it when acType
     * is 1.
     */
    String emptyString = "您還没有要參加的活動";
    /**
     * Binding of the header view; refresHead and setTodayHead use it after addHead has inflated
     * it.
     */
    ActivityTodayViewpagerBinding activityTodayViewpagerBinding;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Inflated with no parent because the binding root itself is returned as the fragment
        // view.
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.metting_refresh_recyleview, null, false);
        binding.addText.setText("創建活動");
        // Places one drawable left of the add text and another to its right; the top and bottom
        // slots stay empty.
        binding.addText.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.new_activitie_icon), null, getResources().getDrawable(R.drawable.shang),null);
        // The list's layout setup happens here, but the adapter is attached later in
        // onLazyInitView.
        initRecyleAdapter(binding.recyclerView);
        // The fragment is the click listener, so a tap on the add button reaches onClick and then
        // isCanAdd.
        binding.addMetting.setOnClickListener(this);
        return binding.getRoot();
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);

        // Bundle.getInt gives 0 when the "index" key is absent, so that case behaves like the
        // first tab.
        acType = getArguments().getInt("index");
        if (acType == 1) {
            emptyString = "您暫時還沒有未开始的活動";
        }
        // Starts with no rows; the refresh started two lines below fills it.
        adapter = new ActivityAdapter(new ArrayList<ActivitySection>());
        binding.recyclerView.setAdapter(adapter);
        refreshLayout = binding.refreshLayout;
        binding.refreshLayout.setOnRefreshLoadMoreListener(this);
        // Calls onRefresh through the listener set above, which sets page to 1 and calls
        // getDate(false).
        binding.refreshLayout.autoRefresh();
        binding.refreshLayout.setNoMoreData(false);

    }

    /**
     * Posts the current page and acType; isLoadMore chooses between appending rows and replacing
     * them. The tag lets OkGo cancel all of this fragment's requests together.
     */
    public void getDate(boolean isLoadMore) {

        OkGo.<BaseResponse<ActivityRespEntity>>post(InterfaceConfig.ACTIVITY_LIST).params("page", page).params("actStatus", acType).tag(this).execute(new JsonCallback<BaseResponse<ActivityRespEntity>>() {
            @Override
            public void onStart(Request<BaseResponse<ActivityRespEntity>, ? extends Request> request) {
                super.onStart(request);
            }

            @Override
            public void onSuccess(Response<BaseResponse<ActivityRespEntity>> response) {
                ActivityRespEntity entity = response.body().data;
                if (entity != null) {
                    // The empty view is registered again on each successful response, so it
                    // appears whenever the resulting row list is empty.
                    setRecyleEmpty(binding.recyclerView, adapter, emptyString);
                    // page moves on before the rows are applied. For example, a first response
                    // reporting more pages sets page to 2, and the next load-more asks for page 2.
                    // On the last page page stays as it is.
                    if (!entity.isLastPage() && entity.isHasNextPage()) {
                        page++;
                    }
                    // Load-more only appends flattened sections; the last page ends loading with
                    // no-more-data so the footer stops asking.
                    if (isLoadMore) {
                        adapter.addData(converLister(entity));
                        if (entity.isLastPage()) {
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        } else {
                            refreshLayout.finishLoadMore();
                        }
                    } else {
                        // The today header is touched only when today's list is non-empty. It is
                        // added once and then filled again on each such refresh; a refresh with no
                        // today entries leaves the old header as it was.
                        if (entity.getTodayList() != null && entity.getTodayList().size() > 0) {
                            if (viewPager == null) {
                                addHead();
                            }
                            refresHead(entity.getTodayList());
                        }
                        // Replaces every row, which also drops any expanded state held in the old
                        // entities.
                        adapter.setNewData(converLister(entity));
                        // A single-page result turns off further load-more right after the
                        // refresh.
                        if (entity.isLastPage()) {
                            refreshLayout.finishLoadMore();
                            refreshLayout.setNoMoreData(true);
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        }
                        refreshLayout.finishRefresh();
                    }

                } else {
                    // A response with no data still ends both refresh and load-more as failed, so
                    // neither indicator keeps spinning.
                    refreshLayout.finishRefresh(false);
                    refreshLayout.finishLoadMore(false);
                }
            }

            @Override
            public void onError(Response<BaseResponse<ActivityRespEntity>> response) {
                super.onError(response);
                // Network or parse errors end both indicators as failed, the same as a response
                // with no data.
                refreshLayout.finishRefresh(false);
                refreshLayout.finishLoadMore(false);
            }
        });
    }

    /**
     * postion is a data index for list rows (layout position minus header count) or the pager
     * index when isHead is true. The DialogCallback shows a dialog while the request is running.
     */
    public void cancelActivity(ActivityEntity entity, int postion, boolean isHead) {
        OkGo.<BaseResponse<String>>post(InterfaceConfig.CANCEL_ACTIVITY)
                .params("actId", entity.getId())
                .tag(this)
                .isMultipart(true)
                .execute(new DialogCallback<BaseResponse<String>>(getActivity()) {
                    @Override
                    public void onStart(Request<BaseResponse<String>, ? extends Request> request) {
                        super.onStart(request);
                    }

                    @Override
                    public void onSuccess(Response<BaseResponse<String>> response) {
                        if (response != null && response.body() != null) {
                            // Only code 0 counts as cancelled; any other code shows the server
                            // message and leaves the views unchanged.
                            if (response.body().code == 0) {
                                if (isHead) {
                                    // Header case: the pager adapter is told about the current
                                    // card, and the detail area is bound again from whatever
                                    // entity it now returns for that index. No toast is shown
                                    // here.
                                    cardPagerAdapter.notifyDataChange(viewPager.getCurrentItem());
                                    setTodayHead(activityTodayViewpagerBinding, cardPagerAdapter.getSeleteEntity(viewPager.getCurrentItem()));
                                } else {
                                    showToast(response.body().msg);
                                    // remove expects a data index, which is why the list-row
                                    // caller subtracts getHeaderLayoutCount. For example, layout
                                    // position 3 with one header view becomes index 2.
                                    adapter.remove(postion);
                                    adapter.notifyDataSetChanged();
                                }
                            } else {
                                showToast(response.body().msg);
                            }
                        }
                    }

                    @Override
                    public void onError(Response<BaseResponse<String>> response) {
                        super.onError(response);
                        if (response.getException() != null) {
                            showToast(response.getException().getMessage());
                        }
                    }
                });
    }

    /**
     * Flattens the day groups into one section list: for each group a header section holding its
     * meeting date, then one section per activity. For example, groups of 2 and 1 activities give
     * 5 entries: header, a1, a2, header, b1. A null group list gives an empty list.
     */
    public List<ActivitySection> converLister(ActivityRespEntity entity) {
        List<ActivitySection> list = new ArrayList<>();
        if (entity.getDayGroupList() != null) {
            List<ActivityRespEntity.DayGroupListBean> grouplist = entity.getDayGroupList();

            for (int i = 0; i < grouplist.size(); i++) {
                ActivityRespEntity.DayGroupListBean dayGroupListBean = grouplist.get(i);
                list.add(new ActivitySection(true, dayGroupListBean.getMeetingDate()));
                List<ActivityEntity> averyday = dayGroupListBean.getList();
                for (int j = 0; j < averyday.size(); j++) {
                    list.add(new ActivitySection(averyday.get(j)));
                }
            }
        } else {
            return list;
        }
        return list;
    }



    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
      // Uses the page value that the previous successful getDate already advanced.
      getDate(true);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Must be reset before getDate so the request asks for the first page again.
        page = 1;
        getDate(false);
    }


    /**
     * Section adapter: header sections use metting_item_head and activity sections use
     * activity_item. It also tells the divider decoration where to hide lines.
     */
    public class ActivityAdapter extends BaseSectionQuickAdapter<ActivitySection, BaseViewHolder> implements FlexibleDividerDecoration.VisibilityProvider {

        public ActivityAdapter(List<ActivitySection> data) {
            super(R.layout.activity_item, R.layout.metting_item_head, data);
        }

        @Override
        public boolean shouldHideDivider(int position, RecyclerView parent) {
            // Header sections carry no activity (t is null), so no divider is drawn at them or at
            // position 0.
            if (getItem(position).t == null) {
                return true;
            } else if (position == 0) {
                return true;
            } else {
                return false;
            }
        }


        @Override
        protected void convertHead(BaseViewHolder helper, final ActivitySection item) {
            // Header sections only show their date; the isHeader check guards against binding an
            // activity section here.
            if (item.isHeader) {
                helper.setText(R.id.date, item.header);
            }
        }

        @Override
        protected void convert(final BaseViewHolder helper, ActivitySection item) {
            // t is set for activity sections only; header sections go to convertHead instead.
            final ActivityEntity entity = item.t;
            // The expanded flag is kept on the entity, so it survives view recycling and convert
            // restores it further down.
            helper.setOnClickListener(R.id.head_layout, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (view.getId() == R.id.head_layout) {
                        if (entity.isExpand()) {
                            helper.setGone(R.id.expand, false);
                            entity.setExpand(false);
                        } else {
                            helper.setGone(R.id.expand, true);
                            entity.setExpand(true);
                            // The first expand of a row with participants asks for their avatars.
                            // getHeads stores peopleList on the entity, so later expands skip the
                            // request.
                            if (!StringUtils.isEmpty(entity.getOthers())) {
                                if (entity.getPeopleList() == null) {
                                    // Passes the layout position, which includes any header view,
                                    // because getHeads hands it to notifyItemChanged, which counts
                                    // the header too.
                                    getHeads(entity, helper.getLayoutPosition(), false);
                                }
                            }
                        }
                    }
                }
            });
            helper.setOnClickListener(R.id.doc_click, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Rows without a file location ignore taps on the document label.
                    if (!StringUtils.isEmpty(entity.getFileLoc())) {
                        docDownLoad(entity.getFileLoc(), entity.getFileName());
                    }
                }
            });
            String title = entity.getTheme();
            helper.setText(R.id.title, title);
            helper.setText(R.id.mettinh_date, simpleDateFormat.format(entity.getStartTime()) + "-" + simpleDateFormat.format(entity.getEndTime()));
            // Organizer avatar, cropped to a circle; the same placeholder is shown while loading
            // and on failure.
            GlideApp.with(ActivityFragment.this)
                    .load(StringUtils.getImageUrl(entity.getOrgAvater()))
                    .placeholder(R.drawable.place_holder_head)
                    .error(R.drawable.place_holder_head)
                    .apply(RequestOptions.circleCropTransform())
                    .into((ImageView) helper.getView(R.id.face));
            // Both branches set visibility, so a recycled view never keeps another row's expanded
            // state.
            if (entity.isExpand()) {
                helper.getView(R.id.expand).setVisibility(View.VISIBLE);
            } else {
                helper.getView(R.id.expand).setVisibility(View.GONE);
            }
            helper.setText(R.id.address, entity.getAddr());
            helper.setText(R.id.enter_num, "" + entity.getSignLimit());
            helper.setText(R.id.invite_num, "" + entity.getInviLimit());
            helper.setText(R.id.money, entity.getCost() + "元/人");
            helper.setText(R.id.met_agenda, StringUtils.isEmpty(entity.getActProcess()) ? "" : entity.getActProcess());
            helper.setText(R.id.met_demand, StringUtils.isEmpty(entity.getActRequire()) ? "" : entity.getActRequire());
            // The QR bitmap is built once per entity and cached on it; its content is "activity#"
            // followed by the id, for example "activity#42".
            if (entity.getQrBitmap() == null) {
                entity.setQrBitmap(XQRCode.createQRCodeWithLogo("activity#" + entity.getId(),((BitmapDrawable)getResources().getDrawable(R.drawable.ic_launcher)).getBitmap()));
            }
            helper.setImageBitmap(R.id.qrcode, entity.getQrBitmap());
            helper.setText(R.id.qrtitle, title);
            // Subtitle form: address(full start date and time-end time), with the end showing only
            // hours and minutes.
            helper.setText(R.id.qrsubtitle, entity.getAddr() + "(" + StringUtils.formatTime("yyyy-MM-dd HH:mm", entity.getStartTime()) + "-" + StringUtils.formatTime("HH:mm", entity.getEndTime()) + ")");
            // The grid shows avatars once getHeads has filled peopleList, and names only until
            // then. Rows with no participants hide the grid and clear its adapter so a recycled
            // view does not show another row's people.
            if (!StringUtils.isEmpty(entity.getOthers())) {
                RecyclerView gridView = helper.getView(R.id.gridview);
                initGrideRecyleAdapter(gridView);
                gridView.setVisibility(View.VISIBLE);
                if (entity.getPeopleList() != null) {
                    gridView.setAdapter(new HeadGridAdapter(entity.getPeopleList(), ActivityFragment.this));
                } else {
                    gridView.setAdapter(new HeadGridAdapter(getJoinsArray(entity), ActivityFragment.this));
                }
            } else {
                RecyclerView gridView = helper.getView(R.id.gridview);
                gridView.setVisibility(View.GONE);
                gridView.setAdapter(null);
            }
            if (StringUtils.isEmpty(entity.getFileName())) {
                helper.setText(R.id.doc_click, "");
            } else {
                helper.setText(R.id.doc_click, entity.getFileName());
            }
            // The cancel and edit area is shown only when the organizer equals the current user's
            // id.
            if (entity.getOrganizer() == AppConfig.getUser().getId()) {
                helper.setGone(R.id.create_layout, true);
            } else {
                helper.setGone(R.id.create_layout, false);
            }
            helper.setOnClickListener(R.id.cancel, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Subtracts the header count because cancelActivity removes by data index.
                    cancelActivity(entity, helper.getLayoutPosition() - getHeaderLayoutCount(), false);
                }
            });
            helper.setOnClickListener(R.id.eidt_metting, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Bundle bundle = new Bundle();
                    // The edit screen receives the whole entity, serialized under the "data" key.
                    bundle.putSerializable("data", entity);
                    ActivityManager.skipActivity(getActivity(), ActivityAddActivity.class, bundle);
                }
            });
            helper.setOnClickListener(R.id.sure, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Collapses the row the same way as the second tap on head_layout.
                    helper.setGone(R.id.expand, false);
                    entity.setExpand(false);
                }
            });
            // The drawing cache is built first, and the save is posted to the main looper to run
            // on a later pass. The cache is destroyed after the save whatever its result; the
            // toast appears only on success.
            helper.setOnClickListener(R.id.save_qr, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    final View qrView = helper.getView(R.id.qr_img_layout);
                    qrView.setDrawingCacheEnabled(true);
                    qrView.buildDrawingCache();
                    new Handler().post(new Runnable() {
                        @Override
                        public void run() {
                            if (StringUtils.saveQr(qrView.getDrawingCache())) {
                                showToast("保存成功");
                            }
                            qrView.destroyDrawingCache();
                        }
                    });

                }
            });

        }
    }

    /**
     * Assigning viewPager here is what stops getDate from adding a second header on later
     * refreshes.
     */
    public void addHead() {
        activityTodayViewpagerBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_today_viewpager, null, false);
        this.viewPager = activityTodayViewpagerBinding.viewPager;
        adapter.addHeaderView(activityTodayViewpagerBinding.getRoot());
    }

    /**
     * Runs on every refresh that returns today's entries, so old page listeners are removed first
     * or they would pile up. A new pager adapter and transformer are created each time. The caller
     * ensures list is non-empty, which the final list.get(0) needs.
     */
    public void refresHead(List<ActivityEntity> list) {
        viewPager.clearOnPageChangeListeners();
        cardPagerAdapter = new CardAcPagerAdapter();
        cardPagerAdapter.addCardItems(list, activityTodayViewpagerBinding.expand);
        ShadowTransformer shadowTransformer = new ShadowTransformer(viewPager, cardPagerAdapter);
        viewPager.setAdapter(cardPagerAdapter);
        viewPager.setPageTransformer(false, shadowTransformer);
        // Keeps up to three pages on each side of the current card alive.
        viewPager.setOffscreenPageLimit(3);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Choosing a card binds its details into the shared area below and collapses that
                // area; a null entity leaves it as it was.
                if (cardPagerAdapter.getSeleteEntity(position) != null) {
                    setTodayHead(activityTodayViewpagerBinding, cardPagerAdapter.getSeleteEntity(position));
                    activityTodayViewpagerBinding.expand.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // ViewPager does not report the first page through onPageSelected, so the first entity is
        // bound here directly.
        setTodayHead(activityTodayViewpagerBinding, list.get(0));
    }

    /**
     * Fills the header's single detail area from one entity and ignores a null entity. The click
     * listeners are set again on each call so they act on the entity currently shown. The fields
     * match a list row, with visibility set on views directly.
     */
    public void setTodayHead(final ActivityTodayViewpagerBinding bing, final ActivityEntity entity) {
        if (entity == null) {
            return;
        }
        bing.address.setText(entity.getAddr());
        bing.enterNum.setText(entity.getSignLimit() + "");
        bing.inviteNum.setText(entity.getInviLimit() + "");
        bing.money.setText(entity.getCost() + "元/人");
        bing.metAgenda.setText(StringUtils.isEmpty(entity.getActProcess()) ? "" : entity.getActProcess());
        bing.metDemand.setText(StringUtils.isEmpty(entity.getActRequire()) ? "" : entity.getActRequire());
        bing.docClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!StringUtils.isEmpty(entity.getFileLoc())) {
                    docDownLoad(entity.getFileLoc(), entity.getFileName());
                }
            }
        });
        // Same per-entity QR cache and "activity#" content as list rows, with resources taken from
        // the application context.
        if (entity.getQrBitmap() == null) {
            entity.setQrBitmap(XQRCode.createQRCodeWithLogo("activity#" + entity.getId(),((BitmapDrawable)MyApplication.getContext().getResources().getDrawable(R.drawable.ic_launcher)).getBitmap()));
        }
        bing.qrcode.setImageBitmap(entity.getQrBitmap());
        bing.qrtitle.setText(entity.getTheme());
        bing.qrsubtitle.setText(entity.getAddr() + "(" + StringUtils.formatTime("yyyy-MM-dd HH:mm", entity.getStartTime()) + "-" + StringUtils.formatTime("HH:mm", entity.getEndTime()) + ")");
        // Same participant grid rule as list rows: avatars once loaded, names only before that,
        // hidden and cleared when there are no participants.
        if (!StringUtils.isEmpty(entity.getOthers())) {
            RecyclerView gridView = bing.gridview;
            initGrideRecyleAdapter(gridView);
            gridView.setVisibility(View.VISIBLE);
            if (entity.getPeopleList() != null) {
                gridView.setAdapter(new HeadGridAdapter(entity.getPeopleList(), this));
            } else {
                gridView.setAdapter(new HeadGridAdapter(getJoinsArray(entity), this));
            }
        } else {
            RecyclerView gridView = bing.gridview;
            gridView.setVisibility(View.GONE);
            gridView.setAdapter(null);
        }
        if (StringUtils.isEmpty(entity.getFileName())) {
            bing.docClick.setText("");
        } else {
            bing.docClick.setText(entity.getFileName());
        }
        // Only the organizer sees the cancel and edit controls in the header.
        if (entity.getOrganizer() == AppConfig.getUser().getId()) {
            bing.createLayout.setVisibility(View.VISIBLE);
        } else {
            bing.createLayout.setVisibility(View.GONE);
        }
        bing.cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the pager's current index with isHead true, so cancelActivity refreshes
                // the header instead of removing a list row.
                cancelActivity(entity, viewPager.getCurrentItem(), true);
            }
        });
        bing.eidtMetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("data", entity);
                ActivityManager.skipActivity(getActivity(), ActivityAddActivity.class, bundle);
            }
        });
        // Same drawing-cache save sequence as the list rows, applied to the header's QR layout.
        bing.saveQr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final View qrView = bing.qrImgLayout;
                qrView.setDrawingCacheEnabled(true);
                qrView.buildDrawingCache();
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        if (StringUtils.saveQr(qrView.getDrawingCache())) {
                            showToast("保存成功");
                        }
                        qrView.destroyDrawingCache();
                    }
                });

            }
        });
        bing.sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Unlike list rows, the header keeps no expanded flag; only the view is hidden.
                bing.expand.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Only the add button is given this listener here, so a tap leads to the permission check.
     */
    @Override
    public void onClick(View view) {
        super.onClick(view);
        isCanAdd();
    }

    /**
     * Sends the comma-separated participant ids and tags the request with the activity id. The
     * result is merged into a new participant list stored on the entity, and the row at postion
     * (an adapter position) is redrawn.
     */
    public void getHeads(final ActivityEntity entity, final int postion, boolean isHead) {
        OkGo.<BaseResponse<List<MettingPeople.People>>>post(InterfaceConfig.HEAD_FACE_IMGS).params("ids", entity.getOthers()).tag(entity.getId()).isMultipart(true).execute(new JsonCallback<BaseResponse<List<MettingPeople.People>>>() {
            @Override
            public void onStart(Request<BaseResponse<List<MettingPeople.People>>, ? extends Request> request) {
                super.onStart(request);
            }

            @Override
            public void onSuccess(Response<BaseResponse<List<MettingPeople.People>>> response) {
                if (response != null && response.body() != null) {
                    List<MettingPeople.People> list = response.body().data;
                    Map<String, String> userMap = new HashMap<>();
                    // The list comes from the entity's own ids and names, so people missing from
                    // the response stay in it; HashMap.get returns null for them, leaving their
                    // avatar null. Example: ids "3,7" with only 3 returned gives 3 an avatar and 7
                    // null.
                    List<MettingPeople.People> joinlist = getJoinsArray(entity);
                    if (response.body().code == 0) {
                        if (list != null && list.size() > 0) {
                            // map user id to avatar, then attach avatars to the participant list
                            for (int i = 0; i < list.size(); i++) {
                                userMap.put(list.get(i).getId(), "" + list.get(i).getAvater());
                            }
                            for (int i = 0; i < joinlist.size(); i++) {
                                MettingPeople.People people = joinlist.get(i);
                                people.setAvater(userMap.get(people.getId()));
                            }
                            // Storing the list means later expands and binds use it instead of
                            // fetching again.
                            entity.setPeopleList(joinlist);
                            adapter.notifyItemChanged(postion);
                        }
                    }
                }
            }

            @Override
            public void onError(Response<BaseResponse<List<MettingPeople.People>>> response) {
                super.onError(response);
            }
        });
    }

    /**
     * Pairs the comma-separated ids in others with the names in othersName by position and marks
     * each person checked when their id appears in enterUserids. For example, ids "5,9", names
     * "n1,n2" and entered "9" give 5 unchecked and 9 checked. othersName needs at least as many
     * entries as others, or names[i] throws.
     */
    public List<MettingPeople.People> getJoinsArray(ActivityEntity entity) {
        List<MettingPeople.People> array = new ArrayList<>();
        if (entity == null || StringUtils.isEmpty(entity.getOthers())) {
            return array;
        }
        String[] usrs = entity.getOthers().split(",");
        String entryys = entity.getEnterUserids();
        List<String> entryarray = entryys == null ? null : Arrays.asList(entryys.split(","));
        List<String> usersarray = Arrays.asList(usrs);
        String[] names = entity.getOthersName().split(",");
        for (int i = 0; i < usersarray.size(); i++) {
            MettingPeople.People usr = new MettingPeople.People();
            usr.setId(usersarray.get(i));
            usr.setNickName(names[i]);
            // A null enterUserids means nobody has entered, so every person stays unchecked.
            if (entryarray == null) {
                usr.isCheck = false;
            } else {
                usr.isCheck = entryarray.contains(usr.getId()) ? true : false;
            }
            array.add(usr);
        }
        return array;
    }

    /**
     * Opens the activity's document from AppConfig.ACF, downloading it first if missing. A
     * non-empty name that does not resolve inside that folder is refused with a failure toast.
     */
    public void docDownLoad(String url, String name) {
        if (!StringUtils.isEmpty(name) && !isInsideFolder(AppConfig.ACF, name)) {
            showToast("下載失敗，請重試");
            return;
        }
        // An existing local copy is opened directly and no request is made.
        if (FileUtils.isFileExists(AppConfig.ACF + name)) {
            OpenDoc.openFile(getActivity(), new File(AppConfig.ACF + "/" + name));
        } else {
            // Posts the user token to the file URL; DiagFileCallbaack is given the target folder
            // and name, and the file it returns is opened on success.
            OkGo.<File>post(url).params("token", AppConfig.getUser().getToken()).tag(this).execute(new DiagFileCallbaack(AppConfig.ACF, name, getActivity()) {
                @Override
                public void onSuccess(Response<File> response) {
                    showToast("下載成功");
                    if (response.body() != null) {
                        OpenDoc.openFile(getActivity(), response.body());
                    }
                }

                @Override
                public void downloadProgress(Progress progress) {
                    super.downloadProgress(progress);
                }

                @Override
                public void onError(Response<File> response) {
                    super.onError(response);
                    showToast("下載失敗，請重試");
                }
            });
        }
    }

    /**
     * Canonicalizes the folder and the name resolved against it, then requires the result to start
     * with the folder path plus a separator. For folder /d, "a.pdf" gives /d/a.pdf and passes,
     * "../b.pdf" gives /b.pdf and fails, and "." gives /d itself and fails. An IOException while
     * resolving also returns false.
     */
    private static boolean isInsideFolder(String folder, String name) {
        try {
            File base = new File(folder).getCanonicalFile();
            File target = new File(base, name).getCanonicalFile();
            return target.getPath().startsWith(base.getPath() + File.separator);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Asks the server whether the user may create activities. Data equal to "false" in any case
     * shows a no-permission toast; anything else with code 0 opens the add screen for a result. A
     * non-zero code shows the server message.
     */
    public void isCanAdd() {
        OkGo.<BaseResponse<String>>post(InterfaceConfig.CANACTIVITY)
                .tag(this)
                .isMultipart(true)
                .execute(new DialogCallback<BaseResponse<String>>(getActivity()) {
                    @Override
                    public void onStart(Request<BaseResponse<String>, ? extends Request> request) {
                        super.onStart(request);
                    }

                    @Override
                    public void onSuccess(Response<BaseResponse<String>> response) {
                        if (response != null && response.body() != null) {
                            String data = response.body().data;
                            if (response.body().code == 0) {
                                if (data.equalsIgnoreCase("false")) {
                                    showToast("您沒有權限使用該功能");
                                } else {
                                    // Request code 1000 is the value onActivityResult checks
                                    // before refreshing.
                                    ActivityManager.skipActivityForResult(ActivityFragment.this, ActivityAddActivity.class, 1000);
                                    getActivity().overridePendingTransition(R.anim.menu_in, R.anim.acticity_open_transtion);

                                }
                            } else {
                                showToast(response.body().msg);
                            }
                        }
                    }

                    @Override
                    public void onError(Response<BaseResponse<String>> response) {
                        super.onError(response);
                        if (response.getException() != null) {
                            showToast(response.getException().getMessage());
                        }
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the first tab (acType 0) reloads after a successful add; autoRefresh goes through
        // onRefresh, so page restarts at 1.
        if (resultCode == Activity.RESULT_OK && requestCode == 1000 && acType == 0) {
            refreshLayout.autoRefresh();
        }
    }
}
