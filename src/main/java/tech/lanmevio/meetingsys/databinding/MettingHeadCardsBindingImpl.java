/*
 * Binds metting_head_cards by locating its root LinearLayout and eight identified views in one
 * walk and handing them to MettingHeadCardsBinding. The layout carries no variables or observed
 * fields, so the lifecycle methods only manage a dirty flag. The constructor sets that flag,
 * executeBindings clears it and hasPendingBindings reads it.
 */
package tech.lanmevio.meetingsys.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import tech.lanmevio.meetingsys.R;

public class MettingHeadCardsBindingImpl extends MettingHeadCardsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Id-to-slot table for mapBindings; slots run 1 to 8 because slot 0 holds the root, which
        // gives the array size 9 below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cardView, 1);
        sViewsWithIds.put(R.id.top_content, 2);
        sViewsWithIds.put(R.id.layout, 3);
        sViewsWithIds.put(R.id.face, 4);
        sViewsWithIds.put(R.id.nick, 5);
        sViewsWithIds.put(R.id.state, 6);
        sViewsWithIds.put(R.id.main_title, 7);
        sViewsWithIds.put(R.id.head_date, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public MettingHeadCardsBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private MettingHeadCardsBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast takes the slot its id was given above, listed in alphabetical field order:
        // cardView 1, face 4, headDate 8, layout 3, mainTitle 7, nick 5, state 6, topContent 2.
        // Renumbering the table requires the same change here.
        super(bindingComponent, root, 0
            , (android.support.v7.widget.CardView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.RelativeLayout) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the root's tag and then calling setRootTag lets the root view carry this
        // binding for later lookups.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
