/*
 * Exposes the one RecyclerView of single_recyleview as a final field and offers static factories
 * that inflate the layout or wrap an existing root. Each overload ends in DataBindingUtil or
 * ViewDataBinding.bind, which return the subclass registered for this layout id. That subclass
 * casts slot 1 and passes it to the protected constructor. The overloads without a component use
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

import tech.lanmevio.meetingsys.R;

/**
 * Binding for R.layout.single_recyleview, a screen holding one list.
 */
public abstract class SingleRecyleviewBinding extends ViewDataBinding {

    /**
     * Slot 1 of the mapped views. The binding never sets its adapter or layout manager, so the
     * caller must set both.
     */
    @NonNull
    public final RecyclerView recyclerView;

    protected SingleRecyleviewBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
            , RecyclerView recyclerView) {
        // The base class receives the component, the root and the observed-field count first.
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static SingleRecyleviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SingleRecyleviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // A non-null root supplies layout params, and attachToRoot true also adds the view to that
        // parent.
        return DataBindingUtil.<SingleRecyleviewBinding>inflate(inflater, R.layout.single_recyleview, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static SingleRecyleviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SingleRecyleviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached, with a null parent, so the root element's layout params are not
        // resolved here.
        return DataBindingUtil.<SingleRecyleviewBinding>inflate(inflater, R.layout.single_recyleview, null, false, bindingComponent);
    }
    public static SingleRecyleviewBinding bind(@NonNull View view) {
        // Uses the default component; the view must be the root of single_recyleview.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static SingleRecyleviewBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The view must be the root of single_recyleview; the result is cast to this type.
        return (SingleRecyleviewBinding)bind(bindingComponent, view, R.layout.single_recyleview);
    }
}
