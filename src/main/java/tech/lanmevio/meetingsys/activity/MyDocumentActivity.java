/*
 * Lists the files the current user has finished downloading and lets them open or delete each one.
 * On create it restores the finished OkDownload tasks, then filter keeps only this user's tasks
 * whose files still exist, and the adapter then shows that filtered list. Each row reads its
 * display data from the DocumentBean stored in the task's progress. Delete drops the download
 * record and the row, and tapping the row content opens the file from the document folder.
 */
package tech.lanmevio.meetingsys.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lzy.okgo.db.DownloadManager;
import com.lzy.okgo.model.Progress;
import com.lzy.okserver.OkDownload;
import com.lzy.okserver.download.DownloadTask;
import com.yqritc.recyclerviewflexibledivider.FlexibleDividerDecoration;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import tech.lanmevio.meetingsys.R;
import tech.lanmevio.meetingsys.base.BaseActivity;
import tech.lanmevio.meetingsys.config.AppConfig;
import tech.lanmevio.meetingsys.config.GlideApp;
import tech.lanmevio.meetingsys.databinding.MyDocumentRecyleviewBinding;
import tech.lanmevio.meetingsys.entity.DocumentEntity;
import tech.lanmevio.meetingsys.entity.NewsCategor;
import tech.lanmevio.meetingsys.utils.FileUtils;
import tech.lanmevio.meetingsys.utils.OpenDoc;

public class MyDocumentActivity extends BaseActivity {

    MyDocumentRecyleviewBinding bing;
    DocumentAdapter adapter;
    List<NewsCategor> categors;
    /**
     * Set first to every finished task and then replaced by filter with the current user's tasks
     * that still have files.
     */
    List<DownloadTask> tasken;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bing = DataBindingUtil.inflate(getLayoutInflater(), R.layout.my_document_recyleview, null, false);
        setContentView(bing.getRoot());
        initRecyleAdapter(bing.recyclerView);
        setTitle(R.string.my_dowan);
        tasken = OkDownload.restore(DownloadManager.getInstance().getFinished());
        // Must run after restore and before setNewData, or the list would show other users'
        // downloads and entries whose files are gone.
        filter();
        adapter = new DocumentAdapter(new ArrayList<DownloadTask>());
        bing.recyclerView.setAdapter(adapter);
        adapter.setNewData(tasken);
        setRecyleEmpty(bing.recyclerView, adapter, "您還沒有下載的文件");
    }

    /**
     * Keeps a task when progress.extra2 holds the current user's id and the file at
     * progress.filePath exists. For that user, a task whose file is missing is removed, and the
     * true flag also asks for its file to be deleted. Tasks that belong to other users are skipped
     * but left in place. For example, three finished tasks for users 5, 5 and 7, with one of user
     * 5's files deleted, leave user 5 with a single row.
     */
    public void filter() {

        ArrayList<DownloadTask> list = new ArrayList<>();
        for (int i = 0; i < tasken.size(); i++) {
            DownloadTask task = tasken.get(i);
            Progress progress = task.progress;
            // extra2 is unboxed from the stored object into an int, so it has to hold an Integer
            // user id.
            int id = (int) progress.extra2;
            if (id == AppConfig.getUser().getId()) {

                if (FileUtils.isFileExists(progress.filePath)) {
                    list.add(task);
                } else {
                    task.remove(true);
                }
            }
        }
        tasken = list;
    }

    public class DocumentAdapter extends BaseQuickAdapter<DownloadTask, BaseViewHolder> implements
            FlexibleDividerDecoration.VisibilityProvider {

        public DocumentAdapter(List<DownloadTask> data) {
            super(R.layout.file_download_finish_item, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, DownloadTask item) {
            // extra1 is cast to DocumentBean, so title, size, picture and file name all come from
            // the object saved with the download.
            DocumentEntity.DocumentBean data = (DocumentEntity.DocumentBean) item.progress.extra1;
            helper.setText(R.id.title, data.getTitle());
            helper.setText(R.id.size, data.getFileSize());
            GlideApp.with(MyDocumentActivity.this)
                    .load(data.getPic())
                    .error(R.drawable.display_portrait_off)
                    .placeholder(R.drawable.display_portrait_off)
                    .into((ImageView) helper.getView(R.id.pic));
            helper.setOnClickListener(R.id.right, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The layout position is read at click time, not at bind time, so the right
                    // row is removed even after earlier rows have been deleted.
                    item.remove(true);
                    adapter.remove(helper.getLayoutPosition());
                }
            });
            helper.setOnClickListener(R.id.content, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The path is built from the document folder and the bean's file name rather
                    // than from progress.filePath.
                    OpenDoc.openFile(MyDocumentActivity.this, new File(AppConfig.Document_SD + "/" + data.getFileName()));
                }
            });
        }

        /**
         * Position 0 hides its divider, so no line is drawn above the first row.
         */
        @Override
        public boolean shouldHideDivider(int position, RecyclerView parent) {
            return position == 0;
        }
    }
}
