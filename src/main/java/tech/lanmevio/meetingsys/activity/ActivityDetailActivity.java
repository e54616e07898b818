/*
 * Shows one activity received as a serialized entity under the "data" extra: image, address,
 * limits, cost, agenda, requirements, an attached document and a grid of participants. onCreate
 * binds the layout. initData fills the views and builds the participant grid from the
 * comma-separated id and name strings. getHeads then asks the server for avatars for those ids and
 * swaps in an adapter whose people carry them. The invite button shows only for a user whose id is
 * among the invited ids but not among the entered ids. Tapping the document opens a copy already
 * under AppConfig.ACF, or downloads it there first.
 */
package tech.lanmevio.meetingsys.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okgo.request.base.Request;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import tech.lanmevio.meetingsys.R;
import tech.lanmevio.meetingsys.adapter.HeadGridAdapter;
import tech.lanmevio.meetingsys.base.BaseActivity;
import tech.lanmevio.meetingsys.config.AppConfig;
import tech.lanmevio.meetingsys.config.GlideApp;
import tech.lanmevio.meetingsys.config.InterfaceConfig;
import tech.lanmevio.meetingsys.databinding.ActivityDetailItemBinding;
import tech.lanmevio.meetingsys.entity.ActivityEntity;
import tech.lanmevio.meetingsys.entity.MettingPeople;
import tech.lanmevio.meetingsys.http.BaseResponse;
import tech.lanmevio.meetingsys.http.DiagFileCallbaack;
import tech.lanmevio.meetingsys.http.JsonCallback;
import tech.lanmevio.meetingsys.utils.ActivityManager;
import tech.lanmevio.meetingsys.utils.FileUtils;
import tech.lanmevio.meetingsys.utils.OpenDoc;
import tech.lanmevio.meetingsys.utils.StringUtils;

