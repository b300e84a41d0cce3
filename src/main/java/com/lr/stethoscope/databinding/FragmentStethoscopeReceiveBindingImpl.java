/*
 * Implements the receive-screen binding: it maps the inflated views, keeps a bit set of what has
 * changed, and on each rebind recomputes button states, texts and visibilities from the record,
 * device and setting view models. Setters and LiveData callbacks only set bits in mDirtyFlags and
 * request a rebind. executeBindings later takes and clears those bits, reads only the inputs whose
 * bits are set, registers observers on the LiveData it reads, and pushes the results to the views.
 * Bits 0x1 to 0x10 stand for the five observed LiveData slots, 0x40 to 0x100 for the three
 * view-model variables, and 0x200 for a full refresh.
 */
package com.lr.stethoscope.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lr.stethoscope.R;
import com.lr.stethoscope.common.Constant;

public class FragmentStethoscopeReceiveBindingImpl extends FragmentStethoscopeReceiveBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that carry an ID but no binding expression get fixed slots 15 to 20 in the
        // bindings array. The other slots are filled by mapBindings from the views the layout
        // marks for binding.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guideline, 15);
        sViewsWithIds.put(R.id.visualizer, 16);
        sViewsWithIds.put(R.id.scrollview, 17);
        sViewsWithIds.put(R.id.bubble_layout, 18);
        sViewsWithIds.put(R.id.btn_edit, 19);
        sViewsWithIds.put(R.id.receiving_view, 20);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // bit flags of the bindings that still have to be refreshed
    private long mDirtyFlags = -1L;

    public FragmentStethoscopeReceiveBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 is the size of the bindings array, one slot for each mapped view, indices 0 to 20.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private FragmentStethoscopeReceiveBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of observed LiveData slots, matching cases 0 to 4 in onFieldChange. Each
        // array index here must agree with the slot mapBindings gave that view, or the cast fails
        // or the wrong view is wired.
        super(bindingComponent, root, 5
            , (androidx.appcompat.widget.AppCompatButton) bindings[14]
            , (androidx.appcompat.widget.AppCompatButton) bindings[19]
            , (androidx.appcompat.widget.AppCompatButton) bindings[3]
            , (androidx.appcompat.widget.AppCompatButton) bindings[5]
            , (androidx.appcompat.widget.AppCompatButton) bindings[8]
            , (androidx.appcompat.widget.AppCompatButton) bindings[10]
            , (androidx.appcompat.widget.AppCompatButton) bindings[13]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[7]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (androidx.constraintlayout.widget.Guideline) bindings[15]
            , (android.widget.ImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[4]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.HorizontalScrollView) bindings[17]
            , (android.widget.SeekBar) bindings[11]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[9]
            , (com.lr.stethoscope.view.LineBarVisualizer) bindings[16]
            );
        // Mapping is finished, so the binding tags left on the bound views are cleared.
        this.btnDiscard.setTag(null);
        this.btnFilter.setTag(null);
        this.btnGain.setTag(null);
        this.btnLocation.setTag(null);
        this.btnPlay.setTag(null);
        this.btnSave.setTag(null);
        this.btnSide.setTag(null);
        this.btnSubject.setTag(null);
        this.imgConnect.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.radioNormalize.setTag(null);
        this.seekbar.setTag(null);
        this.tvDeviceName.setTag(null);
        this.tvMediaTime.setTag(null);
        this.tvName.setTag(null);
        // setRootTag stores this binding on the root so a later lookup of the binding for that
        // view finds it. invalidateAll then schedules the first full pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x200 is part of every mask tested in executeBindings,
                // so any earlier bits are covered by the full refresh.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including one from a LiveData change not yet executed, means the views
            // lag behind the model.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The IDs match those the setters pass to notifyPropertyChanged: 1 Constant, 3
        // DeviceViewModel, 4 RecordViewModel, 5 SettingViewModel. An unknown ID stores nothing and
        // returns false, and a value of the wrong type fails at the cast.
        boolean variableSet = true;
        if (1 == variableId) {
            setConstant((com.lr.stethoscope.common.Constant) variable);
        }
        else if (4 == variableId) {
            setRecordViewModel((com.lr.stethoscope.viewModel.RecordViewModel) variable);
        }
        else if (3 == variableId) {
            setDeviceViewModel((com.lr.stethoscope.viewModel.DeviceViewModel) variable);
        }
        else if (5 == variableId) {
            setSettingViewModel((com.lr.stethoscope.viewModel.SettingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setConstant(@Nullable Constant Constant) {
        this.mConstant = Constant;
    }
    @Override
    public void setRecordViewModel(@Nullable com.lr.stethoscope.viewModel.RecordViewModel RecordViewModel) {
        // Stores the view model, sets bit 0x40 so every record-driven block reruns, notifies
        // property 4, then schedules the rebind. The rebind runs later, so several setter calls
        // made before it can share one pass.
        this.mRecordViewModel = RecordViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setDeviceViewModel(@Nullable com.lr.stethoscope.viewModel.DeviceViewModel DeviceViewModel) {
        this.mDeviceViewModel = DeviceViewModel;
        synchronized(this) {
            // Bit 0x80 reruns only the connection block (mask 0x288).
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setSettingViewModel(@Nullable com.lr.stethoscope.viewModel.SettingViewModel SettingViewModel) {
        this.mSettingViewModel = SettingViewModel;
        synchronized(this) {
            // Bit 0x100 reruns only the orientation block (mask 0x304).
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration in executeBindings: 0
        // hasAudio, 1 theRecord, 2 isLandscape, 3 isConnect, 4 isUpdate. Returning true makes the
        // base class schedule a rebind, and any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeRecordViewModelHasAudio((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeRecordViewModelTheRecord((androidx.lifecycle.LiveData<com.lr.stethoscope.model.Record>) object, fieldId);
            case 2 :
                return onChangeSettingViewModelIsLandscape((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeDeviceViewModelIsConnect((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeRecordViewModelIsUpdate((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRecordViewModelHasAudio(androidx.lifecycle.LiveData<java.lang.Boolean> RecordViewModelHasAudio, int fieldId) {
        // fieldId 0 is the whole-value change a LiveData reports. Bit 0x1 reruns the hasAudio
        // block, which enables the audio controls and gates the save button.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRecordViewModelTheRecord(androidx.lifecycle.LiveData<com.lr.stethoscope.model.Record> RecordViewModelTheRecord, int fieldId) {
        // Bit 0x2 reruns the record block (mask 0x242), which sets gain, side and name.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSettingViewModelIsLandscape(androidx.lifecycle.LiveData<java.lang.Boolean> SettingViewModelIsLandscape, int fieldId) {
        // Bit 0x4 reruns the landscape and portrait visibilities.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDeviceViewModelIsConnect(androidx.lifecycle.LiveData<java.lang.Boolean> DeviceViewModelIsConnect, int fieldId) {
        // Bit 0x8 reruns the connection indicator.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRecordViewModelIsUpdate(androidx.lifecycle.LiveData<java.lang.Boolean> RecordViewModelIsUpdate, int fieldId) {
        // Bit 0x10 falls inside mask 0x251, so it recomputes the save button's enabled state.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Reads and clears the pending bits under the lock, so a change that arrives while this
        // pass runs sets fresh bits and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every derived value starts at false, 0 or null. When a view model or one of its LiveData
        // values is null, these defaults are what reach the views.
        boolean recordViewModelFilterStringIsNormalize = false;
        java.lang.String recordViewModelFilterString = null;
        com.lr.stethoscope.viewModel.RecordViewModel recordViewModel = mRecordViewModel;
        androidx.lifecycle.LiveData<java.lang.Boolean> recordViewModelHasAudio = null;
        int recordViewModelHasAudioViewVISIBLEViewGONE = 0;
        androidx.lifecycle.LiveData<com.lr.stethoscope.model.Record> recordViewModelTheRecord = null;
        boolean viewModelIsRecordTheBell = false;
        com.lr.stethoscope.viewModel.DeviceViewModel deviceViewModel = mDeviceViewModel;
        boolean viewModelTheRecordNameIsEmpty = false;
        int settingViewModelIsLandscapeViewGONEViewVISIBLE = 0;
        boolean viewModelIsUpdateViewModelIsUpdateAndRecordViewModelHasAudio = false;
        com.lr.stethoscope.viewModel.SettingViewModel settingViewModel = mSettingViewModel;
        int settingViewModelIsLandscapeViewVISIBLEViewGONE = 0;
        int settingViewModelIsLandscapeViewINVISIBLEViewVISIBLE = 0;
        androidx.lifecycle.LiveData<com.lr.stethoscope.model.Record> recordViewModelTheRecord1 = null;
        boolean recordViewModelHasAudioBoolean = false;
        boolean settingViewModelIsLandscapeBoolean = false;
        java.lang.String viewModelIsRecordTheDiaphragmBtnSideGetResourcesGetStringR_string_diaphragm_sideBtnSideGetResourcesGetStringR_string_bell_side = null;
        boolean viewModelIsRecordTheDiaphragm = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> deviceViewModelIsConnect = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> settingViewModelIsLandscape = null;
        boolean deviceViewModelIsConnectBoolean = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> recordViewModelIsUpdate = null;
        com.lr.stethoscope.model.Record recordViewModelTheRecordGetValue = null;
        java.lang.String recordViewModelTheRecordGetGainString = null;
        java.lang.String viewModelTheRecordNameIsEmptyViewModelTheRecordIDViewModelTheRecordName = null;
        int recordViewModelTheRecordGetGain = 0;
        int recordViewModelTheRecordGetChestpiece = 0;
        java.lang.String recordViewModelTheRecordGetName = null;
        com.lr.stethoscope.model.Record recordViewModelTheRecordGetValue1 = null;
        java.lang.String recordViewModelTheRecordGetID = null;
        boolean viewModelTheRecordIDIsEmpty = false;

        // 0x253 covers every input from the record view model: full refresh, the variable itself,
        // hasAudio, isUpdate and theRecord.
        if ((dirtyFlags & 0x253L) != 0) {


            // Filter text and normalize state come from plain getters, not LiveData, so only a new
            // record view model or a full refresh rereads them.
            if ((dirtyFlags & 0x240L) != 0) {

                    if (recordViewModel != null) {
                        // read recordViewModel.isNormalize
                        recordViewModelFilterStringIsNormalize = recordViewModel.get_isNormalize();
                        // read recordViewModel.filterString
                        recordViewModelFilterString = recordViewModel.getFilterString();
                    }
            }
            if ((dirtyFlags & 0x251L) != 0) {

                    if (recordViewModel != null) {
                        // read recordViewModel.hasAudio
                        recordViewModelHasAudio = recordViewModel.hasAudio;
                    }
                    // Registering a null LiveData drops the observer in slot 0, so LiveData from a
                    // replaced view model stops driving this binding.
                    updateLiveDataRegistration(0, recordViewModelHasAudio);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(recordViewModel.hasAudio.getValue())
                    recordViewModelHasAudioBoolean = androidx.databinding.ViewDataBinding.safeUnbox((recordViewModelHasAudio != null) ? recordViewModelHasAudio.getValue() : null);


                    if ((dirtyFlags & 0x241L) != 0) {
                        if (recordViewModelHasAudioBoolean) {
                                dirtyFlags |= 0x2000L;
                        }
                        else {
                                dirtyFlags |= 0x1000L;
                        }
                    }
                    // Bit 0x200000 marks hasAudio as true, which is the only case in which
                    // isUpdate is read further down.
                    if ((dirtyFlags & 0x251L) != 0) {
                        if (recordViewModelHasAudioBoolean) {
                                dirtyFlags |= 0x200000L;
                        }
                        else {
                                dirtyFlags |= 0x100000L;
                        }
                    }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(recordViewModel.hasAudio.getValue()) ? View.VISIBLE : View.GONE
                    recordViewModelHasAudioViewVISIBLEViewGONE = ((recordViewModelHasAudioBoolean) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0x242L) != 0) {

                    if (recordViewModel != null) {
                        // read recordViewModel.theRecord
                        recordViewModelTheRecord = recordViewModel.theRecord;
                    }
                    // Slot 1 observes theRecord, so a new record value reruns this block.
                    updateLiveDataRegistration(1, recordViewModelTheRecord);


                    // read recordViewModel.theRecord.getValue()
                    recordViewModelTheRecordGetValue = (recordViewModelTheRecord != null) ? recordViewModelTheRecord.getValue() : null;


                    // With no current record, gain and chestpiece stay 0 and the name stays null.
                    // Gain then shows "0", the side button shows the diaphragm text and is
                    // unchecked, and tvName gets null.
                    if (recordViewModelTheRecordGetValue != null) {
                        // read recordViewModel.theRecord.getValue().Gain
                        recordViewModelTheRecordGetGain = recordViewModelTheRecordGetValue.getGain();
                        // read recordViewModel.theRecord.getValue().Chestpiece
                        recordViewModelTheRecordGetChestpiece = recordViewModelTheRecordGetValue.getChestpiece();
                        // read recordViewModel.theRecord.getValue().Name
                        recordViewModelTheRecordGetName = recordViewModelTheRecordGetValue.getName();
                    }

                    // read String.valueOf(recordViewModel.theRecord.getValue().getGain())
                    recordViewModelTheRecordGetGainString = java.lang.String.valueOf(recordViewModelTheRecordGetGain);


                    // read recordViewModel.theRecord.getValue().Chestpiece == 1
                    viewModelIsRecordTheBell = (recordViewModelTheRecordGetChestpiece) == (1);
                    // read recordViewModel.theRecord.getValue().Chestpiece == 0
                    viewModelIsRecordTheDiaphragm = (recordViewModelTheRecordGetChestpiece) == (0);
                    // Chestpiece 0 picks the diaphragm text and 1 checks the side button. Any
                    // other value, for example 2, fails both tests and shows the bell text
                    // unchecked.
                    if ((dirtyFlags & 0x242L) != 0) {
                        if (viewModelIsRecordTheDiaphragm) {
                                dirtyFlags |= 0x8000L;
                        }
                        else {
                                dirtyFlags |= 0x4000L;
                        }
                    }

                    // A null name counts as not empty, so tvName then receives the null name
                    // rather than the ID.
                    if (recordViewModelTheRecordGetName != null) {
                        // read recordViewModel.theRecord.getValue().getName().isEmpty()
                        viewModelTheRecordNameIsEmpty = recordViewModelTheRecordGetName.isEmpty();
                    }
                    // Bit 0x800 marks an empty name, and it is what triggers the ID lookup further
                    // down.
                    if ((dirtyFlags & 0x242L) != 0) {
                        if (viewModelTheRecordNameIsEmpty) {
                                dirtyFlags |= 0x800L;
                        }
                        else {
                                dirtyFlags |= 0x400L;
                        }
                    }
                    // read viewModelIsRecordTheDiaphragm ? btnSide.getResources().getString(R.string.diaphragm_side) : btnSide.getResources().getString(R.string.bell_side)
                    viewModelIsRecordTheDiaphragmBtnSideGetResourcesGetStringR_string_diaphragm_sideBtnSideGetResourcesGetStringR_string_bell_side = ((viewModelIsRecordTheDiaphragm) ? (btnSide.getResources().getString(R.string.diaphragm_side)) : (btnSide.getResources().getString(R.string.bell_side)));
            }
        }

        // Reruns on a new device view model, an isConnect change or a full refresh. A null value
        // unboxes to false.
        if ((dirtyFlags & 0x288L) != 0) {

                if (deviceViewModel != null) {
                    // read deviceViewModel.isConnect
                    deviceViewModelIsConnect = deviceViewModel.isConnect;
                }
                updateLiveDataRegistration(3, deviceViewModelIsConnect);


                // read androidx.databinding.ViewDataBinding.safeUnbox(deviceViewModel.isConnect.getValue())
                deviceViewModelIsConnectBoolean = androidx.databinding.ViewDataBinding.safeUnbox((deviceViewModelIsConnect != null) ? deviceViewModelIsConnect.getValue() : null);
        }
        // Reruns on a new setting view model, an isLandscape change or a full refresh. A null
        // value unboxes to false and gives the portrait visibilities.
        if ((dirtyFlags & 0x304L) != 0) {

                if (settingViewModel != null) {
                    // read settingViewModel.isLandscape
                    settingViewModelIsLandscape = settingViewModel.isLandscape;
                }
                updateLiveDataRegistration(2, settingViewModelIsLandscape);


                // read androidx.databinding.ViewDataBinding.safeUnbox(settingViewModel.isLandscape.getValue())
                settingViewModelIsLandscapeBoolean = androidx.databinding.ViewDataBinding.safeUnbox((settingViewModelIsLandscape != null) ? settingViewModelIsLandscape.getValue() : null);
                if ((dirtyFlags & 0x304L) != 0) {
                    if (settingViewModelIsLandscapeBoolean) {
                            dirtyFlags |= 0x20000L;
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                            dirtyFlags |= 0x40000L;
                    }
                }
                if ((dirtyFlags & 0x304L) != 0) {
                    if (settingViewModelIsLandscapeBoolean) {
                            dirtyFlags |= 0x800000L;
                    }
                    else {
                            dirtyFlags |= 0x400000L;
                    }
                }
                // read androidx.databinding.ViewDataBinding.safeUnbox(settingViewModel.isLandscape.getValue()) ? View.GONE : View.VISIBLE
                settingViewModelIsLandscapeViewGONEViewVISIBLE = ((settingViewModelIsLandscapeBoolean) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read androidx.databinding.ViewDataBinding.safeUnbox(settingViewModel.isLandscape.getValue()) ? View.VISIBLE : View.GONE
                settingViewModelIsLandscapeViewVISIBLEViewGONE = ((settingViewModelIsLandscapeBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read androidx.databinding.ViewDataBinding.safeUnbox(settingViewModel.isLandscape.getValue()) ? View.INVISIBLE : View.VISIBLE
                settingViewModelIsLandscapeViewINVISIBLEViewVISIBLE = ((settingViewModelIsLandscapeBoolean) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
        }
        // 0x200800 joins the two local bits set above: 0x800 (record name empty) and 0x200000
        // (hasAudio true). The ID is read, and isUpdate is read and observed, only when one of
        // them can change a displayed value.
        if ((dirtyFlags & 0x200800L) != 0) {


            if ((dirtyFlags & 0x800L) != 0) {

                    if (recordViewModel != null) {
                        // read recordViewModel.theRecord
                        recordViewModelTheRecord1 = recordViewModel.theRecord;
                    }
                    // Registers slot 1 again with the same theRecord field read earlier in this
                    // pass, since bit 0x800 is only set inside that block.
                    updateLiveDataRegistration(1, recordViewModelTheRecord1);


                    // read recordViewModel.theRecord.getValue()
                    recordViewModelTheRecordGetValue1 = (recordViewModelTheRecord1 != null) ? recordViewModelTheRecord1.getValue() : null;


                    if (recordViewModelTheRecordGetValue1 != null) {
                        // read recordViewModel.theRecord.getValue().ID
                        recordViewModelTheRecordGetID = recordViewModelTheRecordGetValue1.getID();
                    }

                    // A null ID leaves the empty test false, so it is not replaced by
                    // subject_unknown below. Only an empty ID is replaced.
                    if (recordViewModelTheRecordGetID != null) {
                        // read recordViewModel.theRecord.getValue().getID().isEmpty()
                        viewModelTheRecordIDIsEmpty = recordViewModelTheRecordGetID.isEmpty();
                    }
                    if ((dirtyFlags & 0x800L) != 0) {
                        if (viewModelTheRecordIDIsEmpty) {
                                dirtyFlags |= 0x2000000L;
                        }
                        else {
                                dirtyFlags |= 0x1000000L;
                        }
                    }
            }
            // isUpdate is read, and slot 4 registered, only in passes where hasAudio is true.
            if ((dirtyFlags & 0x200000L) != 0) {

                    if (recordViewModel != null) {
                        // read recordViewModel.isUpdate
                        recordViewModelIsUpdate = recordViewModel.isUpdate;
                    }
                    updateLiveDataRegistration(4, recordViewModelIsUpdate);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(recordViewModel.isUpdate.getValue())
                    viewModelIsUpdateViewModelIsUpdateAndRecordViewModelHasAudio = androidx.databinding.ViewDataBinding.safeUnbox((recordViewModelIsUpdate != null) ? recordViewModelIsUpdate.getValue() : null);
            }
        }
        // saving needs both recorded audio and a pending update
        if ((dirtyFlags & 0x251L) != 0) {
            // Without audio the result is forced false and isUpdate is not read. With audio it is
            // isUpdate's unboxed value, so hasAudio true with isUpdate null still disables save.
            if (!recordViewModelHasAudioBoolean) {
                    viewModelIsUpdateViewModelIsUpdateAndRecordViewModelHasAudio = false;
            }
        }
        // Replaces an empty ID with the subject_unknown string. This only happens when the name
        // was empty, since bit 0x800 is set only then.
        if ((dirtyFlags & 0x800L) != 0) {
            if (viewModelTheRecordIDIsEmpty) {
                    recordViewModelTheRecordGetID = tvName.getResources().getString(R.string.subject_unknown);
            }
        }
        // tvName shows the name, and falls back to the ID when the name is empty. Name "" with ID
        // "" gives subject_unknown, name "" with ID "A1" gives "A1", and name "B" gives "B".
        if ((dirtyFlags & 0x242L) != 0) {
            // read recordViewModel.theRecord.getValue().getName().isEmpty() ? ID (or subject_unknown) : Name
            viewModelTheRecordNameIsEmptyViewModelTheRecordIDViewModelTheRecordName = ((viewModelTheRecordNameIsEmpty) ? (recordViewModelTheRecordGetID) : (recordViewModelTheRecordGetName));
        }
        // Every control that needs recorded audio is enabled from the same flag, and the media
        // time is shown only while audio exists.
        if ((dirtyFlags & 0x241L) != 0) {

            this.btnDiscard.setEnabled(recordViewModelHasAudioBoolean);
            this.btnLocation.setEnabled(recordViewModelHasAudioBoolean);
            this.btnPlay.setEnabled(recordViewModelHasAudioBoolean);
            this.btnSubject.setEnabled(recordViewModelHasAudioBoolean);
            this.radioNormalize.setEnabled(recordViewModelHasAudioBoolean);
            this.seekbar.setEnabled(recordViewModelHasAudioBoolean);
            this.tvMediaTime.setVisibility(recordViewModelHasAudioViewVISIBLEViewGONE);
        }
        // Landscape removes discard, filter, gain, save and normalize with GONE. It keeps
        // location, side and subject INVISIBLE so they still take up space, and it shows the
        // connection icon and device name. Portrait reverses each of these.
        if ((dirtyFlags & 0x304L) != 0) {

            this.btnDiscard.setVisibility(settingViewModelIsLandscapeViewGONEViewVISIBLE);
            this.btnFilter.setVisibility(settingViewModelIsLandscapeViewGONEViewVISIBLE);
            this.btnGain.setVisibility(settingViewModelIsLandscapeViewGONEViewVISIBLE);
            this.btnLocation.setVisibility(settingViewModelIsLandscapeViewINVISIBLEViewVISIBLE);
            this.btnSave.setVisibility(settingViewModelIsLandscapeViewGONEViewVISIBLE);
            this.btnSide.setVisibility(settingViewModelIsLandscapeViewINVISIBLEViewVISIBLE);
            this.btnSubject.setVisibility(settingViewModelIsLandscapeViewINVISIBLEViewVISIBLE);
            this.imgConnect.setVisibility(settingViewModelIsLandscapeViewVISIBLEViewGONE);
            this.radioNormalize.setVisibility(settingViewModelIsLandscapeViewGONEViewVISIBLE);
            this.tvDeviceName.setVisibility(settingViewModelIsLandscapeViewVISIBLEViewGONE);
        }
        // Runs only on a new record view model or a full refresh, matching the plain getters read
        // above.
        if ((dirtyFlags & 0x240L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnFilter, recordViewModelFilterString);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.radioNormalize, recordViewModelFilterStringIsNormalize);
        }
        // Gain, side check, side text and name are updated together whenever the record or the
        // record view model changes.
        if ((dirtyFlags & 0x242L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnGain, recordViewModelTheRecordGetGainString);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.btnSide, viewModelIsRecordTheBell);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnSide, viewModelIsRecordTheDiaphragmBtnSideGetResourcesGetStringR_string_diaphragm_sideBtnSideGetResourcesGetStringR_string_bell_side);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, viewModelTheRecordNameIsEmptyViewModelTheRecordIDViewModelTheRecordName);
        }
        // Mask 0x251 includes both the hasAudio and isUpdate bits, so a change in either
        // recomputes the save button.
        if ((dirtyFlags & 0x251L) != 0) {

            this.btnSave.setEnabled(viewModelIsUpdateViewModelIsUpdateAndRecordViewModelHasAudio);
        }
        // imgConnect's enabled state follows isConnect. It is false when the device view model or
        // its value is null.
        if ((dirtyFlags & 0x288L) != 0) {

            this.imgConnect.setEnabled(deviceViewModelIsConnectBoolean);
        }
    }
}
