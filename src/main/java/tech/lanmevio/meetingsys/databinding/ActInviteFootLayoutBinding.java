/*
 * Gives typed access to the views of act_invite_foot_layout, whose only exposed child is the
 * StateButton held in add. Callers either inflate the layout with an inflate overload or wrap an
 * already inflated view with bind. The inflate paths end in DataBindingUtil.inflate and the bind
 * paths in the inherited bind helper, and either way the concrete subclass is built and handed the
 * views it found.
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
import tech.lanmevio.meetingsys.view.StateButton;

public abstract class ActInviteFootLayoutBinding extends ViewDataBinding {

    @NonNull
    public final StateButton add;

    /**
     * Subclasses pass the views they located in the inflated tree. The button is stored once and
     * never reassigned, so callers may keep a reference to add for the binding's lifetime.
     */
    protected ActInviteFootLayoutBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
            , StateButton add) {
        super(_bindingComponent, _root, _localFieldCount);
        this.add = add;
    }

    @NonNull
    public static ActInviteFootLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActInviteFootLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActInviteFootLayoutBinding>inflate(inflater, R.layout.act_invite_foot_layout, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActInviteFootLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActInviteFootLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with a null parent and attachToRoot false, so the returned root is detached and
        // the caller must add it to a container itself.
        return DataBindingUtil.<ActInviteFootLayoutBinding>inflate(inflater, R.layout.act_invite_foot_layout, null, false, bindingComponent);
    }
    public static ActInviteFootLayoutBinding bind(@NonNull View view) {
        // Uses the component registered through DataBindingUtil, which is null when none has been
        // set.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActInviteFootLayoutBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (ActInviteFootLayoutBinding)bind(bindingComponent, view, R.layout.act_invite_foot_layout);
    }
}
