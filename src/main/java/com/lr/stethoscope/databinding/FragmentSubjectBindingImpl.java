/*
 * Implements the subject form binding: it fills the form from the Record held in
 * RecordViewModel.theRecord and writes user edits back into that Record. Pending work is tracked
 * in the bit set mDirtyFlags, where 0x1 means the observed LiveData changed, 0x2 means a new view
 * model was set and 0x4 means a full invalidation. setViewModel, onFieldChange and invalidateAll
 * set bits and request a rebind, and executeBindings later consumes them. Text watchers, installed
 * only on a full invalidation, route edits in the four text views through the
 * InverseBindingListener fields into the Record. Every read and write of mDirtyFlags is
 * synchronized on this, because different calls set and consume the bits.
 */
package com.lr.stethoscope.databinding;

import android.annotation.SuppressLint;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.lr.stethoscope.R;
import com.lr.stethoscope.model.Record;

public class FragmentSubjectBindingImpl extends FragmentSubjectBinding {

    /**
     * This layout includes no other layouts, so mapBindings receives null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps view ids to binding slots 8 through 14 for views that have an id but no binding
        // expression; slots 0 to 7 are located through layout tags instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_id, 8);
        sViewsWithIds.put(R.id.tv_name, 9);
        sViewsWithIds.put(R.id.tv_birth, 10);
        sViewsWithIds.put(R.id.tv_gender, 11);
        sViewsWithIds.put(R.id.radio_group, 12);
        sViewsWithIds.put(R.id.tv_note, 13);
        sViewsWithIds.put(R.id.btn_done, 14);
    }

    /**
     * Runs when etBirth's text changes. It reads the current string and stores it with
     * Record.setBirth only when the view model, its theRecord LiveData and that LiveData's value
     * are all non-null; otherwise the edit is dropped. The Record is changed in place, and the
     * LiveData itself is not set again.
     */
    private InverseBindingListener etBirthandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String currentValue = TextViewBindingAdapter.getTextString(etBirth);
            com.lr.stethoscope.viewModel.RecordViewModel viewModel = mViewModel;
            if (viewModel != null) {
                LiveData<Record> theRecord = viewModel.theRecord;
                if (theRecord != null) {
                    Record record = theRecord.getValue();
                    if (record != null) {
                        record.setBirth(((String) currentValue));
                    }
                }
            }
        }
    };
    /**
     * Follows the same null checks as the birth listener, writing etId's text through
     * Record.setID.
     */
    private InverseBindingListener etIdandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String currentValue = TextViewBindingAdapter.getTextString(etId);
            com.lr.stethoscope.viewModel.RecordViewModel viewModel = mViewModel;
            if (viewModel != null) {
                LiveData<Record> theRecord = viewModel.theRecord;
                if (theRecord != null) {
                    Record record = theRecord.getValue();
                    if (record != null) {
                        record.setID(((String) currentValue));
                    }
                }
            }
        }
    };
    /**
     * Follows the same null checks, writing etName's text through Record.setName.
     */
    private InverseBindingListener etNameandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String currentValue = TextViewBindingAdapter.getTextString(etName);
            com.lr.stethoscope.viewModel.RecordViewModel viewModel = mViewModel;
            if (viewModel != null) {
                LiveData<Record> theRecord = viewModel.theRecord;
                if (theRecord != null) {
                    Record record = theRecord.getValue();
                    if (record != null) {
                        record.setName(((String) currentValue));
                    }
                }
            }
        }
    };
    /**
     * Follows the same null checks, writing etNote's text through Record.setNote.
     */
    private InverseBindingListener etNoteandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String currentValue = TextViewBindingAdapter.getTextString(etNote);
            com.lr.stethoscope.viewModel.RecordViewModel viewModel = mViewModel;
            if (viewModel != null) {
                LiveData<Record> theRecord = viewModel.theRecord;
                if (theRecord != null) {
                    Record record = theRecord.getValue();
                    if (record != null) {
                        record.setNote(((String) currentValue));
                    }
                }
            }
        }
    };

    /**
     * Root ConstraintLayout, taken from binding slot 0.
     */
    @NonNull
    private final ConstraintLayout mboundView0;

    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces the value with 0x4.
     */
    private long mDirtyFlags = -1L;

    public FragmentSubjectBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects 15 views into an array indexed by slot number, using layout tags and
        // sViewsWithIds, then hands the array to the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    @SuppressLint("RestrictedApi")
    private FragmentSubjectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves slot 0 for observing viewModel.theRecord. Each array
        // index here must match the slot that the layout tag or sViewsWithIds assigns to that
        // view.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatButton) bindings[14]
            , (android.widget.TextView) bindings[3]
            , (android.widget.EditText) bindings[1]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[7]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[6]
            , (android.widget.RadioGroup) bindings[12]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[13]
            );
        // Clears the tags that were used to find the bound views, now that each view sits in its
        // slot.
        this.etBirth.setTag(null);
        this.etId.setTag(null);
        this.etName.setTag(null);
        this.etNote.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.radioFemale.setTag(null);
        this.radioMale.setTag(null);
        this.tvAge.setTag(null);
        // Attaches this binding to the root view so DataBindingUtil can find it from the view.
        setRootTag(root);

        // Schedules the first binding pass with bit 0x4, which also installs the text watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x4 alone satisfies both the 0x7 and the 0x4 masks in
                // executeBindings, so every view is refreshed and the watchers are installed.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining bit, including one set while the last pass ran, means executeBindings
            // still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 6 is accepted; any other id returns false, telling the caller that the
        // variable is not part of this layout.
        if (6 == variableId) {
            setViewModel((com.lr.stethoscope.viewModel.RecordViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model first, then sets bit 0x2, notifies property 6 and schedules a rebind; the
     * views change on that later pass, not during this call.
     */
    public void setViewModel(@Nullable com.lr.stethoscope.viewModel.RecordViewModel ViewModel) {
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
                // Slot 0 is the theRecord LiveData registered in executeBindings; other slots are
                // not tracked and return false.
                return onChangeViewModelTheRecord((androidx.lifecycle.LiveData<Record>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTheRecord(androidx.lifecycle.LiveData<Record> ViewModelTheRecord, int fieldId) {
        // fieldId 0 is the LiveData reporting a new value; the method sets bit 0x1 and returns
        // true so that a rebind follows.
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
        synchronized(this) {
            // Copies and clears the flags in one locked step. A change that arrives during this
            // pass therefore sets fresh bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String androidTextViewTvAgeAndroidStringAgeViewModelTheRecordValueAgeString = null;
        int viewModelTheRecordValueGender = 0;
        int ageInt = 0;
        java.lang.String viewModelTheRecordValueNote = null;
        com.lr.stethoscope.model.Record viewModelTheRecordValue = null;
        boolean viewModelTheRecordValueGenderInt0 = false;
        java.lang.String viewModelTheRecordValueAgeString = null;
        boolean viewModelTheRecordValueGenderInt1 = false;
        boolean viewModelTheRecordValueAgeStringIsEmpty = false;
        java.lang.String viewModelTheRecordValueBirth = null;
        LiveData<Record> viewModelTheRecord = null;
        java.lang.String viewModelTheRecordValueId = null;
        java.lang.String viewModelTheRecordValueName = null;
        com.lr.stethoscope.viewModel.RecordViewModel viewModel = mViewModel;

        // Mask 0x7 matches any of the three bits, so every kind of change recomputes all
        // record-derived values.
        if ((dirtyFlags & 0x7L) != 0) {



                // read viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                viewModelTheRecord = null;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // With a null view model, viewModelTheRecord stays null.
                    viewModelTheRecord = viewModel.theRecord;
                }

                // Registers theRecord as local field 0 so that its changes reach onFieldChange;
                // passing null when there is no view model drops any earlier registration.
                updateLiveDataRegistration(0, viewModelTheRecord);


                if (viewModelJavaLangObjectNull) {
                    // read viewModel.theRecord.value
                    viewModelTheRecordValue = (viewModelTheRecord != null) ? viewModelTheRecord.getValue() : null;
                }
                // With no Record the locals keep their defaults: null strings, gender 0 and age 0.
                if (viewModelTheRecordValue != null) {
                    // read viewModel.theRecord.value.gender
                    viewModelTheRecordValueGender = viewModelTheRecordValue.getGender();
                    // read viewModel.theRecord.value.note
                    viewModelTheRecordValueNote = viewModelTheRecordValue.getNote();
                    // read viewModel.theRecord.value.birth
                    viewModelTheRecordValueBirth = viewModelTheRecordValue.getBirth();
                    // read viewModel.theRecord.value.ID
                    viewModelTheRecordValueId = viewModelTheRecordValue.getID();
                    // read viewModel.theRecord.value.age
                    ageInt = viewModelTheRecordValue.getAge();
                    // read viewModel.theRecord.value.name
                    viewModelTheRecordValueName = viewModelTheRecordValue.getName();
                }
                // read viewModel.theRecord.value.gender == 0
                viewModelTheRecordValueGenderInt0 = (viewModelTheRecordValueGender) == (0);
                // read viewModel.theRecord.value.gender == 1
                viewModelTheRecordValueGenderInt1 = (viewModelTheRecordValueGender) == (1);
                // read viewModel.theRecord.value.age == 0
                viewModelTheRecordValueAgeStringIsEmpty = (ageInt) == (0);
            if ((dirtyFlags & 0x7L) != 0) {
                if (viewModelTheRecordValueAgeStringIsEmpty) {
                    dirtyFlags |= 0x10L;
                }
                else {
                    dirtyFlags |= 0x8L;
                }
            }


                // read viewModel.theRecord.value.age == 0 ? "--" : String.valueOf(viewModel.theRecord.value.age)
                viewModelTheRecordValueAgeString = ((viewModelTheRecordValueAgeStringIsEmpty) ? ("--") : (java.lang.String.valueOf(ageInt)));


                // read @string/age + viewModel.theRecord.value.age == 0 ? "--" : String.valueOf(viewModel.theRecord.value.age)
                androidTextViewTvAgeAndroidStringAgeViewModelTheRecordValueAgeString = tvAge.getResources().getString(R.string.age) + viewModelTheRecordValueAgeString;


        }
        // Pushes the computed values into the views. Gender 1 checks radioFemale and unchecks
        // radioMale, gender 0 does the reverse, and any other value unchecks both; a null Record
        // gives gender 0, so radioMale ends up checked. An age of 42 shows the R.string.age text
        // followed by 42, while an age of 0 or a null Record shows that text followed by --.
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etBirth, viewModelTheRecordValueBirth);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etId, viewModelTheRecordValueId);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etName, viewModelTheRecordValueName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etNote, viewModelTheRecordValueNote);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.radioFemale, viewModelTheRecordValueGenderInt1);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.radioMale, viewModelTheRecordValueGenderInt0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAge, androidTextViewTvAgeAndroidStringAgeViewModelTheRecordValueAgeString);
        }
        // Watchers are installed only on a full invalidation, from the constructor or a later
        // invalidateAll. The listeners are fixed fields and read mViewModel on each edit, so a new
        // view model needs no new watcher.
        if ((dirtyFlags & 0x4L) != 0) {

            // The before, on and after callbacks are null, and only the inverse listener receives
            // each edit.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etBirth, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etBirthandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etId, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etIdandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etNameandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etNote, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etNoteandroidTextAttrChanged);
        }
    }
}
