/*
 * Holds typed references to 34 views of R.layout.metting_today_viewpager and offers static inflate
 * and bind entry points that return the concrete binding. Every field is final and is set once in
 * the protected constructor, which the subclass calls with views cast from its slot array. Four
 * inflate overloads reduce to two DataBindingUtil.inflate calls: one honours the caller's parent
 * and attach flag, the other inflates with no parent. The two bind overloads reduce to
 * ViewDataBinding.bind with the layout id, for an already inflated root.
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

/**
 * Binding for R.layout.metting_today_viewpager: the pager of today's meeting cards and the
 * detail panel under it (expand), which shows the selected meeting.
 */
public abstract class MettingTodayViewpagerBinding extends ViewDataBinding {

    /**
     * Fields are public and final: callers read views directly, and none can be replaced after
     * construction.
     */
    @NonNull
    public final TextView address;
    @NonNull
    public final TextView cancel;
    @NonNull
    public final TextView docClick;
    @NonNull
    public final TextView download;
    @NonNull
    public final LinearLayout expand;
    @NonNull
    public final LinearLayout fileLayout;
    /**
     * Typed as a support RecyclerView, not a GridView.
     */
    @NonNull
    public final RecyclerView gridview;
    @NonNull
    public final LinearLayout leave;
    /**
     * leaveImg and qrcode are the only ImageViews; the rest are TextViews, LinearLayout
     * containers, this RecyclerView and the ViewPager.
     */
    @NonNull
    public final ImageView leaveImg;
    @NonNull
    public final TextView leaveText;
    @NonNull
    public final TextView metAgenda;
    @NonNull
    public final TextView metDemand;
    @NonNull
    public final LinearLayout noLeave;
    @NonNull
    public final LinearLayout qrImgLayout;
    @NonNull
    public final ImageView qrcode;
    @NonNull
    public final LinearLayout qrlayout;
    @NonNull
    public final TextView qrsubtitle;
    @NonNull
    public final TextView qrtitle;
    @NonNull
    public final TextView saveQr;
    @NonNull
    public final TextView selectFile;
    @NonNull
    public final TextView subEtime;
    @NonNull
    public final TextView subStime;
    @NonNull
    public final TextView subTitle;
    @NonNull
    public final TextView subType4Area;
    @NonNull
    public final TextView subType4Aread;
    @NonNull
    public final TextView subType4Ins;
    @NonNull
    public final TextView subType4Introduction;
    @NonNull
    public final TextView subType4Sn;
    @NonNull
    public final TextView sure;
    @NonNull
    public final LinearLayout typeLayout1;
    @NonNull
    public final LinearLayout typeLayout3;
    @NonNull
    public final LinearLayout typeLayout4;
    @NonNull
    public final TextView typeinfo;
    /**
     * The subclass fills this from slot 1, the first id after the root.
     */
    @NonNull
    public final ViewPager viewPager;

    /**
     * View arguments arrive in alphabetical field order.
     */
    protected MettingTodayViewpagerBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
            , TextView address, TextView cancel, TextView docClick, TextView download
            , LinearLayout expand, LinearLayout fileLayout, RecyclerView gridview
            , LinearLayout leave, ImageView leaveImg, TextView leaveText, TextView metAgenda
            , TextView metDemand, LinearLayout noLeave, LinearLayout qrImgLayout, ImageView qrcode
            , LinearLayout qrlayout, TextView qrsubtitle, TextView qrtitle, TextView saveQr
            , TextView selectFile, TextView subEtime, TextView subStime, TextView subTitle
            , TextView subType4Area, TextView subType4Aread, TextView subType4Ins
            , TextView subType4Introduction, TextView subType4Sn, TextView sure
            , LinearLayout typeLayout1, LinearLayout typeLayout3, LinearLayout typeLayout4
            , TextView typeinfo, ViewPager viewPager) {
        // Passes the observed-field count on; the subclass passes 0 because the layout has no
        // expressions to watch.
        super(_bindingComponent, _root, _localFieldCount);
        // Each assignment pairs a parameter with the field of the same name. Most parameters share
        // the TextView type, so swapping two of them would still compile and would bind the wrong
        // view.
        this.address = address;
        this.cancel = cancel;
        this.docClick = docClick;
        this.download = download;
        this.expand = expand;
        this.fileLayout = fileLayout;
        this.gridview = gridview;
        this.leave = leave;
        this.leaveImg = leaveImg;
        this.leaveText = leaveText;
        this.metAgenda = metAgenda;
        this.metDemand = metDemand;
        this.noLeave = noLeave;
        this.qrImgLayout = qrImgLayout;
        this.qrcode = qrcode;
        this.qrlayout = qrlayout;
        this.qrsubtitle = qrsubtitle;
        this.qrtitle = qrtitle;
        this.saveQr = saveQr;
        this.selectFile = selectFile;
        this.subEtime = subEtime;
        this.subStime = subStime;
        this.subTitle = subTitle;
        this.subType4Area = subType4Area;
        this.subType4Aread = subType4Aread;
        this.subType4Ins = subType4Ins;
        this.subType4Introduction = subType4Introduction;
        this.subType4Sn = subType4Sn;
        this.sure = sure;
        this.typeLayout1 = typeLayout1;
        this.typeLayout3 = typeLayout3;
        this.typeLayout4 = typeLayout4;
        this.typeinfo = typeinfo;
        this.viewPager = viewPager;
    }

    /**
     * Uses DataBindingUtil's default component, which is null unless one has been set.
     */
    @NonNull
    public static MettingTodayViewpagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MettingTodayViewpagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // root is used for layout params, and the inflated view is added to it only when
        // attachToRoot is true.
        return DataBindingUtil.<MettingTodayViewpagerBinding>inflate(inflater, R.layout.metting_today_viewpager, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static MettingTodayViewpagerBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root element's layout params are not resolved against
        // any container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MettingTodayViewpagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Passes a null parent and false, so the result is never attached.
        return DataBindingUtil.<MettingTodayViewpagerBinding>inflate(inflater, R.layout.metting_today_viewpager, null, false, bindingComponent);
    }
    public static MettingTodayViewpagerBinding bind(@NonNull View view) {
        // Delegates with the default component, as the inflate overloads do.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static MettingTodayViewpagerBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The view must be the root of metting_today_viewpager; the result is cast to this type.
        return (MettingTodayViewpagerBinding)bind(bindingComponent, view, R.layout.metting_today_viewpager);
    }
}
