/*
 * Lets the user pick people from a paged, searchable server list, in one of two modes chosen by
 * the launching intent. If the intent carries "data" or "ids", the user ticks several attendees,
 * and the ticked ones appear in a grid above the list. The confirm action returns the ticked
 * people and their id strings. Otherwise the user picks a single organizer, and tapping a row
 * returns that person at once. The shared lists "joins" and "ids" hold the selection in parallel,
 * index by index. "page" drives getPeople, which fills or appends to the list from the two search
 * boxes.
 */
package tech.lanmevio.meetingsys.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okgo.request.base.Request;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.yqritc.recyclerviewflexibledivider.FlexibleDividerDecoration;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import tech.lanmevio.meetingsys.R;
import tech.lanmevio.meetingsys.base.BaseActivity;
import tech.lanmevio.meetingsys.config.GlideApp;
import tech.lanmevio.meetingsys.config.InterfaceConfig;
import tech.lanmevio.meetingsys.databinding.MettingPeopleLayoutBinding;
import tech.lanmevio.meetingsys.entity.MettingPeople;
import tech.lanmevio.meetingsys.http.BaseResponse;
import tech.lanmevio.meetingsys.http.JsonCallback;
import tech.lanmevio.meetingsys.utils.ActivityManager;
import tech.lanmevio.meetingsys.utils.StringUtils;
import tech.lanmevio.meetingsys.view.SearchEditText;
import tech.lanmevio.meetingsys.view.TitleBar;

public class MeetingPeopleActivity extends BaseActivity implements OnRefreshLoadMoreListener {

