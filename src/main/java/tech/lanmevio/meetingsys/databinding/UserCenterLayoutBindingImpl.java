/*
 * Binds the user center layout: a static table gives each view with an id a slot, the public
 * constructor has mapBindings fill a 20-slot array from the inflated tree, and the private
 * constructor passes those views to the superclass in its parameter order. The only state is
 * mDirtyFlags, guarded by the instance lock. invalidateAll marks it and asks for a rebind,
 * executeBindings takes and clears it, and hasPendingBindings reports whether it is non-zero. The
 * binding holds no variables or observed fields, so a rebind only resets the flag.
 */
package tech.lanmevio.meetingsys.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import tech.lanmevio.meetingsys.R;

public class UserCenterLayoutBindingImpl extends UserCenterLayoutBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps resource id to slot index; slot 0 is kept for the root ScrollView, so the 19 ids
        // fill slots 1 to 19.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.head_layout, 1);
        sViewsWithIds.put(R.id.head, 2);
        sViewsWithIds.put(R.id.type, 3);
        sViewsWithIds.put(R.id.name, 4);
        sViewsWithIds.put(R.id.dpname, 5);
        sViewsWithIds.put(R.id.cpname, 6);
        sViewsWithIds.put(R.id.left, 7);
        sViewsWithIds.put(R.id.date, 8);
        sViewsWithIds.put(R.id.right, 9);
        sViewsWithIds.put(R.id.text_1, 10);
        sViewsWithIds.put(R.id.text_2, 11);
        sViewsWithIds.put(R.id.text_3, 12);
        sViewsWithIds.put(R.id.text_4, 13);
        sViewsWithIds.put(R.id.text_5, 14);
        sViewsWithIds.put(R.id.text_6, 15);
        sViewsWithIds.put(R.id.order, 16);
        sViewsWithIds.put(R.id.file_man, 17);
        sViewsWithIds.put(R.id.modfy_pwd, 18);
        sViewsWithIds.put(R.id.login_out, 19);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public UserCenterLayoutBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 20 covers slot 0 for the root plus slots 1 to 19 from sViewsWithIds, so it
        // must exceed the largest slot index; a smaller count would leave login_out, slot 19, out
        // of range.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private UserCenterLayoutBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass constructor's parameter order, not slot order. For
        // example, bindings[6], the cpname TextView, goes first, and bindings[3], the type
        // ImageView, goes last. Each cast fails with ClassCastException if the view with that id
        // has another type. The 0 is the number of observed local fields.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.widget.RelativeLayout) bindings[18]
            , (android.widget.TextView) bindings[4]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.ImageView) bindings[3]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // Clears the tag on the root ScrollView and then tags root with this binding, so a later
        // lookup of the binding from the view finds it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The field initializer has already set mDirtyFlags to all ones; this call narrows it to
        // 0x1 and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Writes to mDirtyFlags go under the instance lock so that a rebind running on another
        // thread reads a whole value.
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
        // Copies the dirty bits and resets them to 0 in one locked step, so hasPendingBindings
        // returns false until the next invalidateAll.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
