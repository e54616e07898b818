/*
 * Holds typed references to the me_file_manage layout's DropDownView and RecyclerView and offers
 * static factories for a bound instance. Every inflate overload reaches DataBindingUtil.inflate
 * with that layout id, and every bind overload reaches ViewDataBinding.bind with the same id. The
 * library then creates the concrete subclass, which passes the found views into the protected
 * constructor. Overloads that take no component use the default one.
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

import tech.lanmevio.meetingsys.R;
import tech.lanmevio.meetingsys.view.DropDownView;

public abstract class MeFileManageBinding extends ViewDataBinding {
  @NonNull
  public final DropDownView dropView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The views come from the already inflated tree and are kept in final fields, so they stay fixed
   * for the life of the binding.
   */
  protected MeFileManageBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, DropDownView dropView, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dropView = dropView;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static MeFileManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives LayoutInflater from its caller and binds the views
   * to variables.
   */
  @NonNull
  public static MeFileManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
      // With attachToRoot true the new views are added under root, yet the returned binding still
      // points at the me_file_manage views, not at root.
      return DataBindingUtil.<MeFileManageBinding>inflate(inflater, tech.lanmevio.meetingsys.R.layout.me_file_manage, root, attachToRoot, bindingComponent);
   }

  @NonNull
  public static MeFileManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives LayoutInflater from its caller and binds the views
   * to variables.
   */
  @NonNull
  public static MeFileManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
      // No parent is passed, so layout parameters on the layout's root element are not resolved
      // against one; the caller must supply them when adding the view.
      return DataBindingUtil.<MeFileManageBinding>inflate(inflater, tech.lanmevio.meetingsys.R.layout.me_file_manage, null, false, bindingComponent);
   }

  public static MeFileManageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static MeFileManageBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    return (MeFileManageBinding)bind(bindingComponent, view, R.layout.me_file_manage);
  }
}
