/*
 * Shows the view model's deviceName LiveData in the header TextView, substituting the no_device
 * string when the value is empty. Changes are tracked as bits in mDirtyFlags: replacing the view
 * model, a LiveData change reported through onFieldChange, or invalidateAll sets a bit and
 * requests a rebind. executeBindings then snapshots and clears the bits under the lock,
 * re-registers the LiveData observer and writes the text. The constructor maps the three views,
 * clears their tags and forces a first full bind.
 */
package com.lr.stethoscope.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lr.stethoscope.R;

public class NavHeaderBindingImpl extends NavHeaderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only btn_next needs an id lookup; slot 2 is what the superclass receives as btnNext,
        // while slots 0 and 1 hold the root and text view.
        sViewsWithIds.put(R.id.btn_next, 2);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    public NavHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root into a three-slot view array that the private constructor
        // then casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private NavHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves slot 0 for observing the deviceName LiveData.
        super(bindingComponent, root, 1
            , (android.widget.ImageButton) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Marks all bindings dirty so the first pass sets the text even before any view model is
        // assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than ORed; bit 0x4 falls inside the 0x7 mask, so the next pass
                // recomputes the text.
                mDirtyFlags = 0x4L;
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
        // 6 is the binding id of the viewModel variable
        if (6 == variableId) {
            setViewModel((com.lr.stethoscope.viewModel.SettingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            // False tells the caller the id names no variable of this layout.
            return variableSet;
    }

    public void setViewModel(@Nullable com.lr.stethoscope.viewModel.SettingViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 records that the view model itself changed; notifyPropertyChanged then
            // alerts observers of the bindable property before a rebind is scheduled.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelDeviceName((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelDeviceName(androidx.lifecycle.LiveData<java.lang.String> ViewModelDeviceName, int fieldId) {
        // Only fieldId 0 counts as a change of the LiveData value; returning true asks the base
        // class to rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        java.lang.String viewModelDeviceNameText = null;
        synchronized(this) {
            // Copying and zeroing under the lock lets changes that arrive during this pass set
            // fresh bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.String> viewModelDeviceName = null;
        boolean viewModelDeviceNameIsEmpty = false;
        com.lr.stethoscope.viewModel.SettingViewModel viewModel = mViewModel;
        java.lang.String viewModelDeviceNameGetValue = null;

        // Any of bits 0x1, 0x2 or 0x4 forces the text to be recomputed.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.deviceName
                    viewModelDeviceName = viewModel.deviceName;
                }
                // Re-registered on every pass so slot 0 follows the current view model's LiveData;
                // a null view model leaves nothing to observe.
                updateLiveDataRegistration(0, viewModelDeviceName);


                if (viewModelDeviceName != null) {
                    // read viewModel.deviceName.getValue()
                    viewModelDeviceNameGetValue = viewModelDeviceName.getValue();
                }


                // read viewModel.deviceName.getValue().isEmpty()
                if (viewModelDeviceNameGetValue != null) {
                    // A null value leaves isEmpty false, so the text becomes null rather than
                    // no_device.
                    viewModelDeviceNameIsEmpty = viewModelDeviceNameGetValue.isEmpty();
                }
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelDeviceNameIsEmpty) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
                // read viewModel.deviceName.getValue().isEmpty() ? @string/no_device : viewModel.deviceName.getValue()
                viewModelDeviceNameText = ((viewModelDeviceNameIsEmpty) ? (mboundView1.getResources().getString(R.string.no_device)) : (viewModelDeviceNameGetValue));
        }
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelDeviceNameText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.deviceName
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): invalidate all
        flag 3 (0x8L): viewModel.deviceName.getValue() is not empty
        flag 4 (0x10L): viewModel.deviceName.getValue() is empty
    flag mapping end*/
}
