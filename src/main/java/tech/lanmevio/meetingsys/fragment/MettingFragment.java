/*
 * Shows a server-paged list of meetings grouped under date headers, with an optional swipeable
 * header of today's meetings, and lets the user expand a meeting, cancel it, ask for leave, attach
 * or download files and save its QR code. onLazyInitView picks the endpoint from the "index"
 * argument and starts a refresh. onRefresh and onLoadMore call getDate, which advances the shared
 * page counter and feeds converLister's sections into MettingAdapter. When today's list is
 * non-empty, getDate builds the pager header once through addHead and rebinds it through
 * refresHead and setTodayHead. Click handlers store clickpostion, clickEntivity, mettingId and
 * meetingFiles in fields, which onActivityResult, postFile and docDownLoad read back later. Every
 * request goes through OkGo, and its callbacks update the list, the header or the refresh layout.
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
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okgo.request.base.Request;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.xuexiang.xqrcode.XQRCode;
import com.yqritc.recyclerviewflexibledivider.FlexibleDividerDecoration;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import tech.lanmevio.meetingsys.R;
import tech.lanmevio.meetingsys.activity.FileManageActivity;
import tech.lanmevio.meetingsys.activity.LeaveActivity;
import tech.lanmevio.meetingsys.activity.MeetingAddActivity;
import tech.lanmevio.meetingsys.activity.MeetingFileDownActivity;
import tech.lanmevio.meetingsys.activity.ShowImageTouchActivity;
import tech.lanmevio.meetingsys.adapter.CardPagerAdapter;
import tech.lanmevio.meetingsys.adapter.HeadGridAdapter;
import tech.lanmevio.meetingsys.base.BaseFragment;
import tech.lanmevio.meetingsys.config.AppConfig;
import tech.lanmevio.meetingsys.config.GlideApp;
import tech.lanmevio.meetingsys.config.InterfaceConfig;
import tech.lanmevio.meetingsys.databinding.MettingRefreshRecyleviewBinding;
import tech.lanmevio.meetingsys.databinding.MettingTodayViewpagerBinding;
import tech.lanmevio.meetingsys.entity.MettingEntity;
import tech.lanmevio.meetingsys.entity.MettingPeople;
import tech.lanmevio.meetingsys.entity.MettingSuperEntity;
import tech.lanmevio.meetingsys.entity.MySection;
import tech.lanmevio.meetingsys.http.BaseResponse;
import tech.lanmevio.meetingsys.http.DialogCallback;
import tech.lanmevio.meetingsys.http.JsonCallback;
import tech.lanmevio.meetingsys.utils.ActivityManager;
import tech.lanmevio.meetingsys.utils.FileUtils;
import tech.lanmevio.meetingsys.utils.OpenDoc;
import tech.lanmevio.meetingsys.utils.StringUtils;
import tech.lanmevio.meetingsys.view.ShadowTransformer;

/**
 * Implements OnRefreshLoadMoreListener so the SmartRefreshLayout's pull-to-refresh and load-more
 * gestures land in onRefresh and onLoadMore. The add button is given this fragment as its click
 * listener, so its taps reach the onClick override near the end.
 */
public class MettingFragment extends BaseFragment implements OnRefreshLoadMoreListener {

    /**
     * Root binding for the list screen; it supplies recyclerView, refreshLayout and the addMetting
     * button, and is inflated in onCreateView before any other method touches it.
     */
    MettingRefreshRecyleviewBinding binding;
    /**
     * Page number sent with the next request. onRefresh resets it to 1, and getDate moves it
     * forward only when the server reports that another page exists.
     */
    int page = 1;
    /**
     * Created in onLazyInitView, after onCreateView has inflated the list, and then attached to
     * binding.recyclerView.
     */
    MettingAdapter adapter;
    /**
     * Formats start and end times as 24-hour hours and minutes, e.g. 09:30, for both list rows and
     * the today header.
     */
    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm", Locale.CHINA);
    /**
     * Stays null until addHead runs; getDate uses this null to decide whether the today header
     * still has to be inflated.
     */
    ViewPager viewPager;
    /**
     * Same view as binding.refreshLayout, kept so network callbacks can end refresh and load-more
     * states.
     */
    SmartRefreshLayout refreshLayout;
    /**
     * Tab index read from the "index" argument. Value 1 switches the endpoint and empty text, and
     * only index 0 refreshes itself after a meeting is added (request code 1000).
     */
    int postion;
    /**
     * Default list endpoint; onLazyInitView replaces it with METTING_LIST_END when the tab index
     * is 1.
     */
    String url = InterfaceConfig.METTING_LIST;

    /**
     * Text passed to setRecyleEmpty on each successful page; it is replaced together with url when
     * the tab index is 1.
     */
    String emptyString = "您還没有預訂過會議室";
    /**
     * Download progress dialog, created by showLoading when a download starts. The download
     * callbacks check it for null before updating or dismissing it.
     */
    MaterialDialog progressDiag;
    /**
     * Rebuilt on every refresHead call. cancelMetting and docDownLoad ask it for the card at the
     * pager's current or stored index.
     */
    CardPagerAdapter cardPagerAdapter;
    /**
     * Files returned by FileManageActivity under request code 3000. They are handed back to the
     * picker on its next launch and cleared once the upload's success callback runs.
     */
    ArrayList<File> meetingFiles;
    /**
     * Id of the meeting whose select-file button was tapped last, as a string; postFile sends it
     * as the "id" form part.
     */
    String mettingId;
    /**
     * Binding of the today pager header; null until addHead inflates it.
     */
    MettingTodayViewpagerBinding mettingTodayViewpagerBinding;
    /**
     * Index saved when a download or select-file button is tapped. For list rows it is a data
     * index (layout position minus header count); for the header it is the pager's current item.
     * docDownLoad reads it according to its isToadyHead flag.
     */
    int clickpostion;


    /**
     * Meeting whose select-file button was tapped last; it is set together with mettingId and
     * clickpostion.
     */
    MettingEntity clickEntivity;

    /**
     * Only defers to the base class; views are set up in onCreateView and data in onLazyInitView.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }


    /**
     * Inflates the list layout with no parent, so the fragment container attaches the returned
     * root. It then applies the base class's recycler setup and wires the add button. The adapter
     * and refresh listener are attached later, in onLazyInitView.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.metting_refresh_recyleview, null, false);
        initRecyleAdapter(binding.recyclerView);
        // A tap here reaches onClick, which first asks the server through isCanAdd whether the
        // user may create a meeting.
        binding.addMetting.setOnClickListener(this);
        return binding.getRoot();

    }

    /**
     * Second setup stage. It chooses the endpoint from the arguments, attaches a fresh adapter and
     * refresh listener, and starts the first load. getArguments() must be non-null here, because
     * it is dereferenced directly.
     */
    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // A missing "index" key yields getInt's default of 0, which keeps the default endpoint and
        // empty text.
        postion = getArguments().getInt("index");
        if (postion == 1) {
            url = InterfaceConfig.METTING_LIST_END;
            emptyString = "您暫時還沒有未开始的会议";
        }
        // Starts with an empty section list; rows arrive later through setNewData or addData in
        // getDate.
        adapter = new MettingAdapter(new ArrayList<>());
        binding.recyclerView.setAdapter(adapter);
        refreshLayout = binding.refreshLayout;
        binding.refreshLayout.setOnRefreshLoadMoreListener(this);
        // autoRefresh shows the refresh header and calls onRefresh, which resets page and requests
        // the first page.
        binding.refreshLayout.autoRefresh();

