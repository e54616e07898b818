/*
 * Shows a server-side catalogue of documents, folders and videos, and runs the download, open and
 * play action for each row. getDocument posts a folder id, the sort order and an optional title to
 * the list endpoint and replaces the adapter's rows with the reply. Folder clicks, the back
 * button, the sort button, search and search-clear all lead to getDocument, and lastId remembers
 * which folder is shown. DocumentAdapter ties each row's action button to an OkDownload task keyed
 * by document id and user id, and ItemDownloadListener relabels that button as the task
 * progresses. The membership flag from getIsVip decides whether clicks on paid items are allowed.
 */
package tech.lanmevio.meetingsys.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.db.DownloadManager;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okgo.request.base.Request;
import com.lzy.okserver.OkDownload;
import com.lzy.okserver.download.DownloadListener;
import com.lzy.okserver.download.DownloadTask;
import com.yqritc.recyclerviewflexibledivider.FlexibleDividerDecoration;

import java.io.File;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import tech.lanmevio.meetingsys.R;
import tech.lanmevio.meetingsys.base.BaseActivity;
import tech.lanmevio.meetingsys.config.AppConfig;
import tech.lanmevio.meetingsys.config.GlideApp;
import tech.lanmevio.meetingsys.config.InterfaceConfig;
import tech.lanmevio.meetingsys.config.LogDownloadListener;
import tech.lanmevio.meetingsys.databinding.ResCenterLayoutBinding;
import tech.lanmevio.meetingsys.entity.DocumentEntity;
import tech.lanmevio.meetingsys.entity.ExperVip;
import tech.lanmevio.meetingsys.entity.NewsCategor;
import tech.lanmevio.meetingsys.http.BaseResponse;
import tech.lanmevio.meetingsys.http.DialogCallback;
import tech.lanmevio.meetingsys.http.JsonCallback;
import tech.lanmevio.meetingsys.utils.ActivityManager;
import tech.lanmevio.meetingsys.utils.FileUtils;
import tech.lanmevio.meetingsys.utils.KeyboardUtils;
import tech.lanmevio.meetingsys.utils.OpenDoc;
import tech.lanmevio.meetingsys.utils.StringUtils;
import tech.lanmevio.meetingsys.view.SearchEditText;
import tech.lanmevio.meetingsys.view.StateButton;
import tech.lanmevio.meetingsys.view.TitleBar;

public class ResucesManagerActivity extends BaseActivity {

    ResCenterLayoutBinding binding;
    RecyclerView recyclerView;
    DocumentAdapter adapter;
    int page = 1;

    /**
     * Starts false, so paid items are refused until getIsVip's reply shows a membership that is
     * neither expired nor disabled.
     */
    boolean isVip = false;

    /**
     * Sort order sent with every list request. The desc button toggles it between "asc" and
     * "desc", and the back button resets it to "asc".
     */
    String order="asc";

