/*
 * Drives the information screen's binding. It maps the layout's views into an array of slots,
 * observes the view model's device LiveData and copies the device's name, MAC address and firmware
 * version into three text views. setViewModel, invalidateAll and LiveData change callbacks each
 * set bits in mDirtyFlags under a lock and ask for a rebind. executeBindings later takes and
 * clears all the bits at once. Any set bit refreshes all three texts together; there is no partial
 * update.
 */
package com.lr.stethoscope.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lr.stethoscope.BR;
import com.lr.stethoscope.R;

public class FragmentInformationBindingImpl extends FragmentInformationBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_name, 4);
        sViewsWithIds.put(R.id.btn_next, 5);
        sViewsWithIds.put(R.id.view, 6);
        sViewsWithIds.put(R.id.tv_mac, 7);
        sViewsWithIds.put(R.id.view2, 8);
        sViewsWithIds.put(R.id.tv_firmware, 9);
        sViewsWithIds.put(R.id.view3, 10);
        sViewsWithIds.put(R.id.btn_remove, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentInformationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the slot count, one more than the highest index read below (11).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentInformationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observable slot, local field 0, which executeBindings uses for the
        // device LiveData.
        super(bindingComponent, root, 1
            , (android.widget.ImageButton) bindings[5]
            , (androidx.appcompat.widget.AppCompatButton) bindings[11]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[10]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvDeviceFirmware.setTag(null);
        this.tvDeviceMac.setTag(null);
        this.tvDeviceName.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so the first executeBindings sets the texts even if no view
        // model has been set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags instead of ORing them. Any nonzero value passes the 0x7 mask
                // in executeBindings, so the result is still a full refresh.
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
        // Only variable id 6 is handled, the same id notifyPropertyChanged gets in setViewModel;
        // any other id returns false and changes nothing.
        if (6 == variableId) {
            setViewModel((com.lr.stethoscope.viewModel.DeviceViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.lr.stethoscope.viewModel.DeviceViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // This bit makes the next executeBindings call getDevice again and move the LiveData
            // observation to the new model's device.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the device LiveData registered in executeBindings. No other
                // local field exists, so any other id returns false.
                return onChangeViewModelDevice((androidx.lifecycle.LiveData<com.lr.stethoscope.model.Device>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelDevice(androidx.lifecycle.LiveData<com.lr.stethoscope.model.Device> ViewModelDevice, int fieldId) {
        // Only the whole-object notification marks the device dirty; any other field id returns
        // false and does not trigger a rebind.
        if (fieldId == BR._all) {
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
        // Reads and clears the flags in one locked step. A change that arrives while the views are
        // updating sets new bits and gets its own later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lr.stethoscope.viewModel.DeviceViewModel viewModel = mViewModel;
        java.lang.String viewModelDeviceGetFirmwareVersion = null;
        java.lang.String viewModelDeviceGetMacAddress = null;
        java.lang.String viewModelDeviceGetName = null;
        androidx.lifecycle.LiveData<com.lr.stethoscope.model.Device> viewModelDevice = null;
        com.lr.stethoscope.model.Device viewModelDeviceGetValue = null;

        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.device
                    viewModelDevice = viewModel.getDevice();
                }
                // Runs even when the model or its LiveData is null, so the old observation is
                // dropped when the model is cleared or replaced.
                updateLiveDataRegistration(0, viewModelDevice);


                if (viewModelDevice != null) {
                    // read viewModel.device.getValue()
                    viewModelDeviceGetValue = viewModelDevice.getValue();
                }


                // With no model, no LiveData or no value yet, all three strings stay null and the
                // text views get null text.
                if (viewModelDeviceGetValue != null) {
                    // read viewModel.device.getValue().getFirmwareVersion()
                    viewModelDeviceGetFirmwareVersion = viewModelDeviceGetValue.getFirmwareVersion();
                    // read viewModel.device.getValue().getMacAddress()
                    viewModelDeviceGetMacAddress = viewModelDeviceGetValue.getMacAddress();
                    // read viewModel.device.getValue().getName()
                    viewModelDeviceGetName = viewModelDeviceGetValue.getName();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDeviceFirmware, viewModelDeviceGetFirmwareVersion);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDeviceMac, viewModelDeviceGetMacAddress);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDeviceName, viewModelDeviceGetName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.device
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
