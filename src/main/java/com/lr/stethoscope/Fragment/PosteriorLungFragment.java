/*
 * Lets the user pick one of eight positions with toggle buttons, writes the matching location code
 * into the current record in RecordViewModel, and flags whether the code differs from the one held
 * when the view was created. initLocation is captured once in onCreateView. tempLocation is
 * refreshed from the record on every resume and after every toggle. Listeners are attached only
 * between onResume and onPause. onPause unchecks every button with the listeners detached, so
 * leaving the screen never changes the stored location.
 */
package com.lr.stethoscope.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.lr.stethoscope.R;
import com.lr.stethoscope.common.Constant;
import com.lr.stethoscope.databinding.FragmentPosteriorLungBinding;
import com.lr.stethoscope.viewModel.RecordViewModel;

public class PosteriorLungFragment extends BaseFragment<FragmentPosteriorLungBinding> implements CompoundButton.OnCheckedChangeListener {
    private RecordViewModel recordViewModel;
    /**
     * The record's location when the view was created; this is the baseline that setLocationUpdate
     * compares against.
     */
    private int initLocation;
    /**
     * The location last read back from the record; an uncheck clears the location only when this
     * still equals that button's code.
     */
    private int tempLocation;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        recordViewModel = viewModelProvider.get(RecordViewModel.class);
        // Lets the binding observe LiveData with the view's lifecycle.
        binding.setLifecycleOwner(getViewLifecycleOwner());

        // The record must already be set in the view model before this view is created, since its
        // value is read directly.
        initLocation = recordViewModel.theRecord.getValue().getLocation();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Attached on resume and removed by resetCheck on pause, so toggles made while the screen
        // is paused are not reported.
        binding.btn1.setOnCheckedChangeListener(this);
        binding.btn2.setOnCheckedChangeListener(this);
        binding.btn3.setOnCheckedChangeListener(this);
        binding.btn4.setOnCheckedChangeListener(this);
        binding.btn5.setOnCheckedChangeListener(this);
        binding.btn6.setOnCheckedChangeListener(this);
        binding.btn7.setOnCheckedChangeListener(this);
        binding.btn8.setOnCheckedChangeListener(this);

        binding.setViewModel(recordViewModel);

        // Re-read on resume to pick up any change made to the record while the screen was paused.
        tempLocation = recordViewModel.theRecord.getValue().getLocation();
    }

    @Override
    public void onPause() {
        super.onPause();
        resetCheck();
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Buttons 1 to 8 map to location codes 7 to 14 (btn_n maps to n+6). For example, with
        // initLocation 7, checking btn_3 sets 9, tempLocation becomes 9 and the flag is true;
        // unchecking btn_3 then sets 0 and the flag stays true.
        switch (buttonView.getId()) {
            case R.id.btn_1:
                if (isChecked){
                    recordViewModel.set_Location(Constant.LOCATION_POSTERIOR_LUNG_1);
                } else {
                    if(tempLocation == Constant.LOCATION_POSTERIOR_LUNG_1) {
                        recordViewModel.set_Location(Constant.LOCATION_UNKNOWN);
                    }
                }
                // Read back from the record rather than copied from the code, so it holds whatever
                // set_Location actually stored.
                tempLocation = recordViewModel.theRecord.getValue().getLocation();
                break;
            case R.id.btn_2:
                if (isChecked){
                    recordViewModel.set_Location(Constant.LOCATION_POSTERIOR_LUNG_2);
                } else {
                    if(tempLocation == Constant.LOCATION_POSTERIOR_LUNG_2) {
                        recordViewModel.set_Location(Constant.LOCATION_UNKNOWN);
                    }
                }
                tempLocation = recordViewModel.theRecord.getValue().getLocation();
                break;
            case R.id.btn_3:
                if (isChecked){
                    recordViewModel.set_Location(Constant.LOCATION_POSTERIOR_LUNG_3);
                } else {
                    if(tempLocation == Constant.LOCATION_POSTERIOR_LUNG_3) {
                        recordViewModel.set_Location(Constant.LOCATION_UNKNOWN);
                    }
                }
                tempLocation = recordViewModel.theRecord.getValue().getLocation();
                break;
            case R.id.btn_4:
                if (isChecked){
                    recordViewModel.set_Location(Constant.LOCATION_POSTERIOR_LUNG_4);
                } else {
                    if(tempLocation == Constant.LOCATION_POSTERIOR_LUNG_4) {
                        recordViewModel.set_Location(Constant.LOCATION_UNKNOWN);
                    }
                }
                tempLocation = recordViewModel.theRecord.getValue().getLocation();
                break;
            case R.id.btn_5:
                if (isChecked){
                    recordViewModel.set_Location(Constant.LOCATION_POSTERIOR_LUNG_5);
                } else {
                    if(tempLocation == Constant.LOCATION_POSTERIOR_LUNG_5) {
                        recordViewModel.set_Location(Constant.LOCATION_UNKNOWN);
                    }
                }
                tempLocation = recordViewModel.theRecord.getValue().getLocation();
                break;
            case R.id.btn_6:
                if (isChecked){
                    recordViewModel.set_Location(Constant.LOCATION_POSTERIOR_LUNG_6);
                } else {
                    if(tempLocation == Constant.LOCATION_POSTERIOR_LUNG_6) {
                        recordViewModel.set_Location(Constant.LOCATION_UNKNOWN);
                    }
                }
                tempLocation = recordViewModel.theRecord.getValue().getLocation();
                break;
            case R.id.btn_7:
                if (isChecked){
                    recordViewModel.set_Location(Constant.LOCATION_POSTERIOR_LUNG_7);
                } else {
                    if(tempLocation == Constant.LOCATION_POSTERIOR_LUNG_7) {
                        recordViewModel.set_Location(Constant.LOCATION_UNKNOWN);
                    }
                }
                tempLocation = recordViewModel.theRecord.getValue().getLocation();
                break;
            case R.id.btn_8:
                if (isChecked){
                    recordViewModel.set_Location(Constant.LOCATION_POSTERIOR_LUNG_8);
                } else {
                    if(tempLocation == Constant.LOCATION_POSTERIOR_LUNG_8) {
                        recordViewModel.set_Location(Constant.LOCATION_UNKNOWN);
                    }
                }
                tempLocation = recordViewModel.theRecord.getValue().getLocation();
                break;
        }
        // Runs after every toggle, including an uncheck that changed nothing, and is always
        // recomputed from the baseline.
        recordViewModel.setLocationUpdate(initLocation != tempLocation);
    }

    /**
     * The listeners must be detached first: setChecked(false) on the checked button would
     * otherwise call onCheckedChanged and reset the location to 0.
     */
    private void resetCheck() {
        binding.btn1.setOnCheckedChangeListener(null);
        binding.btn2.setOnCheckedChangeListener(null);
        binding.btn3.setOnCheckedChangeListener(null);
        binding.btn4.setOnCheckedChangeListener(null);
        binding.btn5.setOnCheckedChangeListener(null);
        binding.btn6.setOnCheckedChangeListener(null);
        binding.btn7.setOnCheckedChangeListener(null);
        binding.btn8.setOnCheckedChangeListener(null);

        binding.btn1.setChecked(false);
        binding.btn2.setChecked(false);
        binding.btn3.setChecked(false);
        binding.btn4.setChecked(false);
        binding.btn5.setChecked(false);
        binding.btn6.setChecked(false);
        binding.btn7.setChecked(false);
        binding.btn8.setChecked(false);
    }
}
