/*
 * Abstract binding for webview_layout that exposes its WebView and supplies static entry points.
 * The inflate overloads create the layout through DataBindingUtil with R.layout.webview_layout,
 * and the bind overloads attach to a view already inflated from it. Overloads without a
 * DataBindingComponent pass DataBindingUtil.getDefaultComponent(), and the inflate overloads
 * without a parent give none and do not attach.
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
import android.webkit.WebView;

import tech.lanmevio.meetingsys.R;

public abstract class WebviewLayoutBinding extends ViewDataBinding {
    @NonNull
    public final WebView webview;
    /**
     * Subclasses pass the WebView found in the inflated tree; it is stored once and never
     * reassigned.
     */
    protected WebviewLayoutBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , WebView webview) {
        super(bindingComponent, root, localFieldCount);
        this.webview = webview;
    }
@NonNull
    public static WebviewLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static WebviewLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<WebviewLayoutBinding>inflate(inflater, tech.lanmevio.meetingsys.R.layout.webview_layout, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static WebviewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static WebviewLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // With no parent given, the root view's layout params are not resolved against a
        // container, and the caller must add the view to a hierarchy itself.
        return DataBindingUtil.<WebviewLayoutBinding>inflate(inflater, R.layout.webview_layout, null, false, bindingComponent);
    }
    public static WebviewLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static WebviewLayoutBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The cast expects the binding for the view to be a WebviewLayoutBinding, which holds when
        // the view was inflated from webview_layout.
        return (WebviewLayoutBinding)bind(bindingComponent, view, tech.lanmevio.meetingsys.R.layout.webview_layout);
    }
}
