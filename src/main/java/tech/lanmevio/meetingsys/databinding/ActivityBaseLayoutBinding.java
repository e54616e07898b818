/*
 * Holds the root LinearLayout and the TitleBar of activity_base_layout, and supplies the inflate
 * and bind factories that create the concrete binding. Here the layout root itself is a public
 * field rather than a private one in the subclass. The factories differ only in whether the
 * parent, the attach flag and the binding component are supplied by the caller or defaulted.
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
import android.widget.LinearLayout;

import tech.lanmevio.meetingsys.R;
import tech.lanmevio.meetingsys.view.TitleBar;

public abstract class ActivityBaseLayoutBinding extends ViewDataBinding {

    /**
     * Filled from slot 0 of the mapped views, the slot that holds the layout root.
     */
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final TitleBar titleBar;

    protected ActivityBaseLayoutBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
            , LinearLayout root, TitleBar titleBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.root = root;
        this.titleBar = titleBar;
    }

    @NonNull
    public static ActivityBaseLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityBaseLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With attachToRoot true the inflated view is added to the given parent, and the binding
        // still refers to the inflated layout's own views.
        return DataBindingUtil.<ActivityBaseLayoutBinding>inflate(inflater, R.layout.activity_base_layout, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityBaseLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityBaseLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityBaseLayoutBinding>inflate(inflater, R.layout.activity_base_layout, null, false, bindingComponent);
    }
    public static ActivityBaseLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityBaseLayoutBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityBaseLayoutBinding)bind(bindingComponent, view, R.layout.activity_base_layout);
    }
}