    /**
     * Next page to request; every search or refresh resets it to 1, and each successful response
     * that reports a next page moves it forward by one.
     */
    int page;
    PeopleAdapter peopleAdapter;
    MettingPeopleLayoutBinding binding;
    boolean ishowCheck;//是否顯示選擇框
    GrideAdapter grideAdapter;
    /**
     * Selected people in the order they were picked, shown by the grid; entry i is the person
     * whose id string is ids.get(i), and removals rely on that pairing.
     */
    ArrayList<MettingPeople.People> joins;
    /**
     * Id strings of the selected people; the list rows read it on every bind to decide whether
     * their checkbox is ticked.
     */
    List<String> ids;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.metting_people_layout, null, false);
        binding.refreshLayout.setOnRefreshLoadMoreListener(this);//加載更多設置
        binding.refreshLayout.setEnableLoadMore(false);
        binding.refreshLayout.setEnableRefresh(false);
        initRecyleAdapter(binding.recyclerView);
        initGrideRecyleAdapter(binding.gridview);
        peopleAdapter = new PeopleAdapter(new ArrayList<>());
        binding.recyclerView.setAdapter(peopleAdapter);
        setContentView(binding.getRoot());

        // Either extra being present switches to multi-select mode; a missing or null extra is
        // replaced by an empty list below.
        if (getIntent().hasExtra("data") || getIntent().hasExtra("ids")) {//選擇參會人員進來
            setTitle("選擇參與人員");
            grideAdapter = new GrideAdapter(new ArrayList<>());
            binding.gridview.setAdapter(grideAdapter);
            mTitleBar.addAction(new TitleBar.TextAction("確認") {
                @Override
                public void performAction(View view) {
                    Intent intent = new Intent();
                    // Returns both parallel lists as they stand, with the result code RESULT_OK.
                    intent.putExtra("data", joins);
                    intent.putExtra("ids", (Serializable) ids);
                    setResult(RESULT_OK, intent);
                    ActivityManager.finishActivity();
                }
            });
            ishowCheck = true;
            // An incoming non-empty selection is shown in the grid straight away, with the grid
            // and its heading made visible.
            joins = (ArrayList<MettingPeople.People>) getIntent().getSerializableExtra("data");
            if (joins == null)
                joins = new ArrayList<>();
            else {
                if (!joins.isEmpty()) {
                    grideAdapter.addData(joins);
                    binding.joinText.setVisibility(View.VISIBLE);
                    binding.gridview.setVisibility(View.VISIBLE);
                }
            }

            ids = (ArrayList<String>) getIntent().getSerializableExtra("ids");
            if (ids == null)
                ids = new ArrayList<>();


        } else {//選擇組織者進來
            setTitle("選擇組織者");
            // The department search box is hidden in organizer mode, and the keyword box is given
            // weight 2 and 5 dp side margins.
            binding.query.setVisibility(View.GONE);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) binding.query2.getLayoutParams();
            layoutParams.weight = 2;
            layoutParams.leftMargin = StringUtils.dp2px(this, 5);
            layoutParams.rightMargin = StringUtils.dp2px(this, 5);
            binding.query2.setLayoutParams(layoutParams);

        }


        binding.query.setOnSearchClickListener(new SearchEditText.OnSearchClickListener() {
            @Override
            public void onSearchClick(View view) {
                // A search runs only when the department box has text; it starts again from page 1
                // and replaces the list instead of appending.
                if (!StringUtils.isEmpty(binding.query.getText().toString()) ||
                        !StringUtils.isEmpty(binding.query.getText().toString())) {
                    page = 1;
                    getPeople(false);
                }
            }
        });
        binding.query2.setOnSearchClickListener(new SearchEditText.OnSearchClickListener() {
            @Override
            public void onSearchClick(View view) {
                // Keyword search likewise needs non-empty text and restarts from page 1.
                if (!StringUtils.isEmpty(binding.query2.getText().toString())) {
                    page = 1;
                    getPeople(false);
                }
            }
        });
        // In multi-select mode, tapping a grid face removes that person from the selection; in
        // organizer mode, tapping a list row returns that person.
        if (ishowCheck) {
            grideAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    MettingPeople.People people = (MettingPeople.People) adapter.getItem(position);
                    grideAdapter.remove(position);
                    ids.remove("" + people.getId());
                    // joins is pointed at the grid's own data list, so both refer to the same list
                    // after the removal.
                    joins = (ArrayList<MettingPeople.People>) grideAdapter.getData();
                    // Refreshing the people list rebinds its rows, so each checkbox is worked out
                    // again from the updated ids.
                    peopleAdapter.notifyDataSetChanged();
                    grideAdapter.notifyDataSetChanged();
                    if (grideAdapter.getItemCount() == 0) {
                        binding.gridview.setVisibility(View.GONE);
                        binding.joinText.setVisibility(View.GONE);
                    }
                }
            });
        } else {
            peopleAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    if (!ishowCheck) {
                        MettingPeople.People people = (MettingPeople.People) adapter.getItem(position);
                        Intent intent = new Intent();
                        intent.putExtra("data", people);
                        setResult(RESULT_OK, intent);
                        ActivityManager.finishActivity();
                    }
                }
            });
        }
    }

    /**
     * 獲取參會人員
     */
    public void getPeople(boolean loadMore) {

        // Both search boxes are always sent, together with 20 rows per page; in organizer mode the
        // hidden department box still contributes its text.
        PostRequest<BaseResponse<MettingPeople>> request = OkGo.<BaseResponse<MettingPeople>>post(InterfaceConfig.GET_MEETING_PEOPLE)
                .params("dpName", binding.query.getText().toString())
                .params("keywords", binding.query2.getText().toString())
                .params("page", page)
                .params("rows", 20)
                .tag(this);
        request.execute(new JsonCallback<BaseResponse<MettingPeople>>() {


            @Override
            public void onStart(Request<BaseResponse<MettingPeople>, ? extends Request> request) {
                super.onStart(request);
            }

            @Override
            public void onSuccess(Response<BaseResponse<MettingPeople>> response) {
                MettingPeople mettingPeoples = response.body().data;
                if (mettingPeoples != null) {
                    // Refresh and load-more stay disabled until a response reports a further page;
                    // for example, with page 1 and a next page available, page becomes 2 and the
                    // following onLoadMore fetches page 2.
                    if (!mettingPeoples.isLastPage() && mettingPeoples.isHasNextPage()) {
                        page++;
                        binding.refreshLayout.setEnableRefresh(true);
                        binding.refreshLayout.setEnableLoadMore(true);
                        binding.refreshLayout.setEnableAutoLoadMore(true);
                    }
                    // Load-more appends the new rows and closes the footer, marking that there is
                    // no more data when this page is the last one.
                    if (loadMore) {

                        peopleAdapter.addData(mettingPeoples.getList());
                        if (mettingPeoples.isLastPage()) {
                            binding.refreshLayout.finishLoadMoreWithNoMoreData();
                        } else {
                            binding.refreshLayout.finishLoadMore();
                        }
                    } else {

                        // A first page or refresh replaces all rows; on the last page the footer
                        // is also put into its no-more-data state.
                        peopleAdapter.setNewData(mettingPeoples.getList());
                        if (mettingPeoples.isLastPage()) {
                            binding.refreshLayout.finishLoadMore();
                            binding.refreshLayout.setNoMoreData(true);
                            binding.refreshLayout.finishLoadMoreWithNoMoreData();
                        } else {
                            binding.refreshLayout.setNoMoreData(false);
                        }
                        binding.refreshLayout.finishRefresh();

                    }

                } else {
                    // A response with no data ends any refresh or load-more that is in progress
                    // and marks it as failed.
                    binding.refreshLayout.finishRefresh(false);
                    binding.refreshLayout.finishLoadMore(false);
                }
            }

            @Override
            public void onError(Response<BaseResponse<MettingPeople>> response) {
                super.onError(response);
                binding.refreshLayout.finishRefresh(false);
                binding.refreshLayout.finishLoadMore(false);
            }
        });
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        getPeople(true);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Pull-to-refresh starts over from page 1 with the current search text.
        page = 1;
        getPeople(false);
    }

    /**
     * Shows each selected person's nickname and a circle-cropped avatar, with a placeholder image
     * while loading and on error.
     */
    public class GrideAdapter extends BaseQuickAdapter<MettingPeople.People, BaseViewHolder> {
        public GrideAdapter(List<MettingPeople.People> data) {
            super(R.layout.face_item_layout, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, MettingPeople.People item) {
            helper.setText(R.id.nickname, item.getNickName());

            GlideApp.with(MeetingPeopleActivity.this).load(StringUtils.getImageUrl(item.getAvater()))
                    .apply(RequestOptions.circleCropTransform())
                    .placeholder(R.drawable.place_holder_head)
                    .error(R.drawable.place_holder_head)
                    .into((ImageView) helper.getView(R.id.face));
        }
    }

    /**
     * Shows the search results; in multi-select mode each row also carries a checkbox that is kept
     * in step with ids and joins.
     */
    public class PeopleAdapter extends BaseQuickAdapter<MettingPeople.People, BaseViewHolder> implements FlexibleDividerDecoration.VisibilityProvider {
        public PeopleAdapter(List<MettingPeople.People> data) {
            super(R.layout.join_people_item, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, MettingPeople.People item) {
            // setGone shows the checkbox only in multi-select mode.
            helper.setGone(R.id.check, ishowCheck);
            helper.setText(R.id.leve, item.getTitle());
            helper.setText(R.id.name, item.getNickName());
            GlideApp.with(MeetingPeopleActivity.this).load(StringUtils.getImageUrl(item.getAvater()))
                    .apply(RequestOptions.circleCropTransform())
                    .placeholder(R.drawable.place_holder_head)
                    .error(R.drawable.place_holder_head)
                    .into((ImageView) helper.getView(R.id.head));
            if (ishowCheck) {
                CheckBox checkBox = helper.getView(R.id.check);
                // The ticked state is recomputed from ids on every bind, so a recycled or reloaded
                // row shows the right state even though the People objects come fresh from each
                // response.
                if (ids != null && ids.contains("" + item.getId()))
                    item.isCheck = true;
                else
                    item.isCheck = false;

                helper.setChecked(R.id.check, item.isCheck);
                helper.setOnClickListener(R.id.check, new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // A CheckBox has already toggled by the time its click listener runs, so
                        // isChecked here is the new state.
                        item.isCheck = checkBox.isChecked();

                        if (item.isCheck) {
                            if (ids != null && !ids.contains("" + item.getId())) {
                                // The ids check stops a person who is already selected from being
                                // added to both lists a second time.
                                joins.add(item);
                                ids.add("" + item.getId());
                                grideAdapter.setNewData(joins);
                                binding.gridview.setVisibility(View.VISIBLE);
                                binding.joinText.setVisibility(View.VISIBLE);
                            }
                        } else {
                            if (ids != null && ids.contains("" + item.getId())) {
                                // The index found in ids is used to remove from joins, which only
                                // works while both lists keep the same person at the same
                                // position.
                                int pos = ids.indexOf("" + item.getId());
                                ids.remove("" + item.getId());
                                joins.remove(pos);
                                grideAdapter.setNewData(joins);
                                grideAdapter.notifyDataSetChanged();
                                if (grideAdapter.getItemCount() == 0) {
                                    binding.gridview.setVisibility(View.GONE);
                                    binding.joinText.setVisibility(View.GONE);
                                }
                            }
                        }
                        // Rebinds every row, so all checkboxes are worked out again from the
                        // updated ids.
                        notifyDataSetChanged();
                    }
                });
                helper.setOnClickListener(R.id.content, new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {

                        // A tap on the row body toggles the checkbox by hand and then runs the
                        // same add or remove steps as a direct checkbox tap.
                        checkBox.toggle();
                        item.isCheck = checkBox.isChecked();
                        if (item.isCheck) {
                            if (ids != null && !ids.contains("" + item.getId())) {
                                joins.add(item);
                                ids.add("" + item.getId());
                                grideAdapter.setNewData(joins);
                                binding.gridview.setVisibility(View.VISIBLE);
                                binding.joinText.setVisibility(View.VISIBLE);

                            }

                        } else {
                            if (ids != null && ids.contains("" + item.getId())) {
                                int pos = ids.indexOf("" + item.getId());
                                ids.remove("" + item.getId());
                                joins.remove(pos);
                                grideAdapter.setNewData(joins);
                                Log.v("xlc", "" + joins.size());
                                grideAdapter.notifyDataSetChanged();
                                if (grideAdapter.getItemCount() == 0) {
                                    binding.gridview.setVisibility(View.GONE);
                                    binding.joinText.setVisibility(View.GONE);
                                }


                            }
                        }
                        notifyDataSetChanged();
                    }
                });
            }

        }

        @Override
        public boolean shouldHideDivider(int position, RecyclerView parent) {
            // Hides only the divider for the first row.
            return position == 0;
        }
    }
}
