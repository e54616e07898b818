/*
 * Exposes the search field, the two action texts and the list of res_center_layout as final
 * fields, and offers static ways to inflate the layout or wrap an existing root. The inflate and
 * bind overloads end in DataBindingUtil or ViewDataBinding.bind, which choose the concrete
 * subclass for this layout id. That subclass finds the four views and passes them to the protected
 * constructor. The overloads without a component use DataBindingUtil.getDefaultComponent().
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
import android.widget.TextView;

import tech.lanmevio.meetingsys.R;
import tech.lanmevio.meetingsys.view.SearchEditText;

/**
 * Binding for R.layout.res_center_layout: the search field, the sort and back-to-parent
 * actions and the document list of the resource center.
 */
public abstract class ResCenterLayoutBinding extends ViewDataBinding {

    /**
     * Filled from slot 3 of the mapped views, the slot that the id back_last was given.
     */
    @NonNull
    public final TextView backLast;
    @NonNull
    public final TextView desc;
    /**
     * Typed as the app's SearchEditText, so the layout must declare that class under the query id.
     * Any other view there fails the cast in the subclass constructor.
     */
    @NonNull
    public final SearchEditText query;
    /**
     * Only the view is held. The binding sets neither an adapter nor a layout manager, so the
     * caller must set both.
     */
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * View arguments arrive in alphabetical field order (backLast, desc, query, recyclerView).
     */
    protected ResCenterLayoutBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
            , TextView backLast, TextView desc, SearchEditText query, RecyclerView recyclerView) {
        // The base class receives the component, the root and the observed-field count before the
        // four views are stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.backLast = backLast;
        this.desc = desc;
        this.query = query;
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static ResCenterLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ResCenterLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // As with LayoutInflater.inflate, a non-null root supplies layout params, and attachToRoot
        // true also adds the new view to that root.
        return DataBindingUtil.<ResCenterLayoutBinding>inflate(inflater, R.layout.res_center_layout, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ResCenterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ResCenterLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // With no parent the view is not attached, and the root element's layout params are not
        // resolved until the view is added somewhere.
        return DataBindingUtil.<ResCenterLayoutBinding>inflate(inflater, R.layout.res_center_layout, null, false, bindingComponent);
    }
    public static ResCenterLayoutBinding bind(@NonNull View view) {
        // Uses the default component; the given view must be the root of res_center_layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ResCenterLayoutBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The view must be the root of res_center_layout; the result is cast to this type.
        return (ResCenterLayoutBinding)bind(bindingComponent, view, R.layout.res_center_layout);
    }
}
