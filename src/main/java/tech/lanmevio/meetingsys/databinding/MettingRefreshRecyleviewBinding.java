/*
 * Holds typed references to four views of metting_refresh_recyleview (a LinearLayout, a TextView,
 * a RecyclerView and a SmartRefreshLayout) and provides static factories for a bound instance.
 * Inflate calls end in DataBindingUtil.inflate and bind calls in ViewDataBinding.bind, both keyed
 * by this layout id. A concrete subclass built by the library then passes the found views to the
 * protected constructor.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import tech.lanmevio.meetingsys.R;

public abstract class MettingRefreshRecyleviewBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout addMetting;

  @NonNull
  public final TextView addText;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  protected MettingRefreshRecyleviewBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, LinearLayout addMetting, TextView addText, RecyclerView recyclerView,
      SmartRefreshLayout refreshLayout) {
    // _localFieldCount is the number of observed fields the superclass must track for change
    // listeners.
    super(_bindingComponent, _root, _localFieldCount);
    this.addMetting = addMetting;
    this.addText = addText;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @NonNull
  public static MettingRefreshRecyleviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplying DataBindingUtil.getDefaultComponent() keeps any default component registered with
    // DataBindingUtil in effect.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives LayoutInflater from its caller and binds the views
   * to variables.
   */
  @NonNull
  public static MettingRefreshRecyleviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
      // root gives the parent for layout parameters; with attachToRoot false the views are
      // returned unattached for the caller to add.
      return DataBindingUtil.<MettingRefreshRecyleviewBinding>inflate(inflater, tech.lanmevio.meetingsys.R.layout.metting_refresh_recyleview, root, attachToRoot, bindingComponent);
   }

  @NonNull
  public static MettingRefreshRecyleviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives LayoutInflater from its caller and binds the views
   * to variables.
   */
  @NonNull
  public static MettingRefreshRecyleviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
      // Without a parent the root element's layout parameters are not resolved, so the caller
      // supplies them when adding the view.
      return DataBindingUtil.<MettingRefreshRecyleviewBinding>inflate(inflater, tech.lanmevio.meetingsys.R.layout.metting_refresh_recyleview, null, false, bindingComponent);
   }

  public static MettingRefreshRecyleviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static MettingRefreshRecyleviewBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The layout id tells the library which binding class to build, hence the narrowing cast.
    return (MettingRefreshRecyleviewBinding)bind(bindingComponent, view, R.layout.metting_refresh_recyleview);
  }
}
