/*
 * Holds the date, picture, body text and title views of R.layout.news_detail_layout as final
 * public fields, set once by the protected constructor. Static inflate overloads reach
 * DataBindingUtil.inflate with or without a parent, and the bind overloads reach
 * ViewDataBinding.bind for an existing root; each returns the concrete subclass. Calls without a
 * component use DataBindingUtil's default one.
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
 * Binding for R.layout.news_detail_layout: title, date, picture and the rich-text body of
 * one news item.
 */
public abstract class NewsDetailLayoutBinding extends ViewDataBinding {

    @NonNull
    public final TextView date;
    @NonNull
    public final ImageView pic;
    @NonNull
    public final TextView text;
    @NonNull
    public final TextView title;

    /**
     * View arguments arrive in alphabetical field order (date, pic, text, title).
     */
    protected NewsDetailLayoutBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
            , TextView date, ImageView pic, TextView text, TextView title) {
        // The subclass passes 0 as the field count, because nothing in the layout is observed.
        super(_bindingComponent, _root, _localFieldCount);
        // date, text and title are all TextViews, so only their position keeps them apart;
        // swapping text and title would still compile.
        this.date = date;
        this.pic = pic;
        this.text = text;
        this.title = title;
    }

    @NonNull
    public static NewsDetailLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to the default component, which is null unless one has been set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static NewsDetailLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // root receives the view only when attachToRoot is true; otherwise it only supplies layout
        // params.
        return DataBindingUtil.<NewsDetailLayoutBinding>inflate(inflater, R.layout.news_detail_layout, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static NewsDetailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static NewsDetailLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // A null parent and false leave the returned view detached, and its root layout params are
        // not resolved.
        return DataBindingUtil.<NewsDetailLayoutBinding>inflate(inflater, R.layout.news_detail_layout, null, false, bindingComponent);
    }
    public static NewsDetailLayoutBinding bind(@NonNull View view) {
        // Delegates with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static NewsDetailLayoutBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The view must be the root of news_detail_layout; the result is cast to this type.
        return (NewsDetailLayoutBinding)bind(bindingComponent, view, R.layout.news_detail_layout);
    }
}
