/*
 * Gives typed access to the six identified views of the leave form and static factories that
 * create or attach the binding. The inflate overloads build views from R.layout.leave_layout, and
 * the bind overloads wrap an existing tree. Overloads without a DataBindingComponent forward with
 * DataBindingUtil.getDefaultComponent(). All fields are final and set once by the protected
 * constructor, which LeaveLayoutBindingImpl calls with views found in the same root.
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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import tech.lanmevio.meetingsys.R;

/**
 * Binding for R.layout.leave_layout: the leave type row, the picture picker and the submit
 * button.
 */
public abstract class LeaveLayoutBinding extends ViewDataBinding {

    @NonNull
    public final Button commit;
    @NonNull
    public final ImageView img;
    @NonNull
    public final LinearLayout imgLayout;
    @NonNull
    public final LinearLayout layout;
    @NonNull
    public final FrameLayout layout2;
    @NonNull
    public final TextView leavetype;

    /**
     * View arguments come in alphabetical field order, commit to leavetype; the subclass passes 0
     * for _localFieldCount.
     */
    protected LeaveLayoutBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
            , Button commit, ImageView img, LinearLayout imgLayout, LinearLayout layout
            , FrameLayout layout2, TextView leavetype) {
        super(_bindingComponent, _root, _localFieldCount);
        this.commit = commit;
        this.img = img;
        this.imgLayout = imgLayout;
        this.layout = layout;
        this.layout2 = layout2;
        this.leavetype = leavetype;
    }

    /**
     * With attachToRoot false, root is used only for layout parameters and the returned root is
     * not added to it.
     */
    @NonNull
    public static LeaveLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LeaveLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<LeaveLayoutBinding>inflate(inflater, R.layout.leave_layout, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static LeaveLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * No parent is given, so the inflated root has no layout parameters from a parent.
     */
    @NonNull
    public static LeaveLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<LeaveLayoutBinding>inflate(inflater, R.layout.leave_layout, null, false, bindingComponent);
    }
    /**
     * Uses the default component to wrap a view that already exists.
     */
    public static LeaveLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The inherited bind returns the binding for leave_layout, which makes the cast valid.
     */
    public static LeaveLayoutBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The view must be the root of leave_layout.
        return (LeaveLayoutBinding)bind(bindingComponent, view, R.layout.leave_layout);
    }
}
