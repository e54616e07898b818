/*
 * Gives typed access to the two views of the single_refresh_recyleview layout and creates
 * instances of its binding. Every inflate overload ends in DataBindingUtil.inflate with that
 * layout id, and both bind overloads end in ViewDataBinding.bind. In both cases the class
 * registered for the layout builds the object and fills the final view fields through the
 * protected constructor. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent().
 */
package tech.lanmevio.meetingsys.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import tech.lanmevio.meetingsys.R;

/**
 * Binding for R.layout.single_refresh_recyleview: a list inside a pull-to-refresh layout.
 */
public abstract class SingleRefreshRecyleviewBinding extends ViewDataBinding {

    /**
     * Assigned once by the constructor and final, so it names the same view for the life of the
     * binding.
     */
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SmartRefreshLayout refreshLayout;

    /**
     * View arguments arrive in alphabetical field order (recyclerView, refreshLayout).
     */
    protected SingleRefreshRecyleviewBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
            , RecyclerView recyclerView, SmartRefreshLayout refreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    @NonNull
    public static SingleRefreshRecyleviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component may be null when none was set through
        // DataBindingUtil.setDefaultComponent; the call passes it on as it is.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SingleRefreshRecyleviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With a non-null root, root supplies the layout params of the new view, and attachToRoot
        // alone decides whether the view is also added to root.
        return DataBindingUtil.<SingleRefreshRecyleviewBinding>inflate(inflater, R.layout.single_refresh_recyleview, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static SingleRefreshRecyleviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SingleRefreshRecyleviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // No parent is given, so the layout_ attributes on the layout's root view are not applied
        // until a caller adds the view to a parent.
        return DataBindingUtil.<SingleRefreshRecyleviewBinding>inflate(inflater, R.layout.single_refresh_recyleview, null, false, bindingComponent);
    }
    public static SingleRefreshRecyleviewBinding bind(@NonNull View view) {
        // Uses the same default component as the inflate overloads that take no component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static SingleRefreshRecyleviewBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The view must be the root of single_refresh_recyleview; the result is cast to this type.
        return (SingleRefreshRecyleviewBinding)bind(bindingComponent, view, R.layout.single_refresh_recyleview);
    }
}
