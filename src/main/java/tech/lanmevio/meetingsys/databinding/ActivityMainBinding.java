/*
 * Gives typed access to the two views of activity_main; the generated Impl fills the fields, and
 * the static methods are the ways to obtain an instance. The overloads without a component fall
 * back to DataBindingUtil.getDefaultComponent(), and every path ends in DataBindingUtil or
 * ViewDataBinding.bind, which choose the Impl by layout id.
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
import android.widget.FrameLayout;

import tech.lanmevio.meetingsys.R;
import tech.lanmevio.meetingsys.view.BottomBar;

/**
 * Binding for R.layout.activity_main: the bottom bar and the container the tab
 * fragments are loaded into.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {

    @NonNull
    public final BottomBar bottomBar;
    @NonNull
    public final FrameLayout tabContainer;

    /**
     * _localFieldCount is the number of observed fields the Impl tracks; ActivityMainBindingImpl
     * passes 0.
     */
    protected ActivityMainBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
            , BottomBar bottomBar, FrameLayout tabContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomBar = bottomBar;
        this.tabContainer = tabContainer;
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * With attachToRoot true the new layout is added to root; otherwise root only supplies layout
     * parameters.
     */
    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityMainBinding>inflate(inflater, R.layout.activity_main, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and no attaching, so the caller must add binding.getRoot() to a view
     * tree itself.
     */
    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityMainBinding>inflate(inflater, R.layout.activity_main, null, false, bindingComponent);
    }
    public static ActivityMainBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The cast is needed because ViewDataBinding.bind returns the base binding type.
     */
    public static ActivityMainBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The view must be the root of activity_main.
        return (ActivityMainBinding)bind(bindingComponent, view, R.layout.activity_main);
    }
}
