/*
 * Gives typed access to the five identified views of the header, a BGABanner and four TextViews,
 * and static ways to get the binding. The inflate overloads build new views from
 * R.layout.index_main_head, and the bind overloads wrap an existing tree. Each overload lacking a
 * DataBindingComponent forwards with DataBindingUtil.getDefaultComponent(). The final fields are
 * assigned once by the protected constructor, which IndexMainHeadBindingImpl calls.
 */
package tech.lanmevio.meetingsys.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import cn.bingoogolapple.bgabanner.BGABanner;

import tech.lanmevio.meetingsys.R;

/**
 * Binding for R.layout.index_main_head, the header of the home list: the banner, the three
 * entries and the link to more news.
 */
public abstract class IndexMainHeadBinding extends ViewDataBinding {

    @NonNull
    public final TextView actManager;
    @NonNull
    public final BGABanner bannerGuideContent;
    @NonNull
    public final TextView fileCenter;
    @NonNull
    public final TextView mettingManager;
    @NonNull
    public final TextView more;

    /**
     * The view arguments follow alphabetical field order. IndexMainHeadBindingImpl passes them
     * from its slots and gives 0 as _localFieldCount.
     */
    protected IndexMainHeadBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
            , TextView actManager, BGABanner bannerGuideContent, TextView fileCenter
            , TextView mettingManager, TextView more) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actManager = actManager;
        this.bannerGuideContent = bannerGuideContent;
        this.fileCenter = fileCenter;
        this.mettingManager = mettingManager;
        this.more = more;
    }

    /**
     * When attachToRoot is true the new header is added to root; when false, root only supplies
     * layout parameters.
     */
    @NonNull
    public static IndexMainHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static IndexMainHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<IndexMainHeadBinding>inflate(inflater, R.layout.index_main_head, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static IndexMainHeadBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and no attachment; the caller adds the returned root wherever it is
     * needed.
     */
    @NonNull
    public static IndexMainHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<IndexMainHeadBinding>inflate(inflater, R.layout.index_main_head, null, false, bindingComponent);
    }
    public static IndexMainHeadBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The cast holds because the inherited bind builds the binding registered for index_main_head.
     */
    public static IndexMainHeadBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The view must be the root of index_main_head.
        return (IndexMainHeadBinding)bind(bindingComponent, view, R.layout.index_main_head);
    }
}
