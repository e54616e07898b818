/*
 * Exposes the views of activity_head_cards: a CardView, a RelativeLayout, the face ImageView and
 * the headDate, mainTitle, nick and state TextViews. The inflate overloads differ only in which of
 * the parent, the attach flag and the binding component the caller supplies. Missing values become
 * a null parent, false and DataBindingUtil.getDefaultComponent(), and every inflate path calls
 * DataBindingUtil.inflate with R.layout.activity_head_cards. The bind overloads instead wrap a
 * view that already exists, casting the result of the inherited bind helper.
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

public abstract class ActivityHeadCardsBinding extends ViewDataBinding {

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

    /**
     * Takes the seven views in alphabetical field order, and a subclass must pass them in that
     * order. Four of them share the TextView type, so a swap would still compile.
     */
    protected ActivityHeadCardsBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
            , CardView cardView, ImageView face, TextView headDate, RelativeLayout layout
            , TextView mainTitle, TextView nick, TextView state) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.face = face;
        this.headDate = headDate;
        this.layout = layout;
        this.mainTitle = mainTitle;
        this.nick = nick;
        this.state = state;
    }

    @NonNull
    public static ActivityHeadCardsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityHeadCardsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityHeadCardsBinding>inflate(inflater, R.layout.activity_head_cards, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityHeadCardsBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflate(inflater, null, false) with the default component: the card is
        // detached and the caller attaches it.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityHeadCardsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityHeadCardsBinding>inflate(inflater, R.layout.activity_head_cards, null, false, bindingComponent);
    }
    public static ActivityHeadCardsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityHeadCardsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The cast expects the helper to return a binding for this layout, so the view should come
        // from activity_head_cards.
        return (ActivityHeadCardsBinding)bind(bindingComponent, view, R.layout.activity_head_cards);
    }
}
