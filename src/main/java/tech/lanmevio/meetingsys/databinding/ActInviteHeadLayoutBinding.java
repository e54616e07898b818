/*
 * Exposes the name and num TextViews and the phone EditText of act_invite_head_layout as fields,
 * and offers inflate and bind factories that produce the concrete binding. The shorter inflate
 * variants only fill in the default binding component before delegating. Both inflate families
 * therefore end in the same DataBindingUtil call with R.layout.act_invite_head_layout.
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
import android.widget.EditText;
import android.widget.TextView;

import tech.lanmevio.meetingsys.R;

public abstract class ActInviteHeadLayoutBinding extends ViewDataBinding {

    @NonNull
    public final TextView name;
    @NonNull
    public final TextView num;
    @NonNull
    public final EditText phone;

    /**
     * The order name, num, phone must match the casts in the subclass constructor. Swapping the
     * two TextView arguments would still compile but would bind the wrong views.
     */
    protected ActInviteHeadLayoutBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
            , TextView name, TextView num, EditText phone) {
        super(_bindingComponent, _root, _localFieldCount);
        this.name = name;
        this.num = num;
        this.phone = phone;
    }

    @NonNull
    public static ActInviteHeadLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActInviteHeadLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActInviteHeadLayoutBinding>inflate(inflater, R.layout.act_invite_head_layout, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActInviteHeadLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActInviteHeadLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Passes a null parent and false, so the inflated root is not attached and the caller must
        // add it.
        return DataBindingUtil.<ActInviteHeadLayoutBinding>inflate(inflater, R.layout.act_invite_head_layout, null, false, bindingComponent);
    }
    public static ActInviteHeadLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActInviteHeadLayoutBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The inherited bind helper returns a general ViewDataBinding. The cast expects a binding
        // for this layout, so the view should come from act_invite_head_layout.
        return (ActInviteHeadLayoutBinding)bind(bindingComponent, view, R.layout.act_invite_head_layout);
    }
}
