/*
 * Exposes ten views of metting_people_layout as typed fields and offers static factories for a
 * bound instance. They include two SearchEditText inputs, two RecyclerViews, a SmartRefreshLayout,
 * a CheckBox and two LinearLayouts. Every inflate path ends in DataBindingUtil.inflate and every
 * bind path in ViewDataBinding.bind with the layout's id. The library then builds the subclass,
 * which fills all fields once through the protected constructor.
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
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import tech.lanmevio.meetingsys.R;
import tech.lanmevio.meetingsys.view.SearchEditText;

public abstract class MettingPeopleLayoutBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox check;

  @NonNull
  public final LinearLayout checkLayout;

  @NonNull
  public final RecyclerView gridview;

  @NonNull
  public final TextView joinText;

  @NonNull
  public final View line;

  /**
   * query and query2 share a type, so only the id each one is found by tells them apart.
   */
  @NonNull
  public final SearchEditText query;

  @NonNull
  public final SearchEditText query2;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final LinearLayout searchLayout;

  /**
   * Arguments are in alphabetical field order, and several share a type (two RecyclerViews, two
   * SearchEditTexts, two LinearLayouts). A misplaced argument therefore still compiles but binds
   * the wrong view.
   */
  protected MettingPeopleLayoutBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, CheckBox check, LinearLayout checkLayout, RecyclerView gridview,
      TextView joinText, View line, SearchEditText query, SearchEditText query2,
      RecyclerView recyclerView, SmartRefreshLayout refreshLayout, LinearLayout searchLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.check = check;
    this.checkLayout = checkLayout;
    this.gridview = gridview;
    this.joinText = joinText;
    this.line = line;
    this.query = query;
    this.query2 = query2;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.searchLayout = searchLayout;
  }

  @NonNull
  public static MettingPeopleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil.getDefaultComponent() so callers that omit a component still get
    // the registered default.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives LayoutInflater from its caller and binds the views
   * to variables.
   */
  @NonNull
  public static MettingPeopleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
      // When attachToRoot is true the inflated tree is added under root, but the returned binding
      // describes the metting_people_layout views, not root.
      return DataBindingUtil.<MettingPeopleLayoutBinding>inflate(inflater, tech.lanmevio.meetingsys.R.layout.metting_people_layout, root, attachToRoot, bindingComponent);
   }

  @NonNull
  public static MettingPeopleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives LayoutInflater from its caller and binds the views
   * to variables.
   */
  @NonNull
  public static MettingPeopleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
      return DataBindingUtil.<MettingPeopleLayoutBinding>inflate(inflater, tech.lanmevio.meetingsys.R.layout.metting_people_layout, null, false, bindingComponent);
   }

  public static MettingPeopleLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static MettingPeopleLayoutBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The layout id picks the binding class the library creates for view; the cast narrows the
    // ViewDataBinding it returns.
    return (MettingPeopleLayoutBinding)bind(bindingComponent, view, R.layout.metting_people_layout);
  }
}
