/*
 * Wraps res_item_head, which has no views with ids, so the binding adds no fields and offers only
 * static factories. Each inflate or bind overload ends in DataBindingUtil or ViewDataBinding.bind,
 * which choose the concrete subclass for this layout id. The overloads without a component use
 * DataBindingUtil.getDefaultComponent().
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

import tech.lanmevio.meetingsys.R;

/**
 * Binding for R.layout.res_item_head, a layout without views that carry ids.
 */
public abstract class ResItemHeadBinding extends ViewDataBinding {

    /**
     * Takes only the component, the root and the observed-field count; there is no view argument,
     * because no view in the layout has an id.
     */
    protected ResItemHeadBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ResItemHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ResItemHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // A non-null root supplies layout params for the inflated view, and attachToRoot true also
        // adds the view to that parent.
        return DataBindingUtil.<ResItemHeadBinding>inflate(inflater, R.layout.res_item_head, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ResItemHeadBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ResItemHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, so the root element's layout params stay
        // unresolved.
        return DataBindingUtil.<ResItemHeadBinding>inflate(inflater, R.layout.res_item_head, null, false, bindingComponent);
    }
    public static ResItemHeadBinding bind(@NonNull View view) {
        // Uses the default component; the given view must be the root of res_item_head.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ResItemHeadBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The view must be the root of res_item_head; the result is cast to this type.
        return (ResItemHeadBinding)bind(bindingComponent, view, R.layout.res_item_head);
    }
}
