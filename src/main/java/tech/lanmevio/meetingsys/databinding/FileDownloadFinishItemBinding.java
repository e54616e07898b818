/*
 * Gives typed access to the seven views with ids in the file_download_finish_item layout, stored
 * in final fields by the protected constructor. Instances come from one of two places: the inflate
 * overloads, which all end in DataBindingUtil.inflate with that layout, or bind, which wraps an
 * existing view tree of the same layout. FileDownloadFinishItemBindingImpl finds the views and
 * supplies them.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

public abstract class FileDownloadFinishItemBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout center;
    @NonNull
    public final RelativeLayout content;
    @NonNull
    public final TextView downloadCount;
    @NonNull
    public final ImageView pic;
    @NonNull
    public final LinearLayout right;
    @NonNull
    public final TextView size;
    @NonNull
    public final TextView title;
  /**
   * Arguments follow the field names in alphabetical order, and a subclass must keep that order.
   * center and content are both RelativeLayout, and size and title are both TextView, so a swap
   * still compiles and only shows as the wrong view behind a field.
   */
  protected FileDownloadFinishItemBinding(DataBindingComponent _bindingComponent, View _root,
        int _localFieldCount, RelativeLayout center, RelativeLayout content, TextView downloadCount,
        ImageView pic, LinearLayout right, TextView size, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.center = center;
    this.content = content;
    this.downloadCount = downloadCount;
    this.pic = pic;
    this.right = right;
    this.size = size;
    this.title = title;
  }
  /**
   * Uses the default component. With a null root the tree comes back detached; with attachToRoot
   * true and a root, the tree is added to that root.
   */
  @NonNull
  public static FileDownloadFinishItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  /**
   * The other inflate overloads end here or in the two-argument form; the type argument fixes the
   * return type without a cast.
   */
  @NonNull
  public static FileDownloadFinishItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<FileDownloadFinishItemBinding>inflate(inflater, tech.lanmevio.meetingsys.R.layout.file_download_finish_item, root, attachToRoot, bindingComponent);
  }
  /**
   * Inflates with no parent and the default component.
   */
  @NonNull
  public static FileDownloadFinishItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  /**
   * Same as the four-argument form with root null and attachToRoot false.
   */
  @NonNull
  public static FileDownloadFinishItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<FileDownloadFinishItemBinding>inflate(inflater, tech.lanmevio.meetingsys.R.layout.file_download_finish_item, null, false, bindingComponent);
  }
  /**
   * Wraps an already inflated view of this layout using the default component.
   */
  public static FileDownloadFinishItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  /**
   * Passes the file_download_finish_item layout id to ViewDataBinding.bind and casts the result to
   * this type.
   */
  public static FileDownloadFinishItemBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    return (FileDownloadFinishItemBinding)bind(bindingComponent, view, tech.lanmevio.meetingsys.R.layout.file_download_finish_item);
  }
}
