/*
 * Lets the user mark one of six anterior lung spots as the location of the record held in the
 * shared `RecordViewModel`. Each toggle's check change writes that button's location constant.
 * Unchecking the button whose location is current clears it to unknown instead. After every
 * change, the view model is told whether the location now differs from the one the record had when
 * the view was created. Listeners are attached in `onResume` and detached in `onPause` before all
 * buttons are unchecked, so that reset never writes back into the record.
 */
package com.lr.stethoscope.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.lr.stethoscope.R;
import com.lr.stethoscope.common.Constant;
import com.lr.stethoscope.databinding.FragmentAnteriorLungBinding;
import com.lr.stethoscope.viewModel.RecordViewModel;

public class AnteriorLungFragment extends BaseFragment<FragmentAnteriorLungBinding> implements CompoundButton.OnCheckedChangeListener {
    /**
     * Comes from the activity-scoped provider, so the same record is seen by the other fragments
     * of this activity.
     */
    private RecordViewModel recordViewModel;
    /**
     * `initLocation` is the baseline for the changed flag, taken when the view is created.
     * `tempLocation` is the location after the last handled change, and it decides whether an
     * uncheck should clear the location.
     */
    private int tempLocation, initLocation;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        recordViewModel = viewModelProvider.get(RecordViewModel.class);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        // Assumes `theRecord` already holds a `Record`; a null value throws here.
        initLocation = recordViewModel.theRecord.getValue().getLocation();

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

        binding.btn1.setOnCheckedChangeListener(this);
        binding.btn2.setOnCheckedChangeListener(this);
        binding.btn3.setOnCheckedChangeListener(this);
        binding.btn4.setOnCheckedChangeListener(this);
        binding.btn5.setOnCheckedChangeListener(this);
        binding.btn6.setOnCheckedChangeListener(this);

        binding.setViewModel(recordViewModel);
        // Refreshed on each resume, so the uncheck guard matches the record even if it was changed
        // while this fragment was paused.
        tempLocation = recordViewModel.theRecord.getValue().getLocation();

    }

    @Override
    public void onPause() {
        super.onPause();

        resetCheck();
    }

    /**
     * Example: suppose `btn_1` is current and the user checks `btn_2`. The location and
     * `tempLocation` become LUNG_2. If `btn_1`'s uncheck arrives after that, its guard fails and
     * LUNG_2 is kept.
     */
    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {

        switch (compoundButton.getId()) {
            case R.id.btn_1:
                if(b)   recordViewModel.set_Location(Constant.LOCATION_ANTERIOR_LUNG_1);
                else{
                    // Clears the location only when the unchecked button owns it; unchecking any
                    // other button leaves the record alone.
                    if(tempLocation == Constant.LOCATION_ANTERIOR_LUNG_1) recordViewModel.set_Location(Constant.LOCATION_UNKNOWN);
                }
                // Read back from the record rather than from the constant, so `tempLocation` stays
                // correct when the guard above skipped the write.
                tempLocation = recordViewModel.theRecord.getValue().getLocation();
                break;
            case R.id.btn_2:
                if(b)   recordViewModel.set_Location(Constant.LOCATION_ANTERIOR_LUNG_2);
                else{
                    if(tempLocation == Constant.LOCATION_ANTERIOR_LUNG_2) recordViewModel.set_Location(Constant.LOCATION_UNKNOWN);
                }
                tempLocation = recordViewModel.theRecord.getValue().getLocation();
                break;
            case R.id.btn_3:
                if(b)   recordViewModel.set_Location(Constant.LOCATION_ANTERIOR_LUNG_3);
                else{
                    if(tempLocation == Constant.LOCATION_ANTERIOR_LUNG_3) recordViewModel.set_Location(Constant.LOCATION_UNKNOWN);
                }
                tempLocation = recordViewModel.theRecord.getValue().getLocation();
                break;
            case R.id.btn_4:
                if(b)   recordViewModel.set_Location(Constant.LOCATION_ANTERIOR_LUNG_4);
                else{
                    if(tempLocation == Constant.LOCATION_ANTERIOR_LUNG_4) recordViewModel.set_Location(Constant.LOCATION_UNKNOWN);
                }
                tempLocation = recordViewModel.theRecord.getValue().getLocation();
                break;
            case R.id.btn_5:
                if(b)   recordViewModel.set_Location(Constant.LOCATION_ANTERIOR_LUNG_5);
                else{
                    if(tempLocation == Constant.LOCATION_ANTERIOR_LUNG_5) recordViewModel.set_Location(Constant.LOCATION_UNKNOWN);
                }
                tempLocation = recordViewModel.theRecord.getValue().getLocation();
                break;
            case R.id.btn_6:
                if(b)   recordViewModel.set_Location(Constant.LOCATION_ANTERIOR_LUNG_6);
                else{
                    if(tempLocation == Constant.LOCATION_ANTERIOR_LUNG_6) recordViewModel.set_Location(Constant.LOCATION_UNKNOWN);
                }
                tempLocation = recordViewModel.theRecord.getValue().getLocation();
                break;
        }

        // Example: `initLocation` is LUNG_3. Checking `btn_5` sets the flag to true; checking
        // `btn_3` again sets it back to false.
        recordViewModel.setLocationUpdate(initLocation != tempLocation);
    }

    /**
     * Listeners are removed first. Otherwise each `setChecked(false)` would call
     * `onCheckedChanged` and could set the location to unknown.
     */
    private void resetCheck() {
        binding.btn1.setOnCheckedChangeListener(null);
        binding.btn2.setOnCheckedChangeListener(null);
        binding.btn3.setOnCheckedChangeListener(null);
        binding.btn4.setOnCheckedChangeListener(null);
        binding.btn5.setOnCheckedChangeListener(null);
        binding.btn6.setOnCheckedChangeListener(null);

        binding.btn1.setChecked(false);
        binding.btn2.setChecked(false);
        binding.btn3.setChecked(false);
        binding.btn4.setChecked(false);
        binding.btn5.setChecked(false);
        binding.btn6.setChecked(false);

    }
}
