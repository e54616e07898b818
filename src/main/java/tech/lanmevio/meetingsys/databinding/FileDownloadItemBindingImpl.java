/*
 * Concrete binding for the file download item layout. mapBindings walks the RelativeLayout root
 * and fills a 9-slot array using the id table, and the private constructor passes those slots to
 * FileDownloadItemBinding. No variables or expressions are bound, so invalidateAll only sets one
 * dirty bit and requests a rebind. executeBindings then clears the flags without touching any
 * view, and the flags are guarded by the instance lock.
 */
package tech.lanmevio.meetingsys.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import tech.lanmevio.meetingsys.R;

public class FileDownloadItemBindingImpl extends FileDownloadItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root; the 8 ids take slots 1 to 8.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.pic, 1);
        sViewsWithIds.put(R.id.download, 2);
        sViewsWithIds.put(R.id.center, 3);
        sViewsWithIds.put(R.id.title, 4);
        sViewsWithIds.put(R.id.time, 5);
        sViewsWithIds.put(R.id.base, 6);
        sViewsWithIds.put(R.id.size, 7);
        sViewsWithIds.put(R.id.download_count, 8);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FileDownloadItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the root slot plus the eight ids in slots 1 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    /**
     * Example: the first argument is the RelativeLayout in slot 6, R.id.base, and the StateButton
     * comes from slot 2, R.id.download.
     */
    private FileDownloadItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the alphabetical parameters of the superclass, not the slots.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[3]
            , (tech.lanmevio.meetingsys.view.StateButton) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // The tag is cleared before setRootTag records this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Overwrites the all-ones starting flags with 0x1 so one rebind is pending after
        // construction.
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

    /**
     * Any id is reported as set and the value is dropped, as nothing can be bound.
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
