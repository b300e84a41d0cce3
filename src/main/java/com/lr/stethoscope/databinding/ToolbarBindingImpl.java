/*
 * Binds a ToolbarViewModel to the toolbar layout: its title LiveData goes to tvTitle, and its
 * isConnect and connectVisibility LiveData set imgConnect's enabled state and visibility.
 * setViewModel, or a change in one of the three observed LiveData, sets a bit in mDirtyFlags under
 * the object's lock and asks for a rebind. executeBindings later takes a snapshot of those bits
 * and clears them, re-registers the LiveData it reads, and updates only the views whose group of
 * bits was set. The constructor calls invalidateAll, so the first pass fills every view; the bit
 * meanings are listed in the flag mapping at the end.
 */
package com.lr.stethoscope.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lr.stethoscope.R;

public class ToolbarBindingImpl extends ToolbarBinding  {

    /**
     * Null because the layout has no included sub-layouts for mapBindings to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the toolbar is found by its id and placed in slot 3; the views in slots 0 to 2 are
        // found by their binding tags, which the constructor clears afterwards.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ToolbarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots are filled: 0 is the root ConstraintLayout, 1 is imgConnect, 2 is tvTitle and
        // 3 is the toolbar, matching the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ToolbarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable fields, which are the LiveData slots 0 to 2 used by
        // updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 3
            , (android.widget.ImageView) bindings[1]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Clearing the tags after mapping leaves the views without the binding markers that
        // mapBindings used to find them.
        this.imgConnect.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing is enough, because 0x10 is part of every mask
                // tested in executeBindings (0x19, 0x1a and 0x1c), so the next pass refreshes all
                // three views.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // There are no child bindings to check, so any set bit means a pending update.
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
            setViewModel((com.lr.stethoscope.viewModel.ToolbarViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.lr.stethoscope.viewModel.ToolbarViewModel ViewModel) {
        // The field is stored before the flag is set, so the rebind reads the new model; flag 0x8
        // is part of all three masks, so every view is refreshed from it.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number passed to updateLiveDataRegistration in executeBindings;
        // an unknown slot returns false and requests no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTitleLiveData((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelIsConnect((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelConnectVisibility((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTitleLiveData(androidx.lifecycle.LiveData<java.lang.String> ViewModelTitleLiveData, int fieldId) {
        // Only fieldId 0 marks the title dirty and returns true; other ids return false, so no
        // rebind follows.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsConnect(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsConnect, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelConnectVisibility(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelConnectVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The bits are copied and cleared under the lock, so a change that arrives during this
        // pass sets new bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTitleLiveDataGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsConnect = null;
        java.lang.Boolean viewModelIsConnectGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelConnectVisibility = null;
        java.lang.Boolean viewModelConnectVisibilityGetValue = null;
        com.lr.stethoscope.viewModel.ToolbarViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<java.lang.String> viewModelTitleLiveData = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsConnectGetValue = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelConnectVisibilityGetValue = false;

        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 is the title bit, the viewModel bit and the invalidate-all bit. For example, if
            // only isConnect changed, dirtyFlags is 0x2, so only the 0x1a group below runs and the
            // title is left alone.
            if ((dirtyFlags & 0x19L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.titleLiveData
                        viewModelTitleLiveData = viewModel.titleLiveData;
                    }
                // This is called even when viewModel is null, passing null, which stops watching
                // whatever LiveData was registered in slot 0 before.
                updateLiveDataRegistration(0, viewModelTitleLiveData);


                if (viewModelTitleLiveData != null) {
                    // read viewModel.titleLiveData.getValue()
                    viewModelTitleLiveDataGetValue = viewModelTitleLiveData.getValue();
                }
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.isConnect
                        viewModelIsConnect = viewModel.isConnect;
                    }
                updateLiveDataRegistration(1, viewModelIsConnect);


                if (viewModelIsConnect != null) {
                    // read viewModel.isConnect.getValue()
                    viewModelIsConnectGetValue = viewModelIsConnect.getValue();
                }


                // safeUnbox turns a null Boolean into false, so a missing model or value leaves
                // the icon disabled.
                androidxDatabindingViewDataBindingSafeUnboxViewModelIsConnectGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsConnectGetValue);
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.connectVisibility
                        viewModelConnectVisibility = viewModel.connectVisibility;
                    }
                updateLiveDataRegistration(2, viewModelConnectVisibility);


                if (viewModelConnectVisibility != null) {
                    // read viewModel.connectVisibility.getValue()
                    viewModelConnectVisibilityGetValue = viewModelConnectVisibility.getValue();
                }


                androidxDatabindingViewDataBindingSafeUnboxViewModelConnectVisibilityGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelConnectVisibilityGetValue);
                // Bits 0x20 and 0x40 only record which branch of the visibility choice was taken;
                // nothing later in this method tests them.
                if((dirtyFlags & 0x1cL) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelConnectVisibilityGetValue) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
            }
    }
        // The views are written only after all values are read, each one guarded by the same mask
        // that decided whether its value was read.
        if ((dirtyFlags & 0x1aL) != 0) {

            this.imgConnect.setEnabled(androidxDatabindingViewDataBindingSafeUnboxViewModelIsConnectGetValue);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // A false or missing connectVisibility value gives GONE, so the icon takes no space in
            // the layout.
            this.imgConnect.setVisibility((androidxDatabindingViewDataBindingSafeUnboxViewModelConnectVisibilityGetValue) ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // The title can be null here when there is no model or no value, and it is passed on
            // as it is.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, viewModelTitleLiveDataGetValue);
        }
    }
    // dirty flag
    private   long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.titleLiveData
        flag 1 (0x2L): viewModel.isConnect
        flag 2 (0x4L): viewModel.connectVisibility
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): invalidate all
        flag 5 (0x20L): viewModel.connectVisibility.getValue() ? View.VISIBLE : View.GONE
        flag 6 (0x40L): viewModel.connectVisibility.getValue() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
