/*
 * Keeps four check boxes in step with the location of the view model's record: location 15 checks
 * btnA, 16 btnT, 17 btnP and 18 btnM, and every other value checks none. Setting the view model,
 * or a new value in its theRecord LiveData, sets dirty bits and requests a rebind. executeBindings
 * takes and clears the bits under the lock, re-registers the LiveData observer and rewrites all
 * four states. The Constant variable is stored without causing a rebind.
 */
package com.lr.stethoscope.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lr.stethoscope.common.Constant;
import com.lr.stethoscope.viewModel.RecordViewModel;

public class FragmentCardiacBindingImpl extends FragmentCardiacBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentCardiacBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 5 slots: slot 0 is the root ConstraintLayout and slots 1 to 4 are the
        // boxes, with no includes or extra id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentCardiacBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order differs from the field order: bindings[1] is btnA, [4] is btnM, [3] is
        // btnP and [2] is btnT. One local field, slot 0, is reserved for theRecord.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[1]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[4]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[3]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[2]
            );
        this.btnA.setTag(null);
        this.btnM.setTag(null);
        this.btnP.setTag(null);
        this.btnT.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Links the root to this binding, and invalidateAll forces a first pass, so the boxes are
        // set even before any view model arrives.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 lies inside the 0xd mask used by executeBindings, so a full invalidation
                // always recomputes the boxes.
                mDirtyFlags = 0x8L;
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
        // Accepts only variable ids 1 and 6, returning false for anything else so the caller knows
        // the variable does not belong here.
        if (1 == variableId) {
            setConstant((Constant) variable);
        }
        else if (6 == variableId) {
            setViewModel((RecordViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the value without setting a dirty bit or requesting a rebind.
     */
    public void setConstant(@Nullable Constant Constant) {
        this.mConstant = Constant;
    }
    public void setViewModel(@Nullable RecordViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 records the new view model; listeners of variable 6 are notified before the
            // rebind is scheduled.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTheRecord((androidx.lifecycle.LiveData<com.lr.stethoscope.model.Record>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTheRecord(androidx.lifecycle.LiveData<com.lr.stethoscope.model.Record> ViewModelTheRecord, int fieldId) {
        // Value changes from the observed LiveData arrive with fieldId 0 and set bit 0x1.
        // Returning true makes the base class schedule a rebind.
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
        // Taking and zeroing the flags in one locked step keeps changes made during this pass for
        // the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lr.stethoscope.viewModel.RecordViewModel viewModel = mViewModel;
        com.lr.stethoscope.model.Record viewModelTheRecordGetValue = null;
        int viewModelTheRecordGetValueLocation = 0;
        boolean viewModelBtnAValue = false;
        boolean viewModelBtnMValue = false;
        boolean viewModelBtnPValue = false;
        boolean viewModelBtnTValue = false;
        androidx.lifecycle.LiveData<com.lr.stethoscope.model.Record> viewModelTheRecord = null;

        if ((dirtyFlags & 0xdL) != 0) {



                if (viewModel != null) {
                    // read viewModel.theRecord
                    viewModelTheRecord = viewModel.theRecord;
                }
                // Registering even a null LiveData removes the observer from a previous view
                // model's LiveData.
                updateLiveDataRegistration(0, viewModelTheRecord);


                if (viewModelTheRecord != null) {
                    // read viewModel.theRecord.getValue()
                    viewModelTheRecordGetValue = viewModelTheRecord.getValue();
                }


                // When the view model, the LiveData or its value is null, location stays 0, so all
                // four boxes are unchecked. With location 17, only btnP is checked.
                if (viewModelTheRecordGetValue != null) {
                    // read viewModel.theRecord.getValue().location
                    viewModelTheRecordGetValueLocation = viewModelTheRecordGetValue.getLocation();
                }


                // read viewModel.theRecord.getValue().location == 18
                viewModelBtnMValue = (viewModelTheRecordGetValueLocation) == (18);
                // read viewModel.theRecord.getValue().location == 15
                viewModelBtnAValue = (viewModelTheRecordGetValueLocation) == (15);
                // read viewModel.theRecord.getValue().location == 17
                viewModelBtnPValue = (viewModelTheRecordGetValueLocation) == (17);
                // read viewModel.theRecord.getValue().location == 16
                viewModelBtnTValue = (viewModelTheRecordGetValueLocation) == (16);
        }
        // All four boxes are written on every pass, so the box that matched the old location is
        // cleared.
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.btnA, viewModelBtnAValue);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.btnM, viewModelBtnMValue);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.btnP, viewModelBtnPValue);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.btnT, viewModelBtnTValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.theRecord
        flag 1 (0x2L): constant
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
