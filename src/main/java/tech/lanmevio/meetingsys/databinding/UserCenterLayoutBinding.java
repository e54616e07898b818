/*
 * Gives typed access to nineteen views of user_center_layout and creates instances of its binding.
 * The inflate overloads end in DataBindingUtil.inflate with that layout id, and the bind overloads
 * end in ViewDataBinding.bind. The class registered for the layout then builds the object and
 * fills every final view field through the protected constructor. Callers work on the views
 * directly through these fields, because the binding declares no variables.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import tech.lanmevio.meetingsys.R;

/**
 * Binding for R.layout.user_center_layout: the user's header, the month switch with its six
 * counts, and the order, file, password and logout rows.
 */
public abstract class UserCenterLayoutBinding extends ViewDataBinding {

    /**
     * Each view field is final and set once by the constructor, so it keeps naming the same view
     * for the life of the binding.
     */
    @NonNull
    public final TextView cpname;
    @NonNull
    public final TextView date;
    @NonNull
    public final TextView dpname;
    /**
     * fileMan, headLayout, loginOut, modfyPwd and order are held as RelativeLayout, so a caller
     * gets the container rather than a child view inside it.
     */
    @NonNull
    public final RelativeLayout fileMan;
    @NonNull
    public final ImageView head;
    @NonNull
    public final RelativeLayout headLayout;
    @NonNull
    public final ImageView left;
    @NonNull
    public final RelativeLayout loginOut;
    @NonNull
    public final RelativeLayout modfyPwd;
    @NonNull
    public final TextView name;
    @NonNull
    public final RelativeLayout order;
    @NonNull
    public final ImageView right;
    /**
     * text1 to text6 share one type and are told apart only by name; in the constructor they
     * follow text1 in numeric order.
     */
    @NonNull
    public final TextView text1;
    @NonNull
    public final TextView text2;
    @NonNull
    public final TextView text3;
    @NonNull
    public final TextView text4;
    @NonNull
    public final TextView text5;
    @NonNull
    public final TextView text6;
    @NonNull
    public final ImageView type;

    /**
     * View arguments arrive in alphabetical field order.
     */
    protected UserCenterLayoutBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
            , TextView cpname, TextView date, TextView dpname, RelativeLayout fileMan
            , ImageView head, RelativeLayout headLayout, ImageView left, RelativeLayout loginOut
            , RelativeLayout modfyPwd, TextView name, RelativeLayout order, ImageView right
            , TextView text1, TextView text2, TextView text3, TextView text4, TextView text5
            , TextView text6, ImageView type) {
        // The nineteen views follow _localFieldCount in alphabetical field order. Many of them
        // share a type, so a caller that swaps two of them, for example text2 and text3, still
        // compiles, but each field then points at the other's view.
        super(_bindingComponent, _root, _localFieldCount);
        this.cpname = cpname;
        this.date = date;
        this.dpname = dpname;
        this.fileMan = fileMan;
        this.head = head;
        this.headLayout = headLayout;
        this.left = left;
        this.loginOut = loginOut;
        this.modfyPwd = modfyPwd;
        this.name = name;
        this.order = order;
        this.right = right;
        this.text1 = text1;
        this.text2 = text2;
        this.text3 = text3;
        this.text4 = text4;
        this.text5 = text5;
        this.text6 = text6;
        // type is the last view alphabetically, so it is also the last constructor argument.
        this.type = type;
    }

    @NonNull
    public static UserCenterLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component, which is null unless one was set through
        // DataBindingUtil.setDefaultComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static UserCenterLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // A non-null root with attachToRoot false lets root shape the layout params without adding
        // the view to it.
        return DataBindingUtil.<UserCenterLayoutBinding>inflate(inflater, R.layout.user_center_layout, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static UserCenterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static UserCenterLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // With no parent, the layout_ attributes on the root stay unapplied until the view joins a
        // parent.
        return DataBindingUtil.<UserCenterLayoutBinding>inflate(inflater, R.layout.user_center_layout, null, false, bindingComponent);
    }
    public static UserCenterLayoutBinding bind(@NonNull View view) {
        // Uses the same default component as the inflate overloads that take no component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static UserCenterLayoutBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The view must be the root of user_center_layout; the result is cast to this type.
        return (UserCenterLayoutBinding)bind(bindingComponent, view, R.layout.user_center_layout);
    }
}
