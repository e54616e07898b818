/*
 * Gives typed access to the eight views with ids in the file_download_item layout, stored in final
 * fields by the protected constructor. Callers inflate the layout through one of the inflate
 * overloads, each of which ends in DataBindingUtil.inflate with R.layout.file_download_item, or
 * wrap an existing view tree with bind. A subclass passes the views it finds to the constructor.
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
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import tech.lanmevio.meetingsys.view.StateButton;

/**
 * Cannot be created directly; the factory methods below return a concrete instance from
 * DataBindingUtil.
 */
public abstract class FileDownloadItemBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout base;
    @NonNull
    public final RelativeLayout center;
    @NonNull
    public final StateButton download;
    @NonNull
    public final TextView downloadCount;
    @NonNull
    public final ImageView pic;
    @NonNull
    public final TextView size;
    @NonNull
    public final TextView time;
    @NonNull
    public final TextView title;
  /**
   * Parameters follow the field names in alphabetical order. base and center are both
   * RelativeLayout, and size, time and title are all TextView, so a subclass that swaps them still
   * compiles but fills the fields with the wrong views.
   */
  protected FileDownloadItemBinding(DataBindingComponent _bindingComponent, View _root,
        int _localFieldCount, RelativeLayout base, RelativeLayout center, StateButton download,
        TextView downloadCount, ImageView pic, TextView size, TextView time, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.base = base;
    this.center = center;
    this.download = download;
    this.downloadCount = downloadCount;
    this.pic = pic;
    this.size = size;
    this.time = time;
    this.title = title;
  }
  /**
   * Uses the default component. A null root returns a detached tree; attachToRoot true with a root
   * adds the tree to it.
   */
  @NonNull
  public static FileDownloadItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  /**
   * The inflate overloads end here or in the two-argument form.
   */
  @NonNull
  public static FileDownloadItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<FileDownloadItemBinding>inflate(inflater, tech.lanmevio.meetingsys.R.layout.file_download_item, root, attachToRoot, bindingComponent);
  }
  /**
   * No parent, so the returned root gets no layout parameters from a parent.
   */
  @NonNull
  public static FileDownloadItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static FileDownloadItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<FileDownloadItemBinding>inflate(inflater, tech.lanmevio.meetingsys.R.layout.file_download_item, null, false, bindingComponent);
  }
  /**
   * Wraps an already inflated view of this layout with the default component.
   */
  public static FileDownloadItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  /**
   * Casts the result of ViewDataBinding.bind for the file_download_item layout id to this type.
   */
  public static FileDownloadItemBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    return (FileDownloadItemBinding)bind(bindingComponent, view, tech.lanmevio.meetingsys.R.layout.file_download_item);
  }
}
