/*
 * Lets the user pick one of four cardiac areas (aortic, tricuspid, mitral, pulmonic) with toggle
 * buttons and writes the choice into the record held by RecordViewModel. The location present when
 * the view is created is kept as a baseline. Each check change updates the record's location,
 * re-reads it, and tells the view model whether it now differs from that baseline. Listeners are
 * attached in onResume and removed in onPause, where every button is also unchecked, so the
 * buttons start blank on each resume.
 */
package com.lr.stethoscope.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.lr.stethoscope.R;
import com.lr.stethoscope.common.Constant;
import com.lr.stethoscope.databinding.FragmentCardiacBinding;
import com.lr.stethoscope.viewModel.RecordViewModel;

public class CardiacFragment extends BaseFragment<FragmentCardiacBinding> implements CompoundButton.OnCheckedChangeListener {

    private RecordViewModel recordViewModel;
    /**
     * Record location when the view was created; it is compared against tempLocation to decide
     * whether a new location was chosen.
     */
    private int initLocation;
    /**
     * Record location after the latest change, refreshed on resume and after every check event; an
     * uncheck clears the location only when it equals the unchecked button's area.
     */
    private int tempLocation;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater,container,savedInstanceState);
        recordViewModel = viewModelProvider.get(RecordViewModel.class);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        initLocation = recordViewModel.theRecord.getValue().getLocation();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        binding.btnA.setOnCheckedChangeListener(this);
        binding.btnT.setOnCheckedChangeListener(this);
        binding.btnP.setOnCheckedChangeListener(this);
        binding.btnM.setOnCheckedChangeListener(this);
        binding.setViewModel(recordViewModel);
        tempLocation = recordViewModel.theRecord.getValue().getLocation();
    }

    @Override
    public void onPause() {
        super.onPause();
        resetCheck();
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        switch (compoundButton.getId()){
            case R.id.btn_A:
                // Example: tempLocation is tricuspid and btn_A reports unchecked; since
                // tempLocation is not aortic, the record keeps tricuspid, so unchecking a stale
                // button never wipes a newer choice.
                if (isChecked) recordViewModel.set_Location(Constant.LOCATION_AORTIC_AREA);
                else
                    if (tempLocation == Constant.LOCATION_AORTIC_AREA) recordViewModel.set_Location(Constant.LOCATION_UNKNOWN);
                // Re-read from the record rather than assumed, since the uncheck branch may leave
                // the location unchanged.
                tempLocation = recordViewModel.theRecord.getValue().getLocation();
                break;

            case R.id.btn_T:
                if (isChecked) recordViewModel.set_Location(Constant.LOCATION_TRICUSPID_AREA);
                else
                    if (tempLocation == Constant.LOCATION_TRICUSPID_AREA) recordViewModel.set_Location(Constant.LOCATION_UNKNOWN);
                tempLocation = recordViewModel.theRecord.getValue().getLocation();
                break;

            case R.id.btn_M:
                if (isChecked) recordViewModel.set_Location(Constant.LOCATION_MITRAL_AREA);
                else
                    if (tempLocation == Constant.LOCATION_MITRAL_AREA) recordViewModel.set_Location(Constant.LOCATION_UNKNOWN);
                tempLocation = recordViewModel.theRecord.getValue().getLocation();
                break;

            case R.id.btn_P:
                if (isChecked) recordViewModel.set_Location(Constant.LOCATION_PULMONIC_AREA);
                else
                    if (tempLocation == Constant.LOCATION_PULMONIC_AREA) recordViewModel.set_Location(Constant.LOCATION_UNKNOWN);
                tempLocation = recordViewModel.theRecord.getValue().getLocation();
                break;
        }
        // check if a new location has been chosen
        recordViewModel.setLocationUpdate(initLocation != tempLocation);
    }

    // uncheck all buttons
    private void resetCheck(){
        // Listeners are detached first so the setChecked(false) calls below do not fire
        // onCheckedChanged and reset the chosen location to unknown.
        binding.btnA.setOnCheckedChangeListener(null);
        binding.btnM.setOnCheckedChangeListener(null);
        binding.btnP.setOnCheckedChangeListener(null);
        binding.btnT.setOnCheckedChangeListener(null);

        binding.btnA.setChecked(false);
        binding.btnM.setChecked(false);
        binding.btnP.setChecked(false);
        binding.btnT.setChecked(false);
    }
}
