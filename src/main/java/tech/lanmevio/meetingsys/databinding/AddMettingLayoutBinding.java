/*
 * Gives typed access to the views of the add_metting_layout resource, with one public final field
 * per view that has an id. The protected constructor fills these fields once. Callers get an
 * instance in one of two ways: one of the four static inflate overloads, each of which ends in
 * DataBindingUtil.inflate with R.layout.add_metting_layout, or bind, which wraps a view tree that
 * already exists. AddMettingLayoutBindingImpl finds each view and passes it to the constructor;
 * apart from the inherited ViewDataBinding state, this class holds nothing else.
 */
package tech.lanmevio.meetingsys.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.SwitchCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import tech.lanmevio.meetingsys.view.TitleBar;

/**
 * Cannot be created directly; the factory methods below return a concrete instance obtained
 * through DataBindingUtil.
 */
public abstract class AddMettingLayoutBinding extends ViewDataBinding {
    @NonNull
    public final TextView adressText;
    @NonNull
    public final TextView createText;
    @NonNull
    public final ImageView disTitle;
    @NonNull
    public final TextView etime;
    @NonNull
    public final ImageView head;
    @NonNull
    public final TextView meetingFile;
    @NonNull
    public final ImageView menu;
    @NonNull
    public final TextView mettingAddress;
    @NonNull
    public final EditText mettingAgenda;
    @NonNull
    public final EditText mettingContentCuston;
    @NonNull
    public final TextView mettingCreate;
    @NonNull
    public final TextView mettingJoins;
    @NonNull
    public final EditText mettingRequest;
    @NonNull
    public final EditText mettingTitle;
    @NonNull
    public final TextView mettingType;
    @NonNull
    public final TextView roomDetail;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final TextView stime;
    @NonNull
    public final SwitchCompat switchBtn;
    @NonNull
    public final TextView text10;
    @NonNull
    public final TextView text11;
    @NonNull
    public final TextView text12;
    @NonNull
    public final TextView text13;
    @NonNull
    public final TextView text14;
    @NonNull
    public final TextView text15;
    @NonNull
    public final TextView text16;
    @NonNull
    public final TextView text17;
    @NonNull
    public final TextView text18;
    @NonNull
    public final TextView text19;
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
    public final TextView text7;
    @NonNull
    public final TextView text8;
    @NonNull
    public final TextView text9;
    @NonNull
    public final TextView time;
    @NonNull
    public final TitleBar titleBar;
    @NonNull
    public final View topView;
    @NonNull
    public final TextView type;
    @NonNull
    public final EditText type3Cater;
    @NonNull
    public final TextView type3Insurance;
    @NonNull
    public final TextView type3IsMoney;
    @NonNull
    public final EditText type3Name;
    @NonNull
    public final TextView type3Number;
    @NonNull
    public final EditText type3Phone;
    @NonNull
    public final EditText type4Area;
    @NonNull
    public final EditText type4Aread;
    @NonNull
    public final EditText type4InSn;
    @NonNull
    public final EditText type4Introduction;
    @NonNull
    public final EditText type4Name;
    @NonNull
    public final EditText type4Sn;
    @NonNull
    public final LinearLayout typeLayout1;
    @NonNull
    public final LinearLayout typeLayout3;
    @NonNull
    public final LinearLayout typeLayout4;
  /**
   * Parameters follow the field names in string order, not numeric order, so text10 through text19
   * come before text2 and text9 is the last text field. A subclass must pass each view at exactly
   * its position: the arguments are mostly TextView and EditText, so two swapped neighbours still
   * compile and only show up as the wrong view behind a field.
   */
  protected AddMettingLayoutBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
        TextView adressText, TextView createText, ImageView disTitle, TextView etime, ImageView head,
        TextView meetingFile, ImageView menu, TextView mettingAddress, EditText mettingAgenda,
        EditText mettingContentCuston, TextView mettingCreate, TextView mettingJoins, EditText mettingRequest,
        EditText mettingTitle, TextView mettingType, TextView roomDetail, NestedScrollView scrollView,
        TextView stime, SwitchCompat switchBtn, TextView text10, TextView text11, TextView text12,
        TextView text13, TextView text14, TextView text15, TextView text16, TextView text17,
        TextView text18, TextView text19, TextView text2, TextView text3, TextView text4,
        TextView text5, TextView text6, TextView text7, TextView text8, TextView text9, TextView time,
        TitleBar titleBar, View topView, TextView type, EditText type3Cater, TextView type3Insurance,
        TextView type3IsMoney, EditText type3Name, TextView type3Number, EditText type3Phone,
        EditText type4Area, EditText type4Aread, EditText type4InSn, EditText type4Introduction,
        EditText type4Name, EditText type4Sn, LinearLayout typeLayout1, LinearLayout typeLayout3,
        LinearLayout typeLayout4) {
    // Hands the binding component, the root view and the number of observable local fields to
    // ViewDataBinding; AddMettingLayoutBindingImpl passes 0 for that count.
    super(_bindingComponent, _root, _localFieldCount);
    // Every argument is copied into its field unchanged, with no null or type check.
    this.adressText = adressText;
    this.createText = createText;
    this.disTitle = disTitle;
    this.etime = etime;
    this.head = head;
    this.meetingFile = meetingFile;
    this.menu = menu;
    this.mettingAddress = mettingAddress;
    this.mettingAgenda = mettingAgenda;
    this.mettingContentCuston = mettingContentCuston;
    this.mettingCreate = mettingCreate;
    this.mettingJoins = mettingJoins;
    this.mettingRequest = mettingRequest;
    this.mettingTitle = mettingTitle;
    this.mettingType = mettingType;
    this.roomDetail = roomDetail;
    this.scrollView = scrollView;
    this.stime = stime;
    this.switchBtn = switchBtn;
    this.text10 = text10;
    this.text11 = text11;
    this.text12 = text12;
    this.text13 = text13;
    this.text14 = text14;
    this.text15 = text15;
    this.text16 = text16;
    this.text17 = text17;
    this.text18 = text18;
    this.text19 = text19;
    this.text2 = text2;
    this.text3 = text3;
    this.text4 = text4;
    this.text5 = text5;
    this.text6 = text6;
    this.text7 = text7;
    this.text8 = text8;
    this.text9 = text9;
    this.time = time;
    this.titleBar = titleBar;
    this.topView = topView;
    this.type = type;
    this.type3Cater = type3Cater;
    this.type3Insurance = type3Insurance;
    this.type3IsMoney = type3IsMoney;
    this.type3Name = type3Name;
    this.type3Number = type3Number;
    this.type3Phone = type3Phone;
    this.type4Area = type4Area;
    this.type4Aread = type4Aread;
    this.type4InSn = type4InSn;
    this.type4Introduction = type4Introduction;
    this.type4Name = type4Name;
    this.type4Sn = type4Sn;
    this.typeLayout1 = typeLayout1;
    this.typeLayout3 = typeLayout3;
    this.typeLayout4 = typeLayout4;
  }
  /**
   * Uses the default DataBindingComponent. With attachToRoot true and a non-null root, the
   * inflated tree is added to root; otherwise root, if given, only supplies layout parameters.
   */
  @NonNull
  public static AddMettingLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  /**
   * The other inflate overloads end here or in the two-argument form. The explicit type argument
   * makes DataBindingUtil.inflate return this type without a cast.
   */
  @NonNull
  public static AddMettingLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<AddMettingLayoutBinding>inflate(inflater, tech.lanmevio.meetingsys.R.layout.add_metting_layout, root, attachToRoot, bindingComponent);
  }
  /**
   * Inflates with no parent, so the returned tree is detached and its root gets no layout
   * parameters from a parent.
   */
  @NonNull
  public static AddMettingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  /**
   * Same as the four-argument form with root null and attachToRoot false.
   */
  @NonNull
  public static AddMettingLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<AddMettingLayoutBinding>inflate(inflater, tech.lanmevio.meetingsys.R.layout.add_metting_layout, null, false, bindingComponent);
  }
  /**
   * Wraps a view already inflated from add_metting_layout instead of inflating a new tree, using
   * the default component.
   */
  public static AddMettingLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  /**
   * Passes this class's own layout id to ViewDataBinding.bind and casts the result; the cast
   * relies on that id naming add_metting_layout.
   */
  public static AddMettingLayoutBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    return (AddMettingLayoutBinding)bind(bindingComponent, view, tech.lanmevio.meetingsys.R.layout.add_metting_layout);
  }

}
