/*
 * Concrete binding for the add-activity form. A static table gives each view id a slot, the public
 * constructor has mapBindings walk the inflated tree and fill a 19-slot array, and the private
 * constructor hands those slots to the superclass fields. The layout declares no variables or
 * expressions, so the update cycle is empty: invalidateAll sets the one dirty bit and requests a
 * rebind, and executeBindings only clears it. The dirty flags are the only mutable state and are
 * read and written under the instance lock.
 */
package tech.lanmevio.meetingsys.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import tech.lanmevio.meetingsys.R;

public class AddActivityLayoutBindingImpl extends AddActivityLayoutBinding {

    /**
     * Null, so no included layouts are listed and every slot holds a plain view.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root; the 18 ids take slots 1 to 18.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scrollView, 1);
        sViewsWithIds.put(R.id.bg, 2);
        sViewsWithIds.put(R.id.metting_type, 3);
        sViewsWithIds.put(R.id.stime, 4);
        sViewsWithIds.put(R.id.etime, 5);
        sViewsWithIds.put(R.id.metting_address, 6);
        sViewsWithIds.put(R.id.ac_title, 7);
        sViewsWithIds.put(R.id.enter_num, 8);
        sViewsWithIds.put(R.id.invite_num, 9);
        sViewsWithIds.put(R.id.ac_money, 10);
        sViewsWithIds.put(R.id.metting_create, 11);
        sViewsWithIds.put(R.id.metting_joins, 12);
        sViewsWithIds.put(R.id.ac_agenda, 13);
        sViewsWithIds.put(R.id.ac_request, 14);
        sViewsWithIds.put(R.id.meeting_file, 15);
        sViewsWithIds.put(R.id.pic_file, 16);
        sViewsWithIds.put(R.id.top_view, 17);
        sViewsWithIds.put(R.id.title_bar, 18);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    /**
     * The size 19 is the highest slot, 18, plus one for the root at slot 0.
     */
    public AddActivityLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    /**
     * Example: acAgenda comes first in the superclass list and is filled from slot 13, where
     * R.id.ac_agenda was put.
     */
    private AddActivityLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the alphabetical parameters of the superclass, not the slots.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[13]
            , (android.widget.EditText) bindings[10]
            , (android.widget.EditText) bindings[14]
            , (android.widget.EditText) bindings[7]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.EditText) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.EditText) bindings[9]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[16]
            , (android.support.v4.widget.NestedScrollView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (tech.lanmevio.meetingsys.view.TitleBar) bindings[18]
            , (android.view.View) bindings[17]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // The root's tag is cleared before setRootTag stores this binding on the root, so that
        // view maps back to this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x1 and schedules the first run of
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag this layout has; requestRebind runs after the lock is
                // released.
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

    /**
     * Returns true for any id; the value is not stored.
     */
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
