/*
 * Concrete binding for the meeting detail layout. One mapBindings pass fills an 18-slot array:
 * slot 0 is the root ScrollView and slots 1 to 17 are the views listed in sViewsWithIds. The
 * private constructor casts each slot into the matching superclass field. After tagging the root
 * with this binding it calls invalidateAll, so a first executeBindings pass is scheduled even
 * though the layout binds no expressions.
 */
package tech.lanmevio.meetingsys.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import tech.lanmevio.meetingsys.R;

public class ActivityDetailItemBindingImpl extends ActivityDetailItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // For example, R.id.cancel maps to 16 below, so bindings[16] is passed as the second
        // constructor argument and becomes the cancel field.
        sViewsWithIds.put(R.id.img, 1);
        sViewsWithIds.put(R.id.expand, 2);
        sViewsWithIds.put(R.id.address, 3);
        sViewsWithIds.put(R.id.enter_num, 4);
        sViewsWithIds.put(R.id.invite_num, 5);
        sViewsWithIds.put(R.id.money, 6);
        sViewsWithIds.put(R.id.type_layout_1, 7);
        sViewsWithIds.put(R.id.gridview, 8);
        sViewsWithIds.put(R.id.met_agenda, 9);
        sViewsWithIds.put(R.id.met_demand, 10);
        sViewsWithIds.put(R.id.doc_click, 11);
        sViewsWithIds.put(R.id.qrcode, 12);
        sViewsWithIds.put(R.id.save_qr, 13);
        sViewsWithIds.put(R.id.invite_btn, 14);
        sViewsWithIds.put(R.id.create_layout, 15);
        sViewsWithIds.put(R.id.cancel, 16);
        sViewsWithIds.put(R.id.eidt_metting, 17);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public ActivityDetailItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 18 is slot 0 for the root plus the 17 entries above. A smaller count would leave no
        // room for the highest slot, 17.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ActivityDetailItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass parameter order, not slot order: address comes from
        // slot 3, then cancel from 16, createLayout from 15, and so on.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (tech.lanmevio.meetingsys.view.StateButton) bindings[16]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.TextView) bindings[11]
            , (tech.lanmevio.meetingsys.view.StateButton) bindings[17]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[2]
            , (android.support.v7.widget.RecyclerView) bindings[8]
            , (android.widget.ImageView) bindings[1]
            , (tech.lanmevio.meetingsys.view.StateButton) bindings[14]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.LinearLayout) bindings[7]
            );
        // The root ScrollView is kept privately here because no public field exposes it. Clearing
        // its tag removes the layout marker before setRootTag stores the binding.
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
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
        // Stays true from invalidateAll until executeBindings resets the flag to 0.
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
            // Only this copy-and-reset happens, because the layout binds no expressions that would
            // need the flag bits.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
