package com.lr.stethoscope.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.lr.stethoscope.BR;
import com.lr.stethoscope.R;
import com.lr.stethoscope.model.Device;

/**
 * Two-way binding of the paired device's name: the device's name fills etDeviceName, and typed
 * text flows back into the Device that the view model holds, which OK then stores.
 */
public class FragmentPairedBindingImpl extends FragmentPairedBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 1 is the bound name field; the views that only have ids take slots 2 to 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_name_stethoscope, 2);
        sViewsWithIds.put(R.id.tv_less, 3);
        sViewsWithIds.put(R.id.btn_ok, 4);
    }

    /**
     * Inverse listener: copies the typed name into the device currently held by the view model;
     * does nothing while the view model, the LiveData or its value is null.
     */
    private InverseBindingListener etDeviceNameandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String currentValue = TextViewBindingAdapter.getTextString(etDeviceName);
            com.lr.stethoscope.viewModel.DeviceViewModel viewModel = mViewModel;
            if (viewModel != null) {
                LiveData<Device> device = viewModel.getDevice();
                if (device != null) {
                    Device value = device.getValue();
                    if (value != null) {
                        value.setName(((String) currentValue));
                    }
                }
            }
        }
    };

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentPairedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentPairedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the number of observed fields. Slot 0 is viewModel.device.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatButton) bindings[4]
            , (android.widget.EditText) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.etDeviceName.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is set only here, so the text watcher is attached after construction or an
                // explicit invalidateAll, not on every device change.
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
        // 6: viewModel variable id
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
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelDevice((androidx.lifecycle.LiveData<com.lr.stethoscope.model.Device>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelDevice(androidx.lifecycle.LiveData<com.lr.stethoscope.model.Device> ViewModelDevice, int fieldId) {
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lr.stethoscope.viewModel.DeviceViewModel viewModel = mViewModel;
        java.lang.String viewModelDeviceGetName = null;
        androidx.lifecycle.LiveData<com.lr.stethoscope.model.Device> viewModelDevice = null;
        com.lr.stethoscope.model.Device viewModelDeviceGetValue = null;

        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.device
                    viewModelDevice = viewModel.getDevice();
                }
                updateLiveDataRegistration(0, viewModelDevice);


                if (viewModelDevice != null) {
                    // read viewModel.device.getValue()
                    viewModelDeviceGetValue = viewModelDevice.getValue();
                }


                if (viewModelDeviceGetValue != null) {
                    // read viewModel.device.getValue().name
                    viewModelDeviceGetName = viewModelDeviceGetValue.getName();
                }
        }
        // Setting the same text again is skipped by the adapter, so the inverse listener does not
        // write back an unchanged name.
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etDeviceName, viewModelDeviceGetName);
        }
        // The watcher is attached only on a full rebind and stays attached afterwards.
        if ((dirtyFlags & 0x4L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etDeviceName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etDeviceNameandroidTextAttrChanged);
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