    NewsCategor currentNews;
    /**
     * Id of the folder being shown. It is set when a folder row is opened or when getDocumentId
     * returns a parent id, and sort, clear and back reuse it. Its default of 0 matches the root
     * request made in onCreate.
     */
    int lastId;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.res_center_layout, null, false);
        setContentView(binding.getRoot());
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);

        initRecyleAdapter(recyclerView);
        binding.backLast.setOnClickListener(this);
        binding.desc.setOnClickListener(this);
        // The adapter starts empty; setRecyleEmpty supplies the message shown while the list has
        // no rows.
        adapter = new DocumentAdapter(new ArrayList<>());
        recyclerView.setAdapter(adapter);
        setRecyleEmpty(recyclerView, adapter, "當前目錄沒有文件");

        LinearLayout linearLayout=(LinearLayout) findViewById(R.id.root);
        linearLayout.requestLayout();

        // Progress is shown as a percentage with two fraction digits, so a fraction of 0.4567 is
        // displayed as "45.67%". Both numberFormat and YMD must exist before the first rows are
        // bound.
        numberFormat = NumberFormat.getPercentInstance();
        numberFormat.setMinimumFractionDigits(2);
        YMD = new SimpleDateFormat("yyyy/MM/dd");

        // Restoring the download database fills OkDownload's task map, so rows bound later can
        // find their tasks through getTask by URL.
        OkDownload.getInstance().getThreadPool().setCorePoolSize(1);
        OkDownload.restore(DownloadManager.getInstance().getAll());
        // Runs after the restore, so stale finished tasks are dropped before any row shows a "查看"
        // (view) label for a file that no longer exists.
        filter();
        setTitle(R.string.res_center);
        mTitleBar.addAction(new TitleBar.TextAction(getString(R.string.my_dowan)) {
            @Override
            public void performAction(View view) {
                ActivityManager.skipActivity(ResucesManagerActivity.this, MyDocumentActivity.class);
            }
        });
        // Loads the membership state and the root folder (pid 0) in parallel. isVip stays false
        // until its reply arrives.
        getIsVip();
        getDocument(0, null);

        binding.query.setOnSearchClickListener(new SearchEditText.OnSearchClickListener() {
            @Override
            public void onSearchClick(View view) {
                // A search sends pid -1 with the typed title. Empty text sends no request.
                if (!StringUtils.isEmpty(binding.query.getText().toString()) || !StringUtils.isEmpty(binding.query.getText().toString())) {
                    getDocument(-1, binding.query.getText().toString());
                }
            }
        });

        binding.query.setClearClickListener(new SearchEditText.OnClearClickListener() {

            @Override
            public void onClearClick(View view) {
                // Clearing the search reloads the current folder without a title filter.
                binding.query.clearFocus();
                getDocument(lastId, null);

            }
        });
    }

    /**
     * Removes finished downloads of the current user whose files no longer exist.
     */
    public void filter() {
        // extra2 holds the user id that dowanload stores on each task, so only the signed-in
        // user's finished tasks are checked and removed.
        List<DownloadTask> tasks = OkDownload.restore(DownloadManager.getInstance().getFinished());
        for (int i = 0; i < tasks.size(); i++) {
            DownloadTask task = tasks.get(i);
            Progress progress = task.progress;
            if ((Integer) progress.extra2 == AppConfig.getUser().getId()) {
                if (!FileUtils.isFileExists(progress.filePath)) {
                    task.remove(true);
                }
            }
        }
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.back_last:
                order="asc";
                // The back button does not reload directly: getDocumentId asks the server for the
                // parent of lastId and then loads that folder.
                getDocumentId(lastId);
                break;

            case R.id.desc:
                // With no rows there is nothing to reorder, so the toggle is skipped and order
                // keeps its value.
                if (adapter.getItemCount()<=0){
                    return;
                }
                if (order.equals("asc")){
                    order="desc";
                    getDocument(lastId,null);
                }else {
                    order="asc";
                    getDocument(lastId,null);
                }
                break;
        }
    }





    /**
     * Reflects one download task's progress on one row's action button. It registers under the tag
     * "LogDownloadListener", the same tag onDestroy unregisters.
     */
    public class ItemDownloadListener extends DownloadListener {
        BaseViewHolder helper;

        public ItemDownloadListener(BaseViewHolder holder) {
            super("LogDownloadListener");
            helper = holder;
            // The label is reset to "0%" as soon as a listener is attached, before any progress
            // arrives.
            helper.setText(R.id.download, "0%");
        }


        @Override
        public void onStart(Progress progress) {
            System.out.println("onStart: " + progress);


        }

        @Override
        public void onProgress(Progress progress) {
            System.out.println("onProgress: " + progress);
            // Rows are recycled, so a progress update is applied only when the task tag still
            // equals the URL that convert set as this button's tag. Otherwise the holder now shows
            // a different document.
            if (!progress.tag.equals(helper.getView(R.id.download).getTag()))
                return;
            switch (progress.status) {
                case Progress.NONE:
                    helper.setText(R.id.download, "下載");
                    break;
                case Progress.WAITING:
                    helper.setText(R.id.download, "等待");
                    break;
                case Progress.LOADING:
                    helper.setText(R.id.download, numberFormat.format(progress.fraction));
                    break;
                case Progress.PAUSE:
                    helper.setText(R.id.download, "繼續");
                    break;
                case Progress.ERROR:
                    helper.setText(R.id.download, "出錯");

                    break;
                case Progress.FINISH:
                    StateButton bt = helper.getView(R.id.download);
                    // The "查看" (view) label is what open() checks to open the downloaded file
                    // instead of downloading again.
                    helper.setText(R.id.download, "查看");
                    bt.setPressedStrokeColor(getResources().getColor(R.color.look_color));
                    bt.setNormalStrokeColor(getResources().getColor(R.color.look_color));
                    bt.setTextColor(getResources().getColor(R.color.look_color));

                    break;
            }
        }

        @Override
        public void onError(Progress progress) {
            System.out.println("onError: " + progress);
            progress.exception.printStackTrace();

        }

        @Override
        public void onFinish(File file, Progress progress) {
            System.out.println("onFinish: " + progress);
            // Reloads every task from the download database after a finish.
            OkDownload.restore(DownloadManager.getInstance().getAll());

        }

        @Override
        public void onRemove(Progress progress) {
            System.out.println("onRemove: " + progress);
        }
    }

    SimpleDateFormat YMD;

    public void dowanload(DocumentEntity.DocumentBean item, DownloadListener downloadListener) {
        // Task key built from the document id and the user id; for document 15 and user 7 it is
        // RES_DOWNLOAD + "15/7". The same document therefore gets a separate task per user. The
        // HTTP request itself posts to RES_DOWNLOAD + id, and the key only identifies the task.
        String url = InterfaceConfig.RES_DOWNLOAD + item.getId() + "/" + AppConfig.getUser().getId();
        if (!OkDownload.getInstance().hasTask(url)) {
            PostRequest<File> request = OkGo.<File>post(InterfaceConfig.RES_DOWNLOAD + item.getId())
                    .params("downloadType", "documents")
                    .params("id", item.getId())
                    .params("token", AppConfig.getUser().getToken());

            // New task: the item is kept in extra1 and the user id in extra2 (read by filter). The
            // task is saved to the database so restore can find it later, and it reports to both
            // the logging listener and the row listener.
            OkDownload.request(url, request)
                    .extra1(item)
                    .extra2(AppConfig.getUser().getId())
                    .fileName(documentFileName(item))
                    .folder(AppConfig.Document_SD)
                    .save()
                    .register(new LogDownloadListener())
                    .register(downloadListener)
                    .start();

        } else {


            // An existing task makes the button act as a toggle. NONE, WAITING and PAUSE start the
            // task, LOADING pauses it, ERROR restarts it from scratch, and FINISH does nothing.
            DownloadTask task = OkDownload.getInstance().getTask(url);
            if (task.listeners.isEmpty()) {
                task.register(downloadListener);
            }


            task.register(downloadListener);
            Progress progress = task.progress;
            switch (progress.status) {
                case Progress.NONE:
                    task.start();

                    break;
                case Progress.WAITING:
                    task.start();

                    break;
                case Progress.LOADING:

                    task.pause();
                    break;
                case Progress.PAUSE:
                    task.start();


                    break;
                case Progress.ERROR:

                    task.restart();
                    break;
                case Progress.FINISH:

                    break;

            }

        }

    }

    private NumberFormat numberFormat;

    /**
     * Keeps only the last path segment after turning backslashes into slashes, so
     * "..\\docs\\a.pdf" becomes "a.pdf". Empty, "." and ".." give null, and so does a null name.
     * Download and open both use this method, so the saved path and the opened path match.
     */
    private String documentFileName(DocumentEntity.DocumentBean item) {
        String name = item.getFileName();
        if (name == null) {
            return null;
        }
        name = new File(name.replace('\\', '/')).getName();
        if (name.isEmpty() || name.equals(".") || name.equals("..")) {
            return null;
        }
        return name;
    }

    /**
     * Reloads the list for folder pid, sorted by order and optionally filtered by title. The
     * request is tagged with the activity, and the keyboard is hidden when the request starts.
     */
    public void getDocument(int pid, String title) {

        HttpParams httpParams = new HttpParams();
        httpParams.put("pid", pid);
        httpParams.put("order",order);

        if (title != null) {
            httpParams.put("title", title);
        }


        OkGo.<BaseResponse<DocumentEntity>>post(InterfaceConfig.RES_DETAIL_LIST)
                .params(httpParams)
                .tag(this)
                .execute(new JsonCallback<BaseResponse<DocumentEntity>>() {

                    @Override
                    public void onStart(Request<BaseResponse<DocumentEntity>, ? extends Request> request) {
                        super.onStart(request);
                        KeyboardUtils.hideSoftInput(binding.query);


                    }

                    @Override
                    public void onSuccess(Response<BaseResponse<DocumentEntity>> response) {
                        // The rows are replaced only when the reply carries data, so a reply
                        // without data leaves the previous list on screen.
                        DocumentEntity data = response.body().data;
                        if (data != null) {

                            adapter.setNewData(data.getList());
                        }
                    }

                    @Override
                    public void onError(Response<BaseResponse<DocumentEntity>> response) {
                        super.onError(response);


                    }
                });

    }

    /**
     * Chooses the action from the button's current label. "查看" (view) opens the local file, and
     * "播放" (play) fetches playback authorisation. Any other label (free, member, a percentage,
     * continue, error) goes to dowanload, which starts, pauses or restarts the task.
     */
    public void open(TextView view, DocumentEntity.DocumentBean item, BaseViewHolder helper) {


        if (view.getText().equals("查看")) {
            //點開
            OpenDoc.openFile(this, new File(AppConfig.Document_SD + documentFileName(item)));

        } else if (view.getText().equals("播放")) {
            getPlayId(item.getId() + "", item.getFileLoc());
        } else {
            dowanload(item, new ItemDownloadListener(helper));
        }

    }

    /**
     * Fetches playback authorisation for a video. The player opens only when code is 0, the
     * returned auth string is non-empty and locId is non-empty. In every other case a toast is
     * shown.
     */
    public void getPlayId(String id, String locId) {
        OkGo.<BaseResponse<String>>post(InterfaceConfig.VEDIO)
                .params("id", id)
                .tag(this)
                .execute(new DialogCallback<BaseResponse<String>>(this) {
                    @Override
                    public void onStart(Request<BaseResponse<String>, ? extends Request> request) {
                        super.onStart(request);

                    }

                    @Override
                    public void onSuccess(Response<BaseResponse<String>> response) {
                        if (response != null && response.body() != null) {
                            String authinfo = response.body().data;
                            if (response.body().code == 0) {

                                if (StringUtils.isEmpty(authinfo)) {
                                    showToast(response.body().msg);
                                    return;
                                }

                                if (StringUtils.isEmpty(locId)) {

                                    showToast("播放失敗");
                                    return;
                                }

                                Bundle bundle = new Bundle();

                                bundle.putString("vid", locId);
                                bundle.putString("authinfo", authinfo);

                                // VedioPlayActivity receives the location id as "vid" and the
                                // server's string as "authinfo".
                                ActivityManager.skipActivity(ResucesManagerActivity.this, VedioPlayActivity.class, bundle);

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
     * isVip becomes false when the membership is expired or disabled and true otherwise. A reply
     * with null data leaves the flag as it was.
     */
    public void getIsVip() {
        OkGo.<BaseResponse<ExperVip>>post(InterfaceConfig.ISMEMBERS)
                .tag(this)
                .isMultipart(true)
                .execute(new JsonCallback<BaseResponse<ExperVip>>() {
                    @Override
                    public void onStart(Request<BaseResponse<ExperVip>, ? extends Request> request) {
                        super.onStart(request);

                    }

                    @Override
                    public void onSuccess(Response<BaseResponse<ExperVip>> response) {
                        if (response != null && response.body() != null) {

                            ExperVip data = response.body().data;
                            if (data != null) {
                                if (data.isExpired() || data.isDisabled()) {

                                    isVip = false;
                                } else {


                                    isVip = true;
                                }
                            }

                        } else {

                            showToast(response.body().msg);
                        }
                    }

                    @Override
                    public void onError(Response<BaseResponse<ExperVip>> response) {
                        super.onError(response);
                    }
                });

    }


    /**
     * The reply's data is treated as the folder id to show next: it becomes lastId and that
     * folder's list is loaded. A reply without data only shows the server message.
     */
    public void getDocumentId(int id) {
        OkGo.<BaseResponse<Integer>>post(InterfaceConfig.DOCUMENT_PID)
                .params("id", id)
                .tag(this)
                .isMultipart(true)
                .execute(new JsonCallback<BaseResponse<Integer>>() {
                    @Override
                    public void onStart(Request<BaseResponse<Integer>, ? extends Request> request) {
                        super.onStart(request);

                    }

                    @Override
                    public void onSuccess(Response<BaseResponse<Integer>> response) {
                        if (response != null && response.body() != null && response.body().data != null) {

                            Integer data = response.body().data;
                            lastId = data;

                            getDocument(data, null);

                        } else if (response != null && response.body() != null) {

                            showToast(response.body().msg);
                        }
                    }

                    @Override
                    public void onError(Response<BaseResponse<Integer>> response) {
                        super.onError(response);
                    }
                });

    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        return super.onKeyDown(keyCode, event);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Download tasks live on in OkDownload's map after this activity is destroyed. Removing
        // the row listeners by tag stops them from updating this activity's views.
        for (DownloadTask task : OkDownload.getInstance().getTaskMap().values()) {
            task.unRegister("LogDownloadListener");
        }
    }




    /**
     * Binds each document row and hides the divider above the first row.
     */
    public class DocumentAdapter extends BaseQuickAdapter<DocumentEntity.DocumentBean, BaseViewHolder> implements FlexibleDividerDecoration.VisibilityProvider {

        public DocumentAdapter(List<DocumentEntity.DocumentBean> dataList) {

            super(R.layout.file_download_item, dataList);

        }

        @Override
        protected void convert(BaseViewHolder helper, DocumentEntity.DocumentBean item) {


            StateButton bt = helper.getView(R.id.download);


            // Members 0 marks a free item; any other value is styled as members-only. Both labels
            // may be replaced further down by a download state or the video label.
            if (item.getMembers() == 0) {  //免費
                helper.setText(R.id.download, getString(R.string.free));
                bt.setPressedStrokeColor(getResources().getColor(R.color.free_color));
                bt.setNormalStrokeColor(getResources().getColor(R.color.free_color));

                bt.setTextColor(getResources().getColor(R.color.free_color));
            } else {


                helper.setText(R.id.download, getString(R.string.vip));
                bt.setPressedStrokeColor(getResources().getColor(R.color.main_color));
                bt.setNormalStrokeColor(getResources().getColor(R.color.main_color));

                helper.setText(R.id.download, getString(R.string.vip));
                bt.setTextColor(getResources().getColor(R.color.main_color));
            }

            // Same key as in dowanload, stored as the button tag so that ItemDownloadListener can
            // ignore updates meant for another row.
            String url = InterfaceConfig.RES_DOWNLOAD + item.getId() + "/" + AppConfig.getUser().getId();
            bt.setTag(url);
            // When a task already exists for this document, a fresh row listener is registered and
            // the label shows the task's current state instead of free or member.
            if (OkDownload.getInstance().getTask(url) != null) {
                OkDownload.getInstance().getTask(url).register(new ItemDownloadListener(helper));

                Progress progress = OkDownload.getInstance().getTask(url).progress;

                switch (progress.status) {
                    case Progress.NONE:
                        helper.setText(R.id.download, "下載");

                        break;
                    case Progress.WAITING:
                        helper.setText(R.id.download, "等待");

                        break;
                    case Progress.LOADING:

                        helper.setText(R.id.download, numberFormat.format(progress.fraction));
                        break;
                    case Progress.PAUSE:
                        helper.setText(R.id.download, "繼續");


                        break;
                    case Progress.ERROR:
                        helper.setText(R.id.download, "出錯");

                        break;
                    case Progress.FINISH:
                        helper.setText(R.id.download, "查看");
                        bt.setPressedStrokeColor(getResources().getColor(R.color.look_color));
                        bt.setNormalStrokeColor(getResources().getColor(R.color.look_color));

                        bt.setTextColor(getResources().getColor(R.color.look_color));

                        break;

                }
            }


            // YMD is shared by every row and folder rows switch its pattern, so the pattern is
            // reset each time a row is bound.
            YMD.applyPattern("yyyy/MM/dd");
            helper.setText(R.id.time, "版本:" + YMD.format(item.getPublishtime()));

            helper.setText(R.id.title, item.getTitle());
            helper.setText(R.id.size, item.getFileSize());


            // Filetype 1 (video) always shows "播放" (play), even if a download task exists. setGone
            // with true keeps the button and the base area visible.
            if (item.getFiletype() == 1) {  //视频
                helper.setText(R.id.download, "播放");
                bt.setPressedStrokeColor(getResources().getColor(R.color.look_color));
                bt.setNormalStrokeColor(getResources().getColor(R.color.look_color));

                bt.setTextColor(getResources().getColor(R.color.look_color));

                helper.setGone(R.id.download, true);
                helper.setText(R.id.download_count, item.getDownloadCount() + "次播放");

                helper.setGone(R.id.base, true);


            } else if (item.getFiletype() == 2) { //文件夾


                // Folders show a date and time with no version prefix, and their action button and
                // base area are hidden.
                YMD.applyPattern("yyyy-MM-dd HH:mm");
                helper.setText(R.id.time, YMD.format(item.getPublishtime()));

                helper.setGone(R.id.download, false);

                helper.setGone(R.id.base, false);

            } else { //普通文件

                helper.setGone(R.id.base, true);
                helper.setGone(R.id.download, true);
                helper.setText(R.id.download_count, item.getDownloadCount() + "次下載");
            }


            GlideApp.with(ResucesManagerActivity.this)
                    .load(item.getPic())
                    .error(R.drawable.display_portrait_off)
                    .placeholder(R.drawable.display_portrait_off)
                    .into((ImageView) helper.getView(R.id.pic));


            // Free items always run open(). Paid items run it only once isVip is true, and
            // otherwise show a not-a-member toast.
            helper.getView(R.id.download).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {


                    if (item.getMembers() == 0) {
                        open((TextView) view, item, helper);
                    } else {

                        if (isVip) {
                            open((TextView) view, item, helper);
                        } else {

                            showToast("您還不是會員");
                        }
                    }
                }
            });

            // Only folder rows react to a row click: the folder becomes lastId and its contents
            // are loaded with an empty title.
            helper.getConvertView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (item.getFiletype() == 2) {
                        lastId = item.getId();
                        getDocument(item.getId(), "");
                    }
                }
            });


        }

        @Override
        public boolean shouldHideDivider(int position, RecyclerView parent) {
            return position == 0;
        }
    }
}
