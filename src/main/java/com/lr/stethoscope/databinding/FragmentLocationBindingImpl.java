/*
 * Ties the location screen's done button to the view model's locationUpdate LiveData: the button
 * is enabled only while that LiveData holds true. It uses the same dirty-flag cycle as the other
 * bound screens. Model changes, invalidation and LiveData callbacks set bits under a lock and
 * request a rebind. executeBindings then takes the bits, re-registers the LiveData observer and
 * writes the enabled state. The other views are only mapped and exposed, never written.
 */
package com.lr.stethoscope.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lr.stethoscope.BR;
import com.lr.stethoscope.R;

public class FragmentLocationBindingImpl extends FragmentLocationBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 2 to 5 are found by id. Slots 0 and 1, the root and the done button, are not in
        // this map and have their tags cleared after mapping.
        sViewsWithIds.put(R.id.tab_layout, 2);
        sViewsWithIds.put(R.id.viewPager, 3);
        sViewsWithIds.put(R.id.view, 4);
        sViewsWithIds.put(R.id.tv_location, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentLocationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: index 0 is the root, 1 is the done button, and 2 to 5 come from the id map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentLocationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves local field 0 for the locationUpdate LiveData.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatButton) bindings[1]
            , (com.lr.stethoscope.view.CustomTabLayout) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[4]
            , (androidx.viewpager2.widget.ViewPager2) bindings[3]
            );
        this.btnDone.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so the first executeBindings sets the button state, disabling it
        // when there is no model.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Only variable id 6 is handled; any other id returns false and changes nothing.
        if (6 == variableId) {
            setViewModel((com.lr.stethoscope.viewModel.RecordViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.lr.stethoscope.viewModel.RecordViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // This bit makes executeBindings read locationUpdate from the new model and move the
            // observation to it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the only observed field: the locationUpdate LiveData registered
                // in executeBindings.
                return onChangeViewModelLocationUpdate((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLocationUpdate(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelLocationUpdate, int fieldId) {
        // Only the whole-object notification marks the value dirty; other field ids return false
        // and trigger no rebind.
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
        // Reads and clears the flags in one locked step, so updates that arrive during the pass
        // set new bits for a later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lr.stethoscope.viewModel.RecordViewModel viewModel = mViewModel;
        boolean viewModelLocationUpdateGetValueBoolean = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelLocationUpdate = null;
        java.lang.Boolean viewModelLocationUpdateGetValue = null;

        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.locationUpdate
                    viewModelLocationUpdate = viewModel.locationUpdate;
                }
                // Also runs with null, which drops the observation of a previous model's LiveData.
                updateLiveDataRegistration(0, viewModelLocationUpdate);


                if (viewModelLocationUpdate != null) {
                    // read viewModel.locationUpdate.getValue()
                    viewModelLocationUpdateGetValue = viewModelLocationUpdate.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.locationUpdate.getValue())
                viewModelLocationUpdateGetValueBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLocationUpdateGetValue);
        }
        // safeUnbox turns a null Boolean into false. So the button is disabled when there is no
        // model, no LiveData or no value; a value of true enables it.
        if ((dirtyFlags & 0x7L) != 0) {

            this.btnDone.setEnabled(viewModelLocationUpdateGetValueBoolean);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.locationUpdate
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
