/*
 * Gives typed access to the one image view of the touch_img_layout layout and creates instances of
 * its binding. The inflate overloads end in DataBindingUtil.inflate with that layout id, and the
 * bind overloads end in ViewDataBinding.bind. Either way, the class registered for the layout
 * builds the object and sets img through the protected constructor. Overloads without a component
 * use DataBindingUtil.getDefaultComponent().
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

import tech.lanmevio.meetingsys.R;

/**
 * Binding for R.layout.touch_img_layout: one image shown over the whole screen.
 */
public abstract class TouchImgLayoutBinding extends ViewDataBinding {

    /**
     * Final and set once by the constructor, so it keeps naming the same image view.
     */
    @NonNull
    public final ImageView img;

    /**
     * _localFieldCount is the number of observed fields the base class tracks; the concrete class
     * passes 0.
     */
    protected TouchImgLayoutBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
            , ImageView img) {
        super(_bindingComponent, _root, _localFieldCount);
        this.img = img;
    }

    @NonNull
    public static TouchImgLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static TouchImgLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With attachToRoot false and a non-null root, root only supplies layout params, and the
        // returned binding's root view is not added to it.
        return DataBindingUtil.<TouchImgLayoutBinding>inflate(inflater, R.layout.touch_img_layout, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static TouchImgLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static TouchImgLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // No parent is given, so the layout_ attributes of the root are left unapplied until the
        // view is added somewhere.
        return DataBindingUtil.<TouchImgLayoutBinding>inflate(inflater, R.layout.touch_img_layout, null, false, bindingComponent);
    }
    public static TouchImgLayoutBinding bind(@NonNull View view) {
        // The default component may be null; it is passed on unchanged.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static TouchImgLayoutBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The view must be the root of touch_img_layout; the result is cast to this type.
        return (TouchImgLayoutBinding)bind(bindingComponent, view, R.layout.touch_img_layout);
    }
}
