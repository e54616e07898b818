/*
 * Exposes the message_layout's SlidingTabLayout and ViewPager as typed fields and provides static
 * ways to get a bound instance. The inflate overloads all funnel into DataBindingUtil.inflate and
 * the bind overloads into ViewDataBinding.bind, each keyed by message_layout. The library then
 * builds the concrete subclass that fills the fields through the protected constructor. Missing
 * component arguments fall back to DataBindingUtil.getDefaultComponent().
 */
package tech.lanmevio.meetingsys.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.flyco.tablayout.SlidingTabLayout;

import tech.lanmevio.meetingsys.R;

public abstract class MessageLayoutBinding extends ViewDataBinding {
  @NonNull
  public final SlidingTabLayout topTab;

  @NonNull
  public final ViewPager viewpager;

  protected MessageLayoutBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, SlidingTabLayout topTab, ViewPager viewpager) {
    // _localFieldCount tells the superclass how many observed fields to track;
    // MessageLayoutBindingImpl passes 0 because the layout observes none.
    super(_bindingComponent, _root, _localFieldCount);
    this.topTab = topTab;
    this.viewpager = viewpager;
  }

  @NonNull
  public static MessageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives LayoutInflater from its caller and binds the views
   * to variables.
   */
  @NonNull
  public static MessageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
      // root supplies the parent for layout parameters; with attachToRoot false the views are
      // inflated but left for the caller to add.
      return DataBindingUtil.<MessageLayoutBinding>inflate(inflater, tech.lanmevio.meetingsys.R.layout.message_layout, root, attachToRoot, bindingComponent);
   }

  @NonNull
  public static MessageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives LayoutInflater from its caller and binds the views
   * to variables.
   */
  @NonNull
  public static MessageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
      return DataBindingUtil.<MessageLayoutBinding>inflate(inflater, tech.lanmevio.meetingsys.R.layout.message_layout, null, false, bindingComponent);
   }

  public static MessageLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static MessageLayoutBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The layout id selects which binding class the library builds for view, hence the cast from
    // ViewDataBinding.
    return (MessageLayoutBinding)bind(bindingComponent, view, R.layout.message_layout);
  }
}
