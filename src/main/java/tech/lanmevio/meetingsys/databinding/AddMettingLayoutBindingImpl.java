/*
 * Builds the concrete binding for add_metting_layout. It walks the inflated view tree once and
 * hands each view it finds to the AddMettingLayoutBinding constructor. The static table
 * sViewsWithIds maps each view id to a slot, and mapBindings fills a 57-slot array: slot 0 is read
 * as the root FrameLayout and slots 1 to 56 hold the views with ids. After construction the root
 * is tagged with this binding and a rebind is requested. The only state this class changes
 * afterwards is the mDirtyFlags mask, which is read and written while synchronized on this.
 */
package tech.lanmevio.meetingsys.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class AddMettingLayoutBindingImpl extends AddMettingLayoutBinding  {

    /**
     * No layouts are included, so mapBindings gets null for the include table.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Filled once when the class loads and only read afterwards. Its slots run from 1 to 56 with
     * no gaps or repeats, so an array of 57 covers every entry plus slot 0.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 0 is absent from this table; the constructor reads the root from slot 0.
        sViewsWithIds.put(tech.lanmevio.meetingsys.R.id.scrollView, 1);
        sViewsWithIds.put(tech.lanmevio.meetingsys.R.id.dis_title, 2);
        sViewsWithIds.put(tech.lanmevio.meetingsys.R.id.menu, 3);
        sViewsWithIds.put(tech.lanmevio.meetingsys.R.id.head, 4);
        sViewsWithIds.put(tech.lanmevio.meetingsys.R.id.switch_btn, 5);
        sViewsWithIds.put(tech.lanmevio.meetingsys.R.id.type, 6);
        sViewsWithIds.put(tech.lanmevio.meetingsys.R.id.metting_type, 7);
        sViewsWithIds.put(tech.lanmevio.meetingsys.R.id.room_detail, 8);
        sViewsWithIds.put(tech.lanmevio.meetingsys.R.id.time, 9);
        sViewsWithIds.put(tech.lanmevio.meetingsys.R.id.stime, 10);
        sViewsWithIds.put(tech.lanmevio.meetingsys.R.id.etime, 11);
        sViewsWithIds.put(tech.lanmevio.meetingsys.R.id.adress_text, 12);
        sViewsWithIds.put(tech.lanmevio.meetingsys.R.id.metting_address, 13);
        sViewsWithIds.put(tech.lanmevio.meetingsys.R.id.create_text, 14);
        sViewsWithIds.put(tech.lanmevio.meetingsys.R.id.metting_create, 15);
        sViewsWithIds.put(tech.lanmevio.meetingsys.R.id.type_layout_1, 16);
        sViewsWithIds.put(tech.lanmevio.meetingsys.R.id.text2, 17);
        sViewsWithIds.put(tech.lanmevio.meetingsys.R.id.metting_joins, 18);
        sViewsWithIds.put(tech.lanmevio.meetingsys.R.id.text3, 19);
        sViewsWithIds.put(tech.lanmevio.meetingsys.R.id.metting_title, 20);
        sViewsWithIds.put(tech.lanmevio.meetingsys.R.id.text4, 21);
        sViewsWithIds.put(tech.lanmevio.meetingsys.R.id.metting_agenda, 22);
        sViewsWithIds.put(tech.lanmevio.meetingsys.R.id.text5, 23);
        sViewsWithIds.put(tech.lanmevio.meetingsys.R.id.metting_request, 24);
        sViewsWithIds.put(tech.lanmevio.meetingsys.R.id.text6, 25);
        sViewsWithIds.put(tech.lanmevio.meetingsys.R.id.metting_content_custon, 26);
        sViewsWithIds.put(tech.lanmevio.meetingsys.R.id.text7, 27);
        sViewsWithIds.put(tech.lanmevio.meetingsys.R.id.meeting_file, 28);
        sViewsWithIds.put(tech.lanmevio.meetingsys.R.id.type_layout_3, 29);
        sViewsWithIds.put(tech.lanmevio.meetingsys.R.id.text8, 30);
        sViewsWithIds.put(tech.lanmevio.meetingsys.R.id.type_3_name, 31);
        sViewsWithIds.put(tech.lanmevio.meetingsys.R.id.text9, 32);
        sViewsWithIds.put(tech.lanmevio.meetingsys.R.id.type_3_number, 33);
        sViewsWithIds.put(tech.lanmevio.meetingsys.R.id.text10, 34);
        sViewsWithIds.put(tech.lanmevio.meetingsys.R.id.type_3_is_money, 35);
        sViewsWithIds.put(tech.lanmevio.meetingsys.R.id.text11, 36);
        sViewsWithIds.put(tech.lanmevio.meetingsys.R.id.type_3_insurance, 37);
        sViewsWithIds.put(tech.lanmevio.meetingsys.R.id.text12, 38);
        sViewsWithIds.put(tech.lanmevio.meetingsys.R.id.type_3_cater, 39);
        sViewsWithIds.put(tech.lanmevio.meetingsys.R.id.text13, 40);
        sViewsWithIds.put(tech.lanmevio.meetingsys.R.id.type_3_phone, 41);
        sViewsWithIds.put(tech.lanmevio.meetingsys.R.id.type_layout_4, 42);
        sViewsWithIds.put(tech.lanmevio.meetingsys.R.id.text14, 43);
        sViewsWithIds.put(tech.lanmevio.meetingsys.R.id.type_4_area, 44);
        sViewsWithIds.put(tech.lanmevio.meetingsys.R.id.text15, 45);
        sViewsWithIds.put(tech.lanmevio.meetingsys.R.id.type_4_aread, 46);
        sViewsWithIds.put(tech.lanmevio.meetingsys.R.id.text16, 47);
        sViewsWithIds.put(tech.lanmevio.meetingsys.R.id.type_4_name, 48);
        sViewsWithIds.put(tech.lanmevio.meetingsys.R.id.text17, 49);
        sViewsWithIds.put(tech.lanmevio.meetingsys.R.id.type_4_sn, 50);
        sViewsWithIds.put(tech.lanmevio.meetingsys.R.id.text18, 51);
        sViewsWithIds.put(tech.lanmevio.meetingsys.R.id.type_4_introduction, 52);
        sViewsWithIds.put(tech.lanmevio.meetingsys.R.id.text19, 53);
        sViewsWithIds.put(tech.lanmevio.meetingsys.R.id.type_4_in_sn, 54);
        sViewsWithIds.put(tech.lanmevio.meetingsys.R.id.top_view, 55);
        sViewsWithIds.put(tech.lanmevio.meetingsys.R.id.title_bar, 56);
    }
    /**
     * Root FrameLayout taken from slot 0 of the bindings array; its tag is cleared in the
     * constructor.
     */
    @NonNull
    private final android.widget.FrameLayout rootLayout;

    /**
     * mapBindings walks root and stores each view whose id is in sViewsWithIds at its mapped slot
     * of a 57-element array; the private constructor then unpacks that array.
     */
    public AddMettingLayoutBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 57, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each slot to the type the abstract constructor expects. For example, R.id.adress_text
     * maps to slot 12, so bindings[12] becomes the first view argument, adressText. If a view in
     * the layout has another type, the cast throws ClassCastException here.
     */
    private AddMettingLayoutBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the local field count: no observable is watched, which is why onFieldChange
        // below can return false without reading its arguments.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[11]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[28]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[13]
            , (android.widget.EditText) bindings[22]
            , (android.widget.EditText) bindings[26]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[18]
            , (android.widget.EditText) bindings[24]
            , (android.widget.EditText) bindings[20]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.support.v4.widget.NestedScrollView) bindings[1]
            , (android.widget.TextView) bindings[10]
            , (android.support.v7.widget.SwitchCompat) bindings[5]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[47]
            , (android.widget.TextView) bindings[49]
            , (android.widget.TextView) bindings[51]
            , (android.widget.TextView) bindings[53]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[9]
            , (tech.lanmevio.meetingsys.view.TitleBar) bindings[56]
            , (android.view.View) bindings[55]
            , (android.widget.TextView) bindings[6]
            , (android.widget.EditText) bindings[39]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[35]
            , (android.widget.EditText) bindings[31]
            , (android.widget.TextView) bindings[33]
            , (android.widget.EditText) bindings[41]
            , (android.widget.EditText) bindings[44]
            , (android.widget.EditText) bindings[46]
            , (android.widget.EditText) bindings[54]
            , (android.widget.EditText) bindings[52]
            , (android.widget.EditText) bindings[48]
            , (android.widget.EditText) bindings[50]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.LinearLayout) bindings[42]
            );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        // Clears the root view's tag after mapping has used the tree.
        this.rootLayout.setTag(null);
        // Stores this binding on the root view so that a lookup from that view later returns this
        // instance.
        setRootTag(root);
        // The mDirtyFlags initializer runs right after the super call and sets every bit; this
        // call narrows the mask to bit 0 and schedules the first binding pass.
        invalidateAll();
    }

    /**
     * Bit 0 is the only flag this binding sets; a reset marks the whole layout as needing one
     * pass.
     */
    @Override
    public void invalidateAll() {
        // The write is locked like the reads in hasPendingBindings and executeBindings, which also
        // keeps another thread from seeing a half-written 64-bit long.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Called after the lock is released; requestRebind schedules a later pass rather than
        // running executeBindings inline.
        requestRebind();
    }

    /**
     * Returns true from construction until executeBindings clears the mask, and again after any
     * invalidateAll; false is reached only when the mask is zero.
     */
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
     * Reports any variableId as set, for any value including null, and stores nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * Any change notification gets false, because with zero local fields no observable is
     * registered.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Reads and zeroes the mask in one locked step, so an invalidateAll on another thread is
     * either covered by this pass or left pending for the next. No view property is set in this
     * method.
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
