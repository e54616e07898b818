/*
 * Lists the files of one of four folders, chosen from a drop-down header, either to read them or
 * to pick files to return. The intent sets the mode: a "flag" extra makes it read-only (a tap
 * opens the file, no checkboxes, resource-centre entry shown), "file" preselects one file in
 * single mode, and "files" preselects a list in multi mode. getData scans the chosen folder on an
 * io thread and shows the result on the main thread with the selection on top. Row listeners keep
 * seleteFiles matching the checkboxes and delete files. In pick mode the title-bar action returns
 * the selection with RESULT_OK.
 */
package tech.lanmevio.meetingsys.activity;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileFilter;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import tech.lanmevio.meetingsys.R;
import tech.lanmevio.meetingsys.base.BaseActivity;
import tech.lanmevio.meetingsys.config.AppConfig;
import tech.lanmevio.meetingsys.databinding.MeFileManageBinding;
import tech.lanmevio.meetingsys.utils.ActivityManager;
import tech.lanmevio.meetingsys.utils.FileUtils;
import tech.lanmevio.meetingsys.utils.OpenDoc;
import tech.lanmevio.meetingsys.utils.StringUtils;
import tech.lanmevio.meetingsys.view.DropDownView;
import tech.lanmevio.meetingsys.view.TitleBar;

