/*
 * Resolves the nineteen views of activity_today_viewpager in one pass over the inflated tree,
 * casts each to its declared type and hands them to the abstract binding's constructor. The root
 * LinearLayout is kept privately, its tag cleared and then set to this binding. The layout binds
 * no data, so its rebind cycle holds a single dirty bit that the constructor sets and
 * executeBindings clears without touching a view.
 */
package tech.lanmevio.meetingsys.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import tech.lanmevio.meetingsys.R;

public class ActivityTodayViewpagerBindingImpl extends ActivityTodayViewpagerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root; the 19 ids take slots 1 to 19.
        sViewsWithIds = new SparseIntArray();
        // Slot numbers follow these put calls, view_pager first, and are the indices the
        // constructor reads below.
        sViewsWithIds.put(R.id.view_pager, 1);
        sViewsWithIds.put(R.id.expand, 2);
        sViewsWithIds.put(R.id.address, 3);
        sViewsWithIds.put(R.id.enter_num, 4);
        sViewsWithIds.put(R.id.invite_num, 5);
        sViewsWithIds.put(R.id.money, 6);
        sViewsWithIds.put(R.id.gridview, 7);
        sViewsWithIds.put(R.id.met_agenda, 8);
        sViewsWithIds.put(R.id.met_demand, 9);
        sViewsWithIds.put(R.id.doc_click, 10);
        sViewsWithIds.put(R.id.qr_img_layout, 11);
        sViewsWithIds.put(R.id.qrcode, 12);
        sViewsWithIds.put(R.id.qrtitle, 13);
        sViewsWithIds.put(R.id.qrsubtitle, 14);
        sViewsWithIds.put(R.id.save_qr, 15);
        sViewsWithIds.put(R.id.create_layout, 16);
        sViewsWithIds.put(R.id.cancel, 17);
        sViewsWithIds.put(R.id.eidt_metting, 18);
        sViewsWithIds.put(R.id.sure, 19);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityTodayViewpagerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 slots: slot 0 for the root and one per id; mapBindings puts each view into the slot
        // its id maps to.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    /**
     * So address (slot 3) is the first argument and viewPager (slot 1) the last; a wrong index
     * still compiles whenever both views are TextViews, as with slots 13 and 14 for qrtitle and
     * qrsubtitle.
     */
    private ActivityTodayViewpagerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the alphabetical parameters of the superclass, not the slots.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (tech.lanmevio.meetingsys.view.StateButton) bindings[17]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.TextView) bindings[10]
            , (tech.lanmevio.meetingsys.view.StateButton) bindings[18]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[2]
            , (android.support.v7.widget.RecyclerView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[19]
            , (android.support.v4.view.ViewPager) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // invalidateAll replaces the all-ones start value with bit 0 and schedules the first
        // executeBindings.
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
        // Returns true for any id and stores nothing, as the layout declares no variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so no change notification can mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and cleared under the lock so a concurrent invalidateAll is seen
            // on the next pass; nothing is applied afterwards.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
