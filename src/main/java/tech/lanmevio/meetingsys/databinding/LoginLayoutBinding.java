/*
 * Gives typed access to the login form's five identified views and static factories that create or
 * attach the binding. Inflate overloads build views from R.layout.login_layout, and bind overloads
 * wrap an existing tree. Each overload without a DataBindingComponent forwards with
 * DataBindingUtil.getDefaultComponent(). The final fields are assigned once in the protected
 * constructor, which a concrete subclass calls with views found in the same root.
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
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import tech.lanmevio.meetingsys.R;

/**
 * Binding for R.layout.login_layout: user name, password, the agreement box with its link and
 * the login button.
 */
public abstract class LoginLayoutBinding extends ViewDataBinding {

    @NonNull
    public final CheckBox agree;
    @NonNull
    public final Button loginBtn;
    @NonNull
    public final EditText pwd;
    @NonNull
    public final TextView text;
    @NonNull
    public final EditText userName;

    /**
     * View arguments are in alphabetical order of field name, agree through userName, so a
     * subclass must pass them that way.
     */
    protected LoginLayoutBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
            , CheckBox agree, Button loginBtn, EditText pwd, TextView text, EditText userName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.agree = agree;
        this.loginBtn = loginBtn;
        this.pwd = pwd;
        this.text = text;
        this.userName = userName;
    }

    /**
     * With attachToRoot false, root only supplies layout parameters; with true, the form is added
     * to it.
     */
    @NonNull
    public static LoginLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LoginLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<LoginLayoutBinding>inflate(inflater, R.layout.login_layout, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static LoginLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * No parent is used, so the caller adds the returned root itself.
     */
    @NonNull
    public static LoginLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<LoginLayoutBinding>inflate(inflater, R.layout.login_layout, null, false, bindingComponent);
    }
    public static LoginLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The cast relies on the inherited bind creating the binding for login_layout.
     */
    public static LoginLayoutBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The view must be the root of login_layout.
        return (LoginLayoutBinding)bind(bindingComponent, view, R.layout.login_layout);
    }
}