        // Clears any earlier no-more-data state so that load-more gestures are accepted again.
        binding.refreshLayout.setNoMoreData(false);

    }


    /**
     * Appends the page stored in page. getDate has already advanced it after the previous response
     * if the server said another page exists.
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        getDate(true);
    }

    /**
     * Resets to the first page so that getDate replaces the whole list and rebuilds the today
     * header.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        page = 1;
        getDate(false);

    }

    /**
     * Requests one page, sending only the page number. With isLoad true the sections are appended;
     * with false they replace the list and the today header is refreshed. Trace: a refresh sends
     * page 1; the reply has isLastPage false and isHasNextPage true, so page becomes 2; the next
     * load-more sends 2 and appends its sections.
     */
    public void getDate(boolean isLoad) {
        PostRequest request = OkGo.<BaseResponse<MettingSuperEntity>>post(url)
                .params("page", page);

        // Tagging with the fragment groups these requests under one OkGo tag, so they can be
        // cancelled together by that tag.
        request.tag(this)
                .execute(new JsonCallback<BaseResponse<MettingSuperEntity>>() {
                    /*加载代码*/
                    @Override
                    public void onStart(Request<BaseResponse<MettingSuperEntity>, ? extends Request> request) {
                        super.onStart(request);

                    }

                    /*访问成功回调*/
                    @Override
                    public void onSuccess(Response<BaseResponse<MettingSuperEntity>> response) {
                        // A reply whose data is null ends both refresh and load-more as failed and
                        // leaves the list unchanged.
                        MettingSuperEntity entitys = response.body().data;
                        if (entitys != null) {
                            // Called on every non-null page, before the adapter data changes.
                            setRecyleEmpty(binding.recyclerView, adapter, emptyString);
                            // page advances only when the reply is not the last page and also
                            // reports a next page; e.g. page 3 with both conditions true becomes
                            // 4, otherwise it stays at 3.
                            if (!entitys.isLastPage()) {
                                if (entitys.isHasNextPage())
                                    page++;
                            }

                            // Load-more path: the new day groups are appended after the existing
                            // sections, so a date that spans two pages gets a second header row.
                            if (isLoad) {
                                adapter.addData(converLister(entitys));
                                // On the last page the footer switches to no-more-data, which
                                // stops further load-more calls.
                                if (entitys.isLastPage())
                                    refreshLayout.finishLoadMoreWithNoMoreData();
                                else
                                    refreshLayout.finishLoadMore();
                            } else {
                                // The header is built or rebound only when today's list has
                                // entries; an empty today list leaves any existing header with its
                                // earlier cards.
                                if (entitys.getTodayList() != null && entitys.getTodayList().size() > 0) {
                                    // addHead runs at most once, because it assigns viewPager,
                                    // which is never reset to null.
                                    if (viewPager == null)
                                        addHead();
                                    refresHead(entitys.getTodayList());
                                }

                                // Refresh path: every section is replaced by the new first page.
                                adapter.setNewData(converLister(entitys));
                                // A single-page result marks the layout as having no more data, so
                                // load-more is not offered.
                                if (entitys.isLastPage()) {
                                    refreshLayout.finishLoadMore();
                                    refreshLayout.setNoMoreData(true);
                                    refreshLayout.finishLoadMoreWithNoMoreData();
                                }
                                refreshLayout.finishRefresh();
                            }
                        } else {
                            // Failure flags on both finishers close whichever gesture started the
                            // request.
                            refreshLayout.finishRefresh(false);
                            refreshLayout.finishLoadMore(false);
                        }
                    }

                    /*访问失败回调*/
                    @Override
                    public void onError(Response<BaseResponse<MettingSuperEntity>> response) {

                        // The base JsonCallback handles the error first; then both refresh states
                        // are ended as failed so the spinner does not stay visible.
                        super.onError(response);
                        refreshLayout.finishRefresh(false);
                        refreshLayout.finishLoadMore(false);
                    }
                });
    }


    /**
     * Sends the meeting id to the cancel endpoint as a multipart form. DialogCallback is built
     * with the host activity. isTodayType chooses what is updated on success: the pager card at
     * the current item, or the list row at data index postion.
     */
    public void cancelMetting(MettingEntity mettingEntity, int postion, boolean isTodayType) {
        //跟新会议室的预定状态
        OkGo.<BaseResponse<String>>post(InterfaceConfig.SET_MEETING_CANCEL)
                .params("id", mettingEntity.getId())

                .tag(this)
                .isMultipart(true)
                .execute(new DialogCallback<BaseResponse<String>>(getActivity()) {
                    /*加载代码*/
                    @Override
                    public void onStart(Request<BaseResponse<String>, ? extends Request> request) {
                        super.onStart(request);

                    }

                    /*访问成功回调*/
                    @Override
                    public void onSuccess(Response<BaseResponse<String>> response) {
                        if (response != null && response.body() != null) {
                            // Code 0 means success; the server message is shown as a toast in both
                            // cases.
                            if (response.body().code == 0) {
                                showToast(response.body().msg);
                                if(isTodayType) {
                                    // Removes the card that is currently shown, then rebinds the
                                    // header panel to the card the pager shows in its place.
                                    cardPagerAdapter.notifyDataChange(viewPager.getCurrentItem());
                                    setTodayHead(mettingTodayViewpagerBinding,cardPagerAdapter.getSeleteEntity(viewPager.getCurrentItem()));
                                }else {
                                    // postion is a data index, because callers subtract the header
                                    // count from the layout position. Rebinding every row
                                    // afterwards refreshes the layout positions that the row
                                    // listeners read when tapped.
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
                        // Network errors show the exception message, if one exists.
                        if (response.getException() != null)
                            showToast(response.getException().getMessage());
                    }
                });

    }

    /**
     * 获取参会人头像
     *
     * @param mettingEntity
     */
    public void getHeads(MettingEntity mettingEntity, int postion, boolean isTodayType) {
        // Fetches the attendees' avatars by sending getOthers() as the "ids" parameter, tagged
        // with the meeting id. On success the avatars are merged into the people built by
        // getJoinsArray and stored on the entity. postion is a layout position, header included,
        // which is what notifyItemChanged expects.
        OkGo.<BaseResponse<List<MettingPeople.People>>>post(InterfaceConfig.HEAD_FACE_IMGS)
                .params("ids", mettingEntity.getOthers())
                .tag(mettingEntity.getId())
                .isMultipart(true)
                .execute(new JsonCallback<BaseResponse<List<MettingPeople.People>>>() {
                    /*加载代码*/
                    @Override
                    public void onStart(Request<BaseResponse<List<MettingPeople.People>>, ? extends Request> request) {
                        super.onStart(request);

                    }

                    /*访问成功回调*/
                    @Override
                    public void onSuccess(Response<BaseResponse<List<MettingPeople.People>>> response) {
                        if (response != null && response.body() != null) {
                            List<MettingPeople.People> data = response.body().data;
                            // Maps each returned id to its avatar string. For a duplicate id the
                            // last entry wins, and a null avatar becomes the text "null" through
                            // the string concatenation.
                            HashMap<String, String> peopeMap = new HashMap<>();
                            // Attendees come from the entity's own comma lists, not from the
                            // reply, so their order and names follow getOthers() and
                            // getOthersName().
                            List<MettingPeople.People> peoples = getJoinsArray(mettingEntity);
                            if (response.body().code == 0) {
                                // An empty or missing reply list leaves peopleList null, so the
                                // next expand of the row requests the avatars again.
                                if (data != null && data.size() > 0) {
                                    for (int i = 0; i < data.size(); i++) {
                                        peopeMap.put(data.get(i).getId(), data.get(i).getAvater() + "");
                                    }
                                    for (int i = 0; i < peoples.size(); i++) {
                                        MettingPeople.People peo = peoples.get(i);
                                        // An attendee whose id is missing from the reply gets a
                                        // null avatar, since HashMap.get returns null.
                                        peo.setAvater(peopeMap.get(peo.getId()));
                                    }
                                    // Once peopleList is non-null, convert shows it directly and
                                    // expanding the row no longer calls getHeads.
                                    mettingEntity.setPeopleList(peoples);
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
     * Pairs comma-separated ids from getOthers() with comma-separated names from getOthersName()
     * by index, leaving avatars unset. E.g. "3,7" with "x,y" gives (3,x) and (7,y).
     * getOthersName() must split into at least as many parts as the ids, because names[i] is read
     * for every id.
     */
    public List<MettingPeople.People> getJoinsArray(MettingEntity mettingEntity) {
        List<MettingPeople.People> peoples = new ArrayList<>();
        if (mettingEntity != null && mettingEntity.getOthers() != null) {
            String[] tempArr = mettingEntity.getOthers().split(",");
            // split drops trailing empty strings, so getOthers() made only of commas yields an
            // empty array and takes the else branch, which keeps the raw text as a single id and
            // name.
            if (tempArr != null && tempArr.length != 0) {
                // Arrays.asList wraps the split array as a fixed-size list; it is only read here.
                List<String> attendeeIds = Arrays.asList(tempArr);
                String[] names = mettingEntity.getOthersName().split(",");
                for (int i = 0; i < attendeeIds.size(); i++) {
                    MettingPeople.People people = new MettingPeople.People();
                    people.setId(attendeeIds.get(i));
                    people.setNickName(names[i]);
                    peoples.add(people);
                }
            } else {
                MettingPeople.People people = new MettingPeople.People();
                people.setId(mettingEntity.getOthers());
                people.setNickName(mettingEntity.getOthersName());
                peoples.add(people);
            }
        } else {
            // A null entity or a null id list yields an empty list, which the grid adapters
            // receive as is.
            return peoples;
        }
        return peoples;
    }

    /**
     * Flattens the day groups into one section list: a header section carrying the meeting date,
     * followed by one item section per meeting. E.g. two days holding 2 and 1 meetings give five
     * sections: header, item, item, header, item. A null group list gives an empty list; each
     * group's getList() must be non-null.
     */
    public List<MySection> converLister(MettingSuperEntity superEntity) {
        List<MySection> mSectionList = new ArrayList<>();
        if (superEntity.getDayGroupList() != null) {
            List<MettingSuperEntity.DayGroupListBean> dayGroups = superEntity.getDayGroupList();
            for (int i = 0; i < dayGroups.size(); i++) {
                MettingSuperEntity.DayGroupListBean entity = dayGroups.get(i);
                mSectionList.add(new MySection(true, entity.getMeetingDate()));
                List<MettingEntity> entitys = entity.getList();
                for (int j = 0; j < entitys.size(); j++) {
                    mSectionList.add(new MySection(entitys.get(j)));
                }
            }
        }
        return mSectionList;
    }


    /**
     * Section adapter that uses metting_item for meetings and metting_item_head for date headers.
     * As the divider decoration's visibility provider it hides dividers around headers.
     */
    public class MettingAdapter extends BaseSectionQuickAdapter<MySection, BaseViewHolder> implements FlexibleDividerDecoration.VisibilityProvider {


        public MettingAdapter(List<MySection> data) {
            super(R.layout.metting_item, R.layout.metting_item_head, data);
        }

        @Override
        public boolean shouldHideDivider(int position, RecyclerView parent) {
            // Header sections carry no meeting in t, so rows whose t is null get no divider, and
            // neither does position 0.
            return getItem(position).t == null || position == 0;
        }

        @Override
        protected void convertHead(BaseViewHolder helper, MySection item) {
            if (item.isHeader) {
                helper.setText(R.id.date, item.header);
            }
        }

        @Override
        protected void convert(BaseViewHolder helper, MySection item) {
            MettingEntity entity = item.t;
            // Toggles the detail panel and keeps the state on the entity. The first expand of a
            // meeting with attendees and no peopleList starts getHeads with the row's layout
            // position.
            helper.setOnClickListener(R.id.head_layout, new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (v.getId() == R.id.head_layout) {

                        if (entity.isExpand()) {
                            helper.setGone(R.id.expand, false);
                            entity.setExpand(false);
                        } else {
                            helper.setGone(R.id.expand, true);
                            entity.setExpand(true);
                            if (!StringUtils.isEmpty(entity.getOthers()) && entity.getPeopleList() == null)
                                getHeads(entity, helper.getLayoutPosition(), false);
                        }

                    }
                }
            });
            helper.setOnClickListener(R.id.download, new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Stores a data index; docDownLoad adds the header count back when it rebinds
                    // this row.
                    clickpostion =helper.getLayoutPosition() - getHeaderLayoutCount();
                    // Opens the download screen only when the entity has a file name. "iscreate"
                    // tells that screen whether the current user organised the meeting.
                    if (entity.getFileName() != null) {
                        Bundle bundle = new Bundle();

                        bundle.putString("name", entity.getFileName());
                        bundle.putString("url",  entity.getFile());
                        bundle.putString("id", "" + entity.getId());
                        bundle.putBoolean("iscreate", entity.getOrganizer() == AppConfig.getUser().getId());
                        ActivityManager.skipActivity(getActivity(), MeetingFileDownActivity.class, bundle);
                    }

                }
            });

            // An empty title falls back to the meeting type label, a dash and the room name from
            // getMName().
            String title = entity.getTitle();
            if (StringUtils.isEmpty(entity.getTitle())) {
                title = StringUtils.getMeetingType(entity.getMeetingType()) + "-" + entity.getMName();
            }
            helper.setText(R.id.title, title);

            // Shows the time span as start-end, e.g. 09:00-10:30.
            helper.setText(R.id.mettinh_date, simpleDateFormat.format(entity.getStTime()) + "-" + simpleDateFormat.format(entity.getEndTime()));
            // Organizer avatar, circle-cropped, with the placeholder used both while loading and
            // on failure.
            GlideApp.with(MettingFragment.this).load(StringUtils.getImageUrl(entity.getOrgAvater())).placeholder(R.drawable.place_holder_head).error(R.drawable.place_holder_head).apply(RequestOptions.circleCropTransform()).into((ImageView) helper.getView(R.id.face));
            // Restores the expanded state explicitly, because the holder may still show another
            // meeting's panel.
            if (entity.isExpand()) {
                helper.getView(R.id.expand).setVisibility(View.VISIBLE);
            } else {
                helper.getView(R.id.expand).setVisibility(View.GONE);
            }

            //会议主题和地点

            helper.setText(R.id.address, entity.getMName());
            helper.setText(R.id.sub_title, title);
            helper.setText(R.id.sub_stime, simpleDateFormat.format(entity.getStTime()));
            helper.setText(R.id.sub_etime, simpleDateFormat.format(entity.getEndTime()));

            // Rows with attendees show a grid from peopleList when avatars were fetched; otherwise
            // they use getJoinsArray's names without avatars.
            if (!StringUtils.isEmpty(entity.getOthers())) {
                RecyclerView recyclerView = helper.getView(R.id.gridview);
                initGrideRecyleAdapter(recyclerView);
                recyclerView.setVisibility(View.VISIBLE);

                if (entity.getPeopleList() != null)
                    recyclerView.setAdapter(new HeadGridAdapter(entity.getPeopleList(), MettingFragment.this));
                else
                    recyclerView.setAdapter(new HeadGridAdapter(getJoinsArray(entity), MettingFragment.this));
            } else {
                RecyclerView recyclerView = helper.getView(R.id.gridview);
                recyclerView.setVisibility(View.GONE);
                // Clearing the adapter keeps a recycled grid from showing another meeting's
                // people.
                recyclerView.setAdapter(null);
            }

            // Meeting types 1 to 4 each set the type sections and buttons. There is no default
            // branch, so any other type keeps whatever those views showed before.
            switch (entity.getMeetingType()) {
                // Type 1 has the richest detail: agenda and requirements, leave or QR state,
                // attached files, and buttons that depend on the user's role.
                case 1:
                    helper.setGone(R.id.type_layout_1, true);
                    helper.setGone(R.id.type_layout_3, false);
                    helper.setGone(R.id.type_layout_4, false);
                    helper.setText(R.id.met_agenda, StringUtils.isEmpty(entity.getAgenda()) ? "" : entity.getAgenda());
                    helper.setText(R.id.met_demand, StringUtils.isEmpty(entity.getRequirement()) ? "" : entity.getRequirement());

                    // When leave is to be shown, the leave image, its type text and a single
                    // confirm button replace the QR and file parts.
                    if (entity.isShowLeave()) {
                        helper.setGone(R.id.leave, true);
                        helper.setGone(R.id.no_leave, false);
                        // The image URL gets "?token=" and the user's token appended; the tap
                        // handler below opens the same URL full screen.
                        GlideApp.with(MettingFragment.this).load(StringUtils.getImageUrl(entity.getUserLeavePic().toString()) + "?token=" + AppConfig.getUser().getToken()).into((ImageView) helper.getView(R.id.leave_img));

                        helper.setGone(R.id.cancel, false);
                        helper.setGone(R.id.sure, true);
                        helper.setText(R.id.sure, R.string.confirm);
                        helper.setText(R.id.leave_text, StringUtils.getLeaveType(entity.getUserLeaveType()));
                        helper.setOnClickListener(R.id.leave_img, new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Bundle bundle = new Bundle();
                                bundle.putString("img", StringUtils.getImageUrl(entity.getUserLeavePic().toString()) + "?token=" + AppConfig.getUser().getToken());
                                ActivityManager.skipActivity(getActivity(), ShowImageTouchActivity.class, bundle);

                            }
                        });
                    } else {
                        // Everything from here to the select-file listener sits inside this
                        // no-leave branch, so the QR and file parts are set only when isShowLeave
                        // is false.
                        helper.setGone(R.id.leave, false);
                        helper.setGone(R.id.no_leave, true);

                    if (entity.isShowQrCode()) {
                        helper.setGone(R.id.qrlayout, true);
                        // The QR bitmap is generated once per entity, from "meeting#" plus the id
                        // with the launcher icon as logo, and is cached on the entity for later
                        // binds.
                        if (entity.getQrBitmap() == null)
                            entity.setQrBitmap(XQRCode.createQRCodeWithLogo("meeting#" + entity.getId(), ((BitmapDrawable) getResources().getDrawable(R.drawable.ic_launcher)).getBitmap()));
                        helper.setImageBitmap(R.id.qrcode, entity.getQrBitmap());
                        helper.setText(R.id.qrtitle, title);
                        // The subtitle shows the room name, then the start date and time and the
                        // end time in parentheses.
                        helper.setText(R.id.qrsubtitle, entity.getMName() + "(" + StringUtils.formatTime("yyyy-MM-dd HH:mm", entity.getStTime()) + "-" + StringUtils.formatTime("HH:mm", entity.getEndTime()) + ")");
                    } else {
                        helper.setGone(R.id.qrlayout, false);
                        helper.setImageBitmap(R.id.qrcode, null);
                    }


                    // Both file buttons start hidden; the branches below and the organizer check
                    // further down reveal them.
                    helper.setGone(R.id.select_file, false);
                    helper.setGone(R.id.download, false);
                    if (StringUtils.isEmpty(entity.getFile())) {
                        helper.setGone(R.id.file_layout, false);
                    } else {
                        helper.setGone(R.id.file_layout, true);
                        if (!StringUtils.isEmpty(entity.getFileName())) {
                            // The file name may hold several names joined by '#'; then only the
                            // first is shown, followed by "...", e.g. "a.pdf#b.doc" shows
                            // "a.pdf...".
                            String names[] = entity.getFileName().split("#");
                            if (names.length > 1) {
                                helper.setText(R.id.doc_click, names[0] + "...");
                            } else {
                                helper.setText(R.id.doc_click, entity.getFileName());
                            }
                            helper.setGone(R.id.download, true);


                        } else {
                            helper.setText(R.id.doc_click, "");
                            helper.setGone(R.id.download, false);
                        }
                    }

                    // Records the meeting, its id and its data index, then opens
                    // FileManageActivity with request code 3000, passing any files picked earlier.
                    // onActivityResult uploads the files that come back.
                    helper.setOnClickListener(R.id.select_file, new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            clickEntivity = entity;
                            mettingId = "" + entity.getId();
                            clickpostion = helper.getLayoutPosition() - getHeaderLayoutCount();
                            Bundle bundle = new Bundle();
                            if (meetingFiles != null)
                                bundle.putSerializable("files", meetingFiles);
                            else
                                bundle.putSerializable("files", null);
                            ActivityManager.skipActivityForResult(MettingFragment.this, FileManageActivity.class, bundle, 3000);
                        }
                    });
                }
                    // This label is set for every type-1 row, whether or not the leave branch ran.
                    helper.setText(R.id.select_file, "選擇資料");



                    // A meeting without attendees may come with getOthers() null, which lists nobody.
                    List<String> attendeeIds = entity.getOthers() == null ? new ArrayList<String>() : Arrays.asList(entity.getOthers().split(","));

                    // The organizer gets confirm and cancel buttons. While getMtStatus() is 1 the
                    // file area and select button are also shown, overriding the earlier hiding,
                    // with download visible only if a file exists.
                    if (entity.getOrganizer() == AppConfig.getUser().getId()) {
                        helper.setText(R.id.sure, R.string.confirm);
                        helper.setText(R.id.cancel, R.string.cancle_met);
                        helper.setGone(R.id.sure, true);
                        helper.setGone(R.id.cancel, true);
                        if (entity.getMtStatus() == 1) {
                            helper.setGone(R.id.file_layout, true);
                            helper.setGone(R.id.select_file, true);
                            if (StringUtils.isEmpty(entity.getFile())) {
                                helper.setGone(R.id.download, false);
                            } else {
                                helper.setGone(R.id.download, true);
                                helper.setText(R.id.download, "下載");
                            }

                        }


                    } else if (!StringUtils.isEmpty(entity.getOthers()) && attendeeIds.contains(String.valueOf(AppConfig.getUser().getId()))) {
                        // A user counts as an attendee when their id, as a string, is one of the
                        // comma-separated ids; e.g. with "3,7" user 7 matches but user 37 does
                        // not.
                        helper.setGone(R.id.sure, true);
                        // When the leave button is enabled, the cancel button serves as it: it
                        // shows the leave state if one exists, or the ask-leave label.
                        if (entity.isShowLeaveBtn()) {
                            helper.setText(R.id.sure, R.string.confirm);
                            helper.setGone(R.id.cancel, true);
                            if(entity.getUserLeaveStatus()!=null)
                            helper.setText(R.id.cancel, StringUtils.getLeaveState(entity.getUserLeaveStatus()));
                            else
                            helper.setText(R.id.cancel, R.string.ask_leave);
                        } else {
                            helper.setGone(R.id.cancel, false);
                            helper.setText(R.id.sure, R.string.confirm);
                        }

                    } else {
                        // Users who are neither organizer nor attendee see only the confirm
                        // button.
                        helper.setGone(R.id.sure, true);
                        helper.setGone(R.id.cancel, false);
                    }

                    // Renders the QR panel into its drawing cache and saves that bitmap in a
                    // Handler post. The cache is destroyed after the save attempt; the success
                    // toast appears only when saveQr returns true.
                    helper.setOnClickListener(R.id.save_qr, new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            final View qrView = helper.getView(R.id.qr_img_layout);

                            qrView.setDrawingCacheEnabled(true);
                            qrView.buildDrawingCache();
                            new Handler().post(new Runnable() {
                                @Override
                                public void run() {
                                    if (StringUtils.saveQr(qrView.getDrawingCache()))
                                        showToast("保存成功");
                                    qrView.destroyDrawingCache();
                                }
                            });

                        }
                    });
                    break;
                // Type 2 shows none of the type sections; only the organizer gets a cancel button.
                case 2:
                    helper.setGone(R.id.type_layout_1, false);
                    helper.setGone(R.id.type_layout_3, false);
                    helper.setGone(R.id.type_layout_4, false);
                    if (entity.getOrganizer() == AppConfig.getUser().getId()) {
                        helper.setText(R.id.sure, R.string.confirm);
                        helper.setText(R.id.cancel, R.string.cancle_met);
                        helper.setGone(R.id.sure, true);
                        helper.setGone(R.id.cancel, true);
                    } else {
                        helper.setText(R.id.sure, R.string.confirm);
                        helper.setGone(R.id.sure, true);
                        helper.setGone(R.id.cancel, false);
                    }

                    break;
                // Type 3 shows the customer section, with the same organizer-only cancel button as
                // type 2.
                case 3:
                    helper.setGone(R.id.type_layout_1, false);
                    helper.setGone(R.id.type_layout_3, true);
                    helper.setGone(R.id.type_layout_4, false);
                    if (entity.getOrganizer() == AppConfig.getUser().getId()) {
                        helper.setText(R.id.sure, R.string.confirm);
                        helper.setText(R.id.cancel, R.string.cancle_met);
                        helper.setGone(R.id.sure, true);
                        helper.setGone(R.id.cancel, true);
                    } else {
                        helper.setText(R.id.sure, R.string.confirm);
                        helper.setGone(R.id.sure, true);
                        helper.setGone(R.id.cancel, false);
                    }

                    // Fills the type3_text template in order: customer name, number, policy
                    // number, policy, a pay flag (0 selects the first of the two labels) and
                    // contact phone.
                    helper.setText(R.id.typeinfo, String.format(getString(R.string.type3_text), entity.getCustomeName(), "" + entity.getCustomeNum(), "" + entity.getCustomePolicyNum(), entity.getCustomePolicy(), entity.getCustomePay() == 0 ? "是" : "否", entity.getCustomeConTel()));

                    break;
                // Type 4 shows the advisor section, and again only the organizer gets the cancel
                // button.
                case 4:
                    helper.setGone(R.id.type_layout_1, false);
                    helper.setGone(R.id.type_layout_3, false);
                    helper.setGone(R.id.type_layout_4, true);

                    helper.setText(R.id.sub_type_4_area, entity.getOffice());
                    helper.setText(R.id.sub_type_4_aread, entity.getDpartation());
                    helper.setText(R.id.sub_type_4_sn, entity.getAdvisorCode());
                    helper.setText(R.id.sub_type_4_introduction, entity.getOffice());
                    helper.setText(R.id.sub_type_4_ins, StringUtils.isEmpty(entity.getShortdesc()) ? "" : entity.getShortdesc());

                    if (entity.getOrganizer() == AppConfig.getUser().getId()) {
                        helper.setText(R.id.sure, R.string.confirm);
                        helper.setText(R.id.cancel, R.string.cancle_met);
                        helper.setGone(R.id.sure, true);
                        helper.setGone(R.id.cancel, true);
                    } else {
                        helper.setText(R.id.sure, R.string.confirm);
                        helper.setGone(R.id.sure, true);
                        helper.setGone(R.id.cancel, false);
                    }
                    break;


            }


            // Confirm only collapses the row and records that on the entity; it sends nothing to
            // the server.
            helper.setOnClickListener(R.id.sure, new OnClickListener() {
                @Override
                public void onClick(View v) {

                    helper.setGone(R.id.expand, false);
                    entity.setExpand(false);

                }
            });

            // For type 1 with the leave button enabled, a tap opens LeaveActivity only while no
            // leave status exists; once a status is set the tap does nothing. Every other case
            // cancels the meeting at this row's data index.
            helper.setOnClickListener(R.id.cancel, new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(entity.getMeetingType()==1) {
                        if (entity.isShowLeaveBtn()) {
                            if(entity.getUserLeaveStatus()==null) {
                                Bundle bundle = new Bundle();
                                bundle.putInt("id", entity.getId());
                                ActivityManager.skipActivity(getActivity(), LeaveActivity.class, bundle);
                            }
                        } else {
                            cancelMetting(entity, helper.getLayoutPosition() - getHeaderLayoutCount(), false);
                        }
                    }else{
                        cancelMetting(entity, helper.getLayoutPosition() - getHeaderLayoutCount(), false);
                    }

                }
            });
            // Applied last so it wins over the switch: an organizer whose meeting has
            // getMtStatus() 1 never sees the cancel button.
            if (entity.getOrganizer() == AppConfig.getUser().getId()&&entity.getMtStatus()==1) {
                helper.setGone(R.id.cancel,false);
            }
        }
    }


    /**
     * Inflates the today pager layout and adds it as the adapter's header view. From then on every
     * layout position is one higher than the data index, which is why row handlers subtract
     * getHeaderLayoutCount().
     */
    public void addHead() {
        mettingTodayViewpagerBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.metting_today_viewpager, null, false);
        viewPager = mettingTodayViewpagerBinding.viewPager;
        adapter.addHeaderView(mettingTodayViewpagerBinding.getRoot());
    }

    /**
     * Rebuilds the pager for a new today list. The detail panel is collapsed, old page listeners
     * are removed so they do not pile up across refreshes, and a new adapter and shadow
     * transformer are attached. The header is then bound to the first meeting; getDate calls this
     * only with a non-empty list, so entitys.get(0) exists.
     */
    public void refresHead(List<MettingEntity> entitys) {
        mettingTodayViewpagerBinding.expand.setVisibility(View.GONE);
        viewPager.clearOnPageChangeListeners();
        cardPagerAdapter = new CardPagerAdapter();
        // The adapter also receives the header's expand panel along with the cards.
        cardPagerAdapter.addCardItems(entitys, mettingTodayViewpagerBinding.expand);

        ShadowTransformer fragmentCardShadowTransformer = new ShadowTransformer(viewPager, cardPagerAdapter);
        viewPager.setAdapter(cardPagerAdapter);
        viewPager.setPageTransformer(false, fragmentCardShadowTransformer);
        // Up to three pages on each side of the current one are kept alive.
        viewPager.setOffscreenPageLimit(3);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Each page change rebinds the header fields to the selected card and collapses
                // the panel; a null card leaves the header as it was.
                if(cardPagerAdapter.getSeleteEntity(position)!=null){
                    setTodayHead(mettingTodayViewpagerBinding,cardPagerAdapter.getSeleteEntity(position));
                    mettingTodayViewpagerBinding.expand.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        setTodayHead(mettingTodayViewpagerBinding, entitys.get(0));
    }

    /**
     * Binds the header panel to one meeting, mirroring the row binding in convert but on fixed
     * views. Returns at once on null. Its listeners capture the given entity, so each call
     * replaces them.
     */
    public void setTodayHead(final MettingTodayViewpagerBinding binding, MettingEntity entity) {

        if(entity==null)
            return ;

        String title = entity.getTitle();
        if (StringUtils.isEmpty(entity.getTitle())) {
            title = StringUtils.getMeetingType(entity.getMeetingType()) + "-" + entity.getMName();
        }
        //地点
        binding.address.setText(entity.getMName());
        //标题
        binding.subTitle.setText(title);
        //开始时间
        binding.subStime.setText(simpleDateFormat.format(entity.getStTime()));
        //结束时间
        binding.subEtime.setText(simpleDateFormat.format(entity.getEndTime()));

        binding.download.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stores the pager index; a header download later rebinds the card at this index.
                clickpostion =viewPager.getCurrentItem();
                // Unlike the list row, this checks the file URL rather than the file name before
                // opening the download screen.
                if (!StringUtils.isEmpty(entity.getFile())) {
                    Bundle bundle = new Bundle();
                    bundle.putString("name", entity.getFileName());
                    bundle.putString("url", entity.getFile());
                    bundle.putString("id", "" + entity.getId());
                    bundle.putBoolean("iscreate", entity.getOrganizer() == AppConfig.getUser().getId());
                    ActivityManager.skipActivity(getActivity(), MeetingFileDownActivity.class, bundle);
                }
            }
        });


        // The header grid uses peopleList if an earlier list-row expand filled it; getHeads is not
        // called from here.
        if (!StringUtils.isEmpty(entity.getOthers())) {
            RecyclerView recyclerView = binding.gridview;
            initGrideRecyleAdapter(recyclerView);
            recyclerView.setVisibility(View.VISIBLE);

            if (entity.getPeopleList() != null)
                recyclerView.setAdapter(new HeadGridAdapter(entity.getPeopleList(), MettingFragment.this));
            else
                recyclerView.setAdapter(new HeadGridAdapter(getJoinsArray(entity), MettingFragment.this));
        } else {
            RecyclerView recyclerView = binding.gridview;
            recyclerView.setVisibility(View.GONE);
            recyclerView.setAdapter(null);
        }



        // Same per-type layout rules as in convert, applied to the header's views.
        switch (entity.getMeetingType()) {
            case 1:
                binding.typeLayout1.setVisibility(View.VISIBLE);
                binding.typeLayout3.setVisibility(View.GONE);
                binding.typeLayout4.setVisibility(View.GONE);
                binding.metAgenda.setText(StringUtils.isEmpty(entity.getAgenda()) ? "" : entity.getAgenda());
                binding.metDemand.setText(StringUtils.isEmpty(entity.getRequirement()) ? "" : entity.getRequirement());

                if (entity.isShowLeave()) {
                    binding.leave.setVisibility(View.VISIBLE);
                    binding.noLeave.setVisibility(View.GONE);
                    // Loads the leave image through the current activity rather than the fragment,
                    // with the token appended as in the list row.
                    GlideApp.with(ActivityManager.currentActivity()).load(StringUtils.getImageUrl(entity.getUserLeavePic().toString()) + "?token=" + AppConfig.getUser().getToken()).into( binding.leaveImg);
                    binding.cancel.setVisibility(View.GONE);
                    binding.sure.setVisibility(View.VISIBLE);
                    binding.sure.setText(R.string.confirm);
                    binding.leaveText.setText(StringUtils.getLeaveType(entity.getUserLeaveType()));
                    binding.leaveImg.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Bundle bundle = new Bundle();
                            bundle.putString("img", StringUtils.getImageUrl(entity.getUserLeavePic().toString()) + "?token=" + AppConfig.getUser().getToken());
                            ActivityManager.skipActivity(getActivity(), ShowImageTouchActivity.class, bundle);

                        }
                    });
                } else {
                    // As in convert, the QR and file parts below are set only while isShowLeave is
                    // false.
                    binding.leave.setVisibility(View.GONE);
                    binding.noLeave.setVisibility(View.VISIBLE);

                    if (entity.isShowQrCode()) {
                        binding.qrlayout.setVisibility(View.VISIBLE);
                        // Reuses the QR bitmap cached on the entity, which a list row may already
                        // have generated.
                        if (entity.getQrBitmap() == null)
                            entity.setQrBitmap(XQRCode.createQRCodeWithLogo("meeting#" + entity.getId(), ((BitmapDrawable) getResources().getDrawable(R.drawable.ic_launcher)).getBitmap()));
                        binding.qrcode.setImageBitmap(entity.getQrBitmap());
                        binding.qrtitle.setText(title);
                        binding.qrsubtitle.setText(entity.getMName() + "(" + StringUtils.formatTime("yyyy-MM-dd HH:mm", entity.getStTime()) + "-" + StringUtils.formatTime("HH:mm", entity.getEndTime()) + ")");
                    } else {
                        binding.qrlayout.setVisibility(View.GONE);
                        binding.qrcode.setImageBitmap(null);
                    }

                    //选择文件关联会议

                    binding.selectFile.setVisibility(View.GONE);
                    //文件下载，打开
                    binding.download.setVisibility(View.GONE);
                    if (StringUtils.isEmpty(entity.getFile())) {
                        binding.fileLayout.setVisibility(View.GONE);

                    } else {
                        binding.fileLayout.setVisibility(View.VISIBLE);
                        if (!StringUtils.isEmpty(entity.getFileName())) {
                            // Several '#'-joined file names show only the first one followed by
                            // "...".
                            String names[] = entity.getFileName().split("#");
                            if (names.length > 1) {
                                binding.docClick.setText(names[0] + "...");
                            } else {
                                binding.docClick.setText(entity.getFileName());
                            }
                            binding.download.setVisibility(View.VISIBLE);
                        } else {
                            binding.docClick.setText("");
                            binding.download.setVisibility(View.GONE);
                        }
                    }

                    // Records the meeting and the pager index, then opens the picker with request
                    // code 3000 like the list row does.
                    binding.selectFile.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            clickEntivity = entity;
                            mettingId = "" + entity.getId();
                            clickpostion = viewPager.getCurrentItem();
                            Bundle bundle = new Bundle();
                            if (meetingFiles != null)
                                bundle.putSerializable("files", meetingFiles);
                            else
                                bundle.putSerializable("files", null);
                            ActivityManager.skipActivityForResult(MettingFragment.this, FileManageActivity.class, bundle, 3000);
                        }
                    });
                }

                // As in the list rows, getOthers() null lists nobody.
                List<String> attendeeIds = entity.getOthers() == null ? new ArrayList<String>() : Arrays.asList(entity.getOthers().split(","));

                // The organizer gets both buttons; while getMtStatus() is 1 the select-file button
                // and file area are shown, and download appears only when a file exists.
                if (entity.getOrganizer() == AppConfig.getUser().getId()) {
                    binding.sure.setText(R.string.confirm);
                    binding.cancel.setText(R.string.cancle_met);
                    binding.cancel.setVisibility(View.VISIBLE);
                    binding.sure.setVisibility(View.VISIBLE);
                    if (entity.getMtStatus() == 1) {
                        binding.selectFile.setVisibility(View.VISIBLE);
                        binding.fileLayout.setVisibility(View.VISIBLE);
                        if (StringUtils.isEmpty(entity.getFile())) {
                            binding.selectFile.setText("選擇資料");
                            binding.download.setVisibility(View.GONE);
                        } else {
                            binding.selectFile.setText("選擇資料");
                            binding.download.setVisibility(View.VISIBLE);
                            binding.download.setText("下載");
                        }
                    }

                } else if (!StringUtils.isEmpty(entity.getOthers()) && attendeeIds.contains(String.valueOf(AppConfig.getUser().getId()))) {

                    // Attendee check as in convert: the user's id must match one of the
                    // comma-separated ids exactly.
                    binding.sure.setVisibility(View.VISIBLE);
                    if (entity.isShowLeaveBtn()) {
                        binding.sure.setText(R.string.confirm);

                        binding.cancel.setVisibility(View.VISIBLE);
                        if(entity.getUserLeaveStatus()!=null)
                            binding.cancel.setText(StringUtils.getLeaveState(entity.getUserLeaveStatus()));
                        else
                            binding.cancel.setText(R.string.ask_leave);
                    } else {
                        binding.cancel.setVisibility(View.GONE);
                        binding.sure.setText(R.string.confirm);
                    }

                } else {
                    // Other users see only the confirm button.
                    binding.sure.setVisibility(View.VISIBLE);
                    binding.cancel.setVisibility(View.GONE);
                }

                // Saves the header's QR panel through its drawing cache in a Handler post, as in
                // the list row.
                binding.saveQr.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        final View qrView = binding.qrImgLayout;
                        qrView.setDrawingCacheEnabled(true);
                        qrView.buildDrawingCache();
                        new Handler().post(new Runnable() {
                            @Override
                            public void run() {
                                if (StringUtils.saveQr(qrView.getDrawingCache()))
                                    showToast("保存成功");
                                qrView.destroyDrawingCache();
                            }
                        });
                    }
                });

                break;
            // Type 2 hides every type section; only the organizer gets the cancel button.
            case 2:
                binding.typeLayout1.setVisibility(View.GONE);
                binding.typeLayout3.setVisibility(View.GONE);
                binding.typeLayout4.setVisibility(View.GONE);
                if (entity.getOrganizer() == AppConfig.getUser().getId()) {
                    binding.sure.setText(R.string.confirm);
                    binding.cancel.setText(R.string.cancle_met);
                    binding.sure.setVisibility(View.VISIBLE);
                    binding.cancel.setVisibility(View.VISIBLE);
                } else {
                    binding.sure.setText(R.string.confirm);
                    binding.sure.setVisibility(View.VISIBLE);
                    binding.cancel.setVisibility(View.GONE);
                }
                break;
            // Type 3 shows the customer section.
            case 3:
                binding.typeLayout1.setVisibility(View.GONE);
                binding.typeLayout3.setVisibility(View.VISIBLE);
                binding.typeLayout4.setVisibility(View.GONE);
                if (entity.getOrganizer() == AppConfig.getUser().getId()) {
                    binding.sure.setText(R.string.confirm);
                    binding.cancel.setText(R.string.cancle_met);
                    binding.sure.setVisibility(View.VISIBLE);
                    binding.cancel.setVisibility(View.VISIBLE);
                } else {
                    binding.sure.setText(R.string.confirm);
                    binding.sure.setVisibility(View.VISIBLE);
                    binding.cancel.setVisibility(View.GONE);
                }
                //客户及人数  项目编号 保单保额 保单号码 是否缴费 顾问联系电话
                binding.typeinfo.setText(String.format(getString(R.string.type3_text), entity.getCustomeName(), "" + entity.getCustomeNum(), "" + entity.getCustomePolicyNum(), entity.getCustomePolicy(), entity.getCustomePay() == 0 ? "是" : "否", entity.getCustomeConTel()));


                break;
            // Type 4 shows the advisor fields.
            case 4:
                binding.typeLayout1.setVisibility(View.GONE);
                binding.typeLayout3.setVisibility(View.GONE);
                binding.typeLayout4.setVisibility(View.VISIBLE);
                binding.subType4Area.setText(entity.getOffice());
                binding.subType4Aread.setText(entity.getDpartation());
                binding.subType4Sn.setText(entity.getAdvisorCode());
                binding.subType4Introduction.setText(entity.getOffice());
                binding.subType4Ins.setText(StringUtils.isEmpty(entity.getShortdesc()) ? "" : entity.getShortdesc());
                if (entity.getOrganizer() == AppConfig.getUser().getId()) {
                    binding.sure.setText(R.string.confirm);
                    binding.cancel.setText(R.string.cancle_met);
                    binding.sure.setVisibility(View.VISIBLE);
                    binding.cancel.setVisibility(View.VISIBLE);
                } else {
                    binding.sure.setText(R.string.confirm);
                    binding.sure.setVisibility(View.VISIBLE);
                    binding.cancel.setVisibility(View.GONE);
                }
                break;
        }

        // Confirm collapses only the header's detail panel; nothing is sent to the server.
        binding.sure.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                //收起来

                binding.expand.setVisibility(View.GONE);

            }
        });

        // Same leave-or-cancel choice as in the list row, but the cancel is sent with the pager
        // index and isTodayType true, so the card is removed from the pager.
        binding.cancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (entity.getMeetingType() == 1) {
                    if (entity.isShowLeaveBtn()) {

                        if (entity.getUserLeaveStatus() == null) {
                            Bundle bundle = new Bundle();
                            bundle.putInt("id", entity.getId());
                            ActivityManager.skipActivity(ActivityManager.currentActivity(), LeaveActivity.class, bundle);
                        }
                    } else {
                        cancelMetting(entity, viewPager.getCurrentItem(), true);
                    }
                } else {
                    cancelMetting(entity, viewPager.getCurrentItem(), true);
                }
            }
        });
        // Applied last, as in convert: an organizer whose meeting has getMtStatus() 1 loses the
        // cancel button.
        if (entity.getOrganizer() == AppConfig.getUser().getId() && entity.getMtStatus() == 1) {
            binding.cancel.setVisibility(View.GONE);
        }

    }


    /**
     * The add button is the only view that registers this fragment as its listener here; after the
     * base handling, every click asks isCanAdd for permission.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        isCanAdd();
    }

    /**
     * Opens a local copy when one already exists under AppConfig.MEF; otherwise downloads into
     * that folder under fileName and opens the file on success. isToadyHead tells the success path
     * whether to rebind a list row or the header card at clickpostion.
     */
    public void  docDownLoad(String url, String fileName,boolean isToadyHead){
        if(FileUtils.isFileExists(AppConfig.MEF+fileName)){
            OpenDoc.openFile(getActivity(),new File( AppConfig.MEF+"/"+fileName));
        }else {
            // The request carries the user's token and meetingFileIndex "0".
            PostRequest request = OkGo.<File>post(url).params("token", AppConfig.getUser().getToken()).params("meetingFileIndex", "0");
            request.tag(this)
                    .execute(new FileCallback(AppConfig.MEF, fileName) {
                        @Override
                        public void onStart(Request<File, ? extends Request> request) {
                            super.onStart(request);
                            // Shows the progress dialog that downloadProgress updates.
                            showLoading();

                        }

                        @Override
                        public void onSuccess(Response<File> response) {
                            showToast("下載成功");
                            if (response.body() != null)
                                OpenDoc.openFile(getActivity(), response.body());
                            // For a list row, clickpostion is a data index, so the header count is
                            // added back to get the layout position; for the header, the card at
                            // that pager index is rebound.
                            if(!isToadyHead)
                            adapter.notifyItemChanged(clickpostion + adapter.getHeaderLayoutCount());
                            else
                            setTodayHead(mettingTodayViewpagerBinding,cardPagerAdapter.getSeleteEntity(clickpostion));
                            if (progressDiag != null) {
                                progressDiag.dismiss();
                            }
                        }

                        @Override
                        public void downloadProgress(Progress progress) {
                            super.downloadProgress(progress);//这里回调下载进度.该回调在主线程,可以直接更新ui
                            // Progress arrives as a fraction from 0 to 1 and is scaled to the
                            // dialog's 0-100 range, e.g. 0.42 becomes 42.
                            if (progressDiag != null)
                                progressDiag.setProgress((int) (progress.fraction * 100));
                        }

                        @Override
                        public void onError(Response<File> response) {
                            super.onError(response);
                            // A failure shows a retry toast and closes the dialog, leaving any
                            // partly written file to FileCallback.
                            showToast("下載失敗，請重試");
                            if (progressDiag != null) {
                                progressDiag.dismiss();
                            }
                        }
                    });
        }
    }


    /**
     * Asks the server whether the user may create meetings. With code 0, data "false" in any
     * letter case denies the request with a toast, and any other value opens MeetingAddActivity
     * for request code 1000. A non-zero code shows the server message.
     */
    public void isCanAdd() {

        OkGo.<BaseResponse<String>>post(InterfaceConfig.CANMEETING)
                .tag(this)

                .isMultipart(true)
                .execute(new DialogCallback<BaseResponse<String>>(getActivity()) {
                    /*加载代码*/
                    @Override
                    public void onStart(Request<BaseResponse<String>, ? extends Request> request) {
                        super.onStart(request);

                    }

                    /*访问成功回调*/
                    @Override
                    public void onSuccess(Response<BaseResponse<String>> response) {
                        if (response != null && response.body() != null) {
                            String data = response.body().data;
                            if (response.body().code == 0) {
                                if (data.equalsIgnoreCase("false")) {
                                    showToast("您沒有權限使用該功能");
                                } else {
                                    ActivityManager.skipActivityForResult(MettingFragment.this, MeetingAddActivity.class, 1000);
                                    // Applies the custom enter animation right after the add
                                    // screen is launched.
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
                        if (response.getException() != null)
                            showToast(response.getException().getMessage());

                    }
                });

    }


    /**
     * Acts only on RESULT_OK. Code 1000 (meeting added) refreshes just the first tab. Code 3000
     * (files picked) reads the list under the "file" extra and uploads it when present.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 1000:
                    if (postion == 0)
                        refreshLayout.autoRefresh();
                    break;
                case 3000:
                    // data must be non-null here, since the extra is read from it directly.
                    meetingFiles = (ArrayList<File>) data.getSerializableExtra("file");
                    if (meetingFiles != null) {
                        postFile(meetingFiles);
                    } else {
                        meetingFiles = null;
                    }

                    break;
            }

        }
    }

    /**
     * Uploads the picked files as one multipart form: a token part, an "id" part holding
     * mettingId, and one "meetingFile" part per file named after it. E.g. two files give four
     * parts. On code 0 the list reloads; meetingFiles is cleared after any successful response,
     * but kept when the request fails.
     */
    public void postFile(ArrayList<File> files) {
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("token", "" + AppConfig.getUser().getToken()).addFormDataPart("id", mettingId);
        if (files != null && files.size() > 0) {
            for (int i = 0; i < files.size(); i++) {
                File file = files.get(i);
                // A null media type leaves the part without a Content-Type header.
                builder.addFormDataPart("meetingFile", file.getName(), RequestBody.create(null, file));
            }
        }
        // The prepared multipart body is sent as the request body, so no OkGo params are added.
        PostRequest request = OkGo.<BaseResponse<String>>post(InterfaceConfig.UPLOAD_METTING_FILE).upRequestBody(builder.build()).tag(this);
        request.execute(new DialogCallback<BaseResponse<String>>(getActivity()) {
            /*加载代码*/
            @Override
            public void onStart(Request<BaseResponse<String>, ? extends Request> request) {
                super.onStart(request);

            }

            /*访问成功回调*/
            @Override
            public void onSuccess(Response<BaseResponse<String>> response) {
                if (response != null && response.body() != null) {
                    if (response.body().code == 0) {
                        // Reloads the list so the uploaded file shows on its meeting.
                        refreshLayout.autoRefresh();
                        showToast("上傳成功");
                    } else {
                        showToast(response.body().msg);
                    }
                }
                meetingFiles = null;

            }

            @Override
            public void uploadProgress(Progress progress) {
                super.uploadProgress(progress);
            }

            @Override
            public void onError(Response<BaseResponse<String>> response) {
                super.onError(response);
                if (response.getException() != null)
                    showToast(response.getException().getMessage());

            }
        });
    }

    /**
     * Builds a non-cancellable dialog with a determinate bar from 0 to 100 and stores it in
     * progressDiag, where the download callbacks update and dismiss it.
     */
    public void showLoading() {
        progressDiag = new MaterialDialog.Builder(getActivity()).
                title("正在下載").
                progress(false, 100, true).
                canceledOnTouchOutside(false).
                cancelable(false).
                build();
        progressDiag.show();

    }


}
