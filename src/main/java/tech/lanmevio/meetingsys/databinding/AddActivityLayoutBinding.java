/*
 * Gives typed, non-null access to each identified view of the add-activity form and offers static
 * factories for it. The inflate overloads create a fresh view tree from
 * R.layout.add_activity_layout, while the bind overloads wrap a tree that already exists. Each
 * overload without a DataBindingComponent argument fills in DataBindingUtil.getDefaultComponent()
 * and forwards to its partner. The fields are final and set once by the protected constructor,
 * which AddActivityLayoutBindingImpl calls with views it found in a single pass over the same
 * root.
 */
package tech.lanmevio.meetingsys.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import tech.lanmevio.meetingsys.R;
import tech.lanmevio.meetingsys.view.TitleBar;

/**
 * Binding for R.layout.add_activity_layout, the form that adds or edits an activity. It
 * carries its own title bar.
 */
public abstract class AddActivityLayoutBinding extends ViewDataBinding {

    @NonNull
    public final EditText acAgenda;
    @NonNull
    public final EditText acMoney;
    @NonNull
    public final EditText acRequest;
    @NonNull
    public final EditText acTitle;
    @NonNull
    public final ImageView bg;
    @NonNull
    public final EditText enterNum;
    @NonNull
    public final TextView etime;
    @NonNull
    public final EditText inviteNum;
    @NonNull
    public final TextView meetingFile;
    @NonNull
    public final TextView mettingAddress;
    @NonNull
    public final TextView mettingCreate;
    @NonNull
    public final TextView mettingJoins;
    @NonNull
    public final TextView mettingType;
    @NonNull
    public final TextView picFile;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final TextView stime;
    @NonNull
    public final TitleBar titleBar;
    @NonNull
    public final View topView;

    /**
     * Parameters after _localFieldCount are in alphabetical order of field name, not layout order,
     * so a subclass must pass views in that order. AddActivityLayoutBindingImpl passes 0 as
     * _localFieldCount because nothing is observed.
     */
    protected AddActivityLayoutBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
            , EditText acAgenda, EditText acMoney, EditText acRequest, EditText acTitle
            , ImageView bg, EditText enterNum, TextView etime, EditText inviteNum
            , TextView meetingFile, TextView mettingAddress, TextView mettingCreate
            , TextView mettingJoins, TextView mettingType, TextView picFile
            , NestedScrollView scrollView, TextView stime, TitleBar titleBar, View topView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.acAgenda = acAgenda;
        this.acMoney = acMoney;
        this.acRequest = acRequest;
        this.acTitle = acTitle;
        this.bg = bg;
        this.enterNum = enterNum;
        this.etime = etime;
        this.inviteNum = inviteNum;
        this.meetingFile = meetingFile;
        this.mettingAddress = mettingAddress;
        this.mettingCreate = mettingCreate;
        this.mettingJoins = mettingJoins;
        this.mettingType = mettingType;
        this.picFile = picFile;
        this.scrollView = scrollView;
        this.stime = stime;
        this.titleBar = titleBar;
        this.topView = topView;
    }

    /**
     * Inflates into root using the default component. With attachToRoot false, root only supplies
     * layout parameters and the caller adds the returned root view itself.
     */
    @NonNull
    public static AddActivityLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * DataBindingUtil inflates the fixed layout id and builds the binding registered for it, so
     * the result is this type.
     */
    @NonNull
    public static AddActivityLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<AddActivityLayoutBinding>inflate(inflater, R.layout.add_activity_layout, root, attachToRoot, bindingComponent);
    }
    /**
     * Inflates with no parent, so the root gets no layout parameters until it is added to one.
     */
    @NonNull
    public static AddActivityLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AddActivityLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<AddActivityLayoutBinding>inflate(inflater, R.layout.add_activity_layout, null, false, bindingComponent);
    }
    /**
     * Wraps an already inflated view with the default component instead of creating new views.
     */
    public static AddActivityLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The result of the inherited bind is cast to this class, which holds when the layout id maps
     * to this binding.
     */
    public static AddActivityLayoutBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The view must be the root of add_activity_layout.
        return (AddActivityLayoutBinding)bind(bindingComponent, view, R.layout.add_activity_layout);
    }
}
