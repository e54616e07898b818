/*
 * Wraps selete_map_layout in a binding that exposes no views and offers only static inflate and
 * bind factories. Every factory ends in DataBindingUtil or ViewDataBinding.bind, which return the
 * concrete subclass registered for this layout id. The overloads that take no component fall back
 * to DataBindingUtil.getDefaultComponent().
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
 * Binding for R.layout.selete_map_layout. Its only child is the map fragment, which is found
 * through the fragment manager, so the binding has no fields.
 */
public abstract class SeleteMapLayoutBinding extends ViewDataBinding {

    /**
     * No view argument is taken; only the component, the root and the observed-field count reach
     * ViewDataBinding.
     */
    protected SeleteMapLayoutBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static SeleteMapLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SeleteMapLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // A non-null root supplies layout params, and attachToRoot true adds the inflated view to
        // that parent, as with LayoutInflater.inflate.
        return DataBindingUtil.<SeleteMapLayoutBinding>inflate(inflater, R.layout.selete_map_layout, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static SeleteMapLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SeleteMapLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached, with a null parent, so layout params on the root element are not
        // resolved here.
        return DataBindingUtil.<SeleteMapLayoutBinding>inflate(inflater, R.layout.selete_map_layout, null, false, bindingComponent);
    }
    public static SeleteMapLayoutBinding bind(@NonNull View view) {
        // Uses the default component; the view passed in must be the root of selete_map_layout, or
        // the cast fails.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static SeleteMapLayoutBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The view must be the root of selete_map_layout; the result is cast to this type.
        return (SeleteMapLayoutBinding)bind(bindingComponent, view, R.layout.selete_map_layout);
    }
}
