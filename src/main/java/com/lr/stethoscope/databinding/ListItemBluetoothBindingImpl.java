/*
 * Binds a scanned Device into a list row, writing its name and MAC address into two text views.
 * setData and invalidateAll only set dirty bits under a lock and request a rebind. executeBindings
 * later takes those bits, reads the device and sets both texts. The texts change only when setData
 * or invalidateAll has marked the binding dirty, because nothing observable is watched.
 */
package com.lr.stethoscope.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * One-way binding of a scanned Device into a list row: its name and MAC address. No views are
 * watched for changes.
 */
public class ListItemBluetoothBindingImpl extends ListItemBluetoothBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    /**
     * Starts with every bit set, so hasPendingBindings is true before the first pass. Bit 0x1
     * marks a new data value and bit 0x2 marks a full rebind.
     */
    private long mDirtyFlags = -1L;

    public ListItemBluetoothBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root (the row layout), the name text and the MAC text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ListItemBluetoothBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are registered, which is why onFieldChange can always
        // return false.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        this.layout.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing is fine here, since 0x2 alone makes executeBindings
                // rewrite both texts even when the device is unchanged.
                mDirtyFlags = 0x2L;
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
        // Variable id 2 is the data variable.
        if (2 == variableId) {
            setData((com.lr.stethoscope.model.Device) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable com.lr.stethoscope.model.Device Data) {
        this.mData = Data;
        synchronized(this) {
            // OR keeps any pending 0x2, so a full rebind requested earlier is not lost.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are read and cleared in one locked step, so a setData arriving during this
            // pass sets fresh bits and requests another pass instead of being dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lr.stethoscope.model.Device data = mData;
        java.lang.String dataName = null;
        java.lang.String dataMacAddress = null;

        // Mask 0x3 takes either cause. With 0x1 from setData or 0x2 from invalidateAll, (flags &
        // 0x3) is non-zero and both texts are rewritten.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null device leaves both texts empty.
                if (data != null) {
                    // read data.name
                    dataName = data.getName();
                    // read data.macAddress
                    dataMacAddress = data.getMacAddress();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, dataName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, dataMacAddress);
        }
    }
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
