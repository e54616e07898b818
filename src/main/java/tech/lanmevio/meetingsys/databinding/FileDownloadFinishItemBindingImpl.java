/*
 * Fills FileDownloadFinishItemBinding from an inflated file_download_finish_item tree.
 * sViewsWithIds maps the seven ids to slots 1 to 7, and mapBindings fills an eight-slot array
 * whose slot 0 is read as the EasySwipeMenuLayout root. The constructor then tags the root and
 * requests one pass. The dirty flag mask is the only state changed afterwards, and it is accessed
 * under the instance lock.
 */
package tech.lanmevio.meetingsys.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class FileDownloadFinishItemBindingImpl extends FileDownloadFinishItemBinding  {

    /**
     * No included layouts, so the include table is null.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(tech.lanmevio.meetingsys.R.id.right, 1);
        sViewsWithIds.put(tech.lanmevio.meetingsys.R.id.content, 2);
        sViewsWithIds.put(tech.lanmevio.meetingsys.R.id.pic, 3);
        sViewsWithIds.put(tech.lanmevio.meetingsys.R.id.center, 4);
        sViewsWithIds.put(tech.lanmevio.meetingsys.R.id.title, 5);
        sViewsWithIds.put(tech.lanmevio.meetingsys.R.id.size, 6);
        sViewsWithIds.put(tech.lanmevio.meetingsys.R.id.download_count, 7);
    }
    /**
     * Root of the item, read from slot 0 as an EasySwipeMenuLayout.
     */
    @NonNull
    private final tech.lanmevio.meetingsys.view.EasySwipeMenuLayout rootLayout;

    /**
     * The 8 is one more than the highest slot in sViewsWithIds, leaving slot 0 for the root.
     */
    public FileDownloadFinishItemBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    /**
     * For example, R.id.right maps to slot 1, so bindings[1] is cast to LinearLayout and passed
     * fifth, as right. A different view type in the layout throws ClassCastException here.
     */
    private FileDownloadFinishItemBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            );
        this.rootLayout = (tech.lanmevio.meetingsys.view.EasySwipeMenuLayout) bindings[0];
        // Clears the root's tag once mapping is done; setRootTag then stores this binding on the
        // root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Narrows the all-bits initial mask to bit 0 and schedules the first pass.
        invalidateAll();
    }

    /**
     * The lock keeps the 64-bit write from being seen half done by hasPendingBindings or
     * executeBindings.
     */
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
     * Reports any variableId as set, for any value, without storing it.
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

    /**
     * Zeroes the mask under the lock, so hasPendingBindings returns false until the next
     * invalidateAll; no view is changed.
     */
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