public class ActivityDetailActivity extends BaseActivity {
    ActivityDetailItemBinding binding;
    ActivityEntity entity;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every later step reads entity, so the "data" extra must hold an ActivityEntity; setTitle
        // is the first call that dereferences it.
        entity= (ActivityEntity) getIntent().getSerializableExtra("data");
        binding=initDataBinding(R.layout.activity_detail_item);
        setContentView(binding.getRoot());
        setTitle(entity.getTheme());
        // initData runs first, so the grid shows names without avatars until getHeads gets its
        // response and replaces the adapter.
        initData();
        getHeads(entity);
    }

    public void initData(){
        GlideApp.with(this).load(entity.getActImg()).into(binding.img);
        binding.address.setText(entity.getAddr());
        // The int is turned into text because TextView.setText(int) would treat it as a string
        // resource id.
        binding.enterNum.setText(""+entity.getSignLimit());
        binding.inviteNum.setText(""+entity.getInviLimit());
        binding.money.setText(entity.getCost()+"元/人");
        binding.metAgenda.setText(StringUtils.isEmpty(entity.getActProcess())?"":entity.getActProcess());
        binding.metDemand.setText(StringUtils.isEmpty(entity.getActRequire())?"":entity.getActRequire());
        // getOthers is the comma-separated list of invited user ids; when it is empty the grid is
        // hidden and has no adapter.
        if(!StringUtils.isEmpty(entity.getOthers())){
            RecyclerView gridView=binding.gridview;
            initGrideRecyleAdapter(gridView);
            gridView.setVisibility(View.VISIBLE);
            // peopleList is filled only by a successful getHeads and carries avatars, so it is
            // preferred over the name-only list.
            if(entity.getPeopleList()!=null){
                HeadGridAdapter adapter=new HeadGridAdapter(entity.getPeopleList(),this);
                gridView.setAdapter(adapter);
            }else{
                HeadGridAdapter adapter=new HeadGridAdapter(getJoinsArray(entity),this);
                gridView.setAdapter(adapter);
            }
        }else{
            RecyclerView gridView=binding.gridview;
            gridView.setVisibility(View.GONE);
            gridView.setAdapter(null);
        }
        if (StringUtils.isEmpty(entity.getFileName())) {
            binding.docClick.setText("");
        } else {
            binding.docClick.setText(entity.getFileName());
        }
        if(entity.getOrganizer()==AppConfig.getUser().getId()){
            binding.createLayout.setVisibility(View.GONE);
        }else{
            binding.createLayout.setVisibility(View.GONE);
           List<String> othersList=new ArrayList<>();
            // Splitting gives whole ids, so "12,7" yields ["12","7"] and user 1 does not match 12;
            // contains compares against String.valueOf of the user id.
            othersList= Arrays.asList(entity.getOthers().split(","));
            List<String> enterUserids=new ArrayList<>();
            // With no entered ids the list stays empty, so an invited user counts as not entered
            // and sees the invite button.
            if (entity.getEnterUserids() != null)
                enterUserids= Arrays.asList(entity.getEnterUserids().split(","));
            if(othersList.contains(String.valueOf(AppConfig.getUser().getId()))){
                if(enterUserids.contains(String.valueOf(AppConfig.getUser().getId()))){
                    binding.inviteBtn.setVisibility(View.GONE);
                }else{
                    binding.inviteBtn.setVisibility(View.VISIBLE);
                }
            } else{
                binding.inviteBtn.setVisibility(View.GONE);
            }
        }
        binding.docClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap does nothing when there is no file location.
                if (!StringUtils.isEmpty(entity.getFileLoc())) {
                    docDownLoad(entity.getFileLoc(), entity.getFileName());
                }
            }
        });
        binding.inviteBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle b=new Bundle();
                // ActInviteActivity receives the activity id as a String under "id".
                b.putString("id",""+entity.getId());
                ActivityManager.skipActivity(ActivityDetailActivity.this,ActInviteActivity.class,b);
            }
        });
    }


    /**
     * 获取头像
     */
    public void getHeads(final ActivityEntity entity) {
        // No invited ids means there are no avatars to fetch and no request is sent.
        if (StringUtils.isEmpty(entity.getOthers()))
            return;
        PostRequest<BaseResponse<List<MettingPeople.People>>> postRequest = OkGo.<BaseResponse<List<MettingPeople.People>>>post(InterfaceConfig.HEAD_FACE_IMGS)
                .params("ids", entity.getOthers());
        postRequest.tag(entity.getId())
                .isMultipart(true)
                .execute(new JsonCallback<BaseResponse<List<MettingPeople.People>>>() {
                    @Override
                    public void onStart(Request<BaseResponse<List<MettingPeople.People>>, ? extends Request> request) {
                        super.onStart(request);
                    }

                    @Override
                    public void onSuccess(Response<BaseResponse<List<MettingPeople.People>>> response) {
                        // On a null response or body the name-only grid stays as it is.
                        if (response == null || response.body() == null)
                            return;
                        List<MettingPeople.People> list = response.body().data;
                        Map<String, String> hashMap = new HashMap<>();
                        List<MettingPeople.People> tempList = getJoinsArray(entity);
                        // The grid changes only when code is 0 and at least one person comes back.
                        if (response.body().code == 0 && list != null && list.size() > 0) {
                            for (int j = 0; j < list.size(); j++) {
                                // Maps id to avatar; the string concatenation turns a null avatar
                                // into the text "null".
                                hashMap.put(list.get(j).getId(), "" + list.get(j).getAvater());
                            }
                            for (int i = 0; i < tempList.size(); i++)
                                tempList.get(i).setAvater(hashMap.get(tempList.get(i).getId()));
                            entity.setPeopleList(tempList);
                            // peopleList was just set to tempList, which is never null, so the
                            // first branch runs.
                            if (entity.getPeopleList() != null) {
                                HeadGridAdapter adapter = new HeadGridAdapter(entity.getPeopleList(), ActivityDetailActivity.this);
                                binding.gridview.setAdapter(adapter);
                            } else {
                                HeadGridAdapter adapter = new HeadGridAdapter(getJoinsArray(entity), ActivityDetailActivity.this);
                                binding.gridview.setAdapter(adapter);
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
     * 构建显示参会人列表
     */
    public List<MettingPeople.People> getJoinsArray(ActivityEntity entity) {
        List<MettingPeople.People> lists = new ArrayList<>();

        // A null entity or an empty id string gives an empty list, never null.
        if(entity==null||StringUtils.isEmpty(entity.getOthers()))
            return  lists;
        String[] othersArray = entity.getOthers().split(",");
        String enterIds = entity.getEnterUserids();
        // With no entered ids, every person gets isCheck false.
        List<String> enterList = enterIds == null ? new ArrayList<String>() : Arrays.asList(enterIds.split(","));
        List<String> joinIdsList = Arrays.asList(othersArray);
        String[]names=entity.getOthersName().split(",");
        // Ids and names are paired by position, e.g. others "3,5", othersName "a,b", enterUserids
        // "5" gives (3,a,unchecked) and (5,b,checked).
        for (int i = 0; i < joinIdsList.size(); i++) {
            MettingPeople.People people = new MettingPeople.People();
            people.setId(joinIdsList.get(i));
            people.setNickName(names[i]);
            people.isCheck = enterList.contains(people.getId());
            lists.add(people);
        }
        return lists;
    }

    public void docDownLoad(String url, final String fileName) {
        // getName keeps only the last path part, so "x/y/report.pdf" is saved as "report.pdf"
        // directly under AppConfig.ACF.
        final String localName = fileName == null ? null : new File(fileName).getName();
        // Names that are empty, "." or ".." would not name a file, so they are refused with the
        // failure toast.
        if (localName != null && (localName.isEmpty() || localName.equals(".") || localName.equals(".."))) {
            showToast("下載失敗，請重試");
            return;
        }
        // A file already downloaded is opened straight away, with no request.
        if (localName != null && FileUtils.isFileExists(AppConfig.ACF + localName)) {
            OpenDoc.openFile(this, new File(AppConfig.ACF + "/" + localName));
            return;
        }
        // The user's token is sent as a form parameter of the POST.
        PostRequest<File> request = OkGo.<File>post(url).params("token", AppConfig.getUser().getToken());
        // DiagFileCallbaack receives the target folder and local name; the request is tagged with
        // this activity.
        request.tag(this).execute(new DiagFileCallbaack(AppConfig.ACF, localName, this) {
            @Override
            public void onSuccess(Response<File> response) {
                showToast("下載成功");
                // The body is the downloaded File, which is opened when present.
                if (response.body() != null) {
                    OpenDoc.openFile(ActivityDetailActivity.this, response.body());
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
