/*
 * Gives typed access to the reason box and button of the leave rejection layout and static
 * factories for the binding. Inflate overloads create views from R.layout.leave_reject_layout, and
 * bind overloads wrap an existing tree. Overloads without a DataBindingComponent forward with
 * DataBindingUtil.getDefaultComponent(). The two final fields are set once by the protected
 * constructor, which LeaveRejectLayoutBindingImpl calls.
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
import android.widget.Button;
import android.widget.EditText;

import tech.lanmevio.meetingsys.R;

/**
 * Binding for R.layout.leave_reject_layout: the reason box and the submit button.
 */
public abstract class LeaveRejectLayoutBinding extends ViewDataBinding {

    @NonNull
    public final EditText reject;
    @NonNull
    public final Button sure;

    /**
     * The view arguments come in alphabetical order, reject then sure; the subclass passes 0 for
     * _localFieldCount.
     */
    protected LeaveRejectLayoutBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
            , EditText reject, Button sure) {
        super(_bindingComponent, _root, _localFieldCount);
        this.reject = reject;
        this.sure = sure;
    }

    /**
     * When attachToRoot is true the inflated views are added to root; otherwise root only gives
     * layout parameters.
     */
    @NonNull
    public static LeaveRejectLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LeaveRejectLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<LeaveRejectLayoutBinding>inflate(inflater, R.layout.leave_reject_layout, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static LeaveRejectLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates standalone, with no parent and no attachment.
     */
    @NonNull
    public static LeaveRejectLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<LeaveRejectLayoutBinding>inflate(inflater, R.layout.leave_reject_layout, null, false, bindingComponent);
    }
    public static LeaveRejectLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The cast relies on the inherited bind building the binding for leave_reject_layout.
     */
    public static LeaveRejectLayoutBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The view must be the root of leave_reject_layout.
        return (LeaveRejectLayoutBinding)bind(bindingComponent, view, R.layout.leave_reject_layout);
    }
}
