/*
 * A base activity that records itself with ActivityManager when created and removes itself when
 * destroyed. It wraps any view passed to setContentView(View) in a shared layout with a
 * white-on-theme title bar. It also offers helpers for RecyclerView setup, empty-list views,
 * toasts and a spinner dialog. The title methods rely on mTitleBar, which is only set inside
 * setContentView(View), so a subclass must call that overload before using them;
 * setContentView(int) only passes through to super and builds no title bar.
 */
package tech.lanmevio.meetingsys.base;

import android.app.ProgressDialog;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.OkGo;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import io.reactivex.disposables.CompositeDisposable;

import me.yokeyword.fragmentation.SupportActivity;

import tech.lanmevio.meetingsys.R;
import tech.lanmevio.meetingsys.databinding.ActivityBaseLayoutBinding;
import tech.lanmevio.meetingsys.utils.ActivityManager;
import tech.lanmevio.meetingsys.view.TitleBar;

public class BaseActivity extends SupportActivity implements View.OnClickListener {
    protected TitleBar mTitleBar;

    /**
     * Created in each onCreate and cleared in onDestroy, so subscriptions added here end with the
     * activity.
     */
    protected CompositeDisposable compositeDisposable;

    private ProgressDialog dialog;

    private ActivityBaseLayoutBinding rootBing;

    private LinearLayout rootLinearLayout;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with ActivityManager.finishActivity(this) in onDestroy.
        ActivityManager.addActivity(this);
        compositeDisposable = new CompositeDisposable();

    }

    @Override
    public void setContentView(@LayoutRes int layoutResID) {
        super.setContentView(layoutResID);
    }

    @Override
    public void setContentView(View view) {
        // The base layout is inflated with no parent because it becomes the activity's root
        // further down.
        rootBing = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_base_layout, null, false);
        rootLinearLayout = rootBing.root;
        // Inserts the caller's view at index 1, after the base layout's first child;
        // ViewGroup.addView throws if the base layout has no children.
        rootLinearLayout.addView(view, 1);
        // Must run before mTitleBar is used, because this is the only place the field is assigned.
        intiView();
        // The wrapper root, not the caller's view, becomes the window content.
        super.setContentView(rootBing.getRoot());
    }

    private void intiView() {
        mTitleBar = rootBing.titleBar;
        mTitleBar.setBackgroundColor(this.getResources().getColor(R.color.main_color));
        mTitleBar.setTitleColor(Color.WHITE);
        mTitleBar.setLeftTextColor(Color.WHITE);
        mTitleBar.setActionTextColor(Color.WHITE);
        mTitleBar.setLeftImageResource(R.drawable.title_left_back);
        mTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                baseFinish();
            }
        });
    }

    /**
     * 销毁activity
     */
    public void baseFinish() {
        // Finishing goes through ActivityManager's no-argument finishActivity, not finish(); the
        // title bar's back arrow calls this method.
        ActivityManager.finishActivity();
    }

    /**
     * 隐藏title左侧的图标及点击事件
     */
    public void hideLeft() {
        // Resource id 0 clears the image, and the null listener stops taps from finishing the
        // activity.
        mTitleBar.setLeftImageResource(0);
        mTitleBar.setLeftClickListener(null);
    }

    /**
     * 隐藏 titlebar
     */
    public void hideTitleBar() {
        mTitleBar.setVisibility(View.GONE);
    }

    public void initTitle(String title, TitleBar.Action... actions) {
        mTitleBar.setTitle(title);
        mTitleBar.addActions(actions);
    }

    public void initRecyleAdapter(RecyclerView recyclerView) {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // showLastDivider also draws a line under the final row.
        recyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this)
                .drawable(android.R.drawable.divider_horizontal_bright)
                .showLastDivider().build());
    }

    /**
     * Despite the name, this sets up a horizontal single-row list with no dividers.
     */
    public void initGrideRecyleAdapter(RecyclerView recyclerView) {
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
    }

    public void initNoRecyleAdapter(RecyclerView recyclerView) {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // size(0) gives the dividers zero height, so rows sit flush while the decoration is still
        // attached.
        recyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this)
                .drawable(android.R.drawable.divider_horizontal_bright)
                .size(0)
                .build());
    }

    public void initTitle(int resourceId, TitleBar.Action... actions) {
        // Resolves the string resource and then uses the String overload, so both set the title
        // and add actions the same way.
        initTitle(getString(resourceId), actions);

    }

    public void setTitle(CharSequence title) {
        mTitleBar.setTitle(title);
    }

    public void setTitle(int title) {
        mTitleBar.setTitle(getString(title));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityManager.finishActivity(this);
        // Drops all subscriptions added to the shared container by this activity.
        compositeDisposable.clear();
        // Cancels OkGo requests that were tagged with this activity instance.
        OkGo.getInstance().cancelTag(this);
        // Dismisses a showing dialog before the activity's window goes away.
        closeDiag();
    }

    public void setRecyleEmpty(RecyclerView recyclerView, BaseQuickAdapter adapter, String place) {
        // The parent supplies layout params without attaching the view, and it must be a ViewGroup
        // for the cast; the adapter shows this view when it has no data.
        View view = getLayoutInflater().inflate(R.layout.no_data_layout, (ViewGroup) recyclerView.getParent(), false);
        ((TextView) view.findViewById(R.id.tips)).setText(place);
        adapter.setEmptyView(view);
    }

    protected <T extends ViewDataBinding> T initDataBinding(@LayoutRes int layoutId) {
        // Inflates with no parent; pass the binding's root to setContentView(View) to get the
        // title bar around it.
        return DataBindingUtil.inflate(getLayoutInflater(), layoutId, null, false);
    }

    @Override
    public void onClick(View view) {

    }

    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    public void initDiag() {
        // Any dialog already showing is dismissed before the field is replaced, so only the newest
        // dialog stays reachable through closeDiag.
        closeDiag();
        dialog = new ProgressDialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Taps outside the dialog leave it open; it goes away only when closeDiag is called.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        dialog.setMessage("请求网络中...");
        if (dialog != null && !dialog.isShowing())
            dialog.show();

    }

    public void closeDiag() {
        // Does nothing if no dialog has been created or it is already hidden; the dialog object
        // itself is kept.
        if (dialog != null && dialog.isShowing())
            dialog.dismiss();
    }

}