public class FileManageActivity extends BaseActivity {
    DocumentAdapter adapter;
    MeFileManageBinding binding;
    View headView, expandedView;
    TextView headTitle;
    ImageView icon;
    int type = 0;//0：微信导入；1：会议下载；2：活动下载；3：资源中心
    /**
     * The current selection, shared by getData, the adapter's row listeners and the result intent.
     */
    List<File> seleteFiles;
    /**
     * The folder being listed; getData sets it from type.
     */
    String path = AppConfig.WEIXIN_PATH;
    /**
     * True only when opened with a "files" extra; it lets rows be added to the selection without
     * replacing it.
     */
    boolean isMutie = false;
    boolean isRead;
    boolean iscomp = false;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.me_file_manage, null, false);
        setContentView(binding.getRoot());
        setTitle("文件管理");
        seleteFiles = new ArrayList<>();

        // Only the presence of "flag" matters, not its value.
        isRead = getIntent().hasExtra("flag");
        if (getIntent().hasExtra("file")) {
            File file = (File) getIntent().getSerializableExtra("file");
            if (file != null)
                seleteFiles.add(file);
            isMutie = false;
        } else if (getIntent().hasExtra("files")) {
            isMutie = true;
            List<File> list = (ArrayList<File>) getIntent().getSerializableExtra("files");
            if (list != null && list.size() > 0)
                seleteFiles.addAll(list);
        } else
            isMutie = false;

        initRecyleAdapter(binding.recyclerView);
        headView = LayoutInflater.from(this).inflate(R.layout.file_head, null, false);
        expandedView = LayoutInflater.from(this).inflate(R.layout.file_head_item, null, false);
        // These four entries all call this activity's onClick, which switches folder.
        expandedView.findViewById(R.id.text).setOnClickListener(this);
        expandedView.findViewById(R.id.text2).setOnClickListener(this);
        expandedView.findViewById(R.id.text3).setOnClickListener(this);
        expandedView.findViewById(R.id.text4).setOnClickListener(this);
        // The resource-centre folder is offered only in read mode.
        if (!isRead)
            expandedView.findViewById(R.id.text4).setVisibility(View.GONE);
        headTitle = (TextView) headView.findViewById(R.id.head_title);
        icon = (ImageView) headView.findViewById(R.id.icon);
        binding.dropView.setHeaderView(headView);
        binding.dropView.setExpandedView(expandedView);
        // The chevron points up while the list is open and down once it is closed.
        binding.dropView.setDropDownListener(new DropDownView.DropDownListener() {
            @Override
            public void onExpandDropDown() {
                icon.setImageResource(R.drawable.ic_up_chevron);
            }

            @Override
            public void onCollapseDropDown() {
                icon.setImageResource(R.drawable.ic_down_chevron);
            }
        });

        // Starts empty; getData fills it once the scan finishes.
        adapter = new DocumentAdapter(new ArrayList<File>());
        binding.recyclerView.setAdapter(adapter);
        setRecyleEmpty(binding.recyclerView, adapter, "您還沒有文件哦!");
        getData();
        if (!isRead)
            mTitleBar.addAction(new TitleBar.TextAction("確定") {
                @Override
                public void performAction(View view) {
                    Intent intent = new Intent();
                    // seleteFiles is always set by onCreate; the whole list is put under the key
                    // "file", and ArrayList is Serializable.
                    if (seleteFiles != null)
                        intent.putExtra("file", (Serializable) seleteFiles);
                    setResult(Activity.RESULT_OK, intent);
                    ActivityManager.finishActivity();
                }
            });
    }


    public void getData() {
        iscomp = false;
        // A type outside 0..3 leaves path at the folder last listed.
        if (type == 0) {
            path = AppConfig.WEIXIN_PATH;
        } else if (type == 1) {
            path = AppConfig.MEF;
        } else if (type == 2) {
            path = AppConfig.ACF;
        } else if (type == 3) {
            path = AppConfig.Document_SD;
        }
        // For a missing folder the list is emptied, and selected files are not shown either.
        if (!FileUtils.isFileExists(path)) {
            adapter.setNewData(new ArrayList<File>());
            return;
        }
        Observable.create(new ObservableOnSubscribe<List<File>>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<List<File>> emitter) throws Exception {
                // Runs on the io scheduler. Directories are filtered out here; already selected
                // files are taken out on the main thread below, where seleteFiles changes.
                emitter.onNext(FileUtils.listFilesInDirWithFilter(path, new FileFilter() {
                    @Override
                    public boolean accept(File pathname) {
                        if (pathname.isDirectory())
                            return false;
                        return true;
                    }
                }));
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<File>>() {
                    @Override
                    public void accept(@NonNull List<File> files) throws Exception {
                        // Selected files always sit at the top, even when they come from another
                        // folder, and only there. A fresh list is used here because files may be
                        // null.
                        if (files == null || files.size() == 0) {
                            List<File> temp = new ArrayList<>();
                            temp.addAll(0, seleteFiles);
                            adapter.setNewData(temp);
                        } else {
                            // File.equals compares paths, so a selected file inside this folder is
                            // moved to the top and not listed twice.
                            files.removeAll(seleteFiles);
                            files.addAll(0, seleteFiles);
                            adapter.setNewData(files);
                        }
                    }
                });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // The list collapses on every entry tap, and getData reloads even when the same type is
        // picked again.
        binding.dropView.collapseDropDown();
        switch (v.getId()) {
            case R.id.text:
                headTitle.setText("微信導入文件");
                type = 0;
                break;
            case R.id.text2:
                headTitle.setText("會議下載文件");
                type = 1;
                break;
            case R.id.text3:
                headTitle.setText("活動下載文件");
                type = 2;
                break;
            case R.id.text4:
                headTitle.setText("資源中心文件");
                type = 3;
                break;
        }
        getData();
    }

    /**
     * An inner class, so rows read and change the activity's seleteFiles, isRead and isMutie
     * directly.
     */
    public class DocumentAdapter extends BaseQuickAdapter<File, BaseViewHolder> {

        public DocumentAdapter(List<File> data) {
            super(R.layout.file_manager_layout, data);
        }

        @Override
        protected void convert(final BaseViewHolder helper, final File item) {
            helper.setText(R.id.title, item.getName());
            helper.setText(R.id.size, FileUtils.getFileSize(item));
            // setGone shows the checkbox only when its flag is true, so checkboxes appear only in
            // pick mode.
            helper.setGone(R.id.check, !isRead);
            helper.setText(R.id.date, StringUtils.formatTime("yyyy-MM-dd", FileUtils.getFileLastModified(item)));
            // Extensions are compared ignoring case; any type not listed gets the zip icon.
            String fex = FileUtils.getFileExtension(item);
            if (fex.equalsIgnoreCase("xls") ||
                    fex.equalsIgnoreCase("xlsx"))
                helper.setImageResource(R.id.icon, R.drawable.xls_icon);
            else if (fex.equalsIgnoreCase("doc") ||
                    fex.equalsIgnoreCase("docx"))
                helper.setImageResource(R.id.icon, R.drawable.doc_icon);
            else if (fex.equalsIgnoreCase("ppt") ||
                    fex.equalsIgnoreCase("pptx"))
                helper.setImageResource(R.id.icon, R.drawable.ppt_icon);
            else if (fex.equalsIgnoreCase("rar") ||
                    fex.equalsIgnoreCase("zip"))
                helper.setImageResource(R.id.icon, R.drawable.zip_icon);
            else if (fex.equalsIgnoreCase("png") ||
                    fex.equalsIgnoreCase("jpg") ||
                    fex.equalsIgnoreCase("jpeg"))
                helper.setImageResource(R.id.icon, R.drawable.photo_icon);
            else if (fex.equalsIgnoreCase("pdf"))
                helper.setImageResource(R.id.icon, R.drawable.pdf_icon);
            else if (fex.equalsIgnoreCase("txt"))
                helper.setImageResource(R.id.icon, R.drawable.txt_icon);
            else
                helper.setImageResource(R.id.icon, R.drawable.zip_icon);
            final CheckBox box = helper.getView(R.id.check);
            // Rows are reused, so the check state is set from seleteFiles on every bind instead of
            // kept from the last item.
            if (seleteFiles.contains(item))
                helper.setChecked(R.id.check, true);
            else
                helper.setChecked(R.id.check, false);

            helper.setOnClickListener(R.id.right, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Deletes the file on disk, drops it from the selection, then removes the row
                    // at its current position.
                    FileUtils.deleteFile(item);
                    seleteFiles.remove(item);
                    adapter.remove(helper.getLayoutPosition());
                }
            });

            helper.setOnClickListener(R.id.content, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isRead) {
                        OpenDoc.openFile(FileManageActivity.this, item);
                    } else {
                        // The box is toggled first so that the branch below reads its new state.
                        box.toggle();
                        if (box.isChecked()) {
                            if (isMutie)
                                seleteFiles.add(item);
                            else {
                                // In single mode a selection of at most one is replaced: with {a}
                                // selected, checking b leaves {b}, and a's box clears on the
                                // rebind. With more than one selected, nothing is added.
                                if (seleteFiles.size() <= 1) {
                                    seleteFiles.clear();
                                    seleteFiles.add(item);
                                }
                            }
                        } else {
                            seleteFiles.remove(item);
                        }
                        // Rebinds every row so that the other checkboxes follow seleteFiles.
                        notifyDataSetChanged();
                    }
                }
            });

            helper.setOnClickListener(R.id.check, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The click has already toggled the CheckBox, so isChecked is its new state.
                    if (box.isChecked()) {
                        if (isMutie)
                            seleteFiles.add(item);
                        else {
                            if (seleteFiles.size() <= 1) {
                                seleteFiles.clear();
                                seleteFiles.add(item);
                            }
                        }
                    } else {
                        seleteFiles.remove(item);
                    }
                    notifyDataSetChanged();
                }
            });
        }
    }
}
