/*
 * Shows the signed-in user's meeting notifications in a pull-to-refresh list and handles the
 * actions each notification offers. A refresh posts to the message endpoint and replaces the
 * adapter data. Refreshes start on lazy init, on each later return to visibility, and after a
 * successful upload. MsgAdapter binds each row by meeting type and remind type, and its buttons
 * call back into the fragment to mark a message read, approve or reject leave, reapply for leave,
 * open a file or pick files. Picked files come back through onActivityResult with request code
 * 3000 and are uploaded for the meeting id stored when the picker was opened.
 */
package tech.lanmevio.meetingsys.fragment;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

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
import tech.lanmevio.meetingsys.activity.LeaveRejectActivity;
import tech.lanmevio.meetingsys.activity.MeetingFileDownActivity;
import tech.lanmevio.meetingsys.activity.ShowImageTouchActivity;
import tech.lanmevio.meetingsys.adapter.HeadGridAdapter;
import tech.lanmevio.meetingsys.base.BaseFragment;
import tech.lanmevio.meetingsys.config.AppConfig;
import tech.lanmevio.meetingsys.config.GlideApp;
import tech.lanmevio.meetingsys.config.InterfaceConfig;
import tech.lanmevio.meetingsys.databinding.SingleRefreshRecyleviewBinding;
import tech.lanmevio.meetingsys.entity.MetMsgEntity;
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

/**
 * The fragment is its own refresh listener, so every refresh of binding.refreshLayout, whether
 * pulled by hand or started by autoRefresh, ends up in onRefresh and reloads the messages.
 */
