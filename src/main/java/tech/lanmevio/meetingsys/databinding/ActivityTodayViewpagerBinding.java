/*
 * Declares typed, final references to nineteen views of activity_today_viewpager, among them the
 * pager, the QR code views and two StateButtons. They are set once, in the constructor, and the
 * binding writes no values into them, so callers set text and listeners through these fields. The
 * static inflate and bind methods are how callers obtain an instance, each ending in
 * DataBindingUtil or ViewDataBinding.bind.
 */
package tech.lanmevio.meetingsys.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import tech.lanmevio.meetingsys.R;
import tech.lanmevio.meetingsys.view.StateButton;

/**
 * Binding for R.layout.activity_today_viewpager, the header of the activity list: the pager
 * of today's cards and the shared panel the cards open.
 */
public abstract class ActivityTodayViewpagerBinding extends ViewDataBinding {

    /**
     * Fields are declared in alphabetical order of their names, the same order the constructor
     * takes them in.
     */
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
    public final TextView inviteNum;
    @NonNull
    public final TextView metAgenda;
    @NonNull
    public final TextView metDemand;
    @NonNull
    public final TextView money;
    @NonNull
    public final LinearLayout qrImgLayout;
    @NonNull
    public final ImageView qrcode;
    @NonNull
    public final TextView qrsubtitle;
    @NonNull
    public final TextView qrtitle;
    @NonNull
    public final TextView saveQr;
    @NonNull
    public final TextView sure;
    @NonNull
    public final ViewPager viewPager;

    /**
     * The Impl must pass the views in this alphabetical order; eleven of the parameters are
     * TextViews, so swapping two of them, such as qrsubtitle and qrtitle, still compiles but binds
     * the wrong view.
     */
    protected ActivityTodayViewpagerBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
            , TextView address, StateButton cancel, LinearLayout createLayout, TextView docClick
            , StateButton eidtMetting, TextView enterNum, LinearLayout expand
            , RecyclerView gridview, TextView inviteNum, TextView metAgenda, TextView metDemand
            , TextView money, LinearLayout qrImgLayout, ImageView qrcode, TextView qrsubtitle
            , TextView qrtitle, TextView saveQr, TextView sure, ViewPager viewPager) {
        // _localFieldCount sizes the parent's table of field observers; the Impl passes 0 because
        // it observes nothing.
        super(_bindingComponent, _root, _localFieldCount);
        this.address = address;
        this.cancel = cancel;
        this.createLayout = createLayout;
        this.docClick = docClick;
        this.eidtMetting = eidtMetting;
        this.enterNum = enterNum;
        this.expand = expand;
        this.gridview = gridview;
        this.inviteNum = inviteNum;
        this.metAgenda = metAgenda;
        this.metDemand = metDemand;
        this.money = money;
        this.qrImgLayout = qrImgLayout;
        this.qrcode = qrcode;
        this.qrsubtitle = qrsubtitle;
        this.qrtitle = qrtitle;
        this.saveQr = saveQr;
        this.sure = sure;
        this.viewPager = viewPager;
    }

    @NonNull
    public static ActivityTodayViewpagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * With attachToRoot false, root only supplies LayoutParams and the layout stays detached; with
     * true it is added to root.
     */
    @NonNull
    public static ActivityTodayViewpagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityTodayViewpagerBinding>inflate(inflater, R.layout.activity_today_viewpager, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityTodayViewpagerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates detached, with no parent for layout parameters, so the caller must add getRoot() to
     * a view tree itself.
     */
    @NonNull
    public static ActivityTodayViewpagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityTodayViewpagerBinding>inflate(inflater, R.layout.activity_today_viewpager, null, false, bindingComponent);
    }
    /**
     * Binds an already inflated activity_today_viewpager root using the default component; the
     * overload below states what that view must be.
     */
    public static ActivityTodayViewpagerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityTodayViewpagerBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The view must be the root of activity_today_viewpager.
        return (ActivityTodayViewpagerBinding)bind(bindingComponent, view, R.layout.activity_today_viewpager);
    }
}
