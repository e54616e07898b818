/*
 * Gives named access to the seventeen views of activity_detail_item that carry ids. These include
 * text fields such as address, money, metAgenda and metDemand, the img and qrcode images, the
 * gridview RecyclerView, three StateButtons and three LinearLayout sections. Construction receives
 * every view at once, so all fields are final. The static inflate and bind overloads choose
 * defaults for the parent, the attach flag and the binding component, then delegate to
 * DataBindingUtil or the inherited bind helper with R.layout.activity_detail_item.
 */
package tech.lanmevio.meetingsys.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import tech.lanmevio.meetingsys.R;
import tech.lanmevio.meetingsys.view.StateButton;

public abstract class ActivityDetailItemBinding extends ViewDataBinding {

    @NonNull
    public final TextView address;
    @NonNull
    public final StateButton cancel;
    @NonNull
    public final LinearLayout createLayout;
    @NonNull
    public final TextView docClick;
    @NonNull
    public final StateButton eidtMetting;
    @NonNull
    public final TextView enterNum;
    @NonNull
    public final LinearLayout expand;
    @NonNull
    public final RecyclerView gridview;
    @NonNull
    public final ImageView img;
    @NonNull
    public final StateButton inviteBtn;
    @NonNull
    public final TextView inviteNum;
    @NonNull
    public final TextView metAgenda;
    @NonNull
    public final TextView metDemand;
    @NonNull
    public final TextView money;
    @NonNull
    public final ImageView qrcode;
    @NonNull
    public final TextView saveQr;
    @NonNull
    public final LinearLayout typeLayout1;

    /**
     * The parameters arrive in alphabetical order of the field names, not in layout order, so the
     * subclass must index the mapped array separately for each argument. A mismatched position
     * would bind the wrong view or throw ClassCastException.
     */
    protected ActivityDetailItemBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
            , TextView address, StateButton cancel, LinearLayout createLayout, TextView docClick
            , StateButton eidtMetting, TextView enterNum, LinearLayout expand, RecyclerView gridview
            , ImageView img, StateButton inviteBtn, TextView inviteNum, TextView metAgenda, TextView metDemand
            , TextView money, ImageView qrcode, TextView saveQr, LinearLayout typeLayout1) {
        super(_bindingComponent, _root, _localFieldCount);
        this.address = address;
        this.cancel = cancel;
        this.createLayout = createLayout;
        this.docClick = docClick;
        this.eidtMetting = eidtMetting;
        this.enterNum = enterNum;
        this.expand = expand;
        // gridview is a RecyclerView, so it shows nothing until the caller sets a layout manager
        // and an adapter on it.
        this.gridview = gridview;
        this.img = img;
        this.inviteBtn = inviteBtn;
        this.inviteNum = inviteNum;
        this.metAgenda = metAgenda;
        this.metDemand = metDemand;
        this.money = money;
        this.qrcode = qrcode;
        this.saveQr = saveQr;
        this.typeLayout1 = typeLayout1;
    }

    @NonNull
    public static ActivityDetailItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityDetailItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Forwards root and attachToRoot unchanged. With a non-null root and false, the parent
        // only supplies layout params and the view stays detached.
        return DataBindingUtil.<ActivityDetailItemBinding>inflate(inflater, R.layout.activity_detail_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityDetailItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityDetailItemBinding>inflate(inflater, R.layout.activity_detail_item, null, false, bindingComponent);
    }
    public static ActivityDetailItemBinding bind(@NonNull View view) {
        // Wraps a view already inflated from activity_detail_item, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityDetailItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityDetailItemBinding)bind(bindingComponent, view, R.layout.activity_detail_item);
    }
}
