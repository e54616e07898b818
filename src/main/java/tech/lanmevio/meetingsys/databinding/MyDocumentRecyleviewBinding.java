/*
 * Gives typed access to the single RecyclerView of R.layout.my_document_recyleview, with static
 * inflate and bind entry points that create the concrete binding. The two-argument inflate forms
 * use no parent and never attach. The others pass the caller's parent and attach flag through to
 * DataBindingUtil.inflate.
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
 * Binding for R.layout.my_document_recyleview: the list of downloaded documents.
 */
public abstract class MyDocumentRecyleviewBinding extends ViewDataBinding {

    /**
     * Final, and set once from slot 1 of the subclass's binding array.
     */
    @NonNull
    public final RecyclerView recyclerView;

    protected MyDocumentRecyleviewBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
            , RecyclerView recyclerView) {
        // The subclass passes a local field count of 0, because the layout has no observable
        // expressions.
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static MyDocumentRecyleviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to DataBindingUtil's default component, which is null unless one has been
        // set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MyDocumentRecyleviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The result is added to root only when attachToRoot is true; otherwise root only supplies
        // layout params.
        return DataBindingUtil.<MyDocumentRecyleviewBinding>inflate(inflater, R.layout.my_document_recyleview, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static MyDocumentRecyleviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MyDocumentRecyleviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // A null parent and false mean the returned view is detached and its root layout params
        // are not resolved.
        return DataBindingUtil.<MyDocumentRecyleviewBinding>inflate(inflater, R.layout.my_document_recyleview, null, false, bindingComponent);
    }
    public static MyDocumentRecyleviewBinding bind(@NonNull View view) {
        // Delegates with the default component, as the inflate overloads do.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static MyDocumentRecyleviewBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The view must be the root of my_document_recyleview; the result is cast to this type.
        return (MyDocumentRecyleviewBinding)bind(bindingComponent, view, R.layout.my_document_recyleview);
    }
}
