/*
 * Exposes the three EditTexts of R.layout.modify_pwd as final public fields and provides static
 * inflate and bind helpers that return the concrete binding. The subclass supplies the views
 * already cast from its slot array. The overloads without a component fall back to
 * DataBindingUtil's default one.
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

import tech.lanmevio.meetingsys.R;

/**
 * Binding for R.layout.modify_pwd: the old password, the new one and its repetition.
 */
public abstract class ModifyPwdBinding extends ViewDataBinding {

    @NonNull
    public final EditText newPwd;
    @NonNull
    public final EditText oldPwd;
    @NonNull
    public final EditText sureNewPwd;

    /**
     * View arguments arrive in alphabetical field order (newPwd, oldPwd, sureNewPwd).
     */
    protected ModifyPwdBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
            , EditText newPwd, EditText oldPwd, EditText sureNewPwd) {
        // The subclass passes 0 here, because the layout declares no observable expressions.
        super(_bindingComponent, _root, _localFieldCount);
        // All three parameters are EditText, so only their position keeps them apart; passing
        // oldPwd in newPwd's place would still compile.
        this.newPwd = newPwd;
        this.oldPwd = oldPwd;
        this.sureNewPwd = sureNewPwd;
    }

    @NonNull
    public static ModifyPwdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to the default component, which is null unless one has been set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ModifyPwdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The inflated view is added to root only when attachToRoot is true; otherwise root only
        // supplies layout params.
        return DataBindingUtil.<ModifyPwdBinding>inflate(inflater, R.layout.modify_pwd, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ModifyPwdBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ModifyPwdBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // With a null parent and false, the result is never attached and its root layout params
        // are not resolved.
        return DataBindingUtil.<ModifyPwdBinding>inflate(inflater, R.layout.modify_pwd, null, false, bindingComponent);
    }
    public static ModifyPwdBinding bind(@NonNull View view) {
        // Delegates with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ModifyPwdBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The view must be the root of modify_pwd; the result is cast to this type.
        return (ModifyPwdBinding)bind(bindingComponent, view, R.layout.modify_pwd);
    }
}
