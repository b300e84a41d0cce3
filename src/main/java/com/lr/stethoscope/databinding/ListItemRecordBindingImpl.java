/*
 * Fills the record row from a Record. setData stores the Record, sets bit 0x1 and schedules a
 * rebind, invalidateAll sets bit 0x2, and executeBindings reads the Record's date, time, length,
 * ID and name into the five views. No observable fields are registered, so changes made inside the
 * same Record do not refresh the row until setData or invalidateAll runs again.
 */
package com.lr.stethoscope.databinding;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lr.stethoscope.R;

public class ListItemRecordBindingImpl extends ListItemRecordBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each of the six views is either the root or carries a binding expression, so all of them
        // are found through layout tags and no id map is needed.
        sViewsWithIds = null;
    }

    /**
     * Starts with every bit set until the constructor's invalidateAll sets it to 0x2.
     */
    private long mDirtyFlags = -1L;

    public ListItemRecordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects the six tagged views into slots 0 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    @SuppressLint("RestrictedApi")
    private ListItemRecordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed, which is why onFieldChange always
        // returns false.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.layout.setTag(null);
        this.tvDate.setTag(null);
        this.tvIdentity.setTag(null);
        this.tvLength.setTag(null);
        this.tvName.setTag(null);
        this.tvTime.setTag(null);
        // Attaches this binding to the root view so DataBindingUtil can find it from the view.
        setRootTag(root);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone satisfies the 0x3 mask in executeBindings, so all five labels are
                // refreshed.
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
        // Only variable id 2 is handled, the same id that setData passes to notifyPropertyChanged.
        if (2 == variableId) {
            setData((com.lr.stethoscope.model.Record) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The labels change on the next scheduled pass, not during this call.
     */
    public void setData(@Nullable com.lr.stethoscope.model.Record Data) {
        this.mData = Data;
        synchronized(this) {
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
            // Copies and clears the flags under the lock, so a setData call during this pass sets
            // a new bit and causes another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lr.stethoscope.model.Record data = mData;
        java.lang.String stringFormattedRecordLe = null;
        java.lang.String dataDate = null;
        int dataLength1 = 0;
        java.lang.String dataTime = null;
        java.lang.String dataID = null;
        java.lang.String dataName = null;

        // Either bit triggers a full recompute. With a null Record the strings stay null and the
        // length stays 0, so R.string.record_length is still formatted, with 0 as its argument.
        if ((dirtyFlags & 0x3L) != 0) {



                if (data != null) {
                    // read data.date
                    dataDate = data.getDate();
                    // read data.time
                    dataTime = data.getTime();
                    // read data.length
                    dataLength1 = data.getLength();
                    // read data.ID
                    dataID = data.getID();
                    // read data.name
                    dataName = data.getName();
                }


                // read @string/record_length
                stringFormattedRecordLe = tvLength.getResources().getString(R.string.record_length, dataLength1);
        }
        // The single mask cannot tell which property changed, so all five setText calls run
        // together.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDate, dataDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvIdentity, dataID);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLength, stringFormattedRecordLe);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, dataName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTime, dataTime);
        }
    }
}
