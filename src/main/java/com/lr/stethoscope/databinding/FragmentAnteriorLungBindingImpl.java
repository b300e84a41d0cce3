/*
 * Keeps six check boxes in step with the location of the record that the view model exposes: the
 * box whose number (1 to 6) equals the location is checked, and all others are cleared. Setting
 * the view model, or a new value in its theRecord LiveData, sets bits in mDirtyFlags and requests
 * a rebind. executeBindings later takes and clears those bits under the lock, re-registers the
 * LiveData observer, and recomputes all six states. The Constant variable is stored but triggers
 * no rebind.
 */
package com.lr.stethoscope.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lr.stethoscope.common.Constant;
import com.lr.stethoscope.viewModel.RecordViewModel;

public class FragmentAnteriorLungBindingImpl extends FragmentAnteriorLungBinding  {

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

    public FragmentAnteriorLungBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 7 slots: slot 0 is the root ConstraintLayout and slots 1
        // to 6 are the check boxes. There are no included layouts and no extra id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentAnteriorLungBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes one local field, slot 0, which executeBindings uses to observe theRecord.
        // bindings[1] to bindings[6] map in order to btn1 to btn6.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[1]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[2]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[3]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[4]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[5]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[6]
            );
        // Clears each mapped view's tag once the views have been found.
        this.btn1.setTag(null);
        this.btn2.setTag(null);
        this.btn3.setTag(null);
        this.btn4.setTag(null);
        this.btn5.setTag(null);
        this.btn6.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Links the root to this binding, so a later bind on the same view can find this instance.
        setRootTag(root);
        // Forces a first full pass, so the check states are written even if no view model is ever
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is flag 3 in the mapping below and falls inside the 0xd mask, so an
                // invalidation always reruns the check-state block.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including 0x2, which executeBindings ignores.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable ids 1 and 6 are accepted. Any other id leaves the binding unchanged and
        // returns false, so the caller knows the variable is not part of this layout.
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
     * Stores the value only. No dirty bit is set and no rebind is requested, so a new Constant
     * does not by itself refresh the views.
     */
    public void setConstant(@Nullable Constant Constant) {
        this.mConstant = Constant;
    }
    public void setViewModel(@Nullable RecordViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 marks the view model as replaced. notifyPropertyChanged(6) then informs
            // listeners of variable 6 before the rebind is scheduled.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the theRecord LiveData registered in executeBindings. Changes from any other
        // slot return false and schedule nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTheRecord((androidx.lifecycle.LiveData<com.lr.stethoscope.model.Record>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTheRecord(androidx.lifecycle.LiveData<com.lr.stethoscope.model.Record> ViewModelTheRecord, int fieldId) {
        // A LiveData value change arrives with fieldId 0. Setting bit 0x1 and returning true lets
        // the base class schedule a rebind.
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
        // Reading and clearing the flags together means a change made during this pass sets fresh
        // bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lr.stethoscope.viewModel.RecordViewModel viewModel = mViewModel;
        boolean viewModelBtn1Value = false;
        int viewModelTheRecordGetValueLocation = 0;
        androidx.lifecycle.LiveData<com.lr.stethoscope.model.Record> viewModelTheRecord = null;
        com.lr.stethoscope.model.Record viewModelTheRecordGetValue = null;
        boolean viewModelBtn6Value = false;
        boolean viewModelBtn2Value = false;
        boolean viewModelBtn3Value = false;
        boolean viewModelBtn4Value = false;
        boolean viewModelBtn5Value = false;

        // 0xd covers bits 0x1 (record value), 0x4 (view model) and 0x8 (full invalidation). A pass
        // with only 0x2 set skips both blocks.
        if ((dirtyFlags & 0xdL) != 0) {



                if (viewModel != null) {
                    // read viewModel.theRecord
                    viewModelTheRecord = viewModel.theRecord;
                }
                // Called even when the LiveData is null, so replacing or clearing the view model
                // drops the observer on the old LiveData.
                updateLiveDataRegistration(0, viewModelTheRecord);


                if (viewModelTheRecord != null) {
                    // read viewModel.theRecord.getValue()
                    viewModelTheRecordGetValue = viewModelTheRecord.getValue();
                }


                // A null view model, a null LiveData or a null record all leave location at 0,
                // which matches none of 1 to 6, so every box ends up unchecked. With location 3,
                // only btn3 is checked.
                if (viewModelTheRecordGetValue != null) {
                    // read viewModel.theRecord.getValue().location
                    viewModelTheRecordGetValueLocation = viewModelTheRecordGetValue.getLocation();
                }


                // read viewModel.theRecord.getValue().location == 1
                viewModelBtn1Value = (viewModelTheRecordGetValueLocation) == (1);
                // read viewModel.theRecord.getValue().location == 6
                viewModelBtn6Value = (viewModelTheRecordGetValueLocation) == (6);
                // read viewModel.theRecord.getValue().location == 2
                viewModelBtn2Value = (viewModelTheRecordGetValueLocation) == (2);
                // read viewModel.theRecord.getValue().location == 3
                viewModelBtn3Value = (viewModelTheRecordGetValueLocation) == (3);
                // read viewModel.theRecord.getValue().location == 4
                viewModelBtn4Value = (viewModelTheRecordGetValueLocation) == (4);
                // read viewModel.theRecord.getValue().location == 5
                viewModelBtn5Value = (viewModelTheRecordGetValueLocation) == (5);
        }
        // All six boxes are written on every pass, so the previously checked box is cleared when
        // the location moves.
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.btn1, viewModelBtn1Value);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.btn2, viewModelBtn2Value);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.btn3, viewModelBtn3Value);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.btn4, viewModelBtn4Value);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.btn5, viewModelBtn5Value);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.btn6, viewModelBtn6Value);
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