public class MettingMsgFragment extends BaseFragment implements OnRefreshListener {
    SingleRefreshRecyleviewBinding binding;
    /**
     * One instance is shared by all rows for meeting start and end times, giving minute precision
     * in the year-month-day hour:minute pattern.
     */
    SimpleDateFormat simpleDateFormat=new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
    /**
     * Formats each message's creation time in convert; it is built in onCreateView, so it exists
     * before any row is bound.
     */
    DynamicTimeFormat format;
    MsgAdapter adapter;
    /**
     * Set once onLazyInitView has created the adapter; until then onSupportVisible does nothing,
     * so a visibility callback arriving first cannot start a refresh on a list with no adapter.
     */
    boolean isLazyInit=false;
    /**
     * Files returned by the picker; passed back to the picker on the next selection and cleared
     * after any successful upload response.
     */
    ArrayList<File> meetingFiles;
    /**
     * Meeting id for the next upload. A row's select_file click writes it just before opening the
     * picker, and postFile reads it when the result returns, so the upload targets the meeting
     * whose row launched the picker.
     */
    String mettingId;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent and not attached; the binding root becomes the fragment's
        // view.
        binding= DataBindingUtil.inflate(getLayoutInflater(), R.layout.single_refresh_recyleview,null,false);
        initNoRecyleAdapter(binding.recyclerView);
        // Only pull-down refresh is used; getMessage sends no paging parameters and loads the
        // whole list in one response.
        binding.refreshLayout.setEnableLoadMore(false);
        binding.refreshLayout.setOnRefreshListener(this);
        // convert uses this formatter for every row's creation time.
        format=new DynamicTimeFormat("%s");
        return binding.getRoot();
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        isLazyInit=true;
        adapter=new MsgAdapter(new ArrayList<>());
        binding.recyclerView.setAdapter(adapter);
        binding.refreshLayout.autoRefresh();
    }

    //将文件信息回传
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 3000, the code the select_file click uses, is handled. The picker
        // returns an ArrayList of File under the extra "file", and a non-null list is uploaded at
        // once for mettingId.
        if(resultCode==Activity.RESULT_OK&&requestCode==3000){
            meetingFiles= (ArrayList<File>) data.getSerializableExtra("file");
            if(meetingFiles!=null){
                postFile(meetingFiles);
            }else meetingFiles=null;
        }
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        if(isLazyInit){
            if(adapter==null){
                adapter=new MsgAdapter(new ArrayList<>());
                binding.recyclerView.setAdapter(adapter);
            }
            binding.refreshLayout.autoRefresh();
        }
    }

    //上傳文件
    public void postFile(ArrayList<File> meetingFiles){
        // Form fields are the current user's token (concatenated onto an empty string, so a null
        // token is sent as the text null), the meeting id, then one meetingFile part per file with
        // its file name and no media type. For example, two picked files produce two parts that
        // share the field name meetingFile.
        MultipartBody.Builder builder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("token",""+AppConfig.getUser().getToken())
                .addFormDataPart("id",mettingId);
        // A null or empty list still sends the request, carrying only the token and id fields.
        if(meetingFiles!=null&&meetingFiles.size()>0){
            for(int i=0;i<meetingFiles.size();i++){
                File file=meetingFiles.get(i);
                builder.addFormDataPart("meetingFile", file.getName(), RequestBody.create(null,file ));
            }
        }
        // Tagged with this fragment so OkGo can address the request by tag; DialogCallback
        // receives the hosting activity.
        OkGo.<BaseResponse<String>>post(InterfaceConfig.UPLOAD_METTING_FILE)
                .upRequestBody(builder.build())
                .tag(this)
                .execute(new DialogCallback<BaseResponse<String>>(getActivity()) {
                    @Override
                    public void onStart(Request<BaseResponse<String>, ? extends Request> request) {
                        super.onStart(request);
                    }

                    @Override
                    public void onSuccess(Response<BaseResponse<String>> response) {
                        if(response!=null&&response.body()!=null){
                            // Code 0 means success: autoRefresh triggers onRefresh, which reloads
                            // the messages so the row can show the uploaded file. Any other code
                            // toasts the server's msg.
                            if(response.body().code== 0){
                                binding.refreshLayout.autoRefresh();
                                showToast("上傳成功");
                            }else {
                                showToast(response.body().msg);
                            }
                        }
                        // Cleared whatever the code, so the next picker launch starts with no
                        // preselected files; the onError path below leaves it set.
                        MettingMsgFragment.this.meetingFiles=null;
                    }

                    @Override
                    public void uploadProgress(Progress progress) {
                        super.uploadProgress(progress);
                    }

                    @Override
                    public void onError(Response<BaseResponse<String>> response) {
                        super.onError(response);
                        // A toast appears only when an exception is attached to the response.
                        if(response.getException()!=null){
                            showToast(response.getException().getMessage());
                        }
                    }
                });

    }

    //获取所有消息
    public void getMessage(){
        // Posts with no parameters of its own, and the returned list replaces the adapter data
        // wholesale.
        OkGo.<BaseResponse<List<MetMsgEntity>>>post(InterfaceConfig.MEETINH_MSG)
                .tag(this)
                .execute(new JsonCallback<BaseResponse<List<MetMsgEntity>>>() {
                    @Override
                    public void onStart(Request<BaseResponse<List<MetMsgEntity>>, ? extends Request> request) {
                        super.onStart(request);
                    }

                    @Override
                    public void onSuccess(Response<BaseResponse<List<MetMsgEntity>>> response) {
                        // A null response or body leaves the current rows as they are, but the
                        // refresh indicator is still stopped below.
                        if(response!=null&&response.body()!=null){
                            List<MetMsgEntity> data=response.body().data;
//                          有没有数据
                            if(data!=null&&data.size()>0){
                                adapter.setNewData(data);
                            }else {
                                adapter.setNewData(null);
                                setRecyleEmpty(binding.recyclerView,adapter,"您還没有會議消息");
                            }
                        }
                        // finishRefresh runs on both the success and error paths, so the pull-down
                        // indicator stops in either case.
                        binding.refreshLayout.finishRefresh();
                    }

                    @Override
                    public void onError(Response<BaseResponse<List<MetMsgEntity>>> response) {
                        super.onError(response);
                        if(response.getException()!=null){
                            showToast(response.getException().getMessage());
                        }
                        binding.refreshLayout.finishRefresh();
                    }
                });
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
       getMessage();
    }

    //同意请假
    public void LeavenOk(int id){
        // Approves the leave request with the given leave id. The server's msg is toasted whether
        // or not code is 0, and the list is not reloaded, so the row keeps its buttons until the
        // next refresh.
        OkGo.<BaseResponse<String>>post(InterfaceConfig.SET_MEETING_LEAVE_APPLY)
                .params("id",id)
                .tag(this)
                .execute(new DialogCallback<BaseResponse<String>>(getActivity()) {
                    @Override
                    public void onStart(Request<BaseResponse<String>, ? extends Request> request) {
                        super.onStart(request);
                    }

                    @Override
                    public void onSuccess(Response<BaseResponse<String>> response) {
                        if(response!=null&&response.body()!=null){
                            if(response.body().code== 0){
                                showToast(response.body().msg);

                            }else {
                                showToast(response.body().msg);
                            }
                        }
                    }

                    @Override
                    public void onError(Response<BaseResponse<String>> response) {
                        super.onError(response);
                        if(response.getException()!=null){
                            showToast(response.getException().getMessage());
                        }
                    }
                });
    }


    //已读操作
    public void setReaded(int id,int postion){
        // Marks message id as read; on code 0 the row at postion is removed from the adapter.
        // postion is the layout position read when the sure button was clicked.
        OkGo.<BaseResponse<String>>post(InterfaceConfig.SET_MSG_READ)
                .params("id",id)
                .tag(this)
                .execute(new DialogCallback<BaseResponse<String>>(getActivity()) {
                    @Override
                    public void onStart(Request<BaseResponse<String>, ? extends Request> request) {
                        super.onStart(request);
                    }

                    @Override
                    public void onSuccess(Response<BaseResponse<String>> response) {
                        if(response!=null&&response.body()!=null){
                            if(response.body().code== 0){
                                showToast(response.body().msg);
                                adapter.remove(postion);
                            }else {
                                showToast(response.body().msg);
                            }
                        }
                    }

                    @Override
                    public void onError(Response<BaseResponse<String>> response) {
                        super.onError(response);
                        if(response.getException()!=null){
                            showToast(response.getException().getMessage());
                        }
                    }
                });
    }

    public void getHeads(MetMsgEntity msgEntity,int postion,boolean iscreate){
        // Fetches avatars for the comma-separated ids in msgEntity.getOthers(). The request is
        // sent as multipart and tagged with the message id rather than the fragment.
        OkGo.<BaseResponse<List<MettingPeople.People>>>post(InterfaceConfig.HEAD_FACE_IMGS)
                .params("ids",msgEntity.getOthers())
                .tag(msgEntity.getId())
                .isMultipart(true)
                .execute(new JsonCallback<BaseResponse<List<MettingPeople.People>>>() {
                    @Override
                    public void onStart(Request<BaseResponse<List<MettingPeople.People>>, ? extends Request> request) {
                        super.onStart(request);
                    }

                    @Override
                    public void onSuccess(Response<BaseResponse<List<MettingPeople.People>>> response) {
                        // Builds an id-to-avatar map from the response, then fills avatars by id
                        // into a freshly split people list; a person with no match gets null. For
                        // example, others "3,7" and a response of [{id "7", avater "b.png"}] give
                        // person 3 a null avatar and person 7 "b.png".
                        if(response!=null&&response.body()!=null){
                            List<MettingPeople.People> data=response.body().data;
                            HashMap<String,String > imgUrl=new HashMap<>();
                            List<MettingPeople.People> peoples=getJoinsArray(msgEntity);
                            if(response.body().code== 0){
                                // Nothing is stored for an empty result, so getPeopleList() stays
                                // null and the next expand of the row fetches again.
                                if(data!=null&&data.size()>0){
                                    for(int i=0;i<data.size();i++){
                                        imgUrl.put(data.get(i).getId(),""+data.get(i).getAvater());
                                    }
                                    for (int i=0;i<peoples.size();i++){
                                        MettingPeople.People people=peoples.get(i);
                                        people.setAvater(imgUrl.get(people.getId()));
                                    }
                                    // Storing the list and rebinding the row at postion makes
                                    // convert pass getPeopleList() to HeadGridAdapter instead of
                                    // splitting the ids again.
                                    msgEntity.setPeopleList(peoples);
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

    //获取peopleslist，但没有图片
    public List<MettingPeople.People> getJoinsArray(MetMsgEntity msgEntity){
        List<MettingPeople.People> peoples=new ArrayList<>();
        if(msgEntity==null||msgEntity.getOthers()==null){
            return peoples;
        }else {
            // split drops trailing empty strings, so "3,7," still yields two ids.
            String []tempStr=msgEntity.getOthers().split(",");
            if(tempStr==null||tempStr.length==0){
                MettingPeople.People people=new MettingPeople.People();
                people.setId(msgEntity.getOthers());
                people.setNickName(msgEntity.getOthersName());
                peoples.add(people);
            }else {
                List<String> joinsArray= Arrays.asList(tempStr);//他是id
                String []nickArrays=msgEntity.getOthersName().split(",");
                for (int i = 0; i < joinsArray.size(); i++) {
                    MettingPeople.People people=new MettingPeople.People();
                    people.setId(joinsArray.get(i));
                    // Names are indexed by id position, so getOthersName() must hold at least as
                    // many comma-separated entries as getOthers().
                    people.setNickName(nickArrays[i]);
                    peoples.add(people);
                }
            }
        }
        return peoples;
    }

    /**
     * Binds one MetMsgEntity per row to msg_metting_item. As an inner class, its click handlers
     * can call the fragment's request methods and use mettingId, meetingFiles and both formatters.
     */
    public class MsgAdapter extends BaseQuickAdapter<MetMsgEntity, BaseViewHolder>{

        public MsgAdapter(@Nullable List<MetMsgEntity> data) {
            super(R.layout.msg_metting_item, data);
        }
        @Override
        protected void convert(BaseViewHolder helper, MetMsgEntity entity) {
            // A blank title falls back to the meeting type text, a "-", then the meeting name.
            // This title goes into sub_title, while the header title shows the remind type text.
            String title=entity.getTitle();
            if(StringUtils.isEmpty(entity.getTitle())){
                title=StringUtils.getMeetingType(entity.getMeetingType())+"-"+entity.getMName();
            }
            helper.setText(R.id.title, StringUtils.getMeetingMsgType(entity.getRemindType()));
            helper.setText(R.id.content,entity.getRemindConent());
            helper.setImageResource(R.id.notice_icon, StringUtils.getMeetingMsgIcon(entity.getRemindType()));
            helper.setText(R.id.head_date,simpleDateFormat.format(entity.getStTime()));
            helper.setText(R.id.msg_time,format.format(entity.getCreateDate()));
//          点击展示
            if(entity.isExpand()){
                helper.getView(R.id.expand).setVisibility(View.VISIBLE);
            }else {
                helper.getView(R.id.expand).setVisibility(View.GONE);
            }
            helper.setOnClickListener(R.id.head_layout, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The click toggles on the view's current visibility and mirrors the result
                    // onto the entity. Avatars are fetched only when a row with participants and
                    // no people list is expanded, passing the current layout position so getHeads
                    // rebinds that row.
                    if(helper.getView(R.id.expand).getVisibility()==View.GONE){
                        helper.getView(R.id.expand).setVisibility(View.VISIBLE);
                        entity.setExpand(true);
//                      first获取图片
                        if(!StringUtils.isEmpty(entity.getOthers())&&entity.getPeopleList()==null){
                            getHeads(entity,helper.getLayoutPosition(),false);
                        }
                    }else {
                        helper.getView(R.id.expand).setVisibility(View.GONE);
                        entity.setExpand(false);
                    }
                }
            });
            helper.setText(R.id.address,entity.getMName());
            helper.setText(R.id.sub_title,title);
            helper.setText(R.id.sub_stime,simpleDateFormat.format(entity.getStTime()));
            helper.setText(R.id.sub_etime,simpleDateFormat.format(entity.getEndTime()));
            helper.setGone(R.id.sure,true);
            helper.setGone(R.id.cancel,false);
            helper.setText(R.id.sure,"我知道了");
//          设置头像列表
            if(!StringUtils.isEmpty(entity.getOthers())){
                RecyclerView recyclerView=helper.getView(R.id.gridview);
                initGrideRecyleAdapter(recyclerView);
                recyclerView.setVisibility(View.VISIBLE);
                if(entity.getPeopleList()!=null){
                    recyclerView.setAdapter(new HeadGridAdapter(entity.getPeopleList(),MettingMsgFragment.this));
                }else {
                    recyclerView.setAdapter(new HeadGridAdapter(getJoinsArray(entity),MettingMsgFragment.this));
                }
            }else {
                RecyclerView recyclerView=helper.getView(R.id.gridview);
                recyclerView.setVisibility(View.GONE);
                recyclerView.setAdapter(null);
            }
            // Meeting type picks the sub-layout, and each case sets all three type layouts
            // explicitly. Types outside 1 to 4 match no case and change none of them.
            switch (entity.getMeetingType()){
                case 1:{
                    helper.setGone(R.id.type_layout_1,true);
                    helper.setGone(R.id.type_layout_3,false);
                    helper.setGone(R.id.type_layout_4,false);
                    helper.setText(R.id.met_agenda,StringUtils.isEmpty(entity.getAgenda())?"":entity.getAgenda());
                    helper.setText(R.id.met_demand,StringUtils.isEmpty(entity.getRequirement())?"":entity.getRequirement());
                    // Download opens the meeting file screen with the file name, url, meeting id
                    // and whether the current user is the organizer; it does nothing when there is
                    // no file name.
                    helper.setOnClickListener(R.id.download, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if(entity.getFileName()!=null){
                                Bundle bundle=new Bundle();
                                bundle.putString("name",entity.getFileName());
                                bundle.putString("url",entity.getFile());
                                bundle.putString("id",""+entity.getMeetingId());
                                bundle.putBoolean("iscreate",entity.getOrganizer()==AppConfig.getUser().getId());
                                ActivityManager.skipActivity(getActivity(), MeetingFileDownActivity.class,bundle);
                            }
                        }
                    });
                    // Stores this row's meeting id before opening the picker with request code
                    // 3000, so onActivityResult uploads to this meeting. Previously picked files,
                    // if any, are handed to the picker.
                    helper.setOnClickListener(R.id.select_file, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mettingId=""+entity.getMeetingId();
                            Bundle bundle=new Bundle();
                            if(meetingFiles!=null){
                                bundle.putSerializable("files",meetingFiles);
                            }else {
                                bundle.putSerializable("files",null);
                            }
                            ActivityManager.skipActivityForResult(MettingMsgFragment.this, FileManageActivity.class,bundle,3000);
                        }
                    });
                    // Remind type 5 shows a leave request: the leave section with the requester's
                    // avatar and name, and the leave type text. Both buttons are shown, with sure
                    // labelled pass and cancel labelled reject.
                    if(entity.getRemindType()==5){
                        helper.setGone(R.id.leave,true);
                        helper.setGone(R.id.file_layout,false);
                        helper.setGone(R.id.leave_peo,true);
                        helper.setGone(R.id.leave_rejet_layout,false);
                        // The leave image URL carries the user's token as a query parameter, the
                        // same URL the tap handler below passes to the full-screen image viewer.
                        GlideApp.with(MettingMsgFragment.this)
                                .load(StringUtils.getImageUrl(entity.getLeavePic().toString())+"?token="+AppConfig.getUser().getToken())
                                .into((ImageView) helper.getView(R.id.leave_img));
                        GlideApp.with(MettingMsgFragment.this)
                                .load(StringUtils.getImageUrl(entity.getLeaveUserAvatar()))
                                .apply(RequestOptions.circleCropTransform())
                                .into((ImageView) helper.getView(R.id.leave_face));
                        helper.setGone(R.id.cancel,true);
                        helper.setGone(R.id.sure,true);
                        helper.setText(R.id.sure,"通過");
                        helper.setText(R.id.cancel,"駁回");
                        helper.setText(R.id.leave_text, StringUtils.getLeaveType(""+entity.getLeaveType()));
                        helper.setText(R.id.leave_name,entity.getLeaveName());
                        helper.setOnClickListener(R.id.leave_img, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Bundle bundle=new Bundle();
                                bundle.putString("img",StringUtils.getImageUrl(entity.getLeavePic().toString())+"?token="+AppConfig.getUser().getToken());
                                ActivityManager.skipActivity(getActivity(), ShowImageTouchActivity.class,bundle);
                            }
                        });
                    }else if(entity.getRemindType()==6){
                        helper.setGone(R.id.leave,true);
                        helper.setGone(R.id.file_layout,false);
                        helper.setGone(R.id.leave_peo,false);
                        helper.setGone(R.id.leave_rejet_layout,false);
                        GlideApp.with(MettingMsgFragment.this)
                                .load(StringUtils.getImageUrl(entity.getLeavePic().toString()))
                                .apply(RequestOptions.circleCropTransform())
                                .into((ImageView) helper.getView(R.id.leave_img));
                        helper.setGone(R.id.cancel,false);
                        helper.setGone(R.id.sure,true);
                        helper.setText(R.id.sure,"我知道了");
                        helper.setText(R.id.leave_text, StringUtils.getLeaveType(""+entity.getLeaveType()));
                    }else if(entity.getRemindType()==7){
                        helper.setGone(R.id.leave,true);
                        helper.setGone(R.id.file_layout,false);
                        helper.setGone(R.id.leave_peo,false);
                        helper.setGone(R.id.leave_rejet_layout,true);
                        GlideApp.with(MettingMsgFragment.this)
                                .load(StringUtils.getImageUrl(entity.getLeavePic().toString()))
                                .apply(RequestOptions.circleCropTransform())
                                .into((ImageView) helper.getView(R.id.leave_img));
                        helper.setText(R.id.leave_rejet,entity.getRejectionCause());
                        helper.setGone(R.id.cancel,true);
                        helper.setGone(R.id.sure,true);
                        helper.setText(R.id.sure,"我知道了");
                        helper.setText(R.id.cancel,"重新申請");
                        helper.setText(R.id.leave_text, StringUtils.getLeaveType(""+entity.getLeaveType()));
                    }else {
                        helper.setGone(R.id.leave,false);
                        if(StringUtils.isEmpty(entity.getFile())){
                            if(entity.getOrganizer()==AppConfig.getUser().getId()){
                                helper.setGone(R.id.file_layout,true);
                            }else {
                                helper.setGone(R.id.file_layout,false);
                            }
                        }else {
                            helper.setGone(R.id.file_layout,true);
                            if(entity.getFileName()!=null){
                                // Names are split on "#", and when more than one is present only
                                // the first plus "..." is shown; for example, "a.pdf#b.doc" shows
                                // "a.pdf...". The download button appears only when a file name
                                // exists.
                                String []temp=entity.getFileName().split("#");
                                if(temp.length>1){
                                    helper.setText(R.id.doc_click,temp[0]+"...");
                                }else {
                                    helper.setText(R.id.doc_click,entity.getFileName());
                                }
                                helper.setGone(R.id.download,true);
                            }else {
                                helper.setText(R.id.doc_click,"");
                                helper.setGone(R.id.download,false);
                            }
                        }
                    }
                    break;
                }
                // Type 2 has no extra section: all type layouts are hidden and only the
                // acknowledge button remains.
                case 2:{
                    helper.setGone(R.id.type_layout_1,false);
                    helper.setGone(R.id.type_layout_3,false);
                    helper.setGone(R.id.type_layout_4,false);
                    helper.setText(R.id.sure,"我知道了");
                    helper.setGone(R.id.sure,true);
                    helper.setGone(R.id.cancel,false);
                    break;
                }
                case 3:{
                    helper.setGone(R.id.type_layout_1,false);
                    helper.setGone(R.id.type_layout_3,true);
                    helper.setGone(R.id.type_layout_4,false);
                    // The type3_text resource is filled with six values from the getCustome
                    // getters in order. A getCustomePay() of 0 is shown as yes and anything else
                    // as no.
                    helper.setText(R.id.typeinfo,String.format(getString(R.string.type3_text),entity.getCustomeName(),
                                                    entity.getCustomeNum()+"",entity.getCustomePolicyNum()+"",entity.getCustomePolicy(),
                                                        entity.getCustomePay()==0?"是":"否",entity.getCustomeConTel()));
                    helper.setText(R.id.sure,R.string.confirm);
                    helper.setGone(R.id.sure,true);
                    helper.setGone(R.id.cancel,false);
                    break;
                }
                case 4:{
                    helper.setGone(R.id.type_layout_1,false);
                    helper.setGone(R.id.type_layout_3,false);
                    helper.setGone(R.id.type_layout_4,true);
                    // Type 4 fills its section from getOffice(), getDpartation() and
                    // getAdvisorCode(), plus getShortdesc(), where a blank value becomes empty
                    // text.
                    helper.setText(R.id.sub_type_4_area,entity.getOffice());
                    helper.setText(R.id.sub_type_4_aread,entity.getDpartation());
                    helper.setText(R.id.sub_type_4_sn,entity.getAdvisorCode());
                    helper.setText(R.id.sub_type_4_introduction,entity.getOffice());
                    helper.setText(R.id.sub_type_4_ins,StringUtils.isEmpty(entity.getShortdesc())?"":entity.getShortdesc());
                    helper.setText(R.id.sure,"我知道了");
                    helper.setGone(R.id.sure,true);
                    helper.setGone(R.id.cancel,false);
                    break;
                }
            }
            // For remind type 5, sure approves the leave. Otherwise it collapses the row and marks
            // the message read, which removes the row on success. The position is read at click
            // time so it reflects any rows removed since binding.
            helper.setOnClickListener(R.id.sure, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(entity.getRemindType()==5){
                        LeavenOk(entity.getLeaveId());
                    }else {
                        helper.setGone(R.id.expand,false);
                        setReaded(entity.getId(),helper.getLayoutPosition());
                    }
                }
            });
            // Cancel acts only for remind type 5, opening the rejection screen with the leave id,
            // and type 7, opening the leave form with the meeting id. It is visible only in those
            // two cases under meeting type 1.
            helper.setOnClickListener(R.id.cancel, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(entity.getRemindType()==5){
                        showToast("駁回");
                        Bundle bundle=new Bundle();
                        bundle.putInt("id",entity.getLeaveId());
                        ActivityManager.skipActivity(getActivity(), LeaveRejectActivity.class,bundle);
                    }else if(entity.getRemindType()==7){
                        Bundle bundle=new Bundle();
                        bundle.putInt("id",entity.getMeetingId());
                        ActivityManager.skipActivity(getActivity(), LeaveActivity.class,bundle);
                    }
                }
            });
        }
    }

    /**
     * Opens the document directly if a file of that name exists under AppConfig.MEF. Otherwise it
     * posts to url with the user token and hands DiagFileCallbaack the AppConfig.MEF folder and
     * name, and onSuccess opens the resulting file.
     */
    public void docDownLoad(String url,String name){
        if(FileUtils.isFileExists(AppConfig.MEF+name)){
            OpenDoc.openFile(getActivity(),new File(AppConfig.MEF+"/"+name));
        }else {
            OkGo.<File>post(url)
                    .params("token",AppConfig.getUser().getToken())
                    .tag(this)
                    .execute(new DiagFileCallbaack(AppConfig.MEF,name,getActivity()) {


                        @Override
                        public void onSuccess(Response<File> response) {
                            // The success toast shows even when the body is null; only a non-null
                            // file is opened.
                            showToast("下載成功");
                            if(response.body()!=null){
                                OpenDoc.openFile(getActivity(),response.body());
                            }
                        }

                        @Override
                        public void downloadProgress(Progress progress) {
                            super.downloadProgress(progress);
                        }

                        @Override
                        public void onError(Response<File> response) {
                            super.onError(response);
                            // Any failure shows a retry toast after the base error handling.
                            showToast("下載失敗，請重試");
                        }
                    });
        }
    }
}
