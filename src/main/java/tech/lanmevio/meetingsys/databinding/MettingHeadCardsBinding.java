/*
 * Gives typed access to eight views of the metting_head_cards layout, among them a CardView, an
 * ImageView, two RelativeLayouts and four TextViews, plus static factories for a bound instance.
 * Inflate overloads lead to DataBindingUtil.inflate and bind overloads to ViewDataBinding.bind,
 * both with the metting_head_cards id. The subclass the library builds then sets every field once
 * through the protected constructor.
 */
package tech.lanmevio.meetingsys.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import tech.lanmevio.meetingsys.R;

public abstract class MettingHeadCardsBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView face;

  @NonNull
  public final TextView headDate;

  @NonNull
  public final RelativeLayout layout;

  @NonNull
  public final TextView mainTitle;

  @NonNull
  public final TextView nick;

  @NonNull
  public final TextView state;

  @NonNull
  public final RelativeLayout topContent;

  /**
   * Parameters follow alphabetical field order, so each view must go in its own position. Four of
   * them are TextViews, so swapping two would still compile but bind the wrong view.
   */
  protected MettingHeadCardsBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, CardView cardView, ImageView face, TextView headDate,
      RelativeLayout layout, TextView mainTitle, TextView nick, TextView state,
      RelativeLayout topContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.face = face;
    this.headDate = headDate;
    this.layout = layout;
    this.mainTitle = mainTitle;
    this.nick = nick;
    this.state = state;
    this.topContent = topContent;
  }

  @NonNull
  public static MettingHeadCardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The three-argument form fills in DataBindingUtil.getDefaultComponent(), so a registered
    // default component still applies.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives LayoutInflater from its caller and binds the views
   * to variables.
   */
  @NonNull
  public static MettingHeadCardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
      return DataBindingUtil.<MettingHeadCardsBinding>inflate(inflater, tech.lanmevio.meetingsys.R.layout.metting_head_cards, root, attachToRoot, bindingComponent);
   }

  @NonNull
  public static MettingHeadCardsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives LayoutInflater from its caller and binds the views
   * to variables.
   */
  @NonNull
  public static MettingHeadCardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
      // Inflates with no parent, so the layout's root parameters are not resolved; the caller sets
      // them when the view is added later.
      return DataBindingUtil.<MettingHeadCardsBinding>inflate(inflater, tech.lanmevio.meetingsys.R.layout.metting_head_cards, null, false, bindingComponent);
   }

  public static MettingHeadCardsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static MettingHeadCardsBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The library chooses the binding class from the given layout id; the cast narrows its
    // ViewDataBinding result.
    return (MettingHeadCardsBinding)bind(bindingComponent, view, R.layout.metting_head_cards);
  }
}
