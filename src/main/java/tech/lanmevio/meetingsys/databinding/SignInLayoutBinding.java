/*
 * Exposes the single container of sign_in_layout as a final field and offers static factories that
 * inflate the layout or wrap an existing root. The inflate and bind overloads end in
 * DataBindingUtil or ViewDataBinding.bind, which pick the concrete subclass for this layout id.
 * That subclass casts slot 1 to FrameLayout and passes it to the protected constructor. The
 * overloads without a component use DataBindingUtil.getDefaultComponent().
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

/**
 * Binding for R.layout.sign_in_layout: qrcontent is the container the scanner fragment is
 * added to.
 */
public abstract class SignInLayoutBinding extends ViewDataBinding {

    /**
     * Comes from slot 1 of the mapped views. It is final, so it names the same container for the
     * whole life of the binding.
     */
    @NonNull
    public final FrameLayout qrcontent;

    protected SignInLayoutBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
            , FrameLayout qrcontent) {
        // ViewDataBinding receives the component, the root and the observed-field count before the
        // container is stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.qrcontent = qrcontent;
    }

    @NonNull
    public static SignInLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SignInLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // A non-null root supplies layout params, and attachToRoot true also adds the inflated
        // view to it.
        return DataBindingUtil.<SignInLayoutBinding>inflate(inflater, R.layout.sign_in_layout, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static SignInLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SignInLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with a null parent and without attaching.
        return DataBindingUtil.<SignInLayoutBinding>inflate(inflater, R.layout.sign_in_layout, null, false, bindingComponent);
    }
    public static SignInLayoutBinding bind(@NonNull View view) {
        // Uses the default component; the view must be the root of sign_in_layout, or the cast
        // fails.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static SignInLayoutBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The view must be the root of sign_in_layout; the result is cast to this type.
        return (SignInLayoutBinding)bind(bindingComponent, view, R.layout.sign_in_layout);
    }
}
