/*
 * Shows a pull-to-refresh list of activity messages and handles what each row lets the user do.
 * Each time the fragment becomes visible it calls autoRefresh, which reaches onRefresh and then
 * getMessage; the response replaces the adapter's data. Tapping a row header expands it. The first
 * tap on a row that lists others also calls getHeads, which adds avatars to the People list that
 * getJoinsArray builds, then rebinds that row. The confirm button marks the message read and
 * removes the row, and the document link opens a file under AppConfig.ACF, downloading it first if
 * it is not there. The binding, the adapter and format are shared by all callbacks, so
 * onCreateView and onSupportVisible must have run before any response arrives.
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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import tech.lanmevio.meetingsys.R;
import tech.lanmevio.meetingsys.activity.ActInviteActivity;
import tech.lanmevio.meetingsys.adapter.HeadGridAdapter;
import tech.lanmevio.meetingsys.base.BaseFragment;
import tech.lanmevio.meetingsys.config.AppConfig;
import tech.lanmevio.meetingsys.config.InterfaceConfig;
import tech.lanmevio.meetingsys.databinding.SingleRefreshRecyleviewBinding;
import tech.lanmevio.meetingsys.entity.ActMsgEntity;
import tech.lanmevio.meetingsys.entity.MettingPeople;
import tech.lanmevio.meetingsys.http.BaseResponse;
import tech.lanmevio.meetingsys.http.DiagFileCallbaack;
import tech.lanmevio.meetingsys.http.DialogCallback;
import tech.lanmevio.meetingsys.http.JsonCallback;
import tech.lanmevio.meetingsys.utils.ActivityManager;
import tech.lanmevio.meetingsys.utils.DynamicTimeFormat;
import tech.lanmevio.meetingsys.utils.FileUtils;
import tech.lanmevio.meetingsys.utils.OpenDoc;
import tech.lanmevio.meetingsys.utils.StringUtils;

public class ActMsgFragment extends BaseFragment implements OnRefreshListener {
    /**
     * Inflated in onCreateView. Every later step reads its recyclerView and refreshLayout, so
     * nothing here works before that call.
     */
    SingleRefreshRecyleviewBinding binding;
    /**
     * Created on the first onSupportVisible rather than in onCreateView. The null check there
     * keeps one adapter across repeated visibility changes.
     */
    MsgAdapter adapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with no parent and attachToRoot false. The root is returned so the framework
        // can attach it.
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.single_refresh_recyleview, null, false);
        initNoRecyleAdapter(binding.recyclerView);
        // Load-more is off because the whole list comes back in one request; only pull-down
        // refresh reloads it.
        binding.refreshLayout.setEnableLoadMore(false);
        binding.refreshLayout.setOnRefreshListener(this);
        // Must exist before any row binds, because convert formats each message's creation time
        // with it.
        format = new DynamicTimeFormat("%s");
        return binding.getRoot();
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        if (adapter == null) {
            adapter = new MsgAdapter(new ArrayList<ActMsgEntity>());
            binding.recyclerView.setAdapter(adapter);
        }
        // Runs on every visibility change, so the list is fetched again each time the page is
        // shown, not only the first time.
        binding.refreshLayout.autoRefresh();
    }

    public void getMessage() {
        // Tagged with the fragment itself, like the read-mark and download requests, so all three
        // share one tag.
        OkGo.<BaseResponse<List<ActMsgEntity>>>post(InterfaceConfig.ACTIVITY_MSG).tag(this).execute(new JsonCallback<BaseResponse<List<ActMsgEntity>>>() {

            @Override
            public void onStart(Request<BaseResponse<List<ActMsgEntity>>, ? extends Request> request) {
                super.onStart(request);
            }

            @Override
            public void onSuccess(Response<BaseResponse<List<ActMsgEntity>>> response) {
                if (response != null && response.body() != null) {
                    List<ActMsgEntity> messages = response.body().data;
                    // A null or empty list clears the rows and shows the empty-view text instead
                    // of keeping stale messages.
                    if (messages != null && messages.size() > 0) {
                        adapter.setNewData(messages);
                    } else {
                        adapter.setNewData(null);
                        setRecyleEmpty(binding.recyclerView, adapter, "您還没有活动消息");
                    }
                }
                // Stops the refresh spinner even when the response or its body is null, so the
                // header never stays stuck; onError does the same.
                binding.refreshLayout.finishRefresh();
            }

            @Override
            public void onError(Response<BaseResponse<List<ActMsgEntity>>> response) {
                super.onError(response);
                // When the error carries no exception, only the spinner is stopped and no toast is
                // shown.
                if (response.getException() != null)
                    showToast(response.getException().getMessage());
                binding.refreshLayout.finishRefresh();
            }
        });
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        getMessage();
    }


    /**
     * Sends the comma-separated ids from getOthers as a multipart "ids" parameter and tags the
     * request with the message id. The result fills in avatars for that entity's row at postion.
     */
    public void getHeads(final ActMsgEntity entity, final int postion, final boolean isTaskById) {
        OkGo.<BaseResponse<List<MettingPeople.People>>>post(InterfaceConfig.HEAD_FACE_IMGS)
                .params("ids", entity.getOthers())
                .tag(entity.getId()).isMultipart(true)
                .execute(new JsonCallback<BaseResponse<List<MettingPeople.People>>>() {
                    @Override
                    public void onStart(Request<BaseResponse<List<MettingPeople.People>>, ? extends Request> request) {
                        super.onStart(request);
                    }

                    @Override
                    public void onSuccess(Response<BaseResponse<List<MettingPeople.People>>> response) {
                        if (response != null && response.body() != null) {
                            List<MettingPeople.People> peoples = response.body().data;
                            HashMap<String, String> map = new HashMap<>();
                            List<MettingPeople.People> joinPeoples = getJoinsArray(entity);
                            // Only code 0 with a non-empty list changes anything. Otherwise
                            // peopleList stays null, so the next header tap on the row asks again.
                            if (response.body().code == 0 && null != peoples && peoples.size() > 0) {
                                for (int i = 0; i < peoples.size(); i++) {
                                    // Maps each returned id to its avatar, so the response need
                                    // not list people in the same order as getOthers.
                                    map.put(peoples.get(i).getId(), "" + peoples.get(i).getAvater());
                                }
                                // Fills in the first peoples.size() entries of the locally built
                                // list, looking up each one's avatar by its own id.
                                for (int i = 0; i < peoples.size(); i++) {
                                    MettingPeople.People people = joinPeoples.get(i);
                                    people.setAvater(map.get(people.getId()));
                                }
                                // Once peopleList is set, convert uses it instead of rebuilding
                                // the list, and the header click stops requesting heads.
                                entity.setPeopleList(joinPeoples);
                                // Reruns convert for just that row, so the grid is rebuilt with
                                // the avatars.
                                adapter.notifyItemChanged(postion);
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
     * Builds one People per id in getOthers, pairing ids and names by position and marking isCheck
     * when the id also appears in getEnterUserids. For example, others "7,9", names "A,B" and
     * enterUserids "9" give 7/A unchecked and 9/B checked. A null activity or empty others gives
     * an empty list; otherwise the names must have at least as many entries as the ids.
     */
    public List<MettingPeople.People> getJoinsArray(ActMsgEntity activity) {
        List<MettingPeople.People> peoples = new ArrayList<>();
        if (activity == null || StringUtils.isEmpty(activity.getOthers())) {
            return peoples;
        }
        String[] others = activity.getOthers().split(",");
        String enterUserids = activity.getEnterUserids();
        // A null enterUserids counts as nobody entered, so every isCheck is false.
        List<String> inArray = enterUserids == null ? new ArrayList<String>() : Arrays.asList(enterUserids.split(","));
        List<String> all = Arrays.asList(others);
        String[] otherNames = activity.getOthersName().split(",");
        for (int i = 0; i < all.size(); i++) {
            MettingPeople.People people = new MettingPeople.People();
            people.setId(all.get(i));
            people.setNickName(otherNames[i]);
            people.isCheck = inArray.contains(people.getId());
            peoples.add(people);
        }
        return peoples;
    }

    /**
     * Resolves both paths canonically, which removes ".." steps and follows links, then requires
     * the target to start with the base plus a separator. With a base of /d/acf, "x/a.pdf" passes,
     * while "../a.pdf" resolves to /d/a.pdf and fails. The separator also stops a sibling such as
     * /d/acf2 from matching. Any IOException counts as outside.
     */
    private boolean isInsideDir(String base, String name) {
        try {
            String basePath = new File(base).getCanonicalPath();
            String target = new File(basePath, name).getCanonicalPath();
            return target.startsWith(basePath.endsWith(File.separator) ? basePath : basePath + File.separator);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * dirPath is the file name relative to AppConfig.ACF. A null name, or one that resolves
     * outside that folder, stops with a failure toast. A file that already exists is opened at
     * once; otherwise it is posted for with the user's token, and the received file is opened.
     */
    public void docDownLoad(String url, String dirPath) {
        if (dirPath == null || !isInsideDir(AppConfig.ACF, dirPath)) {
            showToast("下載失敗，請重試");
            return;
        }
        if (FileUtils.isFileExists(AppConfig.ACF + dirPath)) {
            OpenDoc.openFile(getActivity(), new File(AppConfig.ACF + "/" + dirPath));
        } else {
            OkGo.<File>post(url)
                    .params("token", AppConfig.getUser().getToken())
                    .tag(this)
                    .execute(new DiagFileCallbaack(AppConfig.ACF, dirPath, getActivity()) {
                        @Override
                        public void onSuccess(Response<File> response) {
                            // The success toast is shown before the body is checked; the file is
                            // only opened when a body is present.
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
                            // Runs after the parent's error handling and tells the user the
                            // download failed.
                            showToast("下載失敗，請重試");
                        }
                    });
        }
    }

    /**
     * Formats a message's start time as year-month-day hour:minute for the row header.
     */
    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
    DynamicTimeFormat format;

    /**
     * Binds each ActMsgEntity to msg_act_item. Row views are reused, so every visibility and
     * adapter setting below is written in both branches rather than only when it applies.
     */
    public class MsgAdapter extends BaseQuickAdapter<ActMsgEntity, BaseViewHolder> {

        public MsgAdapter(@Nullable List<ActMsgEntity> data) {
            super(R.layout.msg_act_item, data);
        }

        @Override
        protected void convert(final BaseViewHolder helper, final ActMsgEntity entity) {
            helper.setText(R.id.title, StringUtils.getActMsgType(entity.getRemindType()));
            helper.setText(R.id.content, entity.getRemindConent());
            helper.setImageResource(R.id.notice_icon, StringUtils.getActMsgIcon(entity.getRemindType()));
            helper.setText(R.id.head_date, simpleDateFormat.format(entity.getStartTime()));
            helper.setText(R.id.msg_time, format.format(entity.getRemindCreateDate()));
            // The expanded state lives on the entity, so a reused view shows the state of the
            // message it now displays.
            if (entity.isExpand()) {
                helper.getView(R.id.expand).setVisibility(View.VISIBLE);
            } else {
                helper.getView(R.id.expand).setVisibility(View.GONE);
            }
            helper.setOnClickListener(R.id.head_layout, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Toggles based on the view's current visibility and mirrors the result into
                    // the entity, so a later rebind keeps it.
                    if (helper.getView(R.id.expand).getVisibility() == View.GONE) {
                        helper.getView(R.id.expand).setVisibility(View.VISIBLE);
                        entity.setExpand(true);
                    } else {
                        helper.getView(R.id.expand).setVisibility(View.GONE);
                        entity.setExpand(false);
                    }
                    // Asks for heads on any header tap, expanding or collapsing, for as long as
                    // the message lists others and has no peopleList yet.
                    if (!StringUtils.isEmpty(entity.getOthers()) && entity.getPeopleList() == null) {
                        // The position is read when the click happens, not when the row was bound,
                        // so it is the row's current index.
                        getHeads(entity, helper.getLayoutPosition(), false);
                    }
                }
            });
            helper.setText(R.id.address, entity.getAddr());
            helper.setText(R.id.enter_num, entity.getSignLimit() + "");
            helper.setText(R.id.invite_num, entity.getInviLimit() + "");
            helper.setText(R.id.money, entity.getCost() + "元/人");
            helper.setText(R.id.met_agenda, StringUtils.isEmpty(entity.getActProcess()) ? "" : entity.getActProcess());
            helper.setText(R.id.met_demand, StringUtils.isEmpty(entity.getActRequire()) ? "" : entity.getActRequire());

            // Before heads arrive, the grid shows the names built by getJoinsArray. After getHeads
            // it shows the stored list with avatars.
            if (!StringUtils.isEmpty(entity.getOthers())) {
                RecyclerView recyclerView = helper.getView(R.id.gridview);
                initGrideRecyleAdapter(recyclerView);
                recyclerView.setVisibility(View.VISIBLE);
                if (entity.getPeopleList() != null) {
                    recyclerView.setAdapter(new HeadGridAdapter(entity.getPeopleList(), ActMsgFragment.this));
                } else {
                    recyclerView.setAdapter(new HeadGridAdapter(getJoinsArray(entity), ActMsgFragment.this));
                }
            } else {
                RecyclerView recyclerView = helper.getView(R.id.gridview);
                recyclerView.setVisibility(View.GONE);
                // Clearing the adapter keeps a reused row from showing the previous message's
                // people.
                recyclerView.setAdapter(null);
            }

            if (StringUtils.isEmpty(entity.getFileName())) {
                helper.setText(R.id.doc_click, "");
            } else {
                helper.setText(R.id.doc_click, entity.getFileName());
            }
            // setGone(id, true) shows the view. So create_layout appears only when the current
            // user is the organizer and the remind type is not 4.
            if (entity.getOrganizer() == AppConfig.getUser().getId()) {
                if (entity.getRemindType() == 4) {
                    helper.setGone(R.id.create_layout, false);
                } else {
                    helper.setGone(R.id.create_layout, true);
                }
            } else {
                helper.setGone(R.id.create_layout, false);
            }


            // Remind type 1 always shows the invite button. Type 3 depends on the enter list, and
            // every other type hides it.
            if (entity.getRemindType() == 1) {
                helper.setGone(R.id.invite_btn, true);
            } else if (entity.getRemindType() == 3) {
                List<String> list = new ArrayList<>();
                // A null enter list stays empty, so the current user is treated as not entered and
                // the button is shown.
                if (entity.getEnterUserids() != null)
                    list = Arrays.asList(entity.getEnterUserids().split(","));
                //当自己确定为参加者时不显示邀请按钮
                if (!list.contains(String.valueOf(AppConfig.getUser().getId()))) {
                    helper.setGone(R.id.invite_btn, true);
                } else {
                    helper.setGone(R.id.invite_btn, false);
                }
            } else {
                helper.setGone(R.id.invite_btn, false);
            }

            helper.setText(R.id.sure, "我知道了");
            helper.setOnClickListener(R.id.sure, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Hides the expanded part at once. The row itself goes only after the server
                    // accepts the read mark.
                    helper.setGone(R.id.expand, false);
                    setReaded(entity.getId(), helper.getLayoutPosition());
                }
            });
            helper.setOnClickListener(R.id.doc_click, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A message with no file location ignores the click; the file name is used as
                    // the download's relative path.
                    if (!StringUtils.isEmpty(entity.getFileLoc())) {
                        docDownLoad(entity.getFileLoc(), entity.getFileName());
                    }
                }
            });
            helper.setOnClickListener(R.id.invite_btn, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle mBundle = new Bundle();
                    // The activity id is passed as text under the key "id".
                    mBundle.putString("id", entity.getActivityId() + "");
                    ActivityManager.skipActivity(getActivity(), ActInviteActivity.class, mBundle);
                }
            });
        }
    }

    /**
     * Posts the message id to mark it read. On code 0 it shows the server message and removes the
     * row at postion. Any other code only shows the message, and a request error shows the
     * exception text when there is one.
     */
    public void setReaded(final int id, final int postion) {
        OkGo.<BaseResponse<String>>post(InterfaceConfig.SET_MSG_READ)
                .params("id", id)
                .tag(this)
                .execute(new DialogCallback<BaseResponse<String>>(getActivity()) {
                    @Override
                    public void onStart(Request<BaseResponse<String>, ? extends Request> request) {
                        super.onStart(request);
                    }

                    @Override
                    public void onSuccess(Response<BaseResponse<String>> response) {
                        if (response != null && response.body() != null) {
                            if (response.body().code == 0) {
                                showToast(response.body().msg);
                                // Uses the position captured at click time to remove the item from
                                // the adapter's data and its row from the list.
                                adapter.remove(postion);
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

}
