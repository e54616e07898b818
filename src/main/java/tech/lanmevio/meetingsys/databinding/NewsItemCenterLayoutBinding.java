/*
 * Exposes the six views of one news row as final fields and offers static factories that either
 * inflate news_item_center_layout or wrap a root that is already inflated. Every factory ends in
 * DataBindingUtil.inflate or ViewDataBinding.bind, which choose the concrete subclass for this
 * layout id. That subclass finds the views and passes them to the protected constructor. The
 * overloads without a DataBindingComponent use DataBindingUtil.getDefaultComponent().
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
import android.widget.ImageView;
import android.widget.TextView;

import tech.lanmevio.meetingsys.R;

/**
 * Binding for R.layout.news_item_center_layout, one news row. Adapters also inflate the
 * layout directly and reach its views by id.
 */
public abstract class NewsItemCenterLayoutBinding extends ViewDataBinding {

    /**
     * Filled from slot 4 of the mapped views. Like every view field here it is final and set once
     * in the constructor, so a holder may keep the reference for the life of the row.
     */
    @NonNull
    public final TextView date;
    @NonNull
    public final ImageView pic;
    @NonNull
    public final TextView read;
    @NonNull
    public final TextView readBg;
    @NonNull
    public final TextView tagText;
    @NonNull
    public final TextView title;

    /**
     * View arguments arrive in alphabetical field order.
     */
    protected NewsItemCenterLayoutBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
            , TextView date, ImageView pic, TextView read, TextView readBg, TextView tagText
            , TextView title) {
        // ViewDataBinding receives the component, the root and the number of observed fields
        // before any view field is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.date = date;
        this.pic = pic;
        this.read = read;
        this.readBg = readBg;
        this.tagText = tagText;
        this.title = title;
    }

    @NonNull
    public static NewsItemCenterLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // As with LayoutInflater.inflate, a non-null root supplies layout params for the row's
        // root element, and attachToRoot decides whether the row is also added to that parent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static NewsItemCenterLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<NewsItemCenterLayoutBinding>inflate(inflater, R.layout.news_item_center_layout, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static NewsItemCenterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static NewsItemCenterLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // With a null parent and attachToRoot false, the row is left detached and its root
        // element's layout params are not resolved against any parent.
        return DataBindingUtil.<NewsItemCenterLayoutBinding>inflate(inflater, R.layout.news_item_center_layout, null, false, bindingComponent);
    }
    public static NewsItemCenterLayoutBinding bind(@NonNull View view) {
        // Uses the default component, as the inflate overloads without a component do.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static NewsItemCenterLayoutBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The view must be the root of news_item_center_layout; the result is cast to this type.
        return (NewsItemCenterLayoutBinding)bind(bindingComponent, view, R.layout.news_item_center_layout);
    }
}
