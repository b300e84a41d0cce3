/*
 * Turns the record's location into the checked state of eight checkboxes. Setting the view model,
 * or the record LiveData firing, ORs a bit into mDirtyFlags and requests a rebind. executeBindings
 * then takes and clears the flags, moves the observer to the current LiveData, reads the location
 * and sets every box. The flags are read and written only under the instance lock.
 */
package com.lr.stethoscope.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lr.stethoscope.common.Constant;
import com.lr.stethoscope.viewModel.RecordViewModel;

/**
 * Same dirty-flag scheme as the anterior lung binding, with eight boxes and locations 7 to 14.
 */
public class FragmentPosteriorLungBindingImpl extends FragmentPosteriorLungBinding  {

    /**
     * Both are null because the layout has no included layouts and no views found by id alone, so
     * every view that mapBindings returns comes from a bound slot.
     */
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

    public FragmentPosteriorLungBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 slots: index 0 is the root, 1 to 8 are btn1 to btn8 in that order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    /**
     * Local field count 1: slot 0 is viewModel.theRecord, observed through
     * updateLiveDataRegistration.
     */
    private FragmentPosteriorLungBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[1]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[2]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[3]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[4]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[5]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[6]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[7]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[8]
            );
        // Clears the tags that the views carried for mapBindings; the root's tag is replaced by
        // setRootTag below.
        this.btn1.setTag(null);
        this.btn2.setTag(null);
        this.btn3.setTag(null);
        this.btn4.setTag(null);
        this.btn5.setTag(null);
        this.btn6.setTag(null);
        this.btn7.setTag(null);
        this.btn8.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x8 and schedules the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x8 is set, and executeBindings tests it through the 0xd mask, so a full
                // rebind rereads the record and resets all eight boxes.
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
        // Id 1 selects constant and id 6 selects viewModel; any other id sets nothing and returns
        // false.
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
     * Only stores the value. It sets no dirty bit or notification, and executeBindings never reads
     * it, so the boxes stay as they are when the constant changes.
     */
    public void setConstant(@Nullable Constant Constant) {
        this.mConstant = Constant;
    }
    public void setViewModel(@Nullable RecordViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 falls inside the 0xd mask, so a new view model rebinds: 4 & 13 = 4, which is not
            // 0.
            mDirtyFlags |= 0x4L;
        }
        // 6 is the viewModel variable id, matching setVariable, so observers of that property are
        // told before the rebind runs.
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
        // Field id 0 is the whole-value change that a LiveData reports; any other id is ignored
        // and returns false.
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
        // Copies and clears the flags under the lock, so a change that arrives during binding sets
        // fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lr.stethoscope.viewModel.RecordViewModel viewModel = mViewModel;
        int viewModelTheRecordGetValueLocation = 0;
        androidx.lifecycle.LiveData<com.lr.stethoscope.model.Record> viewModelTheRecord = null;
        com.lr.stethoscope.model.Record viewModelTheRecordGetValue = null;
        boolean viewModelBtn1Value = false;
        boolean viewModelBtn2Value = false;
        boolean viewModelBtn3Value = false;
        boolean viewModelBtn4Value = false;
        boolean viewModelBtn5Value = false;
        boolean viewModelBtn6Value = false;
        boolean viewModelBtn7Value = false;
        boolean viewModelBtn8Value = false;

        // 0xd covers the record (0x1), the view model (0x4) and a full rebind (0x8); a change of
        // the constant alone (0x2) skips all work.
        if ((dirtyFlags & 0xdL) != 0) {



                if (viewModel != null) {
                    // read viewModel.theRecord
                    viewModelTheRecord = viewModel.theRecord;
                }
                // Moves the slot 0 observer to the current LiveData, or drops it when the view
                // model or its LiveData is null; later record changes then arrive through
                // onFieldChange.
                updateLiveDataRegistration(0, viewModelTheRecord);


                if (viewModelTheRecord != null) {
                    // read viewModel.theRecord.getValue()
                    viewModelTheRecordGetValue = viewModelTheRecord.getValue();
                }


                // A null view model, LiveData or record leaves location 0, so no box is checked.
                if (viewModelTheRecordGetValue != null) {
                    // read viewModel.theRecord.getValue().location
                    viewModelTheRecordGetValueLocation = viewModelTheRecordGetValue.getLocation();
                }


                // read viewModel.theRecord.getValue().location == 7
                viewModelBtn1Value = (viewModelTheRecordGetValueLocation) == (7);
                // read viewModel.theRecord.getValue().location == 8
                viewModelBtn2Value = (viewModelTheRecordGetValueLocation) == (8);
                // read viewModel.theRecord.getValue().location == 9
                viewModelBtn3Value = (viewModelTheRecordGetValueLocation) == (9);
                // read viewModel.theRecord.getValue().location == 10
                viewModelBtn4Value = (viewModelTheRecordGetValueLocation) == (10);
                // read viewModel.theRecord.getValue().location == 11
                viewModelBtn5Value = (viewModelTheRecordGetValueLocation) == (11);
                // read viewModel.theRecord.getValue().location == 12
                viewModelBtn6Value = (viewModelTheRecordGetValueLocation) == (12);
                // read viewModel.theRecord.getValue().location == 13
                viewModelBtn7Value = (viewModelTheRecordGetValueLocation) == (13);
                // read viewModel.theRecord.getValue().location == 14
                viewModelBtn8Value = (viewModelTheRecordGetValueLocation) == (14);
        }
        // Exactly one box is checked when the location is 7 to 14. Location 9 makes only btn3
        // true, while location 3 or 15 leaves all eight unchecked. The adapter skips any box whose
        // state already matches.
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.btn1, viewModelBtn1Value);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.btn2, viewModelBtn2Value);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.btn3, viewModelBtn3Value);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.btn4, viewModelBtn4Value);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.btn5, viewModelBtn5Value);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.btn6, viewModelBtn6Value);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.btn7, viewModelBtn7Value);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.btn8, viewModelBtn8Value);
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
