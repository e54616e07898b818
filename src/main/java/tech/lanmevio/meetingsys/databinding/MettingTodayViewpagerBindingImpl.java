/*
 * Builds the binding for metting_today_viewpager from an inflated root. mapBindings collects the
 * LinearLayout root and 34 id'd views into a 35-slot array, and the private constructor casts each
 * slot and hands them to MettingTodayViewpagerBinding in that class's parameter order. No
 * variables or expressions are declared, so the only state is mDirtyFlags: invalidateAll sets bit
 * 0 and requests a rebind, hasPendingBindings reports it, and executeBindings clears it without
 * touching any view. setVariable and onFieldChange have nothing to store or observe.
 */
package tech.lanmevio.meetingsys.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import tech.lanmevio.meetingsys.R;

public class MettingTodayViewpagerBindingImpl extends MettingTodayViewpagerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Null means the layout has no included layouts, so mapBindings creates no nested
        // bindings.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The root is slot 0; the ids take slots 1 to 34 in layout order.
        sViewsWithIds.put(R.id.view_pager, 1);
        sViewsWithIds.put(R.id.expand, 2);
        sViewsWithIds.put(R.id.address, 3);
        sViewsWithIds.put(R.id.sub_title, 4);
        sViewsWithIds.put(R.id.sub_stime, 5);
        sViewsWithIds.put(R.id.sub_etime, 6);
        sViewsWithIds.put(R.id.gridview, 7);
        sViewsWithIds.put(R.id.type_layout_1, 8);
        sViewsWithIds.put(R.id.met_agenda, 9);
        sViewsWithIds.put(R.id.met_demand, 10);
        sViewsWithIds.put(R.id.leave, 11);
        sViewsWithIds.put(R.id.leave_text, 12);
        sViewsWithIds.put(R.id.leave_img, 13);
        sViewsWithIds.put(R.id.no_leave, 14);
        sViewsWithIds.put(R.id.qrlayout, 15);
        sViewsWithIds.put(R.id.qr_img_layout, 16);
        sViewsWithIds.put(R.id.qrcode, 17);
        sViewsWithIds.put(R.id.qrtitle, 18);
        sViewsWithIds.put(R.id.qrsubtitle, 19);
        sViewsWithIds.put(R.id.save_qr, 20);
        sViewsWithIds.put(R.id.file_layout, 21);
        sViewsWithIds.put(R.id.doc_click, 22);
        sViewsWithIds.put(R.id.select_file, 23);
        sViewsWithIds.put(R.id.download, 24);
        sViewsWithIds.put(R.id.type_layout_3, 25);
        sViewsWithIds.put(R.id.typeinfo, 26);
        sViewsWithIds.put(R.id.type_layout_4, 27);
        sViewsWithIds.put(R.id.sub_type_4_area, 28);
        sViewsWithIds.put(R.id.sub_type_4_aread, 29);
        sViewsWithIds.put(R.id.sub_type_4_sn, 30);
        sViewsWithIds.put(R.id.sub_type_4_introduction, 31);
        sViewsWithIds.put(R.id.sub_type_4_ins, 32);
        sViewsWithIds.put(R.id.cancel, 33);
        sViewsWithIds.put(R.id.sure, 34);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public MettingTodayViewpagerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 35 is the root slot plus the 34 ids; every slot number in sViewsWithIds must be below
        // it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }
    /**
     * Slot order and parameter order differ. For example, cancel is the second argument but slot
     * 33, leave is the eighth but slot 11, and viewPager is the last but slot 1. A change to the
     * static table must be mirrored in these casts.
     */
    private MettingTodayViewpagerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the alphabetical field order, each cast from its own slot.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[24]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[21]
            , (android.support.v7.widget.RecyclerView) bindings[7]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[34]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.TextView) bindings[26]
            , (android.support.v4.view.ViewPager) bindings[1]
            );
        // Slot 0 is the root itself; it must be a LinearLayout, or this cast throws
        // ClassCastException.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's plain tag now that mapBindings has matched the views.
        this.mboundView0.setTag(null);
        // Attaches this binding to root so it can be retrieved from the view later.
        setRootTag(root);
        // Must come last, after every field is assigned, because it requests a rebind of the
        // finished object.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the all-ones initial value with the single bit this binding uses.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Non-zero means executeBindings has not run since the last invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every id is answered with true and nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0, nothing is observed, so no change ever requires a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Read and clear share one lock with invalidateAll, so a request made during this call
            // is not lost.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
